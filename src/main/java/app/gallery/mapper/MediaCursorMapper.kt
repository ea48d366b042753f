/*
 * Maps a MediaStore Files cursor row to an Item for one image or video, or to null when the row
 * has no DATE_TAKEN value. The media type decides whether a formatted duration is read and whether
 * type is 1 or 0. The row's _ID, appended to the given uri, serves as both thumbnails and the
 * path.
 */
package app.gallery.mapper

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.app.core.model.Item
import app.gallery.cursor.CursorMapper
import app.layout.DateUtil

class MediaCursorMapper : CursorMapper {
    override fun map(cursor: Cursor, uri: Uri): Item? {
        val mediaId = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
        val displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
        val name = DateUtil.trimAfterDot(displayName)
        // Takes everything after the first dot: "clip.final.mp4" gives "final.mp4", and a name
        // with no dot gives the whole name, since indexOf returns -1 and the start becomes 0.
        val extension = displayName.substring(displayName.indexOf(".") + 1)

        var isVideo = false
        var formattedDuration = ""
        // Only video rows read DURATION; other rows keep an empty duration and get type 0
        // instead of 1.
        if (cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION))
            formattedDuration = DateUtil.formatDuration(duration)
            isVideo = true
        }

        // A null DATE_TAKEN skips this block, so the row yields no Item and the method falls
        // through to return null.
        cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_TAKEN))?.let { dateTaken ->
            val imageUri = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)))
            val formattedDate = DateUtil.formatTimestamp(dateTaken)
            return Item(
                id = mediaId,
                name = name,
                fileName = name,
                thumbnail = "",
                isSecure = false,
                categoryName = "bucket",
                duration = formattedDuration,
                type = if (isVideo) 1 else 0,
                viewType = 1,
                detailText = "",
                description = "",
                primaryThumbnailImagePath = imageUri.toString(),
                secondaryThumbnailImagePath = imageUri.toString(),
                path = imageUri.toString(),
                itemCount = 1,
                date = formattedDate,
                extension = extension
            )
        }

        return null
    }
}

/*
 * Turns one MediaStore cursor row into an Item standing for the row's bucket. The bucket id and
 * display name fill the identity fields, and the row's own media id, appended to the given uri,
 * serves as both thumbnails and the path.
 */
package app.gallery.mapper

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.app.core.model.Item
import app.gallery.cursor.CursorMapper

class BucketCursorMapper : CursorMapper {
    override fun map(cursor: Cursor, uri: Uri): Item {
        val bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
        val bucketId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
        cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))
        // With an _ID of 42, the result is the given uri with 42 appended, so the bucket shows
        // whichever media item the cursor row points at.
        val imageUri =
            ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)))
        return Item(
            id = bucketId,
            name = bucketName,
            fileName = bucketName,
            thumbnail = "",
            isSecure = false,
            categoryName = bucketName,
            duration = "",
            type = 9,
            viewType = 1,
            detailText = "",
            description = "",
            primaryThumbnailImagePath = imageUri.toString(),
            secondaryThumbnailImagePath = imageUri.toString(),
            path = imageUri.toString()
        )
    }

}

/*
 * Maps one song cursor row to an Item with the trimmed display name, the formatted duration, the
 * artist and a content uri that serves both playback and thumbnails.
 */
package app.music.cursor

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.gallery.cursor.CursorMapper
import app.layout.DateUtil
import com.app.core.model.Item

class SongItemMapper : CursorMapper {
    override fun map(cursor: Cursor, uri: Uri): Item {
        val idIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
        // Each value below is read through an index looked up by column name, and getColumnIndex
        // gives -1 for a column that is not in the projection, so the query must select these
        // columns.
        val displayNameIndex: Int = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
        val titleIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
        val durationIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
        val artistIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)

        val id: Int = cursor.getInt(idIndex)
        val displayName: String = DateUtil.trimAfterDot(cursor.getString(displayNameIndex))
        val duration = DateUtil.formatDuration(cursor.getLong(durationIndex))
        val artist = cursor.getString(artistIndex)

        val contentUri: Uri = ContentUris.withAppendedId(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idIndex))

        // The trimmed display name fills both text fields here.
        return Item(
            id,
            displayName,
            displayName,
            "",
            false,
            "",
            duration,
            2,
            1,
            "",
            artist,
            contentUri.toString(),
            contentUri.toString(),
            contentUri.toString(),
            1,
            0L,
            ""
        )
    }
}

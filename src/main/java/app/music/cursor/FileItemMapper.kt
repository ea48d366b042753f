package app.music.cursor

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.gallery.cursor.CursorMapper
import app.layout.DateUtil
import com.app.core.model.Item

class FileItemMapper : CursorMapper {
    override fun map(cursor: Cursor, uri: Uri): Item {
        val idIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
        val displayNameIndex: Int = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
        val titleIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
        val durationIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
        val artistIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)

        val id: Int = cursor.getInt(idIndex)
        // The shown name is trimmed; the raw name is read again below for the extension.
        val displayName: String = DateUtil.trimAfterDot(
            cursor.getString(displayNameIndex))
        val duration = DateUtil.formatDuration(cursor.getLong(durationIndex))

        // The text after the last dot is the extension, e.g. song.live.mp3 gives mp3. A name
        // with no dot has none.
        val fileName = cursor.getString(displayNameIndex)
        val pos = fileName.lastIndexOf(".")
        val extension = if (pos < 0) "" else fileName.substring(pos + 1)

        val title = cursor.getString(titleIndex)
        val artist = cursor.getString(artistIndex)

        // Built on the caller's uri, unlike SongItemMapper.
        val contentUri: Uri = ContentUris.withAppendedId(uri, cursor.getLong(idIndex))

        // Title, not display name, fills the second text field; the extension is passed by name after the
        // positional arguments.
        return Item(
            id,
            displayName,
            title,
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
            "",
            extension = extension
        )
    }
}

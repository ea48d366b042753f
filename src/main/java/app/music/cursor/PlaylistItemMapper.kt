/*
 * Maps one playlist cursor row to an Item named after the playlist, with its uri built from the
 * passed uri and the row id.
 */
package app.music.cursor

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.gallery.cursor.CursorMapper
import app.layout.DateUtil
import com.app.core.model.Item

class PlaylistItemMapper : CursorMapper {
    override fun map(cursor: Cursor, uri: Uri): Item {
        val idIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Playlists._ID)
        val nameIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Playlists.NAME)

        val id: Int = cursor.getInt(idIndex)
        val name: String = DateUtil.trimAfterDot(cursor.getString(nameIndex))

        val playlistUri: Uri = ContentUris.withAppendedId(uri, cursor.getLong(idIndex))

        // An empty string stands where ArtistItemMapper puts its thumbnail path, so
        // PlaylistViewHolder finds the path blank and looks a thumbnail up when it binds.
        return Item(
            id,
            name,
            name,
            "",
            false,
            "",
            "",
            6,
            1,
            "",
            "",
            "",
            playlistUri.toString(),
            playlistUri.toString(),
            1,
            0L,
            ""
        )
    }
}

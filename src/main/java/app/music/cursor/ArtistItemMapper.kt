/*
 * Maps one artist cursor row to an Item whose id is the artist id and whose uri is the passed uri
 * plus the row id. The album id is carried as text so that ArtistViewHolder can build album art
 * from it when it binds.
 */
package app.music.cursor

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.gallery.cursor.CursorMapper
import com.app.core.model.Item

class ArtistItemMapper : CursorMapper {
    override fun map(cursor: Cursor, uri: Uri): Item {
        // Columns are named from both the artist and the media tables, so the query behind the
        // cursor must select _ID, ARTIST_ID, ARTIST and ALBUM_ID.
        val idIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Artists._ID)
        val artistIdIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)
        val artistIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST)
        val albumIdIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)

        val artistId: Int = cursor.getInt(artistIdIndex)
        val artist = cursor.getString(artistIndex)
        val albumId: String? = cursor.getString(albumIdIndex)
        val rowId: Long = cursor.getLong(idIndex)

        // Item id and uri use different ids: a row with _ID 15 and artist id 3 gives item id 3 and
        // a uri ending in /15.
        val artistUri: Uri = ContentUris.withAppendedId(uri, rowId)

        // The album id is kept as thumbnail path; the view holder builds the album art uri from it
        return Item(
            artistId,
            artist,
            artistId.toString(),
            "",
            false,
            "",
            "",
            4,
            1,
            "",
            "",
            albumId.toString(),
            artistUri.toString(),
            artistUri.toString(),
            0,
            0L,
            ""
        )
    }
}

/*
 * Turns one row of an album cursor into an Item for the album list. The album id, title and song
 * count are read by column name. The art uri is built from a fixed album-art base plus the album
 * id. AudioAlbumViewHolder later rebuilds the same kind of uri from the item id, which is this
 * album id.
 */
package app.music.cursor

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.gallery.cursor.CursorMapper
import com.app.core.model.Item

class AlbumItemMapper : CursorMapper {
    override fun map(cursor: Cursor, uri: Uri): Item {
        val idIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Albums._ID)
        val albumIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM)
        val numOfSongsIndex: Int =
            cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS)

        val albumId: Long = cursor.getLong(idIndex)
        val album = cursor.getString(albumIndex)
        val numOfSongs = cursor.getString(numOfSongsIndex)

        val uriPath = "content://media/external/audio/albumart"
        val albumArtUri: Uri = ContentUris.withAppendedId(Uri.parse(uriPath), albumId)

        return Item(
            albumId.toInt(),
            album,
            albumId.toString(),
            "",
            false,
            "",
            "",
            3,
            1,
            "",
            numOfSongs,
            albumArtUri.toString(),
            albumArtUri.toString(),
            albumArtUri.toString(),
            1,
            0L,
            ""
        )
    }
}

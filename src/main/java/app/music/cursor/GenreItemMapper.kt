/*
 * Maps one genre cursor row to an Item that shows the genre name, after DateUtil.trimAfterDot, in
 * both of its text fields.
 */
package app.music.cursor

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.gallery.cursor.CursorMapper
import app.layout.DateUtil
import com.app.core.model.Item

class GenreItemMapper : CursorMapper {
    override fun map(cursor: Cursor, uri: Uri): Item {
        val idIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Genres._ID)
        val genreIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Genres.NAME)

        val id: Int = cursor.getInt(idIndex)
        val genre: String = DateUtil.trimAfterDot(cursor.getString(genreIndex))

        // The passed uri with the row id appended, so id 5 gives a uri ending in /5; the same
        // string fills all three uri fields below.
        val genreUri: Uri = ContentUris.withAppendedId(uri, cursor.getLong(idIndex))

        return Item(
            id,
            genre,
            genre,
            "",
            false,
            "",
            "",
            5,
            1,
            "",
            "",
            genreUri.toString(),
            genreUri.toString(),
            genreUri.toString(),
            1,
            0L,
            ""
        )
    }
}

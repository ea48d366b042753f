package app.gallery.cursor

import android.database.Cursor
import android.net.Uri
import com.app.core.model.Item

/**
 * Reads the cursor's current row as an Item; uri is the table the rows came from. Null skips the row.
 */
interface CursorMapper {
    fun map(cursor: Cursor, uri: Uri): Item?
}

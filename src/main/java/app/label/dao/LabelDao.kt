/*
 * Reads and writes the Label table through compiled SQLite statements on the Room database passed
 * in. insert and update both go through write, which binds the label and runs the caller's step
 * inside one transaction. update also binds the WHERE id as parameter 5. deleteByIds builds an IN
 * list with one placeholder per id. getUserLabels maps each cursor row for one user into a new
 * Label, ordered by id.
 */
package app.label.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.app.label.model.Label

/**
 * DAO over the Label table, written in the shape of LabelItemDao. A name that a label already has
 * is refused by the table's unique index on name: insert then returns -1.
 */
class LabelDao(val database: RoomDatabase) : LabelQueries {

    /**
     * nullif turns an id of 0 into NULL, so SQLite assigns the next rowid to a new label.
     * executeInsert returns that row id, or -1 when OR IGNORE skips the row.
     */
    override fun insert(label: Label): Long = write(
        "INSERT OR IGNORE INTO `Label` (`id`,`name`,`userId`,`json`) VALUES (nullif(?, 0),?,?,?)", label
    ) { it.executeInsert() }

    override fun update(label: Label) {
        write("UPDATE OR IGNORE `Label` SET `id` = ?,`name` = ?,`userId` = ?,`json` = ? WHERE `id` = ?", label) {
            // The WHERE id is the label's own id, so the SET of id leaves it unchanged. update
            // discards the affected-row count that this step returns.
            it.bindLong(5, label.id.toLong())
            it.executeUpdateDelete().toLong()
        }
    }

    override fun deleteByIds(ids: IntArray) {
        val _stringBuilder = StringBuilder("DELETE FROM Label WHERE id IN(")
        // For ids [3, 8, 9] the text becomes "DELETE FROM Label WHERE id IN(?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        database.assertNotSuspendingTransaction()
        val _stmt = database.compileStatement(_stringBuilder.toString())
        // Statement parameters are 1-based, so the id at index i binds to i + 1.
        ids.forEachIndexed { i, id -> _stmt.bindLong(i + 1, id.toLong()) }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getUserLabels(userId: String): List<Label> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM Label WHERE userId = ? ORDER BY id", 1)
        _statement.bindString(1, userId)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
        try {
            val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
            val _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json")
            val _result = ArrayList<Label>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = Label()
                _item.id = _cursor.getInt(_cursorIndexOfId)
                _item.name = _cursor.getString(_cursorIndexOfName)
                _item.userId = _cursor.getString(_cursorIndexOfUserId)
                _item.json = _cursor.getString(_cursorIndexOfJson)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Binds the four columns in the order of the SQL text, then runs [run] in a transaction.
     */
    private fun write(sql: String, label: Label, run: (SupportSQLiteStatement) -> Long): Long {
        database.assertNotSuspendingTransaction()
        val _stmt = database.compileStatement(sql)
        _stmt.bindLong(1, label.id.toLong())
        val values = arrayOf(label.name, label.userId, label.json)
        // name, userId and json take parameters 2 to 4 in the SQL's column order. A null field
        // binds SQL NULL rather than a string.
        values.forEachIndexed { i, value ->
            if (value == null) _stmt.bindNull(i + 2) else _stmt.bindString(i + 2, value)
        }
        database.beginTransaction()
        try {
            val _result = run(_stmt)
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }
}

/*
 * Writes, observes and deletes rows of the SecuredItem table on one Room database. The constructor
 * builds the insertion adapter and the shared delete statement once, and both reuse their compiled
 * SQL. bindOrNull puts each nullable field into its parameter as NULL, a long or a string.
 * observeByUserId returns a LiveData that reruns one bound query whenever Room reports a change to
 * the SecuredItem table. deleteByIds removes a batch of ids in a single transaction.
 */
package app.label.secure;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the SecuredItem table, in the shape of LabelItemDao. A row inserted again under the
 * same id replaces the old one.
 */
public final class SecuredItemDaoImpl implements SecuredItemDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<SecuredItem> insertionAdapter;

    /**
     * Deletes one row; binds the id.
     */
    public final SharedSQLiteStatement deleteStatement;

    public SecuredItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SecuredItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SecuredItem` (`id`,`type`,`userId`,`name`,`fileName`,`path`,`duration`,`extension`,`thumbnailLocalPath`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SecuredItem value) {
                // id and type fill parameters 1 and 2. The seven text fields follow at 3 to 9, so
                // the array order must match the column list in createQuery.
                bindOrNull(stmt, 1, value.id);
                bindOrNull(stmt, 2, value.type);
                Object[] texts = {value.userId, value.name, value.fileName, value.path, value.duration,
                        value.extension, value.thumbnailLocalPath};
                for (int i = 0; i < texts.length; i++) {
                    bindOrNull(stmt, i + 3, texts[i]);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SecuredItem WHERE id = ?";
            }
        };
    }

    /**
     * Integer values are widened to long for bindLong. Any other non-null value is cast to String,
     * so only Integer and String fields may pass through here.
     */
    private static void bindOrNull(SupportSQLiteStatement stmt, int index, Object value) {
        if (value == null) {
            stmt.bindNull(index);
        } else if (value instanceof Integer) {
            stmt.bindLong(index, (Integer) value);
        } else {
            stmt.bindString(index, (String) value);
        }
    }

    @Override
    public LiveData<List<SecuredItem>> observeByUserId(String userId) {
        // The query is acquired and bound once, outside the callable, so every rerun of the
        // LiveData reuses the same userId binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SecuredItem WHERE userId = ? ORDER BY rowid", 1);
        _statement.bindString(1, userId);
        // Naming the SecuredItem table makes the invalidation tracker rerun call after changes to
        // that table. false means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"SecuredItem"}, false, new Callable<List<SecuredItem>>() {
            @Override
            public List<SecuredItem> call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                    int _cursorIndexOfThumbnailLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLocalPath");
                    List<SecuredItem> _result = new ArrayList<SecuredItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SecuredItem _item = new SecuredItem();
                        // id and type are nullable Integer fields, so NULL cells are checked
                        // first, since getInt would read them as 0. The string columns need no
                        // check because getString returns null for NULL.
                        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
                        _item.type = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
                        _item.userId = _cursor.getString(_cursorIndexOfUserId);
                        _item.name = _cursor.getString(_cursorIndexOfName);
                        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                        _item.path = _cursor.getString(_cursorIndexOfPath);
                        _item.duration = _cursor.getString(_cursorIndexOfDuration);
                        _item.extension = _cursor.getString(_cursorIndexOfExtension);
                        _item.thumbnailLocalPath = _cursor.getString(_cursorIndexOfThumbnailLocalPath);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when this callable is finalized, because the
                // LiveData may rerun it at any time before then.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteByIds(int[] ids) {
        StringBuilder _stringBuilder = new StringBuilder("DELETE FROM SecuredItem WHERE id IN(");
        // One placeholder per id, so ids [4, 7] give "DELETE FROM SecuredItem WHERE id IN(?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
        for (int i = 0; i < ids.length; i++) {
            _stmt.bindLong(i + 1, ids[i]);
        }
        // The delete commits only when executeUpdateDelete returns normally. If it throws, the
        // transaction is never marked successful and endTransaction rolls it back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

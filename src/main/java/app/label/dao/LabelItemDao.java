/*
 * Reads and writes rows of the LabelItem table through Room, using one insert adapter, two shared
 * UPDATE statements, DELETE statements built on the fly and select queries that map each row into
 * a LabelItem. Every write path follows the same pattern: it checks it is not inside a suspending
 * transaction, opens its own transaction, marks it successful only after the statement runs, and
 * ends it in finally, so a thrown exception rolls the write back. Queries either run once on the
 * calling thread and release their statement, or are wrapped in LiveData that reruns them whenever
 * Room's invalidation tracker reports a change to LabelItem. Every query that returns LabelItem
 * objects uses the same eighteen-column mapping as the insert.
 */
package app.label.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.label.data.model.LabelItem;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements LabelItemQueries. All fields are final and set once in the constructor, and every
 * method works through the single RoomDatabase given there.
 */
public final class LabelItemDao implements LabelItemQueries {
    /**
     * Database handle used for every query, every transaction and the invalidation tracker behind
     * the two LiveData methods.
     */
    public final RoomDatabase db;

    /**
     * Insert adapter used by insertLabelItems; it supplies the INSERT OR IGNORE text and binds one
     * LabelItem per executed row.
     */
    public final androidx.room.EntityInsertionAdapter<LabelItem> insertionAdapter;

    /**
     * Reusable UPDATE of labelName by labelId, run through execute with arguments in the order
     * (labelName, labelId).
     */
    public final SharedSQLiteStatement updateLabelNameStatement;

    /**
     * Reusable UPDATE of sequence_id for one labelId and itemId pair, run through execute with
     * arguments in placeholder order.
     */
    public final SharedSQLiteStatement updateSequenceStatement;

    /**
     * Each anonymous statement below only supplies SQL text and, for the insert, its parameter
     * binding; Room's base classes do the compiling and reuse.
     */
    public LabelItemDao(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<LabelItem>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into SQL NULL, so an item with id 0 is inserted
                // without a fixed id value, while any other id is written as given. OR IGNORE
                // skips a row that would break a constraint instead of failing the whole batch.
                return "INSERT OR IGNORE INTO `LabelItem` (`id`,`labelId`,`userId`,`labelName`,`itemId`,`type`,`source`,`source_id`,`sequence_id`,`json`,`title`,`description`,`primaryThumbnailImagePath`,`secondaryThumbnailImagePath`,`path`,`since`,`extension`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LabelItem value) {
                // Parameter indexes 1 to 18 follow the column list in createQuery exactly; id,
                // itemId and sequenceId are bound without a null check, every other field binds
                // NULL when it is null.
                stmt.bindLong(1, value.id);
                if (value.labelId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.labelId);
                }
                if (value.userId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.userId);
                }
                if (value.labelName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.labelName);
                }
                // itemId sits at index 5, between labelName and type, matching its place in the
                // column list.
                stmt.bindLong(5, value.itemId);
                if (value.type == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.type);
                }
                if (value.source == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.source);
                }
                if (value.sourceId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.sourceId);
                }
                // sequenceId is index 9, the sequence_id column that observeByLabelId sorts on.
                stmt.bindLong(9, value.sequenceId);
                if (value.json == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.json);
                }
                if (value.title == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.title);
                }
                if (value.description == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.description);
                }
                if (value.primaryThumbnailImagePath == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.primaryThumbnailImagePath);
                }
                if (value.secondaryThumbnailImagePath == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.secondaryThumbnailImagePath);
                }
                if (value.path == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.path);
                }
                // since is the only numeric field bound and read as a long; the other numeric
                // fields are read back with getInt.
                if (value.since == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.since);
                }
                if (value.extension == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.extension);
                }
                if (value.duration == null) {
                    stmt.bindNull(18);
                } else {
                    // duration is bound as text, not as a number, and is read back with getString.
                    stmt.bindString(18, value.duration);
                }
            }
        };
        // Delete and update adapters are created but not kept.
        new androidx.room.EntityDeletionOrUpdateAdapter<LabelItem>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LabelItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LabelItem value) {
                stmt.bindLong(1, value.id);
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<LabelItem>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `LabelItem` SET `id` = ?,`labelId` = ?,`userId` = ?,`labelName` = ?,`itemId` = ?,`type` = ?,`source` = ?,`source_id` = ?,`sequence_id` = ?,`json` = ?,`title` = ?,`description` = ?,`primaryThumbnailImagePath` = ?,`secondaryThumbnailImagePath` = ?,`path` = ?,`since` = ?,`extension` = ?,`duration` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LabelItem value) {
                stmt.bindLong(1, value.id);
                if (value.labelId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.labelId);
                }
                if (value.userId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.userId);
                }
                if (value.labelName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.labelName);
                }
                stmt.bindLong(5, value.itemId);
                if (value.type == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.type);
                }
                if (value.source == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.source);
                }
                if (value.sourceId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.sourceId);
                }
                stmt.bindLong(9, value.sequenceId);
                if (value.json == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.json);
                }
                if (value.title == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.title);
                }
                if (value.description == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.description);
                }
                if (value.primaryThumbnailImagePath == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.primaryThumbnailImagePath);
                }
                if (value.secondaryThumbnailImagePath == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.secondaryThumbnailImagePath);
                }
                if (value.path == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.path);
                }
                if (value.since == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.since);
                }
                if (value.extension == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.extension);
                }
                if (value.duration == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.duration);
                }
                stmt.bindLong(19, value.id);
            }
        };
        this.updateSequenceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholders are, in order, sequence_id, labelId and itemId, which is the order
                // updateSequence hands its arguments to execute.
                return "UPDATE LabelItem SET sequence_id = ? WHERE labelId = ? AND itemId = ?";
            }
        };
        this.updateLabelNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rewrites labelName on every row with the given labelId, since each row carries
                // its own copy of the name.
                return "UPDATE LabelItem SET labelName= ? WHERE labelId = ?";
            }
        };
    }

    /**
     * Returns LiveData with one label's items ordered by sequence_id. The statement is bound once
     * here and reused each time the LiveData recomputes.
     */
    @Override
    public LiveData<List<LabelItem>> observeByLabelId(int key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LabelItem WHERE labelId = ? ORDER BY sequence_id ASC", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, key);
        // Room reruns the callable whenever the LabelItem table is invalidated by a write; false
        // means the query is not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"LabelItem"}, false, new Callable<List<LabelItem>>() {
            @Override
            public List<LabelItem> call() throws Exception {
                // Each run opens a fresh cursor on the same bound statement and closes it in
                // finally, but leaves the statement open for later runs.
                Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on each run, so the column order of
                    // SELECT * does not matter; a missing column throws instead of returning -1.
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLabelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
                    int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfLabelName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
                    int _cursorIndexOfItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    int _cursorIndexOfSourceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
                    int _cursorIndexOfSequenceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
                    int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                    int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfPrimaryThumbnailImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "primaryThumbnailImagePath");
                    int _cursorIndexOfSecondaryThumbnailImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryThumbnailImagePath");
                    int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfSince = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "since");
                    int _cursorIndexOfExtension = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                    int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    // Presized to the row count; a label with no rows yields an empty list, not
                    // null.
                    List<LabelItem> _result = new ArrayList<LabelItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LabelItem _item;
                        _item = new LabelItem();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        // labelId, type and source are nullable integers, so SQL NULL is tested
                        // first because getInt cannot return null.
                        if (_cursor.isNull(_cursorIndexOfLabelId)) {
                            _item.labelId = null;
                        } else {
                            _item.labelId = _cursor.getInt(_cursorIndexOfLabelId);
                        }
                        // String columns need no test, because getString returns null for a SQL
                        // NULL value.
                        _item.userId = _cursor.getString(_cursorIndexOfUserId);
                        _item.labelName = _cursor.getString(_cursorIndexOfLabelName);
                        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _item.type = null;
                        } else {
                            _item.type = _cursor.getInt(_cursorIndexOfType);
                        }
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _item.source = null;
                        } else {
                            _item.source = _cursor.getInt(_cursorIndexOfSource);
                        }
                        _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _item.sequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
                        _item.json = _cursor.getString(_cursorIndexOfJson);
                        _item.title = _cursor.getString(_cursorIndexOfTitle);
                        _item.description = _cursor.getString(_cursorIndexOfDescription);
                        _item.primaryThumbnailImagePath = _cursor.getString(_cursorIndexOfPrimaryThumbnailImagePath);
                        _item.secondaryThumbnailImagePath = _cursor.getString(_cursorIndexOfSecondaryThumbnailImagePath);
                        _item.path = _cursor.getString(_cursorIndexOfPath);
                        // since is a nullable long, tested for NULL the same way before getLong.
                        if (_cursor.isNull(_cursorIndexOfSince)) {
                            _item.since = null;
                        } else {
                            _item.since = _cursor.getLong(_cursorIndexOfSince);
                        }
                        _item.extension = _cursor.getString(_cursorIndexOfExtension);
                        _item.duration = _cursor.getString(_cursorIndexOfDuration);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releasing the statement is tied to the callable being collected, because the
            // LiveData may rerun the query at any moment before that.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the highest sequence_id for a label, or 0 when the label has no rows. With no
     * matching rows the WHERE filter leaves no group, moveToFirst fails and the initial 0 is kept;
     * for stored sequences 1, 4 and 2 it returns 4.
     */
    @Override
    public int getMaxSequenceId(int key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(sequence_id) FROM LabelItem WHERE labelId = ? GROUP BY labelId", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, key);
        // Room's check that this blocking call is not made from inside a suspending transaction on
        // this thread.
        db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
            int _result = 0;
            // Column 0 is the only selected column, MAX(sequence_id).
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same row mapping as observeByLabelId, but runs once on the calling thread and orders rows by
     * id instead of by sequence_id.
     */
    @Override
    public List<LabelItem> getByLabelId(int key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LabelItem WHERE labelId = ? ORDER BY id", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, key);
        db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLabelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
            int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfLabelName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
            int _cursorIndexOfItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfSourceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            int _cursorIndexOfSequenceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
            int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfPrimaryThumbnailImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "primaryThumbnailImagePath");
            int _cursorIndexOfSecondaryThumbnailImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryThumbnailImagePath");
            int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfSince = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "since");
            int _cursorIndexOfExtension = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            List<LabelItem> _result = new ArrayList<LabelItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LabelItem _item;
                _item = new LabelItem();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfLabelId)) {
                    _item.labelId = null;
                } else {
                    _item.labelId = _cursor.getInt(_cursorIndexOfLabelId);
                }
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.labelName = _cursor.getString(_cursorIndexOfLabelName);
                _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.type = null;
                } else {
                    _item.type = _cursor.getInt(_cursorIndexOfType);
                }
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _item.source = null;
                } else {
                    _item.source = _cursor.getInt(_cursorIndexOfSource);
                }
                _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                _item.sequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
                _item.json = _cursor.getString(_cursorIndexOfJson);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.description = _cursor.getString(_cursorIndexOfDescription);
                _item.primaryThumbnailImagePath = _cursor.getString(_cursorIndexOfPrimaryThumbnailImagePath);
                _item.secondaryThumbnailImagePath = _cursor.getString(_cursorIndexOfSecondaryThumbnailImagePath);
                _item.path = _cursor.getString(_cursorIndexOfPath);
                if (_cursor.isNull(_cursorIndexOfSince)) {
                    _item.since = null;
                } else {
                    _item.since = _cursor.getLong(_cursorIndexOfSince);
                }
                _item.extension = _cursor.getString(_cursorIndexOfExtension);
                _item.duration = _cursor.getString(_cursorIndexOfDuration);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose labelId equals any of the given values, ordered by id, in one query.
     */
    @Override
    public List<LabelItem> getByIds(int[] ids) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM LabelItem WHERE labelId");
        _stringBuilder.append(" IN(");
        final int _inputSize = ids.length;
        // appendPlaceholders writes one comma-separated ? per value; for {5, 7} the SQL becomes
        // SELECT * FROM LabelItem WHERE labelId IN(?,?) ORDER BY id.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY id");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the array length, because no fixed parameter comes before the
        // list.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Values bind in array order from index 1; a repeated value only repeats a placeholder and
        // does not repeat any result row.
        for (int _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLabelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
            int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfLabelName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
            int _cursorIndexOfItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfSourceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            int _cursorIndexOfSequenceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
            int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfPrimaryThumbnailImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "primaryThumbnailImagePath");
            int _cursorIndexOfSecondaryThumbnailImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryThumbnailImagePath");
            int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfSince = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "since");
            int _cursorIndexOfExtension = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            List<LabelItem> _result = new ArrayList<LabelItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LabelItem _item_1;
                _item_1 = new LabelItem();
                _item_1.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfLabelId)) {
                    _item_1.labelId = null;
                } else {
                    _item_1.labelId = _cursor.getInt(_cursorIndexOfLabelId);
                }
                _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
                _item_1.labelName = _cursor.getString(_cursorIndexOfLabelName);
                _item_1.itemId = _cursor.getInt(_cursorIndexOfItemId);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item_1.type = null;
                } else {
                    _item_1.type = _cursor.getInt(_cursorIndexOfType);
                }
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _item_1.source = null;
                } else {
                    _item_1.source = _cursor.getInt(_cursorIndexOfSource);
                }
                _item_1.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                _item_1.sequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
                _item_1.json = _cursor.getString(_cursorIndexOfJson);
                _item_1.title = _cursor.getString(_cursorIndexOfTitle);
                _item_1.description = _cursor.getString(_cursorIndexOfDescription);
                _item_1.primaryThumbnailImagePath = _cursor.getString(_cursorIndexOfPrimaryThumbnailImagePath);
                _item_1.secondaryThumbnailImagePath = _cursor.getString(_cursorIndexOfSecondaryThumbnailImagePath);
                _item_1.path = _cursor.getString(_cursorIndexOfPath);
                if (_cursor.isNull(_cursorIndexOfSince)) {
                    _item_1.since = null;
                } else {
                    _item_1.since = _cursor.getLong(_cursorIndexOfSince);
                }
                _item_1.extension = _cursor.getString(_cursorIndexOfExtension);
                _item_1.duration = _cursor.getString(_cursorIndexOfDuration);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of all rows for one itemId under any label, ordered by id. Like observeByLabelId it
     * reruns after any LabelItem write and releases its statement only in finalize.
     */
    @Override
    public LiveData<List<LabelItem>> observeByItemId(int key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LabelItem WHERE itemId = ? ORDER BY id", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, key);
        return db.getInvalidationTracker().createLiveData(new String[]{"LabelItem"}, false, new Callable<List<LabelItem>>() {
            @Override
            public List<LabelItem> call() throws Exception {
                Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLabelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
                    int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfLabelName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
                    int _cursorIndexOfItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    int _cursorIndexOfSourceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
                    int _cursorIndexOfSequenceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
                    int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                    int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfPrimaryThumbnailImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "primaryThumbnailImagePath");
                    int _cursorIndexOfSecondaryThumbnailImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryThumbnailImagePath");
                    int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfSince = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "since");
                    int _cursorIndexOfExtension = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                    int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    List<LabelItem> _result = new ArrayList<LabelItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LabelItem _item;
                        _item = new LabelItem();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfLabelId)) {
                            _item.labelId = null;
                        } else {
                            _item.labelId = _cursor.getInt(_cursorIndexOfLabelId);
                        }
                        _item.userId = _cursor.getString(_cursorIndexOfUserId);
                        _item.labelName = _cursor.getString(_cursorIndexOfLabelName);
                        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _item.type = null;
                        } else {
                            _item.type = _cursor.getInt(_cursorIndexOfType);
                        }
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _item.source = null;
                        } else {
                            _item.source = _cursor.getInt(_cursorIndexOfSource);
                        }
                        _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _item.sequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
                        _item.json = _cursor.getString(_cursorIndexOfJson);
                        _item.title = _cursor.getString(_cursorIndexOfTitle);
                        _item.description = _cursor.getString(_cursorIndexOfDescription);
                        _item.primaryThumbnailImagePath = _cursor.getString(_cursorIndexOfPrimaryThumbnailImagePath);
                        _item.secondaryThumbnailImagePath = _cursor.getString(_cursorIndexOfSecondaryThumbnailImagePath);
                        _item.path = _cursor.getString(_cursorIndexOfPath);
                        if (_cursor.isNull(_cursorIndexOfSince)) {
                            _item.since = null;
                        } else {
                            _item.since = _cursor.getLong(_cursorIndexOfSince);
                        }
                        _item.extension = _cursor.getString(_cursorIndexOfExtension);
                        _item.duration = _cursor.getString(_cursorIndexOfDuration);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts the whole list in one transaction and returns one row id per input item, in input
     * order.
     */
    @Override
    public List<Long> insertLabelItems(List<LabelItem> items) {
        // A row skipped by OR IGNORE comes back as -1.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The adapter's single compiled INSERT is bound and executed once for each item in
            // turn.
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(items);
            // Reached only after every insert has run; if one throws, this is skipped and
            // endTransaction rolls back all rows of the batch.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets sequence_id on the rows matching both labelId and itemId; for updateSequence(3, 10, 20)
     * execute binds 1=3, 2=10, 3=20.
     */
    @Override
    public void updateSequence(int sequenceId, int labelId, int itemId) {
        execute(updateSequenceStatement, sequenceId, labelId, itemId);
    }

    @Override
    public void updateLabelName(String labelName, int labelId) {
        // labelName is a String, so execute binds it as text at index 1, and labelId as a long at
        // index 2.
        execute(updateLabelNameStatement, labelName, labelId);
    }

    @Override
    public void deleteByLabelIds(int[] labelIds) {
        // null as first means no leading parameter, so the label ids bind from index 1.
        deleteIn("DELETE FROM LabelItem WHERE labelId IN(", null, labelIds);
    }

    @Override
    public void deleteByItemIds(int[] itemIds) {
        // Removes every row that refers to any of the item ids, whatever its label.
        deleteIn("DELETE FROM LabelItem WHERE itemId IN(", null, itemIds);
    }

    @Override
    public void deleteByLabelAndItemIds(int labelId, int[] itemIds) {
        // The head already holds one ? for labelId, so labelId is passed as first and bound ahead
        // of the item ids; for (4, {8, 9}) the bindings are 1=4, 2=8, 3=9.
        deleteIn("DELETE FROM LabelItem WHERE labelId = ? AND itemId IN(", labelId, itemIds);
    }

    /**
     * Runs one shared UPDATE. Each argument binds at its position plus one: a String as text,
     * anything else cast to Integer and bound as a long, so callers pass only String or Integer
     * values, in placeholder order.
     */
    private void execute(SharedSQLiteStatement statement, Object... args) {
        db.assertNotSuspendingTransaction();
        // acquire hands out the statement kept by SharedSQLiteStatement; it is given back in
        // finally so later calls can reuse it.
        final SupportSQLiteStatement _stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                _stmt.bindString(i + 1, (String) args[i]);
            } else {
                _stmt.bindLong(i + 1, (Integer) args[i]);
            }
        }
        // Bindings happen before the transaction opens; only the execution itself runs inside it.
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Returned in the same finally as endTransaction, so the shared statement goes back
            // even when the update throws.
            statement.release(_stmt);
        }
    }

    /**
     * Builds DELETE SQL from a head ending in IN(, one placeholder per id and a closing
     * parenthesis, then binds an optional leading Integer followed by the ids in array order.
     */
    private void deleteIn(String head, Integer first, int[] ids) {
        StringBuilder _stringBuilder = new StringBuilder(head);
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        db.assertNotSuspendingTransaction();
        // Compiled fresh on each call rather than shared, because the placeholder count changes
        // with ids.length.
        final SupportSQLiteStatement _stmt = db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        if (first != null) {
            // The post-increment puts first at index 1, so the id list then starts at index 2.
            _stmt.bindLong(_argIndex++, first);
        }
        for (int _item : ids) {
            _stmt.bindLong(_argIndex++, _item);
        }
        // The delete runs in its own transaction and is rolled back if executeUpdateDelete throws.
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

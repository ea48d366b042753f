/*
 * Builds Room's open helper for the three label tables. At version 1 it creates the tables and
 * their unique indexes. On each open it hands the database to Room and starts change tracking.
 * TABLES is shared by dropping, clearing and the invalidation tracker, so a new table belongs
 * there as well as in createAllTables. Each DAO getter creates its DAO once under the instance
 * lock and returns that instance from then on.
 */
package com.app.label.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.label.dao.LabelDao;
import app.label.dao.LabelItemDao;
import app.label.dao.LabelQueries;
import app.label.dao.LabelItemQueries;
import app.label.secure.SecuredItemDao;
import app.label.secure.SecuredItemDaoImpl;

/**
 * What Room's compiler would generate for AppDatabase, written by hand: the schema (version 1),
 * the invalidation tracker over the three tables, and one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String[] TABLES = {"Label", "LabelItem", "SecuredItem"};

    private LabelQueries labelDao;
    private LabelItemQueries labelItemDao;
    private SecuredItemDao securedItemDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares version 1 with the stored version to decide between creating the tables
        // and migrating them.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `userId` TEXT, `json` TEXT)");
                // Label names are unique, so inserting a second label with an existing name fails
                // on this index.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Label_name` ON `Label` (`name`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LabelItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `labelId` INTEGER, `userId` TEXT, `labelName` TEXT, `itemId` INTEGER NOT NULL, `type` INTEGER, `source` INTEGER, `source_id` TEXT, `sequence_id` INTEGER NOT NULL, `json` TEXT, `title` TEXT, `description` TEXT, `primaryThumbnailImagePath` TEXT, `secondaryThumbnailImagePath` TEXT, `path` TEXT, `since` INTEGER, `extension` TEXT, `duration` TEXT)");
                // An item appears in a given label at most once. Rows with a null labelId are not
                // held to this, since SQLite treats NULLs as distinct.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LabelItem_labelId_itemId` ON `LabelItem` (`labelId`, `itemId`)");
                // A single INTEGER primary key makes id the rowid, so a row inserted without an id
                // gets one from SQLite.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SecuredItem` (`id` INTEGER, `type` INTEGER, `userId` TEXT, `name` TEXT, `fileName` TEXT, `path` TEXT, `duration` TEXT, `extension` TEXT, `thumbnailLocalPath` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                for (String table : TABLES) {
                    // IF EXISTS lets this run even when only some tables were created.
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase _db) {
                // Runs on every open: the opened database is handed to Room, then change tracking
                // is set up on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "AppDb-1", "AppDb-1");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        // The configured factory builds the SQLite helper from the database name and this
        // callback.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, so tracking covers just the three
        // tables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread; the deletes run against the writable database.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // All three DELETEs share one transaction. If one throws, setTransactionSuccessful is
        // skipped and every table keeps its rows.
        try {
            beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public synchronized LabelQueries labelDao() {
        if (labelDao == null) {
            labelDao = new LabelDao(this);
        }
        return labelDao;
    }

    @Override
    public synchronized LabelItemQueries labelItemDao() {
        if (labelItemDao == null) {
            labelItemDao = new LabelItemDao(this);
        }
        return labelItemDao;
    }

    @Override
    public synchronized SecuredItemDao securedItemDao() {
        if (securedItemDao == null) {
            securedItemDao = new SecuredItemDaoImpl(this);
        }
        return securedItemDao;
    }
}

package com.app.label.database

import androidx.room.RoomDatabase
import app.label.dao.LabelQueries
import app.label.dao.LabelItemQueries
import app.label.secure.SecuredItemDao

/**
 * The app's Room database (AppDb): tables Label, LabelItem and SecuredItem. Room loads the
 * hand-written AppDatabase_Impl beside it.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun labelDao(): LabelQueries
    abstract fun labelItemDao(): LabelItemQueries
    abstract fun securedItemDao(): SecuredItemDao
}

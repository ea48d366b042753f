package com.app.label.database

import androidx.room.RoomDatabase
import app.label.dao.LabelMarker
import app.label.dao.LabelSelectable
import app.label.secure.SecuredItemBase

/**
 * The app's Room database (AppDb): tables Label, LabelItem and SecuredItem. Room loads the
 * hand-written AppDatabase_Impl beside it.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun labelDao(): LabelMarker
    abstract fun labelItemDao(): LabelSelectable
    abstract fun securedItemDao(): SecuredItemBase
}

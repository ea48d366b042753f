package com.app.label.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A label (tag) of the user. json holds the Gson form of LabelUtils: the label's preview paths.
 * Two labels are the same label when their ids match.
 */
@Entity(tableName = "Label", indices = [Index(value = ["name"], unique = true)])
class Label() : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var name: String? = null
    var userId: String? = null
    var json: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        userId = parcel.readString()
        json = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(userId)
        parcel.writeString(json)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = other is Label && other.id == id

    override fun hashCode() = id

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel) = Label(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Label>(size)
    }
}

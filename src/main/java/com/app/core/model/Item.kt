/*
 * Carries one list row as a data class that also travels through Parcels and drives DiffUtil. Its
 * constructor fields define equality and copies. indexInList and filterType sit outside the
 * constructor, yet they are still written to and read from the parcel after the constructor
 * fields.
 */
package com.app.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * One row of any list: a media file, a music group, a folder or file, an ad or a date header.
 * type is the numeric code: 0 image, 1 video, 2 song, 3 album, 4 artist, 5 genre, 6 playlist,
 * 9 bucket, 11 folder, 12 other file, 19 ad, 20 date (equal to the Type ordinals).
 */
data class Item(
    val id: Int,
    val name: String,
    var fileName: String? = null,
    val thumbnail: String? = null,
    var isSecure: Boolean = false,
    val categoryName: String? = null,
    var duration: String? = null,
    var type: Int? = null,
    val viewType: Int = 1,
    val detailText: String? = null,
    var description: String? = null,
    var primaryThumbnailImagePath: String? = null,
    var secondaryThumbnailImagePath: String? = null,
    var path: String? = null,
    val itemCount: Int? = null,
    var since: Long? = null,
    val date: String? = null,
    val sequenceId: Int = 0,
    val source: Int = 0,
    var extension: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * These are outside the constructor, so equals, hashCode and copy ignore them, and a copy
     * resets them to 0 and null.
     */
    var indexInList: Int = 0
    var filterType: String? = null

    /**
     * Writes the fields in the exact order createFromParcel reads them. Nullable numbers use
     * writeValue so that a null survives, and booleans travel as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(fileName)
        dest.writeString(thumbnail)
        dest.writeInt(if (isSecure) 1 else 0)
        dest.writeString(categoryName)
        dest.writeString(duration)
        dest.writeValue(type)
        dest.writeInt(viewType)
        dest.writeString(detailText)
        dest.writeString(description)
        dest.writeString(primaryThumbnailImagePath)
        dest.writeString(secondaryThumbnailImagePath)
        dest.writeString(path)
        dest.writeValue(itemCount)
        dest.writeValue(since)
        dest.writeString(date)
        dest.writeInt(sequenceId)
        dest.writeInt(source)
        dest.writeString(extension)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(indexInList)
        dest.writeString(filterType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Item> {
            override fun createFromParcel(p: Parcel): Item {
                val loader = Item::class.java.classLoader
                // The positional arguments must match both the constructor order and the write
                // order. name is asserted non-null.
                return Item(
                    p.readInt(), p.readString()!!, p.readString(), p.readString(), p.readInt() == 1,
                    p.readString(), p.readString(), p.readValue(loader) as Int?, p.readInt(),
                    p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                    p.readValue(loader) as Int?, p.readValue(loader) as Long?, p.readString(),
                    p.readInt(), p.readInt(), p.readString(), p.readInt() == 1
                ).also {
                    it.indexInList = p.readInt()
                    it.filterType = p.readString()
                }
            }

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }

        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item>() {
            // An id alone is not unique across kinds: image 5 and song 5 differ by type, so they
            // stay separate rows.
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
                oldItem.id == newItem.id && oldItem.type == newItem.type && oldItem.path == newItem.path

            // Any change to a constructor field, such as flipping isSelected, rebinds the row. A
            // change to indexInList or filterType alone does not.
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
        }
    }
}

package com.app.core.repository.dao.query

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.app.core.model.Type

/**
 * One content-resolver query: where to ask, what to ask for and which Type's mapper reads the rows.
 * groupBy goes to the provider as ContentResolver.QUERY_ARG_SQL_GROUP_BY.
 */
class Query(
    val uri: Uri,
    val projection: Array<String>?,
    val selection: String?,
    val selectionArgs: Array<String>?,
    val sortOrder: String?,
    var type: Type,
    val groupBy: String? = null
) : Parcelable {

    var inlineAdsEnabled = false

    /** A copy for another id and type, e.g. the songs of one album. */
    fun copy(selection: String?, selectionArgs: Array<String>?, type: Type, uri: Uri = this.uri) =
        Query(uri, projection, selection, selectionArgs, sortOrder, type, null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri.toString())
        dest.writeStringArray(projection)
        dest.writeString(selection)
        dest.writeStringArray(selectionArgs)
        dest.writeString(sortOrder)
        dest.writeString(type.name)
        dest.writeString(groupBy)
        dest.writeInt(if (inlineAdsEnabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Query> {
            override fun createFromParcel(p: Parcel) = Query(
                Uri.parse(p.readString()), p.createStringArray(), p.readString(), p.createStringArray(),
                p.readString(), Type.valueOf(p.readString()!!), p.readString()
            ).also { it.inlineAdsEnabled = p.readInt() == 1 }

            override fun newArray(size: Int): Array<Query?> = arrayOfNulls(size)
        }
    }
}

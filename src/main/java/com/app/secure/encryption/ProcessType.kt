package com.app.secure.encryption

import android.os.Parcel
import android.os.Parcelable

/**
 * What EncryptionActivity is asked to do with its items: hide them or unhide them.
 */
enum class ProcessType : Parcelable {
    Encryption, Decryption;

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProcessType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ProcessType>(size)
        }
    }
}

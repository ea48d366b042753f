package com.app.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What a list shows or a row is. The ordinals of the row kinds equal Item.type's numeric codes
 * (0 image ... 9 bucket, 11 folder, 12 file, 19 ad, 20 date), which ItemUtil and the span
 * lookups rely on.
 */
enum class Type : Parcelable {
    GALLERY_IMAGE,
    GALLERY_VIDEO,
    GALLERY_AUDIO_SONG,
    GALLERY_AUDIO_ALBUM,
    GALLERY_AUDIO_ARTIST,
    GALLERY_AUDIO_GENRE,
    GALLERY_AUDIO_PLAYLIST,
    GALLERY_VIDEOS_IMAGES,
    GALLERY_VIDEOS_IMAGES_IN_BUCKET,
    GALLERY_VIDEOS_IMAGES_BUCKET,
    GALLERY_AUDIO_ALBUM_SONGS,
    TYPE_FILES,
    SD_CARD_FILES,
    DOWNLOADS_FILES,
    DOCUMENTS_FILES,
    GALLERY_AUDIO_ARTIST_SONGS,
    GALLERY_AUDIO_GENRE_SONGS,
    GALLERY_AUDIO_PLAYLIST_SONGS,
    SHARE,
    TYPE_AD,
    TYPE_DATE,
    LABEL,
    SECURED_ITEM;

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Type> {
            override fun createFromParcel(p: Parcel): Type = valueOf(p.readString()!!)
            override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
        }
    }
}

/*
 * Turns the registered per-type specs into fresh Query objects. The one-argument form copies the
 * spec for its own type. The two-argument form narrows the image-video spec or the song spec to
 * one bucket, album, artist or genre id, or builds a playlist-members query.
 */
package com.app.core.repository.dao.query

import android.provider.MediaStore
import com.app.core.model.Type

/**
 * Builds the query for a list type from the specs AppModule registers (MediaMetadataHolder), and
 * the queries for the members of one bucket, album, artist, genre or playlist.
 */
class QueryFactory(private val queries: Map<Type, Query>) {

    fun createQuery(type: Type): Query {
        val query = queries[type] ?: throw IllegalArgumentException("No query for $type")
        // Builds a fresh copy, so changes to its type or its ad flag don't reach the registered
        // spec. inlineAdsEnabled starts false.
        return Query(query.uri, query.projection, query.selection, query.selectionArgs, query.sortOrder, type,
            query.groupBy)
    }

    fun createItemQuery(type: Type): Query = createQuery(type)

    fun createQuery(id: String, type: Type): Query? {
        val songs = queries[Type.GALLERY_AUDIO_SONG]
        return when (type) {
            Type.GALLERY_VIDEOS_IMAGES_IN_BUCKET -> queries[Type.GALLERY_VIDEOS_IMAGES]?.let {
                // For bucket 7, the selection becomes the base selection in parentheses AND
                // bucket_id=?, with args [7].
                it.copy("(${it.selection}) AND ${MediaStore.MediaColumns.BUCKET_ID}=?", arrayOf(id), type)
            }
            Type.GALLERY_AUDIO_ALBUM_SONGS -> songs?.let {
                it.copy("${it.selection} AND ${MediaStore.Audio.AudioColumns.ALBUM_ID}=?", arrayOf(id), type)
            }
            Type.GALLERY_AUDIO_ARTIST_SONGS -> songs?.let {
                it.copy("${it.selection} AND ${MediaStore.Audio.AudioColumns.ARTIST_ID}=?", arrayOf(id), type)
            }
            // A genre item maps to GENRE_SONGS as well.
            Type.GALLERY_AUDIO_GENRE, Type.GALLERY_AUDIO_GENRE_SONGS -> songs?.let {
                it.copy("${it.selection} AND ${MediaStore.Audio.AudioColumns.GENRE_ID}=?", arrayOf(id),
                    Type.GALLERY_AUDIO_GENRE_SONGS)
            }
            Type.GALLERY_AUDIO_PLAYLIST_SONGS -> songs?.let {
                // Aliases the member's audio id as _ID and orders the rows by play order. A
                // non-numeric id throws NumberFormatException.
                Query(MediaStore.Audio.Playlists.Members.getContentUri("external", id.toLong()),
                    arrayOf("${MediaStore.Audio.Playlists.Members.AUDIO_ID} AS ${MediaStore.Audio.Media._ID}",
                        MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST),
                    null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER, type)
            }
            else -> null
        }
    }
}

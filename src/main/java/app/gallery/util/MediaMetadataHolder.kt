/*
 * Builds the MediaStore queries that each list pages through. Each provider returns a new Query
 * carrying the table uri, the projected columns, a selection, a sort order and the row type whose
 * mapper reads the rows. The bucket and artist queries also pass BUCKET_ID or ARTIST_ID as a final
 * argument, alongside their MAX or MIN of _ID. getThumbnailPath runs its own query over a
 * playlist's members.
 */
package app.gallery.util

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import com.app.core.model.Type
import com.app.core.repository.dao.query.Query

/**
 * The MediaStore queries behind each list. Their projections are the columns the mappers read.
 */
class MediaMetadataHolder {

    object MediaMetadataProviders {
        /**
         * Keeps only rows whose media type is image or video, so the shared files table yields no
         * other files.
         */
        private const val MEDIA = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (" +
                "${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}, ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})"
        private val files = MediaStore.Files.getContentUri("external")

        /**
         * Sorts newest first by date taken. SQLite orders nulls as smallest, so rows without a
         * date taken come last.
         */
        fun videoImages() = Query(files, arrayOf(MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DURATION, MediaStore.Files.FileColumns.DATE_TAKEN),
            MEDIA, null, "${MediaStore.Files.FileColumns.DATE_TAKEN} DESC", Type.GALLERY_VIDEOS_IMAGES)

        /**
         * Returns one row per bucket. MAX(_ID) is aliased as _ID, so each folder carries its
         * highest item id under the usual column name. Buckets sort by name, ignoring ASCII case.
         */
        fun videoImagesBucket() = Query(files, arrayOf(MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.MEDIA_TYPE,
            "MAX(${MediaStore.Files.FileColumns._ID}) AS ${MediaStore.Files.FileColumns._ID}"),
            MEDIA, null, "${MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME} COLLATE NOCASE",
            Type.GALLERY_VIDEOS_IMAGES_BUCKET, MediaStore.Files.FileColumns.BUCKET_ID)

        /**
         * Keeps only files that the media store flags as music.
         */
        fun audioSongs() = Query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media._ID,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST), "${MediaStore.Audio.Media.IS_MUSIC} != 0", null,
            "${MediaStore.Audio.Media.TITLE} COLLATE NOCASE", Type.GALLERY_AUDIO_SONG)

        fun audioAlbums() = Query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.NUMBER_OF_SONGS), null, null,
            "${MediaStore.Audio.Albums.ALBUM} COLLATE NOCASE", Type.GALLERY_AUDIO_ALBUM)

        /**
         * Builds artists from the songs table, one row per artist id. MIN(_ID) is aliased as _ID
         * and gives the artist's lowest song id.
         */
        fun audioArtists() = Query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(
            "MIN(${MediaStore.Audio.Media._ID}) AS ${MediaStore.Audio.Media._ID}", MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID), "${MediaStore.Audio.Media.IS_MUSIC} != 0",
            null, "${MediaStore.Audio.Media.ARTIST} COLLATE NOCASE", Type.GALLERY_AUDIO_ARTIST,
            MediaStore.Audio.Media.ARTIST_ID)

        fun audioGenres() = Query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Genres._ID,
            MediaStore.Audio.Genres.NAME), null, null, "${MediaStore.Audio.Genres.NAME} COLLATE NOCASE",
            Type.GALLERY_AUDIO_GENRE)

        fun audioPlaylists() = Query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, arrayOf(
            MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME), null, null,
            "${MediaStore.Audio.Playlists.NAME} COLLATE NOCASE", Type.GALLERY_AUDIO_PLAYLIST)
    }

    companion object {
        /**
         * The content uri of the playlist's first song, whose cover stands for the playlist; "" when
         * it has none.
         */
        @JvmStatic
        fun getThumbnailPath(contentResolver: ContentResolver, id: Int): String {
            // Members are sorted by play order, so the first row is the playlist's first track.
            contentResolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", id.toLong()),
                arrayOf(MediaStore.Audio.Playlists.Members.AUDIO_ID), null, null,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER)?.use {
                if (it.moveToFirst()) {
                    // AUDIO_ID is the song's id in the audio table, so appending it to that
                    // table's uri gives the song's own content uri.
                    return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.getLong(0)).toString()
                }
            }
            return ""
        }
    }
}

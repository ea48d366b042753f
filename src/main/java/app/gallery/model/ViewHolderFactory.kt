/*
 * Maps a row type to a new row holder and gives each holder the context and the action listener.
 * Holders for grouped lists (buckets, playlists, albums, genres and artists) also receive the list
 * type itself.
 */
package app.gallery.model

import android.content.Context
import app.core.viewholder.BaseViewHolder
import app.explorer.FileRowViewHolder
import app.gallery.viewholder.BucketViewHolder
import app.gallery.viewholder.DateViewHolder
import app.gallery.viewholder.ImageViewHolder
import app.gallery.viewholder.VideoViewHolder
import app.music.viewholder.ArtistViewHolder
import app.music.viewholder.AudioAlbumViewHolder
import app.music.viewholder.AudioViewHolder
import app.music.viewholder.GenreViewHolder
import app.music.viewholder.PlaylistViewHolder
import app.ui.action.ItemActionListener
import com.app.core.model.Type

/** Makes the row holder for a list's row type. */
class ViewHolderFactory {

    /**
     * Any other type throws, including the mixed gallery type GALLERY_VIDEOS_IMAGES. Each row's
     * own type must therefore be one listed here.
     */
    fun create(type: Type, context: Context, listener: ItemActionListener): BaseViewHolder = when (type) {
        Type.GALLERY_IMAGE -> ImageViewHolder(context, listener)
        Type.GALLERY_VIDEO -> VideoViewHolder(context, listener)
        Type.GALLERY_VIDEOS_IMAGES_BUCKET -> BucketViewHolder(context, listener, type)
        // All five song lists share one song row, whether the list covers every song or only the
        // songs of a playlist, genre, artist or album.
        Type.GALLERY_AUDIO_SONG, Type.GALLERY_AUDIO_PLAYLIST_SONGS, Type.GALLERY_AUDIO_GENRE_SONGS,
        Type.GALLERY_AUDIO_ARTIST_SONGS, Type.GALLERY_AUDIO_ALBUM_SONGS -> AudioViewHolder(context, listener)
        Type.GALLERY_AUDIO_PLAYLIST -> PlaylistViewHolder(context, listener, type)
        Type.GALLERY_AUDIO_ALBUM -> AudioAlbumViewHolder(context, listener, type)
        Type.GALLERY_AUDIO_GENRE -> GenreViewHolder(context, listener, type)
        Type.GALLERY_AUDIO_ARTIST -> ArtistViewHolder(context, listener, type)
        Type.TYPE_FILES -> FileRowViewHolder(context, listener)
        // Handles the header rows that ContentDataSourceFactory inserts into gallery lists. They
        // get only the context and no action listener.
        Type.TYPE_DATE -> DateViewHolder(context)
        else -> throw IllegalArgumentException("No row holder for $type")
    }
}

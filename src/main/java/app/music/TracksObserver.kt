/*
 * Applies each new paged list of items to the music list fragment. It records the list size, hides
 * the loader, and then takes one of two paths. An empty list shows the empty state, with texts
 * chosen by musicType, and logs a label. A non-empty list hides the empty state and goes to the
 * adapter together with the current type.
 */
package app.music

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.app.core.model.Item
import app.core.viewholder.ViewSelectionHolder
import app.ui.ViewIds
import com.app.core.model.Type
import com.wind.anyhide.R

class TracksObserver(val fragment: MusicListFragment) : Observer<PagedList<Item>> {
    override fun onChanged(items: PagedList<Item>?) {
        fragment.apply {
            // PagedList size counts the full list, including placeholders not yet loaded. For
            // example, 25 items set both pendingFilterIndex and the selection count to 25.
            pendingFilterIndex = items!!.size
            ViewSelectionHolder.updateSelectionCount(items.size)
            loader.visibility = View.GONE

            if (items.isEmpty()) {
                noItemFound.visibility = View.VISIBLE
                // The rows of an earlier list go, so none stays listed under the empty state.
                pagedItems = items
                itemPagedListAdapter.submitList(items)
                // Fills the empty-state title and subtitle and yields a label name;
                // GALLERY_AUDIO_ALBUM, for example, yields "NoAlbumAvailable". Any other type
                // leaves both texts as they were and yields "NoDataAvailable".
                val title = when (musicType) {
                    Type.GALLERY_AUDIO_SONG -> {
                        noMusicTitleView.setText(R.string.no_tracks_title)
                        requireView().findViewById<TextView>(ViewIds.no_music_subtitle)
                            .setText(R.string.no_tracks_subtitle)
                        "NoTrackAvailable"
                    }

                    Type.GALLERY_AUDIO_ALBUM -> {
                        noMusicTitleView.setText(R.string.no_album_title)
                        requireView().findViewById<TextView>(ViewIds.no_music_subtitle)
                            .setText(R.string.no_albums_subtitle)
                        "NoAlbumAvailable"
                    }

                    Type.GALLERY_AUDIO_ARTIST -> {
                        noMusicTitleView.setText(R.string.no_artist_title)
                        requireView().findViewById<TextView>(ViewIds.no_music_subtitle)
                            .setText(R.string.no_artist_subtitle)
                        "NoArtistAvailable"
                    }


                    Type.GALLERY_AUDIO_GENRE -> {
                        noMusicTitleView.setText(R.string.no_genre_title)
                        requireView().findViewById<TextView>(ViewIds.no_music_subtitle)
                            .setText(R.string.no_genre_subtitle)
                        "NoGenreAvailable"
                    }

                    Type.GALLERY_AUDIO_PLAYLIST -> {
                        noMusicTitleView.setText(R.string.no_playlist_title)
                        requireView().findViewById<TextView>(ViewIds.no_music_subtitle)
                            .setText(R.string.no_playlist_subtitle)
                        "NoPlaylistAvailable"
                    }

                    else -> {
                        "NoDataAvailable"
                    }
                }
                // The label is logged under the fragment's class name with an empty Bundle, and
                // only on the empty path.
                labelTracker.logCreateLabel(
                    MusicListFragment::class.java.simpleName, title, Bundle()
                )
            } else {
                noItemFound.visibility = View.GONE
                pagedItems = items
                // The adapter's type is updated only here, never when the list is empty.
                itemPagedListAdapter.type = musicType
                itemPagedListAdapter.submitList(items)
            }
        }
    }
}

/*
 * Reacts to the fetch flag that the hide button sets. It flattens the picks into a list of rows,
 * launches EncryptionActivity with them, and then unselects, which closes the action mode through
 * ItemStateObserver.
 */
package com.app.contents

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.app.core.model.Item
import com.app.core.model.Type
import com.app.secure.encryption.ProcessType
import com.app.secure.ui.EncryptionActivity

/**
 * The hide request: the picks, with each picked album, artist, genre or playlist expanded to its
 * songs, go to EncryptionActivity to be hidden (with the host's extras, such as a label to join).
 */
class ContentsFetchObserver(private val fragment: ContentsFragment) : Observer<Boolean> {
    override fun onChanged(fetch: Boolean?) {
        if (fetch != true) return
        fragment.apply {
            // The flag is reset first so that a true value is not acted on again, for example when
            // LiveData redelivers it to a new observer.
            itemStateModel.fetchState.value = false
            val items = ArrayList<Item>()
            itemStateModel.selectedItems.forEach { item ->
                val songs = when (item.filterType) {
                    Type.GALLERY_AUDIO_ALBUM.name -> Type.GALLERY_AUDIO_ALBUM_SONGS
                    Type.GALLERY_AUDIO_ARTIST.name -> Type.GALLERY_AUDIO_ARTIST_SONGS
                    Type.GALLERY_AUDIO_GENRE.name -> Type.GALLERY_AUDIO_GENRE_SONGS
                    Type.GALLERY_AUDIO_PLAYLIST.name -> Type.GALLERY_AUDIO_PLAYLIST_SONGS
                    else -> null
                }
                // Album 42 becomes the songs query filtered to album id 42, and every song it
                // loads is added. A null query adds nothing.
                if (songs == null) items.add(item)
                else queryFactory.createQuery(item.id.toString(), songs)?.let { items.addAll(galleryViewModel.loadAllItems(it)) }
            }
            // With nothing to hide, no activity starts and the selection is kept.
            if (items.isEmpty()) return
            val bundle = Bundle(requireActivity().intent.extras ?: Bundle())
            bundle.putParcelableArrayList("itemsToProcessed", items)
            bundle.putParcelable("processType", ProcessType.Encryption)
            startActivity(Intent(requireActivity(), EncryptionActivity::class.java).putExtras(bundle))
            itemStateModel.selectionState.value = com.app.core.model.SelectionState.UNSELECTED
        }
    }
}

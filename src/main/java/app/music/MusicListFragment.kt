/*
 * Shows the user's audio as a paged list that can be filtered by tracks, albums, artists, genre or
 * playlist, once a storage permission check passes. Each resume calls checkPermission, and
 * onPermissionResult then either opens the list or swaps the main view for a permission panel.
 * When the status is 1, that branch fetches the two activity-scoped view models, colors the tabs,
 * picks a layout, sets a query on GalleryViewModel and attaches observers. Tapping a tab goes
 * through MusicFilterListener to switchFilter, which clears the list and selection, shows the
 * loading placeholder and reloads. Item actions go through ItemActionHandler into
 * ItemStateViewModel. The adapter calls back into createViewHolder and onBind.
 */
package app.music

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewIds
import com.app.base.ui.PermissionResultFragment
import app.gallery.model.ViewHolderFactory
import app.ui.paging.ItemPagedAdapter
import com.app.core.model.ActionType
import com.app.core.model.Item
import com.app.core.model.SelectionState
import com.app.core.model.Type
import com.app.core.repository.dao.query.QueryFactory
import app.layout.LayoutManagerFactory
import app.layout.LayoutType
import app.layout.Orientation
import app.core.viewholder.BaseViewHolder
import app.core.viewholder.ItemAdapterCallbacks
import app.core.viewholder.ViewSelectionHolder
import app.ui.action.CheckSelectionListener
import app.ui.action.ItemActionListener
import app.di.Injectable
import com.app.firebase.InterstitialAdManager
import app.gallery.viewmodel.GalleryViewModel
import com.app.itemslistui.ItemStateViewModel
import com.google.android.material.button.MaterialButton
import com.wind.anyhide.R
import java.util.HashMap
import javax.inject.Inject

/**
 * Fragment to display a list of music from your collection
 */
class MusicListFragment : PermissionResultFragment(), Injectable, ItemAdapterCallbacks {

    /**
     * Copied from musicType only in the status-1 branch of onPermissionResult and read through
     * getSelectedFilterType; tab clicks update musicType and leave this field as it was.
     */
    lateinit var selectedFilterType: Type

    /**
     * Built once in onCreateView with the musicType of that moment; switchFilter empties it with
     * submitList(null) instead of replacing it.
     */
    lateinit var itemPagedListAdapter: ItemPagedAdapter

    /**
     * One instance is handed to every view holder made in createViewHolder; its methods read
     * itemStateModel, so the status-1 permission branch must have run before any holder reports an
     * action.
     */
    val itemActionHandler: ItemActionHandler = ItemActionHandler()

    /**
     * Tab views bound in onCreateView; applyFilterColors resets all ten text and icon views and
     * then highlights one text-icon pair.
     */
    private lateinit var musicFilterButtonsContainer: CardView
    private lateinit var tracksTextView: TextView
    private lateinit var albumsTextView: TextView
    private lateinit var artistsTextView: TextView
    private lateinit var genreTextView: TextView
    private lateinit var playlistTextView: TextView
    private lateinit var tracksIcon: ImageView
    private lateinit var albumIcon: ImageView
    private lateinit var artistsIcon: ImageView
    private lateinit var genreIcon: ImageView
    private lateinit var playlistIcon: ImageView
    /**
     * Made visible by switchFilter on every tab change, while the new query loads.
     */
    lateinit var noItemFound: View

    /**
     * If this fragment should display specific type of Audios
     */
    @JvmField var musicType: Type = Type.GALLERY_AUDIO_SONG

    /**
     * Created on first use by findCachedView, maps a view id to the view found under the
     * fragment's root; clearViewCache empties it when the view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * BaseViewHolder
     */
    var baseViewHolder: BaseViewHolder? = null

    /**
     * RecyclerView
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Progress loader
     */
    lateinit var loader: ProgressBar

    /**
     * Both are lateinit and assigned only in the status-1 branch of onPermissionResult, so
     * loadItems, onBind and ItemActionHandler throw UninitializedPropertyAccessException if used
     * before that. They are scoped to the activity, so other fragments of the same activity that
     * ask for them get the same instances.
     */
    private lateinit var galleryViewModel: GalleryViewModel
    private lateinit var itemStateModel: ItemStateViewModel
    /**
     * Read by the span lookup from applyRecyclerLayout; while it is null, every cell spans one
     * column.
     */
    var pagedItems: PagedList<Item>? = null
    /**
     * Holds the MusicFilterListener index of the last tapped tab, from 0 for tracks to 4 for
     * playlist.
     */
    var pendingFilterIndex: Int = 0
    /**
     * When true, the next onResume skips checkPermission; onResume then resets it, so only one
     * resume is skipped.
     */
    private var skipPermissionCheck = false
    private lateinit var noMusicTitle: TextView
    /**
     * Read-only access to the loading or empty title that updateLoadingMessage writes.
     */
    val noMusicTitleView get() = noMusicTitle
    private lateinit var noMusicSubtitle: TextView
    private lateinit var rootView: View

    /**
     * Builds the holder for each view type in createViewHolder.
     */
    @Inject
    lateinit var viewHolderFactory: ViewHolderFactory

    /**
     * Turns a filter Type into the query that loadItems hands to GalleryViewModel.
     */
    @Inject
    lateinit var queryFactory: QueryFactory

    /**
     * Passed to ViewModelProviders for both GalleryViewModel and ItemStateViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Builds the grid managers that applyRecyclerLayout installs.
     */
    @Inject
    lateinit var layoutManagerFactory: LayoutManagerFactory

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    /**
     * JvmStatic makes these helpers callable from Java as static methods on the fragment class.
     */
    companion object {
        @JvmStatic
        fun getSelectedFilterType(fragment: MusicListFragment) = fragment.selectedFilterType

        /**
         * Steps run in a fixed order: colors, empty list, no selected position, loading text,
         * placeholder, new query, layout. updateLoadingMessage reads musicType, not the parameter,
         * so callers set musicType first, as MusicFilterListener does. Example: tapping Albums
         * sets musicType to GALLERY_AUDIO_ALBUM, the title becomes loading_albums, and the list
         * becomes a music_no_of_columns grid.
         */
        @JvmStatic
        fun switchFilter(fragment: MusicListFragment, selectedFilterType: Type) {
            fragment.applyFilterColors(selectedFilterType)
            // Nullify the adapter data
            fragment.itemPagedListAdapter.submitList(null)
            // Clear the selection
            ViewSelectionHolder.setSelectedPosition(-1)
            fragment.updateLoadingMessage()
            fragment.noMusicSubtitle.text = ""
            // Show noItemFound
            fragment.noItemFound.visibility = View.VISIBLE
            fragment.loadItems(selectedFilterType)
            fragment.applyRecyclerLayout(selectedFilterType)
        }
    }

    /**
     * Update the text label depends on tab item
     */
    private fun updateLoadingMessage() {
        // Chooses the title from musicType; any other Type leaves the title unchanged.
        when (musicType) {
            Type.GALLERY_AUDIO_SONG ->
                noMusicTitle.text = getString(R.string.loading_tracks)
            Type.GALLERY_AUDIO_ALBUM ->
                noMusicTitle.text = getString(R.string.loading_albums)
            Type.GALLERY_AUDIO_ARTIST ->
                noMusicTitle.text = getString(R.string.loading_artists)
            Type.GALLERY_AUDIO_GENRE ->
                noMusicTitle.text = getString(R.string.loading_genre)
            Type.GALLERY_AUDIO_PLAYLIST ->
                noMusicTitle.text = getString(R.string.loading_playlist)
        }
    }

    /**
     * Cache-first lookup. On a miss it searches the fragment's root view and stores the result. It
     * returns null without caching when the fragment has no view yet. A stored null counts as a
     * miss, so a later call searches again.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![viewId]
        if (view == null) {
            val parent = this.view ?: return null
            view = parent.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    /**
     * Shows the permission message
     */
    private fun showPermissionMessage(permissionStatus: Int) {
        // The non-null casts throw if the layout lacks music_mainView or permission_message, so
        // these ids must exist in the inflated layout.
        val musicMainView: ConstraintLayout = findCachedView(ViewIds.music_mainView) as ConstraintLayout
        musicMainView.visibility = View.GONE
        val storagePermissionContainer = findCachedView(ViewIds.storage_permission_container)
        storagePermissionContainer!!.visibility = View.VISIBLE

        // Statuses 1 and 3 set the read-permission text. Status 4 changes both the button label
        // and the message to the app-settings versions. Any other status, such as 0 or 2 from
        // onPermissionResult, keeps whatever text the layout or an earlier call left.
        when (permissionStatus) {
            1, 3 -> {
                val permissionMessage: TextView = findCachedView(ViewIds.permission_message) as TextView
                permissionMessage.text = resources.getText(R.string.music_read_permission_message)
            }
            4 -> {
                val materialButton: MaterialButton = findCachedView(ViewIds.action_permission) as MaterialButton
                materialButton.text = resources.getText(R.string.read_permission_app_settings)
                val permissionMessage: TextView = findCachedView(ViewIds.permission_message) as TextView
                permissionMessage.text = resources.getText(R.string.music_read_permission_app_settings_message)
            }
        }

        // Whatever the status, the button requests WRITE_EXTERNAL_STORAGE with request code 25;
        // setOnClickListener replaces the earlier listener, so repeated calls do not stack
        // listeners.
        val storagePermission: MaterialButton? = findCachedView(ViewIds.action_permission) as MaterialButton?
        storagePermission?.setOnClickListener { requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 25) }
    }

    /**
     * Checks the permission on every resume, so the list is rebuilt by each passing check.
     */
    override fun onResume() {
        super.onResume()
        if (!skipPermissionCheck) {
            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        skipPermissionCheck = false
    }

    /**
     * context!! throws if the fragment is detached. Resetting all five pairs before highlighting
     * one leaves exactly one tab colored for the five audio types, and none for any other Type.
     */
    private fun applyFilterColors(selectedFilterType: Type) {
        val selectedColor = ContextCompat.getColor(context!!, R.color.colorFilterSelected)
        val unselectedColor = ContextCompat.getColor(context!!, R.color.colorFilterUnselected)

        // Reset all text color to default
        tracksTextView.setTextColor(unselectedColor)
        albumsTextView.setTextColor(unselectedColor)
        artistsTextView.setTextColor(unselectedColor)
        genreTextView.setTextColor(unselectedColor)
        playlistTextView.setTextColor(unselectedColor)

        // Reset all icon colors to default
        tracksIcon.setColorFilter(unselectedColor)
        albumIcon.setColorFilter(unselectedColor)
        artistsIcon.setColorFilter(unselectedColor)
        genreIcon.setColorFilter(unselectedColor)
        playlistIcon.setColorFilter(unselectedColor)

        when (selectedFilterType) {
            Type.GALLERY_AUDIO_SONG -> {
                tracksTextView.setTextColor(selectedColor)
                tracksIcon.setColorFilter(selectedColor)
            }
            Type.GALLERY_AUDIO_ALBUM -> {
                albumsTextView.setTextColor(selectedColor)
                albumIcon.setColorFilter(selectedColor)
            }
            Type.GALLERY_AUDIO_ARTIST -> {
                artistsTextView.setTextColor(selectedColor)
                artistsIcon.setColorFilter(selectedColor)
            }
            Type.GALLERY_AUDIO_GENRE -> {
                genreTextView.setTextColor(selectedColor)
                genreIcon.setColorFilter(selectedColor)
            }
            Type.GALLERY_AUDIO_PLAYLIST -> {
                playlistTextView.setTextColor(selectedColor)
                playlistIcon.setColorFilter(selectedColor)
            }
        }
    }

    /**
     * Album, genre, artist and playlist get a multi-column grid padded on all sides. Tracks and
     * any other Type get a single column padded only at top and bottom. Each call installs a new
     * layout manager.
     */
    private fun applyRecyclerLayout(selectedFilterType: Type) {
        val verticalPadding = context!!.resources.getDimension(R.dimen.music_recyclerview_padding).toInt()
        val verticalPaddingBottom = context!!.resources.getDimension(R.dimen.music_recyclerview_padding_bottom).toInt()

        if (arrayOf(Type.GALLERY_AUDIO_ALBUM, Type.GALLERY_AUDIO_GENRE, Type.GALLERY_AUDIO_ARTIST, Type.GALLERY_AUDIO_PLAYLIST).contains(selectedFilterType)) {
            // Change the recyclerview layout and span count
            recyclerView.layoutManager = layoutManagerFactory.createLayoutManager(
                    LayoutType.GRID,
                    Orientation.NONE,
                    activity!!.resources.getInteger(R.integer.music_no_of_columns)
            )
            // Increase the top and bottom padding
            recyclerView.setPadding(verticalPadding, verticalPadding, verticalPadding, verticalPaddingBottom)
            // Ads take the full row, every other item a single column
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Ads fill a whole row and everything else takes one cell. Item.type holds an int,
                // so it is compared with the TYPE_AD ordinal. Example: if music_no_of_columns were
                // 3, an ad at position 4 returns 3 and a song at position 5 returns 1. A null
                // list, a position past its size, a not-yet-loaded null item or an
                // IndexOutOfBoundsException all give 1.
                override fun getSpanSize(position: Int): Int {
                    return try {
                        var returnValue = 1
                        if (pagedItems == null) {
                            return returnValue
                        }
                        if (position >= pagedItems!!.size) {
                            return returnValue
                        }
                        val columnCount = activity!!.resources.getInteger(R.integer.music_no_of_columns)
                        val item = pagedItems!![position]
                        if (item?.type != null && item.type == Type.TYPE_AD.ordinal) {
                            returnValue = columnCount
                        }
                        returnValue
                    } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
                        indexOutOfBoundsException.printStackTrace()
                        1
                    }
                }
            }
        } else {
            // Tracks use full-width rows, so the side padding is 0.
            recyclerView.setPadding(0, verticalPadding, 0, verticalPaddingBottom)
            recyclerView.layoutManager = layoutManagerFactory.createLayoutManager(
                    LayoutType.GRID,
                    Orientation.NONE,
                    1
            )
        }
    }

    /**
     * The inline-ads flag comes from the local cache key isInlineAdsEnabled. The results arrive
     * through galleryViewModel.itemList, which TracksObserver observes once the status-1 branch
     * has run.
     */
    private fun loadItems(filterType: Type) {
        val query = queryFactory.createItemQuery(filterType)
        query.inlineAdsEnabled = localCacheManager().getBoolean("isInlineAdsEnabled")
        galleryViewModel.setQuery(query)
    }

    /**
     * Only binds views and wires tabs; no data loads until onPermissionResult reports status 1.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_music, container, false)
        noItemFound = rootView.findViewById(R.id.no_music_item_found_infoView)
        loader = rootView.findViewById(R.id.loader)
        recyclerView = rootView.findViewById(R.id.recycler_view_music)
        noMusicTitle = rootView.findViewById(R.id.no_music_title)
        noMusicSubtitle = rootView.findViewById(R.id.no_music_subtitle)
        // A provisional one-column manager, so the RecyclerView has a layout before
        // applyRecyclerLayout picks the real one.
        recyclerView.layoutManager = GridLayoutManager(activity, 1)
        // The adapter gets this fragment as its ItemAdapterCallbacks, so holder creation and
        // binding come back to createViewHolder and onBind.
        itemPagedListAdapter = ItemPagedAdapter(musicType, this)
        recyclerView.adapter = itemPagedListAdapter

        // The tab containers are looked up inside the filter card; their labels and icons are
        // found from the root.
        musicFilterButtonsContainer = rootView.findViewById(R.id.music_filter_buttons_container)
        val tracksTabContainer = musicFilterButtonsContainer.findViewById<View>(R.id.filter_tracks_container)
        val albumsTabContainer = musicFilterButtonsContainer.findViewById<View>(R.id.filter_albums_container)
        val artistsTabContainer = musicFilterButtonsContainer.findViewById<View>(R.id.filter_artists_container)
        val genreTabContainer = musicFilterButtonsContainer.findViewById<View>(R.id.filter_genre_container)
        val playlistTabContainer = musicFilterButtonsContainer.findViewById<View>(R.id.filter_playlist_container)

        tracksTextView = rootView.findViewById(R.id.text_tracks)
        albumsTextView = rootView.findViewById(R.id.text_albums)
        artistsTextView = rootView.findViewById(R.id.text_artists)
        genreTextView = rootView.findViewById(R.id.text_genre)
        playlistTextView = rootView.findViewById(R.id.text_playlist)

        tracksIcon = rootView.findViewById(R.id.icon_tracks)
        albumIcon = rootView.findViewById(R.id.icon_albums)
        artistsIcon = rootView.findViewById(R.id.icon_artists)
        genreIcon = rootView.findViewById(R.id.icon_genre)
        playlistIcon = rootView.findViewById(R.id.icon_playlist)

        // Each tab gets its own listener carrying its fixed index from 0 to 4.
        tracksTabContainer.setOnClickListener(unnamed.MusicFilterListener(MusicFilterListener.FILTER_TRACKS, this))
        albumsTabContainer.setOnClickListener(unnamed.MusicFilterListener(MusicFilterListener.FILTER_ALBUMS, this))
        artistsTabContainer.setOnClickListener(unnamed.MusicFilterListener(MusicFilterListener.FILTER_ARTISTS, this))
        genreTabContainer.setOnClickListener(unnamed.MusicFilterListener(MusicFilterListener.FILTER_GENRE, this))
        playlistTabContainer.setOnClickListener(unnamed.MusicFilterListener(MusicFilterListener.FILTER_PLAYLIST, this))
        return rootView
    }

    /**
     * Status 1 builds the list; statuses 0, 2, 3 and 4 go to showPermissionMessage, and any other
     * value changes nothing.
     */
    override fun onPermissionResult(requestCode: Int, permissions: Array<String>, verified: Boolean, permissionStatus: Int) {
        when (permissionStatus) {
            1 -> {
                // Records status 1 under permission_status in the local cache.
                localCacheManager().putInt("permission_status", 1)
                // The view models are fetched before loadItems, which needs galleryViewModel.
                galleryViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(GalleryViewModel::class.java)
                itemStateModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ItemStateViewModel::class.java)
                // Taken from musicType, so a later re-run keeps the last tapped tab instead of
                // going back to tracks.
                selectedFilterType = musicType
                applyFilterColors(selectedFilterType)
                applyRecyclerLayout(musicType)
                loadItems(musicType)
                // Set before the observers attach, so SelectionStateObserver receives SELECTED as
                // soon as it starts observing, because LiveData delivers its current value to a
                // new active observer.
                itemStateModel.selectionState.value = SelectionState.SELECTED
                ViewSelectionHolder.setSelectionMode(true)
                // Observers are bound to this fragment's lifecycle and stop delivering once it is
                // destroyed. Each resume runs this again, so the observers of the last run go first.
                itemStateModel.selectionState.removeObservers(this)
                galleryViewModel.itemList.removeObservers(this)
                itemStateModel.selectionState.observe(this, SelectionStateObserver(this))
                galleryViewModel.itemList.observe(this, TracksObserver(this))
                // The reverse of showPermissionMessage: the main view is shown and the permission
                // panel is hidden.
                updateLoadingMessage()
                val musicMainView: ConstraintLayout = findCachedView(ViewIds.music_mainView) as ConstraintLayout
                musicMainView.visibility = View.VISIBLE
                val storagePermissionContainer = findCachedView(ViewIds.storage_permission_container)
                storagePermissionContainer!!.visibility = View.GONE
            }
            0 -> {
                showPermissionMessage(0)
            }
            2 -> {
                showPermissionMessage(2)
            }
            3 -> {
                showPermissionMessage(3)
            }
            4 -> {
                showPermissionMessage(4)
            }
        }
    }

    /**
     * Maps a tab index to its audio Type; an index outside 0 to 4 throws IllegalStateException.
     */
    private class MusicFilterListener(private val filterType: Int,
                                      private val parentFragment: MusicListFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Store index in pendingFilterIndex
            parentFragment.pendingFilterIndex = filterType
            val selectedFilterType: Type = when (filterType) {
                FILTER_TRACKS -> Type.GALLERY_AUDIO_SONG
                FILTER_ALBUMS -> Type.GALLERY_AUDIO_ALBUM
                FILTER_ARTISTS -> Type.GALLERY_AUDIO_ARTIST
                FILTER_GENRE -> Type.GALLERY_AUDIO_GENRE
                FILTER_PLAYLIST -> Type.GALLERY_AUDIO_PLAYLIST
                else -> throw IllegalStateException("Unexpected value: $filterType")
            }
            // Must come before switchFilter, because updateLoadingMessage inside it reads
            // musicType.
            parentFragment.musicType = selectedFilterType
            switchFilter(parentFragment, selectedFilterType)
        }

        /**
         * Indices of the five tabs, in the order they are wired in onCreateView.
         */
        companion object {
            const val FILTER_TRACKS = 0
            const val FILTER_ALBUMS = 1
            const val FILTER_ARTISTS = 2
            const val FILTER_GENRE = 3
            const val FILTER_PLAYLIST = 4
        }
    }

    /**
     * An inner class, so it reads the fragment's itemStateModel directly.
     */
    inner class ItemActionHandler : ItemActionListener,
        CheckSelectionListener {

        /**
         * Non-Item arguments throw ClassCastException. Matching is by id through a linear scan, so
         * a different Item object with the same id counts as selected.
         */
        override fun isItemSelected(item: Any): Boolean {
            val target = item as Item
            val selectedItem: Item? = itemStateModel.selectedItems.find {
                it.id == target.id
            }
            return selectedItem != null
        }

        /**
         * A null item is ignored. The Type name is stored on the item before it is added or
         * removed, so GALLERY_AUDIO_ALBUM becomes the string "GALLERY_AUDIO_ALBUM". CLICK, ADD and
         * LONG_PRESS all add the item, and REMOVE removes it.
         */
        override fun onItemAction(item: Item?, filterType: Type, actionType: ActionType, view: View) {
            if (item != null) {
                item.filterType = filterType.name
                when (actionType) {
                    ActionType.CLICK -> {
                        itemStateModel.addItem(item)
                    }
                    ActionType.ADD -> {
                        itemStateModel.addItem(item)
                    }
                    ActionType.REMOVE -> {
                        itemStateModel.removeItem(item)
                    }
                    ActionType.LONG_PRESS -> {
                        itemStateModel.addItem(item)
                    }
                }
            }
        }
    }

    /**
     * viewType is read as a Type ordinal, so a value outside Type.values() throws
     * ArrayIndexOutOfBoundsException; baseViewHolder keeps only the most recently created holder.
     */
    override fun createViewHolder(viewType: Int): BaseViewHolder {
        val type = Type.values()[viewType]
        baseViewHolder = viewHolderFactory.create(type, context!!, itemActionHandler)
        return baseViewHolder!!
    }

    override fun onBind(holder: BaseViewHolder, item: Item?, position: Int) {
        // Passes the current selection snapshot, which is null while selectedItemsLiveData has no
        // value.
        holder.onBind(item, position, itemStateModel.selectedItemsLiveData.value)
    }

    override fun clearViewCache() {
        // A later findCachedView call then searches the current view hierarchy again.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so the cache is emptied here.
        clearViewCache()
    }

    /**
     * Left empty, so an empty load leaves the placeholder and titles as they were.
     */
    override fun onLoadingEmpty() {
    }
}

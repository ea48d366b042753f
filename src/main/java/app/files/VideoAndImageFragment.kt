/*
 * Shows the device's videos and images in a grid that can switch between single items and buckets,
 * once storage permission is granted. onCreateView builds the views and adapter, onResume asks for
 * permission, and onResult with status 1 creates the view models, sets the grid, starts the query
 * and subscribes observers. Item taps come back through OnClickListener: a bucket opens
 * BucketItemsActivity, any other item is added to or removed from an activity-scoped
 * ItemStateViewModel. Filter switches go through the companion accessors into updateContent, which
 * clears the list and reloads with a new query.
 */
package app.files

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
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
import app.gallery.model.ViewHolderFactory
import com.app.firebase.InterstitialAdManager
import app.core.viewholder.BaseViewHolder
import app.core.viewholder.ItemAdapterCallbacks
import app.core.viewholder.ViewSelectionHolder
import app.di.Injectable
import com.app.core.repository.dao.query.QueryFactory
import app.gallery.viewmodel.GalleryViewModel
import com.app.itemslistui.ItemStateViewModel
import app.layout.LayoutManagerFactory
import app.layout.LayoutType
import app.layout.Orientation
import app.layout.getBoolean
import app.ui.ViewIds
import app.ui.action.CheckSelectionListener
import app.ui.action.ItemActionListener
import app.ui.paging.ItemPagedAdapter
import com.app.core.model.ActionType
import com.app.core.model.Item
import com.app.core.model.SelectionState
import com.app.core.model.Type
import com.app.gallery.BucketItemsActivity
import com.google.android.material.button.MaterialButton
import com.wind.anyhide.R
import com.app.base.ui.PermissionResultFragment
import javax.inject.Inject
import unnamed.VideoFilterListener

class VideoAndImageFragment : PermissionResultFragment(), Injectable, ItemAdapterCallbacks {

    private lateinit var rootView: View
    lateinit var noItemFound: View
    lateinit var loader: ProgressBar
    private lateinit var recyclerView: RecyclerView

    /**
     * Read by the span lookup in updateRecyclerViewSpan; while it is null, every position spans
     * one column.
     */
    var pagedList: PagedList<Item>? = null

    @Inject
    lateinit var viewHolderFactory: ViewHolderFactory

    @Inject
    lateinit var queryFactory: QueryFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var galleryViewModel: GalleryViewModel

    private lateinit var itemStateModel: ItemStateViewModel

    private var baseViewHolder: BaseViewHolder? = null

    /**
     * Created once per view with the filter type of that moment; later filter switches keep this
     * adapter and only submit new lists.
     */
    lateinit var itemPagedListAdapter: ItemPagedAdapter

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    private lateinit var videoFilterButtonsContainer: CardView

    private lateinit var videoTextView: TextView

    private lateinit var bucketTextView: TextView

    private lateinit var videoIcon: ImageView

    private lateinit var bucketIcon: ImageView

    @Inject
    lateinit var layoutManagerFactory: LayoutManagerFactory

    /**
     * Both type fields are JvmField so code outside this class can read and write them; onResult
     * copies selectedFilterType into type before loading.
     */
    @JvmField var selectedFilterType: Type = Type.GALLERY_VIDEOS_IMAGES

    @JvmField var type = selectedFilterType

    /**
     * Set just before BucketItemsActivity starts, so the resume on return skips the permission
     * check and keeps the current list; reset after each resume so later resumes check again.
     */
    private var isFromNextActivity = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_videos_images, container, false)
        noItemFound = rootView.findViewById(R.id.no_data_found_infoView)

        loader = rootView.findViewById(R.id.loader)
        recyclerView = rootView.findViewById(R.id.recycler_view_videos_images)
        itemPagedListAdapter = ItemPagedAdapter(selectedFilterType, this)
        recyclerView.adapter = itemPagedListAdapter
        // The loader shows from creation until something else hides it, since no line here hides
        // it.
        loader.visibility = View.VISIBLE

        videoFilterButtonsContainer = rootView.findViewById(R.id.video_filter_buttons_container)
        val filterVideoContainer =
            (videoFilterButtonsContainer.findViewById<View>(R.id.filter_video_container))
        val filterBucketContainer =
            (videoFilterButtonsContainer.findViewById<View>(R.id.filter_bucket_container))
        videoTextView = rootView.findViewById(R.id.text_video)
        bucketTextView = rootView.findViewById(R.id.text_bucket)
        videoIcon = rootView.findViewById(R.id.icon_video)
        bucketIcon = rootView.findViewById(R.id.icon_bucket)

        // The two listeners differ only in the first argument, which marks which filter container
        // was tapped.
        filterVideoContainer.setOnClickListener(VideoFilterListener(0, this))
        filterBucketContainer.setOnClickListener(VideoFilterListener(1, this))
        return rootView
    }

    override fun onResume() {
        super.onResume()
        if (!isFromNextActivity) {
            // The result comes back through onResult, which only loads data when permissionStatus
            // is 1.
            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        isFromNextActivity = false
    }

    override fun onBackPress() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class OnClickListener : ItemActionListener, CheckSelectionListener {
        override fun onItemAction(
            item: Item?,
            type: Type,
            actionType: ActionType,
            view: View
        ) {

            // A null item does nothing; each return inside let leaves onItemAction itself.
            item?.let {

                // The type parameter shadows the fragment's type field, so these checks use the
                // tapped item's type.
                if (type == Type.TYPE_DATE) {
                    return
                }

                // Bucket taps never change selection; they pass the item and its type under the
                // keys "bucket" and "bucketType".
                if (type === Type.GALLERY_VIDEOS_IMAGES_BUCKET) {
                    val bundle = Bundle()
                    bundle.putParcelable("bucket", item)
                    bundle.putParcelable("bucketType", type)
                    val intent = Intent(activity, BucketItemsActivity::class.java)
                    intent.putExtras(bundle)
                    isFromNextActivity = true
                    startActivity(intent, null)
                    return
                }

                // CLICK, ADD and LONG_PRESS all add the item, REMOVE takes it out, and any other
                // action is ignored.
                when (actionType) {
                    ActionType.CLICK -> {
                        itemStateModel.addItem(it)
                    }
                    ActionType.ADD -> {
                        itemStateModel.addItem(it)
                    }
                    ActionType.REMOVE -> {
                        itemStateModel.removeItem(it)
                    }
                    ActionType.LONG_PRESS -> {
                        itemStateModel.addItem(it)
                    }
                    else -> {}
                }
                return
            }
        }

        /**
         * The cast throws for anything that is not an Item. Matching is by id with a linear scan,
         * so a different Item object with the same id still counts as selected.
         */
        override fun isItemSelected(any: Any): Boolean {
            val selection = any as Item

            // Needs itemStateModel, which is only assigned in onResult status 1.
            return itemStateModel.selectedItems.firstOrNull {
                it.id == selection.id
            } != null
        }
    }

    private val actionListener = OnClickListener()

    /**
     * Status 1 is the only one that loads content; 0, 2, 3 and 4 hide the main view and show the
     * permission panel with that code.
     */
    override fun onResult(
        requestCode: Int,
        permissions: Array<String>,
        hasPermission: Boolean,
        permissionStatus: Int
    ) {
        when(permissionStatus) {

            0 -> {
                showReadStorageAlert(0)
            }
            1 -> {
                // Stores the granted status in the local cache under "permission_status".
                localCacheManager().putInt("permission_status", 1)

                viewModelFactory.let {
                    // Scoped to this fragment, so its query and list live as long as the fragment
                    // does.
                    galleryViewModel = ViewModelProviders.of(
                        this, viewModelFactory)[GalleryViewModel::class.java]
                }

                loader.visibility = View.VISIBLE

                // The grid must be set before loadData so the span lookup matches the type the
                // first page arrives for.
                updateRecyclerViewSpan(selectedFilterType)
                type = selectedFilterType
                loadData(type)
                updateFilterColors(selectedFilterType)
                // Each resume runs this again, so the observers of the last run go first.
                galleryViewModel.itemList.removeObservers(this)
                galleryViewModel.itemList.observe(this, GalleryObserver(this))

                // Scoped to the activity, unlike galleryViewModel, so the selection is shared with
                // anything else using the same activity's store; the !! throws if the fragment is
                // detached.
                itemStateModel = ViewModelProviders.of(activity!!, viewModelFactory)[ItemStateViewModel::class.java]
                ViewSelectionHolder.isInSelectionMode = true
                // Set before the observer is added; LiveData hands its current value to a new
                // active observer, so ItemStateObserver also gets SELECTED.
                itemStateModel.selectionState.value = SelectionState.SELECTED
                itemStateModel.selectionState.removeObservers(this)
                itemStateModel.selectionState.observe(this, ItemStateObserver(this))

                val handler = Handler()

                // The same delay of 300 ms is also passed into the runnable together with the
                // handler.
                handler.postDelayed(DelayedRunnable(this, handler, 300), 300)

                val mainView = requireView().findViewById<ConstraintLayout>(ViewIds.mainView)
                mainView.visibility = View.VISIBLE

                val storagePermissionContainer = requireView().findViewById<View>(ViewIds.storage_permission_container)
                storagePermissionContainer.visibility = View.GONE
            }
            2 -> {
                showReadStorageAlert(2)
            }
            3 -> {
                showReadStorageAlert(3)
            }
            4 -> {
                showReadStorageAlert(4)
            }
        }
    }
    
    /**
     * viewType is used as an ordinal into Type.values(), so it must lie in 0 until the count of
     * Type values. baseViewHolder keeps only the latest holder created.
     */
    override fun createViewHolder(viewType: Int): BaseViewHolder {

        val type = Type.values()[viewType]

        baseViewHolder = viewHolderFactory.create(type, context!!, actionListener)

        return baseViewHolder!!
    }

    override fun onBind(holder: BaseViewHolder, item: Item?, position: Int) {
        // Needs itemStateModel, so binding before onResult status 1 throws an uninitialized
        // property error.
        holder.onBind(item, position, itemStateModel.getSelectedItemsData().value)
    }

    private fun showReadStorageAlert(permissionCode: Int) {
        val mainView = requireView().findViewById<ConstraintLayout>(ViewIds.mainView)
        mainView.visibility = View.GONE

        val storagePermissionContainer = requireView().findViewById<View>(ViewIds.storage_permission_container)
        storagePermissionContainer.visibility = View.VISIBLE


        // Codes 0 and 2 match no branch and leave the message and button text as they are; code 1
        // never comes from onResult, so only 3 gets the video message here.
        when(permissionCode) {
            1, 3 -> {
                val tvShowVideosPermissionMessage = requireView().findViewById<TextView>(
                    ViewIds.permission_message)
                tvShowVideosPermissionMessage?.text = resources.getText(R.string.video_read_permission_message)
            }
            // Code 4 changes both the button text and the message to point at the app settings.
            4 -> {
                val actionPermission = requireView().findViewById<MaterialButton>(ViewIds.action_permission)
                actionPermission?.text = resources.getText(R.string.read_permission_app_settings)

                val tvShowVideosPermissionMessage = requireView().findViewById<TextView>(
                    ViewIds.permission_message)
                tvShowVideosPermissionMessage?.text =
                    resources.getText(R.string.gallery_images_read_permission_app_settings_message)
            }
        }

        requireView().findViewById<MaterialButton>(ViewIds.action_permission).setOnClickListener {
            // Each code requests the same permission with request code 25.
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 25)
        }
    }

    private fun updateFilterColors(type: Type) {
        val selectedColor = ContextCompat.getColor(context!!, R.color.colorFilterSelected)
        val unselectedColor = ContextCompat.getColor(context!!, R.color.colorFilterUnselected)

        // Every view is reset to the unselected color first, so only the branch below keeps a
        // highlight; types other than these two leave both filters unselected.
        videoTextView.setTextColor(unselectedColor)
        bucketTextView.setTextColor(unselectedColor)
        videoIcon.setColorFilter(unselectedColor)
        bucketIcon.setColorFilter(unselectedColor)

        when (type) {
            Type.GALLERY_VIDEOS_IMAGES -> {
                videoTextView.setTextColor(selectedColor)
                videoIcon.setColorFilter(selectedColor)
            }
            Type.GALLERY_VIDEOS_IMAGES_BUCKET -> {
                bucketTextView.setTextColor(selectedColor)
                bucketIcon.setColorFilter(selectedColor)
            }
            else -> {}
        }
    }

    /**
     * Buckets use the music_no_of_columns count and every other type uses no_of_columns.
     */
    private fun updateRecyclerViewSpan(type: Type) {
        if (type == Type.GALLERY_VIDEOS_IMAGES_BUCKET) {
            recyclerView.layoutManager = layoutManagerFactory.createLayoutManager(
                LayoutType.GRID,
                Orientation.NONE,
                activity!!.resources.getInteger(R.integer.music_no_of_columns)
            )
        } else {
            recyclerView.layoutManager = layoutManagerFactory.createLayoutManager(
                LayoutType.GRID,
                Orientation.NONE,
                activity!!.resources.getInteger(R.integer.no_of_columns)
            )
        }

        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // If no_of_columns were 3, an item of type 20 returns 3 and fills its row, while other
            // items return 1, so three fit side by side.
            override fun getSpanSize(position: Int): Int {
                return try {

                    // Reads the field at lookup time, so a newly assigned list takes effect
                    // without rebuilding the lookup.
                    val pagedList = pagedList
                    // Positions at or past the list size, or a null list, fall back to one column.
                    if (pagedList != null && position < pagedList.size) {
                        val maxSpanCount = when (type) {
                            Type.GALLERY_VIDEOS_IMAGES_BUCKET -> {
                                activity!!.resources.getInteger(R.integer.music_no_of_columns)
                            }
                            else -> {
                                activity!!.resources.getInteger(R.integer.no_of_columns)
                            }
                        }

                        val item = pagedList[position]

                        // Items of type 20 take the whole row
                        val spanCount = when (item?.type) {
                            20 -> {
                                maxSpanCount
                            }
                            else -> {
                                1
                            }
                        }

                        spanCount

                    } else 1
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    1
                }
            }
        }
    }

    /**
     * Requires galleryViewModel, which only exists after onResult status 1. The inline ads flag is
     * read from the local cache at each load, so a change there applies on the next query.
     */
    private fun loadData(type: Type) {
        val query = queryFactory.createQuery(type)
        query.inlineAdsEnabled = localCacheManager().getBoolean("isInlineAdsEnabled")
        galleryViewModel.setQuery(query)
    }

    /**
     * The grid and colors follow the type argument, but the loading title below follows
     * selectedFilterType, so that field is set before this runs for the title to match.
     */
    private fun updateContent(type: Type) {
        updateFilterColors(type)
        updateRecyclerViewSpan(type)

        // The empty view doubles as a loading message with a cleared subtitle until the new data
        // arrives.
        noItemFound.visibility = View.VISIBLE
        val tvItemFound = requireView().findViewById<TextView>(ViewIds.no_videos_subtitle)
        tvItemFound.text = ""

        when(selectedFilterType) {
            Type.GALLERY_VIDEOS_IMAGES -> {
                val tvShowVideoTitle = requireView().findViewById<TextView>(ViewIds.no_videos_title)
                tvShowVideoTitle.text = resources.getText(R.string.loading_videos)

            }
            Type.GALLERY_VIDEOS_IMAGES_BUCKET -> {
                val tvShowVideoTitle = requireView().findViewById<TextView>(ViewIds.no_videos_title)
                tvShowVideoTitle.text = resources.getText(R.string.loading_bucket)
            }
            else -> {}
        }

        // Clearing the adapter first keeps rows of the old type from being drawn with the new span
        // lookup before the new query delivers.
        itemPagedListAdapter.submitList(null)

        loadData(type)
    }

    companion object {
        // The filter listener (unnamed/VideoFilterListener) reaches the list and the reload here.
        @JvmStatic
        fun getRecyclerView(fragment: VideoAndImageFragment) = fragment.recyclerView

        @JvmStatic
        fun getItemPagedListAdapter(fragment: VideoAndImageFragment) = fragment.itemPagedListAdapter

        @JvmStatic
        fun updateContent(fragment: VideoAndImageFragment, type: Type) = fragment.updateContent(type)
    }
}

/*
 * Shows a full-screen pager of items with a strip of thumbnails under it and a row of label chips,
 * and lets the user link labels to the item on screen or unlink them. Launch arguments are read
 * from the host activity's intent in onCreateView. Content loads only after the storage permission
 * check in onResume reports a grant to onResult. Page swipes, thumbnail taps and the first load
 * all go through onItemClick, which keeps the pager, thumbnail strip, toolbar title and label
 * links in step. Label changes chosen in the bottom sheet come back through onApply and are
 * written off the main thread.
 */
package com.app.detail

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.base.ui.PermissionFragment
import app.gallery.model.ViewHolderFactory
import com.app.core.model.Item
import com.app.core.model.Type
import com.app.core.repository.dao.query.Query
import com.app.core.repository.dao.query.QueryFactory
import app.layout.LayoutManagerFactory
import app.layout.LayoutType
import app.layout.Orientation
import com.app.detail.adapter.DetailBottomImagesAdapter
import com.app.detail.adapter.DetailChildPagerAdapter
import app.type.LabelListAdapter
import app.di.Injectable
import app.gallery.viewmodel.GalleryViewModel
import app.label.dialog.LabelBottomSheetDialog
import com.app.label.model.Label
import app.label.data.model.LabelItem
import com.app.label.model.LabelWrapper
import com.app.label.viewmodel.LabelItemViewModel
import com.app.label.viewmodel.LabelViewModel
import com.wind.anyhide.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_detail_page.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The injected factories must be set before onCreateView runs, because the layout managers there
 * come from layoutManagerFactory.
 */
class DetailPageFragment :
    PermissionFragment(),
    Injectable,
    LabelBottomSheetDialog.LabelBottomSheetListener,
    DetailBottomImagesAdapter.BottomItemClickListener {
    @Inject
    lateinit var viewHolderFactory: ViewHolderFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var layoutManagerFactory: LayoutManagerFactory

    @Inject
    lateinit var queryFactory: QueryFactory
    private lateinit var toolbar: Toolbar
    private lateinit var layoutDetailPage: View
    private lateinit var bottomImagesRecyclerView: RecyclerView
    /**
     * Created in onCreateView but attached to the strip only in onResult after items load, so the
     * strip stays empty until the permission is granted.
     */
    private var bottomImagesItemsListAdapter: DetailBottomImagesAdapter? = null
    /**
     * Decides in onResult whether items come from a gallery query or from the list passed in the
     * intent.
     */
    private lateinit var type: Type
    /**
     * Used only by the gallery types, and those paths unwrap it with !!.
     */
    private var query: Query? = null
    /**
     * Index of the shown item, shared by the pager, the strip and the passed list; starts from the
     * intent and is updated by every onItemClick.
     */
    private var position = 0
    private lateinit var selectedItem: Item
    private lateinit var labelViewModel: LabelViewModel
    private lateinit var labelItemViewModel: LabelItemViewModel
    /**
     * The list passed under itemList; its first entry is the initial selected item, and for label,
     * secured and share types it is the whole pager content.
     */
    private lateinit var bottomImagesItemsListFromShareOrLabel: List<Item>
    private var searchItems: List<Item>? = null
    /**
     * Label-item links that the add menu reads to decide which labels start checked; starts as an
     * empty list rather than null.
     */
    var currentSelectedItemLabelItemsList: List<LabelItem>? = emptyList()

    /*
    Coroutine variables
     */
    private val viewModelJob = Job()
    /**
     * Main-thread scope tied to viewModelJob; onApply overrides the dispatcher for its own launch.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /*
        private variables for labels
     */
    private lateinit var selectedItemLabelsRecyclerView: RecyclerView
    lateinit var selectedItemLabelsListAdapter: LabelListAdapter
    var selectedItemLabelsList: List<Label>? = emptyList()
    /**
     * Lazy so that the activity exists when the adapter is first built in onViewCreated; it uses
     * the activity's fragment manager, not the child one.
     */
    private val pagerAdapter by lazy {
        DetailChildPagerAdapter(
            activity!!.supportFragmentManager
        )
    }
    private lateinit var galleryViewModel: GalleryViewModel

    /**
     * Toggles the visibility of the detail page layout
     */
    fun onPagerItemClick() {
        // Only VISIBLE and INVISIBLE are swapped; a GONE layout stays GONE.
        when (layoutDetailPage.visibility) {
            View.VISIBLE -> {
                layoutDetailPage.visibility = View.INVISIBLE
            }
            View.INVISIBLE -> {
                layoutDetailPage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the detail overlay and shows the permission panel. Codes 1 and 3 set the rationale
     * text, and code 4 switches both the button and the message to the app-settings wording. Any
     * other code keeps the layout's default texts.
     */
    private fun showReadStorageAlert(permissionCode: Int) {
        layoutDetailPage.visibility = View.INVISIBLE
        read_storage_layout.visibility = View.VISIBLE
        when (permissionCode) {
            1, 3 -> {
                permission_message.text = resources.getText(R.string.detail_page_read_permission_message)
            }
            4 -> {
                action_permission.text = resources.getText(R.string.read_permission_app_settings)
                permission_message.text = resources.getText(R.string.detail_page_read_permission_app_settings_message)
            }
        }
        // The button requests the permission again with request code 25, and the answer comes back
        // through onResult.
        action_permission.setOnClickListener {
            requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                25
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen ends in onResult and, when the
        // permission is granted, a full reload.
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_add -> {
                // The !! relies on selectedItemLabelsList never being set to null; the merge marks
                // labels already linked to the shown item as checked.
                val selectableLabels = convertToLabelWrapperList(selectedItemLabelsList!!, currentSelectedItemLabelItemsList)
                val dialog = LabelBottomSheetDialog(
                    context!!,
                    R.style.BottomSheetDialogTheme,
                    this,
                    false,
                    analyticsHolder()
                )
                dialog.updateList(selectableLabels)
                // Through Dialog.setCancelable(false), a back press or an outside touch does not
                // dismiss the sheet.
                dialog.setCancelable(false)
                dialog.show()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_detail_page, container, false)

        // getting passed arguments
        val bundle = activity!!.intent.extras
        // Arguments come from the host activity's intent and use the same keys the companion
        // builders write. type and itemList are unwrapped with !!, so a launch without them throws
        // here.
        type = bundle!!.getParcelable("type")!!
        query = activity!!.intent.extras?.getParcelable("query")
        position = activity!!.intent.extras!!.getInt("position")
        bottomImagesItemsListFromShareOrLabel = activity!!.intent.extras!!.getParcelableArrayList("itemList")!!
        // itemList must hold at least one item or this indexing throws; the starting item is
        // chosen again in onResult.
        selectedItem = bottomImagesItemsListFromShareOrLabel[0]
        searchItems = activity!!.intent.extras?.getParcelableArrayList<Item>("searchList")
        toolbar = view.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        layoutDetailPage = view.findViewById(R.id.detail_page_layout)
        selectedItemLabelsRecyclerView = view.findViewById(R.id.recycler_view_chip)
        selectedItemLabelsListAdapter = LabelListAdapter(context!!)
        selectedItemLabelsRecyclerView.layoutManager = layoutManagerFactory.createLayoutManager(LayoutType.LINEAR, Orientation.HORIZONTAL)
        selectedItemLabelsRecyclerView.adapter = selectedItemLabelsListAdapter
        bottomImagesRecyclerView = view.findViewById(R.id.recycler_view_images)
        bottomImagesRecyclerView.layoutManager = layoutManagerFactory.createLayoutManager(LayoutType.LINEAR, Orientation.HORIZONTAL)
        // This fragment is passed as the click listener, so thumbnail taps arrive at onItemClick.
        bottomImagesItemsListAdapter = DetailBottomImagesAdapter(context!!.applicationContext, this)
        return view
    }

    /**
     * Brings everything in line with the chosen index: pager page, highlighted thumbnail, toolbar
     * title and a reload of that item's label links. ViewPager fires onPageSelected only when the
     * page actually changes. So when a swipe calls this method and it sets currentItem to the page
     * already shown, the round trip ends after one pass.
     */
    override fun onItemClick(
        item: Item,
        adapterPosition: Int
    ) {
        selectedItem = item
        position = adapterPosition
        // have to change the adapter's selected position
        viewPagerDetail.currentItem = adapterPosition
        bottomImagesItemsListAdapter!!.selectedPosition = position
        // A full rebind lets both the previously highlighted thumbnail and the new one redraw.
        bottomImagesItemsListAdapter!!.notifyDataSetChanged()
        (activity as DetailPageActivity).supportActionBar?.title = selectedItem.name
        labelItemViewModel.loadLabelItems(selectedItem.id)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Scoped to the activity, so these view models are shared with other fragments of the same
        // activity and outlive this fragment's view.
        galleryViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(GalleryViewModel::class.java)
        labelViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(LabelViewModel::class.java)
        labelItemViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(LabelItemViewModel::class.java)
        viewPagerDetail.adapter = pagerAdapter
        viewPagerDetail.setOnItemClickListener(object : DetailViewPager.OnItemClickListener {
            // A tap on the current page shows or hides the overlay.
            override fun onCurrentItemClicked(position: Int) {
                onPagerItemClick()
            }
        })
        viewPagerDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // pagerAdapter.items must already hold the loaded list at this index; routing
                // through onItemClick makes the thumbnail, title and labels follow the swipe.
                this@DetailPageFragment.onItemClick(pagerAdapter.items[position], position)
                // Keeps the selected thumbnail in view.
                bottomImagesRecyclerView.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        val bundle = Bundle()
        pageTracker().logPage(DetailPageFragment::class.java.simpleName, bundle)
    }

    override fun onResult(
        requestCode: Int,
        permissions: Array<String>,
        hasPermission: Boolean,
        permissionDeniedMode: Int
    ) {
        // Mode 1 is the granted branch; modes 0, 2, 3 and 4 each show the permission panel and
        // pass the same number on as its code.
        when (permissionDeniedMode) {
            0 -> {
                showReadStorageAlert(0)
            }
            1 -> {
                // permission allowed
                read_storage_layout.visibility = View.GONE
                layoutDetailPage.visibility = View.VISIBLE
                // Gallery types get their list straight back from loadAllItems using the query
                // from the intent, so query must be non-null for them.
                if (type == Type.GALLERY_VIDEOS_IMAGES_BUCKET ||
                    type == Type.GALLERY_VIDEO ||
                    type == Type.GALLERY_VIDEOS_IMAGES ||
                    type == Type.GALLERY_IMAGE ||
                    type == Type.GALLERY_AUDIO_SONG ||
                    type == Type.GALLERY_AUDIO_ALBUM_SONGS ||
                    type == Type.GALLERY_AUDIO_ARTIST_SONGS ||
                    type == Type.GALLERY_AUDIO_PLAYLIST_SONGS ||
                    type == Type.GALLERY_AUDIO_GENRE_SONGS
                ) {
                    val items = galleryViewModel.loadAllItems(query!!)
                    pagerAdapter.setItems(items)
                    bottomImagesItemsListAdapter?.setItems(items)
                    bottomImagesRecyclerView.adapter = bottomImagesItemsListAdapter
                } else if (type == Type.LABEL || type == Type.SECURED_ITEM || type == Type.SHARE) {
                    // Initially displaying the images of corresponding Label
                    selectedItem = bottomImagesItemsListFromShareOrLabel[position]
                    // Pager and strip get the same list, so a page index and a thumbnail index
                    // always refer to the same item.
                    pagerAdapter.setItems(bottomImagesItemsListFromShareOrLabel)
                    bottomImagesItemsListAdapter?.setItems(bottomImagesItemsListFromShareOrLabel)
                    bottomImagesRecyclerView.adapter = bottomImagesItemsListAdapter
                }
                bottomImagesRecyclerView.scrollToPosition(position)
                // For gallery types this is where selectedItem is first taken from the starting
                // position. For example, position 3 of a 10-item query result opens page 3,
                // highlights thumbnail 3 and shows item 3's name as the title.
                onItemClick(pagerAdapter.getItemAt(position), position)
                // Every grant runs this block again, including on each resume, so the observers of
                // the last run go first.
                labelItemViewModel.buildLabelItems.removeObservers(this)
                labelViewModel.labels.removeObservers(this)
                labelItemViewModel.buildLabelItems.observe(this, LabelItemsObserver(this))
                labelViewModel.labels.observe(this, LabelsObserver(this))
                // Observers are registered before loading, so the first emission is seen.
                labelViewModel.loadLabels()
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

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        tabTracker().logEvent("detail_menu_shown")
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.detail_page_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Walks the wrappers from the bottom sheet. An existing label that is checked and dirty gets
     * linked to the item, and one that is unchecked and dirty loses its link. A newly created
     * label that is checked is inserted first and then linked. Clean wrappers and unchecked new
     * labels are skipped, and an empty list returns at once.
     */
    override fun onApply(
        updatedList: List<LabelWrapper>,
        isFromLabels: Boolean
    ) {
        if (updatedList.isEmpty()) {
            return
        }
        // Runs on the IO dispatcher. The item selected when Apply was tapped is kept, so a page
        // swiped to while the loop runs does not get its links.
        val selectedItem = this.selectedItem
        uiScope.launch(Dispatchers.IO) {
            for (wrapper in updatedList) {
                if (wrapper.isFromLabels) {
                    if (wrapper.isChecked) {
                        // if selected and previously not un-selected
                        if (wrapper.isDirty) {
                            labelItemViewModel.insertLabelItemAsync(
                                LabelItem(
                                    wrapper.label!!.id!!,
                                    selectedItem
                                )
                            )
                        }
                    } else {
                        // it was edited and now un-selected
                        if (wrapper.isDirty) {
                            // Deletion builds the link from the item's id, while insertion passes
                            // the whole item.
                            labelItemViewModel.deleteLabelItemsAsync(
                                LabelItem(
                                    wrapper.label!!.id!!,
                                    selectedItem.id
                                )
                            )
                        }
                    }
                } else {
                    // selected label is from created-labels
                    if (wrapper.isChecked) {
                        // await suspends until the label insert finishes, so the link is only
                        // written once its label id exists; a null id throws at the !! below.
                        val labelId = labelViewModel.insertLabelAsync(wrapper.label!!).await()
                        labelItemViewModel.insertLabelItemAsync(
                            LabelItem(
                                labelId!!,
                                selectedItem
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Merge label items with labels
     */
    private fun convertToLabelWrapperList(
        labelList: List<Label>,
        labelItemsList: List<LabelItem>?
    ): List<LabelWrapper> {
        // A label is wrapped as checked only when some link has its id and the shown item's id.
        // For example, labels 1 and 2 with links (1, shown item) and (2, another item) give
        // checked 1 and unchecked 2. The cost grows with labels times links.
        val wrappedLabels = mutableListOf<LabelWrapper>()
        for (label in labelList) {
            // loop through each label & check if in label-items list
            // if it's in label items list, then isChecked = true
            var currentLabelItem: LabelItem? = null
            labelItemsList?.let {
                for (labelItem in labelItemsList) {
                    // Links with a null labelId are skipped, and break stops at the first link
                    // that matches the shown item.
                    if (labelItem.labelId != null && labelItem.labelId!! == label.id) {
                        // label item link found
                        if (selectedItem.id == labelItem.itemId) {
                            currentLabelItem = labelItem
                            break
                        }
                    }
                }
            }

            if (currentLabelItem == null) {
                // label not found in label item
                wrappedLabels.add(LabelWrapper(false, false, label))
            } else {
                // label found in label item
                wrappedLabels.add(LabelWrapper(true, true, label))
            }
        }
        return wrappedLabels
    }

    override fun onBackPress() {
    }

    /**
     * No label change is written before onApply, so there is nothing to undo here.
     */
    override fun onCancel() {
    }

    companion object {
        /**
         * Wraps one item into a list so single and multi-item launches share one format. For
         * label, secured and share types, position indexes this list and so should be 0 here.
         */
        fun createArgsForItem(
            item: Item,
            type: Type,
            query: Query?,
            position: Int
        ): Bundle {
            val selectedItems = arrayListOf(item)
            return createArgsForItems(selectedItems, type, query, position)
        }

        fun createArgsForUri(
            uri: Uri,
            type: Type,
            query: Query?,
            position: Int
        ): Bundle {
            val selectedItems = arrayListOf(uri)
            return createArgsForUris(selectedItems, type, query, position)
        }

        fun createArgsForUris(
            uris: ArrayList<Uri>,
            type: Type,
            query: Query?,
            position: Int
        ): Bundle {
            val args = Bundle()
            // Each Uri becomes an Item with id 0, its last path segment or an empty string as the
            // second argument, and the full Uri string as path. For example, a Uri ending in
            // /photo.jpg gives photo.jpg.
            args.putParcelableArrayList("itemList", ArrayList(uris.map { Item(0, it.lastPathSegment ?: "", path = it.toString()) }))
            args.putInt("position", position)
            args.putParcelable("query", query)
            args.putParcelable("type", type)
            return args
        }

        fun createArgsForItems(
            items: ArrayList<Item>,
            type: Type,
            query: Query?,
            position: Int
        ): Bundle {
            val args = Bundle()
            // These keys must match the ones onCreateView reads from the activity intent.
            args.putParcelableArrayList("itemList", items)
            args.putInt("position", position)
            args.putParcelable("query", query)
            args.putParcelable("type", type)
            return args
        }
    }
}

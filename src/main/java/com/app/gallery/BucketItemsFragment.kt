/*
 * Shows the media inside one bucket, the Item passed in the host activity's intent extras as
 * "bucket", as a paged grid, with multi-select and label assignment. onCreateView reads the extras
 * and builds a query from the bucket id. It hands that query to GalleryViewModel and wires
 * observers on the gallery, label and item-state view models. The adapter calls back into
 * createViewHolder and onBind, and view holders report taps to OnClickListener. That listener
 * either changes the selection in ItemStateViewModel or opens DetailPageActivity. The
 * isFromNextActivity flag links that launch to onResume, and uiScope's coroutines live until
 * onDestroy cancels viewModelJob.
 */
package com.app.gallery

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.ui.PermissionFragment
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
import app.layout.UIUtil
import app.layout.getBoolean
import app.core.viewholder.BaseViewHolder
import app.core.viewholder.ItemAdapterCallbacks
import app.files.VideoAndImageFragment
import app.core.viewholder.ViewSelectionHolder
import app.ui.action.CheckSelectionListener
import app.ui.action.ItemActionListener
import com.app.detail.DetailPageActivity
import com.app.detail.DetailPageFragment
import app.di.Injectable
import com.app.firebase.InterstitialAdManager
import app.gallery.viewmodel.GalleryViewModel
import com.app.itemslistui.ItemStateViewModel
import app.label.dialog.LabelBottomSheetDialog
import com.app.label.model.LabelWrapper
import app.label.usecase.AddLabelUseCase
import com.app.label.viewmodel.LabelViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.wind.anyhide.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's view-holder callbacks and as the listener for the label bottom sheet,
 * whose onApply and onCancel results land here.
 */
class BucketItemsFragment : PermissionFragment(), Injectable, ItemAdapterCallbacks,
    LabelBottomSheetDialog.LabelBottomSheetListener {

    /**
     * Both the cancel menu entry and the closing of the mode set the selection state to
     * UNSELECTED, so any way out of the action mode leaves no selection mode behind.
     */
    val actionModeCallbacks: ActionMode.Callback = object : ActionMode.Callback {

        // Only menu_cancel is consumed with true; any other id returns false so the click is not
        // treated as handled.
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return when (item?.itemId) {
                R.id.menu_cancel -> {
                    itemStateModel.selectionState.value = SelectionState.UNSELECTED
                    return true
                }
                else -> false
            }
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.items_selection_menu, menu)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            itemStateModel.selectionState.value = SelectionState.UNSELECTED
        }

        // Returning false tells the framework the menu was not changed on this pass.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }
    }

    @Inject
    lateinit var viewHolderFactory: ViewHolderFactory

    @Inject
    lateinit var queryFactory: QueryFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var layoutManagerFactory: LayoutManagerFactory

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    @Inject
    lateinit var addLabelUseCase: AddLabelUseCase

    private lateinit var galleryViewModel: GalleryViewModel
    lateinit var itemStateModel: ItemStateViewModel
    private lateinit var labelViewModel: LabelViewModel
    private var baseViewHolder: BaseViewHolder? = null
    /**
     * Passed to the adapter at creation; onCreateView may reassign it before that point.
     */
    private var type = Type.GALLERY_VIDEOS_IMAGES
    lateinit var bucketType: Type
    private lateinit var selectedBucket: Item
    private var selectedItems: List<Item> = ArrayList()
    /**
     * Holds the label flags that onApply and onCancel clear in place.
     */
    var selectedWrapperList: List<LabelWrapper> = ArrayList()

    override fun onCancel() {
        resetLabelWrapperList(selectedWrapperList)
    }

    /**
     * Needs an attached context, because context!! throws otherwise. The dialog cannot be
     * cancelled by the user, so it closes only through the listener callbacks.
     */
    fun showLabelBottomSheet(list: List<LabelWrapper>) {
        val bottomSheetDialog = LabelBottomSheetDialog(
            context!!,
            R.style.BottomSheetDialogTheme, this,
            false, analyticsHolder
        )
        bottomSheetDialog.updateList(list)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }

    /**
     * Parent job of uiScope, so cancelling it in onDestroy also cancels a label update still
     * running.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * An empty list returns before anything runs, so the selection flags are left untouched in
     * that case.
     */
    override fun onApply(updatedList: List<LabelWrapper>, isFromLabels: Boolean) {
        if (updatedList.isEmpty())
            return
        // The update runs on the IO dispatcher. The selection flags below are cleared right after
        // the update has read them.
        uiScope.launch(Dispatchers.IO) {
            addSelectedItemsToLabels(this@BucketItemsFragment)
            resetLabelWrapperList(selectedWrapperList)
        }
    }

    /**
     * Mutates the wrappers themselves, so every holder of the same list sees the cleared flags.
     */
    private fun resetLabelWrapperList(wrapperList: List<LabelWrapper>) {
        for (label in wrapperList) {
            label.isSelected = false
        }
    }

    /**
     * A resume right after the detail page clears the flag set in the click handler and skips the
     * permission request once; every other resume asks for write-storage permission again.
     */
    override fun onResume() {
        super.onResume()
        when (isFromNextActivity) {
            true -> isFromNextActivity = false
            else -> requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * The permission result is not acted on here.
     */
    override fun onResult(requestCode: Int, permissions: Array<String>, hasPermission: Boolean,
                          permissionDeniedMode: Int) {}

    lateinit var recyclerView: RecyclerView
    lateinit var noItemFound: View
    lateinit var loader: ProgressBar
    lateinit var actionBottomSheet: ConstraintLayout
    private var isFromNextActivity = false
    var actionMode: ActionMode? = null
    lateinit var toolbar: Toolbar
    lateinit var bucketItemType: Type

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_item_bucket, container, false)

        toolbar = root.findViewById(R.id.bucket_item_toolbar)
        // Both extras are required, and a missing one throws through !!. The casts below also
        // require the host to be a BucketItemsActivity.
        selectedBucket = activity!!.intent.extras?.getParcelable("bucket")!!
        bucketType = activity!!.intent.extras?.getParcelable("bucketType")!!
        (activity as BucketItemsActivity).setSupportActionBar(toolbar)
        (activity as BucketItemsActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as BucketItemsActivity).supportActionBar?.title = selectedBucket.name
        recyclerView = root.findViewById(R.id.recycler_view_bucket_item)
        // The cast on the next statement needs the factory to return a GridLayoutManager for
        // LayoutType.GRID.
        recyclerView.layoutManager = layoutManagerFactory.createLayoutManager(
            LayoutType.GRID, Orientation.NONE, activity!!.resources.getInteger(
                R.integer.no_of_columns))

        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With 3 columns, an item whose type is 20 gets span 3 and fills the row. A normal
            // item, a null placeholder, a position past the list size, or no list yet each get
            // span 1.
            override fun getSpanSize(position: Int): Int {
                try {
                    val list = pagedList ?: return 1
                    if (position < list.size) {
                        val spanCount = activity!!.resources.getInteger(R.integer.no_of_columns)
                        // Items of type 20 take the whole row
                        return when (list[position]?.type) {
                            20 -> spanCount
                            else -> 1
                        }
                    } else {
                        return 1
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    return 1
                }
            }
        }

        // Passing this makes the adapter call createViewHolder and onBind below.
        itemPagedListAdapter = ItemPagedAdapter(type, this)
        recyclerView.adapter = itemPagedListAdapter

        noItemFound = root.findViewById(R.id.no_bucket_found_infoView)
        loader = root.findViewById(R.id.loader_bucket)

        loader.visibility = View.VISIBLE
        localCacheManager().putInt("permission_status", 1)
        galleryViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(GalleryViewModel::class.java)

        // Only GALLERY_VIDEOS_IMAGES_BUCKET changes type, and it sets the same value the field
        // already starts with; any other bucket type leaves the default.
        when (bucketType) {
            Type.GALLERY_VIDEOS_IMAGES_BUCKET -> {
                type = Type.GALLERY_VIDEOS_IMAGES
            }
            else -> {
            }
        }
        // The factory may return null here, which !! turns into an exception. The inline-ads flag
        // is set before setQuery, so the query carries it when handed over.
        val query = queryFactory.createQuery(selectedBucket.id.toString(), Type.GALLERY_VIDEOS_IMAGES_IN_BUCKET)!!
        query.type = Type.GALLERY_VIDEOS_IMAGES_IN_BUCKET
        galleryViewModel.itemList.observe(this, ItemListObserver(this))
        query.inlineAdsEnabled = localCacheManager().getBoolean("isInlineAdsEnabled")
        galleryViewModel.setQuery(query)
        // From here on, actionModeCallbacks and OnClickListener can use itemStateModel; before
        // onCreateView they would hit an uninitialized lateinit.
        itemStateModel = ViewModelProviders.of(this, viewModelFactory).get(ItemStateViewModel::class.java)
        labelViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(LabelViewModel::class.java)
        labelViewModel.labels.observe(this, LabelListObserver(this))
        labelViewModel.loadLabels()
        ViewSelectionHolder.AdsStateHolder.setEnabled(true)
        // The value is set before the observer is attached, so the new observer receives SELECTED
        // as its first value once the lifecycle is active.
        itemStateModel.selectionState.value = SelectionState.SELECTED
        itemStateModel.selectionState.observe(this, SelectionStateObserver(this))
        itemStateModel.selectedItemsLiveData.observe(this, SelectedItemsObserver(this))
        actionBottomSheet = root.findViewById(R.id.action_bottom_sheet)
        BottomSheetBehavior.from<ConstraintLayout>(actionBottomSheet)
        setHasOptionsMenu(true)
        UIUtil.applyStatusBarTheme(root, activity!!, localCacheManager())
        return root
    }

    private var actionListener = OnClickListener()

    /**
     * The ordinal indexes Type.values(), so an ordinal outside that range throws. Each call
     * replaces baseViewHolder with the newest holder.
     */
    override fun createViewHolder(typeOrdinal: Int): BaseViewHolder {
        baseViewHolder = viewHolderFactory.create(Type.values()[typeOrdinal],
            context?.applicationContext!!, actionListener)
        return baseViewHolder!!
    }

    override fun onBind(holder: BaseViewHolder, item: Item?, position: Int) {
        // Hands the current selection to the holder so it can draw its checked state.
        holder.onBind(item, position, itemStateModel.selectedItemsLiveData.value)
    }

    override fun onBackPress() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModelJob.cancel()
        super.onDestroy()
    }

    /**
     * Read by the span lookup, which falls back to span 1 while it is null.
     */
    var pagedList: PagedList<Item>? = null
    lateinit var itemPagedListAdapter: ItemPagedAdapter

    /**
     * Needs the fragment's view to exist, because requireView throws before onCreateView or after
     * onDestroyView.
     */
    fun setNoDataContent(iconId: Int, title: Int, subTitle: Int) {
        requireView().findViewById<ImageView>(R.id.no_videos_icon)
            .setImageResource(iconId)
        requireView().findViewById<TextView>(R.id.no_videos_title)
            .text = resources.getText(title)
        requireView().findViewById<TextView>(R.id.no_videos_subtitle)
            .text = resources.getText(subTitle)
    }

    inner class OnClickListener : ItemActionListener, CheckSelectionListener {
        /**
         * Matching is by id, so another Item instance with the same id counts as selected. An
         * argument that is not an Item throws on the cast.
         */
        override fun isItemSelected(any: Any): Boolean {
            val item = any as Item
            return itemStateModel.selectedItemList().find {
                it.id == item.id
            } != null
        }

        override fun onItemAction(item: Item?, type: Type, actionType: ActionType, view: View) {

            // A null item, or one of type TYPE_DATE, produces no action.
            item?.let { item ->
                if (type == Type.TYPE_DATE)
                    return

                when (actionType) {
                    ActionType.ADD -> {
                        itemStateModel.addItem(item)
                    }
                    ActionType.REMOVE -> {
                        itemStateModel.removeItem(item)
                    }
                    // A long press switches to selection mode and selects the pressed item in one
                    // step.
                    ActionType.LONG_PRESS -> {
                        itemStateModel.selectionState.value = SelectionState.SELECTED
                        itemStateModel.addItem(item)
                        longPressTracker.logLongPress(VideoAndImageFragment::class.java.simpleName, "", Bundle())
                    }
                    ActionType.CLICK -> {
                        // In selection mode a click only adds the item. Otherwise the detail page
                        // opens with a fresh query for the same bucket, starting at the item's
                        // indexInList.
                        when (itemStateModel.selectionState.value == SelectionState.SELECTED) {
                            true -> {
                                itemStateModel.addItem(item)
                            }
                            false -> {
                                bucketItemType = Type.GALLERY_VIDEOS_IMAGES_IN_BUCKET
                                val bucketQuery = queryFactory.createQuery(selectedBucket.id.toString(), bucketItemType)
                                val args = DetailPageFragment
                                    .createArgsForItem(item, bucketType, bucketQuery, item.indexInList)
                                interstitialAdManager.showAd()
                                val intent = Intent(activity, DetailPageActivity::class.java)
                                intent.putExtras(args)
                                // Set before startActivity so the next onResume skips its
                                // permission request.
                                isFromNextActivity = true
                                startActivity(intent)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}

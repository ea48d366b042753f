/*
 * Shows the items stored under one label, with selection mode, label assignment, removal from the
 * label and hand-off to detail and decryption screens. onCreateView binds the views and reads the
 * item type from the host activity's intent. Each onResume asks for storage permission unless the
 * user is just back from a screen this fragment opened. onResult then either shows the permission
 * prompt or gets the activity-scoped view models and attaches the observers. Item taps and long
 * presses go through the inner OnClickListener into itemStateModel, and onPause writes each
 * adapter row's position back as that item's sequence.
 */
package com.app.itemslistui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.base.ui.PermissionFragment
import app.gallery.model.ViewHolderFactory
import app.ui.action.ItemActionListener
import app.ui.action.CheckSelectionListener as ItemSelectionChecker
import com.app.core.model.ActionType
import com.app.core.model.Item
import com.app.core.model.SelectionState
import com.app.core.model.Type
import com.app.core.repository.dao.query.Query
import com.app.core.repository.dao.query.QueryFactory
import app.layout.ItemUtil
import app.layout.LayoutManagerFactory
import com.app.detail.DetailPageActivity
import com.app.detail.DetailPageFragment
import app.di.Injectable
import com.app.draganddrop.OnStartDragListener
import com.app.secure.encryption.ProcessType
import com.app.firebase.FireBaseAuthManager
import com.app.firebase.InterstitialAdManager
import app.gallery.viewmodel.GalleryViewModel
import com.app.label.LabelItemsAdapter
import app.label.adapter.LabelWrapperListAdapter
import com.app.label.dialog.DeleteConfirmDialog
import app.label.dialog.LabelBottomSheetDialog
import com.app.label.model.Label
import com.app.label.model.LabelWrapper
import app.label.secure.SecuredItem
import app.label.usecase.AddLabelUseCase
import app.label.usecase.DeleteLabelsUseCase
import com.app.label.viewmodel.LabelItemViewModel
import com.app.label.viewmodel.LabelViewModel
import com.app.menu.popup.PopupMenuHelper
import com.app.secure.ui.EncryptionActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.wind.anyhide.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view-model fields (itemStateModel, labelItemViewModel, labelViewModel) are assigned only in
 * onResult for mode 1, so any member that reads them relies on that branch having run first.
 */
class ItemsFragment : PermissionFragment(), Injectable, LabelItemsAdapter.LabelClickListener,
    OnStartDragListener, LabelBottomSheetDialog.LabelBottomSheetListener {

    lateinit var parentView: View
    lateinit var containerStoragePermission: View
    lateinit var emptyTracksContainer: View
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var toolbar: Toolbar
    lateinit var noMusicTitle: TextView
    lateinit var noMusicSubtitle: TextView
    lateinit var noItemFoundImage: ImageView
    lateinit var actionBottomSheet: ConstraintLayout

    /**
     * Read from the "type" intent extra in onCreateView. A missing extra throws there, because of
     * the non-null assertion.
     */
    lateinit var itemType: Type
    /**
     * Null until onResult mode 1 rebuilds it from the intent. The floating button handler and
     * showDeleteDialog dereference it with !!.
     */
    var label: Label? = null

    lateinit var queryFactory: QueryFactory
    /**
     * Set to true just before this fragment starts the detail activity, so that the next onResume
     * skips the permission check once. onResume clears it every time.
     */
    private var isFromNextActivity: Boolean = false
    private var showInlineAds: Boolean = false
    lateinit var viewHolderFactory: ViewHolderFactory
    var queueItemTouchHelper: ItemTouchHelper? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var layoutManagerFactory: LayoutManagerFactory
    /**
     * Replaced with a new empty list on every permission success. openLabelItem copies it with !!,
     * so it must be non-null by the time an item is tapped.
     */
    var itemList: ArrayList<Item>? = null
    lateinit var query: Query
    lateinit var itemStateModel: ItemStateViewModel
    var actionMode: ActionMode? = null
    var selectedItems: List<Item> = ArrayList()
    /**
     * Its wrappers are cleared of their selection after onApply and after onCancel, so the next
     * bottom sheet opens with nothing ticked.
     */
    @JvmField var labelWrapperList: List<LabelWrapper> = ArrayList()

    lateinit var labelViewModel: LabelViewModel


    lateinit var deleteLabelsUseCase: DeleteLabelsUseCase
    lateinit var addLabelUseCase: AddLabelUseCase
    lateinit var interstitialAdManager: InterstitialAdManager
    lateinit var fireBaseAuthManager: FireBaseAuthManager

    var labelItemsAdapter: LabelItemsAdapter? = null
    lateinit var labelItemViewModel: LabelItemViewModel
    lateinit var labelWrapperListAdapter: LabelWrapperListAdapter
    lateinit var recyclerView: RecyclerView
    /**
     * Holds the list from the last non-empty onApply. applyLabelsChange reads it later on an IO
     * thread.
     */
    var selectedWrapperList: List<LabelWrapper> = ArrayList()

    private val viewModelJob = Job()
    /**
     * The scope's default dispatcher is Main, but every launch in this fragment passes
     * Dispatchers.IO, so that work runs off the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment returns the view to be attached
        // by its container.
        parentView = inflater.inflate(R.layout.fragment_items, container, false)
        itemType = activity!!.intent.extras?.getParcelable<Type>("type")!!
        containerStoragePermission = parentView.findViewById(R.id.storage_permission_container)
        val permissionMessage: TextView =
            containerStoragePermission.findViewById(R.id.permission_message)
        val permissionAction: Button =
            containerStoragePermission.findViewById(R.id.action_permission)
        noMusicTitle = parentView.findViewById(R.id.no_music_title)
        noMusicSubtitle = parentView.findViewById(R.id.no_music_subtitle)
        noItemFoundImage = parentView.findViewById(R.id.no_music_item_icon)
        noItemFoundImage.setImageResource(R.drawable.ic_label_colored)
        noItemFoundImage.setBackgroundResource(R.drawable.background_ic_label_colored)
        val appBarLayout = parentView.findViewById<AppBarLayout>(R.id.app_bar)
        collapsingToolbarLayout = parentView.findViewById(R.id.collapsible_toolbar)
        emptyTracksContainer = parentView.findViewById(R.id.empty_tracks_container)
        recyclerView = parentView.findViewById(R.id.recycler_view_songs)
        // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
        recyclerView.layoutManager = GridLayoutManager(activity, 1)

        //Tracker
        val bundle = Bundle()
        // Logs the page load under the class's simple name and the type's name, with an empty
        // bundle.
        pageLoadTracker.logPageLoad(ItemsFragment::class.java.simpleName, itemType.name, bundle)
        // actionBottomSheet is assigned only for Type.LABEL, and the next statement reads it, so
        // this screen expects the label type.
        when (itemType) {
            Type.LABEL -> {
                actionBottomSheet = parentView.findViewById(R.id.action_bottom_sheet_labels)
            }
            else -> {
            }
        }

        BottomSheetBehavior.from(actionBottomSheet)
        toolbar = parentView.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        // Without this, the fragment would not receive the options-menu callbacks.
        setHasOptionsMenu(true)

        floatingButton = parentView.findViewById(R.id.floating_button)
        // Passes the current label both as a parcelable and as separate name, id and json extras,
        // navigates, and only then shows the interstitial. A tap before onResult has set label
        // throws on label!!.
        floatingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putParcelable("labelItem", label)
                bundle.putString("labelName", label!!.name)
                bundle.putInt("labelId", label!!.id)
                bundle.putString("json", label!!.json)
                NavHostFragment.findNavController(this@ItemsFragment)
                    .navigate(R.id.secureSelectionActivity, bundle, null)
                interstitialAdManager.showInterstitialAd()
            }
        })
        return parentView
    }

    /**
     * Mutates the wrappers in place, so every holder of the same wrapper objects sees isSelected
     * become false.
     */
    private fun resetLabelWrapperList(wrapperList: List<LabelWrapper>) {

        for (labelWrapper in wrapperList) {
            labelWrapper.isSelected = false
        }
    }

    /**
     * An empty list is ignored entirely, and selectedWrapperList keeps its old value. The reset of
     * labelWrapperList runs right after the launch and does not wait for the IO job.
     */
    override fun onApply(updatedList: List<LabelWrapper>, isFromLabels: Boolean) {
        if (updatedList.isEmpty()) return
        selectedWrapperList = updatedList

        uiScope.launch(Dispatchers.IO) {
            applyLabelsChange()

        }
        resetLabelWrapperList(labelWrapperList)
    }

    private fun applyLabelsChange() {
        // Converts the whole current mItemList (non-null asserted) to SecuredItems and hands them,
        // with the chosen wrappers, to the add-label use case.
        addLabelUseCase.addItemsInLabelsFromLabelWrapper(toSecuredItems(itemStateModel.mItemList.value!!), selectedWrapperList)
    }

    /**
     * Saves the on-screen order: the row index becomes the sequence. For example, adapter rows [id
     * 7, id 3] give updateSequence(0, 7) and updateSequence(1, 3), each in its own IO coroutine.
     * With no adapter, nothing is written.
     */
    override fun onPause() {
        super.onPause()
        val items = labelItemsAdapter?.items
        items?.let {
            for (index in 0 until items.size) {
                val id = items[index].id
                uiScope.launch(Dispatchers.IO) {
                    applySequence(index, id)

                }
            }
        }
    }

    /**
     * The argument order is sequence first, then item id, matching the call in onPause.
     */
    private fun applySequence(sequenceId: Int, itemId: Int) {
        labelItemViewModel.updateSequence(sequenceId, itemId)
    }


    override fun onResume() {
        super.onResume()
        // The check is skipped only on the first resume after returning from a screen started by
        // this fragment.
        if (!isFromNextActivity) checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        isFromNextActivity = false
    }

    /**
     * In selection mode with an open action mode, back only clears the selection. Otherwise it
     * finishes the host activity.
     */
    override fun onBackPress() {
        if (itemStateModel.selectionState.value == SelectionState.SELECTED && actionMode != null) {
            itemStateModel.selectionState.setValue(SelectionState.UNSELECTED)
        } else {
            activity!!.finish()
        }
    }

    val actionModeCallbacks = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.items_selection_menu, menu)
            return true
        }

        // Returning false tells the framework the menu was not changed on prepare.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) =
            when (item?.itemId) {
                // Cancel clears the selection and reports the click as handled. Other menu ids
                // fall through as unhandled.
                R.id.menu_cancel -> {
                    itemStateModel.selectionState.setValue(SelectionState.UNSELECTED)
                    true
                }
                else -> false
            }

        // Closing the action mode by any route also clears the selection, so selection state and
        // action mode end together.
        override fun onDestroyActionMode(mode: ActionMode?) {
            itemStateModel.selectionState.setValue(SelectionState.UNSELECTED)
        }
    }

    /**
     * Hides the main content and shows the permission container. Codes 1 and 3 set the
     * read-permission message, code 4 switches the button and message to the app-settings wording,
     * and any other code keeps the layout's text. The button then requests WRITE_EXTERNAL_STORAGE
     * with request code 25.
     */
    private fun showReadStorageAlert(permissionCode: Int) {
        val containerSong = requireView().findViewById<ConstraintLayout>(R.id.songs_mainView)
        containerSong.setVisibility(View.GONE)
        containerStoragePermission.setVisibility(View.VISIBLE)
        if (permissionCode == 1 || permissionCode == 3) {
            requireView().findViewById<TextView>(R.id.permission_message)
                ?.setText(resources.getText(R.string.read_permission_message))
        } else if (permissionCode == 4) {
            requireView().findViewById<MaterialButton>(R.id.action_permission)
                ?.setText(resources.getText(R.string.read_permission_app_settings))
            requireView().findViewById<TextView>(R.id.permission_message)
                ?.setText(resources.getText(R.string.gallery_images_read_permission_app_settings_message))
        }
        requireView().findViewById<MaterialButton>(R.id.action_permission)?.also {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        25
                    )
                }
            })
        }
    }

    /**
     * Sets the dialog's label list to just the current label, then shows a sheet that back presses
     * and outside taps cannot dismiss. This fragment is passed as its listener, which receives
     * onApply or onCancel.
     */
    fun showLabelBottomSheet(list: List<LabelWrapper>) {
        LabelBottomSheetDialog.setListOfLabel(arrayListOf(label))
        val bottomSheetDialog = LabelBottomSheetDialog(
            this.context!!,
            R.style.BottomSheetDialogTheme, this, itemType == Type.LABEL, labelTracker
        )
        bottomSheetDialog.updateList(list)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }

    /**
     * A cancelled sheet discards the ticks made in it.
     */
    override fun onCancel() {
        resetLabelWrapperList(labelWrapperList)
    }

    /**
     * On confirm, collects the id of every item in mItemList and passes the label, those ids and
     * the list to the delete use case. It then leaves selection mode and dismisses. Both buttons
     * dismiss the dialog, and back or outside taps cannot close it.
     */
    fun showDeleteDialog() {
        val deleteDialog = DeleteConfirmDialog(itemStateModel.mItemList.value!!, label!!)
        deleteDialog.listener = object : DeleteConfirmDialog.Listener {
            override fun onConfirm(dialogDelete: DeleteConfirmDialog) {
                val itemIds = ArrayList<Int>()
                itemStateModel.mItemList.value!!.forEach {
                    itemIds.add(it.id)
                }
                deleteLabelsUseCase.deleteItemsOfLabel(
                    label!!,
                    itemIds.toIntArray(),
                    itemStateModel.mItemList.value!!
                )
                itemStateModel.selectionState.setValue(SelectionState.UNSELECTED)
                deleteDialog.dismiss()
            }

            override fun onCancel(dialogDelete: DeleteConfirmDialog) {
                deleteDialog.dismiss()
            }
        }
        deleteDialog.isCancelable = false
        deleteDialog.show(
            activity!!.supportFragmentManager,
            getString(R.string.delete_dialog_tag)
        )
    }

    /**
     * Only mode 1 sets up the screen. Modes 0, 2, 3 and 4 show the permission prompt with that
     * same code, and any other value changes nothing.
     */
    override fun onResult(requestCode: Int, permissions: Array<String>, isGranted: Boolean, permissionDeniedMode: Int) {
        when (permissionDeniedMode) {
            0 -> showReadStorageAlert(0)
            1 -> {
                localCacheManager.putInt("permission_status", 1)
                // Scoping the view models to the activity means other fragments of the same
                // activity get the same instances.
                labelItemViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(LabelItemViewModel::class.java)
                itemStateModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ItemStateViewModel::class.java)
                labelViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(
                    LabelViewModel::class.java)
                val galleryViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(
                    GalleryViewModel::class.java
                )

                collapsingToolbarLayout.setBackgroundResource(R.drawable.image_general_music)

                itemList =
                    ArrayList<Item>()
                // The label parcelable is then overwritten field by field from separate extras.
                // getInt!! throws if the intent has no extras.
                label = activity!!.intent.extras?.getParcelable<Label>("labelItem")
                label?.name = activity!!.intent.extras?.getString("labelName")
                label?.id = activity!!.intent.extras?.getInt("labelId")!!
                label?.json = activity!!.intent.extras?.getString("json")
                toolbar.setTitle(label?.name)
                // The label may still be null here, for example when the labelItem extra is
                // absent.
                labelItemViewModel.setLabel(label)
                // Each resume runs this again, so the observers of the last run go first.
                labelItemViewModel.labelItems.removeObservers(this)
                labelViewModel.labels.removeObservers(this)
                itemStateModel.selectionState.removeObservers(this)
                itemStateModel.mItemList.removeObservers(this)
                // Observers are bound to this fragment's lifecycle. loadLabels is called only
                // after LabelObserver is attached, so the load's result has an observer.
                labelItemViewModel.labelItems.observe(this, LabelItemObserver(this))
                labelViewModel.labels.observe(
                    this, LabelObserver(this)
                )
                labelViewModel.loadLabels()
                itemStateModel.selectionState.observe(this, ItemsHost(this))
                itemStateModel.mItemList
                    .observe(this, ItemListObserver(this)
                    )
                // The showcase is anchored to the floating button bound in onCreateView.
                showCaseManager.showAddItemsInTagShowCase(floatingButton, activity as AppCompatActivity)
                val containerSong = requireView().findViewById<ConstraintLayout>(R.id.songs_mainView)
                containerSong.setVisibility(View.VISIBLE)
                containerStoragePermission.setVisibility(View.GONE)
            }
            2 -> showReadStorageAlert(2)
            3 -> showReadStorageAlert(3)
            4 -> showReadStorageAlert(4)
        }
    }

    /**
     * Drops rows whose name contains the TYPE_AD name and finds the start index by id in the
     * filtered list. For example, [A, ad, B] with B tapped gives [A, B] and index 1. An id that is
     * not found gives -1.
     */
    private fun openLabelItem(item: Item) {
        interstitialAdManager.showInterstitialAd()
        var list = ArrayList<Item>(itemList!!)
        list = list.filter { !it.name.contains(Type.TYPE_AD.name) } as ArrayList<Item>
        val startIndex = list.indexOfFirst {
            it.id == item.id
        }
        val bundle =
            DetailPageFragment.createArgsForItems(list, Type.LABEL, null, startIndex)
        val playIntent = Intent(activity, DetailPageActivity::class.java)
        playIntent.putExtras(bundle)
        // Set before startActivity so the next onResume skips the permission check.
        isFromNextActivity = true
        startActivity(
            playIntent
        )
    }

    override fun onPopupMenuClick(item: Item, view: View) {
        val itemType = ItemUtil.getItemType(item)
        // The popup receives a callback object that overrides nothing.
        PopupMenuHelper.showPopup(view, itemType, item, object : PopupMenuHelper.Callback {})
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // With no touch helper set, a drag request does nothing.
        queueItemTouchHelper?.startDrag(viewHolder)
    }

    /**
     * Copies the item's fields and stamps the signed-in user's id from the auth manager. The
     * thumbnail path comes from secondaryThumbnailImagePath.
     */
    fun toSecuredItem(item: Item): SecuredItem {
        val securedItem = SecuredItem()
        securedItem.id = item.id
        securedItem.name = item.name
        securedItem.fileName = item.fileName
        securedItem.userId = fireBaseAuthManager.currentUserId()
        securedItem.path = item.path
        securedItem.extension = item.extension
        securedItem.thumbnailLocalPath = item.secondaryThumbnailImagePath
        return securedItem
    }

    /**
     * Keeps the input order, one SecuredItem per Item.
     */
    fun toSecuredItems(items: List<Item>): List<SecuredItem> {
        val securedItems = ArrayList<SecuredItem>()
        for (item in items) {
            securedItems.add(toSecuredItem(item))
        }
        return securedItems
    }

    /**
     * putParcelableArrayList needs an ArrayList, so a list of any other class fails at the cast.
     * Starts the decryption screen, then leaves selection mode.
     */
    fun unhideItems(list: List<Item>) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("itemsToProcessed", list as ArrayList<Item>)
        bundle.putParcelable("processType", ProcessType.Decryption)
        val intent = Intent(activity!!, EncryptionActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        itemStateModel.selectionState.setValue(SelectionState.UNSELECTED)
    }


    /**
     * Assigned in onCreateView before its click handler is set.
     */
    lateinit var floatingButton: ExtendedFloatingActionButton

    /**
     * Inner, so it reads and changes the enclosing fragment's itemStateModel and
     * isFromNextActivity.
     */
    inner class OnClickListener : ItemSelectionChecker, ItemActionListener {

        /**
         * Matches by id rather than by reference, so a fresh copy of a selected item still counts
         * as selected.
         */
        override fun isItemSelected(any: Any): Boolean {
            val item = any as Item
            return itemStateModel.selectedItems.find { it.id == item.id } != null
        }

        /**
         * In selection mode a click goes to selectItem. Otherwise audio items open the detail
         * screen with the query and the item's list index, label items go through openLabelItem,
         * and other types do nothing. A long press enters selection mode, selects the item and
         * logs the event under the audio type's name. For label types, mItemList is pushed to the
         * adapter after every action.
         */
        override fun onItemAction(item: Item?, type: Type, actionType: ActionType, view: View) {
            when (actionType) {
                ActionType.CLICK -> {
                    if (itemStateModel.selectionState.value == SelectionState.SELECTED) {
                        itemStateModel.selectItem(item!!)
                    } else {
                        if (type == Type.GALLERY_AUDIO_SONG) {
                            val bundle = DetailPageFragment.createArgsForItem(
                                item!!, itemType, query, item.indexInList
                            )

                            val playIntent = Intent(activity, DetailPageActivity::class.java)
                            playIntent.putExtras(bundle)
                            interstitialAdManager.showInterstitialAd()
                            isFromNextActivity = true
                            startActivity(playIntent)
                        } else if (type == Type.LABEL) {
                            openLabelItem(item!!)
                        }
                    }
                }

                ActionType.LONG_PRESS -> {
                    itemStateModel.selectionState.setValue(SelectionState.SELECTED)
                    itemStateModel.selectItem(item!!)
                    longPressTracker.logLongPress(
                        ItemsFragment::class.java.simpleName,
                        Type.GALLERY_AUDIO_SONG.name,
                        Bundle()
                    )
                }
                ActionType.ADD -> {
                    itemStateModel.selectItem(item!!)
                }
                ActionType.REMOVE -> {
                    itemStateModel.unselectItem(item!!)
                }
                else -> {
                }
            }
            if (type == Type.LABEL) {
                LabelItemsAdapter.updateSelectedItems(itemStateModel.mItemList.value)
            }
        }
    }

}

/*
 * Shows the user's labels in a two-column grid and lets them create, rename, delete and
 * multi-select labels, or open a label's items in another screen. onCreateView inflates the layout
 * and sets the grid layout manager. onViewCreated then gets the activity-scoped LabelViewModel,
 * observes its label list and selection state, and attaches the paged adapter, which calls back
 * into onCreate and onBind for each row. Row clicks, checkbox toggles and long presses all go
 * through onAction, which changes the view model's selection or opens a popup menu, a dialog or
 * the items screen. Storage permission is checked on every resume, and only the granted result
 * (mode 1) loads labels and reveals the list.
 */
package com.app.label

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.app.archive.googleDrive.CloudStorage
import com.app.base.ui.PermissionFragment
import com.app.core.model.SelectionState
import com.app.core.model.Type
import app.layout.ImageUtil
import app.layout.LayoutManagerFactory
import app.layout.LayoutType
import app.layout.Orientation
import app.ui.action.CheckSelectionListener
import app.di.Injectable
import com.app.firebase.FireBaseAuthManager
import com.app.firebase.InterstitialAdManager
import com.app.itemslistui.ItemsActivity
import com.app.label.adapter.LabelBaseViewHolder
import com.app.label.adapter.LabelLongClickListener
import com.app.label.adapter.LabelPagedListAdapter
import com.app.label.adapter.LabelPagedListAdapterCallbacks
import com.app.label.adapter.LabelViewHolder
import com.app.label.dialog.LabelCreationBottomSheetDialog
import com.app.label.dialog.LabelDeleteDialog
import com.app.label.listener.LabelActionListener
import com.app.label.listener.LabelActionListener.ActionType
import com.app.label.model.Label
import com.app.label.model.LabelUtils
import com.app.label.viewmodel.LabelItemViewModel
import com.app.label.viewmodel.LabelViewModel
import com.google.gson.Gson
import com.wind.anyhide.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_label.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's row callbacks, the rows' action listener and the selection checker,
 * because onCreate hands this fragment to every LabelViewHolder it builds.
 */
class LabelFragment : PermissionFragment(), Injectable, LabelActionListener,
        CheckSelectionListener, LabelPagedListAdapterCallbacks {
    /**
     * Root of the inflated layout, assigned in onCreateView and returned to the framework.
     */
    private lateinit var parentView:View
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var labelViewModel: LabelViewModel
    /**
     * Nullable because onDestroyView clears it; every use goes through ?., so a call after that
     * point does nothing.
     */
    private var labelPagedListAdapter: LabelPagedListAdapter? = null
    lateinit var labelsRecyclerView: RecyclerView
    /**
     * Last list delivered by the labels observer. createNewLabel and updateLabel check for
     * duplicate names against it, so before the first delivery they check only an empty list.
     */
    var labelsList: List<Label>? = listOf<Label>()
    private lateinit var containerEmptyLabelList: View
    /**
     * Reassigned each time createNewLabel or updateLabel opens a dialog; their listeners dismiss
     * whichever dialog this field holds when they run.
     */
    private lateinit var labelCreationBottomSheetDialog: LabelCreationBottomSheetDialog

    @Inject
    lateinit var cloudStorage: CloudStorage

    @Inject
    lateinit var layoutManagerFactory: LayoutManagerFactory

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    @Inject
    lateinit var firebaseAuthManager: FireBaseAuthManager

    private val viewModelJob = Job()
    /**
     * Main-dispatcher scope tied to viewModelJob; createNewLabel launches its inserts from here
     * onto the IO dispatcher.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so the labels and the selection outlive this view and are shared
        // with any other fragment of the activity that uses the same factory.
        labelViewModel = ViewModelProviders.of(activity!!,
                viewModelFactory).get(LabelViewModel::class.java)
        // Any state other than UNSELECTED counts as selection mode. The state and the selected
        // list are copied into static fields on LabelViewHolder, and then every row is rebound so
        // checkboxes and highlights follow.
        labelViewModel.selectionState.observe(viewLifecycleOwner, Observer { selectionState ->
            LabelViewHolder.isSelectionMode = selectionState != SelectionState.UNSELECTED
            LabelViewHolder.selectedLabels = labelViewModel.selectedLabelList
            labelPagedListAdapter?.notifyDataSetChanged()
        })
        // Each delivery keeps the list for duplicate checks, submits it and forces a full rebind.
        // A null or empty list shows the empty-state container and wires its create button; a
        // non-empty list hides the container.
        labelViewModel.labels.observe(viewLifecycleOwner, Observer {
            labelsList = it
            labelPagedListAdapter?.submitList(it)
            labelPagedListAdapter?.notifyDataSetChanged()

            if (it.isNullOrEmpty()) {
                containerEmptyLabelList.visibility = View.VISIBLE
                actionCreateLabel.setOnClickListener { createNewLabel() }
            } else {
                if(it.size>=1){
                    containerEmptyLabelList.visibility = View.GONE
                }

            }
        })
        val labelItemViewModel = ViewModelProviders.of(activity!!,
                viewModelFactory).get(LabelItemViewModel::class.java)
        // Passing this fragment makes it the adapter's callbacks for creating and binding rows.
        labelPagedListAdapter = LabelPagedListAdapter(Type.LABEL, this@LabelFragment)
        labelsRecyclerView.adapter = labelPagedListAdapter

        // Handler() binds to the current thread's looper, which is the main thread here. The
        // posted task receives the fragment, the handler and the same 300 ms value as its delay.
        val handler = Handler()
        handler.postDelayed(LabelDelayedTask(this, handler, 300), 300)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the framework attaches the returned
        // root.
        parentView = inflater.inflate(R.layout.fragment_label,container,false)
        containerEmptyLabelList =parentView.findViewById(R.id.empty_playlist_container)

        labelsRecyclerView = parentView?.findViewById<RecyclerView>(R.id.labels_recycler_view)!!
        // Two-column grid from the injected factory; the lateinit field must already be injected
        // when this runs.
        val layoutManager = layoutManagerFactory.createLayoutManager(LayoutType.GRID,Orientation.NONE, 2)
        labelsRecyclerView?.layoutManager = layoutManager

        return parentView
    }
    /**
     * Maps the denied mode to a screen. Mode 1 loads labels and shows the main view; modes 0, 2, 3
     * and 4 show the permission panel; any other value changes nothing.
     */
    override fun onResult(requestCode: Int, permissions: Array<String>,
                          hasPermission: Boolean, permissionDeniedMode: Int) {


        when (permissionDeniedMode) {
            0 -> showPermissionStorageAlert(permissionDeniedMode)
            1 -> {
                    labelViewModel.loadLabels()
                label_main_view.visibility = View.VISIBLE
                storage_permission_container.visibility = View.GONE
            }
            2 -> showPermissionStorageAlert(permissionDeniedMode)
            3 -> showPermissionStorageAlert(permissionDeniedMode)
            4 -> showPermissionStorageAlert(permissionDeniedMode)
        }
    }
    /**
     * Swaps the list for the permission panel. Only 0 and 3 reach the first text branch, since
     * onResult never passes 1 here; mode 2 sets no text.
     */
    private fun showPermissionStorageAlert(permissionCode: Int) {
        label_main_view.visibility = View.GONE
        storage_permission_container.visibility = View.VISIBLE
        // Mode 4 sends the user to the app settings, mode 2 keeps the current texts
        when (permissionCode) {
            0, 1, 3 -> {
                permission_message.text = resources.
                        getText(R.string.playlist_read_permission_message)
            }
            4 -> {
                action_permission.text = resources.
                        getText(R.string.read_permission_app_settings)
                permission_message.text = resources.
                        getText(R.string.playlist_read_permission_app_settings_message)
            }
        }
        // In every mode the button asks again for write-storage permission with request code 25.
        action_permission.setOnClickListener{
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 25)
        }
    }

    /**
     * Binds one row: a highlight when the label is selected, up to four preview images from the
     * label's JSON, then the click, checkbox, menu and long-press listeners. The label must be
     * non-null because of the !!.
     */
    override fun onBind(holder: LabelBaseViewHolder, label: Label?, position: Int) {
        // Read once per bind. The checkbox uses contains on this list, which relies on Label
        // equality, while the highlight matches by id through isItemSelected.
        val selectedLableItems = labelViewModel.selectedLabels
        val labelViewHolder = holder as LabelViewHolder
        labelViewHolder.titleText.text = label!!.name

        if (LabelViewHolder.isSelectionMode) {
            // The cast works because onCreate passes this fragment, which implements
            // CheckSelectionListener, as the holder's listener.
            if ((labelViewHolder.actionListener as CheckSelectionListener).isItemSelected(label)) {
                labelViewHolder.titleText.setBackgroundColor(ContextCompat.getColor(labelViewHolder.root.context, R.color.colorSelection))
            } else {
                labelViewHolder.titleText.setBackgroundColor(ContextCompat.getColor(labelViewHolder.root.context, android.R.color.transparent))
            }
        } else {
            labelViewHolder.titleText.setBackgroundColor(ContextCompat.getColor(labelViewHolder.root.context, android.R.color.transparent))
        }
        // Gson returns null for a null json string; in that case only image1 is shown, holding the
        // placeholder.
        val labelUtils: LabelUtils? = Gson().fromJson(label.json, LabelUtils::class.java)
        if (labelUtils == null) {
            labelViewHolder.image1.visibility = View.VISIBLE
            ImageUtil.loadImage(
                    labelViewHolder.itemView.context,
                    R.drawable.ic_common_placeholder,
                    labelViewHolder.image1)
            labelViewHolder.image2.visibility = View.GONE
            labelViewHolder.image3.visibility = View.GONE
            labelViewHolder.image4.visibility = View.GONE
        } else {
            // The list size decides how many image slots load, in order, with the rest hidden. For
            // example, 3 entries fill image1 to image3 and hide image4. Any other size, including
            // 0 or more than 4, shows only the placeholder.
            when (labelUtils.list.size) {
                1 -> {
                    labelViewHolder.loadItemImage(labelUtils.list[0], labelViewHolder.itemView.context,
                            labelViewHolder.image1)
                    labelViewHolder.image1.visibility = View.VISIBLE
                    labelViewHolder.image2.visibility = View.GONE
                    labelViewHolder.image3.visibility = View.GONE
                    labelViewHolder.image4.visibility = View.GONE
                }
                2 -> {
                    labelViewHolder.loadItemImage(labelUtils.list[0], labelViewHolder.itemView.context,
                            labelViewHolder.image1)
                    labelViewHolder.image1.visibility = View.VISIBLE
                    labelViewHolder.loadItemImage(labelUtils.list[1], labelViewHolder.itemView.context,
                            labelViewHolder.image2)
                    labelViewHolder.image2.visibility = View.VISIBLE
                    labelViewHolder.image3.visibility = View.GONE
                    labelViewHolder.image4.visibility = View.GONE
                }
                3 -> {
                    labelViewHolder.loadItemImage(labelUtils.list[0], labelViewHolder.itemView.context,
                            labelViewHolder.image1)
                    labelViewHolder.image1.visibility = View.VISIBLE
                    labelViewHolder.loadItemImage(labelUtils.list[1], labelViewHolder.itemView.context,
                            labelViewHolder.image2)
                    labelViewHolder.image2.visibility = View.VISIBLE
                    labelViewHolder.loadItemImage(labelUtils.list[2], labelViewHolder.itemView.context,
                            labelViewHolder.image3)
                    labelViewHolder.image3.visibility = View.VISIBLE
                    labelViewHolder.image4.visibility = View.GONE
                }
                4 -> {
                    labelViewHolder.loadItemImage(labelUtils.list[0], labelViewHolder.itemView.context,
                            labelViewHolder.image1)
                    labelViewHolder.image1.visibility = View.VISIBLE
                    labelViewHolder.loadItemImage(labelUtils.list[1], labelViewHolder.itemView.context,
                            labelViewHolder.image2)
                    labelViewHolder.image2.visibility = View.VISIBLE
                    labelViewHolder.loadItemImage(labelUtils.list[2], labelViewHolder.itemView.context,
                            labelViewHolder.image3)
                    labelViewHolder.image3.visibility = View.VISIBLE
                    labelViewHolder.loadItemImage(labelUtils.list[3], labelViewHolder.itemView.context,
                            labelViewHolder.image4)
                    labelViewHolder.image4.visibility = View.VISIBLE
                }
                else -> {
                    labelViewHolder.image1.visibility = View.VISIBLE
                    ImageUtil.loadImage(
                            labelViewHolder.itemView.context,
                            R.drawable.ic_common_placeholder,
                            labelViewHolder.image1)
                    labelViewHolder.image2.visibility = View.GONE
                    labelViewHolder.image3.visibility = View.GONE
                    labelViewHolder.image4.visibility = View.GONE
                }
            }

        }



        // The label travels in the view's tag and is read back when clicked, and each bind
        // overwrites the tag, so recycled holders report their current label.
        labelViewHolder.itemView.tag = label
        labelViewHolder.itemView.setOnClickListener {
            labelViewHolder.actionListener.onAction(it.tag as Label?, ActionType.CLICK, it)
        }

        // Defaults are the menu button shown and the checkbox hidden. Selection mode swaps them
        // and ticks the box when the selected list contains this label, or unticks it when the
        // list is null.
        labelViewHolder.menuButton.visibility = View.VISIBLE
        labelViewHolder.checkBox.visibility = View.GONE

        if (LabelViewHolder.isSelectionMode) {
            labelViewHolder.checkBox.visibility = View.VISIBLE
            labelViewHolder.menuButton.visibility = View.GONE
            if (selectedLableItems == null)
                labelViewHolder.checkBox.isChecked = false
            else
                labelViewHolder.checkBox.isChecked = selectedLableItems.contains(label)
        }

        labelViewHolder.checkBox.tag = label

        // A CheckBox toggles before its click listener runs, so a checked box means the user just
        // ticked it (ADD) and an unchecked box means they just cleared it (REMOVE).
        labelViewHolder.checkBox.setOnClickListener {
            if (labelViewHolder.checkBox.isChecked) {
                labelViewHolder.actionListener.onAction(it.tag as Label?, ActionType.ADD, it)
            } else {
                labelViewHolder.actionListener.onAction(it.tag as Label?, ActionType.REMOVE, it)
            }
        }
        labelViewHolder.menuButton.tag = label
        // The menu button also sends CLICK; onAction opens the popup only when the clicked view is
        // an ImageButton.
        labelViewHolder.menuButton.setOnClickListener {
            labelViewHolder.actionListener.onAction(it.tag as Label?, ActionType.CLICK, it)
        }

        // A new long-click listener is built for each bind, holding this holder and label.
        labelViewHolder.itemView.setOnLongClickListener(LabelLongClickListener(labelViewHolder, label))


    }

    /**
     * itemType is ignored, so every row is a LabelViewHolder. The fragment must be attached
     * because of context!!.
     */
    override fun onCreate(itemType: Int): LabelBaseViewHolder {
        return LabelViewHolder(context!!, this@LabelFragment)
    }

    /**
     * Opens the dialog with an empty name. On apply, names are compared lowercased and trimmed, so
     * " work " is rejected if "Work" exists. A new label keeps the name exactly as typed and gets
     * the current user id; a duplicate shows an error and leaves the dialog open.
     */
    private fun createNewLabel() {
        labelCreationBottomSheetDialog = LabelCreationBottomSheetDialog(context!!,
                R.style.BottomSheetDialogThemeRounded, "", "APPLY")
        labelCreationBottomSheetDialog.setCancelable(false)
        labelCreationBottomSheetDialog.show()
        labelCreationBottomSheetDialog.listener =
                object : LabelCreationBottomSheetDialog.Listener {
                    override fun onApply(bundle: Bundle) {
                        val name = bundle.getString("Name")!!.toLowerCase().trim()
                        val label = labelsList?.firstOrNull { it.name?.toLowerCase()?.trim() == name }
                        if (label == null) {
                            val newLabel = Label()
                            newLabel.name = bundle.getString("Name")!!
                            newLabel.userId = firebaseAuthManager.getUserId()
                            // The insert runs on IO and the dialog is dismissed without waiting;
                            // the new row appears when the labels observer delivers the updated
                            // list.
                            uiScope.launch(Dispatchers.IO) {
                                labelViewModel.insert(newLabel)
                            }
                            labelCreationBottomSheetDialog.dismiss()
                        } else {
                            // The error is posted to the UI thread through the activity, which
                            // must be attached.
                            activity!!.runOnUiThread {
                                labelCreationBottomSheetDialog.showError("'" + bundle.getString("Name") + "' " + getString(R.string.already_label_exist_message))
                            }
                        }

                    }

                    override fun onCancel() {
                        labelCreationBottomSheetDialog.dismiss()
                    }
                }
    }

    override fun onBackPress() {
    }

    /**
     * Null labels are ignored. Only the SELECTED state turns CLICK into selection, whereas rows
     * are drawn in selection mode for any state other than UNSELECTED. Outside selection, an
     * ImageButton opens the edit/delete popup and any other view opens the items screen.
     */
    override fun onAction(label: Label?, actionType: ActionType, view: View) {
        if (label != null) {
            when (actionType) {
                ActionType.CLICK -> {
                    if (labelViewModel.selectionState.value == SelectionState.SELECTED) {
                        labelViewModel.selectLabel(label)
                        labelPagedListAdapter?.notifyDataSetChanged()

                    } else if (view is ImageButton) {
                        val popupMenu = PopupMenu(view.context, view)
                        popupMenu.menuInflater.inflate(R.menu.popup_menu_label, popupMenu.menu)
                        popupMenu.setOnMenuItemClickListener { menuItem ->
                            when (menuItem.itemId) {
                                R.id.action_update_label -> updateLabel(label)
                                R.id.action_delete_label -> showLabelDeleteDialog(label)
                            }
                            // The listener returns false for every item after dispatching update
                            // or delete.
                            false
                        }
                        popupMenu.show()
                    } else {
                        // The interstitial is shown before the items screen starts.
                        interstitialAdManager.show()
                        // The label is passed whole and also as its separate name, id and json,
                        // together with Type.LABEL, under these extra keys.
                        val bundle = Bundle().apply {
                            this.putParcelable("labelItem", label)
                            this.putString("labelName", label.name)
                            this.putInt("labelId", label.id)
                            this.putParcelable("type", Type.LABEL)
                            this.putString("json",label.json)
                        }
                        val intent = Intent(activity, ItemsActivity::class.java)
                        intent!!.putExtras(bundle)
                        startActivity(intent)
                    }
                }

                // Setting SELECTED triggers the selection observer, which switches every row into
                // selection mode; the pressed label becomes the first one selected.
                ActionType.LONG_PRESS -> {
                    labelViewModel.selectionState.value = SelectionState.SELECTED
                    labelViewModel.selectLabel(label)
                    longPressTracker.logLongPress(LabelFragment::class.java.simpleName, "", Bundle())
                }

                // REMOVE and ADD come from the checkbox, which already shows the new state, so
                // unlike CLICK these branches do not call notifyDataSetChanged.
                ActionType.REMOVE -> {
                    labelViewModel.unselectLabel(label)
                }
                ActionType.ADD -> {
                    labelViewModel.selectLabel(label)
                }
            }
        }
    }

    /**
     * Matches by id against selectedLabelList; a null list gives false. For example, with selected
     * ids 3 and 7, a label with id 7 returns true. A non-Label argument throws at the cast.
     */
    override fun isItemSelected(any: Any): Boolean {
        val target = any as Label

        return target.let { label ->
            labelViewModel.selectedLabelList?.firstOrNull() {
                it.id == label.id
            }
        } != null
    }

    /**
     * The dialog receives the single label in a list. Delete removes that label through the view
     * model, and since the dialog is not cancelable only its two buttons close it.
     */
    private fun showLabelDeleteDialog(label: Label) {
        val list = ArrayList<Label>()
        list.add(label)
        val deleteDialog = LabelDeleteDialog(list, requireContext())
        deleteDialog.listener =
                object : LabelDeleteDialog.Listener {
                    override fun onDelete(dialogDelete: LabelDeleteDialog) {
                        labelViewModel.deleteLabel(label)
                        deleteDialog.dismiss()
                    }

                    override fun onCancel(dialogDelete: LabelDeleteDialog) {
                        deleteDialog.dismiss()

                    }

                }
        deleteDialog.isCancelable = false
        deleteDialog.show(activity!!.supportFragmentManager,
                "Dialog Delete Label")
    }

    /**
     * The duplicate check skips the label being edited, so saving the same name unchanged, or
     * changed only in case (for example "Work" to "work"), renames it. The new name is stored as
     * typed, untrimmed, on the same object passed to updateLabel.
     */
    private fun updateLabel(existingLabel: Label) {
        // The name must be non-null because of the !!. This dialog uses the non-rounded theme and
        // an update button text.
        labelCreationBottomSheetDialog = LabelCreationBottomSheetDialog(context!!,
                R.style.BottomSheetDialogTheme, existingLabel.name!!, resources.getString(R.string.update))
        labelCreationBottomSheetDialog.setCancelable(false)
        labelCreationBottomSheetDialog.show()
        labelCreationBottomSheetDialog.listener =
                object : LabelCreationBottomSheetDialog.Listener {
                    override fun onApply(bundle: Bundle) {
                        val name = bundle.getString("Name")!!
                        val labelAlreadyExits = labelsList?.firstOrNull { it.id != existingLabel.id && it.name?.toLowerCase()?.trim() == name.toLowerCase().trim() }
                        if (labelAlreadyExits == null) {

                            existingLabel.name = name
                            // The dialog is dismissed right after the update call; the grid
                            // refreshes through the labels observer.
                            labelViewModel.updateLabel(existingLabel)
                            labelCreationBottomSheetDialog.dismiss()
                        } else {
                            // Shown directly, without the runOnUiThread wrapper that
                            // createNewLabel uses; the dialog stays open for another try.
                            labelCreationBottomSheetDialog.showError("'" + bundle.getString("Name") + "' " + getString(R.string.already_label_exist_message))

                        }

                    }

                    override fun onCancel() {
                        labelCreationBottomSheetDialog.dismiss()
                    }
                }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the permission flow repeats whenever the screen returns to the
        // foreground, for example after the user visits app settings.
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter with the view, so the ?. calls that follow do nothing until
        // onViewCreated builds a new one.
        labelPagedListAdapter = null
    }
}

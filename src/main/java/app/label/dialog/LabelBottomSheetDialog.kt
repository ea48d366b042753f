/*
 * Shows a bottom sheet that lists label wrappers with checkboxes, keeps a running count of
 * selected labels and enables apply only while some selection differs from its default. update
 * replaces the stored list, recounts the selections and gives the adapter a filtered copy. Adapter
 * clicks come back through onLabelClick, which adjusts the count and the apply button state. On
 * apply, only the wrappers whose selection changed are passed to the listener's onApply, together
 * with fromLabels.
 */
package app.label.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wind.anyhide.R
import app.label.adapter.LabelWrapperListAdapter
import app.label.adapter.LabelWrapperListAdapter.LabelClickListener
import com.app.label.listener.LabelActionListener.ActionType as LabelActionType
import com.app.label.model.Label
import com.app.label.model.LabelWrapper
import app.layout.AppLogger
import com.app.core.model.Type
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.SheetDismissListener

/**
 * This is a bottom dialog view which displays list of labels with checkbox enabled.
 */
class LabelBottomSheetDialog(
    context: Context,
    themeId: Int,
    labelBottomSheetListener: LabelBottomSheetListener,
    private val fromLabels: Boolean,
    addLabelEventUseCase: Any
) : BottomSheetDialog(context, themeId), LabelClickListener {

    interface LabelBottomSheetListener {
        fun onApply(newLabels: List<LabelWrapper>, fromLabels: Boolean)

        fun onCancel()
    }

    /**
     * Public and nullable so callers can replace or clear it; applyChanges skips onApply when it
     * is null.
     */
    @JvmField var listener: LabelBottomSheetListener? = labelBottomSheetListener

    private lateinit var rootView: View
    private lateinit var selectedCountTextView: TextView
    private lateinit var applyBtn: TextView
    private lateinit var cancelBtn: TextView
    private lateinit var recyclerView: RecyclerView

    private var selectedCount = 0

    private lateinit var adapter: LabelWrapperListAdapter

    /**
     * Holds every wrapper passed to update, including the ad-type labels hidden from the adapter,
     * so both the count and applyChanges see them.
     */
    @JvmField val labelWrapperList: MutableList<LabelWrapper>

    init {
        labelWrapperList = ArrayList()
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_labels_bottom_sheet, null)

        selectedCountTextView = rootView.findViewById(R.id.selection_count)
        applyBtn = rootView.findViewById(R.id.action_apply)
        // Changes are reported before dismissing. Cancel dismisses and tells the listener.
        applyBtn.setOnClickListener(SheetDismissListener(0, this))

        cancelBtn = rootView.findViewById(R.id.action_cancel)
        cancelBtn.setOnClickListener(SheetDismissListener(1, this))

        recyclerView = rootView.findViewById(R.id.recycler_view_bottom_sheet)
        recyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        adapter = LabelWrapperListAdapter(context, this)
        // Reads the companion's lateinit listOfLabel, so setListOfLabel must run before a dialog
        // with fromLabels true is built, or this throws.
        if (fromLabels) {
            adapter.labelList = listOfLabel
        }
        recyclerView.adapter = adapter
        setContentView(rootView)
    }

    /**
     * The contents are refreshed either way; the sheet is shown only if it is not already visible.
     */
    fun updateList(listOfLabel: List<LabelWrapper>) {
        if (isShowing) {
            update(listOfLabel)
        } else {
            update(listOfLabel)
            show()
        }
    }

    fun setLabelWrapperList(listOfLabel: List<LabelWrapper>) = update(listOfLabel)

    private fun update(listOfLabel: List<LabelWrapper>) {
        // The count restarts at zero and is rebuilt from the new list; for example, three wrappers
        // with two selected give 2.
        selectedCount = 0
        labelWrapperList.clear()
        labelWrapperList.addAll(listOfLabel)
        for (labelWrapper in labelWrapperList) {
            if (labelWrapper.selected) {
                selectedCount++
            }
        }
        updateSelectionCount()
        val finalList: MutableList<LabelWrapper> = ArrayList()
        for (labelWrapper in labelWrapperList) {
            // Wrappers whose label name ends with Type.TYPE_AD's name are left out of the
            // displayed list only; a null name throws here.
            if (!labelWrapper.label.name!!.endsWith(Type.TYPE_AD.name)) {
                finalList.add(labelWrapper)
            }
        }
        adapter.updateList(finalList)
        adapter.notifyDataSetChanged()
    }

    private fun applyChanges() {
        val changedList: MutableList<LabelWrapper> = ArrayList()
        for (wrapper in labelWrapperList) {
            // A label that is checked and then unchecked again matches its default, so it is not
            // reported.
            if (wrapper.selected != wrapper.defaultSelected) {
                changedList.add(wrapper)
            }
        }
        for (wrapper in changedList) {
            AppLogger.logDebug("TESTLBL", "Label = " + wrapper.label.name + ", defaultState = " + wrapper.defaultSelected)
        }
        listener?.onApply(changedList, fromLabels)
    }

    private fun updateSelectionCount() {
        // Check whether any label has been modified
        var hasChangedThings = false
        for (labelWrapper in labelWrapperList) {
            if (labelWrapper.selected != labelWrapper.defaultSelected) {
                hasChangedThings = true
                break
            }
        }
        val info: String
        // Zero uses a separate string; any other count selects the plural form and is also
        // formatted into it.
        if (selectedCount == 0) {
            info = context.resources.getString(R.string.label_selection_count_zero)
        } else {
            info = context.resources.getQuantityString(
                R.plurals.label_selection_count,
                selectedCount,
                selectedCount
            )
        }
        selectedCountTextView.text = info
        // The button stays dimmed and disabled until at least one wrapper differs from its
        // default.
        if (hasChangedThings) {
            applyBtn.alpha = 1.0f
        } else {
            applyBtn.alpha = 0.5f
        }
        applyBtn.isEnabled = hasChangedThings
    }

    /**
     * Moves the count by one for ADD or REMOVE; other action types leave it as it is but still
     * refresh the label and the button.
     */
    override fun onLabelClick(label: LabelWrapper, actionType: LabelActionType) {
        when (actionType) {
            LabelActionType.ADD -> selectedCount++
            LabelActionType.REMOVE -> selectedCount--
            else -> {}
        }
        updateSelectionCount()
    }

    companion object {

        /**
         * Lives in the companion, so every dialog instance shares it; nulls are dropped when it is
         * set.
         */
        private lateinit var listOfLabel: List<Label>

        fun setListOfLabel(labels: List<Label?>) {
            listOfLabel = labels.filterNotNull()
        }

        @JvmStatic
        fun applyFromDialog(dialog: LabelBottomSheetDialog) = dialog.applyChanges()
    }
}

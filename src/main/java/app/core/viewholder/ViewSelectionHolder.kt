/*
 * Binds list rows that can be picked in a multi-select mode and reacts to taps, checkbox taps and
 * long presses on them. The selection-mode flag lives in the companion object, so every holder
 * shares it, but checkbox visibility only follows it when a row is rebound. onBind stores the item
 * in the row and checkbox tags, and the click and long-press handlers read it back from there.
 * Selection actions go through updateStatus, which tells the actionListener first and then dims or
 * tints the row; a plain tap outside selection mode goes straight to the listener.
 */
package app.core.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.wind.anyhide.R
import com.app.core.model.ActionType
import com.app.core.model.Item
import com.app.core.model.Type

abstract class ViewSelectionHolder(view : View) : BaseViewHolder(view){

    var checkbox : CheckBox

    init{
        // Every subclass layout must contain a view with id checkbox, because the lookup runs at
        // construction.
        checkbox = rootView.findViewById(R.id.checkbox)
    }

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        // The row and checkbox tags carry the bound item, and the handlers cast them back to Item.
        rootView.tag = item
        rootView.setOnClickListener(ClickListener(0,this))

        // Hidden by default so a recycled row that showed the checkbox does not keep it.
        checkbox.visibility = View.GONE

        // Items of type 11 never show a checkbox, and in selection mode item must be non-null
        // here.
        if(selectionMode && item!!.type != 11){
            checkbox.visibility = View.VISIBLE
            if(list==null){
                checkbox.isChecked = false
            } else {
                // Checked state is restored from the list rather than kept, since a recycled row
                // still holds the previous item's state.
                checkbox.isChecked = isContainInList(list,item)
            }
        }

        checkbox.tag = item
        checkbox.setOnClickListener(ClickListener(1,this))

        rootView.setOnLongClickListener(object: View.OnLongClickListener{
            override fun onLongClick(v: View): Boolean {
                // Returning false leaves a long press in selection mode unconsumed, so no
                // LONG_PRESS action is sent.
                if(isSelectionMode()){
                    return false
                }

                if(item!= null) {
                    updateStatus(this@ViewSelectionHolder, v.tag as Item, getType(), ActionType.LONG_PRESS, v)
                }
                return true
            }
        })
    }

    abstract fun getType(): Type

    /**
     * Returns true when an entry matches item in id, name and path, and false for a null list; an
     * entry with the same id but another path does not count.
     */
    fun isContainInList(list: List<Item>?, item:Item?): Boolean{
        list?.forEach {
            if(it.id == item!!.id && it.name.equals(item.name) && it.path.equals(item.path)){
                return true
            }
        }
        return false
    }

    // 0: click on the whole row, 1: click on the checkbox
    class ClickListener(private val clickTarget : Int, private val holder : ViewSelectionHolder) : View.OnClickListener{
        override fun onClick(v: View) {
            when(clickTarget){
                0 -> {
                    // The checkbox state before the tap picks the action, so checked sends REMOVE
                    // and unchecked sends ADD, and then the box is flipped to match.
                    if (isSelectionMode()) {
                        val checkbox = v.findViewById<CheckBox>(R.id.checkbox)
                        val isChecked = checkbox.isChecked
                        if (isChecked) {
                            updateStatus(holder, v.tag as Item, holder.getType(), ActionType.REMOVE, v)
                        }else{
                            updateStatus(holder, v.tag as Item, holder.getType(), ActionType.ADD, v)
                        }
                        v.findViewById<CheckBox>(R.id.checkbox).isChecked =  !isChecked
                    } else {
                        (holder.actionListener).onItemAction(v.tag as Item, holder.getType(), ActionType.CLICK, v)
                    }
                }
                1 -> {
                    // A CheckBox toggles itself before its click listener runs, so isChecked
                    // already holds the new state and checked means ADD.
                    val cb = v as CheckBox

                    if (cb.isChecked) {
                        updateStatus(holder,cb.tag as Item,holder.getType(),ActionType.ADD,v)
                    }else{
                        updateStatus(holder,cb.tag as Item,holder.getType(),ActionType.REMOVE,v)
                    }
                }
            }
        }
    }

    companion object{
        /**
         * Shared by all holders; the property setter and setSelectionActive both write it through
         * setSelectionMode.
         */
        private var selectionMode = false
        /**
         * -1 means no position has been stored; only setSelectedPosition changes it.
         */
        private var selectedPosition: Int = -1

        fun getSelectedPosition(): Int {
            return selectedPosition
        }

        fun setSelectionMode(enable : Boolean) {
            selectionMode = enable
            onSelectionModeChanged(selectionMode)
        }

        fun onSelectionModeChanged(enable: Boolean){

        }

        fun isSelectionMode() : Boolean{
            return selectionMode
        }

        var isInSelectionMode: Boolean
            get() = selectionMode
            set(value) = setSelectionMode(value)

        fun setSelectionActive(active: Boolean) = setSelectionMode(active)

        /** The size of the list last delivered to the music screen. */
        var selectionCount = 0
            private set

        fun updateSelectionCount(count: Int) {
            selectionCount = count
        }

        /**
         * True while the AdsStateHolder flag is false, which is its default.
         */
        fun isAdsDisabled() = !AdsStateHolder.isEnabled()

        fun setSelectedPosition(position: Int){
            selectedPosition = position
        }

        /**
         * Notifies the listener before anything else, even for type 11 items, and then updates the
         * row's look; a null item throws at the !! after the listener has run.
         */
        fun updateStatus(holder: ViewSelectionHolder, item: Item?, type: Type, actionType: ActionType, v : View){
            (holder.actionListener).onItemAction(item, type, actionType, v)

            if(item!!.type != 11) {
                when (actionType) {
                    // LONG_PRESS and ADD look the same: gallery images drop to half opacity, audio
                    // and file rows get the selection colour, and other types are left unchanged.
                    ActionType.LONG_PRESS -> {
                        when {
                            type in arrayOf(Type.GALLERY_VIDEO, Type.GALLERY_IMAGE) -> {
                                holder.rootView.findViewById<ImageView>(R.id.image_gallery).alpha = 0.5f
                            }
                            type in arrayOf(Type.GALLERY_AUDIO_SONG, Type.TYPE_FILES) -> {
                                holder.rootView.findViewById<ConstraintLayout>(R.id.item_container)
                                        .setBackgroundColor(ContextCompat.getColor(holder.rootView.context, R.color.colorSelection))
                            }
                        }
                    }
                    ActionType.ADD -> {
                        when {
                            type in arrayOf(Type.GALLERY_VIDEO, Type.GALLERY_IMAGE) -> {
                                holder.rootView.findViewById<ImageView>(R.id.image_gallery).alpha = 0.5f
                            }
                            type in arrayOf(Type.GALLERY_AUDIO_SONG, Type.TYPE_FILES) -> {
                                holder.rootView.findViewById<ConstraintLayout>(R.id.item_container).
                                        setBackgroundColor(ContextCompat.getColor(holder.rootView.context, R.color.colorSelection))
                            }
                        }
                    }
                    // REMOVE undoes this with full opacity or a transparent background; CLICK
                    // changes nothing visual.
                    ActionType.REMOVE -> {
                        when {
                            type in arrayOf(Type.GALLERY_VIDEO, Type.GALLERY_IMAGE) -> {
                                holder.rootView.findViewById<ImageView>(R.id.image_gallery).alpha = 1f
                            }
                            type in arrayOf(Type.GALLERY_AUDIO_SONG, Type.TYPE_FILES) -> {
                                holder.rootView.findViewById<ConstraintLayout>(R.id.item_container)
                                        .setBackgroundColor(ContextCompat.getColor(holder.rootView.context, android.R.color.transparent))
                            }
                        }
                    }
                }
            }
        }
    }

    /** Whether inline ads are on for the lists being shown. */
    object AdsStateHolder {
        /**
         * Process-wide, and off until setEnabled(true) is called.
         */
        private var enabled = false

        fun setEnabled(enable: Boolean) {
            enabled = enable
        }

        fun isEnabled() = enabled
    }
}

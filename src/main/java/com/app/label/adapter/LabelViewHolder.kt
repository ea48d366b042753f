/*
 * Inflates one label cell with no parent, so the XML root's layout_ attributes are not applied,
 * and keeps its views for the binding code. The companion holds a selection-mode flag and the
 * selected labels, shared by every holder.
 */
package com.app.label.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.layout.ImageUtil
import com.app.label.listener.LabelActionListener
import com.app.label.model.Label
import com.wind.anyhide.R

/**
 * A label in the grid: its name, four preview slots, the menu button and the selection box.
 */
class LabelViewHolder(context: Context, val actionListener: LabelActionListener) :
    LabelBaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_label, null, false)) {
    val root: View = itemView
    val titleText: TextView = itemView.findViewById(R.id.label_name)
    val image1: ImageView = itemView.findViewById(R.id.label_image_1)
    val image2: ImageView = itemView.findViewById(R.id.label_image_2)
    val image3: ImageView = itemView.findViewById(R.id.label_image_3)
    val image4: ImageView = itemView.findViewById(R.id.label_image_4)
    val menuButton: ImageButton = itemView.findViewById(R.id.button_more)
    val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

    /**
     * The path is passed as is to ImageUtil, whatever its type.
     */
    fun loadItemImage(path: Any, context: Context, imageView: ImageView) = ImageUtil.loadImage(context, path, imageView)

    companion object {
        // Shared by all holders, so a change shows on every row once the list is redrawn.
        var isSelectionMode = false
        var selectedLabels: List<Label>? = null
    }
}

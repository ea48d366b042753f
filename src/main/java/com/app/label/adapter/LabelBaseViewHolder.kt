/*
 * The common type of every row that the label list adapter creates and binds.
 */
package com.app.label.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class LabelBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

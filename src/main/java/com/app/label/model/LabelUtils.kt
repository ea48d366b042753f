package com.app.label.model

import app.label.data.model.LabelItem
import com.google.gson.Gson

/**
 * The preview of a label, stored as Gson in Label.json: the thumbnail (or file) paths of its first
 * four items in sequence order.
 */
class LabelUtils(var list: MutableList<String> = ArrayList()) {

    object LabelItemHelper {
        fun addItems(label: Label, items: List<*>, labelItems: List<LabelItem>) = update(label, items, labelItems)

        fun updateItems(label: Label, items: List<*>, labelItems: List<LabelItem>) = update(label, items, labelItems)

        /**
         * Rebuilds label.json from the label's rows; items (added or removed) are already in or out
         * of labelItems.
         */
        @JvmStatic
        fun update(label: Label, items: List<*>, labelItems: List<LabelItem>) {
            val paths = labelItems.sortedBy { it.sequenceId }
                .mapNotNull { it.secondaryThumbnailImagePath ?: it.path }
            label.json = Gson().toJson(LabelUtils(paths.take(4).toMutableList()))
        }
    }
}

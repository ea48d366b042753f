/*
 * Turns each non-null label into an unchecked LabelWrapper and replaces the whole list on every
 * change, so earlier checks are dropped.
 */
package com.app.itemslistui

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.app.label.model.Label
import com.app.label.model.LabelWrapper

/**
 * Keeps the label sheet's rows: every label, unchecked.
 */
class LabelObserver(private val fragment: ItemsFragment) : Observer<PagedList<Label>> {
    override fun onChanged(labels: PagedList<Label>?) {
        fragment.labelWrapperList = labels.orEmpty().filterNotNull().map { LabelWrapper(false, false, it) }
    }
}

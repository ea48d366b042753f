package com.app.label

import android.os.Bundle
import app.label.LabelSelectionFragment
import com.app.contents.ContentsActivity

/**
 * The contents picker opened from a label's items: the same tabs as ContentsActivity, with the
 * label (labelItem, labelName, labelId, json) in its intent's extras; LabelSelectionFragment files
 * the items it hides into that label.
 */
class SecureSelectionActivity : ContentsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && intent.hasExtra("labelId")) {
            supportFragmentManager.beginTransaction().add(LabelSelectionFragment(), "labelSelection").commit()
        }
    }
}

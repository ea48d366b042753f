package com.app.label

import com.app.contents.ContentsActivity

/**
 * The contents picker opened from a label's items: the same tabs as ContentsActivity, with the
 * label (labelItem, labelName, labelId, json) in its intent's extras for the items it hides.
 */
class SecureSelectionActivity : ContentsActivity()

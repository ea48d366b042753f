package com.app.contents

import androidx.fragment.app.Fragment

/** The picker's tabs, in page order. */
enum class ContentsTab {
    Gallery,
    MUSIC,
    FILES
}

/** One page of the picker: its tab title and fragment. */
class ContentsTabEntry(val title: String, val fragment: Fragment)

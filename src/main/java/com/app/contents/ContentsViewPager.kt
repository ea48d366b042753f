package com.app.contents

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The picker's pager (layout fragment_contents). */
class ContentsViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)

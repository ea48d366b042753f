/*
 * Finds drawer_layout in the fragment's view and opens it from the start edge, which is left or
 * right depending on layout direction.
 */
package com.app.home

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.wind.anyhide.R

/**
 * The toolbar's navigation button opens Home's drawer.
 */
class ToolbarNavigationListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
    }
}

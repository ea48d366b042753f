/*
 * One tab of Home's pager: the title on its tab and the fragment it shows.
 */
package com.app.home

import androidx.fragment.app.Fragment

class HomePage(val title: String, val fragment: Fragment)

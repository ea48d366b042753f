/*
 * Starts AboutActivity through its full lifecycle and checks the text that its versionName view
 * shows.
 */
package com.app.About

import android.widget.TextView
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsTheAppVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("1.0", activity.findViewById<TextView>(R.id.versionName).text.toString())
    }
}

/*
 * Checks that the tags guide is added as an overlay to the activity's content view and shows only
 * once. Clicking its bubble removes the overlay and stores isTagsTabGuideShown in preferences,
 * after which a second call shows nothing.
 */
package app.showcase

import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.layout.LocalCacheManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppGuiderManagerTest {

    @Test
    fun guideShowsOnceAndClosingItSavesItsFlag() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val target = View(activity)
        activity.setContentView(target)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val manager = AppGuiderManager(LocalCacheManager(prefs, Gson()))

        manager.showTagsShowCase(target, activity)
        // The overlay is added to android.R.id.content as a second child, next to the target view.
        assertEquals(2, content.childCount)
        // The bubble is the overlay's second child.
        val bubble = (content.getChildAt(1) as ViewGroup).getChildAt(1)
        bubble.performClick()
        assertEquals(1, content.childCount)
        assertTrue(prefs.getBoolean("isTagsTabGuideShown", false))

        // The stored flag now keeps a second overlay from being added.
        manager.showTagsShowCase(target, activity)
        assertEquals(1, content.childCount)
    }
}

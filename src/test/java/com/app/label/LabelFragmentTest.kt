package com.app.label

import android.app.AlertDialog as PlatformAlertDialog
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import com.app.label.dialog.LabelCreationBottomSheetDialog
import com.app.label.listener.LabelActionListener.ActionType
import com.app.label.model.Label
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * J25: the Tags tab creates a label, refuses a name that exists (case and spaces aside), renames
 * and deletes one.
 */
@RunWith(RobolectricTestRunner::class)
class LabelFragmentTest {
    private val screens = LabelScreens()
    private val names get() = screens.db.labelDao().getUserLabels("").map { it.name }

    private fun typeName(name: String) {
        val dialog = ShadowDialog.getLatestDialog() as LabelCreationBottomSheetDialog
        dialog.titlePlaylist.setText(name)
        dialog.findViewById<View>(R.id.action_apply)!!.performClick()
    }

    private fun menu(fragment: LabelFragment, label: Label, item: Int) {
        fragment.onAction(label, ActionType.CLICK, ImageButton(fragment.context))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun createRefuseDuplicateRenameDelete() {
        val fragment = LabelFragment()
        val activity = screens.show(fragment)
        screens.waitFor { activity.findViewById<View>(R.id.empty_playlist_container).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.actionCreateLabel).performClick()
        typeName("Trip")
        screens.waitFor { fragment.labelsList?.size == 1 }
        assertEquals(listOf("Trip"), names)

        activity.findViewById<View>(R.id.actionCreateLabel).performClick()
        typeName(" trip ")
        screens.waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.label_name_error).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.label_name_error).visibility)
        assertEquals(listOf("Trip"), names)

        menu(fragment, fragment.labelsList!![0], R.id.action_update_label)
        typeName("Holiday")
        screens.waitFor { names == listOf("Holiday") }
        assertEquals(listOf("Holiday"), names)

        menu(fragment, fragment.labelsList!![0], R.id.action_delete_label)
        screens.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        screens.waitFor { names.isEmpty() }
        assertEquals(emptyList<String>(), names)
    }
}

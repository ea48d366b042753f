/*
 * Handles the title field's Done action by hiding the keyboard for the dialog's label name input
 * and then applying the title through the dialog's static applyTitle.
 */
package app.label.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.layout.UIUtil
import com.app.label.dialog.LabelCreationBottomSheetDialog as ActionDialog

internal class TitleEditorActionListener(private val dialog: ActionDialog, private val context: Context) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtil.hideKeyboard(context, dialog.labelNameInput)
            ActionDialog.applyTitle(dialog)
            handled = true
        }
        // Other actions return false, so the default editor handling still runs.
        return handled
    }
}

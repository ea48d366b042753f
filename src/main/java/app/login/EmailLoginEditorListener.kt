/*
 * Handles the Done key on EmailLoginFragment's password field: it hides the keyboard and calls the
 * fragment's verifyLoginInputs, returning true to consume the action and false otherwise.
 */
package app.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.layout.UIUtil
import com.app.login.EmailLoginFragment

class EmailLoginEditorListener(private val fragment: EmailLoginFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                        UIUtil.hideKeyboard(fragment.context!!, fragment.loginPasswordInput)
                        fragment.verifyLoginInputs()
                    return true
                }
            }
            return false
        }
}

/*
 * Lets the user request a password reset email: the typed address is trimmed, checked for
 * emptiness and email format, and, when a network is available, passed to Firebase Auth's
 * sendPasswordResetEmail. The fragment registers itself as the input's text watcher, so any edit
 * hides the error line. It is also the auth response listener, wrapped in AuthResponseCallback, so
 * the request's outcome comes back through taskSuccess or taskFailure. A progress dialog stays up
 * while the request runs and is dismissed on either outcome or when no network is found.
 */
package com.app.login

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.wind.anyhide.R
import com.app.base.ui.BaseFragment
import app.layout.UIUtil
import app.di.Injectable
import com.app.firebase.AuthResponseCallback
import com.app.firebase.FireBaseAuthManager
import com.app.utils.helpers.NetworkChecker
import app.ui.toast.ToastHelper
import javax.inject.Inject

/*
 * This Fragment is being used to verify the email address submitted by the user
 * and to send the reset password link
 *
 * @constructor Creates empty Forgot password fragment.
 */
class ForgotPasswordFragment : BaseFragment(), Injectable, TextWatcher, FireBaseAuthManager.FireBaseAuthResponseListener {
    /**
     * Filled by injection before the fragment is used; like any unset lateinit, reading it before
     * then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fireBaseAuthManager: FireBaseAuthManager
    private lateinit var rootview: View
    /**
     * At most one dialog is held: verifyEmailInput dismisses any earlier one before showing a new
     * one, and hideProgressDialog sets the field back to null.
     */
    internal var progress: ProgressDialog? = null
    private lateinit var emailInput: TextInputEditText
    private lateinit var forgotPasswordSubmitButton: Button
    private lateinit var errorMsgText: TextView

    /**
     * Inflates the layout, looks up the three views and wires the listeners; the lateinit view
     * fields are usable only after this runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootview = inflater.inflate(R.layout.fragment_forgot_password, container, false)
        emailInput = rootview.findViewById(R.id.email_input)
        forgotPasswordSubmitButton = rootview.findViewById(R.id.forgot_password_submit_button)
        errorMsgText = rootview.findViewById(R.id.error_msg)
        emailInput.addTextChangedListener(this)
        // The keyboard Done action does the same as the submit button, after hiding the keyboard.
        emailInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UIUtil.hideKeyboard(context!!, emailInput)
                    verifyEmailInput()
                    return true // consume.
                }
                return false // pass on to other listeners.
            }
        })
        forgotPasswordSubmitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                verifyEmailInput()
            }

        })
        return rootview
    }

    override fun onBackPress() {
        //Do Nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //Do nothing
    }

    /**
     * Any edit hides a stale error at once; INVISIBLE keeps the view's space, so the form does not
     * shift when the error reappears.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        errorMsgText.visibility = View.INVISIBLE
    }

    override fun afterTextChanged(s: Editable?) {
        //Do nothing
    }


    /*
     *This method verifies email address and and sends link to reset password
     */
    private fun verifyEmailInput() {
        var value = emailInput.text.toString()
        var len = value.length
        var start = 0
        var end = len - 1

        // startFound becomes true at the first non-blank character from the left. After that, end moves left
        // instead of start moving right.
        var startFound = false
        while (start <= end) {
            val index = if (startFound) end else start
            val match = value[index] <= ' '
            if (startFound) {
                if (!match)
                    break
                else
                    end--
            } else {
                if (match)
                    start++
                else
                    startFound = true
            }
        }

        // Empty or all-blank input leaves start equal to end + 1, so this yields an empty string
        // rather than throwing.
        val inputMail = value.subSequence(start, end + 1).toString()

        // The checks run in order: empty first, then the platform email pattern, and only then the
        // network check and request.
        if (inputMail.length < 1) {
            errorMsgText.text = getString(R.string.email_field_empty)
            errorMsgText.visibility = View.VISIBLE
        } else if (!Patterns.EMAIL_ADDRESS.matcher(inputMail).matches()) {
            errorMsgText.text = "$inputMail is invalid email address."
            errorMsgText.visibility = View.VISIBLE
        } else {
            progress?.dismiss()
            progress = null
            // The dialog is indeterminate and is shown before the network check, so the offline
            // branch has to dismiss it again.
            progress = ProgressDialog.show(activity!!, "", getString(R.string.verifying_email), true)
            if (NetworkChecker.isNetworkAvailable(context!!)) {
                // The result arrives asynchronously; AuthResponseCallback routes it to taskSuccess
                // or taskFailure on this fragment.
                fireBaseAuthManager.firebaseAuth.sendPasswordResetEmail(inputMail).addOnCompleteListener(AuthResponseCallback(this))
            } else
            {
                hideProgressDialog()
                errorMsgText.text = getString(R.string.check_internet_connection_msg)
                errorMsgText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On success the user sees a toast and navigateUp returns to the previous destination.
     */
    override fun taskSuccess(requestTag: String) {
        hideProgressDialog()
        ToastHelper.showToast(context!!,getString(R.string.email_send_msg))
        findNavController(this).navigateUp()
    }

    /**
     * The exception text from the failed request is shown as-is in the error line.
     */
    override fun taskFailure(requestTag: String, exceptionMsg: String) {
        hideProgressDialog()
        errorMsgText.text = exceptionMsg
        errorMsgText.visibility = View.VISIBLE
    }

    /**
     * The null-safe call makes this do nothing when no dialog is showing.
     */
    private fun hideProgressDialog()
    {
        progress?.dismiss()
        progress = null
    }

}

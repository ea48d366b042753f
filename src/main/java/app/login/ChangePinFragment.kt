/*
 * Asks the user to re-enter email and password and, once they check out, calls
 * pinViewModel.delete() and replaces the settings container with PinLoginFragment. With a network,
 * the check goes through fireBaseAuthManager.signInWithEmail, and the result arrives in
 * taskSuccess or taskFailure. Offline, the input is compared with the email and password record
 * kept in prefs. Both success paths end in loadPinFragment, and each outcome after
 * verifyLoginInputs shows the progress dialog dismisses it again. The fragment is its own
 * TextWatcher, so typing in either field hides the error text.
 */
package app.login

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.app.base.ui.BaseFragment
import app.di.Injectable
import com.app.firebase.FireBaseAuthManager
import app.layout.UIUtil
import com.app.utils.helpers.NetworkChecker
import com.beautycoder.pflockscreen.viewmodels.PFPinCodeViewModel
import com.app.login.EmailLoginFragment
import com.app.login.PinLoginFragment
import com.wind.anyhide.R
import javax.inject.Inject

class ChangePinFragment : BaseFragment(), Injectable,
    FireBaseAuthManager.FireBaseAuthResponseListener, TextWatcher {

    /**
     * Set by injection, since the class is Injectable. It is used for online sign-in and for
     * reading the signed-in userId in taskSuccess.
     */
    @Inject
    lateinit var fireBaseAuthManager : FireBaseAuthManager

    private lateinit var rootview: View

    private lateinit var loginUsernameInput: EditText
    private lateinit var loginPasswordInput: EditText
    private lateinit var errorMsgText: TextView

    /**
     * Holds the open progress dialog, or null when none is shown; hideProgressDialog resets it to
     * null, so a second call does nothing.
     */
    internal var progress: ProgressDialog? = null

    /**
     * Hold the last values read by verifyLoginInputs.
     */
    private var email = ""
    private var password = ""
    /**
     * Left empty, so this fragment does nothing of its own on back press.
     */
    override fun onBackPress() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootview = inflater.inflate(R.layout.fragment_change_pin, container, false)

        val submitButton: Button = rootview.findViewById(R.id.login_button)
        errorMsgText = rootview.findViewById(R.id.error_msg)

        loginUsernameInput = rootview.findViewById(R.id.email_input)
        // Both fields share this fragment as watcher, so an edit to either one hides the error
        // through onTextChanged.
        loginUsernameInput.addTextChangedListener(this)

        loginPasswordInput = rootview.findViewById(R.id.password_input)
        loginPasswordInput.addTextChangedListener(this)

        // Done on the password keyboard submits like the button and returns true to consume the
        // action; any other action returns false, so default handling runs.
        loginPasswordInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    UIUtil.hideKeyboard(context!!, loginPasswordInput)
                    verifyLoginInputs()
                    return@OnEditorActionListener true
                }
            }
            false
        })

        submitButton.setOnClickListener{
            verifyLoginInputs()
        }


        return rootview
    }

    val pinViewModel = PFPinCodeViewModel()


    private fun loadPinFragment() {
        hideProgressDialog()
        // The fragment swap runs only when the LiveData returned by delete() emits. It is bound to
        // viewLifecycleOwner, so observation stops once the view is destroyed.
        pinViewModel.delete().observe(viewLifecycleOwner,
            Observer {
                val fm = activity!!.supportFragmentManager
                val ft = fm.beginTransaction()
                ft.replace(
                    R.id.containerActivitySettings,
                    PinLoginFragment()
                )
                ft.commit()
            })
    }

    override fun taskSuccess(requestTag: String) {
        // A successful sign-in is not enough: the tag must be "login_user" and the signed-in
        // userId must equal the "userId" saved in prefs. A valid login to some other account
        // therefore shows the mismatch message instead.
        if(requestTag.equals("login_user") && fireBaseAuthManager.userId == prefs.getString("userId", "")) {
            loadPinFragment()
        } else {
            hideProgressDialog()
            errorMsgText.text = getString(R.string.online_login_user_not_match_msg)
            errorMsgText.visibility = View.VISIBLE
        }
    }



    private fun hideProgressDialog(){
        if(progress != null){
            progress?.dismiss()
            progress = null
        }
    }

    /**
     * Base64-encodes the UTF-8 bytes with DEFAULT flags, which end the output with a line break
     * ("a" gives "YQ==\n"). The offline check compares this string with the stored "user_email",
     * so both must be encoded the same way.
     */
    fun encrypt(message: String): String {
        val data: ByteArray = message.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        errorMsgText.visibility = View.INVISIBLE
    }

    private fun verifyLoginInputs() {
        errorMsgText.visibility = View.INVISIBLE
        // The predicate trim drops spaces and control characters at both ends, so input made only
        // of blanks counts as empty below.
        email = loginUsernameInput.text.toString().trim { it <= ' ' }
        password = loginPasswordInput.text.toString().trim { it <= ' ' }

        if (email.isNotEmpty() &&  password.isNotEmpty()) {
            email = loginUsernameInput.text.toString().trim { it <= ' ' }
            // The password is read again without trimming, so surrounding spaces become part of
            // what is checked; only the emptiness test used the trimmed form.
            password = loginPasswordInput.text.toString()

            //show progress dialog
            progress?.dismiss()
            progress = null
            // Any earlier dialog is dismissed first, so only one is open; this indeterminate one
            // stays until hideProgressDialog.
            progress = ProgressDialog.show(activity, "", getString(R.string.verifying_email_password), true)


            if(NetworkChecker.isNetworkAvailable(context!!)) {
                fireBaseAuthManager.signInWithEmail(email, password, this)
            } else {
                // Offline, the email is matched in its encoded form against "user_email", and the
                // password is checked by EmailLoginFragment.matchesPasswordRecord against the
                // trimmed "user_password".
                val savedEmail = prefs.getString("user_email", "")
                val savedPassword = prefs.getString("user_password", "")
                if(encrypt(email) == savedEmail && EmailLoginFragment().matchesPasswordRecord(password, savedPassword.trim())) {
                    loadPinFragment()
                } else {
                    hideProgressDialog()
                    errorMsgText.text = getString(R.string.offline_login_user_not_match_msg)
                    errorMsgText.visibility = View.VISIBLE
                }

            }
        } else {
            // On empty input no dialog has been shown, so only the message is set.
            errorMsgText.text = getString(R.string.username_or_password_empty)
            errorMsgText.visibility = View.VISIBLE
        }
    }

    /**
     * Required by TextWatcher; intentionally does nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Every failure shows the same invalid-username message, whatever requestTag or exceptionMsg
     * hold.
     */
    override fun taskFailure(requestTag: String, exceptionMsg: String) {
        hideProgressDialog()

        errorMsgText.text = getString(R.string.invalid_username)
        errorMsgText.visibility = View.VISIBLE
    }
}

/*
 * Runs an email-and-password sign-in screen that also offers Google and Facebook sign-in, and can
 * instead re-verify the user before a PIN change. Taps go through ClickListener codes into
 * verifyLoginInputs or the inherited social sign-in calls. Online logins go to
 * fireBaseAuthManager, whose taskSuccess and taskFailure callbacks finish the flow. Offline logins
 * compare the input with an encoded email and a salted PBKDF2 password record kept in preferences.
 * The email and password fields are filled by verifyLoginInputs and read back in taskSuccess, so a
 * successful "login_user" callback relies on that call having run first.
 */
package com.app.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment

import com.app.firebase.FireBaseAuthManager
import com.app.home.HomeActivity
import com.beautycoder.pflockscreen.viewmodels.PFPinCodeViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.wind.anyhide.R

import app.layout.UIUtil
import app.login.SignInFragment
import app.login.EmailLoginEditorListener
import com.app.utils.helpers.NetworkChecker

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Acts as the text watcher for the email box and as the listener that receives auth results for
 * email, Google and Facebook requests.
 */
class EmailLoginFragment : SignInFragment(), TextWatcher, FireBaseAuthManager.FireBaseAuthResponseListener {

    private lateinit var loginUsernameInput: AutoCompleteTextView
    internal lateinit var loginPasswordInput: EditText
    private lateinit var rootview: View
    /**
     * True only when the hosting activity's extras hold "isLoginForChangePin" set to true; stays
     * false when there are no extras.
     */
    private var isForPinChange = false
    val pinViewModel: PFPinCodeViewModel = PFPinCodeViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_email_login, container, false)

        // Extras are read here, before onViewCreated runs, because onViewCreated relies on this
        // flag to relabel the screen.
        activity?.intent?.extras?.let { bundle ->
            this.isForPinChange = bundle.getBoolean("isLoginForChangePin")
        }
        val loginButton: Button = rootview.findViewById(R.id.login_button)
        val forgotPasswordText: TextView = rootview.findViewById(R.id.forgot_password)
        val signupText: TextView = rootview.findViewById(R.id.sign_up)
        // Click codes map to actions in ClickListener: 0 is Google, 1 is Facebook, 2 is login, 3
        // is forgot password and 4 is signup.
        rootview.findViewById<ImageView>(R.id.google_icon).setOnClickListener(ClickListener(0))
        rootview.findViewById<ImageView>(R.id.facebook_icon).setOnClickListener(ClickListener(1))

        errorMsgText = rootview.findViewById(R.id.error_msg)
        loginUsernameInput = rootview.findViewById(R.id.email_input)
        loginPasswordInput = rootview.findViewById(R.id.password_input)
        loginUsernameInput.addTextChangedListener(this)
        loginPasswordInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        UIUtil.hideKeyboard(context!!, loginPasswordInput)
                        verifyLoginInputs()
                        true
                    }
                    else -> false
                }
            }

        })
        val tvCreateAccount: TextView = rootview.findViewById(R.id.terms_and_condition_link)
        tvCreateAccount.movementMethod = LinkMovementMethod.getInstance()

        loginButton.setOnClickListener(ClickListener(2))
        forgotPasswordText.setOnClickListener(ClickListener(3))
        signupText.setOnClickListener(ClickListener(4))

        // Previously used addresses are stored as one string joined by "COMMA"
        val emails = preferenceHelper().getString("allPostedEmailAddress", "").split("COMMA")
        val emailList = ArrayList<String>()
        emailList.addAll(emails.toList())
        val adapter = ArrayAdapter<String>(
            activity!!,
            android.R.layout.simple_dropdown_item_1line,
            emailList
        )
        loginUsernameInput.setAdapter(adapter)
        // split always returns at least one element, so index 0 exists. With no stored list it is
        // an empty string; otherwise it is the most recently added address, because taskSuccess
        // prepends new ones.
        loginUsernameInput.setText(emailList[0])
        loginUsernameInput.addTextChangedListener(this)
        loginUsernameInput.setOnEditorActionListener(EmailLoginEditorListener(this@EmailLoginFragment))
        return rootview
    }

    /**
     * Set by verifyLoginInputs and read again in taskSuccess to build the stored email and
     * password records after a "login_user" success.
     */
    private var email: String = ""
    private var password: String = ""

    internal fun verifyLoginInputs() {

        errorMsgText.visibility = View.INVISIBLE

        email = loginUsernameInput.text.toString().trim { it <= ' ' }
        password = loginPasswordInput.text.toString().trim { it <= ' ' }
        // Emptiness is checked on the trimmed text, so a field holding only spaces counts as empty
        // and shows the empty-input message.
        if (email.length >= 1 && password.length >= 1) {
            email = loginUsernameInput.text.toString().trim { it <= ' ' }
            // The password passed on from here is the raw field text, so leading or trailing
            // spaces become part of it.
            password = loginPasswordInput.text.toString()
            val currentUserEmail = email
            val currentUserPassword = password
            showLoading()
            // With a network, the result arrives later through taskSuccess or taskFailure. Without
            // one, the check runs locally against the saved records.
            if (NetworkChecker.isNetworkAvailable(context!!)) {
                fireBaseAuthManager.loginUser(currentUserEmail, currentUserPassword, this)
            } else {
                val savedEmail = preferenceHelper().getString("user_email", "").trim()
                val savedPassword = preferenceHelper().getString("user_password", "").trim()
                // The typed email is encoded the same way taskSuccess stored it, and both sides
                // are trimmed to drop the trailing newline that Base64.DEFAULT adds.
                val enUserEmail = encrypt(currentUserEmail).trim()
                if (enUserEmail == savedEmail) {
                    if (matchesPasswordRecord(currentUserPassword, savedPassword)) {
                        // A record without ':' is in the older encoded form. After a match it is
                        // rewritten as a salted hash, so later checks take the PBKDF2 path.
                        if (!savedPassword.contains(':')) {
                            preferenceHelper().putString(
                                "user_password", newPasswordRecord(currentUserPassword)
                            )
                        }
                        if (isForPinChange) {
                            loadPinActivity()
                        } else {
                            loadHomeUi()
                        }
                        return
                    }

                }
                // Reached when the email differs, the password does not match, or nothing was
                // saved. Loading is undone so the buttons work again.
                hideLoading()
                errorMsgText.text = getString(R.string.offline_login_user_not_match_msg)
                errorMsgText.visibility = View.VISIBLE
            }
        } else {
            errorMsgText.text = getString(R.string.username_or_password_empty)
            errorMsgText.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the spinner and disables the login and social buttons while a request is pending.
     * requireView throws if the view is not created.
     */
    private fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        UIUtil.setViewEnabled(requireView().findViewById(R.id.login_button), false)
        UIUtil.setViewEnabled(requireView().findViewById(R.id.facebook_icon), false)
        UIUtil.setViewEnabled(requireView().findViewById(R.id.google_icon), false)
    }

    private fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        UIUtil.setViewEnabled(requireView().findViewById(R.id.login_button), true)
        UIUtil.setViewEnabled(requireView().findViewById(R.id.facebook_icon), true)
        UIUtil.setViewEnabled(requireView().findViewById(R.id.google_icon), true)
    }

    private fun loadSignupUI() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.signupFragment, null)
    }

    private fun loadForgetPasswordUI() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.forgorPasswordFragment, null)
    }

    /**
     * Clears the loading state, then starts HomeActivity and finishes the host so back navigation
     * does not return to login.
     */
    private fun loadHomeUi() {
        hideLoading()
        startActivity(Intent(activity, HomeActivity::class.java))
        activity!!.finish()
    }

    /**
     * PinActivity starts only once the LiveData returned by delete() emits. The emitted value is
     * ignored.
     */
    private fun loadPinActivity() {
        pinViewModel.delete().observe(activity!!, Observer<Any> { deleted ->
            startActivity(Intent(activity!!, PinActivity::class.java))
            activity?.finish()
        })
    }

    /**
     * clickSource is fixed per view when the listener is created. Any code outside 0 to 4 throws.
     */
    private inner class ClickListener internal constructor(private val clickSource: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (clickSource) {
                3 -> loadForgetPasswordUI() // Forgot password
                4 -> loadSignupUI()          // Signup
                2 -> {
                    verifyLoginInputs();    // Login
                }
                1 -> {
                    // The social paths show loading first. Their results arrive through
                    // onActivityResult and then taskSuccess or taskFailure.
                    showLoading()
                    fireBaseAuthManager.loginWithFacebook(activity!!, this@EmailLoginFragment, callbackManager!!)// Facebook
                }
                0 -> {
                    showLoading()
                    signInGoogle() // Google
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Returns the Base64 text of the string's bytes, using DEFAULT flags, which end with a
     * newline. Callers trim before comparing.
     */
    fun encrypt(message: String): String {
        val data = message.toByteArray()
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    private fun hashPassword(password: String, salt: ByteArray): String {
        // PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit key gives a 32-byte hash. With a
        // 16-byte salt, the record is 24 Base64 chars, then ':', then 44 chars, 69 in all.
        val spec = PBEKeySpec(password.toCharArray(), salt, 10000, 256)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        // Zeroes the spec's copy of the password chars once the key is derived.
        spec.clearPassword()
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    private fun newPasswordRecord(password: String): String {
        // A fresh 16-byte salt from SecureRandom per record, so the same password gives a
        // different record each time.
        val salt = ByteArray(16)
        SecureRandom().nextBytes(salt)
        return hashPassword(password, salt)
    }

    /**
     * Splits the record at its first ':', decodes the salt, rehashes the password with it and
     * compares the whole rebuilt record with the stored one.
     */
    internal fun matchesPasswordRecord(password: String, record: String): Boolean {
        val separator = record.indexOf(':')
        if (separator < 0) {
            // Records written by earlier versions
            return record.isNotEmpty() && encrypt(password).trim() == record
        }
        val salt = try {
            Base64.decode(record.substring(0, separator), Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            // A salt part that is not valid Base64 counts as a mismatch instead of throwing.
            return false
        }
        val expected = hashPassword(password, salt)
        // The salt part matches by construction, so the result depends on the hash part. isEqual
        // compares without stopping at the first differing byte.
        return MessageDigest.isEqual(expected.toByteArray(), record.toByteArray())
    }

    private lateinit var errorMsgText: TextView
    /**
     * In PIN-change mode, retitles the screen and hides signup, forgot password and terms, leaving
     * only verification.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (this.isForPinChange){
            view.findViewById<TextView>(R.id.login_title).text = "Change Pin"
            view.findViewById<TextView>(R.id.alrady_account).text = "please verify your account before changing pin"
            view.findViewById<TextView>(R.id.sign_up).visibility = View.GONE
            view.findViewById<TextView>(R.id.forgot_password).visibility = View.INVISIBLE
            view.findViewById<TextView>(R.id.or_verify_with_textview).text = "or verify with"
            view.findViewById<TextView>(R.id.terms_and_condition_link).visibility = View.INVISIBLE
        }
    }

    override fun afterTextChanged(p0: Editable?) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Registered on the email box only, so editing the email hides any shown error, while editing
     * the password does not.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        errorMsgText.visibility = View.INVISIBLE
    }

    override fun onBackPress() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the inherited Facebook callbackManager first; only RC_SIGN_IN
        // results are then treated as Google sign-in.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            fireBaseAuthManager.firebaseAuthWithGoogle(
                activity!!,
                task,
                "authentication_with_google",
                this
            )
        }
    }

    override fun taskSuccess(requestTag: String) {
        // In PIN-change mode, success counts only if the signed-in user id equals the stored
        // "userId". This stops a different account from unlocking the PIN change.
        if (isForPinChange){
            if (arrayOf(
                    "authentication_with_facebook",
                    "authentication_with_google",
                    "login_user"
                ).contains(
                    requestTag
                ) && fireBaseAuthManager.getCurrentUserId() == preferenceHelper().getString("userId", "")
            ) {
                loadPinActivity()
            } else {
                hideLoading()
                errorMsgText.text = getString(R.string.online_login_user_not_match_msg)
                errorMsgText.visibility = View.VISIBLE
            }
        }else {
            // Stores the encoded email and a fresh salted record from the email and password
            // fields, which offline logins later check against.
            if (requestTag == "login_user") {
                preferenceHelper().putString(
                    "user_email", encrypt(email)
                )
                preferenceHelper().putString(
                    "user_password", newPasswordRecord(password)
                )

                val currentUserEmail = email

                val allPostedEmails = preferenceHelper().getString("allPostedEmailAddress","")
                // Entries are compared after trimming against the already trimmed email.
                val emails = allPostedEmails.split("COMMA")

                var isEmailAvailable = false
                for (each in emails){
                    if (each.trim { it <= ' ' } == currentUserEmail){
                        isEmailAvailable = true
                        break
                    }
                }

                if (!isEmailAvailable) {
                    val newEmails = "$currentUserEmail" + "COMMA" +"$allPostedEmails"
                    preferenceHelper().putString("allPostedEmailAddress",newEmails)
                }
                loadHomeUi()

            } else if (arrayOf(
                    "authentication_with_facebook",
                    "authentication_with_google"
                ).contains(requestTag)
            ) {
                // Social sign-ins save no local credentials, so offline login works only after an
                // email-and-password login.
                loadHomeUi()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows the auth manager's message as given and re-enables the buttons.
     */
    override fun taskFailure(requestTag: String, exceptionMsg: String) {
        hideLoading()
        errorMsgText.text = exceptionMsg
        errorMsgText.visibility = View.VISIBLE
    }
}

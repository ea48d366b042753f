/*
 * verifySignupInputs checks the fields in order and, on the first problem, shows it through
 * taskFailure; valid input asks Firebase Auth to create the user, and AuthResponseCallback routes
 * the result to taskSuccess or taskFailure under the tag "create_user". Success stores the new
 * user's id and e-mail in preferences and navigates to PIN creation.
 */
package com.app.login

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.login.SignInFragment
import com.app.firebase.AuthResponseCallback
import com.app.firebase.FireBaseAuthManager
import com.wind.anyhide.R

/**
 * Makes an account from an e-mail and a password typed twice, then goes on to create the PIN.
 */
class SignupFragment : SignInFragment(), FireBaseAuthManager.FireBaseAuthResponseListener {

    private lateinit var emailInput: EditText
    private lateinit var passwordInput: EditText
    private lateinit var confirmPasswordInput: EditText
    private lateinit var errorMsgText: TextView
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootview = inflater.inflate(R.layout.fragment_signup, container, false)
        emailInput = rootview.findViewById(R.id.signup_email_input)
        passwordInput = rootview.findViewById(R.id.signup_password_input)
        confirmPasswordInput = rootview.findViewById(R.id.signup_confirm_password_input)
        errorMsgText = rootview.findViewById(R.id.error_msg)
        progressBar = rootview.findViewById(R.id.progress_bar)
        rootview.findViewById<Button>(R.id.sign_up).setOnClickListener { verifySignupInputs() }
        // Goes to the e-mail sign-in screen instead.
        rootview.findViewById<TextView>(R.id.alrady_account).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.emailLoginFragment, null)
        }
        return rootview
    }

    private fun verifySignupInputs() {
        // Only the e-mail is trimmed; passwords are compared exactly, so a trailing space in one
        // of them is a mismatch.
        val email = emailInput.text.toString().trim()
        val password = passwordInput.text.toString()
        val error = when {
            email.isEmpty() || password.isEmpty() -> getString(R.string.username_or_password_empty)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> getString(R.string.invalid_email_msg, email)
            password != confirmPasswordInput.text.toString() -> getString(R.string.password_not_match_msg)
            else -> null
        }
        if (error != null) {
            taskFailure("create_user", error)
            return
        }
        // INVISIBLE keeps the message's space in the layout while the request runs.
        errorMsgText.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        fireBaseAuthManager.firebaseAuth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener(AuthResponseCallback(this, "create_user"))
    }

    override fun taskSuccess(requestTag: String) {
        progressBar.visibility = View.GONE
        // Stored before navigating; neither callback looks at requestTag.
        preferenceHelper().putString("userId", fireBaseAuthManager.userId)
        preferenceHelper().putString("userEmail", fireBaseAuthManager.userEmail)
        NavHostFragment.findNavController(this).navigate(R.id.action_signupFragment_to_pinLoginFragment)
    }

    override fun taskFailure(requestTag: String, exceptionMsg: String) {
        progressBar.visibility = View.GONE
        errorMsgText.text = exceptionMsg
        errorMsgText.visibility = View.VISIBLE
    }
}

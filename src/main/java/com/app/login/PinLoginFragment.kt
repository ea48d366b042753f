/*
 * Runs a numeric keypad screen that either verifies an entered PIN or creates a new one. The digit
 * buttons pass characters through onKeyClickListener into the PFCodeView, which reports full or
 * partial entry to CodeListener. In verify mode a completed code is checked against
 * encodedPinCode, and PinVerifyCallback handles the result. In create mode completion shows the
 * next button, whose handler runs the optional two-entry confirmation, encodes the PIN, saves it
 * with the user id and email in prefs, then finishes the activity. The fields code and
 * codeValidation are shared between the listener and that handler, and configuration must be
 * non-null before the handler runs.
 */
package com.app.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.app.base.ui.BaseFragment
import app.core.constants.Constants
import app.di.Injectable
import com.app.firebase.FireBaseAuthManager
import com.app.home.HomeActivity
import app.ui.toast.ToastHelper
import app.login.PinConfiguration
import app.login.PinInfoCallback
import app.login.PinVerifyCallback
import com.beautycoder.pflockscreen.views.PFCodeView
import com.beautycoder.pflockscreen.viewmodels.PFPinCodeViewModel
import com.google.android.material.button.MaterialButton
import com.wind.anyhide.R
import javax.inject.Inject

class PinLoginFragment : BaseFragment(), Injectable {
    internal lateinit var codeView: PFCodeView
    internal lateinit var titleView: TextView
    /**
     * When false, a completed code is sent for verification; when true, completion only reveals
     * nextButton.
     */
    internal var isCreateMode: Boolean = false
    internal var configuration: PinConfiguration? = null

    internal lateinit var rootView: View
    internal lateinit var buttonsContainer: ConstraintLayout
    private lateinit var deleteButton: View
    internal lateinit var nextButton: MaterialButton
    internal lateinit var loginWithEmail : TextView

    /**
     * Holds the last completed entry, copied in by CodeListener.onCodeCompleted.
     */
    private var code = ""
    /**
     * Holds the first entry during two-step creation and stays empty otherwise; the next-button
     * handler branches on whether it is empty.
     */
    private var codeValidation = ""

    /**
     * Starts empty; checkPin receives whatever value this holds at the moment a code completes.
     */
    internal var encodedPinCode: String = ""
    /**
     * This one instance serves checkPin, encodePin and delete, while onCreateView queries key
     * existence on a separate new instance.
     */
    internal val pinCodeViewModel = PFPinCodeViewModel()

    /**
     * The save path reads the user id and email from this, so it must be set before a PIN is
     * created.
     */
    @Inject
    lateinit var fireBaseAuthManager: FireBaseAuthManager


    private val mCodeListener = CodeListener()
    internal lateinit var errorMsgText : TextView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_login_with_pin, container, false)

        buttonsContainer = rootView.findViewById(R.id.pin_layout)
        deleteButton = rootView.findViewById(R.id.button_delete_container)
        nextButton = rootView.findViewById(R.id.button_next)
        loginWithEmail = rootView.findViewById(R.id.login_with_email)
        errorMsgText = rootView.findViewById(R.id.error_msg)

        // These lambdas read codeView only when clicked, which is after it is assigned further
        // down.
        deleteButton.setOnClickListener { codeView.delete() }
        // Returning true consumes the long press, so the delete on normal click does not also run.
        deleteButton.setOnLongClickListener {
            codeView.clearCode()
            true
        }

        codeView = rootView.findViewById(R.id.code_view)
        // Each digit container feeds its own digit as a one-character string.
        rootView.findViewById<View>(R.id.button_zero_container)
            .setOnClickListener { onKeyClickListener("0") }
        rootView.findViewById<View>(R.id.button_one_container)
            .setOnClickListener { onKeyClickListener("1") }
        rootView.findViewById<View>(R.id.button_two_container)
            .setOnClickListener { onKeyClickListener("2") }
        rootView.findViewById<View>(R.id.button_three_container)
            .setOnClickListener { onKeyClickListener("3") }
        rootView.findViewById<View>(R.id.button_four_container)
            .setOnClickListener { onKeyClickListener("4") }
        rootView.findViewById<View>(R.id.button_five_container)
            .setOnClickListener { onKeyClickListener("5") }
        rootView.findViewById<View>(R.id.button_six_container)
            .setOnClickListener { onKeyClickListener("6") }
        rootView.findViewById<View>(R.id.button_seven_container)
            .setOnClickListener { onKeyClickListener("7") }
        rootView.findViewById<View>(R.id.button_eight_container)
            .setOnClickListener { onKeyClickListener("8") }
        rootView.findViewById<View>(R.id.button_nine_container)
            .setOnClickListener { onKeyClickListener("9") }

        codeView.setListener(mCodeListener)
        // Observed on this view's lifecycle, so a recreated view leaves no observer behind.
        PFPinCodeViewModel().isPinCodeEncryptionKeyExist()
            .observe(
                viewLifecycleOwner,
                PinInfoCallback(this)
            )
        return rootView
    }

    /**
     * The code view tracks the entered length and calls back into CodeListener when the code
     * becomes complete or incomplete.
     */
    private fun onKeyClickListener(keyValue: String) {
        codeView.input(keyValue)
    }

    inner class CodeListener : PFCodeView.OnPFCodeListener {
        /**
         * Gives holders of this listener, such as the PinVerifyCallback built below, a way to
         * reach the enclosing fragment.
         */
        val fragment get() = this@PinLoginFragment

        /**
         * The qualified assignment is needed because the parameter shadows the field of the same
         * name.
         */
        override fun onCodeCompleted(code: String) {
            this@PinLoginFragment.code = code
            if (isCreateMode) {
                nextButton.visibility = View.VISIBLE
            } else {
                // context!! throws if the fragment is detached; the result is observed on the
                // fragment's own lifecycle.
                pinCodeViewModel.checkPin(context!!, encodedPinCode, code).observe(this@PinLoginFragment, PinVerifyCallback(this))
            }
        }

        /**
         * In create mode, deleting a digit from a full code hides nextButton again; verify mode
         * ignores partial codes.
         */
        override fun onCodeNotCompleted(code: String) {
            if (isCreateMode) {
                nextButton.visibility = View.INVISIBLE
            }
        }


    }

    /**
     * With validation on, a first entry of 1234 sets codeValidation to 1234 and clears the view. A
     * second entry of 1235 then shows the error and clears code, but codeValidation keeps 1234, so
     * the next entry is compared to 1234 again.
     */
    internal val mOnNextButtonClickListener = View.OnClickListener {
        // Two-step entry when configuration.newCodeValidation is set: an empty codeValidation means this is the
        // first entry, so it is stored and the user is asked again.
        if (configuration!!.newCodeValidation && TextUtils.isEmpty(codeValidation)) {
            codeValidation = code
            code = ""

            codeView.clearCode()
            titleView.setText(configuration!!.confirmTitle)
            nextButton.text = "Done"
            return@OnClickListener
        }
        if (configuration!!.newCodeValidation && !TextUtils.isEmpty(codeValidation)) {
            if (code != codeValidation) {
                ToastHelper.showError(context!!, "Code validation error")
                titleView.setText(configuration!!.title)
                code = ""
                codeView.clearCode()
                return@OnClickListener
            }
        }
        // Cleared before encoding so the next creation starts the two-step flow afresh.
        codeValidation = ""
        pinCodeViewModel.encodePin(context!!, code)
            .observe(this, Observer { result ->
                result?.let {
                    // When result.error is set, nothing is saved and the activity stays open.
                    if (result.error != null) {
                        // The delete result is observed with an empty observer, so its value is
                        // ignored.
                        pinCodeViewModel.delete()
                            .observe(
                                this@PinLoginFragment,
                                Observer { }
                            )
                    } else {
                        // This local shadows the field of the same name, so the field is not
                        // updated here; the !! throws if result.value is null.
                        val encodedPinCode = result.value

                        ToastHelper.showSuccess(context!!, "Pin Created Successfully")

                        // The encoded PIN is stored under the key from Constants.getPinCodeKey().
                        getPrefs().putString(
                            Constants.getPinCodeKey(),
                            encodedPinCode!!
                        )
                        getPrefs().putString(
                            "userId",
                            fireBaseAuthManager.getUserId()
                        )
                        getPrefs().putString(
                            "userEmail",
                            fireBaseAuthManager.getUserEmail()
                        )
                        // Runs only after the PIN, user id and email are written. After sign-up
                        // (LoginActivity) the user goes on to Home; PinActivity just closes.
                        if (activity is LoginActivity) startActivity(Intent(activity, HomeActivity::class.java))
                        activity!!.finish()
                    }
                }
            })
    }


    /**
     * Left empty, so a back press passed to this fragment does nothing.
     */
    override fun onBackPress() {}

    companion object {
        @JvmStatic
        fun appendKey(fragment: PinLoginFragment, key: String) = fragment.onKeyClickListener(key)
    }
}

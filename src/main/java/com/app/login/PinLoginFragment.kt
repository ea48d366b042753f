package com.app.login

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
import app.ui.toast.ToastHelper
import com.beautycoder.pflockscreen.PFFLockScreenConfiguration
import com.beautycoder.pflockscreen.views.PFCodeView
import com.beautycoder.pflockscreen.viewmodels.PFPinCodeViewModel
import com.google.android.material.button.MaterialButton
import com.wind.anyhide.R
import javax.inject.Inject

class PinLoginFragment : BaseFragment(), Injectable {
    private lateinit var codeView: PFCodeView
    private lateinit var titleView: TextView
    private var isCreateMode: Boolean = false
    private var configuration: PFFLockScreenConfiguration? = null

    private lateinit var rootView: View
    private lateinit var buttonsContainer: ConstraintLayout
    private lateinit var deleteButton: View
    private lateinit var nextButton: MaterialButton
    private lateinit var loginWithEmail : TextView

    private var code = ""
    private var codeValidation = ""

    private var encodedPinCode: String = ""
    private val pinCodeViewModel = PFPinCodeViewModel()

    @Inject
    lateinit var fireBaseAuthManager: FireBaseAuthManager


    private val mCodeListener = CodeListener()
    private lateinit var errorMsgText : TextView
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

        // The lambda reads codeView at click time, so assigning it further down is enough.
        deleteButton.setOnClickListener { codeView.b() }
        // Returning true consumes the long press, so the short-press delete does not also run.
        deleteButton.setOnLongClickListener {
            codeView.a()
            true
        }

        codeView = rootView.findViewById(R.id.code_view)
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
        // Observed on the host activity's lifecycle, not the fragment's; null values become an
        // empty string.
        PFPinCodeViewModel().d()
            .observe(
                activity!!,
                Observer<String?> { encodedPinCode = it ?: "" }
            )
        return rootView
    }

    /**
     * Each keypad button passes its digit as a one-character string.
     */
    private fun onKeyClickListener(keyValue: String) {
        codeView.a(keyValue)
    }

    inner class CodeListener : PFCodeView.a {

        override fun a(code: String) {
            if (isCreateMode) {
                nextButton.visibility = View.INVISIBLE
            }
        }


    }

    private val mOnNextButtonClickListener = View.OnClickListener {
        // Two-step entry when configuration.m is set: an empty codeValidation means this is the
        // first entry, so it is stored and the user is asked again.
        if (configuration!!.m && TextUtils.isEmpty(codeValidation)) {
            codeValidation = code
            code = ""

            codeView.a()
            titleView.setText(configuration!!.n)
            nextButton.text = "Done"
            return@OnClickListener
        }
        // On mismatch only the second entry is cleared; codeValidation keeps the first, so the
        // retry is compared against it.
        if (configuration!!.m && !TextUtils.isEmpty(codeValidation)) {
            if (code != codeValidation) {
                ToastHelper.showError(context!!, "Code validation error")
                titleView.setText(configuration!!.g)
                code = ""
                codeView.a()
                return@OnClickListener
            }
        }
        // Cleared before saving so a later press starts again from the first step.
        codeValidation = ""
        pinCodeViewModel.a(context!!, code)
            .observe(this, Observer { result ->
                result?.let {
                    // When result.a is set, nothing is saved and the activity stays open.
                    if (result.a != null) {
                        pinCodeViewModel.c()
                            .observe(
                                this@PinLoginFragment,
                                Observer { }
                            )
                    } else {
                        // This local shadows the field of the same name, so the field is not
                        // updated here; the !! throws if result.b is null.
                        val encodedPinCode = result.b as String?

                        ToastHelper.showSuccess(context!!, "Pin Created Successfully")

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
                        // Runs only after the PIN, user id and email are written.
                        activity!!.finish()
                    }
                }
            })
    }


    /**
     * Empty override: a back press does nothing on this screen.
     */
    override fun onBackPress() {}

}

/*
 * Sets up the PIN screen of the given fragment from a PinInfo result. An error only shows a toast.
 * Otherwise the value is read as a Boolean telling whether a PIN already exists, and a four-digit
 * PinConfiguration is built. Its title, mode and code length are pushed into the fragment's views,
 * and the buttons are wired for either creating or entering a PIN.
 */
package app.login

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.core.constants.Constants
import app.ui.toast.ToastHelper
import com.app.login.PinLoginFragment
import com.wind.anyhide.R

class PinInfoCallback(val fragment: PinLoginFragment) : Observer<PinInfo> {
    override fun onChanged(pinInfo: PinInfo?) {
        pinInfo?.let {
            if (pinInfo.error != null) {
                // Any error, whatever its kind, ends here with a toast and leaves the screen
                // unconfigured.
                ToastHelper.show(fragment.context!!, "Can not get pin code info")
            } else {
                val configuration = PinConfiguration.Builder(fragment.activity!!).apply {
                    title = "Enter PIN"
                    vibrateOnError = true
                    confirmTitle = "Confirm PIN"
                    newCodeValidation = true
                    codeLength = 4
                    clearCodeOnError = true
                    // mode 0 creates a new PIN
                    mode = if (pinInfo.value!! as Boolean) 1 else 0
                    // Only the existing-PIN flow copies the stored encoded PIN onto the fragment.
                    if (pinInfo.value!! as Boolean) {
                        fragment.encodedPinCode = fragment.localCacheManager.getString(Constants.getPinCodeKey(), "")
                    }
                }.build()
                fragment.configuration = configuration

                fragment.titleView = fragment.rootView.findViewById(R.id.pin_title)

                fragment.titleView.text = configuration.title

                // Keeps the button's current label when the configuration has no next text.
                if (!TextUtils.isEmpty(configuration.nextText)) {
                    fragment.nextButton.text = configuration.nextText
                }

                // For mode 0 the Next button drives PIN creation and email login is hidden. For
                // mode 1 Next gets no listener and email login is offered instead.
                fragment.isCreateMode = configuration.mode == 0
                if (fragment.isCreateMode) {
                    fragment.nextButton.text = "Next"
                    fragment.nextButton.setOnClickListener(fragment.mOnNextButtonClickListener)

                    fragment.loginWithEmail.visibility = View.INVISIBLE

                } else {
                    fragment.loginWithEmail.visibility = View.VISIBLE
                    fragment.nextButton.setOnClickListener(null)
                    fragment.loginWithEmail.setOnClickListener(EmailLoginClickListener(fragment))
                }

                // Matches the code input to the configured length, 4 here.
                fragment.codeView.setCodeLength(configuration.codeLength)

            }
        }
    }

}

/*
 * Acts on the result of a PIN check for the fragment reached through the given CodeListener. A
 * true value shows a toast, starts HomeActivity and finishes the current activity. False shows an
 * error message and may vibrate, shake the keypad container and clear the entered code, as the
 * fragment's configuration allows. A result carrying an error is ignored, and configuration must
 * already be set, since it is dereferenced with !!.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import app.ui.toast.ToastHelper
import com.app.home.HomeActivity
import com.app.login.PinLoginFragment
import com.wind.anyhide.R

class PinVerifyCallback(val listener: PinLoginFragment.CodeListener) : Observer<PinInfo> {
    override fun onChanged(pinInfo: PinInfo?) {
        pinInfo?.let {
            if (pinInfo.error == null) {
                // A null value or a non-Boolean value throws here.
                val matched = pinInfo.value!! as Boolean
                if (matched) {
                    ToastHelper.show(listener.fragment.context!!, "Pin Verified successfully")
                    listener.fragment.startActivity(
                        Intent(
                            listener.fragment.activity, HomeActivity::class.java
                        )
                    )
                    // Finishing keeps Back from HomeActivity from returning to the PIN screen.
                    listener.fragment.activity?.finish()

                } else {
                    listener.fragment.errorMsgText.text = "Pin Verification failed"
                    listener.fragment.errorMsgText.visibility = View.VISIBLE
                    if (listener.fragment.configuration!!.vibrateOnError) {
                        val vibrator =
                            listener.fragment.context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // The duration is in milliseconds.
                        vibrator.vibrate(400)
                    }
                    if (listener.fragment.configuration!!.shakeOnError) {
                        val shakeAnimation = AnimationUtils.loadAnimation(listener.fragment.context, R.anim.shake_pf)
                        listener.fragment.buttonsContainer.startAnimation(shakeAnimation)
                    }
                }

                // The code is cleared only after a failed match and only when clearCodeOnError is
                // set; PinInfoCallback sets it to true.
                if (!matched && listener.fragment.configuration!!.clearCodeOnError) {
                    listener.fragment.codeView.clearCode()
                }
            }
        }
    }


}

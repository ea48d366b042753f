/*
 * Each onResume starts a fingerprint scan with a fresh CancellationSignal and each onPause cancels
 * it and clears the field. The inner callback reports to statusText: a match starts Home and
 * finishes the host activity, other outcomes show a message.
 */
package com.app.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import app.di.Injectable
import com.app.base.ui.BaseFragment
import com.app.home.HomeActivity
import com.wind.anyhide.R

/**
 * Unlocks the app with an enrolled fingerprint: accepted opens Home, anything else shows in the status line.
 */
class FingerPrintLoginFragment : BaseFragment(), Injectable {

    private lateinit var statusText: TextView
    private var cancellationSignal: CancellationSignal? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_fingerprint_login, container, false)
        statusText = rootView.findViewById(R.id.fingerprint_status)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        cancellationSignal = CancellationSignal()
        // No crypto object and flags 0; context!! holds because onResume runs only while attached.
        FingerprintManagerCompat.from(context!!).authenticate(null, 0, cancellationSignal, AuthenticationCallback(), null)
    }

    override fun onPause() {
        cancellationSignal?.cancel()
        // Cleared after cancel so onAuthenticationError can tell this cancel apart from a real
        // error.
        cancellationSignal = null
        super.onPause()
    }

    private inner class AuthenticationCallback : FingerprintManagerCompat.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
            startActivity(Intent(activity, HomeActivity::class.java))
            // Finishing the host keeps back from returning to this screen.
            activity?.finish()
        }

        override fun onAuthenticationFailed() {
            statusText.text = getString(R.string.fingerprint_not_recognized)
        }

        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
            // After onPause the field is null, so the error that cancel produces is not shown.
            if (cancellationSignal != null) statusText.text = errString
        }

        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
            statusText.text = helpString
        }
    }

    /**
     * Empty, so a back press forwarded to this screen does nothing.
     */
    override fun onBackPress() {}
}

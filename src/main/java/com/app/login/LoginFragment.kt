/*
 * Decides on start which login screen to show, based on a flag in the activity intent and values
 * in the app preferences. A launch flagged for PIN change goes straight to email login, and a
 * first launch goes to signup and clears the first-launch flag. Otherwise the stored login option
 * picks email (1), PIN (2) or fingerprint (3). It falls back to email when the keystore alias is
 * missing, when fingerprint hardware or enrollment is absent, or when the option value is unknown.
 * All navigations except the fingerprint one pop loginFragment off the back stack.
 */
package com.app.login

import android.os.Build
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment.findNavController
import com.wind.anyhide.R
import com.app.base.ui.BaseFragment
import app.di.Injectable
import com.beautycoder.pflockscreen.security.PFSecurityManager
import com.beautycoder.pflockscreen.security.PFSecurityUtils
import com.beautycoder.pflockscreen.security.PFSecurityUtilsOld
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/*
 * This fragment is being used to direct user to specific fragment, based on the login option user
 * want to use for app authentication
 *
 * @constructor Creates empty Login fragment.
 */
class LoginFragment : BaseFragment(), Injectable {

    override fun onStart() {
        // This is null when the intent has no extras; when the extras exist but lack the key,
        // getBoolean gives false. Both cases take the else branch.
        var isLoginForChangePin = activity!!.intent.extras?.getBoolean("isLoginForChangePin")
        if (isLoginForChangePin != null && isLoginForChangePin) {
            navigateToEmailLogin()
        }else {
            val navBuilder = NavOptions.Builder()
            // popUpTo loginFragment with inclusive true removes this fragment from the back stack
            // once the target opens, so back does not return here.
            val navOptions : NavOptions = navBuilder.setPopUpTo(R.id.loginFragment, true).build()
            findNavController(this).popBackStack()

            // The default of true makes a missing key count as a first launch; the flag is written
            // false only after the signup navigation.
            val isFirstTimeDevice = getPreferences().getBoolean("is_first_time_app_launched", true)
            if (isFirstTimeDevice) {
                findNavController(this).navigate(R.id.signupFragment,null,navOptions)
                getPreferences().putBoolean("is_first_time_app_launched", false)
            } else {
                // The default of 1 sends the user to email login when no option has been stored.
                val loginType = getPreferences().getInt("loginOptionsPreferencesKey", 1)
                when (loginType) {
                    1 -> {
                        findNavController(this).navigate(R.id.emailLoginFragment,null,navOptions)
                    }
                    2 -> {
                        // The keystore helper is chosen by API level, with separate
                        // implementations from Android M onward and below it.
                        val keyStoreInstance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PFSecurityUtils.getInstance()
                        } else {
                            PFSecurityUtilsOld.getInstance()
                        }
                        PFSecurityManager.getInstance().pinCodeHelper
                        // PIN login is offered only when the keystore holds this alias; otherwise
                        // the user falls back to email login.
                        if (keyStoreInstance.isKeystoreContainAlias("fp_pin_lock_screen_key_store")) {
                            //navigate to pin login
                            findNavController(this).navigate(R.id.pinLoginFragment,null,navOptions)
                        } else {
                            navigateToEmailLogin()
                        }
                    }
                    3 -> {
                        // Below Android M the manager is null, so the fingerprint option always
                        // ends in email login there.
                        var fingerPrintManager = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            FingerprintManagerCompat.from(context!!)
                        } else {
                            null
                        })

                        if (fingerPrintManager != null && fingerPrintManager.isHardwareDetected) {
                            fingerPrintManager = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                FingerprintManagerCompat.from(context!!)
                            } else {
                                null
                            })
                            if (fingerPrintManager != null && fingerPrintManager.hasEnrolledFingerprints()) {
                                // Unlike the other branches, no NavOptions are passed here, so
                                // loginFragment stays on the back stack.
                                findNavController(this).navigate(R.id.fingerPrintLoginFragment,null)
                            } else {
                                //navigate to email login
                                navigateToEmailLogin()
                            }
                        } else {
                            //navigate to email login
                            navigateToEmailLogin()
                        }
                    }
                    else -> {
                        navigateToEmailLogin()
                    }
                }
            }
        }
           // The base class onStart runs after the navigation decision has been made.
           super.onStart()

    }

    /**
     * Navigate to email login
     */
    private fun navigateToEmailLogin() {
        // These are the same pop-inclusive options as in onStart, so email login replaces this
        // fragment on the back stack.
        val navBuilder = NavOptions.Builder()
        val navOptions : NavOptions = navBuilder.setPopUpTo(R.id.loginFragment, true).build()
        findNavController(this).navigate(R.id.emailLoginFragment,null,navOptions)
    }


    /**
     * Back press is left empty here, so it triggers no extra handling on this screen.
     */
    override fun onBackPress() {
    }


}

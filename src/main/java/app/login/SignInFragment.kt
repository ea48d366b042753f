/*
 * Hosts the sign-in screen. On create it registers with the hosting LoginActivity, sets up a
 * Facebook callback manager and builds a Google sign-in client that asks for an ID token and
 * email. signInGoogle launches that client's intent under RC_SIGN_IN. Every resume re-checks
 * storage write permission, and results arriving in onResult either dismiss or show a
 * non-cancelable bottom sheet. The sheet's apply button asks for the permission again, while its
 * cancel button finishes the activity.
 */
package app.login

import android.Manifest
import android.os.Bundle
import app.di.Injectable
import com.app.base.ui.PermissionResultFragment
import com.app.firebase.FireBaseAuthManager
import com.app.login.LoginActivity
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.wind.anyhide.R

open class SignInFragment : PermissionResultFragment(), Injectable {

    lateinit var fireBaseAuthManager: FireBaseAuthManager

    private lateinit var gso: GoogleSignInOptions

    var permissionGrantBottomSheetDialog: PermissionGrantBottomSheetDialog? = null
    private lateinit var googleSignInClient: GoogleSignInClient
    var callbackManager: CallbackManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as LoginActivity).attachFragment(this)
        callbackManager = CallbackManager.Factory.create()
        super.onCreate(savedInstanceState)

        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // The client is built from gso, so the options must be set first.
        googleSignInClient = GoogleSignIn.getClient(activity!!, gso)
    }

    override fun onBackPress() {}
    override fun onResume() {
        super.onResume()
        // Running this on each resume re-checks the permission after the user returns from a
        // prompt or from settings.
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun signInGoogle() {
        // Tagging the intent with RC_SIGN_IN lets a result handler tell the sign-in result apart
        // from the permission request code.
        startActivityForResult(googleSignInClient.signInIntent, RC_SIGN_IN)
    }

    override fun onResult(requestCode: Int, permissions: Array<String>, hasPermission: Boolean, permissionDeniedMode: Int) {
        // mode 1 closes the permission sheet, the other handled modes show it
        when (permissionDeniedMode) {

            0 -> {
                showPermissionDialog(0)
            }

            1 -> {
                if (permissionGrantBottomSheetDialog != null) {
                    if (permissionGrantBottomSheetDialog!!.isShowing) {
                        permissionGrantBottomSheetDialog!!.dismiss()
                    }
                }


            }

            2 -> {
                showPermissionDialog(2)
            }

            3 -> {
                showPermissionDialog(3)
            }

            4 -> {
                showPermissionDialog(4)
            }

        }
    }

    private fun showPermissionDialog(permissionCode: Int) {
        // One sheet at a time: a sheet already showing is the one kept.
        if (permissionGrantBottomSheetDialog?.isShowing == true) return

        val message: String
        val btnText: String
        when (permissionCode) {
            // Modes 0, 2 and 3 share the same prompt wording.
            0, 1, 2, 3 -> {
                btnText = resources.getString(R.string.allow)
                message = resources.getString(R.string.playlist_read_permission_message)
            }

            // Mode 4 swaps the plain allow prompt for text that points the user to app settings.
            4 -> {
                btnText = resources.getString(R.string.read_permission_app_settings)
                message = resources.getString(R.string.playlist_read_permission_app_settings_message)
            }

            else -> {
                btnText = ""
                message = ""
            }

        }
        // Each call replaces the field, so mode 1 in onResult can only dismiss the most recent
        // sheet.
        permissionGrantBottomSheetDialog = PermissionGrantBottomSheetDialog(
            context!!,
            R.style.BottomSheetDialogThemeRounded,
            message,
            btnText
        )
        // Back press and outside taps cannot close the sheet, so it ends only through the
        // listener's two buttons.
        permissionGrantBottomSheetDialog!!.setCancelable(false)
        if (!permissionGrantBottomSheetDialog!!.isShowing) permissionGrantBottomSheetDialog!!.show()
        permissionGrantBottomSheetDialog!!.listener =
            object : PermissionGrantBottomSheetDialog.PermissionGrantBottomSheetListener {
                override fun onApply() {
                    if (permissionGrantBottomSheetDialog!!.isShowing) permissionGrantBottomSheetDialog!!.dismiss()
                    // The sheet is dismissed before the request, so a later denial can show a
                    // fresh one.
                    requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        25
                    )
                }

                override fun onCancel() {
                    // Cancel closes the whole host activity, so the user cannot continue past this
                    // screen without the permission.
                    if (activity != null) activity!!.finish()
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        internal const val RC_SIGN_IN = 12345
    }
}

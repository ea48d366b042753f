/*
 * Requests external storage write permission on every resume and acts on the denied mode passed to
 * onResult. Mode 1 shows the loading view, opens HomeActivity and finishes the host activity.
 * Modes 0, 2, 3 and 4 show a non-cancelable bottom sheet, where Apply requests the permission
 * again and Cancel finishes the activity.
 */
package com.app.login

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.base.ui.PermissionFragment
import app.di.Injectable
import app.login.PermissionGrantBottomSheetDialog
import com.app.home.HomeActivity
import com.wind.anyhide.R
import kotlinx.android.synthetic.main.fragment_permission_grant.*

class PermissionsGrantFragment : PermissionFragment(), Injectable {

    override fun onBackPress() {

    }

    // Codes 0 to 3 share one message under the Allow title, while code 4 replaces both title and
    // message with the app-settings strings.
    fun showPermissionStorageAlert(permissionCode: Int) {
        var title = resources.getString(R.string.allow)
        var message = ""
        // Codes other than 0 to 4 keep the Allow title and leave the message empty.
        when (permissionCode) {
            0, 1, 2, 3 -> {
                message = resources.getString(R.string.playlist_read_permission_message)
            }
            4 -> {
                title = resources.getString(R.string.read_permission_app_settings)
                message =
                    resources.getString(R.string.playlist_read_permission_app_settings_message)
            }
            else -> {}
        }

        // Throws if the fragment has no context when a result arrives.
        PermissionGrantBottomSheetDialog(
            context!!, R.style.BottomSheetDialogThemeRounded, message, title
        ).run {
            // The user can only leave the sheet through Apply or Cancel.
            this.setCancelable(false)
            show()
            listener = object : PermissionGrantBottomSheetDialog.PermissionGrantBottomSheetListener {
                override fun onApply() {
                    // onResult does not use request code 25; its reply is routed by denied mode,
                    // like the onResume request.
                    requestPermissionWithCode(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        25
                    )
                }

                override fun onCancel() {
                    this@PermissionsGrantFragment.activity?.finish()
                }

            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen checks the permission again.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_permission_grant, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title.text = arguments?.getString("grantPermissionTitleKey")

    }

    // Only permissionDeniedMode decides the outcome, and modes other than 0 to 4 do nothing.
    override fun onResult(requestCode: Int, permissions: Array<String>, hasPermission: Boolean, permissionDeniedMode: Int) {
        when (permissionDeniedMode) {
            0 -> {
                showPermissionStorageAlert(0)
            }
            3 -> {
                showPermissionStorageAlert(3)
            }
            2 -> {
                showPermissionStorageAlert(2)
            }
            4 -> {
                showPermissionStorageAlert(4)
            }
            1 -> {
                main_view.visibility = View.GONE
                loading_view.visibility = View.VISIBLE
                startActivity(Intent(activity, HomeActivity::class.java))
                // Throws if the fragment is already detached.
                activity!!.finish()
            }
        }
    }
}

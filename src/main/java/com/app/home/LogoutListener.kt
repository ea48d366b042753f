package com.app.home

import android.content.DialogInterface
import android.content.Intent
import com.app.login.LoginActivity

/**
 * The logout dialog's YES: signs the user out and returns to the login screen.
 */
class LogoutListener(private val fragment: HomeFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.fireBaseAuthManager.firebaseAuth.signOut()
        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fragment.startActivity(intent)
        fragment.requireActivity().finish()
    }
}

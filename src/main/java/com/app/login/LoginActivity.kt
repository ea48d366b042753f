package com.app.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.app.base.BaseActivity
import com.app.base.ui.BaseFragment
import com.wind.anyhide.R

/**
 * The launcher: hosts the login graph, which starts at LoginFragment.
 */
class LoginActivity : BaseActivity() {

    private var attachedFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    /**
     * The sign-in screen now showing; it gets the back press when the graph has nothing to pop.
     */
    fun attachFragment(fragment: Fragment) {
        attachedFragment = fragment
    }

    override fun onBackPressed() {
        val hostFragment = supportFragmentManager.findFragmentById(R.id.host_fragment)
        if (hostFragment != null && hostFragment.childFragmentManager.backStackEntryCount > 0) {
            Navigation.findNavController(this, R.id.host_fragment).navigateUp()
        } else {
            (attachedFragment as? BaseFragment)?.onBackPress()
        }
    }
}

package com.app.login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import app.analytics.EventTracker
import app.analytics.FirebaseTracker
import app.layout.LocalCacheManager
import app.login.ChangePinFragment
import app.login.SignInFragment
import com.app.base.BaseActivity
import com.app.base.ui.BaseFragment
import com.app.firebase.FireBaseAuthManager
import com.app.settings.SettingsFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.robolectric.RuntimeEnvironment

/**
 * Sets the fields AppComponent gives the sign-in screens and their hosts, built as AppModule provides them,
 * as each activity and fragment is created (REApplication's injection, while the DI graph is still excluded).
 */
object SignInHost {
    fun install() {
        val app = RuntimeEnvironment.getApplication()
        val lcm = LocalCacheManager(PreferenceManager.getDefaultSharedPreferences(app), Gson())
        val auth = FireBaseAuthManager(FirebaseAuth.getInstance(), lcm)
        val events = EventTracker(FirebaseTracker(FirebaseAnalytics.getInstance(app), MixpanelAPI.getInstance(app, "t", false)))
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) {
                (a as? BaseActivity)?.localCacheManager = lcm
                (a as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                        if (f is BaseFragment) f.localCacheManager = lcm
                        when (f) {
                            is SignInFragment -> f.fireBaseAuthManager = auth
                            is PinLoginFragment -> f.fireBaseAuthManager = auth
                            is ForgotPasswordFragment -> f.fireBaseAuthManager = auth
                            is ChangePinFragment -> f.fireBaseAuthManager = auth
                            is SettingsFragment -> { f.localCacheManager = lcm; f.universalEventUseCase = events; f.fireBaseAuthManager = auth }
                        }
                    }
                }, true)
            }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }
}

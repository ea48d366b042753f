/*
 * Shows the splash screen, logs a launch event, and then either forwards shared content to the
 * detail screen or waits for a one-second slide animation before navigating on. onViewCreated
 * builds the animator and reads the hosting activity's intent, and onResume starts that animator.
 * The animator's end listener calls moveToNextUI, which picks home or onboarding from the
 * "isTutorialShown" flag in localCacheManager. For ACTION_SEND or ACTION_SEND_MULTIPLE with stream
 * extras, it navigates home and opens DetailPageActivity with arguments built by
 * DetailPageFragment.
 */
package com.app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.app.base.ui.BaseFragment
import app.layout.UIUtil
import app.layout.getBoolean
import com.app.core.model.Type
import com.app.detail.DetailPageActivity
import com.app.detail.DetailPageFragment
import app.di.Injectable
import com.wind.anyhide.R
import javax.inject.Inject

/**
 *
 * SplashFragment
 *
 * A simple [Fragment] subclass.
 * A fragment for Splash
 */
class SplashFragment : BaseFragment(), Injectable {
    /**
     * Assigned by initAnimators during onViewCreated; onResume reads it, so it must already be
     * built before the fragment resumes or the lateinit access throws.
     */
    private lateinit var messageAlertAnimator: ObjectAnimator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casts the attaching context to Activity, so attaching with any other kind of context
        // throws ClassCastException.
        UIUtil.setFullScreen(context as Activity, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getTabTracker().logEvent("splash_app_launch")
        initAnimators(view)


        val intent = activity?.intent

        // Only the two share actions get special handling; any other action, or a missing intent,
        // falls through to the else branch.
        when (intent?.action) {
            Intent.ACTION_SEND -> {
                // The safe cast gives null when the extra is absent or is not a Uri, and then
                // nothing is launched.
                val fileUri =
                    intent?.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                if (fileUri != null) {
                    val bundle = DetailPageFragment.createArgsForUri(
                        fileUri,
                        Type.SHARE,
                        null,
                        0
                    )
                    val showFileIntent: Intent =
                        Intent(activity, DetailPageActivity::class.java)
                    showFileIntent.putExtras(bundle)
                    // Home replaces splash in the navigation stack before the detail activity
                    // opens, so returning from it shows home rather than splash.
                    loadHomeFragment()
                    startActivity(showFileIntent)
                }
            }
            Intent.ACTION_SEND_MULTIPLE -> {
                // This is null only when the extra is missing; an empty list still passes the
                // check and is handed to createArgsForUris.
                val fileList =
                    intent?.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                if (fileList != null) {
                    val bundle =
                        DetailPageFragment.createArgsForUris(
                            fileList,
                            Type.SHARE,
                            null,
                            0
                        )
                    val showFileIntent: Intent =
                        Intent(activity, DetailPageActivity::class.java)
                    showFileIntent.putExtras(bundle)
                    loadHomeFragment()
                    startActivity(showFileIntent)
                }
            }
            else -> {
                initAnimators(view)
            }
        }

        // Reset to false on every view creation, whichever branch above ran.
        localCacheManager.putBoolean("isUserDismissDevicesBotoomSheetDialog", false)
    }

    override fun onBackPress() {

    }

    private fun loadHomeFragment() {

        // Removes splash from the back stack as part of the navigate call, after popBackStack has
        // already popped the current destination.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.splash_fragment, true).build()
        getNavController().popBackStack()
        getNavController()
            .navigate(R.id.home_fragment, null, navOptions)
    }

    private fun initAnimators(view: View) {

        val message = view.findViewById<TextView>(R.id.new_feature_alert)

        // With a single value, ofFloat animates translationY from its current value to the
        // content_animation_translation dimension over 1000 ms.
        messageAlertAnimator = ObjectAnimator.ofFloat(
            message, "translationY",
            resources.getDimension(R.dimen.content_animation_translation)
        ).apply {

            duration = 1000L

            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator?) {

                    super.onAnimationEnd(animation)
                    // Navigation is driven by the animation finishing, about one second after
                    // onResume starts it.
                    moveToNextUI()
                }

                override fun onAnimationStart(
                    animation: Animator?
                ) {

                    super.onAnimationStart(animation)

                    // The message is shown at the moment the slide begins.
                    message.visibility = View.VISIBLE
                }
            }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each resume restarts the slide and its end listener navigates
        // again.
        messageAlertAnimator.start()
    }

    private fun moveToNextUI() {

        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.splash_fragment, true).build()
        // On first launch the flag is false, so onboarding opens; once TutorialFragment stores
        // true, later launches go to home.
        if (localCacheManager.getBoolean("isTutorialShown", false)) {
            getNavController().popBackStack()
            getNavController()
                .navigate(R.id.home_fragment, null, navOptions)

        } else {
            // No popBackStack here, but popUpTo splash with inclusive set still removes splash
            // from the stack.
            getNavController()
                .navigate(R.id.onBoardingIntroFragment, null, navOptions)
        }
    }

    /**
     * findNavController throws IllegalStateException when the fragment is not hosted in a NavHost.
     */
    fun getNavController(): NavController {
        return findNavController()
    }
}

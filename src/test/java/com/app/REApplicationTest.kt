package com.app

import android.os.Looper
import app.login.SignInFragment
import com.app.login.LoginActivity
import com.app.login.SignupFragment
import com.app.secure.service.EncryptionProcessService
import com.wind.anyhide.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J0: the app starts from its manifest and AppComponent injects its activities, fragments and the service. */
@RunWith(RobolectricTestRunner::class)
class REApplicationTest {

    @Test
    fun startInjectsTheLauncherItsFirstScreenAndTheService() {
        assertTrue(RuntimeEnvironment.getApplication() is REApplication)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.localCacheManager)
        assertNotNull(activity.viewModelFactory)

        // A first launch shows sign-up, injected through the activity's own injector.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SignupFragment
        assertNotNull(screen.localCacheManager)
        assertNotNull(screen.screenTracker)
        // The next start shows e-mail login; AppModule's @Singleton auth manager is the same one.
        val other = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val otherScreen = other.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SignInFragment
        assertSame(screen.fireBaseAuthManager, otherScreen.fireBaseAuthManager)

        val service = Robolectric.buildService(EncryptionProcessService::class.java).create().get()
        assertNotNull(service.securedItemsUseCase)
        assertNotNull(service.cryptographyProcess)
    }
}

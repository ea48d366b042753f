/*
 * Drives the sign-in and lock screens through Robolectric. It launches LoginActivity, PinActivity
 * and SettingsActivity, types into their fields, taps their buttons and reads back error texts,
 * navigation destinations, started activities, saved preferences and the keystore alias. Helpers
 * idle the main looper after each click, so posted work has run before any assertion. Several
 * tests depend on order within the test: signUp must run before an e-mail login, and a throwaway
 * first launch moves later launches past sign-up. Offline paths are produced by clearing the
 * shadow ConnectivityManager's active network.
 */
package com.app.login

import android.Manifest
import android.app.Activity
import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.Navigation
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.preference.PreferenceManager
import com.app.home.HomeActivity
import com.app.settings.SettingsActivity
import com.app.settings.SettingsFragment
import com.beautycoder.pflockscreen.security.PFSecurityUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast

/** J1 to J11: the sign-in and lock screens run from LoginActivity, PinActivity and SettingsActivity. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun setUp() {
        // Storage is granted up front so the permission sheet stays out of the way; the permission
        // test denies it again itself.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Runs everything posted to the main looper, so UI changes made after a click or a launch are
     * visible to the next read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launchLogin(intent: Intent? = null): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Reads the id of the nav host's current destination; the !! fails if no graph is set yet.
     */
    private fun destination(activity: LoginActivity) =
        Navigation.findNavController(activity, R.id.host_fragment).currentDestination!!.id

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * nextStartedActivity takes the next queued start off the shadow, so repeated calls see
     * successive starts and null once none is left.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstLaunchShowsSignupThenTheSavedLoginOption() {
        assertEquals(R.id.signupFragment, destination(launchLogin()))
        // A second launch in the same test opens on the e-mail login, so whatever the first launch
        // records decides the start screen.
        assertEquals(R.id.emailLoginFragment, destination(launchLogin()))
    }

    /** The first launch shows sign-up; the account is made there and the screen goes on to create the PIN. */
    private fun signUp(): LoginActivity {
        val activity = launchLogin()
        type(activity, R.id.signup_email_input, "me@example.com")
        type(activity, R.id.signup_password_input, "secret1")
        type(activity, R.id.signup_confirm_password_input, "secret1")
        click(activity, R.id.sign_up)
        return activity
    }

    private fun createPin(activity: Activity, pin: String) {
        // Creation asks for the PIN twice, pressing Next after each entry; the mismatch test shows
        // that the second entry must match the first.
        repeat(2) { pinKeys(activity, pin); click(activity, R.id.button_next) }
    }

    private fun login(activity: Activity, email: String, password: String) {
        type(activity, R.id.email_input, email)
        type(activity, R.id.password_input, password)
        click(activity, R.id.login_button)
    }

    /**
     * The alias is looked up in the keystore through the lock-screen library; PIN creation adds it
     * and the change-PIN flow removes it.
     */
    private fun keyExists() = PFSecurityUtils.getInstance().isKeystoreContainAlias("fp_pin_lock_screen_key_store")

    private fun settings(): SettingsFragment {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        return settings.supportFragmentManager.findFragmentById(R.id.containerActivitySettings) as SettingsFragment
    }

    /** Taps the login-options row, then the entry at [index] in its list dialog. */
    private fun chooseLoginOption(settings: SettingsFragment, index: Int) {
        // The login-options row opens a list dialog, which is then the latest dialog shown.
        settings.findPreference<ListPreference>(app.getString(R.string.login_options_key))!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
        idle()
    }

    private fun pinKeys(activity: Activity, pin: String) {
        val ids = listOf(R.id.button_zero_container, R.id.button_one_container, R.id.button_two_container,
            R.id.button_three_container, R.id.button_four_container, R.id.button_five_container)
        // Each digit indexes the button list by its value, for example '2' - '0' = 2 picks
        // button_two_container; only digits 0 to 5 have buttons here, so a higher digit throws.
        pin.forEach { click(activity, ids[it - '0']) }
    }

    @Test
    fun signupRefusesBadInputThenMakesTheAccountAndGoesOnToThePin() {
        val activity = launchLogin()
        type(activity, R.id.signup_email_input, "new@example.com")
        type(activity, R.id.signup_password_input, "secret1")
        type(activity, R.id.signup_confirm_password_input, "secret2")
        click(activity, R.id.sign_up)
        // The mismatch is caught on the form and shown without creating any account.
        assertEquals(app.getString(R.string.password_not_match_msg), text(activity, R.id.error_msg))

        type(activity, R.id.signup_confirm_password_input, "secret1")
        click(activity, R.id.sign_up)

        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("new@example.com", user.email)
        // After sign-up the stored userId equals the Firebase uid of the new account.
        assertEquals(user.uid, prefs.getString("userId", ""))
        assertEquals(R.id.pinLoginFragment, destination(activity))
        createPin(activity, "1234")
        assertEquals(HomeActivity::class.java.name, started(activity))
    }

    @Test
    fun emailLoginChecksThePasswordAndStoresAnOfflineRecord() {
        signUp()
        val activity = launchLogin()
        click(activity, R.id.login_button)
        // With both fields empty the form reports this before any sign-in attempt.
        assertEquals(app.getString(R.string.username_or_password_empty), text(activity, R.id.error_msg))
        login(activity, "me@example.com", "wrong-password")
        // The message from Firebase for a wrong password is shown as it is.
        assertEquals("The password is invalid or the user does not have a password.", text(activity, R.id.error_msg))

        login(activity, "me@example.com", "secret1")

        assertEquals(HomeActivity::class.java.name, started(activity))
        // A successful online login leaves a colon-separated password record for later offline
        // checks.
        assertTrue(prefs.getString("user_password", "")!!.contains(':'))
    }

    @Test
    fun offlineLoginMatchesTheStoredPbkdf2Record() {
        signUp()
        login(launchLogin(), "me@example.com", "secret1")
        // With no active network, the launches that follow take the offline path.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val activity = launchLogin()
        login(activity, "me@example.com", "secret2")
        // Offline, a wrong password is refused against the stored record with its own message.
        assertEquals(app.getString(R.string.offline_login_user_not_match_msg), text(activity, R.id.error_msg))
        login(activity, "me@example.com", "secret1")
        assertEquals(HomeActivity::class.java.name, started(activity))
    }

    @Test
    fun googleAndFacebookAccountsSignInThroughTheAuthManager() {
        // This launch is discarded so that each launch in the loop opens on the e-mail login,
        // where the Google and Facebook icons are.
        launchLogin()
        for ((icon, email) in listOf(R.id.google_icon to "g@example.com", R.id.facebook_icon to "f@example.com")) {
            val activity = launchLogin()
            click(activity, icon)
            // The account chooser is answered with RESULT_OK and the chosen account name, which
            // then becomes the Firebase user's e-mail.
            val chooser = shadowOf(activity).nextStartedActivityForResult.intent
            shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email))
            idle()
            assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)
            assertEquals(HomeActivity::class.java.name, started(activity))
        }
    }

    @Test
    fun forgotPasswordChecksTheAddressAndSendsTheReset() {
        signUp()
        val activity = launchLogin()
        click(activity, R.id.forgot_password)
        assertEquals(R.id.forgorPasswordFragment, destination(activity))
        click(activity, R.id.forgot_password_submit_button)
        assertEquals(app.getString(R.string.email_field_empty), text(activity, R.id.error_msg))
        type(activity, R.id.email_input, "not-an-address")
        click(activity, R.id.forgot_password_submit_button)
        // The message is built from the text that was typed.
        assertEquals("not-an-address is invalid email address.", text(activity, R.id.error_msg))

        type(activity, R.id.email_input, "me@example.com")
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network info is saved so it can be restored after the offline check.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        click(activity, R.id.forgot_password_submit_button)
        assertEquals(app.getString(R.string.check_internet_connection_msg), text(activity, R.id.error_msg))
        network.setActiveNetworkInfo(online)
        click(activity, R.id.forgot_password_submit_button)
        assertEquals(app.getString(R.string.email_send_msg), ShadowToast.getTextOfLatestToast())
        // After the reset e-mail is sent, the flow returns to the e-mail login.
        assertEquals(R.id.emailLoginFragment, destination(activity))
    }

    @Test
    fun permissionSheetShowsOneAtATimeUntilStorageIsGranted() {
        val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE
        shadowOf(app).denyPermissions(storage)
        // Denied with a rationale allowed, so the login screen shows its permission sheet on
        // start.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(storage, true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = login.get()
        idle()
        // Dismissed dialogs stay in getShownDialogs, so only those still showing are counted.
        fun showing() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        // Denied in the system dialog, then resumed: one sheet, whose Allow asks again.
        for (answer in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            // single() requires exactly one sheet in each round, never two stacked.
            val apply = showing().single().findViewById<TextView>(R.id.action_apply)
            assertEquals(app.getString(R.string.allow), apply.text.toString())
            apply.performClick()
            idle()
            // The request is answered by hand with its own code; the grant is set on the shadow
            // first so that the permission check after resume sees it.
            val request = shadowOf(activity).lastRequestedPermission
            if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(storage)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
            // Pausing and resuming stands in for the return from the system dialog, when the sheet
            // is decided again.
            login.pause().resume()
            idle()
        }
        // Once storage is granted no sheet remains, and the login screen keeps running.
        assertEquals(0, showing().size)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun createPinRefusesAMismatchThenSavesTheEncodedPin() {
        val activity = Robolectric.buildActivity(PinActivity::class.java).setup().get()
        idle()
        pinKeys(activity, "1234")
        click(activity, R.id.button_next)
        pinKeys(activity, "1235")
        click(activity, R.id.button_next)
        assertEquals("Code validation error", ShadowToast.getTextOfLatestToast())
        // After the mismatch nothing is stored under pin_code.
        assertEquals("", prefs.getString("pin_code", ""))

        pinKeys(activity, "1234")
        click(activity, R.id.button_next)
        val saved = prefs.getString("pin_code", "")!!
        // The stored PIN is not empty and does not hold the digits in plain text.
        assertTrue(saved.isNotEmpty() && !saved.contains("1234"))
        assertTrue(keyExists())
        assertTrue(activity.isFinishing)
        // Opened on its own, PinActivity finishes without starting another screen.
        assertEquals(null, started(activity))
    }

    @Test
    fun pinUnlockOpensHomeOnlyWithTheRightPin() {
        createPin(signUp(), "2450")
        // Clearing the queued starts makes started() below see only what this launch starts.
        shadowOf(app).clearNextStartedActivities()
        // Entry 1 in the list selects the PIN login, which the next launch opens on.
        chooseLoginOption(settings(), 1)
        val activity = launchLogin()
        assertEquals(R.id.pinLoginFragment, destination(activity))
        pinKeys(activity, "1111")
        assertEquals("Pin Verification failed", text(activity, R.id.error_msg))
        // After a wrong PIN no filled dots are left in the code view.
        assertFalse(text(activity, R.id.code_view).contains('\u25CF'))
        assertEquals(null, started(activity))
        pinKeys(activity, "2450")
        // The correct PIN starts Home; a wrong one started nothing.
        assertEquals(HomeActivity::class.java.name, started(activity))
        click(activity, R.id.login_with_email)
        assertEquals(R.id.emailLoginFragment, destination(activity))
    }

    @Test
    fun fingerprintUnlockOpensHomeWhenAccepted() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        // Hardware is reported and one fingerprint is enrolled, so the fingerprint option can be
        // used.
        fingerprints.setDefaultFingerprints(1)
        // This launch is discarded so that the next one goes past sign-up.
        launchLogin()
        chooseLoginOption(settings(), 2)
        val activity = launchLogin()
        assertEquals(R.id.fingerPrintLoginFragment, destination(activity))
        fingerprints.authenticationFails()
        idle()
        // A failed match only shows a status text and starts nothing.
        assertEquals(app.getString(R.string.fingerprint_not_recognized), text(activity, R.id.fingerprint_status))
        fingerprints.authenticationSucceeds()
        idle()
        assertEquals(HomeActivity::class.java.name, started(activity))
    }

    @Test
    fun changePinReverifiesTheAccountThenDeletesTheKeyAndOpensPinCreation() {
        createPin(signUp(), "2450")
        shadowOf(app).clearNextStartedActivities()
        login(launchLogin(), "me@example.com", "secret1")
        val settings = settings()
        settings.findPreference<Preference>(app.getString(R.string.update_pin_key))!!.performClick()
        val changePin = shadowOf(settings.requireActivity()).nextStartedActivity
        // The update-PIN row starts the login screen with isLoginForChangePin set.
        assertTrue(changePin.getBooleanExtra("isLoginForChangePin", false))
        // A second real account lets the test check that signing in as someone else is refused.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("other@example.com", "secret9")

        val activity = launchLogin(changePin)
        assertEquals("Change Pin", text(activity, R.id.login_title))
        login(activity, "other@example.com", "secret9")
        assertEquals(app.getString(R.string.online_login_user_not_match_msg), text(activity, R.id.error_msg))
        login(activity, "me@example.com", "secret1")
        // Only the account that is signed in passes; the old key is deleted and PinActivity is
        // started.
        assertFalse(keyExists())
        val newPin = shadowOf(activity).nextStartedActivity
        assertEquals(PinActivity::class.java.name, newPin.component!!.className)
        createPin(Robolectric.buildActivity(PinActivity::class.java, newPin).setup().get().also { idle() }, "1305")
        // Creating the new PIN adds the keystore alias again.
        assertTrue(keyExists())

        // Offline, the account is checked against the record that e-mail login stored.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = launchLogin(changePin)
        login(offline, "me@example.com", "secret1")
        assertFalse(keyExists())
        // The offline check also deletes the key and goes on to PIN creation.
        assertEquals(PinActivity::class.java.name, started(offline))
    }

    @Test
    fun settingsSaveTheLoginMethodAndTheDarkMode() {
        val fragment = settings()
        chooseLoginOption(fragment, 1)
        // The entry at index 1 is saved as the value 2.
        assertEquals(2, prefs.getInt("loginOptionsPreferencesKey", 0))
        assertEquals(PinActivity::class.java.name, started(fragment.requireActivity()))

        fragment.findPreference<SwitchPreference>(app.getString(R.string.dark_mode_key))!!.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(prefs.getBoolean("keyDarkMode", false))
        // Turning dark mode on switches the night mode, saves the flag and logs the analytics
        // event.
        assertEquals("dark_theme_enabled", FirebaseAnalytics.getInstance(app).loggedEvents.last().first)
        // A new start applies the saved choice again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The night mode is static, so it is reset first to show that starting the app applies the
        // saved choice again.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The reset keeps later tests from starting in dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}

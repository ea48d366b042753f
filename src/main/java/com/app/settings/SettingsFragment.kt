/*
 * Builds the settings screen from an XML resource and keeps the login-option and dark-mode choices
 * in step with LocalCacheManager. onCreatePreferences fills the login-option list, hides the
 * update-PIN entry unless the PIN keystore alias exists, and sets list summaries. onResume checks
 * the cached login option against the device's current state and falls back to option 1 when the
 * PIN key or enrolled fingerprints are gone. The shared-preference listener, registered in
 * onCreate and removed in onDestroy, applies dark mode or starts PIN or security setup when the
 * login option changes. isKeyExist is shared by these paths.
 */
package com.app.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.app.core.log.UniversalEventUseCase
import app.layout.LocalCacheManager
import app.di.Injectable
import com.app.firebase.FireBaseAuthManager
import com.app.login.LoginActivity
import com.app.login.PinActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.wind.anyhide.R
import javax.inject.Inject

/**
 * Silences deprecation warnings for every API used anywhere in this class.
 */
@Suppress("DEPRECATION")
class SettingsFragment() : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener,
  Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, Injectable {

  @Inject
  lateinit var localCacheManager: LocalCacheManager

  @Inject
  lateinit var universalEventUseCase: UniversalEventUseCase

  /**
   * Whether the PIN keystore alias was found. It is set in onCreatePreferences and again in
   * onResume for option 2, and onSharedPreferenceChanged reads it to decide whether PinActivity
   * must be opened.
   */
  var isKeyExist = false

  @Inject
  lateinit var fireBaseAuthManager: FireBaseAuthManager
  /**
   * Assigned by the secondary constructor or onAttach. onSharedPreferenceChanged and
   * onPreferenceClick read it, so they throw if neither has run first.
   */
  private lateinit var mContext: Context
  lateinit var gso: GoogleSignInOptions

  /**
   * Kept as a field so onResume can add it back to the screen after onCreatePreferences removed
   * it.
   */
  var updatePinPreference: Preference? = null

  constructor(context: Context) : this() {
    this.mContext = context
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.mContext = context
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Because this listener is removed only in onDestroy, changes made while the fragment is
    // stopped still reach onSharedPreferenceChanged.
    preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
  }

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    activity!!.setTheme(R.style.PreferenceSettings)
    addPreferencesFromResource(R.xml.settings)
    updatePinPreference = findPreference(getString(R.string.update_pin_key))
    updatePinPreference?.onPreferenceClickListener = this
    // API 23 (M) and above use PFSecurityUtils, and older releases use PFSecurityUtilsOld; both
    // answer the same alias query.
    val securityUtils: com.beautycoder.pflockscreen.security.IPFSecurityUtils = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      com.beautycoder.pflockscreen.security.PFSecurityUtils.getInstance()
    } else {
      com.beautycoder.pflockscreen.security.PFSecurityUtilsOld.getInstance()
    }
    com.beautycoder.pflockscreen.security.PFSecurityManager.getInstance().pinCodeHelper
    isKeyExist =
      securityUtils.isKeystoreContainAlias("fp_pin_lock_screen_key_store")
    // Without a stored PIN key there is no PIN to update, so the entry is hidden.
    if (!isKeyExist) {
      preferenceScreen.removePreference(updatePinPreference)
    }

    val loginOptionPreference =
      findPreference<ListPreference>(getString(R.string.login_options_key))!!
    // Only the presence of hardware decides whether option 3 is offered; whether fingerprints are
    // enrolled is checked later, on selection and in onResume.
    val isFingerPrintSupported = FingerprintManagerCompat.from(context!!).isHardwareDetected
    setListPreferenceData(loginOptionPreference, isFingerPrintSupported)

    // Walks only the top-level items; initSummary recurses into categories.
    for (i in 0 until preferenceScreen.preferenceCount) {
      val preference = preferenceScreen.getPreference(i)
      initSummary(preference)
    }

    //Sign In on Google Account
    gso =
      GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id))
        .requestEmail().build()

    GoogleSignIn.getClient(activity!!, gso)

    FirebaseAuth.getInstance()

  }

  /**
   * Entries and values are parallel lists, so entry i maps to value i. With fingerprint hardware
   * the entries are Email and Password, Smart Pin and Fingerprint, mapped to "1", "2" and "3".
   * Without it, only the first two are listed.
   */
  fun setListPreferenceData(
    listPreference: ListPreference, isFingerPrintDetected: Boolean
  ) {

    val listEntries: MutableList<CharSequence> = ArrayList()
    val entryValues: MutableList<CharSequence> = ArrayList()
    listEntries.add("Email and Password")
    listEntries.add("Smart Pin")

    entryValues.add("1")
    entryValues.add("2")

    listPreference.setDefaultValue("1")

    if (isFingerPrintDetected) {
      listEntries.add("Fingerprint")
      entryValues.add("3")
    }

    listPreference.entries = listEntries.toTypedArray()
    listPreference.entryValues = entryValues.toTypedArray()

  }

  /**
   * Initializes the summary for the given preference. If the preference is a category, it
   * recursively initializes the summary for each of its subordinate preferences. If the
   * preference is a list, it sets the summary based on the current entry.
   */
  private fun initSummary(preference: Preference) {
    if (preference is PreferenceCategory) {
      val count = preference.preferenceCount
      for (i in 0 until count) {
        val pref = preference.getPreference(i)
        initSummary(pref)
      }
    } else if (preference is ListPreference) {
      // getEntry gives the label matching the current value, or null when none matches, which
      // leaves the summary empty.
      preference.setSummary(preference.getEntry())
    }
  }

  override fun onResume() {
    super.onResume()
    val loginOptionPreference =
      findPreference<ListPreference>(getString(R.string.login_options_key))

    // A cached value other than 1, 2 or 3 leaves the list unchanged.
    when (localCacheManager.getInt("loginOptionsPreferencesKey")) {
      1 -> loginOptionPreference?.value = "1"
      2 -> {
        val securityUtils: com.beautycoder.pflockscreen.security.IPFSecurityUtils = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          com.beautycoder.pflockscreen.security.PFSecurityUtils.getInstance()
        } else {
          com.beautycoder.pflockscreen.security.PFSecurityUtilsOld.getInstance()
        }
        com.beautycoder.pflockscreen.security.PFSecurityManager.getInstance().pinCodeHelper

        // The alias is checked again because the user may have created or lost the PIN while away
        // from this screen.
        isKeyExist =
          securityUtils.isKeystoreContainAlias("fp_pin_lock_screen_key_store")

        if (!isKeyExist) {
          localCacheManager.putInt("loginOptionsPreferencesKey", 1)
          // Setting the value to "1" stores it, so the registered listener sees the change, caches
          // 1 again and refreshes the summary.
          loginOptionPreference?.value = "1"
        } else {
          // Adds back the entry that onCreatePreferences removed when no key existed then.
          preferenceScreen?.addPreference(updatePinPreference)
        }
      }
      3 -> {
        // Example: cached option 3, but the user has since removed all fingerprints, so the option
        // is reset to 1.
        val isFingerPrintSupported = FingerprintManagerCompat.from(context!!).hasEnrolledFingerprints()
        if (!isFingerPrintSupported) {
          localCacheManager.putInt("loginOptionsPreferencesKey", 1)
          loginOptionPreference?.value = "1"
        }
      }
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
  }

  /**
   * Returning true lets every proposed value be stored.
   */
  override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
    return true
  }

  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String) {
    if (key == mContext.getString(R.string.dark_mode_key)) {
      val darkModePreference = findPreference<SwitchPreference>(key)
      if (darkModePreference != null) {
        if (darkModePreference.isChecked) {
          AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
          localCacheManager.putBoolean("keyDarkMode", true)
          universalEventUseCase.logEvent("dark_theme_enabled")
        } else {
          AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
          localCacheManager.putBoolean("keyDarkMode", false)
          universalEventUseCase.logEvent("dark_theme_disabled")
        }
      }
    } else if (key == mContext.getString(R.string.login_options_key)) {
      val loginOptionPreference = findPreference<ListPreference>(key)!!
      val isFingerPrintSupported: Boolean
      // Values come from setListPreferenceData as "1" to "3". Any other text would make toInt
      // throw.
      val loginOptionValue = loginOptionPreference.value.toInt()

      when (loginOptionValue) {
        2 -> {
          // PinActivity opens only when no PIN key exists yet; an existing key means a PIN is
          // already set.
          if (!isKeyExist) {
            startActivity(Intent(activity!!, PinActivity::class.java))
          }
        }
        3 -> {
          // With enrolled fingerprints, the dialog lets the user choose whether to open security
          // settings. With none enrolled, security settings open directly.
          isFingerPrintSupported = FingerprintManagerCompat.from(context!!).hasEnrolledFingerprints()
          if (isFingerPrintSupported) {
            val builder = AlertDialog.Builder(context!!);
            builder.setTitle(getString(R.string.existing_finger_found_title))
            builder.setMessage(getString(R.string.existing_finger_found_subtitle))
            builder.setCancelable(true)
            builder.setPositiveButton(getString(R.string.existing_finger_found_button_yes),
              { dialog, _ ->
                startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                dialog.dismiss()
              })
            builder.setNegativeButton(getString(R.string.existing_finger_found_button_no),
              { dialog, _ -> dialog.dismiss() })
            val alert: AlertDialog = builder.create();
            alert.show();

          } else {
            startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
          }
        }
      }

      // The choice is cached right away, before PIN or fingerprint setup finishes. onResume later
      // resets it to 1 if that setup never took place.
      localCacheManager.putInt("loginOptionsPreferencesKey", loginOptionValue)
      // Keeps the summary in step with the new choice, matching what initSummary set at creation.
      loginOptionPreference.summary = loginOptionPreference.entry
    }
  }

  override fun onPreferenceClick(preference: Preference?): Boolean {
    // Only updatePinPreference has this click listener. The extra tells LoginActivity the login is
    // for changing the PIN.
    if (preference?.key == mContext.getString(R.string.update_pin_key)) {
      val bundle = Bundle()
      bundle.putBoolean("isLoginForChangePin", true)
      val intentChangePin = Intent(activity!!, LoginActivity::class.java)
      intentChangePin.putExtras(bundle)
      startActivity(intentChangePin)
    }
    // Returning true marks the click as handled.
    return true
  }

  override fun onStart() {
    super.onStart()
    GoogleSignIn.getLastSignedInAccount(context!!)
  }
}

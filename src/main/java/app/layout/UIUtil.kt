/*
 * Sets window and view appearance: status bar colour and icon contrast by dark mode, fullscreen,
 * an enabled look, keyboard hiding, and bold or regular text colour. The status bar functions
 * assign systemUiVisibility outright, so each call replaces flags set by the others. For example,
 * calling setFullScreen after setLightStatusBar drops the light status bar flag.
 */
package app.layout

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.content.Context
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatTextView

class UIUtil {

    companion object {
        fun applyStatusBarTheme(view: View, activity: Activity, localCacheManager: LocalCacheManager) {
            // Dark mode comes from the keyDarkMode preference, which is false when never stored,
            // so a fresh install takes the light branch.
            val isDarkMode =  localCacheManager.getBoolean("keyDarkMode", false);
            if (isDarkMode) {
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.black)
            } else if (!isDarkMode) {
                // The light status bar flag needs API 23 or newer; below that only the bar colour
                // changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.white)
            }
        }
        fun setLightStatusBar(activity: Activity, darkMode: Boolean) {
            if (darkMode) {
                activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            } else if (!darkMode) {
                // Dark icons for a light status bar; SYSTEM_UI_FLAG_VISIBLE in dark mode gives light ones.
                activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        fun setFullScreen(activity: Activity, fullScreen: Boolean) {
            activity.window?.decorView?.systemUiVisibility = if (fullScreen) View.SYSTEM_UI_FLAG_FULLSCREEN else View.SYSTEM_UI_FLAG_VISIBLE
        }

        fun setButtonEnabled(button: Button, isEnabled : Boolean) {
            button.isEnabled = isEnabled
            if (isEnabled) {
                button.alpha = 1.0f
            } else {
                button.alpha = 0.5f
            }
        }
        fun setViewEnabled(view: View, isEnabled : Boolean) {
            // Only clickability changes here, unlike setButtonEnabled; the view keeps its enabled
            // state and is dimmed to half opacity.
            view.isClickable = isEnabled
            if (isEnabled) {
                view.alpha = 1.0f
            } else {
                view.alpha = 0.5f
            }
        }
        fun hideKeyboard(context: Context, view: View) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        fun setBoldTextColor(context: Context, view: View?, color: Int) {
            // Only AppCompatTextView is styled; null or any other view is left as it is. color is
            // a colour resource id resolved through the context.
            if (view is AppCompatTextView) {
                view.setTypeface(view.getTypeface(), Typeface.BOLD)
                view.setTextColor(ContextCompat.getColor(context, color))
            }
        }
        fun setRegularTextColor(context: Context, view: View?, color: Int) {
            if (view is AppCompatTextView) {
                // Typeface.create with NORMAL builds an unbolded variant of the current face,
                // undoing setBoldTextColor while keeping the family.
                view.setTypeface(Typeface.create(view.typeface, Typeface.NORMAL), Typeface.NORMAL)
                view.setTextColor(ContextCompat.getColor(context, color))
            }
        }
    }
}

/*
 * Declares the AndroidInjector for SettingsFragment, with the nested abstract Builder that
 * dagger.android uses.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.settings.SettingsFragment;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {
    }
}

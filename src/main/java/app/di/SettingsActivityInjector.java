package app.di;

import dagger.android.AndroidInjector;
import com.app.settings.SettingsActivity;

/**
 * Specializes AndroidInjector for SettingsActivity; the nested Builder uses the same type argument.
 */
public interface SettingsActivityInjector extends AndroidInjector<SettingsActivity> {

    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {
    }
}

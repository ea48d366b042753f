package app.di;

import com.app.settings.SettingsActivity;

/**
 * Specializes w.b.a for SettingsActivity; the nested Builder uses the same type argument.
 */
public interface SettingsActivityInjector extends w.b.a<SettingsActivity> {

    abstract class Builder extends w.b.a.a_2<SettingsActivity> {
    }
}

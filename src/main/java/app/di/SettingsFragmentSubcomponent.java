package app.di;

import com.app.settings.SettingsFragment;

public interface SettingsFragmentSubcomponent extends w.b.a<SettingsFragment> {

    /**
     * The Builder's type argument must match the interface's: SettingsFragment.
     */
    abstract class Builder extends w.b.a.a_2<SettingsFragment> {
    }
}

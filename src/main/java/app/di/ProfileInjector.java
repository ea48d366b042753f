package app.di;

import dagger.android.AndroidInjector;
import app.main.label.ProfileFragment;

/**
 * Specializes AndroidInjector for ProfileFragment; the nested Builder uses the same type argument.
 */
public interface ProfileInjector extends AndroidInjector<ProfileFragment> {

    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }
}

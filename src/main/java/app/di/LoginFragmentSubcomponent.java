/*
 * Declares the AndroidInjector for LoginFragment, with the abstract Builder that dagger.android
 * uses.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.login.LoginFragment;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {
    }
}

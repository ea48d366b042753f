/*
 * Declares the AndroidInjector for SplashFragment, with the abstract Builder that dagger.android
 * uses.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.splash.SplashFragment;

public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    abstract class Builder extends AndroidInjector.Builder<SplashFragment> {
    }
}

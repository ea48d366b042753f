package app.di;

import com.app.splash.SplashFragment;

public interface SplashFragmentSubcomponent extends w.b.a<SplashFragment> {
    /**
     * The Builder's type argument must match the interface's: SplashFragment.
     */
    abstract class Builder extends w.b.a.a_2<SplashFragment> {
    }
}

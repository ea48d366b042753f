/*
 * Declares the AndroidInjector for TutorialFragment, with the abstract Builder that dagger.android
 * uses.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.tutorial.TutorialFragment;

public interface TutorialFragmentSubcomponent extends AndroidInjector<TutorialFragment> {
    abstract class Builder extends AndroidInjector.Builder<TutorialFragment> {
    }
}

/*
 * Declares the AndroidInjector for SecuredFragment, with the abstract Builder that dagger.android
 * uses.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.secure.ui.SecuredFragment;

public interface SecuredFragmentSubcomponent extends AndroidInjector<SecuredFragment> {
    abstract class Builder extends AndroidInjector.Builder<SecuredFragment> {
    }
}

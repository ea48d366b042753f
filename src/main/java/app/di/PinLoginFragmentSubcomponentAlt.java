/*
 * A second AndroidInjector declaration for PinLoginFragment, with its own abstract Builder.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.login.PinLoginFragment;

public interface PinLoginFragmentSubcomponentAlt extends AndroidInjector<PinLoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<PinLoginFragment> {
    }
}

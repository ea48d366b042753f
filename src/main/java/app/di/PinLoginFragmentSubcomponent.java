/*
 * Declares an AndroidInjector for PinLoginFragment. PinLoginFragmentSubcomponentAlt declares
 * another one for the same type.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.login.PinLoginFragment;

public interface PinLoginFragmentSubcomponent extends AndroidInjector<PinLoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<PinLoginFragment> {
    }
}

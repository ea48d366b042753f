/*
 * Declares the Dagger Android injector for PinLoginFragment, whose nested abstract Builder
 * produces injector instances.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.login.PinLoginFragment;

public interface LoginPinLoginFragmentInjector extends AndroidInjector<PinLoginFragment> {

    abstract class Builder extends AndroidInjector.Builder<PinLoginFragment> {

    }

}

/*
 * Declares the AndroidInjector for ChangePinFragment, with the abstract Builder that
 * dagger.android uses.
 */
package app.di;

import dagger.android.AndroidInjector;
import app.login.ChangePinFragment;

public interface HostActivitySubcomponent extends AndroidInjector<ChangePinFragment> {
    abstract class Builder extends AndroidInjector.Builder<ChangePinFragment> {
    }
}

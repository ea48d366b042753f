/*
 * Declares the AndroidInjector for EncryptionFragment, with its abstract Builder for
 * dagger.android injection.
 */
package app.di;

import dagger.android.AndroidInjector;
import app.action.EncryptionFragment;

public interface DialogSubcomponent extends AndroidInjector<EncryptionFragment> {

    abstract class Builder extends AndroidInjector.Builder<EncryptionFragment> {
    }
}

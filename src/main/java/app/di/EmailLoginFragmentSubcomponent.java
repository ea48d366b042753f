/*
 * Declares the AndroidInjector for EmailLoginFragment, with the abstract Builder that
 * dagger.android uses.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.login.EmailLoginFragment;

public interface EmailLoginFragmentSubcomponent extends AndroidInjector<EmailLoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<EmailLoginFragment> {
    }
}

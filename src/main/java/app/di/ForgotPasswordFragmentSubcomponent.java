/*
 * Declares the AndroidInjector for ForgotPasswordFragment, with the abstract Builder that
 * dagger.android uses to create it.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.login.ForgotPasswordFragment;

public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFragment> {
    }
}

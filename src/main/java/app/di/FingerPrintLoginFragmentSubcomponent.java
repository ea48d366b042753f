/*
 * Declares the AndroidInjector for FingerPrintLoginFragment, with the nested abstract Builder that
 * dagger.android uses to create it.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.login.FingerPrintLoginFragment;

public interface FingerPrintLoginFragmentSubcomponent extends AndroidInjector<FingerPrintLoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<FingerPrintLoginFragment> {
    }
}

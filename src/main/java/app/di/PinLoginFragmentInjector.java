package app.di;

import dagger.android.AndroidInjector;
import com.app.login.PinLoginFragment;

/**
 * Specializes AndroidInjector for PinLoginFragment; the nested Builder uses the same type argument.
 */
public interface PinLoginFragmentInjector extends AndroidInjector<PinLoginFragment> {

    abstract class Builder extends AndroidInjector.Builder<PinLoginFragment> {
    }
}

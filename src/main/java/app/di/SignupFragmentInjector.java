package app.di;

import dagger.android.AndroidInjector;
import com.app.login.SignupFragment;

/**
 * Specializes AndroidInjector for SignupFragment; the nested Builder uses the same type argument.
 */
public interface SignupFragmentInjector extends AndroidInjector<SignupFragment> {

    abstract class Builder extends AndroidInjector.Builder<SignupFragment> {
    }
}

package app.di;

import com.app.login.SignupFragment;

/**
 * Specializes w.b.a for SignupFragment; the nested Builder uses the same type argument.
 */
public interface SignupFragmentInjector extends w.b.a<SignupFragment> {

    abstract class Builder extends w.b.a.a_2<SignupFragment> {
    }
}

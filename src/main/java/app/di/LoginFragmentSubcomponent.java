package app.di;

import com.app.login.LoginFragment;

public interface LoginFragmentSubcomponent extends w.b.a<LoginFragment> {
    /**
     * The Builder's type argument must match the interface's: LoginFragment.
     */
    abstract class Builder extends w.b.a.a_2<LoginFragment> {
    }
}

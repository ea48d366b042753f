package app.di;

import com.app.login.ForgotPasswordFragment;

public interface ForgotPasswordFragmentSubcomponent extends w.b.a<ForgotPasswordFragment> {
    /**
     * The Builder's type argument must match the interface's: ForgotPasswordFragment.
     */
    abstract class Builder extends w.b.a.a_2<ForgotPasswordFragment> {
    }
}

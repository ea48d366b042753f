package app.di;

import com.app.login.EmailLoginFragment;

public interface EmailLoginFragmentSubcomponent extends w.b.a<EmailLoginFragment> {
    /**
     * The Builder's type argument must match the interface's: EmailLoginFragment.
     */
    abstract class Builder extends w.b.a.a_2<EmailLoginFragment> {
    }
}

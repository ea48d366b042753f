package app.di;

import com.app.login.FingerPrintLoginFragment;

public interface FingerPrintLoginFragmentSubcomponent extends w.b.a<FingerPrintLoginFragment> {
    /**
     * The Builder's type argument must match the interface's: FingerPrintLoginFragment.
     */
    abstract class Builder extends w.b.a.a_2<FingerPrintLoginFragment> {
    }
}

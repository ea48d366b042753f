package app.di;

import com.app.login.PinLoginFragment;

public interface PinLoginFragmentSubcomponent extends w.b.a<PinLoginFragment> {
    /**
     * PinLoginFragmentSubcomponentAlt targets this same PinLoginFragment type too.
     */
    abstract class Builder extends w.b.a.a_2<PinLoginFragment> {
    }
}

package app.di;

import com.app.login.PinLoginFragment;

public interface PinLoginFragmentSubcomponentAlt extends w.b.a<PinLoginFragment> {
    /**
     * Same target type as PinLoginFragmentSubcomponent; both declare a Builder for it.
     */
    abstract class Builder extends w.b.a.a_2<PinLoginFragment> {
    }
}

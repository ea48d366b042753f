package app.di;

import com.app.login.PinLoginFragment;

/**
 * Specializes w.b.a for PinLoginFragment; the nested Builder uses the same type argument.
 */
public interface PinLoginFragmentInjector extends w.b.a<PinLoginFragment> {

    abstract class Builder extends w.b.a.a_2<PinLoginFragment> {
    }
}

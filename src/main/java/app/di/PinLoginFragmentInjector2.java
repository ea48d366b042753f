package app.di;

import com.app.login.PinLoginFragment;

/**
 * Injector for PinLoginFragment; its Builder declares nothing of its own.
 */
public interface PinLoginFragmentInjector2 extends w.b.a<PinLoginFragment> {

    abstract class Builder extends w.b.a.a_2<PinLoginFragment> {

    }

}

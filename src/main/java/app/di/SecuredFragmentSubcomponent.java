package app.di;

import com.app.secure.ui.SecuredFragment;

public interface SecuredFragmentSubcomponent extends w.b.a<SecuredFragment> {
    /**
     * The Builder's type argument must match the interface's: SecuredFragment.
     */
    abstract class Builder extends w.b.a.a_2<SecuredFragment> {
    }
}

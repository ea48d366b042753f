package app.di;

import com.app.tutorial.TutorialFragment;

public interface TutorialFragmentSubcomponent extends w.b.a<TutorialFragment> {
    /**
     * The Builder's type argument must match the interface's: TutorialFragment.
     */
    abstract class Builder extends w.b.a.a_2<TutorialFragment> {
    }
}

package app.di;

import com.app.label.LabelFragment;

public interface LabelFragmentSubcomponent extends w.b.a<LabelFragment> {

    /**
     * The Builder's type argument must stay LabelFragment, matching the interface's.
     */
    abstract class Builder extends w.b.a.a_2<LabelFragment> {
    }
}

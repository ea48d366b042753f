package app.di;

import com.app.detail.DetailPageFragment;

/**
 * Has the same type argument as DetailPageFragmentInjector, but is a separate interface with its
 * own Builder.
 */
public interface DetailPageFragmentAltInjector extends w.b.a<DetailPageFragment> {

    abstract class Builder extends w.b.a.a_2<DetailPageFragment> {
    }
}

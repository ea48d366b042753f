package app.di;

import com.app.detail.DetailPageFragment;

/**
 * Specializes w.b.a for DetailPageFragment; the nested Builder uses the same type argument.
 */
public interface DetailPageFragmentInjector extends w.b.a<DetailPageFragment> {

    abstract class Builder extends w.b.a.a_2<DetailPageFragment> {
    }
}

package app.di;

import com.app.home.HomeFragment;

/**
 * Specializes w.b.a for HomeFragment; the nested Builder uses the same type argument.
 */
public interface HomeFragmentInjector extends w.b.a<HomeFragment> {

    abstract class Builder extends w.b.a.a_2<HomeFragment> {
    }
}

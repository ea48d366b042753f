package app.di;

import dagger.android.AndroidInjector;
import com.app.home.HomeFragment;

/**
 * Specializes AndroidInjector for HomeFragment; the nested Builder uses the same type argument.
 */
public interface HomeFragmentInjector extends AndroidInjector<HomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
    }
}

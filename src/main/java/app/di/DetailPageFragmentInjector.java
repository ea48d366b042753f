package app.di;

import dagger.android.AndroidInjector;
import com.app.detail.DetailPageFragment;

/**
 * Specializes AndroidInjector for DetailPageFragment; the nested Builder uses the same type argument.
 */
public interface DetailPageFragmentInjector extends AndroidInjector<DetailPageFragment> {

    abstract class Builder extends AndroidInjector.Builder<DetailPageFragment> {
    }
}

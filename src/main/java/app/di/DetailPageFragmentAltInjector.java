/*
 * Narrows AndroidInjector to DetailPageFragment, with a nested Builder typed on the same fragment
 * class.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.detail.DetailPageFragment;

public interface DetailPageFragmentAltInjector extends AndroidInjector<DetailPageFragment> {

    abstract class Builder extends AndroidInjector.Builder<DetailPageFragment> {
    }
}

/*
 * Declares the AndroidInjector for BucketItemsFragment, with the nested abstract Builder that
 * dagger.android uses to create it.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.gallery.BucketItemsFragment;

public interface BucketItemsFragmentSubcomponent extends AndroidInjector<BucketItemsFragment> {
    abstract class Builder extends AndroidInjector.Builder<BucketItemsFragment> {
    }
}

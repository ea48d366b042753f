package app.di;

import dagger.android.AndroidInjector;
import com.app.gallery.BucketItemsActivity;

/**
 * Specializes AndroidInjector for BucketItemsActivity; the nested Builder uses the same type argument.
 */
public interface BucketItemsActivityInjector extends AndroidInjector<BucketItemsActivity> {

    abstract class Builder extends AndroidInjector.Builder<BucketItemsActivity> {
    }
}

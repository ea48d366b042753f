package app.di;

import com.app.gallery.BucketItemsActivity;

/**
 * Specializes w.b.a for BucketItemsActivity; the nested Builder uses the same type argument.
 */
public interface BucketItemsActivityInjector extends w.b.a<BucketItemsActivity> {

    abstract class Builder extends w.b.a.a_2<BucketItemsActivity> {
    }
}

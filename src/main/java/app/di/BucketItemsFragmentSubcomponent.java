package app.di;

import com.app.gallery.BucketItemsFragment;

public interface BucketItemsFragmentSubcomponent extends w.b.a<BucketItemsFragment> {
    /**
     * The Builder's type argument must match the interface's: BucketItemsFragment.
     */
    abstract class Builder extends w.b.a.a_2<BucketItemsFragment> {
    }
}

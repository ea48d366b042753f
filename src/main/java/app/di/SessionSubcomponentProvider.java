package app.di;

import javax.inject.Provider;
import app.di.AppComponent.BucketItemsActivitySubcomponentImpl;

public class SessionSubcomponentProvider implements Provider {
    public final BucketItemsActivitySubcomponentImpl subcomponent;

    public SessionSubcomponentProvider(BucketItemsActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new BucketItemsFragmentSubcomponentBuilder tied to the given
        // BucketItemsActivitySubcomponentImpl instance.
        return subcomponent.new BucketItemsFragmentSubcomponentBuilder(null);
    }
}

/*
 * Returns a new DetailPageFragment subcomponent builder on every get, created as an inner object
 * of the stored DetailPageActivity subcomponent, the same builder type
 * DetailPageFragmentBuilderProvider makes.
 */
package app.di;

import javax.inject.Provider;

public class DetailPageModelFragmentBuilderProvider implements Provider {
    public final AppComponent.DetailPageActivitySubcomponentImpl factory;

    public DetailPageModelFragmentBuilderProvider(AppComponent.DetailPageActivitySubcomponentImpl detailPageActivitySubcomponentImpl) {
        this.factory = detailPageActivitySubcomponentImpl;
    }

    @Override
    public Object get() {
        return this.factory.new DetailPageFragmentSubcomponentBuilder(null);
    }
}

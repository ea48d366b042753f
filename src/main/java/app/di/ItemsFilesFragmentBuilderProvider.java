package app.di;

import javax.inject.Provider;

public class ItemsFilesFragmentBuilderProvider implements Provider {
    public final AppComponent.ItemsActivitySubcomponentImpl factory;

    public ItemsFilesFragmentBuilderProvider(AppComponent.ItemsActivitySubcomponentImpl itemsActivitySubcomponentImpl) {
        this.factory = itemsActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new ItemsFragment builder bound to the stored ItemsActivity
     * subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new ItemsFragmentSubcomponentBuilder(null);
    }
}

package app.di;

import javax.inject.Provider;

public class HomeMusicListFragmentBuilderProvider implements Provider {
    public final AppComponent.HomeActivitySubcomponentImpl factory;

    public HomeMusicListFragmentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
        this.factory = homeActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new LabelFragment builder bound to this HomeActivity subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new LabelFragmentSubcomponentBuilder(null);
    }
}

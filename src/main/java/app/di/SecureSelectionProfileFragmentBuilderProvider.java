package app.di;

import javax.inject.Provider;

public class SecureSelectionProfileFragmentBuilderProvider implements Provider {
    public final AppComponent.SecureSelectionActivitySubcomponentImpl factory;

    public SecureSelectionProfileFragmentBuilderProvider(AppComponent.SecureSelectionActivitySubcomponentImpl secureSelectionActivitySubcomponentImpl) {
        this.factory = secureSelectionActivitySubcomponentImpl;
    }

    /**
     * Each call returns a new LabelSelectionFragment builder bound to this SecureSelectionActivity
     * subcomponent instance.
     */
    @Override
    public Object get() {
        return this.factory.new LabelSelectionFragmentSubcomponentBuilder(null);
    }
}

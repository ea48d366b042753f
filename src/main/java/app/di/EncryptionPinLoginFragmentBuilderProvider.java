package app.di;

import javax.inject.Provider;

public class EncryptionPinLoginFragmentBuilderProvider implements Provider {
    public final AppComponent.EncryptionActivitySubcomponentImpl factory;

    public EncryptionPinLoginFragmentBuilderProvider(AppComponent.EncryptionActivitySubcomponentImpl encryptionActivitySubcomponentImpl) {
        this.factory = encryptionActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new EncryptionFragment builder bound to the stored EncryptionActivity
     * subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new EncryptionFragmentSubcomponentBuilder(null);
    }
}

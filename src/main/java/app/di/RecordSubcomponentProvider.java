package app.di;

import javax.inject.Provider;

public class RecordSubcomponentProvider implements Provider {
    public final AppComponent component;

    public RecordSubcomponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call returns a new EncryptionActivitySubcomponentBuilder bound to this component.
        return component.new EncryptionActivitySubcomponentBuilder(null);
    }
}

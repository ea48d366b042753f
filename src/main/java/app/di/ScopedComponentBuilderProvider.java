package app.di;

import javax.inject.Provider;

public class ScopedComponentBuilderProvider implements Provider {
  public final AppComponent.SecureSelectionActivitySubcomponentImpl builder;

  public ScopedComponentBuilderProvider(AppComponent.SecureSelectionActivitySubcomponentImpl builder) {
    this.builder = builder;
  }

  @Override
  public Object get() {
    // Every call creates a new ContentsFragmentSubcomponentBuilder bound to the held subcomponent instance.
    return builder.new ContentsFragmentSubcomponentBuilder(null);
  }
}

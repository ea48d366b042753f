package app.di;

import javax.inject.Provider;

public class ScopedComponentBuilderProvider implements Provider {
  public final AppComponent.SecureSelectionActivitySubcomponentImpl subcomponent;

  public ScopedComponentBuilderProvider(AppComponent.SecureSelectionActivitySubcomponentImpl subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    // Every call creates a new ContentsFragmentSubcomponentBuilder bound to the held subcomponent instance.
    return subcomponent.new ContentsFragmentSubcomponentBuilder(null);
  }
}

package app.di;

import javax.inject.Provider;

public class ComponentBuilderProvider implements Provider {
  public final AppComponent.ContentsActivitySubcomponentImpl builder;

  public ComponentBuilderProvider(AppComponent.ContentsActivitySubcomponentImpl builder) {
    this.builder = builder;
  }

  @Override
  public Object get() {
    // Every call creates a new ContentsFragmentSubcomponentBuilder bound to the held subcomponent instance.
    return builder.new ContentsFragmentSubcomponentBuilder(null);
  }
}

package app.di;

import javax.inject.Provider;

public class ComponentBuilderProvider implements Provider {
  public final AppComponent.ContentsActivitySubcomponentImpl subcomponent;

  public ComponentBuilderProvider(AppComponent.ContentsActivitySubcomponentImpl subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public Object get() {
    // Every call creates a new ContentsFragmentSubcomponentBuilder bound to the held subcomponent instance.
    return subcomponent.new ContentsFragmentSubcomponentBuilder(null);
  }
}

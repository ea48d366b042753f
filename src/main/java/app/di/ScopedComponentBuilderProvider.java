package app.di;

public class ScopedComponentBuilderProvider implements y.a.a {
  public final AppComponent.SecureSelectionActivitySubcomponentImpl builder;

  public ScopedComponentBuilderProvider(AppComponent.SecureSelectionActivitySubcomponentImpl builder) {
    this.builder = builder;
  }

  @Override
  public Object get() {
    // Every call creates a new Builder bound to the held subcomponent instance.
    return builder.new Builder(null);
  }
}

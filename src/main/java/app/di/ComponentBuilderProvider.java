package app.di;

public class ComponentBuilderProvider implements y.a.a {
  public final AppComponent.ContentsActivitySubcomponentImpl builder;

  public ComponentBuilderProvider(AppComponent.ContentsActivitySubcomponentImpl builder) {
    this.builder = builder;
  }

  @Override
  public Object get() {
    // Every call creates a new Builder bound to the held subcomponent instance.
    return builder.new Builder(null);
  }
}

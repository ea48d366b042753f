package app.di;

public class DetailPageModelFragmentBuilderProvider implements y.a.a {
    public final AppComponent.DetailPageActivitySubcomponentImpl factory;

    public DetailPageModelFragmentBuilderProvider(AppComponent.DetailPageActivitySubcomponentImpl detailPageActivitySubcomponentImpl) {
        this.factory = detailPageActivitySubcomponentImpl;
    }

    /**
     * Each call creates a new ModelFragment builder bound to the stored DetailPageActivity
     * subcomponent.
     */
    @Override
    public Object get() {
        return this.factory.new ModelFragmentSubcomponentBuilder(null);
    }
}

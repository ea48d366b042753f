package app.di;

public class BucketItemsActivityBuilderProvider implements y.a.a {
    public final AppComponent factory;

    public BucketItemsActivityBuilderProvider(AppComponent appComponent) {
        this.factory = appComponent;
    }

    /**
     * Each call returns a new BucketItemsActivity builder bound to the stored AppComponent.
     */
    @Override
    public Object get() {
        return this.factory.new BucketItemsActivitySubcomponentBuilder(null);
    }
}

package app.di;

import app.label.dao.LabelMarker;
import com.app.label.database.AppDatabase;

public final class DataSourceFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<AppDatabase> provider;

    public DataSourceFactory(AppModule module, y.a.a<AppDatabase> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // provideLabelDao yields a LabelMarker from the AppDatabase in provider; it runs again on
        // every call.
        LabelMarker dao = module.provideLabelDao(provider.get());
        d.g.b.e.w.u_2.b(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}

package app.di;

import app.list.GoogleSignInHelper;
import d.g.b.e.w.u_2;

/**
 * Produces a GoogleSignInHelper; the context field supplies a d.g.b.d.c.a.d.a value, not an
 * Android Context.
 */
public final class DatabaseHelperProvider implements w.c.c {
    public final y.a.a<d.g.b.d.c.a.d.a> context;
    public final AppModule module;

    public DatabaseHelperProvider(AppModule appModule, y.a.a<d.g.b.d.c.a.d.a> context) {
        this.module = appModule;
        this.context = context;
    }

    /**
     * Reads the context provider on every call and passes the result to u_2.b.
     */
    @Override
    public Object get() {
        GoogleSignInHelper provideGoogleSignInHelper = this.module.provideGoogleSignInHelper(this.context.get());
        u_2.b(provideGoogleSignInHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideGoogleSignInHelper;
    }
}

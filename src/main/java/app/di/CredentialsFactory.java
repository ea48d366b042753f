package app.di;

import com.app.REApplication;

public final class CredentialsFactory implements w.c.c {
    public final AppModule module;
    public final y.a.a<REApplication> provider;

    public CredentialsFactory(AppModule module, y.a.a<REApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // The client comes from provideGoogleSignInClient given the REApplication; the module is
        // called again on every get().
        d.g.b.d.c.a.d.a client = module.provideGoogleSignInClient(provider.get());
        d.g.b.e.w.u_2.b(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}

/*
 * Supplies a GoogleSignInClient by passing the REApplication from provider to
 * AppModule.provideGoogleSignInClient on each get(). Whether the client is reused is up to the
 * module, not this class.
 */
package app.di;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.app.REApplication;

public final class CredentialsFactory implements Factory {
    public final AppModule module;
    public final Provider<REApplication> provider;

    public CredentialsFactory(AppModule module, Provider<REApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        GoogleSignInClient client = module.provideGoogleSignInClient(provider.get());
        // A null client throws a NullPointerException here.
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}

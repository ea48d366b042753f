package app.di;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.app.archive.googleDrive.CloudStorage;
import dagger.internal.Preconditions;

/**
 * Produces a CloudStorage; the context field supplies a GoogleSignInClient value, not an
 * Android Context.
 */
public final class DatabaseHelperProvider implements Factory {
    public final Provider<GoogleSignInClient> context;
    public final AppModule module;

    public DatabaseHelperProvider(AppModule appModule, Provider<GoogleSignInClient> context) {
        this.module = appModule;
        this.context = context;
    }

    /**
     * Reads the context provider on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        CloudStorage provideGoogleSignInHelper = this.module.provideGoogleSignInHelper(this.context.get());
        Preconditions.checkNotNull(provideGoogleSignInHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideGoogleSignInHelper;
    }
}

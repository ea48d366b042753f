package app.di;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.app.archive.googleDrive.CloudStorage;
import dagger.internal.Preconditions;

/**
 * Produces a CloudStorage; the googleSignInClient field supplies a GoogleSignInClient value.
 */
public final class DatabaseHelperProvider implements Factory {
    public final Provider<GoogleSignInClient> googleSignInClient;
    public final AppModule module;

    public DatabaseHelperProvider(AppModule appModule, Provider<GoogleSignInClient> googleSignInClient) {
        this.module = appModule;
        this.googleSignInClient = googleSignInClient;
    }

    /**
     * Reads the googleSignInClient provider on every call and passes the result to Preconditions.checkNotNull.
     */
    @Override
    public Object get() {
        CloudStorage provideGoogleSignInHelper = this.module.provideGoogleSignInHelper(this.googleSignInClient.get());
        Preconditions.checkNotNull(provideGoogleSignInHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideGoogleSignInHelper;
    }
}

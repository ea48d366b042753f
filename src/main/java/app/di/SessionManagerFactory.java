/*
 * Supplies a FireBaseAuthManager that AppModule.provideFirebaseAuthManager builds from a
 * FirebaseAuth and the LocalCacheManager. get() fetches both from their providers and then
 * delegates to the static provideSessionManager. FirebaseAuthFactory supplies the FirebaseAuth
 * type consumed here.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.layout.LocalCacheManager;
import com.app.firebase.FireBaseAuthManager;
import com.google.firebase.auth.FirebaseAuth;

public final class SessionManagerFactory implements Factory {
    public final AppModule module;
    public final Provider<FirebaseAuth> provider;
    public final Provider<LocalCacheManager> secondProvider;

    public SessionManagerFactory(AppModule module, Provider<FirebaseAuth> provider, Provider<LocalCacheManager> secondProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // provider is read before secondProvider, which matches the parameter order of
        // provideSessionManager.
        return provideSessionManager(module, provider.get(), secondProvider.get());
    }

    /**
     * Can be called directly with arguments that have already been resolved. Throws a
     * NullPointerException if the module returns null.
     */
    public static FireBaseAuthManager provideSessionManager(AppModule instance, FirebaseAuth auth, LocalCacheManager localCacheManager) {
        FireBaseAuthManager manager = instance.provideFirebaseAuthManager(auth, localCacheManager);
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}

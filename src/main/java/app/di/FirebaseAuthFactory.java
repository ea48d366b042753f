/*
 * Supplies FirebaseAuth from AppModule. get() delegates to the static provideFirebaseAuth, so code
 * that holds only a module gets the same null-checked value.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthFactory implements Factory {
    public final AppModule module;

    public FirebaseAuthFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideFirebaseAuth(module);
    }

    /**
     * Throws a NullPointerException if the module returns null.
     */
    public static FirebaseAuth provideFirebaseAuth(AppModule instance) {
        FirebaseAuth auth = instance.provideFirebaseAuth();
        Preconditions.checkNotNull(auth, "Cannot return null from a non-@Nullable @Provides method");
        return auth;
    }
}

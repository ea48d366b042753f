/*
 * Supplies a Gson from AppModule.provideGson, which needs no inputs. get() and the static
 * provideGson share one null-checked path.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory {
    public final AppModule module;

    public ProfileFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideGson(module);
    }

    /**
     * Throws a NullPointerException if the module returns null.
     */
    public static Gson provideGson(AppModule instance) {
        Gson result = instance.provideGson();
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}

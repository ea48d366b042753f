/*
 * Builds a ViewModelFactory from the map of ViewModel classes to their providers; each get fetches
 * the map from viewModelProviders again and constructs a new factory around it.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Map;

public final class ViewModelFactoryProvider implements Factory {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @Override
    public Object get() {
        return new ViewModelFactory(this.viewModelProviders.get());
    }
}

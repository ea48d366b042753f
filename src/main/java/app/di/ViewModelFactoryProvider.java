package app.di;

import java.util.Map;

public final class ViewModelFactoryProvider implements w.c.c {
    public final y.a.a<Map<Class<? extends u.q.y_2>, y.a.a<u.q.y_2>>> viewModelProviders;

    public ViewModelFactoryProvider(y.a.a<Map<Class<? extends u.q.y_2>, y.a.a<u.q.y_2>>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    /**
     * Fetches the map on each call and wraps it in a new ViewModelFactory, reusing no instance.
     */
    @Override
    public Object get() {
        return new ViewModelFactory(this.viewModelProviders.get());
    }
}

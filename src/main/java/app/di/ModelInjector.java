package app.di;

import dagger.android.AndroidInjector;
import app.main.model.ModelFragment;

/**
 * Specializes AndroidInjector for ModelFragment; the nested Builder uses the same type argument.
 */
public interface ModelInjector extends AndroidInjector<ModelFragment> {

    abstract class Builder extends AndroidInjector.Builder<ModelFragment> {
    }
}

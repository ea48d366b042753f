package app.di;

import dagger.android.AndroidInjector;
import app.about.AboutFragment;

/**
 * Specializes AndroidInjector for AboutFragment; the nested Builder uses the same type argument.
 */
public interface ModelInjector extends AndroidInjector<AboutFragment> {

    abstract class Builder extends AndroidInjector.Builder<AboutFragment> {
    }
}

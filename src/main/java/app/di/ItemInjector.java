package app.di;

import dagger.android.AndroidInjector;
import app.files.FilesFragment;

/**
 * Specializes AndroidInjector for FilesFragment; the nested Builder uses the same type argument.
 */
public interface ItemInjector extends AndroidInjector<FilesFragment> {

    abstract class Builder extends AndroidInjector.Builder<FilesFragment> {
    }
}

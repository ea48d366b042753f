package app.di;

import dagger.android.AndroidInjector;
import app.main.gallery.GalleryFragment;

/**
 * Specializes AndroidInjector for GalleryFragment; the nested Builder uses the same type argument.
 */
public interface JobInjector extends AndroidInjector<GalleryFragment> {

    abstract class Builder extends AndroidInjector.Builder<GalleryFragment> {
    }
}

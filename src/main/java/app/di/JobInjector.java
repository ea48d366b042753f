package app.di;

import app.main.gallery.GalleryFragment;

/**
 * Specializes w.b.a for GalleryFragment; the nested Builder uses the same type argument.
 */
public interface JobInjector extends w.b.a<GalleryFragment> {

    abstract class Builder extends w.b.a.a_2<GalleryFragment> {
    }
}

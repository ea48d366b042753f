package app.di;

import app.files.VideoAndImageFragment;

/**
 * Specializes w.b.a for VideoAndImageFragment; the nested Builder uses the same type argument.
 */
public interface PrefsInjector extends w.b.a<VideoAndImageFragment> {

    abstract class Builder extends w.b.a.a_2<VideoAndImageFragment> {
    }
}

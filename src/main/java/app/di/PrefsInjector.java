package app.di;

import dagger.android.AndroidInjector;
import app.files.VideoAndImageFragment;

/**
 * Specializes AndroidInjector for VideoAndImageFragment; the nested Builder uses the same type argument.
 */
public interface PrefsInjector extends AndroidInjector<VideoAndImageFragment> {

    abstract class Builder extends AndroidInjector.Builder<VideoAndImageFragment> {
    }
}

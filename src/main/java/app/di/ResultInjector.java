package app.di;

import dagger.android.AndroidInjector;
import app.music.MusicListFragment;

/**
 * Specializes AndroidInjector for MusicListFragment; the nested Builder uses the same type argument.
 */
public interface ResultInjector extends AndroidInjector<MusicListFragment> {

    abstract class Builder extends AndroidInjector.Builder<MusicListFragment> {
    }
}

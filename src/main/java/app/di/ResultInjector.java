package app.di;

import app.music.MusicListFragment;

/**
 * Specializes w.b.a for MusicListFragment; the nested Builder uses the same type argument.
 */
public interface ResultInjector extends w.b.a<MusicListFragment> {

    abstract class Builder extends w.b.a.a_2<MusicListFragment> {
    }
}

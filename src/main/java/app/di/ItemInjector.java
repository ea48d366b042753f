package app.di;

import app.files.FilesFragment;

/**
 * Specializes w.b.a for FilesFragment; the nested Builder uses the same type argument.
 */
public interface ItemInjector extends w.b.a<FilesFragment> {

    abstract class Builder extends w.b.a.a_2<FilesFragment> {
    }
}

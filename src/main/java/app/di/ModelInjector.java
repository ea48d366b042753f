package app.di;

import app.main.model.ModelFragment;

/**
 * Specializes w.b.a for ModelFragment; the nested Builder uses the same type argument.
 */
public interface ModelInjector extends w.b.a<ModelFragment> {

    abstract class Builder extends w.b.a.a_2<ModelFragment> {
    }
}

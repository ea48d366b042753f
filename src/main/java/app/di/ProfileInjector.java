package app.di;

import app.main.label.ProfileFragment;

/**
 * Specializes w.b.a for ProfileFragment; the nested Builder uses the same type argument.
 */
public interface ProfileInjector extends w.b.a<ProfileFragment> {

    abstract class Builder extends w.b.a.a_2<ProfileFragment> {
    }
}

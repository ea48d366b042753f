package app.di;

import com.app.login.LoginActivity;

/**
 * Specializes w.b.a for LoginActivity; the nested Builder uses the same type argument.
 */
public interface LoginActivityInjector extends w.b.a<LoginActivity> {

    abstract class Builder extends w.b.a.a_2<LoginActivity> {
    }
}

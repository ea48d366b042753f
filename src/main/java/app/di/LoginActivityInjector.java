package app.di;

import dagger.android.AndroidInjector;
import com.app.login.LoginActivity;

/**
 * Specializes AndroidInjector for LoginActivity; the nested Builder uses the same type argument.
 */
public interface LoginActivityInjector extends AndroidInjector<LoginActivity> {

    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
    }
}

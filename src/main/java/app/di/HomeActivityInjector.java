package app.di;

import dagger.android.AndroidInjector;
import com.app.home.HomeActivity;

/**
 * Specializes AndroidInjector for HomeActivity; the nested Builder uses the same type argument.
 */
public interface HomeActivityInjector extends AndroidInjector<HomeActivity> {

    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
    }
}

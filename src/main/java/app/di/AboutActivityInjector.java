package app.di;

import dagger.android.AndroidInjector;
import com.app.About.AboutActivity;

/**
 * Specializes AndroidInjector for AboutActivity; the nested Builder uses the same type argument.
 */
public interface AboutActivityInjector extends AndroidInjector<AboutActivity> {

    abstract class Builder extends AndroidInjector.Builder<AboutActivity> {
    }
}

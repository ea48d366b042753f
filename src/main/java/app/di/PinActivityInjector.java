package app.di;

import dagger.android.AndroidInjector;
import com.app.login.PinActivity;

/**
 * Specializes AndroidInjector for PinActivity; the nested Builder uses the same type argument.
 */
public interface PinActivityInjector extends AndroidInjector<PinActivity> {

    abstract class Builder extends AndroidInjector.Builder<PinActivity> {
    }
}

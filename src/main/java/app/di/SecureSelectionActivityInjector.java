package app.di;

import dagger.android.AndroidInjector;
import com.app.label.SecureSelectionActivity;

/**
 * Specializes AndroidInjector for SecureSelectionActivity; the nested Builder uses the same type argument.
 */
public interface SecureSelectionActivityInjector extends AndroidInjector<SecureSelectionActivity> {

    abstract class Builder extends AndroidInjector.Builder<SecureSelectionActivity> {
    }
}

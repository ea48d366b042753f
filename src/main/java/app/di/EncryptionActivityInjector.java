package app.di;

import dagger.android.AndroidInjector;
import com.app.secure.ui.EncryptionActivity;

/**
 * Specializes AndroidInjector for EncryptionActivity; the nested Builder uses the same type argument.
 */
public interface EncryptionActivityInjector extends AndroidInjector<EncryptionActivity> {

    abstract class Builder extends AndroidInjector.Builder<EncryptionActivity> {
    }
}

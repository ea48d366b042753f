/*
 * Declares the AndroidInjector for the EncryptionProcessService service, with the abstract Builder
 * that dagger.android uses to create it.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.secure.service.EncryptionProcessService;

public interface EncryptionProcessServiceSubcomponent extends AndroidInjector<EncryptionProcessService> {
    abstract class Builder extends AndroidInjector.Builder<EncryptionProcessService> {
    }
}

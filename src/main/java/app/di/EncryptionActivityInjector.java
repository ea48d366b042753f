package app.di;

import com.app.secure.ui.EncryptionActivity;

/**
 * Specializes w.b.a for EncryptionActivity; the nested Builder uses the same type argument.
 */
public interface EncryptionActivityInjector extends w.b.a<EncryptionActivity> {

    abstract class Builder extends w.b.a.a_2<EncryptionActivity> {
    }
}

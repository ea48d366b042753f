package app.di;

import app.action.EncryptionFragment;

public interface DialogSubcomponent extends w.b.a<EncryptionFragment> {

    /**
     * Targets EncryptionFragment; the Builder's type argument must be the same class.
     */
    abstract class Builder extends w.b.a.a_2<EncryptionFragment> {
    }
}

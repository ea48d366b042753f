package app.di;

import com.app.secure.service.EncryptionProcessService;

public interface EncryptionProcessServiceSubcomponent extends w.b.a<EncryptionProcessService> {
    /**
     * The Builder's type argument must match the interface's: EncryptionProcessService.
     */
    abstract class Builder extends w.b.a.a_2<EncryptionProcessService> {
    }
}

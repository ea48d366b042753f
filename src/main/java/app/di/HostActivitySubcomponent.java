package app.di;

import app.login.ChangePinFragment;

public interface HostActivitySubcomponent extends w.b.a<ChangePinFragment> {
    /**
     * Targets ChangePinFragment; the Builder's type argument must be the same class.
     */
    abstract class Builder extends w.b.a.a_2<ChangePinFragment> {
    }
}

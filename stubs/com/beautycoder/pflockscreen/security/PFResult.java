// Stand-in for PFLockScreen's PFResult (see PFPinCodeHelper in stubs/): a value or an error.
package com.beautycoder.pflockscreen.security;

public class PFResult<T> {
    private final PFSecurityException error;
    private final T value;

    public PFResult(T value) {
        this.value = value;
        this.error = null;
    }

    public PFResult(PFSecurityException error) {
        this.value = null;
        this.error = error;
    }

    public PFSecurityException getError() {
        return error;
    }

    public T getValue() {
        return value;
    }
}

// Stand-in for PFLockScreen's PFSecurityException (see PFPinCodeHelper in stubs/).
package com.beautycoder.pflockscreen.security;

public class PFSecurityException extends Exception {
    public PFSecurityException(String message) {
        super(message);
    }
}

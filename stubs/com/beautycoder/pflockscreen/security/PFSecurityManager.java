// Stand-in for PFLockScreen's PFSecurityManager (see PFPinCodeHelper in stubs/).
package com.beautycoder.pflockscreen.security;

/**
 * Shares one PFPinCodeHelper across every caller.
 */
public class PFSecurityManager {
    private static final PFSecurityManager INSTANCE = new PFSecurityManager();
    private final PFPinCodeHelper pinCodeHelper = new PFPinCodeHelper();

    public static PFSecurityManager getInstance() {
        return INSTANCE;
    }

    public PFPinCodeHelper getPinCodeHelper() {
        return pinCodeHelper;
    }
}

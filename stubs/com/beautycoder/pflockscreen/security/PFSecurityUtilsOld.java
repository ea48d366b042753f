// Stand-in for PFLockScreen's PFSecurityUtilsOld, the lookup for devices below API 23 (see
// PFPinCodeHelper in stubs/); the stand-in's store is the same on every API level.
package com.beautycoder.pflockscreen.security;

public class PFSecurityUtilsOld extends PFSecurityUtils {
    private static final PFSecurityUtilsOld INSTANCE = new PFSecurityUtilsOld();

    public static PFSecurityUtilsOld getInstance() {
        return INSTANCE;
    }
}

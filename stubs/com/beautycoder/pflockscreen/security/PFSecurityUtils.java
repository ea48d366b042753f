// Stand-in for PFLockScreen's PFSecurityUtils (see PFPinCodeHelper in stubs/): the key store lookup.
package com.beautycoder.pflockscreen.security;

public class PFSecurityUtils implements IPFSecurityUtils {
    private static final PFSecurityUtils INSTANCE = new PFSecurityUtils();

    public static PFSecurityUtils getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isKeystoreContainAlias(String alias) {
        return PFPinCodeHelper.keyStore().contains(alias);
    }
}

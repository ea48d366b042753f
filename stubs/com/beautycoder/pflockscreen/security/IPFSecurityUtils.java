// Stand-in for PFLockScreen's IPFSecurityUtils (see PFPinCodeHelper in stubs/): is a key alias kept?
package com.beautycoder.pflockscreen.security;

public interface IPFSecurityUtils {
    boolean isKeystoreContainAlias(String alias);
}

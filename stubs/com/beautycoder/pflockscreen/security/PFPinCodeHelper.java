// Stand-in for the PIN part of the PFLockScreen library (com.beautycoder.pflockscreen, which no
// registry here serves). The PIN is encoded for real: AES-GCM under a key kept as alias
// "fp_pin_lock_screen_key_store" in the app's private preferences file "pflockscreen_keystore"
// (the place of the device's key store); the check decodes and compares; delete removes the key.
package com.beautycoder.pflockscreen.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes a PIN as Base64 of a fresh 12-byte IV followed by the GCM ciphertext and its 128-bit
 * tag, and creates the 256-bit key only when none is stored, so earlier encodings stay checkable
 * until delete. Failures come back inside PFResult and are not thrown: a wrong PIN gives false,
 * while a missing key or an unreadable string gives an error. No method reads its context
 * argument.
 */
public class PFPinCodeHelper {
    static final String PIN_ALIAS = "fp_pin_lock_screen_key_store";
    private static final int IV_LENGTH = 12;

    public PFResult<String> encodePin(Context context, String pin) {
        try {
            SharedPreferences store = keyStore();
            if (!store.contains(PIN_ALIAS)) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                store.edit().putString(PIN_ALIAS,
                        Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP)).apply();
            }
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(pin.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return new PFResult<>(Base64.encodeToString(out, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            return new PFResult<>(new PFSecurityException(e.getMessage()));
        }
    }

    public PFResult<Boolean> checkPin(Context context, String encodedPin, String pin) {
        if (!isPinCodeEncryptionKeyExist()) {
            return new PFResult<>(new PFSecurityException("No key for the PIN"));
        }
        try {
            byte[] in = Base64.decode(encodedPin, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            byte[] saved = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new PFResult<>(MessageDigest.isEqual(saved, pin.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return new PFResult<>(new PFSecurityException("The saved PIN can not be read: " + e.getMessage()));
        }
    }

    public PFResult<Boolean> delete() {
        keyStore().edit().remove(PIN_ALIAS).apply();
        return new PFResult<>(true);
    }

    public boolean isPinCodeEncryptionKeyExist() {
        return keyStore().contains(PIN_ALIAS);
    }

    private SecretKey key() {
        return new SecretKeySpec(Base64.decode(keyStore().getString(PIN_ALIAS, ""), Base64.NO_WRAP), "AES");
    }

    static SharedPreferences keyStore() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("pflockscreen_keystore", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

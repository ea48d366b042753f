// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, which no registry here
// serves). The accounts and the signed-in user are kept in the app's private preferences file
// "firebase_auth_stub": e-mail accounts with a salted password hash, and accounts made on the first
// Google or Facebook sign-in (their credential carries the account's e-mail).
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Every method works on the same preferences: key uid:EMAIL holds the account id, password:EMAIL
 * the Base64 SHA-256 of uid, a colon and the password, and current the signed-in e-mail. The Task
 * methods return already completed tasks, and failures carry a FirebaseAuthException code. An
 * account made by signInWithCredential has no password, so password sign-in to it fails.
 * sendPasswordResetEmail only records the time, where Firebase would send a mail.
 */
public class FirebaseAuth {
    private final SharedPreferences store;

    private FirebaseAuth(Context context) {
        store = context.getSharedPreferences("firebase_auth_stub", Context.MODE_PRIVATE);
    }

    public static FirebaseAuth getInstance() {
        try {
            return new FirebaseAuth((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public FirebaseUser getCurrentUser() {
        String email = store.getString("current", null);
        return email == null ? null : new FirebaseUser(store.getString("uid:" + email, ""), email, null);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (password.length() < 6) {
            return fail("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]");
        }
        if (store.contains("uid:" + email)) {
            return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        }
        String uid = newAccount(email);
        store.edit().putString("password:" + email, hash(uid, password)).apply();
        return signIn(email);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!store.contains("uid:" + email)) {
            return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        String saved = store.getString("password:" + email, null);
        if (saved == null || !saved.equals(hash(store.getString("uid:" + email, ""), password))) {
            return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        }
        return signIn(email);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String email = credential.email;
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return fail("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.");
        }
        if (!store.contains("uid:" + email)) newAccount(email);
        return signIn(email);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!store.contains("uid:" + email)) {
            return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        store.edit().putLong("reset:" + email, System.currentTimeMillis()).apply();
        return Tasks.forResult(null);
    }

    public void signOut() {
        store.edit().remove("current").apply();
    }

    private String newAccount(String email) {
        String uid = UUID.randomUUID().toString().replace("-", "");
        store.edit().putString("uid:" + email, uid).apply();
        return uid;
    }

    private Task<AuthResult> signIn(String email) {
        store.edit().putString("current", email).apply();
        return Tasks.forResult(new AuthResult(getCurrentUser()));
    }

    private static <T> Task<T> fail(String code, String message) {
        return Tasks.forException(new FirebaseAuthException(code, message));
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

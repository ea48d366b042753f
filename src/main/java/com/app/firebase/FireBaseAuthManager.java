/*
 * Wraps a FirebaseAuth instance for sign-in and user lookups. Each sign-in ends in the listener's
 * taskSuccess or taskFailure under a request tag. The result goes through AuthResponseCallback, or
 * directly for a failed Google task or a cancelled or failed Facebook login. The user getters read
 * the current FirebaseAuth user on each call and return an empty string when there is none.
 * getAuthKey prefers the id cached under userId.
 */
package com.app.firebase;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Arrays;

import app.layout.LocalCacheManager;

/**
 * Signs the user in with FirebaseAuth (e-mail and password, Google, Facebook) and tells who is signed in.
 */
public class FireBaseAuthManager {

    public interface FireBaseAuthResponseListener {
        void taskSuccess(String requestTag);

        void taskFailure(String requestTag, String exceptionMsg);
    }

    private final FirebaseAuth firebaseAuth;
    private final LocalCacheManager localCacheManager;

    public FireBaseAuthManager(FirebaseAuth firebaseAuth, LocalCacheManager localCacheManager) {
        this.firebaseAuth = firebaseAuth;
        this.localCacheManager = localCacheManager;
    }

    public FirebaseAuth getFirebaseAuth() {
        return firebaseAuth;
    }

    public void loginUser(String email, String password, FireBaseAuthResponseListener listener) {
        // Tagged login_user; signInWithEmail is an alias.
        firebaseAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(new AuthResponseCallback<>(listener, "login_user"));
    }

    public void signInWithEmail(String email, String password, FireBaseAuthResponseListener listener) {
        loginUser(email, password, listener);
    }

    public void firebaseAuthWithGoogle(Activity activity, Task<GoogleSignInAccount> task, String requestTag,
                                       FireBaseAuthResponseListener listener) {
        // A failed Google account task is reported at once, and Firebase is never asked.
        if (!task.isSuccessful()) {
            listener.taskFailure(requestTag, String.valueOf(task.getException().getMessage()));
            return;
        }
        // Exchanges the account's id token for a Firebase credential. The callback is tied to the
        // activity, so it is dropped when that activity stops.
        firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(task.getResult().getIdToken(), null))
                .addOnCompleteListener(activity, new AuthResponseCallback<>(listener, requestTag));
    }

    /**
     * The fragment is both the login host and the listener, hence the intersection bound.
     */
    public <T extends Fragment & FireBaseAuthResponseListener> void loginWithFacebook(
            FragmentActivity activity, T fragment, CallbackManager callbackManager) {
        String requestTag = "authentication_with_facebook";
        // Registered before the login starts, because the result comes back through
        // callbackManager, which the host must feed its activity results.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The Facebook access token becomes a Firebase credential, and success or failure
                // arrives through AuthResponseCallback.
                firebaseAuth.signInWithCredential(FacebookAuthProvider.getCredential(result.getAccessToken().getToken()))
                        .addOnCompleteListener(activity, new AuthResponseCallback<>(fragment, requestTag));
            }

            @Override
            public void onCancel() {
                fragment.taskFailure(requestTag, "Facebook login cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                fragment.taskFailure(requestTag, String.valueOf(error.getMessage()));
            }
        });
        // Asks for the email and public_profile permissions, launching the login from the
        // fragment.
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("email", "public_profile"));
    }

    public String getCurrentUserId() {
        FirebaseUser user = firebaseAuth.getCurrentUser();
        return user == null ? "" : user.getUid();
    }

    public String currentUserId() {
        return getCurrentUserId();
    }

    public String getUserId() {
        return getCurrentUserId();
    }

    public String getUserEmail() {
        FirebaseUser user = firebaseAuth.getCurrentUser();
        return user == null || user.getEmail() == null ? "" : user.getEmail();
    }

    public String getProfileImage() {
        FirebaseUser user = firebaseAuth.getCurrentUser();
        return user == null || user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString();
    }

    /**
     * The key the vault's files are kept under: the id of the user cached at sign-in, else the signed-in user's.
     */
    public String getAuthKey() {
        // The current user's id is computed on every call, even when a cached id exists, and is
        // used only as the fallback.
        return localCacheManager.getString("userId", getCurrentUserId());
    }
}

// Stand-in for play-services-auth's GoogleSignInAccount (see GoogleSignIn in stubs/).
package com.google.android.gms.auth.api.signin;

/**
 * Holds e-mail and id token set at creation.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}

// Stand-in for firebase-auth's GoogleAuthProvider (see FirebaseAuth in stubs/). The Google Sign-In
// stand-in's id token is the account's e-mail.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken);
    }
}

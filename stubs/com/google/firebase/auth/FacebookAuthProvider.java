// Stand-in for firebase-auth's FacebookAuthProvider (see FirebaseAuth in stubs/). The Facebook login
// stand-in's access token is the account's e-mail.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}

// Stand-in for firebase-auth's AuthCredential (see FirebaseAuth in stubs/): a provider's sign-in,
// carrying the account's e-mail as the Google and Facebook stand-ins give it.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String email;

    AuthCredential(String provider, String email) {
        this.provider = provider;
        this.email = email;
    }

    public String getProvider() {
        return provider;
    }
}

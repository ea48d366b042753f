// Stand-in for firebase-auth's FirebaseUser (see FirebaseAuth in stubs/): the signed-in account.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * FirebaseAuth in this stub always gives it a null photo URL.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final Uri photoUrl;

    FirebaseUser(String uid, String email, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}

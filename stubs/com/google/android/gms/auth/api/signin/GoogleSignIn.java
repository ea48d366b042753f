// Stand-in for Google Sign-In (play-services-auth; sign-in services are not rebuilt). The sign-in
// intent is the system's account chooser for Google accounts on the device; its answer (the chosen
// account name, an e-mail) becomes the signed-in account, kept in the app's private preferences file
// "google_sign_in_stub". The account's id token is its e-mail (see GoogleAuthProvider in stubs/).
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String ACCOUNT_TYPE = "com.google";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null) return Tasks.forException(new Exception("12501: Sign in cancelled"));
        store(null).edit().putString("email", email).apply();
        return Tasks.forResult(new GoogleSignInAccount(email, email));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = store(context).getString("email", null);
        return email == null ? null : new GoogleSignInAccount(email, email);
    }

    private static SharedPreferences store(Context context) {
        try {
            if (context == null) {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return context.getSharedPreferences("google_sign_in_stub", Context.MODE_PRIVATE);
    }
}

// Stand-in for play-services-auth's GoogleSignInClient (see GoogleSignIn in stubs/).
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

/**
 * Signs in through the system's Google account chooser.
 */
public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null,
                new String[]{GoogleSignIn.ACCOUNT_TYPE}, null, null, null, null);
    }
}

// Stand-in for Facebook Login's LoginManager (facebook-login; sign-in services are not rebuilt). The
// login is the system's account chooser for Facebook accounts on the device; the chosen account's
// name (an e-mail) comes back as the access token through the CallbackManager.
package com.facebook.login;

import android.accounts.AccountManager;
import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String account = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            if (resultCode == Activity.RESULT_OK && account != null) {
                callback.onSuccess(new LoginResult(new AccessToken(account)));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Facebook login failed"));
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(AccountManager.newChooseAccountIntent(null, null,
                new String[]{"com.facebook.auth.login"}, null, null, null, null), LOGIN_REQUEST_CODE);
    }
}

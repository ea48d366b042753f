// Stand-in for the Facebook SDK's AccessToken (see LoginManager in stubs/): the token is the chosen
// account's name, its e-mail.
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

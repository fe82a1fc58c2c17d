// Stand-in for the Facebook SDK's access token (Facebook sign-in is a sign-in service, not to be had
// here): nobody is ever signed in with Facebook, so there is no current token.
package com.facebook;

import java.util.Date;

public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}

// Stand-in for the Facebook SDK's authorization error (see LoginManager here).
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}

// Stand-in for the Facebook SDK's cancelled-operation error (see LoginManager here).
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}

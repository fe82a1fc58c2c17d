// Stand-in for the map SDK's com.here.sdk.core.engine.AuthenticationMode (outside code that can't be
// had): how the SDK authenticates, here with an access key id and secret.
package com.here.sdk.core.engine;

public final class AuthenticationMode {
    public final String accessKeyId;
    public final String accessKeySecret;

    private AuthenticationMode(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public static AuthenticationMode withKeySecret(String accessKeyId, String accessKeySecret) {
        return new AuthenticationMode(accessKeyId, accessKeySecret);
    }

    @Override
    public String toString() {
        return "AuthenticationMode(key id " + accessKeyId + ")";
    }
}

/*
 * Holds a user's id and access token, fixed at construction, plus an app id and version that can
 * be set later; toString shows the token, user id and app version but not the app id.
 */
package com.here.automotive.dtisdk.model;

public class AccessToken {

    private final String token;
    private final String userId;

    private String appId;
    private String appVersion;

    public AccessToken(final String userId, final String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "AuthToken{" +
                "token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}

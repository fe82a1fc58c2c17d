/*
 * Token-refresh request built on LoginObjectTransport. The constructor copies the tokens,
 * credentials and login type, and records the first empty or null value among refreshToken,
 * accessToken, clientId and clientSecret. It fixes grantType to "refresh_token", and the endpoint
 * stays the inherited "oauth2/token".
 */
package com.nokia.hadroid.dataobject;

import com.nokia.hadroid.HAService;

public class RefreshObjectTransport extends LoginObjectTransport {
    private final static String HEREACCOUNT_GRANTTYPE = "refresh_token";

    public RefreshObjectTransport(String refreshToken,
                                  String accessToken, String clientId, String clientSecret, HAService.LoginType loginType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.loginType = loginType;
        checkEmptyOrNull();
        // Set after the check; the check does not read grantType, so this order does not change
        // what is recorded.
        this.grantType = HEREACCOUNT_GRANTTYPE;
    }


    private void checkEmptyOrNull() {
        if (refreshToken == null || refreshToken.isEmpty()) {
            setEmptyOrNullParm("refreshToken");
        } else if (accessToken == null || accessToken.isEmpty()) {
            setEmptyOrNullParm("accessToken");
        } else if (clientId == null || clientId.isEmpty()) {
            setEmptyOrNullParm("clientId");
        } else if (clientSecret == null || clientSecret.isEmpty()) {
            setEmptyOrNullParm("clientSecret");
        }
    }
}

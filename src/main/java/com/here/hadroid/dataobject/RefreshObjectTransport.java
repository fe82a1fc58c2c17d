/*
 * Builds a login transport for the refresh-token grant. It copies the tokens and client
 * credentials into inherited fields, reports the first empty or null argument, and sets the grant
 * type.
 */
package com.here.hadroid.dataobject;

import com.here.hadroid.HAService;

public class RefreshObjectTransport extends LoginObjectTransport
{
	private static final String HEREACCOUNT_GRANTTYPE = "refresh_token";

	public RefreshObjectTransport(String refreshToken, String accessToken, String clientId, String clientSecret,
			HAService.LoginType loginType)
	{
		this.refreshToken = refreshToken;
		this.accessToken = accessToken;
		// The client id and secret are stored in the access key fields inherited from
		// LoginObjectTransport.
		this.accessKeyId = clientId;
		this.accessKeySecret = clientSecret;
		this.loginType = loginType;
		// only the first missing parameter is reported
		if ((refreshToken == null) || refreshToken.isEmpty()) {
			setEmptyOrNullParm("refreshToken");
		} else if ((accessToken == null) || accessToken.isEmpty()) {
			setEmptyOrNullParm("accessToken");
		} else if ((clientId == null) || clientId.isEmpty()) {
			setEmptyOrNullParm("clientId");
		} else if ((clientSecret == null) || clientSecret.isEmpty()) {
			setEmptyOrNullParm("clientSecret");
		}
		// Fields are assigned and the grant type is set even when a parameter was reported
		// missing, so the object is always fully populated.
		this.grantType = HEREACCOUNT_GRANTTYPE;
	}
}

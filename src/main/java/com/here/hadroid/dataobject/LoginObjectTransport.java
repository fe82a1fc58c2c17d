package com.here.hadroid.dataobject;

import com.google.gson.annotations.Expose;
import com.here.hadroid.HAService;

public class LoginObjectTransport extends Transport {
	
	@Expose public String grantType;
	@Expose public String email;
	@Expose public String password;
	@Expose public String accessKeyId;
	@Expose public String accessKeySecret;
	@Expose public String accessToken;
	@Expose public String refreshToken;
	@Expose public String expiresIn;
	@Expose public String tokenType;
	@Expose public String userId;
	@Expose public String countryCode;
	@Expose public String language;
	public long expirationTime;

	/**
	 * Default path. setEndPoint can replace it for a given request.
	 */
	public String endpoint = "oauth2/token";
	
	public final static String REFRESH_GRANTTYPE = "refresh_token";
	
	public LoginObjectTransport() {
	}
	
	/**
	 * The match is exact and case-sensitive. Any other grant type yields null, and a null grant
	 * type throws NullPointerException.
	 */
	private HAService.LoginType setLoginTypeBasedOnGrantType(String theGrantType) {
		HAService.LoginType loginType = null;
		
		if (theGrantType.equals("password")) {
			loginType = HAService.LoginType.HereAccount;
		} else if (theGrantType.equals("facebook")){
			loginType = HAService.LoginType.FaceBook;
		} else if (theGrantType.equals("google")){
			loginType = HAService.LoginType.Google;
		}
		
		return loginType;
	}
	
	/**
	 * Called to preset values for the subsequent login attempt
	 * @param theGrantType The grant type ("password", "facebook" or "google")
	 * @param email The account e-mail
	 * @param passwd The account password
	 * @param accessKeyId
	 * @param accessKeySecret
	 */
	public void passwordLoginObject(String theGrantType, String email, String passwd, String accessKeyId, String accessKeySecret) {
		this.email = email;
		this.password = passwd;
		this.grantType = theGrantType;
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		this.loginType = setLoginTypeBasedOnGrantType(theGrantType);
		
		// Checks run in the order email, password, key id, key secret. grantType itself is not
		// checked.
		if (null == email || email.isEmpty())
			this.setEmptyOrNullParm("email");
		else if (null == passwd || passwd.isEmpty())
			this.setEmptyOrNullParm("passWd");
		else if (null == accessKeyId || accessKeyId.isEmpty())
			this.setEmptyOrNullParm("accessKeyId");
		else if (null == accessKeySecret || accessKeySecret.isEmpty())
			this.setEmptyOrNullParm("accessKeySecret");
	}
	
	/**
	 * Called to preset values for the subsequent login attempt
	 * @param theGrantType The grant type ("password", "facebook" or "google")
	 * @param federatedAccessToken The token obtained from the federated provider
	 */
	public void federatedLoginObject(String theGrantType, String federatedAccessToken, String accessKeyId, String accessKeySecret) {
		this.accessToken = federatedAccessToken;
		this.grantType = theGrantType;
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		this.loginType = setLoginTypeBasedOnGrantType(theGrantType);
		
		// Checks run in the order token, key id, key secret. Once one is found missing, later
		// values are not checked.
		if ((null == federatedAccessToken) || federatedAccessToken.isEmpty())
			this.setEmptyOrNullParm("federatedAccessToken");
		else if ((null == accessKeyId) || accessKeyId.isEmpty())
			this.setEmptyOrNullParm("accessKeyId");
		else if ((null == accessKeySecret) || accessKeySecret.isEmpty())
			this.setEmptyOrNullParm("accessKeySecret");
	}
	
	/**
	 * Called to preset values for the subsequent login attempt
	 * @param theGrantType The grant type ("password", "facebook" or "google")
	 * @param federatedAccessToken The token obtained from the federated provider
	 * @param email The e-mail to relay to the service
	 */
	public void federatedLoginObject(String theGrantType, String federatedAccessToken, String accessKeyId, String accessKeySecret, String email) {
		this.accessToken = federatedAccessToken;
		this.grantType = theGrantType;
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		this.email = email;
		this.loginType = setLoginTypeBasedOnGrantType(theGrantType);
		
		// email is relayed but not required, so an empty one is not reported.
		if ((null == federatedAccessToken) || federatedAccessToken.isEmpty())
			this.setEmptyOrNullParm("federatedAccessToken");
		else if ((null == accessKeyId) || accessKeyId.isEmpty())
			this.setEmptyOrNullParm("accessKeyId");
		else if ((null == accessKeySecret) || accessKeySecret.isEmpty())
			this.setEmptyOrNullParm("accessKeySecret");
	}
	
	/**
	 * Called to preset values for the subsequent login attempt
	 * @param theGrantType The grant type ("password", "facebook" or "google")
	 * @param federatedAccessToken The token obtained from the federated provider
	 * @param email The e-mail to relay to the service
	 * @param country The country code to relay to the service
	 * @param language The language to relay to the service
	 */
	public void federatedLoginObject(String theGrantType, String federatedAccessToken, String accessKeyId, String accessKeySecret, String email, String country, String language) {
		this.accessToken = federatedAccessToken;
		this.grantType = theGrantType;
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		this.email = email;
		this.loginType = setLoginTypeBasedOnGrantType(theGrantType);
		this.countryCode = country;
		this.language = language;
		
		// Here country and language are also required, checked after the key pair.
		if ((null == federatedAccessToken) || federatedAccessToken.isEmpty())
			this.setEmptyOrNullParm("federatedAccessToken");
		else if ((null == accessKeyId) || accessKeyId.isEmpty())
			this.setEmptyOrNullParm("accessKeyId");
		else if ((null == accessKeySecret) || accessKeySecret.isEmpty())
			this.setEmptyOrNullParm("accessKeySecret");
		else if ((null == country) || country.isEmpty())
			this.setEmptyOrNullParm("countryCode");
		else if ((null == language) || language.isEmpty())
			this.setEmptyOrNullParm("language");
	}

	/**
	 * 
	 * @param theRefreshToken This is the obtained refresh token
	 * @param theAccessToken This is the obtained access token
	 */
	public void RefreshObjectTransport(String theRefreshToken, String theAccessToken, String accessKeyId, String accessKeySecret, HAService.LoginType theLoginType) {
		refreshToken = theRefreshToken;
		accessToken = theAccessToken;
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
		// The caller supplies the login type. It is not derived from a grant type.
		this.loginType = theLoginType;
		
		if ((null == theRefreshToken) || theRefreshToken.isEmpty())
			this.setEmptyOrNullParm("refreshToken");
		else if ((null == theAccessToken) || theAccessToken.isEmpty())
			this.setEmptyOrNullParm("accessToken");
		else if ((null == accessKeyId) || accessKeyId.isEmpty())
			this.setEmptyOrNullParm("accessKeyId");
		else if ((null == accessKeySecret) || accessKeySecret.isEmpty())
			this.setEmptyOrNullParm("accessKeySecret");
		
		// This is set after the checks, so the grant type is always refresh_token, whatever an
		// earlier preset left on this object.
		grantType = REFRESH_GRANTTYPE;
	}
	
	@Override
	public String endPointTip() {
		return endpoint;
	}

	public void setEndPoint(String endpoint) {
		this.endpoint = endpoint;
	}
}

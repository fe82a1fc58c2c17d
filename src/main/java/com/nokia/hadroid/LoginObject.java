/*
 * Holds an access token with its user id and login type. The no-argument constructor leaves all
 * three null; the fields are public and mutable.
 */
package com.nokia.hadroid;

import com.nokia.hadroid.HAService.LoginType;
import com.nokia.hadroid.dataobject.HAObject;

public class LoginObject extends HAObject {
	public static final String USERID = "userId";
	public static final String TOKEN = "token";
	
	public String accessToken;

	public LoginType loginType;
	public String userId;
	
	public LoginObject() {}
	
	public LoginObject(final String accessToken, final String userId, final LoginType loginType) {
		this.accessToken = accessToken;
		this.userId = userId;
		this.loginType = loginType;
	}
}

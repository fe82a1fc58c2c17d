/*
 * Holds a login result in three public, mutable fields: the access token, the user id and the
 * login type. The no-argument constructor leaves all three null so they can be assigned later.
 */
package com.here.hadroid;

import com.here.hadroid.dataobject.HAObject;

public class LoginObject extends HAObject {

	public String accessToken;
	public String userId;
	public HAService.LoginType loginType;
	
	public final static String TOKEN="token";
	public final static String USERID="userId";
	
	public LoginObject(String accessToken, String userId, HAService.LoginType loginType) {
		this.accessToken = accessToken;
		this.userId = userId;
		this.loginType = loginType;
	}
	
	public LoginObject() {
	}
	
}

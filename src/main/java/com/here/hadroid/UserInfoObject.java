/*
 * Read-only copy of a user's profile, built by copying all fourteen fields of a
 * UserObjectTransport one to one, with no conversion or validation. The three Boolean flags stay
 * boxed, so a null in the transport comes through as null; check them before unboxing to avoid a
 * NullPointerException.
 */
package com.here.hadroid;

import com.here.hadroid.dataobject.HAObject;
import com.here.hadroid.dataobject.UserObjectTransport;

public class UserInfoObject extends HAObject {

	public final String userId;
	public final String facebookId;
	public final String firstname;
	public final String lastname;
	public final String email;
	public final String dob;
	public final String countryCode;
	public final String language;
	public final Boolean marketingEnabled;
	public final String recoveryEmail;
	public final String phoneNumber;
	public final Boolean emailVerified;
	public final Boolean phoneNumberVerified;
	public final String state;

	public UserInfoObject(UserObjectTransport xport) {
		this.userId = xport.userId;
		this.facebookId = xport.facebookId;
		this.firstname = xport.firstname;
		this.lastname = xport.lastname;
		this.email = xport.email;
		this.dob = xport.dob;
		this.countryCode = xport.countryCode;
		this.language = xport.language;
		this.marketingEnabled = xport.marketingEnabled;
		this.recoveryEmail = xport.recoveryEmail;
		this.phoneNumber = xport.phoneNumber;
		this.emailVerified = xport.emailVerified;
		this.phoneNumberVerified = xport.phoneNumberVerified;
		this.state = xport.state;
	}
	
}

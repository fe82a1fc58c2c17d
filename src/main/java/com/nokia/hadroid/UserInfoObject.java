/*
 * Snapshot of a user's profile, copied field by field from a UserObjectTransport at construction;
 * all fields but one are final.
 */
package com.nokia.hadroid;

import com.nokia.hadroid.dataobject.HAObject;
import com.nokia.hadroid.dataobject.UserObjectTransport;

public class UserInfoObject extends HAObject {
	
	public UserInfoObject(UserObjectTransport object) {
		this.userId = object.userId;
		this.facebookId = object.facebookId;
		this.firstname = object.firstname;
		this.lastname = object.lastname;
		this.email = object.email;
		this.dob = object.dob;
		this.countryCode = object.countryCode;
		this.language = object.language;
		this.marketingEnabled = object.marketingEnabled;
	}
	
	public final String userId;
	public final String facebookId;
	public final String firstname;
	public final String lastname;
	public final String email;
	public final String dob;
	public final String countryCode;
	public final String language;
	/**
	 * The only non-final field; as a Boolean it may be null when the transport carried no value.
	 */
	public Boolean marketingEnabled;
}

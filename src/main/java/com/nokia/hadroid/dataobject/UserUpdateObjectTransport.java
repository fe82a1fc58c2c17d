/*
 * Profile-update request that fills the inherited user fields through the default parent
 * constructor, so the endpoint stays "user". Only clientId and clientSecret are required.
 */
package com.nokia.hadroid.dataobject;

public class UserUpdateObjectTransport extends UserObjectTransport {
	public UserUpdateObjectTransport(String email, String dob,
			String firstname, String lastname, Boolean marketingEnabled,
			String clientId, String clientSecret) {
		this.email = email;
		this.dob = dob;
		this.firstname = firstname;
		this.lastname = lastname;
		// marketingEnabled is a Boolean, so null is allowed, and no check covers it or the name,
		// email and dob fields.
		this.marketingEnabled = marketingEnabled;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		
		checkUpdateAccountEmptyOrNull();
	}
	
	private void checkUpdateAccountEmptyOrNull() {
		if (clientId == null || clientId.isEmpty()) {
			setEmptyOrNullParm("clientId");
		} else if (clientSecret == null || clientSecret.isEmpty()) {
			setEmptyOrNullParm("clientSecret");
		}
	}
}

/*
 * Transport carrying one exposed email field for the "emailVerificationRequest" endpoint. A null
 * or empty email is flagged through setEmptyOrNullParm at construction.
 */
package com.here.hadroid.dataobject;

import com.google.gson.annotations.Expose;

public class EmailVerificationTransport extends Transport {

	@Expose public String email;
	public String endpoint = "emailVerificationRequest";
	
	public EmailVerificationTransport(String email) {
		this.email = email;
		
		if ((null == email) || email.isEmpty())
			this.setEmptyOrNullParm("email");
	}

	@Override
	public String endPointTip() {
		return endpoint;
	}

}

/*
 * Carries an email address and client credentials for a request to the "emailVerificationRequest"
 * endpoint. On construction it records, through the inherited missing-parameter slot, the name of
 * the first argument that is empty or null.
 */
package com.nokia.hadroid.dataobject;

import com.google.gson.annotations.Expose;

public class EmailVerificationTransport extends Transport {
	@Expose
	public String email;

	@Expose
	public String clientId;
	@Expose
	public String clientSecret;

	private String endpoint = "emailVerificationRequest";

	@Override
	public String endPointTip() {
		return endpoint;
	}

	public EmailVerificationTransport(String email, String clientId,
			String clientSecret) {
		this.email = email;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		checkEmptyOrNull();
	}

	/**
	 * Checks run in the order email, clientId, clientSecret and only the first failure is
	 * recorded, so with email and clientId both empty the recorded name is "email".
	 */
	private void checkEmptyOrNull() {
		if (email == null || email.isEmpty()) {
			setEmptyOrNullParm("email");
		} else if (clientId == null || clientId.isEmpty()) {
			setEmptyOrNullParm("clientId");
		} else if (clientSecret == null || clientSecret.isEmpty()) {
			setEmptyOrNullParm("clientSecret");
		}
	}

}

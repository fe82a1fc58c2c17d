/*
 * Request transport carrying one exposed dob field. The token goes to setAuthHeader, and the
 * endpoint tip is "dobRequired" unless setEndPoint replaces it.
 */
package com.here.hadroid.dataobject;

import com.google.gson.annotations.Expose;

public class DOBRqdTransport extends Transport {

	@Expose public String dob;
	public String endpoint = "dobRequired";
	
	public DOBRqdTransport(String dob, String dobRqdToken) {
		this.dob = dob;
		this.setAuthHeader(dobRqdToken);
		
		// Only the first missing value is flagged: a null or empty dob wins over a missing token.
		if ((null == dob) || dob.isEmpty())
			this.setEmptyOrNullParm("dob");
		else if ((null == dobRqdToken) || dobRqdToken.isEmpty())
			this.setEmptyOrNullParm("dobRequiredToken");
	}

	@Override
	public String endPointTip() {
		return endpoint;
	}
	
	public void setEndPoint(String endpoint) {
		this.endpoint = endpoint;
	}
	
}

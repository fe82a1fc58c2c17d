/*
 * Request fields for user-account calls; the constructor chosen sets both the endpoint and which
 * fields are checked. The default and create-account constructors keep "user", the userId form
 * gives "user/<userId>", and the password-change form gives "user/me/password". The reset-request
 * form gives "passwordResetRequest", which initResetPasswordCode then switches to
 * "passwordResetRequest/<resetId>". Each check records only the first empty or null field in its
 * order.
 */
package com.nokia.hadroid.dataobject;

import com.google.gson.annotations.Expose;

public class UserObjectTransport extends Transport {
	@Expose
	public String id;

    @Expose
    public String userId;
	@Expose
	public String oldPassword;
	@Expose
	public String newPassword;
	@Expose
	public String consumed;
	@Expose
	public String email;
	@Expose
	public String password;
	@Expose
	public String dob;
	@Expose
	public String firstname;
	@Expose
	public String lastname;
	@Expose
	public Boolean marketingEnabled;
	@Expose
	public String clientId;
	@Expose
	public String clientSecret;
	@Expose
	public String facebookId;
	@Expose
	public String code;

	private String endpoint = "user";

	@Override
	public String endPointTip() {
		return endpoint;
	}

    public UserObjectTransport() {

    }

	public UserObjectTransport(String userId) {
        // Appends to "user", so "abc" gives "user/abc"; the userId field itself stays null.
        this.endpoint += "/" + userId;
	}

	public UserObjectTransport(String oldPassword, String newPassword) {
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;

		checkChangePasswordEmptyOrNull();
		this.endpoint += "/me/password";
	}

	public UserObjectTransport(String emailAddress, String clientId,
			String clientSecret) {
		this.email = emailAddress;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		
		checkResetPasswordEmptyOrNull();
		this.endpoint = "passwordResetRequest";
	}

	/**
	 * Replaces the endpoint outright, dropping the earlier "passwordResetRequest" value; code and
	 * newPassword are not checked.
	 */
	public void initResetPasswordCode(String resetId, String rstCode,
			String newPassword) {
		this.code = rstCode;
		this.newPassword = newPassword;

		this.endpoint = "passwordResetRequest/" + resetId;
	}
	
	public UserObjectTransport(String email, String password, String dob,
			String firstname, String lastname, String clientId,
			String clientSecret) {
		this.email = email;
		this.password = password;
		this.dob = dob;
		this.firstname = firstname;
		this.lastname = lastname;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		
		checkCreateAccountEmptyOrNull();
	}

	private void checkChangePasswordEmptyOrNull() {
		if (oldPassword == null || oldPassword.isEmpty()) {
			setEmptyOrNullParm("oldPassword");
		} else if (newPassword == null || newPassword.isEmpty()) {
			setEmptyOrNullParm("newPassword");
		}
	}

	private void checkResetPasswordEmptyOrNull() {
		if (email == null || email.isEmpty()) {
			setEmptyOrNullParm("email");
		} else if (clientId == null || clientId.isEmpty()) {
			setEmptyOrNullParm("clientId");
		} else if (clientSecret == null || clientSecret.isEmpty()) {
			setEmptyOrNullParm("clientSecret");
		}
	}
	
	private void checkCreateAccountEmptyOrNull() {
		if (email == null || email.isEmpty()) {
			setEmptyOrNullParm("email");
		} else if (password == null || password.isEmpty()) {
			// The reported name is "passWd", and below it "firstName" and "lastName" are reported,
			// which differ from the field names.
			setEmptyOrNullParm("passWd");
		} else if (dob == null) {
			setEmptyOrNullParm("dob");
		} else if (firstname == null || firstname.isEmpty()) {
			setEmptyOrNullParm("firstName");
		} else if (lastname == null || lastname.isEmpty()) {
			setEmptyOrNullParm("lastName");
		} else if (clientId == null || clientId.isEmpty()) {
			setEmptyOrNullParm("clientId");
		} else if (clientSecret == null || clientSecret.isEmpty()) {
			setEmptyOrNullParm("clientSecret");
		}
	}
    
    /**
     * Replaces whatever endpoint a constructor set.
     */
    public void setEndPoint(String s) {
        this.endpoint = s;
    }
}

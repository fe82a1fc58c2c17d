/*
 * Builds the body of a token request sent to "oauth2/token". A caller creates the object with the
 * default constructor, then calls one of the facebookLoginObject or passwordLoginObject methods.
 * Each fills the credentials, sets the inherited loginType and records the first empty required
 * field through setEmptyOrNullParm. No method in this class sets tokenType, expiresIn or userId,
 * and setEndPoint replaces the endpoint that endPointTip returns.
 */
package com.nokia.hadroid.dataobject;

import com.google.gson.annotations.Expose;
import com.nokia.hadroid.HAService;

public class LoginObjectTransport extends Transport {

	@Expose
	private String email;
	@Expose
	private String password;
	@Expose
	public String grantType;
	@Expose
	String clientId;
	@Expose
	String clientSecret;

	public long expirationTime;

    @Expose
    public String accessToken;
    @Expose
    public String faceBookAccessToken;
    @Expose
    public String tokenType;
    @Expose
    public String expiresIn;
    @Expose
    public String refreshToken;
    @Expose
    public String userId;

    private String endpoint = "oauth2/token";

    @Override
    public String endPointTip() {
        return endpoint;
    }

    /**
     * The Facebook token goes into accessToken, not faceBookAccessToken, and grantType is stored
     * but not checked.
     */
    public void facebookLoginObject(String grantType, String accessToken,
                                    String clientId, String clientSecret) {
        this.accessToken = accessToken;
        this.grantType = grantType;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.loginType = HAService.LoginType.FaceBook;
        checkFacebookLoginObjectEmptyOrNull();
    }

    /**
     * Same as the four-argument form plus email; email is not part of the Facebook check, so a
     * null email passes.
     */
    public void facebookLoginObject(String grantType, String accessToken,
                                    String clientId, String clientSecret, String facebookEmail) {
        this.accessToken = accessToken;
        this.grantType = grantType;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.loginType = HAService.LoginType.FaceBook;
        this.email = facebookEmail;
        checkFacebookLoginObjectEmptyOrNull();
    }


    /**
     * Sets loginType to HereAccount and checks email, password, clientId and clientSecret in that
     * order; grantType is not checked.
     */
    public void passwordLoginObject(String grantType, String email, String passWd,
                                    String clientId, String clientSecret) {
        this.email = email;
        this.password = passWd;
        this.grantType = grantType;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.loginType = HAService.LoginType.HereAccount;
        checkPasswordLoginObjectEmptyOrNull();
    }

    public void setEndPoint(String url) {
        endpoint = url;
    }

    /**
     * Reported names follow the parameter names, so an empty password is reported as "passWd".
     */
    private void checkPasswordLoginObjectEmptyOrNull() {
        if (email == null || email.isEmpty()) {
            setEmptyOrNullParm("email");
        } else if (password == null || password.isEmpty()) {
            setEmptyOrNullParm("passWd");
        } else if (clientId == null || clientId.isEmpty()) {
            setEmptyOrNullParm("clientId");
        } else if (clientSecret == null || clientSecret.isEmpty()) {
            setEmptyOrNullParm("clientSecret");
        }
    }

    /**
     * An empty or null accessToken is reported under the name "faceBookAccessToken", not under the
     * field's own name.
     */
    private void checkFacebookLoginObjectEmptyOrNull() {
        if (accessToken == null || accessToken.isEmpty()) {
            setEmptyOrNullParm("faceBookAccessToken");
        } else if (clientId == null || clientId.isEmpty()) {
            setEmptyOrNullParm("clientId");
        } else if (clientSecret == null || clientSecret.isEmpty()) {
            setEmptyOrNullParm("clientSecret");
        }
    }
}

package com.here.automotive.dtisdk.auth;

import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.model.AccessToken;
import com.here.hadroid.TOSObject;

/**
 * Contract for account authentication. Results arrive through RequestCallback, not return values.
 * In HereAccountAuthenticator, init must report success before the service-backed methods are
 * used, and getAccessToken returns the token cached by the last successful login or refresh, or
 * null.
 */
public interface Authenticator {

    /**
     * Initializes the authenticator and the authentication service.
     *
     * @param callback the callback
     */
    void init(RequestCallback<Void> callback);

    /**
     * @return is the service initialized
     */
    boolean isInitialized();

    /**
     * Login with an HERE account.
     *
     * @param email The email the user gave when signed up to HERE
     * @param password The password the user gave when signed up to HERE
     */
    void login(String email, String password, RequestCallback<AccessToken> callback);

    /**
     * Logout.
     *
     * @param callback optional callback
     */
    void logout(RequestCallback<Void> callback);

    /**
     * Refresh the access token.
     */
    void refresh(RequestCallback<AccessToken> callback);

    /**
     * Ask for HERE Account password reset.
     *
     * @param email The email of the user that wants to change his password
     */
    void resetUserPassword(String email, RequestCallback<String> callback);

    /**
     * Get the latest HERE Account Terms of Service.
     */
    void getTermsOfService(RequestCallback<TOSObject> callback);

    /**
     * Accept the latest HERE Account Terms of Service.
     */
    void acceptTermsOfService(RequestCallback<Void> callback);

    /**
     * @return is the current HERE account ToS accepted or not.
     */
    boolean isTermsOfServiceAccepted();

    /**
     * @return is the current HERE account logged in
     */
    boolean isLoggedIn();

    /**
     * Get the HERE account access token.
     */
    AccessToken getAccessToken();
}

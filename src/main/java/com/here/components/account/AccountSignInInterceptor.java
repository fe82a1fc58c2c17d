package com.here.components.account;

/**
 * This interface is used by components to intercept sign in attempts before
 * they are sent off to the back-end or to the IDP.
 *
 */
public interface AccountSignInInterceptor {
    /**
     * Receives the signed-in account id and bearer token and returns a sign-in result.
     */
    HereAccountManager.SignInResult processSignIn(String username, String password);
}

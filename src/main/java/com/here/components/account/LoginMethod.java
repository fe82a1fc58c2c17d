/*
 * Login methods stored by LastLoginMethod, which defaults to NONE.
 */
package com.here.components.account;

public enum LoginMethod {
    NONE, HERE_ACCOUNT, FACEBOOK
}

/*
 * Holds two string constants, named as a test application id and code.
 */
package com.here.live.core.api;

public class Credentials {
    public static final String TEST_APP_ID = "invalid_app_id";
    public static final String TEST_APP_CODE = "invalid_app_code";
}

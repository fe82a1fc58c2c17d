/*
 * Supplies a fixed station ID, a fixed session ID and a UserInfo whose optional fields are all
 * null.
 */
package com.here.automotive.dtisdk.util;

import com.here.automotive.dtisdk.model.UserInfo;

public class MockSessionParameters {
    public static final int STATION_ID = 6_000;
    public static final String SESSION_ID = "123456789";

    public static UserInfo getUserInfo() {
        // The second argument repeats the value of STATION_ID as a literal.
        return new UserInfo(0, 6_000, null /* appId */, null /* oAuthToken */, null /* device serial number */, null /* userId */,
                null /* vehicleParameters */, null /* additionalParameters */);
    }
}

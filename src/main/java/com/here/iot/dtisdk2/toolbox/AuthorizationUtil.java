package com.here.iot.dtisdk2.toolbox;

import com.here.iot.dtisdk2.AuthenticationToken;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.DtiClientImpl;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;

/**
 * Checks a user's token with the DTI backend outside of the client's connection.
 */
public final class AuthorizationUtil {

    private AuthorizationUtil() {
    }

    /**
     * Sends the token to the user management endpoint of the client's configuration. The response
     * completes with the user's info, or fails with the request error; callback may be null.
     */
    public static Response<UserInfo> verifyToken(DtiClient client, AuthenticationToken token,
                                                 RequestCallback<UserInfo> callback) {
        return ((DtiClientImpl) client).getUserManagementService().verifyUser(token, callback);
    }
}

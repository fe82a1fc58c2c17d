package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.AuthenticationToken;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;

/**
 * Verifies a user's token with the user management endpoint of the configuration.
 */
public interface UserManagementService {

    /**
     * The user info of the verified token, for its station and endpoints.
     */
    Response<UserInfo> verifyUser(AuthenticationToken token, RequestCallback<UserInfo> callback);
}

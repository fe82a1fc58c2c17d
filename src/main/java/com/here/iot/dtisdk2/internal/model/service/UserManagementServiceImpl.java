/*
 * Verifies a token by wrapping it with configuration values and posting it through a Retrofit API.
 * The API is created once per service instance. Each verification builds a fresh call.
 */
package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.AuthenticationToken;
import com.here.iot.dtisdk2.Configuration;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.RequestType;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;
import com.here.iot.dtisdk2.internal.model.entity.AccessToken;

/**
 * Implementation of {@link UserManagementService}: the token goes with the configuration's app id
 * and application version.
 */
class UserManagementServiceImpl implements UserManagementService {

    private final Configuration configuration;
    private final UserManagementApi userManagementApi;

    UserManagementServiceImpl(Configuration configuration, ApiGenerator apiGenerator) {
        this.configuration = configuration;
        // The API is bound to configuration.endpoint() at construction. A later change to the
        // endpoint does not reach this instance.
        userManagementApi = apiGenerator.createApi(configuration.endpoint(), UserManagementApi.class);
    }

    @Override
    public Response<UserInfo> verifyUser(AuthenticationToken token,
                                         RequestCallback<UserInfo> callback) {
        // The token's user id and token are joined with the configuration's app id and application
        // version.
        AccessToken accessToken = new AccessToken(token.getUserId(), token.getToken(),
                configuration.appId(), configuration.applicationVersion());
        // A new Call and SimpleRequest are made on every call, because a Retrofit call runs only
        // once. Failures carry the VERIFY_TOKEN type.
        return new SimpleRequest<>(userManagementApi.verifyToken(accessToken),
                RequestType.VERIFY_TOKEN).execute(callback);
    }
}

package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.model.RequestCallback;
import com.here.iot.dtisdk2.internal.model.Response;
import com.here.automotive.dtisdk.base.internal.body.SessionResponseBody;

/**
 * LocationCast service class that wraps all the request related to LocationCast API
 */
public interface LocationCastService {

    /**
     * Connects to the LocationCast service, if no session ID is available, or updates LocationCast
     * using the session ID from SessionData service.
     *
     * @param area The Area to be subscribed. Must not be null.
     * @param callback The callback to be executed. Null is allowed.
     * @return The object that contains the response to its related request.
     */
    Response<SessionResponseBody> connect(DtiArea.BoundingBox area,
                                          RequestCallback<SessionResponseBody> callback);

    /**
     * Updates LocationCast Session to the new area provided
     *
     * @param sessionId The session id. Must not be null.
     * @param newArea The new Area to be updated. Must not be null.
     * @param callback The callback to be executed. Null is allowed.
     * @return The object that contains the response to its related request.
     */
    Response<Void> setArea(String sessionId, DtiArea.BoundingBox newArea,
                           RequestCallback<Void> callback);

    /**
     * Disconnects to the LocationCast service using the provided session ID.
     *
     * @param sessionId The session id. Must not be null.
     * @param callback The callback to be executed. Null is allowed.
     * @return The object that contains the response to its related request.
     */
    Response<Void> disconnect(String sessionId, RequestCallback<Void> callback);

    /**
     * @return UserInfo for the current partition
     */
    UserInfo getUserInfo();
}

package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.internal.model.entity.SessionBody;
import com.here.automotive.dtisdk.base.internal.body.SessionResponseBody;
import com.here.iot.dtisdk2.internal.model.entity.UpdateAreaBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * LocationCast API interface for service
 */
interface LocationCastApi {

    /**
     * @param body The session body. Must not be null
     * @return The server response to create a new session
     */
    @POST("control/subscription")
    Call<SessionResponseBody> createSession(@Body SessionBody body);


    /**
     * @param sessionId The session ID to be updated. Must not be null
     * @param body The update body content
     * @return The server response to update the session area
     */
    @POST("control/subscription/{sessionId}")
    Call<Void> updateArea(@Path("sessionId") String sessionId, @Body UpdateAreaBody body);

    /**
     * @param sessionId The session ID to be deleted. Must not be null
     * @return The server response to delete the session
     */
    @DELETE("control/subscription/{sessionId}")
    Call<Void> deleteSession(@Path("sessionId") String sessionId);
}

/*
 * Declares the Retrofit calls that create, retarget and delete a streaming subscription; the paths
 * resolve against the client's base URL.
 */
package com.here.automotive.dtisdk.base.internal;

import com.here.automotive.dtisdk.base.internal.body.SessionBody;
import com.here.automotive.dtisdk.base.internal.body.SessionResponseBody;
import com.here.automotive.dtisdk.base.internal.body.UpdateAreaBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Endpoint contract to communicate with the LocationCast service.
 */
public interface LocationCastApi {

    @POST("control/subscription")
    Call<SessionResponseBody> createSession(@Body SessionBody sessionBody);

    /**
     * Updating the area uses POST on the subscription path, and the same path with DELETE ends the
     * session.
     */
    @POST("control/subscription/{sessionId}")
    Call<Void> updateArea(@Path("sessionId") String sessionId, @Body UpdateAreaBody areaBody);

    @DELETE("control/subscription/{sessionId}")
    Call<Void> deleteSession(@Path("sessionId") String sessionId);

}

/*
 * Retrofit service for subscription sessions: createSession posts a SessionBody and returns a
 * SessionResponseBody, and the other two calls address an existing session by the id placed in the
 * URL path. The paths have no leading slash, so Retrofit resolves them relative to the base URL's
 * path.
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

public interface SubscriptionClient {
    @POST("control/subscription")
    Call<SessionResponseBody> createSession(@Body final SessionBody sessionRequest);

    @DELETE("control/subscription/{sessionId}")
    Call<Void> deleteSession(@Path("sessionId") final String sessionId);

    /**
     * Uses the same path as deleteSession, so only the HTTP method tells an area update from
     * ending the session.
     */
    @POST("control/subscription/{sessionId}")
    Call<Void> updateArea(@Path("sessionId") final String sessionId,
                          @Body final UpdateAreaBody request);
}

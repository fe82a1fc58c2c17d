/*
 * Opens a session in two chained network steps: the userInfo call checks the credentials and, only
 * if it returns a successful status, the session call creates the session. Both calls are
 * registered with the returned CallResponse, so cancelling it aborts whichever one is running; the
 * second is registered just before it is enqueued. On success the session id and user info form a
 * SessionInfo, the event server is started with it, and only then is the response completed, so
 * callbacks see a running event server. Each failure is reported with the type of the step that
 * failed, VERIFY_TOKEN or CREATE_SESSION.
 */
package com.here.automotive.dtisdk.base.internal.request;

import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.RequestType;
import com.here.automotive.dtisdk.base.Response;
import com.here.automotive.dtisdk.base.internal.EventServer;
import com.here.automotive.dtisdk.base.internal.Request;
import com.here.automotive.dtisdk.base.internal.RequestErrorBuilder;
import com.here.automotive.dtisdk.base.internal.body.SessionResponseBody;
import com.here.automotive.dtisdk.model.SessionInfo;
import com.here.automotive.dtisdk.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;

public class SessionRequest implements Request<SessionInfo> {

    private final Call<UserInfo> userInfoCall;
    private final Call<SessionResponseBody> sessionCall;
    private final EventServer eventServer;

    public SessionRequest(final Call<UserInfo> userInfoCall, final Call<SessionResponseBody> sessionCall,
                          final EventServer eventServer) {
        this.userInfoCall = userInfoCall;
        this.sessionCall = sessionCall;
        this.eventServer = eventServer;
    }

    @Override
    public Response<SessionInfo> execute(final RequestCallback<SessionInfo> callback) {
        // A Retrofit call may run only once, so a second execute on the same instance is rejected
        // before anything is enqueued.
        if (userInfoCall.isExecuted()) {
            throw new IllegalStateException("This request was already executed");
        }

        final CallResponse<SessionInfo> callResponse = new CallResponse<>();
        if (callback != null) {
            callResponse.addCallback(callback);
        }

        callResponse.addCallToCancel(userInfoCall);
        //Start by checking if the credentials are valid by calling the userInfo endpoint
        userInfoCall.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(final Call<UserInfo> call, final retrofit2.Response<UserInfo> response) {
                if (response.isSuccessful()) {
                    final UserInfo userInfo = response.body();

                    //Call the createSession endpoint only if the userInfo call is successful
                    callResponse.addCallToCancel(sessionCall);
                    sessionCall.enqueue(new Callback<SessionResponseBody>() {
                        @Override
                        public void onResponse(final Call<SessionResponseBody> call,
                                               final retrofit2.Response<SessionResponseBody> response) {
                            if (response.isSuccessful()) {
                                final SessionResponseBody session = response.body();
                                // A 2xx answer with no body can't yield a session id, so it is
                                // reported as SERVER_ERROR.
                                if (session == null) {
                                    callResponse.onFailed(new RequestError(RequestError.Type.SERVER_ERROR,
                                            new RuntimeException("The response body was null")));
                                } else {
                                    final SessionInfo sessionInfo = new SessionInfo(session.getSessionId(), userInfo);
                                    eventServer.start(sessionInfo);
                                    callResponse.onCompleted(sessionInfo);
                                }
                            } else {
                                callResponse.onFailed(buildResponseFailure(RequestType.CREATE_SESSION, response));
                            }
                        }

                        @Override
                        public void onFailure(final Call<SessionResponseBody> call, final Throwable t) {
                            callResponse.onFailed(buildCallFailure(call, t, RequestType.CREATE_SESSION));
                        }
                    });
                } else {
                    callResponse.onFailed(buildResponseFailure(RequestType.VERIFY_TOKEN, response));
                }
            }

            @Override
            public void onFailure(final Call<UserInfo> call, final Throwable t) {
                callResponse.onFailed(buildCallFailure(call, t, RequestType.VERIFY_TOKEN));
            }
        });
        return callResponse;
    }

    /**
     * Builds the error for an answer outside the 2xx range, carrying its HTTP status code, for
     * example 401 on the verify step.
     */
    private RequestError buildResponseFailure(final RequestType type, final retrofit2.Response<?> response) {
        return RequestErrorBuilder
                .newBuilder(type)
                .withNetworkCode(response.code())
                .build();
    }

    /**
     * Cancelling the CallResponse cancels the Retrofit call, which then fails into onFailure;
     * isCanceled separates that from network or parsing failures and maps it to REQUEST_CANCELLED
     * instead of the step's type.
     */
    private RequestError buildCallFailure(final Call<?> call, Throwable t, final RequestType type) {
        return call.isCanceled() ? new RequestError(RequestError.Type.REQUEST_CANCELLED, t)
                : RequestErrorBuilder.newBuilder(type)
                .withThrowable(t)
                .build();
    }
}

/*
 * Stand-in for the OkSse library's ServerSentEvent (com.here.oksse), which is not served by Maven
 * Central: one Server-Sent Events stream read over OkHttp, with the members the DTI SDKs call.
 */
package com.here.oksse;

import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

public interface ServerSentEvent {

    Request request();

    /** Read timeout of the stream: with no event or comment for this long, the stream fails. */
    void setTimeout(long timeout, TimeUnit unit);

    /** Stops the stream for good; onClosed follows. */
    void close();

    interface Listener {

        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        /** A "retry:" field; true accepts it as the delay before reconnecting. */
        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /** The stream failed or ended; true reconnects after the retry time, false closes. */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        /** The request to reconnect with; the same one unless a listener changes it. */
        default Request onPreRetry(ServerSentEvent sse, Request originalRequest) {
            return originalRequest;
        }
    }
}

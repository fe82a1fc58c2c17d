/*
 * Builds GET, POST and DELETE requests from a URL and a header map and enqueues them on an
 * OkHttpClient, by default the process-wide one from ClientSingleton. Each call gets its own
 * HttpCallback, so the caller's SimpleCallback runs on the Looper of the thread that made the
 * call.
 */
package com.here.live.core.utils.http;

import android.content.Context;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public class LiveAsyncHttpClient {
    static final String JSON_CONTENT_TYPE = "application/json";
    private final OkHttpClient mClient;

    public LiveAsyncHttpClient(Context context) {
        this(ClientSingleton.getClient(context));
    }

    /**
     * Lets a prepared OkHttpClient be used instead of the shared one.
     */
    LiveAsyncHttpClient(OkHttpClient client) {
        mClient = client;
    }

    public boolean post(final String url,
                        final String body,
                        final Map<String, String> headers,
                        final SimpleCallback callback) {

        // The JSON media type carries no charset, so OkHttp encodes the body as UTF-8 and adds
        // charset=utf-8 to Content-Type.
        final Request httpRequest = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .method("POST", RequestBody.create(MediaType.parse(JSON_CONTENT_TYPE), body))
                .build();

        mClient.newCall(httpRequest).enqueue(new HttpCallback(callback));
        // True as soon as the call is enqueued; the outcome of the request reaches only the
        // callback.
        return true;
    }

    public void get(final String url,
                    final Map<String, String> headers,
                    final SimpleCallback callback) {
        final Request httpRequest = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .method("GET", (RequestBody) null)
                .build();

        mClient.newCall(httpRequest).enqueue(new HttpCallback(callback));
    }

    public void delete(final String url,
                       final Map<String, String> headers,
                       final SimpleCallback callback) {
        // DELETE goes out with OkHttp's empty body, so a zero-length body is sent, while GET sends
        // none.
        final Request httpRequest = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .method("DELETE", Util.EMPTY_REQUEST)
                .build();

        mClient.newCall(httpRequest).enqueue(new HttpCallback(callback));
    }
}

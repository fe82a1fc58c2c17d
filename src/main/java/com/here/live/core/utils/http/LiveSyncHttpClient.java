package com.here.live.core.utils.http;

import android.content.Context;
import android.util.Log;

import com.here.live.core.utils.io.IOUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Utility for sync(blocking) requests to HTTP backend, for use on background threads.
 */
public class LiveSyncHttpClient {
    static final String JSON_CONTENT_TYPE = "application/json";
    private static final String TAG = LiveSyncHttpClient.class.getCanonicalName();
    private final OkHttpClient mClient;

    public LiveSyncHttpClient(Context context) {
        this(ClientSingleton.getClient(context));
    }

    /**
     * Lets a prepared OkHttpClient be used instead of the shared one.
     */
    LiveSyncHttpClient(OkHttpClient client) {
        mClient = client;
    }

    /** Result of a sync request to backend. */
    public static class HttpResult {
        /**
         * Set for any response received, including error statuses, so callers must check it.
         */
        public final int statusCode;
        public final Map<String, List<String>> headers;
        /**
         * Null if the body could not be read.
         */
        public final String response;

        public HttpResult(int statusCode, Map<String, List<String>> headers, String response) {
            this.statusCode = statusCode;
            this.headers = headers;
            this.response = response;
        }
    }

    /**
     * Get an HTTP resource by URL.
     *
     * @param url     of the requested resource. Must not be null.
     * @param headers as map of request headers.
     * @return result of the request or null in case of error.
     */
    public HttpResult get(final String url, final Map<String, String> headers) {
        final Request httpRequest = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .method("GET", (RequestBody) null)
                .build();
        return execute(httpRequest);
    }

    /**
     * Execute a POST request and return response.
     *
     * @return result of the request or null in case of error.
     */
    public HttpResult post(final String url,
                           final String body,
                           final Map<String, String> headers) {
        final Request httpRequest = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .method("POST", RequestBody.create(MediaType.parse(JSON_CONTENT_TYPE), body))
                .build();

        return execute(httpRequest);
    }

    private HttpResult execute(final Request request) {
        // Blocks the calling thread. Returns null only on IOException; a non-success status still
        // yields an HttpResult.
        try {
            final Response response = mClient.newCall(request).execute();
            final Headers headers = response.headers();
            // headers is null when response.headers() is null.
            return new HttpResult(response.code(), headers != null ? headers.toMultimap() : null, IOUtils.readResponse(response));
        } catch (IOException e) {
            Log.e(TAG, "Request failed: " + request.toString(), e);
            return null;
        }
    }
}

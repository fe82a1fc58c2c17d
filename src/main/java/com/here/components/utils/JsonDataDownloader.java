/*
 * Fetches a JSON object over HTTP with OkHttp, either by GET or by POST with a JSON body, against
 * one URL fixed at construction. A string URL is parsed with java.net.URL and then converted to
 * OkHttp's HttpUrl. Both fetch methods run synchronously on the calling thread and return null
 * rather than throwing when the request, the status or the JSON parsing fails.
 */
package com.here.components.utils;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.network.OkHttpHelper;


import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class JsonDataDownloader {

    public static final String LOG_TAG = "JsonDataDownloader";

    @NonNull
    public OkHttpClient m_okHttpClient;

    @Nullable
    public HttpUrl m_url;

    /**
     * Uses the shared default client; a null or unparseable string leaves m_url null.
     */
    public JsonDataDownloader(@Nullable String url) {
        this(OkHttpHelper.getDefaultClient(), getUrl(url));
    }

    /**
     * Returns null for null input or when java.net.URL throws MalformedURLException, such as for a
     * string with no scheme.
     */
    @Nullable
    public static URL getUrl(@Nullable String url) {
        URL res = null;

        if (url == null) {
            return null;
        }

        try {
            res = new URL(url);
        } catch (MalformedURLException e) {
            String.format("Error during URL creation: %s", e.getMessage());
        }

        return res;
    }

    @VisibleForTesting
    public JsonDataDownloader(@NonNull OkHttpClient okHttpClient, @Nullable URL url) {
        m_okHttpClient = okHttpClient;
        // A null URL stays null, so the GET variant can return early.
        m_url = url != null ? HttpUrl.get(url) : null;
    }

    /**
     * call.execute() blocks until the response arrives, so this must not run on Android's main
     * thread. A parsed object is returned only for a successful status whose body parses as a JSON
     * object.
     */
    @Nullable
    public JSONObject getJSONFromUrl() {

        JSONObject json = null;

        String.format("Get JSON from the requested URL: %s",
                m_url != null ? m_url.toString() : "empty url");

        // Without a URL there is nothing to request.
        if (m_url == null) {
            return null;
        }

        Response response = null;
        try {
            final Request.Builder request_builder = new Request.Builder();
            request_builder.url(m_url);
            request_builder.get();

            final Call call = m_okHttpClient.newCall(request_builder.build());
            response = call.execute();
            // A non-2xx status leaves json null.
            if (response.isSuccessful()) {
                final String responseext = response.body().string();
                json = new JSONObject(responseext);
            } else {
                String.format("HTTP connection error, code: %d, response text: %s",
                        response.code(), response.message());
            }
        } catch (Throwable ex) {
            // Catching Throwable means network errors, a body that is not a JSON object, and any
            // other failure all end with null.
            String.format("Error during getting JSON response error: %s, code: %d", ex.getMessage(),
                    response != null ?  response.code() : -1);
        } finally {
            // Closing in finally releases the connection whether the call succeeded, got an error
            // status or threw.
            if (response != null) {
                response.close();
            }
        }

        return json;
    }

    /**
     * Follows the same flow as the GET variant but POSTs postParams as the body, typed as
     * OkHttpHelper.MEDIA_TYPE_JSON.
     */
    @Nullable
    public JSONObject getJSONFromUrl(@NonNull String postParams) {

        JSONObject json = null;

        String.format("Get JSON from the requested URL: %s",
                m_url != null ? m_url.toString() : "empty url");

        Response response = null;
        try {
            // postParams is sent as given; this method does not check that it is valid JSON.
            final RequestBody requestPostBody = RequestBody.create(OkHttpHelper.MEDIA_TYPE_JSON, postParams);

            final Request.Builder request_builder = new Request.Builder();
            request_builder.url(m_url);
            request_builder.post(requestPostBody);
            final Call call = m_okHttpClient.newCall(request_builder.build());

            response = call.execute();
            if (response.isSuccessful()) {
                final String responseext = response.body().string();
                json = new JSONObject(responseext);
            } else {
                String.format("HTTP connection error, code: %d, response text: %s",
                        response.code(), response.message());
            }
        } catch (Throwable ex) {
            String.format("Error during getting JSON response error: %s, code: %d", ex.getMessage(),
                    response != null ? response.code() : -1);
        } finally {
            if (response != null) {
                response.close();
            }
        }

        return json;
    }
}

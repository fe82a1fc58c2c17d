package com.here.components.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.network.OkHttpHelper;

import j.b0;
import j.c0;
import j.d0;
import j.e0;
import j.e_2;
import j.v;
import j.z;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class JsonDataDownloader {

    public static final String LOG_TAG = "JsonDataDownloader";

    @NonNull
    public z m_okHttpClient;

    @Nullable
    public v m_url;

    /**
     * A null or malformed url leaves m_url null, so the GET variant returns null without sending a
     * request.
     */
    public JsonDataDownloader(@Nullable String url) {
        this(OkHttpHelper.getDefaultClient(), getUrl(url));
    }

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
    public JsonDataDownloader(@NonNull z okHttpClient, @Nullable URL url) {
        m_okHttpClient = okHttpClient;
        // A null URL stays null.
        m_url = url != null ? v.l.a(url) : null;
    }

    /**
     * Returns null when m_url is null or the response is unsuccessful. It also returns null on any
     * Throwable, including a body that is not valid JSON.
     */
    @Nullable
    public JSONObject getJSONFromUrl() {

        JSONObject json = null;

        String.format("Get JSON from the requested URL: %s",
                m_url != null ? m_url.j_3 : "empty url");

        if (m_url == null) {
            return null;
        }

        e0 response = null;
        try {
            final c0.a request_builder = new c0.a();
            request_builder.a(m_url);
            request_builder.b();

            final e_2 call = m_okHttpClient.a(request_builder.a());
            response = ((b0) call).b();
            if (response.a()) {
                final String responseext = response.g.m();
                json = new JSONObject(responseext);
            } else {
                String.format("HTTP connection error, code: %d, response text: %s",
                        response.d, response.c);
            }
        } catch (Throwable ex) {
            String.format("Error during getting JSON response error: %s, code: %d", ex.getMessage(),
                    response != null ?  response.d : -1);
        } finally {
            // The response is closed on every path once obtained, also when parsing throws.
            if (response != null) {
                response.close();
            }
        }

        return json;
    }

    @Nullable
    public JSONObject getJSONFromUrl(@NonNull String postParams) {

        JSONObject json = null;

        String.format("Get JSON from the requested URL: %s",
                m_url != null ? m_url.j_3 : "empty url");

        e0 response = null;
        try {
            final d0 requestPostBody = d0.create(OkHttpHelper.MEDIA_TYPE_JSON, postParams);

            final c0.a request_builder = new c0.a();
            request_builder.a(m_url);
            request_builder.a(requestPostBody);
            final e_2 call = m_okHttpClient.a(request_builder.a());

            response = ((b0) call).b();
            if (response.a()) {
                final String responseext = response.g.m();
                json = new JSONObject(responseext);
            } else {
                String.format("HTTP connection error, code: %d, response text: %s",
                        response.d, response.c);
            }
        } catch (Throwable ex) {
            String.format("Error during getting JSON response error: %s, code: %d", ex.getMessage(),
                    response != null ? response.d : -1);
        } finally {
            if (response != null) {
                response.close();
            }
        }

        return json;
    }
}

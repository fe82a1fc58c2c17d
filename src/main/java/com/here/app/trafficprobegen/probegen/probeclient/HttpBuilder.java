/*
 * Fluent builder for POST connections that carry JSON. Chained calls collect an optional app id, a
 * gzip flag and an authorization value, and build opens an HttpURLConnection from the URL and sets
 * its method, headers and timeout. build does not send anything; the caller writes the body and
 * reads the response.
 */
package com.here.app.trafficprobegen.probegen.probeclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpBuilder {

    private static final String APP_ID_URL_ATTRIBUTE = "?app_id=";
    private static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
    private static final String GZIP_ENCODING = "gzip";
    private static final String AUTHORIZATION_HEADER = "Authorization";
    private static final String CONTENT_TYPE_HEADER = "Content-type";
    private static final String JSON_REQUEST = "application/json";
    private static final String METHOD = "POST";
    /**
     * Read timeout in seconds, converted to milliseconds in build; no connect timeout is set.
     */
    private static final int TIMEOUT_SEC = 10;

    private String m_urlString;
    private boolean m_enableGzip;
    private String m_authorization;
    private String m_appId;

    HttpBuilder(String urlString) {
        m_urlString = urlString;
        m_enableGzip = false;
    }

    final HttpBuilder authorization(String authorization) {
        m_authorization = authorization;
        return this;
    }

    final HttpBuilder gzip(boolean enable) {
        m_enableGzip = enable;
        return this;
    }

    final HttpBuilder appId(String appId) {
        m_appId = appId;
        return this;
    }

    final HttpURLConnection build() throws IOException {
        String urlString = m_urlString;
        if (m_appId != null) {
            // The app id is appended with a leading question mark, so this assumes the base URL
            // has no query string of its own.
            urlString += APP_ID_URL_ATTRIBUTE + m_appId;
        }

        URL url = new URL(urlString);
        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
        httpConn.setReadTimeout(TIMEOUT_SEC * 1000);
        httpConn.setDoInput(true);
        httpConn.setDoOutput(true);
        httpConn.setRequestMethod(METHOD);
        httpConn.setRequestProperty(CONTENT_TYPE_HEADER, JSON_REQUEST);
        if (m_enableGzip) {
            // Only the header is set here; the body must already be gzip-compressed by whoever
            // writes it.
            httpConn.setRequestProperty(CONTENT_ENCODING_HEADER, GZIP_ENCODING);
        }
        if (m_authorization != null) {
            httpConn.setRequestProperty(AUTHORIZATION_HEADER, m_authorization);
        }
        return httpConn;
    }
}

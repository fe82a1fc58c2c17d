/*
 * Configures and opens an HttpURLConnection for a JSON POST. The constructor takes the base URL,
 * and the chained setters record an optional authorization value, an app id and a gzip flag.
 * build() combines them into one connection that is opened but not yet connected, with the
 * matching headers and query parameter set. Each setter returns the same builder, so the calls can
 * be chained in any order before build().
 */
package com.here.app.btprobegen.probegen.probeclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Builds a POST connection for JSON requests with optional gzip encoding, authorization header and app id.
 */
final class HttpBuilder
{

    private static final String CONTENT_TYPE_HEADER = "Content-type";
    private static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
    private static final String AUTHORIZATION_HEADER = "Authorization";
    private static final String APP_ID_URL_ATTRIBUTE = "?app_id=";

    private static final String JSON_REQUEST = "application/json";
    private static final String GZIP_ENCODING = "gzip";
    private static final int TIMEOUT_SEC = 10;
    private static final String METHOD = "POST";

    private boolean m_enableGzip;

    private String m_urlString;
    private String m_authorization;
    private String m_appId;

    HttpBuilder(final String urlString)
    {
        m_urlString = urlString;
        m_enableGzip = false;
    }

    final HttpBuilder authorization(final String authorization)
    {
        m_authorization = authorization;
        return this;
    }

    final HttpBuilder gzip(final boolean enableGzip)
    {
        m_enableGzip = enableGzip;
        return this;
    }

    final HttpBuilder appId(final String appId)
    {
        m_appId = appId;
        return this;
    }

    final HttpURLConnection build() throws IOException
    {
        String urlString = m_urlString;

        // A null app id leaves the URL as given. Otherwise the id is appended unencoded as the
        // first query parameter, so base becomes base?app_id=a1 for the id a1. The base URL is
        // therefore expected to carry no query of its own.
        if (m_appId != null)
        {
            urlString = urlString + APP_ID_URL_ATTRIBUTE + m_appId;
        }

        final HttpURLConnection connection = (HttpURLConnection) (new URL(urlString).openConnection());
        // The read timeout is given in milliseconds, so 10 s becomes 10000.
        connection.setReadTimeout(TIMEOUT_SEC * 1000);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestMethod(METHOD);
        connection.setRequestProperty(CONTENT_TYPE_HEADER, JSON_REQUEST);

        // The flag only adds the header and does not compress anything written to the connection.
        if (m_enableGzip)
        {
            connection.setRequestProperty(CONTENT_ENCODING_HEADER, GZIP_ENCODING);
        }

        if (m_authorization != null)
        {
            connection.setRequestProperty(AUTHORIZATION_HEADER, m_authorization);
        }

        return connection;

    }

}

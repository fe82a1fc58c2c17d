package com.here.automotive.research;

import android.util.Base64;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * Posts JSON payloads to the analytics API, authorised by the write key.
 */
public class ConnectionClient {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int TIMEOUT_MS = 15000;

    private final URL mUrl;
    private final String mAuthorization;

    public ConnectionClient(String apiUrl, String writeKey) throws MalformedURLException {
        mUrl = new URL(apiUrl);
        // Basic authentication with the write key as the user name and no password.
        mAuthorization = "Basic " + Base64.encodeToString((writeKey + ":").getBytes(UTF_8),
                Base64.NO_WRAP);
    }

    /**
     * @return the HTTP status code of the response
     */
    public int post(String payload) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) mUrl.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", mAuthorization);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(payload.getBytes(UTF_8));
            } finally {
                out.close();
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}

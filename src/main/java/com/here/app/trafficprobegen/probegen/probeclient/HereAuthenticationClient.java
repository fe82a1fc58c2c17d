/*
 * Obtains an OAuth 2.0 client_credentials access token in two blocking requests: it fetches the
 * server timestamp, uses it to sign an authorization header, and posts a JSON body to the token
 * endpoint to read the accessToken field. Every attempt updates the consecutive failure counters
 * in AuthenticationStatistics, and once a limit is reached the result becomes
 * FAILED_AUTHS_LIMIT_REACHED. initialize must succeed before refreshToken does anything, and
 * destroy clears the stored credentials and token.
 */
package com.here.app.trafficprobegen.probegen.probeclient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.here.app.trafficprobegen.Logp;
import com.here.components.network.OkHttpHelper;
import com.here.utils.FileUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Authentication Client
 */
public final class HereAuthenticationClient {

    /*
    Body Fields:
        grantType:string - Denotes the grant type or OAuth 2.0 service flow. Value must be client_credentials.
        expiresIn:integer(int32) - The duration in seconds until the token expires.
    */

    public static final String LOG_TAG = "btpg:" + HereAuthenticationClient.class.getSimpleName();

    /**
     * Appended to the base URL passed to initialize to form the token URL.
     */
    public static final String ENDPOINT = "/oauth2/token";
    public static final String TIMESTAMP = "/timestamp";


    /**
     * obtainToken compares against this exact code, so any other status, including other 2xx
     * codes, counts as an internal failure.
     */
    public static final int HTTP_SUCCESS_CODE = 200;

    public static final String JSON_ACCESS_TOKEN = "accessToken";
    public static final String GRANT_TYPE_KEY = "grantType";
    public static final String GRANT_TYPE_VALUE = "client_credentials";
    public static final String EXPIRES_IN_KEY = "expiresIn";

    /**
     * The counters persist across calls and are reset only by a successful token request; the
     * limit is ten consecutive connection failures or two consecutive internal ones.
     */
    @NonNull
    public final AuthenticationStatistics m_statistics = new AuthenticationStatistics();

    /**
     * Set to true only by a successful initialize; refreshToken refuses to run while it is false.
     */
    public boolean m_isValid;
    /**
     * Sent as expiresIn in every token request body.
     */
    public int m_accessTokenExpirationPeriod = 7200; // 2 hours
    public String m_accessToken;
    public String m_appId;
    public String m_appSecret;
    public String m_url;
    public String m_authBaseURL;

    /**
     * If the error body is not valid JSON, the JSONException reaches obtainToken's generic catch,
     * which counts the attempt once as an internal failure.
     */
    private void displayErrorMessage(@NonNull final InputStream inputStream) throws IOException, JSONException {
        String jsonPayload = FileUtils.readInputStream(inputStream, "UTF-8");
        final JSONObject jsonObject = new JSONObject(jsonPayload);
        Logp.d(LOG_TAG, "HTTP_ERROR: " + jsonObject.toString());
    }

    private String extractAccessToken(@NonNull InputStream inputStream) throws IOException, JSONException {
        final String jsonPayload = FileUtils.readInputStream(inputStream, "UTF-8");

        // The payload carries the access token, so only its size is logged
        Logp.d(LOG_TAG, "jsonPayload length: " + jsonPayload.length());
        final JSONObject jsonObject = new JSONObject(jsonPayload);
        // getString throws a JSONException if the key is missing, which obtainToken counts as an
        // internal failure.
        return jsonObject.getString(JSON_ACCESS_TOKEN);
    }

    /**
     * With the default period the body is {"grantType":"client_credentials","expiresIn":7200}.
     */
    private String getAuthPayload() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(GRANT_TYPE_KEY, GRANT_TYPE_VALUE);
        jsonObject.put(EXPIRES_IN_KEY,m_accessTokenExpirationPeriod);
        return jsonObject.toString();
    }

    @Nullable
    private TimeStampResponse obtainTimestamp() throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.url(m_authBaseURL + "/timestamp");
        builder.get();
        Request request = builder.build();

        OkHttpClient client = new OkHttpHelper.Builder().build();

        // try-with-resources closes the response on every path, including when parsing throws.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            if (response.isSuccessful() && responseBody != null) {
                final String responseString = responseBody.string();
                return new Gson().fromJson(responseString, TimeStampResponse.class);
            } else {
                Logp.i(LOG_TAG, "Could not fetch timestamp");
            }
        }

        return null;
    }

    private ProbeClientManager.Response obtainToken() {
        ProbeClientManager.Response result;

        Logp.i(LOG_TAG, "AuthClient.obtainToken() current connection failures=" + m_statistics.connectionFailureCount() + ", current internal failures=" + m_statistics.internalFailureCount());

        Response response = null;
        try {
            final TimeStampResponse timeStampResponse = obtainTimestamp();

            // This early return leaves the failure counters unchanged, and the limit check in
            // finally cannot replace a value that has already been returned.
            if(timeStampResponse == null) {
                return ProbeClientManager.Response.AUTH_CONNECTION_FAILURE;
            }

            // The signature uses the server's timestamp rather than the device clock.
            final String XAuthorization = new OAuthHeader().getOAuthHeader(m_url, m_appId, m_appSecret, timeStampResponse.getTimestamp());

            OkHttpClient client = new OkHttpHelper.Builder()
                    .withAuthorization(XAuthorization)
                    .build();

            Request.Builder builder = new Request.Builder();
            builder.url(m_url);
            builder.post(RequestBody.create(OkHttpHelper.MEDIA_TYPE_JSON, getAuthPayload().getBytes(StandardCharsets.UTF_8.name())));
            Request request = builder.build();

            response = client.newCall(request).execute();

            final InputStream inputStream = response.body().byteStream();

            if(response.code() == HTTP_SUCCESS_CODE) {
                Logp.i(LOG_TAG, "AuthClient.obtainToken() SUCCESS");
                m_accessToken = extractAccessToken(inputStream);
                Logp.d(LOG_TAG, "Received access token!");
                m_statistics.successfulAuth();
                result = ProbeClientManager.Response.SUCCESS;
            } else {
                Logp.i(LOG_TAG, "AuthClient.obtainToken() FAILED with code: " + response.code());
                displayErrorMessage(inputStream);
                m_statistics.failedInternalFailure();
                result = ProbeClientManager.Response.AUTH_INTERNAL_FAILURE;
            }
            // Closed only on the normal path; the finally block still closes the response itself
            // on every path.
            FileUtils.safeCloseIfOpen(inputStream);
        } catch (IOException e) {
            Logp.i(LOG_TAG, "AuthClient.obtainToken() FAILED with reason: connection failure");
            m_statistics.failedConnectionFailure();
            result = ProbeClientManager.Response.AUTH_CONNECTION_FAILURE;
        } catch (Exception e) {
            Logp.i(LOG_TAG, "AuthClient.obtainToken() FAILED with reason: internal failure");
            m_statistics.failedInternalFailure();
            Logp.e(LOG_TAG, "Unknown Exception: ", e);
            result = ProbeClientManager.Response.AUTH_INTERNAL_FAILURE;
        }
        finally{
            if( response != null ) {
                response.close();
            }
            // This check runs after every path that did not return early; a success has just reset
            // both counters, so it never replaces SUCCESS. For example, the tenth connection
            // failure in a row returns FAILED_AUTHS_LIMIT_REACHED instead of
            // AUTH_CONNECTION_FAILURE.
            if( m_statistics.hasFailedAuthenticationsLimitReached()) {
                Logp.i(LOG_TAG, "AuthClient.obtainToken() FAILED with reason: authentication limit reached");
                result = ProbeClientManager.Response.FAILED_AUTHS_LIMIT_REACHED;
            }
        }
        return result;
    }

    /**
     * The statistics are kept, and refreshToken returns MANAGER_IS_NOT_READY until initialize is
     * called again.
     */
    public void destroy() {
        m_isValid = false;
        m_accessToken = null;
        m_appId = null;
        m_appSecret = null;
    }

    public String getAppId() {
        return m_appId;
    }

    public String getToken() {
        return m_accessToken; // Return access token
    }

    /**
     * Runs both network requests synchronously on the calling thread, and the token is valid only
     * if this first request succeeds.
     */
    public ProbeClientManager.Response initialize(final String appId, final String appSecret, final String baseUrl) {
        Logp.d(LOG_TAG, "initialize()");
        m_isValid = false;
        m_appId = appId;
        m_appSecret = appSecret;
        m_authBaseURL  = baseUrl;
        m_url = baseUrl + ENDPOINT;

        Logp.i(LOG_TAG, "AuthClient.initialize, obtainToken");
        final ProbeClientManager.Response response = obtainToken();
        Logp.i(LOG_TAG, "obtainToken status=" + response.name());
        if(response == ProbeClientManager.Response.SUCCESS) {
            m_isValid = true;
        }

        return response;
    }

    /**
     * A failed refresh leaves m_isValid as it was, so later refreshes keep trying until the
     * failure limit result is returned.
     */
    public ProbeClientManager.Response refreshToken() {
        Logp.d(LOG_TAG, "refreshToken()");
        Logp.i(LOG_TAG, "AuthClient.refreshToken()");
        ProbeClientManager.Response result;
        if(m_isValid) {
            Logp.i(LOG_TAG, "AuthClient.refreshToken(), token is valid");
            result = obtainToken();
            if(result == ProbeClientManager.Response.SUCCESS) {
                Logp.i(LOG_TAG, "AuthClient.refreshToken(), token refreshed");
                m_isValid = true;
            }
        }
        else {
            Logp.i(LOG_TAG, "AuthClient.refreshToken(), token is invalid");
            result = ProbeClientManager.Response.MANAGER_IS_NOT_READY;
        }
        return result;
    }

    /**
     * Takes effect from the next token request, since the period is read only when the request
     * body is built.
     */
    public void setAccessTokenExpirationPeriod( int expirationPeriod ) {
        m_accessTokenExpirationPeriod = expirationPeriod;
    }

}

package com.here.app.btprobegen.probegen.probeclient;

import com.here.utils.FileUtils;

import com.here.app.btprobegen.Logp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HereAuthenticationClient manages authentication with HERE backend
 */
/*package*/ final class HereAuthenticationClient {

    private static final String                LOG_TAG                   =
            "btpg:" + HereAuthenticationClient.class.getSimpleName();
    private static final String                ENDPOINT                  = "/oauth2/token";
    private static final String                CHARSET_NAME              = "UTF-8";
    private static final int                   HTTP_SUCCESS_CODE         = 200;
    // authentication constants
    private static final String                GRANT_TYPE_KEY            = "grantType";
    private static final String                GRANT_TYPE_VALUE          = "client_credentials";
    private static final String                EXPIRES_IN_KEY            = "expiresIn";
    private static final String                JSON_ACCESS_TOKEN         = "accessToken";

    private final AuthenticationStatistics m_statistics;
    private String                         m_appId;
    private String                         m_appSecret;
    private String                         m_url;
    private String                         m_accessToken;
    /**
     * Requested lifetime of the access token.
     *
     */
    private int                            m_accessTokenExpirationPeriod;
    private boolean                        m_isValid;

    /**
     * Creates a new instance.
     *
     * Returns instance of class.
     */
    HereAuthenticationClient() {
        m_statistics = new AuthenticationStatistics();
        // Default lifetime sent as expiresIn in every token request until
        // setAccessTokenExpirationPeriod changes it.
        m_accessTokenExpirationPeriod = 7200;
    }

    /**
     * Changes the duration of the token's validity.
     *
     * @param duration
     *            The token's life duration.
     *
     *            Returns nothing.
     */
    final void setAccessTokenExpirationPeriod(final int duration) {
        m_accessTokenExpirationPeriod = duration;
    }

    /**
     * Use initialize/destroy in pair
     * Each call from the SDK should trigger new authentication session.
     *
     * @param appId
     *            Application ID.
     * @param appSecret
     *            Application secret.
     * @param baseUrl
     *            Base url used as prefix for authentication url.
     *
     * @return Probe client response.
     */
    final ProbeClientManager.Response initialize(final String appId, final String appSecret, final String baseUrl) {
        Logp.d(LOG_TAG, "initialize()");
        // Cleared first so that a failed initialize leaves refreshToken answering
        // MANAGER_IS_NOT_READY.
        m_isValid = false;
        m_appId = appId;
        m_appSecret = appSecret;
        // baseUrl is joined as is, so a trailing slash in it gives a double slash before the
        // endpoint.
        m_url = baseUrl + ENDPOINT;

        ProbeClientManager.Response response = obtainToken();
        if (response == ProbeClientManager.Response.SUCCESS) {
            m_isValid = true;
        }
        return response;
    }

    /**
     * In case of expired token it will try to refresh it.
     * Method can be called to be sure token is valid.
     * SDK internally should call this method before sending probes but only when expired token is detected.
     *
     * @return Probe client response
     */
    final ProbeClientManager.Response refreshToken() {
        Logp.d(LOG_TAG, "refreshToken()");
        ProbeClientManager.Response response = ProbeClientManager.Response.MANAGER_IS_NOT_READY;
        // A refresh is only attempted between a successful initialize and destroy. A failed
        // refresh leaves m_isValid set, so later refreshes are still tried.
        if (m_isValid) {
            response = obtainToken();
            if (response == ProbeClientManager.Response.SUCCESS) {
                m_isValid = true;
            }
        }
        return response;
    }

    /**
     * Gets access token from Here backend by sending POST request.
     * IOExceptions and other exceptions are caught and reported as failure responses.
     * Server response messages are translated into authentication statuses (@see Response)
     */
    private ProbeClientManager.Response obtainToken() {
        HttpURLConnection connection = null;
        ProbeClientManager.Response response = ProbeClientManager.Response.SUCCESS;

        try {
            final OAuthHeader oAuthHeader = new OAuthHeader();
            // The header is computed from the full token URL, so m_url must already be set.
            final String auth = oAuthHeader.getOAuthHeader(m_url, m_appId, m_appSecret);

            connection = new HttpBuilder(m_url).authorization(auth).build();

            OutputStream out = connection.getOutputStream();
            final byte[] authPayload = getAuthPayload().getBytes(CHARSET_NAME);
            out.write(authPayload);

            // Only 200 counts as success. Every other status, including other 2xx codes, is
            // counted as an internal failure.
            final int responseCode = connection.getResponseCode();
            if (responseCode == HTTP_SUCCESS_CODE) {
                InputStream in = connection.getInputStream();
                // A 200 body without accessToken throws JSONException. That path counts an
                // internal failure and keeps the previous token.
                m_accessToken = extractAccessToken(in);
                Logp.d(LOG_TAG, "Received access token!");
                m_statistics.successfulAuth();
            } else {
                InputStream error = connection.getErrorStream();
                // If the error body cannot be read or parsed, this throws before the counters
                // change. The catch blocks then count it, and an IOException here counts as a
                // connection failure.
                displayErrorMessage(error);
                response = ProbeClientManager.Response.AUTH_INTERNAL_FAILURE;
                m_statistics.failedInternalFailure();
            }
        } catch (IOException e) {
            response = ProbeClientManager.Response.AUTH_CONNECTION_FAILURE;
            m_statistics.failedConnectionFailure();
        } catch (Exception e) {
            response = ProbeClientManager.Response.AUTH_INTERNAL_FAILURE;
            m_statistics.failedInternalFailure();
            Logp.e(LOG_TAG, "Unknown Exception: ", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs after every outcome. A success resets both counters, so only failure responses
            // can be replaced here.
            if (m_statistics.hasFailedAuthenticationsLimitReached()) {
                response = ProbeClientManager.Response.FAILED_AUTHS_LIMIT_REACHED;
            }
        }
        return response;
    }

    /**
     * Parses and retrieves the authentication token.
     *
     * @param in
     *            The input stream.
     *
     *            Returns the token.
     *
     * @exception IOException
     *                Input/Output exception.
     * @exception JSONException
     *                JSONException.
     */
    private String extractAccessToken(InputStream in) throws IOException, JSONException {
        final String value = FileUtils.readInputStream(in, "UTF-8");
        final JSONObject json = new JSONObject(value);
        return json.getString(JSON_ACCESS_TOKEN);
    }

    /**
     * Presents a message for a specific error thrown by the authentication
     * api.
     *
     * @param error
     *            The error input stream.
     *
     * @exception IOException
     *                Input/Output exception.
     * @exception JSONException
     *                JSONException.
     */
    private void displayErrorMessage(InputStream error) throws IOException, JSONException {
        final String value = FileUtils.readInputStream(error, "UTF-8");
        final JSONObject json = new JSONObject(value);
        Logp.d(LOG_TAG, "HTTP_ERROR: " + json.toString());
    }

    /**
     * Builds the authentication payload string.
     * payload is (in JSON)
     * "{
     * grantType:'client_credentials',
     * expiresIn:10000
     * }"
     * Single quotation marks indicate variable value.
     *
     * The payload specifies the grant type and expire time of the token.
     */
    private String getAuthPayload() throws JSONException {
        final JSONObject authPayload = new JSONObject();
        authPayload.put(GRANT_TYPE_KEY, GRANT_TYPE_VALUE);
        authPayload.put(EXPIRES_IN_KEY, m_accessTokenExpirationPeriod);
        return authPayload.toString();
    }

    /**
     * The failure counters and m_url survive destroy, so consecutive failures carry over into the
     * next initialize.
     */
    final void destroy() {
        m_isValid = false;
        m_accessToken = null;
        m_appId = null;
        m_appSecret = null;
    }

    /**
     * Returns current token, can be null or expired in case of errors or pauses.
     * Authentication happens automatically in initialize() method of ProbeClientManager.
     */
    final String getToken() {
        // Null before the first successful token request and after destroy.
        return m_accessToken;
    }

    final String getAppId() {
        return m_appId;
    }
}

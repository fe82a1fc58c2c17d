package com.here.app.btprobegen.probegen.probeclient;

import com.here.utils.FileUtils;

import com.here.app.btprobegen.Logp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HereProbeClient sends probes to Here backend
 */
/*package*/final class HereProbeClient {

    private static final String LOG_TAG = "btpg:" + HereProbeClient.class.getSimpleName();

    /**
     * Endpoint for probe post request.
     */
    private static final String ENDPOINT = "/sendgpstrace";

    private static final String CHARSET_NAME = "UTF-8";

    /**
     * Probe headers keys.
     */
    private static final String AUTH_HEADER_KEY = "Bearer ";

    /**
     * HTTP status codes.
     */
    private static final int HTTP_SUCCESS_CODE = 204;
    private static final int HTTP_UNAUTHORIZED_CODE = 401;

    /**
     * Error description key and expired token message.
     * Applicable only in case of receiving status 401 from server.
     *
     */
    private static final String HTTP_ERROR_DESC_KEY = "error_description";
    private static final String HTTP_EXPIRED_TOKEN = "Expired token.";

    /**
     * Maximum size of a single probe post message, in bytes.
     */
    private static final int MAX_HTTP_CONTENT_LENGTH = 20280;

    /**
     * The prefix for the probe URL
     */
    private static final String PROBE_URL_PREFIX_DEV = "http://mobilerest-dev.example";
    private static final String PROBE_URL_PREFIX_PROD = "https://mobilerest.rds-traffic.api.here.com";

    /**
     * Cached probes waiting to be sent.
     */
    private final List<HereProbe> m_probes;

    /**
     * SDK authentication with HERE Maps backend
     */
    private final HereAuthenticationClient m_authClient;

    /**
     * The probe provider.
     */
    private String m_providerId;

    /**
     * Application external id
     */
    private String m_appId;

    /**
     * Authentication application credentials.
     */
    private String m_appSecret;

    /**
     * Statistics container for sending of probes.
     */
    private SendStatistics m_sendStatistics;

    /**
     * Maximum number of cached probes; the oldest probe is dropped when it is reached.
     */
    private static final int MAX_PROBES_PBFTW = 1000;

    /**
     * Session id sent as the device id with each probe payload.
     */
    private String m_probeSessionId;

    /**
     * Whether the staging environment is used.
     */
    private boolean m_isStaging;

    /**
     * Specifies if an expired access token is refreshed automatically.
     *
     */
    private boolean m_enableAccessTokenAutoRefresh;

    /**
     * Creates a new instance.
     *
     * Returns Probe client.
     */
    HereProbeClient() {
        // Kept oldest first. Uploads always take probes from index 0.
        m_probes = new ArrayList<>();
        m_authClient = new HereAuthenticationClient();
        m_sendStatistics = new SendStatistics();
        m_isStaging = false;
        m_enableAccessTokenAutoRefresh = true;
    }

    /**
     * Adds the credentials that will be used to retrieve the access
     * token needed for authentication.
     *
     * @param appId
     *            The application id.
     * @param appSecret
     *            The application secret.
     *
     *            Returns nothing.
     */
    final void setCredentials(final String appId, final String appSecret) {
        m_appId = appId;
        m_appSecret = appSecret;
    }

    /**
     * Sets the flag for AutoRefreshToken mode.
     *
     * @param enableAccessTokenAutoRefresh
     *            The flag for AutoRefreshToken mode default true
     */
    /*package*/ final void setAccessTokenAutoRefresh(boolean enableAccessTokenAutoRefresh) {
        m_enableAccessTokenAutoRefresh = enableAccessTokenAutoRefresh;
    }

    /**
     * Sets the duration for the validity of the token.
     *
     * @param expiresIn
     *            The duration of the token's validity.
     *
     *            Returns nothing.
     */
    final void setAccessTokenExpirationPeriod(final int expiresIn) {
        m_authClient.setAccessTokenExpirationPeriod(expiresIn);
    }

    /**
     * Sets whether the SDK will be run in the staging environment or not.
     *
     * @param isStaging
     *            TRUE if staging is enabled, FALSE otherwise.
     *
     *            Returns nothing.
     */
    final void setStaging(final boolean isStaging) {
        this.m_isStaging = isStaging;
    }

    /**
     * Returns the probe URL string for the provisioning and sending of probes.
     *
     * Returns the probe URL string.
     */
    private String getProbeUrl() {
        String probeUrlPrefix = PROBE_URL_PREFIX_PROD;
        if (m_isStaging) {
            probeUrlPrefix = PROBE_URL_PREFIX_DEV;
        }

        return probeUrlPrefix + ENDPOINT;
    }

    /**
     * Returns authentication status from the HERE backend.
     *
     * Returns the status of the authentication call to the HERE backend.
     */
    final ProbeClientManager.Response initialize() {
        ProbeClientManager.Response response;
        // setCredentials must run first. Null or empty credentials return INVALID_INPUT without
        // any network call.
        if (isInvalid(m_appId) || isInvalid(m_appSecret)) {
            response = ProbeClientManager.Response.INVALID_INPUT;
        } else if (isInvalid("HERE_WEGO_GLOBAL_PB") || isInvalid("https://account.api.here.com")
                || isInvalid("https://mobilerest.rds-traffic.api.here.com")) {
            response = ProbeClientManager.Response.INVALID_INPUT;
        } else {
            String baseUrl = "https://account.api.here.com";
            if (m_isStaging) {
                // Staging also switches the probe URL in getProbeUrl and the provider id below.
                baseUrl = "https://stg.account.api.here.com";
            }
            response = m_authClient.initialize(m_appId, m_appSecret, baseUrl);
            if (response == ProbeClientManager.Response.SUCCESS) {
                // A new session id and provider id are set only after successful authentication. A
                // failed initialize keeps the previous ones.
                m_probeSessionId = UUID.randomUUID().toString();
                m_providerId = "HERE_WEGO_GLOBAL_PB";
                if (m_isStaging) {
                    m_providerId = "TEST_HERE_WEGO_GLOBAL_PB";
                }
                // Fresh statistics drop upload failure counts from any earlier session.
                m_sendStatistics = new SendStatistics();
            }
        }
        return response;
    }

    /**
     * Clears the resources from memory.
     *
     * Returns nothing.
     */
    final void destroy() {
        // Cached probes are discarded without being sent.
        m_authClient.destroy();
        m_probes.clear();
        m_sendStatistics.setStopTime();
    }

    /**
     * Adds a probe to the cache.
     *
     * @param probe
     *            The probe.
     *
     *            Returns the response.
     */
    final ProbeClientManager.Response addProbe(final HereProbe probe) {
        ProbeClientManager.Response response = ProbeClientManager.Response.SUCCESS;
        // The cache is capped at 1000. When full, the oldest probe is dropped and the new one is
        // still stored, so the size stays 1000 and CACHE_OVERFLOW is returned. The == check holds
        // because only this method adds probes.
        if (m_probes.size() == MAX_PROBES_PBFTW) {
            // Clearing the subList view removes the element from m_probes itself.
            final List<HereProbe> leastRecentBatch = m_probes.subList(0, 1);
            leastRecentBatch.clear();
            m_probes.add(probe);
            response = ProbeClientManager.Response.CACHE_OVERFLOW;
        } else {
            m_probes.add(probe);
        }
        return response;
    }

    /**
     * Builds and sends the probe request. In case token has expired the method
     * tries to refresh it.
     *
     * Returns
     * SUCCESS - probe files sent
     * PROBE_INTERNAL_FAILURE - internal probe failure occurred
     * PROBE_CONNECTION_FAILURE - connection failure
     * NO_DATA_TO_SEND - no data in cache to send
     * FAILED_UPLOADS_LIMIT_REACHED - too many failed uploads
     * other authentication responses - the token could not be refreshed
     */
    final ProbeClientManager.Response sendProbes() {
        ProbeClientManager.Response response;
        if (getNumberOfProbes() == 0) {
            response = ProbeClientManager.Response.NO_DATA_TO_SEND;
        } else {

            // Starts with the whole cache and shrinks below only if the gzipped payload is too
            // large.
            int subSize = getNumberOfProbes();
            HttpURLConnection connection = null;

            try {
                byte[] content = generatePayload(subSize);
                Logp.d(LOG_TAG, "Payload " + subSize + " probes (" + content.length + " bytes)");

                // The batch halves with integer division. For example, 1000 probes go to 500, then
                // 250, and so on. The loop stops at one probe even if that payload is still over
                // the limit.
                while (content.length > MAX_HTTP_CONTENT_LENGTH && subSize > 1) {
                    // halve the batch until the payload fits
                    subSize = subSize / 2;
                    content = generatePayload(subSize);
                    Logp.d(LOG_TAG, "reduced payload to " + subSize + " probes (" + content.length + " bytes)");
                }

                // gzip(true) because content is already gzip-compressed by generatePayload.
                connection = new HttpBuilder(getProbeUrl())
                        .authorization(AUTH_HEADER_KEY + m_authClient.getToken())
                        .gzip(true)
                        .appId(m_authClient.getAppId())
                        .build();

                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(content);

                final int responseCode = connection.getResponseCode();

                // Only 204 is success. Any other 2xx goes to the internal-failure branch.
                if (responseCode == HTTP_SUCCESS_CODE) {
                    m_sendStatistics.successfulUpload(subSize, content.length);
                    final List<HereProbe> successfulBatch = m_probes.subList(0, subSize);
                    displaySentProbes(successfulBatch, content.length);
                    // Removes exactly the oldest subSize probes that generateArray put in the
                    // payload. The rest stay cached for the next call.
                    successfulBatch.clear();
                    response = ProbeClientManager.Response.SUCCESS;
                } else if (responseCode == HTTP_UNAUTHORIZED_CODE) {
                    m_sendStatistics.failedUpload401();
                    // Checked before every refresh, so repeated 401s stop refreshing once the
                    // upload failure limit is reached.
                    if (m_sendStatistics.hasFailedUploadsLimitReached()) {
                        response = ProbeClientManager.Response.FAILED_UPLOADS_LIMIT_REACHED;
                    } else {
                        response = refreshToken(connection.getErrorStream());
                        if (response == ProbeClientManager.Response.SUCCESS) {
                            m_probeSessionId = UUID.randomUUID().toString();
                            // The retry re-enters this method and rebuilds the payload with the
                            // new session id.
                            response = sendProbes();
                        } else {
                            Logp.e(LOG_TAG, "Unable to refresh access token");
                        }
                    }
                } else {
                    m_sendStatistics.failedUploadInternalFailure();
                    InputStream inputStream = connection.getErrorStream();
                    final String errorValue = FileUtils.readInputStream(inputStream, "UTF-8");
                    Logp.e(LOG_TAG, "PROBE_INTERNAL_FAILURE: " + errorValue);
                    response = ProbeClientManager.Response.PROBE_INTERNAL_FAILURE;
                }

            } catch (IOException e) {
                // generatePayload can also throw IOException, so gzip errors are counted here as
                // connection failures.
                m_sendStatistics.failedUploadConnectionFailure();
                Logp.e(LOG_TAG, ProbeClientManager.Response.PROBE_CONNECTION_FAILURE.toString());
                response = ProbeClientManager.Response.PROBE_CONNECTION_FAILURE;
            } catch (Exception e) {
                m_sendStatistics.failedUploadInternalFailure();
                Logp.e(LOG_TAG, ProbeClientManager.Response.PROBE_INTERNAL_FAILURE.toString());
                Logp.e(LOG_TAG, "Exception: " + e.getMessage());
                response = ProbeClientManager.Response.PROBE_INTERNAL_FAILURE;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }

                // When the limit is reached, this replaces whatever response was set above.
                if (m_sendStatistics.hasFailedUploadsLimitReached()) {
                    response = ProbeClientManager.Response.FAILED_UPLOADS_LIMIT_REACHED;
                }
            }
        }
        return response;
    }

    /**
     * Returns the number of cached probes.
     *
     * Returns the number of probes.
     */
    final int getNumberOfProbes() {
        return m_probes.size();
    }

    /**
     * Validates the specified value.
     *
     * @param value
     *            The value.
     *
     *            Returns TRUE if the value is not valid, FALSE otherwise.
     */
    private boolean isInvalid(final String value) {
        // Whitespace-only strings are treated as valid.
        return value == null || value.isEmpty();
    }

    /**
     * Prints out a message for the amount of successful sent probes as
     * well as the uploaded content length for each successfully sent probe
     * batch, in bytes.
     *
     * @param successfulBatch
     *            The successfully sent probe batch.
     * @param contentLength
     *            The length of the uploaded content, in bytes.
     *
     *            Returns nothing.
     */
    private void displaySentProbes(final List<HereProbe> successfulBatch, final int contentLength) {
        final List<HereProbe> clone = new ArrayList<HereProbe>(successfulBatch);
        Logp.d(LOG_TAG, "successfully sent " + clone.size() + " probes (" + contentLength + "bytes)");
        Logp.d(LOG_TAG, m_sendStatistics.toString());

        for (final HereProbe probe : clone) {
            Logp.d(LOG_TAG, "HereProbe sent:\t" + probe.toString());
        }
    }

    /**
     * Refreshes the token if it has expired and the AUTO_REFRESH mode is on.
     *
     * @param errorStream
     *            The input stream containing the error info.
     *
     *            Returns the probe response that has occurred.
     */
    private ProbeClientManager.Response refreshToken(final InputStream errorStream) {
        String errorDescription;

        try {
            // An unreadable body, non-JSON body or missing error_description gives
            // AUTH_INTERNAL_FAILURE without trying a refresh.
            final String value = FileUtils.readInputStream(errorStream, "UTF-8");
            final JSONObject errorJsonObject = new JSONObject(value);
            errorDescription = errorJsonObject.getString(HTTP_ERROR_DESC_KEY);
        } catch (Exception e) {
            return ProbeClientManager.Response.AUTH_INTERNAL_FAILURE;
        }

        // The whole text must match "Expired token.", including the period, though case is
        // ignored.
        final boolean isExpired = errorDescription.equalsIgnoreCase(HTTP_EXPIRED_TOKEN);

        // With auto refresh off, an expired token also ends in AUTH_INTERNAL_FAILURE.
        if (isExpired && m_enableAccessTokenAutoRefresh) {
            return m_authClient.refreshToken();
        }

        return ProbeClientManager.Response.AUTH_INTERNAL_FAILURE;
    }

    /**
     * Gzip the probe data.
     *
     * @param size
     *            The probes batch size.
     *
     *            Returns the Array of zipped json data.
     *
     * @exception IOException
     *                Input/Output exception.
     * @exception JSONException
     *                JSONException.
     */
    private byte[] generatePayload(final int size) throws JSONException, IOException {
        final JSONObject probesGroup = new JSONObject();

        // Provider and deviceId stay null until initialize succeeds.
        probesGroup.put("provider", m_providerId);
        probesGroup.put("deviceId", m_probeSessionId); // probe session id
        probesGroup.put("pp", generateArray(size));

        final String jsonPayload = probesGroup.toString();

        Logp.d(LOG_TAG, "json payload:\n" + jsonPayload);
        // MAX_HTTP_CONTENT_LENGTH is compared against this gzipped length, not the JSON length.
        return GZipUtilities.zip(jsonPayload.getBytes(CHARSET_NAME));
    }

    /**
     * Gets an array of probes.
     *
     * Returns the array of probes.
     */
    private JSONArray generateArray(final int size) throws JSONException {
        final JSONArray result = new JSONArray();
        // size must not exceed the cache size. Probes are read from the oldest.
        for (int i = 0; i < size; i++) {
            final HereProbe probe = m_probes.get(i);
            result.put(probe.toJsonObject());
        }
        return result;
    }
}

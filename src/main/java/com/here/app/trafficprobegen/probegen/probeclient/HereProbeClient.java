/*
 * Buffers probes in a ProbeCache and uploads them as a JSON payload to the ingest endpoint, using
 * a bearer token from HereAuthenticationClient. Callers set credentials and flags, then call
 * initialize, which prepares the cache and the auth client and picks the session device ID and
 * provider. After that, addProbe fills the cache and sendProbes drains it. sendProbes shrinks each
 * batch until its compressed size fits the limit, removes probes from the cache only after a 204
 * response, and calls itself again for any that remain or after a token refresh. Every upload
 * result is recorded in SendStatistics, and that record can override the returned response once
 * its failure limit is reached.
 */
package com.here.app.trafficprobegen.probegen.probeclient;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.AppPersistentValueGroup;
import com.here.app.trafficprobegen.Logp;
import com.here.components.network.OkHttpHelper;
import com.here.utils.FileUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HereProbeClient
{
    public static final String LOG_TAG = "btpg:" + HereProbeClient.class.getSimpleName();

    // HTTP constants
    public static final int HTTP_SUCCESS_CODE = 204;

    public static final int HTTP_UNAUTHORIZED_CODE = 401;

    /**
     * Byte limit checked against the gzip-compressed payload size, not the raw JSON length.
     */
    public static final int MAX_HTTP_CONTENT_LENGTH = 20280;

    public static final String HTTP_ERROR_DESC_KEY = "error_description";

    public static final String HTTP_EXPIRED_TOKEN = "Expired token.";

    public static final String ENDPOINT = "/sendgpstrace";

    public static final String APP_ID_URL_ATTRIBUTE = "app_id";

    public static final String AUTH_HEADER_KEY = "Bearer ";

    public boolean m_isStaging;

    /**
     * When false, an expired-token 401 response is not followed by a token refresh.
     */
    public boolean m_enableAccessTokenAutoRefresh;

    public String m_appId;
    public String m_appSecret;
    public String m_providerId;

    /**
     * Goes out as deviceId in every payload. It is set by initialize and replaced with a new
     * random UUID after each successful token refresh.
     */
    public String m_probeSessionId;

    @NonNull
    public final ProbeCache m_probes;

    @NonNull
    public final HereAuthenticationClient m_authClient;

    @NonNull
    public SendStatistics m_sendStatistics;

    public HereProbeClient( @NonNull final String cacheFolder )
    {
        m_probes = new ProbeCache( cacheFolder );
        m_authClient = new HereAuthenticationClient();
        m_sendStatistics = new SendStatistics();
        m_isStaging = false;
        m_enableAccessTokenAutoRefresh = true;
    }

    /**
     * Setting the stored start time to 0 makes the next obtainDeviceId see a very large elapsed
     * time, so it creates a new device ID.
     */
    public void destroy()
    {
        m_authClient.destroy();
        m_sendStatistics.setStopTime();
        AppPersistentValueGroup.getInstance().TrafficPGDeviceIdStartTime.set( (long)0 );
    }

    public int getNumberOfProbes()
    {
        return m_probes.getSize();
    }

    /**
     * The checks run in a fixed order: the cache must initialize first, then the credentials must
     * be set through setCredentials. The session ID, provider ID and fresh statistics are applied
     * only when the auth client succeeds; any other auth response is returned unchanged.
     */
    @NonNull
    public ProbeClientManager.Response initialize()
    {
        if ( !m_probes.initialize() ) {
            return ProbeClientManager.Response.CRITICAL_CACHE_FAULT;
        }
        Logp.i( LOG_TAG, "Initialize HereProbeClient" );
        if ( isInvalid( m_appId ) || isInvalid( m_appSecret )  ) {
            return ProbeClientManager.Response.INVALID_INPUT;
        }

        final String providerId = "EXAMPLE_PROVIDER";
        final String defaultAuthUrl = "https://account.example";
        final String ingestUrl = "https://probes.example";
        if ( isInvalid( providerId ) || isInvalid( defaultAuthUrl ) || isInvalid( ingestUrl ) )
        {
            return ProbeClientManager.Response.INVALID_INPUT;
        }
        final String authUrl;
        if  (m_isStaging)
        {
            authUrl = "https://stg.account.example";
        } else
        {
            authUrl = defaultAuthUrl;
        }

        Logp.i( LOG_TAG, "Initialize HereProbeClient authClient" );
        final ProbeClientManager.Response response = m_authClient.initialize( m_appId,
                                                                               m_appSecret,
                                                                               authUrl );
        if ( response == ProbeClientManager.Response.SUCCESS )
        {
            Logp.i( LOG_TAG, "Successful initialization HereProbeClient authClient" );
            m_probeSessionId = obtainDeviceId();
            m_providerId = m_isStaging ? "TEST_EXAMPLE_PROVIDER" : providerId;
            //Reset statistics
            m_sendStatistics = new SendStatistics();
        }
        return response;
    }

    /**
     * Returns NO_DATA_TO_SEND for an empty cache. Otherwise it sends one batch per call and
     * recurses while probes remain or after a successful token refresh, so every nested call
     * applies the same failure-limit check at its end.
     */
    @NonNull
    public ProbeClientManager.Response sendProbes()
    {
        if ( getNumberOfProbes() == 0 )
        {
            return ProbeClientManager.Response.NO_DATA_TO_SEND;
        }

        Logp.i( LOG_TAG, "Send probes" );

        int numProbes, payloadLength;
        String payload;

        numProbes = getNumberOfProbes();

        ProbeClientManager.Response response;

        Response resp = null;

        try {
            payload = generatePayload( m_probes.getJsonArray( numProbes ) );
            payloadLength = getCompressedPayloadLength( payload );

            Logp.d( LOG_TAG, "Payload " + numProbes + " probes (" + payloadLength + " bytes)" );

            // send multiple requests in case payload is too large
            while ( payloadLength > MAX_HTTP_CONTENT_LENGTH && numProbes > 1 )
            {
                numProbes /= 2;

                payload = generatePayload( m_probes.getJsonArray( numProbes ) );
                payloadLength = getCompressedPayloadLength( payload );
                Logp.d( LOG_TAG, "reduced payload to " + numProbes + " probes (" + payloadLength + " bytes)" );
            }

            final OkHttpClient httpClient = new OkHttpHelper.Builder()
                    .withAuthorization( AUTH_HEADER_KEY + m_authClient.getToken() )
                    .withEnabledGzip( true )
                    .build();

            final Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url( getProbeUrlWithAppId() );
            requestBuilder.post( RequestBody.create( OkHttpHelper.MEDIA_TYPE_JSON, payload ) );
            final Call okReq = httpClient.newCall( requestBuilder.build() );
            // Blocking call. Network errors throw IOException and are reported as
            // PROBE_CONNECTION_FAILURE by the catch below.
            resp = okReq.execute();
            final int httpStatus = resp.code();
            Logp.i( LOG_TAG, "Send probes responce code: " + httpStatus );
            if ( httpStatus == HTTP_SUCCESS_CODE )
            {
                Logp.d( LOG_TAG, "Successfully sent " + numProbes + " probes" );

                //Update Success statistics
                m_sendStatistics.successfulUpload( numProbes, payloadLength );

                // Only the probes actually sent are removed, so any remainder is handled by the
                // recursive call. If removal fails, the cache is treated as a critical fault.
                if ( m_probes.remove( numProbes ) )
                {
                    if ( getNumberOfProbes() == 0 )
                    {
                        response = ProbeClientManager.Response.SUCCESS;
                    }
                    else
                    {
                        response = sendProbes();
                    }
                }
                else
                {
                    response = ProbeClientManager.Response.CRITICAL_CACHE_FAULT;
                }
            }
            else
            {
                Logp.i( LOG_TAG, "Send probes failed" );
                InputStream errorStream = resp.body().byteStream();
                if ( httpStatus == HTTP_UNAUTHORIZED_CODE )
                {
                    //Update 401 failure statistics
                    m_sendStatistics.failedUpload401();

                    // The 401 is counted first, so reaching the limit stops the refresh-and-retry
                    // cycle instead of recursing without end.
                    if ( m_sendStatistics.hasFailedUploadsLimitReached() )
                    {
                        Logp.i( LOG_TAG, "Send probes failed: Uploads Limit Reached" );
                        response = ProbeClientManager.Response.FAILED_UPLOADS_LIMIT_REACHED;
                    }
                    else
                    {
                        Logp.i( LOG_TAG, "Send probes failed: Refreshing token" );
                        response = refreshToken( errorStream );
                        if ( response == ProbeClientManager.Response.SUCCESS )
                        {
                            Logp.i( LOG_TAG, "Send probes failed: Refreshing token succeded" );
                            m_probeSessionId = UUID.randomUUID().toString();
                            response = sendProbes();
                        }
                        else
                        {
                            Logp.i( LOG_TAG, "Send probes failed: Refreshing token failed" );
                            Logp.e( LOG_TAG, "Unable to refresh access token" );
                        }
                    }
                }
                else
                {
                    Logp.i( LOG_TAG, "Send probes failed: internal error" );
                    //Update Failed statistics
                    m_sendStatistics.failedUploadInternalFailure();

                    final String errorString = FileUtils.readInputStream(errorStream, "UTF-8");
                    Logp.e( LOG_TAG, "PROBE_INTERNAL_FAILURE: " + errorString );
                    response = ProbeClientManager.Response.PROBE_INTERNAL_FAILURE;
                }
                // The error body stream is closed here on every non-204 path, and the response
                // itself is closed in the finally block.
                FileUtils.safeCloseIfOpen( errorStream );
            }
        }
        catch ( final IOException e ) {
            Logp.i( LOG_TAG, "Send probes failed: connection failure" );
            //Update Failed statistics
            m_sendStatistics.failedUploadConnectionFailure();
            Logp.e( LOG_TAG, ProbeClientManager.Response.PROBE_CONNECTION_FAILURE.toString() );
            response = ProbeClientManager.Response.PROBE_CONNECTION_FAILURE;
        }
        catch ( final Exception e ) {
            Logp.i( LOG_TAG, "Send probes failed: internal failure" );
            //Update Failed statistics
            m_sendStatistics.failedUploadInternalFailure();

            Logp.e( LOG_TAG, ProbeClientManager.Response.PROBE_INTERNAL_FAILURE.toString() );
            Logp.e( LOG_TAG, "unknown error", e );
            response = ProbeClientManager.Response.PROBE_INTERNAL_FAILURE;

        }
        finally {
            if ( resp != null) {
                resp.close();
            }
        }

        // The statistics limit takes priority over whatever this attempt or its nested calls
        // returned.
        if ( m_sendStatistics.hasFailedUploadsLimitReached() )
        {
            return ProbeClientManager.Response.FAILED_UPLOADS_LIMIT_REACHED;
        }

        return response;
    }

    @NonNull
    public ProbeClientManager.Response addProbe( @NonNull final HereProbe probe )
    {
        return m_probes.add( probe ) ? ProbeClientManager.Response.SUCCESS
                : ProbeClientManager.Response.CRITICAL_CACHE_FAULT;
    }

    /**
     * A null array is sent as an empty string under pp instead of an array.
     */
    @NonNull
    private String generatePayload( @Nullable final JSONArray jsonArray )
            throws JSONException, IOException
    {
        final JSONObject jsonObjectPayload = new JSONObject();
        jsonObjectPayload.put( "provider", m_providerId );
        jsonObjectPayload.put( "deviceId", m_probeSessionId );
        jsonObjectPayload.put( "pp", jsonArray == null ? "" : jsonArray );

        final String payload = jsonObjectPayload.toString();
        Logp.d( LOG_TAG, "json payload:\n" + payload );
        return payload;
    }

    /**
     * Compresses the UTF-8 bytes of the payload only to measure the result; the compressed bytes
     * are discarded.
     */
    private int getCompressedPayloadLength( @NonNull final String payload )
            throws IOException
    {
        final String ENCODING = StandardCharsets.UTF_8.name();
        final byte[] compressedArray = GZipUtilities.zip( payload.getBytes( ENCODING ) );
        return compressedArray.length;
    }

    @NonNull
    private String getProbeUrl()
    {
        // Staging and production use different ingest hosts, and the endpoint path is added after
        // the host.
        final String ingestURL = m_isStaging
                ? "http://probes-staging.example"
                : "https://probes.example";
        return ingestURL + ENDPOINT;
    }

    @NonNull
    private String getProbeUrlWithAppId()
    {
        // The app_id query parameter comes from the auth client, not from m_appId.
        final Uri.Builder builder = Uri.parse( getProbeUrl() ).buildUpon();
        builder.appendQueryParameter( APP_ID_URL_ATTRIBUTE, m_authClient.getAppId() );
        return builder.build().toString();
    }

    public void setCredentials( @NonNull final String appId,
                                @NonNull final String appSecret )
    {
        m_appId = appId;
        m_appSecret = appSecret;
    }

    public void setStaging( final boolean isStaging )
    {
        m_isStaging = isStaging;
    }

    public void setAccessTokenAutoRefresh( final boolean enable )
    {
        m_enableAccessTokenAutoRefresh = enable;
    }

    public void setAccessTokenExpirationPeriod( final int period )
    {
        m_authClient.setAccessTokenExpirationPeriod( period );
    }

    private boolean isInvalid( @Nullable final String str )
    {
        return str == null || str.isEmpty();
    }

    /**
     * Reads the 401 body as JSON and pulls out error_description; a read or parse failure gives
     * AUTH_INTERNAL_FAILURE. A refresh is attempted only when that text equals "Expired token."
     * (ignoring case) and auto refresh is enabled. In every other case the result is
     * AUTH_INTERNAL_FAILURE.
     */
    @NonNull
    private ProbeClientManager.Response refreshToken( @NonNull final InputStream inputStream )
    {
        String errorDescription;
        try {
            final String errorStream = FileUtils.readInputStream(inputStream, "UTF-8");
            final JSONObject jsonObject = new JSONObject( errorStream );
            errorDescription = jsonObject.getString( HTTP_ERROR_DESC_KEY );
            Logp.i( LOG_TAG, "Send probes failed: Refreshing token error stream data: " + errorDescription );
        }
        catch ( final Exception e ) {
            return ProbeClientManager.Response.AUTH_INTERNAL_FAILURE;
        }

        ProbeClientManager.Response response = ProbeClientManager.Response.AUTH_INTERNAL_FAILURE;
        if ( errorDescription.equalsIgnoreCase( HTTP_EXPIRED_TOKEN ) )
        {
            if ( m_enableAccessTokenAutoRefresh )
            {
                response = m_authClient.refreshToken();
            }
        }
        return response;
    }

    /**
     * Reuses the stored device ID while the time since its stored start is under 7200 seconds.
     * Otherwise it creates a random UUID and stores it together with the current time, which
     * restarts that window.
     */
    @NonNull
    private String obtainDeviceId()
    {
        final long lastDeviceIdTime = AppPersistentValueGroup.getInstance().TrafficPGDeviceIdStartTime.get();
        final long secondsSinceLastIdRefresh = (System.currentTimeMillis() - lastDeviceIdTime )/1000;
        Logp.d( LOG_TAG, "time since last device ID refresh: " + secondsSinceLastIdRefresh + " sec" );

        String deviceId;
        // the stored device ID is reused for up to two hours
        if ( secondsSinceLastIdRefresh < 7200 )
        {
            deviceId = AppPersistentValueGroup.getInstance().TrafficPGDeviceId.get();
            Logp.d( LOG_TAG, "Reusing device ID: " + deviceId );
        }
        else
        {
            deviceId = UUID.randomUUID().toString();
            Logp.d( LOG_TAG, "Obtained new device ID: " + deviceId );
            AppPersistentValueGroup.getInstance().TrafficPGDeviceId.set( deviceId );
            AppPersistentValueGroup.getInstance().TrafficPGDeviceIdStartTime.set( System.currentTimeMillis() );
        }
        return deviceId;
    }
}

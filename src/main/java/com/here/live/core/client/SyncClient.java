/*
 * Talks to the channel backend for syncing: it fetches the channel catalog and the "combined" data
 * with blocking calls, and sends unsubscribe requests without waiting. Every URL goes through
 * getChannelUriBuilder, which takes its base from LiveConfig and uses an empty version.
 * getChannels also pulls the etag response header out and returns it with the status code and
 * parsed channel list, so the caller can pass that etag into its next call.
 */
package com.here.live.core.client;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;
import com.here.live.core.Result;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Combined;
import com.here.live.core.settings.LiveConfig;
import com.here.live.core.utils.http.HeadersHelper;
import com.here.live.core.utils.http.LiveAsyncHttpClient;
import com.here.live.core.utils.http.LiveSyncHttpClient;
import com.here.live.core.utils.http.SimpleCallback;
import com.here.live.core.utils.http.UriStringBuilder;
import com.here.live.core.utils.io.IOUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SyncClient {

    private final static String ETAG_HEADER = "etag";

    /**
     * One stateless shared callback that discards both outcomes, used for requests whose result is
     * not needed.
     */
    private final static SimpleCallback IGNORE_RESPONSE = new SimpleCallback() {

        @Override
        public final void onSuccess(final String response) {
        }

        @Override
        public final void onFailure() {
        }
    };

    private final LiveAsyncHttpClient mAsyncHttpClient;
    private final LiveSyncHttpClient mLiveSyncHttpClient;

    public SyncClient(final Context context) {
        // The async client gets the application context, while the sync client is given the
        // context exactly as passed.
        this(new LiveAsyncHttpClient(context.getApplicationContext()), new LiveSyncHttpClient(context));
    }

    SyncClient(final LiveAsyncHttpClient asyncHttpClient, final LiveSyncHttpClient syncHttpClient) {
        mAsyncHttpClient = asyncHttpClient;
        mLiveSyncHttpClient = syncHttpClient;
    }

    /**
     * Blocks until the sync client returns; the token and the caller's etag from an earlier call
     * are both turned into headers.
     */
    public ChannelsSyncResult getChannels(final String token, final String etag) {
        final String requestUrl = getChannelUriBuilder("catalog").build();
        final Map<String, String> headers = HeadersHelper.getHeaders(token, etag);

        final LiveSyncHttpClient.HttpResult httpResult = mLiveSyncHttpClient.get(requestUrl, headers);
        // A null HttpResult gives a null return, while a result with no body still yields a
        // ChannelsSyncResult whose channel list is null.
        if (httpResult != null) {
            // The TypeToken keeps the generic ImmutableList<Channel> type at runtime so the JSON
            // array can be parsed into channels.
            Type listType = new TypeToken<ImmutableList<Channel>>() {}.getType();
            List<Channel> channels = null;
            if (httpResult.response != null) {
                channels = (List<Channel>) IOUtils.parseJSON(httpResult.response, listType);
            }
            return new ChannelsSyncResult(httpResult.statusCode, channels, getEtagFromHeaders(httpResult.headers));
        } else {
            return null;
        }
    }

    /**
     * Header names are compared after lowercasing with Locale.US, so "ETag" or "ETAG" both match;
     * the first value is returned, and an empty value list or no match gives null.
     */
    private String getEtagFromHeaders(Map<String, List<String>> headers) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            if (key.toLowerCase(Locale.US).equals(ETAG_HEADER)) {
                final List<String> value = entry.getValue();
                return value.isEmpty() ? null : value.get(0);
            }
        }
        return null;
    }

    /**
     * Returns null both when there is no HTTP result and when the body is missing.
     */
    public Combined getCombined(final String token) {
        final LiveSyncHttpClient.HttpResult httpResult = mLiveSyncHttpClient.get(getChannelUriString("combined"), HeadersHelper.getHeaders(token));
        if (httpResult != null && httpResult.response != null) {
            return IOUtils.parseJSON(httpResult.response, Combined.class);
        } else {
            return null;
        }
    }

    /**
     * Sends DELETE to "subscriptions/<subscriptionId>" and discards the response through
     * IGNORE_RESPONSE, so the caller never learns whether it succeeded.
     */
    public void unsubscribe(final String token, final String subscriptionId) {
        final String requestUrl = getChannelUriString("subscriptions" + "/" + subscriptionId);
        final Map<String, String> headers = HeadersHelper.getHeaders(token);
        mAsyncHttpClient.delete(requestUrl, headers, IGNORE_RESPONSE);
    }

    static String getChannelUriString(String path) {
        return getChannelUriBuilder(path).build();
    }

    /**
     * Returns the builder rather than a string so callers can adjust it before build;
     * getChannelUriString is this followed directly by build.
     */
    static UriStringBuilder getChannelUriBuilder(String path) {
        return UriStringBuilder.createChannelUriStringBuilder(LiveConfig.getInstance())
                .version("").path(path);
    }

    public static final class ChannelsSyncResult extends Result<List<Channel>> {
        public ChannelsSyncResult(int statusCode, List<Channel> result, String etag) {
            super(statusCode, result, etag);
        }
    }
}

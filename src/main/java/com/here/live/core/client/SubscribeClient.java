/*
 * Subscribes to a channel by POSTing a JSON body of the channel id and its starting configuration
 * to the channel backend's "subscriptions" path, using the bearer token from the shared
 * LiveCoreState. The response arrives through SubscriptionResponseCallback, which parses the
 * "data" object into a Subscription and reports success or failure to an optional listener.
 * getDefaultChannelConfiguration supplies the map that subscribe expects, built from a Channel's
 * display fields.
 */
package com.here.live.core.client;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Subscription;
import com.here.live.core.settings.LiveConfig;
import com.here.live.core.state.ILiveCoreState;
import com.here.live.core.state.LiveCoreState;
import com.here.live.core.utils.LogUtils;
import com.here.live.core.utils.http.HeadersHelper;
import com.here.live.core.utils.http.LiveAsyncHttpClient;
import com.here.live.core.utils.http.SimpleCallback;
import com.here.live.core.utils.http.UriStringBuilder;
import com.here.live.core.utils.io.IOUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client to be able to subscribe to channels.
 */
public class SubscribeClient {

    private static final String TAG = SubscribeClient.class.getCanonicalName();

    private final LiveAsyncHttpClient mHttpClient;
    private final ILiveCoreState mLiveCoreState;

    public SubscribeClient(final Context context) {
        this(LiveCoreState.getInstance(context), new LiveAsyncHttpClient(context));
    }

    /**
     * Package-private so tests or callers in the package can pass their own state and HTTP client.
     */
    SubscribeClient(final ILiveCoreState state, final LiveAsyncHttpClient httpClient) {
        mHttpClient = httpClient;
        mLiveCoreState = state;
    }

    public void subscribe(final String channelId, final Map<String, Object> channelDefaultConfiguration,
            final LiveChannelsAPI.SubscriptionListener listener) {

        final LiveConfig liveConfig = LiveConfig.getInstance();
        // The channel backend URL takes a port as well as scheme and host, and is given an empty
        // version before the "subscriptions" path is added.
        final String serverUrl = UriStringBuilder.create()
                .scheme(liveConfig.getLiveChannelBackendScheme())
                .host(liveConfig.getLiveChannelBackendHost())
                .port(liveConfig.getLiveChannelBackendPort())
                .version("")
                .path("subscriptions")
                .build();

        // A JSONException from building the body is reported to the listener as a failed
        // subscription, and no request is sent.
        try {
            final String jsonData = createRequestData(channelId, channelDefaultConfiguration);
            final String token = mLiveCoreState.getBearerToken();
            mHttpClient.post(serverUrl, jsonData, HeadersHelper.getHeaders(token), new SubscriptionResponseCallback(listener));
        } catch (JSONException e) {
            Log.e(TAG, "Cannot create request data", e);
            if (listener != null) {
                listener.subscriptionFailed();
            }
        }
    }

    /**
     * Nests the configuration map under "subscription" beside "channelId"; for example id "abc"
     * and a map holding "_color" yield {"subscription":{"_color":...},"channelId":"abc"}, with key
     * order left to JSONObject.
     */
    private String createRequestData(final String channelUuid, final Map<String, Object> defaultConfiguration) throws JSONException {
        JSONObject subscription = new JSONObject(defaultConfiguration);

        JSONObject root = new JSONObject();
        root.put("subscription", subscription);
        root.put("channelId", channelUuid);

        return root.toString();
    }

    /**
     * Keys carry a leading underscore and the values are copied straight from the Channel's
     * fields; a null channel throws NullPointerException.
     */
    public static Map<String, Object> getDefaultChannelConfiguration(final Channel channel) {
        Map<String, Object> channelData = new HashMap<>();
        channelData.put("_name", "");
        channelData.put("_color", channel.color);
        channelData.put("_center", channel.center);
        channelData.put("_radius", channel.radius);
        channelData.put("_tilt", channel.tilt);
        channelData.put("_mapScheme", channel.mapScheme);
        channelData.put("_mapType", channel.mapType);
        return channelData;
    }

    private static class SubscriptionResponse {
        /**
         * Starts as a default-built Subscription rather than null, and is mapped from the "data"
         * key of the response body.
         */
        @SerializedName("data")
        public final Subscription subscription = Subscription.getDefaultBuilder().build();
    }

    private static class SubscriptionResponseCallback implements SimpleCallback {
        private final LiveChannelsAPI.SubscriptionListener mListener;

        public SubscriptionResponseCallback(final LiveChannelsAPI.SubscriptionListener listener) {
            mListener = listener;
        }

        /**
         * With no listener the response is only logged; otherwise a null parse result turns the
         * HTTP success into subscriptionFailed.
         */
        @Override
        public void onSuccess(final String response) {
            LogUtils.logResponse(TAG, response);
            if (mListener != null) {
                final Subscription subscription = extractSubscription(response);
                if (subscription != null) {
                    mListener.subscriptionSuccessful(subscription);
                } else {
                    Log.e(TAG, "onSuccess(): parse failed");
                    mListener.subscriptionFailed();
                }
            }
        }

        /**
         * Returns null when IOUtils.parseJSON returns null, which is what onSuccess treats as a
         * parse failure.
         */
        private Subscription extractSubscription(final String response) {
            SubscriptionResponse result = IOUtils.parseJSON(response, SubscriptionResponse.class);
            return result != null ? result.subscription : null;
        }

        @Override
        public void onFailure() {
            if (mListener != null) {
                mListener.subscriptionFailed();
            }
        }
    }
}

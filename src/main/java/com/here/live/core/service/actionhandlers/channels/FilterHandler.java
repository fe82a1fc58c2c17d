/*
 * Fetches the channels that lie inside a bounding box. The box is unwrapped from the intent and
 * wrapped in a JSON object under a boundingBox key. It is posted with bearer-token headers to the
 * catalog path of the channel URI. A reply with a body is parsed as a list of Channel and sent to
 * the intent's ResultReceiver with code 0; otherwise code 1 is sent with no bundle.
 */
package com.here.live.core.service.actionhandlers.channels;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Channel;
import com.here.live.core.settings.LiveConfig;
import com.here.live.core.state.ILiveCoreState;
import com.here.live.core.utils.http.HeadersHelper;
import com.here.live.core.utils.http.LiveSyncHttpClient;
import com.here.live.core.utils.http.UriStringBuilder;
import com.here.live.core.utils.io.IOUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Implements functionality which performs http POST request
 * to receive channels list in bounding box.
 *
 * Returns result in result receiver:
 * Bundle with LIVE_CHANNELS_ACTION_RESULT_FILTER key and value (ArrayList &lt;Channel&gt;)
 */
public class FilterHandler extends AbstractIntentActionHandler {

    private final LiveSyncHttpClient mLiveSyncHttpClient;

    private final ILiveCoreState mLiveCoreState;

    public FilterHandler(ILiveCoreState liveCoreState, LiveSyncHttpClient liveSyncHttpClient) {
        super(LiveChannelsAPI.LIVE_CHANNELS_ACTION_FILTER);
        mLiveCoreState = liveCoreState;
        mLiveSyncHttpClient = liveSyncHttpClient;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The extra holds a Parceler wrapper, so Parcels.unwrap is needed to get the BoundingBox
        // back.
        BoundingBox boundingBox = Parcels.unwrap(intent.getParcelableExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_FILTER));
        ResultReceiver resultReceiver = intent.getParcelableExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_RESULT_RECEIVER);

        // The token is read for each request, so the core state's current value is the one used.
        String bearerToken = mLiveCoreState.getBearerToken();
        String url = UriStringBuilder.createChannelUriStringBuilder(LiveConfig.getInstance()).
                version("").

                /* API */
                path("catalog").

                /* build */
                build();
        // Serializing the wrapper instead of the box itself nests the box under a boundingBox key
        // in the request body.
        String data = IOUtils.stringifyJSON(new BoundingBoxData(boundingBox));

        LiveSyncHttpClient.HttpResult response = mLiveSyncHttpClient.post(url, data, HeadersHelper.getHeaders(bearerToken, null));

        // Both the result object and its body must be present; a missing body counts as failure
        // just like a missing result.
        if (response != null && response.response != null) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<Channel> type so the
            // JSON parser can build the right element type.
            Type listType = new TypeToken<ArrayList<Channel>>(){}.getType();
            ArrayList<Channel> channels = IOUtils.parseJSON(
                    response.response, listType);
            Bundle resultData = new Bundle();
            // The list is stored as a Parceler wrapper, so the receiver has to call Parcels.unwrap
            // to read it.
            resultData.putParcelable(LiveChannelsAPI.LIVE_CHANNELS_ACTION_RESULT_FILTER, Parcels.wrap(channels));
            resultReceiver.send(0, resultData);
        } else {
            resultReceiver.send(1, null);
        }

    }

    /**
     * Wrapper for bounding box to be correctly serialized
     */
    private static class BoundingBoxData {
        @SerializedName("boundingBox") public final BoundingBox boundingBox;

        private BoundingBoxData(BoundingBox boundingBox) {
            this.boundingBox = boundingBox;
        }
    }
}

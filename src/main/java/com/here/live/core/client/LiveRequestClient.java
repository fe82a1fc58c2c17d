/*
 * Posts sensor data to the "live" endpoint, optionally filtered by exclude and only lists, and
 * hands the raw response body to a LiveRequestListener. requestUpdate builds the URL, doRequest
 * serializes the data and attaches headers built from the bearer token held in the core state, and
 * ResponseCallback forwards the result.
 */
package com.here.live.core.client;

import android.content.Context;

import com.here.live.core.data.SensorData;
import com.here.live.core.state.ILiveCoreState;
import com.here.live.core.state.LiveCoreState;
import com.here.live.core.utils.http.HeadersHelper;
import com.here.live.core.utils.http.LiveAsyncHttpClient;
import com.here.live.core.utils.http.SimpleCallback;
import com.here.live.core.utils.http.UriStringBuilder;
import com.here.live.core.utils.io.IOUtils;

import java.util.Collection;

public class LiveRequestClient {

    private final LiveAsyncHttpClient mPostClient;
    private final ILiveCoreState mLiveCoreState;

    public LiveRequestClient(Context context) {
        this(LiveCoreState.getInstance(context), new LiveAsyncHttpClient(context));
    }

    LiveRequestClient(ILiveCoreState state, LiveAsyncHttpClient client) {
        mPostClient = client;
        mLiveCoreState = state;
    }

    public void requestUpdate(SensorData data, Collection<String> exclusions, Collection<String>
            onlyList, LiveRequestListener listener) {
        UriStringBuilder builder = UriStringBuilder.create()
                .path("live");

        // A null collection adds no filter; a non-null one, even empty, is passed to the builder
        // as an array.
        if (exclusions != null) {
            builder.exclude(exclusions.toArray(new String[exclusions.size()]));
        }
        if (onlyList != null) {
            builder.only(onlyList.toArray(new String[onlyList.size()]));
        }

        doRequest(builder.build(), data, listener);
    }

    private void doRequest(String endpoint, SensorData data, LiveRequestListener listener) {
        String postBody = IOUtils.stringifyJSON(data);
        // The token is read per request, so changes in the core state apply to the next update.
        String bearerToken = mLiveCoreState.getBearerToken();

        mPostClient.post(endpoint, postBody, HeadersHelper.getHeaders(bearerToken), new
                ResponseCallback(listener));
    }

    private static class ResponseCallback implements SimpleCallback {
        private final LiveRequestListener mListener;

        public ResponseCallback(LiveRequestListener listener) {
            mListener = listener;
        }

        @Override
        public void onSuccess(String responseString) {
            mListener.requestComplete(responseString);
        }

        /**
         * A failed request is reported as requestComplete(null), so listeners must treat a null
         * response as failure.
         */
        @Override
        public void onFailure() {
            mListener.requestComplete(null);
        }


    }

    /**
     * A single callback carries both outcomes: a body string on success or null on failure.
     */
    public interface LiveRequestListener {
        void requestComplete(String response);
    }

}

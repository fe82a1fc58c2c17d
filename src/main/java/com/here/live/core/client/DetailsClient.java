/*
 * Requests the details of one item from the "details" endpoint and reports the item to a
 * DetailsRequestListener. One request form posts the item and a time as JSON, the other sends a
 * GET with a share value as query parameter; both read the bearer token from the shared core state
 * at call time and use the same ResponseCallback. That callback expects a body whose "response"
 * field holds an object with an "item" field, and anything else ends in onFail.
 */
package com.here.live.core.client;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.here.live.core.LiveCoreAPI;
import com.here.live.core.data.Item;
import com.here.live.core.state.ILiveCoreState;
import com.here.live.core.state.LiveCoreState;
import com.here.live.core.utils.http.HeadersHelper;
import com.here.live.core.utils.http.LiveAsyncHttpClient;
import com.here.live.core.utils.http.SimpleCallback;
import com.here.live.core.utils.http.UriStringBuilder;
import com.here.live.core.utils.io.IOUtils;

public class DetailsClient {
    private static final String SHARE_PARAMETER = "share";
    private static final String TAG = DetailsClient.class.getCanonicalName();

    private final ILiveCoreState mLiveCoreState;
    private final LiveAsyncHttpClient mHttpClient;

    public DetailsClient(Context context) {
        this(LiveCoreState.getInstance(context),
                new LiveAsyncHttpClient(context));
    }

    DetailsClient(ILiveCoreState state, LiveAsyncHttpClient client) {
        mHttpClient = client;
        mLiveCoreState = state;
    }

    public void doRequest(Item item, Long time, LiveCoreAPI.DetailsRequestListener listener) {
        String endpoint = UriStringBuilder.create().
                path("details").
                build();

        // The body is the JSON of RequestObject, so its fields appear under the names "item" and
        // "time".
        String postBody = IOUtils.stringifyJSON(new RequestObject(item, time));
        // The token is read on every request, so a token set later in the core state applies to
        // the next call.
        String bearerToken = mLiveCoreState.getBearerToken();
        mHttpClient.post(endpoint, postBody, HeadersHelper.getHeaders(bearerToken), new
                ResponseCallback(listener));
    }

    /**
     * The share value is added as the "share" query parameter of the details endpoint.
     */
    public void doRequest(String share, LiveCoreAPI.DetailsRequestListener listener) {
        String endpoint = UriStringBuilder.create()
                .path("details")
                .queryParam(SHARE_PARAMETER, share)
                .build();

        String bearerToken = mLiveCoreState.getBearerToken();
        mHttpClient.get(endpoint, HeadersHelper.getHeaders(bearerToken), new ResponseCallback
                (listener));
    }

    private static class RequestObject {
        @SerializedName("item") public final Item item;
        @SerializedName("time") public final Long time;

        private RequestObject(Item item, Long time) {
            this.item = item;
            this.time = time;
        }
    }

    private static class ResponseObject {
        @SerializedName("response") public DetailsResponse detailsResponse;
    }

    private static class DetailsResponse {
        @SerializedName("item") public Item item;
    }

    private static class ResponseCallback implements SimpleCallback {
        private final LiveCoreAPI.DetailsRequestListener mListener;

        public ResponseCallback(LiveCoreAPI.DetailsRequestListener listener) {
            mListener = listener;
        }

        @Override
        public void onSuccess(String responseString) {
            ResponseObject response = IOUtils.parseJSON(responseString, ResponseObject.class);
            // Each nesting level is checked, so a body missing "response" or its "item" yields
            // onFail rather than an exception.
            if (response != null && response.detailsResponse != null && response.detailsResponse
                    .item != null) {
                mListener.onSuccess(response.detailsResponse.item);
            } else {
                Log.e(TAG, "onSuccess(): parse failed");
                mListener.onFail();
            }
        }

        @Override
        public void onFailure() {
            mListener.onFail();
        }
    }
}

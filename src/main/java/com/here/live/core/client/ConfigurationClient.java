/*
 * Fetches a channel's configuration over HTTP and reports the parsed result to a
 * ConfigurationListener. getConfiguration issues a GET through LiveAsyncHttpClient, and the nested
 * ResponseCallback turns the response body into a ConfigurationResponse, so the listener gets
 * either requestComplete with the parsed object or requestFail.
 */
package com.here.live.core.client;

import android.content.Context;
import android.util.Log;

import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.data.configuration.ConfigurationResponse;
import com.here.live.core.settings.LiveConfig;
import com.here.live.core.utils.http.LiveAsyncHttpClient;
import com.here.live.core.utils.http.SimpleCallback;
import com.here.live.core.utils.io.IOUtils;

public class ConfigurationClient {
    private static final String TAG = ConfigurationClient.class.getCanonicalName();

    private final LiveAsyncHttpClient mHttpClient;

    public ConfigurationClient(Context context) {
        this(new LiveAsyncHttpClient(context));
    }

    ConfigurationClient(LiveAsyncHttpClient client) {
        mHttpClient = client;
    }

    public void getConfiguration(final String channelUrl,
            final LiveChannelsAPI.ConfigurationListener listener) {
        // The request goes to the channel URL with "/options" appended, carrying the live request
        // headers from the LiveConfig singleton.
        mHttpClient.get(channelUrl + "/options",
                LiveConfig.getInstance().getLiveRequestHeaders(), new ResponseCallback(listener));
    }

    private static class ResponseCallback implements SimpleCallback {
        private final LiveChannelsAPI.ConfigurationListener mListener;

        public ResponseCallback(LiveChannelsAPI.ConfigurationListener listener) {
            mListener = listener;
        }

        @Override
        public void onSuccess(String responseString) {
            ConfigurationResponse response = IOUtils.parseJSON(responseString,
                    ConfigurationResponse.class);
            // A body that does not parse into a ConfigurationResponse is reported the same way as
            // a transport failure, through onFailure.
            if (response != null) {
                mListener.requestComplete(response);
            } else {
                Log.e(TAG, "onSuccess(): parse failed");
                onFailure();
            }
        }

        @Override
        public void onFailure() {
            mListener.requestFail();
        }

    }
}

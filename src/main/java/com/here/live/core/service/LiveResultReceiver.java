package com.here.live.core.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import com.here.live.core.data.LiveResponse;
import com.here.live.core.data.Meta;

/**
 * This class is used by apps to receive results from the {@link LiveService android Service} class. This class handles
 * the data that comes from the Service class and hands the data over to apps.
 */
public class LiveResultReceiver extends ResultReceiver {
    private static final String TAG = LiveResultReceiver.class.getCanonicalName();

    private ESearchEnvironment responseHandler;

    /**
     * Creates new LiveResultReceiver.
     */
    protected LiveResultReceiver(ESearchEnvironment responseHandler) {
        super((Handler) null);
        this.responseHandler = responseHandler;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // 0 is the only result code treated as success. Any other code is only logged.
        if (resultCode == 0) {
            // This key must match the one used by the sender of the result.
            LiveResponse response = resultData.getParcelable("com.nokia.liveprototype.data.adapter.RESULT");
            if (response != null) {
                // An exception status forwards nothing to responseHandler.
                if (response.getMeta().getCode() == Meta.STATUS_EXCEPTION) {
                    Log.e(TAG, "Live response returned an exception");
                } else {
                    // Items are handed over before the situation. The situation is paired with the
                    // position taken from the response meta.
                    responseHandler.handleItems(response.getResponse().getItems());
                    responseHandler.handleSituation(
                            response.getResponse().getSituation(), response.getMeta()
                                    .getPosition());
                }
            } else {
                Log.e(TAG, "Result data does not contain live response");
            }
        } else {
            Log.e(TAG, "Live response terminated with an error");
        }
    }
}

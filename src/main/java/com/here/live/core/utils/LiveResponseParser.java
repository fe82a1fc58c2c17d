/*
 * Turns a raw JSON response string into a LiveResponse and dumps the raw text to a file when the
 * config asks for it. A null or unparseable response yields LiveResponse.WITH_EXCEPTION instead of
 * null.
 */
package com.here.live.core.utils;

import android.content.Context;
import android.util.Log;

import com.here.live.core.data.LiveResponse;
import com.here.live.core.settings.LiveConfig;
import com.here.live.core.utils.io.IOUtils;

public class LiveResponseParser {
    private static final String TAG = LiveResponseParser.class.getCanonicalName();

    private final Context mContext;

    public LiveResponseParser(Context context){
        mContext = context;
    }

    public LiveResponse parseResponse(final String response) {
        if (response == null) {
            Log.e(TAG, "received null response");
        } else {
            final LiveResponse parsedResponse = fromJSON(response);
            if (parsedResponse != null) {
                // The dump happens only after a successful parse, so failed responses are logged
                // but never written to the file.
                if (LiveConfig.getInstance().dumpResponseToFile()) {
                    LogUtils.dumpResponse(mContext, response);
                }
                return parsedResponse;
            } else {
                Log.e(TAG, "failed to parse response");
            }
        }

        return LiveResponse.WITH_EXCEPTION;
    }

    LiveResponse fromJSON(String response) {
        return IOUtils.parseJSON(response, LiveResponse.class, null);
    }
}

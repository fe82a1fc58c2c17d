/*
 * Parses a raw server response string on an AsyncTask worker thread and hands the resulting
 * LiveResponse to the listener from onPostExecute, which AsyncTask runs on the main thread.
 */
package com.here.live.core.service;

import android.content.Context;
import android.os.AsyncTask;

import com.here.live.core.LiveResponseListener;
import com.here.live.core.data.LiveResponse;
import com.here.live.core.utils.LiveResponseParser;

/**
 * Asynchronous task for parsing a server response.
 */
class ParsingTask extends AsyncTask<String, Void, LiveResponse> {
    private final LiveResponseParser mParser;
    private final LiveResponseListener mResponseListener;

    ParsingTask(Context context, LiveResponseListener responseListener) {
        mParser = new LiveResponseParser(context);
        mResponseListener = responseListener;
    }

    @Override
    protected LiveResponse doInBackground(String... params) {
        // Only the first string is parsed. A missing or empty argument yields the WITH_EXCEPTION
        // sentinel instead of a parse.
        if (params != null && params.length > 0) {
            return mParser.parseResponse(params[0]);
        } else {
            return LiveResponse.WITH_EXCEPTION;
        }
    }

    @Override
    protected void onPostExecute(LiveResponse response) {
        mResponseListener.onLiveResponse(response);
    }
}

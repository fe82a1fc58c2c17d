/*
 * Waits for both halves of one request. The backend and local listeners each store their response
 * under the joiner's lock. Once both are non-null, the pair and the result receiver go to the
 * RequestProcessingListener as a ProcessingResult.
 */
package com.here.live.core.service;

import android.support.v4.os.ResultReceiver;

import com.here.live.core.LiveResponseListener;
import com.here.live.core.data.LiveResponse;

/**
 * Assembles the backend and local results for a single request.
 */
class ResultJoiner {
    private final RequestProcessingListener mRequestProcessorListener;
    private final ResultReceiver mResultReceiver;
    private LiveResponse mBackendResponse;
    private LiveResponse mLocalResponse;
    private final LiveResponseListener mBackendResponseListener = new LiveResponseListener() {
        @Override
        public void onLiveResponse(LiveResponse response) {
            // Both listeners lock the joiner itself, so arrivals on different threads cannot both
            // miss the other's response.
            synchronized (ResultJoiner.this) {
                mBackendResponse = response;
                checkResults();
            }
        }
    };

    private final LiveResponseListener mLocalResponseListener = new LiveResponseListener() {
        @Override
        public void onLiveResponse(LiveResponse response) {
            synchronized (ResultJoiner.this) {
                mLocalResponse = response;
                checkResults();
            }
        }
    };

    ResultJoiner(RequestProcessingListener listener, ResultReceiver resultReceiver) {
        mResultReceiver = resultReceiver;
        mRequestProcessorListener = listener;
    }

    private synchronized void checkResults() {
        // A null response does not count as arrived. The listener is called from whichever arrival
        // completes the pair.
        if (mBackendResponse != null && mLocalResponse != null) {
            mRequestProcessorListener.onResult(new ProcessingResult(
                    mBackendResponse, mLocalResponse, mResultReceiver));
        }
    }

    public LiveResponseListener getBackendListener() {
        return mBackendResponseListener;
    }

    public LiveResponseListener getLocalListener() {
        return mLocalResponseListener;
    }
}

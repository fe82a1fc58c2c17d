package com.here.live.core.service;

import android.support.v4.os.ResultReceiver;

import com.here.live.core.data.LiveResponse;

/**
 * Holds the response received from the backend, the response that was generated from local data
 * and the receiver of the result.
 */
class ProcessingResult {
    public final LiveResponse backendResponse;
    public final LiveResponse localResponse;
    public final ResultReceiver resultReceiver;

    /**
     * Built by ResultJoiner only once both the backend and local responses are non-null.
     */
    public ProcessingResult(LiveResponse backendResponse, LiveResponse localResponse,
                            ResultReceiver resultReceiver) {
        this.backendResponse = backendResponse;
        this.localResponse = localResponse;
        this.resultReceiver = resultReceiver;
    }
}

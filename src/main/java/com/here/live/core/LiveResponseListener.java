/*
 * Callback interface that receives one LiveResponse per call.
 */
package com.here.live.core;

import com.here.live.core.data.LiveResponse;

public interface LiveResponseListener {
    void onLiveResponse(LiveResponse liveResponse);
}

/*
 * Handles the handle-response action: it unpacks a response, local data and a result receiver from
 * the intent and hands all three to the live core in one call.
 */
package com.here.live.core.service.actionhandlers.live;

import android.content.Intent;
import android.support.v4.os.ResultReceiver;

import com.here.live.core.LiveCore;
import com.here.live.core.data.LiveResponse;
import com.here.live.core.service.LiveService;

import org.parceler.Parcels;

public class HandleResponseHandler extends AbstractIntentActionHandler {

    public HandleResponseHandler() {
        super(LiveService.ACTION_HANDLE_RESPONSE);
    }

    @Override
    public void handleIntent(final LiveCore liveCore, final Intent intent) {
        // Neither unwrapped value is null-checked here, so whatever the extras hold is passed on
        // to handleResponse as is.
        final LiveResponse liveResponse = Parcels.unwrap(intent.getParcelableExtra(LiveService.EXTRA_RESPONSE));
        final LiveResponse localData = Parcels.unwrap(intent.getParcelableExtra(LiveService.EXTRA_LOCAL_DATA));
        final ResultReceiver resultReceiver = intent.getParcelableExtra(LiveService.EXTRA_RECEIVER);
        liveCore.handleResponse(liveResponse, localData, resultReceiver);
    }

}

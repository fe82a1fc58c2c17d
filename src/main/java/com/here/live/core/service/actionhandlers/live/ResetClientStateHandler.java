/*
 * Handles the reset-client-state action by calling resetClientState on the live core, without
 * reading any extras from the intent.
 */
package com.here.live.core.service.actionhandlers.live;

import android.content.Intent;

import com.here.live.core.LiveCore;
import com.here.live.core.LiveCoreAPI;

public class ResetClientStateHandler extends AbstractIntentActionHandler {

    public ResetClientStateHandler() {
        super(LiveCoreAPI.ACTION_RESET_CLIENT_STATE);
    }

    @Override
    public void handleIntent(final LiveCore liveCore, final Intent intent) {
        liveCore.resetClientState();
    }

}

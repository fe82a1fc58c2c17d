/*
 * Handles the authenticate action by passing the token extra from the intent to the live core as
 * its bearer token.
 */
package com.here.live.core.service.actionhandlers.live;

import android.content.Intent;

import com.here.live.core.LiveCore;
import com.here.live.core.LiveCoreAPI;

public class AuthenticateHandler extends AbstractIntentActionHandler {

    public AuthenticateHandler() {
        super(LiveCoreAPI.ACTION_AUTHENTICATE);
    }

    @Override
    public void handleIntent(final LiveCore liveCore, final Intent intent) {
        // Without the extra, the current bearer token is left unchanged.
        if (intent.hasExtra(LiveCoreAPI.EXTRA_AUTHENTICATION_TOKEN)) {
            liveCore.setBearerToken(intent.getStringExtra(LiveCoreAPI.EXTRA_AUTHENTICATION_TOKEN));
        }
    }

}

/*
 * Handles the sensor-data action by reading a location extra from the intent and forwarding it to
 * the live core.
 */
package com.here.live.core.service.actionhandlers.live;

import android.content.Intent;
import android.location.Location;

import com.here.live.core.LiveCore;
import com.here.live.core.LiveCoreAPI;
import com.here.live.core.service.LiveService;

public class SensorDataHandler extends AbstractIntentActionHandler {

    public SensorDataHandler() {
        super(LiveService.ACTION_SENSORDATA);
    }

    @Override
    public void handleIntent(final LiveCore liveCore, final Intent intent) {
        Location location = intent.getParcelableExtra(LiveCoreAPI.EXTRA_LOCATION);
        // Intents without a location are dropped, so updateLocation only sees non-null values from
        // here.
        if (location != null) {
            liveCore.updateLocation(location);
        }
    }

}

/*
 * Receives every GPS fix and readiness change from LocationTracker.
 */
package com.here.app.btprobegen.probegen;

import android.location.Location;

interface LocationConsumer {
    void locationReceived(Location location);
    void locationProviderStatusChanged(boolean isReady, Location validLastKnownLocation);
}

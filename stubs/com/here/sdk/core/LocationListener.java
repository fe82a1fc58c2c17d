// Stand-in for the map SDK's com.here.sdk.core.LocationListener (outside code that can't be had): told of new locations.
package com.here.sdk.core;

public interface LocationListener {
    void onLocationUpdated(Location location);
}

package com.here.components.traffic;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

/**
 * A traffic event shown in the traffic cards, with its distance kept up to date from the
 * current position.
 */
public class TrafficEventWrapper {

    @NonNull
    public final MapTrafficEvent item;

    public TrafficEventWrapper(@NonNull MapTrafficEvent item) {
        this.item = item;
    }

    /** Distance in meters from the given position to the event, truncated like the first one. */
    public void updateDistance(@NonNull GeoCoordinate position) {
        item.distance = (long) item.location.distanceTo(position);
    }

    @NonNull
    public GeoBoundingBox getAffectedArea() {
        return item.affectedArea;
    }
}

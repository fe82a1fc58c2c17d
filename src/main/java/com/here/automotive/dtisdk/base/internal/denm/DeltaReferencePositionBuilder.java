/*
 * Delta encodes a chain of positions, each point against the one before it, starting from a
 * reference position. Latitude and longitude differences are scaled by 10^7 and kept only within a
 * fixed signed range. The first point out of range stops the encoding, so callers receive the
 * leading points that fit. One entry point returns bare delta positions for Coordinates; the other
 * wraps each delta in an EventPoint with a time delta for Android Locations.
 */
package com.here.automotive.dtisdk.base.internal.denm;

import android.location.Location;
import android.util.Log;

import com.here.automotive.dtisdk.model.Coordinate;
import com.here.automotive.dtisdk.model.its.DeltaReferencePosition;
import com.here.automotive.dtisdk.model.its.EventPoint;
import com.here.automotive.dtisdk.model.its.InformationQuality;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and no state.
 */
public class DeltaReferencePositionBuilder {

    // Range of values a delta can be encoded in
    static final long DELTA_VALUE_MAX = 131072;
    static final long DELTA_VALUE_MIN = -131071;

    private static final String TAG = DeltaReferencePositionBuilder.class.getSimpleName();

    /**
     * An empty locations list returns an empty list, and the result may be shorter than the input
     * when encoding stops early.
     */
    public static List<DeltaReferencePosition> locationsToDeltas(Coordinate reference, List<Coordinate> locations) {
        final List<DeltaReferencePosition> deltas = new ArrayList<>();
        Coordinate previousLocation = reference;
        for (Coordinate l : locations) {
            final Long deltaLat = getDeltaLat(previousLocation, l);
            final Long deltaLng = getDeltaLng(previousLocation, l);
            // Breaking, not skipping, keeps every delta relative to the point before it; skipping
            // a point would leave the next delta measured from the wrong place.
            if (deltaLat == null || deltaLng == null) {
                Log.w(TAG, "Cannot delta encode location " + l + " against reference " + previousLocation);
                break;
            }
            final DeltaReferencePosition delta = DeltaReferencePosition.create();
            delta.setDeltaLatitude(deltaLat);
            delta.setDeltaLongitude(deltaLng);
            delta.setDeltaAltitude(0L);
            deltas.add(delta);
            // The next delta is taken from this point, not from the reference, so the deltas form
            // a chain.
            previousLocation = l;
        }
        return deltas;
    }

    /**
     * Same chaining and early stop as locationsToDeltas, with altitude delta 0 and unavailable
     * information quality for every point.
     */
    public static List<EventPoint> locationsToEventPoints(Location reference, List<Location> locations) {
        final List<EventPoint> eventPoints = new ArrayList<>();
        Location previousLocation = reference;
        for (Location l : locations) {
            final Long deltaLat = getDeltaLat(previousLocation, l);
            final Long deltaLng = getDeltaLng(previousLocation, l);
            if (deltaLat == null || deltaLng == null) {
                Log.w(TAG, "Cannot delta encode location " + l + " against reference " + previousLocation);
                break;
            }
            final EventPoint eventPoint = EventPoint.create();
            // Delta reference position
            DeltaReferencePosition drp = DeltaReferencePosition.create();
            drp.setDeltaLatitude(deltaLat);
            drp.setDeltaLongitude(deltaLng);
            drp.setDeltaAltitude(0L);
            eventPoint.setEventPosition(drp);
            // Delta time
            eventPoint.setEventDeltaTime(previousLocation.getTime() - l.getTime());
            // Information Quality
            eventPoint.setInformationQuality(InformationQuality.unavailable);
            eventPoints.add(eventPoint);
            previousLocation = l;
        }
        return eventPoints;
    }

    /**
     * Returns null for a delta outside the encodable range, which makes both list builders stop.
     */
    private static Long deltaIfInRange(final long delta) {
        return (delta >= DELTA_VALUE_MIN && delta <= DELTA_VALUE_MAX) ? delta : null;
    }

    /**
     * The degree difference is scaled and truncated, e.g. 0.01 degrees gives 100000 and is kept,
     * while 0.02 gives 200000 and returns null.
     */
    static Long getDeltaLat(Location previousLocation, Location location) {
        return deltaIfInRange((long) ((location.getLatitude() - previousLocation.getLatitude()) * 1e7));
    }

    static Long getDeltaLat(Coordinate previousLocation, Coordinate location) {
        return deltaIfInRange((long) ((location.getLatitude() - previousLocation.getLatitude()) * 1e7));
    }

    static Long getDeltaLng(Location previousLocation, Location location) {
        return deltaIfInRange((long) ((location.getLongitude() - previousLocation.getLongitude()) * 1e7));
    }

    static Long getDeltaLng(Coordinate previousLocation, Coordinate location) {
        return deltaIfInRange((long) ((location.getLongitude() - previousLocation.getLongitude()) * 1e7));
    }

}

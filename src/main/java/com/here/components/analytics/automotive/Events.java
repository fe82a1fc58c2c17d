/*
 * Builds research analytics events for two guidance situations, a missed maneuver and a reroute,
 * and turns map SDK objects into Gson JSON trees for them. Each event factory creates the named
 * event through track, adds flat properties, and hands positions, coordinates and maneuvers to the
 * toJson overloads. Those overloads nest into one another: a maneuver or position embeds
 * coordinate objects, and every coordinate ends up in the three-number builder. Each date is
 * formatted through the shared DATE_FORMAT by calling get() first.
 */
package com.here.components.analytics.automotive;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.routing.Maneuver;
import com.here.automotive.research.ISO8601DateFormat;
import com.here.automotive.research.TrackEvent;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class Events {

    /**
     * Shared by every date field in this class; callers always go through get() before format
     * rather than formatting on the field directly.
     */
    public static final ISO8601DateFormat DATE_FORMAT = new ISO8601DateFormat();

    /**
     * Pairs the planned road element ids with the ids actually travelled, so a reader can see
     * where the route was left and rejoined; deviationTime is the start passed in, while timestamp
     * is the moment this event is built.
     */
    @NonNull
    public static TrackEvent missedManeuver(@NonNull Collection<String> originalRoadElements,
                                            @NonNull Collection<String> deviationRoadElements,
                                            @NonNull Date deviationTime,
                                            @Nullable String guidanceSessionId,
                                            @NonNull List<Maneuver> lastSeenManeuvers) {

        TrackEvent trackEvent = track("missedManeuver");

        trackEvent.addProperty("originalRoadElements", originalRoadElements);
        trackEvent.addProperty("deviationRoadElements", deviationRoadElements);
        trackEvent.addProperty("deviationTime", DATE_FORMAT.get().format(deviationTime));
        // Passed through as is, so a null session id is stored as null.
        trackEvent.addProperty("guidanceSessionId", guidanceSessionId);
        trackEvent.addProperty("lastSeenManeuvers", toJson(lastSeenManeuvers));
        trackEvent.addProperty("timestamp", DATE_FORMAT.get().format(new Date()));
        // Read when the event is built, so it reflects the map version installed now rather than
        // at deviation start.
        trackEvent.addProperty("mapVersion", PackageLoaderPersistentValueGroup.getInstance()
                .CurrentMapVersion
                .get());

        // schema version of this event
        trackEvent.addProperty("version", "1.0");

        return trackEvent;
    }

    /**
     * The position is optional, but the distance is always written exactly as given, so a
     * placeholder value from the caller such as -1 shows up unchanged.
     */
    @NonNull
    public static TrackEvent reroute(@Nullable GeoPosition position,
                                     double distance,
                                     @Nullable String guidanceSessionId,
                                     @NonNull List<Maneuver> lastManeuvers) {

        TrackEvent trackEvent = track("reroute");

        // Skipped rather than serialized when absent or invalid, because toJson(GeoPosition) reads
        // its coordinate, accuracy and timestamp without further checks.
        if (position != null && position.isValid()) {
            trackEvent.addProperty("position", toJson(position));
        }
        trackEvent.addProperty("destinationDistance", distance);
        trackEvent.addProperty("guidanceSessionId", guidanceSessionId);
        trackEvent.addProperty("lastManeuvers", toJson(lastManeuvers));
        trackEvent.addProperty("mapVersion", PackageLoaderPersistentValueGroup.getInstance()
                .CurrentMapVersion
                .get());

        // schema version of this event
        trackEvent.addProperty("version", "1.1");

        return trackEvent;
    }

    /**
     * Keeps the collection's iteration order; an empty collection gives an empty array.
     */
    @NonNull
    public static JsonArray toJson(@NonNull Collection<GeoCoordinate> path) {

        JsonArray array = new JsonArray();
        for (GeoCoordinate point : path) {
            array.add(toJson(point));
        }
        return array;
    }

    /**
     * A null maneuver in the list becomes a JSON null entry, since toJson(Maneuver) returns null
     * and Gson stores a null element as JsonNull.
     */
    @NonNull
    public static JsonArray toJson(@NonNull List<Maneuver> maneuvers) {

        JsonArray array = new JsonArray();
        for (Maneuver maneuver : maneuvers) {
            array.add(toJson(maneuver));
        }
        return array;
    }

    @NonNull
    public static JsonElement toJson(@NonNull GeoPosition position) {

        JsonObject obj = new JsonObject();
        obj.addProperty("heading", position.getHeading());
        obj.add("coordinate", toJson(position.getCoordinate()));

        // Reuses the coordinate builder, so the accuracy object's latitude, longitude and altitude
        // keys hold accuracy values, not positions.
        obj.add("accuracy", toJson(position.getLatitudeAccuracy(),
                position.getLongitudeAccuracy(), position.getAltitudeAccuracy()));
        obj.addProperty("speed", position.getSpeed());
        obj.addProperty("timestamp", DATE_FORMAT.get().format(position.getTimestamp()));

        return obj;
    }

    @NonNull
    public static JsonObject toJson(double latitude, double longitude, double altitude) {

        JsonObject obj = new JsonObject();
        obj.addProperty("latitude", latitude);
        obj.addProperty("longitude", longitude);
        obj.addProperty("altitude", altitude);
        return obj;
    }

    @NonNull
    public static JsonObject toJson(@NonNull GeoCoordinate geoCoordinate) {

        return toJson(geoCoordinate.getLatitude(), geoCoordinate.getLongitude(),
                geoCoordinate.getAltitude());
    }

    /**
     * Unlike the other overloads this may return null, and its keys are capitalized; enum fields
     * are written by constant name.
     */
    public static JsonObject toJson(@Nullable Maneuver maneuver) {

        if (maneuver == null) {
            return null;
        }

        JsonObject obj = new JsonObject();
        obj.add("Coordinate", toJson(maneuver.getCoordinate()));
        obj.addProperty("Action", maneuver.getAction().name());
        obj.addProperty("Turn", maneuver.getTurn().name());
        obj.addProperty("TransportMode", maneuver.getTransportMode().name());
        obj.addProperty("DistanceFromStart", maneuver.getDistanceFromStart());
        obj.addProperty("DistanceFromPreviousManeuver",
                maneuver.getDistanceFromPreviousManeuver());
        obj.addProperty("DistanceToNextManeuver", maneuver.getDistanceToNextManeuver());
        obj.addProperty("RoadName", maneuver.getRoadName());
        obj.addProperty("NextRoadName", maneuver.getNextRoadName());
        obj.addProperty("RoadNumber", maneuver.getRoadNumber());
        obj.addProperty("NextRoadNumber", maneuver.getNextRoadNumber());
        obj.addProperty("TrafficDirection", maneuver.getTrafficDirection().name());
        obj.addProperty("Icon", maneuver.getIcon().name());
        obj.addProperty("Angle", maneuver.getAngle());
        obj.addProperty("MapOrientation", maneuver.getMapOrientation());
        obj.addProperty("StartTime", DATE_FORMAT.get().format(maneuver.getStartTime()));

        obj.add("ManeuverGeometry", toJson(maneuver.getManeuverGeometry()));

        return obj;
    }

    /**
     * Single place where event objects are created, so every factory above starts from a bare
     * event carrying only its name.
     */
    @NonNull
    public static TrackEvent track(@NonNull String eventName) {
        return new TrackEvent(eventName);
    }
}

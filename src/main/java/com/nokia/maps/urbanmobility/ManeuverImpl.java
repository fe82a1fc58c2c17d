/*
 * Holds one maneuver of a route as values copied out of a data object when it is built, and
 * returns them through getters. The constructor maps the data's enum values onto the public
 * Maneuver enums by position, converts the coordinate list, and builds a bounding box from a
 * polyline over those coordinates. equals and hashCode compare every field, so two instances built
 * from matching data are equal. wrap passes an instance to the creator set through setCreator to
 * get the public Maneuver, so setCreator must run before wrap is given a non-null instance.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.v;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.urbanmobility.Maneuver;
import com.nokia.maps.Creator;
import com.nokia.maps.GeoPolylineImpl;
import com.nokia.maps.MapsUtils;

import java.util.List;

public class ManeuverImpl {

    static {
        MapsUtils.ensureClassLoaded(Maneuver.class);
    }

    private Maneuver.Action action;
    private Maneuver.Direction direction;
    private String text;
    private List<GeoCoordinate> coordinates;

    private String nextRoadName;
    private String roadName;
    private GeoBoundingBox boundingBox;
    private long duration;
    private int index;

    ManeuverImpl(v data) {

        // The mapping goes by ordinal, so both enums must declare their constants in the same
        // order: the data constant at position 2 becomes the third Maneuver.Action. A data
        // constant with no counterpart at its position throws ArrayIndexOutOfBoundsException.
        this.action = Maneuver.Action.values()[data.a.ordinal()];
        this.direction = Maneuver.Direction.values()[data.b.ordinal()];
        this.text = data.d;
        this.coordinates = GeoCoordinateUtils.toGeoCoordinateList(data.e);

        this.roadName = data.f.b("");
        this.nextRoadName = data.g.b("");
        GeoPolylineImpl geoPolylineImpl = new GeoPolylineImpl(coordinates);
        // An invalid or empty polyline gets a degenerate box from (0,0) to (0,0) instead of null,
        // so equals and hashCode can call boundingBox directly even when the maneuver has no
        // usable coordinates.
        this.boundingBox = geoPolylineImpl.isValid() && geoPolylineImpl.getNumberOfPoints() > 0 ? geoPolylineImpl.getBoundingBox() : new GeoBoundingBox(
                new GeoCoordinate(0, 0), new GeoCoordinate(0, 0));
        this.duration = data.c;
        this.index = data.h.b(-1);
    }

    public final Maneuver.Action getAction() {
        return action;
    }

    public final Maneuver.Direction getDirection() {
        return direction;
    }

    public final String getText() {
        return text;
    }

    public final List<GeoCoordinate> getCoordinates() {
        return coordinates;
    }

    public final String getNextRoadName() {
        return nextRoadName;
    }

    public final String getRoadName() {
        return roadName;
    }

    public final GeoBoundingBox getBoundingBox() {
        return boundingBox;
    }
    public final long getDuration() {
        return duration;
    }
    public final int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ManeuverImpl)) return false;
        ManeuverImpl maneuver = (ManeuverImpl) o;
        // Uses the same fields as hashCode, so equal maneuvers hash alike; the String, List and
        // box fields are dereferenced without null checks.
        return action == maneuver.action
                && direction == maneuver.direction
                && text.equals(maneuver.text)
                && coordinates.equals(maneuver.coordinates)
                && roadName.equals(maneuver.roadName)
                && nextRoadName.equals(maneuver.nextRoadName)
                && boundingBox.equals(maneuver.boundingBox)
                && duration == maneuver.duration
                && index == maneuver.index;
    }

    @Override
    public int hashCode() {
        int result = action.hashCode();
        result = 31 * result + direction.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + coordinates.hashCode();
        result = 31 * result + roadName.hashCode();
        result = 31 * result + nextRoadName.hashCode();
        result = 31 * result + boundingBox.hashCode();
        // Folds the 64-bit duration into an int by XORing its high and low halves; a duration of 5
        // contributes 5, while 2^32 contributes 1.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + index;
        return result;
    }

    private static Creator<Maneuver, ManeuverImpl> creator;

    public static void setCreator(Creator<Maneuver, ManeuverImpl> presenterManeuver) {
        creator = presenterManeuver;
    }

    static Maneuver wrap(ManeuverImpl impl) {
        // A null input returns null without touching creator.
        return impl != null ? creator.create(impl) : null;
    }
}

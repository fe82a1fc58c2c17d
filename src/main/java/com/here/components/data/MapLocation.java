package com.here.components.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.components.core.GeoCoordinateFactory;
import com.here.components.widget.AnimationMode;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A data model to represent a geographical location that is represented on a map by Latitude,
 * Longitude, Zoom, and Rotation(or Orientation).
 */
public final class MapLocation implements Parcelable {
    private double latitude, longitude, zoom;
    private float heading, tilt;

    public MapLocation(double lat, double lon, double myZoom, float myHeading, float myTilt) {
        latitude = lat;
        longitude = lon;
        zoom = myZoom;
        heading = myHeading;
        tilt = myTilt;
    }

    /**
     * Assumes all values are read in same order as written.
     *
     * @param parcel Parcel object to read MapLocation from
     */
    private MapLocation(Parcel parcel) {
        // The read order must match writeToParcel: three doubles (lat, lon, zoom), then two floats
        // (heading, tilt). Changing one side alone shifts every later field.
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        zoom = parcel.readDouble();
        heading = parcel.readFloat();
        tilt = parcel.readFloat();
    }

    /**
     * Gives same-package code access to the private Parcel constructor. The byte only makes the
     * signature distinct and is never read.
     */
    MapLocation(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Captures the map's current center, zoom, orientation and tilt.
     */
    public MapLocation(Map map) {
        GeoCoordinate pos = map.getCenter();
        zoom = map.getZoomLevel();
        heading = map.getOrientation();

        latitude = pos.getLatitude();
        longitude = pos.getLongitude();
        tilt = map.getTilt();
    }

    public MapLocation(MapLocation location) {
        latitude = location.latitude;
        longitude = location.longitude;
        zoom = location.zoom;
        heading = location.heading;
        tilt = location.tilt;
    }

    /**
     * Deserialize a MapLocation from a JSONObject.
     *
     * @param json This object should have been created through the use of toJson().
     * @throws JSONException if a value is missing or not a number
     */
    public MapLocation(JSONObject json) throws JSONException {
        latitude = json.getDouble("lastloclat");
        longitude = json.getDouble("lastloclon");
        // toJson writes these three as doubles, so they are read back as doubles. For example, zoom
        // 14.7 reads back as 14.7 and heading 45.5 as 45.5.
        zoom = json.getDouble("lastloczoom");
        heading = (float) json.getDouble("lastlocheading");
        tilt = (float) json.getDouble("lastloctilt");
    }

    public final float getHeading() {
        return heading;
    }

    public final void setZoom(double zoomValue) {
        this.zoom = zoomValue;
    }

    public final void setTilt(float tiltValue) {
        this.tilt = tiltValue;
    }

    public final void setCoordinate(GeoCoordinate coordinate) {
        latitude = coordinate.getLatitude();
        longitude = coordinate.getLongitude();
    }

    /**
     * Applies MapLocation value to Map instance, with optional animation.
     *
     * @param map into which MapLocation is applied
     * @param mode whether animation required
     */
    public final void applyToMap(Map map, AnimationMode mode) {

        if (map != null) {
            // ANIMATED selects BOW; any other mode, null included, selects NONE. A null map is
            // ignored.
            map.setCenter(GeoCoordinateFactory.getInstance().toGeoCoordinate(latitude, longitude),
                    mode == AnimationMode.ANIMATED ? Map.Animation.BOW : Map.Animation.NONE, zoom, heading,
                    tilt);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // Locale.US keeps '.' as the decimal separator whatever the device locale is.
        return String.format(Locale.US,
                             "MapLocation: lat/lon= (%f, %f), zoom=%f, orientation=%f, tilt=%f",
                             latitude,
                             longitude,
                             zoom,
                             heading,
                             tilt);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeDouble(zoom);
        parcel.writeFloat(heading);
        parcel.writeFloat(tilt);
    }

    public final double getZoom() {
        return zoom;
    }

    public final float getTilt() {
        return tilt;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void resetHeading() {
        heading = 0;
    }

    public final GeoCoordinate getGeoCoordinate() {
        return GeoCoordinateFactory.getInstance().toGeoCoordinate(latitude, longitude);
    }

    /**
     * Returns a JSONObject representation of this MapLocation.
     * It holds latitude, longitude, zoom, heading and tilt.
     * @return A JSONObject representation of this MapLocation.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        // The keys must match the ones read by the JSONObject constructor.
        obj.put("lastloclat", latitude);
        obj.put("lastloclon", longitude);
        obj.put("lastloczoom", zoom);
        obj.put("lastlocheading", heading);
        obj.put("lastloctilt", tilt);
        return obj;
    }

    public static final Parcelable.Creator<MapLocation> CREATOR = new MapLocationCreator();
}

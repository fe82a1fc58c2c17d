/*
 * Holds one map camera position: latitude, longitude, zoom level, orientation (reported as
 * heading) and tilt. Instances come from explicit values, a copy, the current state of a HereMap,
 * a JSON object or a Parcel, and can be written back as JSON or to a Parcel. applyToMap pushes the
 * stored position onto a HereMap. The JSON keys and the parcel field order are each shared by a
 * writer and a reader in this class and must change together.
 */
package com.here.mapcanvas;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;

import com.here.components.widget.TransitionStyle;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <code>MapLocation</code> represents a specific location and orientation of a map.
 *
 */
public final class MapLocation implements Parcelable {

    public double latitude;
    public double longitude;
    public double zoomLevel;
    public float orientation;
    public float tilt;

    public MapLocation(double latitude, double longitude, double zoomLevel,
                       float orientation, float tilt) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoomLevel = zoomLevel;
        this.orientation = orientation;
        this.tilt = tilt;
    }

    public MapLocation(MapLocation mapLocation) {
        this.latitude = mapLocation.latitude;
        this.longitude = mapLocation.longitude;

        this.zoomLevel = mapLocation.zoomLevel;
        this.orientation = mapLocation.orientation;
        this.tilt = mapLocation.tilt;
    }

    /**
     * Reads the current camera from the map; if the map has no center, latitude and longitude fall
     * back to 0 rather than staying unset.
     */
    public MapLocation(@NonNull HereMap mapWrapper) {
        GeoCoordinate coordinate = mapWrapper.getCenter();
        this.zoomLevel = mapWrapper.getZoomLevel();
        this.orientation = mapWrapper.getOrientation();
        this.latitude = (coordinate != null) ? coordinate.getLatitude() : 0;
        this.longitude = (coordinate != null) ? coordinate.getLongitude() : 0;
        this.tilt = mapWrapper.getTilt();

    }

    public double getLatitude() {
        return this.latitude;
    }

    /**
     * Only the position changes; zoom, orientation and tilt are kept. A null coordinate throws a
     * NullPointerException.
     */
    public void setCoordinate(final GeoCoordinate coordinate) {
        this.latitude = coordinate.getLatitude();
        this.longitude = coordinate.getLongitude();
    }

    /**
     * Does nothing for a null map. TransitionStyle.ANIMATED maps to Map.Animation.BOW, any other
     * style to Map.Animation.NONE, and the whole location is handed to setPropertiesAnimated.
     */
    public void applyToMap(final HereMap mapWrapper, @NonNull final TransitionStyle stateHost) {
        if (mapWrapper != null) {
            final Map.Animation animation = stateHost == TransitionStyle.ANIMATED ?
                    Map.Animation.BOW : Map.Animation.NONE;
            mapWrapper.setPropertiesAnimated(this, animation);
        }
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getZoomLevel() {
        return this.zoomLevel;
    }

    public float getHeading() {
        return this.orientation;
    }

    public float getTilt() {
        return this.tilt;
    }

    @NonNull
    public GeoCoordinate toGeo() {
        return new GeoCoordinate(this.latitude, this.longitude);
    }

    /**
     * These keys are the ones the JSON constructor reads; renaming one here without the reader
     * makes getDouble throw JSONException for the missing key.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("lastloclat", this.latitude);
        json.put("lastloclon", this.longitude);
        json.put("lastloczoom", this.zoomLevel);
        json.put("lastlocheading", this.orientation);
        json.put("lastloctilt", this.tilt);
        return json;
    }

    // JSON constructor
    public MapLocation(JSONObject json) throws JSONException {
        this.latitude = json.getDouble("lastloclat");
        this.longitude = json.getDouble("lastloclon");
        this.zoomLevel = json.getDouble("lastloczoom");
        // Heading and tilt are stored as JSON doubles and narrowed back to float to match the
        // field types.
        this.orientation = (float) json.getDouble("lastlocheading");
        this.tilt = (float) json.getDouble("lastloctilt");
    }

    public static final Parcelable.Creator<MapLocation> CREATOR = new Parcelable.Creator<MapLocation>() {
        public MapLocation createFromParcel(Parcel in) {
            return new MapLocation(in);
        }

        public MapLocation[] newArray(int size) {
            return new MapLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Locale.US keeps the decimal separator a point whatever the device locale; %f prints six
        // decimals, so 52.5 becomes 52.500000.
        return String.format(Locale.US, "MapLocation: lat/lon= (%f, %f), zoom=%f, orientation=%f, tilt=%f",
                latitude, longitude, zoomLevel, orientation, tilt);
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Three doubles then two floats; the Parcel constructor reads them in exactly this order,
        // so any change must be made to both.
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeDouble(zoomLevel);
        out.writeFloat(orientation);
        out.writeFloat(tilt);
    }

    public MapLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        zoomLevel = in.readDouble();
        orientation = in.readFloat();
        tilt = in.readFloat();
    }
}

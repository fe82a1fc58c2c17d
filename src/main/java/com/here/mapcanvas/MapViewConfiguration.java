/*
 * Holds the settings a map view is configured with: feature toggles, a customization mode, an
 * optional camera (center, zoom, orientation, tilt), icon categories, a display mode, a map scheme
 * and zoom/tilt limits. copyFrom transfers every field from another configuration. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, with the camera packed
 * into a single MapLocation. Unset camera values are null for the center and NaN for the numbers.
 */
package com.here.mapcanvas;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.IconCategory;
import com.here.mapcanvas.zoom_tilt_profiles.GlobeZoomTiltProfile;
import com.here.mapcanvas.MapZoomTiltProfile;

import com.here.utils.Preconditions;
import com.here.routeplanner.DisplayMode;

import java.util.Arrays;

public class MapViewConfiguration implements Parcelable{

    public static final Parcelable.Creator<MapViewConfiguration> CREATOR = new Parcelable.Creator<MapViewConfiguration>() {

        @Override
        public MapViewConfiguration createFromParcel(Parcel parcel) {
            // A null parcel fails at once with a NullPointerException instead of inside the
            // constructor.
            if (parcel == null) throw new NullPointerException();
            return new MapViewConfiguration(parcel);
        }

        @Override
        public MapViewConfiguration[] newArray(int i) {
            return new MapViewConfiguration[i];
        }
    };

    /**
     * Feature toggles default to enabled; flagO starts false, and flagU, flagV, flagW and
     * tiltAllowed are false through Java's field default.
     */
    public boolean zoomControlEnabled=true;
    public boolean panEnabled =true;
    public boolean rotateEnabled=true;
    public boolean compassEnabled =true;
    public boolean trafficEnabled=true;
    public boolean scaleBarEnabled =true;
    public CustomizationMode customizationMode = CustomizationMode.ALLOW_INDIVIDUAL_CUSTOMIZATION;
    public boolean poiEnabled=true;
    public boolean buildingsEnabled=true;
    public boolean landmarksEnabled=true;
    public boolean copyrightEnabled=true;
    public boolean labelsEnabled=true;
    public boolean transitEnabled=true;
    public boolean peekEnabled=true;

    /**
     * flagO is exposed through isFlagOSet and flagU through getDtiMarkersAllowed.
     */
    public boolean flagO=false;
    public boolean flagU;
    public boolean flagV;
    public boolean flagW;

    public boolean tiltAllowed;

    /**
     * Camera values that are not set: a null center and NaN for zoom, orientation and tilt. These
     * survive parcelling, since a null center is written as NaN coordinates and read back as null.
     */
    public GeoCoordinate center=null;
    public double zoomLevel=Double.NaN;
    public float orientation=Float.NaN;
    public float tilt =Float.NaN;

    public IconCategory[] iconCategories;
    public DisplayMode schemeType;
    public MapScheme extraData;

    /**
     * Animation & gesture limits. Globe mode limits are used by default.
     */
    public MapZoomTiltProfile zoomTiltProfile = new GlobeZoomTiltProfile();

	/**
	 * Copies all settings of the given configuration into this one.
	 * @param map Source configuration.
	 */
    public final void copyFrom(@NonNull MapViewConfiguration map) {
    	// Every field is assigned directly, so iconCategories, center, extraData and
    	// zoomTiltProfile end up as the same object instances as in the source, unlike
    	// setIconCategories, which copies the array.
    	this.zoomControlEnabled = map.zoomControlEnabled;
	    this.panEnabled = map.panEnabled;
	    this.rotateEnabled = map.rotateEnabled;
	    this.compassEnabled = map.compassEnabled;
	    this.trafficEnabled = map.trafficEnabled;
	    this.scaleBarEnabled = map.scaleBarEnabled;
	    this.customizationMode = map.customizationMode;
	    this.poiEnabled = map.poiEnabled;
	    this.buildingsEnabled = map.buildingsEnabled;
	    this.landmarksEnabled = map.landmarksEnabled;
	    this.labelsEnabled = map.labelsEnabled;
	    this.transitEnabled = map.transitEnabled;
	    this.peekEnabled = map.peekEnabled;
	    this.flagO = map.flagO;
	    this.iconCategories=map.iconCategories;
	    this.center=map.center;
	    this.zoomLevel =map.zoomLevel;
	    this.orientation = map.orientation;
	    this.tilt = map.tilt;
	    this.extraData = map.extraData;
	    this.schemeType = map.schemeType;
	    this.copyrightEnabled = map.copyrightEnabled;

	    this.flagU = map.flagU;
	    this.flagV = map.flagV;
	    this.flagW = map.flagW;

	    this.tiltAllowed = map.tiltAllowed;
	    this.zoomTiltProfile = map.zoomTiltProfile;
    }

    @Override
    public void writeToParcel(Parcel parcel, int rt) {
        if (parcel == null) throw new NullPointerException();

        // Booleans are written as one byte each, 1 or 0, and read back as byte != 0.
        parcel.writeByte(this.zoomControlEnabled?(byte)1:0);
        parcel.writeByte(this.panEnabled?(byte)1:0);
        parcel.writeByte(this.rotateEnabled?(byte)1:0);
        parcel.writeByte(this.compassEnabled?(byte)1:0);
        parcel.writeByte(this.trafficEnabled? (byte)1:0);
        parcel.writeByte(this.scaleBarEnabled?(byte)1:0);

        // Written as the enum name, since CustomizationMode does not override toString, so valueOf
        // in the Parcel constructor can read it back; a null mode would throw here.
        parcel.writeString(this.customizationMode.toString());

        // buildingsEnabled is written before poiEnabled, the reverse of the field order; the
        // Parcel constructor reads them in this same order.
        parcel.writeByte(this.buildingsEnabled? (byte)1:0);
        parcel.writeByte(this.poiEnabled? (byte)1:0);
        parcel.writeByte(this.landmarksEnabled? (byte)1:0);
        parcel.writeByte(this.labelsEnabled? (byte)1:0);
        parcel.writeByte(this.transitEnabled?(byte)1:0);
        parcel.writeByte(this.peekEnabled?(byte)1:0);

        parcel.writeByte(this.flagO?(byte)1:0);

        // The IconCategory array is written as a Serializable object, an array of enum values.
        parcel.writeSerializable(this.iconCategories);

	    // A null center becomes NaN coordinates, e.g. a null center with zoom 14 is parcelled as
	    // MapLocation(NaN, NaN, 14, orientation, tilt).
	    double latitudeValue = (center != null) ? center.getLatitude(): Double.NaN;
	    double longitudeValue = (center != null) ? center.getLongitude() : Double.NaN;
        MapLocation mapLocation = new MapLocation(latitudeValue, longitudeValue,
		        this.zoomLevel,this.orientation,this.tilt);
        // Reusing MapLocation's own Parcelable format carries all five camera values in one entry.
        parcel.writeParcelable(mapLocation, rt);
	    // extraData travels as its string form and is rebuilt with MapScheme.apply. Null is
	    // written as a null string.
	    String extraDataToString = (extraData != null) ? extraData.toString() : null;
        parcel.writeString(extraDataToString);
        parcel.writeSerializable(this.schemeType);
        parcel.writeByte(this.copyrightEnabled?(byte)1:0);

        parcel.writeByte(this.tiltAllowed?(byte)1:0);
        parcel.writeParcelable(this.zoomTiltProfile, rt);
    }

    public MapViewConfiguration(){}

    public MapViewConfiguration(Parcel parcel) {

        this.zoomControlEnabled=parcel.readByte()!=0;
        this.panEnabled=parcel.readByte()!=0;
        this.rotateEnabled=parcel.readByte()!=0;
        this.compassEnabled=parcel.readByte()!=0;
        this.trafficEnabled=parcel.readByte()!=0;
        this.scaleBarEnabled=parcel.readByte()!=0;
        this.customizationMode=CustomizationMode.valueOf(parcel.readString());
        this.buildingsEnabled=parcel.readByte()!=0;
        this.poiEnabled=parcel.readByte()!=0;
        this.landmarksEnabled=parcel.readByte()!=0;
        this.labelsEnabled=parcel.readByte()!=0;
        this.transitEnabled=parcel.readByte()!=0;
        this.peekEnabled=parcel.readByte()!=0;
        this.flagO=parcel.readByte()!=0;
        this.iconCategories=(IconCategory[]) parcel.readSerializable();

        // This class's class loader is passed so the MapLocation type can be resolved while
        // reading.
        MapLocation mapLocation=parcel.readParcelable(this.getClass().getClassLoader());

	    double latitudeValue = mapLocation.getLatitude();
	    double longitudeValue = mapLocation.getLongitude();
	    // Either coordinate being NaN restores the unset center; otherwise a GeoCoordinate is
	    // built from the stored pair.
	    if (Double.isNaN(latitudeValue) || Double.isNaN(longitudeValue)) {
		    center = null;
	    } else {
		    center = mapLocation.toGeo();
	    }
	    this.zoomLevel = mapLocation.zoomLevel;
        this.orientation=mapLocation.orientation;
        this.tilt=mapLocation.tilt;

	    String extraDataString = parcel.readString();
	    if (extraDataString != null) {
		    extraData = new MapScheme();
		    extraData.apply(extraDataString);
	    } else {
		    extraData = null;
	    }
        this.schemeType=(DisplayMode) parcel.readSerializable();
        this.copyrightEnabled=parcel.readByte()!=0;
        this.tiltAllowed=parcel.readByte()!=0;
        // The zoom/tilt profile is read last, matching the write order, and is checked to be
        // non-null before it replaces the default GlobeZoomTiltProfile.
        MapZoomTiltProfile parcelledZoomTiltProfile = (MapZoomTiltProfile)parcel.readParcelable(getClass().getClassLoader());
        Preconditions.checkNotNull(parcelledZoomTiltProfile);
        this.zoomTiltProfile = parcelledZoomTiltProfile;
    }

    public void setCenter(GeoCoordinate value) {
        this.center=value;
    }

    public void setZoomLevel(double value) {
        this.zoomLevel=value;
    }

    public void setAllowTraffic(boolean value) {
        this.trafficEnabled=value;
    }

    /**
     * The map scheme the view applies with this configuration, or null to keep its own.
     */
    @Nullable
    public MapScheme getMapScheme() {
        return extraData;
    }

    public void setMapScheme(@Nullable MapScheme value) {
        this.extraData=value;
    }

    /**
     * Copies the array so later changes to the caller's array do not reach this configuration;
     * null clears the categories.
     */
    public void setIconCategories(@Nullable IconCategory[] iconCategories) {
    	if (iconCategories != null) {
    		this.iconCategories = Arrays.copyOf(iconCategories, iconCategories.length);
	    } else {
		    this.iconCategories = null;
	    }
    }

    /**
     * Is flag "O" set.
     */
    public boolean isFlagOSet() {
        return flagO;
    }

    /**
     * Whether DTI message markers may show on a map with this configuration (flag "U").
     */
    public boolean getDtiMarkersAllowed() {
        return flagU;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constant's name is what travels in a parcel, so renaming a constant stops valueOf from
     * reading parcels written with the old name.
     */
    public enum CustomizationMode {
        ALLOW_INDIVIDUAL_CUSTOMIZATION,
        ENABLED,
        DISABLED
    }

}

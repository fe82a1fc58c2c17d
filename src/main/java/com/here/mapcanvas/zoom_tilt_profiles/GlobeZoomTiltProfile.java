package com.here.mapcanvas.zoom_tilt_profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.mapcanvas.MapZoomTiltProfile;

/**
 * The default profile of the free map: while the map shows the globe (zoom levels below
 * {@link #GLOBE_ZOOM_LEVEL}) it cannot be tilted; closer in it can be tilted up to
 * {@link #MAXIMUM_TILT} degrees.
 */
public class GlobeZoomTiltProfile implements MapZoomTiltProfile {
    public static final long serialVersionUID = 1L;

    public static final float GLOBE_ZOOM_LEVEL = 4f;
    public static final float MAXIMUM_TILT = 60f;

    public static final Parcelable.Creator<GlobeZoomTiltProfile> CREATOR =
            new Parcelable.Creator<GlobeZoomTiltProfile>() {
        @Override
        public GlobeZoomTiltProfile createFromParcel(Parcel in) {
            return new GlobeZoomTiltProfile();
        }

        @Override
        public GlobeZoomTiltProfile[] newArray(int size) {
            return new GlobeZoomTiltProfile[size];
        }
    };

    @Override
    public float getMaximumTilt(float zoomLevel) {
        return zoomLevel < GLOBE_ZOOM_LEVEL ? 0f : MAXIMUM_TILT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

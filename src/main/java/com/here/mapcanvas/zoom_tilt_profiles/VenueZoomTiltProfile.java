package com.here.mapcanvas.zoom_tilt_profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.mapcanvas.MapZoomTiltProfile;

/**
 * The profile of the venue maps: the map stays flat until it is close enough to show a venue's
 * floors (zoom level {@link #VENUE_ZOOM_LEVEL}); from there it can be tilted up to
 * {@link #MAXIMUM_TILT} degrees.
 */
public class VenueZoomTiltProfile implements MapZoomTiltProfile {
    public static final long serialVersionUID = 1L;

    public static final float VENUE_ZOOM_LEVEL = 17f;
    public static final float MAXIMUM_TILT = 60f;

    public static final Parcelable.Creator<VenueZoomTiltProfile> CREATOR =
            new Parcelable.Creator<VenueZoomTiltProfile>() {
        @Override
        public VenueZoomTiltProfile createFromParcel(Parcel in) {
            return new VenueZoomTiltProfile();
        }

        @Override
        public VenueZoomTiltProfile[] newArray(int size) {
            return new VenueZoomTiltProfile[size];
        }
    };

    @Override
    public float getMaximumTilt(float zoomLevel) {
        return zoomLevel < VENUE_ZOOM_LEVEL ? 0f : MAXIMUM_TILT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

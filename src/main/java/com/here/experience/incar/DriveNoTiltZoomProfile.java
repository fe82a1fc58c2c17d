/*
 * Zoom-tilt profile that reports no tilt at any zoom and holds no state, so parceling writes
 * nothing and restoring builds a fresh instance.
 */
package com.here.experience.incar;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.mapcanvas.MapZoomTiltProfile;

/**
 * Zoom profile for drive mode - no tilt angle.
 */
public class DriveNoTiltZoomProfile implements MapZoomTiltProfile {

    public static final Parcelable.Creator<DriveNoTiltZoomProfile> CREATOR =
            new Parcelable.Creator<DriveNoTiltZoomProfile>() {
        @Override
        public DriveNoTiltZoomProfile createFromParcel(Parcel parcel) {
            // Nothing is written in writeToParcel, so nothing is read, and a new instance matches
            // the parceled one.
            return new DriveNoTiltZoomProfile();
        }

        @Override
        public DriveNoTiltZoomProfile[] newArray(int size) {
            return new DriveNoTiltZoomProfile[size];
        }
    };
    public static final long serialVersionUID = 9059621437030434640L;

    @Override
    public float getMaximumTilt(float zoomLevel) {
        // The zoom level is ignored; the cap is always 0.
        return 0f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

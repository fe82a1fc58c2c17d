/*
 * Provides a zoom-tilt profile whose maximum tilt is one fixed value at every zoom level, carried
 * through a Parcel. The only constructor is private and reads from a Parcel, so instances come
 * from CREATOR, and writeToParcel writes the same single float that the constructor reads.
 */
package com.here.mapcanvas.zoom_tilt_profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.mapcanvas.MapZoomTiltProfile;

public class LiveSightZoomTiltProfile implements MapZoomTiltProfile {
    /**
     * The 90 default is replaced by the parceled value in the only constructor.
     */
    private float tilt = 90.f;

    private LiveSightZoomTiltProfile(Parcel in) {
        tilt = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(tilt);
    }

    public static final Parcelable.Creator<LiveSightZoomTiltProfile> CREATOR = new Parcelable.Creator<LiveSightZoomTiltProfile>() {
        @Override
        public LiveSightZoomTiltProfile createFromParcel(Parcel in) {
            return new LiveSightZoomTiltProfile(in);
        }

        @Override
        public LiveSightZoomTiltProfile[] newArray(int size) {
            return new LiveSightZoomTiltProfile[size];
        }
    };

    @Override
    public final float getMaximumTilt(float zoomLevel) {
        // zoomLevel is ignored; the stored tilt is returned at every zoom.
        return tilt;
    }
}

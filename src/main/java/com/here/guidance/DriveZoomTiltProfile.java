/*
 * Gives the map's tilt limit for drive guidance, keyed on a tracking mode that is parceled as its
 * enum ordinal. Only 3D track-up mode allows tilt, which rises linearly from 0 degrees at zoom
 * 12.5 to 72 degrees at zoom 14 and above.
 */
package com.here.guidance;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.here.experience.incar.DriveMapTrackingType;
import com.here.mapcanvas.MapZoomTiltProfile;

public class DriveZoomTiltProfile implements MapZoomTiltProfile {
    public static final long serialVersionUID = -6252854495804704837L;
    public static final Parcelable.Creator<DriveZoomTiltProfile> CREATOR =
            new Parcelable.Creator() {

                @Override
                public Object createFromParcel(Parcel parcel) {
                    return new DriveZoomTiltProfile(parcel);
                }

                @Override
                public Object[] newArray(int i) {
                    return new DriveZoomTiltProfile[i];
                }
            };
    @NonNull
    public final DriveMapTrackingType mode;

    @Override
    public int describeContents() {
        return 0;
    }

    private DriveZoomTiltProfile(Parcel parcel) {
        // Reads back the ordinal written by writeToParcel; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        this.mode = DriveMapTrackingType.values()[parcel.readInt()];
    }

    public DriveZoomTiltProfile(@NonNull DriveMapTrackingType mode) {
        this.mode = mode;
    }

    @Override
    public float getMaximumTilt(float zoomLevel) {
        float tilt = 0.0f;
        // Every other mode stays flat at any zoom.
        if (this.mode != DriveMapTrackingType.TRACKUP_3D) {
            return 0.0f;
        }
        // Zoom below 12.5 keeps the tilt at 0. For example, zoom 13.25 gives 72 × (0.75 / 1.5) =
        // 36 degrees, and zoom exactly 14 gives 72.
        if (!(zoomLevel < 12.5f)) {
            if (zoomLevel > 14.0f) {
                tilt = 72.0f;
            } else {
                tilt = 72.0f * ((zoomLevel - 12.5f) / 1.5f);
            }
        }
        return tilt;
    }

    /**
     * Stored as the enum ordinal, so reordering DriveMapTrackingType changes what existing parcels read
     * back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mode.ordinal());
    }


}

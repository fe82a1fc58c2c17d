/*
 * Parcels a submitted message as cause, location and submission time. CREATOR rebuilds it by
 * reading those same three values in the same order and handing them to the superclass
 * constructor.
 */
package com.here.iot.dtisdk2.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiLocation;

final class AutoValue_SubmittedMessageImpl extends $AutoValue_SubmittedMessageImpl {

    public static final Parcelable.Creator<AutoValue_SubmittedMessageImpl> CREATOR =
            new Parcelable.Creator<AutoValue_SubmittedMessageImpl>() {
                @Override
                public AutoValue_SubmittedMessageImpl createFromParcel(Parcel in) {
                    // Cause and location are nested parcelables read with their own types' class
                    // loaders; the time in milliseconds follows as a long.
                    return new AutoValue_SubmittedMessageImpl(
                            in.readParcelable(DtiCause.class.getClassLoader()),
                            in.readParcelable(DtiLocation.class.getClassLoader()),
                            in.readLong()
                    );
                }

                @Override
                public AutoValue_SubmittedMessageImpl[] newArray(int size) {
                    return new AutoValue_SubmittedMessageImpl[size];
                }
            };

    AutoValue_SubmittedMessageImpl(
            DtiCause cause,
            DtiLocation location,
            long timeMs) {
        super(cause, location, timeMs);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cause(), flags);
        dest.writeParcelable(location(), flags);
        dest.writeLong(timeMs());
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }
}

/*
 * Makes received messages parcelable. writeToParcel flattens each field into a Parcel in a fixed
 * order, and CREATOR rebuilds an instance by reading the fields back in that same order through
 * the package-private constructor, which hands every value to the superclass. The read order in
 * createFromParcel and the write order in writeToParcel must stay identical, because a Parcel
 * carries no field names.
 */
package com.here.iot.dtisdk2.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.util.ImmutableList;

final class AutoValue_ReceivedMessageImpl extends $AutoValue_ReceivedMessageImpl {

    public static final Parcelable.Creator<AutoValue_ReceivedMessageImpl> CREATOR =
            new Parcelable.Creator<AutoValue_ReceivedMessageImpl>() {
                @Override
                public AutoValue_ReceivedMessageImpl createFromParcel(Parcel in) {
                    // Reads follow writeToParcel exactly: id, event location, cause, then three
                    // longs for detection, validity and reference times, then confidence, the
                    // cancelled flag and finally the location history. Each nested parcelable is
                    // loaded with its own type's class loader.
                    return new AutoValue_ReceivedMessageImpl(
                            in.readParcelable(ReceivedMessage.Id.class.getClassLoader()),
                            in.readParcelable(DtiLocation.class.getClassLoader()),
                            in.readParcelable(DtiCause.class.getClassLoader()),
                            in.readLong(),
                            in.readLong(),
                            in.readLong(),
                            in.readInt(),
                            in.readInt() == 1,
                            in.readParcelable(DtiLocation.class.getClassLoader())
                    );
                }

                @Override
                public AutoValue_ReceivedMessageImpl[] newArray(int size) {
                    return new AutoValue_ReceivedMessageImpl[size];
                }
            };

    AutoValue_ReceivedMessageImpl(
            ReceivedMessage.Id id,
            DtiLocation eventLocation,
            DtiCause cause,
            long detectionTimeMs,
            long validityDurationMs,
            long referenceTimeMs,
            int confidenceLevel,
            boolean cancelled,
            ImmutableList<DtiLocation> locationHistory) {
        super(id, eventLocation, cause, detectionTimeMs, validityDurationMs, referenceTimeMs, confidenceLevel, cancelled, locationHistory);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(id(), flags);
        dest.writeParcelable(eventLocation(), flags);
        dest.writeParcelable(cause(), flags);
        dest.writeLong(detectionTimeMs());
        dest.writeLong(validityDurationMs());
        dest.writeLong(referenceTimeMs());
        dest.writeInt(confidenceLevel());
        // The boolean is stored as an int, 1 for true and 0 for false, which matches the
        // in.readInt() == 1 test on the reading side.
        dest.writeInt(cancelled() ? 1 : 0);
        // The history is written in its ImmutableList form, which is the type the constructor
        // expects when it is read back.
        dest.writeParcelable(immutableLocationHistory(), flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

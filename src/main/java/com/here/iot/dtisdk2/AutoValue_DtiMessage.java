/*
 * Parcelable implementation of a traffic event message. writeToParcel writes the nine fields in a
 * fixed order, and CREATOR reads them back in that order straight into the constructor. The two
 * lists must stay in step: a field added, removed or moved on one side only makes every later read
 * wrong.
 */
package com.here.iot.dtisdk2;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.iot.dtisdk2.internal.util.ImmutableList;

final class AutoValue_DtiMessage extends $AutoValue_DtiMessage {

    AutoValue_DtiMessage(
            Id id,
            DtiLocation eventLocation,
            DtiCause cause,
            long detectionTimeMs,
            long validityDuration,
            long referenceTimeMs,
            int confidence,
            boolean cancelled,
            ImmutableList<DtiLocation> immutableLocationHistory) {
        super(id, eventLocation, cause, detectionTimeMs, validityDuration, referenceTimeMs, confidence, cancelled, immutableLocationHistory);
    }

    public static final Parcelable.Creator<AutoValue_DtiMessage> CREATOR = new Parcelable.Creator<AutoValue_DtiMessage>() {
        @Override
        public AutoValue_DtiMessage createFromParcel(Parcel in) {
            // The reads follow this order: id, event location, cause, then detection, validity and
            // reference times as longs, confidence as an int, the cancelled flag as an int, and
            // the location history.
            return new AutoValue_DtiMessage(
                    (DtiMessage.Id) in.readParcelable(DtiMessage.Id.class.getClassLoader()),
                    (DtiLocation) in.readParcelable(DtiLocation.class.getClassLoader()),
                    (DtiCause) in.readParcelable(DtiCause.class.getClassLoader()),
                    in.readLong(),
                    in.readLong(),
                    in.readLong(),
                    in.readInt(),
                    in.readInt() == 1,
                    (ImmutableList<DtiLocation>) in.readParcelable(DtiLocation.class.getClassLoader())
            );

        }

        @Override
        public AutoValue_DtiMessage[] newArray(int size) {
            return new AutoValue_DtiMessage[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.id(), flags);
        dest.writeParcelable(this.eventLocation(), flags);
        dest.writeParcelable(this.cause(), flags);
        dest.writeLong(this.detectionTimeMs());
        // The validity duration goes into the second long slot, matching the constructor's
        // validityDuration parameter.
        dest.writeLong(this.validityDurationMs());
        dest.writeLong(this.referenceTimeMs());
        dest.writeInt(this.confidenceLevel());
        // The boolean is written as 1 or 0 so that the int read in CREATOR can decode it.
        dest.writeInt(this.cancelled() ? 1 : 0);
        dest.writeParcelable(this.immutableLocationHistory(), flags);
    }

}

/*
 * Parcels one status record as the status enum's name followed by its long timestamp.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_RideStatusLog_Record extends $AutoValue_RideStatusLog_Record {
    public static final Parcelable.Creator<AutoValue_RideStatusLog_Record> CREATOR =
            new Parcelable.Creator<AutoValue_RideStatusLog_Record>() {
        @Override
        public AutoValue_RideStatusLog_Record createFromParcel(Parcel in) {
            // The name is read before the timestamp, mirroring writeToParcel. valueOf rejects a
            // name that matches no Status constant.
            return new AutoValue_RideStatusLog_Record(RideStatusLog.Status.valueOf(in.readString()), in.readLong());
        }

        @Override public AutoValue_RideStatusLog_Record[] newArray(int size) {
            return new AutoValue_RideStatusLog_Record[size];
        }
    };
    public AutoValue_RideStatusLog_Record(RideStatusLog.Status status, long timestamp) {
        super(status, timestamp);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The status must be non-null, since name() is called on it without a null check.
        dest.writeString(getStatus().name());
        dest.writeLong(getTimestamp());
    }
}

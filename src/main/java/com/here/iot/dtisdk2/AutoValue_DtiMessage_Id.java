/*
 * Parcelable form of a message id made of two longs. The sequence number is written first and the
 * station id second. CREATOR reads them back in that same order.
 */
package com.here.iot.dtisdk2;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DtiMessage_Id extends $AutoValue_DtiMessage_Id {

    AutoValue_DtiMessage_Id(long sequenceNumber, long stationId) {
        super(sequenceNumber, stationId);
    }

    public static final Parcelable.Creator<AutoValue_DtiMessage_Id> CREATOR = new Parcelable.Creator<AutoValue_DtiMessage_Id>() {
        @Override
        public AutoValue_DtiMessage_Id createFromParcel(Parcel in) {
            // Both values are longs, so any mismatch with the write order would swap sequence
            // number and station id with no error.
            return new AutoValue_DtiMessage_Id(in.readLong(), in.readLong());
        }

        @Override
        public AutoValue_DtiMessage_Id[] newArray(int size) {
            return new AutoValue_DtiMessage_Id[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sequenceNumber());
        dest.writeLong(this.stationId());
    }

}

/*
 * Parcels a message id as two longs, station id first and sequence number second. CREATOR reads
 * them back in that order and passes them to the superclass constructor, so changing the order on
 * only one side would silently swap the two values.
 */
package com.here.iot.dtisdk2.internal;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ReceivedMessageImpl_Id extends $AutoValue_ReceivedMessageImpl_Id {

    public static final Parcelable.Creator<AutoValue_ReceivedMessageImpl_Id> CREATOR =
            new Parcelable.Creator<AutoValue_ReceivedMessageImpl_Id>() {
                @Override
                public AutoValue_ReceivedMessageImpl_Id createFromParcel(Parcel in) {
                    return new AutoValue_ReceivedMessageImpl_Id(
                            in.readLong(),
                            in.readLong()
                    );
                }

                @Override
                public AutoValue_ReceivedMessageImpl_Id[] newArray(int size) {
                    return new AutoValue_ReceivedMessageImpl_Id[size];
                }
            };

    AutoValue_ReceivedMessageImpl_Id(
            long stationId,
            long sequenceNumber) {
        super(stationId, sequenceNumber);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel: stationId is taken by the first readLong and
        // sequenceNumber by the second.
        dest.writeLong(stationId());
        dest.writeLong(sequenceNumber());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

/*
 * Parcelable form of a location probe request; writeToParcel and the CREATOR handle the interval,
 * an optional max wait time and the report-faster flag in the same order.
 */
package com.here.mobility.sdk.core.probes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_ProbeLocationRequest extends $AutoValue_ProbeLocationRequest {
    public static final Parcelable.Creator<AutoValue_ProbeLocationRequest> CREATOR = new Parcelable.Creator<AutoValue_ProbeLocationRequest>() {
        @Override
        public AutoValue_ProbeLocationRequest createFromParcel(Parcel in) {
            // Reads fields in the order writeToParcel writes them; a marker of 0 means a max wait
            // time follows, and any other marker means null.
            return new AutoValue_ProbeLocationRequest(
                in.readLong(),
                in.readInt() == 0 ? Long.valueOf(in.readLong()) : null,
                in.readInt() == 1 ? true : false
            );
        }

        @Override
        public AutoValue_ProbeLocationRequest[] newArray(int size) {
            return new AutoValue_ProbeLocationRequest[size];
        }
    };

    public AutoValue_ProbeLocationRequest(
            long intervalMillis,
            @Nullable Long maxWaitTimeMillis,
            boolean isOkayToReportFaster) {
        super(intervalMillis, maxWaitTimeMillis, isOkayToReportFaster);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getIntervalMs());
        // A marker int comes before the optional value: 1 for null, with nothing after it, or 0
        // followed by the long. For example, 5000 ms is written as 0 and then 5000.
        if (getMaxWaitTimeMs() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getMaxWaitTimeMs());
        }
        // The flag is stored as 1 or 0, and reading treats only 1 as true.
        dest.writeInt(getIsOkayToReportFaster() ? 1 : 0);
    }
}

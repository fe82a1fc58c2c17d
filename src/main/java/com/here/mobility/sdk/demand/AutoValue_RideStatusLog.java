/*
 * Parcels a status history through an Android Parcel: timestamps, a flag, the current status with
 * an optional reason, and a list of earlier records. Fields are written in one order and
 * createFromParcel reads them back in that same order. Optional values carry an int marker (1 =
 * null, 0 = value follows), and enums are stored by constant name.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public final class AutoValue_RideStatusLog extends $AutoValue_RideStatusLog {
    public static final Parcelable.Creator<AutoValue_RideStatusLog> CREATOR =
            new Parcelable.Creator<AutoValue_RideStatusLog>() {
                @Override
                public AutoValue_RideStatusLog createFromParcel(Parcel in) {
                    // The boolean is read as readInt() == 1, matching writeToParcel's 1 for true
                    // and 0 for false. Unlike the optional fields, it has no null marker.
                    return new AutoValue_RideStatusLog(in.readLong(), in.readLong(), in.readInt() == 0 ? Long.valueOf(in.readLong()) : null, in.readInt() == 1, Status.valueOf(in.readString()), in.readInt() == 0 ? StatusReasonCode.valueOf(in.readString()) : null, in.readArrayList(RideStatusLog.class.getClassLoader()));
                }

                @Override public AutoValue_RideStatusLog[] newArray(int size) {
                    return new AutoValue_RideStatusLog[size];
                }
            };
    /**
     * currentStatus must be non-null, because writeToParcel calls name() on it without a check.
     */
    public AutoValue_RideStatusLog(long lastUpdateTime, long createTime, @Nullable Long closedTime, boolean isRideLocationAvailable, Status currentStatus, @Nullable StatusReasonCode currentStatusReasonCode, List<Record> previousStatuses) {
        super(lastUpdateTime, createTime, closedTime, isRideLocationAvailable, currentStatus, currentStatusReasonCode, previousStatuses);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getLastUpdateTime());
        dest.writeLong(getCreateTime());
        if (getClosedTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Example: a closed time of 500 writes 0 and then 500, while a null closed time writes
            // just 1.
            dest.writeLong(getClosedTime());
        }
        dest.writeInt(isRideLocationAvailable() ? 1 : 0);
        dest.writeString(getCurrentStatus().name());
        if (getCurrentStatusReasonCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCurrentStatusReasonCode().name());
        }
        // Written last. Each Record element goes through writeList and is rebuilt by readArrayList
        // using RideStatusLog's class loader.
        dest.writeList(getPreviousStatuses());
    }
}

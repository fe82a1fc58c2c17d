/*
 * Parcels four optional query values: a Long, an Integer limit and two enums. Each is preceded by
 * an int marker (1 = null, 0 = value follows), and the enums are stored by constant name.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_RideQuery extends $AutoValue_RideQuery {
    public static final Parcelable.Creator<AutoValue_RideQuery> CREATOR =
            new Parcelable.Creator<AutoValue_RideQuery>() {
                @Override
                public AutoValue_RideQuery createFromParcel(Parcel in) {
                    // Example: a query with only a limit of 20 writes the ints 1, 0, 20, 1, 1, and
                    // reading them gives null, 20, null, null.
                    return new AutoValue_RideQuery(in.readInt() == 0 ? Long.valueOf(in.readLong()) : null, in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() == 0 ? StatusFilter.valueOf(in.readString()) : null, in.readInt() == 0 ? SortType.valueOf(in.readString()) : null);
                }

                @Override public AutoValue_RideQuery[] newArray(int size) {
                    return new AutoValue_RideQuery[size];
                }
            };
    public AutoValue_RideQuery(@Nullable Long fromUpdateTime, @Nullable Integer limit, @Nullable StatusFilter statusFilter, @Nullable SortType sortBy) {
        super(fromUpdateTime, limit, statusFilter, sortBy);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        if (getFromUpdateTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // This value is stored as a long, so the reader uses readLong here but readInt for the
            // limit.
            dest.writeLong(getFromUpdateTime());
        }
        if (getLimit() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getLimit());
        }
        if (getStatusFilter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Enum names are written, not ordinals, and valueOf throws IllegalArgumentException
            // for an unknown name.
            dest.writeString(getStatusFilter().name());
        }
        if (getSortBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSortBy().name());
        }
    }
}

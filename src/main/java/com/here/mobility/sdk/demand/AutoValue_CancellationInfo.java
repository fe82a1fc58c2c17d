/*
 * Moves cancellation details through an Android Parcel: which party cancelled, an optional reason
 * text, a request time as a long, a status and a reason category. writeToParcel emits them in
 * constructor order, and CREATOR reads them in that same order. The three enum fields go as
 * constant names, and the optional text is preceded by an int marker.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_CancellationInfo extends $AutoValue_CancellationInfo {

    public static final Parcelable.Creator<AutoValue_CancellationInfo> CREATOR =
            new Parcelable.Creator<AutoValue_CancellationInfo>() {
                @Override public AutoValue_CancellationInfo createFromParcel(Parcel in) {
                    // Reads must mirror writeToParcel exactly: party name, then the marker and
                    // maybe the text, then the long, the status name and the category name. Any
                    // shift misreads every later field.
                    return new AutoValue_CancellationInfo(
                            Enum.valueOf(Party.class, in.readString()),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readLong(),
                            Enum.valueOf(Status.class, in.readString()),
                            Enum.valueOf(CancelReasonCategory.class, in.readString()));
                }

                @Override public AutoValue_CancellationInfo[] newArray(int size) {
                    return new AutoValue_CancellationInfo[size];
                }
            };

    public AutoValue_CancellationInfo(
            Party cancellingParty,
            @Nullable String cancelReason,
            long requestTime,
            Status status,
            CancelReasonCategory cancelReasonCategory) {
        super(cancellingParty, cancelReason, requestTime, status, cancelReasonCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCancellingParty().name());
        // A null reason writes only the marker 1, so the reader moves straight on to readLong
        // without reading a string.
        if (getCancelReason() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCancelReason());
        }
        dest.writeLong(getRequestTime());
        dest.writeString(getStatus().name());
        dest.writeString(getCancelReasonCategory().name());
    }

}

/*
 * Parcelable form of TimeZone that writes its id and both offsets to a Parcel and rebuilds an
 * instance from one.
 */
package com.here.mobility.sdk.core.services.timezone;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_TimeZone extends $AutoValue_TimeZone {

    public static final Parcelable.Creator<AutoValue_TimeZone> CREATOR
            = new Parcelable.Creator<AutoValue_TimeZone>() {
        @Override
        public AutoValue_TimeZone createFromParcel(Parcel in) {
            // Reads the string, then the two ints, in the same order writeToParcel writes them;
            // reordering either side would swap the two offsets or misread the id.
            return new AutoValue_TimeZone(
                    in.readString(),
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_TimeZone[] newArray(int size) {
            return new AutoValue_TimeZone[size];
        }
    };

    public AutoValue_TimeZone(
            String timeZoneId,
            int offsetWithDst,
            int offsetWithoutDst) {
        super(timeZoneId, offsetWithDst, offsetWithoutDst);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTimeZoneId());
        dest.writeInt(getOffsetWithDst());
        dest.writeInt(getOffsetWithoutDst());
    }
}

/*
 * Moves a Status, or null, through an Android Parcel. A marker int comes first, -1 for null and 1
 * otherwise, then the five strings state, label, stateText, text and source, then the timestamp as
 * a long. The Parcel constructor reads the marker and, for any value other than -1, the fields in
 * that exact order. CREATOR is what Android calls to rebuild the wrapper, and getParcel() exposes
 * the result.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Status$$Parcelable implements Parcelable, ParcelWrapper<Status> {

    public static final StatusParcelCreator CREATOR = new StatusParcelCreator();

    private Status status;

    public Status$$Parcelable(Parcel parcel) {

        // -1 marks a null value
        this.status = parcel.readInt() == -1 ? null : this.readStatus(parcel);
    }

    public Status$$Parcelable(Status status) {

        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        if (this.status == null) {
            parcel.writeInt(-1);

        } else {
            parcel.writeInt(1);
            this.writeStatus(this.status, parcel, flags);
        }
    }

    private Status readStatus(Parcel parcel) {

        String state = parcel.readString();
        String label = parcel.readString();
        String stateText = parcel.readString();
        String text = parcel.readString();
        String source = parcel.readString();
        long timestamp = parcel.readLong();

        // Arguments follow the constructor's order, with label before stateText, matching the
        // order in which the fields were read.
        return new Status(state, label, stateText, text, source, timestamp);
    }

    private void writeStatus(Status status, Parcel parcel, int i) {

        parcel.writeString(status.state);
        parcel.writeString(status.label);
        parcel.writeString(status.stateText);
        parcel.writeString(status.text);
        parcel.writeString(status.source);
        // The timestamp is written even when it holds the default -1, so it round-trips unchanged.
        parcel.writeLong(status.timestamp);
    }

    @Override
    public Status getParcel() {

        return this.status;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    private static final class StatusParcelCreator implements Parcelable.Creator<Status$$Parcelable> {

        @Override
        public Status$$Parcelable createFromParcel(Parcel parcel) {

            return new Status$$Parcelable(parcel);
        }

        @Override
        public Status$$Parcelable[] newArray(int size) {

            return new Status$$Parcelable[size];
        }
    }
}

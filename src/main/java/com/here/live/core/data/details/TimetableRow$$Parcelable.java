/*
 * Moves a TimetableRow across an Android Parcel by wrapping it. For a non-null row, writeToParcel
 * writes a presence marker, then the three strings, then the two optional times, and the Parcel
 * constructor reverses this in the same order. CREATOR lets Android rebuild the wrapper, and
 * getParcel returns the unwrapped row.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TimetableRow$$Parcelable
        implements Parcelable, ParcelWrapper<TimetableRow>
{

    public static final TimetableRow$$Parcelable.TimetableRowParcelableCreator CREATOR = new TimetableRow$$Parcelable.TimetableRowParcelableCreator();
    private TimetableRow timetableRow$$0;

    public TimetableRow$$Parcelable(Parcel parcel$$0)
    {
        TimetableRow timetablerow$$1;
        // -1 marks a null row; anything else means the row's fields follow.
        if (parcel$$0 .readInt() == -1) {
            timetablerow$$1 = null;
        } else {
            timetablerow$$1 = readTimetableRow(parcel$$0);
        }
        timetableRow$$0 = timetablerow$$1;
    }

    public TimetableRow$$Parcelable(TimetableRow timetablerow$$2) {
        timetableRow$$0 = timetablerow$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (timetableRow$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeTimetableRow(timetableRow$$0, parcel$$0, flags);
        }
    }

    private TimetableRow readTimetableRow(Parcel parcel$$0) {
        TimetableRow timetablerow$$6;
        java.lang.Long startTime = null;
        java.lang.Long endTime = null;
        String java_lang_String$$2 = parcel$$0 .readString();
        String java_lang_String$$3 = parcel$$0 .readString();
        String java_lang_String$$4 = parcel$$0 .readString();
        // A non-negative flag means a long follows. The writer uses 1 for present and -1 for null,
        // so a null time takes up one int and nothing else.
        if (parcel$$0.readInt() >= 0) {
            startTime = parcel$$0.readLong();
        }
        if (parcel$$0.readInt() >= 0) {
            endTime = parcel$$0.readLong();
        }
        // startTime and endTime stay null when their flags were -1, so a null time survives the
        // round trip.
        timetablerow$$6 = new TimetableRow(java_lang_String$$2, java_lang_String$$3, java_lang_String$$4, startTime, endTime);
        return timetablerow$$6;
    }

    private void writeTimetableRow(TimetableRow timetablerow$$3, Parcel parcel$$1, int i) {
        // Field order here must match readTimetableRow exactly: title, text, color, startTime,
        // endTime.
        parcel$$1 .writeString(timetablerow$$3 .title);
        parcel$$1 .writeString(timetablerow$$3 .text);
        parcel$$1 .writeString(timetablerow$$3 .color);
        // Example: a startTime of 1000 writes 1 and then 1000L, while a null startTime writes only
        // -1. This pair layout lets the reader tell a missing value from a stored one.
        if (timetablerow$$3 .startTime == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(timetablerow$$3 .startTime);
        }

        if (timetablerow$$3 .endTime == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeLong(timetablerow$$3 .endTime);
        }
    }

    @Override
    public TimetableRow getParcel() {
        return timetableRow$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private final static class TimetableRowParcelableCreator
            implements Creator<TimetableRow$$Parcelable>
    {


        @Override
        public TimetableRow$$Parcelable createFromParcel(Parcel parcel) {
            return new TimetableRow$$Parcelable(parcel);
        }

        @Override
        public TimetableRow$$Parcelable[] newArray(int length) {
            return new TimetableRow$$Parcelable[length] ;
        }

    }

}

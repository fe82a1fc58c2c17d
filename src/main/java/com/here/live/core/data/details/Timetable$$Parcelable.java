/*
 * Moves a Timetable across an Android Parcel by wrapping it. writeToParcel puts a presence marker
 * and then the timetable's fields, and the Parcel constructor reads them back in the same order.
 * CREATOR is the hook Android calls to rebuild the wrapper, and getParcel hands the unwrapped
 * Timetable, or null, back to the caller. The wrapped value is the only state, and either
 * constructor sets it once.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class Timetable$$Parcelable
        implements Parcelable, ParcelWrapper<Timetable>
{

    public static final Timetable$$Parcelable.TimetableParcelableCreator CREATOR = new Timetable$$Parcelable.TimetableParcelableCreator();
    private Timetable timetable$$0;

    public Timetable$$Parcelable(Parcel parcel$$0)
    {
        Timetable timetable$$1;
        // A leading -1 means a null timetable was written; any other int means the fields follow.
        if (parcel$$0 .readInt() == -1) {
            timetable$$1 = null;
        } else {
            timetable$$1 = readTimetable(parcel$$0);
        }
        timetable$$0 = timetable$$1;
    }

    public Timetable$$Parcelable(Timetable timetable$$2) {
        timetable$$0 = timetable$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (timetable$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeTimetable(timetable$$0, parcel$$0, flags);
        }
    }

    private Timetable readTimetable(Parcel parcel$$0) {
        Timetable timetable$$6;
        ImmutableList arraylist$$0;
        String java_lang_String$$2 = parcel$$0 .readString();
        // The list travels as one serialized object, so every TimetableRow inside it goes through
        // Java serialization, not through TimetableRow$$Parcelable.
        arraylist$$0 = ((ImmutableList)((ImmutableList) parcel$$0 .readSerializable()));
        timetable$$6 = new Timetable(java_lang_String$$2, arraylist$$0);
        return timetable$$6;
    }

    private void writeTimetable(Timetable timetable$$3, Parcel parcel$$1, int i) {
        // Must stay in step with readTimetable: source first, then items.
        parcel$$1 .writeString(timetable$$3 .source);
        parcel$$1 .writeSerializable(timetable$$3 .items);
    }

    @Override
    public Timetable getParcel() {
        return timetable$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private final static class TimetableParcelableCreator
            implements Creator<Timetable$$Parcelable>
    {


        @Override
        public Timetable$$Parcelable createFromParcel(Parcel parcel) {
            return new Timetable$$Parcelable(parcel);
        }

        @Override
        public Timetable$$Parcelable[] newArray(int length) {
            return new Timetable$$Parcelable[length] ;
        }

    }

}

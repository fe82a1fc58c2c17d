/*
 * Wraps a standalone Preferences.Units for Parcel transport. It writes -1 for null, or 1 followed
 * by the distance and temperature strings, and reads them back in that order. The layout matches
 * the Units section of Preferences$$Parcelable, so a Units value is encoded the same way alone or
 * nested.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Preferences$Units$$Parcelable
    implements Parcelable, ParcelWrapper<Preferences.Units>
{

    public final static Preferences$Units$$Parcelable.UnitsParcelableCreator CREATOR = new Preferences$Units$$Parcelable.UnitsParcelableCreator();
    private Preferences.Units units$$4;

    public Preferences$Units$$Parcelable(Parcel parcel$$2) {
        // A -1 marker gives a null Units and reads nothing more.
        units$$4 = ((parcel$$2 .readInt() == -1)?null:readcom_here_live_core_data_Preferences$Units(parcel$$2));
    }

    public Preferences$Units$$Parcelable(Preferences.Units units$$0) {
        units$$4 = units$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        if (units$$4 == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            writecom_here_live_core_data_Preferences$Units(units$$4, parcel$$3, flags);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Preferences.Units getParcel() {
        return units$$4;
    }

    /**
     * Distance before temperature, as the writer does; both are strings, so an order mismatch
     * would silently swap them.
     */
    private Preferences.Units readcom_here_live_core_data_Preferences$Units(Parcel parcel$$4) {
        String distance$$0 = parcel$$4 .readString();
        String temperature$$0 = parcel$$4 .readString();
        Preferences.Units units$$2 = new Preferences.Units(distance$$0, temperature$$0);
        return units$$2;
    }

    /**
     * The flags argument is passed along but not read; null fields are written as null strings.
     */
    private void writecom_here_live_core_data_Preferences$Units(Preferences.Units units$$1, Parcel parcel$$5, int flags$$0) {
        parcel$$5 .writeString(units$$1 .distance);
        parcel$$5 .writeString(units$$1 .temperature);
    }

    /**
     * Reached through CREATOR; createFromParcel defers all decoding to the wrapper's Parcel
     * constructor.
     */
    private final static class UnitsParcelableCreator
        implements Parcelable.Creator<Preferences$Units$$Parcelable>
    {


        public UnitsParcelableCreator() {
            super();
        }

        @Override
        public Preferences$Units$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Preferences$Units$$Parcelable(parcel$$1);
        }

        @Override
        public Preferences$Units$$Parcelable[] newArray(int size) {
            return new Preferences$Units$$Parcelable[size];
        }

    }

}

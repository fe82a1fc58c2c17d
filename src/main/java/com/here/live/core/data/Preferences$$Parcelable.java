/*
 * Carries a Preferences, with its nested Locale and Units, through an Android Parcel. The layout
 * is an outer marker (-1 for null, 1 for present), then a marker plus the country and language
 * strings for Locale, then a marker plus the distance and temperature strings for Units. Reading
 * repeats the writing steps one for one so the parcel position stays aligned. CREATOR rebuilds
 * wrappers from parcels, and getParcel returns the content.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Preferences$$Parcelable
    implements Parcelable, ParcelWrapper<Preferences>
{

    public final static Preferences$$Parcelable.PreferencesParcelableCreator CREATOR = new Preferences$$Parcelable.PreferencesParcelableCreator();
    private Preferences preferences$$0;

    public Preferences$$Parcelable(Parcel parcel$$2) {
        // The outer -1 marker yields a null Preferences and stops reading after one int.
        preferences$$0 = ((parcel$$2 .readInt() == -1)?null:readcom_here_live_core_data_Preferences(parcel$$2));
    }

    public Preferences$$Parcelable(Preferences preferences$$1) {
        preferences$$0 = preferences$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        if (preferences$$0 == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            writecom_here_live_core_data_Preferences(preferences$$0, parcel$$3, flags);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Preferences getParcel() {
        return preferences$$0;
    }

    /**
     * Locale comes before Units. With both present, the parcel holds int 1, two strings, int 1,
     * two strings; with locale null, it holds -1, 1, two strings.
     */
    private Preferences readcom_here_live_core_data_Preferences(Parcel parcel$$4) {
        Preferences.Locale locale$$0;
        // Only -1 means null; any other marker value leads to reading the two strings.
        if (parcel$$4 .readInt() == -1) {
            locale$$0 = null;
        } else {
            locale$$0 = readcom_here_live_core_data_Preferences$Locale(parcel$$4);
        }
        Preferences.Units units$$0;
        if (parcel$$4 .readInt() == -1) {
            units$$0 = null;
        } else {
            units$$0 = readcom_here_live_core_data_Preferences$Units(parcel$$4);
        }
        Preferences preferences$$2 = new Preferences(locale$$0, units$$0);
        return preferences$$2;
    }

    /**
     * Country then language, the same order the writer uses; both are strings, so swapping them
     * would go unnoticed.
     */
    private Preferences.Locale readcom_here_live_core_data_Preferences$Locale(Parcel parcel$$5) {
        String country$$0 = parcel$$5 .readString();
        String language$$0 = parcel$$5 .readString();
        Preferences.Locale locale$$2 = new Preferences.Locale(country$$0, language$$0);
        return locale$$2;
    }

    /**
     * Distance then temperature, mirroring writecom_here_live_core_data_Preferences$Units.
     */
    private Preferences.Units readcom_here_live_core_data_Preferences$Units(Parcel parcel$$6) {
        String distance$$0 = parcel$$6 .readString();
        String temperature$$0 = parcel$$6 .readString();
        Preferences.Units units$$2 = new Preferences.Units(distance$$0, temperature$$0);
        return units$$2;
    }

    /**
     * Each marker is written right before its section, which is what lets the reader decide
     * whether to read the following strings.
     */
    private void writecom_here_live_core_data_Preferences(Preferences preferences$$3, Parcel parcel$$7, int flags$$0) {
        if (preferences$$3 .locale == null) {
            parcel$$7 .writeInt(-1);
        } else {
            parcel$$7 .writeInt(1);
            writecom_here_live_core_data_Preferences$Locale(preferences$$3 .locale, parcel$$7, flags$$0);
        }
        if (preferences$$3 .units == null) {
            parcel$$7 .writeInt(-1);
        } else {
            parcel$$7 .writeInt(1);
            writecom_here_live_core_data_Preferences$Units(preferences$$3 .units, parcel$$7, flags$$0);
        }
    }

    /**
     * Parcel.writeString accepts null, so a Locale with null fields survives the round trip. The
     * flags argument is passed along but not read.
     */
    private void writecom_here_live_core_data_Preferences$Locale(Preferences.Locale locale$$1, Parcel parcel$$8, int flags$$1) {
        parcel$$8 .writeString(locale$$1 .country);
        parcel$$8 .writeString(locale$$1 .language);
    }

    /**
     * Strings are written in the same order the reader expects; null values are carried as null
     * strings.
     */
    private void writecom_here_live_core_data_Preferences$Units(Preferences.Units units$$1, Parcel parcel$$9, int flags$$2) {
        parcel$$9 .writeString(units$$1 .distance);
        parcel$$9 .writeString(units$$1 .temperature);
    }

    /**
     * Android finds this through the public CREATOR field; createFromParcel defers to the
     * wrapper's Parcel constructor.
     */
    private final static class PreferencesParcelableCreator
        implements Parcelable.Creator<Preferences$$Parcelable>
    {


        public PreferencesParcelableCreator() {
            super();
        }

        @Override
        public Preferences$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Preferences$$Parcelable(parcel$$1);
        }

        @Override
        public Preferences$$Parcelable[] newArray(int size) {
            return new Preferences$$Parcelable[size];
        }

    }

}

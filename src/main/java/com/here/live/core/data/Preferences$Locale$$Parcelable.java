/*
 * Wraps a standalone Preferences.Locale for Parcel transport. It writes -1 for null, or 1 followed
 * by the country and language strings, and reads back in the same order. The layout matches the
 * Locale section inside Preferences$$Parcelable, so both produce the same bytes for a locale.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Preferences$Locale$$Parcelable
    implements Parcelable, ParcelWrapper<Preferences.Locale>
{

    public final static Preferences$Locale$$Parcelable.LocaleParcelableCreator CREATOR = new Preferences$Locale$$Parcelable.LocaleParcelableCreator();
    private Preferences.Locale locale$$4;

    public Preferences$Locale$$Parcelable(Parcel parcel$$2) {
        // A -1 marker gives a null locale; any other value leads to reading two strings.
        locale$$4 = ((parcel$$2 .readInt() == -1)?null:readcom_here_live_core_data_Preferences$Locale(parcel$$2));
    }

    public Preferences$Locale$$Parcelable(Preferences.Locale locale$$0) {
        locale$$4 = locale$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        if (locale$$4 == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            writecom_here_live_core_data_Preferences$Locale(locale$$4, parcel$$3, flags);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Preferences.Locale getParcel() {
        return locale$$4;
    }

    /**
     * Country is read before language, mirroring the writer; reversing one side would swap the two
     * values without an error.
     */
    private Preferences.Locale readcom_here_live_core_data_Preferences$Locale(Parcel parcel$$4) {
        String country$$0 = parcel$$4 .readString();
        String language$$0 = parcel$$4 .readString();
        Preferences.Locale locale$$2 = new Preferences.Locale(country$$0, language$$0);
        return locale$$2;
    }

    /**
     * The flags argument is passed along but not read, and null strings are written as nulls.
     */
    private void writecom_here_live_core_data_Preferences$Locale(Preferences.Locale locale$$1, Parcel parcel$$5, int flags$$0) {
        parcel$$5 .writeString(locale$$1 .country);
        parcel$$5 .writeString(locale$$1 .language);
    }

    /**
     * Android uses this through CREATOR to turn a parcel back into a wrapper, and to allocate
     * typed arrays of wrappers.
     */
    private final static class LocaleParcelableCreator
        implements Parcelable.Creator<Preferences$Locale$$Parcelable>
    {


        public LocaleParcelableCreator() {
            super();
        }

        @Override
        public Preferences$Locale$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Preferences$Locale$$Parcelable(parcel$$1);
        }

        @Override
        public Preferences$Locale$$Parcelable[] newArray(int size) {
            return new Preferences$Locale$$Parcelable[size];
        }

    }

}

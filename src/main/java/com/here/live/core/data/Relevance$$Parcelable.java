/*
 * Wraps a Relevance for Android Parcel transport. A -1 or 1 marker covers the whole object. Inside
 * it, score and radius each get their own marker because they are boxed and may be null, while
 * expires is a primitive long written without a marker. Reader and writer follow the same order,
 * and CREATOR rebuilds wrappers from parcels.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Relevance$$Parcelable
    implements Parcelable, ParcelWrapper<Relevance>
{

    public final static Relevance$$Parcelable.RelevanceParcelableCreator CREATOR = new Relevance$$Parcelable.RelevanceParcelableCreator();
    private Relevance relevance$$4;

    public Relevance$$Parcelable(Parcel parcel$$2) {
        // -1 gives a null Relevance and reads nothing further.
        relevance$$4 = ((parcel$$2 .readInt() == -1)?null:readcom_here_live_core_data_Relevance(parcel$$2));
    }

    public Relevance$$Parcelable(Relevance relevance$$0) {
        relevance$$4 = relevance$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        if (relevance$$4 == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            writecom_here_live_core_data_Relevance(relevance$$4, parcel$$3, flags);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Relevance getParcel() {
        return relevance$$4;
    }

    /**
     * Field markers are tested with less-than-zero rather than equality with -1, so any negative
     * marker means null. Score null, radius 250: the writer emits -1, then 1 and 250, then the
     * long. The reader sees -1, so score is null; sees 1 and reads 250; then reads expires.
     */
    private Relevance readcom_here_live_core_data_Relevance(Parcel parcel$$4) {
        Double score$$0;
        if (parcel$$4 .readInt() < 0) {
            score$$0 = null;
        } else {
            score$$0 = parcel$$4 .readDouble();
        }
        Integer radius$$0;
        if (parcel$$4 .readInt() < 0) {
            radius$$0 = null;
        } else {
            radius$$0 = parcel$$4 .readInt();
        }
        // No marker precedes expires, so it is always read, and a Relevance from the default
        // constructor carries 0.
        long expires$$0 = parcel$$4 .readLong();
        Relevance relevance$$2 = new Relevance(score$$0, radius$$0, expires$$0);
        return relevance$$2;
    }

    /**
     * The order is score, radius, expires; the reader depends on it, and a null score writes only
     * its -1 marker.
     */
    private void writecom_here_live_core_data_Relevance(Relevance relevance$$1, Parcel parcel$$5, int flags$$0) {
        if (relevance$$1 .score == null) {
            parcel$$5 .writeInt(-1);
        } else {
            parcel$$5 .writeInt(1);
            parcel$$5 .writeDouble(relevance$$1 .score);
        }
        if (relevance$$1 .radius == null) {
            parcel$$5 .writeInt(-1);
        } else {
            parcel$$5 .writeInt(1);
            parcel$$5 .writeInt(relevance$$1 .radius);
        }
        parcel$$5 .writeLong(relevance$$1 .expires);
    }

    /**
     * Used through CREATOR; createFromParcel hands the parcel to the wrapper's Parcel constructor.
     */
    private final static class RelevanceParcelableCreator
        implements Parcelable.Creator<Relevance$$Parcelable>
    {


        public RelevanceParcelableCreator() {
            super();
        }

        @Override
        public Relevance$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Relevance$$Parcelable(parcel$$1);
        }

        @Override
        public Relevance$$Parcelable[] newArray(int size) {
            return new Relevance$$Parcelable[size];
        }

    }

}

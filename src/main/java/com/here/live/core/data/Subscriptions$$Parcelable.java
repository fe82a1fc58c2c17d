/*
 * Carries a Subscriptions object through an Android Parcel. The parcel holds a presence flag, then
 * lastModified, then the channel list and the bundle list, each written as a Serializable. Reading
 * uses the same field order, and the CREATOR rebuilds the wrapper from a parcel.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class Subscriptions$$Parcelable implements Parcelable, ParcelWrapper<Subscriptions> {
    private Subscriptions subscriptions;
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public Subscriptions$$Parcelable(Parcel parcel) {
        // A flag of -1 means null was written. Any other value is read as present, so the field
        // data follows.
        this.subscriptions = parcel.readInt() == -1 ? null : readSubscriptions(parcel);
    }

    public Subscriptions$$Parcelable(Subscriptions subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.subscriptions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSubscriptions(this.subscriptions, parcel, flags);
        }
    }

    private Subscriptions readSubscriptions(Parcel parcel) {
        // Reads must follow the write order in writeSubscriptions (long, then channels, then
        // bundles), or the fields land in the wrong places.
        Subscriptions subscriptions = new Subscriptions(parcel.readLong(), (ImmutableList) parcel.readSerializable(), (ImmutableList) parcel.readSerializable());
        return subscriptions;
    }

    private void writeSubscriptions(Subscriptions subscriptions, Parcel parcel, int flags) {
        parcel.writeLong(subscriptions.lastModified);
        parcel.writeSerializable(subscriptions.subscriptions);
        parcel.writeSerializable(subscriptions.bundles);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Subscriptions getParcel() {
        return this.subscriptions;
    }

    /**
     * The static CREATOR field exposes this class to Android for unparcelling.
     */
    private final static class ParcelableCreator implements Creator<Subscriptions$$Parcelable> {

        @Override
        public Subscriptions$$Parcelable createFromParcel(Parcel parcel) {
            return new Subscriptions$$Parcelable(parcel);
        }

        @Override
        public Subscriptions$$Parcelable[] newArray(int size) {
            return new Subscriptions$$Parcelable[size];
        }
    }
}

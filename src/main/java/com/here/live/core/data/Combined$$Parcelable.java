/*
 * Wraps a Combined so Android can pass it in a Parcel. The Parcel holds a null marker, the
 * features list, and then an optional Subscriptions value, and they are read back in the same
 * order to rebuild the value through Combined's package-private constructor. Writing starts at
 * writeToParcel, which calls writeCombined and then writeSubscriptions. Reading starts at the
 * Parcel constructor, which calls readCombined and then readSubscriptions. A change to the field
 * order on one side must be made on the other too, or later reads pick up the wrong values.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class Combined$$Parcelable
        implements Parcelable, ParcelWrapper<Combined> {
    /**
     * The wrapped value; it may be null, and a null travels as the -1 marker.
     */
    private Combined combined;
    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public Combined$$Parcelable(Parcel parcel) {
        // A leading int of -1 means the wrapped value was null; any other value means a Combined
        // follows.
        this.combined = (parcel.readInt() == -1 ? null : this.readCombined(parcel));
    }

    public Combined$$Parcelable(Combined combined) {
        this.combined = combined;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.combined == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeCombined(this.combined, parcel, flags);
        }
    }

    private Combined readCombined(Parcel parcel) {
        ImmutableList features = (ImmutableList) parcel.readSerializable();
        Combined result = new Combined(
                features,
                (parcel.readInt() == -1 ? null : this.readSubscriptions(parcel)));
        return result;
    }

    private Subscriptions readSubscriptions(Parcel parcel) {
        long lastModified = parcel.readLong();
        ImmutableList subscriptions = (ImmutableList) parcel.readSerializable();
        ImmutableList bundles = (ImmutableList) parcel.readSerializable();
        Subscriptions result = new Subscriptions(
                lastModified,
                subscriptions,
                bundles);
        return result;
    }

    private void writeCombined(Combined value, Parcel parcel, int parcelableFlags) {
        parcel.writeSerializable(value.features);
        if (value.subscriptions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeSubscriptions(value.subscriptions, parcel, parcelableFlags);
        }
    }

    private void writeSubscriptions(Subscriptions value, Parcel parcel, int parcelableFlags) {
        parcel.writeLong(value.lastModified);
        parcel.writeSerializable(value.subscriptions);
        parcel.writeSerializable(value.bundles);
    }

    @Override
    public int describeContents() {
        // 0 means the written contents carry no special objects such as file descriptors.
        return 0;
    }

    @Override
    public Combined getParcel() {
        return this.combined;
    }

    private static final class ParcelableCreator implements Parcelable.Creator<Combined$$Parcelable> {
        @Override
        public final Combined$$Parcelable createFromParcel(Parcel parcel) {
            return new Combined$$Parcelable(parcel);
        }

        @Override
        public final Combined$$Parcelable[] newArray(int size) {
            return new Combined$$Parcelable[size];
        }
    }
}

/*
 * Rebuilds a Descriptor from a Parcel by reading its seven fields in the order
 * Descriptor.writeToParcel writes them, then passing them to the full constructor.
 */
package com.here.live.core.data.situation;

import android.os.Parcel;
import android.os.Parcelable;

final class DescriptorCreator implements Parcelable.Creator<Descriptor> {

    @Override
    public final Descriptor createFromParcel(final Parcel in) {
        String motion = in.readString();
        // Place's class loader is passed so the nested Parcelable's class can be resolved while
        // the Parcel is read.
        Place location = in.readParcelable(Place.class.getClassLoader());
        String activity = in.readString();
        int confidence = in.readInt();
        int evaluatedActivity = in.readInt();
        String surrounding = in.readString();
        String side = in.readString();
        Descriptor newDescr = new Descriptor(motion, location, activity,
                confidence, evaluatedActivity, surrounding, side);
        return newDescr;
    }

    @Override
    public final Descriptor[] newArray(final int size) {
        return new Descriptor[size];
    }
}

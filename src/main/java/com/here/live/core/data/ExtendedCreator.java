/*
 * Rebuilds an Extended from a parcel and supplies typed arrays for the Parcelable machinery.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.extended.CommonImage;

final class ExtendedCreator implements Parcelable.Creator<Extended> {

    @Override
    public final Extended createFromParcel(final Parcel in) {
        // Reads in the order writeToParcel writes: type, text array, image, channel.
        final String forType = in.readString();
        final String[] text = in.createStringArray();
        // The image's own class loader is passed so that its Parcelable creator can be found.
        final CommonImage image = in.readParcelable(CommonImage.class.getClassLoader());
        return new Extended(forType, text, image, in.readString());
    }

    @Override
    public final Extended[] newArray(final int size) {
        return new Extended[size];
    }
}

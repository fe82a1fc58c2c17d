/*
 * Parcelable creator for Social that rebuilds one through Social's Parcel constructor and
 * allocates null-filled arrays for newArray.
 */
package com.here.live.core.data.social;

import android.os.Parcel;
import android.os.Parcelable;

final class SocialCreator implements Parcelable.Creator<Social> {

    @Override
    public final Social createFromParcel(Parcel source) {
        return new Social(source);
    }

    @Override
    public final Social[] newArray(int size) {
        return new Social[size];
    }
}

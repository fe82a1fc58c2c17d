/*
 * Parcelable creator for User that rebuilds one through User's Parcel constructor and allocates
 * null-filled arrays for newArray.
 */
package com.here.live.core.data.social;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator<User> {

    @Override
    public final User createFromParcel(Parcel source) {
        return new User(source);
    }

    @Override
    public final User[] newArray(int size) {
        return new User[size];
    }
}

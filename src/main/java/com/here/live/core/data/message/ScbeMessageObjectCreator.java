/*
 * Parcelable creator for ScbeMessageObject: it hands the parcel to the public Parcel constructor
 * and allocates arrays of the requested size.
 */
package com.here.live.core.data.message;

import android.os.Parcel;
import android.os.Parcelable;

final class ScbeMessageObjectCreator implements Parcelable.Creator<ScbeMessageObject> {
    @Override
    public final ScbeMessageObject createFromParcel(Parcel in) {
        return new ScbeMessageObject(in);
    }

    @Override
    public final ScbeMessageObject[] newArray(int size) {
        return new ScbeMessageObject[size];
    }
}

/*
 * Parcelable creator for Source that rebuilds one through Source's Parcel constructor and
 * allocates null-filled arrays for newArray.
 */
package com.here.live.core.data.social;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator
 */
final class SourceCreator implements Parcelable.Creator<Source> {

    @Override
    public final Source createFromParcel(Parcel source) {
        return new Source(source);
    }

    @Override
    public final Source[] newArray(int size) {
        return new Source[size];
    }
}

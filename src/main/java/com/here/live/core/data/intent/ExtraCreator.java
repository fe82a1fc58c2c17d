/*
 * Parcelable creator for Extra that hands the parcel to Extra's package-private constructor and
 * sizes arrays for typed-array reads.
 */
package com.here.live.core.data.intent;

import android.os.Parcel;
import android.os.Parcelable;

final class ExtraCreator implements Parcelable.Creator<Extra> {
    @Override
    public final Extra createFromParcel(Parcel in) {
        return new Extra(in);
    }

    @Override
    public final Extra[] newArray(int size) {
        return new Extra[size];
    }
}

/*
 * Parcelable creator for Payload that passes the parcel to Payload's package-private constructor
 * and sizes Payload arrays.
 */
package com.here.live.core.data.intent;

import android.os.Parcel;
import android.os.Parcelable;

final class PayloadCreator implements Parcelable.Creator<Payload> {
    @Override
    public final Payload createFromParcel(Parcel in) {
        return new Payload(in);
    }

    @Override
    public final Payload[] newArray(int size) {
        return new Payload[size];
    }
}

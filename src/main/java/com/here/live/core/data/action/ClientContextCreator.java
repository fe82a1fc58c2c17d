/*
 * Rebuilds a ClientContext from a parcel, reading its fields in the order that writeToParcel
 * writes them.
 */
package com.here.live.core.data.action;

import android.os.Parcel;
import android.os.Parcelable;

final class ClientContextCreator implements Parcelable.Creator<ClientContext> {

    @Override
    public final ClientContext createFromParcel(final Parcel parcel) {
        final ClientContext clientContext = new ClientContext();
        // Reads motion, weather, bearing, then temperature; changing this order without changing
        // writeToParcel misaligns every later read.
        clientContext.motion = parcel.readString();
        clientContext.weather = parcel.readString();
        clientContext.bearing = parcel.readFloat();
        clientContext.temperature = parcel.readString();
        return clientContext;
    }

    @Override
    public final ClientContext[] newArray(final int i) {
        return new ClientContext[i];
    }
}

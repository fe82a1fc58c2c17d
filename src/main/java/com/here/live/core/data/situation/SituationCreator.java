/*
 * Rebuilds a Situation from a Parcel: it starts from a default instance, lets Extended fill the
 * common fields, then assigns the rest directly in the order Situation.writeToParcel wrote them.
 */
package com.here.live.core.data.situation;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;

final class SituationCreator implements Parcelable.Creator<Situation> {

    @Override
    public final Situation createFromParcel(final Parcel in) {
        Situation situation = new Situation();
        // This must run before the other reads, because the common fields come first in the
        // Parcel.
        Extended.addCommonFields(in, situation);

        situation.descriptor =
                in.readParcelable(Descriptor.class.getClassLoader());
        situation.address = in.readString();
        situation.countrycode = in.readString();
        situation.venue = in.readString();
        situation.airportDistance = in.readInt();

        return situation;
    }

    @Override
    public final Situation[] newArray(final int size) {
        return new Situation[size];
    }
}

/*
 * Rebuilds an IntentExtended from a parcel: first the base fields through
 * Extended.addCommonFields, then the nested Payload.
 */
package com.here.live.core.data.intent;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;

final class IntentExtendedCreator implements Parcelable.Creator<IntentExtended> {
    @Override
    public final IntentExtended createFromParcel(Parcel in) {
        IntentExtended creation = new IntentExtended();

        Extended.addCommonFields(in, creation);

        // Payload's class loader is passed so that readParcelable can resolve Payload's CREATOR.
        creation.payload = in.readParcelable(Payload.class.getClassLoader());

        return creation;
    }

    @Override
    public final IntentExtended[] newArray(int size) {
        return new IntentExtended[size];
    }
}

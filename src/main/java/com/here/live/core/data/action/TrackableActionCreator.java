/*
 * Parcel creator that restores a TrackableAction through its parcel constructor, which reads
 * fields in writeToParcel's order, and allocates typed arrays.
 */
package com.here.live.core.data.action;

import android.os.Parcel;
import android.os.Parcelable;

final class TrackableActionCreator implements Parcelable.Creator<TrackableAction> {

    @Override
    public final TrackableAction createFromParcel(final Parcel pc) {
        return new TrackableAction(pc);
    }

    @Override
    public final TrackableAction[] newArray(final int i) {
        return new TrackableAction[i];
    }
}

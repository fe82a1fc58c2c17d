/*
 * Parcel creator that rebuilds a PendingTrackableAction through its parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.here.live.core.data.action;

import android.os.Parcel;
import android.os.Parcelable;

final class PendingTrackableActionCreator implements Parcelable.Creator<PendingTrackableAction> {

    @Override
    public final PendingTrackableAction createFromParcel(final Parcel pc) {
        return new PendingTrackableAction(pc);
    }

    @Override
    public final PendingTrackableAction[] newArray(final int i) {
        return new PendingTrackableAction[i];
    }
}

/*
 * Extends TrackableAction with a pending flag, which every constructor sets, and a pending ID.
 * resolve clears the flag, and the parcel form appends the pending ID after the base fields.
 */
package com.here.live.core.data.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Item;

/**
 * A trackable action that stays pending until it is resolved.
 *
 */
public class PendingTrackableAction extends TrackableAction {

    private static final long serialVersionUID = 2L;

    public static final PendingTrackableAction NULL = new PendingTrackableAction();

    public static final Creator<PendingTrackableAction> CREATOR = new PendingTrackableActionCreator();

    private String pendingId = "";

    /**
     * Constructor.
     */
    public PendingTrackableAction() {
        super();
        pending = true;
    }

    public PendingTrackableAction(Parcel parcel) {
        super(parcel);
        // The pending flag is not written to the parcel, so the restored action is marked pending
        // again; pendingId is read last because writeToParcel appends it after the base fields.
        pending = true;
        pendingId = parcel.readString();
    }

    /**
     * Constructor.
     *
     * @param action  The event.
     * @param item    The item.
     * @param pendingId The pending ID.
     */
    public PendingTrackableAction(final TrackableEvent action, final Item item, final String pendingId) {
        super(action, item);
        this.pending = true;
        this.pendingId = pendingId;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    public String getPendingId() {
        return pendingId;
    }

    /**
     * Only clears the flag and keeps the pending ID; the manager calls fill before this to supply
     * missing fields.
     */
    public void resolve() {
        pending = false;
    }

    public void setPendingId(final String pendingId) {
        this.pendingId = pendingId;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(pendingId);
    }
}

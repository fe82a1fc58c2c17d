/*
 * Intent variant of Extended, tagged "intent", that carries one Payload. It writes the base fields
 * before the payload into parcels, and it nests the payload's own Pack under "PAYLOAD" when
 * packing. IntentExtendedCreator reads a parcel back in that same order and assigns the
 * package-private payload field directly.
 */
package com.here.live.core.data.intent;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

public class IntentExtended extends Extended implements Parcelable {
    /**
     * Pack Keys
     */

    private static final class PACKED_KEYS {
        public static final String PAYLOAD = "PAYLOAD";
    }

    public static Parcelable.Creator<IntentExtended> CREATOR = new IntentExtendedCreator();

    public static final IntentExtended NULL = new IntentExtended();

    /**
     * Members
     */

    Payload payload = Payload.NULL;

    /**
     * Constructor Details
     */

    public IntentExtended() {
        super("intent");
    }

    public IntentExtended(Payload payload) {
        this();

        this.payload = payload;
    }


    /**
     * Parcelable Implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeParcelable(this.payload, flags);
    }


    /**
     * Packable Implementation
     */

    @Override
    public Packable.Pack pack() {
        Packable.Pack pack = super.pack();

        // The payload starts as the shared Payload.NULL and must be non-null here, since its
        // pack() is called directly.
        pack.put(PACKED_KEYS.PAYLOAD, this.payload.pack());

        return pack;
    }

    @Override
    public void unpack(Packable.Pack pack) {
        super.unpack(pack);

        // A fresh Payload is the unpack target, so the shared Payload.NULL default is never the
        // object being filled.
        this.payload = new Payload();

        pack.getAndUnpackPackage(PACKED_KEYS.PAYLOAD, this.payload);
    }


    /**
     * Getters and Setters
     */


    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

}

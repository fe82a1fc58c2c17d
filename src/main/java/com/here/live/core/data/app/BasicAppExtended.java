/*
 * Carries a client item id as the "app" extended data of an item and moves it between forms. pack
 * and unpack add it to the base class's pack under PACKED_CLIENT_ID_KEY. writeToParcel and CREATOR
 * append it after the common fields handled by the base class.
 */
package com.here.live.core.data.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

public class BasicAppExtended extends Extended {

    /**
     * Shared default instance with an empty client item id.
     */
    public static final BasicAppExtended NULL = new BasicAppExtended();

    //
    // Pack keys
    //
    public static final String               PACKED_CLIENT_ID_KEY = "CLIENT_ID_KEY";

    public static final String FIRST_TIME_USE       = "FIRST_TIME_USE";
    public static final String CONFIRM_FB_LOGIN     = "CONFIRM_FB_LOGIN";
    public static final String SUGGEST_LOGIN        = "SUGGEST_LOGIN";
    public static final String SUGGEST_FB_LOGIN     = "SUGGEST_FB_LOGIN";
    public static final String SUGGEST_DRIVE        = "SUGGEST_DRIVE";
    public static final String SUGGEST_COMPASS      = "SUGGEST_COMPASS";

    
    /**
     * Starts empty, so pack and writeToParcel have a value even when the no-argument constructor
     * is used.
     */
    String clientItemId = "";

    public BasicAppExtended() {
        super("app");
    }

    public BasicAppExtended(String clientItemId) {
        super("app");
        this.clientItemId = clientItemId;
    }

    public static final Parcelable.Creator<BasicAppExtended> CREATOR = new Parcelable.Creator<BasicAppExtended>() {
        public BasicAppExtended createFromParcel(Parcel parcel) {
            BasicAppExtended extended = new BasicAppExtended();
            // The common fields must be read before the client item id because writeToParcel
            // writes the base fields first; reading in any other order would assign values to the
            // wrong fields.
            addCommonFields(parcel, extended);
            extended.clientItemId = parcel.readString();
            return extended;
        }

        public BasicAppExtended[] newArray(int size) {
            return new BasicAppExtended[size];
        }
    };

    public String getClientItemId() {
        return clientItemId;
    }

    public Packable.Pack pack() {
        Packable.Pack pack = super.pack();
        pack.put(PACKED_CLIENT_ID_KEY, clientItemId);
        return pack;
    }

    public void setClientItemId(String clientItemId) {
        this.clientItemId = clientItemId;
    }

    public void unpack(Packable.Pack pack) {
        super.unpack(pack);
        // The cast expects the String that pack stored under this key.
        clientItemId = (String) pack.get(PACKED_CLIENT_ID_KEY);
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(clientItemId);
    }
}

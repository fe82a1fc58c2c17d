/*
 * Moves a standalone Action.Payload across Android Parcels with the same layout used for the
 * payload nested inside a parcelled Action: a -1 or 1 presence marker, then the type name, the uri
 * and the platform name. The constructor taking a Parcel undoes writeToParcel, and CREATOR lets
 * Android call it.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Action$Payload$$Parcelable implements Parcelable, ParcelWrapper<Action.Payload> {
    public static final ActionPayloadParcelCreator CREATOR = new ActionPayloadParcelCreator();
    private Action.Payload payload;

    public Action$Payload$$Parcelable(Parcel in) {
        // A -1 marker yields a null payload without reading further.
        this.payload = (in.readInt() == -1?null:this.readcom_here_live_core_data_details_Action$Payload(in));
    }

    public Action$Payload$$Parcelable(Action.Payload payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if(this.payload == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_here_live_core_data_details_Action$Payload(this.payload, parcel, i);
        }

    }

    /**
     * Reads type name, uri, platform name in that order; a null name gives a null enum, and an
     * unknown name makes Enum.valueOf throw IllegalArgumentException.
     */
    private Action.Payload readcom_here_live_core_data_details_Action$Payload(Parcel parcel) {
        Action.Payload.Type type = null;
        String str = parcel.readString();
        if(str != null) {
            type = Enum.valueOf(Action.Payload.Type.class, str);
        }

        str = parcel.readString();
        String str1 = parcel.readString();
        Action.Payload.Platform platform = null;
        if(str1 != null) {
            platform = Enum.valueOf(Action.Payload.Platform.class, str1);
        }

        Action.Payload payload = new Action.Payload(type,str,platform);
        return payload;
    }

    /**
     * Enums are written by name(), so the reading side must have constants with the same names.
     */
    private void writecom_here_live_core_data_details_Action$Payload(Action.Payload payload, Parcel parcel, int i) {
        String str = null;
        if(payload.action != null) {
            str = payload.action.name();
        }

        parcel.writeString(str);
        parcel.writeString(payload.uri);
        str = null;
        if(payload.platform != null) {
            str = payload.platform.name();
        }

        parcel.writeString(str);
    }

    public Action.Payload getParcel() {
        return this.payload;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up the public CREATOR field to create instances and arrays of this wrapper.
     */
    private static final class ActionPayloadParcelCreator implements Creator<Action$Payload$$Parcelable> {
        private ActionPayloadParcelCreator() {
        }

        public final Action$Payload$$Parcelable createFromParcel(Parcel parcel) {
            return new Action$Payload$$Parcelable(parcel);
        }

        public final Action$Payload$$Parcelable[] newArray(int size) {
            return new Action$Payload$$Parcelable[size];
        }
    }

}

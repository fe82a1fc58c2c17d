/*
 * Moves an Action across Android Parcels: writeToParcel flattens it field by field and the Parcel
 * constructor, reached through CREATOR, reads it back in the same order. A leading -1 or 1 marks a
 * null or present Action, and the same marker comes before the nested Payload. Enums travel as
 * their constant names, and the tags list goes through Java serialization.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class Action$$Parcelable implements Parcelable, ParcelWrapper<Action> {
    /**
     * Android finds this static CREATOR field by name when unmarshalling; it only forwards to the
     * Parcel constructor.
     */
    public static final ActionParcelCreator CREATOR = new ActionParcelCreator();
    private Action action;

    public Action$$Parcelable(Parcel in) {
        // Any marker other than -1 means an Action follows.
        this.action = (in.readInt() == -1?null:this.readcom_here_live_core_data_details_Action(in));
    }

    public Action$$Parcelable(Action action) {
        this.action = action;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if(this.action == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_here_live_core_data_details_Action(this.action, parcel, i);
        }

    }

    /**
     * Must read exactly what the write method writes: label, payload marker, payload, source,
     * tags; changing one side alone misaligns every later read.
     */
    private Action readcom_here_live_core_data_details_Action(Parcel parcel) {
        String label = parcel.readString();
        Action.Payload action_Payload;
        if(parcel.readInt() == -1) {
            action_Payload = null;
        } else {
            action_Payload = this.readcom_here_live_core_data_details_Action$Payload(parcel);
        }

        String str = parcel.readString();
        // Comes back as a raw ImmutableList, so element types are not checked here.
        ImmutableList tags = (ImmutableList)parcel.readSerializable();
        return new Action(label, action_Payload, str, tags);
    }

    private Action.Payload readcom_here_live_core_data_details_Action$Payload(Parcel parcel) {
        Action.Payload.Type type = null;
        String str = parcel.readString();
        if(str != null) {
            // Enum.valueOf throws IllegalArgumentException for a name with no matching constant,
            // so writer and reader need the same constants.
            type = Enum.valueOf(Action.Payload.Type.class, str);
        }

        // str is reused for the uri, which is written between the two enum names.
        str = parcel.readString();
        String str1 = parcel.readString();
        Action.Payload.Platform platform = null;
        if(str1 != null) {
            platform = Enum.valueOf(Action.Payload.Platform.class, str1);
        }

        Action.Payload payload = new Action.Payload(type,str,platform);
        return payload;
    }

    private void writecom_here_live_core_data_details_Action(Action action, Parcel parcel, int i) {
        parcel.writeString(action.label);
        if(action.payload == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_here_live_core_data_details_Action$Payload(action.payload, parcel, i);
        }

        parcel.writeString(action.source);
        parcel.writeSerializable(action.tags);
    }

    /**
     * A null enum is written as a null string, which the reader turns back into null.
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

    public Action getParcel() {
        return this.action;
    }

    /**
     * Zero, as no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    private static final class ActionParcelCreator implements Creator<Action$$Parcelable> {
        private ActionParcelCreator() {
        }

        public final Action$$Parcelable createFromParcel(Parcel parcel) {
            return new Action$$Parcelable(parcel);
        }

        public final Action$$Parcelable[] newArray(int size) {
            return new Action$$Parcelable[size];
        }
    }

}

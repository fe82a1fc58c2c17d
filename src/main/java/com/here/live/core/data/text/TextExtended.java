/*
 * Payload for "text" items that adds no fields of its own, so packing, unpacking and parcelling
 * all fall through to Extended. A text payload therefore round-trips exactly as the common base
 * fields do.
 */
package com.here.live.core.data.text;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

public class TextExtended extends Extended implements Packable {
    public static final TextExtended NULL = new TextExtended();
    public static final Parcelable.Creator<TextExtended> CREATOR = new Parcelable.Creator<TextExtended>() {
        public final TextExtended createFromParcel(Parcel parcel) {
            TextExtended textExtended = new TextExtended();
            // Only the shared base fields are read back, which matches writeToParcel writing
            // nothing beyond the superclass.
            Extended.addCommonFields(parcel, textExtended);
            return textExtended;
        }

        public final TextExtended[] newArray(int i) {
            return new TextExtended[i];
        }
    };

    public TextExtended() {
        super("text");
    }

    public Pack pack() {
        return super.pack();
    }

    public void unpack(Pack pack) {
        super.unpack(pack);
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }
}

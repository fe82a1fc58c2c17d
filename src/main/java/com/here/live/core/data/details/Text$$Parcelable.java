/*
 * Wraps a Text for Android Parcels. writeToParcel writes a presence marker, then source and items.
 * The Parcel constructor, reached through CREATOR, reads them back in that order and rebuilds the
 * Text.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class Text$$Parcelable implements Parcelable, ParcelWrapper<Text> {

    private Text text;

    public Text$$Parcelable(Text text) {
        this.text = text;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel parcel, int flags) {

        if (text == null) {
            // -1 marks a null Text; any other marker makes the reader expect the two fields.
            parcel.writeInt(-1);

        } else {
            parcel.writeInt(1);
            writeText(text, parcel, flags);
        }
    }

    private void writeText(Text text, Parcel parcel, int i) {
        parcel.writeString(text.source);
        // Items travel through Java serialization, and readText casts them back to
        // ImmutableList<String> without a check.
        parcel.writeSerializable(text.items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unparceling.
     */
    public static final Creator<Text$$Parcelable> CREATOR = new TextParcelCreator();

    public Text$$Parcelable(Parcel parcel) {

        if (parcel.readInt() == -1) {
            text = null;
        } else {
            text = readText(parcel);
        }
    }

    @SuppressWarnings({"unchecked"})
    private Text readText(Parcel parcel) {

        Text text;
        // The argument order matches the write order: the source string first, then the serialized
        // list.
        return text = new Text(parcel.readString(), (ImmutableList<String>) parcel.readSerializable());
    }

    @Override
    public Text getParcel() {
        return text;
    }

    private static final class TextParcelCreator implements Creator<Text$$Parcelable> {
        @Override
        public final Text$$Parcelable createFromParcel(Parcel parcel) {
            return new Text$$Parcelable(parcel);
        }

        @Override
        public final Text$$Parcelable[] newArray(int i) {
            return new Text$$Parcelable[i];
        }
    }

}

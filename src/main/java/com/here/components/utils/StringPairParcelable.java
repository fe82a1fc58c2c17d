/*
 * Wraps a pair of strings so it can travel in an Android Parcel. writeToParcel writes first and
 * then second, and the Parcel constructor, reached through CREATOR, reads two strings back in that
 * same order to rebuild the pair.
 */
package com.here.components.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * A Parcelable wrapper for Pair&lt;String, String&gt;.
 */
public class StringPairParcelable implements Parcelable {

    @NonNull
    public final Pair<String, String> pair;

    /**
     * The two reads must match the write order in writeToParcel; a string written as null comes
     * back null.
     */
    public StringPairParcelable(Parcel source) {
        Pair<String, String> pair = new Pair<>(source.readString(), source.readString());
        Preconditions.checkNotNull(pair, "Pair parameter cannot be null");
        this.pair = pair;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // A null destination fails here, before any string is written.
        Preconditions.checkNotNull(dest, "Parcel object cannot be null");
        dest.writeString(pair.first);
        dest.writeString(pair.second);
    }

    public static final Parcelable.Creator<StringPairParcelable> CREATOR
            = new Parcelable.Creator<StringPairParcelable>() {
        @Override
        public StringPairParcelable createFromParcel(Parcel source) {
            return new StringPairParcelable(source);
        }

        @Override
        public StringPairParcelable[] newArray(int size) {
            return new StringPairParcelable[size];
        }
    };
}

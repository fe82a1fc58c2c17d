/*
 * Holds a non-empty foreign id paired with the source it comes from, used as a value key and
 * passed between components as a Parcelable. Instances come from the constructor, which rejects
 * empty parts, or from create and fromFavoritePlace, which return null instead.
 */
package com.here.components.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.scbedroid.datamodel.favoritePlace;

import com.here.utils.Preconditions;

/**
 * A data class for place foreign id / source combination
 */

public final class PlaceForeignId implements Parcelable {

    @NonNull
    public final String foreignId;
    @NonNull
    public final String source;

    /**
     * Returns null instead of throwing when either part is null or empty, so callers can pass raw
     * fields straight in.
     */
    @Nullable
    public static PlaceForeignId create(@Nullable String id, @Nullable String source) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(source)) {
            return new PlaceForeignId(id, source);
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument also lands here, since instanceof is false for null.
        if (!(o instanceof PlaceForeignId)) {
            return false;
        }

        PlaceForeignId other = (PlaceForeignId) o;

        final boolean sourceEquals = other.source.equals(this.source);
        final boolean foreignIdEquals = other.foreignId.equals(this.foreignId);

        return sourceEquals && foreignIdEquals;
    }

    @Override
    public int hashCode() {
        // This agrees with equals because equal pairs concatenate to the same string, but unequal
        // pairs may collide: ("ab","c") and ("a","bc") both hash the string "abc".
        return (foreignId + source).hashCode();
    }

    public PlaceForeignId(@NonNull String id, @NonNull String src) {
        Preconditions.checkState(!TextUtils.isEmpty(id) && !TextUtils.isEmpty(src),
                "Both - id and source must not be empty");

        foreignId = id;
        source = src;
    }

    @Nullable
    public static PlaceForeignId fromFavoritePlace(@Nullable favoritePlace favoritePlace) {
        if (favoritePlace == null) {
            return null;
        } else {
            // This goes through create, so a favorite with either field empty yields null rather
            // than an exception.
            return create(favoritePlace.placesForeignIdSource, favoritePlace.placesForeignId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel: foreign id first, then source.
        dest.writeString(foreignId);
        dest.writeString(source);
    }

    public static final Parcelable.Creator<PlaceForeignId> CREATOR
            = new Parcelable.Creator<PlaceForeignId>() {
        public PlaceForeignId createFromParcel(Parcel p) {
            if (p == null) {
                throw new NullPointerException();
            }
            final String id = p.readString();
            // Both reads must be non-null, and the constructor then also rejects empty strings.
            Preconditions.checkNotNull(id);
            final String src = p.readString();
            Preconditions.checkNotNull(src);
            return new PlaceForeignId(id, src);
        }

        public PlaceForeignId[] newArray(int size) {
            return new PlaceForeignId[size];
        }
    };

    @Override
    public String toString() {
        return "[" + foreignId + ":" + source + "]";
    }
}

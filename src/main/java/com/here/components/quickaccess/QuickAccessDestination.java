/*
 * A Parcelable value for a stored destination: an optional place link, a name, a validity flag and
 * a timestamp. The flag starts as whether a link is present. invalidate clears only that flag,
 * while reset empties every field. Equality and hashing look only at the name and the link's
 * position, so the flag and timestamp never affect them. The Parcel constructor and writeToParcel
 * must keep the same field order for a round trip to restore the object.
 */
package com.here.components.quickaccess;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class QuickAccessDestination implements Parcelable {

    @Nullable
    public LocationPlaceLink placeLink;

    @NonNull
    public String name;

    public boolean valid;

    public long timestamp;

    public QuickAccessDestination(@Nullable final LocationPlaceLink placeLink,
            @NonNull final String name,
            final long timestamp) {
        this.placeLink = placeLink;
        this.name = name;
        // The flag is true exactly when a link is given here; invalidate can later make it false
        // while placeLink stays set.
        this.valid = this.placeLink != null;
        this.timestamp = timestamp;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public LocationPlaceLink getPlaceLink() {
        return placeLink;
    }

    /** True when this destination was set later than the other one. */
    public boolean isNewerThan(@NonNull final QuickAccessDestination other) {
        // The comparison is strict, so two destinations with equal timestamps are each not newer
        // than the other.
        return timestamp > other.timestamp;
    }

    /** True when a place is stored; an empty (reset) destination has none. */
    public boolean isSet() {
        return placeLink != null;
    }

    /** Makes this the empty destination, as setEmptyHome builds it: no place, no name, never updated. */
    public void reset() {
        placeLink = null;
        name = "";
        valid = false;
        timestamp = 0L;
    }

    /**
     * Only the flag changes; placeLink, name and timestamp stay, so isSet can still return true
     * after this.
     */
    public void invalidate() {
        valid = false;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof QuickAccessDestination)) {
            return false;
        }

        QuickAccessDestination instance = (QuickAccessDestination) obj;
        // The name is compared first; valid and timestamp never take part, so copies saved at
        // different times are still equal.
        if (!name.equals(instance.name)) {
            return false;
        }
        if (placeLink == null) {
            return instance.placeLink == null;
        }
        if (instance.placeLink == null) {
            return false;
        }

        // Only the links' positions are compared, not the rest of each link; two null positions
        // count as equal.
        return placeLink.getPosition() == null ? instance.placeLink.getPosition() == null
                : placeLink.getPosition().equals(instance.placeLink.getPosition());
    }

    @Override
    public int hashCode() {
        // Mirrors equals, with the name plus the position only when a link exists, so equal
        // destinations get equal hashes.
        HashCodeBuilder builder = new HashCodeBuilder().append(name);
        // The position only contributes when a place link is present
        if (placeLink != null) {
            builder.append(placeLink.getPosition());
        }
        return builder.toHashCode();
    }

    /**
     * Reads fields in the same order writeToParcel writes them: link, name, valid as 1 or 0, then
     * timestamp.
     */
    public QuickAccessDestination(final Parcel in) {
        placeLink = in.readParcelable(LocationPlaceLink.class.getClassLoader());
        name = in.readString();
        valid = in.readInt() == 1;
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents hold no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(placeLink, flags);
        dest.writeString(name);
        dest.writeInt(valid ? 1 : 0);
        dest.writeLong(timestamp);
    }

    /**
     * Android finds this static CREATOR field to rebuild instances, and it delegates to the Parcel
     * constructor above.
     */
    public static final Creator<QuickAccessDestination> CREATOR = new Creator<QuickAccessDestination>() {
        @Override
        public QuickAccessDestination createFromParcel(final Parcel in) {
            return new QuickAccessDestination(in);
        }

        @Override
        public QuickAccessDestination[] newArray(final int size) {
            return new QuickAccessDestination[size];
        }
    };
}

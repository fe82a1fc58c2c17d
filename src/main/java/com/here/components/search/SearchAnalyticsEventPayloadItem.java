/*
 * An immutable value for one entry in an analytics payload: a name, a kind.action role, an
 * optional position and an optional detail. The constructor builds its own role instance from the
 * given role's kind and action, so the item never holds the caller's role object. toString joins
 * the fields that are present with commas. The parcel methods write and read the four fields in
 * one fixed order, so an item survives a trip through a Parcel.
 */
package com.here.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents each item embedded in payload array of {@link SearchAnalyticsEvent}.
 */
public class SearchAnalyticsEventPayloadItem implements Parcelable {

    /**
     * Written before each field after the name in toString; the fields are not escaped, so a comma
     * inside name or detail appears as is.
     */
    public static final Character SEPARATOR = ',';

    @NonNull
    public final String name;

    @NonNull
    public final SearchAnalyticsEventRole role;

    public final int position;

    @Nullable
    public final String detail;

    /**
     * @param position   zero-based position, or a negative value if undefined; a negative value is
     *                   excluded from the output
     * @param detail     if null, it is excluded from the output
     */
    public SearchAnalyticsEventPayloadItem(@NonNull final String name, @NonNull final SearchAnalyticsEventRole role,
                                           final int position, @Nullable final String detail) {
        this.name = name;
        // Rebuilds the role from its kind and action instead of keeping the argument; a null role
        // throws NullPointerException on the field access.
        this.role = new SearchAnalyticsEventRole(role.kind, role.action);
        this.position = position;
        this.detail = detail;
    }


    @Override
    public int hashCode() {
        // Both seeds are odd, as HashCodeBuilder requires. All four fields go in, matching equals,
        // so equal items hash alike.
        final HashCodeBuilder builder = new HashCodeBuilder(3797, 2203);
        builder.append(name);
        builder.append(role);
        builder.append(position);
        builder.append(detail);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchAnalyticsEventPayloadItem)) {
            return false;
        }
        final SearchAnalyticsEventPayloadItem payloadItem = (SearchAnalyticsEventPayloadItem) obj;
        // Only detail is compared null-safely; name and role are taken as non-null, as their
        // annotations declare.
        return payloadItem.name.equals(name) && payloadItem.role.equals(role)
               && payloadItem.position == position
               && (payloadItem.detail == null ? detail == null : payloadItem.detail.equals(detail));
    }

    @Override
    @NonNull
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(name);
        builder.append(SEPARATOR);
        builder.append(role);
        // Example: name "x", role text "a.b", position 2 and null detail give "x,a.b,2". Position
        // -1 and detail "d" give "x,a.b,d".
        if (position >= 0) {
            builder.append(SEPARATOR);
            builder.append(position);
        }
        if (detail != null) {
            builder.append(SEPARATOR);
            builder.append(detail);
        }
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel destParcel, final int flags) {
        // The order here must match the reads in createFromParcel: name, role, position, detail.
        destParcel.writeString(name);
        destParcel.writeParcelable(role, flags);
        destParcel.writeInt(position);
        destParcel.writeString(detail);
    }

    public static final Creator<SearchAnalyticsEventPayloadItem> CREATOR = new Creator<SearchAnalyticsEventPayloadItem>() {
        public SearchAnalyticsEventPayloadItem createFromParcel(@NonNull final Parcel sourceParcel) {
            // Java evaluates the arguments left to right, so the reads follow the write order. The
            // role needs its own class loader to be unparcelled.
            return new SearchAnalyticsEventPayloadItem(
                            sourceParcel.readString(),
                            (SearchAnalyticsEventRole) sourceParcel.readParcelable(SearchAnalyticsEventRole.class.getClassLoader()),
                            sourceParcel.readInt(),
                            sourceParcel.readString()
            );
        }

        public SearchAnalyticsEventPayloadItem[] newArray(int size) {
            return new SearchAnalyticsEventPayloadItem[size];
        }
    };

}

/*
 * Pairs a requester kind with a use-case action. toString renders the pair as "kind.action" text
 * from each enum's m_value, and parse splits such text and maps each part back through fromValue.
 * The parcel form stores only the two enum ordinals, so it depends on the declaration order of
 * both enums, while the text form depends on their m_value strings. Two roles are equal when both
 * kind and action match.
 */
package com.here.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A custom role object within payload of a {@link SearchAnalyticsEvent}
 */
public final class SearchAnalyticsEventRole implements Parcelable {

    @NonNull
    public final SearchAnalyticsEventRequester kind;
    @NonNull
    public final SearchAnalyticsEventUseCase action;

    public SearchAnalyticsEventRole(@NonNull final SearchAnalyticsEventRequester kind, @NonNull final SearchAnalyticsEventUseCase action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * The dot is escaped because split takes a regex. Null input falls back to "unknown" for both
     * parts. Example: "a.b" gives ["a","b"].
     */
    public static SearchAnalyticsEventRole parse(@Nullable final String role) {
        final String[] kindAction = role != null
                                    ? role.split("\\.")
                                    : new String[]{"unknown", "unknown"};
        // Exactly one dot is accepted: "a.b.c" gives three parts and fails. "a." also fails,
        // because split drops the trailing empty part and leaves one element.
        Preconditions.checkArgument(kindAction.length == 2);
        final SearchAnalyticsEventRequester kind = SearchAnalyticsEventRequester.fromValue(kindAction[0]);
        final SearchAnalyticsEventUseCase action = SearchAnalyticsEventUseCase.fromValue(kindAction[1]);
        return new SearchAnalyticsEventRole(kind, action);
    }

    @Override
    @NonNull
    public String toString() {
        // Produces the text that parse splits. A dot inside either m_value would give more than
        // two parts on the way back.
        return kind.m_value + "." + action.m_value;
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder builder = new HashCodeBuilder(3797, 2203);
        builder.append(kind);
        builder.append(action);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchAnalyticsEventRole)) {
            return false;
        }
        final SearchAnalyticsEventRole role = (SearchAnalyticsEventRole) obj;
        return role.kind.equals(kind) && role.action.equals(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel destParcel, final int flags) {
        // Ordinals are written kind first, then action; createFromParcel indexes values() with
        // them in the same order.
        destParcel.writeInt(kind.ordinal());
        destParcel.writeInt(action.ordinal());
    }

    public static final Creator<SearchAnalyticsEventRole> CREATOR = new Creator<SearchAnalyticsEventRole>() {
        public SearchAnalyticsEventRole createFromParcel(@NonNull final Parcel sourceParcel) {
            // The first readInt runs first, since Java evaluates arguments left to right, so the
            // kind ordinal goes to SearchAnalyticsEventRequester.
            return new SearchAnalyticsEventRole(SearchAnalyticsEventRequester.values()[sourceParcel.readInt()], SearchAnalyticsEventUseCase.values()[sourceParcel.readInt()]);
        }

        public SearchAnalyticsEventRole[] newArray(int size) {
            return new SearchAnalyticsEventRole[size];
        }
    };
}

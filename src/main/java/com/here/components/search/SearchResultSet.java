/*
 * A mutable holder for an ordered list of place links, a selected index, a timestamp, a
 * hasSelection flag and the search context used for place details. selectLink and setSelectedIndex
 * accept only -1 or a position valid for the list at that moment. The list is public, so it can
 * change afterwards without the index being checked again. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them. The copy constructor puts the other set's
 * links into this set's own list, so the two sets hold the same link objects.
 */
package com.here.components.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.AnalyticsEvent.PlaceView.SearchContext;
import com.here.components.data.LocationPlaceLink;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A class for handling a list of LocationPlaceLinks and selecting one of them
 */
public class SearchResultSet implements Parcelable {
    /**
     * The reference is final but the list is public and mutable. Removing items does not adjust
     * selectedIndex, so a later getSelectedLink can throw IndexOutOfBoundsException.
     */
    @NonNull
    public final ArrayList<LocationPlaceLink> links = new ArrayList<>();
    @NonNull
    public SearchContext selectedPlaceDetailsSearchContext = SearchContext.NOTAPPLICABLE;
    public long timestamp;
    /**
     * Defaults to 0 in every constructor except the copy and Parcel ones, so a fresh set with one
     * link returns that link from getSelectedLink without any call to selectLink.
     */
    public int selectedIndex;
    /**
     * No method here sets this flag; it stays independent of selectedIndex and is only copied and
     * parcelled.
     */
    public boolean hasSelection;

    /**
     * Reads fields in the order writeToParcel() wrote them; the search context is restored by ordinal, so
     * reordering SearchContext constants changes decoding.
     */
    public SearchResultSet(final Parcel in) {
        this.links.clear();
        // Each element is cast to LocationPlaceLink, so the array must hold only those.
        final Parcelable[] parcelables = in.readParcelableArray(SearchResultSet.class.getClassLoader());
        for (final Parcelable parcelable : parcelables) {
            this.links.add((LocationPlaceLink) parcelable);
        }
        this.selectedIndex = in.readInt();
        this.hasSelection = (in.readByte() == 1);
        this.timestamp = in.readLong();
        this.selectedPlaceDetailsSearchContext = SearchContext.values()[in.readInt()];
    }

    public SearchResultSet() {
    }

    public SearchResultSet(@NonNull final LocationPlaceLink link) {
        links.add(link);
    }

    public SearchResultSet(@NonNull final List<? extends LocationPlaceLink> links) {
        this.links.addAll(links);
    }

    public SearchResultSet(@NonNull final SearchResultSet other) {
        links.addAll(other.links);
        selectedIndex = other.selectedIndex;
        hasSelection = other.hasSelection;
        timestamp = other.timestamp;
        selectedPlaceDetailsSearchContext = other.selectedPlaceDetailsSearchContext;
    }

    /**
     * A linear scan that picks the first equal link and skips null entries. For [A, B, A],
     * selectLink(A) returns 0. When there is no match, the selection is cleared to -1 and -1 is
     * returned.
     */
    public int selectLink(@NonNull final LocationPlaceLink link) {
        for (int index = 0; index < links.size(); ++index) {
            final LocationPlaceLink item = links.get(index);
            if (item != null && item.equals(link)) {
                setSelectedIndex(index);
                return index;
            }
        }
        setSelectedIndex(-1);
        return -1;
    }

    @Nullable
    public LocationPlaceLink getSelectedLink() throws IndexOutOfBoundsException {
        // Null when the set is empty or nothing is selected. An index past the end of a list that
        // has since shrunk throws instead.
        return !isEmpty() && selectedIndex != -1 ? links.get(selectedIndex) : null;
    }

    @Nullable
    public LocationPlaceLink getLink(final int index) throws IndexOutOfBoundsException {
        // Null for an empty set whatever the index. Otherwise ArrayList's bounds check throws for
        // an index out of range.
        return isEmpty() ? null : links.get(index);
    }

    public List<LocationPlaceLink> getPlaceLinks() {
        // Returns the live list, not a copy, so callers' edits change this set.
        return links;
    }

    public int size() {
        return links.size();
    }

    public void setSelectedIndex(final int selectedIndex) throws IndexOutOfBoundsException {
        // -1 is the only out-of-range value let through. For three links, 2 is accepted, while 3
        // and -2 are rejected by checkElementIndex.
        if (selectedIndex != -1) {
            Preconditions.checkElementIndex(selectedIndex, links.size(), "index");
        }
        this.selectedIndex = selectedIndex;
    }

    public boolean isEmpty() {
        return links.isEmpty();
    }

    @Override
    public int hashCode() {
        // Default seeds; only selectedIndex and links go in, matching equals.
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(selectedIndex);
        builder.append(links.hashCode());
        return builder.toHashCode();
    }

    /**
     * Equality and hashCode use only selectedIndex and links; the search context, timestamp and hasSelection
     * are ignored.
     */
    @Override
    public boolean equals(final Object object) {
        if (!(object instanceof SearchResultSet)) {
            return false;
        }
        final SearchResultSet dataSet = (SearchResultSet) object;
        return dataSet.selectedIndex == selectedIndex && dataSet.links.equals(links);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // An array sized to the list lets toArray fill it rather than allocate another.
        final LocationPlaceLink[] links1 = new LocationPlaceLink[links.size()];
        dest.writeParcelableArray(links.toArray(links1), flags);
        dest.writeInt(selectedIndex);
        // Written as 1 or 0; the Parcel constructor treats only 1 as true.
        dest.writeByte((byte) (hasSelection ? 1 : 0));
        dest.writeLong(timestamp);
        // Written last and as an ordinal, matching the final read in the Parcel constructor.
        dest.writeInt(selectedPlaceDetailsSearchContext.ordinal());
    }

    public static final Creator<SearchResultSet> CREATOR = new Creator<SearchResultSet>() {
        public SearchResultSet createFromParcel(Parcel in) {
            return new SearchResultSet(in);
        }

        public SearchResultSet[] newArray(int size) {
            return new SearchResultSet[size];
        }
    };
}

/*
 * Holds an ordered list of place links, a selected position and request metadata, and can travel
 * inside intents as a Parcelable. The selected index is changed through setSelectedIndex, which
 * accepts -1 or checks the index against the list size. indexOfPlace both finds a place and moves
 * the selection to it. writeToParcel and the private Parcel constructor must keep the same field
 * order: places, selected index, logging response, cache flag, timestamp, search type ordinal,
 * request id. equals and hashCode use only the places and the selected index, not the metadata.
 */
package com.here.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.components.analytics.events.SearchTypeEvent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.api.ESearchLoggingRequestResponse;
import com.here.components.utils.Checks;

import java.util.ArrayList;
import java.util.List;

import vendor.common.lang.builder.hash.HashBuilder;

public class SearchResultSet implements Parcelable {
    /**
     * The constructors that take no set leave this at 0, not -1. getSelectedPlace still returns
     * null for an empty list because it checks emptiness first.
     */
    private int selectedIndex;
    private ArrayList<LocationPlaceLink> places = new ArrayList<>();

    public String requestId;
    public SearchTypeEvent.SearchType searchType = SearchTypeEvent.SearchType.NOTAPPLICABLE;
    public ESearchLoggingRequestResponse loggingRequestResponse;
    public boolean isFromCache;
    public long timestamp;

    public static final Creator<SearchResultSet> CREATOR = new SearchResultSetCreator();

    public SearchResultSet() {
    }

    public SearchResultSet(LocationPlaceLink place) {
        this.places.add(place);
    }

    public SearchResultSet(List<? extends LocationPlaceLink> places) {
        this.places.addAll(places);
    }

    /**
     * Builds a new list holding the same place objects.
     */
    public SearchResultSet(SearchResultSet searchResultSet) {
        this.places.addAll(searchResultSet.places);
        // The selection stays within bounds because the new list has the same length as the source
        // list.
        this.selectedIndex = searchResultSet.selectedIndex;
        this.loggingRequestResponse = searchResultSet.loggingRequestResponse;
        this.isFromCache = searchResultSet.isFromCache;
        this.searchType = searchResultSet.searchType;
        this.requestId = searchResultSet.requestId;
        this.timestamp = searchResultSet.timestamp;
    }

    private SearchResultSet(final Parcel source) {
        places.clear();
        // This class's loader is used to create the parceled elements. Each element is cast to
        // LocationPlaceLink, so an element of another type throws ClassCastException.
        for(Parcelable parselable : source.readParcelableArray(getClass().getClassLoader())) {
            places.add((LocationPlaceLink) parselable);
        }

        selectedIndex = source.readInt();
        loggingRequestResponse = (ESearchLoggingRequestResponse) source.readParcelable(ESearchLoggingRequestResponse.class.getClassLoader());
        // The cache flag is stored as one byte: 1 means true, anything else means false.
        isFromCache = source.readByte() == 1;
        timestamp = source.readLong();
        // The search type is rebuilt from its ordinal, so reordering the enum constants changes
        // how parceled data decodes. An ordinal that is out of range throws
        // ArrayIndexOutOfBoundsException.
        searchType = SearchTypeEvent.SearchType.values()[source.readInt()];
        requestId = source.readString();
    }

    // Used by the parcel creator
    SearchResultSet(final Parcel source, byte ignored) {
        // The unused byte parameter only gives this package-visible constructor a signature
        // distinct from the private one it delegates to.
        this(source);
    }

    public final int size() {
        return places.size();
    }

    /**
     * Compares with equals, skips null entries and returns the first match. As a side effect, the
     * selection moves to that index, or to -1 if the place is absent. For example, with places [A,
     * B, A], looking up A returns 0 and selects 0.
     */
    public final int indexOfPlace(final LocationPlaceLink placeLink) {
        for (int i = 0; i < places.size(); ++i) {
            final LocationPlaceLink p = places.get(i);
            if (p != null && p.equals(placeLink)) {
                setSelectedIndex(i);
                return i;
            }
        }
        setSelectedIndex(-1);
        return -1;
    }

    public final void setSelectedIndex(final int selectedIndex) {
        if (selectedIndex != -1) {
            // Any value other than -1 is passed to Checks.checkIndex together with the current
            // size. -1 is accepted even when the list is empty.
            Checks.checkIndex(selectedIndex, places.size(), "index");
        }
        this.selectedIndex = selectedIndex;
    }

    public final LocationPlaceLink getPlace(int index) {
        // An empty list gives null for any index. On a non-empty list the index goes straight to
        // ArrayList.get, which throws when it is out of range.
        if (places.isEmpty()) return null;
        return places.get(index);
    }

    public final boolean isEmpty() {
        return places.isEmpty();
    }

    public final ArrayList<LocationPlaceLink> getPlaces() {
        // Returns the internal list itself, not a copy, so a caller's changes alter this set.
        return places;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final LocationPlaceLink getSelectedPlace() {
        // Returns null for an empty list or a selection of -1.
        if (!places.isEmpty() && selectedIndex != -1) {
            return places.get(selectedIndex);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SearchResultSet) {
            SearchResultSet s =  (SearchResultSet) o;
            // Request metadata is ignored, so two sets from different requests with equal places
            // and the same selection are equal.
            return s.selectedIndex == selectedIndex && s.places.equals(places);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return new HashBuilder()
                .append(selectedIndex)
                .append(places.hashCode())
                .build();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The field order from here on must match the private Parcel constructor exactly.
        LocationPlaceLink[] locationPlaceLinks = new LocationPlaceLink[places.size()];
        dest.writeParcelableArray(places.toArray(locationPlaceLinks), flags);
        dest.writeInt(selectedIndex);
        dest.writeParcelable(loggingRequestResponse, flags);
        dest.writeByte((byte) (isFromCache ? 1 : 0));
        dest.writeLong(timestamp);
        dest.writeInt(searchType.ordinal());
        dest.writeString(requestId);
    }
}

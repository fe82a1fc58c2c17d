/*
 * Wraps a PlacesOutdoorExploreResultPage so that search results reach callers as a list of Place
 * items. The only constructor is private, so instances come from the Creator registered in the
 * static block. The paired Accessor unwraps a page back to its backing object. Both converters map
 * null to null.
 */
package com.here.android.mpa.search;

import com.nokia.maps.Accessor;
import com.nokia.maps.Creator;
import com.nokia.maps.PlacesOutdoorExploreResultPage;
import com.nokia.maps.annotation.Internal;

import java.util.List;

/**
 *
 * Represents a page of the {@link OutdoorExploreRequest} result
 *
 */
@Internal
public class OutdoorExploreResultPage {

    // The result page associated with this class.
    private PlacesOutdoorExploreResultPage page;

    /**
     * Sets the internal reference (private) for PlacesOutdoorExploreResultPage objects.
     */
    static {

        // Registration happens once, when the class is loaded, before any wrapper is created or
        // unwrapped.
        PlacesOutdoorExploreResultPage.setConverters(new Accessor() {
                                                            @Override
                                                            public final Object get(Object object) {
                                                                OutdoorExploreResultPage resultPage = (OutdoorExploreResultPage) object;
                                                                return resultPage != null ? resultPage.page : null;
                                                            }
                                                        }, new Creator() {
                                                            @Override
                                                            public final Object create(Object object) {
                                                                PlacesOutdoorExploreResultPage placesPage = (PlacesOutdoorExploreResultPage) object;
                                                                return placesPage != null ? new OutdoorExploreResultPage(placesPage) : null;
                                                            }
                                                        }
        );

    }

    /**
     * Get the result items for this page.
     *
     * @return The result items for this page.
     */
    public List<Place> getItems() {
        // Items come straight from the backing page's getPlaces.
        return page.getPlaces();
    }

    private OutdoorExploreResultPage(PlacesOutdoorExploreResultPage page) {
        this.page = page;
    }

    /**
     * Identity and exact runtime class are checked first; any other comparison is passed on to the
     * backing page's equals.
     */
    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || this.getClass() != o.getClass()) {
            return false;
        }
        return page.equals(o);
    }

    @Override
    public final int hashCode() {
        // A null backing page hashes to 31; otherwise the result is 31 plus the backing page's
        // hash.
        return 31 + (page == null ? 0 : page.hashCode());
    }

}

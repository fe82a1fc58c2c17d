/*
 * Exposes an outdoor places explore search by passing every call on to a
 * PlacesOutdoorExploreRequest held in one field. The static block registers an accessor and a
 * creator with PlacesOutdoorExploreRequest. With them, that class can read the backing request out
 * of a wrapper, and can wrap an existing request through the private constructor. Callers build it
 * from a coordinate, may adjust filter, radius and result count, and then call execute to get a
 * result page.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;
import com.nokia.maps.Accessor;
import com.nokia.maps.Creator;
import com.nokia.maps.PlacesOutdoorExploreRequest;
import com.nokia.maps.annotation.Internal;

import java.util.EnumSet;

@Internal
public class OutdoorExploreRequest {
    // The request associated with this class.
    private PlacesOutdoorExploreRequest request;

    /**
     * Instantiates a new Outdoor places explore request for given geographic
     * coordinate.
     *
     * @param coordinate the coordinate
     */
    public OutdoorExploreRequest(GeoCoordinate coordinate) {
        // The public constructor always makes a fresh backing request from the coordinate; only
        // the private constructor adopts an existing one.
        request = new PlacesOutdoorExploreRequest(coordinate);
    }

    /**
     * Sets the internal reference (private) for PlacesOutdoorExploreRequest objects.
     */
    static {

        PlacesOutdoorExploreRequest.set(new Accessor() {
                                            @Override
                                            public final Object get(Object object) {
                                                // The accessor casts its argument, so passing
                                                // anything but an OutdoorExploreRequest throws
                                                // ClassCastException.
                                                return ((OutdoorExploreRequest) object).request;
                                            }
                                        }, new Creator() {
                                            @Override
                                            public final Object create(Object object) {
                                                PlacesOutdoorExploreRequest placesRequest = (PlacesOutdoorExploreRequest) object;
                                                // A null backing request maps to a null wrapper
                                                // instead of a wrapper around null.
                                                return placesRequest != null ? new OutdoorExploreRequest(placesRequest) : null;
                                            }
                                        }
        );
    }

    /**
     * Executes the request.
     *
     * @return The result page of the request.
     */
    public OutdoorExploreResultPage execute() {
        // The result page is produced entirely by the backing request.
        return request.execute();
    }

    public EnumSet<Filter> getFilter() {
        return request.getFilter();
    }

    public int getMaxResult() {
        return request.getMaxResult();
    }

    public int getRadius() {
        return request.getRadius();
    }

    /**
     * Setters return the value returned by the backing request's setter, rather than returning
     * this directly.
     */
    public OutdoorExploreRequest setFilter(EnumSet<Filter> filter) {
        return request.setFilter(filter);
    }

    public OutdoorExploreRequest setMaxResult(int maxResult) {
        return request.setMaxResult(maxResult);
    }

    public OutdoorExploreRequest setRadius(int radius) {
        return request.setRadius(radius);
    }

    /**
     * The Enum Filter.
     */
    @Internal
    public enum Filter {
        /**
         * Each constant's code matches its declaration position, from 0 for ALL to 5 for
         * NATIONAL_PARK.
         */
        ALL(0), WATER(1), WOODLAND(2), BEACH(3), PARK(4), NATIONAL_PARK(5);

        private int code;
        /**
         * Returns the int code given in the constant's declaration.
         */
        public final int value() {return this.code;}
        Filter(int code) {this.code = code;}
    }
    // Private constructor
    private OutdoorExploreRequest(PlacesOutdoorExploreRequest request) {
        // Used only by the registered creator to wrap a request that already exists.
        this.request = request;
    }

}

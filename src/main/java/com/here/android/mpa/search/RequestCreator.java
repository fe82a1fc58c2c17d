/*
 * Builds ready-to-send search requests: each static factory creates a geocode, reverse-geocode,
 * search, explore, here, around, text-suggestion or place request, applies any center, area,
 * radius, bounding box or filter through chained setters, and then sets the request's offline flag
 * from PlacesApi.a().e(). The flag is read once per call, so the request keeps whatever value the
 * shared places configuration had when it was created. The factories share no other state.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.nokia.maps.PlacesApi;
import com.nokia.maps.annotation.Internal;
import com.nokia.maps.annotation.Online;

import java.util.List;

/**
 * Factory methods to create search requests for specific search scopes, e.g. geocoding and places.
 * Each created request has its offline mode set from the current places configuration.
 */
@Deprecated
public class RequestCreator {

    /**
     * Specific geocoder request creation.
     */
    public static final class Geocoder {

        @Online
        public static GeocodeRequest createOneBoxRequest(GeoCoordinate center, String address) throws IllegalArgumentException {
            // The center is not set as a plain search center here. It is passed with a fixed
            // radius of 10000 as the search area, so callers of this factory cannot widen or
            // narrow it.
            GeocodeRequest request = new GeocodeRequest(address).setSearchArea(center, 10000);
            // This runs after the area is set and reads the configuration value at this moment;
            // changing it later does not update requests that already exist.
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static GeocodeRequest createAddressRequest(Address address) throws IllegalArgumentException {
            // This request is built from a structured Address, with no search area or center
            // applied.
            GeocodeRequest request = new GeocodeRequest(address);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static ReverseGeocodeRequest createReverseGeocodeRequest(GeoCoordinate geoCoordinate) throws IllegalArgumentException {
            // The coordinate is the only input, and no radius or filter is applied to it.
            ReverseGeocodeRequest request = new ReverseGeocodeRequest(geoCoordinate);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }
    }

    /**
     * Specific places request creation. Syntax: {@code createSearchRequest(item)}
     */

    @Online
    public final static class Places {

        @Online
        public static DiscoveryRequest createSearchRequest(GeoCoordinate center, String item) throws IllegalArgumentException {
            // The chained setter's result is assigned back to a SearchRequest, so the same object
            // gets the offline flag and is returned as a DiscoveryRequest.
            SearchRequest request = new SearchRequest(item).setSearchCenter(center);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static DiscoveryRequest createSearchRequest(String item) throws IllegalArgumentException {
            // There is no center, so the request has no location of its own.
            SearchRequest request = new SearchRequest(item);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static DiscoveryRequest createExploreRequest(GeoCoordinate center, CategoryFilter filter) throws IllegalArgumentException {
            // The center is applied first and the category filter second, both on the same new
            // ExploreRequest.
            ExploreRequest request = new ExploreRequest().setSearchCenter(center).setCategoryFilter(filter);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static DiscoveryRequest createExploreRequest(GeoCoordinate center, int radius, CategoryFilter filter) throws IllegalArgumentException {
            // The radius is passed through to setSearchArea unchanged, so any range check is left
            // to that setter.
            ExploreRequest request = new ExploreRequest().setSearchArea(center, radius).setCategoryFilter(filter);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static DiscoveryRequest createExploreRequest(GeoBoundingBox boundingBox, CategoryFilter filter) throws IllegalArgumentException {
            // The bounding box replaces a center or radius as the search area.
            ExploreRequest request = new ExploreRequest().setSearchArea(boundingBox).setCategoryFilter(filter);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static DiscoveryRequest createExploreRequest(CategoryFilter filter) throws IllegalArgumentException {
            // Only the filter is set, with no center, area or radius.
            ExploreRequest request = new ExploreRequest().setCategoryFilter(filter);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static DiscoveryRequest createHereRequest(GeoCoordinate center, CategoryFilter filter) throws IllegalArgumentException {
            // This has the same shape as the explore factory that takes a center, but builds a
            // HereRequest.
            HereRequest request = new HereRequest().setSearchCenter(center).setCategoryFilter(filter);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Internal
        public static DiscoveryRequest createHereRequest(GeoCoordinate center, CategoryFilter filter,
                                                         List<String> buildingIdentifiers) throws IllegalArgumentException {

            // The building identifier list is passed to the setter as given, after the center and
            // filter have been set.
            HereRequest request = new HereRequest()
                    .setSearchCenter(center).setCategoryFilter(filter)
                    .setBuildingIdentifierFilter(buildingIdentifiers);

            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static DiscoveryRequest createHereRequest(CategoryFilter filter) throws IllegalArgumentException {
            // Only the category filter is set, so the request has no location.
            HereRequest request = new HereRequest().setCategoryFilter(filter);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Internal
        public static DiscoveryRequest createAroundRequest(GeoCoordinate center, CategoryFilter filter) throws IllegalArgumentException {
            // Around requests come in the same four location forms as explore requests: center,
            // bounding box, center with radius, and none.
            AroundRequest request = new AroundRequest().setSearchCenter(center).setCategoryFilter(filter);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Internal
        public static DiscoveryRequest createAroundRequest(GeoBoundingBox boundingBox, CategoryFilter filter) throws IllegalArgumentException {
            AroundRequest request = new AroundRequest().setSearchArea(boundingBox).setCategoryFilter(filter);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Internal
        public static DiscoveryRequest createAroundRequest(GeoCoordinate center, int radius, CategoryFilter filter) throws IllegalArgumentException {
            // The center and radius together define the area, and the filter is applied last.
            AroundRequest request = new AroundRequest().setSearchArea(center, radius).setCategoryFilter(filter);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Internal
        public static DiscoveryRequest createAroundRequest(CategoryFilter filter) throws IllegalArgumentException {
            // Only the filter is set, with no location inputs.
            AroundRequest request = new AroundRequest().setCategoryFilter(filter);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static TextSuggestionRequest createTextSuggestionRequest(GeoCoordinate center, String item) throws IllegalArgumentException {
            // The text is fixed by the constructor, and the center is chained after it.
            TextSuggestionRequest request = new TextSuggestionRequest(item).setSearchCenter(center);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static TextSuggestionRequest createTextSuggestionRequest(String item) throws IllegalArgumentException {
            // Without a center, only the text and the offline flag are set.
            TextSuggestionRequest request = new TextSuggestionRequest(item);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }

        @Online
        public static PlaceRequest createPlaceRequest(PlaceLink link) {
            // The request is built only from the given PlaceLink and takes no location or filter
            // arguments.
            PlaceRequest request = new PlaceRequest(link);
            request.setForceOffline(PlacesApi.a().e());
            return request;
        }
    }
}

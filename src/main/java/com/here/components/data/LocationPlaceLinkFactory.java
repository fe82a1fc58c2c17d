/*
 * Converts many kinds of location sources into LocationPlaceLink objects: objects tapped on the
 * map, SDK search results (place links, auto-suggest entries, place details, reverse-geocoding
 * results), synced favorite and recent records, and google.navigation or here.drive URIs. Most
 * instance converters go through the three-argument createLocationPlaceLink, which hands
 * coordinate, address and title to LocationPlaceLink.Builder together with the stored application
 * context. Each converter then lays name, vicinity text, id, category, icon and bounding box over
 * the built link. Where both exist, the offline icon from CategoryMapper is chosen over the remote
 * icon URL. The two static map-object converters need only Resources, not a factory instance.
 */
package com.here.components.data;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Identifier;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.mapping.LocationInfo;
import com.here.android.mpa.mapping.MapCartoMarker;
import com.here.android.mpa.mapping.TransitAccessObject;
import com.here.android.mpa.mapping.TransitStopInfo;
import com.here.android.mpa.mapping.TransitStopObject;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.AutoSuggestPlace;
import com.here.android.mpa.search.PlaceLink;
import com.here.components.favorites.FavoritesUtils;
import com.here.components.recents.recentLocation;
import com.here.components.transit.TransitStopObjectFinder;
import com.here.components.utils.CategoryMapper;
import com.here.components.utils.HereLog;
import com.nokia.scbe.droid.datamodel.BoundingBox;
import com.here.scbedroid.datamodel.favoritePlace;
import com.here.sdk.utils.MapUtils;
import com.here.utils.Preconditions;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class LocationPlaceLinkFactory {
    public static final String LOG_TAG = "LocationPlaceLinkFactory";
    /**
     * Set once from the constructor argument's application context, not the context itself; every
     * Builder call and splitAddress use it.
     */
    @NonNull
    public final Context m_context;

    /**
     * Scheme accepted by fromGoogleNavigationUri, compared without regard to case.
     */
    public static final String GOOGLE_MAPS_URI_SCHEME = "google.navigation";
    /**
     * Scheme accepted by fromHEREDriveUri, compared without regard to case.
     */
    public static final String HERE_DRIVE_URI_SCHEME = "here.drive";
    /**
     * Plain and HTML line breaks in address text are each replaced with ", " so the vicinity reads
     * as one line, e.g. "Main St 1\n10115 Berlin" becomes "Main St 1, 10115 Berlin".
     */
    public static final String LINE_BREAK = "\n";
    public static final String WEB_LINE_BREAK = "<br/>";
    public static final String REPLACEMENT_FOR_LINE_BREAK = ", ";
    public LocationPlaceLinkFactory(@NonNull Context context) {
        m_context = Preconditions.checkNotNull(context.getApplicationContext());
    }

    /**
     * Passes a null title to the three-argument version, so name and vicinity come only from what
     * the Builder derives from the coordinate and address.
     */
    @NonNull
    private LocationPlaceLink createLocationPlaceLink(GeoCoordinate coordinate,
            Address address) {
        return createLocationPlaceLink(coordinate, address, null);
    }

    /**
     * The place-name field becomes the name, or the localized unknown-location string when it is
     * empty. Coordinate, optional bounding box and the foreign id (source field plus id field) are
     * copied. The link is marked transient and its favorite status is resolved before it is
     * returned.
     */
    public static LocationPlaceLink fromMapCartoMarker(@NonNull final Resources resources,
            MapCartoMarker mapObject) {
        com.here.android.mpa.mapping.Location location = mapObject.getLocation();
        LocationInfo info = location.getInfo();
        final String placeName = info.getField(LocationInfo.Field.PLACE_NAME);
        final String title = TextUtils.isEmpty(placeName)
                ? LocationPlaceLink.getUnknownLocationName(resources) : placeName;

        LocationPlaceLink locationPlaceLink = new LocationPlaceLink();
        locationPlaceLink.setName(title);
        locationPlaceLink.setPlaceData(new Location(location.getCoordinate()));

        final GeoBoundingBox boundingBox = location.getBoundingBox();
        if (boundingBox != null) {
            locationPlaceLink.setBoundingBox(boundingBox);
        }

        locationPlaceLink.foreignId =
                PlaceForeignId.create(
                        info.getField(LocationInfo.Field.FOREIGN_ID_SOURCE),
                        info.getField(LocationInfo.Field.FOREIGN_ID));

        Uri offlineIconUrl;
        String categoryName = info.getField(LocationInfo.Field.PLACE_CATEGORY);
        // The marker's category name is mapped to an id and resolved through the SDK. If the map
        // engine is not initialized, the exception is logged and the category stays null, so
        // neither category nor icon is set.
        String categoryId = CategoryMapper.getCategoryId(categoryName);
        com.here.android.mpa.search.Category placeCategory = null;
        try {
            placeCategory =  Extras.RequestCreator.fetchCategory(categoryId) ;
        } catch (UnintializedMapEngineException exception) {
            HereLog.wtf(LOG_TAG, "Engine issue in class 2");
        }
        // The offline icon wins. The category's remote icon URL is used only when no offline icon
        // exists and that URL is non-empty.
        if (!TextUtils.isEmpty(categoryId) && placeCategory != null) {
            Category category = new Category(placeCategory);

            locationPlaceLink.category = category;
            offlineIconUrl = CategoryMapper.getOfflineIconUrl(
                    categoryId);
            if (offlineIconUrl != null) {
                locationPlaceLink.setIconUriString(offlineIconUrl.toString());
            } else {
                String iconUrlString = category.getIconUrl();
                if (!TextUtils.isEmpty(iconUrlString)) {
                    locationPlaceLink.setIconUriString(iconUrlString);
                }
            }
        }
        locationPlaceLink.setIsTransient(true);
        FavoritesUtils.resolveFavoriteStatus(locationPlaceLink);
        return locationPlaceLink;
    }

    /**
     * Dispatches on the concrete type of the map object. It returns null for an access object
     * whose stop id or stop info cannot be found, and for any type other than the three handled
     * here.
     */
    public static LocationPlaceLink fromMapObject(@NonNull final Resources resources,
            ViewObject mapObject) {

        if (mapObject instanceof TransitStopObject) {
            TransitStopObject transitObject = (TransitStopObject) mapObject;
            TransitStopPlaceLink transitItem = new TransitStopPlaceLink(transitObject);
            FavoritesUtils.resolveFavoriteStatus(transitItem);
            return transitItem;
        }
        if (mapObject instanceof TransitAccessObject) {
            final TransitAccessObject transitAccessObject = (TransitAccessObject) mapObject;
            final Identifier stopId = transitAccessObject
                    .getTransitAccessInfo().getStopId();
            if (stopId == null) {
                return null;
            }

            // The stop info is looked up from the access object's stop id before the link is
            // built; a null result ends with null.
            final TransitStopInfo stopInfo = TransitStopObjectFinder.getStopInfoSync(stopId);
            if (stopInfo == null) {
                return null;
            }

            final TransitStopPlaceLink transitItem = new TransitStopPlaceLink(
                    stopInfo, transitAccessObject);

            FavoritesUtils.resolveFavoriteStatus(transitItem);

            return transitItem;
        } else if (mapObject instanceof MapCartoMarker) {
            return fromMapCartoMarker(resources, (MapCartoMarker) mapObject);
        } else {
            new StringBuilder()
                    .append("Unknown mapobject for destination:")
                    .append(mapObject.getClass()).toString();
        }
        return null;
    }

    /**
     * Creates pair < MPA Address, Vicinity text > from scbeAddress
     */
    @NonNull
    public Pair<Address, String> fromScbeAddress(@Nullable
                                                  com.nokia.scbe.droid.datamodel.Address
                                                          scbeAddress) {
        // Both parts of the pair stay null when scbeAddress is null. Otherwise each non-null field
        // is copied, and the country code must also be non-empty.
        Address mpaAddress = null;
        String vicinity = null;

        if (scbeAddress != null) {
            mpaAddress = new Address();
            if (scbeAddress.city != null) {
                mpaAddress.setCity(scbeAddress.city);
            }
            if (scbeAddress.countryCode != null
                    && !scbeAddress.countryCode.isEmpty()) {
                mpaAddress.setCountryCode(scbeAddress.countryCode);
            }
            if (scbeAddress.country != null) {
                mpaAddress.setCountryName(scbeAddress.country);
            }
            if (scbeAddress.county != null) {
                mpaAddress.setCounty(scbeAddress.county);
            }
            if (scbeAddress.district != null) {
                mpaAddress.setDistrict(scbeAddress.district);
            }
            if (scbeAddress.floor != null) {
                mpaAddress.setFloorNumber(scbeAddress.floor);
            }
            if (scbeAddress.house != null) {
                mpaAddress.setHouseNumber(scbeAddress.house);
            }
            if (scbeAddress.postalCode != null) {
                mpaAddress.setPostalCode(scbeAddress.postalCode);
            }
            if (scbeAddress.state != null) {
                mpaAddress.setState(scbeAddress.state);
            }
            if (scbeAddress.street != null) {
                mpaAddress.setStreet(scbeAddress.street);
            }
            if (scbeAddress.suite != null) {
                mpaAddress.setSuiteNumberOrName(scbeAddress.suite);
            }
            if (scbeAddress.text != null) {
                mpaAddress.setText(scbeAddress.text);
            }


            // The vicinity prefers the full address text with line breaks flattened. Otherwise it
            // is assembled as "postal city-district, country": postal code 10115, city Berlin,
            // district Mitte and country Germany give "10115 Berlin-Mitte, Germany". The district
            // is added only when a city is present.
            if (scbeAddress.text != null) {
                vicinity = scbeAddress.text
                        .replace(LINE_BREAK, REPLACEMENT_FOR_LINE_BREAK)
                        .replaceAll(WEB_LINE_BREAK, REPLACEMENT_FOR_LINE_BREAK);
            } else {
                // Starts empty, so with no usable parts the vicinity is "" rather than null.
                vicinity = "";
                if (scbeAddress.postalCode != null) {
                    vicinity += scbeAddress.postalCode;
                }
                if (scbeAddress.city != null) {
                    if (!vicinity.isEmpty()) {
                        vicinity += " ";
                    }
                    vicinity += scbeAddress.city;
                    if (scbeAddress.district != null) {
                        vicinity += "-" + scbeAddress.district;
                    }
                }
                if (scbeAddress.country != null) {
                    if (!vicinity.isEmpty()) {
                        vicinity += ", ";
                    }
                    vicinity += scbeAddress.country;
                }
            }
        }

        return new Pair<>(mpaAddress, vicinity);
    }

    /**
     * The category is replaced by the result of fromPlaceCategoryId even for a null id. The icon
     * is set only for a non-null id, and it takes whatever getOfflineIconUrl returns, including
     * null.
     */
    public void fromScbeCategories(LocationPlaceLink locationPlaceLink, String scbeCategoryId) {
        locationPlaceLink.category = Category.fromPlaceCategoryId(scbeCategoryId);
        if (scbeCategoryId != null) {
            final Uri offlineIconUrl = CategoryMapper.getOfflineIconUrl(
                    scbeCategoryId);
            locationPlaceLink.setIconUri(offlineIconUrl);
        }
    }

    @NonNull
    public GeoCoordinate fromScbeGeoCoordinate(
            @NonNull com.nokia.scbe.droid.datamodel.GeoCoordinate position) {
        // Copies latitude, longitude and altitude field by field.
        return new GeoCoordinate(position.latitude, position.longitude,
                position.altitude);
    }

    public GeoBoundingBox getBoundingBoxFromScbeLocation(
            @NonNull com.nokia.scbe.droid.datamodel.Location location) {
        // Returns null unless the box and both of its corners are present.
        GeoBoundingBox geoBoundingBox = null;

        BoundingBox mapviewBoundingBox = location.boundingBox;
        if (mapviewBoundingBox != null
                && mapviewBoundingBox.topLeft != null
                && mapviewBoundingBox.bottomRight != null) {
            GeoCoordinate topLeft = fromScbeGeoCoordinate(
                    mapviewBoundingBox.topLeft);
            GeoCoordinate bottomRight = fromScbeGeoCoordinate(
                    mapviewBoundingBox.bottomRight);

            // If GeoBoundingBox rejects the corners as top-left and bottom-right,
            // MapUtils.createGeoBoundingBox builds a box from the same two points instead.
            try {
                geoBoundingBox = new GeoBoundingBox(topLeft, bottomRight);
            } catch (IllegalArgumentException ex) {
                geoBoundingBox = MapUtils.createGeoBoundingBox(
                        Arrays.asList(topLeft, bottomRight));
            }
        }

        return geoBoundingBox;
    }

    @NonNull
    public LocationPlaceLink createPlaceLink() {
        // Placeholder link whose Location has no coordinate; the parts splitAddress derives from a
        // null address are applied to it.
        LocationPlaceLink locationPlaceLink = new LocationPlaceLink();
        locationPlaceLink.setPlaceData(new Location());
        LocationPlaceLink.splitAddress(m_context, null)
                .applyTo(locationPlaceLink);

        return locationPlaceLink;
    }

    @NonNull
    public LocationPlaceLink fromAutoSuggestPlace(@NonNull AutoSuggestPlace autoSuggestPlace) {

        // NameSubtitle guarantees non-null strings, so a missing title is taken from the first
        // word of the vicinity.
        final NameSubtitle nameSubtitle
                = new NameSubtitle(autoSuggestPlace.getTitle(), autoSuggestPlace.getVicinity());
        // An empty Address is handed to the Builder instead of null.
        Address address = new Address();

        LocationPlaceLink locationPlaceLink =
                createLocationPlaceLink(autoSuggestPlace.getPosition(), address);

        locationPlaceLink.setName(nameSubtitle.name);
        locationPlaceLink.setAddressText(nameSubtitle.subtitle);
        // A new random UUID is made on each call, so converting the same suggestion twice gives
        // two different ids.
        locationPlaceLink.setId(UUID.randomUUID().toString());

        Category category = Category.fromPlaceCategoryId(autoSuggestPlace.getCategory());

        // Set categories and icon url
        if (category != null) {
            locationPlaceLink.category = category;
            final Uri iconUrl = CategoryMapper.getOfflineIconUrl(category.getId());
            if (iconUrl != null) {
                locationPlaceLink.setIconUriString(iconUrl.toString());
            }
        }

        GeoBoundingBox boundingBox = autoSuggestPlace.getBoundingBox();
        if (boundingBox != null) {
            locationPlaceLink.setBoundingBox(boundingBox);
        }

        // Keeps the suggestion's details request and URL on the link.
        locationPlaceLink.setRequest(autoSuggestPlace.getPlaceDetailsRequest());
        locationPlaceLink.setHref(autoSuggestPlace.getUrl());
        return locationPlaceLink;
    }

    // Utility method for parsing GeoCoordinate objects from a google navigation url.
    public LocationPlaceLink fromGoogleNavigationUri(Uri uri) {
        // Returns null for a null URI, another scheme, missing ll and q, a coordinate value that
        // is not exactly two comma-separated parts, or numbers that do not parse.
        LocationPlaceLink locationPlaceLink = null;

        if (uri != null && uri.getScheme().equalsIgnoreCase(GOOGLE_MAPS_URI_SCHEME)) {
            // Informal way of creating the google.navigation intent might yield a weird
            // non-hierarchical uri with queries like
            // "google.navigation:///?ll=...,...&q=..." or like
            // "google.navigation:q=...".
            // To prevent from that the query is parsed anyways, we need to reparse the query to
            // be able to retrieve query parameters.
            if (!uri.isHierarchical()) {
                // getQueryParameter throws for opaque URIs on Android. The URI is therefore
                // rebuilt as a hierarchical one whose query is the raw scheme-specific part:
                // "google.navigation:q=52.5,13.4" gets the query "q=52.5,13.4".
                final Uri.Builder builder = new Uri.Builder();
                builder.scheme(GOOGLE_MAPS_URI_SCHEME);
                builder.encodedQuery(uri.getEncodedSchemeSpecificPart());
                uri = builder.build();
            }
            // One method of retrieving the destination location is the use of the "ll" key and
            // related lat,lon-values.
            String coordinatesString = uri.getQueryParameter("ll");
            // Another option for finding a non-known location (f.i. not stored on android
            // platform) is use of the "q" key and related lat,lon or human-readable query-values
            String q = uri.getQueryParameter("q");
            // When ll is absent, q supplies the coordinates and is then cleared, so it is not
            // reused as title or vicinity below.
            if (coordinatesString == null && q == null) {
                return null;
            }
            if (coordinatesString == null) {
                coordinatesString = q;
                q = null;
            }

            // Needs exactly two parts: "52.5,13.4" parses, while "52.5,13.4,Cafe" gives three and
            // returns null.
            final String[] coordinates = coordinatesString.split(",");
            if (coordinates.length != 2) {
                return null;
            }
            final double latitude;
            final double longitude;
            try {
                latitude = Double.parseDouble(coordinates[0]);
                longitude = Double.parseDouble(coordinates[1]);
            } catch (NumberFormatException e) {
                // The link is still null at this point, so an unparseable number returns null.
                return locationPlaceLink;
            }

            // The title and vicinity shall initially be set to empty strings
            String title = "";
            String vicinity = "";
            if (q != null) {
                // It looks like that not only the geo coordinates, but also the title and the
                // vicinity got provided via the "q" query. If the parameter value contains a
                // geo coordinate pair, it shall be replaced with a title and a vicinity pair.
                final String[] qSplit = q.split(",", 2);
                if (qSplit.length == 2) {
                    title = qSplit[0].trim();
                    vicinity = qSplit[1].trim();
                }
            }
            // Fallback order is the title parameter, then q, then the coordinate string. For
            // "google.navigation:q=52.5,13.4", q was cleared above, so the title becomes
            // "52.5,13.4".
            if (title.isEmpty()) {
                // The title shall initially be checked from the "title" query parameter
                title = uri.getQueryParameter("title");
                if (TextUtils.isEmpty(title)) {
                    // The title shall alternatively be retrieved from the "q" query parameter
                    title = q;
                }
                if (title == null) {
                    // The title might alternatively be retrieved from the "ll" query parameter
                    title = coordinatesString;
                }
            }
            final GeoCoordinate coordinate = new GeoCoordinate(latitude, longitude);
            locationPlaceLink = createLocationPlaceLink(coordinate, null);
            // Uri.decode turns percent escapes into characters, so "Caf%C3%A9" becomes "Café".
            locationPlaceLink.setName(Uri.decode(title));
            locationPlaceLink.setAddressText(Uri.decode(vicinity));
        }

        return locationPlaceLink;
    }

    // Utility method for parsing GeoCoordinate objects from a here.drive url.
    public LocationPlaceLink fromHEREDriveUri(Uri uri) {
        LocationPlaceLink locationPlaceLink = null;

        // Title, vicinity, lat and lon are all required; a missing one or an unparseable
        // coordinate returns null.
        if (uri != null && uri.getScheme().equalsIgnoreCase(HERE_DRIVE_URI_SCHEME)) {
            final String title = uri.getQueryParameter("title");
            if (title == null) {
                return null;
            }

            final String vicinity = uri.getQueryParameter("vicinity");
            if (vicinity == null) {
                return null;
            }

            final String latString = uri.getQueryParameter("lat");
            if (latString == null) {
                return null;
            }

            final String lonString = uri.getQueryParameter("lon");
            if (lonString == null) {
                return null;
            }

            final double latitude;
            final double longitude;
            try {
                latitude = Double.parseDouble(latString);
                longitude = Double.parseDouble(lonString);
            } catch (NumberFormatException e) {
                return null;
            }

            final GeoCoordinate coordinate = new GeoCoordinate(latitude, longitude);
            locationPlaceLink = createLocationPlaceLink(coordinate, null);
            locationPlaceLink.setName(Uri.decode(title));
            locationPlaceLink.setAddressText(Uri.decode(vicinity));

            // The optional icon parameter is used as given, without decoding.
            final String iconUrl = uri.getQueryParameter("icon");
            if (iconUrl != null) {
                locationPlaceLink.setIconUriString(iconUrl);
            }
        }

        return locationPlaceLink;
    }

    @NonNull
    public LocationPlaceLink fromPlace(@NonNull PlaceIfc place) {
        // A place without a location still gives a link; the null coordinate, address and bounding
        // box go to the Builder as they are.
        Address address = null;
        GeoCoordinate coordinate = null;
        GeoBoundingBox boundingBox = null;
        com.here.android.mpa.search.Location location = place.getLocation();

        if (location != null) {
            address = location.getAddress();
            coordinate = location.getCoordinate();
            boundingBox = location.getBoundingBox();
        }

        LocationPlaceLink locationPlaceLink =
            createLocationPlaceLink(coordinate, address, place.getName());
        if (boundingBox != null) {
            locationPlaceLink.setBoundingBox(boundingBox);
        }
        // The name was already passed as the title; it is set again only when it is non-empty.
        if (!TextUtils.isEmpty(place.getName())) {
            locationPlaceLink.setName(place.getName());
        }

        locationPlaceLink.setIdWithContext(place.getId());

        // Address text is used for the vicinity only when the Builder left the vicinity empty,
        // with both kinds of line break flattened.
        if (TextUtils.isEmpty(locationPlaceLink.getVicinity())
                && address != null
                && address.getText() != null) {
            locationPlaceLink.setAddressText(address
                    .getText()
                    .replaceAll(LINE_BREAK, REPLACEMENT_FOR_LINE_BREAK)
                    .replaceAll(WEB_LINE_BREAK, REPLACEMENT_FOR_LINE_BREAK));
        }
        com.here.android.mpa.search.Category placeCategory = null;
        try {
            // If the map engine is not initialized, the category stays null, so neither category
            // nor icon is set.
            placeCategory = place.getFirstCategory();
        } catch (UnintializedMapEngineException exception) {
            HereLog.wtf(LOG_TAG, "Engine issue in class 11 operations");
        }
        if (placeCategory != null) {
            locationPlaceLink.category = new Category(placeCategory);
            // The offline icon is looked up by the id of the category just assigned; the place's
            // own icon URL is used only when there is none.
            final Uri iconUrl = CategoryMapper.getOfflineIconUrl(locationPlaceLink.getCategoryId());

            if (iconUrl != null) {
                locationPlaceLink.setIconUriString(iconUrl.toString());
            } else if (place.getIconUrl() != null) {
                locationPlaceLink.setIconUriString(place.getIconUrl());
            }
        }
        return locationPlaceLink;
    }

    @NonNull
    public LocationPlaceLink fromPlaceId(String placeId) {
        // Placeholder from createPlaceLink that carries only the given id.
        LocationPlaceLink placeLink = createPlaceLink();
        placeLink.setIdWithContext(placeId);
        return placeLink;
    }

    @NonNull
    public LocationPlaceLink fromPlaceLink(@NonNull PlaceLink placeLink) {

        // Name and vicinity are handled as in fromAutoSuggestPlace. The link keeps the place
        // link's id when it is non-empty and falls back to a random UUID otherwise.
        final NameSubtitle nameSubtitle
                = new NameSubtitle(placeLink.getTitle(), placeLink.getVicinity());
        Address address = new Address();

        LocationPlaceLink locationPlaceLink =
                    createLocationPlaceLink(placeLink.getPosition(), address);

        locationPlaceLink.setName(nameSubtitle.name);
        locationPlaceLink.setAddressText(nameSubtitle.subtitle);

        if (!TextUtils.isEmpty(placeLink.getId())) {
            locationPlaceLink.setIdWithContext(placeLink.getId());
        } else {
            locationPlaceLink.setId(UUID.randomUUID().toString());
        }
        Category mpaCategory = null;
        Uri iconUri = null;

        com.here.android.mpa.search.Category placeCategory;
        try {
            // If the engine is not initialized there is no category and no offline icon, but the
            // remote icon URL below can still be used.
            placeCategory = placeLink.getCategory();
        } catch (UnintializedMapEngineException exception) {
            HereLog.wtf(LOG_TAG, "Engine issue in class 12");
            placeCategory = null;
        }

        if (placeCategory != null) {
            iconUri = CategoryMapper.getOfflineIconUrl(placeCategory.getId());

            mpaCategory = new Category(placeCategory);
        }

        if (mpaCategory != null) {
            locationPlaceLink.category = mpaCategory;
        }

        GeoBoundingBox boundingBox = placeLink.getBoundingBox();
        if (boundingBox != null) {
            locationPlaceLink.setBoundingBox(boundingBox);
        }

        if (iconUri != null) {
            locationPlaceLink.setIconUriString(iconUri.toString());
        } else if (placeLink.getIconUrl() != null) {
            locationPlaceLink.setIconUriString(placeLink.getIconUrl());
        }
        locationPlaceLink.setRequest(placeLink.getDetailsRequest());
        return locationPlaceLink;
    }

    /**
     * Creates a temporary location link something to the point where MapObject or the user
     * input has been acquired but detailed or relevant information may be sparse. Will call
     * {@link FavoritesUtils#resolveFavoriteStatus(LocationPlaceLink)} to set in favorite info.
     */
    @NonNull
    public LocationPlaceLink fromReverseGeoResult(
            @Nullable final GeoCoordinate coordinate,
            @Nullable final com.here.android.mpa.search.Location location) {
        // With no location or address, a coordinate-only link is returned; that path skips the
        // favorite-status check done at the end here.
        if (location == null || location.getAddress() == null) {
            // if reverse geo location is not resolvable
            // return coordinate alone.
            return fromReverseGeoResult(coordinate);
        }
        LocationPlaceLink locationPlaceLink = new LocationPlaceLink.Builder(m_context)
                .setCoordinate(coordinate)
                .setAddress(location.getAddress())
                .setAccessPoints(location.getAccessPoints())
                .build();
        locationPlaceLink.setIsTransient(true);

        String name = locationPlaceLink.getName();
        String vicinity = locationPlaceLink.getVicinity();
        // Check whether there is a line break in the name set for the place link.
        // If such a line break is found, the name and the vicinity strings of the place link shall
        // be derived appropriately.
        int indexOfEmptyLine = name.indexOf('\n');
        locationPlaceLink.setName(indexOfEmptyLine != -1
                ? name.substring(0, indexOfEmptyLine) : name);
        if (TextUtils.isEmpty(vicinity) && indexOfEmptyLine != -1) {
                vicinity = name.substring(indexOfEmptyLine + 1);
        }
        locationPlaceLink.setAddressText(vicinity);

        FavoritesUtils.resolveFavoriteStatus(locationPlaceLink);
        return locationPlaceLink;
    }

    @NonNull
    public LocationPlaceLink createLocationPlaceLink(GeoCoordinate coordinate, Address address,
            @Nullable String title) {
        // Callers pass null for coordinate, address or title, and these go straight to the
        // Builder.
        return new LocationPlaceLink.Builder(m_context)
                .setCoordinate(coordinate)
                .setAddress(address)
                .setTitle(title)
                .build();
    }

    /**
     * Creates a temporary location link something to the point where MapObject or the user
     * input has been acquired but detailed or relevant information may be sparse.
     */
    @NonNull
    private LocationPlaceLink fromReverseGeoResult(
            @Nullable final GeoCoordinate coordinate) {
        // Transient link with only a coordinate; no address is set and no favorite status is
        // resolved.
        LocationPlaceLink locationPlaceLink = new LocationPlaceLink.Builder(m_context)
                .setCoordinate(coordinate)
                .build();
        locationPlaceLink.setIsTransient(true);
        return locationPlaceLink;
    }

    public LocationPlaceLink fromScbeFavorite(
            @Nullable favoritePlace scbeFavorite) {

        LocationPlaceLink locationPlaceLink = null;

        // The do/while(false) block lets each missing piece (favorite, location, position) break
        // out, leaving the result null.
        do {
            if (scbeFavorite == null) {
                break;
            }

            com.nokia.scbe.droid.datamodel.Location favoriteLocation =
                    scbeFavorite.location;

            if (favoriteLocation == null) {
                break;
            }

            com.nokia.scbe.droid.datamodel.GeoCoordinate position =
                    favoriteLocation.position;

            if (position == null) {
                break;
            }

            GeoCoordinate coordinate = fromScbeGeoCoordinate(position);

            // Converts the synced address into an SDK address plus a flattened vicinity string.
            Pair<Address, String> mpaAddressAndVicinity = fromScbeAddress(
                    scbeFavorite.location.address);
            Address mpaAddress = mpaAddressAndVicinity.first;
            String vicinity = mpaAddressAndVicinity.second;

            locationPlaceLink = createLocationPlaceLink(coordinate, mpaAddress);

            locationPlaceLink.setName(scbeFavorite.name);
            locationPlaceLink.setCustomName(scbeFavorite.customName);
            locationPlaceLink.foreignId = PlaceForeignId.fromFavoritePlace(scbeFavorite);

            String placesId = scbeFavorite.placesId;
            if (placesId != null) {
                locationPlaceLink.setIdWithContext(placesId);
            }

            if (vicinity != null) {
                locationPlaceLink.setAddressText(vicinity);
            }

            List<com.nokia.scbe.droid.datamodel.Category> categories =
                    scbeFavorite.categories;

            if (categories != null && !categories.isEmpty()) {
                // Only the first category of the list is used.
                fromScbeCategories(locationPlaceLink, scbeFavorite.categories.get(0).categoryId);
            }

            // Runs after setName, so a description replaces an empty name.
            if (TextUtils.isEmpty(scbeFavorite.name)
                    && !TextUtils.isEmpty(scbeFavorite.description)) {
                locationPlaceLink.setName(scbeFavorite.description);
            }

            GeoBoundingBox geoBoundingBox =
                    getBoundingBoxFromScbeLocation(favoriteLocation);

            if (geoBoundingBox != null) {
                locationPlaceLink.setBoundingBox(geoBoundingBox);
            }

            // A transit stop id replaces the link with a TransitStopPlaceLink built from it.
            // setFavorite and the registration below therefore apply to that new object.
            if (!TextUtils.isEmpty(scbeFavorite.transitStopId)) {
                locationPlaceLink = TransitStopPlaceLink
                        .create(locationPlaceLink, scbeFavorite.transitStopId);
            }

            locationPlaceLink.setFavorite(scbeFavorite);

            // Registers the link for favorite collection updates only after its final type is
            // known.
            FavoritesUtils.registerForCollectionUpdates(locationPlaceLink);
        } while(false);

        return locationPlaceLink;
    }

    /**
     * Follows the same flow as fromScbeFavorite, but also copies the href. It sets no custom name
     * or foreign id, attaches no favorite record and does not register for updates.
     */
    public LocationPlaceLink fromScbeRecentLocation(
            recentLocation scbeRecentLocation) {

        LocationPlaceLink locationPlaceLink = null;

        do {
            if (scbeRecentLocation == null) {
                break;
            }

            com.nokia.scbe.droid.datamodel.Location recentLocationLocation =
                    scbeRecentLocation.location;

            if (recentLocationLocation == null) {
                break;
            }

            com.nokia.scbe.droid.datamodel.GeoCoordinate position =
                    recentLocationLocation.position;

            if (position == null) {
                break;
            }

            GeoCoordinate coordinate = fromScbeGeoCoordinate(position);

            Pair<Address, String> mpaAddressAndVicinity = fromScbeAddress(
                    scbeRecentLocation.location.address);
            Address mpaAddress = mpaAddressAndVicinity.first;
            String vicinity = mpaAddressAndVicinity.second;

            locationPlaceLink = createLocationPlaceLink(coordinate, mpaAddress);

            locationPlaceLink.setName(scbeRecentLocation.name);
            locationPlaceLink.setHref(scbeRecentLocation.href);

            String placesId = scbeRecentLocation.placeId;
            if (placesId != null) {
                locationPlaceLink.setIdWithContext(placesId);
            }

            if (vicinity != null) {
                locationPlaceLink.setAddressText(vicinity);
            }

            List<com.nokia.scbe.droid.datamodel.Category> categories =
                    scbeRecentLocation.categories;

            if (categories != null && !categories.isEmpty()) {
                fromScbeCategories(locationPlaceLink,
                        scbeRecentLocation.categories.get(0).categoryId);
            }

            if (TextUtils.isEmpty(scbeRecentLocation.name)
                    && !TextUtils.isEmpty(scbeRecentLocation.description)) {
                locationPlaceLink.setName(scbeRecentLocation.description);
            }

            GeoBoundingBox geoBoundingBox =
                    getBoundingBoxFromScbeLocation(recentLocationLocation);

            if (geoBoundingBox != null) {
                locationPlaceLink.setBoundingBox(geoBoundingBox);
            }

            if (!TextUtils.isEmpty(scbeRecentLocation.transitStopId)) {
                locationPlaceLink =
                        TransitStopPlaceLink
                                .create(locationPlaceLink,
                                        scbeRecentLocation.transitStopId);
            }
        } while(false);

        return locationPlaceLink;
    }

    /**
     * Normalizes a title and vicinity pair into two non-null strings, with line breaks in the
     * subtitle flattened to ", ".
     */
    public static class NameSubtitle {
        /**
         *   Name text intended to be used, may be empty but not null
         */
        public String name;

        /**
         *  subtitle text intended to be used. may be empty but not null
         */
        public String subtitle;

        public NameSubtitle(@Nullable final String sourceName, @Nullable final String vicinity) {
            this.name = TextUtils.isEmpty(sourceName) ? "" : sourceName;

            if (vicinity == null) {
                this.subtitle = "";
                return;
            }

            this.subtitle = vicinity
                    .replace(LINE_BREAK, REPLACEMENT_FOR_LINE_BREAK)
                    .replaceAll(WEB_LINE_BREAK, REPLACEMENT_FOR_LINE_BREAK);
            /*
             * Name was not set, vicinity has been set. Need to parse out the name
             * or make it empty if unable to parse properly
             */
            if (this.name.length() == 0) {
                // With an empty name, the raw vicinity is split at its first space, with newlines
                // counted as spaces: "Cafe\nMain St" gives name "Cafe" and subtitle "Main St". On
                // this path the subtitle is taken from the raw vicinity, so HTML breaks remain in
                // it.
                final String flattenedVicinity = vicinity.replace('\n', ' ');
                final int indexOfFirstNewline = flattenedVicinity.indexOf(' ');

                // With no space, indexOf returns -1 and substring(0, -1) throws. The catch below
                // then keeps the empty name and the flattened subtitle.
                try {
                    this.name = flattenedVicinity.substring(0, indexOfFirstNewline);

                    this.subtitle = flattenedVicinity.substring(indexOfFirstNewline + 1);
                } catch (final IndexOutOfBoundsException exception) {
                    // No separator found: keep the empty name and the subtitle set above
                }
            }
         }
    }
}

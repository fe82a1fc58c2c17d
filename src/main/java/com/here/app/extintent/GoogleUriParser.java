/*
 * Turns a Google Maps URI into UriAttributes. parse() first tries the path: a /maps/search or
 * /maps/place path, then a bare /maps/@ path. It returns as soon as either yields a valid
 * coordinate or a search query. Otherwise it reads map type and layer, zoom, source and
 * destination addresses, then the sll or ll coordinate, and last the q parameter. That last order
 * matters, because parseQueryParameter skips its own coordinate lookup when ll or sll already
 * produced a valid location.
 */
package com.here.app.extintent;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.components.utils.Strings;
import com.here.experience.share.MapTypeHelper;
import com.here.utils.Preconditions;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;

/**
 * Builds attributes from the GoogleMaps-Intent-Uri.
 * <p>
 * Can parse URIs with a map search in the "q" query parameter, e.g. "http://maps.google.com/maps?q=..."
 * <p>
 * Can open the map at certain coordinates.
 * <p>
 * http://maps.google.com/maps?ll=37.0625,-95.677068&z=10
 */
public class GoogleUriParser extends AbstractUriParser {
    /**
     * Names of the coordinate and zoom query parameters; sll is read in preference to ll, and z is
     * parsed as a double.
     */
    @NonNull
    public static final String GOOGLE_URI_PARAM_LATITUDE_LONGITUDE = "ll";
    @NonNull
    public static final String GOOGLE_URI_PARAM_SEARCH_LOCATION = "sll";
    @NonNull
    public static final String GOOGLE_URI_PARAM_ZOOM_LEVEL = "z";

    /**
     * Names of the route and map-style parameters; saddr and daddr become source and destination,
     * while t and layer select the theme and overlay modes.
     */
    @NonNull
    public static final String GOOGLE_URI_PARAM_DESTINATION_ADDRESS = "daddr";
    @NonNull
    public static final String GOOGLE_URI_PARAM_SOURCE_ADDRESS = "saddr";
    @NonNull
    public static final String GOOGLE_URI_PARAM_MAP_LAYER = "layer";
    @NonNull
    public static final String GOOGLE_URI_PARAM_MAP_TYPE = "t";

    /**
     * Matches /maps/search/ or /maps/place/, an optional title segment ending in a slash, an
     * optional @ or loc: marker, then the search query. Both named groups accept letters, digits,
     * marks, separators, plus, percent, comma, hyphen, period, exclamation mark and a set of quote
     * characters, so a slash, @ or ? ends them.
     */
    public static final String REGEX_SLASH_SEARCH_PLACE_PATH_ADDRESS =
            "/maps/(?:search|place)/(?:(?<title>[\\p{L}\\p{N}\\p{M}\\p{Z}\\+\\%\\,\\-\\.\\!'\u2019'\u2018\u2019\u201a\u201b\"\u201c\u201d\u201e\u201f\u301d\u301e\uff02]*)/)?(?:@|loc:)?(?<searchQuery>[\\p{L}\\p{N}\\p{M}\\p{Z}\\+\\%\\,\\-\\.\\!'\u2019'\u2018\u2019\u201a\u201b\"\u201c\u201d\u201e\u201f\u301d\u301e\uff02]*)";

    /**
     * The same prefix without the query group, so the coordinate form below can reuse it and keep
     * the title group.
     */
    public static final String REGEX_SLASH_SEARCH_OR_PLACE_PATH_PREFIX =
            "/maps/(?:search|place)/(?:(?<title>[\\p{L}\\p{N}\\p{M}\\p{Z}\\+\\%\\,\\-\\.\\!'\u2019'\u2018\u2019\u201a\u201b\"\u201c\u201d\u201e\u201f\u301d\u301e\uff02]*)/)?(?:@|loc:)?";

    /**
     * Coordinate form of the search/place path: the prefix, the inherited coordinate regex with
     * its coordinate group, and an optional comma, digits and z or Z zoom suffix.
     */
    public static final String REGEX_SLASH_SEARCH_PLACE_PATH_COORDINATE =
            REGEX_SLASH_SEARCH_OR_PLACE_PATH_PREFIX + REGEX_GEOCOORDINATE + "(?:,(?<" + "zoomLevel"
            + ">[0-9]+)[zZ])?";

    /**
     * Applied to the q value, or to its part from the @ onward: an optional @ or loc: marker
     * followed by a coordinate, matched from the start.
     */
    public static final String PATTERN_QUERY_LOCATION =
            "^(?:@|loc:)?" + REGEX_GEOCOORDINATE;

    /**
     * Takes the leading run of allowed characters of q as the search query; the run stops at the
     * first character outside the class, such as @.
     */
    public static final String PATTERN_PREFIX_ADDRESS_QUERY =
            "^(?<searchQuery>[\\p{L}\\p{N}\\p{M}\\p{Z}\\+\\%\\,\\-\\.\\!'\u2019'\u2018\u2019\u201a\u201b\"\u201c\u201d\u201e\u201f\u301d\u301e\uff02]*)";

    /**
     * Like the pattern above, but only for q values beginning with loc:, whose marker is then left
     * out of the query.
     */
    public static final String PATTERN_LOC_PREFIX_ADDRESS_QUERY =
            "^loc:(?<searchQuery>[\\p{L}\\p{N}\\p{M}\\p{Z}\\+\\%\\,\\-\\.\\!'\u2019'\u2018\u2019\u201a\u201b\"\u201c\u201d\u201e\u201f\u301d\u301e\uff02]*)";

    /**
     * Strips round brackets from saddr and daddr before they are stored as addresses.
     */
    public static final String REGEX_ROUND_BRACKETS = "[()]";

    // sample: "/maps/@53.2334152,5.093213100000001,14z"
    public static final Pattern GOOGLE_QUERY_WITH_AT_THE_RATE =
            Pattern.compile("^/maps/@"
                    + REGEX_GEOCOORDINATE + "(?:,(?<" + "zoomLevel"
                    + ">[0-9]+)[zZ])?$");

    public static final String GOOGLE_QUERY_PREFIX_LOC = "loc:";

    /**
     * Handles a path that is exactly /maps/@ plus a coordinate with an optional zoom suffix; the
     * pattern is anchored at both ends, so an extra path segment makes it fail. For the sample
     * above, zoomLevel is 14. Zoom is stored before the coordinate is checked, so it stays set
     * even when the method returns false.
     */
    private boolean handleAtTheRateSymbolQuery(@NonNull String path,
            @NonNull UriAttributes uriAttributes) {
        Matcher atTheRateMatcher = GOOGLE_QUERY_WITH_AT_THE_RATE.matcher(path);
        if (atTheRateMatcher.lookingAt()) {
            if (atTheRateMatcher.group("zoomLevel") != null) {
                uriAttributes.setZoomLevel(Double.parseDouble(
                        atTheRateMatcher.group("zoomLevel")));
            }
            String locationStr = atTheRateMatcher.group("coordinate");
            if (!TextUtils.isEmpty(locationStr)) {
                GeoCoordinate geoCoordinate =
                        GeoCoordinateUtils.parseLocation(Preconditions.checkNotNull(locationStr));
                // Only a non-null, valid coordinate counts as handled; otherwise parse() goes on
                // to the query parameters.
                if (geoCoordinate != null && geoCoordinate.isValid()) {
                    uriAttributes.setLocation(geoCoordinate);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tries the coordinate form of a /maps/search or /maps/place path first, then the address
     * form. Title and zoom found by the coordinate form are kept even when its coordinate is
     * missing or invalid and the method falls through. Example: /maps/place/Some+Cafe/ then a
     * coordinate and ,15z sets the decoded title, zoom 15 and the location.
     */
    private boolean handleMapsSlashSearchUri(@NonNull String path,
            @NonNull UriAttributes uriAttributes) {
        Pattern pathPattern =
                Pattern.compile("^" + REGEX_SLASH_SEARCH_PLACE_PATH_COORDINATE);
        Matcher atTheRate = pathPattern.matcher(path);
        if (atTheRate.lookingAt()) {
            String titleStr = atTheRate.group("title");
            if (!TextUtils.isEmpty(titleStr)) {
                uriAttributes.setTitle(decodeUriString(titleStr));
            }
            String zoomLevel = atTheRate.group("zoomLevel");
            if (!TextUtils.isEmpty(zoomLevel)) {
                uriAttributes.setZoomLevel(Double.parseDouble(zoomLevel));
            }
            String locationStr = atTheRate.group("coordinate");
            if (!TextUtils.isEmpty(locationStr)) {
                GeoCoordinate geoCoordinate =
                        GeoCoordinateUtils.parseLocation(Preconditions.checkNotNull(locationStr));
                if (geoCoordinate != null && geoCoordinate.isValid()) {
                    uriAttributes.setLocation(geoCoordinate);
                    return true;
                }
            }

        }

        // Reached only without a valid coordinate; an empty searchQuery group, as in a bare
        // /maps/search/, makes the method return false.
        Pattern queryPathPattern =
                Pattern.compile("^" + REGEX_SLASH_SEARCH_PLACE_PATH_ADDRESS);
        Matcher atQueryTheRate =
                queryPathPattern.matcher(path);
        if (atQueryTheRate.lookingAt()) {
            String queryStr = atQueryTheRate.group("searchQuery");
            if (!TextUtils.isEmpty(queryStr)) {
                uriAttributes.setSearchQuery(decodeUriString(queryStr));
                return true;
            }
        }

        return false;
    }

    private void parseQueryParameter(@NonNull Uri uri, @NonNull UriAttributes uriAttributes) {
        String queryString = uri.getQueryParameter("q");
        if (TextUtils.isEmpty(queryString)) {
            return;
        }
        queryString = Strings.removeDoubleSpaces(queryString);

        String locationStr = queryString;
        if (queryString.contains("@")) {
            int indexOfSymbol = queryString.indexOf("@");
            // An @ at index 0 gives no title, and locationStr stays the whole q, which
            // PATTERN_QUERY_LOCATION accepts through its optional @.
            if (indexOfSymbol > 0) {
                String title = queryString.substring(0, indexOfSymbol);
                uriAttributes.setTitle(decodeUriString(title));
                locationStr = queryString.substring(indexOfSymbol, queryString.length());
            }
        }

        // check also if the location param is already set in the uri, in that case don't set it again
        if (!uriAttributes.hasValidLocation()) {
            Pattern queryPathPattern = Pattern.compile(PATTERN_QUERY_LOCATION);
            Matcher locationMatcher = queryPathPattern.matcher(locationStr);

            if (locationMatcher.lookingAt()) {
                try {
                    String coordinateStr = locationMatcher.group("coordinate");
                    if (!TextUtils.isEmpty(coordinateStr)) {
                        GeoCoordinate geoCoordinate =
                                GeoCoordinateUtils.parseLocation(
                                        Preconditions.checkNotNull(coordinateStr));
                        if (geoCoordinate != null && geoCoordinate.isValid()) {
                            uriAttributes.setLocation(geoCoordinate);
                            // search query is not necessary when coordinates exist for the location
                            return;
                        }
                    }
                } catch (NumberFormatException e) {
                    // A malformed number leaves the location null and falls through to the
                    // search-query branch.
                    uriAttributes.setLocation(null);
                }
            }
        }

        // Also runs when ll or sll already supplied a location, so the search query is then stored
        // alongside it.
        if (!TextUtils.isEmpty(queryString)) {
            Pattern pathPattern = Pattern.compile(PATTERN_LOC_PREFIX_ADDRESS_QUERY);
            Matcher atTheRate = pathPattern.matcher(queryString);

            // check if the query string has the "loc:..." prefix
            if (!atTheRate.lookingAt()) {
                // if not parse the query anyway
                pathPattern = Pattern.compile(PATTERN_PREFIX_ADDRESS_QUERY);
                atTheRate = pathPattern.matcher(queryString);
                if (!atTheRate.lookingAt()) {
                    return;
                }
            }
            // The group is read from whichever matcher succeeded last, the loc: one or the plain
            // one.
            String queryStr = atTheRate.group("searchQuery");
            if (!TextUtils.isEmpty(queryStr)) {
                uriAttributes.setSearchQuery(decodeUriString(queryStr));
            }
        }
    }

    /**
     * sll wins whenever it is present, even when empty, in which case nothing is parsed and ll is
     * not tried.
     */
    private void parseLocationAttribute(@NonNull Uri uri, @NonNull UriAttributes uriAttributes) {
        String locationStr;
        if (uri.getQueryParameter(GOOGLE_URI_PARAM_SEARCH_LOCATION) != null) {
            locationStr = uri.getQueryParameter(GOOGLE_URI_PARAM_SEARCH_LOCATION);
        } else {
            locationStr = uri.getQueryParameter(GOOGLE_URI_PARAM_LATITUDE_LONGITUDE);
        }
        if (!TextUtils.isEmpty(locationStr)) {
            // Parsing and storing the coordinate is left to the inherited parseLocationString.
            parseLocationString(Preconditions.checkNotNull(locationStr), uriAttributes);
        }
    }

    /**
     * Parses a Google Maps URI with path and query parameters such as q, ll, sll, z, t, layer,
     * saddr and daddr.
     *
     * @return UriAttributes (location, maptype, title, address ..)
     */
    @NonNull
    @Override
    public UriAttributes parse(@NonNull Uri uri) {
        UriAttributes uriAttributes = new UriAttributes();

        // The collapsed path is what the path regexes above are matched against.
        String path = Strings.removeDoubleSpaces(uri.getPath());

        // try parse the location from the path
        if (!TextUtils.isEmpty(path) && handleMapsSlashSearchUri(path, uriAttributes)
                || handleAtTheRateSymbolQuery(path, uriAttributes)) {
            // A path hit returns only the path-derived fields; map type, the z parameter,
            // addresses and q are then not read.
            return uriAttributes;
        }

        String googleMapType = Strings.nullToEmpty(uri.getQueryParameter(
                GOOGLE_URI_PARAM_MAP_TYPE));
        String googleMapLayer = Strings.nullToEmpty(uri.getQueryParameter(
                GOOGLE_URI_PARAM_MAP_LAYER));

        // Theme mode depends on both t and layer, overlay mode on layer alone; a missing parameter
        // is passed as an empty string.
        uriAttributes.setMapThemeMode(
                MapTypeHelper.toThemeModeFromGoogleMapType(googleMapType, googleMapLayer));
        uriAttributes.setMapOverlayMode(
                MapTypeHelper.toOverlayModeFromGoogleMapLayer(googleMapLayer));
        uriAttributes.setMapLayer(googleMapLayer);

        // Overwrites any zoom that a path handler set before returning false.
        uriAttributes.setZoomLevel(getDoubleParam(uri, GOOGLE_URI_PARAM_ZOOM_LEVEL));

        String saddr = uri.getQueryParameter(GOOGLE_URI_PARAM_SOURCE_ADDRESS);
        String daddr = uri.getQueryParameter(GOOGLE_URI_PARAM_DESTINATION_ADDRESS);
        // Inherited pattern with coordinate and title groups; find() lets the match start anywhere
        // in the address.
        Pattern titleLocPattern = Pattern.compile(REGEX_LOCATION_WITH_TITLE);
        if (saddr != null && !TextUtils.isEmpty(saddr)) {
            // The raw address without brackets is stored first and is replaced only when the
            // pattern yields a non-empty coordinate; a title is used only together with such a
            // coordinate.
            uriAttributes.setSourceAddress(saddr.replaceAll(REGEX_ROUND_BRACKETS, ""));
            Matcher titleLocMatcher = titleLocPattern.matcher(saddr);
            if (titleLocMatcher.find()) {
                String coordinateString = titleLocMatcher.group("coordinate");
                String titleString = titleLocMatcher.group("title");
                if (!TextUtils.isEmpty(coordinateString)) {
                    uriAttributes.setSourceAddress(coordinateString);
                    if (!TextUtils.isEmpty(titleString)) {
                        uriAttributes.setSourceCustomName(titleString);
                    }
                }
            }
        }
        // The destination follows the same steps as the source.
        if (daddr != null && !TextUtils.isEmpty(daddr)) {
            uriAttributes.setDestinationAddress(daddr.replaceAll(REGEX_ROUND_BRACKETS, ""));
            Matcher titleLocMatcher = titleLocPattern.matcher(daddr);
            if (titleLocMatcher.find()) {
                String coordinateString = titleLocMatcher.group("coordinate");
                String titleString = titleLocMatcher.group("title");
                if (!TextUtils.isEmpty(coordinateString)) {
                    uriAttributes.setDestinationAddress(coordinateString);
                    if (!TextUtils.isEmpty(titleString)) {
                        uriAttributes.setDestinationCustomName(titleString);
                    }
                }
            }
        }

        // Coordinate parameters are read before q so that parseQueryParameter can see a valid
        // location and skip its own coordinate lookup.
        parseLocationAttribute(uri, uriAttributes);
        parseQueryParameter(uri, uriAttributes);

        return uriAttributes;
    }
}

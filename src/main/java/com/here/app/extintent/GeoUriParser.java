package com.here.app.extintent;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.utils.GeoCoordinateUtils;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;

import java.util.Map;

/**
 * Parser with algorithm to handle geo Uri scheme
 */
public class GeoUriParser extends AbstractUriParser {

    /**
     * Anchored at the start after "geo:", so only a coordinate directly after the scheme is taken.
     * Query parameters are read separately.
     */
    public static final String REGEX_MAIN_COORDINATE =
            "^geo:" + REGEX_GEOCOORDINATE;

    /**
     * Only "geo:0,0?q=" with a missing or empty q is rejected. Every other URI counts as well
     * formed, including one without any coordinate.
     */
    private boolean isWellFormedUri(@Nullable final Uri uri) {
        if (uri == null) {
            return false;
        }

        final Map<String, String> queryParam = getQueryParameters(uri);

        final String uriString  = uri.toString();

        final String query = queryParam.get("q");

        // avoiding the situation: geo:0,0?q=
        final boolean isMalformed =
                uriString.contains("geo:0,0?q=") && TextUtils.isEmpty(query);

        return !isMalformed;
    }

    /**
     * parseQuery wants a valid query string (already unescaped)
     *
     * @param uriQuery Decoded query string
     * @param uriAttributes Attributes to fill with the parsed values
     */

    private void parseQuery(@NonNull final String uriQuery, @NonNull UriAttributes uriAttributes) {

        Pattern pattern = Pattern.compile(REGEX_LOCATION_WITH_TITLE);
        Matcher matcher = pattern.matcher(uriQuery);


        if (matcher.find()) {
            final String coordinateStr = matcher.group(REGEX_GROUP_COORDINATE);
            if (!TextUtils.isEmpty(coordinateStr)) {
                final GeoCoordinate location = GeoCoordinateUtils.parseLocation(coordinateStr);
                if (location != null && location.isValid()) {
                    uriAttributes.setLocation(location);

                    // title
                    final String parsedTitle = matcher.group(REGEX_GROUP_TITLE);

                    // A whitespace-only title is ignored. A non-blank title is stored untrimmed.
                    if (parsedTitle != null && !parsedTitle.trim().isEmpty()) {
                        uriAttributes.setTitle(parsedTitle);
                    }
                    return;
                }
            }
        }

        // try to parse uri query string and check  "searchText123 123 @ 48.48,89.45"
        if (uriQuery.contains("@")) {
            // search query with coordinates
            // set name and coordinates,
            //  title  "searchText123 123"
            // coords 48.48,89.45

            final int atPos = uriQuery.lastIndexOf("@");
            // lastIndexOf is used, so "a@b @ 48.48,89.45" gives the title "a@b". If the part after
            // the last '@' is not a valid coordinate, the whole string, '@' included, becomes the
            // search query.
            final String title = uriQuery.substring(0, atPos).trim();
            final GeoCoordinate geoCoordinate =
                    GeoCoordinateUtils.parseLocation(uriQuery.substring(atPos + 1, uriQuery.length()).trim());
            if (geoCoordinate != null && geoCoordinate.isValid()) {
                uriAttributes.setLocation(geoCoordinate);
                uriAttributes.setTitle(title);
                return;
            }

        }

        // we didn't find anything which suits, its just the plain search string
        uriAttributes.setSearchQuery(uriQuery);

    }

    @NonNull
    @Override
    public UriAttributes parse(@NonNull final Uri uri) {
        final UriAttributes uriAttributes = new UriAttributes();

        if (isWellFormedUri(uri)) {  // uri seems to be ok

            // try to match first geo-coordinate
            // might be: "geo:+12.34,+32.22
            // or title in braces: "geo:+12.34,+32.22 (Washington)"
            // assemble a pattern
            Pattern pattern = Pattern.compile(REGEX_MAIN_COORDINATE);
            final String uriString = uri.toString();
            Matcher matcher = pattern.matcher(uriString);
            if (matcher.lookingAt()) {
                // something like geo:+12.34,+32.22  matched
                final String coordinates = matcher.group(REGEX_GROUP_COORDINATE);

                // Only the exact text "0,0" is treated as "no coordinate", so the location then
                // comes from q. "0.0,0.0" is not excluded.
                if (!TextUtils.isEmpty(coordinates) && !coordinates.equals("0,0")) {
                    final GeoCoordinate location = GeoCoordinateUtils.parseLocation(coordinates);
                    if (location != null && location.isValid()) {
                        uriAttributes.setLocation(location);
                    }
                }
            }

            // uri has query string, parse it
            // zoom level
            // String query
            // title
            final Map<String, String> uriQueryPart = AbstractUriParser.getQueryParameters(uri.getEncodedQuery());


            // A missing or non-numeric "z" sets the zoom level to null. Keys were lower-cased, so
            // "Z" works too. The encoded query is split before decoding, so a "%26" inside q stays
            // part of its value.
            uriAttributes.setZoomLevel(stringToDouble(uriQueryPart.get("z")));

            // parseQuery runs after the path coordinate, so a location found in q replaces the one
            // from the path.
            String queryText = uriQueryPart.get("q");
            if (!TextUtils.isEmpty(queryText)) {
                // decodeUriString throws IllegalArgumentException on a malformed '%' escape, and
                // nothing here catches it.
                final String decodedQueryText = AbstractUriParser.decodeUriString(queryText);
                if (decodedQueryText != null) {
                    parseQuery(decodedQueryText, uriAttributes);
                }
            }

        }

        return uriAttributes;
    }
}

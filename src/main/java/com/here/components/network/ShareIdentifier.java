/*
 * Builds the path parameter of a share link for a coordinate or a place: a type code and an
 * identifier, which toFormattedParameter joins as "type/identifier". A coordinate always gives a
 * LOCATION identifier of latitude,longitude. A place with an id gives a PLACE identifier: the
 * Base64 of its id, position and name. Other places give their position plus name, or the position
 * alone. The text itself is produced by ShareParametersFormatter.
 */
package com.here.components.network;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceLinkIfc;
import com.here.utils.Preconditions;

import java.nio.charset.StandardCharsets;

/**
 * Used for encoding share parameters.
 */
public class ShareIdentifier {
    /**
     * Starts as LOCATION and becomes PLACE only when a place id is encoded; its toString gives the
     * path prefix.
     */
    @NonNull
    public ShareIdentifierType m_type = ShareIdentifierType.LOCATION;
    /**
     * Null until a factory method sets it; toFormattedParameter needs it set.
     */
    @Nullable
    public String m_identifier;

    @NonNull
    public static ShareIdentifier newInstance(@NonNull GeoCoordinate geoCoordinate) {
        ShareIdentifier shareIdentifier = new ShareIdentifier();
        // The type stays LOCATION; for example, latitude 52.5 and longitude 13.4 give the
        // identifier "52.5,13.4".
        shareIdentifier.m_identifier = ShareParametersFormatter.format(geoCoordinate);
        return shareIdentifier;
    }

    @NonNull
    public static ShareIdentifier newInstance(@NonNull Resources resources,
                                              @NonNull PlaceLinkIfc place) {
        ShareIdentifier shareIdentifier = new ShareIdentifier();
        if (place instanceof LocationPlaceLink) {
            LocationPlaceLink locationPlaceLink = (LocationPlaceLink) place;
            GeoCoordinate position = locationPlaceLink.getPosition();
            if (position != null) {
                // A place with an id has its id, position and name combined into one string, which
                // toSharingId then encodes.
                if (locationPlaceLink.hasPlacesId) {
                    String id = locationPlaceLink.getId();
                    String name = locationPlaceLink.placeName;
                    String onSurface = ShareParametersFormatter.format(id, position, name);
                    shareIdentifier.m_identifier = toSharingId(onSurface);
                    shareIdentifier.m_type = ShareIdentifierType.PLACE;
                } else {
                    String unknownPlaceName = LocationPlaceLink.getUnknownLocationName(resources);
                    String placeName = locationPlaceLink.placeName;
                    // The name is shared only when it is real. An empty name, or one equal to the
                    // localized unknown-location name, leaves the identifier unset so that the
                    // fallback below applies.
                    if (!TextUtils.isEmpty(placeName) && !unknownPlaceName.equals(placeName)) {
                        shareIdentifier.m_identifier = ShareParametersFormatter.format(position, placeName);
                    }
                }
            }
        }

        // If the identifier hasn't been set yet, then the [latitude,longitude]
        // path parameter will be used
        if (TextUtils.isEmpty(shareIdentifier.m_identifier)) {
            // Any place that got no identifier above, including any PlaceLinkIfc that is not a
            // LocationPlaceLink, is reduced to its coordinates.
            shareIdentifier.m_identifier = ShareParametersFormatter.format(place.getPosition());
        }

        return shareIdentifier;
    }

    @VisibleForTesting
    public static String toSharingId(@NonNull String stringToEncode) {
        // Prefixes "s-" to the Base64 of the UTF-8 bytes; NO_WRAP keeps the result on one line.
        // For example, "ab" becomes "s-YWI=".
        return "s-" + Base64.encodeToString(stringToEncode.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @NonNull
    public String toFormattedParameter() {
        // Joins the type code and the identifier with a slash, giving for example "l/52.5,13.4".
        return ShareParametersFormatter.format(m_type.toString(),
                Preconditions.checkNotNull(m_identifier));
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the text "null" rather than a null reference.
        return m_identifier == null? "null": m_identifier;
    }
}

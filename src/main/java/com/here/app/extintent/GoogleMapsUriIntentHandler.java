/*
 * Handles Google Maps links. canHandle accepts a data Uri whose host matches the google host
 * pattern and that either has "maps" in its path or parses into valid attributes or a source or
 * destination address. handle re-checks this and then parses the Uri again. If there is a start or
 * end address it builds a get-directions intent; otherwise the shared attribute handling of the
 * base class builds the result. Links that fail the check fall back to the map with an error
 * dialog.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Handler for google maps related intents
 * and universal google maps links
 */
public class GoogleMapsUriIntentHandler extends AbstractIntentHandler {

    @NonNull
    public static final String GOOGLE_URI_HOST_COMPANY = "google";
    @NonNull
    public static final String GOOGLE_MAPS_URI_SUB_PATH = "maps";


    @SuppressFBWarnings("NP_METHOD_PARAMETER_TIGHTENS_ANNOTATION")
    public GoogleMapsUriIntentHandler(@NonNull final Context context,
                               @NonNull final GoogleUriParser googleUriParser) {
        super(context, googleUriParser);
    }


    @NonNull
    private Intent handleIntentData(@NonNull final Intent intent) {
        Intent retIntent;
        // supported intent data
        final UriAttributes uriAttributes = ((GoogleUriParser) Preconditions.checkNotNull(m_parser)).parse(Preconditions.checkNotNull(intent.getData()));
        // One address is enough to choose the route branch; the other endpoint then stays empty in
        // the directions intent.
        if (uriAttributes.getSourceAddress() != null
                || uriAttributes.getDestinationAddress() != null) {
            // do route and never show error dialog
            retIntent = handleUriForGetDirectionsIntent(uriAttributes);
            final String referrer = getReferrerInformation(intent);
            if (!TextUtils.isEmpty(referrer)) {
                retIntent.putExtra("com.here.intent.extra.EXTERNAL_REFERRER", referrer);
            }
        } else {
            retIntent = handleUriAttributes(uriAttributes, HereIntent.IntentSource.GOOGLE, intent);
        }
        return retIntent;
    }

    @NonNull
    private Intent handleUriForGetDirectionsIntent(@NonNull final UriAttributes uriAttributes) {

        String srcName = null;
        GeoCoordinate srcCoordinates = null;
        LocationPlaceLink srcLocation = null;
        final String scrAddressStr = uriAttributes.getSourceAddress();
        String[] srcParts;
        final String srcCustomName = uriAttributes.getSourceCustomName();

        if ((scrAddressStr != null)  && ((srcParts = scrAddressStr.split("@")) != null) && (srcParts.length > 0)) {
            // At least one part available
            srcCoordinates = AbstractUriParser.parseGeoCoordinate(srcParts[0]);

            if (srcCoordinates == null) {

                srcName = srcParts[0];
                if (srcParts.length == 2) {
                    // there are another long/lat part
                    srcCoordinates = AbstractUriParser.parseGeoCoordinate(srcParts[1]);
                }
            }

            // assemble the scr location
            if (srcCoordinates != null) {
                // A place link is built only when coordinates were found, so a name-only address
                // such as "Berlin" is sent only as a place query.
                srcLocation = new LocationPlaceLink.Builder(getContext())
                        .setCoordinate(srcCoordinates).build();
                srcLocation.setName(srcName);
                srcLocation.setCustomName(srcCustomName);
            }
        }


        String destName = null;
        GeoCoordinate destCoordinates = null;
        LocationPlaceLink destLocation = null;
        final String destAddressStr = uriAttributes.getDestinationAddress();
        String[] destParts;
        final String destCustomName = uriAttributes.getDestinationCustomName();

        // Same split rules as for the source address, applied to the destination.
        if ((destAddressStr != null)  && ((destParts = destAddressStr.split("@")) != null) && (destParts.length > 0)) {
            // At least one part available
            destCoordinates = AbstractUriParser.parseGeoCoordinate(destParts[0]);

            if (destCoordinates == null) {

                destName = destParts[0];
                if (destParts.length == 2) {
                    // there are another long/lat part
                    destCoordinates = AbstractUriParser.parseGeoCoordinate(destParts[1]);
                }
            }

            // assemble the dest location
            if (destCoordinates != null) {
                destLocation = new LocationPlaceLink.Builder(getContext())
                        .setCoordinate(destCoordinates).build();
                destLocation.setName(destName);
                destLocation.setCustomName(destCustomName);
            }
        }

        // May be null when the link had no location; the directions intent then gets a null map
        // center.
        final GeoCoordinate centerCoordinates = uriAttributes.getLocation();


        // Start and destination are passed as null here and filled in by the setters below. The
        // place-link setters run only when a link was built, while the query and coordinate
        // setters always run, even with null values.
        final GetDirectionsIntent getDirectionsIntent = createBasicGetDirectionsIntent(null, null, HereIntent.IntentSource.GOOGLE);

        getDirectionsIntent.setMapCenterCoordinate(centerCoordinates);

        getDirectionsIntent.setStartPlaceQuery(srcName);
        getDirectionsIntent.setStartCoordinate(srcCoordinates);
        if (srcLocation != null) {
            getDirectionsIntent.setStartPlaceLink(srcLocation);
        }
        getDirectionsIntent.setDestinationPlaceQuery(destName);
        getDirectionsIntent.setDestinationCoordinate(destCoordinates);
        if (destLocation != null) {
            getDirectionsIntent.setDestinationPlaceLink(destLocation);
        }
        return getDirectionsIntent;
    }

    private boolean isValidGoogleMapsLink(@NonNull final Intent intent) {
        // Without a parser no link can be checked, so the intent is refused.
        if (m_parser == null) {
            return false;
        }

        // The host check runs first, so Uris from other hosts are never parsed.
        if (!uriHostMatches(intent.getData(), getUriHostRegEx(GOOGLE_URI_HOST_COMPANY))) {
            return false;
        }

        final boolean hasIntentMapsInfo = uriPathContains(intent.getData(), GOOGLE_MAPS_URI_SUB_PATH);

        // This parse runs on every canHandle call, so a handled link is parsed twice: once here
        // and once in handleIntentData.
        final UriAttributes uriAttributes = m_parser.parse(intent.getData());
        // Any one of these is enough. A link with "maps" in its path is accepted even when nothing
        // parses, and handleUriAttributes then gets empty attributes.
        if (uriAttributes.isValid() || hasIntentMapsInfo ||
                !TextUtils.isEmpty(uriAttributes.getSourceAddress()) ||
                !TextUtils.isEmpty(uriAttributes.getDestinationAddress())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canHandle(@NonNull final Intent intent) {
        return isValidGoogleMapsLink(intent);
    }

    @Override
    public void handle(@NonNull final Intent intent, @NonNull OnHandledIntentListener listener) {
        // The check is repeated because handle can be called without a prior canHandle.
        if (canHandle(intent)) {
            listener.onHandledIntent(intent, handleIntentData(intent));
        } else {
            // unsupported intent data, fall back to maps
            listener.onHandledIntent(intent, showMapWithErrorDialog(intent));
        }
    }
}

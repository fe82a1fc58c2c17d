/*
 * Builds share.here.com links for locations, places and routes, and rewrites legacy here.com links
 * into the current share form. Location and route links are assembled as strings and then parsed
 * with toUri. Place links are extended through Uri.Builder instead. Route links carry a short
 * transport-mode code from toTransportModeUriParameter. The builders that take app objects append
 * the ref=android marker, but the identifier-only location builder does not.
 */
package com.here.components.network;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceIfc;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.components.utils.UnrecognizedCaseException;

import java.util.Locale;

/**
 * Creates and unifies https://share.here.com/ uris.
 */
public class HereShareUri {

    /**
     * These four constants are matched as string prefixes in unifyLegacyShareUri. A share.here.com
     * uri never starts with them, because "share." follows the scheme.
     */
    @VisibleForTesting
    public static final String URI_HERE_COM = "http://here.com";
    @VisibleForTesting
    public static final String URI_HERE_COM_SECURE = "https://here.com";
    @VisibleForTesting
    public static final String URI_SHARE_HERE_COM = "http://share.here.com";
    @VisibleForTesting
    public static final String URI_SHARE_HERE_COM_SECURE = "https://share.here.com";

    /**
     * Replaces "here.com" domain with "share.here.com" domain.
     * Works only if "here.com" is at the beginning of the string.
     */
    public static final String DOMAIN_HERE_COM = "here.com";
    /**
     * replaceFirst treats DOMAIN_HERE_COM as a regular expression and rewrites only its first
     * match.
     */
    public static final String DOMAIN_SHARE_HERE_COM = "share.here.com";

    /**
     * Replaces "/m/" path with "/p/".
     */
    public static final String LEGACY_PATH_SLASH_M = "/m/";
    public static final String REPLACEMENT_LEGACY_PATH_SLASH_M = "/p/";
    /**
     * REF_PROPERTY is appended as raw text to hand-built query strings, while REF_KEY and
     * REF_VALUE are used with Uri.Builder.
     */
    public static final String REF_PROPERTY = "ref=android";
    public static final String REF_KEY = "ref";
    public static final String REF_VALUE = "android";
    public static final String LOG_TAG = HereShareUri.class.getSimpleName();
    /**
     * Being a constant false, this keeps the verbose logging blocks below out of normal runs.
     */
    public static final boolean DEBUG = false;

    @NonNull
    public static Uri createShareLocationUri(@NonNull final LocationPlaceLink locationPlaceLink,
                                             @Nullable final Double zoomLevel,
                                             @Nullable final String title,
                                             @NonNull final Resources resources) {
        ShareIdentifier shareIdentifier = ShareIdentifier.newInstance(resources, locationPlaceLink);
        String baseUri = createShareLocationUri(shareIdentifier).toString();
        String queryParams = null;
        if (zoomLevel != null) {
            // The zoom is truncated rather than rounded, so 14.7 becomes z=14.
            queryParams = "?z=" + zoomLevel.intValue();
        }
        // For zoom 14.7 and title "My Home" the query becomes ?z=14&t=My%20Home&ref=android. With
        // neither value set, it is just ?ref=android.
        if (!TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(queryParams)) {
                queryParams = "?t=" + Uri.encode(title);
            } else {
                queryParams = queryParams + "&t=" + Uri.encode(title);
            }
        }
        if (TextUtils.isEmpty(queryParams)) {
            queryParams = "?" + REF_PROPERTY;
        } else {
            queryParams = queryParams + "&" + REF_PROPERTY;
        }
        return toUri(baseUri + queryParams);
    }

    @NonNull
    public static Uri createSharePlaceUri(@NonNull final PlaceIfc place) {
        // appendQueryParameter keeps any query already in the view uri and adds ref=android after
        // it.
        return Uri.parse(place.getViewUri())
                .buildUpon()
                .appendQueryParameter(REF_KEY, REF_VALUE)
                .build();
    }

    @Nullable
    public static Uri createShareRouteUri(@NonNull final Route route,
                                          @NonNull final Resources resources) {
        ShareIdentifier[] shareIdents =
                ShareIdentifiers.newShareIdentifierArray(resources, route);
        // A null array or fewer than two identifiers yields null, because a route link needs at
        // least an origin and a destination.
        if (shareIdents != null && shareIdents.length >= 2) {
            return createShareRouteUri(route.getTransportMode(), shareIdents);
        } else {
            return null;
        }
    }

    @NonNull
    public static String toTransportModeUriParameter(@NonNull final TransportMode transportMode) {
        String parameter;
        switch (transportMode) {
            case PEDESTRIAN:
                parameter = "w";
                break;
            case CAR:
                parameter = "d";
                break;
            case CAR_SHARE:
                parameter = "cs";
                break;
            case PUBLIC_TRANSPORT:
                parameter = "pt";
                break;
            case TAXI:
                parameter = "t";
                break;
            case BICYCLE:
                parameter = "b";
                break;
            case UNDEFINED:
            default:
                // UNDEFINED and any unlisted mode throw here, so every route builder propagates
                // UnrecognizedCaseException for them.
                throw new UnrecognizedCaseException("TransportMode "
                        + transportMode + " is not supported");
        }
        return parameter;
    }

    public static Uri toUri(final String uri) {
        return Uri.parse(uri);
    }

    /**
     * Performs a complete uri unification for a legacy uri.
     * At this point, the following is done:
     * 1. Replaces the domain from `here.com` to `share.here.com`.
     * 2. Replaces the path `/m/` with `/p/`.
     */
    @NonNull
    public static String unifyLegacyShareUri(@NonNull final String uri) {
        String fixedUri = uri;
        if (fixedUri.startsWith(URI_HERE_COM) || fixedUri.startsWith(URI_HERE_COM_SECURE)) {
            fixedUri = fixedUri.replaceFirst(DOMAIN_HERE_COM, DOMAIN_SHARE_HERE_COM);

            if (DEBUG) {
                Log.v(LOG_TAG, "Replaced Domain from "
                        + DOMAIN_HERE_COM
                        + " to "
                        + DOMAIN_SHARE_HERE_COM
                );
            }
        }

        // This runs after the domain step, so both freshly rewritten uris and ones already on
        // share.here.com get the path fix.
        if (fixedUri.contains(DOMAIN_SHARE_HERE_COM + LEGACY_PATH_SLASH_M)) {
            fixedUri = fixedUri.replaceFirst(
                DOMAIN_SHARE_HERE_COM + LEGACY_PATH_SLASH_M,
                DOMAIN_SHARE_HERE_COM + REPLACEMENT_LEGACY_PATH_SLASH_M
            );
            // The v=map parameter joins an existing query with "&" or starts a new one with "?".
            // For example, ".../p/abc?x=1" becomes ".../p/abc?x=1&v=map".
            if (fixedUri.contains("?")) {
                fixedUri = fixedUri + "&v=map";
            } else {
                fixedUri = fixedUri + "?v=map";
            }
            if (DEBUG) {
                Log.v(LOG_TAG, "Replaced Path from "
                        + LEGACY_PATH_SLASH_M
                        + " to "
                        + REPLACEMENT_LEGACY_PATH_SLASH_M
                );
            }
        }
        return fixedUri;
    }

    @NonNull
    public static Uri createShareRouteUri(final @NonNull GeoCoordinate origin,
                                          final @NonNull GeoCoordinate destination,
                                          final @NonNull TransportMode transportMode) {
        // The origin and destination become exactly two identifiers, so this overload never hits
        // the null branch of the Route version.
        return createShareRouteUri(transportMode,
                ShareIdentifiers.newShareIdentifierArray(origin, destination));
    }

    @NonNull
    @VisibleForTesting
    public static Uri createShareRouteUri(final @NonNull TransportMode transportMode,
                                          final @NonNull @Size(min = 2) ShareIdentifier ... identifiers) {
        String uri = new StringBuilder(URI_SHARE_HERE_COM_SECURE).append("/r/")
                .append(TextUtils.join("/", identifiers))
                .append("?m=").append(toTransportModeUriParameter(transportMode))
                .append("&").append(REF_PROPERTY).toString();
        return toUri(uri);
    }

    @NonNull
    public static Uri createShareLocationUri(@NonNull final ShareIdentifier identifier) {
        // Locale.ROOT keeps the output independent of the device locale. No ref parameter is added
        // here; the Route-based location builder appends it itself.
        return toUri(String.format(Locale.ROOT, "%s/%s",URI_SHARE_HERE_COM_SECURE,
                identifier.toFormattedParameter()));
    }
}

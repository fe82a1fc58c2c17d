/*
 * Turns share links whose path carries one or more "e-" external id segments into a map result,
 * either a route or a single place. handle first checks canHandle, then pulls the ids out of the
 * path. On a route path, every id becomes per-waypoint attributes that the parser folds into route
 * waypoint data. On a place path, only the first id goes to the search data store for an
 * asynchronous lookup. Both branches hand their result to notifyHandledIntentListener, which adds
 * the referrer and the external sharing flag; the place branch reaches it from LookupListener once
 * the lookup completes.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Place;
import com.here.android.mpa.search.ResultListener;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.data.PlaceImpl;
import com.here.components.favorites.FavoritesUtils;
import com.here.components.routing.RouteWaypointData;
import com.here.components.search.SearchDataStore;
import com.here.components.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles HERE share URIs that carry external place ids ("e-..." segments) on a place or
 * route path.
 */
public class HereMapsExternalShareUriIntentHandler extends AbstractIntentHandler {
    public static final String HERE_SHARING_URI_HOST_COMPANY = "share.here";
    public static final String HERE_SHARING_URI_PLACE_PATH = "/p/";
    public static final String HERE_SHARING_URI_ROUTE_PATH = "/r/";
    public static final String NEARBY_PROVIDER = "nearby";

    @NonNull
    public final HereUriParser m_parser;
    @NonNull
    public final SearchDataStore m_searchDataStore;
    @NonNull
    public final LocationPlaceLinkFactory m_factory;

    public HereMapsExternalShareUriIntentHandler(@NonNull Context context,
                                                 @NonNull HereUriParser parser,
                                                 @NonNull
                                                         LocationPlaceLinkFactory
                                                         locationPlaceLinkFactory,
                                                 @NonNull SearchDataStore searchDataStore) {
        super(context);
        m_parser = parser;
        m_searchDataStore = searchDataStore;
        m_factory = locationPlaceLinkFactory;
    }

    /**
     * Collects every "e-" segment that follows a slash, in path order, keeping only letters,
     * digits and '='. So "/r/e-ab=/e-cd" gives ["e-ab=", "e-cd"] and "/p/e-ab_c" gives ["e-ab"].
     * Returns null rather than an empty list when nothing matches.
     */
    @Nullable
    @VisibleForTesting
    public static List<String> extractExternalIds(@NonNull String uriStr) {
        Pattern regEx = Pattern.compile("/(e-[\\p{Alnum}=]*)");
        Matcher matcher = regEx.matcher(uriStr);
        List<String> externalIds = new ArrayList<>();
        while (matcher.find()) {
            externalIds.add(matcher.group(1));
        }
        return externalIds.size() == 0 ? null : externalIds;
    }

    @Override
    public boolean canHandle(@NonNull Intent externalIntent) {
        Uri uri = externalIntent.getData();
        // A missing URI or path cannot carry an external id, so such intents are refused before
        // any pattern matching.
        if (null == uri || null == uri.getPath()) {
            return false;
        }
        String uriStr = uri.getPath();
        Pattern regEx = Pattern.compile("/(e-[\\p{Alnum}=]*)");
        // All three conditions must hold: the host matches the share host, the path holds at least
        // one "e-" segment (the same pattern extractExternalIds uses), and the path contains the
        // place marker or the route marker.
        return uriHostMatches(uri, getUriHostRegEx(HERE_SHARING_URI_HOST_COMPANY))
                && regEx.matcher(uriStr).find()
                && (uriStr.contains(HERE_SHARING_URI_PLACE_PATH)
                || uriStr.contains(HERE_SHARING_URI_ROUTE_PATH));
    }

    @Override
    public void handle(@NonNull final Intent externalIntent,
                       @NonNull final OnHandledIntentListener listener) {
        Intent resultIntent;
        // Set on the incoming intent before validation, so intents sent down the error path also
        // carry the flag.
        externalIntent.putExtra("com.here.intent.extra.EXTERNAL_SHARING_ID", true);
        if (!canHandle(externalIntent)) {
            listener.onHandledIntent(externalIntent, showMapWithErrorDialog(externalIntent));
            return;
        }
        Uri uri = externalIntent.getData();
        List<String> externalIds = extractExternalIds(uri.getPath());
        // Guards the null return of extractExternalIds; canHandle already required a match with
        // the same pattern, so this mirrors that check.
        if (CollectionUtils.isNullOrEmpty(externalIds)) {
            listener.onHandledIntent(externalIntent, showMapWithErrorDialog(externalIntent));
            return;
        }
        // The route marker takes precedence, so a path containing both "/r/" and "/p/" is treated
        // as a route. Otherwise canHandle guarantees the place marker is present.
        if (uri.getPath().contains(HERE_SHARING_URI_ROUTE_PATH)) {
            // The one zoom value read from the URI, possibly null, is copied into the attributes
            // of every waypoint segment.
            Double zoomLevel = HereUriParser.getZoomParameter(uri);
            Map<String, UriAttributes> attributes =
                    readAttributesFromExternalIds(externalIds, zoomLevel);
            RouteWaypointData routeWaypointData =
                    m_parser.parseRoute(uri, getContext(), attributes);
            resultIntent = handleRoute(routeWaypointData, HereIntent.IntentSource.HERE_URI);
            notifyHandledIntentListener(listener, externalIntent, resultIntent);
        } else {
            UriAttributes attributes = m_parser.parse(uri);
            // Only the first external id is looked up, and any further ids on a place path are
            // ignored. The listener is notified later from the lookup callback, not from this
            // method.
            lookupPlace(externalIntent, listener, externalIds.get(0), attributes);
        }
    }

    private void lookupPlace(@NonNull final Intent externalIntent,
                             @NonNull final OnHandledIntentListener listener,
                             @NonNull String externalId,
                             @NonNull final UriAttributes attributes) {
        // The anonymous subclass supplies the Place-specific conversion, while LookupListener
        // handles the fallback and the notification.
        final LookupListener lookupListener = new LookupListener<Place>(
                attributes, externalIntent,
                listener) {
            @Override
            public LocationPlaceLink createLocationPlaceLink(@NonNull Place place) {
                LocationPlaceLink locationPlaceLink =
                        m_factory.fromPlace(new PlaceImpl(place));
                // Resolves the favorite status on the link before it goes into the show-place
                // intent.
                FavoritesUtils.resolveFavoriteStatus(locationPlaceLink);
                return locationPlaceLink;
            }
        };
        m_searchDataStore.lookup(externalId, lookupListener);
    }

    /**
     * Shared by both branches of handle. It copies the referrer only when it is non-empty, always
     * sets the external sharing flag on the result intent, then passes both intents to the
     * listener.
     */
    private void notifyHandledIntentListener(@NonNull OnHandledIntentListener listener,
                                             @NonNull Intent externalIntent,
                                             @NonNull Intent resultIntent) {
        String referrerInformation = getReferrerInformation(externalIntent);
        if (!TextUtils.isEmpty(referrerInformation)) {
            resultIntent.putExtra("com.here.intent.extra.EXTERNAL_REFERRER", referrerInformation);
        }
        resultIntent.putExtra("com.here.intent.extra.EXTERNAL_SHARING_ID", true);
        listener.onHandledIntent(externalIntent, resultIntent);
    }

    /**
     * Builds one attributes entry per id by parsing that segment and stamping the shared zoom
     * level on it. Duplicate ids collapse into a single map key, with the later parse replacing
     * the earlier one.
     */
    @NonNull
    private Map<String, UriAttributes> readAttributesFromExternalIds(@NonNull
                                                                        Collection<String>
                                                                        externalIds,
                                                                     @Nullable Double zoomLevel) {
        // Presized to the id count, since each id yields at most one entry.
        HashMap<String, UriAttributes> map = new HashMap<>(externalIds.size());
        for (String externalId : externalIds) {
            UriAttributes attributes = m_parser.parseSharePlaceSegment(externalId);
            attributes.setZoomLevel(zoomLevel);
            map.put(externalId, attributes);
        }
        return map;
    }

    /**
     * Turns a lookup result into a show-place intent; subclasses build the place link.
     */
    public abstract class LookupListener<T> implements ResultListener<T> {
        @NonNull
        public final UriAttributes m_uriAttributes;
        @NonNull
        public final Intent m_externalIntent;
        @NonNull
        public final OnHandledIntentListener m_listener;

        public LookupListener(@NonNull UriAttributes uriAttributes,
                              @NonNull Intent externalIntent,
                              @NonNull OnHandledIntentListener listener) {
            m_uriAttributes = uriAttributes;
            m_externalIntent = externalIntent;
            m_listener = listener;
        }

        /**
         * Only a null result selects the fallback; the error code is not consulted. With no place,
         * the result intent is built from the attributes parsed from the URI; otherwise the found
         * place is shown.
         */
        @Override
        public void onCompleted(@Nullable T place, @NonNull ErrorCode errorCode) {
            Intent resultIntent;
            if (null == place) {
                resultIntent =
                        handleUriAttributes(m_uriAttributes, HereIntent.IntentSource.HERE_URI,
                                m_externalIntent);
            } else {
                resultIntent = createShowPlaceIntent(place);
            }
            notifyHandledIntentListener(m_listener, m_externalIntent, resultIntent);
        }

        /**
         * Builds the link through the subclass, then asks showPlace not to request details,
         * passing the URI attributes along with it.
         */
        private Intent createShowPlaceIntent(@NonNull T place) {
            LocationPlaceLink locationPlaceLink = createLocationPlaceLink(place);
            return showPlace(m_uriAttributes, HereIntent.IntentSource.HERE_URI,
                    locationPlaceLink, Options.DO_NOT_REQUEST_DETAILS);
        }

        /**
         * Implemented per result type; it must return the link to show for a non-null lookup
         * result.
         */
        public abstract LocationPlaceLink createLocationPlaceLink(@NonNull T place);
    }
}

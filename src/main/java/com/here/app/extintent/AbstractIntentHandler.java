/*
 * Turns parsed deep-link data and route waypoints into Android intents for MainActivity states
 * (place details, search results, the map, route planning, drive assistance) or for in-car
 * screens. handleUriAttributes picks a target with determineAction and delegates to showPlace,
 * showLocation or showMapWithErrorDialog. The place, landing, location and directions builders
 * stamp their intents through setIntentProperties, so those intents name MainActivity, carry the
 * external-intent flag and record the source. Map-bearing intents share setMapProperties and
 * setZoomLevel, so theme, overlay, coordinate and a 16.0 default zoom are applied the same way.
 * Static helpers match URI schemes, path segments and hosts.
 */
package com.here.app.extintent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.app.MainActivity;
import com.here.app.states.MappingState;
import com.here.app.states.placedetails.PlaceDetailsState;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StateIntent;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.share.LandingState;
import com.here.mapcanvas.states.MapIntent;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.components.search.SearchResultIntent;
import com.here.routeplanner.planner.incar.InCarSetDestinationActivity;
import com.here.utils.Preconditions;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractIntentHandler implements ExternalIntentHandler {
    /**
     * Query key read by getReferrerInformation; a ref value in the URI query takes priority over
     * any referrer extra on the intent.
     */
    public static final String REFERRER_QUERY_PARAMETER_KEY = "ref";
    /**
     * Error text logged in the deep-link analytics event when determineAction yields ERROR, and
     * the default used by the one-argument showMapWithErrorDialog.
     */
    @NonNull
    public static final String INVALID_INTENT_DATA_RESULT = "Invalid intent data";

    /**
     * Drives PlaceDetailsIntent.setFetchDetails in showPlace: only REQUEST_DETAILS turns fetching
     * on, and any other value turns it off.
     */
    public enum Options {
        REQUEST_DETAILS,
        DO_NOT_REQUEST_DETAILS
    }

    /**
     * Used to build component names and place links; every intent created by instance methods is
     * tied to this context.
     */
    @NonNull
    public final Context m_context;

    /**
     * Stays null when the single-argument constructor is used; none of the methods in this class
     * read it.
     */
    @Nullable
    public AbstractUriParser m_parser;

    public AbstractIntentHandler(@NonNull Context context) {
        m_context = context;
    }

    public AbstractIntentHandler(@NonNull Context context, @Nullable AbstractUriParser parser) {
        this(context);
        m_parser = parser;
    }

    /**
     * Shared by showPlace, showLandingView, showLocation and the directions builders; showMap and
     * createAssistanceIntent build their StateIntent directly and skip this.
     */
    private void setIntentProperties(@NonNull StateIntent intent,
                                     @NonNull HereIntent.IntentSource source) {
        intent.setComponent(new ComponentName(m_context, MainActivity.class));
        intent.setHandleExternalIntent(true);
        intent.setIntentSource(source);
    }

    /**
     * Adds state flag 1024 on top of the common properties; the place, landing and location paths
     * use this, while the directions builders call setIntentProperties without the flag.
     */
    private void setIntentPropertiesAndResetStack(@NonNull StateIntent intent,
                                                  @NonNull HereIntent.IntentSource source) {
        setIntentProperties(intent, source);
        intent.addStateFlags(1024);
    }

    @NonNull
    public Context getContext() {
        return m_context;
    }

    /**
     * The coordinate is only copied when hasValidLocation is true, leaving the intent's own
     * coordinate untouched otherwise. showLandingView and showLocation use this; showPlace applies
     * only theme, overlay and zoom.
     */
    private void setMapProperties(@NonNull MapIntent intent, @NonNull UriAttributes attributes) {
        setZoomLevel(intent, attributes);
        intent.setMapThemeMode(attributes.getMapThemeMode());
        intent.setMapOverlayMode(attributes.getMapOverlayMode());
        if(attributes.hasValidLocation()) {
            intent.setCoordinate(attributes.getLocation());
        }
        intent.setIsMyLocation(attributes.isMyLocation());
    }

    /**
     * Falls back to zoom 16.0 when getZoomLevel() is null; for example, attributes carrying 12.5
     * keep 12.5, while attributes without a zoom get 16.0.
     */
    public static void setZoomLevel(@NonNull MapIntent mapIntent,
                                    @NonNull UriAttributes attributes) {
        Double zoomLevel = attributes.getZoomLevel();
        if (zoomLevel != null) {
            mapIntent.setZoomLevel(zoomLevel);
        } else {
            mapIntent.setZoomLevel(16.0);
        }
    }

    /**
     * Outcome categories returned by determineAction and switched on in handleUriAttributes.
     */
    public enum ResponseToIntent {
        SHOW_PLACE,
        SHOW_LOCATION,
        ERROR
    }

    /**
     * Place identity outranks coordinates: a non-empty place ID or foreign ID gives SHOW_PLACE
     * even if a valid location or query is also present. Otherwise a valid location or a non-empty
     * search query gives SHOW_LOCATION, and attributes with none of the four give ERROR.
     */
    @VisibleForTesting
    @NonNull
    public static ResponseToIntent determineAction(@NonNull UriAttributes attributes) {
        if (!TextUtils.isEmpty(attributes.getPlaceId())
                || !TextUtils.isEmpty(attributes.getForeignId())) {
            return ResponseToIntent.SHOW_PLACE;
        }

        if (attributes.hasValidLocation()
                || !TextUtils.isEmpty(attributes.getSearchQuery())) {
            return ResponseToIntent.SHOW_LOCATION;
        }

        return ResponseToIntent.ERROR;
    }

    /**
     * Determines if the given URI has an equivalent scheme.
     *
     * @param uri    The URI whose scheme will be examined.
     * @param scheme The expected scheme.
     *
     * @return {@code true} if the given URI has the expected scheme; {@code false} otherwise.
     */
    public static boolean uriSchemeMatches(Uri uri, String scheme) {
        // Checks the URI and its scheme for null before comparing, so a null URI or a scheme-less
        // relative URI returns false; the comparison is case-sensitive, so HTTP does not match
        // http.
        return (null != uri) && (null != uri.getScheme()) && uri.getScheme().equals(scheme);
    }

    /**
     * originalIntent is only consulted on the ERROR path, where it supplies referrer and sharing
     * information for analytics.
     */
    @NonNull
    public Intent handleUriAttributes(@NonNull UriAttributes attributes,
                                      @NonNull HereIntent.IntentSource source,
                                      @Nullable Intent originalIntent) {
        switch (determineAction(attributes)) {
            case SHOW_PLACE:
                return showPlace(attributes, source);
            case SHOW_LOCATION:
                return showLocation(attributes, source);
            default:
                return showMapWithErrorDialog(
                        AnalyticsEvent.DeepLink.TargetUseCase.LANDINGPAGE,
                        INVALID_INTENT_DATA_RESULT,
                        source,
                        originalIntent);
        }
    }

    /**
     * Builds the place link from the attributes and always requests that details be fetched.
     */
    @NonNull
    private Intent showPlace(@NonNull UriAttributes attributes,
                             @NonNull HereIntent.IntentSource source) {
        LocationPlaceLink placeLink = HereUriParser.createPlaceLinkFromAttributes(m_context, attributes);

        return showPlace(attributes, source, placeLink, Options.REQUEST_DETAILS);
    }

    /**
     * Overload for callers that already hold a place link. The intent gets the stack-reset flag,
     * and details fetching is on only for REQUEST_DETAILS. Unlike showLocation, no coordinate or
     * my-location flag is copied from the attributes, only theme, overlay and zoom.
     */
    @NonNull
    public Intent showPlace(@NonNull UriAttributes attributes,
                            @NonNull HereIntent.IntentSource source,
                            @NonNull LocationPlaceLink placeLink,
                            @NonNull Options requestPlaceDetails) {
        PlaceDetailsIntent intent = new PlaceDetailsIntent();
        intent.setTargetState(PlaceDetailsState.class);
        intent.setPlaceLink(placeLink);

        setIntentPropertiesAndResetStack(intent, source);
        intent.setFetchDetails(Options.REQUEST_DETAILS == requestPlaceDetails);

        intent.setMapThemeMode(attributes.getMapThemeMode());
        intent.setMapOverlayMode(attributes.getMapOverlayMode());
        setZoomLevel(intent, attributes);

        return intent;
    }

    /**
     * The landing state must be present and is passed through Preconditions.checkNotNull before
     * use; its action and category are copied onto a map intent that otherwise carries the same
     * map properties as showLocation.
     */
    @NonNull
    public Intent showLandingView(@NonNull UriAttributes attributes,
                                  @NonNull HereIntent.IntentSource source) {
        LandingState landingState = Preconditions.checkNotNull(attributes.getLandingState());

        MapIntent intent = new MapIntent();
        setIntentPropertiesAndResetStack(intent, source);
        setMapProperties(intent, attributes);

        intent.setAction(landingState.getAction());
        intent.addCategory(landingState.getCategory());

        return intent;
    }

    @NonNull
    public Intent showLocation(@NonNull UriAttributes attributes,
                               @NonNull HereIntent.IntentSource source) {

        // A PlaceDetailsIntent is held in a SearchResultIntent variable so both branches share the
        // stamping below.
        SearchResultIntent intent;
        // Without a query, a place-details screen is built from the attributes' location; with a
        // query, a new search is started instead (setNewQuery true).
        if (TextUtils.isEmpty(attributes.getSearchQuery())) {
            intent = new PlaceDetailsIntent();
            intent.setTargetState(PlaceDetailsState.class);
            intent.setPlaceLink(HereUriParser.createPlaceLinkFromAttributes(m_context, attributes));
        } else {
            intent = new SearchResultIntent();
            String queryString = attributes.getSearchQuery();
            if (!TextUtils.isEmpty(queryString)) {
                intent.setSearchQuery(queryString);
            }
            intent.setNewQuery(true);
        }

        // Runs after the branch choice, so both intent kinds get the reset flag and the map
        // properties, including the coordinate when the location is valid.
        setIntentPropertiesAndResetStack(intent, source);
        setMapProperties(intent, attributes);

        return intent;
    }

    /**
     * Creates an intent that shows the map in {@link com.here.app.MainActivity} together with
     * an error dialog.
     *
     * @param originalIntent The originating intent from the referrer when entering the deep link.
     *
     * @return an intent to show the map again.
     */
    @NonNull
    public Intent showMapWithErrorDialog(@Nullable Intent originalIntent) {
       // Defaults to the landing-page use case, the generic invalid-data message and an EXTERNAL
       // source.
       return showMapWithErrorDialog(
               AnalyticsEvent.DeepLink.TargetUseCase.LANDINGPAGE, INVALID_INTENT_DATA_RESULT,
               HereIntent.IntentSource.EXTERNAL, originalIntent);
   }

    /**
     * Creates an intent that shows the map in {@link com.here.app.MainActivity} together with
     * an error dialog.
     *
     * @param targetUseCase Selection from
     * {@link com.here.components.analytics.AnalyticsEvent.DeepLink.TargetUseCase}
     * options used for analytics.
     * @param error Selection of {@link #INVALID_INTENT_DATA_RESULT} or some other string describing
     * an error result.
     * @param source The external source.
     * @param originalIntent The originating intent from the referrer when entering the deep link.
     *
     * @return an intent to show the map again.
     */
    @NonNull
    public Intent showMapWithErrorDialog(@NonNull
                                                    AnalyticsEvent.DeepLink.TargetUseCase targetUseCase,
                                            @NonNull String error,
                                            @NonNull HereIntent.IntentSource source,
                                            @Nullable Intent originalIntent) {
        // Analytics is logged only when the source maps to a deep-link intent type; for any other
        // source no event is sent, but the map intent is still returned.
        AnalyticsEvent.DeepLink.IntentType intentType = AnalyticsEventUtils.mapIntentSource(source);

        if (intentType != null) {
            String referrer = null;
            boolean isShared = false;

            // Referrer and the shared flag stay null and false when there is no original intent;
            // the shared flag comes from the EXTERNAL_SHARING_ID boolean extra.
            if (originalIntent != null) {
                referrer = getReferrerInformation(originalIntent);
                isShared = originalIntent.getBooleanExtra(
                        "com.here.intent.extra.EXTERNAL_SHARING_ID", false);
            }

            Analytics.log(
                    new AnalyticsEvent.DeepLink(
                            targetUseCase,
                            null,
                            error,
                            intentType,
                            referrer,
                            AnalyticsEvent.DeepLink.RoutePlannerTransportMode.NONE,
                            isShared));
        }

        // Returns the map intent with the error extra set whether or not analytics ran.
        return showMap(m_context, true);
    }

    /**
     * Convenience overload that passes no default transport mode.
     */
    @NonNull
    public Intent handleRoute(@Nullable RouteWaypointData waypointData,
                              @NonNull HereIntent.IntentSource source) {
        return handleRoute(null, waypointData, source);
    }

    /**
     * Reads only the first and last waypoints. A start marked as my-location leaves the start
     * place link unset. A destination marked as my-location short-circuits to the my-location
     * builder with whatever start was found; for example, first = place A and last = my location
     * gives a directions intent from A with the destination flagged as the user's location. With
     * null waypoint data, both ends stay null and a bare directions intent is returned.
     */
    @NonNull
    public Intent handleRoute(@Nullable String defaultTransportMode,
                              @Nullable RouteWaypointData waypointData,
                              @NonNull HereIntent.IntentSource source) {
        LocationPlaceLink startPlaceLink = null;
        LocationPlaceLink destinationPlaceLink = null;
        if (null != waypointData) {
            RouteWaypoint start = waypointData.getFirstWaypoint();
            if ((null != start) && !start.isMyLocation()) {
                startPlaceLink = start.getPlaceLink();
            }

            RouteWaypoint destination = waypointData.getLastWaypoint();
            if (null != destination) {
                if (destination.isMyLocation()) {
                    return createGetDirectionsIntentWithDestinationMyLocation(
                            startPlaceLink,
                            defaultTransportMode,
                            null,
                            source);
                } else {
                    destinationPlaceLink = destination.getPlaceLink();
                }
            }
        }

        return createGetDirectionsIntent(
                startPlaceLink,
                destinationPlaceLink,
                defaultTransportMode,
                null,
                source);
    }

    /**
     * Builds an explicit intent for InCarSetDestinationActivity with the query in the
     * DRIVE_SEARCH_QUERY extra, passed as given, and both in-car extras set to true.
     */
    @NonNull
    public Intent createInCarSearchIntent(String query) {
        Intent intent = new Intent(getContext(), InCarSetDestinationActivity.class);
        intent.setAction("com.here.intent.action.DRIVE_SEARCH");
        intent.putExtra("com.here.intent.extra.DRIVE_SEARCH_QUERY", query);
        intent.putExtra("com.here.intent.extra.INCAR_ONLY", true);
        intent.putExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", true);
        return intent;
    }

    /**
     * Carries the ROUTE_CALCULATION action; unlike the other builders, the source is fixed to
     * EXTERNAL instead of being passed in, and the place link is attached directly.
     */
    @NonNull
    public Intent createInCarRouteCalculationIntent(@NonNull LocationPlaceLink placeLink) {
        HereIntent intent = new HereIntent("com.here.intent.action.ROUTE_CALCULATION");
        intent.setIntentSource(HereIntent.IntentSource.EXTERNAL);
        intent.setPlaceLink(placeLink);
        intent.putExtra("com.here.intent.extra.INCAR_ONLY", true);
        intent.putExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", true);
        return intent;
    }

    /**
     * Creates an intent that switches into the
     * {@link com.here.app.states.guidance.HereTrackingState} state.
     *
     * @param startedByCarMode is set if drive assist was started or performed in carmode initiated
     *                         by external intent
     * @param uriFormatError is set when drive assist could not start opening from deep link
     *                       when external intent was not valid
     * @return Intent to switch context to MainActivity and start drive assistance.
     */
    @NonNull
    public Intent createAssistanceIntent(boolean startedByCarMode, boolean uriFormatError) {

        StateIntent stateIntent = new StateIntent(m_context, MainActivity.class);
        stateIntent.setTargetState(com.here.app.states.guidance.HereTrackingState.class);

        // INCAR_ONLY is always true here, while the car-mode and URI-format-error extras mirror
        // the arguments; the analytics entry point is fixed to DEEPLINK.
        stateIntent.putExtra("com.here.intent.extra.INCAR_ONLY", true);
        stateIntent.putExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", startedByCarMode);
        stateIntent.putExtra("com.here.intent.extra.EXTRA_URI_FORMAT_ERROR", uriFormatError);
        stateIntent.setDriveAssistanceEntryPoint(AnalyticsEvent.DriveAssistanceStarted.
                                                 EntryPoint.DEEPLINK);
        return stateIntent;
    }

    /**
     * Creates an intent that switches into the {@link com.here.app.states.MappingState} state.
     *
     * @param showError is set when the map shall report an external intent error
     * @return Intent to switch context to MainActivity and display the map
     */
    @NonNull
    public static Intent showMap(@NonNull Context context, boolean showError) {
        // Targets MappingState with state flag 256 rather than the 1024 used by the deep-link
        // place and location paths. The error extra is only added when showError is true, so false
        // leaves it absent instead of storing false.
        StateIntent mapIntent = new StateIntent(context, MainActivity.class);
        mapIntent.setTargetState(MappingState.class);
        mapIntent.addStateFlags(256);

        if (showError) {
            mapIntent.putExtra("com.here.intent.extra.EXTERNAL_INTENT_ERROR", true);
        }

        return mapIntent;
    }

    @NonNull
    public GetDirectionsIntent createGetDirectionsIntent(
                                            @Nullable LocationPlaceLink startPlaceLink,
                                            @Nullable LocationPlaceLink destinationPlaceLink,
                                            @Nullable String defaultTransportMode,
                                            @Nullable EnumSet<RouteOptions.RoutingOptions> routingOptions,
                                            @NonNull HereIntent.IntentSource source) {
        // Starts from the basic intent, then sets each end only when its place link is given,
        // copying that link's position as the coordinate; a null end leaves that side unset.
        GetDirectionsIntent intent =
                createBasicGetDirectionsIntent(defaultTransportMode, routingOptions, source);

        if (startPlaceLink != null) {
            intent.setStartPlaceLink(startPlaceLink);
            intent.setStartCoordinate(startPlaceLink.getPosition());
        }

        if (destinationPlaceLink != null) {
            intent.setDestinationPlaceLink(destinationPlaceLink);
            intent.setDestinationCoordinate(destinationPlaceLink.getPosition());
        }

        return intent;
    }

    @NonNull
    public GetDirectionsIntent createGetDirectionsIntentWithDestinationMyLocation(
            @Nullable LocationPlaceLink startPlaceLink,
            @Nullable String defaultTransportMode,
            @Nullable EnumSet<RouteOptions.RoutingOptions> routingOptions,
            @NonNull HereIntent.IntentSource source) {
        // Passes a null destination place link, then flags the destination as the user's location,
        // so no destination coordinate is set.
        GetDirectionsIntent intent = createGetDirectionsIntent(
                startPlaceLink, null, defaultTransportMode, routingOptions, source);
        intent.setDestinationToBeMyLocation(true);
        return intent;
    }

    @NonNull
    public GetDirectionsIntent createBasicGetDirectionsIntent(
            @Nullable String defaultTransportMode,
            @Nullable EnumSet<RouteOptions.RoutingOptions> routingOptions,
            @NonNull HereIntent.IntentSource source) {
        // Unlike the place and location paths, no stack-reset flag is added. Transport mode and
        // routing options are passed through even when null, and the remaining settings are fixed
        // for every directions intent.
        GetDirectionsIntent intent = new GetDirectionsIntent();
        setIntentProperties(intent, source);
        intent.setTransportMode(defaultTransportMode);
        intent.setRoutingOptions(routingOptions);
        intent.setExitIntentionBeforeBackground(true);
        intent.setAnalyticsDisabled(false);
        intent.setStartRoutingOnShow(true);
        return intent;
    }

    @Nullable
    public String getReferrerInformation(@NonNull Intent intent) {
        // Looks in three places, in order: the ref query parameter of the intent data, the
        // EXTRA_REFERRER string extra, then EXTRA_REFERRER stored as a Uri. The first non-empty
        // value wins; for example, data with ?ref=share plus a referrer extra yields share.
        // Returns null when none is found.
        Uri data = intent.getData();

        String encodedQuery;
        String referrer = null;
        if (null != data) {
            encodedQuery = data.getEncodedQuery();
        } else {
            encodedQuery = null;
        }

        if (!TextUtils.isEmpty(encodedQuery)) {
            Map<String, String> pairs = AbstractUriParser.getQueryParameters(encodedQuery);

            referrer = pairs.get(REFERRER_QUERY_PARAMETER_KEY);
        }

        if (TextUtils.isEmpty(referrer)) {
            referrer = intent.getStringExtra(Intent.EXTRA_REFERRER);
        }

        // getStringExtra yields null when the extra holds a Uri instead of a String, so the raw
        // extras are checked again for that type and converted with toString.
        if (TextUtils.isEmpty(referrer) && intent.getExtras() != null) {
            Object referrerExtra = intent.getExtras().get(Intent.EXTRA_REFERRER);
            if (referrerExtra instanceof Uri) {
                referrer = referrerExtra.toString();
            }
        }

        return referrer;
    }

    /**
     * Compares whole decoded path segments exactly; for example, /a/place/b contains place, but
     * /a/places does not. A null URI or null segment list yields false.
     */
    public static boolean uriPathContains(@Nullable Uri uri, @NonNull String name) {
        if (null != uri) {
            List<String> segments = uri.getPathSegments();

            if (null != segments) {
                for (String segment : segments) {
                    if (segment.equals(name)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Return a regex used to parse the host name of a URI.
     *
     * @return RegEx such as: <pre> ^(?:[a-zA-Z0-9\-]+\.)*HOST\.[a-z0-9\.]+$ </pre>
     */
    @NonNull
    public static String getUriHostRegEx(@NonNull String host) {
        // Lowercasing uses the English locale so the result does not depend on the device locale.
        // The pattern allows any number of subdomain labels before the host and requires a dot and
        // a suffix after it: for host here it matches maps.here.com and here.co.uk, but not here
        // alone.
        Preconditions.checkState(!TextUtils.isEmpty(host), "A domain can not be empty or null");
        StringBuilder builder = new StringBuilder();
        return builder.append("^")
                .append("(?:[a-zA-Z0-9\\-]+\\.)*")
                .append(host.toLowerCase(Locale.ENGLISH))
                .append("\\.")
                .append("[a-z0-9\\.]+")
                .append("$")
                .toString();
    }

    /**
     * Determines if the given URI has the expected host.
     *
     * @param uri        The URI whose host will be examined.
     * @param uriHostRegEx The expected host in regular expression format such as
     *                   <code>^(?:[a-zA-Z0-9\-]+\.)*HOST\.[a-z0-9\.]+$</code>
     *
     * @return {@code true} if the given URI has the expected host;{@code false} otherwise.
     *
     * @see AbstractIntentHandler#getUriHostRegEx(String)
     */
    public static boolean uriHostMatches(Uri uri, @NonNull String uriHostRegEx) {
        // A null URI returns false before any matching; a URI without a host also returns false,
        // because matches rejects empty input.
        String host = null;
        if (null != uri) {
            host = uri.getHost();
        }

        return null != uri && AbstractIntentHandler.matches(host, uriHostRegEx);
    }

    /**
     * Determines if the given expression matches the features of the regular expression.
     *
     * @param expression The expression to compare.
     * @param regEx      The regular expression to match against.
     *
     * @return {@code true} if the given expression matches the regular expression; {@code false}
     * otherwise.
     */
    public static boolean matches(String expression, @NonNull String regEx) {
        // Null or empty input returns false without compiling the pattern. find is used, so an
        // unanchored pattern may match anywhere in the expression, while the anchored patterns
        // from getUriHostRegEx must cover the whole host.
        if (TextUtils.isEmpty(expression)) {
            return false;
        }

        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(expression);
        return m.find();
    }
}

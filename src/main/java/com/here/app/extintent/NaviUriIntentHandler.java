package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.data.LocationPlaceLink;

import java.util.Map;

/**
 * This class parses navi: URIs into the app with specific parameters.
 * If the parameters are not valid, the car assistance state will launch.
 *
 * The URI looks like this:
 *   navi:<location>?args
 * where
 *   <location> looks like this:
 *     <latitude>,<longitude>
 *
 * the arguments are:
 *  - q : search query for an in-car search
 *  - mode : "assistance" opens the car assistance
 *  - title : used as the title of the location
 */
public class NaviUriIntentHandler extends AbstractIntentHandler {
    public static final String NAVI_URI_SCHEME = "navi";

    // Parameters for query parameters
    public static final String SEARCH_QUERY_PARAMETER_KEY = "q";

    public static final String MODE_QUERY_PARAMETER_KEY = "mode";

    public static final String TITLE_QUERY_PARAMETER_KEY = "title";

    public static final String MODE_ASSISTANCE = "assistance";

    public NaviUriIntentHandler(@NonNull Context context) {
        super(context);
    }

    public static boolean isNaviUriScheme(@Nullable Intent intent) {
        return intent != null && uriSchemeMatches(intent.getData(), NAVI_URI_SCHEME);
    }

    /**
     * Creates an {@link Intent} using the navi: URI scheme.
     *
     * @param intent Incoming intent containing the URI.
     * @return A new {@link Intent} to be used for handling the URI.
     */
    @NonNull
    private Intent createIntentForUri(@NonNull Intent intent) {
        final Uri uri = intent.getData();
        // navi: URIs have no "//" after the scheme, so Uri treats them as opaque and
        // Uri.getQueryParameter would throw. The query is therefore parsed from the
        // scheme-specific part instead, in its encoded form, so that escaped separators stay
        // intact until the parameters are split.
        final Map<String, String> queryParameters =
                AbstractUriParser.getQueryParameters(uri.getEncodedSchemeSpecificPart());

        // "q" takes precedence over mode and coordinates. A URI carrying both a query and a
        // location starts a search, not a route.
        if (queryParameters.containsKey(SEARCH_QUERY_PARAMETER_KEY)) {
            Analytics.log(new AnalyticsEvent.CarModeSessionStart(
                    AnalyticsEvent.CarModeSessionStart.Trigger.SEARCH, false));
            return createInCarSearchIntent(
                    Uri.decode(queryParameters.get(SEARCH_QUERY_PARAMETER_KEY)));
        }

        final String mode = queryParameters.get(MODE_QUERY_PARAMETER_KEY);

        // Calling equalsIgnoreCase on the constant tolerates a missing mode (null), and it also
        // accepts "Assistance". Any other value falls through to location parsing.
        if (MODE_ASSISTANCE.equalsIgnoreCase(mode)) {
            Analytics.log(new AnalyticsEvent.CarModeSessionStart(
                    AnalyticsEvent.CarModeSessionStart.Trigger.ASSISTANCE, false));
            return createAssistanceIntent(true, false);
        }

        LocationPlaceLink placeLink = createPlaceLinkFromUriParams(uri, queryParameters);
        if (placeLink != null) {
            Analytics.log(new AnalyticsEvent.CarModeSessionStart(
                    AnalyticsEvent.CarModeSessionStart.Trigger.GETDIRECTIONS,
                    queryParameters.containsKey(TITLE_QUERY_PARAMETER_KEY)));
            return createInCarRouteCalculationIntent(placeLink);
        } else {
            Analytics.log(new AnalyticsEvent.CarModeInvalidUri());
            // Missing or unparsable coordinates still open assistance, flagged as coming from an
            // invalid URI.
            return createAssistanceIntent(false, true);
        }
    }

    @Nullable
    private LocationPlaceLink createPlaceLinkFromUriParams(@NonNull Uri uri,
                                                    @NonNull Map<String, String> queryParameters) {
        String geoCoordinateString = uri.getSchemeSpecificPart();
        if (TextUtils.isEmpty(geoCoordinateString)) {
            return null;
        }

        // Coordinates are taken from the text before the first '&'. A part made only of
        // separators, such as "&&", splits into an empty array.
        String[] geoAndParams = geoCoordinateString.split("&");
        if (geoAndParams.length < 1) {
            return null;
        }

        GeoCoordinate coord = AbstractUriParser.parseGeoCoordinate(geoAndParams[0]);
        if (coord == null) {
            return null;
        }

        return new LocationPlaceLink.Builder(getContext())
                .setCoordinate(coord)
                .setTitle(Uri.decode(queryParameters.get(TITLE_QUERY_PARAMETER_KEY)))
                .build();
    }

    @Override
    public boolean canHandle(@NonNull Intent intent) {
        return isNaviUriScheme(intent);
    }

    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
        // An intent outside the navi scheme still reaches the listener, but as a map intent with
        // an error dialog.
        Intent newIntent = canHandle(intent) ? createIntentForUri(intent)
                : showMapWithErrorDialog(intent);
        listener.onHandledIntent(intent, newIntent);
    }
}

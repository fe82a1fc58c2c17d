/*
 * Builds the traffic flow-tile URL pattern from the configured traffic server and the places API
 * credentials, leaving the tile coordinates open for a later formatting pass.
 */
package com.here.components.traffic;

import android.content.Context;

import com.here.components.backends.PlacesApiEnvironment;
import com.here.components.backends.Servers;

import java.util.Locale;

public class TrafficConfiguration {

    /**
     * Doubled percent signs survive the first String.format as %s and %d, so the result still
     * holds placeholders for one string and three integers ahead of the fixed 256/png segment.
     */
    private static final String TRAFFIC_URL_FORMAT = "%s/%%s/%%d/%%d/%%d/256/png?app_id=%s&app_code=%s";

    public static String constructUrlPattern(final Context context) {
        final String baseUrl = Servers.getTrafficEnvironment().getBaseUrl();
        final PlacesApiEnvironment placesApiEnvironment = Servers.getPlacesApiEnvironment();
        final String appId = placesApiEnvironment.getAppId(context);
        final String appToken = placesApiEnvironment.getAppCode(context);
        return String.format(Locale.US, TRAFFIC_URL_FORMAT, baseUrl, appId, appToken);
    }
}

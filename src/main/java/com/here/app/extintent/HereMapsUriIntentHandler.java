/*
 * Accepts links on the "here" host whose path HereUriParser reports as supported, and turns them
 * into a route or place intent. The parser goes to the base constructor and is read back as
 * m_parser in handleIntentData. A path containing "/r/" is parsed twice: once into route waypoint
 * data and once into attributes for the transport mode. Other paths go through
 * handleUriAttributes. The referrer is added to the result when non-empty.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.components.core.HereIntent;
import com.here.components.routing.RouteWaypointData;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Handles HERE map share URIs for places and routes.
 */
public class HereMapsUriIntentHandler extends AbstractIntentHandler {
    @NonNull
    public static final String HERE_SHARING_URI_HOST_COMPANY = "here";
    public static final String HERE_SHARING_URI_ROUTE_PATH = "/r/";

    @SuppressFBWarnings("NP_METHOD_PARAMETER_TIGHTENS_ANNOTATION")
    public HereMapsUriIntentHandler(@NonNull Context context,
                                    @NonNull HereUriParser uriParser) {
        // m_parser, used below, is not declared in this class; the parser reaches it through this
        // base constructor.
        super(context, uriParser);
    }

    @Override
    public boolean canHandle(@NonNull Intent externalIntent) {
        Uri uri = externalIntent.getData();
        // Both the host pattern and the parser's path support test must pass.
        return uriHostMatches(uri, getUriHostRegEx(HERE_SHARING_URI_HOST_COMPANY))
                && HereUriParser.isSupportedUri(uri.getPath());
    }

    @Override
    public void handle(@NonNull final Intent externalIntent,
                       @NonNull final OnHandledIntentListener listener) {
        // Rejected intents get the error dialog intent, with no referrer added.
        if (!canHandle(externalIntent)) {
            listener.onHandledIntent(externalIntent, showMapWithErrorDialog(externalIntent));
            return;
        }

        Intent intent = handleIntentData(externalIntent);
        String referrerInformation = getReferrerInformation(externalIntent);
        if (!TextUtils.isEmpty(referrerInformation)) {
            intent.putExtra("com.here.intent.extra.EXTERNAL_REFERRER", referrerInformation);
        }
        listener.onHandledIntent(externalIntent, intent);
    }

    @NonNull
    private Intent handleIntentData(@NonNull Intent externalIntent) {
        // Casts and null-checks the parser held by the base class; handle calls this only after
        // canHandle succeeds.
        HereUriParser uriParser = (HereUriParser) Preconditions.checkNotNull(m_parser);
        Uri uri = externalIntent.getData();

        // Any occurrence of "/r/" anywhere in the path selects the route branch.
        if (uri.getPath().contains(HERE_SHARING_URI_ROUTE_PATH)) {
            RouteWaypointData routeWaypointData = uriParser.parseRoute(uri, getContext());
            // This second parse supplies only the transport mode; the waypoints come from
            // parseRoute.
            UriAttributes uriAttributes = uriParser.parse(uri);
            return handleRoute(uriAttributes.getTransportMode(), routeWaypointData,
                    HereIntent.IntentSource.HERE_URI);
        }
        return handleUriAttributes(uriParser.parse(uri), HereIntent.IntentSource.HERE_URI,
                externalIntent);
    }
}

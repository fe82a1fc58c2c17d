package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;

import java.util.Map;

/**
 * URI handler for "google.navigation" scheme
 */
public class GoogleNavigationUriIntentHandler extends AbstractIntentHandler {

    public static final String LOG_TAG = GoogleNavigationUriIntentHandler.class.getSimpleName();

    public GoogleNavigationUriIntentHandler(@NonNull final Context context) {
        super(context);
    }

    @Override
    public boolean canHandle(@NonNull final Intent intent) {
        return uriSchemeMatches(intent.getData(), "google.navigation");
    }

    @Override
    public void handle(@NonNull final Intent intent, @NonNull final OnHandledIntentListener listener) {
        if (!canHandle(intent)) {
            listener.onHandledIntent(intent, showMapWithErrorDialog(intent));
            return;
        }

        final UriAttributes uriAttributes = new UriAttributes();
        final Uri uri = intent.getData();

        // A location resolved from the URI takes priority; q is consulted only when this is null.
        final LocationPlaceLink navigateLocation = new LocationPlaceLinkFactory(getContext()).fromGoogleNavigationUri(uri);

        // google.navigation URIs such as "google.navigation:q=Berlin" are opaque, so their
        // parameters live in the scheme-specific part rather than the query. The encoded form
        // is used so that escaped separators stay intact until the parameters are split.
        final String encodedQueryPart = uri.getEncodedSchemeSpecificPart();
        final Map<String, String> queryParameters = AbstractUriParser.getQueryParameters(encodedQueryPart);

        if (navigateLocation != null) {
            listener.onHandledIntent(intent, createGetDirectionsIntent(null, navigateLocation, null, null, HereIntent.IntentSource.GOOGLE));
        } else {
            // Keys were lower-cased, so "Q=" also works. An empty "q=" is dropped by
            // getQueryParameters and ends in the error branch.
            final String query = queryParameters.get("q");

            if (query != null) {
                // search
                uriAttributes.setSearchQuery(Uri.decode(query));
            }

            // at least there is a query string for search
            if (query != null) {
                listener.onHandledIntent(intent, showLocation(uriAttributes, HereIntent.IntentSource.GOOGLE));
            } else {
                // invalid intent data
                listener.onHandledIntent(intent,
                        showMapWithErrorDialog(
                                AnalyticsEvent.DeepLink.TargetUseCase.LANDINGPAGE,
                                "Invalid intent data",
                                HereIntent.IntentSource.GOOGLE,
                                null));
            }
        }
    }

}

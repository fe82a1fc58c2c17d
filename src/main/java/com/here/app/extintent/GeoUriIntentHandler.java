/*
 * Turns intents whose data Uri uses the "geo" scheme into app intents. canHandle checks only the
 * scheme. handle parses the Uri with the parser held by the base class, converts the parsed
 * attributes into a result intent tagged with the GOOGLE source, adds the external referrer when
 * there is one, and passes the result to the listener. Intents that fail the scheme check get the
 * map with an error dialog instead.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.app.ExternalIntentActivity;
import com.here.components.core.HereIntent;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Handles intent URIs with the custom scheme "geo".
 */
public class GeoUriIntentHandler extends AbstractIntentHandler {

    public static final String LOG_TAG = ExternalIntentActivity.class.getSimpleName();

    public static final boolean DEBUG = false;

    @SuppressFBWarnings("NP_METHOD_PARAMETER_TIGHTENS_ANNOTATION")
    public GeoUriIntentHandler(@NonNull final Context context,
                        @NonNull final GeoUriParser geoUriParser) {
        super(context, geoUriParser);
    }

    @Override
    public boolean canHandle(@NonNull final Intent intent) {
        return uriSchemeMatches(intent.getData(), "geo");
    }

    @Override
    public void handle(@NonNull final Intent intent, @NonNull OnHandledIntentListener listener) {
        if (canHandle(intent)) {
            Uri uri = intent.getData();

            if (uri.isOpaque()) {
                final String uriStr = uri.toString();
                uri = Uri.parse(uriStr);
            }

            // The cast relies on the parser given to the constructor, which only accepts a
            // GeoUriParser, being the one held in m_parser; checkNotNull stops a missing parser
            // here.
            final UriAttributes uriAttributes = ((GeoUriParser) Preconditions.checkNotNull(m_parser)).parse(uri);

            final Intent resultIntent = handleUriAttributes(uriAttributes, HereIntent.IntentSource.GOOGLE, intent);

            final String referrer = getReferrerInformation(intent);

            // Both a null and an empty referrer leave the extra unset.
            if (!TextUtils.isEmpty(referrer)) {
                resultIntent.putExtra("com.here.intent.extra.EXTERNAL_REFERRER", referrer);
            }

            listener.onHandledIntent(intent, resultIntent);
        } else {
            // unsupported intent data, fall back to maps
            listener.onHandledIntent(intent, showMapWithErrorDialog(intent));
        }
    }

}

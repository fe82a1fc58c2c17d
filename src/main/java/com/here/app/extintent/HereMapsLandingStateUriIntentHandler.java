/*
 * Accepts share links whose "v" query parameter names a known landing state, and turns them into a
 * landing view intent. canHandle checks the host and resolves the parameter through
 * LandingStateHelper. handle repeats that check, parses the URI into attributes, and falls back to
 * the error dialog if the parsed attributes carry no landing state. When a referrer is present, it
 * is copied onto the result intent.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.components.core.HereIntent;
import com.here.experience.share.LandingStateHelper;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Handles HERE share URIs that point to a landing view via the "v" query attribute.
 */
public class HereMapsLandingStateUriIntentHandler extends AbstractIntentHandler {

    public static final String HERE_SHARING_URI_HOST_COMPANY = "share.here";

    public static final String LANDING_VIEW_ATTRIBUTE = "v";

    @NonNull
    public final HereUriParser m_parser;

    @SuppressFBWarnings("NP_METHOD_PARAMETER_TIGHTENS_ANNOTATION")
    public HereMapsLandingStateUriIntentHandler(@NonNull Context context,
                                                @NonNull HereUriParser parser) {
        super(context);
        m_parser = parser;
    }

    @Override
    public boolean canHandle(@NonNull Intent externalIntent) {

        final Uri uri = externalIntent.getData();

        // A host mismatch is rejected first, so the query parameter is read only for share host
        // URIs.
        if (!uriHostMatches(uri, getUriHostRegEx(HERE_SHARING_URI_HOST_COMPANY))) {
            return false;
        }

        // check if there is a landing state attribute in the url
        final String stateName = uri.getQueryParameter(LANDING_VIEW_ATTRIBUTE);
        // An unknown state name, for which the helper returns null, is refused just like a missing
        // parameter.
        return (null != stateName)
            && (null != LandingStateHelper.getLandingState(stateName));
    }

    @Override
    public void handle(@NonNull Intent externalIntent,
                       @NonNull final OnHandledIntentListener listener) {
        if (!canHandle(externalIntent)) {
            listener.onHandledIntent(externalIntent, showMapWithErrorDialog(externalIntent));
            return;
        }

        final Uri uri = externalIntent.getData();
        final UriAttributes uriAttributes = m_parser.parse(uri);
        // Checked again on the parsed attributes, because the parser, not LandingStateHelper,
        // fills the landing state that showLandingView receives.
        if (uriAttributes.getLandingState() == null) {
            listener.onHandledIntent(externalIntent, showMapWithErrorDialog(externalIntent));
            return;
        }

        Intent intent = showLandingView(uriAttributes, HereIntent.IntentSource.HERE_URI);
        String referrerInformation = getReferrerInformation(externalIntent);
        // Null or empty referrers are skipped rather than stored as blank extras.
        if (!TextUtils.isEmpty(referrerInformation)) {
            intent.putExtra("com.here.intent.extra.EXTERNAL_REFERRER", referrerInformation);
        }
        listener.onHandledIntent(externalIntent, intent);
    }
}

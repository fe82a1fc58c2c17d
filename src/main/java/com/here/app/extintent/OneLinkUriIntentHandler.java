/*
 * Turns an external intent whose data URI has the "here" scheme and the "ride" host into an
 * explicit ride tracker intent. canHandle checks the scheme and host, ignoring case. handle checks
 * the host again and reads the mp_ride_id query parameter. It then passes either the new intent or
 * an UNSUPPORTED error to the listener. The stored context is used only to build the explicit
 * intent.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.HereIntent;
import com.here.components.states.StateIntent;
import com.here.utils.Preconditions;

public class OneLinkUriIntentHandler implements ExternalIntentHandler {

    /**
     * host of uri that indicates the intent is to show ride
     */
    @NonNull
    public static final String HOST_RIDE = "ride";

    @NonNull
    public static final String HERE_SCHEME= "here";

    public static final String QUERY_RIDE_ID = "mp_ride_id";

    @NonNull
    public final Context m_context;

    public OneLinkUriIntentHandler(@NonNull Context context) {
        m_context = Preconditions.checkNotNull(context);
    }

    /**
     * Wraps an explicit intent for the ride tracker display action in a StateIntent, adds state
     * flag 256, and carries the ride id as an extra.
     */
    private Intent createIntent(@NonNull String rideId) {
        StateIntent intent = new StateIntent(
                HereIntent.createExplicitIntent(m_context,
                        "com.here.intent.action.DISPLAY_RIDE_TRACKER"));
        intent.addStateFlags(256);
        intent.putExtra("com.here.intent.extra.EXTRA_RIDE_ID", rideId);

        return intent;
    }

    @Nullable
    private String getRideId(Uri uri) {
        return uri.getQueryParameter(QUERY_RIDE_ID);
    }

    private boolean isHostRide(Uri uri) {
        // A null URI or a URI without a host counts as not matching, so no exception is thrown.
        return uri != null && uri.getHost() != null && uri.getHost().equalsIgnoreCase(HOST_RIDE);
    }

    private boolean isOneLinkPath(Uri uri) {
        return isHostRide(uri);
    }

    private boolean isOneLinkScheme(Uri uri) {
        return uri != null && uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(HERE_SCHEME);
    }

    @Override
    public boolean canHandle(@NonNull Intent intent) {
        return isOneLinkScheme(intent.getData()) && isOneLinkPath(intent.getData());
    }

    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
        Uri uri = intent.getData();

        if (isHostRide(uri)) {
            String rideId = getRideId(uri);
            // A ride URI without the mp_ride_id parameter falls through to the UNSUPPORTED error.
            if (rideId != null) {
                listener.onHandledIntent(intent, createIntent(rideId));
                return;
            }
        }
        listener.onHandledIntentError(intent, ExternalIntentHandlerFactory.Error.UNSUPPORTED);
    }
}

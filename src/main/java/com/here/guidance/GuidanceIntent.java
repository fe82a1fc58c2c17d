package com.here.guidance;

import android.content.Intent;

import com.here.components.routing.Route;
import com.here.components.states.StateIntent;
import com.here.utils.Preconditions;

/**
 * An {@link Intent} to start Guidance application.
 */
public class GuidanceIntent extends StateIntent {

    private static final String TAG = GuidanceIntent.class.getSimpleName();

    /**
     * The key is built from the simple class name, so it reads
     * "GuidanceIntent.EXTRA_FORCE_RESTART".
     */
    public static final String EXTRA_FORCE_RESTART = TAG + ".EXTRA_FORCE_RESTART";

    public GuidanceIntent() {
        final String GUIDANCE_ACTION = "com.here.intent.action.GUIDANCE";
        this.setAction(GUIDANCE_ACTION);
        // With both flags, a running instance is reused and any activities above it are cleared,
        // instead of a new instance being stacked.
        this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Assigns the intent id from the given route.
     *
     * @param route the {@code Route} payload.
     */
    public final void setRouteId(Route route) {
        Preconditions.checkNotNull(route, "Cannot assign id from null");
        // The id is the route's hashCode, so routes with equal hash codes get the same id. A null
        // route is rejected.
        putExtra("com.here.intent.extra.ROUTE_ID", route.hashCode());
    }

    /**
     * Sets whether the guidance activity should be force-restarted.
     *
     * @param forceRestart boolean
     */
    public final void setForceRestart(boolean forceRestart) {
        putExtra(EXTRA_FORCE_RESTART, forceRestart);
    }

}

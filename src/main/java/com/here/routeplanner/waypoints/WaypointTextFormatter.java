package com.here.routeplanner.waypoints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypoint;
import com.here.components.utils.ThemeUtils;

/**
 * Text and colour of a waypoint row: its display name, in the location colour when it is my
 * location and a position fix is there.
 */
public final class WaypointTextFormatter {

    private WaypointTextFormatter() {
    }

    /**
     * An unset waypoint gives empty text, so the row shows its hint.
     */
    @NonNull
    public static String getText(@NonNull Context context, @Nullable RouteWaypoint waypoint) {
        return waypoint != null ? waypoint.getDisplayName(context) : "";
    }

    public static int getTextColor(@NonNull Context context, @Nullable RouteWaypoint waypoint,
                                   boolean hasPositionFix) {
        return ThemeUtils.getColor(context, waypoint != null && waypoint.isMyLocation() && hasPositionFix
                ? R.attr.colorLocation : R.attr.colorTextInverse);
    }
}

/*
 * Gathers the current map state and turns it into a share link for a place. makeShareUri either
 * builds a full location link from the place, the last saved zoom level and the map type of the
 * given activity, or, when a short link is already known, passes that through
 * HereShareUri.unifyLegacyShareUri.
 */
package com.here.experience.share;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.network.HereShareUri;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

/**
 * Common tasks and data for all share uris made by {@link com.here.components.network.HereShareUri}
 */
public class HereShareUriHelper {

    /**
     * Null for any activity that is not a MapStateActivity; otherwise the map scheme's theme and
     * overlay are turned into a type name by MapTypeHelper.
     */
    @Nullable
    public static String getCurrentMapType(@NonNull Activity activity) {
        String mapType = null;
        if (activity instanceof MapStateActivity) {
            MapScheme scheme = Preconditions.checkNotNull(((MapStateActivity) activity)
                    .getMapCanvasView().getMapScheme());
            mapType = MapTypeHelper.getCurrentMapType(scheme.getThemeMode(),
                    scheme.getOverlayMode());
        }

        return mapType;
    }

    /**
     * Null when no last map center has been saved.
     */
    public static Double getCurrentZoomLevel() {
        Double zoomLevel = null;
        MapPersistentValueGroup mapValueGroup = MapPersistentValueGroup.getInstance();
        MapLocation mapLocation = mapValueGroup.LastMapCenter.get();
        if (mapLocation != null) {
            zoomLevel = mapLocation.getZoomLevel();
        }
        return zoomLevel;
    }

    @NonNull
    public static String makeShareUri(@Nullable String shortUri, @NonNull LocationPlaceLink place,
                                      @NonNull Activity activity) {
        // TextUtils.isEmpty treats both null and an empty string as missing, so either leads to
        // building the full link.
        if (TextUtils.isEmpty(shortUri)) {
            return HereShareUri.createShareLocationUri(place, getCurrentZoomLevel(),
                    getCurrentMapType(activity), activity.getResources()).toString();
        } else {
            return HereShareUri.unifyLegacyShareUri(shortUri);
        }
    }
}

/*
 * Extends the route holder with an active flag that decides the route's color, whether its start
 * and end markers are shown and whether traffic is drawn on it. setActive only records the flag;
 * refresh applies it by recoloring, updating the markers and re-adding an active route to its
 * layer. setMapScheme must be called before any recoloring with a route present, since the color
 * also depends on the scheme.
 */
package com.here.routeplanner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.here.android.mpa.mapping.MapRoute;
import com.here.components.data.MapObjectData;
import com.here.components.routeplanner.R;
import com.here.mapcanvas.MapRouteHolder;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;

public class ActivatableMapRouteHolder extends MapRouteHolder {

    public MapScheme m_mapScheme;
    public boolean m_active;

    public ActivatableMapRouteHolder(@NonNull Context context) {
        super(context);
    }

    /**
     * Satellite is checked before night, so a satellite scheme in night mode uses the satellite
     * colors; for example an inactive route on satellite gets
     * here_theme_private_route_satellite_inactive.
     */
    private void updateRouteColor() {
        if (m_route != null) {
            if (m_mapScheme.isSatellite()) {
                m_route.setColor(isActive() ? ContextCompat.getColor(m_context,
                        R.color.here_theme_private_route_satellite) : ContextCompat.getColor(
                        m_context, R.color.here_theme_private_route_satellite_inactive));
            } else if (m_mapScheme.getLightMode() == MapScheme.LightMode.NIGHT) {
                m_route.setColor(isActive() ? ContextCompat.getColor(m_context,
                        R.color.here_theme_private_route_night) : ContextCompat.getColor(m_context,
                        R.color.here_theme_private_route_night_inactive));
            } else {
                m_route.setColor(isActive() ? ContextCompat.getColor(m_context,
                        R.color.here_theme_private_route) : ContextCompat.getColor(m_context,
                        R.color.here_theme_private_route_inactive));
            }
        }
    }

    @Override
    public MapLayer<MapObjectView<? extends MapObjectData>> getRouteLayer() {
        return m_routeLayer;
    }

    public boolean isActive() {
        return m_active;
    }

    public void refresh() {
        updateRouteColor();
        updateMarkerVisibilities();
        updateRouteLayerZIndex();
    }

    public void setActive(boolean active) {
        m_active = active;
    }

    @Override
    public void setMapScheme(MapScheme mapScheme) {
        m_mapScheme = mapScheme;
        updateRouteColor();
    }

    public void setTrafficEnabled(boolean trafficEnabled) {
        MapRoute mapRoute = getRoute();
        if (mapRoute != null) {
            // Traffic is drawn only on an active route and this reads the current flag, so it must
            // be called again after the flag changes.
            mapRoute.setTrafficEnabled(trafficEnabled && isActive());
        }
    }

    public void updateMarkerVisibilities() {
        // Active routes let the base holder decide each marker's visibility; inactive ones reset
        // both markers' masks with false.
        if (isActive()) {
            setMarkerVisibility(m_start);
            setMarkerVisibility(m_end);
        } else {
            m_start.resetVisibleMask(false);
            m_end.resetVisibleMask(false);
        }
    }

    public void updateRouteLayerZIndex() {
        if (isActive()) {
            if (m_route != null) {
                // Removing and adding back places the active route after any routes already in the
                // layer.
                getRouteLayer().remove(m_route);
                getRouteLayer().add(m_route);
            }
        }
    }
}

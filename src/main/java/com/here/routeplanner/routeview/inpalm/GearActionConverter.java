/*
 * Produces the Gear action for a route by delegating to RouteCardActionProvider with the current
 * send adapter. The adapter starts null and can be set or cleared at any time through
 * setGearAdapter. Each conversion uses whatever value is held at that moment.
 */
package com.here.routeplanner.routeview.inpalm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.converters.Converter;
import com.here.components.routing.Route;
import com.here.components.widget.Action;
import com.here.routeplanner.routeview.presenters.RouteCardActionProvider;

/**
 * Converts a route to the action offered for the connected Gear device.
 */
public final class GearActionConverter implements Converter<Route, Action> {

    @NonNull
    public final RouteCardActionProvider m_actionProvider;
    /**
     * This is null until setGearAdapter is called, and passing null clears it again.
     */
    @Nullable
    public GearConnectionSendAdapter m_adapter;

    public GearActionConverter() {

        m_actionProvider = new RouteCardActionProvider();
    }

    public void setGearAdapter(@Nullable final GearConnectionSendAdapter adapter) {

        m_adapter = adapter;
    }

    @NonNull
    @Override
    public Action convert(@NonNull final Route route) {

        return m_actionProvider.getAction(route, m_adapter);
    }
}

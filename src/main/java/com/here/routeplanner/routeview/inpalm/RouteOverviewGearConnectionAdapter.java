/*
 * Exposes the route overview to a connected gear device by wrapping a RouteViewStateGearConnection
 * and passing connect, disconnect and send straight to it. The route given to that connection is
 * fetched on each request from the current entry of the shared RouteViewModel and converted to a
 * DisplayableRoute.
 */
package com.here.routeplanner.routeview.inpalm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.converters.Converter;
import com.here.components.routing.Route;
import com.here.components.states.StatefulActivity;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.routeview.RouteViewStateGearConnection;

public final class RouteOverviewGearConnectionAdapter implements GearConnectionAdapter, GearConnectionSendAdapter {

    @NonNull
    public final RouteViewModel m_model;

    @NonNull
    public final Converter<Route, DisplayableRoute> m_converter;

    @NonNull
    public final RouteViewStateGearConnection m_delegate;

    public RouteOverviewGearConnectionAdapter(@NonNull StatefulActivity activity,
                                       @NonNull RouteViewModel routeViewModel,
                                       @NonNull Converter<Route, DisplayableRoute> converter) {
        m_model = routeViewModel;
        m_converter = converter;
        m_delegate = new RouteViewStateGearConnection(
                activity,
                new RouteViewStateGearConnection.RouteProvider() {
                    @Nullable
                    @Override
                    public DisplayableRoute getRoute() {
                        // Returns null when the model holds no routes, so getCurrent is called
                        // only on a non-empty model. The conversion runs on every request, so a
                        // later change of selection in the model is picked up without rebuilding
                        // the delegate.
                        return m_model.hasRoutes() ? m_converter.convert(m_model.getCurrent()) : null;
                    }
                }
        );
    }

    @Override
    public void connect(@NonNull StatusListener listener) {
        m_delegate.connect(listener);
    }

    @Override
    public void disconnect() {
        m_delegate.disconnect();
    }

    @Override
    public void send() {
        m_delegate.sendRoute();
    }
}

/*
 * Maps a route to its displayable counterpart by looking it up in the given storage rather than
 * building a new object. The storage must already hold an entry for the route. A route it does not
 * hold fails the precondition check with a message naming that route.
 */
package com.here.routeplanner.routeview.inpalm;

import androidx.annotation.NonNull;

import com.here.components.converters.Converter;
import com.here.components.routing.Route;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.DisplayableRouteStorage;
import com.here.utils.Preconditions;

public final class DisplayableRouteConverter
        implements Converter<Route, DisplayableRoute> {

    @NonNull
    public final DisplayableRouteStorage m_storage;

    public DisplayableRouteConverter(@NonNull final DisplayableRouteStorage storage) {

        m_storage = storage;
    }

    @NonNull
    @Override
    public DisplayableRoute convert(@NonNull final Route route) {

        DisplayableRoute displayableRoute = m_storage.getRouteFor(route);
        Preconditions.checkNotNull(displayableRoute, "Can't convert: " + route);
        return displayableRoute;
    }
}

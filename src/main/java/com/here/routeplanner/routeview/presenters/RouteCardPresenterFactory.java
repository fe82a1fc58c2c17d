package com.here.routeplanner.routeview.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.routeview.RouteCard;
import com.here.routeplanner.routeview.RouteCardListener;
import com.here.routeplanner.routeview.incar.InCarRouteCard;

/**
 * Creates the presenter and its card view for a route. Subclasses decide which transport modes
 * they accept.
 */
public abstract class RouteCardPresenterFactory {

    @NonNull
    public abstract RouteCardPresenter getPresenter(@NonNull Context context,
            @Nullable View view, @Nullable ViewGroup parent, @NonNull Route route,
            @NonNull RouteCardListener listener);

    @NonNull
    public static <T extends RouteCard> T inflateView(@NonNull Context context,
            @Nullable View view, @Nullable ViewGroup parent, @LayoutRes int layout,
            @NonNull Class<T> type) {
        // The passed view is reused only if its class is assignable to type; otherwise a new one
        // is inflated. Passing false for attachToRoot leaves attaching to the caller.
        if (view == null || !type.isAssignableFrom(view.getClass())) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }

        //noinspection unchecked
        return (T) view;
    }

    @NonNull
    public static TransportMode extractTransportMode(@NonNull Route route) {
        TransportMode transportMode = route.getTransportMode();

        // A route without a transport mode cannot be mapped to a presenter.
        if (transportMode == null) {
            throw new IllegalArgumentException(
                    "TransportMode is required for creating a Presenter.");
        }

        return transportMode;
    }


    public static class InCar extends RouteCardPresenterFactory {

        @Override
        @NonNull
        public RouteCardPresenter getPresenter(@NonNull Context context,
                @Nullable View view, @Nullable ViewGroup parent, @NonNull Route route,
                @NonNull RouteCardListener listener) {

            TransportMode transportMode = extractTransportMode(route);

            // This factory only builds in-car cards, and rejects every other mode.
            if (transportMode != TransportMode.CAR) {
                throw new IllegalArgumentException(
                        "Cannot create a Presenter for this transportMode");
            }

            InCarRouteCard routeCardView = RouteCardPresenterFactory.inflateView(context, view,
                    parent, R.layout.incar_route_card, InCarRouteCard.class);
            return new InCarRouteCardPresenter(context, routeCardView, route, listener);
        }

    }

}

/*
 * Builds a route card presenter together with its card view, in either in-palm or in-car form.
 * inflateView reuses a recycled view when its class fits the requested card type, and otherwise
 * inflates a new one. InPalm maps each transport mode to its own presenter, then copies the
 * factory's Gear flag and a selection flag onto that presenter. InCar accepts only car routes.
 * Both forms call extractTransportMode, which rejects routes without a mode. The two public fields
 * are read only inside getPresenter, so they must be set before presenters are built.
 */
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
import com.here.routeplanner.routeview.InPalmRouteCard;
import com.here.routeplanner.routeview.RouteCard;
import com.here.routeplanner.routeview.RouteCardListener;
import com.here.routeplanner.routeview.incar.InCarRouteCard;

public abstract class RouteCardPresenterFactory {

    /** Whether a Gear is connected, so that in-palm cards offer sending the route to it. */
    public boolean m_gearConnected;

    /** The route of the selected card, the only card that may show the send-to-Gear hint. */
    @Nullable
    public Route m_selectedRoute;

    /**
     * The view may be a recycled card or null. Parent only supplies layout parameters, because new
     * cards are inflated without being attached.
     */
    @NonNull
    public abstract RouteCardPresenter getPresenter(@NonNull Context context,
            @Nullable View view, @Nullable ViewGroup parent, @NonNull Route route,
            @NonNull RouteCardListener listener);

    @NonNull
    public static <T extends RouteCard> T inflateView(@NonNull Context context,
            @Nullable View view, @Nullable ViewGroup parent, @LayoutRes int layout,
            @NonNull Class<T> type) {
        // A recycled view of any class assignable to type is reused, subclasses included. A null
        // view, or one of an unrelated class, causes a fresh inflation that is not attached to
        // parent.
        if (view == null || !type.isAssignableFrom(view.getClass())) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }

        //noinspection unchecked
        return (T) view;
    }

    @NonNull
    public static TransportMode extractTransportMode(@NonNull Route route) {
        TransportMode transportMode = route.getTransportMode();

        // Failing here gives a clear message, where a switch on a null mode would throw a bare
        // NullPointerException.
        if (transportMode == null) {
            throw new IllegalArgumentException(
                    "TransportMode is required for creating a Presenter.");
        }

        return transportMode;
    }


    public static class InPalm extends RouteCardPresenterFactory {

        @Override
        @NonNull
        public RouteCardPresenter getPresenter(@NonNull Context context,
                @Nullable View view, @Nullable ViewGroup parent, @NonNull Route route,
                @NonNull RouteCardListener listener) {
            InPalmRouteCard card = RouteCardPresenterFactory.inflateView(context, view, parent,
                    R.layout.inpalm_route_card, InPalmRouteCard.class);
            InPalmRouteCardPresenter presenter;
            // Each of the six listed modes gets its own presenter, and any other mode throws.
            switch (extractTransportMode(route)) {
                case CAR:
                    presenter = new DriveRouteCardPresenter(context, card, route, listener);
                    break;
                case PEDESTRIAN:
                    presenter = new WalkRouteCardPresenter(context, card, route, listener);
                    break;
                case BICYCLE:
                    presenter = new BicycleRouteCardPresenter(context, card, route, listener);
                    break;
                case PUBLIC_TRANSPORT:
                    presenter = new TransitRouteCardPresenter(context, card, route, listener);
                    break;
                case TAXI:
                    presenter = new TaxiRouteCardPresenter(context, card, route, listener);
                    break;
                case CAR_SHARE:
                    presenter = new CarShareRouteCardPresenter(context, card, route, listener);
                    break;
                default:
                    throw new IllegalArgumentException(
                            "Cannot create a Presenter for this transportMode");
            }
            // The values are copied, so changing the factory's fields later does not affect
            // presenters already created.
            presenter.m_gearConnected = m_gearConnected;
            // The check compares references, so a Route that is equal but a different object is
            // not marked as selected.
            presenter.m_selected = route == m_selectedRoute;
            return presenter;
        }

    }

    public static class InCar extends RouteCardPresenterFactory {

        @Override
        @NonNull
        public RouteCardPresenter getPresenter(@NonNull Context context,
                @Nullable View view, @Nullable ViewGroup parent, @NonNull Route route,
                @NonNull RouteCardListener listener) {

            TransportMode transportMode = extractTransportMode(route);

            // The mode is checked before any inflation, so a rejected route never inflates a view.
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

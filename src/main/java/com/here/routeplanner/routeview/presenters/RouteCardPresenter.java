package com.here.routeplanner.routeview.presenters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.routeplanner.RouteTrafficProvider;
import com.here.routeplanner.routeview.RouteCard;
import com.here.routeplanner.routeview.RouteCardListener;

/**
 * Holds the view, route and listener for one route card. Subclasses bind the view in getView().
 */
public abstract class RouteCardPresenter<T extends RouteCard> {

    @NonNull
    public final Context m_context;

    @NonNull
    public final T m_view;

    @NonNull
    public final Route m_route;

    @NonNull
    public final RouteCardListener m_listener;

    /**
     * The constructor.
     * @param context A user interface context to be used to access resources as well as to create
     *                views this class should control.
     * @param view The view this presenter should use for representing the model.
     * @param route The model this class should use for presenting the view.
     * @param listener The listener which should be notified about any user interactions detected
     *                 by the view.
     */
    public RouteCardPresenter(@NonNull Context context, @NonNull T view, @NonNull Route route,
                              @NonNull RouteCardListener listener) {
        m_context = context;
        m_view = view;
        m_route = route;
        m_listener = listener;
    }

    private void setTrafficStatus(@NonNull Route route) {
        boolean networkConnected = NetworkManager.getInstance().isConnected();

        // Precedence: no network, then blocked route, then delay. Only one of them is shown.
        if (!networkConnected) {
            m_view.showNoTrafficInfo();
        } else if (RouteTrafficProvider.isRouteBlocked(route)) {
            m_view.showRouteBlocked();
        } else {
            int delayInMinutes = RouteTrafficProvider.getDelayInMinutes(route);

            m_view.showRouteDelayShortMessage(delayInMinutes);

            // Arrival and duration are rewritten only for a positive delay. For zero or less, the
            // values set before are kept.
            if(delayInMinutes > 0) {
                m_view.setNonTransitArrivalAndDuration(route.getDurationInMilliSeconds());
            }
        }
    }

    private void updateTrafficInfo(@NonNull Route route) {
        boolean trafficPenalityEnabled = RouteTrafficProvider.isOptimalTrafficPenalityModeEnabled();

        // When penalty mode is off, the status is hidden and no status text is set.
        m_view.showTrafficStatus(trafficPenalityEnabled ? View.VISIBLE : View.GONE);

        if (trafficPenalityEnabled) {
            setTrafficStatus(route);
        }
    }

    public void customizeRouteCardForDrive() {
        showRouteSegmentSummary();

        // shouldn't show the textual traffic info on offline mode at all
        m_view.showGuidanceButton(R.drawable.icon_directions_drive);
        // Traffic status is made visible here, but updateTrafficInfo may hide it again when
        // traffic penalty mode is off.
        boolean isTrafficEnabled = GeneralPersistentValueGroup.getInstance().AllowOnlineConnection
                .get();
        if (isTrafficEnabled) {
            m_view.showTrafficStatus(View.VISIBLE);
            updateTrafficInfo(m_route);
        } else {
            m_view.showOfflineTrafficStatus();
        }
    }

    @NonNull
    public Context getContext() {
        return m_context;
    }

    @NonNull
    public RouteCardListener getListener() {
        return m_listener;
    }

    @NonNull
    public Route getRoute() {
        return m_route;
    }

    @NonNull
    public T getView() {
        return m_view;
    }

    public void setActionButtonListeners() {
        m_view.setActionButtonOnClickListener(view -> m_listener.onRouteActionButtonClicked(m_route));
        // With the dev option off, a long press acts as a normal click and returns true, consuming
        // the event.
        m_view.setActionButtonOnLongClickListener(view -> {
            if (MapPersistentValueGroup.getInstance().DevOptionEnableLongPress.get()) {
                return m_listener.onRouteActionButtonLongClicked(m_route);
            } else {
                m_listener.onRouteActionButtonClicked(m_route);
                return true;
            }
        });
    }

    public void showRouteSegmentSummary() {
        // For a null or empty summary, the view is left untouched and keeps whatever it showed
        // before.
        if (m_route.getSegmentSummary() != null && !m_route.getSegmentSummary().isEmpty()) {
            m_view.showRouteSegmentSummary(m_route);
        }
    }

}

package com.here.routeplanner.routeresults;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.here.components.routing.Route;
import com.here.components.routing.RoutingException;
import com.here.components.routing.TransportMode;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Class that holds the dynamic content of {@link RouteTabPage}.
 */
public class RouteTabPageModel {

    /**
     * Enumerates the possible states of route calculation for a route tab.
     */
    public enum RouteCalculationState {
        /**
         * The calculation of the routes for a route tab has been completed.
         */
        COMPLETED,
        /**
         * The routes for a route tab are being calculated.
         */
        CALCULATING,
        /**
         * The route calculation has returned unsuccessfully.
         */
        ERROR
    }

    /**
     * Observer interface used to bind {@link RouteTabPage} to
     * {@link RouteTabPageModel}.
     */
    public interface UpdateObserver {
        /**
         * Called whenever the underlying model has changed and the view should be updated.
         *
         * @see RouteTabPageModel#setObserver(UpdateObserver)
         * @param model {@link RouteTabPageModel} that has changed.
         */
        void onUpdated(@NonNull final RouteTabPageModel model);
    }

    public static final String LOG_TAG = "RouteTabPageModel";
    @NonNull
    public ImmutableList<Route> m_routes = ImmutableList.of();
    @Nullable
    public final TransportMode m_transportMode;
    /**
     * Starts as CALCULATING, so a new model reads as in progress until routes or errors arrive.
     */
    @NonNull
    public RouteCalculationState m_routeCalculationState = RouteCalculationState.CALCULATING;
    @NonNull
    public UpdateObserver m_observer = new UpdateObserver() {
        @Override
        public void onUpdated(@NonNull final RouteTabPageModel model) {
            // No observer bound yet
        }
    };
    @NonNull
    public final Collection<RoutingException> m_error = new ArrayList<>();
    /** Indicates whether the model is in the middle of a background update */
    public boolean m_isRefreshing;

    /**
     * Constructor of the model for tabs of the {@link TransportMode}.
     * <p>
     * <b>Note:</b> Passing {@code null} as {@link TransportMode} creates a model for the
     * consolidated tab.
     *
     * @param transportMode TransportMode of this model's view.
     */
    public RouteTabPageModel(@Nullable final TransportMode transportMode) {
        m_transportMode = transportMode;
    }

    @NonNull
    public Collection<RoutingException> getErrors() {
        // Returns a copy; changing it does not touch the model.
        return new ArrayList<>(m_error);
    }

    /**
     * Determines the hint type to be shown, if any.
     *
     * @return {@link RoutingHintView.HintType} that represents the hint type that can
     * used to update the visibility and state of the particular {@link RoutingHintView}. The
     * given {@link HintType.NONE} value specifies that no hint is required based on the current
     * model state.
     */
    @NonNull
    public RoutingHintView.HintType getHint() {
        return RoutePlannerHintLogic.determineHintType(m_transportMode, m_error, m_routes);
    }

    @NonNull
    public List<Route> getRoutes() {
        // Returns the stored list itself, not a copy.
        return m_routes;
    }

    public RouteCalculationState getState() {
        return m_routeCalculationState;
    }

    @Nullable
    public TransportMode getTransportMode() {
        return m_transportMode;
    }

    public boolean isRefreshing() {
        return m_isRefreshing;
    }

    /**
     * Called when the time changes; updates the observer if the calculation has completed.
     */
    public void notifyOnTimeChanged() {
        // Only completed results are redrawn. Calculating and error states ignore time changes.
        if (m_routeCalculationState == RouteCalculationState.COMPLETED) {
            notifyObserver();
        }
    }

    /**
     * Sets the routes for the model; models of a single transport mode are set to completed.
     * Should not be called with list of empty routes.
     */
    public void setRoutes(@NonNull final Collection<Route> routes) {
        m_routes = ImmutableList.copyOf(routes);

        // The consolidated model keeps its state here; the adapter completes it via setCompleted
        // or setErrors.
        if (!isConsolidatedTabModel()) {
            m_routeCalculationState = RouteCalculationState.COMPLETED;
        }

        notifyObserver();
    }

    /**
     * Prepares the data for the model to represent a calculating state.
     */
    public void setCalculating() {
        // Leaves m_isRefreshing unchanged.
        m_routes = ImmutableList.of();
        m_error.clear();
        m_routeCalculationState = RouteCalculationState.CALCULATING;

        notifyObserver();
    }

    public void setCompleted() {
        m_routeCalculationState = RouteCalculationState.COMPLETED;
        m_isRefreshing = false;

        notifyObserver();
    }

    /**
     * Prepares the new data for the model to represent an error state.
     */
    public void setErrors(@NonNull @Size(min = 1) final Collection<RoutingException> errors) {
        // Empty input is ignored: the previous errors, state and observer stay untouched.
        if (errors.isEmpty()) {
            return;
        }

        m_error.clear();
        m_error.addAll(errors);
        m_routeCalculationState = RouteCalculationState.ERROR;
        m_isRefreshing = false;

        notifyObserver();
    }

    public void setObserver(@NonNull final UpdateObserver observer) {
        m_observer = observer;
        // Notifies at once, so a newly bound page shows the current state without waiting for a
        // change.
        m_observer.onUpdated(this);
    }

    /**
     * Sets the model to a refreshed (true) or none refreshed (false) state.
     *
     * @param isRefreshing {@code True} to set the tab click item to the "refreshing" state.
     */
    public void setRefreshing(final boolean isRefreshing) {
        m_isRefreshing = isRefreshing;

        notifyObserver();
    }

    private boolean isConsolidatedTabModel() {
        return m_transportMode == null;
    }

    private void notifyObserver() {
        m_observer.onUpdated(this);
    }

    @Override
    public String toString() {
        // Example: three car routes that have completed give "[CAR: routes: 3 state: COMPLETED]".
        // The consolidated model prints "null" for its mode.
        return new StringBuilder()
                .append("[")
                .append(m_transportMode)
                .append(": routes: ")
                .append(m_routes.size())
                .append(" state: ")
                .append(m_routeCalculationState)
                .append("]")
                .toString();
    }
}

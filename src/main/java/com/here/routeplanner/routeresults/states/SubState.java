package com.here.routeplanner.routeresults.states;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.TransportMode;
import com.here.components.states.StatefulActivity;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.routeplanner.planner.RoutePlannerDrawerContentView;
import com.here.routeplanner.routeresults.RoutingHintView;
import com.here.routeplanner.routeresults.states.transitions.StateTransition;
import com.here.routeplanner.routeresults.states.transitions.StateTransitionFactory;
import com.here.routeplanner.utils.TransportModeUtils;
import com.here.utils.Preconditions;

import com.google.common.collect.ImmutableList;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * SubState object for managing sub flows of {@link SubStateContext}
 * to achieve any functionality / application state.
 * All the sub states operate on context data which implements {@link SubStateContext}
 */
public abstract class SubState {

    /**
     * Index of a waypoint; INVALID marks an unset index.
     */
    public enum WaypointIndex {
        /**
         * These numbers are added to SearchState's request-code base and recovered from it, so
         * they must stay distinct.
         */
        INVALID(-1),
        START(0),
        DESTINATION(1),
        HOME_BUTTON(2);
        public final int m_index;

        WaypointIndex(int index) {
            m_index = index;
        }

        /**
         * Linear search over the four values. Any other number, for example 3, throws
         * IllegalArgumentException.
         */
        public static WaypointIndex fromIndex(int index) {
            for (WaypointIndex waypointIndex : values()) {
                if (index == waypointIndex.getIndex()) {
                    return waypointIndex;
                }
            }
            throw new IllegalArgumentException("invalid index");
        }

        public int getIndex() {
            return m_index;
        }
    }

    public static final String LOG_TAG = SubState.class.getSimpleName();


    @NonNull
    public final SubStateContext m_subStateContext;

    @NonNull
    public final HashMap<Class<? extends SubState>, SubState> m_transitionMap;

    @NonNull
    public final View.OnClickListener m_routingOptionsClickListener = view -> {
        SimpleWaypointChooserListener waypointChooserListener = getWaypointChooserListener();
        if (waypointChooserListener != null) {
            RouteAnalyticsUtils.logClickRouteOptions();
            waypointChooserListener.onShowSettings();
        }
    };

    /**
     * The previous state that led to this state. Can be {@code null}.
     */
    @Nullable
    public SubState m_from;

    public SubState(@NonNull SubStateContext subStateContext) {
        m_subStateContext = subStateContext;
        m_transitionMap = new HashMap<>();
    }

    /**
     * Determines according to app online setting and network connection state, the validity of
     * online routing and which hint message is therefore applicable for the user.
     * @return the required hint type
     */
    public static RoutingHintView.HintType determineHintType() {
        // With AllowOnlineConnection off, the result is APP_OFFLINE_ROUTING whatever the network
        // state. A missing NetworkManager counts as disconnected.
        boolean allowOnlineRoutes = GeneralPersistentValueGroup.getInstance()
                .AllowOnlineConnection.get();
        boolean connected = NetworkManager.getInstance() != null
                && NetworkManager.getInstance().isConnected();

        RoutingHintView.HintType hintType;
        if (allowOnlineRoutes && connected) { // Online and Online Enabled
            hintType = RoutingHintView.HintType.NONE;
        } else if (!allowOnlineRoutes) {
            hintType = RoutingHintView.HintType.APP_OFFLINE_ROUTING;
        } else {
            hintType = RoutingHintView.HintType.DEVICE_OFFLINE_ROUTING;
        }
        return hintType;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private <T extends SubState> T findState(@NonNull Class<T> stateType) {
        // HashMap order is unspecified. If several registered classes extend stateType, which one
        // is returned is not fixed.
        for (Class<? extends SubState> stateClass : m_transitionMap.keySet()) {
            if (stateType.isAssignableFrom(stateClass)) {
                return (T) getState(stateClass);
            }
        }

        return null;
    }

    /**
     * Adds a sub state to the transitions map.
     */
    @NonNull
    public final SubState addTransition(@NonNull SubState subState) {
        // Keyed by runtime class, so adding a second state of the same class replaces the first.
        m_transitionMap.put(subState.getClass(), subState);
        return this;
    }

    public boolean areAppAndDeviceOnline() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                && NetworkManager.getInstance() != null
                && NetworkManager.getInstance().isConnected();
    }

    /**
     * @return true if the route waypoint data is valid.
     */
    public boolean areRouteWayPointsValid() {
        return m_subStateContext.getRouteWaypointData().isValid();
    }

    /**
     * Goes back from this state.
     */
    public void back() {
        String message = "back from: " + getClass().getSimpleName();
        onBack();
    }

    /**
     * Casts the given state to the specified type. This is useful for inspecting the type of state
     * you have received at runtime.
     * @param type the type to cast the state to
     * @return The state if it was of type T or null if not.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends SubState> T cast(@NonNull Class<T> type) {
        // Returns null rather than throwing when the type does not match.
        if (type.isInstance(this)) {
            return type.cast(this);
        } else {
            return null;
        }
    }

    /**
     * Entry to the sub state.
     */
    public void enter() {
        // The active state is set before the options bar and onEnter, so isActive() already
        // returns true inside onEnter.
        m_subStateContext.setActiveState(this);
        RoutePersistentValueGroup persist = RoutePersistentValueGroup.getInstance();

        EnumSet<RouteOptions.RoutingOptions> routeOptions = persist.getRoutingOptionsForDrive();
        ImmutableList<TransportMode> transportModes = getActiveTransportModes();

        // Subclasses hide the options bar by overriding getShowRoutingOptions.
        if (getShowRoutingOptions()) {
            getContentView().showOptions(routeOptions, transportModes, m_routingOptionsClickListener);
        } else {
            getContentView().hideOptions();
        }

        onEnter();
    }

    /**
     * Exit the sub state.
     */
    public void exit() {
        // onExit runs while this state is still active. The active state is cleared last.
        onExit();
        getContentView().hideOptions();
        m_subStateContext.setActiveState(null);
    }

    @NonNull
    public final ImmutableList<TransportMode> getActiveTransportModes() {
        return ImmutableList.copyOf(TransportModeUtils.getActiveTransportModes());
    }

    @NonNull
    public StatefulActivity getActivity() {
        return m_subStateContext.getActivity();
    }

    @NonNull
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    @NonNull
    public final RoutePlannerDrawerContentView getContentView() {
        return m_subStateContext.getContentView();
    }

    @Nullable
    public SubState getFromState() {
        return m_from;
    }

    @NonNull
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getActivity());
    }

    public boolean getShowRoutingOptions() {
        return true;
    }

    @NonNull
    public <T extends SubState> T getState(@NonNull Class<T> stateType) {
        // Tries an exact-class lookup first, then falls back to a registered subclass of
        // stateType.
        SubState subState = m_transitionMap.get((Class<? extends SubState>) stateType);
        if (subState == null) {
            subState = findState(stateType);
        }

        // When no state is found, the precondition reports a message naming this state and the
        // requested type.
        return Preconditions.checkNotNull(
                stateType.cast(subState),
                String.format("%s doesn't have %s in its transition map",
                        getClass().getSimpleName(), stateType.getSimpleName()));
    }

    @NonNull
    public StateTransitionFactory getStateTransitionFactory() {
        return m_subStateContext.getStateTransitionFactory();
    }

    /**
     * Null by default, which makes the routing-options click do nothing.
     */
    @Nullable
    public SimpleWaypointChooserListener getWaypointChooserListener() {
        return null;
    }

    /**
     * Determines whether this state is eligible or not for entry.
     * @return true if the entry is allowed or false otherwise
     */
    public boolean guard() {
        boolean result = onGuard();

        if (!result) {
            String message = getClass().getSimpleName() + ".guard() won't allow enter transition";
        }

        return result;
    }

    /**
     * Identity comparison with the context's active state.
     */
    public final boolean isActive() {
        return this == m_subStateContext.getActiveState();
    }

    public void onBack() {
        // default implementation does nothing
    }

    public abstract void onEnter();

    public abstract void onExit();

    public boolean onGuard() {
        // default implementation returns true
        return true;
    }

    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // default implementation returns false
        return false;
    }

    public void onTimeChanged() {
        // default implementation does nothing
    }

    /**
     * Only delegates; subclasses override onResult instead.
     */
    public final boolean result(int requestCode, int resultCode, Intent data) {
        return onResult(requestCode, resultCode, data);
    }

    public final void timeChanged() {
        onTimeChanged();
    }

    /**
     * Executes the given transition: exits this state and enters the target state.
     *
     * @param stateTransition the transition to execute
     */
    public final void transition(@NonNull StateTransition stateTransition) {
        // The history state becomes the target's m_from. It can differ from this state, which the
        // message marks as silent, and it may be null.
        SubState from = stateTransition.getHistoryState();
        final SubState to = stateTransition.getTargetState();

        String message = ((this != from) ? "silent " : "") +
                       "transition from: " + (from != null ? from.getClass().getSimpleName() : "null") +
                       " to: " + to.getClass().getSimpleName();

        // The guard is checked before exit, so a refused target leaves this state active and
        // unchanged.
        Preconditions.checkState(to.guard());

        // Order matters. exit clears the active state, and m_from is set before enter so the
        // target's onEnter can read it, as SearchState does.
        exit();
        to.m_from = from;
        to.enter();
    }
}

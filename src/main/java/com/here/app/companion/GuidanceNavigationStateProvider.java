/*
 * Turns the guidance manager's state into the navigation-state interface: STARTED with the mapped
 * transport mode while guiding, otherwise STOPPED with UNDEFINED. Setting a listener subscribes
 * m_guidanceListener to the guidance manager. Each guidance state change then recomputes mode and
 * state and forwards them only when either one differs from the last pair sent, which is held in
 * the two m_previous fields.
 */
package com.here.app.companion;

import androidx.annotation.NonNull;

import com.here.components.sap.NavigationState;
import com.here.components.sap.NavigationStateListener;
import com.here.components.sap.NavigationStateProvider;
import com.here.components.sap.TransportationMode;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.SimpleGuidanceManagerListener;

public class GuidanceNavigationStateProvider implements NavigationStateProvider {

    public final GuidanceManager m_guidanceManager;

    public NavigationStateListener m_listener;
    /**
     * Both start as null, and the computed values are never null, so the first change after a
     * listener is set is always forwarded.
     */
    public NavigationState m_previousNavigationState;
    public TransportationMode m_previousTransportationMode;

    public final GuidanceManager.GuidanceManagerListener m_guidanceListener
            = new SimpleGuidanceManagerListener() {
        @Override
        public void onGuidanceStateChanged(GuidanceManager.State state) {
            notifyListener();
        }
    };

    public GuidanceNavigationStateProvider(GuidanceManager guidanceManager) {
        m_guidanceManager = guidanceManager;
    }

    @NonNull
    private TransportationMode getGuidanceMode() {
        if (!m_guidanceManager.isGuiding()) {
            return TransportationMode.UNDEFINED;
        }

        // Any guidance transport mode without a case here maps to UNDEFINED.
        switch (m_guidanceManager.getTransportMode()) {
            case CAR:
                return TransportationMode.CAR;
            case PEDESTRIAN:
                return TransportationMode.PEDESTRIAN;
            case PUBLIC_TRANSPORT:
                return TransportationMode.PUBLIC_TRANSPORT;
            default:
                return TransportationMode.UNDEFINED;
        }
    }

    @NonNull
    private NavigationState getGuidanceState() {
        return m_guidanceManager.isGuiding() ? NavigationState.STARTED : NavigationState.STOPPED;
    }

    private void notifyListener() {
        if (m_listener != null) {
            final TransportationMode mode = getGuidanceMode();
            final NavigationState state = getGuidanceState();

            // For example, when guidance stops after a car route, STOPPED/UNDEFINED differs from
            // STARTED/CAR and is forwarded; a later change that yields STOPPED/UNDEFINED again is
            // dropped.
            if (state != m_previousNavigationState || mode != m_previousTransportationMode) {
                m_previousNavigationState = state;
                m_previousTransportationMode = mode;
                m_listener.onStateChanged(mode, state);
            }
        }
    }

    @Override
    public TransportationMode getMode() {
        return getGuidanceMode();
    }

    @Override
    public NavigationState getState() {
        return getGuidanceState();
    }

    @Override
    public void setStateListener(NavigationStateListener stateListener) {
        m_listener = stateListener;
        // A null listener unsubscribes from guidance changes. The m_previous fields are not reset,
        // so after a new listener is set, an unchanged pair is not sent again.
        if (m_listener == null) {
            m_guidanceManager.removeListener(m_guidanceListener);
        } else {
            m_guidanceManager.addListener(m_guidanceListener);
        }
    }
}

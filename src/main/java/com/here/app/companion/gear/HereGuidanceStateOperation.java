package com.here.app.companion.gear;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.routing.FormattedRouteData;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.components.sap.AnalyticsPeerConnectionListener;
import com.here.components.sap.GuidanceState;
import com.here.components.sap.GuidanceStateAccessor;
import com.here.components.sap.GuidanceStateCommand;
import com.here.components.sap.GuidanceStateOperation;
import com.here.components.sap.RouteData;
import com.here.components.sap.SapService;
import com.here.components.sap.ServiceOperation;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;

import org.json.JSONObject;

/**
 * A special version of GuidanceStateOperation which logs analytics events in addition to other
 * actions.
 */
public class HereGuidanceStateOperation extends GuidanceStateOperation {
    @NonNull
    public final AnalyticsPeerConnectionListener m_analyticsPeerConnectionListener;
    public TransportMode m_transportMode;

    /**
     * Keeps track of last known state in order to ignore consecutive identical states.
     */
    public GuidanceState m_previousState = GuidanceState.IDLE;
    @NonNull
    public Handler m_handler = new Handler(Looper.getMainLooper());

    /**
     * @param sapService the SAP service, passed to the super
     * @param guidanceStateAccessor the GuidanceStateAccessor, passed to the super
     * @param onOperationCompletedListener the OnOperationCompleted listener, passed to the super
     * @param peerConnectionListener the peer connection listener, used in order to get the name
     *                               of the connected peer
     */
    public HereGuidanceStateOperation(@NonNull SapService sapService,
            @NonNull GuidanceStateAccessor guidanceStateAccessor,
            @NonNull ServiceOperation.OnOperationCompleted onOperationCompletedListener,
            @NonNull AnalyticsPeerConnectionListener peerConnectionListener) {
        super(sapService, guidanceStateAccessor, onOperationCompletedListener);
        m_analyticsPeerConnectionListener = peerConnectionListener;
    }

    /**
     * Only CAR and PEDESTRIAN map; null, UNDEFINED and any other mode give null, which suppresses
     * logging.
     */
    @Nullable
    private AnalyticsEvent.TransportMode getTransportModeForAnalytics(@Nullable TransportMode transportMode) {
        if (transportMode == TransportMode.CAR) {
            return AnalyticsEvent.TransportMode.DRIVE;
        } else if (transportMode == TransportMode.PEDESTRIAN) {
            return AnalyticsEvent.TransportMode.WALK;
        }
        return null;
    }

    /**
     * Logic for generating analytics event based on the supplied {@link GuidanceState} state
     *
     * @param state {@link GuidanceState} to be converted to analytics event.
     */
    private void logAnalyticsEvent(@NonNull GuidanceState state) {
        // Only changes are logged. m_previousState starts as IDLE, so an initial IDLE is never
        // reported. It is updated even when logOnStateChangedEvent drops the event, so a repeated
        // state is not logged later once a device connects.
        if (state != m_previousState) {
            logOnStateChangedEvent(state, getTransportModeForAnalytics(m_transportMode));
            m_previousState = state;
        }
    }

    /**
     * Logs the guidance start and end analytics events for the connected Gear device.
     *
     * @param guidanceState Guidance State which triggers Guidance analytics
     * @param transportMode Transport Mode (driving or walk) for which we are launching Guidance
     */
    private void logOnStateChangedEvent(@NonNull GuidanceState guidanceState, @Nullable AnalyticsEvent.TransportMode transportMode) {
        final SapService sapService = getService();
        final String deviceName = m_analyticsPeerConnectionListener.getConnectedGearDeviceName();

        // Events are dropped silently unless the mode maps to DRIVE or WALK, a device is connected
        // and its name is non-empty.
        if (transportMode != null && sapService.isDeviceConnected() && !TextUtils.isEmpty(deviceName)) {
            switch (guidanceState) {
                case RUNNING:
                    Analytics.log(new AnalyticsEvent.GuidanceStartGD(transportMode, deviceName));
                    break;
                case FINISHED:
                    Analytics.log(new AnalyticsEvent.GuidanceEndGD(transportMode,
                            AnalyticsEvent.GuidanceEndGD.Reason.DESTINATIONREACHED,
                            deviceName));
                    break;
                // IDLE, PAUSED and UNKNOWN have no case and log nothing.
                case STOPPED:
                    Analytics.log(new AnalyticsEvent.GuidanceEndGD(transportMode,
                            AnalyticsEvent.GuidanceEndGD.Reason.CANCEL,
                            deviceName));
            }
        }
    }

    @Nullable
    public GuidanceManager getGuidanceManager() {
        return GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
    }

    /**
     * When handling a {@link GuidanceStateCommand}, extract information from it and log an analytics event
     *
     * @param jsonObject the JSONObject providing the request, passed to the super
     * @param onOperationCompleted the OnOperationCompleted listener, passed to the super
     */
    @Override
    public void handle( @NonNull final JSONObject jsonObject,
                        @Nullable final ServiceOperation.OnOperationCompleted onOperationCompleted) {
        // The whole body, including super.handle, is posted to the main looper, so handle returns
        // before the request is processed and the analytics state below is only touched from the
        // main thread on this path.
        m_handler.post(() -> {
            JSONObject paramsJson = jsonObject.optJSONObject("params");
            if (paramsJson != null) {
                final GuidanceStateCommand.GuidanceStateCommandParameters params = GuidanceStateCommand.GuidanceStateCommandParameters.fromJson(paramsJson);

                GuidanceState state = params.getState();
                // A missing state becomes UNKNOWN, which logs nothing but still replaces
                // m_previousState.
                if (state == null) {
                    state = GuidanceState.UNKNOWN;
                }

                // The transport mode is resolved before logging so the event uses the mode from
                // this request's route data; with no route data the last known mode is kept.
                resolveTransportModeFromRouteData(params.getRouteData());

                logAnalyticsEvent(state);
            }

            super.handle(jsonObject, onOperationCompleted);
        });
    }

    /**
     * Only RUNNING reads the current route. Other states keep the last mode, so the end events
     * carry the mode the guidance ran with.
     */
    private void resolveTransportModeFromGuidanceManager(@NonNull GuidanceState newState) {
        final GuidanceManager guidanceManager = getGuidanceManager();
        if (guidanceManager != null) {
            if (newState == GuidanceState.RUNNING) {
                final Route route = guidanceManager.getRoute();
                if (route != null) {
                    m_transportMode = route.getTransportMode();
                }
            }
        }
    }

    private void resolveTransportModeFromRouteData(@Nullable RouteData routeData) {
        if (routeData != null) {
            final FormattedRouteData formattedRouteData = routeData.getFormattedRouteData();

            // A null mode leaves m_transportMode unchanged; any mode other than CAR or PEDESTRIAN
            // sets UNDEFINED, which later suppresses logging.
            if (formattedRouteData.getMode() != null) switch (formattedRouteData.getMode()) {
                case CAR:
                    m_transportMode = TransportMode.CAR;
                    break;
                case PEDESTRIAN:
                    m_transportMode = TransportMode.PEDESTRIAN;
                    break;
                default:
                    m_transportMode = TransportMode.UNDEFINED;
            }
        }
    }

    @Override
    public void onGuidanceStateChanged(@NonNull final GuidanceState state) {
        super.onGuidanceStateChanged(state);
        // The mode is resolved before logging so a RUNNING start event uses the active route's
        // mode.
        resolveTransportModeFromGuidanceManager(state);
        logAnalyticsEvent(state);
    }
}

package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.sap.NavigationStateCommand.NavigationStateCommandParameters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Navigation state operation class for setting and reacting on navigation state changes according to
 * SAP protocol, see SAP contract.
 */
 public class NavigationStateOperation extends ServiceOperation {

    /** Related provider of the current navigation state and notifier for changes in it. */
    public final NavigationStateProvider m_navigationStateProvider;

    /**
     * Callback for views with results on state and occurring changes in state.
     */
    public final OnOperationCompleted m_navigationStateChangedCallback;

    /**
     * Transportation mode last reported as car by the listener.
     */
    public TransportationMode m_currentTransportationMode;

    /**
     * Listen for state changes from Provider.
     */
    public final NavigationStateListener m_navigationStateListener = new NavigationStateListener() {
        @Override
        public void onStateChanged(@NonNull TransportationMode transportationMode, @NonNull NavigationState navigationState) {
            //Handle only the car mode.
            if (transportationMode == TransportationMode.CAR) {
                // Passes no parameters and reports to the stored callback. The state sent is read
                // back from the provider, not taken from navigationState.
                handle(transportationMode, null, m_navigationStateChangedCallback);
                // keep current transport mode variable up to date
                m_currentTransportationMode = transportationMode;
            } else if (transportationMode == TransportationMode.UNDEFINED && m_currentTransportationMode == TransportationMode.CAR && navigationState == NavigationState.STOPPED) {
                //A stop reported with an undefined mode after car guidance is handled as a car state update.
                handle(m_currentTransportationMode, null, m_navigationStateChangedCallback);
            }
        }
    };

    /**
     * Initiates the listening instances and navigation state provider.
     * navigationStateChangedCallback is nullable, but without callback the operation is useless
     */
    public NavigationStateOperation(@NonNull NavigationStateProvider navigationStateProvider,
            @Nullable OnOperationCompleted navigationStateChangedCallback) {
        // Replaces any listener the provider held. recycle() clears it again.
        m_navigationStateProvider = navigationStateProvider;
        m_navigationStateChangedCallback = navigationStateChangedCallback;
        m_navigationStateProvider.setStateListener(m_navigationStateListener);
    }

    /**
     * Invokes command based on incoming json object holding command parameters and state
     */
    @Override
    public void handle(@NonNull JSONObject jsonObject, @Nullable OnOperationCompleted onCompleted) {
        // A request without "params" gets an error response. Params without a mode get no response
        // at all.
        JSONObject params = jsonObject.optJSONObject("params");
        if (params != null) {
            NavigationStateCommandParameters parameters = NavigationStateCommandParameters.fromJson(params);
            TransportationMode transportationMode = parameters.getTransportationMode();
            if (transportationMode != null) {
                handle(transportationMode, parameters, onCompleted);
            }
        } else {
            JSONObject errorResponse = new NavigationStateCommand(ServiceCommandResultCode.ERROR).getErrorResult();
            if (onCompleted != null) {
                onCompleted.onCompleted(errorResponse);
            }
        }
    }

    /**
     * Call before disposing to prevent leaks.
     */
    public void recycle() {
        m_navigationStateProvider.setStateListener(null);
    }

    @NonNull
    private NavigationStateCommand getNavigationStateCommand(@Nullable TransportationMode mode,
            @Nullable NavigationStateCommandParameters parameters) {
        NavigationState state = null;
        ServiceCommandResultCode resultCode;
        // Any mode other than CAR, including null, gives ERROR with null mode and state, so the
        // command's result data is null.
        if (mode != TransportationMode.CAR) {
            resultCode = ServiceCommandResultCode.ERROR;
            mode = null;
        } else {
            // The state comes from the provider at call time, not from the listener event.
            state = m_navigationStateProvider.getState();
            resultCode = ServiceCommandResultCode.SUCCESS;
        }

        return new NavigationStateCommand(mode, state, resultCode, parameters);
    }

    private void handle(@NonNull TransportationMode mode,
            @Nullable NavigationStateCommandParameters parameters, @Nullable OnOperationCompleted onCompleted) {
        // Without a callback nothing is built or sent.
        if (onCompleted == null) {
            return;
        }

        JSONObject result;
        NavigationStateCommand navigationStateCommand = getNavigationStateCommand(mode, parameters);
        try {
            result = navigationStateCommand.toJson();
        } catch (JSONException e) {
            // The caller always receives a response, falling back to the error result when
            // serialization throws.
            result = navigationStateCommand.getErrorResult();
        }

        onCompleted.onCompleted(result);
    }
}

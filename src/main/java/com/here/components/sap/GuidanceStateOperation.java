/*
 * Handles guidance state requests from a peer and pushes later state changes back to it. handle
 * obtains the provider asynchronously, then either starts or stops guidance and leaves the answer
 * to the state listener, or replies at once with the current state. Both paths end in send, which
 * checks the state against the request and builds the JSON result. It delivers the result now or,
 * when no device is connected, once a peer connects.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.sap.GuidanceStateCommand.GuidanceStateCommandParameters;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class GuidanceStateOperation extends ServiceOperation {
    public static final String LOG_TAG = "GuidanceStateOperation";

    @NonNull
    public final GuidanceStateAccessor m_guidanceStateAccessor;
    @NonNull
    public final OnOperationCompleted m_onCompleteCallback;
    @NonNull
    public final SapService m_sapService;
    /**
     * Turns errors into a FAILED reply and state changes into replies, both through the
     * constructor's callback.
     */
    @NonNull
    public final GuidanceStateListener m_stateListener = new GuidanceStateListener() {
        public void onError() {
            onGuidanceStateChangedError();
        }

        public void onStateChanged(@NonNull GuidanceState guidanceState) {
            onGuidanceStateChanged(guidanceState);
        }
    };

    public GuidanceStateOperation(@NonNull SapService sapService, @NonNull GuidanceStateAccessor guidanceStateAccessor, @NonNull OnOperationCompleted callback) {
        m_sapService = sapService;
        m_guidanceStateAccessor = guidanceStateAccessor;
        m_onCompleteCallback = callback;
        // Registering here means state changes are reported from construction on, whether or not a
        // request is pending.
        m_guidanceStateAccessor.addGuidanceStateListener(m_stateListener);
    }

    /**
     * Result code rules, in order: an UNKNOWN or FAILED state is an error, a RUNNING request
     * without a route is an error, and a RUNNING or STOPPED request that differs from the incoming
     * state is an error. A STOPPED request while the provider reports FINISHED gives ERROR.
     */
    private void send(@NonNull GuidanceState incomingState, @Nullable GuidanceStateCommandParameters commandParameters, @NonNull final OnOperationCompleted callback) {
        GuidanceStateCommand command = new GuidanceStateCommand(ServiceCommandResultCode.SUCCESS, commandParameters);
        if (incomingState == GuidanceState.UNKNOWN || incomingState == GuidanceState.FAILED) {
            command.setResultCode(ServiceCommandResultCode.ERROR);
        } else if (commandParameters != null) {
            if (commandParameters.getRouteData() == null && commandParameters.getState() == GuidanceState.RUNNING) {
                command.setResultCode(ServiceCommandResultCode.ERROR);
            } else if ((commandParameters.getState() == GuidanceState.RUNNING || commandParameters.getState() == GuidanceState.STOPPED) && incomingState != commandParameters.getState()) {
                command.setResultCode(ServiceCommandResultCode.ERROR);
            }
        }

        // The state is attached on success and also for FAILED, so a failure report still carries
        // its state; other errors carry none.
        if (command.getResultCode() != ServiceCommandResultCode.ERROR || incomingState == GuidanceState.FAILED) {
            command.setState(incomingState);
        }

        JSONObject jsonResult;
        try {
            jsonResult = command.toJson();
        } catch (JSONException e) {
            jsonResult = command.getErrorResult();
        }

        // Without a connected device the result is delivered once a peer connects
        if (!m_sapService.isDeviceConnected()) {
            m_sapService.addPeerConnectionListener(createNewPeerConnectionListener(jsonResult, callback));
            m_sapService.findPeers();
            return;
        }

        callback.onCompleted(jsonResult);
    }

    @NonNull
    public PeerConnectionListener createNewPeerConnectionListener(@NonNull JSONObject jsonResult) {
        return createNewPeerConnectionListener(jsonResult, m_onCompleteCallback);
    }

    /**
     * One-shot listener that removes itself after delivering, on disconnect, or when a search
     * finds no peer. In the last two cases the result is not delivered.
     */
    @NonNull
    private PeerConnectionListener createNewPeerConnectionListener(@NonNull JSONObject jsonResult, @NonNull final OnOperationCompleted callback) {
        final JSONObject result = jsonResult;
        return new PeerConnectionListener() {
            public void onPeerConnected(@Nullable SAPeerAgent sapPeerAgent, ServiceProfileMessageHandler serviceProfileMessageHandler) {
                callback.onCompleted(result);
                m_sapService.removePeerConnectionListener(this);
            }

            public void onPeerDisconnected(ServiceProfileMessageHandler serviceProfileMessageHandler, PeerDisconnectReason peerDisconnectReason) {
                m_sapService.removePeerConnectionListener(this);
            }

            public void onPeerSearchResult(boolean peersFound) {
                if (!peersFound) {
                    m_sapService.removePeerConnectionListener(this);
                }
            }
        };
    }

    @NonNull
    public final SapService getService() {
        return m_sapService;
    }

    @Override
    public void handle(@NonNull JSONObject message, @Nullable OnOperationCompleted callback) {
        m_guidanceStateAccessor.getProviderAsync(new GuidanceStateAccessor.ProviderInitializationListener() {
            public void onInitialized(@Nullable GuidanceStateProvider provider) {
                GuidanceStateCommandParameters commandParameters = null;
                JSONObject params = message.optJSONObject("params");
                // With no provider or no params, the request falls through to an immediate reply;
                // with no provider that reply carries UNKNOWN and therefore an ERROR code.
                if (!(provider == null || params == null)) {
                    commandParameters = GuidanceStateCommandParameters.fromJson(params);
                    GuidanceState incomingState = commandParameters.getState();
                    RouteData routeData = commandParameters.getRouteData();
                    // RUNNING without a route skips the start and reaches send, which flags it as
                    // an error.
                    if (incomingState != GuidanceState.RUNNING || routeData != null) {
                        if (incomingState == GuidanceState.RUNNING && routeData != null) {
                            // No reply is sent for this request here. Any answer comes through
                            // m_stateListener and the constructor's callback, not through this
                            // call's callback.
                            provider.start(routeData.getHashcode());
                            return;
                        }
                        // STOPPED only stops guidance that is RUNNING or PAUSED. Otherwise the
                        // current state is returned, for example IDLE, which differs from STOPPED
                        // and gives ERROR.
                        if (incomingState == GuidanceState.STOPPED) {
                            GuidanceState currentState = provider.getState();
                            if (currentState == GuidanceState.RUNNING || currentState == GuidanceState.PAUSED) {
                                provider.stop();
                                return;
                            }
                        }
                    }
                }

                // With a null callback, requests that reach this point get no reply.
                if (callback != null) {
                    GuidanceStateOperation.this.send(provider != null ? provider.getState() : GuidanceState.UNKNOWN, commandParameters, callback);
                }
            }
        });
    }

    /**
     * IDLE transitions are not reported. Other states go out without request parameters, so among
     * them only UNKNOWN and FAILED get an ERROR code.
     */
    public void onGuidanceStateChanged(@NonNull GuidanceState newState) {
        if (newState != GuidanceState.IDLE) {
            send(newState, null, m_onCompleteCallback);
        }
    }

    /**
     * The error is reported as FAILED, which send marks as ERROR while still attaching the state.
     */
    public void onGuidanceStateChangedError() {
        send(GuidanceState.FAILED, null, m_onCompleteCallback);
    }
}

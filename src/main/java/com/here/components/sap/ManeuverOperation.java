package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.sdk.accessory.SAPeerAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards maneuver updates to the Gear watch through the submission callback. It keeps the last
 * maneuver so it can be resent after a peer reconnects, and forgets it when guidance errors or
 * leaves RUNNING.
 */
public class ManeuverOperation {

    public final static String LOG_TAG = "ManeuverOperation";

    /**
     * Provides access to the guidance state.
     */
    @NonNull
    public final GuidanceStateAccessor m_guidanceStateAccessor;

    /**
     * Holds the last ManeuverCommand instance queued for submission.
     */
    @Nullable
    public ManeuverCommand m_lastManeuverCommand;

    /**
     * JSON of the last maneuver passed to {@link #send(ManeuverCommand)}, resent after a peer
     * reconnects.
     */
    @Nullable
    public JSONObject m_lastManeuver;

    /**
     * Lock to ensure state synchronization.
     */
    @NonNull
    public final Object m_lastManeuverLock = new Object();

    /**
     * Callback to receive the outgoing {@link ManeuverOperation}'s {@link JSONObject}
     */
    @NonNull
    public final ServiceOperation.OnOperationCompleted m_submissionCallback;

    /**
     * Listens for {@link GuidanceState} change events and clears the last maneuver on errors or
     * when guidance is no longer running.
     */
    @NonNull
    public final GuidanceStateListener m_stateListener = new GuidanceStateListener() {
        @Override
        public void onError() {
            synchronized (m_lastManeuverLock) {
                m_lastManeuver = null;
                m_lastManeuverCommand = null;
            }
        }

        @Override
        public void onStateChanged(@NonNull GuidanceState state) {
            if (state != GuidanceState.RUNNING) {
                synchronized (m_lastManeuverLock) {
                    m_lastManeuver = null;
                    m_lastManeuverCommand = null;
                }
            }
        }
    };

    /**
     * Listens for SAP peer connection changes. Resends the last maneuver after a peer connects
     * during guidance and searches for peers again when the connection is lost during guidance.
     */
    @NonNull
    public final PeerConnectionListener m_connectionListener = new PeerConnectionListener() {
        @Override
        public void onPeerConnected(@Nullable SAPeerAgent peerAgent,
                ServiceProfileMessageHandler handler) {
            // Cleared on every connect, so later light-up commands are delivered again instead of
            // only triggering a peer search.
            m_reconnectToPeer = false;
            // The provider arrives asynchronously. The resend happens only if guidance is RUNNING
            // by then, and it sends whatever m_lastManeuver holds at that moment.
            m_guidanceStateAccessor.getProviderAsync(guidance -> {
                if (guidance != null && guidance.getState() == GuidanceState.RUNNING) {
                    sendLastManeuver();
                }
            });
        }

        @Override
        public void onPeerDisconnected(ServiceProfileMessageHandler handler,
                PeerDisconnectReason reason) {
            m_guidanceStateAccessor.getProviderAsync(guidance -> {
                // PAUSED also triggers a search. The state listener has already dropped the stored
                // maneuver on PAUSED, though, so a connect during a pause has nothing to resend.
                if (guidance != null && (guidance.getState() == GuidanceState.RUNNING ||
                        guidance.getState() == GuidanceState.PAUSED)) {
                    m_reconnectToPeer = true;
                    m_sapService.findPeers();
                }
            });
        }

        @Override
        public void onPeerSearchResult(boolean result) {
        }
    };

    /** See {@link #m_connectionListener} */
    public boolean m_reconnectToPeer;

    /**
     * Handles the communication with the SAP (Gear watch plugin) service
     */
    @NonNull
    public final SapService m_sapService;

    /**
     * Creates an instance with the given submission callback
     */
    public ManeuverOperation(@NonNull SapService sapService,
            @NonNull GuidanceStateAccessor guidanceStateAccessor,
            @NonNull ServiceOperation.OnOperationCompleted cb) {
        m_sapService = sapService;
        m_guidanceStateAccessor = guidanceStateAccessor;
        m_submissionCallback = cb;
        m_sapService.addPeerConnectionListener(m_connectionListener);
        m_guidanceStateAccessor.addGuidanceStateListener(m_stateListener);
        m_reconnectToPeer = false;
    }

    /**
     * A NORMAL maneuver with no distance text, zero distance and no road name counts as empty. A
     * missing maneuver never counts as empty.
     */
    private boolean isEmptyManeuver(@NonNull ManeuverCommand maneuverCommand) {
        ManeuverData maneuver = maneuverCommand.getManeuver();
        return maneuver != null
                && maneuver.getType() == ManeuverType.NORMAL
                && TextUtils.isEmpty(maneuver.getNextManeuverDistanceText())
                && maneuver.getNextManeuverDistance() == 0
                && TextUtils.isEmpty(maneuver.getNextRoadName());
    }

    /**
     * The reference is copied under the lock and sent outside it, so the callback never runs while
     * the lock is held.
     */
    private void sendLastManeuver() {
        JSONObject lastManeuver;
        synchronized (m_lastManeuverLock) {
            lastManeuver = m_lastManeuver;
        }
        if (lastManeuver != null) {
            send(lastManeuver);
        }
    }

    /**
     * Whether the command asks for the watch screen to light up.
     */
    private boolean shouldGearScreenLightUp(@NonNull ManeuverCommand maneuverCommand) {
        return maneuverCommand.getLightProfile() == LightProfile.LIGHT_UP;
    }

    /**
     * Sends the maneuver data contained in the {@link ManeuverCommand} to the Gear watch app.
     * An empty update of the same maneuver resends the previous command instead.
     *
     * @param maneuverCommand contains the maneuver data
     */
    public void send(@NonNull ManeuverCommand maneuverCommand) {
        try {
            JSONObject maneuver = maneuverCommand.toJson();
            // Stays true when no command is stored, so the first command after a reset is always
            // sent as is.
            boolean updated = true;

            ManeuverCommand lastCommand;
            synchronized (m_lastManeuverLock) {
                lastCommand = m_lastManeuverCommand;
                if (lastCommand == null) {
                    m_lastManeuverCommand = maneuverCommand;
                } else {
                    ManeuverData previousManeuver = lastCommand.getManeuver();
                    ManeuverData currentManeuver = maneuverCommand.getManeuver();
                    // A command counts as a repeat only when both commands have maneuvers with the
                    // same id and the new one is empty. In that case the previous command stays
                    // stored.
                    updated = previousManeuver == null || currentManeuver == null ||
                            previousManeuver.getId() != currentManeuver.getId() ||
                            !isEmptyManeuver(maneuverCommand);
                    if (updated) {
                        m_lastManeuverCommand = maneuverCommand;
                    }
                }
                // Always replaced with the new JSON, even for a repeat. A reconnect resend can
                // therefore carry the empty update, while this method resends the previous
                // command.
                m_lastManeuver = maneuver;
            }

            // While a reconnect is pending, a light-up command sends nothing and only starts a
            // peer search. The flag is read outside the lock.
            if (m_reconnectToPeer && shouldGearScreenLightUp(maneuverCommand)) {
                m_sapService.findPeers();
            } else if (!updated && lastCommand != null) {
                // The previous command is serialized again, so its current field values are sent.
                send(lastCommand.toJson());
            } else {
                send(maneuver);
            }
        } catch (JSONException e) {
            // the maneuver could not be serialized, nothing is sent
        }
    }

    private void send(@NonNull JSONObject maneuver) {
        m_submissionCallback.onCompleted(maneuver);
    }
}

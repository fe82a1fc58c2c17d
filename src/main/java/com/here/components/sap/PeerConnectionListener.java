/*
 * Callback contract for peer connection events: a connection with an optional peer agent, a
 * disconnection with its reason, and the outcome of a peer search.
 */
package com.here.components.sap;

import androidx.annotation.Nullable;

import com.samsung.android.sdk.accessory.SAPeerAgent;

public interface PeerConnectionListener {
    void onPeerConnected(@Nullable SAPeerAgent peerAgent, ServiceProfileMessageHandler messageHandler);
    void onPeerDisconnected(ServiceProfileMessageHandler messageHandler, PeerDisconnectReason reason);
    void onPeerSearchResult(boolean connected);
}

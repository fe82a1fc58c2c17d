// Stand-in for the Samsung accessory framework's adapter (a device link, not to be had here): no
// watch is connected, so every peer search ends with "device not connected" and no peers.
package com.samsung.accessory.api;

import android.content.Context;

import com.samsung.android.sdk.accessory.SAPeerAgent;

import java.util.Collections;
import java.util.List;

public class SAAdapter {
    public static final int FINDPEER_DEVICE_NOT_CONNECTED = 1793;

    public interface PeerAgentCallback {
        void onPeerAgentsFound(int resultCode, List<SAPeerAgent> peerAgents);

        void onPeerAgentsUpdated(int status, List<SAPeerAgent> peerAgents);
    }

    private static final SAAdapter DEFAULT = new SAAdapter();

    public static SAAdapter getDefaultAdapter(Context context) {
        return DEFAULT;
    }

    public void findPeerAgents(PeerAgentCallback callback) {
        callback.onPeerAgentsFound(FINDPEER_DEVICE_NOT_CONNECTED, Collections.<SAPeerAgent>emptyList());
    }
}

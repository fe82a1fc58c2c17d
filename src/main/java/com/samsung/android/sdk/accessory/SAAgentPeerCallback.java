/*
 * Turns peer-agent callbacks from the accessory adapter into calls on the owning SAAgent. Find
 * results are posted to the agent's handler, while availability updates go straight to the agent
 * on the calling thread.
 */
package com.samsung.android.sdk.accessory;

import android.util.Log;

import com.samsung.accessory.api.SAAdapter;

import java.util.List;

final class SAAgentPeerCallback implements SAAdapter.PeerAgentCallback {
    /**
     * Agent that receives every forwarded result; set once in the constructor.
     */
    final SAAgent owner;

    SAAgentPeerCallback(SAAgent agent) {
        this.owner = agent;
    }

    @Override
    public final void onPeerAgentsFound(final int resultCode, final List<SAPeerAgent> list) {
        // Results are delivered on the agent's handler, if it has one
        if (this.owner.handler != null) {
            // With a null handler nothing is delivered and the find request is not finished here.
            this.owner.handler.post(new Runnable() {
                @Override
                public final void run() {
                    // Runs before any response is sent, including when no peers matched.
                    SAAgent.finishFindPeerRequest(owner);
                    if (resultCode == 0) {
                        for (SAPeerAgent peerAgent : list) {
                            Log.i(SAAgent.TAG, "onFindPeerAgentResponse : PEER_AGENT_FOUND for service " + getClass().getSimpleName());
                            owner.onFindPeerAgentResponse(peerAgent, 0);
                        }
                        return;
                    }
                    Log.d(SAAgent.TAG, "no matching peers found  send  null  to indicate UI");
                    // Any nonzero code yields one call with a null peer; code 3, for example,
                    // gives onFindPeerAgentResponse(null, 3).
                    owner.onFindPeerAgentResponse(null, resultCode);
                }
            });
        }
    }

    @Override
    public final void onPeerAgentsUpdated(int status, List<SAPeerAgent> list) {
        // Statuses other than 1 and 2 are ignored; each listed peer gets its own call with the
        // same status.
        if (status == 1) {
            for (SAPeerAgent peerAgent : list) {
                Log.i(SAAgent.TAG, "onPeerAgentUpdated : PEER_AGENT_AVAILABLE for service " + getClass().getSimpleName());
                this.owner.onPeerAgentUpdated(peerAgent, 1);
            }
        } else if (status == 2) {
            for (SAPeerAgent peerAgent : list) {
                Log.i(SAAgent.TAG, "onPeerAgentUpdated : PEER_AGENT_UNAVAILABLE for service " + getClass().getSimpleName());
                this.owner.onPeerAgentUpdated(peerAgent, 2);
            }
        }
    }
}

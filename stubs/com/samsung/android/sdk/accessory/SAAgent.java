// Stand-in for the Samsung Accessory SDK's agent service (a device link to a watch, not to be had
// here): a peer search is answered through SAAdapter, which never finds a watch; a connection
// request to a peer fails as unreachable.
package com.samsung.android.sdk.accessory;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;

import com.samsung.accessory.api.SAAdapter;

public abstract class SAAgent extends Service {
    static final String TAG = "SAAgent";
    public static final int CONNECTION_FAILURE_DEVICE_UNREACHABLE = 1028;

    final String name;
    final Class<? extends SASocket> socketClass;
    Handler handler;
    boolean findPeerRequestPending;

    protected SAAgent(String name, Class<? extends SASocket> socketClass) {
        this.name = name;
        this.socketClass = socketClass;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
    }

    static void finishFindPeerRequest(SAAgent agent) {
        agent.findPeerRequestPending = false;
    }

    protected void findPeerAgents() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        findPeerRequestPending = true;
        SAAdapter.getDefaultAdapter(this).findPeerAgents(new SAAgentPeerCallback(this));
    }

    protected void requestServiceConnection(SAPeerAgent peerAgent) {
        // Fails at once with a null socket, unlike the SDK, which tries to reach the peer and
        // answers later.
        onServiceConnectionResponse(peerAgent, null, CONNECTION_FAILURE_DEVICE_UNREACHABLE);
    }

    /**
     * Empty, so no socket is opened, unlike the SDK, which accepts the request and connects.
     */
    protected void acceptServiceConnectionRequest(SAPeerAgent peerAgent) {
    }

    protected void onFindPeerAgentResponse(SAPeerAgent peerAgent, int result) {
        onFindPeerAgentsResponse(peerAgent == null ? null : new SAPeerAgent[] {peerAgent}, result);
    }

    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
    }

    protected void onPeerAgentUpdated(SAPeerAgent peerAgent, int result) {
    }

    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
    }

    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
        onServiceConnectionResponse(socket, result);
    }

    protected void onServiceConnectionResponse(SASocket socket, int result) {
    }
}

// Stand-in for the map SDK's com.here.sdk.location.PdrListener (outside code that can't be had).
package com.here.sdk.location;

public interface PdrListener {
    void onPdrReset(PdrResetEvent event);

    void onPdrStateChanged(PdrStateEvent event);
}

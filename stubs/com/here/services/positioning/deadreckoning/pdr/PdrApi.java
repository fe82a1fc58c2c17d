// Stand-in for the positioning services library's PdrApi (outside code that can't be had): health
// events of pedestrian dead reckoning.
package com.here.services.positioning.deadreckoning.pdr;

import com.here.services.HereLocationApiClient;

public interface PdrApi {
    interface Listener {
        void onPdrReset(PdrResetEvent event);

        void onPdrStateChanged(PdrStateEvent event);
    }

    void subscribePdrHealthEvents(HereLocationApiClient client, Listener listener);

    void unsubscribePdrHealthEvents(HereLocationApiClient client, Listener listener);
}

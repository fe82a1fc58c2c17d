// Stand-in for the positioning services library's DeadReckoningServices (outside code that can't be
// had): the pedestrian dead reckoning API and its provider, absent when no positioning services run.
package com.here.services.positioning.deadreckoning;

import com.here.services.HereLocationApiClient;
import com.here.services.positioning.deadreckoning.pdr.PdrApi;

public final class DeadReckoningServices {
    public static final HereLocationApiClient.Api API = new HereLocationApiClient.Api();
    public static PdrApi PdrProvider;

    private DeadReckoningServices() {
    }
}

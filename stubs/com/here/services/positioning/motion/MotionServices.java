// Stand-in for the positioning services library's MotionServices (outside code that can't be had):
// the motion API and its provider, which is absent when no positioning services run.
package com.here.services.positioning.motion;

import com.here.services.HereLocationApiClient;

public final class MotionServices {
    public static final HereLocationApiClient.Api API = new HereLocationApiClient.Api();
    public static MotionApi MotionProvider;

    private MotionServices() {
    }
}

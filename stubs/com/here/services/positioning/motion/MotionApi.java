// Stand-in for the positioning services library's MotionApi (outside code that can't be had): the
// device's motion state (driving, walking, stationary).
package com.here.services.positioning.motion;

import com.here.services.HereLocationApiClient;

public interface MotionApi {
    enum MotionState { Driving, Walking, Stationary, Unknown }

    interface Listener {
        void onMotionUpdate(MotionState motionState, int accuracy);
    }

    void subscribe(HereLocationApiClient client, Listener listener);

    void unsubscribe(HereLocationApiClient client, Listener listener);
}

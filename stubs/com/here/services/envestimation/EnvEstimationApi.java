// Stand-in for the positioning services library's EnvEstimationApi (outside code that can't be had):
// whether the device is indoors or outdoors.
package com.here.services.envestimation;

import com.here.posclient.EnvironmentEstimation;
import com.here.services.HereLocationApiClient;

public interface EnvEstimationApi {
    interface Listener {
        void onEnvironmentEstimation(EnvironmentEstimation environmentEstimation);
    }

    void start(HereLocationApiClient client, Listener listener);

    void stop(HereLocationApiClient client);
}

// Stand-in for the positioning services library's EnvEstimationServices (outside code that can't be
// had): the environment estimation API and its provider, absent when no positioning services run.
package com.here.services.envestimation;

import com.here.services.HereLocationApiClient;

public final class EnvEstimationServices {
    public static final HereLocationApiClient.Api API = new HereLocationApiClient.Api();
    public static EnvEstimationApi envEstimationServiceProvider;

    private EnvEstimationServices() {
    }
}

// Stand-in for the map SDK's com.here.sdk.location.EnvEstimationListener (outside code that can't be had).
package com.here.sdk.location;

public interface EnvEstimationListener {
    void onEnvEstimationChanged(EnvironmentEstimation environmentEstimation);
}

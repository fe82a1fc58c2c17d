// Stand-in for the map SDK's com.here.sdk.location.BaseHerePositioningClient (outside code that
// can't be had): the client of the device's positioning services that the SDK's location engine
// uses. No positioning services run here, so it never connects and its API client stays null.
package com.here.sdk.location;

import android.content.Context;

import com.here.services.HereLocationApiClient;

public abstract class BaseHerePositioningClient {
    protected final Context mContext;
    protected HereLocationApiClient mHereLocationApiClient;

    protected BaseHerePositioningClient(Context context) {
        mContext = context;
    }

    protected BaseHerePositioningClient(Context context, FeatureChecker featureChecker,
            NetworkHolder networkHolder, String defaultModelsUrl) {
        this(context);
    }

    public abstract HereLocationApiClient.Builder addApis(HereLocationApiClient.Builder builder);

    public abstract void onHerePositioningServicesConnected();

    public abstract void onHerePositioningServicesDisconnected();

    public void onStop() {
    }
}

package com.here.components.transit;

import androidx.annotation.NonNull;

/**
 * Hands out the provider of online transit routes.
 */
public class OnlineTransitRouteProviderFactory {

    private static final OnlineTransitRouteProviderFactory INSTANCE =
            new OnlineTransitRouteProviderFactory();

    @NonNull
    public static OnlineTransitRouteProviderFactory getInstance() {
        return INSTANCE;
    }

    /** Routes from the smart mobility server. */
    @NonNull
    public OnlineTransitRouteProvider createSmartMobilityTransitRouteProvider() {
        return new TransitDataProvider();
    }
}

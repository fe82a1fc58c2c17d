/*
 * Factory that wires a new demand client, an auth transformer, a user verification transformer and
 * ride serialization into one MobilitySdkStore. Each call builds a fresh store and a fresh client.
 */
package com.here.components.mobility;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.mobility.net.transformer.MobilityAuthTransformerProvider;
import com.here.components.mobility.net.transformer.UserVerificationTransformer;
import com.here.components.mobility.serialization.RideSerialization;
import com.here.mobility.sdk.demand.DemandClient;

/**
 * Builds a store on the Mobility SDK's demand client, with the application context.
 */
public final class MobilitySdkStoreProvider {
    private MobilitySdkStoreProvider() {
    }

    public static MobilitySdkStore createStore(@NonNull Context context) {
        // The application context is used so the store and client do not keep a passed-in activity
        // alive.
        Context appContext = context.getApplicationContext();
        return new MobilitySdkStore(DemandClient.newInstance(appContext),
                MobilityAuthTransformerProvider.create(appContext),
                new UserVerificationTransformer(),
                new RideSerialization());
    }
}

/*
 * Adds the members that request helpers need beyond the public client: the auth object,
 * registration of in-flight tasks for later cancellation, and the payload-logging flag.
 */
package com.here.mobility.sdk.core.net;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.auth.Auth;
import com.here.mobility.sdk.core.util.Cancelable;

/**
 * Private interface for network clients.
 */
public interface INetworkClientInternal extends INetworkClient {

    @NonNull
    Auth getAuth();

    @NonNull
    Cancelable addActiveRequest(@NonNull Cancelable cancelable);

    void removeActiveRequest(@NonNull Cancelable cancelable);

    boolean shouldLogPayload();
}

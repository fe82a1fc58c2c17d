/*
 * Callback receiving the resolved SapService and remote profile version, each possibly null.
 */
package com.here.components.sap;

import androidx.annotation.Nullable;

public interface ServiceProfileResolveListener
{
    void onResolved(@Nullable SapService sapService, @Nullable String remoteServiceProfileVersion);
}

/*
 * Receives a resolved SapService and its version; either may be null.
 */
package com.here.components.sap;

import androidx.annotation.Nullable;

public interface CompanionServiceResolveListener {
    void onResolved(@Nullable SapService service,
                    @Nullable String version);
}

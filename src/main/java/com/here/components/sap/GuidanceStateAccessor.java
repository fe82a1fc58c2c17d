/*
 * Lets callers subscribe to guidance state changes and obtain a guidance state provider through a
 * callback rather than directly.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface GuidanceStateAccessor {
    interface ProviderInitializationListener {
        void onInitialized(@Nullable GuidanceStateProvider guidanceStateProvider);
    }

    void addGuidanceStateListener(@NonNull GuidanceStateListener guidanceStateListener);

    /**
     * The listener may receive null when no provider is available.
     */
    void getProviderAsync(@NonNull ProviderInitializationListener listener);

    void removeGuidanceStateListener(@NonNull GuidanceStateListener guidanceStateListener);
}

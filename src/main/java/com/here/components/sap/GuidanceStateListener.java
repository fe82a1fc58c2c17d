/*
 * Callback for guidance state changes and for guidance errors.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;

public interface GuidanceStateListener {
    void onError();
    void onStateChanged(@NonNull GuidanceState guidanceState);
}

/*
 * Listener that receives each updated SignpostWarning through its single method.
 */
package com.here.sdk.navigation;

public interface SignpostWarningListener {
    void onSignpostWarningUpdated(SignpostWarning warning);
}

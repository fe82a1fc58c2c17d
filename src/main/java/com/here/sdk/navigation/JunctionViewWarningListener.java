/*
 * Listener that receives each updated JunctionViewWarning through its single method.
 */
package com.here.sdk.navigation;

public interface JunctionViewWarningListener {
    void onJunctionViewWarningUpdated(JunctionViewWarning warning);
}

/*
 * Callbacks through which a traffic settings view reports a cancel or the confirmed traffic and
 * probe choices.
 */
package com.here.app.menu.preferences.utils;

public interface TrafficSettingsViewListener {
    void onCancel();
    void onOk(boolean isTrafficEnabled, boolean isTrafficProbeGenerationAccepted);
}

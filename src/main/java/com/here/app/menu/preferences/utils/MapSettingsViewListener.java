/*
 * Callbacks through which a map settings view reports a cancel or both confirmed update flags.
 */
package com.here.app.menu.preferences.utils;

public interface MapSettingsViewListener {
    void onCancel();
    void onOk(boolean isAutomaticUpdateEnabled, boolean isMobileDataUpdateEnabled);
}

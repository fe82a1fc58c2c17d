/*
 * Maps each drive-dashboard drawer menu option to the view id of its button in the guidance
 * resources. The id is stored once when the constant is built, and getButtonId returns it
 * unchanged.
 */
package com.here.guidance.drive.dashboard;

import com.here.components.guidance.R;

public enum DriveDashboardMenuOption {
    RECENTS(R.id.drawerButtonRecents),
    DRIVE_SETTINGS(R.id.drawerButtonDriveSettings),
    DASHBOARD_SETTINGS(R.id.drawerButtonDashboardSettings),
    EDIT_ROUTE(R.id.drawerEditRouteButton),
    STOP(R.id.drawerButtonGuidanceStop),
    TRAFFIC(R.id.drawerButtonTraffic),
    ROUTE_PLAYBACK(R.id.drawerButtonRoutePlayback),
    ROUTE_RECORDING(R.id.drawerButtonRouteRecording);

    public int m_buttonId;

    DriveDashboardMenuOption(int buttonId) {
        m_buttonId = buttonId;
    }

    public int getButtonId() {
        return m_buttonId;
    }
}

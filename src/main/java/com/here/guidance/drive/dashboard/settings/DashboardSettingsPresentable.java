/*
 * View contract that the settings presenter updates with the active mode and each slot's item
 * type.
 */
package com.here.guidance.drive.dashboard.settings;

import com.here.guidance.drive.dashboard.DriveDashboardController;

public interface DashboardSettingsPresentable {

    void setMode(DriveDashboardController.Mode mode);

    void setValue(int index, DashboardItemType value);

}

package com.here.experience.topbar;

import androidx.annotation.NonNull;

import com.here.components.routing.RouteWaypointData;

/**
 * No-op adapter, so subclasses override only the callbacks they need.
 */
public class SimpleActionListener
        implements TopBarWaypointChooserController.ActionListener {

    @Override
    public void onSmallChooserClicked() {
        // sub classes may override
    }

    @Override
    public void onWaypointDataChanged(@NonNull RouteWaypointData waypointData) {
        // sub classes may override
    }

    @Override
    public void onSwapButtonClicked() {
        // sub classes may override
    }
}

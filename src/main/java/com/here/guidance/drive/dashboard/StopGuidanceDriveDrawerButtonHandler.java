/*
 * Handles the drawer's stop button by first collapsing the drawer and then calling the activity's
 * onBackPressed, which decides what stopping does.
 */
package com.here.guidance.drive.dashboard;

import android.app.Activity;
import android.view.View;

import com.here.components.widget.HereDrawer;

public class StopGuidanceDriveDrawerButtonHandler implements View.OnClickListener {
    public final Activity  m_activity;
    public final HereDrawer m_drawer;

    public StopGuidanceDriveDrawerButtonHandler(Activity activity, HereDrawer drawer) {
        m_activity = activity;
        m_drawer = drawer;
    }

    @Override
    public void onClick(View v) {
        m_drawer.collapse();
        m_activity.onBackPressed();
    }
}

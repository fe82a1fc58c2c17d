/*
 * Opens the screen for a fixed intent action when a drawer button is clicked, building an explicit
 * intent through HereIntent and starting it from the held activity. The INCAR_ONLY extra of the
 * activity's own intent is copied across, defaulting to false when absent, so the new screen gets
 * the same in-car flag.
 */
package com.here.guidance.drive.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.here.components.core.HereIntent;

public class DriveDrawerButtonHandler implements View.OnClickListener {
    public final Activity m_activity;
    public final String m_intentAction;

    public DriveDrawerButtonHandler(Activity activity, String intentAction) {
        m_activity = activity;
        m_intentAction = intentAction;
    }

    @Override
    public void onClick(View v) {
        Intent intent = HereIntent.createExplicitIntent(m_activity, m_intentAction);
        intent.putExtra(
                "com.here.intent.extra.INCAR_ONLY",
                m_activity.getIntent().getBooleanExtra("com.here.intent.extra.INCAR_ONLY", false));
        m_activity.startActivity(intent);
    }
}

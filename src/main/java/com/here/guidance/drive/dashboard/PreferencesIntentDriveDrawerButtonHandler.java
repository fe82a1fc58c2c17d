/*
 * Opens the preferences screen for one category, in car mode and without the preferences menu,
 * when its button is clicked. The stored activity must be a StatefulActivity, because the click
 * casts it to one to start the PreferencesIntent.
 */
package com.here.guidance.drive.dashboard;

import android.app.Activity;
import android.view.View;

import com.here.components.preferences.data.PreferencesIntent;
import com.here.components.states.StatefulActivity;

public class PreferencesIntentDriveDrawerButtonHandler implements View.OnClickListener {

    public Activity m_activity;
    public String m_intentCategory;

    public PreferencesIntentDriveDrawerButtonHandler(Activity activity,
                                                     String intentCategory) {
        m_activity = activity;
        m_intentCategory = intentCategory;
    }

    @Override
    public void onClick(View view) {
        PreferencesIntent intent = new PreferencesIntent();
        intent.setShowMenu(false);
        intent.setInCarMode(true);
        intent.addCategory(m_intentCategory);
        ((StatefulActivity)m_activity).start(intent);
    }
}

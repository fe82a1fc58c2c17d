/*
 * Opens route editing for the running guidance session when its button is clicked. The destination
 * and route come from the guidance manager held by GuidanceLifecycleManager.INSTANCE. They go into
 * an EditRouteIntent together with the activity's INCAR_ONLY flag, and that intent is started for
 * a result.
 */
package com.here.guidance.drive.dashboard;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.Route;
import com.here.guidance.drive.guidance.EditRouteIntent;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;

public class EditRouteButtonHandler implements View.OnClickListener {
    @NonNull
    public final Activity m_activity;

    public EditRouteButtonHandler(@NonNull Activity activity) {
        m_activity = activity;
    }

    @Override
    public void onClick(View view) {
        GuidanceManager guidanceManager = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        LocationPlaceLink destination = guidanceManager.getDestination();
        Route establishedRoute = guidanceManager.getRoute();
        // Without both an established route and a destination there is nothing to edit, so the
        // click does nothing.
        if (establishedRoute != null && destination != null) {
            EditRouteIntent editRouteIntent = new EditRouteIntent(establishedRoute);
            editRouteIntent.setPlaceLink(destination);
            editRouteIntent.putExtra(
                    "com.here.intent.extra.INCAR_ONLY",
                    m_activity.getIntent().getBooleanExtra("com.here.intent.extra.INCAR_ONLY", false));

            editRouteIntent.setRoute(establishedRoute);
            // The result comes back to this activity's onActivityResult under request code 257.
            m_activity.startActivityForResult(editRouteIntent, 257);
        }
    }
}

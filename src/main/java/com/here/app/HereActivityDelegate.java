/*
 * Handles work an activity hands off: routing one activity-result request code to the
 * location-settings handler, posting the no-access dialog when the initial map location cannot be
 * set outside the first run, and finishing the activity after stopping any running guidance.
 */
package com.here.app;

import androidx.annotation.NonNull;

import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.states.StatefulActivity;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.mapcanvas.location.GoogleLocationSettingsResultHandler;
import com.here.mapcanvas.location.LocationSettingsRequestDataStore;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

/**
 * Delegate for HereActivity application-scope interaction
 */

public class HereActivityDelegate {

    @NonNull
    public final StatefulActivity m_activity;

    public HereActivityDelegate(@NonNull StatefulActivity activity) {
        m_activity = activity;
    }

    /**
     * Only request code 1337 is handled, and the handler's result is returned; any other code
     * returns false so the caller can handle it.
     */
    public boolean handleActivityResult(int requestCode, int resultCode) {
        switch (requestCode) {
            case 1337:
                //If request for our needed location settings rejected
                //handle location settings dialog result here
                return GoogleLocationSettingsResultHandler
                        .handleResult(requestCode,
                                resultCode,
                                LocationSettingsRequestDataStore.RequestType.NORMAL);
            default:
                return false;
        }
    }

    public void maybeShowNoAccessDialog(MapCanvasView mapCanvasView) {
        // checkNotNull throws if the canvas has no map yet. The dialog is posted only when the
        // initial location could not be set and the first run is over.
        boolean mapViewReady = MapStateActivity.setupInitialMapLocation(
                m_activity,
                Preconditions.checkNotNull(
                    mapCanvasView.getMap()), MapPersistentValueGroup.getInstance());
        if (!mapViewReady &&
                !AppPersistentValueGroup.getInstance().FirstRun.get()) {
            PositioningManagerAdapter.postNoAccessDialogRunnable(m_activity);
        }
    }

    public void finishActivityAndStopGuidance() {
        GuidanceManager guidanceManager = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        // The guidance manager may be null, so guidance is stopped only when a manager exists and
        // is guiding.
        if (guidanceManager != null && guidanceManager.isGuiding()) {
            guidanceManager.stopGuidance();
        }
        m_activity.finish();
    }
}

/*
 * Drives the tracking state's lifecycle. When the state's enter animation finishes, it starts map
 * updates with the preferred mode and orientation, starts tracking and starts tilt updates; pause
 * undoes these. On show, if the state's intent carries the URI format error flag, it shows the
 * incorrect car-mode URI dialog and schedules its removal on the main thread. pause cancels that
 * scheduled removal.
 */
package com.here.guidance.drive.assistance;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.DriveTiltUpdater;
import com.here.guidance.StateEnterAnimator;
import com.here.guidance.dialogs.DialogIds;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.StateComponent;
import com.here.guidance.utils.PreferenceHelper;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;

public class TrackingStatePresenter implements StateComponent, StateEnterAnimator.Listener {

    /**
     * In milliseconds: postDelayed with 5000 removes the URI dialog about five seconds after
     * show().
     */
    public static final int DIALOG_DISMISS_DELAY = 5000;

    @NonNull
    public final AbstractGuidanceState m_state;

    @NonNull
    public final DriveTiltUpdater m_tiltUpdater;

    @NonNull
    public final GuidanceManager m_guidanceManager;

    @NonNull
    public final TrackingManager m_trackingManager;

    @NonNull
    public final Handler m_handler;

    public TrackingStatePresenter(@NonNull AbstractGuidanceState state,
            @NonNull GuidanceManager guidanceManager,
            @NonNull TrackingManager trackingManager) {
        m_state = state;
        m_tiltUpdater = new DriveTiltUpdater(getMapCanvasView());
        m_guidanceManager = guidanceManager;
        m_trackingManager = trackingManager;
        m_handler = createHandler();
    }

    public Handler createHandler() {
        // Main-looper handler, so the dismiss runnable runs on the UI thread, where fragment
        // changes are made.
        return new Handler(Looper.getMainLooper());
    }

    private GuidancePersistentValueGroup getGuidancePreferences() {
        return m_state.getGuidancePreferences();
    }

    private HereMap getMap() {
        return getMapCanvasView().getMap();
    }

    private MapCanvasView getMapCanvasView() {
        return m_state.getMapCanvasView();
    }

    private boolean isUriFormatError() {
        return m_state.getIntent().getBooleanExtra("com.here.intent.extra.EXTRA_URI_FORMAT_ERROR", false);
    }

    @Override
    public void onAnimationFinished(StateEnterAnimator component, boolean canceled) {
        // Runs whether or not the animation was canceled, because canceled is not checked.
        m_guidanceManager.startMapUpdate(getMap(),
                PreferenceHelper.getMapUpdateMode(getGuidancePreferences()),
                PreferenceHelper.getTrackingOrientation(getGuidancePreferences()));
        m_trackingManager.startTracking();

        m_tiltUpdater.start();
    }

    @Override
    public void hide() {
        // do nothing
    }

    @Override
    public void pause() {
        // Skipped during an orientation change, so navigation keeps running across the rotation,
        // while map updates and tilt still stop below.
        if (!m_state.m_activity.isOrientationChanging()) {
            m_trackingManager.stopTracking();
        }

        m_tiltUpdater.stop();
        m_guidanceManager.stopMapUpdate(getMap());
        // If pause comes before the 5000 ms delay, this runnable never removes the dialog.
        m_handler.removeCallbacks(m_dialogDismissRunnable);
    }

    @Override
    public void resume() {
        // do nothing
    }

    @Override
    public void show() {
        if (isUriFormatError()) {
            // Every show() that still finds the flag set shows this dialog again and schedules
            // another removal.
            m_state.showDialogFragmentById(DialogIds.CAR_MODE_INCORRECT_URI_DIALOG_ID);
            m_handler.postDelayed(m_dialogDismissRunnable, DIALOG_DISMISS_DELAY);
        }
    }

    /**
     * Held in a field so that the same instance is posted and later removed; removeCallbacks
     * matches runnables by identity.
     */
    public final Runnable m_dialogDismissRunnable = new Runnable() {
        @Override
        public void run() {
            m_state.removeDialogFragmentById(DialogIds.CAR_MODE_INCORRECT_URI_DIALOG_ID);
        }
    };
}

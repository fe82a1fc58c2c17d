/*
 * Shows street-level imagery for the coordinate in the incoming state intent, and leaves it on
 * back press, error, missing coordinate or destruction. onResume registers a canvas view listener
 * and starts street level; onDestroy removes that listener. Every exit path goes through
 * exitStreetLevel, which closes any loading dialog and posts the exit to the UI thread with a flag
 * saying whether to finish. handleEnteringStreetLevel shows a cancelable loading dialog, and
 * handleStreetLevelError exits.
 */
package com.here.mapcanvas.states;

import android.app.ProgressDialog;
import android.util.Log;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.res.R;
import com.here.components.states.StateMatcher;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.mapobjects.MapObject;
import com.here.mapcanvas.streetlevel.StreetLevelStateIntent;
import com.here.mapcanvas.widget.MapCanvasView;

import java.util.List;

public class StreetLevelState extends MapActivityState {
    private static final String TAG = StreetLevelState.class.getSimpleName();

    public static final StateMatcher MATCHER = new StreetLevelStateMatcher(StreetLevelState.class);

    private ProgressDialog progressDialog;
    private MapCanvasView.ViewStateListener mapCanvasListener = new MapCanvasStateListener(this);

    public StreetLevelState(MapStateActivity activity) {
        super(activity);
    }

    @Override
    protected boolean onBackPressed() {
        // Exits with finishing requested, and returns true to report the back press as handled.
        exitStreetLevel(true /* Finish on exit */);
        return true;
    }

    @Override
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        // Uses whatever configuration the canvas view has at the moment instead of keeping one of
        // its own.
        return getMapCanvasView().getConfiguration();
    }

    @Override
    public boolean onMapObjectsSelected(List<MapObject<?>> list) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onResume; the exit then passes false, so destruction does
        // not ask for a finish.
        getMapCanvasView().removeViewStateListener(mapCanvasListener);

        exitStreetLevel(false /* Finish on exit */);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMapCanvasView().addViewStateListener(mapCanvasListener);

        // Does not start street level again when the canvas is already showing it, for example on
        // a resume after a pause.
        if (getMapCanvasView().getMapCanvasViewState()
                != MapCanvasView.ViewState.STREET_LEVEL) {
            if (getStateIntent() instanceof StreetLevelStateIntent) {
                StreetLevelStateIntent streetLevelIntent = (StreetLevelStateIntent) getStateIntent();

                // Get the coordinate to show
                final GeoCoordinate coordinate = streetLevelIntent.getCoordinate();

                // Showing street level
                if (coordinate != null) {
                    // The zoom level is 10 for every StreetLevelStateIntent; returning here skips
                    // the fallback exit below.
                    getMapCanvasView().showStreetLevel(coordinate, streetLevelIntent.getZoomLevel());
                    return;
                }
            }

            // No coordinate to show, leave street level.
            exitStreetLevel(true /* Finish on exit */);
        }
    }

    final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void exitStreetLevel(final boolean finishOnExit) {
        dismissProgressDialog();

        // runOnUiThread runs the exit at once when already on the UI thread and queues it
        // otherwise.
        m_activity.runOnUiThread(new ExitStreetLevelRunnable(this, finishOnExit));
    }

    protected void handleEnteringStreetLevel() {
        // Shows an indeterminate, cancelable dialog whose cancel goes to DialogCancelListener; the
        // reference is kept so dismissProgressDialog can close it.
        progressDialog = ProgressDialog.show(getContext(),
                getResources().getString(R.string.map_mapcanvas_dialog_title_pleasewait),
                getResources().getString(R.string.map_mapcanvas_dialog_message_loading), true,
                true, new DialogCancelListener(this));
    }

    protected void handleStreetLevelError() {
        exitStreetLevel(true /* Finish on exit */);
        Log.e(TAG, "Street level data is invalid!");
    }
}

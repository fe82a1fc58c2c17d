/*
 * Runs the first-use location step. When the state is shown for the first time and neither GPS nor
 * network location is available, it flattens the map tilt and asks
 * LocationSettingsRequestDataStore for access with the FTU request type. On every later show, or
 * when location is available, it goes straight to AppInitialState. The request result, the back
 * key and the dismissal or cancelling of the dialog all lead to AppInitialState, so the flow
 * always moves on whether or not access was granted.
 */
package com.here.app.states;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.mapping.Map;
import com.here.components.states.StateIntent;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.DataStoreProvider;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.states.ActivityState;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.location.GoogleLocationSettingsResultHandler;
import com.here.mapcanvas.location.LocationSettingsRequestDataStore;
import com.here.mapcanvas.location.LocationSettingsRequester;
import com.here.utils.Preconditions;

/**
 * Requests location access on first use using the {@link LocationSettingsRequestDataStore}
 * and then starts {@link AppInitialState}.
 */
public class FtuRequestLocationState extends MapActivityState implements
        HereDialogFragment.DialogListener {

    /**
     * Set after the first request, so one instance asks at most once.
     */
    public boolean ftuShown;
    @NonNull
    public final LocationSettingsRequestDataStore locationHelper;
    @NonNull
    public final MapStateActivity activity;

    @NonNull
    public LocationSettingsRequester.LocationSettingsResultListener ftuListener =
            succeeded -> startAppInitialState();

    /**
     * Creates a new instance
     *
     * @param activity the {@link MapStateActivity} that hosts this state
     */
    public FtuRequestLocationState(@NonNull MapStateActivity activity) {
        super(activity);
        this.activity = activity;
        // The helper has to be registered in the DataStoreProvider before this state is built.
        Object obj = DataStoreProvider.getStore(LocationSettingsRequestDataStore.STORE);
        Preconditions.checkNotNull(obj);
        // The store object is used as the location helper for every request.
        locationHelper = (LocationSettingsRequestDataStore)obj;
    }
    
    @Override
    public void onShow(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> visibleChild) {
        super.onShow(host, visibleChild);

        // checking permissions and displaying FTU only once
        if (!ftuShown && !PositioningManagerAdapter.isGpsOrNetworkAvailable(activity)) {
            // The map tilt is reset to flat, with no animation, before the request opens.
            map.setTilt(0f, Map.Animation.NONE);
            locationHelper.requestAccess(activity,
                    LocationSettingsRequestDataStore.RequestType.FTU, ftuListener);
            ftuShown = true;
            Analytics.log(new AnalyticsEvent.FTURequestLocationPage());
        } else {
            startAppInitialState();
        }
    }

    public final void startAppInitialState() {
        StateIntent intent = new StateIntent(AppInitialState.class);
        // Starts AppInitialState with state flag 1024 added.
        intent.addStateFlags(1024);
        m_activity.start(intent);
    }

    @Override
    public boolean onBackPressed() {
        startAppInitialState();
        // Returns true, so the back press is consumed after moving on.
        return true;
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to the settings result handler with the FTU request type.
        return GoogleLocationSettingsResultHandler.handleResult(requestCode, resultCode,
                LocationSettingsRequestDataStore.RequestType.FTU);
    }

    @Override
    public boolean onKey(@NonNull HereDialogFragment dialog, int keyCode,
            KeyEvent event) {
        // Key events from the dialog are not consumed.
        return false;
    }

    @Override
    public void onCheckedChanged(@NonNull HereDialogFragment dialog, boolean checked) {

    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialog,
            @NonNull HereDialogFragment.DialogAction dialogAction) {

    }

    @Override
    public void onCancel(@NonNull HereDialogFragment dialog) {
        // Cancelling the dialog moves on just as dismissing it does.
        startAppInitialState();
    }

    @Override
    public void onDismiss(@NonNull HereDialogFragment dialog) {
        startAppInitialState();
    }


}

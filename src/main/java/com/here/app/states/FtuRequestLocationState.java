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

import base.shared.common.analytics.FtuLocationRequestEvent;
import base.shared.common.dialogs.AppDialogFragment;
import base.shared.common.dialogs.StateHost;
import base.shared.common.helpers.Preconditions;
import base.shared.common.permissions.PermissionUtils;
import base.shared.common.settings.ServiceLocator;
import base.shared.common.states.State;
import base.shared.location.permission.LocationPermissionHelper;
import base.shared.location.permission.LocationPermissionRequest;

/**
 * Requests the location permission on first use using the {@link LocationPermissionHelper}
 * and then starts {@link AppInitialState}.
 */
public class FtuRequestLocationState extends MapActivityState implements
        AppDialogFragment.DialogListener {

    public boolean ftuShown;
    @NonNull
    public final LocationPermissionHelper locationHelper;
    @NonNull
    public final MapStateActivity activity;

    /**
     * Proceeds to the initial state whether or not the permission was granted.
     */
    @NonNull
    public LocationPermissionRequest.Listener ftuListener = succeeded -> startAppInitialState();

    /**
     * Creates a new instance
     *
     * @param activity the {@link MapStateActivity} that hosts this state
     */
    public FtuRequestLocationState(@NonNull MapStateActivity activity) {
        super(activity);
        this.activity = activity;
        // The helper has to be registered in the ServiceLocator before this state is built.
        Object obj = ServiceLocator.get(LocationPermissionHelper.KEY);
        Preconditions.checkNotNull(obj);
        locationHelper = (LocationPermissionHelper)obj;
    }
    
    @Override
    public void onShow(@NonNull StateHost host, @Nullable Class<? extends State> visibleChild) {
        super.onShow(host, visibleChild);

        // checking permissions and displaying FTU only once
        if (!ftuShown && !PermissionUtils.hasLocationPermission(activity)) {
            // The map is flattened without animation before the permission prompt appears.
            map.setTilt(0.0, Map.Animation.NONE);
            locationHelper.requestPermission(activity,
                    LocationPermissionHelper.RequestReason.FTU, ftuListener);
            // Set after the request, so any later onShow skips the prompt and continues.
            ftuShown = true;
            Analytics.log(new FtuLocationRequestEvent());
        } else {
            startAppInitialState();
        }
    }

    /**
     * Every path out of this state comes through here.
     */
    public final void startAppInitialState() {
        StateIntent intent = new StateIntent(AppInitialState.class);
        intent.setLaunchFlags(1024);
        m_activity.start(intent);
    }

    @Override
    public boolean onBackPressed() {
        // Back does not leave the app here. It continues to the initial state and consumes the
        // event.
        startAppInitialState();
        return true;
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Activity results are handled as part of the first-use location request.
        return Preconditions.handleActivityResult(requestCode, resultCode,
                LocationPermissionHelper.RequestReason.FTU);
    }

    @Override
    public boolean onKey(@NonNull AppDialogFragment dialog, int keyCode,
            KeyEvent event) {
        // Key events are not consumed.
        return false;
    }

    @Override
    public void onCheckedChanged(@NonNull AppDialogFragment dialog, boolean checked) {

    }

    @Override
    public void onDialogAction(@NonNull AppDialogFragment dialog,
            @NonNull AppDialogFragment.DialogAction dialogAction) {

    }

    @Override
    public void onCancel(@NonNull AppDialogFragment dialog) {
        // Cancelling or dismissing the dialog continues the flow just as granting would.
        startAppInitialState();
    }

    @Override
    public void onDismiss(@NonNull AppDialogFragment dialog) {
        startAppInitialState();
    }


}

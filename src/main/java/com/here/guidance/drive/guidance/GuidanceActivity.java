/*
 * Base activity for guidance screens that sets up a map canvas, a volume controller and a route
 * layer. doOnCreate inflates the layout, then finds and registers the map view and creates the
 * guidance lifecycle manager. After placing the initial map location, it builds the controller and
 * layer through factory methods that subclasses can override. Volume keys go to the controller
 * first, both in the activity and in any prepared dialog.
 */
package com.here.guidance.drive.guidance;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.here.components.guidance.R;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.guidance.VolumeViewManager;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.mapcanvas.layer.MapRouteLayer;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

public abstract class GuidanceActivity extends MapStateActivity {

    public MapCanvasView mapCanvasView;
    public VolumeViewManager volumeController;
    public MapRouteLayer mapRouteLayer;

    @Override
    public void doOnCreate(Bundle savedState) {
        super.doOnCreate(savedState);
        setContentView(R.layout.basemapstate_guidance);
        // Must follow setContentView, because the view is looked up by id in the inflated layout.
        mapCanvasView = findMapCanvasView();
        registerMapCanvasView(mapCanvasView);

        GuidanceLifecycleManager.INSTANCE.create(this);
        HereMap map = getMap();
        Preconditions.checkNotNull(map);
        // When no starting map location can be set, the no-access dialog is posted instead.
        if (!MapStateActivity.setupInitialMapLocation(
                this, map, MapPersistentValueGroup.getInstance())) {
            PositioningManagerAdapter.postNoAccessDialogRunnable(this);
        }

        volumeController = createVolumeController();
        // The route layer needs mapCanvasView, so it is built only after the view has been found.
        mapRouteLayer = createMapRouteLayer();
    }

    @Override
    public void doOnDestroy() {
        // The layer is cleared before the superclass tears the activity down.
        mapRouteLayer.clear();
        super.doOnDestroy();
    }

    @Override
    public void doOnResume() {
        super.doOnResume();
        volumeController.onResume();
    }

    public MapRouteLayer getMapRouteLayer() {
        return mapRouteLayer;
    }

    @Override
    public ViewGroup getRootView() {
        return (ViewGroup) findViewById(R.id.stateViewContainer);
    }

    public VolumeViewManager getVolumeController() {
        return volumeController;
    }

    public @NonNull MapRouteLayer createMapRouteLayer() {
        return new MapRouteLayer(mapCanvasView.getLayers(), mapCanvasView);
    }

    public @NonNull VolumeViewManager createVolumeController() {
        return new VolumeViewManager(this);
    }

    public @NonNull MapCanvasView findMapCanvasView() {
        View mapOverlay = findViewById(R.id.mapOverlay);
        Preconditions.checkNotNull(mapOverlay);
        return (MapCanvasView) mapOverlay;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key the controller handles is consumed; any other key falls through to default
        // handling.
        return volumeController.handleKey(keyCode) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        // Replaces any key listener the dialog had. Keys the controller declines are returned as
        // unhandled to the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) ->
                volumeController.handleKey(keyCode));
    }
}

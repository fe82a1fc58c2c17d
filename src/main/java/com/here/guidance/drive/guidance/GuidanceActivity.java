package com.here.guidance.drive.guidance;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;

import app.shared.common.location.InitialLocationHandler;
import app.shared.common.res.Ids;
import app.shared.common.res.Layouts;
import app.shared.common.util.Preconditions;
import com.here.app.volume.VolumeController;
import com.here.guidance.managers.GuidanceManager;
import app.shared.map.MapEngine2;
import app.shared.map.MapStartPosition;
import com.here.mapcanvas.layer.MapRouteLayer;

public abstract class GuidanceActivity extends MapStateActivity {

    public MapCanvasView mapCanvasView;
    public VolumeController volumeController;
    public MapRouteLayer mapRouteLayer;

    /**
     * Order matters here. The layout must be set before the map canvas is looked up, and the route
     * layer is built from mapCanvasView, so it comes last.
     */
    @Override
    public void doOnCreate(Bundle savedState) {
        super.doOnCreate(savedState);
        setContentView(Layouts.basemapstate_guidance);
        mapCanvasView = findMapCanvasView();
        registerMapCanvasView(mapCanvasView);

        GuidanceManager.instance.attach(this);
        MapEngine2 map = getMap();
        Preconditions.checkNotNull(map);
        // When no starting map location can be set, the initial location handler is told instead.
        if (!MapStateActivity.setupInitialMapLocation(
                this, map, MapStartPosition.getDefault())) {
            InitialLocationHandler.instance.onInitialLocationUnavailable(this);
        }

        volumeController = createVolumeController();
        mapRouteLayer = createMapRouteLayer();
    }

    @Override
    public void doOnDestroy() {
        // Released before super so the layer goes while the map canvas still exists.
        mapRouteLayer.release();
        super.doOnDestroy();
    }

    @Override
    public void doOnResume() {
        super.doOnResume();
        volumeController.resume();
    }

    public MapRouteLayer getMapRouteLayer() {
        return mapRouteLayer;
    }

    @Override
    public ViewGroup getRootView() {
        return (ViewGroup) findViewById(Ids.stateViewContainer);
    }

    public VolumeController getVolumeController() {
        return volumeController;
    }

    /**
     * Overridable factories that subclasses can replace. Both are called from doOnCreate.
     */
    public @NonNull MapRouteLayer createMapRouteLayer() {
        return new MapRouteLayer(mapCanvasView.getLayers(), mapCanvasView);
    }

    public @NonNull VolumeController createVolumeController() {
        return new VolumeController(this);
    }

    public @NonNull MapCanvasView findMapCanvasView() {
        View mapOverlay = findViewById(Ids.mapOverlay);
        Preconditions.checkNotNull(mapOverlay);
        return (MapCanvasView) mapOverlay;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume controller gets every key first, and only keys it does not consume reach the
        // activity.
        return volumeController.handleKeyDown(keyCode) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        // Keys pressed while a dialog is open also go to the volume controller. Returning false
        // lets the dialog handle keys it ignores.
        dialog.setOnKeyListener((dialog1, keyCode, event) ->
                volumeController.handleKeyDown(keyCode));
    }
}

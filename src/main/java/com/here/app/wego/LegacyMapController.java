/*
 * Renders a map into an Android SurfaceView by handing the view's surface to a MapViewBridge.
 * Construction registers the bridge under the controller id and subscribes to the holder's
 * callbacks. surfaceChanged attaches the surface, and surfaceDestroyed and dispose detach it. The
 * current Surface and its native handle are kept as a pair, so a handle is released only after the
 * bridge has moved off it.
 */
package com.here.app.wego;

import android.content.Context;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.sdk.dartffi.MapViewBridge;

import java.util.Objects;

/**
 * Implementation of legacy MapController as a plain Java class.
 */
public final class LegacyMapController implements SurfaceHolder.Callback, MapController {
    private static final String TAG = "MapController";

    private final int id;
    @NonNull
    private final MapViewBridge mapViewBridge;
    @NonNull
    private final SurfaceView container;
    @NonNull
    private final NativeSurfaceController nativeSurfaceController;

    private Surface surface;
    /**
     * Native handle for surface; it is set and cleared together with surface, so both are null
     * when nothing is attached.
     */
    private Long nativeSurfaceId;

    public LegacyMapController(int id, @NonNull Context context, @NonNull MapViewBridge mapViewBridge) {
        this.id = id;
        this.mapViewBridge = mapViewBridge;
        this.container = new SurfaceView(context);
        this.nativeSurfaceController = new NativeSurfaceController();

        Log.d(TAG, "init");

        // Static registration keyed by id; dispose removes it with deleteMapViewBridge.
        MapViewBridge.setMapViewBridge(getId(), mapViewBridge);

        getContainer().getHolder().addCallback(this);
    }

    private void attachSurface() {
        Log.d(TAG, "attachSurface");

        Surface surface = getContainer().getHolder().getSurface();

        // surfaceChanged can fire again for the same surface, for example on a resize. A new
        // native handle is created only when the Surface object differs; otherwise only a redraw
        // is requested.
        if (!Objects.equals(surface, this.surface)) {
            long nativeSurfaceId = this.nativeSurfaceController.getNativeSurface(surface);

            this.mapViewBridge.attachHarpToRenderTarget(nativeSurfaceId);

            // The old handle is freed only after the bridge points at the new one.
            if (this.nativeSurfaceId != null) {
                this.nativeSurfaceController.releaseNativeSurface(this.nativeSurfaceId);
            }

            this.surface = surface;
            this.nativeSurfaceId = nativeSurfaceId;
        }

        this.mapViewBridge.redraw();
    }

    private void detachSurface() {
        // Returns early when nothing is attached, so calling dispose after surfaceDestroyed does
        // not detach a second time.
        if (this.surface == null) {
            return;
        }

        Log.d(TAG, "detachSurface");

        Surface surface = this.surface;
        Long nativeSurfaceId = this.nativeSurfaceId;

        this.mapViewBridge.detachHarpFromRenderTarget();

        this.nativeSurfaceController.releaseNativeSurface(this.nativeSurfaceId);
        this.surface = null;
        this.nativeSurfaceId = null;
    }

    @Override
    public void dispose() {
        // The render target is detached and its handle released before the bridge is destroyed and
        // unregistered.
        detachSurface();
        getContainer().setVisibility(View.GONE);
        this.mapViewBridge.destroy();
        MapViewBridge.deleteMapViewBridge(getId());
    }

    @Override
    @NonNull
    public SurfaceView getContainer() {
        return this.container;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        Log.d(TAG, "surfaceChanged holder=" + holder);

        attachSurface();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated holder=" + holder);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed holder=" + holder);

        detachSurface();
    }
}

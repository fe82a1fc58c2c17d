/*
 * Drives a map on an Android for Cars screen. The car library delivers the surface, its size, the
 * visible areas and gestures through the SurfaceCallback built in the constructor, and each
 * callback runs while holding this controller's monitor. A new surface is wrapped in a native
 * handle, attached to the MapViewBridge and reported to AutoPlugin with its width, height and dpi,
 * while a destroyed surface is detached and released. Gestures go to the GestureListener, and area
 * changes are stored and trigger a redraw; visible-area changes are also forwarded to AutoPlugin.
 * dispose detaches the surface, destroys the bridge and removes its id registration.
 */
package com.here.app.wego.auto.map;

import android.graphics.Rect;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.car.app.SurfaceCallback;
import androidx.car.app.SurfaceContainer;

import com.here.app.wego.NativeSurfaceController;
import com.here.app.wego.auto.common.GestureListener;
import com.here.app.wego.auto.plugin.AutoPlugin;
import com.here.sdk.dartffi.MapViewBridge;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of legacy AutoMapController as a plain Java class.
 */
public final class LegacyAutoMapController implements AutoMapController {

    public final static String TAG = "AutoMapController";
    private final int id;
    @NonNull
    private final MapViewBridge mapViewBridge;
    @NonNull
    private final NativeSurfaceController nativeSurfaceController;
    @NonNull
    private final AutoPlugin autoPlugin;
    @NonNull
    private final GestureListener gestureListener;

    private Surface surface;
    /**
     * Native handle paired with surface; both are set together in attachSurface and cleared
     * together in detachSurface.
     */
    private Long nativeSurface;
    /**
     * Last stable area from the car host; this class only stores and logs it.
     */
    private Rect stableArea;
    /**
     * Last visible area from the car host; it is also pushed to AutoPlugin whenever it changes.
     */
    private Rect visibleArea;
    @NonNull
    private final SurfaceCallback surfaceCallback;

    public LegacyAutoMapController(int id, @NonNull MapViewBridge mapViewBridge,
                              @NonNull AutoPlugin autoPlugin, @NonNull GestureListener gestureListener) {
        this.id = id;
        this.mapViewBridge = mapViewBridge;
        this.autoPlugin = autoPlugin;
        this.gestureListener = gestureListener;
        this.nativeSurfaceController = new NativeSurfaceController();

        // Registers the bridge under id; dispose removes the registration.
        MapViewBridge.setMapViewBridge(id, mapViewBridge);
        this.surfaceCallback =
                new SurfaceCallback() {


                    @Override
                    public void onSurfaceAvailable(SurfaceContainer surfaceContainer) {
                        Log.d(TAG, String.format("Surface available %s", surfaceContainer));
                        // Locks the outer instance, not the anonymous callback, so these callbacks
                        // are serialized with one another and with any other code that
                        // synchronizes on the controller.
                        synchronized (LegacyAutoMapController.this) {
                            attachSurface(surfaceContainer.getSurface());
                            // The plugin is notified after the attach, so the bridge already has
                            // its render target when the map is reported with its width, height
                            // and dpi.
                            autoPlugin.notifyMapAvailable(id,
                                    surfaceContainer.getWidth(),
                                    surfaceContainer.getHeight(),
                                    surfaceContainer.getDpi());
                        }
                    }

                    @Override
                    public void onSurfaceDestroyed(SurfaceContainer surfaceContainer) {
                        Log.d(TAG, String.format("Surface destroyed %s", surfaceContainer));
                        synchronized (LegacyAutoMapController.this) {
                            detachSurface();
                        }
                    }

                    @Override
                    public void onScroll(float distanceX, float distanceY) {
                        // Scroll, fling and scale values are forwarded unchanged to the listener.
                        synchronized (LegacyAutoMapController.this) {
                            gestureListener.notifyOnScroll(distanceX, distanceY);
                        }
                    }

                    @Override
                    public void onFling(float velocityX, float velocityY) {
                        synchronized (LegacyAutoMapController.this) {
                            gestureListener.notifyOnFling(velocityX, velocityY);
                        }
                    }

                    @Override
                    public void onScale(float focusX, float focusY, float scaleFactor) {
                        synchronized (LegacyAutoMapController.this) {
                            gestureListener.notifyOnScale(focusX, focusY, scaleFactor);
                        }
                    }

                    @Override
                    public void onStableAreaChanged(@NotNull Rect stableArea) {
                        synchronized (LegacyAutoMapController.this) {
                            String message = String.format(
                                    "Visible area changed, stableArea:%s visibleArea:%s",
                                    stableArea,
                                    visibleArea);
                            Log.d(TAG, message);
                            // The log line above pairs the incoming stable area with the field's
                            // current visible area.
                            LegacyAutoMapController.this.stableArea = stableArea;
                            redraw();
                        }
                    }

                    @Override
                    public void onVisibleAreaChanged(@NotNull Rect visibleArea) {
                        synchronized (LegacyAutoMapController.this) {
                            String message = String.format(
                                    "Visible area changed, stableArea:%s visibleArea:%s",
                                    stableArea,
                                    visibleArea);
                            Log.d(TAG, message);
                            LegacyAutoMapController.this.visibleArea = visibleArea;
                            // The plugin receives the new rectangle before the redraw is
                            // requested.
                            autoPlugin.notifyVisibleAreaChanged(visibleArea);
                            redraw();
                        }
                    }
                };
    }

    @Override
    public SurfaceCallback getSurfaceCallback() {
        return this.surfaceCallback;
    }

    private void attachSurface(@NonNull Surface surface) {
        // equals is called on the argument, so it must not be null. A repeated callback with the
        // same Surface skips creating a handle and only redraws.
        if (!surface.equals(this.surface)) {
            long nativeSurface = this.nativeSurfaceController.getNativeSurface(surface);

            this.mapViewBridge.attachHarpToRenderTarget(nativeSurface);
            Log.d(TAG, "attachHarpToRenderTarget " + nativeSurface);

            if (this.nativeSurface != null) {
                this.nativeSurfaceController.releaseNativeSurface(this.nativeSurface);
            }

            this.surface = surface;
            this.nativeSurface = nativeSurface;

        }
        redraw();
    }

    private void detachSurface() {
        Log.d(TAG, "detachSurface with surface " + this.surface);
        if (this.surface == null) {
            return;
        }

        this.mapViewBridge.detachHarpFromRenderTarget();
        // After freeing the native handle, this path also releases the Surface object itself
        // before clearing both fields.
        this.nativeSurfaceController.releaseNativeSurface(this.nativeSurface);
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = null;
        this.nativeSurface = null;
    }

    @Override
    public void dispose() {
        Log.d(TAG, "dispose detachSurface()");
        // After onSurfaceDestroyed the surface field is already null, so this detach returns
        // early.
        detachSurface();
        this.mapViewBridge.destroy();
        MapViewBridge.deleteMapViewBridge(id);
    }

    @Override
    public void redraw() {
        this.mapViewBridge.redraw();
    }
}

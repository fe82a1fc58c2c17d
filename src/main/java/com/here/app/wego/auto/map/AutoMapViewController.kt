/*
 * Binds a map surface to the Surface the car host supplies and relays the host's surface, area and
 * gesture callbacks. When a surface becomes available, the controller attaches it, resumes
 * rendering and tells the plugin the size and dpi. When the surface is destroyed, it pauses
 * rendering, destroys the map's surface and releases the Surface. Visible and stable area changes
 * are stored and followed by redraw, and visible changes also go to MultiWindowHandler and the
 * plugin. Every callback locks on the controller instance, so these events run one at a time;
 * dispose is not locked.
 */
package com.here.app.wego.auto.map

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.Surface
import androidx.car.app.SurfaceCallback
import androidx.car.app.SurfaceContainer
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.multiwindow.MultiWindowHandler
import com.here.app.wego.auto.plugin.AutoPlugin
import com.here.sdk.core.Color
import com.here.sdk.mapview.MapSurface
import com.here.sdk.mapview.MapSurfaceHost
import com.here.sdk.mapview.MapViewOptions
import io.flutter.plugin.common.BinaryMessenger

/**
 * AutoMapViewController renders the map on the car surface and forwards the
 * SurfaceCallback gestures to the [GestureListener].
 */
class AutoMapViewController(
        private val id: Int,
        private val autoPlugin: AutoPlugin,
        private val gestureListener: GestureListener,
        private val context: Context,
        messenger: BinaryMessenger
) : AutoMapController {

    /**
     * Log tag used by every log call in this controller.
     */
    val TAG: String = "AutoMapViewController"

    /**
     * The Surface currently attached to the map, or null when none is attached; it is compared to
     * skip re-attaching and checked before notifying the plugin.
     */
    private var surface: Surface? = null

    /**
     * Last areas reported by the host; here the stored values are read only in log messages.
     */
    private var visibleArea: Rect? = null
    private var stableArea: Rect? = null
    /**
     * Created eagerly at construction; the background colour's 0–255 channel values are divided by
     * 255 into the 0..1 floats Color takes, e.g. 241 becomes about 0.945.
     */
    private var mapSurface =
            MapSurface(MapViewOptions().apply {
                initialBackgroundColor = Color(
                        241f / 255f, 244f / 255f, 249f / 255f, 1f
                )
            })

    init {
        // Connects the map surface to the Flutter messenger under this id; the returned host
        // object is not kept.
        MapSurfaceHost(id, messenger, mapSurface)
        mapSurface.setOnReadyListener { Log.d(TAG, "mapSurface ready") }
    }

    /**
     * Attaches only when the Surface differs from the current one, so a repeated callback with the
     * same Surface neither re-attaches nor resumes again. The field is set only after attach and
     * resume return.
     */
    private fun attachSurface(surface: Surface, width: Int, height: Int) {
        Log.d(TAG, "attachSurface")
        if (surface != this.surface) {
            mapSurface.attachSurface(context, surface, width, height)
            mapSurface.onResume()
            this.surface = surface
        }
    }

    /**
     * Does nothing when no surface is attached, so a second call after onSurfaceDestroyed or
     * dispose has no effect. Order: stop rendering, destroy the map's surface, release the Android
     * Surface, then clear the field.
     */
    private fun detachSurface() {
        if (surface == null) return
        Log.d(TAG, "detachSurface")
        mapSurface.onPause()
        mapSurface.destroySurface()
        surface?.release()
        surface = null
    }

    /**
     * Intentionally empty, so the redraw calls from area and configuration changes have no effect
     * in this class.
     */
    override fun redraw() {}

    /**
     * Each override locks on the outer controller rather than on this anonymous object, so all
     * callbacks share a single lock.
     */
    override val surfaceCallback: SurfaceCallback = object : SurfaceCallback {
        // Gesture values are passed on unchanged to the gesture listener.
        override fun onScale(focusX: Float, focusY: Float, scaleFactor: Float) {
            synchronized(this@AutoMapViewController) {
                gestureListener.notifyOnScale(focusX, focusY, scaleFactor)
            }
        }

        override fun onFling(velocityX: Float, velocityY: Float) {
            synchronized(this@AutoMapViewController) {
                gestureListener.notifyOnFling(velocityX, velocityY)
            }
        }

        override fun onScroll(distanceX: Float, distanceY: Float) {
            synchronized(this@AutoMapViewController) {
                gestureListener.notifyOnScroll(distanceX, distanceY)
            }
        }

        override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) {
            Log.d(
                    TAG,
                    java.lang.String.format("Surface available %s", surfaceContainer)
            )
            synchronized(this@AutoMapViewController) {
                // MultiWindowHandler is told before the null check, so it also sees containers
                // whose surface is null.
                MultiWindowHandler.onSurfaceAvailable(surfaceContainer)
                val surface = surfaceContainer.surface
                if (surface != null) {
                    attachSurface(surface, surfaceContainer.width, surfaceContainer.height)
                    // This is true whenever a surface was recorded, including when attach was
                    // skipped for the same Surface, so each such callback notifies the plugin
                    // again.
                    if (this@AutoMapViewController.surface != null) {
                        autoPlugin.notifyMapAvailable(
                                id,
                                surfaceContainer.width,
                                surfaceContainer.height,
                                surfaceContainer.dpi
                        )
                    }
                } else {
                    // A null surface changes no state and sends no notification.
                    Log.w(TAG, "onSurfaceAvailable called with null surface, ignoring")
                }
            }
        }

        override fun onVisibleAreaChanged(visibleArea: Rect) {
            synchronized(this@AutoMapViewController) {
                Log.d(
                        TAG,
                        java.lang.String.format(
                                "Visible area changed, stableArea:%s visibleArea:%s",
                                this@AutoMapViewController.stableArea,
                                visibleArea
                        )
                )
                // The handler is updated first, then the area is stored and sent to the plugin,
                // and redraw runs last.
                MultiWindowHandler.onVisibleAreaChanged(visibleArea)
                this@AutoMapViewController.visibleArea = visibleArea
                autoPlugin.notifyVisibleAreaChanged(visibleArea)
                redraw()
            }
        }

        // The stable area is only stored and logged; it is not sent to the plugin or
        // MultiWindowHandler.
        override fun onStableAreaChanged(stableArea: Rect) {
            synchronized(this@AutoMapViewController) {
                Log.d(
                        TAG,
                        java.lang.String.format(
                                "Visible area changed, stableArea:%s visibleArea:%s",
                                stableArea,
                                this@AutoMapViewController.visibleArea
                        )
                )
                this@AutoMapViewController.stableArea = stableArea
                redraw()
            }
        }

        override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) {
            Log.d(
                    TAG,
                    java.lang.String.format("Surface destroyed %s", surfaceContainer)
            )
            synchronized(this@AutoMapViewController) {
                // The container is not compared with the stored Surface, so any destroy callback
                // detaches whatever is currently attached.
                MultiWindowHandler.onSurfaceDestroyed(surfaceContainer)
                detachSurface()
            }
        }
    }

    /**
     * Detaches any attached surface first, then tears down the map surface built at construction;
     * nothing in this class recreates it.
     */
    override fun dispose() {
        detachSurface()
        mapSurface.destroySurface()
        mapSurface.destroy()
    }
}

/*
 * Owns a SurfaceView and a MapSurface, and ties the surface callbacks of the view to the map's
 * rendering lifecycle. Creating the controller also publishes the MapSurface to Flutter through
 * MapSurfaceHost under its id. Creation and change callbacks attach the holder's Surface. A
 * destroy callback pauses the map and releases that Surface. The cached surface field lets
 * repeated attach or detach calls be ignored, and dispose tears everything down.
 */
package com.here.app.wego

import android.content.Context
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.here.sdk.core.Color
import com.here.sdk.mapview.MapSurface
import com.here.sdk.mapview.MapSurfaceHost
import com.here.sdk.mapview.MapViewOptions
import io.flutter.plugin.common.BinaryMessenger

/**
 *  Helper to handle @see[MapSurface] lifecycle and update the android backend about any changes
 * happening to a @see[Surface] which is referenced by the @see[MapSurface].
 */
class MapViewController(
    override val id: Int,
    private val context: Context,
    messenger: BinaryMessenger,
    private val onSurfaceReady: ((Boolean) -> Unit)? = null
    ) :
    SurfaceHolder.Callback2, MapController {
    companion object {
        private const val TAG: String = "MapViewController2"
    }

    /**
     * The view whose holder drives every callback below; callers place it in the layout.
     */
    override val container: SurfaceView = SurfaceView(context)
    /**
     * The Surface currently attached to the map, or null when none is attached.
     */
    private var surface: Surface? = null
    override val mapSurface: MapSurface
    /**
     * Kept as a field so the Flutter-facing host stays referenced for the controller's lifetime.
     */
    private val surfaceHost: MapSurfaceHost

    init {
        val options = MapViewOptions()

        // Initialize the MapSurface with initial background color.
        options.initialBackgroundColor =
            Color(
                241f / 255f,
                244f / 255f,
                249f / 255f,
                1f
            )

        mapSurface = MapSurface(options)

        // Expose the mapSurface via a pigeon interface. The generated MapSurfaceHost can be called
        // from Flutter code via a MapSurfaceFlutterApi(binaryMessenger, "mapSurfaceID") instance.
        surfaceHost = MapSurfaceHost(
            id,
            messenger,
            mapSurface
        )

        // Registered last, after mapSurface exists, because the callbacks use it.
        container.getHolder().addCallback(this)
    }

    /**
     * Because of the identity check, a surfaceChanged that follows surfaceCreated with the same
     * Surface does nothing, and onSurfaceReady fires once per new Surface.
     */
    private fun attachSurface(width: Int, height: Int) {
        Log.d(TAG, "attachSurface")
        val newSurface = container.getHolder()!!.surface
        if (newSurface != surface) {
            mapSurface.attachSurface(context, newSurface, width, height)
            mapSurface.onResume()
            surface = newSurface
            onSurfaceReady?.invoke(true)
        }
    }

    private fun detachSurface() {
        // Nothing to be done if no [Surface] is attached.
        if (surface == null) {
            return
        }
        Log.d(TAG, "detachSurface")

        // The map is paused before its surface is destroyed, the reverse of attach.
        mapSurface.onPause()
        mapSurface.destroySurface()

        surface?.release()
        // Clearing the field lets the next created Surface pass the check in attachSurface.
        surface = null
    }

    override fun dispose() {
        Log.d(TAG, "dispose")
        // Detaches first, so a live Surface is paused and released before the map itself is
        // destroyed.
        detachSurface()
        container.visibility = View.GONE
        mapSurface.destroySurface()
        mapSurface.destroy()
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        Log.d(TAG, "surfaceChanged holder=$holder")
        val updatedSurface = (holder == container.getHolder())
        attachSurface(width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        Log.d(TAG, "surfaceCreated holder=$holder")
        // The size comes from the holder's current frame, since no width or height is passed here.
        attachSurface(holder.surfaceFrame.width(), holder.surfaceFrame.height())
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Log.d(TAG, "surfaceDestroyed holder=$holder")
        val destroyedSurface = (holder == container.getHolder())
        detachSurface()
    }

    override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
        Log.d(TAG, "surfaceRedrawNeeded holder=$holder")
    }

    /**
     * The system waits until drawingFinished runs, so it is called at once when no surface is
     * attached, and otherwise only in the redraw callback.
     */
    override fun surfaceRedrawNeededAsync(holder: SurfaceHolder, drawingFinished: Runnable) {
        Log.d(TAG, "surfaceRedrawNeededAsync - request redraw with holder=$holder")
        val currentSurface: Surface? = surface
        if (currentSurface == null) {
            drawingFinished.run()
            return
        }

        mapSurface.redraw {
            Log.d(TAG, "surfaceRedrawNeededAsync - redraw done with holder=$holder")
            drawingFinished.run()
        }
    }
}

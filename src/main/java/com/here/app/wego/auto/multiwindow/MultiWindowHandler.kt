package com.here.app.wego.auto.multiwindow

import android.graphics.Rect
import android.util.Log
import androidx.car.app.SurfaceContainer

/**
 * This class is responsible for detecting whether multi window mode is active
 * currently, by keeping track of the visible area and the currently available SurfaceContainer.
 */
object MultiWindowHandler {

    private const val TAG = "MultiWindowHandler"

    private var surfaceContainer: SurfaceContainer? = null
    private var visibleArea: Rect? = null

    private var lastUsedMultiWindowState: MultiWindowState? = null

    private val multiWindowState: MultiWindowState
        get() {
            // Cached until the surface container or the visible area changes.
            return lastUsedMultiWindowState ?: parseMultiWindowState().also {
                lastUsedMultiWindowState = it
            }
        }

    /**
     * Parse the state by checking whether both a visibleArea and an
     * available SurfaceContainer are known.
     *
     * If both are known, MultiWindowState == Visible,
     * otherwise, it is MultiWindowState == NotVisible
     */
    private fun parseMultiWindowState(): MultiWindowState {
        // Copied to locals because mutable properties can't be smart-cast to non-null after the
        // null check.
        val lastSurfaceContainer = surfaceContainer
        val lastVisibleArea = visibleArea

        if (lastSurfaceContainer == null || lastVisibleArea == null) {
            Log.d(TAG, "parseMultiWindowState returns: MultiWindowState.NotVisible")
            return MultiWindowState.NotVisible
        }

        Log.d(TAG, "parseMultiWindowState returns: MultiWindowState.Visible")
        return MultiWindowState.Visible
    }

    /**
     * Tells whether we are in multi window mode or not.
     */
    val isNotVisible: Boolean
        get() = multiWindowState == MultiWindowState.NotVisible

    /**
     * The surface container is only ever available once onSurfaceAvailable has been called,
     * therefore we need to store it ourselves.
     */
    fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) {
        // Dropping the cache forces the next isNotVisible read to re-evaluate with the new
        // container.
        lastUsedMultiWindowState = null
        this.surfaceContainer = surfaceContainer
    }

    fun onSurfaceDestroyed(@Suppress("UNUSED_PARAMETER") surfaceContainer: SurfaceContainer) {
        lastUsedMultiWindowState = null
        // The visible area is cleared too, so the state stays NotVisible until a new surface and a
        // new area both arrive.
        this.surfaceContainer = null
        this.visibleArea = null
    }

    /**
     * Resets the cached state when the visible area actually changes.
     */
    fun onVisibleAreaChanged(visibleArea: Rect) {
        // Rect compares by coordinates, so an equal area keeps the cache. The first call always
        // invalidates, since the stored area starts null.
        if (this.visibleArea != visibleArea) {
            lastUsedMultiWindowState = null
        }
        this.visibleArea = visibleArea
    }
}

/*
 * Base class for map animators that registers them with a shared global camera and passes
 * animation lifecycle events on to listeners. Subclasses supply render, constructAnimation and
 * isValid. start and cancel only hand this instance to MapGlobalCamera, which drives the
 * animation. The onAnimation* methods are the hooks through which each registered listener is
 * notified with this animator as the argument.
 */
package com.here.mapcanvas.animation;

import androidx.annotation.NonNull;

import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractMapAnimator {
    @NonNull
    public final MapGlobalCamera m_mapGlobalCamera;
    @NonNull
    public final MapViewport m_viewport;
    @NonNull
    public final HereMap m_map;
    @NonNull
    public final MapAnimationCamera m_camera;
    /**
     * Each notification loop iterates over a snapshot of the list, so a listener may add or remove
     * listeners during a callback without affecting the current loop.
     */
    public final List<MapAnimatorListener> m_listeners = new CopyOnWriteArrayList<>(); // Thread safe copy on write list

    /**
     * This constructor builds its own animation camera from the viewport's map.
     */
    public AbstractMapAnimator(@NonNull MapViewport mapViewport, @NonNull MapGlobalCamera mapGlobalCamera){
        m_map = mapViewport.getMap();
        m_mapGlobalCamera = mapGlobalCamera;
        m_viewport = mapViewport;
        m_camera = new MapAnimationCamera(m_map);
    }

    /**
     * This constructor takes a ready-made animation camera in place of building one from the map.
     */
    public AbstractMapAnimator(@NonNull MapViewport mapViewport, @NonNull MapGlobalCamera mapGlobalCamera, @NonNull MapAnimationCamera mapAnimationCamera) {
        m_map = mapViewport.getMap();
        m_mapGlobalCamera = mapGlobalCamera;
        m_viewport = mapViewport;
        m_camera = mapAnimationCamera;
    }
    /**
     * Cancels this animator's running animation and starts it again.
     */
    public void start() {
        cancel();
        m_mapGlobalCamera.start(this);
    }

    public void cancel() {
        m_mapGlobalCamera.cancel(this);
    }

    public abstract void render();

    public abstract MapBaseAnimation constructAnimation();

    public abstract boolean isValid();

    @NonNull
    public MapAnimationCamera getCamera(){
        return m_camera;
    }

    public MapGlobalCamera getMapGlobalCamera(){
        return m_mapGlobalCamera;
    }

    public void addListener(MapAnimatorListener listener) {
        // A listener already present is not added again, so it is notified once per event.
        if (!m_listeners.contains(listener)){
            m_listeners.add(listener);
         }
    }

    public void removeListener(MapAnimatorListener listener) {
        m_listeners.remove(listener);
    }

    public void onAnimationStarted() {
        for (MapAnimatorListener listener : m_listeners)
            listener.onAnimationStarted(this);
    }

    public void onAnimationFinished() {
        for (MapAnimatorListener listener : m_listeners)
            listener.onAnimationFinished(this);
    }

    public void onAnimationCanceled() {
        for (MapAnimatorListener listener : m_listeners)
            listener.onAnimationCanceled(this);
    }
}

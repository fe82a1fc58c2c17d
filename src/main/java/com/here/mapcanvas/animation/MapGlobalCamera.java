/*
 * Owns a GlobalAnimatorThread, started in the constructor, to which it hands animators to start or
 * cancel. These calls are checked to come from the main thread. The player calls
 * onAnimatorAboutToStart to attach a proxy to each animator before it plays and onAnimatorFinished
 * to detach it afterwards. While attached, the proxy forwards that animator's events to every
 * listener registered here. The transitions flag is read by the player and, when false, makes each
 * animation instant.
 */
package com.here.mapcanvas.animation;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Map camera is a global camera instance which controls map, its position and animation playback.
 */
public class MapGlobalCamera {
    public static final String LOG_TAG = MapGlobalCamera.class.getSimpleName();

    @NonNull
    public final GlobalAnimatorThread m_thread;
    /**
     * Defaults to false, in which case the player marks every animation as instant.
     */
    public boolean m_mapTransitionsEnabled;
    @NonNull
    public final CopyOnWriteArrayList<MapAnimatorListener> m_listeners = new CopyOnWriteArrayList<>();
    // proxy listener that is attached to animators for notifications
    @NonNull
    public final MapAnimatorListener m_listenerProxy = new MapAnimatorListener() {
        @Override
        public void onAnimationStarted(AbstractMapAnimator animator) {
            for (MapAnimatorListener listener : m_listeners) {
                listener.onAnimationStarted(animator);
            }
        }

        @Override
        public void onAnimationCanceled(AbstractMapAnimator animator) {
            for (MapAnimatorListener listener : m_listeners) {
                listener.onAnimationCanceled(animator);
            }
        }

        @Override
        public void onAnimationFinished(AbstractMapAnimator animator) {
            for (MapAnimatorListener listener : m_listeners) {
                listener.onAnimationFinished(animator);
            }
        }
    };

    @Deprecated
    public MapGlobalCamera() {
        m_thread = new GlobalAnimatorThread();
        // The animator thread is started here and runs for the life of the camera.
        m_thread.start();
    }

    public void addListener(@NonNull MapAnimatorListener listener) {
        // Adding a listener that is already registered has no effect.
        m_listeners.addIfAbsent(listener);
    }

    public void cancel(AbstractMapAnimator animator) {
        // Fails the state check when called off the main thread.
        Preconditions.checkState(Thread.currentThread() == Looper.getMainLooper().getThread(),
                "Animations should be interacted with on UI thread");
        m_thread.cancelAnimation(animator);
    }

    /**
     * Cancels all animations of the animator thread.
     */
    public void cancelAnimations() {
        Preconditions.checkState(Thread.currentThread() == Looper.getMainLooper().getThread(),
                "Animations should be interacted with on UI thread");
        m_thread.cancelAnimations();
    }

    public boolean getMapTransitionsEnabled() {
        return m_mapTransitionsEnabled;
    }

    /**
     * @return {@code true} if at least one animation is in progress.
     */
    public boolean isPlaying() {
        // Delegates to the animator thread.
        return m_thread.isPlaying();
    }

    public void onAnimatorAboutToStart(AbstractMapAnimator animator) {
        if (animator != null) {
            // The proxy is added each time an animator is about to play and removed again in
            // onAnimatorFinished.
            animator.addListener(m_listenerProxy);
        }
    }

    /**
     * Called when an animator has finished or been canceled; detaches the proxy listener.
     */
    public void onAnimatorFinished(AbstractMapAnimator animator) {
        if (animator != null) {
            animator.removeListener(m_listenerProxy);
        }
    }

    public void removeListener(@NonNull MapAnimatorListener listener) {
        m_listeners.remove(listener);
    }

    /**
     * @param enable {@code true} to enable.
     */
    public void setMapTransitionsEnabled(boolean enable) {
        m_mapTransitionsEnabled = enable;
    }

    /**
     * @param animator MapAnimator to start.
     */
    public void start(AbstractMapAnimator animator) {
        Preconditions.checkState(Thread.currentThread() == Looper.getMainLooper().getThread(),
                "Animations should be interacted with  on the UI thread");

        // A null animator is ignored, but only after the main-thread check has passed.
        if (animator == null) {
            return;
        }

        m_thread.startAnimation(animator);
    }
}

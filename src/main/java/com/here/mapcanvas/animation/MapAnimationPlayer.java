/*
 * Plays one animation on its own thread. setAnimator first refreshes the animator's camera, then
 * builds the animation from it. run then posts frames at least 16 ms apart until the animation
 * reaches its end or a cancel is requested, calling the subclass's render after each frame. Start
 * and end notifications are posted to the main thread. Around them, the global camera attaches its
 * listener proxy before the start and detaches it after the end.
 */
package com.here.mapcanvas.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for animation frame updaters.
 */
public abstract class MapAnimationPlayer extends Thread {
    public static final String LOG_TAG = MapAnimationPlayer.class.getSimpleName();
    /**
     * Minimum gap between frames in milliseconds, roughly 60 frames per second.
     */
    public static final int MSEC_PER_FRAME = 16;
    public MapBaseAnimation m_animation;
    public AbstractMapAnimator m_animator;
    /**
     * Volatile because cancel sets it from another thread while the frame loop reads it.
     */
    public volatile boolean m_stopAnimationRequested;
    @Nullable
    public Runnable m_animatorStartNotifierRunnable;

    @NonNull
    public final Handler m_mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @return Current system time with milliseconds.
     */
    public long getCurrentTime() {
        return SystemClock.uptimeMillis();
    }

    /**
     * Cancels current animation.
     */
    public void cancel() {
        // The frame loop checks this flag on every pass and leaves at the next check.
        m_stopAnimationRequested = true;

        if (m_animatorStartNotifierRunnable != null) {
            m_mainHandler.removeCallbacks(m_animatorStartNotifierRunnable);
            m_animatorStartNotifierRunnable = null;
        }
    }

    @Override
    public void run() {
        startAnimation();
    }

    public void setAnimator(@NonNull AbstractMapAnimator animator) {
        m_animator = animator;
        // must be called, because some animators depend on other ones, in which case current state
        // is needed.
        m_animator.getCamera().updateValues();
        // The animation is built once here, so setAnimator must run before run or startAnimation.
        m_animation = m_animator.constructAnimation();

        if (!m_animator.getMapGlobalCamera().getMapTransitionsEnabled()) {
            // With transitions disabled the animation becomes instant, so its duration reads as 0.
            m_animation.setInstant(true);
        }
    }

    /**
     * Starts map animation. Calls {@link MapBaseAnimation#postFrame(long)}
     * repeatedly until {@link MapBaseAnimation#atEnd()} returns {@code true}.
     */
    public void startAnimation() {
        if (m_animation == null) {
            return;
        }

        // An invalid animator gets a cancel notification on the main thread and plays no frames.
        if (!m_animator.isValid()) {
            m_mainHandler.post(() -> m_animator.onAnimationCanceled());
            return;
        }

        // Clears any earlier cancel request before the loop starts.
        m_stopAnimationRequested = false;
        AbstractMapAnimator animator = m_animator;
        final MapGlobalCamera cameraToNotify = animator.getMapGlobalCamera();
        // The proxy is attached before the start notification is posted, so global listeners
        // receive onAnimationStarted.
        cameraToNotify.onAnimatorAboutToStart(animator);
        // Notify animation start.
        m_animatorStartNotifierRunnable = animator::onAnimationStarted;
        m_mainHandler.post(m_animatorStartNotifierRunnable);

        long startTime = SystemClock.uptimeMillis();
        long absoluteTimeMillis = startTime;

        // Polls the clock without sleeping; a frame is posted only once at least MSEC_PER_FRAME
        // has passed since the last one.
        while (!m_animation.atEnd()) {
            long currentTimeMillis = getCurrentTime();
            long timeFromLastFrame = currentTimeMillis - absoluteTimeMillis;

            if (m_stopAnimationRequested) {
                new StringBuilder("Cancel after playing ").append(currentTimeMillis - startTime).append(" msec").toString();
                break;
            }

            if (timeFromLastFrame >= MSEC_PER_FRAME) {
                // The position passed is milliseconds since playback start, which is what
                // postFrame expects.
                m_animation.postFrame(currentTimeMillis - startTime);
                render();
                absoluteTimeMillis = currentTimeMillis;
            }
        }

        // Captured in a final local so that the posted callback reports how the loop actually
        // ended.
        final boolean canceled = m_stopAnimationRequested;
        // Notify the end of the animation on the main thread.
        m_mainHandler.post(() -> {
            if (canceled) {
                animator.onAnimationCanceled();
            } else {
                animator.onAnimationFinished();
            }

            cameraToNotify.onAnimatorFinished(animator);
        });

        // Runs on the player thread, possibly before the posted end notification has run on the
        // main thread.
        animatorFinished(animator);
    }

    public void animatorFinished(AbstractMapAnimator animator) {
    }

    public abstract void render();
}

/*
 * Runs map animators one at a time on a looper thread of their own. startAnimation can be called
 * from any thread: it stores the animator as the next one, cancels the current animation and posts
 * START_ANIMATION. If run() has not yet created the handler, the message is kept in
 * m_pendingMessage, and run() sends it once the handler exists. m_handlerLock guards this handoff
 * between the handler and the pending message. The handler then calls startNextAnimation on the
 * looper thread.
 */
package com.here.mapcanvas.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class GlobalAnimatorThread extends MapAnimationPlayer {

    public static final String LOG_TAG = GlobalAnimatorThread.class.getSimpleName();

    public AbstractMapAnimator m_nextAnimator;
    public MessageHandler m_handler;
    public boolean m_isPlaying = false;
    public int m_pendingMessage;
    private final Object m_handlerLock = new Object();

    public GlobalAnimatorThread() {
        super();
        setName(GlobalAnimatorThread.class.getSimpleName());
    }

    private void cancelCurrentAnimation() {
        if (m_animator != null) {
            cancel();
        }
    }

    private void startNextAnimation() {
        if (m_nextAnimator != null) {
            // m_isPlaying is true only while the inherited startAnimation() is running on the
            // looper thread.
            m_isPlaying = true;
            AbstractMapAnimator animator = m_nextAnimator;
            // Clearing the slot before starting means repeated START_ANIMATION messages for the
            // same request find nothing to start and do nothing.
            m_nextAnimator = null;
            setAnimator(animator);
            startAnimation();
            m_isPlaying = false;
        }
    }

    /**
     * Only the running animator is cancelled; a queued next animator is left in place.
     */
    public void cancelAnimation(AbstractMapAnimator animator) {
        if (m_animator == animator) {
            cancel();
        }
    }

    public void cancelAnimations() {
        m_nextAnimator = null;
        cancel();
    }

    public boolean isPlaying() {
        return m_isPlaying;
    }

    @Override
    public void render() {
        m_animator.render();
    }

    @Override
    public void run() {

        // The looper has to be prepared before the handler is created, because the Handler binds
        // to the current thread's looper.
        Looper.prepare();
        // Gets a handle to the GlobalAnimatorThread that created this MessageHandler object.
        synchronized (m_handlerLock) {
            m_handler = new MessageHandler(this);

            if (m_pendingMessage != 0) {
                m_handler.sendEmptyMessage(m_pendingMessage);
                m_pendingMessage = 0;
            }
        }

        Looper.loop();
    }

    public void startAnimation(AbstractMapAnimator animator) {

        if (animator == null) {
            return;
        }

        // If several calls come before the looper thread handles the message, the last animator
        // wins, because each call overwrites m_nextAnimator.
        m_nextAnimator = animator;
        cancelCurrentAnimation();

        synchronized (m_handlerLock) {
            if (m_handler != null)
            {
                m_handler.sendEmptyMessage(MessageType.START_ANIMATION);
            }
            else
            {
                m_pendingMessage = MessageType.START_ANIMATION;
            }
        }
    }

    /**
     * This class is responsible for handling messages to perform thread-specific actions.
     */
    public static class MessageHandler extends Handler {

        // Reference to global animator thread
        public WeakReference<GlobalAnimatorThread> m_thread;

        public MessageHandler(GlobalAnimatorThread thread) {
            // The weak reference keeps a queued message from holding the thread object alive; if
            // it is gone, the message is ignored.
            m_thread = new WeakReference<>(thread);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            if (inputMessage == null) {
                return;
            }

            int messageType = inputMessage.what;
            GlobalAnimatorThread thread = m_thread.get();

            switch (messageType) {
                case MessageType.START_ANIMATION:
                    if (thread != null) {
                        thread.startNextAnimation();
                    }
                    break;
            }
        }
    }

    public static class MessageType {
        public static final int START_ANIMATION = 2;
    }
}

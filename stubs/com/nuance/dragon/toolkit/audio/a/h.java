package com.nuance.dragon.toolkit.audio.a;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class h<T> extends c<T, T> {
    public interface a_2 {
        void onTimeout();
    }

    private final int m_timeout;
    private final a_2 m_listener;
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private final Runnable m_fire = new Runnable() {
        @Override
        public void run() {
            m_listener.onTimeout();
        }
    };

    public h(int timeoutMs, a_2 listener) {
        m_timeout = timeoutMs;
        m_listener = listener;
    }

    /** Connected to a source that never delivers audio: the timeout fires after timeoutMs. */
    @Override
    public void a(Object source) {
        m_handler.removeCallbacks(m_fire);
        m_handler.postDelayed(m_fire, m_timeout);
    }

    @Override
    public void a() {
        m_handler.removeCallbacks(m_fire);
    }
}

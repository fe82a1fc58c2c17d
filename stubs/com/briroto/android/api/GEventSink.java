// Stand-in for the location sharing SDK's event source (the SDK is not served): listeners get
// each event posted to the main thread, in the order they were added.
package com.briroto.android.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class GEventSink {
    private final CopyOnWriteArrayList<GEventListener> m_listeners = new CopyOnWriteArrayList<>();
    private final Handler m_handler = new Handler(Looper.getMainLooper());

    public boolean addListener(GEventListener listener) {
        return m_listeners.addIfAbsent(listener);
    }

    public boolean removeListener(GEventListener listener) {
        return m_listeners.remove(listener);
    }

    void fire(final int listener, final int events, final Object obj) {
        m_handler.post(new Runnable() {
            @Override
            public void run() {
                // A listener removed before delivery gets nothing.
                for (GEventListener l : m_listeners) {
                    l.eventsOccurred(GEventSink.this, listener, events, obj);
                }
            }
        });
    }
}

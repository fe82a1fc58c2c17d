/*
 * Stand-in for the map SDK's engine (outside code that can't be had): there is no native engine,
 * so init keeps the context and reports success at once, on the caller's thread.
 */
package com.here.android.mpa.common;

import android.content.Context;

public class MapEngine {
    private static final MapEngine INSTANCE = new MapEngine();
    private static volatile boolean s_online = true;

    private volatile Context m_context;

    public static MapEngine getInstance() {
        return INSTANCE;
    }

    /** The application context of the last init call, null before it. */
    public static Context getContext() {
        return INSTANCE.m_context;
    }

    public static boolean isInitialized() {
        return INSTANCE.m_context != null;
    }

    public static boolean isOnlineEnabled() {
        return s_online;
    }

    public static void setOnline(boolean online) {
        s_online = online;
    }

    public void init(ApplicationContext context, OnEngineInitListener listener) {
        m_context = context.getContext();
        if (listener != null) {
            listener.onEngineInitializationCompleted(OnEngineInitListener.Error.NONE);
        }
    }

    /** No renderer or service runs in the stand-in: nothing to resume. */
    public void onResume() {
    }

    /** No renderer or service runs in the stand-in: nothing to pause. */
    public void onPause() {
    }
}

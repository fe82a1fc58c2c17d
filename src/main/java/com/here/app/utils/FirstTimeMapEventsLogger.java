/*
 * Sends one analytics event for each map gesture or map display, at most once for each instance of
 * this logger. Each method checks the enabled switch and its own flag, then sets the flag before
 * logging, so repeated calls are ignored.
 */
package com.here.app.utils;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;

/** Logs map based suite navigation gestures used for the first time since the app start */
public class FirstTimeMapEventsLogger {
    /**
     * While this is false, calls neither log nor set their flag, so the same gesture can still be
     * logged once after logging is enabled again.
     */
    public boolean m_enabled = true;
    public boolean m_tiltLogged;
    public boolean m_rotateLogged;
    public boolean m_pinchZoomInLogged;
    public boolean m_pinchZoomOutLogged;
    public boolean m_panLogged;
    public boolean m_mapShownLogged;

    public void logTilt() {
        if (m_enabled && !m_tiltLogged) {
            m_tiltLogged = true;
            Analytics.log(new AnalyticsEvent.MapTiltFirstTime());
        }
    }

    public void logRotate() {
        if (m_enabled && !m_rotateLogged) {
            m_rotateLogged = true;
            Analytics.log(new AnalyticsEvent.MapRotateFirstTime());
        }
    }

    public void logPinchZoomIn() {
        if (m_enabled && !m_pinchZoomInLogged) {
            m_pinchZoomInLogged = true;
            Analytics.log(new AnalyticsEvent.MapZoomInFirstTime());
        }
    }

    public void logPinchZoomOut() {
        if (m_enabled && !m_pinchZoomOutLogged) {
            m_pinchZoomOutLogged = true;
            Analytics.log(new AnalyticsEvent.MapZoomOutFirstTime());
        }
    }

    public void logPan() {
        if (m_enabled && !m_panLogged) {
            m_panLogged = true;
            Analytics.log(new AnalyticsEvent.MapPanFirstTime());
        }
    }

    public void logMapShown() {
        if (m_enabled && !m_mapShownLogged) {
            m_mapShownLogged = true;
            Analytics.log(new AnalyticsEvent.MapShownFirstTime());
        }
    }

    /**
     * Changes only future calls and leaves the already-logged flags as they are.
     */
    public void setEnabled(final boolean enabled) {
        m_enabled = enabled;
    }
}

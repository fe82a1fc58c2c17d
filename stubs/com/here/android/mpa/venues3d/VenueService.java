/*
 * Stand-in for the map SDK's venue service (outside code that can't be had). No venue data:
 * it starts at once (online or offline as set) and finds no venues.
 */
package com.here.android.mpa.venues3d;

public class VenueService {
    public enum InitStatus {
        NOT_STARTED, IN_PROGRESS, ONLINE_SUCCESS, OFFLINE_SUCCESS, ONLINE_FAILED
    }

    public interface VenueServiceListener {
        void onInitializationCompleted(InitStatus status);

        void onGetVenueCompleted(Venue venue);
    }

    private InitStatus m_initStatus = InitStatus.NOT_STARTED;
    private boolean m_online = true;
    private VenueServiceListener m_listener;

    public void setListener(VenueServiceListener listener) {
        m_listener = listener;
    }

    public synchronized void startAsync() {
        m_initStatus = m_online ? InitStatus.ONLINE_SUCCESS : InitStatus.OFFLINE_SUCCESS;
        if (m_listener != null) {
            m_listener.onInitializationCompleted(m_initStatus);
        }
    }

    public synchronized InitStatus getInitStatus() {
        return m_initStatus;
    }

    public synchronized boolean getIsOnline() {
        return m_online;
    }

    public synchronized void setIsOnline(boolean online) {
        m_online = online;
    }

    /** There is no venue server, test or not, to choose. */
    public void setTestEnv(Boolean testEnvironment) {
    }

    public boolean isPrivateContent() {
        return false;
    }

    public boolean isCombinedContent() {
        return false;
    }

    /** The stand-in has no SDK content to switch. */
    public void setSDKContent(boolean enabled) {
    }

    public void onVenueReturned(Venue venue) {
        if (m_listener != null) {
            m_listener.onGetVenueCompleted(venue);
        }
    }
}

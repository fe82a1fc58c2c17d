/*
 * Stand-in for the map SDK's venue service (outside code that can't be had). No venue data:
 * it starts at once (online or offline as set) and finds no venues.
 */
package com.here.android.mpa.venues3d;

public class VenueService {
    public enum InitStatus {
        NOT_STARTED, IN_PROGRESS, ONLINE_SUCCESS, OFFLINE_SUCCESS, ONLINE_FAILED
    }

    private InitStatus m_initStatus = InitStatus.NOT_STARTED;
    private boolean m_online = true;

    public synchronized void startAsync() {
        m_initStatus = m_online ? InitStatus.ONLINE_SUCCESS : InitStatus.OFFLINE_SUCCESS;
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

    /** The stand-in has no SDK content to switch. */
    public void setSDKContent(boolean enabled) {
    }

    /** No venue is ever loaded, so none is returned to anyone. */
    public void onVenueReturned(Venue venue) {
    }
}

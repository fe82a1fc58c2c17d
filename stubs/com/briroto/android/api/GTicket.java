// Stand-in for the location sharing SDK's ticket (the SDK is not served): shares the position for
// a duration from the moment it is sent, with a message, an optional destination and invites.
package com.briroto.android.api;

import android.os.SystemClock;

import com.briroto.android.core.GArray;

import java.util.ArrayList;
import java.util.List;

public class GTicket extends GEventSink {
    public static final int LISTENER_TICKET = 4;
    public static final int TICKET_INVITE_NEEDS_SEND = 0x1000;
    public static final int TICKET_INVITE_FAILED = 0x10000;
    /** No ticket shares for longer than this. */
    public static final int MAX_DURATION = 4 * 60 * 60 * 1000;

    private final List<GInvite> m_invites = new ArrayList<>();
    private final String m_message;
    private final GPlace m_destination;
    private int m_duration;
    private long m_startTime = -1;
    private boolean m_expired;
    private GBriroto m_platform;

    public GTicket(int durationMs, String message, GPlace destination) {
        m_duration = Math.min(durationMs, MAX_DURATION);
        m_message = message;
        m_destination = destination;
    }

    public void addInvite(GInvite invite) {
        m_invites.add(invite);
    }

    public GArray<GInvite> getInvites() {
        return new GArray<>(m_invites);
    }

    public GInvite findInviteByType(int type) {
        for (GInvite invite : m_invites) {
            if (invite.getType() == type) {
                return invite;
            }
        }
        return null;
    }

    public int getDuration() {
        return m_duration;
    }

    public String getMessage() {
        return m_message;
    }

    public GPlace getDestination() {
        return m_destination;
    }

    /** Milliseconds of sharing left, 0 once expired. */
    public long getRemaining() {
        return isActive() ? m_startTime + m_duration - SystemClock.elapsedRealtime() : 0;
    }

    public boolean isActive() {
        return m_platform != null && !m_expired
                && SystemClock.elapsedRealtime() < m_startTime + m_duration;
    }

    /** Shares longer, up to MAX_DURATION in all; only an active ticket can be extended. */
    public boolean extend(int durationMs) {
        if (!isActive()) {
            return false;
        }
        m_duration = Math.min(m_duration + durationMs, MAX_DURATION);
        return true;
    }

    /** Stops sharing now; false when the ticket was not sharing. */
    public boolean expire() {
        if (!isActive()) {
            return false;
        }
        m_expired = true;
        return true;
    }

    /** Stops sharing and takes the ticket out of the history. */
    public void delete() {
        m_expired = true;
        if (m_platform != null) {
            m_platform.removeTicket(this);
        }
    }

    void send(GBriroto platform) {
        m_platform = platform;
        m_startTime = SystemClock.elapsedRealtime();
        for (GInvite invite : m_invites) {
            invite.send(this);
        }
    }
}

// Stand-in for the location sharing SDK's platform (the SDK and its sharing server are not
// served): keeps the tickets sent in this process and announces added and removed tickets.
package com.briroto.android.api;

public class GBriroto extends GEventSink {
    public static final int LISTENER_PLATFORM = 1;
    public static final int PLATFORM_TICKET_ADDED = 0x20000;
    public static final int PLATFORM_TICKET_REMOVED = 0x40000;

    private final GHistoryManager m_history = new GHistoryManager();
    private boolean m_started;

    public void start() {
        m_started = true;
    }

    public boolean isStarted() {
        return m_started;
    }

    public GHistoryManager getHistoryManager() {
        return m_history;
    }

    /** Starts sharing the ticket; false before start or for a ticket sent before. */
    public boolean sendTicket(GTicket ticket) {
        if (!m_started || ticket.getInvites().length() == 0 || contains(ticket)) {
            return false;
        }
        m_history.add(ticket);
        fire(LISTENER_PLATFORM, PLATFORM_TICKET_ADDED, ticket);
        ticket.send(this);
        return true;
    }

    void removeTicket(GTicket ticket) {
        if (m_history.remove(ticket)) {
            fire(LISTENER_PLATFORM, PLATFORM_TICKET_REMOVED, ticket);
        }
    }

    private boolean contains(GTicket ticket) {
        for (GTicket t : m_history.getTickets()) {
            if (t == ticket) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for the location sharing SDK's ticket history (the SDK is not served): the tickets
// sent in this process, newest first.
package com.briroto.android.api;

import com.briroto.android.core.GArray;

import java.util.ArrayList;
import java.util.List;

public class GHistoryManager {
    private final List<GTicket> m_tickets = new ArrayList<>();

    public GArray<GTicket> getTickets() {
        return new GArray<>(m_tickets);
    }

    void add(GTicket ticket) {
        m_tickets.add(0, ticket);
    }

    boolean remove(GTicket ticket) {
        return m_tickets.remove(ticket);
    }
}

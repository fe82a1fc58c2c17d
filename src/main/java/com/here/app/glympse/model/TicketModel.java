package com.here.app.glympse.model;

/**
 * A sent share as the history list shows it: the ticket, whether it is selected and which of its
 * actions are in progress (flags).
 */
public class TicketModel<T> {
    public final T ticket;
    public boolean selected;
    private int m_state;

    public TicketModel(T ticket) {
        this.ticket = ticket;
    }

    public void setState(int flag, boolean on) {
        m_state = on ? m_state | flag : m_state & ~flag;
    }

    public boolean hasState(int flag) {
        return (m_state & flag) != 0;
    }
}

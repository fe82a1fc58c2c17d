// Stand-in for the location sharing SDK's invite (the SDK is not served). With no sharing server
// here, e-mail and SMS invites count as delivered when their ticket is sent; an app invite waits
// until the app sends its share text (completeClientSideSend).
package com.briroto.android.api;

import java.util.UUID;

public class GInvite {
    public static final int TYPE_SMS = 2;
    public static final int TYPE_EMAIL = 3;
    public static final int TYPE_APP = 6;

    public static final int STATE_CREATING = 1;
    public static final int STATE_SUCCEEDED = 2;
    public static final int STATE_NEEDTOSEND = 3;
    public static final int STATE_FAILED = 4;

    private static final String VIEWER_URL = "https://sharing.example/";

    private final int m_type;
    private final String m_name;
    private final String m_address;
    private final String m_code = UUID.randomUUID().toString().substring(0, 8);
    private int m_state = STATE_CREATING;
    private GTicket m_ticket;

    public GInvite(int type, String name, String address) {
        m_type = type;
        m_name = name;
        m_address = address;
    }

    public int getType() {
        return m_type;
    }

    public String getName() {
        return m_name;
    }

    public String getAddress() {
        return m_address;
    }

    public int getState() {
        return m_state;
    }

    /** The text an app sends for this invite: the ticket's message and the viewer link. */
    public String getShareText() {
        String link = VIEWER_URL + m_code;
        String message = m_ticket == null ? null : m_ticket.getMessage();
        return message == null || message.isEmpty() ? link : message + " " + link;
    }

    /** Reports whether the app sent the share text; a failure is announced to the ticket's listeners. */
    public void completeClientSideSend(boolean succeeded) {
        if (m_state != STATE_NEEDTOSEND) {
            return;
        }
        m_state = succeeded ? STATE_SUCCEEDED : STATE_FAILED;
        if (!succeeded) {
            m_ticket.fire(GTicket.LISTENER_TICKET, GTicket.TICKET_INVITE_FAILED, m_ticket);
        }
    }

    void send(GTicket ticket) {
        m_ticket = ticket;
        if (m_type == TYPE_APP) {
            m_state = STATE_NEEDTOSEND;
            ticket.fire(GTicket.LISTENER_TICKET, GTicket.TICKET_INVITE_NEEDS_SEND, ticket);
        } else {
            m_state = STATE_SUCCEEDED;
        }
    }
}

/*
 * Sends three tickets through a started GBriroto platform and expires the last one. The platform's
 * history, copied from its enumeration into a RecipientList, goes to
 * BrirotoHistoryState.getAllTicketsUiModels. The models come back newest first, and only the
 * newest ticket still sharing is marked selected.
 */
package com.here.app.states.briroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.briroto.android.api.GBriroto;
import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;
import com.here.app.glympse.RecipientList;
import com.here.app.glympse.model.TicketModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BrirotoHistoryStateTest {

    /**
     * Each ticket lasts 60 000 ms and has one SMS invite. The assertion stops the test if the
     * platform refuses the ticket.
     */
    private static GTicket send(GBriroto platform) {
        GTicket ticket = new GTicket(60 * 1000, "on my way", null);
        ticket.addInvite(new GInvite(GInvite.TYPE_SMS, "Ann", "+100"));
        assertTrue(platform.sendTicket(ticket));
        return ticket;
    }

    @Test
    public void historySelectsTheNewestSharingTicketOnly() {
        GBriroto platform = new GBriroto();
        platform.start();
        GTicket older = send(platform);
        GTicket newer = send(platform);
        GTicket stopped = send(platform);
        // Expiring the newest ticket leaves the middle one as the newest still sharing, so
        // selection has to skip past the first model.
        stopped.expire();

        RecipientList<TicketModel<GTicket>> models = BrirotoHistoryState.getAllTicketsUiModels(
                new RecipientList<GTicket>(Collections.list(
                        platform.getHistoryManager().getTickets().elements())));

        assertEquals(3, models.size());
        assertSame(stopped, models.get(0).ticket);
        assertFalse(models.get(0).selected);
        assertSame(newer, models.get(1).ticket);
        assertTrue(models.get(1).selected);
        assertSame(older, models.get(2).ticket);
        assertFalse(models.get(2).selected);
    }
}

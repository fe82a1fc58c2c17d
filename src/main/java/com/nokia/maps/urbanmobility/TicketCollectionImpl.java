/*
 * Wraps each ticket of a TicketList as a public Ticket and keeps them in a list, exposed as
 * TicketCollection through the creator set by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.sdk.core.model.TicketInfo;
import com.here.transit.sdk.core.model.TicketList;
import com.here.android.mpa.urbanmobility.Ticket;
import com.here.android.mpa.urbanmobility.TicketCollection;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TicketCollectionImpl {
    private static Creator<TicketCollection, TicketCollectionImpl> creator;

    public List<Ticket> tickets;

    static {
        MapsUtils.ensureClassLoaded(TicketCollection.class);
    }

    protected TicketCollectionImpl(TicketList tileProto) {
        Collection<TicketInfo> overviews = tileProto.getTickets();
        // An empty source gets the shared immutable empty list, which rejects additions, and no
        // TicketImpl is created.
        if (overviews.isEmpty()) {
            this.tickets = Collections.emptyList();
            return;
        }
        // Presized to the source count, and the tickets keep the source collection's iteration
        // order.
        this.tickets = new ArrayList(overviews.size());
        for (TicketInfo overview : overviews) {
            this.tickets.add(TicketImpl.wrap(new TicketImpl(overview)));
        }
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // List equality is element by element and order-sensitive, so the same tickets in a
        // different order are not equal; an empty list equals any other empty list, whatever its
        // class.
        return this.tickets.equals(((TicketCollectionImpl) obj).tickets);
    }

    @Override public final int hashCode() {
        // Consistent with equals, since it uses List.hashCode.
        return this.tickets.hashCode();
    }

    public static void setCreator(Creator<TicketCollection, TicketCollectionImpl> cr) {
        creator = cr;
    }

    /**
     * Requires setCreator to have run first.
     */
    static TicketCollection wrap(TicketCollectionImpl impl) {
        return creator.create(impl);
    }
}

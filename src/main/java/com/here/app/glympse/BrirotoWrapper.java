package com.here.app.glympse;

import android.content.Context;

import androidx.annotation.Nullable;

import com.briroto.android.api.GBriroto;
import com.briroto.android.api.GEventListener;
import com.briroto.android.api.GInvite;
import com.briroto.android.api.GPlace;
import com.briroto.android.api.GTicket;
import com.here.app.glympse.model.GlympseInvite;
import com.here.app.glympse.model.GlympseRecipient;
import com.here.components.location.AddressUtils;

import java.util.concurrent.TimeUnit;

/**
 * The app's one entry to the location sharing platform.
 */
public class BrirotoWrapper {
    private static BrirotoWrapper s_instance;

    public final GBriroto briroto = new GBriroto();

    public static synchronized BrirotoWrapper getInstance(Context context) {
        if (s_instance == null) {
            s_instance = new BrirotoWrapper();
        }
        return s_instance;
    }

    /**
     * The sharing service is up: the platform can send.
     */
    public void onServiceStarted() {
        briroto.start();
    }

    /**
     * Sends a ticket for the request, one invite per recipient. The listener, when given, gets the
     * ticket's events. Returns null when the platform refuses the ticket.
     */
    @Nullable
    public GTicket createTicket(GlympseInvite request, @Nullable GEventListener listener) {
        briroto.start();
        GPlace destination = request.location == null ? null : new GPlace(
                request.location.latitude, request.location.longitude, request.location.name);
        GTicket ticket = new GTicket((int) TimeUnit.MINUTES.toMillis(request.durationMinutes),
                request.message, destination);
        for (GlympseRecipient recipient : request.recipients) {
            ticket.addInvite(new GInvite(inviteType(recipient.address), recipient.name,
                    recipient.address));
        }
        if (listener != null) {
            ticket.addListener(listener);
        }
        return briroto.sendTicket(ticket) ? ticket : null;
    }

    private static int inviteType(String address) {
        if (AddressUtils.isAppAddress(address)) {
            return GInvite.TYPE_APP;
        }
        return AddressUtils.isPhoneNumber(address) ? GInvite.TYPE_SMS : GInvite.TYPE_EMAIL;
    }
}

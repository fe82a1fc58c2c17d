package com.here.app.glympse.model;

import com.here.app.glympse.RecipientList;

/**
 * What the user asks to share: with whom, for how long, a message and an optional destination.
 */
public class GlympseInvite {
    public RecipientList<GlympseRecipient> recipients = new RecipientList<>();
    public int durationMinutes;
    public String message;
    public GlympseLocation location;
}

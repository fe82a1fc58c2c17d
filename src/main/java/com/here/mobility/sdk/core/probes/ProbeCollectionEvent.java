/*
 * Base type for the events that the probe pipeline buffers and uploads. Each event carries a
 * timestamp and a set of recipients, and callers dispatch on the concrete type through the
 * Visitor.
 */
package com.here.mobility.sdk.core.probes;

import com.here.mobility.sdk.common.serialization.EnumCoder;
import com.here.mobility.sdk.probes.v2.Recipient;

import java.util.Set;

public abstract class ProbeCollectionEvent {
    /**
     * Encodes Recipient values using only the four constants listed here.
     */
    public static final EnumCoder<Recipient> RECIPIENT_CODER =
            new EnumCoder<>(
                    Recipient.class,
                    new Recipient[]{
                            Recipient.UNRECOGNIZED,
                            Recipient.UNKNOWN_RECIPIENT,
                            Recipient.SENSORS,
                            Recipient.CO_RIDE
                    }
            );

    public abstract long getTimestamp();

    public abstract Set<Recipient> getRecipients();

    public interface Visitor<T> {
        T visit(ProbeCollectionEvent event);
    }

    public abstract <T> T accept(Visitor<T> visitor);
}

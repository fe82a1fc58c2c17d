package com.here.components.mock;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.IOException;

/**
 * @brief Writes location traces of different types: NMEA messages, Location and Extras objects etc.
 */
public interface TraceWriter extends Closeable
{
    void append(@NonNull final OnNmeaReceivedEvent event) throws IOException;

    void append(@NonNull final OnLocationChangedEvent event) throws IOException;

    void append(@NonNull final OnProviderStatusChangedEvent event) throws IOException;

    /**
     * TraceRecorderThread calls this once per cycle, after the queue has been drained.
     */
    void flush() throws IOException;
}

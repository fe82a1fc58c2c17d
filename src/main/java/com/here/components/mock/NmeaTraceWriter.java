/*
 * Writes the raw text of each received NMEA sentence to a UTF-8 writer and ignores location and
 * status events.
 */
package com.here.components.mock;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class NmeaTraceWriter implements TraceWriter {

    @NonNull
    public final OutputStreamWriter m_outputStreamWriter;

    public NmeaTraceWriter(@NonNull OutputStream outputStream) {
        m_outputStreamWriter = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
    }

    @Override
    public void append(@NonNull OnLocationChangedEvent sample) throws IOException {
        // No-op
    }

    @Override
    public void append(@NonNull OnNmeaReceivedEvent sample) throws IOException {
        // The sentence is written as is, with no separator added, so any line break must already
        // be part of the string.
        m_outputStreamWriter.write(sample.getNmea());
    }

    @Override
    public void close() throws IOException {
        m_outputStreamWriter.close();
    }

    @Override
    public void flush() throws IOException {
        m_outputStreamWriter.flush();
    }

    @Override
    public void append(@NonNull OnProviderStatusChangedEvent event) throws IOException {
        // No-op
    }
}

/*
 * Writes location and status events as semicolon-separated text entries into a buffered stream, in
 * the format AndroidParcelableTraceReader parses. Each append builds one whole entry with a static
 * serialize overload and writes its UTF-8 bytes. Parcelable payloads are marshalled into a Parcel
 * and Base64-encoded. NMEA events are ignored, and data reaches the wrapped stream only on flush,
 * on close or when the buffer fills.
 */
package com.here.components.mock;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class AndroidParcelableTraceWriter implements TraceWriter {

    public static final Charset CHARSET = StandardCharsets.UTF_8;
    @NonNull
    public OutputStream m_outputStream;

    public AndroidParcelableTraceWriter(@NonNull OutputStream outputStream) {
        m_outputStream = new BufferedOutputStream(outputStream);
    }

    /**
     * This format has no entry type for raw sentences.
     */
    @Override
    public void append(@NonNull OnNmeaReceivedEvent event) throws IOException {
        // no-op
    }

    @NonNull
    static public byte[] serialize(@NonNull OnLocationChangedEvent event) {
        // Produces "provider;location;timestamp;<base64>;" plus a newline, with the provider taken
        // from the Location itself.
        StringBuilder output = new StringBuilder();
        output.append(event.getLocation().getProvider());
        output.append(";");
        output.append("location");
        output.append(";");
        output.append(event.getCallbackTimestamp());
        output.append(";");
        // Base64.DEFAULT output contains its own line breaks, which is why the reader joins lines
        // until one ends with a semicolon.
        output.append(serialize(event.getLocation()));
        // This trailing semicolon marks the end of the entry for the reader.
        output.append(";");
        output.append("\n");

        return output.toString().getBytes(CHARSET);
    }

    @Override
    public void append(@NonNull OnLocationChangedEvent event) throws IOException {
        byte[] bytes = serialize(event);
        m_outputStream.write(bytes);
    }

    @Override
    public void close() throws IOException {
        m_outputStream.close();
    }

    @Override
    public void flush() throws IOException {
        m_outputStream.flush();
    }

    @Override
    public void append(@NonNull OnProviderStatusChangedEvent event) throws IOException {
        byte[] bytes = serialize(event);
        m_outputStream.write(bytes);
    }

    @NonNull
    public static byte[] serialize(@NonNull OnProviderStatusChangedEvent event) {
        Bundle extras = event.getExtras();
        StringBuilder output = new StringBuilder();
        output.append(event.getProvider());
        output.append(";");
        output.append("status");
        output.append(";");
        output.append(event.getCallbackTimestamp());
        output.append(";");
        output.append(event.getStatus());
        output.append(";");
        // Without extras an empty Bundle is written, so the line keeps all of its fields.
        output.append(serialize(extras != null ? extras : new Bundle()));
        output.append(";");
        output.append("\n");
        return output.toString().getBytes(CHARSET);
    }

    @NonNull
    public static String serialize(@NonNull Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            // Flag 0 is Base64.DEFAULT; the finally block returns the parcel to the pool even when
            // writeToParcel throws.
            return Base64.encodeToString(parcel.marshall(), 0);
        } finally {
            parcel.recycle();
        }
    }
}

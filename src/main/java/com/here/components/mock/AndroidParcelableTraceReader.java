/*
 * Reads a text trace entry by entry and rebuilds location and status events from it. readNext asks
 * readNextLine for one semicolon-terminated entry, passes it to deserializeEntry, and skips any
 * entry that yields null. deserializeEntry splits on semicolons and decodes the Base64 parcel data
 * through deserialize. Callers see only location or status events, and null once the stream is
 * exhausted. The format is the one AndroidParcelableTraceWriter produces.
 */
package com.here.components.mock;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.StandardCharsets;

public class AndroidParcelableTraceReader implements TraceReader {

    public static final String LOG_TAG = AndroidParcelableTraceReader.class.getSimpleName();

    @NonNull
    public static final String ENTRY_TYPE_LOCATION_UPDATE = "location";
    @NonNull
    public static final String ENTRY_TYPE_STATUS_UPDATE = "status";

    @NonNull
    public final LineNumberReader m_lineNumberReader;

    public AndroidParcelableTraceReader(@NonNull InputStream inputStream)
            throws IOException {
        m_lineNumberReader = new LineNumberReader(new InputStreamReader(inputStream,
                StandardCharsets.UTF_8));
    }

    static public <T extends Parcelable> T deserialize(@NonNull String data,
                                                       @NonNull Parcelable.Creator<T> creator) {
        // Flag 0 is Base64.DEFAULT, the same flag the writer encodes with.
        final byte[] bytes = Base64.decode(data, 0);
        final Parcel parcel = Parcel.obtain();
        // unmarshall leaves the read position at the end of the data, so it is rewound to 0 before
        // the creator reads from it.
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        final T obj = creator.createFromParcel(parcel);
        parcel.recycle();
        return obj;
    }

    /**
     * Formats: provider;location;time;base64 Location and provider;status;time;status;base64
     * Bundle. Too few tokens, an unknown type or a wrong token count gives null.
     */
    @Nullable
    static public LocationManagerEvent deserializeEntry(@NonNull String input) {
        // String.split drops trailing empty tokens, so the semicolon that ends every entry adds no
        // token: "gps;location;1000;<data>;" gives 4 tokens.
        String[] tokens = input.split(";");
        if (tokens.length < 3) {
            return null;
        }

        String provider = tokens[0];
        String entryType = tokens[1];
        // A non-numeric timestamp throws NumberFormatException, which is not caught here or in
        // readNext, so it reaches readNext's caller.
        long callbackTimestamp = Long.parseLong(tokens[2]);

        // A type name with the wrong token count is treated like an unknown type and gives null.
        if (entryType.equals(ENTRY_TYPE_LOCATION_UPDATE) && tokens.length == 4) {
            Location location = deserialize(tokens[3], Location.CREATOR);
            return new OnLocationChangedEvent(callbackTimestamp, location);
        } else if (entryType.equals(ENTRY_TYPE_STATUS_UPDATE) && tokens.length == 5) {
            int status = Integer.parseInt(tokens[3]);
            Bundle extras = deserialize(tokens[4], Bundle.CREATOR);
            return new OnProviderStatusChangedEvent(callbackTimestamp, provider, status, extras);
        } else {
            return null; // unknown entry
        }
    }

    @Nullable
    private String readNextLine() throws IOException {
        StringBuilder entry = new StringBuilder();
        String line;
        // Base64.DEFAULT output wraps into several lines, and the Base64 alphabet has no
        // semicolon, so lines are joined until one ends with the entry-closing semicolon.
        do {
            line = m_lineNumberReader.readLine();
            if (line != null) {
                entry.append(line);
            } else {
                // EOF
                break;
            }
        } while (!line.endsWith(";")); // lines without a terminating semicolon are joined with the next one

        // If the stream ends without a closing semicolon, the partial entry is still returned;
        // null comes only when nothing at all was read.
        return entry.length() > 0 ? entry.toString() : null;
    }

    @Override
    public void close() throws IOException {
        m_lineNumberReader.close();
    }

    @Nullable
    @Override
    public LocationManagerEvent readNext() throws IOException {
        // Loops past unreadable entries until one decodes or the stream ends.
        while (true) {
            String nextEntry = readNextLine();
            if (nextEntry == null) {
                return null; // EOF
            }
            LocationManagerEvent event = deserializeEntry(nextEntry);
            if (event != null) {
                return event;
            } else {
                // Entries that cannot be deserialized are skipped.
            }
        }
    }
}

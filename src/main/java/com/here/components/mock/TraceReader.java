package com.here.components.mock;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

/**
 * @brief Reads LocationManager events from a source, like a file.
 */
public interface TraceReader extends Closeable
{
    /**
     * Reads the next event in the queue.
     *
     * @return The next event waiting in the queue or null if there are no further events.
     * @throws IOException when reading the next event failed.
     */
    @Nullable
    LocationManagerEvent readNext() throws IOException;
};

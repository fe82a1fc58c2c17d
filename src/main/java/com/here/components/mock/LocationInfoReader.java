package com.here.components.mock;

import java.io.IOException;

/**
 * A data reader providing information to {@link LocationInfo LocationInfo} instances.
 *
 * @see LocationInfo
 */
public interface LocationInfoReader {

    /**
     * Close the stream.
     */
    void close();

    /**
     * Read next location info from stream.
     *
     * @return Location information or {@code null} if there are no further data.
     * @throws IOException Could not read from stream.
     */
    LocationInfo readNext() throws IOException;
}

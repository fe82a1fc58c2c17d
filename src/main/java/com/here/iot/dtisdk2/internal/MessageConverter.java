/*
 * Converts received wire bytes to message objects and submitted messages to bytes, and names the
 * path and media type of that format.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.SubmittedMessage;

import java.io.IOException;

public interface MessageConverter {

    ReceivedMessage convert(byte[] wireMessage) throws IOException;

    byte[] convert(long sessionId, long sequenceNumber, SubmittedMessage message);

    String getPath();

    String getMediaType();
}

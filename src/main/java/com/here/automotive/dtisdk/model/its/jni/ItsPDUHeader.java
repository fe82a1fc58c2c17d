/*
 * Message header made of protocol version, message id and station id, written to a native struct;
 * close calls the native deallocate method.
 */
package com.here.automotive.dtisdk.model.its.jni;

import java.io.Closeable;
import java.io.IOException;

public class ItsPDUHeader implements Closeable {

	public static final long CURRENTVERSION = 0x01;

	long protocolVersion;

	MessageId messageID;
	long stationID;

	private native void writeData(long nativepointer, long version, int messageID, long stationID);
	private native void deallocate();

	public ItsPDUHeader(long version, MessageId messageID, long stationID) {

		this.protocolVersion = version;
		this.messageID = messageID;
		this.stationID = stationID;
    }

    public void writeData(long pointer) {
		// messageID must be non-null; its value field is what native code receives.
		writeData(pointer, protocolVersion, messageID.value, stationID);
	}

	public void close() throws IOException {
		deallocate();
	}
}

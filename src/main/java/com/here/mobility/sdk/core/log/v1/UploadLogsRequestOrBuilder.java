/*
 * Read access to the log events batch, shared by message and Builder.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UploadLogsRequestOrBuilder extends MessageLiteOrBuilder {
    LogEventsBatch getLogEventsBatch();

    boolean hasLogEventsBatch();
}

/*
 * Read access to the status, as enum or raw number, for message and Builder.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UploadLogsResponseOrBuilder extends MessageLiteOrBuilder {
    UploadLogsResponse.Status getStatus();

    int getStatusValue();
}

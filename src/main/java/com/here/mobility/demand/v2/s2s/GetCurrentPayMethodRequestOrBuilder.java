/*
 * Read access to the optional user id, shared by the message and its builder.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;

public interface GetCurrentPayMethodRequestOrBuilder extends MessageLiteOrBuilder {
    StringValue getUserId();

    boolean hasUserId();
}

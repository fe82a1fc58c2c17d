/*
 * Read-only view of the id, as String or UTF-8 bytes, and the optional user id, shared by message
 * and builder.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;
import com.google.protobuf.ByteString;

public interface DeletePayMethodRequestOrBuilder extends MessageLiteOrBuilder {
    String getPayMethodId();

    ByteString getPayMethodIdBytes();

    StringValue getUserId();

    boolean hasUserId();
}

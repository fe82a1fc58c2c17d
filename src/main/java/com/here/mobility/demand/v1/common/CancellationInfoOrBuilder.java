/*
 * Read-only view shared by message and builder: reason as text or UTF-8 bytes, party as enum or
 * raw number.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CancellationInfoOrBuilder extends MessageLiteOrBuilder {
    String getCancelReason();

    ByteString getCancelReasonBytes();

    CancellationInfo.Party getCancellingParty();

    int getCancellingPartyValue();
}

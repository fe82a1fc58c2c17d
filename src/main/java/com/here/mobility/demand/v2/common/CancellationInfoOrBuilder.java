/*
 * Read-only view shared by a cancellation message and its builder. Each enum field comes both as
 * its raw int value and as a typed constant, and the free-text cancel reason as a String and a
 * ByteString.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CancellationInfoOrBuilder extends MessageLiteOrBuilder {

    int getStatusValue();

    CancellationInfo.Status getStatus();

    int getStatusReasonValue();

    CancellationInfo.StatusReason getStatusReason();

    long getRequestTimeMs();

    int getCancellingPartyValue();

    CancellationInfo.Party getCancellingParty();

    int getCancelReasonCategoryValue();

    CancellationInfo.CancelReasonCategory getCancelReasonCategory();

    String getCancelReason();

    ByteString
    getCancelReasonBytes();
}

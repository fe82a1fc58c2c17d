/*
 * Read-only view of both payment flags, shared by the message and its builder.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

public  interface PaymentFlowSetOrBuilder extends
    MessageLiteOrBuilder {

  boolean getOfflinePayment();

  boolean getOnlinePayment();
}

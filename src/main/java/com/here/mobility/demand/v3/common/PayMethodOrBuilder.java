/*
 * Read-only view shared by PayMethod and its Builder, so callers can read the card and the type
 * from either one.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PayMethodOrBuilder extends
        MessageLiteOrBuilder {

    boolean hasCard();

    CreditCard getCard();

    int getTypeValue();

    PayMethodType getType();
}

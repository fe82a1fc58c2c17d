package com.here.mobility.demand.v3.common;

import d.g.e.W;

/**
 * Read access shared by PayMethod and its Builder; the Builder forwards each getter to its
 * instance.
 */
public interface PayMethodOrBuilder extends
        W {

    boolean hasCard();

    CreditCard getCard();

    int getTypeValue();

    PayMethodType getType();
}

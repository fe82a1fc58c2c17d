package com.here.mobility.demand.v2.common;

import f.g.e.o0;

public  interface PaymentFlowSetOrBuilder extends
    o0 {

  /**
   * Shared by the message and its Builder; unset flags read as false.
   */
  boolean getOfflinePayment();

  boolean getOnlinePayment();
}

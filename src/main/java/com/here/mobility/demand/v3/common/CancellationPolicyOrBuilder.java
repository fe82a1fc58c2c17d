/*
 * Declares read-only accessors for a cancellation policy: each enum field comes both as a raw int
 * and as a typed constant, alongside a presence check for the fee and an allowed flag.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Money;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CancellationPolicyOrBuilder extends MessageLiteOrBuilder {

  int getFeePolicyTypeValue();
  CancellationPolicy.CancellationFeePolicyType getFeePolicyType();

  boolean hasCancellationFee();
  Money getCancellationFee();

  int getTimeLimitValue();
  CancellationPolicy.CancellationFeeTimeLimit getTimeLimit();

  boolean getAllowed();

  int getStatusLimitValue();
  CancellationPolicy.CancellationFeeStatusLimit getStatusLimit();
}

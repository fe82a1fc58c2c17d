package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by CancellationFeePolicy and its Builder. The enum getters never return
 * null: a stored number with no constant comes back as UNRECOGNIZED, while the matching Value
 * getter keeps the raw number. getCancellationFee returns an empty Price when unset, so
 * hasCancellationFee is the only presence check. Nothing here requires time_limit or status_limit
 * to agree with policy_type.
 */
public interface CancellationFeePolicyOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>.CancellationFeePolicy.CancellationFeePolicyType policy_type = 1;</code>
   *
   * <pre>
   * Cancellation fee policy type.
   * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeePolicyType}
   * </pre>
   *
   * @return The enum numeric value on the wire for policyType.
   */
  int getPolicyTypeValue();
  /**
   * <code>.CancellationFeePolicy.CancellationFeePolicyType policy_type = 1;</code>
   *
   * <pre>
   * Cancellation fee policy type.
   * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeePolicyType}
   * </pre>
   *
   * @return The policyType.
   */
  CancellationFeePolicy.CancellationFeePolicyType getPolicyType();

  /**
   * <pre>
   * Cancellation fee time policy is based on time limit (how long a customer has been waiting for
   * a pickup).
   * Time limit.
   * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeeTimeLimit}
   * </pre>
   *
   * <code>.CancellationFeePolicy.CancellationFeeTimeLimit time_limit = 2;</code>
   *
   * @return The enum numeric value on the wire for timeLimit.
   */
  int getTimeLimitValue();
  /**
   * <pre>
   * Cancellation fee time policy is based on time limit (how long a customer has been waiting for
   * a pickup).
   * Time limit.
   * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeeTimeLimit}
   * </pre>
   *
   * <code>.CancellationFeePolicy.CancellationFeeTimeLimit time_limit = 2;</code>
   *
   * @return The timeLimit.
   */
  CancellationFeePolicy.CancellationFeeTimeLimit getTimeLimit();

  /**
   * <pre>
   * Cancellation fee status policy is based on status limit (vehicle is en route to pickup or
   * at pickup).
   * Status limit.
   * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeeStatusLimit}
   * </pre>
   *
   * <code>.CancellationFeePolicy.CancellationFeeStatusLimit status_limit = 3;</code>
   *
   * @return The enum numeric value on the wire for statusLimit.
   */
  int getStatusLimitValue();
  /**
   * <pre>
   * Cancellation fee status policy is based on status limit (vehicle is en route to pickup or
   * at pickup).
   * Status limit.
   * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeeStatusLimit}
   * </pre>
   *
   * <code>.CancellationFeePolicy.CancellationFeeStatusLimit status_limit = 3;</code>
   *
   * @return The statusLimit.
   */
  CancellationFeePolicy.CancellationFeeStatusLimit getStatusLimit();

  /**
   * <pre>
   * Cancellation fee price.
   * </pre>
   *
   * <code>.Price cancellation_fee = 4;</code>
   */
  boolean hasCancellationFee();
  /**
   * <pre>
   * Cancellation fee price.
   * </pre>
   *
   * <code>.Price cancellation_fee = 4;</code>
   *
   * @return The cancellationFee.
   */
  Price getCancellationFee();
}

package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * There are two types of cancellation fee policies.
 * The one based on status (vehicle is en route to pickup or at pickup) and another one based on time
 * (how long a customer has been waiting for a pickup).
 * 
 *
 * Protobuf type {@code CancellationFeePolicy}
 */
public  final class CancellationFeePolicy extends
    GeneratedMessageLite<
        CancellationFeePolicy, CancellationFeePolicy.Builder> implements
        CancellationFeePolicyOrBuilder {
  /**
   * 
   * <pre>
   * Cancellation fee policy type.
   * </pre>
   *
   * Protobuf enum {@code CancellationFeePolicy.CancellationFeePolicyType}
   */
  public enum CancellationFeePolicyType
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_CANCELLATION_FEE_POLICY_TYPE = 0;</code>
     *
     * <pre>
     * Unknown cancellation fee policy type.
     * </pre>
     */
    UNKNOWN_CANCELLATION_FEE_POLICY_TYPE(0),
    /**
     * <code>TIME_LIMIT = 1;</code>
     *
     * <pre>
     * Cancellation fee time policy is based on time limit (how long a customer has been waiting for
     * a pickup).
     * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeeTimeLimit}
     * </pre>
     */
    TIME_LIMIT(1),
    /**
     * <code>STATUS_LIMIT = 2;</code>
     *
     * <pre>
     * Cancellation fee status policy is based on status limit (vehicle is en route to pickup or
     * at pickup).
     * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeeStatusLimit}
     * </pre>
     */
    STATUS_LIMIT(2),
    /**
     * Not a wire value. forNumber never returns it; the getters return it for any stored number
     * outside the listed ones, for example a stored 7, while getPolicyTypeValue still returns the
     * raw 7.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_CANCELLATION_FEE_POLICY_TYPE = 0;</code>
     *
     * <pre>
     * Unknown cancellation fee policy type.
     * </pre>
     */
    public static final int UNKNOWN_CANCELLATION_FEE_POLICY_TYPE_VALUE = 0;
    /**
     * <code>TIME_LIMIT = 1;</code>
     *
     * <pre>
     * Cancellation fee time policy is based on time limit (how long a customer has been waiting for
     * a pickup).
     * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeeTimeLimit}
     * </pre>
     */
    public static final int TIME_LIMIT_VALUE = 1;
    /**
     * <code>STATUS_LIMIT = 2;</code>
     *
     * <pre>
     * Cancellation fee status policy is based on status limit (vehicle is en route to pickup or
     * at pickup).
     * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeeStatusLimit}
     * </pre>
     */
    public static final int STATUS_LIMIT_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CancellationFeePolicyType valueOf(int value) {
      // Unlike Enum.valueOf(String), an unlisted number gives null here instead of throwing.
      return forNumber(value);
    }

    /**
     * Returns null for every number not listed, including -1, so UNRECOGNIZED is never produced by
     * this lookup.
     */
    public static CancellationFeePolicyType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_CANCELLATION_FEE_POLICY_TYPE;
        case 1: return TIME_LIMIT;
        case 2: return STATUS_LIMIT;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<CancellationFeePolicyType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Number lookup used by the runtime; it shares forNumber's rule of null for unlisted numbers.
     */
    public static final Internal.EnumLiteMap<
        CancellationFeePolicyType> internalValueMap =
          new Internal.EnumLiteMap<CancellationFeePolicyType>() {
            public CancellationFeePolicyType findValueByNumber(int number) {
              return CancellationFeePolicyType.forNumber(number);
            }
          };


    /**
     * getNumber returns this unchanged, so UNRECOGNIZED reports -1.
     */
    public final int value;

    private CancellationFeePolicyType(int value) {
      this.value = value;
    }
  }

  /**
   * 
   * <pre>
   * Status limit of the vehicle for a cancellation fee policy.
   * </pre>
   *
   * Protobuf enum {@code CancellationFeePolicy.CancellationFeeStatusLimit}
   */
  public enum CancellationFeeStatusLimit
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT = 0;</code>
     *
     * <pre>
     * Unknown cancellation fee status limit.
     * </pre>
     */
    UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT(0),
    /**
     * <code>VEHICLE_EN_ROUTE_TO_PICKUP = 1;</code>
     *
     * <pre>
     * Apply cancellation fee if vehicle is en route to pickup (could be that vehicle was assigned).
     * </pre>
     */
    VEHICLE_EN_ROUTE_TO_PICKUP(1),
    /**
     * <code>VEHICLE_AT_PICKUP = 2;</code>
     *
     * <pre>
     * Apply cancellation fee if vehicle is at pickup (could be that vehicle was arrived at pickup).
     * </pre>
     */
    VEHICLE_AT_PICKUP(2),
    /**
     * Not a wire value; getStatusLimit returns it for any stored number other than 0, 1 or 2.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT = 0;</code>
     *
     * <pre>
     * Unknown cancellation fee status limit.
     * </pre>
     */
    public static final int UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT_VALUE = 0;
    /**
     * <code>VEHICLE_EN_ROUTE_TO_PICKUP = 1;</code>
     *
     * <pre>
     * Apply cancellation fee if vehicle is en route to pickup (could be that vehicle was assigned).
     * </pre>
     */
    public static final int VEHICLE_EN_ROUTE_TO_PICKUP_VALUE = 1;
    /**
     * <code>VEHICLE_AT_PICKUP = 2;</code>
     *
     * <pre>
     * Apply cancellation fee if vehicle is at pickup (could be that vehicle was arrived at pickup).
     * </pre>
     */
    public static final int VEHICLE_AT_PICKUP_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CancellationFeeStatusLimit valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for unlisted numbers, including -1.
     */
    public static CancellationFeeStatusLimit forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT;
        case 1: return VEHICLE_EN_ROUTE_TO_PICKUP;
        case 2: return VEHICLE_AT_PICKUP;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<CancellationFeeStatusLimit>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        CancellationFeeStatusLimit> internalValueMap =
          new Internal.EnumLiteMap<CancellationFeeStatusLimit>() {
            public CancellationFeeStatusLimit findValueByNumber(int number) {
              return CancellationFeeStatusLimit.forNumber(number);
            }
          };


    public final int value;

    private CancellationFeeStatusLimit(int value) {
      this.value = value;
    }
  }

  /**
   * 
   * <pre>
   * Time limit provides max time that a customer has been waiting for a pickup.
   * </pre>
   *
   * Protobuf enum {@code CancellationFeePolicy.CancellationFeeTimeLimit}
   */
  public enum CancellationFeeTimeLimit
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN_CANCELLATION_FEE_TIME_LIMIT = 0;</code>
     *
     * <pre>
     * Unknown cancellation fee time limit.
     * </pre>
     */
    UNKNOWN_CANCELLATION_FEE_TIME_LIMIT(0),
    /**
     * <code>TIME_30_MINUTES = 1;</code>
     *
     * <pre>
     * Waiting for up to 30 minutes.
     * </pre>
     */
    TIME_30_MINUTES(1),
    /**
     * <code>TIME_1_HOUR = 2;</code>
     *
     * <pre>
     * Waiting for up to 1 hour.
     * </pre>
     */
    TIME_1_HOUR(2),
    /**
     * <code>TIME_2_HOURS = 3;</code>
     *
     * <pre>
     * Waiting for up to 2 hours.
     * </pre>
     */
    TIME_2_HOURS(3),
    /**
     * <code>TIME_3_HOURS = 4;</code>
     *
     * <pre>
     * Waiting for up to 3 hours.
     * </pre>
     */
    TIME_3_HOURS(4),
    /**
     * <code>TIME_4_HOURS = 5;</code>
     *
     * <pre>
     * Waiting for up to 4 hours.
     * </pre>
     */
    TIME_4_HOURS(5),
    /**
     * <code>TIME_5_HOURS = 6;</code>
     *
     * <pre>
     * Waiting for up to 5 hours.
     * </pre>
     */
    TIME_5_HOURS(6),
    /**
     * <code>TIME_6_HOURS = 7;</code>
     *
     * <pre>
     * Waiting for up to 6 hours.
     * </pre>
     */
    TIME_6_HOURS(7),
    /**
     * <code>TIME_12_HOURS = 8;</code>
     *
     * <pre>
     * Waiting for up to 12 hours.
     * </pre>
     */
    TIME_12_HOURS(8),
    /**
     * <code>TIME_24_HOURS = 9;</code>
     *
     * <pre>
     * Waiting for up to 24 hours.
     * </pre>
     */
    TIME_24_HOURS(9),
    /**
     * <code>TIME_48_HOURS = 10;</code>
     *
     * <pre>
     * Waiting for up to 48 hours.
     * </pre>
     */
    TIME_48_HOURS(10),
    /**
     * <code>TIME_72_HOURS = 11;</code>
     *
     * <pre>
     * Waiting for up to 72 hours.
     * </pre>
     */
    TIME_72_HOURS(11),
    /**
     * <code>TIME_96_HOURS = 12;</code>
     *
     * <pre>
     * Waiting for up to 96 hours.
     * </pre>
     */
    TIME_96_HOURS(12),
    /**
     * Not a wire value; getTimeLimit returns it for any stored number above 12 or below 0.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_CANCELLATION_FEE_TIME_LIMIT = 0;</code>
     *
     * <pre>
     * Unknown cancellation fee time limit.
     * </pre>
     */
    public static final int UNKNOWN_CANCELLATION_FEE_TIME_LIMIT_VALUE = 0;
    /**
     * <code>TIME_30_MINUTES = 1;</code>
     *
     * <pre>
     * Waiting for up to 30 minutes.
     * </pre>
     */
    public static final int TIME_30_MINUTES_VALUE = 1;
    /**
     * <code>TIME_1_HOUR = 2;</code>
     *
     * <pre>
     * Waiting for up to 1 hour.
     * </pre>
     */
    public static final int TIME_1_HOUR_VALUE = 2;
    /**
     * <code>TIME_2_HOURS = 3;</code>
     *
     * <pre>
     * Waiting for up to 2 hours.
     * </pre>
     */
    public static final int TIME_2_HOURS_VALUE = 3;
    /**
     * <code>TIME_3_HOURS = 4;</code>
     *
     * <pre>
     * Waiting for up to 3 hours.
     * </pre>
     */
    public static final int TIME_3_HOURS_VALUE = 4;
    /**
     * <code>TIME_4_HOURS = 5;</code>
     *
     * <pre>
     * Waiting for up to 4 hours.
     * </pre>
     */
    public static final int TIME_4_HOURS_VALUE = 5;
    /**
     * <code>TIME_5_HOURS = 6;</code>
     *
     * <pre>
     * Waiting for up to 5 hours.
     * </pre>
     */
    public static final int TIME_5_HOURS_VALUE = 6;
    /**
     * <code>TIME_6_HOURS = 7;</code>
     *
     * <pre>
     * Waiting for up to 6 hours.
     * </pre>
     */
    public static final int TIME_6_HOURS_VALUE = 7;
    /**
     * <code>TIME_12_HOURS = 8;</code>
     *
     * <pre>
     * Waiting for up to 12 hours.
     * </pre>
     */
    public static final int TIME_12_HOURS_VALUE = 8;
    /**
     * <code>TIME_24_HOURS = 9;</code>
     *
     * <pre>
     * Waiting for up to 24 hours.
     * </pre>
     */
    public static final int TIME_24_HOURS_VALUE = 9;
    /**
     * <code>TIME_48_HOURS = 10;</code>
     *
     * <pre>
     * Waiting for up to 48 hours.
     * </pre>
     */
    public static final int TIME_48_HOURS_VALUE = 10;
    /**
     * <code>TIME_72_HOURS = 11;</code>
     *
     * <pre>
     * Waiting for up to 72 hours.
     * </pre>
     */
    public static final int TIME_72_HOURS_VALUE = 11;
    /**
     * <code>TIME_96_HOURS = 12;</code>
     *
     * <pre>
     * Waiting for up to 96 hours.
     * </pre>
     */
    public static final int TIME_96_HOURS_VALUE = 12;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CancellationFeeTimeLimit valueOf(int value) {
      return forNumber(value);
    }

    /**
     * The wire number is a position in the list, not a duration: TIME_2_HOURS is 3, not 2 or 120,
     * and 8 jumps to 12 hours.
     */
    public static CancellationFeeTimeLimit forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_CANCELLATION_FEE_TIME_LIMIT;
        case 1: return TIME_30_MINUTES;
        case 2: return TIME_1_HOUR;
        case 3: return TIME_2_HOURS;
        case 4: return TIME_3_HOURS;
        case 5: return TIME_4_HOURS;
        case 6: return TIME_5_HOURS;
        case 7: return TIME_6_HOURS;
        case 8: return TIME_12_HOURS;
        case 9: return TIME_24_HOURS;
        case 10: return TIME_48_HOURS;
        case 11: return TIME_72_HOURS;
        case 12: return TIME_96_HOURS;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<CancellationFeeTimeLimit>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        CancellationFeeTimeLimit> internalValueMap =
          new Internal.EnumLiteMap<CancellationFeeTimeLimit>() {
            public CancellationFeeTimeLimit findValueByNumber(int number) {
              return CancellationFeeTimeLimit.forNumber(number);
            }
          };


    public final int value;

    private CancellationFeeTimeLimit(int value) {
      this.value = value;
    }
  }

  /**
   * Field numbers 1 to 4 identify the fields in serialized data, so data already written only
   * reads back correctly while they stay unchanged.
   */
  public static final int POLICY_TYPE_FIELD_NUMBER = 1;
  /**
   * Raw wire number. 0 is both UNKNOWN_CANCELLATION_FEE_POLICY_TYPE and the unset default, and the
   * two cannot be told apart.
   */
  public int policyType_;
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
  public int getPolicyTypeValue() {
    return policyType_;
  }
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
  public CancellationFeePolicyType getPolicyType() {
    // Any number with no constant maps to UNRECOGNIZED, never to null.
    CancellationFeePolicyType result = CancellationFeePolicyType.forNumber(policyType_);
    return result == null ? CancellationFeePolicyType.UNRECOGNIZED : result;
  }
  /**
   * <code>.CancellationFeePolicy.CancellationFeePolicyType policy_type = 1;</code>
   *
   * <pre>
   * Cancellation fee policy type.
   * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeePolicyType}
   * </pre>
   *
   * @param value The enum numeric value on the wire for policyType to set.
   */
  private void setPolicyTypeValue(int value) {
    // Stores any int without checking it; unlisted numbers later read back as UNRECOGNIZED.
    policyType_ = value;
  }
  /**
   * <code>.CancellationFeePolicy.CancellationFeePolicyType policy_type = 1;</code>
   *
   * <pre>
   * Cancellation fee policy type.
   * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeePolicyType}
   * </pre>
   *
   * @param value The policyType to set.
   */
  private void setPolicyType(CancellationFeePolicyType value) {
    // Null is rejected here; use clearPolicyType to go back to 0.
    if (value == null) {
      throw new NullPointerException();
    }
    
    policyType_ = value.getNumber();
  }
  /**
   * <code>.CancellationFeePolicy.CancellationFeePolicyType policy_type = 1;</code>
   *
   * <pre>
   * Cancellation fee policy type.
   * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeePolicyType}
   * </pre>
   *
   */
  private void clearPolicyType() {
    
    // 0 is the value writeTo skips, so a cleared field is not serialized.
    policyType_ = 0;
  }

  public static final int TIME_LIMIT_FIELD_NUMBER = 2;
  /**
   * Nothing in this class ties time_limit to policy_type; the two are stored and written
   * independently.
   */
  public int timeLimit_;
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
  public int getTimeLimitValue() {
    return timeLimit_;
  }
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
  public CancellationFeeTimeLimit getTimeLimit() {
    // Unlisted numbers map to UNRECOGNIZED, never to null.
    CancellationFeeTimeLimit result = CancellationFeeTimeLimit.forNumber(timeLimit_);
    return result == null ? CancellationFeeTimeLimit.UNRECOGNIZED : result;
  }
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
   * @param value The enum numeric value on the wire for timeLimit to set.
   */
  private void setTimeLimitValue(int value) {
    timeLimit_ = value;
  }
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
   * @param value The timeLimit to set.
   */
  private void setTimeLimit(CancellationFeeTimeLimit value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    timeLimit_ = value.getNumber();
  }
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
   */
  private void clearTimeLimit() {
    
    timeLimit_ = 0;
  }

  public static final int STATUS_LIMIT_FIELD_NUMBER = 3;
  /**
   * Independent of policy_type and time_limit; all three can be set at once.
   */
  public int statusLimit_;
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
  public int getStatusLimitValue() {
    return statusLimit_;
  }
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
  public CancellationFeeStatusLimit getStatusLimit() {
    // Unlisted numbers map to UNRECOGNIZED, never to null.
    CancellationFeeStatusLimit result = CancellationFeeStatusLimit.forNumber(statusLimit_);
    return result == null ? CancellationFeeStatusLimit.UNRECOGNIZED : result;
  }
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
   * @param value The enum numeric value on the wire for statusLimit to set.
   */
  private void setStatusLimitValue(int value) {
    statusLimit_ = value;
  }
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
   * @param value The statusLimit to set.
   */
  private void setStatusLimit(CancellationFeeStatusLimit value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    statusLimit_ = value.getNumber();
  }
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
   */
  private void clearStatusLimit() {
    
    statusLimit_ = 0;
  }

  public static final int CANCELLATION_FEE_FIELD_NUMBER = 4;
  /**
   * Null means unset; hasCancellationFee checks it by reference.
   */
  public Price cancellationFee_;
  /**
   * <pre>
   * Cancellation fee price.
   * </pre>
   *
   * <code>.Price cancellation_fee = 4;</code>
   */
  public boolean hasCancellationFee() {
    return cancellationFee_ != null;
  }
  /**
   * <pre>
   * Cancellation fee price.
   * </pre>
   *
   * <code>.Price cancellation_fee = 4;</code>
   *
   * @return The cancellationFee.
   */
  public Price getCancellationFee() {
    // Never returns null. When unset it returns the default Price, so use hasCancellationFee to
    // tell "unset" from "empty".
    return cancellationFee_ == null ? Price.getDefaultInstance() : cancellationFee_;
  }
  /**
   * <pre>
   * Cancellation fee price.
   * </pre>
   *
   * <code>.Price cancellation_fee = 4;</code>
   *
   * @param value The cancellationFee to set.
   */
  private void setCancellationFee(Price value) {
    // Null is rejected; clearCancellationFee is the way to unset.
    if (value == null) {
      throw new NullPointerException();
    }
    cancellationFee_ = value;
    
  }
  /**
   * <pre>
   * Cancellation fee price.
   * </pre>
   *
   * <code>.Price cancellation_fee = 4;</code>
   *
   */
  @SuppressWarnings("ReferenceEquality")
  private void setCancellationFee(
      Price.Builder builderForValue) {
    // Builds at call time; a null builder fails with NullPointerException on dereference.
    cancellationFee_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * Cancellation fee price.
   * </pre>
   *
   * <code>.Price cancellation_fee = 4;</code>
   *
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeCancellationFee(Price value) {
    // Identity check against the shared default instance, not equals. A current value that is null
    // or that default is replaced outright; any other value is merged field by field.
    if (cancellationFee_ != null &&
        cancellationFee_ != Price.getDefaultInstance()) {
      // The merged result replaces the stored reference; the previous Price object itself is not
      // modified here.
      cancellationFee_ =
          Price.newBuilder(cancellationFee_).mergeFrom(value).buildPartial();
    } else {
      cancellationFee_ = value;
    }
    
  }
  /**
   * <pre>
   * Cancellation fee price.
   * </pre>
   *
   * <code>.Price cancellation_fee = 4;</code>
   *
   */
  private void clearCancellationFee() {  cancellationFee_ = null;
    
  }

  /**
   * Fields go out in ascending field-number order. Zero enums and a null fee are skipped, so an
   * all-default message writes nothing.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Compared against UNKNOWN's number, which is 0, so only a nonzero value is written.
    if (policyType_ != CancellationFeePolicyType.UNKNOWN_CANCELLATION_FEE_POLICY_TYPE.getNumber()) {
      output.writeEnum(1, policyType_);
    }
    if (timeLimit_ != CancellationFeeTimeLimit.UNKNOWN_CANCELLATION_FEE_TIME_LIMIT.getNumber()) {
      output.writeEnum(2, timeLimit_);
    }
    if (statusLimit_ != CancellationFeeStatusLimit.UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT.getNumber()) {
      output.writeEnum(3, statusLimit_);
    }
    // Presence is by reference, so an explicitly set but empty Price is still written.
    if (cancellationFee_ != null) {
      output.writeMessage(4, getCancellationFee());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Once stored, the cached size is returned on every later call, so
    // the fields must not change after that.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each term mirrors a condition in writeTo; the two methods must skip exactly the same fields
    // or the size will not match the bytes written.
    size = 0;
    if (policyType_ != CancellationFeePolicyType.UNKNOWN_CANCELLATION_FEE_POLICY_TYPE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, policyType_);
    }
    if (timeLimit_ != CancellationFeeTimeLimit.UNKNOWN_CANCELLATION_FEE_TIME_LIMIT.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, timeLimit_);
    }
    if (statusLimit_ != CancellationFeeStatusLimit.UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, statusLimit_);
    }
    if (cancellationFee_ != null) {
      size += CodedOutputStream.computeMessageSize(4, getCancellationFee());
    }
    // Cached only after the full sum, so a partly summed size is never stored.
    memoizedSerializedSize = size;
    return size;
  }

  public static CancellationFeePolicy parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancellationFeePolicy parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancellationFeePolicy parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancellationFeePolicy parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancellationFeePolicy parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CancellationFeePolicy parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancellationFeePolicy parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CancellationFeePolicy parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancellationFeePolicy parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CancellationFeePolicy parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Every builder starts from the shared default instance.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CancellationFeePolicy prototype) {
    // Prototype values are merged into a fresh builder, so the prototype itself is left unchanged.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * 
   * <pre>
   * There are two types of cancellation fee policies.
   * The one based on status (vehicle is en route to pickup or at pickup) and another one based on time
   * (how long a customer has been waiting for a pickup).
   * </pre>
   *
   * Protobuf type {@code CancellationFeePolicy}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CancellationFeePolicy, Builder> implements
      CancellationFeePolicyOrBuilder {
    // Construct using CancellationFeePolicy.newBuilder()
    public Builder() {
      // Builder state lives in instance, which starts from DEFAULT_INSTANCE.
      super(DEFAULT_INSTANCE);
    }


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
    public int getPolicyTypeValue() {
      return instance.getPolicyTypeValue();
    }
    /**
     * <code>.CancellationFeePolicy.CancellationFeePolicyType policy_type = 1;</code>
     *
     * <pre>
     * Cancellation fee policy type.
     * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeePolicyType}
     * </pre>
     *
     * @param value The enum numeric value on the wire for policyType to set.
     * @return This builder for chaining.
     */
    public Builder setPolicyTypeValue(int value) {
      // Every builder mutator calls copyOnWrite before touching instance; a new mutator must keep
      // that order.
      copyOnWrite();
      instance.setPolicyTypeValue(value);
      return this;
    }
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
    public CancellationFeePolicyType getPolicyType() {
      return instance.getPolicyType();
    }
    /**
     * <code>.CancellationFeePolicy.CancellationFeePolicyType policy_type = 1;</code>
     *
     * <pre>
     * Cancellation fee policy type.
     * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeePolicyType}
     * </pre>
     *
     * @param value The policyType to set.
     * @return This builder for chaining.
     */
    public Builder setPolicyType(CancellationFeePolicyType value) {
      copyOnWrite();
      instance.setPolicyType(value);
      return this;
    }
    /**
     * <code>.CancellationFeePolicy.CancellationFeePolicyType policy_type = 1;</code>
     *
     * <pre>
     * Cancellation fee policy type.
     * See {@link com.here.mobility.demand.v2.common.CancellationFeePolicy.CancellationFeePolicyType}
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearPolicyType() {
      // Resets to 0, which writeTo then skips.
      copyOnWrite();
      instance.clearPolicyType();
      return this;
    }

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
    public int getTimeLimitValue() {
      return instance.getTimeLimitValue();
    }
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
     * @param value The enum numeric value on the wire for timeLimit to set.
     * @return This builder for chaining.
     */
    public Builder setTimeLimitValue(int value) {
      copyOnWrite();
      instance.setTimeLimitValue(value);
      return this;
    }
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
    public CancellationFeeTimeLimit getTimeLimit() {
      return instance.getTimeLimit();
    }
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
     * @param value The timeLimit to set.
     * @return This builder for chaining.
     */
    public Builder setTimeLimit(CancellationFeeTimeLimit value) {
      copyOnWrite();
      instance.setTimeLimit(value);
      return this;
    }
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
     * @return This builder for chaining.
     */
    public Builder clearTimeLimit() {
      copyOnWrite();
      instance.clearTimeLimit();
      return this;
    }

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
    public int getStatusLimitValue() {
      return instance.getStatusLimitValue();
    }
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
     * @param value The enum numeric value on the wire for statusLimit to set.
     * @return This builder for chaining.
     */
    public Builder setStatusLimitValue(int value) {
      copyOnWrite();
      instance.setStatusLimitValue(value);
      return this;
    }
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
    public CancellationFeeStatusLimit getStatusLimit() {
      return instance.getStatusLimit();
    }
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
     * @param value The statusLimit to set.
     * @return This builder for chaining.
     */
    public Builder setStatusLimit(CancellationFeeStatusLimit value) {
      copyOnWrite();
      instance.setStatusLimit(value);
      return this;
    }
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
     * @return This builder for chaining.
     */
    public Builder clearStatusLimit() {
      copyOnWrite();
      instance.clearStatusLimit();
      return this;
    }

    /**
     * <pre>
     * Cancellation fee price.
     * </pre>
     *
     * <code>.Price cancellation_fee = 4;</code>
     */
    public boolean hasCancellationFee() {
      return instance.hasCancellationFee();
    }
    /**
     * <pre>
     * Cancellation fee price.
     * </pre>
     *
     * <code>.Price cancellation_fee = 4;</code>
     *
     * @return The cancellationFee.
     */
    public Price getCancellationFee() {
      return instance.getCancellationFee();
    }
    /**
     * <pre>
     * Cancellation fee price.
     * </pre>
     *
     * <code>.Price cancellation_fee = 4;</code>
     *
     * @param value The cancellationFee to set.
     * @return This builder for chaining.
     */
    public Builder setCancellationFee(Price value) {
      copyOnWrite();
      instance.setCancellationFee(value);
      return this;
    }
    /**
     * <pre>
     * Cancellation fee price.
     * </pre>
     *
     * <code>.Price cancellation_fee = 4;</code>
     *
     */
    public Builder setCancellationFee(
        Price.Builder builderForValue) {
      copyOnWrite();
      // Builds from builderForValue immediately; a null builder throws.
      instance.setCancellationFee(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Cancellation fee price.
     * </pre>
     *
     * <code>.Price cancellation_fee = 4;</code>
     *
     */
    public Builder mergeCancellationFee(Price value) {
      copyOnWrite();
      // Merge rules are those of the instance method: a null or default current value is replaced,
      // any other is merged.
      instance.mergeCancellationFee(value);
      return this;
    }
    /**
     * <pre>
     * Cancellation fee price.
     * </pre>
     *
     * <code>.Price cancellation_fee = 4;</code>
     *
     */
    public Builder clearCancellationFee() {  copyOnWrite();
      // Afterwards hasCancellationFee is false and getCancellationFee returns the default Price.
      instance.clearCancellationFee();
      return this;
    }
  }
  /**
   * Single dispatch point for the runtime's per-message operations; any operation not listed
   * throws UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CancellationFeePolicy();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Returns a non-null value unconditionally; no field is checked here.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // All fields are ints or a single message reference, so there is no list or map to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CancellationFeePolicy other = (CancellationFeePolicy) arg1;
        // For each enum, nonzero counts as set, matching the zero checks in writeTo.
        policyType_ = visitor.visitInt(policyType_ != 0, policyType_,
            other.policyType_ != 0, other.policyType_);
        timeLimit_ = visitor.visitInt(timeLimit_ != 0, timeLimit_,
            other.timeLimit_ != 0, other.timeLimit_);
        statusLimit_ = visitor.visitInt(statusLimit_ != 0, statusLimit_,
            other.statusLimit_ != 0, other.statusLimit_);
        cancellationFee_ = visitor.visitMessage(cancellationFee_, other.cancellationFee_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          // Reads until the end marker or a tag that cannot be skipped. A field seen twice keeps
          // the last enum value.
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 is never a valid field tag, so it ends the loop.
              case 0:
                done = true;
                break;
              // Tag 8 = field 1 << 3 | wire type 0 (varint).
              case 8: {
                // The raw number is stored unchecked, so unlisted values survive and read back as
                // UNRECOGNIZED.
                policyType_ = input.readInt32();
                break;
              }
              // Tag 16 = field 2 << 3 | wire type 0.
              case 16: {
                timeLimit_ = input.readInt32();
                break;
              }
              // Tag 24 = field 3 << 3 | wire type 0.
              case 24: {
                statusLimit_ = input.readInt32();
                break;
              }
              // Tag 34 = field 4 << 3 | wire type 2 (length-delimited).
              case 34: {
                // The existing fee is captured before it is overwritten, so a repeated field 4 is
                // merged into the earlier one instead of replacing it.
                Price.Builder subBuilder = null;
                if (cancellationFee_ != null) {
                  subBuilder = cancellationFee_.toBuilder();
                }
                cancellationFee_ = input.readMessage(Price.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(cancellationFee_);
                  cancellationFee_ = subBuilder.buildPartial();
                }
                break;
              }
              // Unmatched tags, including known field numbers with an unexpected wire type, go
              // here.
              default: {
                // Unknown fields are skipped; stop when the field can't be skipped.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Failures leave as unchecked exceptions whose cause is always an M.
          throw new RuntimeException(e);
        } catch (IOException e) {
          // IOException is first wrapped in M carrying only its message, so both failure paths
          // have the same shape.
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
        // Falls through to the final return of DEFAULT_INSTANCE.
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        // Handled by the shared return below the switch.
        break;
      }
      // Double-checked locking: the unsynchronized read covers the common case, and the second
      // read under the lock ensures only one parser is ever published.
      case GET_PARSER: {
        Parser<CancellationFeePolicy> parser = PARSER;
        if (parser == null) {
          synchronized (CancellationFeePolicy.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      CancellationFeePolicy>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    // Reached only by MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
    return DEFAULT_INSTANCE;
  }


  /**
   * Shared, immutable empty message, used as builder seed, parse prototype and fallback.
   */
  public static final CancellationFeePolicy DEFAULT_INSTANCE;
  static {
    // Must finish before newBuilder, parser or parseFrom is used, since all of them go through
    // this instance.
    DEFAULT_INSTANCE = new CancellationFeePolicy();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CancellationFeePolicy getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile so a thread that sees a non-null parser without locking also sees it fully built.
   */
  public static volatile Parser<CancellationFeePolicy> PARSER;

  public static Parser<CancellationFeePolicy> parser() {
    // Delegates through the default instance, which reaches the lazy GET_PARSER path in
    // dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Money;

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
 * <code>CancellationPolicy</code>
 *
 * Information about the cancellation fees associated with the trip parameters.
 *
 * Depending on your cancellation fee configuration, these values are derived
 * from a shared value (<code>TimeLimit</code>) or they represent a very
 * specific event (<code>StatusLimit</code>). These values and their meanings
 * are a part of your cancellation fee configuration agreement.
 */
public final class CancellationPolicy extends
    GeneratedMessageLite<
        CancellationPolicy, CancellationPolicy.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v3.common.CancellationPolicy)
    CancellationPolicyOrBuilder {
  /**
   * <code>ALLOWED = 1;</code>
   */
  public static final int ALLOWED_FIELD_NUMBER = 1;
  public boolean allowed_;
  /**
   * <pre>
   * Will be true if cancellation fees are allowed, and false otherwise.
   * </pre>
   *
   * <code>ALLOWED = 1;</code>
   * @return The allowed.
   */
  @java.lang.Override
  public boolean getAllowed() {
    return allowed_;
  }
  /**
   * <pre>
   * Will be true if cancellation fees are allowed, and false otherwise.
   * </pre>
   *
   * <code>ALLOWED = 1;</code>
   * @param value The allowed to set.
   */
  private void setAllowed(boolean value) {
    
    allowed_ = value;
  }
  /**
   * <pre>
   * Will be true if cancellation fees are allowed, and false otherwise.
   * </pre>
   *
   * <code>ALLOWED = 1;</code>
   */
  private void clearAllowed() {
    
    // Clearing to false is the same as never setting it, since writeTo omits a false value.
    allowed_ = false;
  }

  /**
   * <code>FEE_POLICY_TYPE = 2;</code>
   */
  public static final int FEE_POLICY_TYPE_FIELD_NUMBER = 2;
  /**
   * Holds the raw wire number rather than the enum, so numbers with no matching constant are kept
   * as they are.
   */
  public int feePolicyType_;
  /**
   * <pre>
   * Used to determine whether `TimeLimit` or `StatusLimit` should be used or validated.
   * </pre>
   *
   * <code>FEE_POLICY_TYPE = 2;</code>
   * @return The enum numeric value on the wire for feePolicyType.
   */
  @java.lang.Override
  public int getFeePolicyTypeValue() {
    return feePolicyType_;
  }
  /**
   * <pre>
   * Used to determine whether `TimeLimit` or `StatusLimit` should be used or validated.
   * </pre>
   *
   * <code>FEE_POLICY_TYPE = 2;</code>
   * @return The feePolicyType.
   */
  @java.lang.Override
  public CancellationFeePolicyType getFeePolicyType() {
    // forNumber gives null for numbers outside 0..2, and those are reported as UNRECOGNIZED rather
    // than null. getFeePolicyTypeValue still returns the stored number.
    CancellationFeePolicyType result = CancellationFeePolicyType.forNumber(feePolicyType_);
    return result == null ? CancellationFeePolicyType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Used to determine whether `TimeLimit` or `StatusLimit` should be used or validated.
   * </pre>
   *
   * <code>FEE_POLICY_TYPE = 2;</code>
   * @param value The enum numeric value on the wire for feePolicyType to set.
   */
  private void setFeePolicyTypeValue(int value) {
      feePolicyType_ = value;
  }
  /**
   * <pre>
   * Used to determine whether `TimeLimit` or `StatusLimit` should be used or validated.
   * </pre>
   *
   * <code>FEE_POLICY_TYPE = 2;</code>
   * @param value The feePolicyType to set.
   */
  private void setFeePolicyType(CancellationFeePolicyType value) {
    // A null enum is rejected here. To reset the field, use clearFeePolicyType, which stores 0.
    if (value == null) {
      throw new NullPointerException();
    }
    
    feePolicyType_ = value.getNumber();
  }
  /**
   * <pre>
   * Used to determine whether `TimeLimit` or `StatusLimit` should be used or validated.
   * </pre>
   *
   * <code>FEE_POLICY_TYPE = 2;</code>
   */
  private void clearFeePolicyType() {
    
    // 0 is UNKNOWN_CANCELLATION_FEE_POLICY_TYPE, the unset value that writeTo skips.
    feePolicyType_ = 0;
  }

  /**
   * <code>TIME_LIMIT = 3;</code>
   */
  public static final int TIME_LIMIT_FIELD_NUMBER = 3;
  public int timeLimit_;
  /**
   * <pre>
   * When to charge passengers a fee for cancellation based on pick up time.
   * </pre>
   *
   * <code>TIME_LIMIT = 3;</code>
   * @return The enum numeric value on the wire for timeLimit.
   */
  @java.lang.Override
  public int getTimeLimitValue() {
    return timeLimit_;
  }
  /**
   * <pre>
   * When to charge passengers a fee for cancellation based on pick up time.
   * </pre>
   *
   * <code>TIME_LIMIT = 3;</code>
   * @return The timeLimit.
   */
  @java.lang.Override
  public CancellationFeeTimeLimit getTimeLimit() {
    // Numbers outside 0..12 come back as UNRECOGNIZED; getTimeLimitValue still returns the stored
    // number.
    CancellationFeeTimeLimit result = CancellationFeeTimeLimit.forNumber(timeLimit_);
    return result == null ? CancellationFeeTimeLimit.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * When to charge passengers a fee for cancellation based on pick up time.
   * </pre>
   *
   * <code>TIME_LIMIT = 3;</code>
   * @param value The enum numeric value on the wire for timeLimit to set.
   */
  private void setTimeLimitValue(int value) {
      timeLimit_ = value;
  }
  /**
   * <pre>
   * When to charge passengers a fee for cancellation based on pick up time.
   * </pre>
   *
   * <code>TIME_LIMIT = 3;</code>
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
   * When to charge passengers a fee for cancellation based on pick up time.
   * </pre>
   *
   * <code>TIME_LIMIT = 3;</code>
   */
  private void clearTimeLimit() {
    
    timeLimit_ = 0;
  }

  /**
   * <code>STATUS_LIMIT = 4;</code>
   */
  public static final int STATUS_LIMIT_FIELD_NUMBER = 4;
  public int statusLimit_;
  /**
   * <pre>
   * When to charge passengers a fee for cancellation based on a specific status being reached.
   * </pre>
   *
   * <code>STATUS_LIMIT = 4;</code>
   * @return The enum numeric value on the wire for statusLimit.
   */
  @java.lang.Override
  public int getStatusLimitValue() {
    return statusLimit_;
  }
  /**
   * <pre>
   * When to charge passengers a fee for cancellation based on a specific status being reached.
   * </pre>
   *
   * <code>STATUS_LIMIT = 4;</code>
   * @return The statusLimit.
   */
  @java.lang.Override
  public CancellationFeeStatusLimit getStatusLimit() {
    // Numbers outside 0..2 come back as UNRECOGNIZED; getStatusLimitValue still returns the stored
    // number.
    CancellationFeeStatusLimit result = CancellationFeeStatusLimit.forNumber(statusLimit_);
    return result == null ? CancellationFeeStatusLimit.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * When to charge passengers a fee for cancellation based on a specific status being reached.
   * </pre>
   *
   * <code>STATUS_LIMIT = 4;</code>
   * @param value The enum numeric value on the wire for statusLimit to set.
   */
  private void setStatusLimitValue(int value) {
      statusLimit_ = value;
  }
  /**
   * <pre>
   * When to charge passengers a fee for cancellation based on a specific status being reached.
   * </pre>
   *
   * <code>STATUS_LIMIT = 4;</code>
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
   * When to charge passengers a fee for cancellation based on a specific status being reached.
   * </pre>
   *
   * <code>STATUS_LIMIT = 4;</code>
   */
  private void clearStatusLimit() {
    
    statusLimit_ = 0;
  }

  /**
   * <code>CANCELLATION_FEE = 5;</code>
   */
  public static final int CANCELLATION_FEE_FIELD_NUMBER = 5;
  public Money cancellationFee_;
  /**
   * <pre>
   * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
   */
  @java.lang.Override
  public boolean hasCancellationFee() {
    // Presence is tracked by nullness alone, so a fee set to an empty Money still counts as
    // present.
    return cancellationFee_ != null;
  }
  /**
   * <pre>
   * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
   * @return The cancellationFee.
   */
  @java.lang.Override
  public Money getCancellationFee() {
    // Never returns null; an unset fee reads as the Money default instance. Use hasCancellationFee
    // to tell an unset fee from an empty one.
    return cancellationFee_ == null ? Money.getDefaultInstance() : cancellationFee_;
  }
  /**
   * <pre>
   * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
   */
  private void setCancellationFee(com.here.mobility.marketplace.types.v1.Money value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cancellationFee_ = value;
    
    }
  /**
   * <pre>
   * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
   */
  private void setCancellationFee(
      com.here.mobility.marketplace.types.v1.Money.Builder builderForValue) {
    // The builder is built at once, so only its state at this call is stored.
    cancellationFee_ = builderForValue.build();
  }
  /**
   * <pre>
   * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
   */
  private void mergeCancellationFee(com.here.mobility.marketplace.types.v1.Money value) {
  // The default-instance test is by identity. A separately built empty Money is therefore merged
  // into, while null or the shared default is replaced outright by value.
  if (cancellationFee_ != null &&
        cancellationFee_ != com.here.mobility.marketplace.types.v1.Money.getDefaultInstance()) {
      cancellationFee_ =
        com.here.mobility.marketplace.types.v1.Money.newBuilder(cancellationFee_).mergeFrom(value).buildPartial();
    } else {
      cancellationFee_ = value;
    }
    
  }
  /**
   * <pre>
   * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
   */
  private void clearCancellationFee() {  cancellationFee_ = null;
    
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields holding their default (false, enum number 0, null fee) are not written, so a reader
    // sees them as unset. These conditions must stay identical to those in getSerializedSize,
    // whose result is cached.
    if (allowed_) {
      output.writeBool(1, allowed_);
    }
    // The UNKNOWN constant's number is 0, so this is the same test as the feePolicyType_ != 0 used
    // in VISIT.
    if (feePolicyType_ != CancellationFeePolicyType.UNKNOWN_CANCELLATION_FEE_POLICY_TYPE.getNumber()) {
      output.writeEnum(2, feePolicyType_);
    }
    if (timeLimit_ != CancellationFeeTimeLimit.UNKNOWN_CANCELLATION_FEE_TIME_LIMIT.getNumber()) {
      output.writeEnum(3, timeLimit_);
    }
    if (statusLimit_ != CancellationFeeStatusLimit.UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT.getNumber()) {
      output.writeEnum(4, statusLimit_);
    }
    // A fee set to an empty Money is still written, as an empty nested message. Only a null fee is
    // left out.
    if (cancellationFee_ != null) {
      output.writeMessage(5, getCancellationFee());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. Once computed, it is stored and returned on
    // later calls without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (allowed_) {
      size += CodedOutputStream.computeBoolSize(1, allowed_);
    }
    if (feePolicyType_ != CancellationFeePolicyType.UNKNOWN_CANCELLATION_FEE_POLICY_TYPE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, feePolicyType_);
    }
    if (timeLimit_ != CancellationFeeTimeLimit.UNKNOWN_CANCELLATION_FEE_TIME_LIMIT.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, timeLimit_);
    }
    if (statusLimit_ != CancellationFeeStatusLimit.UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, statusLimit_);
    }
    if (cancellationFee_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getCancellationFee());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CancellationPolicy parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    // All parse overloads start from DEFAULT_INSTANCE, so fields missing from the input keep their
    // defaults: false, 0 and no fee.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancellationPolicy parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancellationPolicy parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancellationPolicy parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancellationPolicy parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CancellationPolicy parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Delimited parsing expects a varint length before the message, which lets several messages
   * follow one another on one stream.
   */
  public static CancellationPolicy parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CancellationPolicy parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancellationPolicy parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CancellationPolicy parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A fresh builder starts from the default instance, so every field begins at its default.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CancellationPolicy prototype) {
    // Starts from the defaults and merges prototype onto them.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Information about the cancellation fees associated with the trip parameters.
   * Depending on your cancellation fee configuration, these values are derived
   * from a shared value (`TimeLimit`) or they represent a very specific event (`StatusLimit`).
   * These values and their meanings are a part of your cancellation fee configuration agreement.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v3.common.CancellationPolicy}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CancellationPolicy, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v3.common.CancellationPolicy)
      CancellationPolicyOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.CancellationPolicy.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Will be true if cancellation fees are allowed, and false otherwise.
     * </pre>
     *
     * <code>ALLOWED = 1;</code>
     * @return The allowed.
     */
    @java.lang.Override
    public boolean getAllowed() {
      return instance.getAllowed();
    }
    /**
     * <pre>
     * Will be true if cancellation fees are allowed, and false otherwise.
     * </pre>
     *
     * <code>ALLOWED = 1;</code>
     * @param value The allowed to set.
     * @return This builder for chaining.
     */
    public Builder setAllowed(boolean value) {
      // Every mutator here calls copyOnWrite before changing instance, then returns this for
      // chaining. New mutators should keep that same order.
      copyOnWrite();
      instance.setAllowed(value);
      return this;
    }
    /**
     * <pre>
     * Will be true if cancellation fees are allowed, and false otherwise.
     * </pre>
     *
     * <code>ALLOWED = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAllowed() {
      copyOnWrite();
      instance.clearAllowed();
      return this;
    }

    /**
     * <pre>
     * Used to determine whether `TimeLimit` or `StatusLimit` should be used or validated.
     * </pre>
     *
     * <code>FEE_POLICY_TYPE = 2;</code>
     * @return The enum numeric value on the wire for feePolicyType.
     */
    @java.lang.Override
    public int getFeePolicyTypeValue() {
      return instance.getFeePolicyTypeValue();
    }
    /**
     * <pre>
     * Used to determine whether `TimeLimit` or `StatusLimit` should be used or validated.
     * </pre>
     *
     * <code>FEE_POLICY_TYPE = 2;</code>
     * @param value The enum numeric value on the wire for feePolicyType to set.
     * @return This builder for chaining.
     */
    public Builder setFeePolicyTypeValue(int value) {
      // Any int is accepted, including numbers the enum does not define. Such a number is stored
      // and serialized as given, and getFeePolicyType then returns UNRECOGNIZED.
      copyOnWrite();
      instance.setFeePolicyTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * Used to determine whether `TimeLimit` or `StatusLimit` should be used or validated.
     * </pre>
     *
     * <code>FEE_POLICY_TYPE = 2;</code>
     * @return The feePolicyType.
     */
    @java.lang.Override
    public CancellationFeePolicyType getFeePolicyType() {
      return instance.getFeePolicyType();
    }
    /**
     * <pre>
     * Used to determine whether `TimeLimit` or `StatusLimit` should be used or validated.
     * </pre>
     *
     * <code>FEE_POLICY_TYPE = 2;</code>
     * @param value The feePolicyType to set.
     * @return This builder for chaining.
     */
    public Builder setFeePolicyType(CancellationFeePolicyType value) {
      copyOnWrite();
      instance.setFeePolicyType(value);
      return this;
    }
    /**
     * <pre>
     * Used to determine whether `TimeLimit` or `StatusLimit` should be used or validated.
     * </pre>
     *
     * <code>FEE_POLICY_TYPE = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearFeePolicyType() {
      copyOnWrite();
      instance.clearFeePolicyType();
      return this;
    }

    /**
     * <pre>
     * When to charge passengers a fee for cancellation based on pick up time.
     * </pre>
     *
     * <code>TIME_LIMIT = 3;</code>
     * @return The enum numeric value on the wire for timeLimit.
     */
    @java.lang.Override
    public int getTimeLimitValue() {
      return instance.getTimeLimitValue();
    }
    /**
     * <pre>
     * When to charge passengers a fee for cancellation based on pick up time.
     * </pre>
     *
     * <code>TIME_LIMIT = 3;</code>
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
     * When to charge passengers a fee for cancellation based on pick up time.
     * </pre>
     *
     * <code>TIME_LIMIT = 3;</code>
     * @return The timeLimit.
     */
    @java.lang.Override
    public CancellationFeeTimeLimit getTimeLimit() {
      return instance.getTimeLimit();
    }
    /**
     * <pre>
     * When to charge passengers a fee for cancellation based on pick up time.
     * </pre>
     *
     * <code>TIME_LIMIT = 3;</code>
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
     * When to charge passengers a fee for cancellation based on pick up time.
     * </pre>
     *
     * <code>TIME_LIMIT = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimeLimit() {
      copyOnWrite();
      instance.clearTimeLimit();
      return this;
    }

    /**
     * <pre>
     * When to charge passengers a fee for cancellation based on a specific status being reached.
     * </pre>
     *
     * <code>STATUS_LIMIT = 4;</code>
     * @return The enum numeric value on the wire for statusLimit.
     */
    @java.lang.Override
    public int getStatusLimitValue() {
      return instance.getStatusLimitValue();
    }
    /**
     * <pre>
     * When to charge passengers a fee for cancellation based on a specific status being reached.
     * </pre>
     *
     * <code>STATUS_LIMIT = 4;</code>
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
     * When to charge passengers a fee for cancellation based on a specific status being reached.
     * </pre>
     *
     * <code>STATUS_LIMIT = 4;</code>
     * @return The statusLimit.
     */
    @java.lang.Override
    public CancellationFeeStatusLimit getStatusLimit() {
      return instance.getStatusLimit();
    }
    /**
     * <pre>
     * When to charge passengers a fee for cancellation based on a specific status being reached.
     * </pre>
     *
     * <code>STATUS_LIMIT = 4;</code>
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
     * When to charge passengers a fee for cancellation based on a specific status being reached.
     * </pre>
     *
     * <code>STATUS_LIMIT = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatusLimit() {
      copyOnWrite();
      instance.clearStatusLimit();
      return this;
    }

    /**
     * <pre>
     * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
     */
    @java.lang.Override
    public boolean hasCancellationFee() {
      return instance.hasCancellationFee();
    }
    /**
     * <pre>
     * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
     */
    @java.lang.Override
    public com.here.mobility.marketplace.types.v1.Money getCancellationFee() {
      return instance.getCancellationFee();
    }
    /**
     * <pre>
     * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
     */
    public Builder setCancellationFee(com.here.mobility.marketplace.types.v1.Money value) {
      copyOnWrite();
      instance.setCancellationFee(value);
      return this;
      }
    /**
     * <pre>
     * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
     */
    public Builder setCancellationFee(
        com.here.mobility.marketplace.types.v1.Money.Builder builderForValue) {
      copyOnWrite();
      instance.setCancellationFee(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
     */
    public Builder mergeCancellationFee(com.here.mobility.marketplace.types.v1.Money value) {
      copyOnWrite();
      instance.mergeCancellationFee(value);
      return this;
    }
    /**
     * <pre>
     * The actual monetary charge to be paid by the passenger if his cancellation meets the limits (both <code>TimeLimit</code> and <code>StatusLimit</code>).
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.types.v1.Money CANCELLATION_FEE = 5;</code>
     */
    public Builder clearCancellationFee() {  copyOnWrite();
      instance.clearCancellationFee();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v3.common.CancellationPolicy)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case VISIT: {
        // Fields are combined with other one by one, and each scalar is passed with a presence
        // flag. For the enums the flag is "number is not 0", and for allowed_ it is the value
        // itself, so false and 0 both count as unset.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CancellationPolicy other = (CancellationPolicy) arg1;
        allowed_ = visitor.visitBoolean(allowed_, allowed_,
            other.allowed_, other.allowed_);
        feePolicyType_ = visitor.visitInt(feePolicyType_ != 0, feePolicyType_,
            other.feePolicyType_ != 0, other.feePolicyType_);
        timeLimit_ = visitor.visitInt(timeLimit_ != 0, timeLimit_,
            other.timeLimit_ != 0, other.timeLimit_);
        statusLimit_ = visitor.visitInt(statusLimit_ != 0, statusLimit_,
            other.statusLimit_ != 0, other.statusLimit_);
        // For the fee, presence is its nullness, not its contents.
        cancellationFee_ = visitor.visitMessage(cancellationFee_, other.cancellationFee_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag packs the field number and wire type as (field << 3) | type. For example, 8
            // = (1 << 3) | 0 is field 1 as a varint, and 42 = (5 << 3) | 2 is field 5 as a
            // length-delimited message.
            int tag = input.readTag();
            switch (tag) {
              // No field may use number 0, so a zero tag marks the end of the input and stops the
              // loop.
              case 0:
                done = true;
                break;
              case 8: {
                allowed_ = input.readBool();
                break;
              }
              case 16: {
                // Enum fields are read and stored as raw ints without any check. A number with no
                // matching constant survives the parse and is written back unchanged by writeTo,
                // while the enum getters report it as UNRECOGNIZED.
                feePolicyType_ = input.readInt32();
                break;
              }
              case 24: {
                timeLimit_ = input.readInt32();
                break;
              }
              case 32: {
                statusLimit_ = input.readInt32();
                break;
              }
              case 42: {
                // If field 5 occurs more than once, the later message is merged into the one
                // already held instead of replacing it. The earlier value must be captured as a
                // builder here, before the next line overwrites cancellationFee_.
                Money.Builder subBuilder = null;
                if (cancellationFee_ != null) {
                  subBuilder = cancellationFee_.toBuilder();
                }
                cancellationFee_ = input.readMessage(Money.parser(), extensionRegistry);
                // The newly read fee is merged over the earlier one. buildPartial keeps the result
                // without a required-field check.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(cancellationFee_);
                  cancellationFee_ = subBuilder.buildPartial();
                }
                break;
              }
              default: {
                // Unknown fields are skipped; stop when the field can't be skipped
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse failures leave as unchecked
            // ones, with the M kept as the cause.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // I/O failures are wrapped in M first, so the cause is always of that type. Only the
            // message is passed on; the IOException itself is not attached.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        // Only this case leaves the switch and reaches the final return of DEFAULT_INSTANCE; every
        // other case returns or throws.
        break;
      }
      case MAKE_IMMUTABLE: {
        // There are no lists or maps in this message, so there is nothing to freeze.
        return null;
      }
      case NEW_MUTABLE_INSTANCE: {
        return new CancellationPolicy();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile field is read once into a local, then checked again under the class lock.
        // This way only one parser is ever created and published, even when several threads ask at
        // once.
        Parser<CancellationPolicy> parser = PARSER;
        if (parser == null) {
          synchronized (CancellationPolicy.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<CancellationPolicy>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    // Any method kind not listed above is rejected rather than ignored.
    default:
      throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v3.common.CancellationPolicy)
  public static final CancellationPolicy DEFAULT_INSTANCE;
  static {
    // Created and frozen once, at class load. The parse methods, newBuilder and getDefaultInstance
    // all share this one object.
    CancellationPolicy defaultInstance = new CancellationPolicy();
    DEFAULT_INSTANCE = defaultInstance;
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CancellationPolicy getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Set lazily by GET_PARSER. It must stay volatile so the unlocked first read there sees a fully
   * built parser.
   */
  public static volatile Parser<CancellationPolicy> PARSER;

  public static Parser<CancellationPolicy> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf enum {@code com.here.mobility.demand.v3.common.CancellationPolicy.CancellationFeeTimeLimit}
   */
  public enum CancellationFeeTimeLimit
      implements Internal.EnumLite {
    /**
     * <pre>
     * Default safe enum value.
     * </pre>
     *
     * <code>UNKNOWN_CANCELLATION_FEE_TIME_LIMIT = 0;</code>
     */
    UNKNOWN_CANCELLATION_FEE_TIME_LIMIT(0),
    /**
     * <pre>
     * 30 mins before pick up time
     * </pre>
     *
     * <code>TIME_30_MINUTES = 1;</code>
     */
    TIME_30_MINUTES(1),
    /**
     * <pre>
     * 1 hour before pick up time
     * </pre>
     *
     * <code>TIME_1_HOUR = 2;</code>
     */
    TIME_1_HOUR(2),
    /**
     * <pre>
     * 2 hours before pick up time
     * </pre>
     *
     * <code>TIME_2_HOURS = 3;</code>
     */
    TIME_2_HOURS(3),
    /**
     * <pre>
     * 3 hours before pick up time
     * </pre>
     *
     * <code>TIME_3_HOURS = 4;</code>
     */
    TIME_3_HOURS(4),
    /**
     * <pre>
     * 4 hours before pick up time
     * </pre>
     *
     * <code>TIME_4_HOURS = 5;</code>
     */
    TIME_4_HOURS(5),
    /**
     * <pre>
     * 5 hours before pick up time
     * </pre>
     *
     * <code>TIME_5_HOURS = 6;</code>
     */
    TIME_5_HOURS(6),
    /**
     * <pre>
     * 6 hours before pick up time
     * </pre>
     *
     * <code>TIME_6_HOURS = 7;</code>
     */
    TIME_6_HOURS(7),
    /**
     * <pre>
     * 12 hours before pick up time
     * </pre>
     *
     * <code>TIME_12_HOURS = 8;</code>
     */
    TIME_12_HOURS(8),
    /**
     * <pre>
     * 24 hours before pick up time
     * </pre>
     *
     * <code>TIME_24_HOURS = 9;</code>
     */
    TIME_24_HOURS(9),
    /**
     * <pre>
     * 48 hours before pick up time
     * </pre>
     *
     * <code>TIME_48_HOURS = 10;</code>
     */
    TIME_48_HOURS(10),
    /**
     * <pre>
     * 72 hours before pick up time
     * </pre>
     *
     * <code>TIME_72_HOURS = 11;</code>
     */
    TIME_72_HOURS(11),
    /**
     * <pre>
     * 96 hours before pick up time
     * </pre>
     *
     * <code>TIME_96_HOURS = 12;</code>
     */
    TIME_96_HOURS(12),
    /**
     * forNumber never returns this constant. It stands only for stored numbers with no match, and
     * its own number is -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * Default safe enum value.
     * </pre>
     *
     * <code>UNKNOWN_CANCELLATION_FEE_TIME_LIMIT = 0;</code>
     */
    public static final int UNKNOWN_CANCELLATION_FEE_TIME_LIMIT_VALUE = 0;
    /**
     * <pre>
     * 30 mins before pick up time
     * </pre>
     *
     * <code>TIME_30_MINUTES = 1;</code>
     */
    public static final int TIME_30_MINUTES_VALUE = 1;
    /**
     * <pre>
     * 1 hour before pick up time
     * </pre>
     *
     * <code>TIME_1_HOUR = 2;</code>
     */
    public static final int TIME_1_HOUR_VALUE = 2;
    /**
     * <pre>
     * 2 hours before pick up time
     * </pre>
     *
     * <code>TIME_2_HOURS = 3;</code>
     */
    public static final int TIME_2_HOURS_VALUE = 3;
    /**
     * <pre>
     * 3 hours before pick up time
     * </pre>
     *
     * <code>TIME_3_HOURS = 4;</code>
     */
    public static final int TIME_3_HOURS_VALUE = 4;
    /**
     * <pre>
     * 4 hours before pick up time
     * </pre>
     *
     * <code>TIME_4_HOURS = 5;</code>
     */
    public static final int TIME_4_HOURS_VALUE = 5;
    /**
     * <pre>
     * 5 hours before pick up time
     * </pre>
     *
     * <code>TIME_5_HOURS = 6;</code>
     */
    public static final int TIME_5_HOURS_VALUE = 6;
    /**
     * <pre>
     * 6 hours before pick up time
     * </pre>
     *
     * <code>TIME_6_HOURS = 7;</code>
     */
    public static final int TIME_6_HOURS_VALUE = 7;
    /**
     * <pre>
     * 12 hours before pick up time
     * </pre>
     *
     * <code>TIME_12_HOURS = 8;</code>
     */
    public static final int TIME_12_HOURS_VALUE = 8;
    /**
     * <pre>
     * 24 hours before pick up time
     * </pre>
     *
     * <code>TIME_24_HOURS = 9;</code>
     */
    public static final int TIME_24_HOURS_VALUE = 9;
    /**
     * <pre>
     * 48 hours before pick up time
     * </pre>
     *
     * <code>TIME_48_HOURS = 10;</code>
     */
    public static final int TIME_48_HOURS_VALUE = 10;
    /**
     * <pre>
     * 72 hours before pick up time
     * </pre>
     *
     * <code>TIME_72_HOURS = 11;</code>
     */
    public static final int TIME_72_HOURS_VALUE = 11;
    /**
     * <pre>
     * 96 hours before pick up time
     * </pre>
     *
     * <code>TIME_96_HOURS = 12;</code>
     */
    public static final int TIME_96_HOURS_VALUE = 12;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CancellationFeeTimeLimit valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Wire numbers are positions in this list, not durations. TIME_12_HOURS is 8 and TIME_96_HOURS
     * is 12, so never treat the number as hours or do arithmetic on it. Anything outside 0..12
     * gives null.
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
    /**
     * Delegates to forNumber, so an unknown number gives null here as well.
     */
    public static final Internal.EnumLiteMap<
        CancellationFeeTimeLimit> internalValueMap =
          new Internal.EnumLiteMap<
            CancellationFeeTimeLimit>() {
              @java.lang.Override
              public CancellationFeeTimeLimit findValueByNumber(int number) {
                return CancellationFeeTimeLimit.forNumber(number);
              }
          };

    /**
     * The wire number of the constant; for UNRECOGNIZED it is -1.
     */
    public final int value;

    private CancellationFeeTimeLimit(int value) {
      this.value = value;
    }

  }

  /**
   * Protobuf enum {@code com.here.mobility.demand.v3.common.CancellationPolicy.CancellationFeePolicyType}
   */
  public enum CancellationFeePolicyType
      implements Internal.EnumLite {
    /**
     * <pre>
     * Default safe enum value.
     * </pre>
     *
     * <code>UNKNOWN_CANCELLATION_FEE_POLICY_TYPE = 0;</code>
     */
    UNKNOWN_CANCELLATION_FEE_POLICY_TYPE(0),
    /**
     * <pre>
     * Use time limit for charging fees
     * </pre>
     *
     * <code>TIME_LIMIT = 1;</code>
     */
    TIME_LIMIT(1),
    /**
     * <pre>
     * Use status limit for charging fees
     * </pre>
     *
     * <code>STATUS_LIMIT = 2;</code>
     */
    STATUS_LIMIT(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * Default safe enum value.
     * </pre>
     *
     * <code>UNKNOWN_CANCELLATION_FEE_POLICY_TYPE = 0;</code>
     */
    public static final int UNKNOWN_CANCELLATION_FEE_POLICY_TYPE_VALUE = 0;
    /**
     * <pre>
     * Use time limit for charging fees
     * </pre>
     *
     * <code>TIME_LIMIT = 1;</code>
     */
    public static final int TIME_LIMIT_VALUE = 1;
    /**
     * <pre>
     * Use status limit for charging fees
     * </pre>
     *
     * <code>STATUS_LIMIT = 2;</code>
     */
    public static final int STATUS_LIMIT_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CancellationFeePolicyType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 and 2, including the -1 of UNRECOGNIZED.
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
    public static final Internal.EnumLiteMap<
        CancellationFeePolicyType> internalValueMap =
          new Internal.EnumLiteMap<
            CancellationFeePolicyType>() {
              @java.lang.Override
              public CancellationFeePolicyType findValueByNumber(int number) {
                return CancellationFeePolicyType.forNumber(number);
              }
          };

    public final int value;

    private CancellationFeePolicyType(int value) {
      this.value = value;
    }

  }

  /**
   * Protobuf enum {@code com.here.mobility.demand.v3.common.CancellationPolicy.CancellationFeeStatusLimit}
   */
  public enum CancellationFeeStatusLimit
      implements Internal.EnumLite {
    /**
     * <pre>
     * Default safe enum value.
     * </pre>
     *
     * <code>UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT = 0;</code>
     */
    UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT(0),
    /**
     * <pre>
     * Vehicle on the way to pick up
     * </pre>
     *
     * <code>VEHICLE_EN_ROUTE_TO_PICKUP = 1;</code>
     */
    VEHICLE_EN_ROUTE_TO_PICKUP(1),
    /**
     * <pre>
     * Vehicle at the starting point
     * </pre>
     *
     * <code>VEHICLE_AT_PICKUP = 2;</code>
     */
    VEHICLE_AT_PICKUP(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * Default safe enum value.
     * </pre>
     *
     * <code>UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT = 0;</code>
     */
    public static final int UNKNOWN_CANCELLATION_FEE_STATUS_LIMIT_VALUE = 0;
    /**
     * <pre>
     * Vehicle on the way to pick up
     * </pre>
     *
     * <code>VEHICLE_EN_ROUTE_TO_PICKUP = 1;</code>
     */
    public static final int VEHICLE_EN_ROUTE_TO_PICKUP_VALUE = 1;
    /**
     * <pre>
     * Vehicle at the starting point
     * </pre>
     *
     * <code>VEHICLE_AT_PICKUP = 2;</code>
     */
    public static final int VEHICLE_AT_PICKUP_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CancellationFeeStatusLimit valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 and 2, including the -1 of UNRECOGNIZED.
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
          new Internal.EnumLiteMap<
            CancellationFeeStatusLimit>() {
              @java.lang.Override
              public CancellationFeeStatusLimit findValueByNumber(int number) {
                return CancellationFeeStatusLimit.forNumber(number);
              }
          };

    public final int value;

    private CancellationFeeStatusLimit(int value) {
      this.value = value;
    }

  }

}

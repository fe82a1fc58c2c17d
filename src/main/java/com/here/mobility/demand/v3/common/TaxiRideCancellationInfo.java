/*
 * Stores a ride cancellation record as a protocol buffers lite message and converts it to and from
 * the binary wire format. The record has a request timestamp, four enum-coded fields (canceling
 * party, reason category, status, status reason) and a cancellation fee. Enum fields are kept as
 * raw ints, so numbers with no matching constant survive a round trip, and the typed getters
 * report such numbers as UNRECOGNIZED. Callers change values through Builder, which calls
 * copyOnWrite before each write to the instance it wraps. Output runs through writeTo and the
 * memoized getSerializedSize, which both skip zero enums and null messages. Input enters through
 * the static parse methods and is decoded in the MERGE_FROM_STREAM branch of dynamicMethod.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Money;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * The mutators are private and are called only from Builder, which runs copyOnWrite first. The
 * getters can be used on any instance.
 */
public final class TaxiRideCancellationInfo extends
    GeneratedMessageLite<
        TaxiRideCancellationInfo, TaxiRideCancellationInfo.Builder> implements
    TaxiRideCancellationInfoOrBuilder {
  /**
   * Zero is the number of the first constant in each enum, so a fresh instance reads as UNKNOWN,
   * UNKNOWN_CANCEL_REASON_CATEGORY, UNKNOWN_STATUS and UNKNOWN_STATUS_REASON, and writeTo emits
   * none of these fields; both message fields start out null.
   */
  public TaxiRideCancellationInfo() {
    cancelingParty_ = 0;
    cancelReasonCategory_ = 0;
    status_ = 0;
    statusReason_ = 0;
  }

  /**
   * Constants for cancelingParty_, each carrying its wire number in value; getNumber and forNumber
   * convert in the two directions.
   */
  public enum Party
      implements Internal.EnumLite {
    /**
     * UNKNOWN = 0;
     */
    UNKNOWN(0),
    /**
     * DEMANDER = 1;
     */
    DEMANDER(1),
    /**
     * SUPPLIER = 2;
     */
    SUPPLIER(2),
    /**
     * PASSENGER = 3;
     */
    PASSENGER(3),
    /**
     * MARKETPLACE = 4;
     */
    MARKETPLACE(4),
    /**
     * forNumber never returns this constant, since -1 is not among its cases; getCancelingParty
     * substitutes it when the stored int has no constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * UNKNOWN = 0;
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * DEMANDER = 1;
     */
    public static final int DEMANDER_VALUE = 1;
    /**
     * SUPPLIER = 2;
     */
    public static final int SUPPLIER_VALUE = 2;
    /**
     * PASSENGER = 3;
     */
    public static final int PASSENGER_VALUE = 3;
    /**
     * MARKETPLACE = 4;
     */
    public static final int MARKETPLACE_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Party valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Switches on the wire number; for example 3 gives PASSENGER, while 7 or -1 give null, which
     * callers reading the field see as UNRECOGNIZED through getCancelingParty.
     */
    public static Party forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return DEMANDER;
        case 2: return SUPPLIER;
        case 3: return PASSENGER;
        case 4: return MARKETPLACE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Party>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup object the protobuf runtime uses to turn wire numbers into constants; it delegates to
     * forNumber, so unknown numbers resolve to null here as well.
     */
    public static final Internal.EnumLiteMap<
        Party> internalValueMap =
          new Internal.EnumLiteMap<Party>() {
            @java.lang.Override
            public Party findValueByNumber(int number) {
              return Party.forNumber(number);
            }
          };

    /**
     * Number returned by getNumber and written to the wire; -1 for UNRECOGNIZED.
     */
    public final int value;

    private Party(int value) {
      this.value = value;
    }
  }

  /**
   * Constants for cancelReasonCategory_; the numbers are sparse, so a stored value such as 106 is
   * kept as it is but reads back as UNRECOGNIZED.
   */
  public enum CancelReasonCategory
      implements Internal.EnumLite {
    /**
     * UNKNOWN_CANCEL_REASON_CATEGORY = 0;
     */
    UNKNOWN_CANCEL_REASON_CATEGORY(0),
    /**
     * DRIVER_NO_SHOW = 100;
     */
    DRIVER_NO_SHOW(100),
    /**
     * PRICE_CHANGED = 101;
     */
    PRICE_CHANGED(101),
    /**
     * ETA_CHANGED = 102;
     */
    ETA_CHANGED(102),
    /**
     * UNSUITABLE_VEHICLE = 103;
     */
    UNSUITABLE_VEHICLE(103),
    /**
     * DRIVER_BEHAVED_INAPPROPRIATELY = 104;
     */
    DRIVER_BEHAVED_INAPPROPRIATELY(104),
    /**
     * CHANGED_MY_PLANS = 105;
     */
    CHANGED_MY_PLANS(105),
    /**
     * DRIVERS_UNAVAILABLE = 200;
     */
    DRIVERS_UNAVAILABLE(200),
    /**
     * PASSENGER_NO_SHOW = 201;
     */
    PASSENGER_NO_SHOW(201),
    /**
     * PASSENGER_REQUESTED_TO_CANCEL = 202;
     */
    PASSENGER_REQUESTED_TO_CANCEL(202),
    /**
     * VEHICLE_MALFUNCTION = 203;
     */
    VEHICLE_MALFUNCTION(203),
    /**
     * HEAVY_TRAFFIC = 204;
     */
    HEAVY_TRAFFIC(204),
    /**
     * OTHER_CANCEL_REASON_CATEGORY = 300;
     */
    OTHER_CANCEL_REASON_CATEGORY(300),
    UNRECOGNIZED(-1),
    ;

    /**
     * UNKNOWN_CANCEL_REASON_CATEGORY = 0;
     */
    public static final int UNKNOWN_CANCEL_REASON_CATEGORY_VALUE = 0;
    /**
     * DRIVER_NO_SHOW = 100;
     */
    public static final int DRIVER_NO_SHOW_VALUE = 100;
    /**
     * PRICE_CHANGED = 101;
     */
    public static final int PRICE_CHANGED_VALUE = 101;
    /**
     * ETA_CHANGED = 102;
     */
    public static final int ETA_CHANGED_VALUE = 102;
    /**
     * UNSUITABLE_VEHICLE = 103;
     */
    public static final int UNSUITABLE_VEHICLE_VALUE = 103;
    /**
     * DRIVER_BEHAVED_INAPPROPRIATELY = 104;
     */
    public static final int DRIVER_BEHAVED_INAPPROPRIATELY_VALUE = 104;
    /**
     * CHANGED_MY_PLANS = 105;
     */
    public static final int CHANGED_MY_PLANS_VALUE = 105;
    /**
     * DRIVERS_UNAVAILABLE = 200;
     */
    public static final int DRIVERS_UNAVAILABLE_VALUE = 200;
    /**
     * PASSENGER_NO_SHOW = 201;
     */
    public static final int PASSENGER_NO_SHOW_VALUE = 201;
    /**
     * PASSENGER_REQUESTED_TO_CANCEL = 202;
     */
    public static final int PASSENGER_REQUESTED_TO_CANCEL_VALUE = 202;
    /**
     * VEHICLE_MALFUNCTION = 203;
     */
    public static final int VEHICLE_MALFUNCTION_VALUE = 203;
    /**
     * HEAVY_TRAFFIC = 204;
     */
    public static final int HEAVY_TRAFFIC_VALUE = 204;
    /**
     * OTHER_CANCEL_REASON_CATEGORY = 300;
     */
    public static final int OTHER_CANCEL_REASON_CATEGORY_VALUE = 300;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CancelReasonCategory valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only the thirteen listed numbers map to constants; every gap between them, for example 150,
     * returns null.
     */
    public static CancelReasonCategory forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_CANCEL_REASON_CATEGORY;
        case 100: return DRIVER_NO_SHOW;
        case 101: return PRICE_CHANGED;
        case 102: return ETA_CHANGED;
        case 103: return UNSUITABLE_VEHICLE;
        case 104: return DRIVER_BEHAVED_INAPPROPRIATELY;
        case 105: return CHANGED_MY_PLANS;
        case 200: return DRIVERS_UNAVAILABLE;
        case 201: return PASSENGER_NO_SHOW;
        case 202: return PASSENGER_REQUESTED_TO_CANCEL;
        case 203: return VEHICLE_MALFUNCTION;
        case 204: return HEAVY_TRAFFIC;
        case 300: return OTHER_CANCEL_REASON_CATEGORY;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<CancelReasonCategory>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        CancelReasonCategory> internalValueMap =
          new Internal.EnumLiteMap<CancelReasonCategory>() {
            @java.lang.Override
            public CancelReasonCategory findValueByNumber(int number) {
              return CancelReasonCategory.forNumber(number);
            }
          };

    public final int value;

    private CancelReasonCategory(int value) {
      this.value = value;
    }
  }

  /**
   * Constants for status_; forNumber maps 0 to 3 and returns null for anything else.
   */
  public enum Status
      implements Internal.EnumLite {
    /**
     * UNKNOWN_STATUS = 0;
     */
    UNKNOWN_STATUS(0),
    /**
     * PROCESSING = 1;
     */
    PROCESSING(1),
    /**
     * ACCEPTED = 2;
     */
    ACCEPTED(2),
    /**
     * REJECTED = 3;
     */
    REJECTED(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * UNKNOWN_STATUS = 0;
     */
    public static final int UNKNOWN_STATUS_VALUE = 0;
    /**
     * PROCESSING = 1;
     */
    public static final int PROCESSING_VALUE = 1;
    /**
     * ACCEPTED = 2;
     */
    public static final int ACCEPTED_VALUE = 2;
    /**
     * REJECTED = 3;
     */
    public static final int REJECTED_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Status valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Same pattern as the other enums: any number outside 0 to 3, including -1, yields null.
     */
    public static Status forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_STATUS;
        case 1: return PROCESSING;
        case 2: return ACCEPTED;
        case 3: return REJECTED;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Status>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Status> internalValueMap =
          new Internal.EnumLiteMap<Status>() {
            @java.lang.Override
            public Status findValueByNumber(int number) {
              return Status.forNumber(number);
            }
          };

    public final int value;

    private Status(int value) {
      this.value = value;
    }
  }

  /**
   * Constants for statusReason_; forNumber maps 0 to 4 and returns null for anything else.
   */
  public enum StatusReason
      implements Internal.EnumLite {
    UNKNOWN_STATUS_REASON(0),
    REJECTED_COULD_NOT_CONTACT_SUPPLIER(1),
    REJECTED_SUPPLIER_REJECTED_CANCELLATION(2),
    REJECTED_SUPPLIER_DOES_NOT_SUPPORT_CANCELLATION(3),
    REJECTED_RIDE_STATUS_INVALID_FOR_CANCELLATION(4),
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_STATUS_REASON_VALUE = 0;
    public static final int REJECTED_COULD_NOT_CONTACT_SUPPLIER_VALUE = 1;
    public static final int REJECTED_SUPPLIER_REJECTED_CANCELLATION_VALUE = 2;
    public static final int REJECTED_SUPPLIER_DOES_NOT_SUPPORT_CANCELLATION_VALUE = 3;
    public static final int REJECTED_RIDE_STATUS_INVALID_FOR_CANCELLATION_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static StatusReason valueOf(int value) {
      return forNumber(value);
    }

    /**
     * A stored number outside 0 to 4 yields null, which getStatusReason reports as UNRECOGNIZED.
     */
    public static StatusReason forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_STATUS_REASON;
        case 1: return REJECTED_COULD_NOT_CONTACT_SUPPLIER;
        case 2: return REJECTED_SUPPLIER_REJECTED_CANCELLATION;
        case 3: return REJECTED_SUPPLIER_DOES_NOT_SUPPORT_CANCELLATION;
        case 4: return REJECTED_RIDE_STATUS_INVALID_FOR_CANCELLATION;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<StatusReason>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        StatusReason> internalValueMap =
          new Internal.EnumLiteMap<StatusReason>() {
            @java.lang.Override
            public StatusReason findValueByNumber(int number) {
              return StatusReason.forNumber(number);
            }
          };

    public final int value;

    private StatusReason(int value) {
      this.value = value;
    }
  }

  /**
   * Field number 1 on the wire; writeTo, getSerializedSize and the tag 10 case in dynamicMethod
   * use it too, so changing it changes the encoding.
   */
  public static final int REQUEST_TIMESTAMP_FIELD_NUMBER = 1;
  /**
   * Null means unset. hasRequestTimestamp tests only that, so an empty Timestamp that has been set
   * still counts as present and is written.
   */
  public Timestamp requestTimestamp_;
  public boolean hasRequestTimestamp() {
    return requestTimestamp_ != null;
  }
  /**
   * Returns Timestamp's default instance instead of null when unset, so reads can be chained; use
   * hasRequestTimestamp to tell unset from empty.
   */
  public Timestamp getRequestTimestamp() {
    return requestTimestamp_ == null ? Timestamp.getDefaultInstance() : requestTimestamp_;
  }
  /**
   * Null is refused with NullPointerException; clearRequestTimestamp is the way to unset the
   * field.
   */
  private void setRequestTimestamp(Timestamp value) {
    if (value == null) {
      throw new NullPointerException();
    }
    requestTimestamp_ = value;
    
  }
  /**
   * Builds the passed builder at once, so later edits to that builder do not reach this message.
   */
  private void setRequestTimestamp(
      Timestamp.Builder builderForValue) {
    requestTimestamp_ = builderForValue.build();
    
  }
  /**
   * When a timestamp is already set and is not the shared default (compared by reference), value
   * is merged into it field by field; otherwise value replaces the stored one outright.
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeRequestTimestamp(Timestamp value) {
    if (requestTimestamp_ != null &&
        requestTimestamp_ != Timestamp.getDefaultInstance()) {
      requestTimestamp_ =
          (Timestamp) Timestamp.newBuilder(requestTimestamp_).mergeFrom(value).buildPartial();
    } else {
      requestTimestamp_ = value;
    }
    
  }
  /**
   * Back to null, so hasRequestTimestamp turns false and field 1 is left out of the output.
   */
  private void clearRequestTimestamp() {  requestTimestamp_ = null;
    
  }

  public static final int CANCELING_PARTY_FIELD_NUMBER = 2;
  /**
   * Raw wire number of the canceling party; any int is kept, including numbers that have no Party
   * constant.
   */
  public int cancelingParty_;
  public int getCancelingPartyValue() {
    return cancelingParty_;
  }
  /**
   * Maps the raw int through forNumber; for example a stored 9 reads as UNRECOGNIZED while
   * getCancelingPartyValue still returns 9.
   */
  public Party getCancelingParty() {
    Party result = Party.forNumber(cancelingParty_);
    return result == null ? Party.UNRECOGNIZED : result;
  }
  /**
   * Stores the int without checking it against Party, so numbers unknown to forNumber can be set
   * and written back out.
   */
  private void setCancelingPartyValue(int value) {
      cancelingParty_ = value;
  }
  /**
   * Stores the constant's number, so passing UNRECOGNIZED stores -1.
   */
  private void setCancelingParty(Party value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    cancelingParty_ = value.getNumber();
  }
  /**
   * Zero is the UNKNOWN number, which writeTo treats as absent.
   */
  private void clearCancelingParty() {
    
    cancelingParty_ = 0;
  }

  public static final int CANCEL_REASON_CATEGORY_FIELD_NUMBER = 3;
  public int cancelReasonCategory_;
  public int getCancelReasonCategoryValue() {
    return cancelReasonCategory_;
  }
  /**
   * Same scheme as getCancelingParty: a stored number with no constant reads as UNRECOGNIZED.
   */
  public CancelReasonCategory getCancelReasonCategory() {
    CancelReasonCategory result = CancelReasonCategory.forNumber(cancelReasonCategory_);
    return result == null ? CancelReasonCategory.UNRECOGNIZED : result;
  }
  /**
   * Accepts any int unchecked, like setCancelingPartyValue.
   */
  private void setCancelReasonCategoryValue(int value) {
      cancelReasonCategory_ = value;
  }
  private void setCancelReasonCategory(CancelReasonCategory value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    cancelReasonCategory_ = value.getNumber();
  }
  private void clearCancelReasonCategory() {
    
    cancelReasonCategory_ = 0;
  }

  /**
   * Field 4 follows the same raw-int rules as fields 2 and 3: zero is omitted on output, and
   * unknown numbers read as UNRECOGNIZED.
   */
  public static final int STATUS_FIELD_NUMBER = 4;
  public int status_;
  public int getStatusValue() {
    return status_;
  }
  public Status getStatus() {
    Status result = Status.forNumber(status_);
    return result == null ? Status.UNRECOGNIZED : result;
  }
  private void setStatusValue(int value) {
      status_ = value;
  }
  private void setStatus(Status value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    status_ = value.getNumber();
  }
  private void clearStatus() {
    
    status_ = 0;
  }

  /**
   * Field 5 follows the same raw-int rules as the other enum fields.
   */
  public static final int STATUS_REASON_FIELD_NUMBER = 5;
  public int statusReason_;
  public int getStatusReasonValue() {
    return statusReason_;
  }
  public StatusReason getStatusReason() {
    StatusReason result = StatusReason.forNumber(statusReason_);
    return result == null ? StatusReason.UNRECOGNIZED : result;
  }
  private void setStatusReasonValue(int value) {
      statusReason_ = value;
  }
  private void setStatusReason(StatusReason value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    statusReason_ = value.getNumber();
  }
  private void clearStatusReason() {
    
    statusReason_ = 0;
  }

  /**
   * Field 6 holds a Money sub-message with the same null-means-unset rules as field 1.
   */
  public static final int CANCELLATION_FEE_FIELD_NUMBER = 6;
  public com.here.mobility.marketplace.types.v1.Money cancellationFee_;
  public boolean hasCancellationFee() {
    return cancellationFee_ != null;
  }
  /**
   * Falls back to Money.DEFAULT_INSTANCE when unset, so the result is not null; hasCancellationFee
   * tells the two cases apart.
   */
  public com.here.mobility.marketplace.types.v1.Money getCancellationFee() {
    return cancellationFee_ == null ? com.here.mobility.marketplace.types.v1.Money.DEFAULT_INSTANCE : cancellationFee_;
  }
  private void setCancellationFee(com.here.mobility.marketplace.types.v1.Money value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cancellationFee_ = value;
    
  }
  private void setCancellationFee(
      com.here.mobility.marketplace.types.v1.Money.Builder builderForValue) {
    cancellationFee_ = builderForValue.build();
    
  }
  /**
   * Same merge rule as mergeRequestTimestamp: an existing non-default fee is merged into,
   * otherwise value replaces it.
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeCancellationFee(com.here.mobility.marketplace.types.v1.Money value) {
    if (cancellationFee_ != null &&
        cancellationFee_ != com.here.mobility.marketplace.types.v1.Money.DEFAULT_INSTANCE) {
      cancellationFee_ =
          com.here.mobility.marketplace.types.v1.Money.newBuilder(cancellationFee_).mergeFrom(value).buildPartial();
    } else {
      cancellationFee_ = value;
    }
    
  }
  private void clearCancellationFee() {  cancellationFee_ = null;
    
  }

  /**
   * Writes fields in ascending number order, skipping each enum equal to zero and each null
   * message. getSerializedSize tests the same conditions, so the two must change together or the
   * computed size will not match the bytes written.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (requestTimestamp_ != null) {
      output.writeMessage(1, getRequestTimestamp());
    }
    // Any nonzero stored number, including -1 or one without a constant, is written as it is.
    if (cancelingParty_ != Party.UNKNOWN.getNumber()) {
      output.writeEnum(2, cancelingParty_);
    }
    if (cancelReasonCategory_ != CancelReasonCategory.UNKNOWN_CANCEL_REASON_CATEGORY.getNumber()) {
      output.writeEnum(3, cancelReasonCategory_);
    }
    if (status_ != Status.UNKNOWN_STATUS.getNumber()) {
      output.writeEnum(4, status_);
    }
    if (statusReason_ != StatusReason.UNKNOWN_STATUS_REASON.getNumber()) {
      output.writeEnum(5, statusReason_);
    }
    if (cancellationFee_ != null) {
      output.writeMessage(6, getCancellationFee());
    }
  }

  /**
   * Sums the encoded size of each field that writeTo would emit.
   */
  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until the first call computes the size; later calls return the
    // cached value without looking at the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // computeMessageSize counts the tag byte, the length prefix and the nested message's own size.
    if (requestTimestamp_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getRequestTimestamp());
    }
    if (cancelingParty_ != Party.UNKNOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, cancelingParty_);
    }
    // Example: a category of 100 costs 2 bytes, tag 24 in one byte plus 100 as a one-byte varint;
    // 200 costs 3, because numbers above 127 need a second varint byte.
    if (cancelReasonCategory_ != CancelReasonCategory.UNKNOWN_CANCEL_REASON_CATEGORY.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, cancelReasonCategory_);
    }
    if (status_ != Status.UNKNOWN_STATUS.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, status_);
    }
    if (statusReason_ != StatusReason.UNKNOWN_STATUS_REASON.getNumber()) {
      size += CodedOutputStream.computeEnumSize(5, statusReason_);
    }
    if (cancellationFee_ != null) {
      size += CodedOutputStream.computeMessageSize(6, getCancellationFee());
    }
    // Cached so that repeated calls, such as one for a length prefix followed by one inside
    // writeTo, compute the size only once.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE to the runtime as the prototype; decoding ends
   * in the MERGE_FROM_STREAM branch of dynamicMethod on a fresh instance, and malformed input
   * surfaces as InvalidProtocolBufferException.
   */
  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can
   * follow one another in one stream.
   */
  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the empty default message, with every enum at zero and both messages null.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merging prototype into the empty default yields a builder holding the same field values as
   * prototype.
   */
  public static Builder newBuilder(com.here.mobility.demand.v3.common.TaxiRideCancellationInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite before touching instance, so a message already returned by
   * build is not altered by later edits; the getters read instance directly.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        com.here.mobility.demand.v3.common.TaxiRideCancellationInfo, Builder> implements
      com.here.mobility.demand.v3.common.TaxiRideCancellationInfoOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.TaxiRideCancellationInfo.newBuilder()
    public Builder() {
      // Hands DEFAULT_INSTANCE to the runtime builder, which obtains the mutable instance edited
      // below through the NEW_MUTABLE_INSTANCE branch of dynamicMethod.
      super(DEFAULT_INSTANCE);
    }


    public boolean hasRequestTimestamp() {
      return instance.hasRequestTimestamp();
    }
    public Timestamp getRequestTimestamp() {
      return instance.getRequestTimestamp();
    }
    /**
     * A null value throws NullPointerException from the instance setter, after copyOnWrite has
     * already run.
     */
    public Builder setRequestTimestamp(Timestamp value) {
      copyOnWrite();
      instance.setRequestTimestamp(value);
      return this;
    }
    public Builder setRequestTimestamp(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setRequestTimestamp(builderForValue);
      return this;
    }
    /**
     * Merges instead of replacing when a non-default timestamp is already present.
     */
    public Builder mergeRequestTimestamp(Timestamp value) {
      copyOnWrite();
      instance.mergeRequestTimestamp(value);
      return this;
    }
    public Builder clearRequestTimestamp() {  copyOnWrite();
      instance.clearRequestTimestamp();
      return this;
    }

    public int getCancelingPartyValue() {
      return instance.getCancelingPartyValue();
    }
    /**
     * Accepts any int, including numbers that getCancelingParty then reports as UNRECOGNIZED.
     */
    public Builder setCancelingPartyValue(int value) {
      copyOnWrite();
      instance.setCancelingPartyValue(value);
      return this;
    }
    public Party getCancelingParty() {
      return instance.getCancelingParty();
    }
    public Builder setCancelingParty(Party value) {
      copyOnWrite();
      instance.setCancelingParty(value);
      return this;
    }
    public Builder clearCancelingParty() {
      copyOnWrite();
      instance.clearCancelingParty();
      return this;
    }

    public int getCancelReasonCategoryValue() {
      return instance.getCancelReasonCategoryValue();
    }
    public Builder setCancelReasonCategoryValue(int value) {
      copyOnWrite();
      instance.setCancelReasonCategoryValue(value);
      return this;
    }
    public CancelReasonCategory getCancelReasonCategory() {
      return instance.getCancelReasonCategory();
    }
    public Builder setCancelReasonCategory(CancelReasonCategory value) {
      copyOnWrite();
      instance.setCancelReasonCategory(value);
      return this;
    }
    public Builder clearCancelReasonCategory() {
      copyOnWrite();
      instance.clearCancelReasonCategory();
      return this;
    }

    public int getStatusValue() {
      return instance.getStatusValue();
    }
    public Builder setStatusValue(int value) {
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }
    public Status getStatus() {
      return instance.getStatus();
    }
    public Builder setStatus(Status value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    public int getStatusReasonValue() {
      return instance.getStatusReasonValue();
    }
    public Builder setStatusReasonValue(int value) {
      copyOnWrite();
      instance.setStatusReasonValue(value);
      return this;
    }
    public StatusReason getStatusReason() {
      return instance.getStatusReason();
    }
    public Builder setStatusReason(StatusReason value) {
      copyOnWrite();
      instance.setStatusReason(value);
      return this;
    }
    public Builder clearStatusReason() {
      copyOnWrite();
      instance.clearStatusReason();
      return this;
    }

    public boolean hasCancellationFee() {
      return instance.hasCancellationFee();
    }
    public com.here.mobility.marketplace.types.v1.Money getCancellationFee() {
      return instance.getCancellationFee();
    }
    public Builder setCancellationFee(com.here.mobility.marketplace.types.v1.Money value) {
      copyOnWrite();
      instance.setCancellationFee(value);
      return this;
    }
    public Builder setCancellationFee(
        com.here.mobility.marketplace.types.v1.Money.Builder builderForValue) {
      copyOnWrite();
      instance.setCancellationFee(builderForValue);
      return this;
    }
    public Builder mergeCancellationFee(com.here.mobility.marketplace.types.v1.Money value) {
      copyOnWrite();
      instance.mergeCancellationFee(value);
      return this;
    }
    public Builder clearCancellationFee() {  copyOnWrite();
      instance.clearCancellationFee();
      return this;
    }
  }
  /**
   * Single entry point through which the protobuf runtime asks for initialization checks,
   * visiting, stream merging, new instances, builders and the parser. Branches that break fall
   * through to the final return of DEFAULT_INSTANCE.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      // A non-null result reports the message as initialized; with no required fields this branch
      // returns DEFAULT_INSTANCE unconditionally.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // The visitor chooses, field by field, between this value and other's, for example when
      // merging or comparing. An enum counts as present only when nonzero, and a message only when
      // non-null.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        com.here.mobility.demand.v3.common.TaxiRideCancellationInfo other =
            (com.here.mobility.demand.v3.common.TaxiRideCancellationInfo) arg1;
        requestTimestamp_ = visitor.visitMessage(requestTimestamp_, other.requestTimestamp_);
        cancelingParty_ = visitor.visitInt(cancelingParty_ != 0, cancelingParty_,
            other.cancelingParty_ != 0, other.cancelingParty_);
        cancelReasonCategory_ = visitor.visitInt(cancelReasonCategory_ != 0, cancelReasonCategory_,
            other.cancelReasonCategory_ != 0, other.cancelReasonCategory_);
        status_ = visitor.visitInt(status_ != 0, status_,
            other.status_ != 0, other.status_);
        statusReason_ = visitor.visitInt(statusReason_ != 0, statusReason_,
            other.statusReason_ != 0, other.statusReason_);
        cancellationFee_ = visitor.visitMessage(cancellationFee_, other.cancellationFee_);
        return this;
      }
      // Reads tags until the input ends. Each enum tag overwrites its field, while a message field
      // seen more than once is merged into what was read before.
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is (field number << 3) | wire type; 0 marks the end of the input.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means end of input, so the loop stops here.
              case 0:
                done = true;
                break;
              // Tag 10 is (1 << 3) | 2: field 1 with wire type 2, a length-delimited Timestamp.
              case 10: {
                Timestamp.Builder subBuilder = null;
                // If field 1 appeared earlier in the stream, its old value is kept in a builder so
                // that the new occurrence merges into it instead of replacing it.
                if (requestTimestamp_ != null) {
                  subBuilder = (Timestamp.Builder) requestTimestamp_.toBuilder();
                }
                requestTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(requestTimestamp_);
                  requestTimestamp_ = (Timestamp) subBuilder.buildPartial();
                }
                break;
              }
              // Tag 16 is (2 << 3) | 0, a varint; the number is stored without checking it against
              // Party, so unknown values survive re-serialization.
              case 16: {
                cancelingParty_ = input.readInt32();
                break;
              }
              // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints; a later occurrence of the
              // same tag replaces an earlier one.
              case 24: {
                cancelReasonCategory_ = input.readInt32();
                break;
              }
              case 32: {
                status_ = input.readInt32();
                break;
              }
              case 40: {
                statusReason_ = input.readInt32();
                break;
              }
              // Tag 50 is (6 << 3) | 2; the fee merges across repeated occurrences the same way as
              // the timestamp above.
              case 50: {
                com.here.mobility.marketplace.types.v1.Money.Builder subBuilder = null;
                if (cancellationFee_ != null) {
                  subBuilder = (com.here.mobility.marketplace.types.v1.Money.Builder) cancellationFee_.toBuilder();
                }
                cancellationFee_ = input.readMessage(com.here.mobility.marketplace.types.v1.Money.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(cancellationFee_);
                  cancellationFee_ = (com.here.mobility.marketplace.types.v1.Money) subBuilder.buildPartial();
                }
                break;
              }
              // Unknown tags are skipped and not stored, so re-serializing drops them; skipField
              // returns false on an end-group tag, which also ends the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException; the runtime's parse methods unwrap them back into
            // InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O failures are first turned into InvalidProtocolBufferException, so callers
            // see a single exception type.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        break;
      }
      // Nothing needs freezing, since the message has no repeated or map fields.
      case MAKE_IMMUTABLE: {
        return null;
      }
      // Fresh instance with every field at zero or null, used by builders and parsers as the
      // object to fill.
      case NEW_MUTABLE_INSTANCE: {
        return new com.here.mobility.demand.v3.common.TaxiRideCancellationInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Breaks to the final return, which yields DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE:
        break;
      // Creates the shared parser lazily with double-checked locking; PARSER is volatile, so a
      // thread that sees it non-null also sees a fully built parser.
      case GET_PARSER: {
        Parser<com.here.mobility.demand.v3.common.TaxiRideCancellationInfo> parser = PARSER;
        if (parser == null) {
          // PARSER is read again under the class lock, so two racing threads create only one
          // parser.
          synchronized (com.here.mobility.demand.v3.common.TaxiRideCancellationInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<com.here.mobility.demand.v3.common.TaxiRideCancellationInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    // Reached by the MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE branches.
    return DEFAULT_INSTANCE;
  }


  /**
   * Shared empty message: the prototype for newBuilder and every parse method, and the object
   * getDefaultInstance returns.
   */
  public static final com.here.mobility.demand.v3.common.TaxiRideCancellationInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TaxiRideCancellationInfo();
    // Frozen in the static initializer, before any builder or parser can receive it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.here.mobility.demand.v3.common.TaxiRideCancellationInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Filled on first use by the GET_PARSER branch and null until then.
   */
  public static volatile Parser<TaxiRideCancellationInfo> PARSER;

  /**
   * getParserForType asks the default instance, which runs the GET_PARSER branch and so shares the
   * parser cached in PARSER.
   */
  public static Parser<TaxiRideCancellationInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

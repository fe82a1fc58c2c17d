/*
 * Holds a query for taxi rides as an immutable protocol buffer message with five optional fields:
 * a status filter, a from and a to timestamp, a sort direction and a result limit. Readers use the
 * public getters, while every change goes through the nested Builder, which calls copyOnWrite and
 * then the private setters on the instance it wraps. The two enum fields are kept as raw ints so
 * that numbers outside the known constants survive parsing and writing back, and the three message
 * fields use null to mean unset. Encoding is done by writeTo and getSerializedSize, while
 * decoding, merging and parser creation go through dynamicMethod, which the protobuf runtime calls
 * with an operation code.
 */
package com.here.mobility.demand.v3.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.here.mobility.demand.v3.api.GetTaxiRidesRequest}
 */
public  final class GetTaxiRidesRequest extends
    GeneratedMessageLite<
        GetTaxiRidesRequest, GetTaxiRidesRequest.Builder> implements
    GetTaxiRidesRequestOrBuilder {
  /**
   * Private, so instances come only from DEFAULT_INSTANCE, the Builder and the
   * NEW_MUTABLE_INSTANCE case; every field starts at 0 or null, which is the unset state.
   */
  private GetTaxiRidesRequest() {
  }
  /**
   * Protobuf enum {@code com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter}
   */
  public enum RidesFilter
      implements Internal.EnumLite {
    /**
     * <code>NO_STATUS_FILTER = 0;</code>
     */
    NO_STATUS_FILTER(0),
    /**
     * <code>ACTIVE = 1;</code>
     */
    ACTIVE(1),
    /**
     * <code>CLOSED = 2;</code>
     */
    CLOSED(2),
    /**
     * UNRECOGNIZED has no wire number of its own: forNumber never returns it, and getStatusFilter
     * substitutes it when the stored number, such as 7, matches none of the three listed cases.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NO_STATUS_FILTER = 0;</code>
     */
    public static final int NO_STATUS_FILTER_VALUE = 0;
    /**
     * <code>ACTIVE = 1;</code>
     */
    public static final int ACTIVE_VALUE = 1;
    /**
     * <code>CLOSED = 2;</code>
     */
    public static final int CLOSED_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static RidesFilter valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Any number without a case, including -1, yields null, so callers must handle null;
     * getStatusFilter turns that null into UNRECOGNIZED.
     */
    public static RidesFilter forNumber(int value) {
      switch (value) {
        case 0: return NO_STATUS_FILTER;
        case 1: return ACTIVE;
        case 2: return CLOSED;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<RidesFilter>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup table handed to the runtime; it delegates to forNumber, so unknown numbers give null
     * here too.
     */
    public static final Internal.EnumLiteMap<
        RidesFilter> internalValueMap =
          new Internal.EnumLiteMap<
              RidesFilter>() {
            @Override
            public RidesFilter findValueByNumber(int number) {
              return RidesFilter.forNumber(number);
            }
          };



    /**
     * Wire number of the constant as returned by getNumber; for UNRECOGNIZED it is -1.
     */
    public final int value;

    private RidesFilter(int value) {
      this.value = value;
    }
  }

  /**
   * Works like RidesFilter but for field 4: three numbered constants plus UNRECOGNIZED, the same
   * null for unknown numbers in forNumber and the same fallback in getSortDirection.
   */
  public enum SortDirection
      implements Internal.EnumLite {
    UNKNOWN_SORT_TYPE(0),
    PICKUP_TIME_ASCENDING(1),
    PICKUP_TIME_DESCENDING(2),
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_SORT_TYPE_VALUE = 0;
    public static final int PICKUP_TIME_ASCENDING_VALUE = 1;
    public static final int PICKUP_TIME_DESCENDING_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SortDirection valueOf(int value) {
      return forNumber(value);
    }

    public static SortDirection forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_SORT_TYPE;
        case 1: return PICKUP_TIME_ASCENDING;
        case 2: return PICKUP_TIME_DESCENDING;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<SortDirection>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        SortDirection> internalValueMap =
          new Internal.EnumLiteMap<
              SortDirection>() {
            @Override
            public SortDirection findValueByNumber(int number) {
              return SortDirection.forNumber(number);
            }
          };



    public final int value;

    private SortDirection(int value) {
      this.value = value;
    }
  }

  public static final int STATUS_FILTER_FIELD_NUMBER = 1;
  /**
   * Raw enum number for field 1. Zero means unset, which reads as NO_STATUS_FILTER, and writeTo
   * skips it; any int read from the wire is kept here unchanged.
   */
  public int statusFilter_;
  /**
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
   */
  public int getStatusFilterValue() {
    return statusFilter_;
  }
  /**
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
   */
  public RidesFilter getStatusFilter() {
    RidesFilter result = RidesFilter.forNumber(statusFilter_);
    // Example: a stream carrying 5 for field 1 leaves statusFilter_ at 5; forNumber(5) is null, so
    // this returns UNRECOGNIZED, while getStatusFilterValue still returns 5.
    return result == null ? RidesFilter.UNRECOGNIZED : result;
  }
  /**
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
   */
  private void setStatusFilterValue(int value) {
      // No range check: any int, known or not, is stored and will be written by writeTo unless it
      // is 0.
      statusFilter_ = value;
  }
  /**
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
   */
  private void setStatusFilter(RidesFilter value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    statusFilter_ = value.getNumber();
  }
  /**
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
   */
  private void clearStatusFilter() {
    
    // Zero is the unset value, so afterwards writeTo omits field 1 and getStatusFilter returns
    // NO_STATUS_FILTER.
    statusFilter_ = 0;
  }

  public static final int FROM_TIMESTAMP_FIELD_NUMBER = 2;
  /**
   * Null means field 2 is unset; hasFromTimestamp tests exactly this, and writeTo sends the field
   * whenever it is non-null, even if it equals the default Timestamp.
   */
  public Timestamp fromTimestamp_;
  /**
   * <code>from_timestamp = 2;</code>
   */
  public boolean hasFromTimestamp() {
    return fromTimestamp_ != null;
  }
  /**
   * <code>from_timestamp = 2;</code>
   */
  public Timestamp getFromTimestamp() {
    // Never returns null: an unset field reads as the default Timestamp, so callers need
    // hasFromTimestamp to tell unset apart from a zero time.
    return fromTimestamp_ == null ? Timestamp.getDefaultInstance() : fromTimestamp_;
  }
  /**
   * <code>from_timestamp = 2;</code>
   */
  private void setFromTimestamp(Timestamp value) {
  if (value == null) {
    throw new NullPointerException();
  }
  fromTimestamp_ = value;
  
}
  /**
   * <code>from_timestamp = 2;</code>
   */
  private void setFromTimestamp(
      Timestamp.Builder builderForValue) {
    // The builder is built here and the result is stored, not the builder itself.
    fromTimestamp_ = builderForValue.build();
  }
  /**
   * <code>from_timestamp = 2;</code>
   */
  private void mergeFromTimestamp(Timestamp value) {
    // Merges only when a real value is already present: set fields of value overwrite those of the
    // existing one, so existing seconds 10 merged with a value holding only nanos 5 gives seconds
    // 10 and nanos 5. When the field is unset or holds the shared default instance, value is
    // stored as is.
    if (fromTimestamp_ != null &&
        fromTimestamp_ != Timestamp.getDefaultInstance()) {
      fromTimestamp_ =
        (Timestamp) Timestamp.newBuilder(fromTimestamp_).mergeFrom(value).buildPartial();
    } else {
      fromTimestamp_ = value;
    }
    
  }
  /**
   * <code>from_timestamp = 2;</code>
   */
  private void clearFromTimestamp() {  fromTimestamp_ = null;
    
  }

  public static final int TO_TIMESTAMP_FIELD_NUMBER = 3;
  /**
   * Field 3 follows the same rules as fromTimestamp_: null is unset, the getter falls back to the
   * default instance, and set, merge and clear act the same way.
   */
  public Timestamp toTimestamp_;
  /**
   * <code>to_timestamp = 3;</code>
   */
  public boolean hasToTimestamp() {
    return toTimestamp_ != null;
  }
  /**
   * <code>to_timestamp = 3;</code>
   */
  public Timestamp getToTimestamp() {
    return toTimestamp_ == null ? Timestamp.getDefaultInstance() : toTimestamp_;
  }
  /**
   * <code>to_timestamp = 3;</code>
   */
  private void setToTimestamp(Timestamp value) {
  if (value == null) {
    throw new NullPointerException();
  }
  toTimestamp_ = value;
  
}
  /**
   * <code>to_timestamp = 3;</code>
   */
  private void setToTimestamp(
      Timestamp.Builder builderForValue) {
    toTimestamp_ = builderForValue.build();
  }
  /**
   * <code>to_timestamp = 3;</code>
   */
  private void mergeToTimestamp(Timestamp value) {
    if (toTimestamp_ != null &&
        toTimestamp_ != Timestamp.getDefaultInstance()) {
      toTimestamp_ =
        (Timestamp) Timestamp.newBuilder(toTimestamp_).mergeFrom(value).buildPartial();
    } else {
      toTimestamp_ = value;
    }
    
  }
  /**
   * <code>to_timestamp = 3;</code>
   */
  private void clearToTimestamp() {  toTimestamp_ = null;
    
  }

  public static final int SORT_DIRECTION_FIELD_NUMBER = 4;
  /**
   * Raw number for field 4. Zero, UNKNOWN_SORT_TYPE, is unset and omitted on write, and unknown
   * numbers are kept just as in statusFilter_.
   */
  public int sortDirection_;
  /**
   * <pre>
   * Sort direction.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
   */
  public int getSortDirectionValue() {
    return sortDirection_;
  }
  /**
   * <pre>
   * Sort direction.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
   */
  public SortDirection getSortDirection() {
    SortDirection result = SortDirection.forNumber(sortDirection_);
    return result == null ? SortDirection.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Sort direction.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
   */
  private void setSortDirectionValue(int value) {
      sortDirection_ = value;
  }
  /**
   * <pre>
   * Sort direction.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
   */
  private void setSortDirection(SortDirection value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    sortDirection_ = value.getNumber();
  }
  /**
   * <pre>
   * Sort direction.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
   */
  private void clearSortDirection() {
    
    sortDirection_ = 0;
  }

  public static final int LIMIT_FIELD_NUMBER = 5;
  /**
   * Null means unset, so hasLimit separates a missing limit from a limit set to 0, which getLimit
   * would both show as a value of 0.
   */
  public UInt32Value limit_;
  /**
   * <code>limit = 5;</code>
   */
  public boolean hasLimit() {
    return limit_ != null;
  }
  /**
   * <code>limit = 5;</code>
   */
  public UInt32Value getLimit() {
    return limit_ == null ? UInt32Value.getDefaultInstance() : limit_;
  }
  /**
   * <code>limit = 5;</code>
   */
  private void setLimit(UInt32Value value) {
  if (value == null) {
    throw new NullPointerException();
  }
  limit_ = value;
  
}
  /**
   * <code>limit = 5;</code>
   */
  private void setLimit(
      UInt32Value.Builder builderForValue) {
    limit_ = builderForValue.build();
  }
  /**
   * <code>limit = 5;</code>
   */
  private void mergeLimit(UInt32Value value) {
    // Same merge rule as the timestamps: a value of 0 in the incoming message does not overwrite,
    // so merging a value of 0 into an existing 20 keeps 20.
    if (limit_ != null &&
        limit_ != UInt32Value.getDefaultInstance()) {
      limit_ =
        (UInt32Value) UInt32Value.newBuilder(limit_).mergeFrom(value).buildPartial();
    } else {
      limit_ = value;
    }
    
  }
  /**
   * <code>limit = 5;</code>
   */
  private void clearLimit() {  limit_ = null;
    
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields go out in number order, 1 to 5, and each is written only when set: enums when
    // nonzero, messages when non-null. An empty request therefore writes no bytes.
    if (statusFilter_ != RidesFilter.NO_STATUS_FILTER.getNumber()) {
      output.writeEnum(1, statusFilter_);
    }
    if (fromTimestamp_ != null) {
      // writeMessage writes tag 18, then the byte length of the Timestamp, then its bytes.
      output.writeMessage(2, getFromTimestamp());
    }
    if (toTimestamp_ != null) {
      output.writeMessage(3, getToTimestamp());
    }
    if (sortDirection_ != SortDirection.UNKNOWN_SORT_TYPE.getNumber()) {
      output.writeEnum(4, sortDirection_);
    }
    if (limit_ != null) {
      output.writeMessage(5, getLimit());
    }
  }

  @Override
  public int getSerializedSize() {
    // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed, and later
    // calls reuse the cached sum.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (statusFilter_ != RidesFilter.NO_STATUS_FILTER.getNumber()) {
      // Example: a statusFilter_ of 2 costs one tag byte plus one varint byte, 2 in all; a
      // negative number is encoded as a 10-byte varint, making 11.
      size += CodedOutputStream.computeEnumSize(1, statusFilter_);
    }
    if (fromTimestamp_ != null) {
      // A set but default Timestamp still counts: one tag byte plus a zero length byte, 2 bytes.
      size += CodedOutputStream.computeMessageSize(2, getFromTimestamp());
    }
    if (toTimestamp_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getToTimestamp());
    }
    if (sortDirection_ != SortDirection.UNKNOWN_SORT_TYPE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, sortDirection_);
    }
    if (limit_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getLimit());
    }
    // Must stay in step with writeTo, covering the same fields under the same conditions, or the
    // cached size would not match the bytes written.
    memoizedSerializedSize = size;
    return size;
  }

  public static GetTaxiRidesRequest parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    // Each parse overload starts from DEFAULT_INSTANCE and leaves decoding to the runtime, which
    // comes back into this class through the MERGE_FROM_STREAM case of dynamicMethod.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTaxiRidesRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTaxiRidesRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTaxiRidesRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTaxiRidesRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTaxiRidesRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then only that many bytes, so several messages can
    // follow one another in a single stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTaxiRidesRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the shared empty default; its first change goes through copyOnWrite, so
    // DEFAULT_INSTANCE itself is never altered.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetTaxiRidesRequest prototype) {
    // Merges every set field of prototype into a fresh builder, so fields unset in prototype stay
    // unset.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v3.api.GetTaxiRidesRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetTaxiRidesRequest, Builder> implements
      GetTaxiRidesRequestOrBuilder {
    // Construct using com.here.mobility.demand.v3.api.GetTaxiRidesRequest.newBuilder()
    public Builder() {
      // The builder wraps the immutable default at first; each setter below calls copyOnWrite
      // before touching instance.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
     */
    public int getStatusFilterValue() {
      return instance.getStatusFilterValue();
    }
    /**
     * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
     */
    public Builder setStatusFilterValue(int value) {
      // copyOnWrite must come first: it gives the builder its own instance, so a message already
      // returned by build is not changed by this setter.
      copyOnWrite();
      instance.setStatusFilterValue(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
     */
    public RidesFilter getStatusFilter() {
      return instance.getStatusFilter();
    }
    /**
     * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
     */
    public Builder setStatusFilter(RidesFilter value) {
      copyOnWrite();
      instance.setStatusFilter(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.RidesFilter status_filter = 1;</code>
     */
    public Builder clearStatusFilter() {
      copyOnWrite();
      instance.clearStatusFilter();
      return this;
    }

    /**
     * <code>from_timestamp = 2;</code>
     */
    public boolean hasFromTimestamp() {
      return instance.hasFromTimestamp();
    }
    /**
     * <code>from_timestamp = 2;</code>
     */
    public Timestamp getFromTimestamp() {
      return instance.getFromTimestamp();
    }
    /**
     * <code>from_timestamp = 2;</code>
     */
    public Builder setFromTimestamp(Timestamp value) {
      copyOnWrite();
      instance.setFromTimestamp(value);
      return this;
      }
    /**
     * <code>from_timestamp = 2;</code>
     */
    public Builder setFromTimestamp(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setFromTimestamp(builderForValue);
      return this;
    }
    /**
     * <code>from_timestamp = 2;</code>
     */
    public Builder mergeFromTimestamp(Timestamp value) {
      // Uses the instance merge, so merging into an unset field stores value directly.
      copyOnWrite();
      instance.mergeFromTimestamp(value);
      return this;
    }
    /**
     * <code>from_timestamp = 2;</code>
     */
    public Builder clearFromTimestamp() {
      copyOnWrite();
      instance.clearFromTimestamp();
      return this;
    }

    /**
     * <code>to_timestamp = 3;</code>
     */
    public boolean hasToTimestamp() {
      return instance.hasToTimestamp();
    }
    /**
     * <code>to_timestamp = 3;</code>
     */
    public Timestamp getToTimestamp() {
      return instance.getToTimestamp();
    }
    /**
     * <code>to_timestamp = 3;</code>
     */
    public Builder setToTimestamp(Timestamp value) {
      copyOnWrite();
      instance.setToTimestamp(value);
      return this;
      }
    /**
     * <code>to_timestamp = 3;</code>
     */
    public Builder setToTimestamp(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setToTimestamp(builderForValue);
      return this;
    }
    /**
     * <code>to_timestamp = 3;</code>
     */
    public Builder mergeToTimestamp(Timestamp value) {
      copyOnWrite();
      instance.mergeToTimestamp(value);
      return this;
    }
    /**
     * <code>to_timestamp = 3;</code>
     */
    public Builder clearToTimestamp() {
      copyOnWrite();
      instance.clearToTimestamp();
      return this;
    }

    /**
     * <pre>
     * Sort direction.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
     */
    public int getSortDirectionValue() {
      return instance.getSortDirectionValue();
    }
    /**
     * <pre>
     * Sort direction.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
     */
    public Builder setSortDirectionValue(int value) {
      // Accepts any int, including numbers with no SortDirection constant; getSortDirection then
      // reports UNRECOGNIZED.
      copyOnWrite();
      instance.setSortDirectionValue(value);
      return this;
    }
    /**
     * <pre>
     * Sort direction.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
     */
    public SortDirection getSortDirection() {
      return instance.getSortDirection();
    }
    /**
     * <pre>
     * Sort direction.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
     */
    public Builder setSortDirection(SortDirection value) {
      copyOnWrite();
      instance.setSortDirection(value);
      return this;
    }
    /**
     * <pre>
     * Sort direction.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.GetTaxiRidesRequest.SortDirection sort_direction = 4;</code>
     */
    public Builder clearSortDirection() {
      copyOnWrite();
      instance.clearSortDirection();
      return this;
    }

    /**
     * <code>limit = 5;</code>
     */
    public boolean hasLimit() {
      return instance.hasLimit();
    }
    /**
     * <code>limit = 5;</code>
     */
    public UInt32Value getLimit() {
      return instance.getLimit();
    }
    /**
     * <code>limit = 5;</code>
     */
    public Builder setLimit(UInt32Value value) {
      copyOnWrite();
      // On null the instance setter throws NullPointerException before assigning, so the builder
      // keeps its previous limit.
      instance.setLimit(value);
      return this;
      }
    /**
     * <code>limit = 5;</code>
     */
    public Builder setLimit(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setLimit(builderForValue);
      return this;
    }
    /**
     * <code>limit = 5;</code>
     */
    public Builder mergeLimit(UInt32Value value) {
      copyOnWrite();
      instance.mergeLimit(value);
      return this;
    }
    /**
     * <code>limit = 5;</code>
     */
    public Builder clearLimit() {
      copyOnWrite();
      instance.clearLimit();
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime drives creation, merging, parsing and parser lookup through this one switch; any
    // operation code not listed ends in UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetTaxiRidesRequest();
      }
      case IS_INITIALIZED: {
        // Returns a non-null value, which reports the message as initialized; no field is checked
        // here.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze: the fields are ints and messages, with no lists or maps to lock.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetTaxiRidesRequest other = (GetTaxiRidesRequest) arg1;
        // For the ints, a field counts as present only when nonzero, so a zero in other is treated
        // as absent rather than as a value.
        statusFilter_ = visitor.visitInt(statusFilter_ != 0, statusFilter_,
            other.statusFilter_ != 0, other.statusFilter_);
        fromTimestamp_ = visitor.visitMessage(fromTimestamp_, other.fromTimestamp_);
        toTimestamp_ = visitor.visitMessage(toTimestamp_, other.toTimestamp_);
        sortDirection_ = visitor.visitInt(sortDirection_ != 0, sortDirection_,
            other.sortDirection_ != 0, other.sortDirection_);
        limit_ = visitor.visitMessage(limit_, other.limit_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Loops over tags until the stream ends with tag 0 or skipField stops at an end-group tag;
        // each tag is the field number shifted left by three, plus the wire type.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and not kept; skipField returns false only at an
                // end-group tag, which ends the loop. Placing default before the numbered cases
                // does not change matching.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 as a varint (1 << 3 | 0); the raw number is stored unchecked, so
              // an unknown value such as 9 is kept.
              case 8: {
                int rawValue = input.readInt32();

                statusFilter_ = rawValue;
                break;
              }
              case 18: {
                // Tag 18 is field 2, length-delimited (2 << 3 | 2). If the field already appeared,
                // the old value's builder absorbs the new one via mergeFrom, so repeats combine
                // rather than replace: seconds 5 first, then nanos 3 later, ends as seconds 5 and
                // nanos 3.
                GeneratedMessageLite.Builder builder = null;
                if (fromTimestamp_ != null) {
                  builder = fromTimestamp_.toBuilder();
                }
                fromTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(fromTimestamp_);
                  fromTimestamp_ = (Timestamp) builder.buildPartial();
                }

                break;
              }
              // Tag 26 is field 3 (3 << 3 | 2), handled the same way as field 2.
              case 26: {
                GeneratedMessageLite.Builder builder = null;
                if (toTimestamp_ != null) {
                  builder = toTimestamp_.toBuilder();
                }
                toTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(toTimestamp_);
                  toTimestamp_ = (Timestamp) builder.buildPartial();
                }

                break;
              }
              // Tag 32 is field 4 as a varint (4 << 3 | 0), stored raw like field 1.
              case 32: {
                int rawValue = input.readInt32();

                sortDirection_ = rawValue;
                break;
              }
              // Tag 42 is field 5 (5 << 3 | 2); repeats merge, and because a merge skips a value
              // of 0, a later limit of 0 does not replace an earlier 20.
              case 42: {
                GeneratedMessageLite.Builder builder = null;
                if (limit_ != null) {
                  builder = limit_.toBuilder();
                }
                limit_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(limit_);
                  limit_ = (UInt32Value) builder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave this method wrapped in RuntimeException, and plain IOExceptions
            // are first turned into InvalidProtocolBufferException with the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // Also reached by falling through from MERGE_FROM_STREAM once its loop ends, since that case
      // has no return of its own.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER lets the first check run without the lock
        // and still see a fully built parser, and the second check inside the lock keeps two
        // threads from each creating one.
        if (PARSER == null) {    synchronized (GetTaxiRidesRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final GetTaxiRidesRequest DEFAULT_INSTANCE;
  static {
    // Created and frozen once at class load; it supplies the state every newBuilder call and
    // parser starts from.
    DEFAULT_INSTANCE = new GetTaxiRidesRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetTaxiRidesRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetTaxiRidesRequest> PARSER;

  public static Parser<GetTaxiRidesRequest> parser() {
    // Goes through getParserForType, which is answered by the GET_PARSER case, so the same lazily
    // made PARSER comes back on each call.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

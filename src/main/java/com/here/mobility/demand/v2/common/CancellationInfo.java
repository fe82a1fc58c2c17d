/*
 * Holds one cancellation record of six scalar fields and converts it to and from the protobuf
 * binary wire format with the protobuf-lite runtime. The record has a party code, a free-text
 * reason, a 64-bit request time and three more enum codes. Reads go through getters, while every
 * change goes through Builder, which copies its working instance before each write so that
 * DEFAULT_INSTANCE is never edited. The static parseFrom methods pass DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls back into dynamicMethod to create and fill a fresh instance.
 * getSerializedSize and writeTo follow the same rules and skip every field still at its zero or
 * empty default.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class CancellationInfo extends GeneratedMessageLite<CancellationInfo, CancellationInfo.Builder>
    implements CancellationInfoOrBuilder {
  /**
   * All-defaults prototype, frozen in the static block; the parsers, newBuilder, clearCancelReason
   * and GET_DEFAULT_INSTANCE all start from it.
   */
  public static final CancellationInfo DEFAULT_INSTANCE;
  /**
   * This field and the other enum-backed int fields hold the raw wire number, so numbers the
   * nested enums do not list are kept instead of lost.
   */
  public int cancellingParty_;
  public String cancelReason_;
  public long requestTimeMs_;
  public int status_;
  public int cancelReasonCategory_;
  public int statusReason_;

  /**
   * Every field starts at the value the serializer treats as unset, so a fresh instance encodes to
   * zero bytes.
   */
  public CancellationInfo() {
    cancellingParty_ = 0;
    cancelReason_ = "";
    requestTimeMs_ = 0L;
    status_ = 0;
    cancelReasonCategory_ = 0;
    statusReason_ = 0;
  }

  public static CancellationInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CancellationInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Single hook the protobuf-lite runtime calls for each per-message operation; what arg0 and arg1
   * hold depends on the operation chosen.
   */
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CancellationInfo();
      }
      // Any non-null answer counts as initialized; with no required fields there is nothing to
      // check.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing to freeze here, since every field is a primitive or an immutable String.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Visits the six fields in field-number order, with other as the second message the runtime
      // pairs with this one. Presence flags are computed as non-zero or non-empty, so 0, 0L and ""
      // count as unset on both sides.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CancellationInfo other = (CancellationInfo) arg1;
        cancellingParty_ = visitor.visitInt(cancellingParty_ != 0, cancellingParty_,
            other.cancellingParty_ != 0, other.cancellingParty_);
        cancelReason_ = visitor.visitString(
            !cancelReason_.isEmpty(), cancelReason_, !other.cancelReason_.isEmpty(), other.cancelReason_);
        requestTimeMs_ = visitor.visitLong(requestTimeMs_ != 0L, requestTimeMs_,
            other.requestTimeMs_ != 0L, other.requestTimeMs_);
        status_ = visitor.visitInt(status_ != 0, status_,
            other.status_ != 0, other.status_);
        cancelReasonCategory_ = visitor.visitInt(cancelReasonCategory_ != 0, cancelReasonCategory_,
            other.cancelReasonCategory_ != 0, other.cancelReasonCategory_);
        statusReason_ = visitor.visitInt(statusReason_ != 0, statusReason_,
            other.statusReason_ != 0, other.statusReason_);
        return this;
      }
      // Reads tags until input runs out; a tag is field number shifted left by three, ORed with
      // the wire type. Tag 8 is field 1 as a varint, 18 is field 2 length-delimited (2 << 3 | 2),
      // and 24, 32, 40 and 48 are fields 3 to 6 as varints. If a field appears twice, the later
      // value wins.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // A tag of 0 is returned once the input is exhausted.
              case 0:
                done = true;
                break;
              default: {
                // Unlisted field numbers are skipped, not kept; skipField returns false on an
                // end-group tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                cancellingParty_ = input.readInt32();
                break;
              }
              case 18: {
                // Invalid UTF-8 makes this throw InvalidProtocolBufferException, which the catch
                // below wraps.
                String s = input.readStringRequireUtf8();

                cancelReason_ = s;
                break;
              }
              case 24: {

                requestTimeMs_ = input.readInt64();
                break;
              }
              case 32: {
                // Stored without checking against Status, so an unlisted number such as 9 survives
                // and reads back as UNRECOGNIZED through getStatus.
                int rawValue = input.readInt32();

                status_ = rawValue;
                break;
              }
              case 40: {
                int rawValue = input.readInt32();

                cancelReasonCategory_ = rawValue;
                break;
              }
              case 48: {
                int rawValue = input.readInt32();

                statusReason_ = rawValue;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave dynamicMethod as unchecked exceptions; an IOException is first
            // turned into an InvalidProtocolBufferException carrying the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation; PARSER is volatile, so a thread that sees it non-null also
        // sees a fully built parser.
        if (PARSER == null) {
          synchronized (CancellationInfo.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<CancellationInfo>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the cache as empty; after the first call the stored size is returned without
    // looking at the fields again.
    int size = memoizedSerializedSize;
    if (size != -1)
      return size;

    // Worked example: with cancellingParty_ = 2, cancelReason_ = "abc" and the rest at default,
    // field 1 costs 1 tag byte plus 1 varint byte, and field 2 costs 1 tag byte, 1 length byte and
    // 3 data bytes. The total is 7.
    size = 0;
    if (cancellingParty_ != Party.UNKNOWN.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, cancellingParty_);
    }
    if (!cancelReason_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getCancelReason());
    }
    if (requestTimeMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, requestTimeMs_);
    }
    // A negative number is sign-extended to a ten-byte varint, so status_ = -1 adds 1 tag byte
    // plus 10, 11 bytes in all.
    if (status_ != Status.UNKNOWN_STATUS.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, status_);
    }
    if (cancelReasonCategory_ != CancelReasonCategory.UNKNOWN_CANCEL_REASON_CATEGORY.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, cancelReasonCategory_);
    }
    if (statusReason_ != StatusReason.UNKNOWN_STATUS_REASON.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(6, statusReason_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Writes the same fields getSerializedSize counted, in field-number order, with the same skip
   * tests. writeInt32 and computeEnumSize use the same varint form for a given int, so the byte
   * counts agree.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    if (cancellingParty_ != Party.UNKNOWN.getNumber()) {
      output.writeInt32(1, cancellingParty_);
    }
    if (!cancelReason_.isEmpty()) {
      output.writeString(2, getCancelReason());
    }
    if (requestTimeMs_ != 0L) {
      output.writeInt64(3, requestTimeMs_);
    }
    if (status_ != Status.UNKNOWN_STATUS.getNumber()) {
      output.writeInt32(4, status_);
    }
    if (cancelReasonCategory_ != CancelReasonCategory.UNKNOWN_CANCEL_REASON_CATEGORY.getNumber()) {
      output.writeInt32(5, cancelReasonCategory_);
    }
    if (statusReason_ != StatusReason.UNKNOWN_STATUS_REASON.getNumber()) {
      output.writeInt32(6, statusReason_);
    }
  }

  @Override
  public int getCancellingPartyValue() {
    return cancellingParty_;
  }

  /**
   * forNumber gives null for an unlisted number, which this maps to UNRECOGNIZED. The raw number
   * is still returned by getCancellingPartyValue and still written by writeTo.
   */
  @Override
  public Party getCancellingParty() {
    Party result = Party.forNumber(cancellingParty_);
    return result == null ? Party.UNRECOGNIZED : result;
  }

  /**
   * The mutators are private and reached through Builder, which calls copyOnWrite before
   * delegating here.
   */
  private void setCancellingPartyValue(int value) {
    cancellingParty_ = value;
  }

  /**
   * Null is rejected; UNKNOWN (0) is accepted and leaves the field unwritten on the wire.
   */
  private void setCancellingParty(Party value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cancellingParty_ = value.getNumber();
  }

  private void clearCancellingParty() {

    cancellingParty_ = 0;
  }

  @Override
  public String getCancelReason() {
    return cancelReason_;
  }

  @Override
  public com.google.protobuf.ByteString
      getCancelReasonBytes() {
    // Encodes the string afresh on every call; the bytes are not cached.
    return com.google.protobuf.ByteString.copyFromUtf8(cancelReason_);
  }

  private void setCancelReason(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    cancelReason_ = value;
  }

  private void clearCancelReason() {

    // The default instance holds "", so this restores the empty state that writeTo skips.
    cancelReason_ = getDefaultInstance().getCancelReason();
  }

  private void setCancelReasonBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws if the bytes are not valid UTF-8, so only text decoded from valid bytes reaches
    // cancelReason_ by this path.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    cancelReason_ = value.toStringUtf8();
  }

  @Override
  public long getRequestTimeMs() {
    return requestTimeMs_;
  }

  /**
   * Any long is accepted; 0 is treated as unset and not serialized.
   */
  private void setRequestTimeMs(long value) {

    requestTimeMs_ = value;
  }

  private void clearRequestTimeMs() {

    requestTimeMs_ = 0L;
  }

  @Override
  public int getStatusValue() {
    return status_;
  }

  @Override
  public Status getStatus() {
    // Same mapping as getCancellingParty: unlisted numbers give UNRECOGNIZED, while getStatusValue
    // returns the raw int.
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

  @Override
  public int getCancelReasonCategoryValue() {
    return cancelReasonCategory_;
  }

  @Override
  public CancelReasonCategory getCancelReasonCategory() {
    // For example, a stored 50 is not among the listed numbers, so this returns UNRECOGNIZED while
    // getCancelReasonCategoryValue returns 50.
    CancelReasonCategory result = CancelReasonCategory.forNumber(cancelReasonCategory_);
    return result == null ? CancelReasonCategory.UNRECOGNIZED : result;
  }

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

  @Override
  public int getStatusReasonValue() {
    return statusReason_;
  }

  @Override
  public StatusReason getStatusReason() {
    // Unlisted numbers give UNRECOGNIZED; the stored int is unchanged and still serialized.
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

  public static CancellationInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype, and
    // the runtime builds and fills a new instance through dynamicMethod. The registry overloads
    // pass the registry through, though MERGE_FROM_STREAM never reads from it.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CancellationInfo parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CancellationInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CancellationInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CancellationInfo parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CancellationInfo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CancellationInfo parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Expects a varint length prefix before the message bytes, which lets several messages be read
    // back to back from one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CancellationInfo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CancellationInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CancellationInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts with every field at its default.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(CancellationInfo prototype) {
    // Starts from defaults, then merges in the prototype's fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  static {
    // Runs once at class load; makeImmutable freezes the prototype before any builder or parser
    // can use it.
    DEFAULT_INSTANCE = new CancellationInfo();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Mutable front for the message: each setter or clear calls copyOnWrite and then the matching
   * private mutator, and each getter reads the current instance. Every mutating method returns
   * this so calls can be chained.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<CancellationInfo, Builder>
      implements CancellationInfoOrBuilder {
    private Builder() {
      // Begins backed by DEFAULT_INSTANCE; the first copyOnWrite swaps in a private copy, so
      // DEFAULT_INSTANCE itself is never written.
      super(DEFAULT_INSTANCE);
    }

    @Override
    public int getCancellingPartyValue() {
      return instance.getCancellingPartyValue();
    }

    public Builder setCancellingPartyValue(int value) {
      // Must come before the write so that the instance being edited belongs to this builder
      // alone.
      copyOnWrite();
      instance.setCancellingPartyValue(value);
      return this;
    }

    @Override
    public Party getCancellingParty() {
      return instance.getCancellingParty();
    }

    public Builder setCancellingParty(Party value) {
      copyOnWrite();
      instance.setCancellingParty(value);
      return this;
    }

    public Builder clearCancellingParty() {
      copyOnWrite();
      instance.clearCancellingParty();
      return this;
    }

    @Override
    public String getCancelReason() {
      return instance.getCancelReason();
    }

    @Override
    public com.google.protobuf.ByteString
        getCancelReasonBytes() {
      return instance.getCancelReasonBytes();
    }

    public Builder setCancelReason(
        String value) {
      copyOnWrite();
      instance.setCancelReason(value);
      return this;
    }

    public Builder clearCancelReason() {
      copyOnWrite();
      instance.clearCancelReason();
      return this;
    }

    /**
     * Shares setCancelReasonBytes' UTF-8 check; invalid bytes throw before the field changes.
     */
    public Builder setCancelReasonBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCancelReasonBytes(value);
      return this;
    }

    @Override
    public long getRequestTimeMs() {
      return instance.getRequestTimeMs();
    }

    public Builder setRequestTimeMs(long value) {
      copyOnWrite();
      instance.setRequestTimeMs(value);
      return this;
    }

    public Builder clearRequestTimeMs() {
      copyOnWrite();
      instance.clearRequestTimeMs();
      return this;
    }

    @Override
    public int getStatusValue() {
      return instance.getStatusValue();
    }

    public Builder setStatusValue(int value) {
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }

    @Override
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

    @Override
    public int getCancelReasonCategoryValue() {
      return instance.getCancelReasonCategoryValue();
    }

    public Builder setCancelReasonCategoryValue(int value) {
      copyOnWrite();
      instance.setCancelReasonCategoryValue(value);
      return this;
    }

    @Override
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

    @Override
    public int getStatusReasonValue() {
      return instance.getStatusReasonValue();
    }

    public Builder setStatusReasonValue(int value) {
      copyOnWrite();
      instance.setStatusReasonValue(value);
      return this;
    }

    @Override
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
  }

  /**
   * Each field number, shifted left by three and combined with its wire type, gives the tag
   * matched in MERGE_FROM_STREAM; for example, 1 with varint type 0 gives tag 8.
   */
  public static final int CANCELLING_PARTY_FIELD_NUMBER = 1;

  public static final int CANCEL_REASON_FIELD_NUMBER = 2;

  public static final int REQUEST_TIME_MS_FIELD_NUMBER = 3;

  public static final int STATUS_FIELD_NUMBER = 4;

  public static final int CANCEL_REASON_CATEGORY_FIELD_NUMBER = 5;

  public static final int STATUS_REASON_FIELD_NUMBER = 6;
  /**
   * Filled lazily by GET_PARSER and read without locking afterwards, which is why it is volatile.
   */
  public static volatile Parser<CancellationInfo> PARSER;

  /**
   * Values for cancellingParty_. UNRECOGNIZED is what the message's getter returns for any stored
   * number forNumber cannot map.
   */
  public enum Party implements Internal.EnumLite {
    UNKNOWN(0),

    DEMANDER(1),

    SUPPLIER(2),

    PASSENGER(3),

    MARKETPLACE(4),
    UNRECOGNIZED(-1);

    public static final int UNKNOWN_VALUE = 0;
    public static final int DEMANDER_VALUE = 1;
    public static final int SUPPLIER_VALUE = 2;
    public static final int PASSENGER_VALUE = 3;
    public static final int MARKETPLACE_VALUE = 4;

    @Override
    public final int getNumber() {
      return value;
    }

    @Deprecated
    public static Party valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null rather than UNRECOGNIZED for any number outside 0 to 4, including -1; the
     * message getter turns that null into UNRECOGNIZED.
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
     * Number-to-constant lookup for the runtime; it just calls forNumber, so the results are
     * identical.
     */
    public static final Internal.EnumLiteMap<
        Party> internalValueMap =
            new Internal.EnumLiteMap<Party>() {
              @Override
              public Party findValueByNumber(int number) {
                return Party.forNumber(number);
              }
            };

    /**
     * The wire number that getNumber returns and the message stores.
     */
    public final int value;

    private Party(int value) {
      this.value = value;
    }
  }

  /**
   * Values for status_, looked up through forNumber in the same way as Party.
   */
  public enum Status implements Internal.EnumLite {
    UNKNOWN_STATUS(0),

    PROCESSING(1),

    ACCEPTED(2),

    REJECTED(3),
    UNRECOGNIZED(-1);

    public static final int UNKNOWN_STATUS_VALUE = 0;
    public static final int PROCESSING_VALUE = 1;
    public static final int ACCEPTED_VALUE = 2;
    public static final int REJECTED_VALUE = 3;

    @Override
    public final int getNumber() {
      return value;
    }

    @Deprecated
    public static Status valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to 3 to constants; anything else, such as 4 or -1, gives null.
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
              @Override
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
   * Values for cancelReasonCategory_; the listed numbers are 0 to 11 and 100.
   */
  public enum CancelReasonCategory implements Internal.EnumLite {
    UNKNOWN_CANCEL_REASON_CATEGORY(0),

    DRIVER_NO_SHOW(1),

    PRICE_CHANGED(2),

    ETA_CHANGED(3),

    UNSUITABLE_VEHICLE(4),

    DRIVER_BEHAVED_INAPPROPRIATELY(5),

    CHANGED_MY_PLANS(6),

    DRIVERS_UNAVAILABLE(7),

    PASSENGER_NO_SHOW(8),

    PASSENGER_REQUESTED_TO_CANCEL(9),

    VEHICLE_MALFUNCTION(10),

    HEAVY_TRAFFIC(11),

    /**
     * Because this value is 100, the numbers 12 to 99 are unlisted and decode as UNRECOGNIZED
     * through the message getter.
     */
    OTHER_CANCEL_REASON_CATEGORY(100),
    UNRECOGNIZED(-1);

    public static final int UNKNOWN_CANCEL_REASON_CATEGORY_VALUE = 0;
    public static final int DRIVER_NO_SHOW_VALUE = 1;
    public static final int PRICE_CHANGED_VALUE = 2;
    public static final int ETA_CHANGED_VALUE = 3;
    public static final int UNSUITABLE_VEHICLE_VALUE = 4;
    public static final int DRIVER_BEHAVED_INAPPROPRIATELY_VALUE = 5;
    public static final int CHANGED_MY_PLANS_VALUE = 6;
    public static final int DRIVERS_UNAVAILABLE_VALUE = 7;
    public static final int PASSENGER_NO_SHOW_VALUE = 8;
    public static final int PASSENGER_REQUESTED_TO_CANCEL_VALUE = 9;
    public static final int VEHICLE_MALFUNCTION_VALUE = 10;
    public static final int HEAVY_TRAFFIC_VALUE = 11;
    public static final int OTHER_CANCEL_REASON_CATEGORY_VALUE = 100;

    @Override
    public final int getNumber() {
      return value;
    }

    @Deprecated
    public static CancelReasonCategory valueOf(int value) {
      return forNumber(value);
    }

    /**
     * For example, 11 gives HEAVY_TRAFFIC and 100 gives OTHER_CANCEL_REASON_CATEGORY, while 12
     * gives null.
     */
    public static CancelReasonCategory forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_CANCEL_REASON_CATEGORY;
        case 1: return DRIVER_NO_SHOW;
        case 2: return PRICE_CHANGED;
        case 3: return ETA_CHANGED;
        case 4: return UNSUITABLE_VEHICLE;
        case 5: return DRIVER_BEHAVED_INAPPROPRIATELY;
        case 6: return CHANGED_MY_PLANS;
        case 7: return DRIVERS_UNAVAILABLE;
        case 8: return PASSENGER_NO_SHOW;
        case 9: return PASSENGER_REQUESTED_TO_CANCEL;
        case 10: return VEHICLE_MALFUNCTION;
        case 11: return HEAVY_TRAFFIC;
        case 100: return OTHER_CANCEL_REASON_CATEGORY;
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
              @Override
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
   * Values for statusReason_, stored and decoded like the other enum fields.
   */
  public enum StatusReason implements Internal.EnumLite {
    UNKNOWN_STATUS_REASON(0),

    COULD_NOT_CONTACT_SUPPLIER(1),

    SUPPLIER_REJECTED_CANCELLATION(2),

    SUPPLIER_DOES_NOT_SUPPORT_CANCELLATION(3),

    RIDE_STATUS_INVALID_FOR_CANCELLATION(4),
    UNRECOGNIZED(-1);

    public static final int UNKNOWN_STATUS_REASON_VALUE = 0;
    public static final int COULD_NOT_CONTACT_SUPPLIER_VALUE = 1;
    public static final int SUPPLIER_REJECTED_CANCELLATION_VALUE = 2;
    public static final int SUPPLIER_DOES_NOT_SUPPORT_CANCELLATION_VALUE = 3;
    public static final int RIDE_STATUS_INVALID_FOR_CANCELLATION_VALUE = 4;

    @Override
    public final int getNumber() {
      return value;
    }

    @Deprecated
    public static StatusReason valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to 4 to constants; any other number, including -1, gives null, which the message
     * getter turns into UNRECOGNIZED.
     */
    public static StatusReason forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_STATUS_REASON;
        case 1: return COULD_NOT_CONTACT_SUPPLIER;
        case 2: return SUPPLIER_REJECTED_CANCELLATION;
        case 3: return SUPPLIER_DOES_NOT_SUPPORT_CANCELLATION;
        case 4: return RIDE_STATUS_INVALID_FOR_CANCELLATION;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<StatusReason>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup for the runtime, delegating to forNumber with the same null result for unlisted
     * numbers.
     */
    public static final Internal.EnumLiteMap<
        StatusReason> internalValueMap =
            new Internal.EnumLiteMap<StatusReason>() {
              @Override
              public StatusReason findValueByNumber(int number) {
                return StatusReason.forNumber(number);
              }
            };

    public final int value;

    private StatusReason(int value) {
      this.value = value;
    }
  }
}

/*
 * Holds a taxi ride's status history as a protobuf-lite message: three optional timestamps, the
 * current status and reason code stored as raw enum numbers, and a repeated list of earlier status
 * updates. The message's own mutators are private, so all changes go through the nested Builder.
 * Each Builder mutator calls copyOnWrite and then the matching private method on the wrapped
 * instance. Serialization is handled by writeTo and getSerializedSize, which test the same
 * presence conditions in the same field order. Parsing, merging, freezing and instance creation
 * are routed through the ordinal switch in dynamicMethod, starting from the frozen
 * DEFAULT_INSTANCE.
 */
package com.here.mobility.demand.v3.common;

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
 * Immutable once built: every setter, merger and clearer is private and reached only through
 * Builder, which takes a private copy of the instance before any change. Unset message fields are
 * held as null and unset enums as 0, and readers never see null because the getters substitute
 * defaults.
 */
public final class TaxiRideStatusLog extends
    GeneratedMessageLite<TaxiRideStatusLog, TaxiRideStatusLog.Builder> implements
    TaxiRideStatusLogOrBuilder {
  /**
   * Starts the repeated field as the shared empty list from emptyProtobufList, which is not
   * modifiable; ensurePreviousStatusesIsMutable swaps in a private copy before the first write.
   */
  private TaxiRideStatusLog() {
    previousStatuses_ = (Internal.ProtobufList<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate>) (Internal.ProtobufList) emptyProtobufList();
  }
  public int bitField0_;
  public static final int LAST_UPDATE_TIMESTAMP_FIELD_NUMBER = 1;
  /**
   * Null means unset. This differs from holding Timestamp.getDefaultInstance(), which counts as
   * set and is still written out.
   */
  public Timestamp lastUpdateTimestamp_;
  @java.lang.Override
  public boolean hasLastUpdateTimestamp() {
    // Tests presence, not value: after setLastUpdateTimestamp(Timestamp.getDefaultInstance()) this
    // returns true even though the getter's result looks the same as when the field is unset.
    return lastUpdateTimestamp_ != null;
  }
  @java.lang.Override
  public Timestamp getLastUpdateTimestamp() {
    // Never returns null, so callers can read seconds and nanos without a presence check. Call
    // hasLastUpdateTimestamp to tell unset apart from a zero timestamp.
    return lastUpdateTimestamp_ == null ? Timestamp.getDefaultInstance() : lastUpdateTimestamp_;
  }
  /**
   * Rejects null because null is reserved to mean unset; clearLastUpdateTimestamp is the way to
   * unset the field.
   */
  private void setLastUpdateTimestamp(Timestamp value) {
    if (value == null) {
      throw new NullPointerException();
    }
    lastUpdateTimestamp_ = value;

  }
  private void setLastUpdateTimestamp(Timestamp.Builder builderForValue) {
    // Stores a snapshot built from the builder at this moment, so later changes to builderForValue
    // do not reach this message.
    lastUpdateTimestamp_ = builderForValue.build();

  }
  // Merges into the current value unless it is unset or the default instance.
  @SuppressWarnings("ReferenceEquality")
  private void mergeLastUpdateTimestamp(Timestamp value) {
    // A field-wise merge is done only when a real current value exists; otherwise value is stored
    // as is. For example, current seconds=10 nanos=5 merged with seconds=20 nanos=0 yields
    // seconds=20 nanos=5, because zero scalars in value do not overwrite.
    if (lastUpdateTimestamp_ != null &&
        lastUpdateTimestamp_ != Timestamp.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = Timestamp.newBuilder(lastUpdateTimestamp_);
      builder.mergeFrom(value);
      lastUpdateTimestamp_ = (Timestamp) builder.buildPartial();
    } else {
      lastUpdateTimestamp_ = value;
    }

  }
  /**
   * Returns the field to null, so hasLastUpdateTimestamp becomes false and writeTo skips field 1.
   */
  private void clearLastUpdateTimestamp() {  lastUpdateTimestamp_ = null;

  }

  public static final int CREATE_TIMESTAMP_FIELD_NUMBER = 2;
  public Timestamp createTimestamp_;
  @java.lang.Override
  public boolean hasCreateTimestamp() {
    // Same null-means-unset rule as the last-update timestamp, applied to field 2.
    return createTimestamp_ != null;
  }
  @java.lang.Override
  public Timestamp getCreateTimestamp() {
    return createTimestamp_ == null ? Timestamp.getDefaultInstance() : createTimestamp_;
  }
  /**
   * Null is rejected for the same reason as in the other timestamp setters; use
   * clearCreateTimestamp to unset.
   */
  private void setCreateTimestamp(Timestamp value) {
    if (value == null) {
      throw new NullPointerException();
    }
    createTimestamp_ = value;

  }
  private void setCreateTimestamp(Timestamp.Builder builderForValue) {
    createTimestamp_ = builderForValue.build();

  }
  // Merges into the current value unless it is unset or the default instance.
  @SuppressWarnings("ReferenceEquality")
  private void mergeCreateTimestamp(Timestamp value) {
    // Merges field by field only when a real value is held; an unset or default value is simply
    // replaced by value.
    if (createTimestamp_ != null &&
        createTimestamp_ != Timestamp.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = Timestamp.newBuilder(createTimestamp_);
      builder.mergeFrom(value);
      createTimestamp_ = (Timestamp) builder.buildPartial();
    } else {
      createTimestamp_ = value;
    }

  }
  private void clearCreateTimestamp() {  createTimestamp_ = null;

  }

  public static final int CLOSED_TIMESTAMP_FIELD_NUMBER = 3;
  public Timestamp closedTimestamp_;
  @java.lang.Override
  public boolean hasClosedTimestamp() {
    // Presence of field 3 is tracked by a null check, as with the other two timestamps.
    return closedTimestamp_ != null;
  }
  @java.lang.Override
  public Timestamp getClosedTimestamp() {
    return closedTimestamp_ == null ? Timestamp.getDefaultInstance() : closedTimestamp_;
  }
  private void setClosedTimestamp(Timestamp value) {
    if (value == null) {
      throw new NullPointerException();
    }
    closedTimestamp_ = value;

  }
  private void setClosedTimestamp(Timestamp.Builder builderForValue) {
    closedTimestamp_ = builderForValue.build();

  }
  // Merges into the current value unless it is unset or the default instance.
  @SuppressWarnings("ReferenceEquality")
  private void mergeClosedTimestamp(Timestamp value) {
    // Same merge rule as the other timestamps: fold value into a copy of the current value, or
    // adopt value outright when unset or default.
    if (closedTimestamp_ != null &&
        closedTimestamp_ != Timestamp.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = Timestamp.newBuilder(closedTimestamp_);
      builder.mergeFrom(value);
      closedTimestamp_ = (Timestamp) builder.buildPartial();
    } else {
      closedTimestamp_ = value;
    }

  }
  private void clearClosedTimestamp() {  closedTimestamp_ = null;

  }

  public static final int CURRENT_STATUS_FIELD_NUMBER = 4;
  /**
   * Holds the raw wire number rather than the enum constant, so numbers that have no constant
   * survive a parse and are written back unchanged.
   */
  public int currentStatus_;
  @java.lang.Override
  public int getCurrentStatusValue() {
    return currentStatus_;
  }
  @java.lang.Override
  public com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status getCurrentStatus() {
    // forNumber returns null for a number with no constant; that case is reported as UNRECOGNIZED
    // while getCurrentStatusValue still exposes the raw number.
    com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status result = com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status.forNumber(currentStatus_);
    return result == null ? com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status.UNRECOGNIZED : result;
  }
  private void setCurrentStatusValue(int value) {
      // Accepts any int without checking it against the enum; a number with no constant later
      // reads back as UNRECOGNIZED.
      currentStatus_ = value;
  }
  private void setCurrentStatus(com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status value) {
    if (value == null) {
      throw new NullPointerException();
    }

    // Only the enum's number is stored, so setting a constant and reading getCurrentStatusValue
    // returns exactly value.getNumber().
    currentStatus_ = value.getNumber();

  }
  private void clearCurrentStatus() {
    
    // Zero is the unset value here, which is also what the merge visitor in dynamicMethod treats
    // as absent.
    currentStatus_ = 0;
  }

  public static final int CURRENT_STATUS_REASON_CODE_FIELD_NUMBER = 5;
  /**
   * Raw wire number for the reason code, kept as an int for the same round-trip reason as
   * currentStatus_.
   */
  public int currentStatusReasonCode_;
  @java.lang.Override
  public int getCurrentStatusReasonCodeValue() {
    return currentStatusReasonCode_;
  }
  @java.lang.Override
  public com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode getCurrentStatusReasonCode() {
    // Numbers with no StatusReasonCode constant map to UNRECOGNIZED; the raw int remains available
    // from getCurrentStatusReasonCodeValue.
    com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode result = com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode.forNumber(currentStatusReasonCode_);
    return result == null ? com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode.UNRECOGNIZED : result;
  }
  private void setCurrentStatusReasonCodeValue(int value) {
      // Stores the int as given, with no range check.
      currentStatusReasonCode_ = value;
  }
  private void setCurrentStatusReasonCode(com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode value) {
    if (value == null) {
      throw new NullPointerException();
    }

    currentStatusReasonCode_ = value.getNumber();

  }
  private void clearCurrentStatusReasonCode() {
    
    currentStatusReasonCode_ = 0;
  }

  public static final int PREVIOUS_STATUSES_FIELD_NUMBER = 6;
  /**
   * May point at a frozen list, either the shared empty one or one frozen by makeImmutable. Every
   * mutator must therefore go through ensurePreviousStatusesIsMutable first.
   */
  public Internal.ProtobufList<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate> previousStatuses_;
  @java.lang.Override
  public java.util.List<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate> getPreviousStatusesList() {
    // Returns the backing list itself, not a copy; Builder wraps it in an unmodifiable view before
    // handing it out.
    return previousStatuses_;
  }
  public java.util.List<? extends com.here.mobility.demand.v3.common.TaxiRideStatusUpdateOrBuilder> 
      getPreviousStatusesOrBuilderList() {
    return previousStatuses_;
  }
  @java.lang.Override
  public int getPreviousStatusesCount() {
    return previousStatuses_.size();
  }
  @java.lang.Override
  public com.here.mobility.demand.v3.common.TaxiRideStatusUpdate getPreviousStatuses(int index) {
    // Delegates bounds checking to the list, so an index outside 0 to count minus 1 throws.
    return previousStatuses_.get(index);
  }
  public com.here.mobility.demand.v3.common.TaxiRideStatusUpdateOrBuilder getPreviousStatusesOrBuilder(
      int index) {
    return previousStatuses_.get(index);
  }
  // Replaces the list with a mutable copy when it is frozen.
  private void ensurePreviousStatusesIsMutable() {
    // Only a frozen list is copied. Once a modifiable list is in place, later mutations reuse it
    // without copying again.
    Internal.ProtobufList<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate> tmp = previousStatuses_;
    if (!tmp.isModifiable()) {
      previousStatuses_ =
          GeneratedMessageLite.mutableCopy(tmp);
       }
  }

  private void setPreviousStatuses(
      int index, com.here.mobility.demand.v3.common.TaxiRideStatusUpdate value) {
    // Null elements are refused up front so the list never holds null, which writeTo and
    // getSerializedSize rely on when they serialize each element.
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePreviousStatusesIsMutable();
    // Replaces an existing element, so index must already be in range; unlike add, it cannot
    // append.
    previousStatuses_.set(index, value);
  }
  private void setPreviousStatuses(
      int index, com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Builder builderForValue) {
    ensurePreviousStatusesIsMutable();
    // Builds the element at call time, so later edits to builderForValue are not seen by this
    // list.
    previousStatuses_.set(index, builderForValue.build());
  }
  private void addPreviousStatuses(com.here.mobility.demand.v3.common.TaxiRideStatusUpdate value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePreviousStatusesIsMutable();
    previousStatuses_.add(value);
  }
  private void addPreviousStatuses(
      int index, com.here.mobility.demand.v3.common.TaxiRideStatusUpdate value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePreviousStatusesIsMutable();
    // Inserts before the element at index, shifting later ones; index equal to the count appends.
    previousStatuses_.add(index, value);
  }
  private void addPreviousStatuses(
      com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Builder builderForValue) {
    ensurePreviousStatusesIsMutable();
    previousStatuses_.add(builderForValue.build());
  }
  private void addPreviousStatuses(
      int index, com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Builder builderForValue) {
    ensurePreviousStatusesIsMutable();
    previousStatuses_.add(index, builderForValue.build());
  }
  private void addAllPreviousStatuses(
      java.lang.Iterable<? extends com.here.mobility.demand.v3.common.TaxiRideStatusUpdate> values) {
    ensurePreviousStatusesIsMutable();
    // Appends values in iteration order after the existing elements; the list was made modifiable
    // first, so a frozen list is never written to.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, previousStatuses_);
  }
  private void clearPreviousStatuses() {
    // Swaps in the shared empty list instead of clearing in place, so a frozen list that another
    // message may share is never modified.
    previousStatuses_ = (Internal.ProtobufList<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate>) (Internal.ProtobufList) emptyProtobufList();
  }
  private void removePreviousStatuses(int index) {
    ensurePreviousStatusesIsMutable();
    // Shifts later elements down by one; an out-of-range index throws from the list.
    previousStatuses_.remove(index);
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in ascending field-number order. Message fields are written only when
    // non-null, so a set default Timestamp still produces a tag and a zero length, two bytes in
    // all.
    if (lastUpdateTimestamp_ != null) {
      output.writeMessage(1, getLastUpdateTimestamp());
    }
    if (createTimestamp_ != null) {
      output.writeMessage(2, getCreateTimestamp());
    }
    if (closedTimestamp_ != null) {
      output.writeMessage(3, getClosedTimestamp());
    }
    // Enum fields are omitted when they equal the UNKNOWN constant's number, so a decoder sees
    // that value as absent.
    if (currentStatus_ != com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status.UNKNOWN.getNumber()) {
      output.writeEnum(4, currentStatus_);
    }
    if (currentStatusReasonCode_ != com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
      output.writeEnum(5, currentStatusReasonCode_);
    }
    // Each element gets its own field-6 tag and length prefix, in list order, so a decoder
    // rebuilds the list in the same order.
    for (int i = 0; i < previousStatuses_.size(); i++) {
      output.writeMessage(6, previousStatuses_.get(i));
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation, so later calls return the
    // cached total without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Every condition below must match writeTo exactly; otherwise the length prefixes that
    // enclosing messages write from this size would disagree with the bytes actually emitted.
    size = 0;
    if (lastUpdateTimestamp_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getLastUpdateTimestamp());
    }
    if (createTimestamp_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getCreateTimestamp());
    }
    if (closedTimestamp_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getClosedTimestamp());
    }
    if (currentStatus_ != com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status.UNKNOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, currentStatus_);
    }
    if (currentStatusReasonCode_ != com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
      size += CodedOutputStream.computeEnumSize(5, currentStatusReasonCode_);
    }
    for (int i = 0; i < previousStatuses_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(6, previousStatuses_.get(i));
    }
    // Caches the total on this instance. This is sound because a built message is not changed
    // afterwards, since Builder edits a copy.
    memoizedSerializedSize = size;
    return size;
  }

  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload uses DEFAULT_INSTANCE as the prototype, so parsing starts from a
    // fresh instance with all fields unset and appends or merges wire data into it.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, which lets several
    // messages share one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts a Builder from the frozen default instance; copyOnWrite gives it a private copy
    // before the first change.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.here.mobility.demand.v3.common.TaxiRideStatusLog prototype) {
    // Copies the prototype by merging it into an empty builder. Set fields come across, and
    // previousStatuses elements are appended to the empty list.
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Wraps a single mutable instance. Getters read straight from it, and each mutator first calls
   * copyOnWrite so that changes never reach a message already returned from build().
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          com.here.mobility.demand.v3.common.TaxiRideStatusLog, Builder> implements
      com.here.mobility.demand.v3.common.TaxiRideStatusLogOrBuilder {
    public Builder() {
      // Seeds the builder with the default instance; that frozen prototype is copied before any
      // write, never changed itself.
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasLastUpdateTimestamp() {
      return instance.hasLastUpdateTimestamp();
    }
    @java.lang.Override
    public Timestamp getLastUpdateTimestamp() {
      return instance.getLastUpdateTimestamp();
    }
    public Builder setLastUpdateTimestamp(Timestamp value) {
      // copyOnWrite must come before the instance call; calling the private setter first would
      // modify a message that may already be shared.
      copyOnWrite();
      instance.setLastUpdateTimestamp(value);
      return this;
      }
    public Builder setLastUpdateTimestamp(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setLastUpdateTimestamp(builderForValue);
      return this;
      }
    public Builder mergeLastUpdateTimestamp(Timestamp value) {
      copyOnWrite();
      instance.mergeLastUpdateTimestamp(value);
      return this;
      }
    /**
     * Clearing counts as a change too, so it also calls copyOnWrite before nulling the field.
     */
    public Builder clearLastUpdateTimestamp() { copyOnWrite();
      instance.clearLastUpdateTimestamp();
      return this;
    }

    @java.lang.Override
    public boolean hasCreateTimestamp() {
      return instance.hasCreateTimestamp();
    }
    @java.lang.Override
    public Timestamp getCreateTimestamp() {
      return instance.getCreateTimestamp();
    }
    public Builder setCreateTimestamp(Timestamp value) {
      copyOnWrite();
      instance.setCreateTimestamp(value);
      return this;
      }
    public Builder setCreateTimestamp(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setCreateTimestamp(builderForValue);
      return this;
      }
    public Builder mergeCreateTimestamp(Timestamp value) {
      copyOnWrite();
      instance.mergeCreateTimestamp(value);
      return this;
      }
    public Builder clearCreateTimestamp() { copyOnWrite();
      instance.clearCreateTimestamp();
      return this;
    }

    @java.lang.Override
    public boolean hasClosedTimestamp() {
      return instance.hasClosedTimestamp();
    }
    @java.lang.Override
    public Timestamp getClosedTimestamp() {
      return instance.getClosedTimestamp();
    }
    public Builder setClosedTimestamp(Timestamp value) {
      copyOnWrite();
      instance.setClosedTimestamp(value);
      return this;
      }
    public Builder setClosedTimestamp(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setClosedTimestamp(builderForValue);
      return this;
      }
    public Builder mergeClosedTimestamp(Timestamp value) {
      copyOnWrite();
      instance.mergeClosedTimestamp(value);
      return this;
      }
    public Builder clearClosedTimestamp() { copyOnWrite();
      instance.clearClosedTimestamp();
      return this;
    }

    @java.lang.Override
    public int getCurrentStatusValue() {
      return instance.getCurrentStatusValue();
    }
    public Builder setCurrentStatusValue(int value) {
      // Passes any int through to the instance unchanged, including numbers with no Status
      // constant.
      copyOnWrite();
      instance.setCurrentStatusValue(value);
      return this;
    }
    @java.lang.Override
    public com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status getCurrentStatus() {
      return instance.getCurrentStatus();
    }
    public Builder setCurrentStatus(com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status value) {
      copyOnWrite();
      instance.setCurrentStatus(value);
      return this;
    }
    public Builder clearCurrentStatus() {
      copyOnWrite();
      instance.clearCurrentStatus();
      return this;
    }

    @java.lang.Override
    public int getCurrentStatusReasonCodeValue() {
      return instance.getCurrentStatusReasonCodeValue();
    }
    public Builder setCurrentStatusReasonCodeValue(int value) {
      copyOnWrite();
      instance.setCurrentStatusReasonCodeValue(value);
      return this;
    }
    @java.lang.Override
    public com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode getCurrentStatusReasonCode() {
      return instance.getCurrentStatusReasonCode();
    }
    public Builder setCurrentStatusReasonCode(com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode value) {
      copyOnWrite();
      instance.setCurrentStatusReasonCode(value);
      return this;
    }
    public Builder clearCurrentStatusReasonCode() {
      copyOnWrite();
      instance.clearCurrentStatusReasonCode();
      return this;
    }

    @java.lang.Override
    public java.util.List<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate> getPreviousStatusesList() {
      // Wrapped so callers cannot modify the instance's list directly and bypass copyOnWrite; the
      // view reflects later builder changes.
      return java.util.Collections.unmodifiableList(
          instance.getPreviousStatusesList());
    }
    @java.lang.Override
    public int getPreviousStatusesCount() {
      return instance.getPreviousStatusesCount();
    }
    @java.lang.Override
    public com.here.mobility.demand.v3.common.TaxiRideStatusUpdate getPreviousStatuses(int index) {
      return instance.getPreviousStatuses(index);
    }
    public Builder setPreviousStatuses(
        int index, com.here.mobility.demand.v3.common.TaxiRideStatusUpdate value) {
      // Each list mutator follows the same two steps, copyOnWrite and then the instance method,
      // which in turn makes the list modifiable before changing it.
      copyOnWrite();
      instance.setPreviousStatuses(index, value);
      return this;
    }
    public Builder setPreviousStatuses(
        int index, com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Builder builderForValue) {
      copyOnWrite();
      instance.setPreviousStatuses(index, builderForValue);
      return this;
    }
    public Builder addPreviousStatuses(com.here.mobility.demand.v3.common.TaxiRideStatusUpdate value) {
      copyOnWrite();
      instance.addPreviousStatuses(value);
      return this;
    }
    public Builder addPreviousStatuses(
        int index, com.here.mobility.demand.v3.common.TaxiRideStatusUpdate value) {
      copyOnWrite();
      instance.addPreviousStatuses(index, value);
      return this;
    }
    public Builder addPreviousStatuses(
        com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Builder builderForValue) {
      copyOnWrite();
      instance.addPreviousStatuses(builderForValue);
      return this;
    }
    public Builder addPreviousStatuses(
        int index, com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Builder builderForValue) {
      copyOnWrite();
      instance.addPreviousStatuses(index, builderForValue);
      return this;
    }
    public Builder addAllPreviousStatuses(
        java.lang.Iterable<? extends com.here.mobility.demand.v3.common.TaxiRideStatusUpdate> values) {
      copyOnWrite();
      instance.addAllPreviousStatuses(values);
      return this;
    }
    public Builder clearPreviousStatuses() {
      copyOnWrite();
      instance.clearPreviousStatuses();
      return this;
    }
    public Builder removePreviousStatuses(int index) {
      copyOnWrite();
      instance.removePreviousStatuses(index);
      return this;
    }
  }
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // Dispatches on the ordinal of the lite runtime's MethodToInvoke, so these case numbers must
    // follow that enum's declaration order.
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        // Visits every field against the other message.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        // other is read-only here; the visitor decides each resulting field from the pair of
        // values, and this instance is updated in place.
        com.here.mobility.demand.v3.common.TaxiRideStatusLog other = (com.here.mobility.demand.v3.common.TaxiRideStatusLog) arg1;
        lastUpdateTimestamp_ = visitor.visitMessage(lastUpdateTimestamp_, other.lastUpdateTimestamp_);
        createTimestamp_ = visitor.visitMessage(createTimestamp_, other.createTimestamp_);
        closedTimestamp_ = visitor.visitMessage(closedTimestamp_, other.closedTimestamp_);
        // The boolean arguments tell the visitor which side holds a nonzero value, so 0 is treated
        // as unset for both enum fields.
        currentStatus_ = visitor.visitInt(currentStatus_ != 0, currentStatus_,
            other.currentStatus_ != 0, other.currentStatus_);
        currentStatusReasonCode_ = visitor.visitInt(currentStatusReasonCode_ != 0, currentStatusReasonCode_,
            other.currentStatusReasonCode_ != 0, other.currentStatusReasonCode_);
        previousStatuses_ = visitor.visitList(previousStatuses_, other.previousStatuses_);
        // bitField0_ is combined only for the merge visitor; other visitors leave it unchanged.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case 2: {
        // Reads fields from the coded input until the end tag.
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left by three bits ORed with the wire type; 0
            // marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 is field 1 with wire type 2, length-delimited, since (1 << 3) | 2 = 10.
              // Likewise 18 and 26 are fields 2 and 3.
              case 10: {
                Timestamp.Builder subBuilder = null;
                if (lastUpdateTimestamp_ != null) {
                  subBuilder = (Timestamp.Builder) lastUpdateTimestamp_.toBuilder();
                }
                // When the field was already set, the newly read value is merged into the old one
                // rather than replacing it. A repeated occurrence in the stream therefore combines
                // field by field, matching mergeLastUpdateTimestamp.
                lastUpdateTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(lastUpdateTimestamp_);
                  lastUpdateTimestamp_ = (Timestamp) subBuilder.buildPartial();
                }
                break;
              }
              case 18: {
                Timestamp.Builder subBuilder = null;
                if (createTimestamp_ != null) {
                  subBuilder = (Timestamp.Builder) createTimestamp_.toBuilder();
                }
                createTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(createTimestamp_);
                  createTimestamp_ = (Timestamp) subBuilder.buildPartial();
                }
                break;
              }
              case 26: {
                Timestamp.Builder subBuilder = null;
                if (closedTimestamp_ != null) {
                  subBuilder = (Timestamp.Builder) closedTimestamp_.toBuilder();
                }
                closedTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(closedTimestamp_);
                  closedTimestamp_ = (Timestamp) subBuilder.buildPartial();
                }
                break;
              }
              case 32: {
                // 32 is field 4 as a varint, since (4 << 3) | 0 = 32. The raw int is stored with
                // no enum check, so numbers with no constant are kept.
                currentStatus_ = input.readInt32();
                break;
              }
              case 40: {
                currentStatusReasonCode_ = input.readInt32();
                break;
              }
              case 50: {
                // The list may still be the frozen empty one from the constructor, so it is copied
                // once before the first append. Each field-50 tag then adds exactly one element.
                if (!previousStatuses_.isModifiable()) {
                  previousStatuses_ = GeneratedMessageLite.mutableCopy(previousStatuses_);
                }
                previousStatuses_.add(
                    input.readMessage(com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.parser(), extensionRegistry));
                break;
              }
              default: {
                // Unknown fields are skipped rather than stored. skipField returns false on an
                // end-group tag, which also ends this loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The checked exception is wrapped because dynamicMethod cannot throw it; the original
            // exception is kept as the cause.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O failures are first converted into InvalidProtocolBufferException carrying
            // the same message, so callers see one exception type as the cause.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        break;
      }
      case 3: {
        // Freezes the repeated field.
        previousStatuses_.makeImmutable();
        return null;
      }
      case 4: {
        // Returns a new instance with every field unset and the shared empty list, ready to be
        // filled by parsing or by a Builder copy.
        return new com.here.mobility.demand.v3.common.TaxiRideStatusLog();
      }
      case 5: {
        return new Builder();
      }
      case 6:
        break;
      case 7: {
        // Double-checked lazy creation: PARSER is volatile, so a thread that sees a non-null value
        // also sees a fully built parser, and the recheck inside the lock prevents a second one
        // being created.
        Parser<com.here.mobility.demand.v3.common.TaxiRideStatusLog> parser = PARSER;
        if (parser == null) {
          synchronized (com.here.mobility.demand.v3.common.TaxiRideStatusLog.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<com.here.mobility.demand.v3.common.TaxiRideStatusLog>(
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
    // Reached only after a completed parse or from case 6; in both cases the shared default
    // instance is returned.
    return DEFAULT_INSTANCE;
  }


  public static final com.here.mobility.demand.v3.common.TaxiRideStatusLog DEFAULT_INSTANCE;
  static {
    // Created once at class load and frozen immediately, so every builder and parser that starts
    // from it copies before writing.
    DEFAULT_INSTANCE = new TaxiRideStatusLog();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Left null until the ordinal-7 branch of dynamicMethod creates it on first request.
   */
  public static volatile Parser<TaxiRideStatusLog> PARSER;

  public static Parser<TaxiRideStatusLog> parser() {
    // Obtains the parser through the default instance, which goes through the lazy, locked
    // creation in dynamicMethod on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

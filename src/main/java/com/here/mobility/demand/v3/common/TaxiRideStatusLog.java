package com.here.mobility.demand.v3.common;

import d.g.e.G;
import d.g.e.L;
import d.g.e.M;
import d.g.e.X;
import d.g.e.Y;
import d.g.e.ha;
import d.g.e.m;
import d.g.e.n;
import d.g.e.p;
import d.g.e.z;

import java.io.IOException;
import java.io.InputStream;

public final class TaxiRideStatusLog extends
    G<TaxiRideStatusLog, TaxiRideStatusLog.Builder> implements
    TaxiRideStatusLogOrBuilder {
  private TaxiRideStatusLog() {
    // Starts on the same shared list that clearPreviousStatuses assigns. Every mutator below calls
    // ensurePreviousStatusesIsMutable first, so that list is replaced rather than written to.
    previousStatuses_ = (L.i_2<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate>) (L.i_2) Y.b;
  }
  public int bitField0_;
  public static final int LAST_UPDATE_TIMESTAMP_FIELD_NUMBER = 1;
  public ha lastUpdateTimestamp_;
  @java.lang.Override
  public boolean hasLastUpdateTimestamp() {
    return lastUpdateTimestamp_ != null;
  }
  @java.lang.Override
  public ha getLastUpdateTimestamp() {
    // Never returns null. Use hasLastUpdateTimestamp to tell unset apart from a value equal to the
    // default.
    return lastUpdateTimestamp_ == null ? ha.a : lastUpdateTimestamp_;
  }
  private void setLastUpdateTimestamp(ha value) {
    if (value == null) {
      throw new NullPointerException();
    }
    lastUpdateTimestamp_ = value;

  }
  /**
   * A null builder fails with NullPointerException when build is called.
   */
  private void setLastUpdateTimestamp(ha.a_2 builderForValue) {
    lastUpdateTimestamp_ = builderForValue.build();

  }
  // Merges into the current value unless it is unset or the default instance.
  @SuppressWarnings("ReferenceEquality")
  private void mergeLastUpdateTimestamp(ha value) {
    // The default instance is matched by reference, so an equal but separate empty value counts as
    // set and is merged into. A value merged onto an unset field or the default is stored as
    // given.
    if (lastUpdateTimestamp_ != null &&
        lastUpdateTimestamp_ != ha.a) {
      // The merge runs on a builder made from the current value, and only the built result is
      // stored back in the field.
      G.a_2 builder = ha.a(lastUpdateTimestamp_);
      builder.copyOnWrite();
      builder.instance.visit(G.i_2.a, value);
      lastUpdateTimestamp_ = (ha) builder.buildPartial();
    } else {
      lastUpdateTimestamp_ = value;
    }

  }
  private void clearLastUpdateTimestamp() {  lastUpdateTimestamp_ = null;

  }

  public static final int CREATE_TIMESTAMP_FIELD_NUMBER = 2;
  public ha createTimestamp_;
  @java.lang.Override
  public boolean hasCreateTimestamp() {
    return createTimestamp_ != null;
  }
  @java.lang.Override
  public ha getCreateTimestamp() {
    return createTimestamp_ == null ? ha.a : createTimestamp_;
  }
  private void setCreateTimestamp(ha value) {
    if (value == null) {
      throw new NullPointerException();
    }
    createTimestamp_ = value;

  }
  private void setCreateTimestamp(ha.a_2 builderForValue) {
    createTimestamp_ = builderForValue.build();

  }
  // Merges into the current value unless it is unset or the default instance.
  @SuppressWarnings("ReferenceEquality")
  private void mergeCreateTimestamp(ha value) {
    if (createTimestamp_ != null &&
        createTimestamp_ != ha.a) {
      G.a_2 builder = ha.a(createTimestamp_);
      builder.copyOnWrite();
      builder.instance.visit(G.i_2.a, value);
      createTimestamp_ = (ha) builder.buildPartial();
    } else {
      createTimestamp_ = value;
    }

  }
  private void clearCreateTimestamp() {  createTimestamp_ = null;

  }

  public static final int CLOSED_TIMESTAMP_FIELD_NUMBER = 3;
  public ha closedTimestamp_;
  @java.lang.Override
  public boolean hasClosedTimestamp() {
    return closedTimestamp_ != null;
  }
  @java.lang.Override
  public ha getClosedTimestamp() {
    return closedTimestamp_ == null ? ha.a : closedTimestamp_;
  }
  private void setClosedTimestamp(ha value) {
    if (value == null) {
      throw new NullPointerException();
    }
    closedTimestamp_ = value;

  }
  private void setClosedTimestamp(ha.a_2 builderForValue) {
    closedTimestamp_ = builderForValue.build();

  }
  // Merges into the current value unless it is unset or the default instance.
  @SuppressWarnings("ReferenceEquality")
  private void mergeClosedTimestamp(ha value) {
    if (closedTimestamp_ != null &&
        closedTimestamp_ != ha.a) {
      G.a_2 builder = ha.a(closedTimestamp_);
      builder.copyOnWrite();
      builder.instance.visit(G.i_2.a, value);
      closedTimestamp_ = (ha) builder.buildPartial();
    } else {
      closedTimestamp_ = value;
    }

  }
  private void clearClosedTimestamp() {  closedTimestamp_ = null;

  }

  public static final int CURRENT_STATUS_FIELD_NUMBER = 4;
  public int currentStatus_;
  @java.lang.Override
  public int getCurrentStatusValue() {
    return currentStatus_;
  }
  @java.lang.Override
  public com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status getCurrentStatus() {
    // Numbers with no matching constant, including those set through setCurrentStatusValue, come
    // back as UNRECOGNIZED, while getCurrentStatusValue still returns the stored number.
    com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status result = com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status.forNumber(currentStatus_);
    return result == null ? com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status.UNRECOGNIZED : result;
  }
  /**
   * Any int is accepted with no check against the known constants.
   */
  private void setCurrentStatusValue(int value) {
      currentStatus_ = value;
  }
  private void setCurrentStatus(com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status value) {
    if (value == null) {
      throw new NullPointerException();
    }

    currentStatus_ = value.getNumber();

  }
  private void clearCurrentStatus() {
    
    currentStatus_ = 0;
  }

  public static final int CURRENT_STATUS_REASON_CODE_FIELD_NUMBER = 5;
  public int currentStatusReasonCode_;
  @java.lang.Override
  public int getCurrentStatusReasonCodeValue() {
    return currentStatusReasonCode_;
  }
  @java.lang.Override
  public com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode getCurrentStatusReasonCode() {
    com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode result = com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode.forNumber(currentStatusReasonCode_);
    return result == null ? com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode.UNRECOGNIZED : result;
  }
  private void setCurrentStatusReasonCodeValue(int value) {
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
  public L.i_2<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate> previousStatuses_;
  @java.lang.Override
  public java.util.List<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate> getPreviousStatusesList() {
    // Returns the field itself, not a wrapped view.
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
    return previousStatuses_.get(index);
  }
  public com.here.mobility.demand.v3.common.TaxiRideStatusUpdateOrBuilder getPreviousStatusesOrBuilder(
      int index) {
    return previousStatuses_.get(index);
  }
  // Replaces the list with a mutable copy when it is frozen.
  private void ensurePreviousStatusesIsMutable() {
    L.i_2<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate> tmp = previousStatuses_;
    // The flag on the list is true while it may be changed in place. It is set false when the
    // message is frozen.
    if (!((d.g.e.c_2) tmp).a) {
      previousStatuses_ =
          G.mutableCopy(tmp);
       }
  }

  private void setPreviousStatuses(
      int index, com.here.mobility.demand.v3.common.TaxiRideStatusUpdate value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePreviousStatusesIsMutable();
    // An index outside the current size makes the list throw IndexOutOfBoundsException.
    previousStatuses_.set(index, value);
  }
  private void setPreviousStatuses(
      int index, com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Builder builderForValue) {
    ensurePreviousStatusesIsMutable();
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
    // Elements of values are not checked for null here, unlike the single-element adds.
    d.g.e.a_2.a_3.addAll(
        values, previousStatuses_);
  }
  private void clearPreviousStatuses() {
    // Assigns the shared initial list instead of emptying the current one, so the next mutator
    // copies it again.
    previousStatuses_ = (L.i_2<com.here.mobility.demand.v3.common.TaxiRideStatusUpdate>) (L.i_2) Y.b;
  }
  private void removePreviousStatuses(int index) {
    ensurePreviousStatusesIsMutable();
    previousStatuses_.remove(index);
  }

  @java.lang.Override
  public void writeTo(p output) throws IOException {
    // Presence is tested on the field, not the getter. A field set to the default instance is
    // still written as an empty submessage, while an unset one is skipped.
    if (lastUpdateTimestamp_ != null) {
      output.b(1, getLastUpdateTimestamp());
    }
    if (createTimestamp_ != null) {
      output.b(2, getCreateTimestamp());
    }
    if (closedTimestamp_ != null) {
      output.b(3, getClosedTimestamp());
    }
    // A status equal to UNKNOWN's number is not written, so it reads back the same as an unset
    // field.
    if (currentStatus_ != com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status.UNKNOWN.getNumber()) {
      output.f(4, currentStatus_);
    }
    if (currentStatusReasonCode_ != com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
      output.f(5, currentStatusReasonCode_);
    }
    // Each element goes out under its own tag 6, in list order. An empty list writes nothing.
    for (int i = 0; i < previousStatuses_.size(); i++) {
      output.b(6, previousStatuses_.get(i));
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size is not yet computed. After the first call the stored size is returned
    // without recounting, so it holds only if the fields do not change afterwards.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Must test the same fields under the same conditions as writeTo, or the reported size will
    // not match the bytes written.
    size = 0;
    if (lastUpdateTimestamp_ != null) {
      size += p.a(1, getLastUpdateTimestamp());
    }
    if (createTimestamp_ != null) {
      size += p.a(2, getCreateTimestamp());
    }
    if (closedTimestamp_ != null) {
      size += p.a(3, getClosedTimestamp());
    }
    if (currentStatus_ != com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.Status.UNKNOWN.getNumber()) {
      size += p.a(4, currentStatus_);
    }
    if (currentStatusReasonCode_ != com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
      size += p.a(5, currentStatusReasonCode_);
    }
    for (int i = 0; i < previousStatuses_.size(); i++) {
      size += p.a(6, previousStatuses_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      m data)
      throws M {
    return G.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      m data,
      z extensionRegistry)
      throws M {
    return G.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(byte[] data)
      throws M {
    return G.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      byte[] data,
      z extensionRegistry)
      throws M {
    return G.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(InputStream input)
      throws IOException {
    return G.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      InputStream input,
      z extensionRegistry)
      throws IOException {
    return G.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a length prefix first and parses only that many bytes, so several messages can share one
   * stream.
   */
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseDelimitedFrom(
      InputStream input,
      z extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      n input)
      throws IOException {
    return G.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog parseFrom(
      n input,
      z extensionRegistry)
      throws IOException {
    return G.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.here.mobility.demand.v3.common.TaxiRideStatusLog prototype) {
    // Starts from the default and merges the prototype in, so every field set on the prototype is
    // carried over.
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Every mutator calls copyOnWrite before changing instance and returns this for chaining.
   * Getters read instance directly.
   */
  public static final class Builder extends
      G.a_2<
          com.here.mobility.demand.v3.common.TaxiRideStatusLog, Builder> implements
      com.here.mobility.demand.v3.common.TaxiRideStatusLogOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasLastUpdateTimestamp() {
      return instance.hasLastUpdateTimestamp();
    }
    @java.lang.Override
    public ha getLastUpdateTimestamp() {
      return instance.getLastUpdateTimestamp();
    }
    public Builder setLastUpdateTimestamp(ha value) {
      copyOnWrite();
      instance.setLastUpdateTimestamp(value);
      return this;
      }
    public Builder setLastUpdateTimestamp(
        ha.a_2 builderForValue) {
      copyOnWrite();
      instance.setLastUpdateTimestamp(builderForValue);
      return this;
      }
    public Builder mergeLastUpdateTimestamp(ha value) {
      copyOnWrite();
      instance.mergeLastUpdateTimestamp(value);
      return this;
      }
    public Builder clearLastUpdateTimestamp() { copyOnWrite();
      instance.clearLastUpdateTimestamp();
      return this;
    }

    @java.lang.Override
    public boolean hasCreateTimestamp() {
      return instance.hasCreateTimestamp();
    }
    @java.lang.Override
    public ha getCreateTimestamp() {
      return instance.getCreateTimestamp();
    }
    public Builder setCreateTimestamp(ha value) {
      copyOnWrite();
      instance.setCreateTimestamp(value);
      return this;
      }
    public Builder setCreateTimestamp(
        ha.a_2 builderForValue) {
      copyOnWrite();
      instance.setCreateTimestamp(builderForValue);
      return this;
      }
    public Builder mergeCreateTimestamp(ha value) {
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
    public ha getClosedTimestamp() {
      return instance.getClosedTimestamp();
    }
    public Builder setClosedTimestamp(ha value) {
      copyOnWrite();
      instance.setClosedTimestamp(value);
      return this;
      }
    public Builder setClosedTimestamp(
        ha.a_2 builderForValue) {
      copyOnWrite();
      instance.setClosedTimestamp(builderForValue);
      return this;
      }
    public Builder mergeClosedTimestamp(ha value) {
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
      // Callers get a read-only view, so the list can change only through the builder methods.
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
      G.j_2 method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // The dispatch is by ordinal, so reordering the constants of G.j_2 changes which branch each
    // request reaches.
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        // Visits every field against the other message.
        G.k_2 visitor = (G.k_2) arg0;
        com.here.mobility.demand.v3.common.TaxiRideStatusLog other = (com.here.mobility.demand.v3.common.TaxiRideStatusLog) arg1;
        lastUpdateTimestamp_ = visitor.a(lastUpdateTimestamp_, other.lastUpdateTimestamp_);
        createTimestamp_ = visitor.a(createTimestamp_, other.createTimestamp_);
        closedTimestamp_ = visitor.a(closedTimestamp_, other.closedTimestamp_);
        // Zero counts as unset for both enum fields here, matching the zero that the clear methods
        // store.
        currentStatus_ = visitor.a(currentStatus_ != 0, currentStatus_,
            other.currentStatus_ != 0, other.currentStatus_);
        currentStatusReasonCode_ = visitor.a(currentStatusReasonCode_ != 0, currentStatusReasonCode_,
            other.currentStatusReasonCode_ != 0, other.currentStatusReasonCode_);
        previousStatuses_ = visitor.a(previousStatuses_, other.previousStatuses_);
        // Bits are combined only when the visitor is the one the merge methods pass, so other
        // visitors leave bitField0_ as it is.
        if (visitor == G.i_2.a) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case 2: {
        // Reads fields from the coded input until the end tag.
        n input = (n) arg0;
        z extensionRegistry = (z) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag is the field number shifted left three bits plus the wire type: 10 =
            // 1<<3|2, 18 = 2<<3|2 and 26 = 3<<3|2 are length-delimited, 32 = 4<<3|0 and 40 =
            // 5<<3|0 are varints, and 50 = 6<<3|2. Tag 0 ends the loop.
            int tag = input.o();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                ha.a_2 subBuilder = null;
                // When field 1 appears more than once in the input, each later copy is merged into
                // the value already read instead of replacing it.
                if (lastUpdateTimestamp_ != null) {
                  subBuilder = (ha.a_2) lastUpdateTimestamp_.toBuilder();
                }
                lastUpdateTimestamp_ = input.a(ha.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(lastUpdateTimestamp_);
                  lastUpdateTimestamp_ = (ha) subBuilder.buildPartial();
                }
                break;
              }
              case 18: {
                ha.a_2 subBuilder = null;
                if (createTimestamp_ != null) {
                  subBuilder = (ha.a_2) createTimestamp_.toBuilder();
                }
                createTimestamp_ = input.a(ha.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(createTimestamp_);
                  createTimestamp_ = (ha) subBuilder.buildPartial();
                }
                break;
              }
              case 26: {
                ha.a_2 subBuilder = null;
                if (closedTimestamp_ != null) {
                  subBuilder = (ha.a_2) closedTimestamp_.toBuilder();
                }
                closedTimestamp_ = input.a(ha.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(closedTimestamp_);
                  closedTimestamp_ = (ha) subBuilder.buildPartial();
                }
                break;
              }
              case 32: {
                // The raw number is stored with no range check, so a value with no matching
                // constant still survives a round trip and reads back as UNRECOGNIZED.
                currentStatus_ = input.j();
                break;
              }
              case 40: {
                currentStatusReasonCode_ = input.j();
                break;
              }
              case 50: {
                // The list may still be the frozen initial list, so it is copied before the first
                // add.
                if (!((d.g.e.c_2) previousStatuses_).a) {
                  previousStatuses_ = G.mutableCopy(previousStatuses_);
                }
                previousStatuses_.add(
                    input.a(com.here.mobility.demand.v3.common.TaxiRideStatusUpdate.parser(), extensionRegistry));
                break;
              }
              default: {
                if (!input.g(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (M e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new M(e.getMessage()));
          }
        }
        break;
      }
      case 3: {
        // Freezes the repeated field.
        ((d.g.e.c_2) previousStatuses_).a = false;
        return null;
      }
      case 4: {
        return new com.here.mobility.demand.v3.common.TaxiRideStatusLog();
      }
      case 5: {
        return new Builder();
      }
      // Falls through to return DEFAULT_INSTANCE after the switch.
      case 6:
        break;
      case 7: {
        X<com.here.mobility.demand.v3.common.TaxiRideStatusLog> parser = PARSER;
        // Double-checked creation. Reading the volatile field once into a local, then again under
        // the class lock, builds at most one parser, and other threads see it fully built.
        if (parser == null) {
          synchronized (com.here.mobility.demand.v3.common.TaxiRideStatusLog.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new G.b_2<com.here.mobility.demand.v3.common.TaxiRideStatusLog>(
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
    return DEFAULT_INSTANCE;
  }


  /**
   * Built once and frozen, then shared by newBuilder, the parse methods and the parser.
   */
  public static final com.here.mobility.demand.v3.common.TaxiRideStatusLog DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TaxiRideStatusLog();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.here.mobility.demand.v3.common.TaxiRideStatusLog getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile X<TaxiRideStatusLog> PARSER;

  public static X<TaxiRideStatusLog> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

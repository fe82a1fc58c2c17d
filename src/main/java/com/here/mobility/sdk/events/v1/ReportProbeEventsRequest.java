/*
 * Holds one request's batch of ProbeEvent messages plus three strings (device_id, user_id and
 * sdk_version), and converts it to and from the protocol buffer wire format. Reads go through the
 * public getters, while every change goes through Builder, whose methods call copyOnWrite and then
 * the matching private method on the builder's own instance. Parsing starts from DEFAULT_INSTANCE
 * and ends in the MERGE_FROM_STREAM case of dynamicMethod, which fills a fresh mutable instance
 * field by field. writeTo and getSerializedSize visit the fields in the same order and skip empty
 * strings, and the computed size is cached, so it stays right only while the fields are unchanged.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.here.mobility.sdk.events.v1.ReportProbeEventsRequest}
 */
public  final class ReportProbeEventsRequest extends
    GeneratedMessageLite<
      ReportProbeEventsRequest, ReportProbeEventsRequest.Builder> implements
    ReportProbeEventsRequestOrBuilder {
  /**
   * Starts every field at its empty value; the empty list is read-only, so the first add goes
   * through a copy.
   */
  public ReportProbeEventsRequest() {
    probeEvent_ = emptyProtobufList();
    deviceId_ = "";
    userId_ = "";
    sdkVersion_ = "";
  }
  /**
   * Only touched by the merge in the VISIT case of dynamicMethod, where the other message's bits
   * are OR-ed in.
   */
  public int bitField0_;
  public static final int PROBE_EVENT_FIELD_NUMBER = 1;
  /**
   * Holds the events in insertion order; it may be the shared empty list or a list frozen by
   * MAKE_IMMUTABLE, so it is copied before any in-place change.
   */
  public Internal.ProtobufList<ProbeEvent> probeEvent_;
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  public List<ProbeEvent> getProbeEventList() {
    // Returns the internal list itself rather than a copy; MAKE_IMMUTABLE freezes it, so callers
    // cannot change a frozen message through it.
    return probeEvent_;
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  public List<? extends ProbeEventOrBuilder> 
      getProbeEventOrBuilderList() {
    return probeEvent_;
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  public int getProbeEventCount() {
    return probeEvent_.size();
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  public ProbeEvent getProbeEvent(int index) {
    // An index outside 0 to count minus one throws IndexOutOfBoundsException from the list.
    return probeEvent_.get(index);
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  public ProbeEventOrBuilder getProbeEventOrBuilder(
      int index) {
    return probeEvent_.get(index);
  }
  private void ensureProbeEventIsMutable() {
    // The list's flag tells whether it may still be modified in place
    if (!probeEvent_.isModifiable()) {
      // Replaces a read-only list with a modifiable copy of the same elements, so the shared empty
      // list and any frozen list are never written to.
      probeEvent_ = mutableCopy(probeEvent_);
     }
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  private void setProbeEvent(
      int index, ProbeEvent value) {
    // Null is rejected before the list is touched, so the list never holds a null element for
    // writeTo or getSerializedSize to reach.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureProbeEventIsMutable();
    probeEvent_.set(index, value);
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  private void setProbeEvent(
      int index, ProbeEvent.Builder builderForValue) {
    ensureProbeEventIsMutable();
    // The builder is built at call time, so the list keeps that snapshot of the event.
    probeEvent_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  private void addProbeEvent(ProbeEvent value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureProbeEventIsMutable();
    probeEvent_.add(value);
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  private void addProbeEvent(
      int index, ProbeEvent value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureProbeEventIsMutable();
    // Inserts before the given index and shifts later events right; an index equal to the count
    // appends.
    probeEvent_.add(index, value);
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  private void addProbeEvent(
      ProbeEvent.Builder builderForValue) {
    ensureProbeEventIsMutable();
    probeEvent_.add(builderForValue.build());
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  private void addProbeEvent(
      int index, ProbeEvent.Builder builderForValue) {
    ensureProbeEventIsMutable();
    probeEvent_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  private void addAllProbeEvent(
      Iterable<? extends ProbeEvent> values) {
    ensureProbeEventIsMutable();
    // Appends each value in iteration order after the existing events.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, probeEvent_);
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  private void clearProbeEvent() {
    // Swaps in the shared empty list instead of clearing in place, so no copy is made now and the
    // next add copies it again.
    probeEvent_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
   */
  private void removeProbeEvent(int index) {
    ensureProbeEventIsMutable();
    // Shifts later events one place left; an index outside the list throws.
    probeEvent_.remove(index);
  }

  public static final int DEVICE_ID_FIELD_NUMBER = 2;
  /**
   * Never null: the constructor sets an empty string, and each setter rejects null.
   */
  public String deviceId_;
  /**
   * <code>string device_id = 2;</code>
   */
  public String getDeviceId() {
    return deviceId_;
  }
  /**
   * <code>string device_id = 2;</code>
   */
  public com.google.protobuf.ByteString
      getDeviceIdBytes() {
    // Encodes to UTF-8 on every call and returns a new ByteString each time; nothing is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
  }
  /**
   * <code>string device_id = 2;</code>
   */
  private void setDeviceId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
    
    deviceId_ = value;
  }
  /**
   * <code>string device_id = 2;</code>
   */
  private void clearDeviceId() {
    
    // Resets to the default instance's value, the empty string set by the constructor, so writeTo
    // then leaves field 2 out.
    deviceId_ = getDefaultInstance().getDeviceId();
  }
  /**
   * <code>string device_id = 2;</code>
   */
  private void setDeviceIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws IllegalArgumentException for bytes that are not valid UTF-8 before deviceId_ is
    // assigned, so the old value stays.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    deviceId_ = value.toStringUtf8();
  }

  public static final int USER_ID_FIELD_NUMBER = 3;
  public String userId_;
  /**
   * <code>string user_id = 3;</code>
   */
  public String getUserId() {
    return userId_;
  }
  /**
   * <code>string user_id = 3;</code>
   */
  public com.google.protobuf.ByteString
      getUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  /**
   * <code>string user_id = 3;</code>
   */
  private void setUserId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
    
    // Follows the same rules as device_id: never null, and an empty value is left off the wire.
    userId_ = value;
  }
  /**
   * <code>string user_id = 3;</code>
   */
  private void clearUserId() {
    
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>string user_id = 3;</code>
   */
  private void setUserIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    userId_ = value.toStringUtf8();
  }

  public static final int SDK_VERSION_FIELD_NUMBER = 4;
  public String sdkVersion_;
  /**
   * <code>string sdk_version = 4;</code>
   */
  public String getSdkVersion() {
    return sdkVersion_;
  }
  /**
   * <code>string sdk_version = 4;</code>
   */
  public com.google.protobuf.ByteString
      getSdkVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(sdkVersion_);
  }
  /**
   * <code>string sdk_version = 4;</code>
   */
  private void setSdkVersion(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
    
    sdkVersion_ = value;
  }
  /**
   * <code>string sdk_version = 4;</code>
   */
  private void clearSdkVersion() {
    
    sdkVersion_ = getDefaultInstance().getSdkVersion();
  }
  /**
   * <code>string sdk_version = 4;</code>
   */
  private void setSdkVersionBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    // Same UTF-8 check as the other byte setters; the stored value is the decoded string.
    sdkVersion_ = value.toStringUtf8();
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Events go first, one length-delimited record with field number 1 for each element, in list
    // order; an empty list writes nothing.
    for (int i = 0; i < probeEvent_.size(); i++) {
      output.writeMessage(1, probeEvent_.get(i));
    }
    // Empty strings are left out, so a string field cleared and one never set give the same bytes.
    if (!deviceId_.isEmpty()) {
      output.writeString(2, getDeviceId());
    }
    if (!userId_.isEmpty()) {
      output.writeString(3, getUserId());
    }
    if (!sdkVersion_.isEmpty()) {
      output.writeString(4, getSdkVersion());
    }
  }

  public int getSerializedSize() {
    // A value of -1 marks a size not yet computed; any other value is returned at once without
    // walking the fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < probeEvent_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, probeEvent_.get(i));
    }
    if (!deviceId_.isEmpty()) {
      // For example, a device id of "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in
      // all.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getDeviceId());
    }
    if (!userId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getUserId());
    }
    if (!sdkVersion_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getSdkVersion());
    }
    // Cached for later calls; it has to match what writeTo emits field for field.
    memoizedSerializedSize = size;
    return size;
  }

  public static ReportProbeEventsRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom passes DEFAULT_INSTANCE so the library knows which type to create; the field
    // reading itself happens in the MERGE_FROM_STREAM case of dynamicMethod.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ReportProbeEventsRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportProbeEventsRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ReportProbeEventsRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ReportProbeEventsRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportProbeEventsRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReportProbeEventsRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then exactly that many bytes as one message.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportProbeEventsRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ReportProbeEventsRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ReportProbeEventsRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the empty default instance; the builder copies before its first change, so
    // DEFAULT_INSTANCE stays empty.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ReportProbeEventsRequest prototype) {
    // Merges prototype into an empty builder: its events are appended and its non-empty strings
    // are taken, so the builder starts with the same content.
    return (Builder) DEFAULT_INSTANCE.toBuilder()
        .mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.sdk.events.v1.ReportProbeEventsRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReportProbeEventsRequest, Builder> implements
      ReportProbeEventsRequestOrBuilder {
    // Construct using com.here.mobility.sdk.events.v1.ReportProbeEventsRequest.newBuilder()
    private Builder() {
      // Passes DEFAULT_INSTANCE so the library can create instances of this type for the builder
      // to edit.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public List<ProbeEvent> getProbeEventList() {
      // Wraps the instance's list read-only, so events can be changed only through the builder's
      // own methods.
      return Collections.unmodifiableList(
          instance.getProbeEventList());
    }
    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public int getProbeEventCount() {
      return instance.getProbeEventCount();
    }/**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public ProbeEvent getProbeEvent(int index) {
      return instance.getProbeEvent(index);
    }
    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public Builder setProbeEvent(
        int index, ProbeEvent value) {
      // copyOnWrite runs before each change so that a message already returned by build() keeps
      // its values; the change then goes to the builder's own instance.
      copyOnWrite();
      instance.setProbeEvent(index, value);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public Builder setProbeEvent(
        int index, ProbeEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setProbeEvent(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public Builder addProbeEvent(ProbeEvent value) {
      copyOnWrite();
      // A null value throws NullPointerException from the message's method after the copy is made
      // but before the list changes.
      instance.addProbeEvent(value);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public Builder addProbeEvent(
        int index, ProbeEvent value) {
      copyOnWrite();
      instance.addProbeEvent(index, value);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public Builder addProbeEvent(
        ProbeEvent.Builder builderForValue) {
      copyOnWrite();
      instance.addProbeEvent(builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public Builder addProbeEvent(
        int index, ProbeEvent.Builder builderForValue) {
      copyOnWrite();
      instance.addProbeEvent(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public Builder addAllProbeEvent(
        Iterable<? extends ProbeEvent> values) {
      copyOnWrite();
      instance.addAllProbeEvent(values);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public Builder clearProbeEvent() {
      copyOnWrite();
      // Clearing swaps in the shared empty list, so a later add on this builder copies it before
      // writing.
      instance.clearProbeEvent();
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.ProbeEvent probe_event = 1;</code>
     */
    public Builder removeProbeEvent(int index) {
      copyOnWrite();
      instance.removeProbeEvent(index);
      return this;
    }

    /**
     * <code>string device_id = 2;</code>
     */
    public String getDeviceId() {
      return instance.getDeviceId();
    }
    /**
     * <code>string device_id = 2;</code>
     */
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return instance.getDeviceIdBytes();
    }
    /**
     * <code>string device_id = 2;</code>
     */
    public Builder setDeviceId(
        String value) {
      copyOnWrite();
      // A null value throws, and the previous device id stays.
      instance.setDeviceId(value);
      return this;
    }
    /**
     * <code>string device_id = 2;</code>
     */
    public Builder clearDeviceId() {
      copyOnWrite();
      instance.clearDeviceId();
      return this;
    }
    /**
     * <code>string device_id = 2;</code>
     */
    public Builder setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceIdBytes(value);
      return this;
    }

    /**
     * <code>string user_id = 3;</code>
     */
    public String getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>string user_id = 3;</code>
     */
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>string user_id = 3;</code>
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>string user_id = 3;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <code>string user_id = 3;</code>
     */
    public Builder setUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <code>string sdk_version = 4;</code>
     */
    public String getSdkVersion() {
      return instance.getSdkVersion();
    }
    /**
     * <code>string sdk_version = 4;</code>
     */
    public com.google.protobuf.ByteString
        getSdkVersionBytes() {
      return instance.getSdkVersionBytes();
    }
    /**
     * <code>string sdk_version = 4;</code>
     */
    public Builder setSdkVersion(
        String value) {
      copyOnWrite();
      instance.setSdkVersion(value);
      return this;
    }
    /**
     * <code>string sdk_version = 4;</code>
     */
    public Builder clearSdkVersion() {
      copyOnWrite();
      instance.clearSdkVersion();
      return this;
    }
    /**
     * <code>string sdk_version = 4;</code>
     */
    public Builder setSdkVersionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSdkVersionBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.sdk.events.v1.ReportProbeEventsRequest)
  }
  /**
   * Single entry point through which the protobuf lite runtime asks for type-specific work, picked
   * by method; any MethodToInvoke not handled below reaches the UnsupportedOperationException at
   * the end.
   */
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh instance with empty fields, used as the target that builders and parsing fill
        // in.
        return new ReportProbeEventsRequest();
      }
      case IS_INITIALIZED: {
        // Returns a non-null value without checking any field, so every instance counts as
        // initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only the list needs freezing, since Java strings cannot change; later changes to the
        // list throw.
        probeEvent_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ReportProbeEventsRequest other = (ReportProbeEventsRequest) arg1;
        // In a merge, the other message's events are appended after this one's.
        probeEvent_= visitor.visitList(probeEvent_, other.probeEvent_);
        // In a merge, a string that is non-empty in other replaces this one, and an empty one
        // leaves this value as it is.
        deviceId_ = visitor.visitString(
            !deviceId_.isEmpty(), deviceId_,
            !other.deviceId_.isEmpty(), other.deviceId_);
        userId_ = visitor.visitString(
            !userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        sdkVersion_ = visitor.visitString(
            !sdkVersion_.isEmpty(), sdkVersion_,
            !other.sdkVersion_.isEmpty(), other.sdkVersion_);
        // Only the merge visitor combines the bit fields; other visitors leave bitField0_ alone.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Reads tag by tag until readTag returns 0 at end of input, or until skipField refuses a
          // tag that ends a group.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags not listed below are read past and dropped, so unknown fields are not kept
                // in this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 times 8 plus 2), a length-delimited
              // ProbeEvent; repeated occurrences are appended in stream order.
              case 10: {
                // Before the first add the list may be the read-only empty list, so it is copied
                // first.
                if (!probeEvent_.isModifiable()) {
                  probeEvent_ = GeneratedMessageLite.mutableCopy(probeEvent_);
                }
                probeEvent_.add(
                    input.readMessage(ProbeEvent.parser(), extensionRegistry));
                break;
              }
              // Tag 18 is field 2 with wire type 2 (2 times 8 plus 2); invalid UTF-8 throws
              // InvalidProtocolBufferException, and a later occurrence of the tag overwrites the
              // earlier value.
              case 18: {
                String s = input.readStringRequireUtf8();

                deviceId_ = s;
                break;
              }
              // Tag 26 is 3 times 8 plus 2, user_id, read the same way as field 2.
              case 26: {
                String s = input.readStringRequireUtf8();

                userId_ = s;
                break;
              }
              // Tag 34 is 4 times 8 plus 2, sdk_version, read the same way as field 2.
              case 34: {
                String s = input.readStringRequireUtf8();

                sdkVersion_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
          // RuntimeException with the original exception as the cause.
          throw new RuntimeException(e);
        } catch (IOException e) {
          // Other I/O failures are first turned into InvalidProtocolBufferException with the same
          // message, so the cause is always of that type.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to here after its loop,
      // returning DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is read without a lock, and the lock is
        // taken only while it is still null, so concurrent first calls end up sharing one parser.
        if (PARSER == null) {    synchronized (ReportProbeEventsRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.sdk.events.v1.ReportProbeEventsRequest)
  public static final ReportProbeEventsRequest DEFAULT_INSTANCE;
  static {
    // Created once when the class loads and then frozen, so its empty list cannot change; every
    // builder and parse begins from it.
    DEFAULT_INSTANCE = new ReportProbeEventsRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReportProbeEventsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<ReportProbeEventsRequest> PARSER;

  public static Parser<ReportProbeEventsRequest> parser() {
    // Goes through the GET_PARSER case of dynamicMethod, which creates the shared parser on first
    // use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

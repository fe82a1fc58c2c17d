/*
 * Holds a list of Ride messages and two text values, a from and a to update time, and converts
 * them to and from the protobuf binary wire format as field numbers 1, 2 and 3. Reads go straight
 * to the instance fields, while changes go through the nested Builder, which calls copyOnWrite and
 * then a private mutator on its wrapped instance. Output runs through writeTo and the cached
 * getSerializedSize, and input through the static parseFrom overloads. Those hand DEFAULT_INSTANCE
 * to the library, which calls back into dynamicMethod to create, merge, read and freeze instances.
 * The shared DEFAULT_INSTANCE is built and frozen in the static initializer, and newBuilder and
 * the parsers start from it.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.here.mobility.demand.v1.common.RideQueryResponse}
 */
public  final class RideQueryResponse extends
    GeneratedMessageLite<
        RideQueryResponse, RideQueryResponse.Builder>
                implements RideQueryResponseOrBuilder {
  /**
   * Starts every field at its proto3 default so getters do not return null and the isEmpty checks
   * in writeTo, getSerializedSize and the VISIT case can run on a fresh instance.
   */
  public RideQueryResponse() {
    // The empty list from emptyProtobufList is not modifiable, so the first add or set goes
    // through ensureRidesIsMutable, which makes a private copy.
    rides_ = emptyProtobufList();
    fromUpdateTime_ = "";
    toUpdateTime_ = "";
  }
  /**
   * Within this class the bits are only combined in the VISIT case during a merge.
   */
  public int bitField0_;
  public static final int RIDES_FIELD_NUMBER = 1;
  /**
   * Field 1 on the wire; the getters hand out this list itself, so callers see later changes made
   * through the instance's own mutators.
   */
  public Internal.ProtobufList<Ride> rides_;
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  public List<Ride> getRidesList() {
    return rides_;
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  public List<? extends RideOrBuilder> 
      getRidesOrBuilderList() {
    return rides_;
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  public int getRidesCount() {
    return rides_.size();
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  public Ride getRides(int index) {
    return rides_.get(index);
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  public RideOrBuilder getRidesOrBuilder(
      int index) {
    return rides_.get(index);
  }
  /**
   * Copy-on-write guard: the list may be the shared empty list or one frozen by MAKE_IMMUTABLE,
   * and changing either in place would be seen by other messages or would fail.
   */
  private void ensureRidesIsMutable() {
    if (!rides_.isModifiable()) {
      rides_ = GeneratedMessageLite.mutableCopy(rides_);
     }
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  private void setRides(
      int index, Ride value) {
    // Null elements are rejected here, before the list is copied, so a failed call leaves the list
    // unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRidesIsMutable();
    rides_.set(index, value);
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  private void setRides(
      int index, Ride.Builder builderForValue) {
    ensureRidesIsMutable();
    // The builder is built at insert time, so later changes to that builder do not reach the
    // stored element.
    rides_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  private void addRides(Ride value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRidesIsMutable();
    rides_.add(value);
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  private void addRides(
      int index, Ride value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRidesIsMutable();
    rides_.add(index, value);
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  private void addRides(
      Ride.Builder builderForValue) {
    ensureRidesIsMutable();
    rides_.add(builderForValue.build());
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  private void addRides(
      int index, Ride.Builder builderForValue) {
    ensureRidesIsMutable();
    rides_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  private void addAllRides(
      Iterable<? extends Ride> values) {
    ensureRidesIsMutable();
    // The library helper appends each element of values in iteration order.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, rides_);
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  private void clearRides() {
    // Clearing swaps in a fresh empty list rather than emptying the current one, so any list
    // handed out earlier keeps its contents.
    rides_ = emptyProtobufList();
  }
  /**
   * <code>repeated .common.Ride rides = 1;</code>
   */
  private void removeRides(int index) {
    ensureRidesIsMutable();
    rides_.remove(index);
  }

  public static final int FROM_UPDATE_TIME_FIELD_NUMBER = 2;
  public String fromUpdateTime_;
  /**
   * <code>string from_update_time = 2;</code>
   */
  public String getFromUpdateTime() {
    return fromUpdateTime_;
  }
  /**
   * <code>string from_update_time = 2;</code>
   */
  public ByteString
      getFromUpdateTimeBytes() {
    // A new UTF-8 encoding is made on each call; for example "ab" gives a two-byte ByteString.
    return ByteString.copyFromUtf8(fromUpdateTime_);
  }
  /**
   * <code>string from_update_time = 2;</code>
   */
  private void setFromUpdateTime(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    fromUpdateTime_ = value;
  }
  /**
   * <code>string from_update_time = 2;</code>
   */
  private void clearFromUpdateTime() {
    
    // The default instance holds the empty string set by the constructor, so this resets the field
    // to "", which writeTo then omits.
    fromUpdateTime_ = getDefaultInstance().getFromUpdateTime();
  }
  /**
   * <code>string from_update_time = 2;</code>
   */
  private void setFromUpdateTimeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected before decoding, so the field only holds text
    // that can be written back as a proto3 string.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    fromUpdateTime_ = value.toStringUtf8();
  }

  public static final int TO_UPDATE_TIME_FIELD_NUMBER = 3;
  public String toUpdateTime_;
  /**
   * <code>string to_update_time = 3;</code>
   */
  public String getToUpdateTime() {
    return toUpdateTime_;
  }
  /**
   * <code>string to_update_time = 3;</code>
   */
  public ByteString
      getToUpdateTimeBytes() {
    return ByteString.copyFromUtf8(toUpdateTime_);
  }
  /**
   * <code>string to_update_time = 3;</code>
   */
  private void setToUpdateTime(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    toUpdateTime_ = value;
  }
  /**
   * <code>string to_update_time = 3;</code>
   */
  private void clearToUpdateTime() {
    
    // Same reset as clearFromUpdateTime: back to "", which is not serialized.
    toUpdateTime_ = getDefaultInstance().getToUpdateTime();
  }
  /**
   * <code>string to_update_time = 3;</code>
   */
  private void setToUpdateTimeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    toUpdateTime_ = value.toStringUtf8();
  }

  /**
   * Writes the fields in field-number order, and the rides in list order so a reader rebuilds the
   * same sequence.
   */
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    for (int i = 0; i < rides_.size(); i++) {
      output.writeMessage(1, rides_.get(i));
    }
    // An empty string is the proto3 default and is left off the wire; on reading, a missing field
    // 2 leaves the constructor's "" in place.
    if (!fromUpdateTime_.isEmpty()) {
      output.writeString(2, getFromUpdateTime());
    }
    if (!toUpdateTime_.isEmpty()) {
      output.writeString(3, getToUpdateTime());
    }
  }

  /**
   * Must add up exactly the bytes writeTo emits, because callers use it to size buffers and length
   * prefixes.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A value other than -1 means the size was worked out before and is reused without walking the
    // fields again.
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < rides_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(1, rides_.get(i));
    }
    if (!fromUpdateTime_.isEmpty()) {
      // Tag byte plus length byte plus the UTF-8 bytes; for example "abc" as field 2 counts 1 + 1
      // + 3 = 5 bytes.
      size += CodedOutputStream.computeStringSize(2, getFromUpdateTime());
    }
    if (!toUpdateTime_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getToUpdateTime());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static RideQueryResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library reads into
    // a new instance made through NEW_MUTABLE_INSTANCE.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideQueryResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideQueryResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideQueryResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideQueryResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideQueryResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RideQueryResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length first and then only that many bytes, so several messages can follow
    // one another on one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RideQueryResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RideQueryResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideQueryResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder begins as a copy of the empty default, so unset fields read as "" and an empty
    // list.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RideQueryResponse prototype) {
    // Merging uses the VISIT case: the prototype's rides are added to the empty list and its
    // strings are taken where they are not empty.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v1.common.RideQueryResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          RideQueryResponse, Builder>
      implements RideQueryResponseOrBuilder {
    // Construct using com.here.mobility.demand.v1.common.RideQueryResponse.newBuilder()
    private Builder() {
      // The builder works on its own instance seeded from DEFAULT_INSTANCE; copyOnWrite in each
      // mutator keeps that shared default from being changed.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public List<Ride> getRidesList() {
      // Wrapped read-only so callers cannot edit the builder's list without going through
      // copyOnWrite.
      return Collections.unmodifiableList(
          ((RideQueryResponse) instance).getRidesList());
    }
    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public int getRidesCount() {
      return ((RideQueryResponse) instance).getRidesCount();
    }/**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public Ride getRides(int index) {
      return ((RideQueryResponse) instance).getRides(index);
    }
    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public Builder setRides(
        int index, Ride value) {
      // copyOnWrite runs before every change so that a message already returned by build keeps its
      // contents when the builder is used again.
      copyOnWrite();
      ((RideQueryResponse) instance).setRides(index, value);
      return this;
    }
    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public Builder setRides(
        int index, Ride.Builder builderForValue) {
      copyOnWrite();
      ((RideQueryResponse) instance).setRides(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public Builder addRides(Ride value) {
      copyOnWrite();
      ((RideQueryResponse) instance).addRides(value);
      return this;
    }
    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public Builder addRides(
        int index, Ride value) {
      copyOnWrite();
      ((RideQueryResponse) instance).addRides(index, value);
      return this;
    }
    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public Builder addRides(
        Ride.Builder builderForValue) {
      copyOnWrite();
      ((RideQueryResponse) instance).addRides(builderForValue);
      return this;
    }
    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public Builder addRides(
        int index, Ride.Builder builderForValue) {
      copyOnWrite();
      ((RideQueryResponse) instance).addRides(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public Builder addAllRides(
        Iterable<? extends Ride> values) {
      copyOnWrite();
      ((RideQueryResponse) instance).addAllRides(values);
      return this;
    }
    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public Builder clearRides() {
      copyOnWrite();
      ((RideQueryResponse) instance).clearRides();
      return this;
    }
    /**
     * <code>repeated .common.Ride rides = 1;</code>
     */
    public Builder removeRides(int index) {
      copyOnWrite();
      ((RideQueryResponse) instance).removeRides(index);
      return this;
    }

    /**
     * <code>string from_update_time = 2;</code>
     */
    public String getFromUpdateTime() {
      // Reads need no copy, so the getters go straight to the wrapped instance.
      return instance.getFromUpdateTime();
    }
    /**
     * <code>string from_update_time = 2;</code>
     */
    public ByteString
        getFromUpdateTimeBytes() {
      return instance.getFromUpdateTimeBytes();
    }
    /**
     * <code>string from_update_time = 2;</code>
     */
    public Builder setFromUpdateTime(
        String value) {
      copyOnWrite();
      ((RideQueryResponse) instance).setFromUpdateTime(value);
      return this;
    }
    /**
     * <code>string from_update_time = 2;</code>
     */
    public Builder clearFromUpdateTime() {
      copyOnWrite();
      ((RideQueryResponse) instance).clearFromUpdateTime();
      return this;
    }
    /**
     * <code>string from_update_time = 2;</code>
     */
    public Builder setFromUpdateTimeBytes(
        ByteString value) {
      copyOnWrite();
      ((RideQueryResponse) instance).setFromUpdateTimeBytes(value);
      return this;
    }

    /**
     * <code>string to_update_time = 3;</code>
     */
    public String getToUpdateTime() {
      return instance.getToUpdateTime();
    }
    /**
     * <code>string to_update_time = 3;</code>
     */
    public ByteString
        getToUpdateTimeBytes() {
      return instance.getToUpdateTimeBytes();
    }
    /**
     * <code>string to_update_time = 3;</code>
     */
    public Builder setToUpdateTime(
        String value) {
      copyOnWrite();
      ((RideQueryResponse) instance).setToUpdateTime(value);
      return this;
    }
    /**
     * <code>string to_update_time = 3;</code>
     */
    public Builder clearToUpdateTime() {
      copyOnWrite();
      ((RideQueryResponse) instance).clearToUpdateTime();
      return this;
    }
    /**
     * <code>string to_update_time = 3;</code>
     */
    public Builder setToUpdateTimeBytes(
        ByteString value) {
      copyOnWrite();
      ((RideQueryResponse) instance).setToUpdateTimeBytes(value);
      return this;
    }
  }
  /**
   * Single entry point the protobuf-lite runtime calls for creating, merging, parsing and
   * freezing, selected by the method value.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RideQueryResponse();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only the list needs freezing; the two String fields cannot be changed in place.
        rides_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RideQueryResponse other = (RideQueryResponse) arg1;
        // For a merge the visitor joins the two lists; for other visitors the result is whatever
        // that visitor returns.
        rides_= visitor.visitList(rides_, other.rides_);
        // The booleans mark each side as set only when its string is not empty, so an empty value
        // from other does not overwrite a value already here.
        fromUpdateTime_ = visitor.visitString(
            !fromUpdateTime_.isEmpty(), fromUpdateTime_,
            !other.fromUpdateTime_.isEmpty(), other.fromUpdateTime_);
        toUpdateTime_ = visitor.visitString(
            !toUpdateTime_.isEmpty(), toUpdateTime_,
            !other.toUpdateTime_.isEmpty(), other.toUpdateTime_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        	  bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left three bits plus the wire type, and readTag
            // returns 0 at the end of the input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 is field 1 with wire type 2, (1 << 3) | 2, a length-delimited Ride that is
              // appended, so repeated occurrences build the list in input order.
              case 10: {
                if (!rides_.isModifiable()) {
                  rides_ = GeneratedMessageLite.mutableCopy(rides_);
                }
                rides_.add(
                    input.readMessage(Ride.parser(), extensionRegistry));
                break;
              }
              // 18 is field 2 with wire type 2, (2 << 3) | 2; if the field appears more than once
              // the last value read stays.
              case 18: {
                // The read fails on bytes that are not valid UTF-8, which ends the parse through
                // the catch blocks.
                String s = input.readStringRequireUtf8();
                
                fromUpdateTime_ = s;
                break;
              }
              // 26 is field 3 with wire type 2, (3 << 3) | 2, handled like field 2.
              case 26: {
                String s = input.readStringRequireUtf8();
                
                toUpdateTime_ = s;
                break;
              }
            }
          }  catch (InvalidProtocolBufferException e) {
            // Parse errors are wrapped in an unchecked exception because dynamicMethod declares no
            // checked exceptions.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O errors are first turned into InvalidProtocolBufferException, keeping only
            // their message, and then wrapped the same way.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER lets later calls skip the lock, and the
        // second check inside the lock keeps two threads from each creating a parser.
        if (PARSER == null) {    synchronized (RideQueryResponse.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RideQueryResponse>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
    }
      // Any method value not listed above ends in UnsupportedOperationException.
      default: {
      throw new UnsupportedOperationException();
    }
  }
  }
  public static final RideQueryResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RideQueryResponse();
    // Frozen at class load so the shared default cannot change; mutators that reach it copy the
    // list first.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RideQueryResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in the GET_PARSER case and shared by all callers once set.
   */
  public static volatile Parser<RideQueryResponse> PARSER;

  public static Parser<RideQueryResponse> parser() {
    // Goes through getParserForType, which ends up in the GET_PARSER case of dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Holds a response message whose one repeated field is a list of TaxiRide messages, built on the
 * protobuf lite runtime. Reads go straight to the rides_ list. Changes go through Builder, which
 * calls copyOnWrite and then the message's private mutators, and those copy rides_ before editing
 * it if the list is not modifiable. writeTo and getSerializedSize encode each ride as field 1, and
 * the static parseFrom methods pass bytes to GeneratedMessageLite with DEFAULT_INSTANCE as
 * prototype, which reaches the MERGE_FROM_STREAM case of dynamicMethod.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.TaxiRide;
import com.here.mobility.demand.v3.common.TaxiRideOrBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.here.mobility.demand.v3.api.GetTaxiRidesResponse}
 */
public  final class GetTaxiRidesResponse extends
    GeneratedMessageLite<GetTaxiRidesResponse,
        GetTaxiRidesResponse.Builder> implements
    GetTaxiRidesResponseOrBuilder {
  public GetTaxiRidesResponse() {
    // Starts from the shared empty list rather than a new one; the first mutator copies it through
    // ensureRidesIsMutable if it is not modifiable.
    rides_ = (Internal.ProtobufList<TaxiRide>) (Internal.ProtobufList) emptyProtobufList();
  }
  /**
   * Field 1 is why writeTo and getSerializedSize pass 1 and the parser matches tag 10: (1 << 3) |
   * 2, field 1 with the length-delimited wire type used for embedded messages.
   */
  public static final int RIDES_FIELD_NUMBER = 1;
  /**
   * Rides in wire order. Code that edits it must first make it modifiable, as ensureRidesIsMutable
   * and the tag 10 parse case do, since MAKE_IMMUTABLE can freeze it.
   */
  public Internal.ProtobufList<TaxiRide> rides_;
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  public List<TaxiRide> getRidesList() {
    // Returns the live list itself, not a copy; Builder.getRidesList wraps the same list in an
    // unmodifiable view instead.
    return rides_;
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  public List<? extends TaxiRideOrBuilder>
      getRidesOrBuilderList() {
    return rides_;
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  public int getRidesCount() {
    return rides_.size();
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  public TaxiRide getRides(int index) {
    return rides_.get(index);
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  public TaxiRideOrBuilder getRidesOrBuilder(
      int index) {
    return rides_.get(index);
  }
  /**
   * Copy-before-write guard. When the flag a on rides_ is false, the list is replaced by
   * G.mutableCopy first. MAKE_IMMUTABLE clears that flag, so the lists of the default instance and
   * of a finished message are never changed in place. This assumes rides_ is always a com.google.protobuf.AbstractProtobufList;
   * any other list type fails the cast.
   */
  private void ensureRidesIsMutable() {
    Internal.ProtobufList<TaxiRide> tmp = rides_;
    if (!tmp.isModifiable()) {
      rides_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void setRides(
      int index, TaxiRide value) {
    // Null is rejected before the copy, so a failed call leaves rides_ as it was.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRidesIsMutable();
    rides_.set(index, value);
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void setRides(
      int index, TaxiRide.Builder builderForValue) {
    // No null check here: a null builder fails with NullPointerException on build(), after rides_
    // may already have been copied.
    ensureRidesIsMutable();
    rides_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void addRides(TaxiRide value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRidesIsMutable();
    rides_.add(value);
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void addRides(
      int index, TaxiRide value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureRidesIsMutable();
    rides_.add(index, value);
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void addRides(
      TaxiRide.Builder builderForValue) {
    ensureRidesIsMutable();
    rides_.add(builderForValue.build());
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void addRides(
      int index, TaxiRide.Builder builderForValue) {
    ensureRidesIsMutable();
    rides_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void addAllRides(
      Iterable<? extends TaxiRide> values) {
    ensureRidesIsMutable();
    // The list is made modifiable first because addAll writes the iterable's elements straight
    // into rides_.
    com.google.protobuf.AbstractMessageLite.addAll(values, rides_);
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void clearRides() {
    // Swaps in the shared empty list instead of clearing in place, so a list still shared with
    // another message keeps its rides.
    rides_ = (Internal.ProtobufList<TaxiRide>) (Internal.ProtobufList) emptyProtobufList();
  }
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  private void removeRides(int index) {
    ensureRidesIsMutable();
    rides_.remove(index);
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Writes rides in list order, each as tag 10, a varint length and the ride's bytes; an empty
    // list writes nothing, so a message with no rides encodes to zero bytes.
    for (int i = 0; i < rides_.size(); i++) {
      output.writeMessage(1, rides_.get(i));
    }
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks the size as not yet computed; any other value is returned as cached.
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < rides_.size(); i++) {
      // Each ride costs its tag, its length varint and its body: a 20-byte ride adds 1 + 1 + 20 =
      // 22, and a 200-byte ride adds 1 + 2 + 200 = 203 because 200 needs two varint bytes.
      size += CodedOutputStream
        .computeMessageSize(1, rides_.get(i));
    }
    // The cached size is only right while rides_ stays unchanged after this first call.
    memoizedSerializedSize = size;
    return size;
  }

  public static GetTaxiRidesResponse parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload delegates the same way, with DEFAULT_INSTANCE as the prototype for
    // the new message.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTaxiRidesResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTaxiRidesResponse parseFrom(ByteString input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesResponse parseFrom(
      ByteString input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTaxiRidesResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTaxiRidesResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then only that many bytes, so several messages can
    // follow one another on one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTaxiRidesResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTaxiRidesResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Built from the frozen default, so the builder starts with an empty rides list.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetTaxiRidesResponse prototype) {
    // Copies the prototype's rides into a fresh builder by merging them onto the empty default.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v3.api.GetTaxiRidesResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          GetTaxiRidesResponse, Builder> implements
      GetTaxiRidesResponseOrBuilder {
    // Construct using com.here.mobility.demand.v3.api.GetTaxiRidesResponse.newBuilder()
    public Builder() {
      // The builder begins on DEFAULT_INSTANCE; each mutator below calls copyOnWrite before
      // touching instance, so the default and any message already built stay as they are.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public List<TaxiRide> getRidesList() {
      // Wrapped so callers cannot edit the builder's list without going through copyOnWrite.
      return Collections.unmodifiableList(
          instance.getRidesList());
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public int getRidesCount() {
      return instance.getRidesCount();
    }/**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public TaxiRide getRides(int index) {
      return instance.getRides(index);
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder setRides(
        int index, TaxiRide value) {
      // copyOnWrite must run before the call on instance; without it the edit could land on a
      // shared message.
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).setRides(index, value);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder setRides(
        int index, TaxiRide.Builder builderForValue) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).setRides(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder addRides(TaxiRide value) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).addRides(value);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder addRides(
        int index, TaxiRide value) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).addRides(index, value);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder addRides(
        TaxiRide.Builder builderForValue) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).addRides(builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder addRides(
        int index, TaxiRide.Builder builderForValue) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).addRides(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder addAllRides(
        Iterable<? extends TaxiRide> values) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).addAllRides(values);
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder clearRides() {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).clearRides();
      return this;
    }
    /**
     * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
     */
    public Builder removeRides(int index) {
      copyOnWrite();
      ((GetTaxiRidesResponse) instance).removeRides(index);
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatch point the lite runtime uses for per-type work; each case returns a result, except
    // MERGE_FROM_STREAM, which falls into GET_DEFAULT_INSTANCE once parsing ends.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetTaxiRidesResponse();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the rides list; from then on every mutator and the parse case must copy it
        // before adding.
        rides_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetTaxiRidesResponse other = (GetTaxiRidesResponse) arg1;
        // The visitor decides how the two lists combine and its result replaces rides_; a merge,
        // for example, keeps these rides and appends the other message's.
        rides_ = visitor.visitList(rides_, other.rides_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag of 0 means the input ended; any other tag packs field number and wire type, so
            // 10 is field 1 holding an embedded message.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Same copy rule as ensureRidesIsMutable, needed when parsing into a message whose
                // list is frozen or shared.
                if (!rides_.isModifiable()) {
                  rides_ = GeneratedMessageLite.mutableCopy(rides_);
                }
                rides_.add(input.readMessage(TaxiRide.parser(), extensionRegistry));
                break;
              }
              default: {
                // Unknown fields are skipped and not kept; skipField returns false on an end-group
                // tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Wrapped as unchecked because dynamicMethod declares no checked exceptions; plain I/O
          // errors are first turned into InvalidProtocolBufferException so the cause has one type.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation: the volatile read skips locking once PARSER is set, and
        // the second read inside the lock keeps two racing threads from both installing a parser.
        Parser<GetTaxiRidesResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetTaxiRidesResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<GetTaxiRidesResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final GetTaxiRidesResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetTaxiRidesResponse();
    // Freezes the default's empty list, so this one instance can be shared by builders and parsers
    // and is never edited in place.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetTaxiRidesResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request; volatile so a parser set by one thread is seen
   * fully built by others.
   */
  public static volatile Parser<GetTaxiRidesResponse> PARSER;

  public static Parser<GetTaxiRidesResponse> parser() {
    // Goes through GET_PARSER, so the first call creates the shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

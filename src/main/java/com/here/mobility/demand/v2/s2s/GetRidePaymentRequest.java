/*
 * Carries a ride id string and an optional wrapped user id, and reads and writes them in the
 * protobuf binary wire format. Instances cannot be edited by outside callers; the nested Builder
 * calls copyOnWrite before each change and then calls the private setters here. The ride id is
 * written only when non-empty, the user id only when present, and the computed size is cached. The
 * static parse overloads go through the library, which calls dynamicMethod to make a mutable
 * instance and fill it from tagged stream fields. One immutable default instance acts as parse
 * template, builder seed and the fallback for clearRideId.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.here.mobility.demand.v2.s2s.GetRidePaymentRequest}
 */
public final class GetRidePaymentRequest extends
    GeneratedMessageLite<GetRidePaymentRequest, GetRidePaymentRequest.Builder> implements
    GetRidePaymentRequestOrBuilder {
  public static final int RIDE_ID_FIELD_NUMBER = 1;
  /**
   * Unset is the empty string, not null; the setters refuse null because the serialization code
   * calls isEmpty here.
   */
  public String rideId_ = "";
  /**
   * <code>string ride_id = 1;</code>
   */
  @Override
  public String getRideId() {
    return rideId_;
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getRideIdBytes() {
    // Each call encodes a new UTF-8 ByteString; nothing is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(rideId_);
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  private void setRideId(
      String value) {
    // Null is refused so the isEmpty checks in writeTo and getSerializedSize cannot fail.
    if (value == null) {
    throw new NullPointerException();
  }
  
    rideId_ = value;
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  private void clearRideId() {
    
    // Restores the default instance's empty string, after which field 1 is not written.
    rideId_ = getDefaultInstance().getRideId();
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  private void setRideIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // Invalid UTF-8 throws here, before the field is touched, so the previous ride id survives.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    rideId_ = value.toStringUtf8();
  }

  public static final int USER_ID_FIELD_NUMBER = 2;
  /**
   * Optional user id where null means absent; a present but empty wrapper is still serialized,
   * unlike an empty ride id.
   */
  public StringValue userId_;
  @Override
  public boolean hasUserId() {
    // Tests the reference, not the content: an empty StringValue that was set still counts as
    // present.
    return userId_ != null;
  }
  @Override
  public StringValue getUserId() {
    // An absent user id reads as the shared empty StringValue, so callers never get null.
    return userId_ == null ? StringValue.getDefaultInstance() : userId_;
  }
  private void setUserId(StringValue value) {
    if (value == null) {
      throw new NullPointerException();
    }
    userId_ = value;
    
    }
  private void setUserId(
      StringValue.Builder builderForValue) {
    // Captures the builder's current state; editing that builder afterwards does not change this
    // field.
    userId_ = builderForValue.build();
    
  }
  /**
   * With a non-default value already held, merges field-wise so a non-empty incoming string wins:
   * "a" merged with "b" becomes "b", merged with an empty wrapper stays "a". Otherwise the
   * argument is stored directly.
   */
  private void mergeUserId(StringValue value) {
    if (userId_ != null &&
        userId_ != StringValue.getDefaultInstance()) {
      userId_ =
        StringValue.newBuilder(userId_).mergeFrom(value).buildPartial();
    } else {
      userId_ = value;
    }
    
  }
  /**
   * Back to absent: hasUserId returns false and field 2 is left out of the output.
   */
  private void clearUserId() {  userId_ = null;
    
  }

  /**
   * Fields go out in number order and unset ones are skipped; these conditions mirror
   * getSerializedSize, whose cached size must match the bytes written.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!rideId_.isEmpty()) {
      output.writeString(1, getRideId());
    }
    if (userId_ != null) {
      output.writeMessage(2, getUserId());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Any value but -1 was cached by an earlier call and is returned as is.
    if (size != -1) return size;

    size = 0;
    if (!rideId_.isEmpty()) {
      // Ride id "p7" costs one tag byte, one length byte and two data bytes: 4.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getRideId());
    }
    if (userId_ != null) {
      // Includes tag, length prefix and nested bytes even for an empty wrapper, which still takes
      // 2 bytes.
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getUserId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetRidePaymentRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // All parse overloads use the default instance as template; the library then drives
    // MERGE_FROM_STREAM in dynamicMethod on a fresh mutable instance.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRidePaymentRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRidePaymentRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRidePaymentRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRidePaymentRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRidePaymentRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRidePaymentRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Expects a varint length prefix, so messages can be read one after another from the same
    // stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRidePaymentRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRidePaymentRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRidePaymentRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Begins with the empty default message.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetRidePaymentRequest prototype) {
    // Merging onto an empty builder copies all set fields of the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v2.s2s.GetRidePaymentRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetRidePaymentRequest, Builder> implements
      GetRidePaymentRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.s2s.GetRidePaymentRequest.newBuilder()
    private Builder() {
      // Hands the default instance to the library as the template for this builder's working
      // instance.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string ride_id = 1;</code>
     */
    @Override
    public String getRideId() {
      // Reads the working instance directly, so every edit made so far is visible.
      return instance.getRideId();
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getRideIdBytes() {
      return instance.getRideIdBytes();
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public Builder setRideId(
        String value) {
      // The copy keeps messages already returned by build() from being changed by this edit.
      copyOnWrite();
      instance.setRideId(value);
      return this;
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public Builder clearRideId() {
      copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public Builder setRideIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Bad UTF-8 throws from the instance after the copy; the builder keeps its previous ride id.
      instance.setRideIdBytes(value);
      return this;
    }

    @Override
    public boolean hasUserId() {
      return instance.hasUserId();
    }
    @Override
    public StringValue getUserId() {
      return instance.getUserId();
    }
    public Builder setUserId(StringValue value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
      }
    public Builder setUserId(
        StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setUserId(builderForValue);
      return this;
    }
    public Builder mergeUserId(StringValue value) {
      // Same rule as the instance method: field-wise merge with a non-default value, plain
      // replacement otherwise.
      copyOnWrite();
      instance.mergeUserId(value);
      return this;
    }
    /**
     * Returns the user id to absent instead of storing an empty wrapper.
     */
    public Builder clearUserId() {  copyOnWrite();
      instance.clearUserId();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Single library hook for new instances, builders, merging and parsing; requests not listed
    // fall out of the switch and throw.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRidePaymentRequest();
      }
      case IS_INITIALIZED: {
        // Any non-null result means initialized; there are no required fields to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing for this method to freeze: the fields hold a String and a StringValue message.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetRidePaymentRequest other = (GetRidePaymentRequest) arg1;
        // Ride id presence is decided by non-emptiness; the visitor chooses how the two values
        // combine, a merge for example taking other's non-empty id.
        rideId_ = visitor.visitString(!rideId_.isEmpty(),
            rideId_, !other.rideId_.isEmpty(), other.rideId_);
        userId_ = (StringValue) visitor.visitMessage(
            userId_, other.userId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag of 0 signals end of input and stops the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unrecognized fields are skipped and dropped; skipField returns false on an
                // end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1, wire type 2 (1 << 3 | 2): the ride id, which must be valid
              // UTF-8.
              case 10: {

                rideId_ = input.readStringRequireUtf8();
                break;
              }
              // Tag 18 is field 2, wire type 2 (2 << 3 | 2). A second occurrence merges into the
              // first instead of replacing it: "a" then "b" gives "b", "a" then an empty wrapper
              // keeps "a".
              case 18: {
                StringValue.Builder subBuilder = null;
                if (userId_ != null) {
                  subBuilder = userId_.toBuilder();
                }
                userId_ = input.readMessage(StringValue.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(userId_);
                  userId_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Wrapped unchecked since this hook declares no checked exceptions; I/O errors become
          // InvalidProtocolBufferException first.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // The merge case has no return and falls through here, so it ends by returning the default
      // instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: volatile lets later calls skip the lock, and the inner check
        // keeps two threads from each making a parser.
        if (PARSER == null) {    synchronized (GetRidePaymentRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<GetRidePaymentRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method the switch does not cover ends here.
    throw new UnsupportedOperationException();
  }


  /**
   * Shared empty message, assigned in the static block before any parse or builder can use it.
   */
  public static final GetRidePaymentRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetRidePaymentRequest();
    // Frozen before any caller can reach the shared empty value.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetRidePaymentRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Filled in lazily by GET_PARSER; volatile so other threads see a fully built parser.
   */
  public static volatile Parser<GetRidePaymentRequest> PARSER;

  public static Parser<GetRidePaymentRequest> parser() {
    // Routed through GET_PARSER, so the first call creates the shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

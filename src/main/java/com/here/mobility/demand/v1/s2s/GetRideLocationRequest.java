/*
 * Carries a ride ID string as field 1 and an optional wrapped user ID message as field 2, and
 * converts them to and from the protocol buffer wire format. rideId_ is kept non-null by the
 * constructor, the setters and parsing, so its presence is judged by emptiness, while userId_ uses
 * null for absent. The nested Builder copies its wrapped instance before a change and forwards to
 * the private setters. Parsing and parser creation go through dynamicMethod, starting from the
 * immutable DEFAULT_INSTANCE, and the serialized size is computed once and then cached.
 */
package com.here.mobility.demand.v1.s2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public  final class GetRideLocationRequest extends
    GeneratedMessageLite<GetRideLocationRequest, GetRideLocationRequest.Builder> implements
    GetRideLocationRequestOrBuilder {
  public GetRideLocationRequest() {
    // Starting empty lets writeTo and getSerializedSize call isEmpty without a null check.
    rideId_ = "";
  }
  public static final int RIDE_ID_FIELD_NUMBER = 1;
  public String rideId_;
  /**
   * <p>The ID of the ride to be queried.</p>
   */
  @Override
  public String getRideId() {
    return rideId_;
  }
  /**
   * <p>The ID of the ride to be queried.</p>
   */
  @Override
  public com.google.protobuf.ByteString
      getRideIdBytes() {
    // Encodes the string to UTF-8 afresh on every call; the bytes are not kept.
    return com.google.protobuf.ByteString.copyFromUtf8(rideId_);
  }
  /**
   * <p>The ID of the ride to be queried.</p>
   */
  private void setRideId(
      String value) {
    // Null is rejected; clearRideId is the way to reset the ID.
    if (value == null) {
    throw new NullPointerException();
  }

    rideId_ = value;

  }
  /**
   * <p>The ID of the ride to be queried.</p>
   */
  private void clearRideId() {

    // Resets to the default instance's value, the empty string set by its constructor, which
    // writeTo then leaves out.
    rideId_ = getDefaultInstance().getRideId();
  }
  /**
   * <p>The ID of the ride to be queried.</p>
   */
  private void setRideIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 before decoding, so only valid UTF-8 reaches rideId_
  // through this path.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    rideId_ = value.toStringUtf8();

  }

  public static final int USER_ID_FIELD_NUMBER = 2;
  /**
   * A wrapper message, so an unset user ID (null) stays distinct from one set to an empty string.
   */
  public StringValue userId_;
  /**
   * <p>User identifying information.</p>
   */
  @Override
  public boolean hasUserId() {
    return userId_ != null;
  }
  /**
   * <p>User identifying information.</p>
   */
  @Override
  public StringValue getUserId() {
    return userId_ == null ? StringValue.getDefaultInstance() : userId_;
  }
  /**
   * <p>User identifying information.</p>
   */
  private void setUserId(StringValue value) {
    if (value == null) {
      throw new NullPointerException();
    }
    userId_ = value;

  }
  /**
   * <p>User identifying information.</p>
   */
  private void setUserId(
      StringValue.Builder builderForValue) {
    // No null check of its own: a null builder fails at the build() call with a
    // NullPointerException.
    userId_ = builderForValue.build();

  }
  /**
   * <p>User identifying information.</p>
   */
  private void mergeUserId(StringValue value) {
    // Example: if userId_ holds "a" and value holds "b", the builder merge keeps "b", because a
    // non-empty incoming string overwrites; if value holds an empty string, "a" stays. With
    // userId_ null or the default, value is stored as is.
    if (userId_ != null &&
        userId_ != StringValue.getDefaultInstance()) {
      userId_ =
        StringValue.newBuilder(userId_).mergeFrom(value).buildPartial();
    } else {
      userId_ = value;
    }

  }
  /**
   * <p>User identifying information.</p>
   */
  private void clearUserId() {  userId_ = null;

  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // An empty ride ID counts as unset and is not written, but a userId_ that is set and empty is
    // still written, as an empty field-2 message.
    if (!rideId_.isEmpty()) {
      output.writeString(1, getRideId());
    }
    if (userId_ != null) {
      output.writeMessage(2, getUserId());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; once stored, the size is returned without looking at the
    // fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!rideId_.isEmpty()) {
      // Example: rideId_ "r1" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all; with
      // userId_ null nothing more is added.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getRideId());
    }
    if (userId_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getUserId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse overload hands the work to the library helper, with DEFAULT_INSTANCE as the
   * template for the message type.
   */
  public static GetRideLocationRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRideLocationRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRideLocationRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRideLocationRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRideLocationRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideLocationRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRideLocationRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a length prefix before the message bytes, so several messages can sit back to back in
    // one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideLocationRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRideLocationRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideLocationRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetRideLocationRequest prototype) {
    // Starts from the empty default and merges the prototype in, so the prototype itself is not
    // changed.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetRideLocationRequest, Builder> implements
      GetRideLocationRequestOrBuilder {
    // Construct using com.here.mobility.demand.v1.s2s.GetRideLocationRequest.newBuilder()
    private Builder() {
      // The builder starts out wrapping the shared default instance; copyOnWrite in each setter
      // swaps in a private copy before the first change.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <p>The ID of the ride to be queried.</p>
     */
    @Override
    public String getRideId() {
      return instance.getRideId();
    }
    /**
     * <p>The ID of the ride to be queried.</p>
     */
    @Override
    public com.google.protobuf.ByteString
        getRideIdBytes() {
      return instance.getRideIdBytes();
    }
    /**
     * <p>The ID of the ride to be queried.</p>
     */
    public Builder setRideId(
        String value) {
      // Copying first keeps the change out of any message already built from this builder.
      copyOnWrite();
      instance.setRideId(value);
      return this;
    }
    /**
     * <p>The ID of the ride to be queried.</p>
     */
    public Builder clearRideId() {  copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /**
     * <p>The ID of the ride to be queried.</p>
     */
    public Builder setRideIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRideIdBytes(value);
      return this;
    }

    /**
     * <p>User identifying information.</p>
     */
    @Override
    public boolean hasUserId() {
      return instance.hasUserId();
    }
    /**
     * <p>User identifying information.</p>
     */
    @Override
    public StringValue getUserId() {
      return instance.getUserId();
    }
    /**
     * <p>User identifying information.</p>
     */
    public Builder setUserId(StringValue value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <p>User identifying information.</p>
     */
    public Builder setUserId(
        StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setUserId(builderForValue);
      return this;
    }
    /**
     * <p>User identifying information.</p>
     */
    public Builder mergeUserId(StringValue value) {
      copyOnWrite();
      instance.mergeUserId(value);
      return this;
    }
    /**
     * <p>User identifying information.</p>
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
    // Single dispatch point the base class calls for creation, merging, parsing and parser lookup;
    // any operation not listed reaches the exception at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRideLocationRequest();
      }
      case IS_INITIALIZED: {
        // Returns a non-null value whatever the fields hold; no field here is checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetRideLocationRequest other = (GetRideLocationRequest) arg1;
        // For the string, being non-empty counts as present; the visitor uses these flags to
        // choose which side's ride ID survives.
        rideId_ = visitor.visitString(
            !rideId_.isEmpty(), rideId_,
            !other.rideId_.isEmpty(), other.rideId_);
        userId_ = visitor.visitMessage(userId_, other.userId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        // Reads tags until end of input (tag 0) or until skipField reports a tag that ends the
        // group; unknown fields are skipped.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10); the string must be valid
              // UTF-8 or the read throws, and a later field-1 entry replaces an earlier one.
              case 10: {
                String s = input.readStringRequireUtf8();

                rideId_ = s;
                break;
              }
              // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18), a length-delimited message.
              case 18: {
                StringValue.Builder subBuilder = null;
                // If a user ID was already read, the new one is merged into it instead of
                // replacing it.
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
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors are wrapped unchecked;
            // an IOException is first turned into an InvalidProtocolBufferException carrying its
            // message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // After the read loop, MERGE_FROM_STREAM falls through to here and returns DEFAULT_INSTANCE;
      // the merged data stays in this instance's fields.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The unlocked check skips locking once the parser exists; the second check inside the
        // lock stops a thread that waited from replacing a parser another thread just set.
        if (PARSER == null) {    synchronized (GetRideLocationRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<GetRideLocationRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final GetRideLocationRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetRideLocationRequest();
    // Frozen at class load; builders copy it before any change instead of writing into it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetRideLocationRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetRideLocationRequest> PARSER;

  public static Parser<GetRideLocationRequest> parser() {
    // Resolves through GET_PARSER in dynamicMethod, which creates PARSER on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

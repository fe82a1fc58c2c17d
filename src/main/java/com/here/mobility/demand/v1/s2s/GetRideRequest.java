package com.here.mobility.demand.v1.s2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Request to fetch one ride by ride_id, optionally scoped to a user. Instances are read through
 * getters; only the nested Builder changes fields.
 */
public  final class GetRideRequest extends
    GeneratedMessageLite<
        GetRideRequest, GetRideRequest.Builder> implements
    GetRideRequestOrBuilder {
  public GetRideRequest() {
    // rideId_ starts as "" and both setters reject null, so writeTo and getSerializedSize can call
    // isEmpty() without a null check.
    rideId_ = "";
  }
  public static final int RIDE_ID_FIELD_NUMBER = 1;
  public String rideId_;
  /**
   * <pre>
   * The identifier of the ride to be retrieved.
   * </pre>
   *
   * <code>optional string ride_id = 1;</code>
   */
  public String getRideId() {
    return rideId_;
  }
  /**
   * <pre>
   * The identifier of the ride to be retrieved.
   * </pre>
   *
   * <code>optional string ride_id = 1;</code>
   */
  public ByteString
      getRideIdBytes() {
    return ByteString.copyFromUtf8(rideId_);
  }
  /**
   * <pre>
   * The identifier of the ride to be retrieved.
   * </pre>
   *
   * <code>optional string ride_id = 1;</code>
   */
  private void setRideId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    rideId_ = value;
  }
  /**
   * <pre>
   * The identifier of the ride to be retrieved.
   * </pre>
   *
   * <code>optional string ride_id = 1;</code>
   */
  private void clearRideId() {
    
    // Resets to the default instance's value, which is the "" set in the constructor.
    rideId_ = getDefaultInstance().getRideId();
  }
  /**
   * <pre>
   * The identifier of the ride to be retrieved.
   * </pre>
   *
   * <code>optional string ride_id = 1;</code>
   */
  private void setRideIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The check comes before the assignment, so rideId_ is replaced only once the bytes pass it.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    rideId_ = value.toStringUtf8();
  }

  public static final int USER_ID_FIELD_NUMBER = 2;
  public StringValue userId_;
  /**
   * <pre>
   * The user for whom to check for rides.
   * </pre>
   */
  public boolean hasUserId() {
    return userId_ != null;
  }
  /**
   * <pre>
   * The user for whom to check for rides.
   * </pre>
   */
  public StringValue getUserId() {
    // Never returns null. When user_id is unset this yields s0.b, so use hasUserId() to tell unset
    // from set.
    return userId_ == null ? StringValue.getDefaultInstance() : userId_;
  }
  /**
   * <pre>
   * The user for whom to check for rides.
   * </pre>
   */
  private void setUserId(StringValue value) {
    if (value == null) {
      throw new NullPointerException();
    }
    userId_ = value;
    
    }
  /**
   * <pre>
   * The user for whom to check for rides.
   * </pre>
   */
  private void setUserId(
      StringValue.Builder builderForValue) {
    userId_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * The user for whom to check for rides.
   * </pre>
   */
  private void mergeUserId(StringValue value) {
    // The existing value is merged with the new one only when one is present and not s0.b.
    // Otherwise the new value simply replaces it.
    if (userId_ != null &&
        userId_ != StringValue.getDefaultInstance()) {
      userId_ =
        StringValue.newBuilder(userId_).mergeFrom(value).buildPartial();
    } else {
      userId_ = value;
    }
    
  }
  /**
   * <pre>
   * The user for whom to check for rides.
   * </pre>
   */
  private void clearUserId() {  userId_ = null;
    
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // An empty ride_id is not written, so "" and unset look the same on the wire.
    if (!rideId_.isEmpty()) {
      output.writeString(1, getRideId());
    }
    if (userId_ != null) {
      output.writeMessage(2, getUserId());
    }
  }

  public int getSerializedSize() {
    // The size is cached after the first call, and -1 means not yet computed. It must match what
    // writeTo emits, so both test the same conditions.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!rideId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getRideId());
    }
    if (userId_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getUserId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetRideRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRideRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRideRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRideRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRideRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRideRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRideRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRideRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetRideRequest prototype) {
    // Starts from the default instance and merges the prototype in, so the prototype itself is
    // left untouched.
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          GetRideRequest, Builder> implements
      GetRideRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The identifier of the ride to be retrieved.
     * </pre>
     *
     * <code>optional string ride_id = 1;</code>
     */
    public String getRideId() {
      return instance.getRideId();
    }
    /**
     * <pre>
     * The identifier of the ride to be retrieved.
     * </pre>
     *
     * <code>optional string ride_id = 1;</code>
     */
    public ByteString
        getRideIdBytes() {
      return instance.getRideIdBytes();
    }
    /**
     * <pre>
     * The identifier of the ride to be retrieved.
     * </pre>
     *
     * <code>optional string ride_id = 1;</code>
     */
    public Builder setRideId(
        String value) {
      // copyOnWrite() runs before every change to instance. Keep that order in any new mutator.
      copyOnWrite();
      instance.setRideId(value);
      return this;
    }
    /**
     * <pre>
     * The identifier of the ride to be retrieved.
     * </pre>
     *
     * <code>optional string ride_id = 1;</code>
     */
    public Builder clearRideId() {
      copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /**
     * <pre>
     * The identifier of the ride to be retrieved.
     * </pre>
     *
     * <code>optional string ride_id = 1;</code>
     */
    public Builder setRideIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRideIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * The user for whom to check for rides.
     * </pre>
     */
    public boolean hasUserId() {
      return instance.hasUserId();
    }
    /**
     * <pre>
     * The user for whom to check for rides.
     * </pre>
     */
    public StringValue getUserId() {
      return instance.getUserId();
    }
    /**
     * <pre>
     * The user for whom to check for rides.
     * </pre>
     */
    public Builder setUserId(StringValue value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
      }
    /**
     * <pre>
     * The user for whom to check for rides.
     * </pre>
     */
    public Builder setUserId(
        StringValue.Builder builderForValue) {
      copyOnWrite();
      instance.setUserId(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The user for whom to check for rides.
     * </pre>
     */
    public Builder mergeUserId(StringValue value) {
      copyOnWrite();
      instance.mergeUserId(value);
      return this;
    }
    /**
     * <pre>
     * The user for whom to check for rides.
     * </pre>
     */
    public Builder clearUserId() {  copyOnWrite();
      instance.clearUserId();
      return this;
    }
  }
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRideRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor =
            (GeneratedMessageLite.Visitor) arg0;
        GetRideRequest other = (GetRideRequest) arg1;
        // For VISIT, a string counts as present only when it is non-empty, matching writeTo.
        rideId_ = visitor.visitString(!rideId_.isEmpty(), rideId_,
            !other.rideId_.isEmpty(), other.rideId_);
        userId_ = visitor.visitMessage(userId_, other.userId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Each tag is the field number shifted left 3, OR the wire type. So 10 = 1<<3|2 is
            // ride_id and 18 = 2<<3|2 is user_id, and 0 marks end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are handed to input.f. A false result ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readStringRequireUtf8();

                rideId_ = s;
                break;
              }
              case 18: {
                StringValue.Builder subBuilder = null;
                // If user_id occurs more than once in the stream, each later copy is merged into
                // the earlier value rather than replacing it.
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
          // Parse errors leave this method as RuntimeException. An IOException is first wrapped in
          // i0 with its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no return and falls through to here, so it also returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER means at most one parser is created, even
        // with concurrent first calls.
        if (PARSER == null) {    synchronized (GetRideRequest.class) {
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


  public static final GetRideRequest DEFAULT_INSTANCE;
  static {
    GetRideRequest defaultInstance = new GetRideRequest();
    DEFAULT_INSTANCE = defaultInstance;
    // DEFAULT_INSTANCE is assigned before makeImmutable(), and every parse and builder starts from
    // it.
    defaultInstance.makeImmutable();
  }

  public static GetRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetRideRequest> PARSER;

  public static Parser<GetRideRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

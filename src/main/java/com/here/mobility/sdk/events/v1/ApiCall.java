/*
 * Holds one recorded API call event with six fields (start time, call kind, response code, latency
 * in milliseconds, device location and a request id) and converts it to and from the protobuf wire
 * format. The private setters are called only by Builder, which calls copyOnWrite before each
 * change. writeTo and getSerializedSize skip every field that still holds its default. Every
 * parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite, and the fields are filled by
 * the MERGE_FROM_STREAM case of dynamicMethod. The static block must create DEFAULT_INSTANCE
 * before any getter falls back to defaults and before any parse or builder is used.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class ApiCall extends
    GeneratedMessageLite<ApiCall, ApiCall.Builder> implements
    ApiCallOrBuilder {
  public static final int START_TIME_FIELD_NUMBER = 1;
  /**
   * Zero counts as unset, so writeTo skips it; after a round trip, a start time of 0 cannot be
   * told apart from an absent one.
   */
  public long startTime_;
  /**
   * <code>int64 start_time = 1;</code>
   */
  public long getStartTime() {
    return startTime_;
  }
  /**
   * <code>int64 start_time = 1;</code>
   */
  private void setStartTime(long value) {
    
    startTime_ = value;
  }
  /**
   * <code>int64 start_time = 1;</code>
   */
  private void clearStartTime() {
    
    startTime_ = 0L;
  }

  public static final int API_CALL_FIELD_NUMBER = 2;
  /**
   * Stores the raw enum number rather than an ApiCallType, so numbers this enum does not list
   * survive and are written back unchanged, whether they came from the wire or from
   * setApiCallValue.
   */
  public int apiCall_;
  /**
   * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
   */
  public int getApiCallValue() {
    return apiCall_;
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
   */
  public ApiCallType getApiCall() {
    // forNumber gives null for any number outside 0 to 12. For example, a stored 42 is reported
    // here as UNRECOGNIZED, while getApiCallValue still returns 42.
    ApiCallType result = ApiCallType.forNumber(apiCall_);
    return result == null ? ApiCallType.UNRECOGNIZED : result;
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
   */
  private void setApiCallValue(int value) {
      // There is no range check, so any int is kept as is; this is the path for storing a number
      // that ApiCallType does not list.
      apiCall_ = value;
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
   */
  private void setApiCall(ApiCallType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    // Passing UNRECOGNIZED stores its number, -1, which is non-zero and therefore gets serialized.
    apiCall_ = value.getNumber();
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
   */
  private void clearApiCall() {
    
    apiCall_ = 0;
  }

  public static final int RESPONSE_CODE_FIELD_NUMBER = 3;
  public int responseCode_;
  /**
   * <code>int32 response_code = 3;</code>
   */
  public int getResponseCode() {
    return responseCode_;
  }
  /**
   * <code>int32 response_code = 3;</code>
   */
  private void setResponseCode(int value) {
    
    responseCode_ = value;
  }
  /**
   * <code>int32 response_code = 3;</code>
   */
  private void clearResponseCode() {
    
    responseCode_ = 0;
  }

  public static final int LATENCY_MS_FIELD_NUMBER = 4;
  public long latencyMs_;
  /**
   * <code>int64 latency_ms = 4;</code>
   */
  public long getLatencyMs() {
    return latencyMs_;
  }
  /**
   * <code>int64 latency_ms = 4;</code>
   */
  private void setLatencyMs(long value) {
    
    latencyMs_ = value;
  }
  /**
   * <code>int64 latency_ms = 4;</code>
   */
  private void clearLatencyMs() {
    
    latencyMs_ = 0L;
  }

  public static final int LOCATION_FIELD_NUMBER = 5;
  /**
   * Null means absent. Unlike the scalar fields, presence is tracked here, so a location that is
   * set but empty is still written, and hasLocation reports it.
   */
  public DeviceLocation location_;
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
   */
  public boolean hasLocation() {
    return location_ != null;
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
   */
  public DeviceLocation getLocation() {
    // Never returns null: an absent location reads as the shared default, so callers need
    // hasLocation to tell unset from empty.
    return location_ == null ? DeviceLocation.getDefaultInstance() : location_;
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
   */
  private void setLocation(DeviceLocation value) {
    if (value == null) {
      throw new NullPointerException();
    }
    location_ = value;
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
   */
  private void setLocation(
      DeviceLocation.Builder builderForValue) {
    // The builder is built immediately, so later changes to builderForValue do not reach this
    // message.
    location_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
   */
  private void mergeLocation(DeviceLocation value) {
    // With no current location, or only the shared default, value is taken as is. Otherwise the
    // fields set in value override those of a copy of the current location, and fields unset in
    // value keep their current values.
    if (location_ != null &&
        location_ != DeviceLocation.getDefaultInstance()) {
      location_ =
        DeviceLocation.newBuilder(location_).mergeFrom(value).buildPartial();
    } else {
      location_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
   */
  private void clearLocation() {  location_ = null;
    
  }

  public static final int SDK_REQUEST_ID_FIELD_NUMBER = 6;
  /**
   * An empty string counts as unset and is skipped when serializing.
   */
  public String sdkRequestId_ = "";
  /**
   * <code>string sdk_request_id = 6;</code>
   */
  public String getSdkRequestId() {
    return sdkRequestId_;
  }
  /**
   * <code>string sdk_request_id = 6;</code>
   */
  public ByteString
      getSdkRequestIdBytes() {
    // Encodes the string to UTF-8 on every call; no byte form is cached.
    return ByteString.copyFromUtf8(sdkRequestId_);
  }
  /**
   * <code>string sdk_request_id = 6;</code>
   */
  private void setSdkRequestId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    sdkRequestId_ = value;
  }
  /**
   * <code>string sdk_request_id = 6;</code>
   */
  private void clearSdkRequestId() {
    
    // Resets the field to whatever the default instance holds, the same value a fresh message
    // starts with.
    sdkRequestId_ = getDefaultInstance().getSdkRequestId();
  }
  /**
   * <code>string sdk_request_id = 6;</code>
   */
  private void setSdkRequestIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected before decoding, so the field never holds the
    // result of a lossy decode.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    sdkRequestId_ = value.toStringUtf8();
  }

  // Fields holding their default value are not written.
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field number, each only when it differs from its default.
    if (startTime_ != 0L) {
      output.writeInt64(1, startTime_);
    }
    if (apiCall_ != ApiCallType.UNSPECIFIED_API_CALL.getNumber()) {
      output.writeInt32(2, apiCall_);
    }
    if (responseCode_ != 0) {
      output.writeInt32(3, responseCode_);
    }
    if (latencyMs_ != 0L) {
      output.writeInt64(4, latencyMs_);
    }
    // A set location is written even when all of its own fields are default, which produces an
    // empty length-delimited entry.
    if (location_ != null) {
      output.writeMessage(5, getLocation());
    }
    if (!sdkRequestId_.isEmpty()) {
      output.writeString(6, getSdkRequestId());
    }
  }

  public int getSerializedSize() {
    // -1 is read as "not yet computed"; after the first computation, the cached total is returned
    // without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (startTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, startTime_);
    }
    if (apiCall_ != ApiCallType.UNSPECIFIED_API_CALL.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, apiCall_);
    }
    if (responseCode_ != 0) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, responseCode_);
    }
    if (latencyMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, latencyMs_);
    }
    if (location_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getLocation());
    }
    if (!sdkRequestId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getSdkRequestId());
    }
    // The cached value is returned by later calls.
    memoizedSerializedSize = size;
    return size;
  }

  public static com.here.mobility.sdk.events.v1.ApiCall parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom variant passes DEFAULT_INSTANCE as the prototype; a fresh instance is then
    // filled field by field through the MERGE_FROM_STREAM case of dynamicMethod.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.here.mobility.sdk.events.v1.ApiCall parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.here.mobility.sdk.events.v1.ApiCall parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.here.mobility.sdk.events.v1.ApiCall parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.here.mobility.sdk.events.v1.ApiCall parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.sdk.events.v1.ApiCall parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.here.mobility.sdk.events.v1.ApiCall parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then only that many bytes, so several messages can be
    // read one after another from one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.sdk.events.v1.ApiCall parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.here.mobility.sdk.events.v1.ApiCall parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.sdk.events.v1.ApiCall parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from the immutable default and gets its own copy on the first change.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.here.mobility.sdk.events.v1.ApiCall prototype) {
    // Only fields set in prototype are merged over the defaults, so the builder starts out equal
    // to prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.sdk.events.v1.ApiCall}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        com.here.mobility.sdk.events.v1.ApiCall, Builder> implements
      ApiCallOrBuilder {
    // Construct using com.here.mobility.sdk.events.v1.ApiCall.newBuilder()
    private Builder() {
      // A fresh builder reads as all defaults until a setter triggers copyOnWrite.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 start_time = 1;</code>
     */
    public long getStartTime() {
      return instance.getStartTime();
    }
    /**
     * <code>int64 start_time = 1;</code>
     */
    public Builder setStartTime(long value) {
      // copyOnWrite has to run before the instance is changed, so a message already returned by
      // build is not altered by later setter calls. The same order holds in every setter and clear
      // method below.
      copyOnWrite();
      instance.setStartTime(value);
      return this;
    }
    /**
     * <code>int64 start_time = 1;</code>
     */
    public Builder clearStartTime() {
      copyOnWrite();
      instance.clearStartTime();
      return this;
    }

    /**
     * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
     */
    public int getApiCallValue() {
      return instance.getApiCallValue();
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
     */
    public Builder setApiCallValue(int value) {
      // Accepts any int, including numbers that ApiCallType does not list.
      copyOnWrite();
      instance.setApiCallValue(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
     */
    public ApiCallType getApiCall() {
      return instance.getApiCall();
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
     */
    public Builder setApiCall(ApiCallType value) {
      copyOnWrite();
      instance.setApiCall(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.ApiCallType api_call = 2;</code>
     */
    public Builder clearApiCall() {
      copyOnWrite();
      instance.clearApiCall();
      return this;
    }

    /**
     * <code>int32 response_code = 3;</code>
     */
    public int getResponseCode() {
      return instance.getResponseCode();
    }
    /**
     * <code>int32 response_code = 3;</code>
     */
    public Builder setResponseCode(int value) {
      copyOnWrite();
      instance.setResponseCode(value);
      return this;
    }
    /**
     * <code>int32 response_code = 3;</code>
     */
    public Builder clearResponseCode() {
      copyOnWrite();
      instance.clearResponseCode();
      return this;
    }

    /**
     * <code>int64 latency_ms = 4;</code>
     */
    public long getLatencyMs() {
      return instance.getLatencyMs();
    }
    /**
     * <code>int64 latency_ms = 4;</code>
     */
    public Builder setLatencyMs(long value) {
      copyOnWrite();
      instance.setLatencyMs(value);
      return this;
    }
    /**
     * <code>int64 latency_ms = 4;</code>
     */
    public Builder clearLatencyMs() {
      copyOnWrite();
      instance.clearLatencyMs();
      return this;
    }

    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
     */
    public boolean hasLocation() {
      return instance.hasLocation();
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
     */
    public DeviceLocation getLocation() {
      return instance.getLocation();
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
     */
    public Builder setLocation(DeviceLocation value) {
      copyOnWrite();
      instance.setLocation(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
     */
    public Builder setLocation(
        DeviceLocation.Builder builderForValue) {
      copyOnWrite();
      instance.setLocation(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
     */
    public Builder mergeLocation(DeviceLocation value) {
      copyOnWrite();
      instance.mergeLocation(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceLocation location = 5;</code>
     */
    public Builder clearLocation() {  copyOnWrite();
      instance.clearLocation();
      return this;
    }

    /**
     * <code>string sdk_request_id = 6;</code>
     */
    public String getSdkRequestId() {
      return instance.getSdkRequestId();
    }
    /**
     * <code>string sdk_request_id = 6;</code>
     */
    public ByteString
        getSdkRequestIdBytes() {
      return instance.getSdkRequestIdBytes();
    }
    /**
     * <code>string sdk_request_id = 6;</code>
     */
    public Builder setSdkRequestId(
        String value) {
      copyOnWrite();
      instance.setSdkRequestId(value);
      return this;
    }
    /**
     * <code>string sdk_request_id = 6;</code>
     */
    public Builder clearSdkRequestId() {
      copyOnWrite();
      instance.clearSdkRequestId();
      return this;
    }
    /**
     * <code>string sdk_request_id = 6;</code>
     */
    public Builder setSdkRequestIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSdkRequestIdBytes(value);
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // Supplies an empty, still mutable message, which serves as the target for parsing and
      // copying.
      case NEW_MUTABLE_INSTANCE: {
        return new com.here.mobility.sdk.events.v1.ApiCall();
      }
      case IS_INITIALIZED: {
        // There are no required fields to check, so every call gets back a non-null value.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields to freeze, so no work is done here.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        com.here.mobility.sdk.events.v1.ApiCall other = (com.here.mobility.sdk.events.v1.ApiCall) arg1;
        // Each scalar call passes, for this message and for other, whether the field holds a
        // non-default value, together with both values, and the visitor chooses the result per
        // field. In a merge, for example, a non-zero other.startTime_ replaces this one, while a
        // zero leaves it unchanged.
        startTime_ = visitor.visitLong(
            startTime_ != 0L, startTime_,
            other.startTime_ != 0L, other.startTime_);
        apiCall_ = visitor.visitInt(
            apiCall_ != 0, apiCall_,
            other.apiCall_ != 0, other.apiCall_);
        responseCode_ = visitor.visitInt(
            responseCode_ != 0, responseCode_,
            other.responseCode_ != 0, other.responseCode_);
        latencyMs_ = visitor.visitLong(
            latencyMs_ != 0L, latencyMs_,
            other.latencyMs_ != 0L, other.latencyMs_);
        // The nested message is handed to the visitor whole, so null on either side is left to the
        // visitor.
        location_ = visitor.visitMessage(location_, other.location_);
        sdkRequestId_ = visitor.visitString(
            !sdkRequestId_.isEmpty(), sdkRequestId_,
            !other.sdkRequestId_.isEmpty(), other.sdkRequestId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = 
            (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left three bits, plus the wire type. For example,
            // 8 is field 1 as a varint (1<<3|0), 42 is field 5 as length-delimited (5<<3|2), and
            // 50 is field 6 as length-delimited.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of the input.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and dropped. skipField returns false on an end-group
                // tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                // A scalar field that appears more than once is overwritten each time, so the last
                // occurrence wins.
                startTime_ = input.readInt64();
                break;
              }
              case 16: {
                // The raw number is kept even when ApiCallType does not list it; getApiCall later
                // maps such numbers to UNRECOGNIZED.
                int rawValue = input.readInt32();
                

                apiCall_ = rawValue;
                break;
              }
              case 24: {

                responseCode_ = input.readInt32();
                break;
              }
              case 32: {

                latencyMs_ = input.readInt64();
                break;
              }
              case 42: {
                // When location appears more than once, each later occurrence is merged into the
                // earlier one instead of replacing it, so fields absent from the later one keep
                // their earlier values.
                DeviceLocation.Builder subBuilder = null;
                if (location_ != null) {
                  subBuilder = (DeviceLocation.Builder) location_.toBuilder();
                }
                location_ = input.readMessage(DeviceLocation.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(location_);
                  location_ = subBuilder.buildPartial();
                }

                break;
              }
              case 50: {
                // Input that is not valid UTF-8 makes this read throw, and the catch below turns
                // that into a RuntimeException.
                String s = input.readStringRequireUtf8();

                sdkRequestId_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave dynamicMethod as unchecked exceptions that wrap an
            // InvalidProtocolBufferException; a plain IOException is first converted into one with
            // the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // When the read loop ends, control falls through to this case, so MERGE_FROM_STREAM also
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, so the first, unlocked check is only a fast path. The second check,
        // inside the lock, keeps two threads from both creating a parser.
        if (PARSER == null) {
          synchronized (ApiCall.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ApiCall>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any MethodToInvoke value not handled above.
    throw new UnsupportedOperationException();
  }


  public static final com.here.mobility.sdk.events.v1.ApiCall DEFAULT_INSTANCE;
  static {
    // Made immutable so that one instance can be shared by every getter fallback, builder and
    // parse.
    DEFAULT_INSTANCE = new ApiCall();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.here.mobility.sdk.events.v1.ApiCall getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<ApiCall> PARSER;

  public static Parser<ApiCall> parser() {
    // Goes through the GET_PARSER case of dynamicMethod, which creates PARSER on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

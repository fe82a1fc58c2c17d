/*
 * Holds three optional UTF-8 string fields (demander, user and app IDs) as an immutable
 * protobuf-lite message, and converts it to and from the protobuf wire format. Callers get
 * instances by parsing or through Builder, whose setters copy the wrapped instance when needed and
 * then call the private setters here. Serialization writes only non-empty fields, and the size is
 * cached after the first computation. The library reaches parsing, merging, builder creation and
 * the shared parser through dynamicMethod, with DEFAULT_INSTANCE as the prototype.
 */
package com.here.mobility.demand.v2.webhooks;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Demand identification: demander ID, user ID and application ID.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v2.webhooks.DemandInfo}
 */
public final class DemandInfo extends
    GeneratedMessageLite<DemandInfo, DemandInfo.Builder> implements
    DemandInfoOrBuilder {

  /**
   * Wire field number for demander_id; it makes up the tag value 10 matched in MERGE_FROM_STREAM.
   */
  public static final int DEMANDER_ID_FIELD_NUMBER = 1;
  /**
   * An empty string means unset. The setters reject null, so writeTo and getSerializedSize can
   * call isEmpty without a null check.
   */
  public String demanderId_ = "";
  /**
   * <code>optional string demander_id = 1;</code>
   */
  public String getDemanderId() {
    return demanderId_;
  }
  /**
   * <code>optional string demander_id = 1;</code>
   */
  public com.google.protobuf.ByteString
      getDemanderIdBytes() {
    // Encodes the current string on each call, so each call returns a new ByteString.
    return com.google.protobuf.ByteString.copyFromUtf8(demanderId_);
  }
  /**
   * <code>optional string demander_id = 1;</code>
   */
  private void setDemanderId(
      String value) {
    // Rejecting null here keeps demanderId_ non-null, which the isEmpty checks in writeTo,
    // getSerializedSize and VISIT depend on.
    if (value == null) {
    throw new NullPointerException();
  }
  
    demanderId_ = value;
  }
  /**
   * <code>optional string demander_id = 1;</code>
   */
  private void clearDemanderId() {
    
    // The default instance is built with the field initializer, so this resets the field to "" and
    // it is no longer serialized.
    demanderId_ = getDefaultInstance().getDemanderId();
  }
  /**
   * <code>optional string demander_id = 1;</code>
   */
  private void setDemanderIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException on invalid UTF-8 before any assignment, so a rejected value
  // leaves the field unchanged.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    demanderId_ = value.toStringUtf8();
  }

  /**
   * Wire field number for user_id; with length-delimited wire type 2 it gives tag 18.
   */
  public static final int USER_ID_FIELD_NUMBER = 2;
  /**
   * Same rules as demanderId_: never null, and empty means unset.
   */
  public String userId_ = "";
  /**
   * <code>optional string user_id = 2;</code>
   */
  public String getUserId() {
    return userId_;
  }
  /**
   * <code>optional string user_id = 2;</code>
   */
  public com.google.protobuf.ByteString
      getUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  /**
   * <code>optional string user_id = 2;</code>
   */
  private void setUserId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    userId_ = value;
  }
  /**
   * <code>optional string user_id = 2;</code>
   */
  private void clearUserId() {
    
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>optional string user_id = 2;</code>
   */
  private void setUserIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setDemanderIdBytes, applied before userId_ is replaced.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    userId_ = value.toStringUtf8();
  }

  /**
   * Wire field number for app_id; with wire type 2 it gives tag 26.
   */
  public static final int APP_ID_FIELD_NUMBER = 3;
  /**
   * Same rules as demanderId_: never null, and empty means unset.
   */
  public String appId_ = "";
  /**
   * <code>optional string app_id = 3;</code>
   */
  public String getAppId() {
    return appId_;
  }
  /**
   * <code>optional string app_id = 3;</code>
   */
  public com.google.protobuf.ByteString
      getAppIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(appId_);
  }
  /**
   * <code>optional string app_id = 3;</code>
   */
  private void setAppId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    appId_ = value;
  }
  /**
   * <code>optional string app_id = 3;</code>
   */
  private void clearAppId() {
    
    appId_ = getDefaultInstance().getAppId();
  }
  /**
   * <code>optional string app_id = 3;</code>
   */
  private void setAppIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    appId_ = value.toStringUtf8();
  }

  /**
   * Writes the fields in ascending field-number order and skips empty strings, so a message with
   * all fields empty serializes to zero bytes.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!demanderId_.isEmpty()) {
      output.writeString(1, getDemanderId());
    }
    if (!userId_.isEmpty()) {
      output.writeString(2, getUserId());
    }
    if (!appId_.isEmpty()) {
      output.writeString(3, getAppId());
    }
  }

  /**
   * Example: demanderId_ = "abc" with the other fields empty gives 1 tag byte + 1 length byte + 3
   * data bytes = 5.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet. Any other value is returned without
    // recomputing.
    if (size != -1) return size;

    size = 0;
    if (!demanderId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getDemanderId());
    }
    if (!userId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getUserId());
    }
    if (!appId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getAppId());
    }
    // Caches the result, so later calls skip the per-field computation.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE to the library as the prototype; a new
   * instance is filled through dynamicMethod's MERGE_FROM_STREAM case.
   */
  public static DemandInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DemandInfo parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DemandInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DemandInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DemandInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DemandInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then parses exactly that many bytes, so several messages
   * can follow one another in one stream.
   */
  public static DemandInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DemandInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DemandInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DemandInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from the immutable default instance, with all three fields empty.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DemandInfo prototype) {
    // The merge copies only the prototype's non-empty fields onto the empty builder, so empty
    // fields stay "".
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Demand identification: demander ID, user ID and application ID.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v2.webhooks.DemandInfo}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DemandInfo, Builder> implements
      DemandInfoOrBuilder {
    // Construct using com.here.mobility.demand.v2.webhooks.DemandInfo.newBuilder()
    private Builder() {
      // The builder wraps a copy of the default instance in the library's instance field, and each
      // getter below reads from it.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string demander_id = 1;</code>
     */
    public String getDemanderId() {
      return instance.getDemanderId();
    }
    /**
     * <code>optional string demander_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getDemanderIdBytes() {
      return instance.getDemanderIdBytes();
    }
    /**
     * <code>optional string demander_id = 1;</code>
     */
    public Builder setDemanderId(
        String value) {
      // copyOnWrite copies the wrapped instance if it was already handed out by build(), so a
      // built message is not changed by later setter calls.
      copyOnWrite();
      instance.setDemanderId(value);
      return this;
    }
    /**
     * <code>optional string demander_id = 1;</code>
     */
    public Builder clearDemanderId() {
      copyOnWrite();
      instance.clearDemanderId();
      return this;
    }
    /**
     * <code>optional string demander_id = 1;</code>
     */
    public Builder setDemanderIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDemanderIdBytes(value);
      return this;
    }

    /**
     * <code>optional string user_id = 2;</code>
     */
    public String getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>optional string user_id = 2;</code>
     */
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>optional string user_id = 2;</code>
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>optional string user_id = 2;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <code>optional string user_id = 2;</code>
     */
    public Builder setUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <code>optional string app_id = 3;</code>
     */
    public String getAppId() {
      return instance.getAppId();
    }
    /**
     * <code>optional string app_id = 3;</code>
     */
    public com.google.protobuf.ByteString
        getAppIdBytes() {
      return instance.getAppIdBytes();
    }
    /**
     * <code>optional string app_id = 3;</code>
     */
    public Builder setAppId(
        String value) {
      copyOnWrite();
      instance.setAppId(value);
      return this;
    }
    /**
     * <code>optional string app_id = 3;</code>
     */
    public Builder clearAppId() {
      copyOnWrite();
      instance.clearAppId();
      return this;
    }
    /**
     * <code>optional string app_id = 3;</code>
     */
    public Builder setAppIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAppIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v2.webhooks.DemandInfo)
  }

  /**
   * Single dispatch point the protobuf-lite runtime calls for creation, initialization checks,
   * merging, parsing and parser lookup. Methods not handled in the switch reach the final throw.
   */
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DemandInfo();
      }
      case IS_INITIALIZED: {
        // Any non-null result tells the runtime the message is initialized; there are no required
        // fields to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // All fields are Strings, which are already immutable, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Used for merging and comparing. Each visitString call gets a flag saying whether each
        // side is non-empty; under a merge, a non-empty other value replaces this one, so merging
        // "" over "a" keeps "a".
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        DemandInfo other = (DemandInfo) arg1;
        demanderId_= visitor.visitString(
            !demanderId_.isEmpty(), demanderId_,
            !other.demanderId_.isEmpty(), other.demanderId_);
        userId_= visitor.visitString(
            !userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        appId_= visitor.visitString(
            !appId_.isEmpty(), appId_,
            !other.appId_.isEmpty(), other.appId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tag/value pairs until the input ends or an end-group tag stops skipField. A field
        // that repeats overwrites the earlier value.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input, which ends the loop.
              case 0:
                done = true;
                break;
              
              // Tag 10 is (1 << 3) | 2: field 1 with length-delimited wire type. The
              // readStringRequireUtf8 call rejects invalid UTF-8.
              case 10: {

                demanderId_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {

                userId_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {

                appId_ = input.readStringRequireUtf8();
                break;
              }
              // Unknown tags are skipped and not stored, so they are dropped when the message is
              // written back out.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse failures leave wrapped in
            // RuntimeException; plain IOExceptions are first turned into
            // InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        // falls through: parsing ends by returning the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class, together with the volatile PARSER, creates the
        // parser at most once even when threads race.
        if (PARSER == null) {    synchronized (DemandInfo.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<DemandInfo>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.webhooks.DemandInfo)
  public static final DemandInfo DEFAULT_INSTANCE;
  static {
    // Created and frozen once at class load, and shared as the parse prototype, the builder seed
    // and the source of the clear* defaults.
    DEFAULT_INSTANCE = new DemandInfo();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DemandInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile so a parser published inside the synchronized block in GET_PARSER is seen fully built
   * by other threads.
   */
  public static volatile Parser<DemandInfo> PARSER;

  public static Parser<DemandInfo> parser() {
    // Goes through the GET_PARSER case, so the first call creates the shared parser and later
    // calls return the same one.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

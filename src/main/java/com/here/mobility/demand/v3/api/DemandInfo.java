package com.here.mobility.demand.v3.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Additional info about specific instance of Demand service
 * </pre>
 */
public  final class DemandInfo extends
    GeneratedMessageLite<
        DemandInfo, DemandInfo.Builder> implements
        DemandInfoOrBuilder {
  /**
   * Fields start as "" rather than null, so the isEmpty() checks in writeTo, getSerializedSize and
   * VISIT never hit a null.
   */
  public DemandInfo() {
    demanderId_ = "";
    userId_ = "";
    appId_ = "";
  }
  public static final int DEMANDER_ID_FIELD_NUMBER = 1;
  public String demanderId_;
  /**
   * <pre>
   * Identification of specific subcomponent in Demand service
   * </pre>
   *
   * <code>string demander_id = 1;</code>
   */
  public String getDemanderId() {
    return demanderId_;
  }
  /**
   * <pre>
   * Identification of specific subcomponent in Demand service
   * </pre>
   *
   * <code>string demander_id = 1;</code>
   */
  public ByteString
      getDemanderIdBytes() {
    return ByteString.copyFromUtf8(demanderId_);
  }
  /**
   * <pre>
   * Identification of specific subcomponent in Demand service
   * </pre>
   *
   * <code>string demander_id = 1;</code>
   */
  private void setDemanderId(
      String value) {
    // Rejecting null keeps the non-null rule set up by the constructor. Passing "" is allowed and
    // makes the field count as unset.
    if (value == null) {
    throw new NullPointerException();
  }
  
    demanderId_ = value;
  }
  /**
   * <pre>
   * Identification of specific subcomponent in Demand service
   * </pre>
   *
   * <code>string demander_id = 1;</code>
   */
  private void clearDemanderId() {
    
    // The default instance was built by the constructor and never changed, so this resets the
    // field to "".
    demanderId_ = getDefaultInstance().getDemanderId();
  }
  /**
   * <pre>
   * Identification of specific subcomponent in Demand service
   * </pre>
   *
   * <code>string demander_id = 1;</code>
   */
  private void setDemanderIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // The check runs before the field is assigned, so if it throws, the old value is kept.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    demanderId_ = value.toStringUtf8();
  }
  
  public static final int USER_ID_FIELD_NUMBER = 2;
  public String userId_;
  /**
   * <pre>
   * An unique user identifier
   * </pre>
   *
   * <code>string user_id = 2;</code>
   */
  public String getUserId() {
    return userId_;
  }
  /**
   * <pre>
   * An unique user identifier
   * </pre>
   *
   * <code>string user_id = 2;</code>
   */
  public ByteString
      getUserIdBytes() {
    return ByteString.copyFromUtf8(userId_);
  }
  /**
   * <pre>
   * An unique user identifier
   * </pre>
   *
   * <code>string user_id = 2;</code>
   */
  private void setUserId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    userId_ = value;
  }
  /**
   * <pre>
   * An unique user identifier
   * </pre>
   *
   * <code>string user_id = 2;</code>
   */
  private void clearUserId() {
    
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <pre>
   * An unique user identifier
   * </pre>
   *
   * <code>string user_id = 2;</code>
   */
  private void setUserIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    userId_ = value.toStringUtf8();
  }
  
  public static final int APP_ID_FIELD_NUMBER = 3;
  public String appId_;
  /**
   * <pre>
   * An unique application identifier
   * </pre>
   *
   * <code>string app_id = 3;</code>
   */
  public String getAppId() {
    return appId_;
  }
  /**
   * <pre>
   * An unique application identifier
   * </pre>
   *
   * <code>string app_id = 3;</code>
   */
  public ByteString
      getAppIdBytes() {
    return ByteString.copyFromUtf8(appId_);
  }
  /**
   * <pre>
   * An unique application identifier
   * </pre>
   *
   * <code>string app_id = 3;</code>
   */
  private void setAppId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    appId_ = value;
  }
  /**
   * <pre>
   * An unique application identifier
   * </pre>
   *
   * <code>string app_id = 3;</code>
   */
  private void clearAppId() {
    
    appId_ = getDefaultInstance().getAppId();
  }
  /**
   * <pre>
   * An unique application identifier
   * </pre>
   *
   * <code>string app_id = 3;</code>
   */
  private void setAppIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    appId_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Empty strings are skipped, so a message with all three fields "" writes nothing. Field
    // numbers 1, 2 and 3 must match the *_FIELD_NUMBER constants and the cases in
    // getSerializedSize.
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

  @Override
  public int getSerializedSize() {
    // The cached size is returned as is. The skip-empty rules here must stay identical to writeTo,
    // or the size will not match the bytes written.
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet
    if (size != -1) return size;

    // With every field empty the size stays 0, and that 0 is cached like any other result.
    size = 0;
    if (!demanderId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getDemanderId());
    }
    if (!userId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getUserId());
    }
    if (!appId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getAppId());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static DemandInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DemandInfo parseFrom(
      ByteString data,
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
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DemandInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Every builder starts from the shared default instance. The one-argument form then merges the
    // prototype into it.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DemandInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Additional info about specific instance of Demand service
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DemandInfo, Builder> implements
      DemandInfoOrBuilder {
    // Construct using com.here.mobility.demand.v3.api.DemandInfo.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Identification of specific subcomponent in Demand service
     * </pre>
     *
     * <code>string demander_id = 1;</code>
     */
    public String getDemanderId() {
      return instance.getDemanderId();
    }
    /**
     * <pre>
     * Identification of specific subcomponent in Demand service
     * </pre>
     *
     * <code>string demander_id = 1;</code>
     */
    public ByteString
        getDemanderIdBytes() {
      return instance.getDemanderIdBytes();
    }
    /**
     * <pre>
     * Identification of specific subcomponent in Demand service
     * </pre>
     *
     * <code>string demander_id = 1;</code>
     */
    public Builder setDemanderId(
        String value) {
      // copyOnWrite comes before every change to instance. New setters must keep this order.
      copyOnWrite();
      instance.setDemanderId(value);
      return this;
    }
    /**
     * <pre>
     * Identification of specific subcomponent in Demand service
     * </pre>
     *
     * <code>string demander_id = 1;</code>
     */
    public Builder clearDemanderId() {
      copyOnWrite();
      instance.clearDemanderId();
      return this;
    }
    /**
     * <pre>
     * Identification of specific subcomponent in Demand service
     * </pre>
     *
     * <code>string demander_id = 1;</code>
     */
    public Builder setDemanderIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDemanderIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * An unique user identifier
     * </pre>
     *
     * <code>string user_id = 2;</code>
     */
    public String getUserId() {
      return instance.getUserId();
    }
    /**
     * <pre>
     * An unique user identifier
     * </pre>
     *
     * <code>string user_id = 2;</code>
     */
    public ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <pre>
     * An unique user identifier
     * </pre>
     *
     * <code>string user_id = 2;</code>
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <pre>
     * An unique user identifier
     * </pre>
     *
     * <code>string user_id = 2;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <pre>
     * An unique user identifier
     * </pre>
     *
     * <code>string user_id = 2;</code>
     */
    public Builder setUserIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * An unique application identifier
     * </pre>
     *
     * <code>string app_id = 3;</code>
     */
    public String getAppId() {
      return instance.getAppId();
    }
    /**
     * <pre>
     * An unique application identifier
     * </pre>
     *
     * <code>string app_id = 3;</code>
     */
    public ByteString
        getAppIdBytes() {
      return instance.getAppIdBytes();
    }
    /**
     * <pre>
     * An unique application identifier
     * </pre>
     *
     * <code>string app_id = 3;</code>
     */
    public Builder setAppId(
        String value) {
      copyOnWrite();
      instance.setAppId(value);
      return this;
    }
    /**
     * <pre>
     * An unique application identifier
     * </pre>
     *
     * <code>string app_id = 3;</code>
     */
    public Builder clearAppId() {
      copyOnWrite();
      instance.clearAppId();
      return this;
    }
    /**
     * <pre>
     * An unique application identifier
     * </pre>
     *
     * <code>string app_id = 3;</code>
     */
    public Builder setAppIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAppIdBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    // The framework sends one kind of request per call. Kinds not handled fall out of the switch
    // and throw below.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DemandInfo();
      }
      // Any non-null result counts as initialized. This message has no field that must be set.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // The fields are only Strings, so there is nothing extra to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
        DemandInfo other = (DemandInfo) arg2;
        // Each side is marked present only when its string is non-empty, so "" always acts as
        // unset when merging.
        demanderId_ = visitor.visitString(!demanderId_.isEmpty(), demanderId_,
            !other.demanderId_.isEmpty(), other.demanderId_);
        userId_ = visitor.visitString(!userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        appId_ = visitor.visitString(!appId_.isEmpty(), appId_,
            !other.appId_.isEmpty(), other.appId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg1;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
        boolean done = false;
        while (!done) {
          try {
            // A tag is (field number << 3) | 2 for strings. For example, field 1 gives 8 | 2 = 10,
            // field 2 gives 18 and field 3 gives 26. A tag of 0 ends the input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags go to input.g. When it returns false, reading stops.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readStringRequireUtf8();

                // If the same field occurs more than once, the last value read wins.
                demanderId_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                userId_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                appId_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave this method as an unchecked RuntimeException. An IOException is
            // first wrapped in M, keeping only its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return, so after its loop ends control falls into this case and
      // returns DEFAULT_INSTANCE. No case may be put between the two.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking creates the parser at most once. PARSER is volatile so that other
        // threads see it fully built.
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
    // Reached for any method kind not handled above, and also after a case that only breaks.
    throw new UnsupportedOperationException();
  }


  public static final DemandInfo DEFAULT_INSTANCE;
  static {
    // The instance is assigned before makeImmutable is called. clear* methods and every Builder
    // read from it.
    DemandInfo defaultInstance = new DemandInfo();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static DemandInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * This must stay volatile for the double-checked locking in GET_PARSER to work.
   */
  public static volatile Parser<DemandInfo> PARSER;

  public static Parser<DemandInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

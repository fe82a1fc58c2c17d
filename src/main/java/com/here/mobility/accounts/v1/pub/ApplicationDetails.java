/*
 * Holds an application's name, app id and platform as a protobuf lite message, with matching
 * binary writing, size counting and parsing. Each field has a public getter and a private setter.
 * The nested Builder reaches those setters, so changes go through a builder that copies its
 * instance before each edit. dynamicMethod is the single entry the GeneratedMessageLite base calls
 * to create instances, merge, parse and fetch the parser. A shared immutable DEFAULT_INSTANCE
 * seeds every builder and parser.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public  final class ApplicationDetails extends
    GeneratedMessageLite<ApplicationDetails, ApplicationDetails.Builder> implements
    ApplicationDetailsOrBuilder {
  /**
   * Both strings start empty rather than null, so the isEmpty checks in writeTo, getSerializedSize
   * and VISIT can read them without a null check; platform_ starts at 0.
   */
  public ApplicationDetails() {
    appId_ = "";
    name_ = "";
  }
  public static final int NAME_FIELD_NUMBER = 1;
  public String name_;
  /**
   * <code>string name = 1;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 1;</code>
   */
  public com.google.protobuf.ByteString
      getNameBytes() {
    // Encodes the string again on every call, so each call builds a new ByteString.
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 1;</code>
   */
  private void setName(
      String value) {
    // Null is rejected, so name_ never becomes null and later isEmpty calls cannot fail.
    if (value == null) {
      throw new NullPointerException();
    }
    
    name_ = value;
  }
  /**
   * <code>string name = 1;</code>
   */
  private void clearName() {
    
    // The default instance's name is the empty string set in the constructor, so clearing makes
    // the field look unset and writeTo skips it.
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 1;</code>
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before decoding, so the stored string always
    // round-trips through readStringRequireUtf8 in MERGE_FROM_STREAM.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int APP_ID_FIELD_NUMBER = 2;
  public String appId_;
  /**
   * <code>string app_id = 2;</code>
   */
  public String getAppId() {
    return appId_;
  }
  /**
   * <code>string app_id = 2;</code>
   */
  public com.google.protobuf.ByteString
      getAppIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(appId_);
  }
  /**
   * <code>string app_id = 2;</code>
   */
  private void setAppId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    appId_ = value;
  }
  /**
   * <code>string app_id = 2;</code>
   */
  private void clearAppId() {
    
    appId_ = getDefaultInstance().getAppId();
  }
  /**
   * <code>string app_id = 2;</code>
   */
  private void setAppIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    appId_ = value.toStringUtf8();
  }

  public static final int PLATFORM_FIELD_NUMBER = 3;
  /**
   * Kept as the raw wire number rather than the enum, so numbers that Platform does not define
   * survive parsing and writing.
   */
  public int platform_;
  /**
   * <code>Platform platform = 3;</code>
   */
  public int getPlatformValue() {
    return platform_;
  }
  /**
   * <code>Platform platform = 3;</code>
   */
  public Platform getPlatform() {
    // When forNumber finds no constant, for example for a stored 99, callers get UNRECOGNIZED
    // while getPlatformValue still returns 99.
    Platform result = Platform.forNumber(platform_);
    return result == null ? Platform.UNRECOGNIZED : result;
  }
  /**
   * <code>Platform platform = 3;</code>
   */
  private void setPlatformValue(int value) {
      // No range check here: any int is stored as it is and later written out by writeInt32.
      platform_ = value;
  }
  /**
   * <code>Platform platform = 3;</code>
   */
  private void setPlatform(Platform value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    platform_ = value.getNumber();
  }
  /**
   * <code>Platform platform = 3;</code>
   */
  private void clearPlatform() {
    
    platform_ = 0;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Empty strings and the UNKNOWN platform number are skipped, so a message with every field at
    // its default writes zero bytes.
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!appId_.isEmpty()) {
      output.writeString(2, getAppId());
    }
    if (platform_ != Platform.UNKNOWN.getNumber()) {
      output.writeInt32(3, platform_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until the first call, so the size is computed once and then
    // reused; this holds only because setters are reached through a builder that copies the
    // instance first.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      // For a name of "ab": one tag byte, one length byte and two data bytes give 4.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getName());
    }
    if (!appId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getAppId());
    }
    if (platform_ != Platform.UNKNOWN.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(3, platform_);
    }
    // Caching here lets writeTo and length-prefixed writes ask for the size repeatedly without
    // walking the fields again.
    memoizedSerializedSize = size;
    return size;
  }

  public static ApplicationDetails parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to the base class, which creates a new
    // instance and fills it through the MERGE_FROM_STREAM case.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ApplicationDetails parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ApplicationDetails parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ApplicationDetails parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ApplicationDetails parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ApplicationDetails parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length first and then only that many bytes, so several messages can follow one
   * another in one stream.
   */
  public static ApplicationDetails parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ApplicationDetails parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ApplicationDetails parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ApplicationDetails parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the immutable default; builder setters copy before writing, so the default
    // itself is never changed.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ApplicationDetails prototype) {
    // Fields of prototype that are non-empty or non-zero overwrite the default values through the
    // VISIT case.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ApplicationDetails, Builder> implements
      ApplicationDetailsOrBuilder {
    // Construct using com.here.mobility.accounts.v1.pub.ApplicationDetails.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string name = 1;</code>
     */
    public String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 1;</code>
     */
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 1;</code>
     */
    public Builder setName(
        String value) {
      // copyOnWrite runs before each edit so that a message already returned by build is not
      // changed by later builder calls.
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 1;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 1;</code>
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>string app_id = 2;</code>
     */
    public String getAppId() {
      return instance.getAppId();
    }
    /**
     * <code>string app_id = 2;</code>
     */
    public com.google.protobuf.ByteString
        getAppIdBytes() {
      return instance.getAppIdBytes();
    }
    /**
     * <code>string app_id = 2;</code>
     */
    public Builder setAppId(
        String value) {
      copyOnWrite();
      instance.setAppId(value);
      return this;
    }
    /**
     * <code>string app_id = 2;</code>
     */
    public Builder clearAppId() {
      copyOnWrite();
      instance.clearAppId();
      return this;
    }
    /**
     * <code>string app_id = 2;</code>
     */
    public Builder setAppIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAppIdBytes(value);
      return this;
    }

    /**
     * <code>Platform platform = 3;</code>
     */
    public int getPlatformValue() {
      return instance.getPlatformValue();
    }
    /**
     * <code>Platform platform = 3;</code>
     */
    public Builder setPlatformValue(int value) {
      // Passes the raw number through without checking it, which is how a caller can store a
      // number Platform does not name.
      copyOnWrite();
      instance.setPlatformValue(value);
      return this;
    }
    /**
     * <code>Platform platform = 3;</code>
     */
    public Platform getPlatform() {
      return instance.getPlatform();
    }
    /**
     * <code>Platform platform = 3;</code>
     */
    public Builder setPlatform(Platform value) {
      copyOnWrite();
      instance.setPlatform(value);
      return this;
    }
    /**
     * <code>Platform platform = 3;</code>
     */
    public Builder clearPlatform() {
      copyOnWrite();
      instance.clearPlatform();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The MERGE_FROM_STREAM case has no return or break and falls through to GET_DEFAULT_INSTANCE,
    // which is why "fallthrough" is suppressed above.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ApplicationDetails();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized; with no required fields it always
        // is.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // All fields are immutable strings or ints, so no nested state needs freezing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ApplicationDetails other = (ApplicationDetails) arg1;
        // The visitor gets a presence flag per field, with a non-empty string or a non-zero int
        // counting as set, and returns the value to keep, for example other's value during a
        // merge.
        appId_ = visitor.visitString(
            !appId_.isEmpty(), appId_,
            !other.appId_.isEmpty(), other.appId_);
        platform_ = visitor.visitInt(
            platform_ != 0, platform_,
            other.platform_ != 0, other.platform_);
        name_ = visitor.visitString(
            !name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag packs field number and wire type as number times 8 plus type; readTag returns
            // 0 at end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped and dropped; skipField returns false on an end-group
                // tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1*8+2), a length-delimited string.
              case 10: {
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              // Tag 18 is field 2 with wire type 2 (2*8+2).
              case 18: {
                String s = input.readStringRequireUtf8();

                appId_ = s;
                break;
              }
              // Tag 24 is field 3 with wire type 0 (3*8+0), a varint; the number is stored even if
              // Platform has no constant for it.
              case 24: {
                int rawValue = input.readInt32();

                platform_ = rawValue;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod cannot throw checked exceptions, so parse errors leave wrapped in
          // RuntimeException.
          throw new RuntimeException(e);
        } catch (IOException e) {
          // Other I/O errors are first turned into InvalidProtocolBufferException, so callers
          // unwrapping the RuntimeException always find that type.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ApplicationDetails> parser = PARSER;
        // Double-checked locking: the volatile PARSER is read once without a lock and then read
        // again under the class lock, so at most one parser is created and stored.
        if (parser == null) {
          synchronized (ApplicationDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      ApplicationDetails>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final ApplicationDetails DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ApplicationDetails();
    // Freezing the shared default marks it immutable before any builder or parser is given it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ApplicationDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Left null until the GET_PARSER case first runs; volatile makes the stored parser visible to
   * every thread after it is set.
   */
  public static volatile Parser<ApplicationDetails> PARSER;

  public static Parser<ApplicationDetails> parser() {
    // getParserForType goes through dynamicMethod with GET_PARSER, which creates PARSER on first
    // use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * Holds a login request with four fields (application key, user id, an int32 expiration and a
 * hash) and converts it to and from the protobuf wire format. Builder gets its own copy through
 * copyOnWrite and then changes that copy through the private setters. DEFAULT_INSTANCE is made
 * immutable at class load and serves as the starting point for builders, the template for every
 * parseFrom and the value the clear methods reset to. writeTo and getSerializedSize skip empty
 * strings and zero. dynamicMethod answers the library's requests for new instances, builders,
 * merging, stream parsing and the shared parser.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class WidgetApplicationLoginRequest extends
    GeneratedMessageLite<
        WidgetApplicationLoginRequest, WidgetApplicationLoginRequest.Builder> implements
    WidgetApplicationLoginRequestOrBuilder {
  /**
   * The strings start at "" so that the isEmpty checks in writeTo, getSerializedSize and VISIT
   * have a value to test; expiration_ starts at 0 as every Java int field does.
   */
  public WidgetApplicationLoginRequest() {
    applicationKey_ = "";
    userId_ = "";
    hash_ = "";
  }
  public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
  /**
   * "" counts as unset, so writeTo leaves field 1 out; the setters refuse null, so Builder cannot
   * store null here.
   */
  public String applicationKey_;
  /**
   * <code>string application_key = 1;</code>
   */
  @Override
  public String getApplicationKey() {
    return applicationKey_;
  }
  /**
   * <code>string application_key = 1;</code>
   */
  @Override
  public ByteString
      getApplicationKeyBytes() {
    // Encodes the string again on each call, so every call allocates a new ByteString.
    return ByteString.copyFromUtf8(applicationKey_);
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKey(
      String value) {
    // Rejecting null here keeps the later isEmpty calls on this field from throwing.
    if (value == null) {
    throw new NullPointerException();
  }
  
    applicationKey_ = value;
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void clearApplicationKey() {
    
    // DEFAULT_INSTANCE was built by the constructor and never set, so this resets the field to "".
    applicationKey_ = getDefaultInstance().getApplicationKey();
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKeyBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // Bytes that are not valid UTF-8 are refused before conversion rather than stored as a damaged
    // string.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    applicationKey_ = value.toStringUtf8();
  }

  public static final int USER_ID_FIELD_NUMBER = 2;
  public String userId_;
  /**
   * <code>string user_id = 2;</code>
   */
  @Override
  public String getUserId() {
    return userId_;
  }
  /**
   * <code>string user_id = 2;</code>
   */
  @Override
  public ByteString
      getUserIdBytes() {
    return ByteString.copyFromUtf8(userId_);
  }
  /**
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
   * <code>string user_id = 2;</code>
   */
  private void clearUserId() {
    
    userId_ = getDefaultInstance().getUserId();
  }
  /**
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

  public static final int EXPIRATION_FIELD_NUMBER = 3;
  /**
   * 0 counts as unset and is not written; negative values are accepted and kept.
   */
  public int expiration_;
  /**
   * <code>int32 expiration = 3;</code>
   */
  @Override
  public int getExpiration() {
    return expiration_;
  }
  /**
   * <code>int32 expiration = 3;</code>
   */
  private void setExpiration(int value) {
    
    expiration_ = value;
  }
  /**
   * <code>int32 expiration = 3;</code>
   */
  private void clearExpiration() {
    
    // 0 is the int32 default, so a cleared expiration is left out of the output.
    expiration_ = 0;
  }

  public static final int HASH_FIELD_NUMBER = 4;
  public String hash_;
  /**
   * <code>string hash = 4;</code>
   */
  @Override
  public String getHash() {
    return hash_;
  }
  /**
   * <code>string hash = 4;</code>
   */
  @Override
  public ByteString
      getHashBytes() {
    return ByteString.copyFromUtf8(hash_);
  }
  /**
   * <code>string hash = 4;</code>
   */
  private void setHash(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    hash_ = value;
  }
  /**
   * <code>string hash = 4;</code>
   */
  private void clearHash() {
    
    hash_ = getDefaultInstance().getHash();
  }
  /**
   * <code>string hash = 4;</code>
   */
  private void setHashBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    hash_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields at their default are omitted, so a message with every field at its default serializes
    // to zero bytes.
    if (!applicationKey_.isEmpty()) {
      output.writeString(1, getApplicationKey());
    }
    if (!userId_.isEmpty()) {
      output.writeString(2, getUserId());
    }
    if (expiration_ != 0) {
      // A negative int32 is written as a sign-extended 10-byte varint.
      output.writeInt32(3, expiration_);
    }
    if (!hash_.isEmpty()) {
      output.writeString(4, getHash());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first call computes the size; later calls return
    // the cached count.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!applicationKey_.isEmpty()) {
      // Example: key "abc" costs 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5.
      size += CodedOutputStream.computeStringSize(1, getApplicationKey());
    }
    if (!userId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getUserId());
    }
    if (expiration_ != 0) {
      // Example: expiration 300 costs 1 tag byte + 2 varint bytes = 3, while -1 costs 1 + 10 = 11.
      size += CodedOutputStream.computeInt32Size(3, expiration_);
    }
    if (!hash_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getHash());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static WidgetApplicationLoginRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload hands DEFAULT_INSTANCE to the library as the template and throws
    // InvalidProtocolBufferException on malformed input.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WidgetApplicationLoginRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WidgetApplicationLoginRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WidgetApplicationLoginRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WidgetApplicationLoginRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WidgetApplicationLoginRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WidgetApplicationLoginRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // follow one another in one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static WidgetApplicationLoginRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WidgetApplicationLoginRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WidgetApplicationLoginRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts with every field at its default.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(WidgetApplicationLoginRequest prototype) {
    // mergeFrom copies onto the fresh builder only the prototype's fields that are non-empty or
    // non-zero.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.auth.v1.WidgetApplicationLoginRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        WidgetApplicationLoginRequest, Builder> implements
      WidgetApplicationLoginRequestOrBuilder {
    // Construct using com.here.mobility.auth.v1.WidgetApplicationLoginRequest.newBuilder()
    public Builder() {
      // Starts from DEFAULT_INSTANCE; the first change goes through copyOnWrite, so the shared
      // default is never changed.
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string application_key = 1;</code>
     */
    @Override
    public String getApplicationKey() {
      // Reads go straight to the current instance and copy nothing.
      return instance.getApplicationKey();
    }
    /**
     * <code>string application_key = 1;</code>
     */
    @Override
    public ByteString
        getApplicationKeyBytes() {
      return instance.getApplicationKeyBytes();
    }
    /**
     * <code>string application_key = 1;</code>
     */
    public Builder setApplicationKey(
        String value) {
      // copyOnWrite runs before each change, so a message already returned by build is not changed
      // by later setter calls.
      copyOnWrite();
      instance.setApplicationKey(value);
      return this;
    }
    /**
     * <code>string application_key = 1;</code>
     */
    public Builder clearApplicationKey() {
      copyOnWrite();
      instance.clearApplicationKey();
      return this;
    }
    /**
     * <code>string application_key = 1;</code>
     */
    public Builder setApplicationKeyBytes(
        ByteString value) {
      copyOnWrite();
      instance.setApplicationKeyBytes(value);
      return this;
    }

    /**
     * <code>string user_id = 2;</code>
     */
    @Override
    public String getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>string user_id = 2;</code>
     */
    @Override
    public ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>string user_id = 2;</code>
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>string user_id = 2;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <code>string user_id = 2;</code>
     */
    public Builder setUserIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <code>int32 expiration = 3;</code>
     */
    @Override
    public int getExpiration() {
      return instance.getExpiration();
    }
    /**
     * <code>int32 expiration = 3;</code>
     */
    public Builder setExpiration(int value) {
      copyOnWrite();
      instance.setExpiration(value);
      return this;
    }
    /**
     * <code>int32 expiration = 3;</code>
     */
    public Builder clearExpiration() {
      copyOnWrite();
      instance.clearExpiration();
      return this;
    }

    /**
     * <code>string hash = 4;</code>
     */
    @Override
    public String getHash() {
      return instance.getHash();
    }
    /**
     * <code>string hash = 4;</code>
     */
    @Override
    public ByteString
        getHashBytes() {
      return instance.getHashBytes();
    }
    /**
     * <code>string hash = 4;</code>
     */
    public Builder setHash(
        String value) {
      copyOnWrite();
      instance.setHash(value);
      return this;
    }
    /**
     * <code>string hash = 4;</code>
     */
    public Builder clearHash() {
      copyOnWrite();
      instance.clearHash();
      return this;
    }
    /**
     * <code>string hash = 4;</code>
     */
    public Builder setHashBytes(
        ByteString value) {
      copyOnWrite();
      instance.setHashBytes(value);
      return this;
    }
  }
  /**
   * The library calls this with a MethodToInvoke value to create instances and builders, merge,
   * parse, or get the default instance and the parser.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh mutable instance with "" strings and zero expiration, which the library fills by
        // merging or parsing.
        return new WidgetApplicationLoginRequest();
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
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        WidgetApplicationLoginRequest other = (WidgetApplicationLoginRequest) arg1;
        // Each visit call is told whether the field is set on each side, so in a merge a non-empty
        // other.applicationKey_ replaces this one while an empty one leaves it as it is.
        applicationKey_ = visitor.visitString(!applicationKey_.isEmpty(), applicationKey_,
            !other.applicationKey_.isEmpty(), other.applicationKey_);
        userId_ = visitor.visitString(!userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        expiration_ = visitor.visitInt(expiration_ != 0, expiration_,
            other.expiration_ != 0, other.expiration_);
        hash_ = visitor.visitString(!hash_.isEmpty(), hash_,
            !other.hash_.isEmpty(), other.hash_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left by three, OR the wire type; readTag returns 0
            // at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped and their data is not kept; skipField returns false at
                // an end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 = (1 << 3) | 2, which is field 1 with the length-delimited wire type.
              case 10: {
                // readStringRequireUtf8 fails on invalid UTF-8, the same rule the byte setters
                // apply.
                String s = input.readStringRequireUtf8();

                applicationKey_ = s;
                break;
              }
              // 18 = (2 << 3) | 2, which is field 2 as a length-delimited string.
              case 18: {
                String s = input.readStringRequireUtf8();

                userId_ = s;
                break;
              }
              // 24 = (3 << 3) | 0, which is field 3 as a varint.
              case 24: {

                expiration_ = input.readInt32();
                break;
              }
              // 34 = (4 << 3) | 2, which is field 4 as a length-delimited string.
              case 34: {
                String s = input.readStringRequireUtf8();

                hash_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse errors leave it wrapped in
          // RuntimeException; an IOException is first turned into an
          // InvalidProtocolBufferException that keeps its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return of its own, so after its loop ends it falls through to
      // here and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking creates the parser at most once; PARSER is volatile so that other
        // threads see a fully built object.
        if (PARSER == null) {    synchronized (WidgetApplicationLoginRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any MethodToInvoke value without a case above ends here.
    throw new UnsupportedOperationException();
  }


  public static final WidgetApplicationLoginRequest DEFAULT_INSTANCE;
  static {
    // Built by the constructor with all defaults and frozen before any builder or parser can use
    // it.
    DEFAULT_INSTANCE = new WidgetApplicationLoginRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static WidgetApplicationLoginRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request fills it.
   */
  public static volatile Parser<WidgetApplicationLoginRequest> PARSER;

  public static Parser<WidgetApplicationLoginRequest> parser() {
    // getParserForType reaches the GET_PARSER case of dynamicMethod, which creates PARSER on first
    // use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

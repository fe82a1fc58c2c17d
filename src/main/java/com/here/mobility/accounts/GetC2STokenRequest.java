package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Request message for retrieving a C2S token.
 */
public final class GetC2STokenRequest extends
    GeneratedMessageLite<GetC2STokenRequest, GetC2STokenRequest.Builder>
    implements GetC2STokenRequestOrBuilder {
  /**
   * Built and frozen in the static block; every parse method and newBuilder() starts from it, and
   * the clear methods read their reset values from it.
   */
  public static final GetC2STokenRequest DEFAULT_INSTANCE;
  
  public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
  public String applicationKey_;
  
  public static final int HASH_FIELD_NUMBER = 2;
  public String hash_;
  
  public static final int USER_ID_FIELD_NUMBER = 3;
  public String userId_;
  
  public static final int EXPIRATION_FIELD_NUMBER = 4;
  public int expiration_;
  
  /**
   * Strings start as "" rather than null, which keeps the isEmpty() checks in writeTo,
   * getSerializedSize and VISIT free of null checks.
   */
  public GetC2STokenRequest() {
    applicationKey_ = "";
    userId_ = "";
    hash_ = "";
  }
  
  /**
   * @return The applicationKey.
   */
  @Override
  public String getApplicationKey() {
    return applicationKey_;
  }
  
  /**
   * @return The bytes for applicationKey.
   */
  @Override
  public com.google.protobuf.ByteString getApplicationKeyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(applicationKey_);
  }
  
  /**
   * Sets the value to be returned by {@link #getApplicationKey()}.
   * @param value The applicationKey to set.
   */
  private void setApplicationKey(String value) {
    // Rejecting null here keeps the field non-null; the other string setters follow the same rule.
    if (value == null) {
      throw new NullPointerException();
    }
    
    applicationKey_ = value;
  }
  /**
   * Resets the field to the default instance's value.
   */
  private void clearApplicationKey() {
    applicationKey_ = getDefaultInstance().getApplicationKey();
  }
  
  /**
   * Sets the value to be returned by {@link #getApplicationKey()} to the UTF-8
   * decoding of {@code value}.
   *
   * @param value the bytes to set applicationKey to.
   */
  private void setApplicationKeyBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The check runs before the assignment, so if it throws, the field keeps its previous value.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    applicationKey_ = value.toStringUtf8();
  }
  
  /**
   * @return The hash.
   */
  @Override
  public String getHash() {
    return hash_;
  }
  
  /**
   * @return The bytes for hash.
   */
  @Override
  public com.google.protobuf.ByteString getHashBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(hash_);
  }
  
  /**
   * Sets the value to be returned by {@link #getHash()}.
   * @param value The hash to set.
   */
  private void setHash(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    hash_ = value;
  }
  /**
   * Resets the field to the default instance's value.
   */
  private void clearHash() {
    hash_ = getDefaultInstance().getHash();
  }
  
  /**
   * Sets the value to be returned by {@link #getHash()} to the UTF-8
   * decoding of {@code value}.
   *
   * @param value the bytes to set hash to.
   */
  private void setHashBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    hash_ = value.toStringUtf8();
  }
  
  /**
   * @return The userId.
   */
  @Override
  public String getUserId() {
    return userId_;
  }
  
  /**
   * @return The bytes for userId.
   */
  @Override
  public com.google.protobuf.ByteString getUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  
  /**
   * Sets the value to be returned by {@link #getUserId()}.
   * @param value The userId to set.
   */
  private void setUserId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    userId_ = value;
  }
  /**
   * Resets the field to the default instance's value.
   */
  private void clearUserId() {
    userId_ = getDefaultInstance().getUserId();
  }
  
  /**
   * Sets the value to be returned by {@link #getUserId()} to the UTF-8
   * decoding of {@code value}.
   *
   * @param value the bytes to set userId to.
   */
  private void setUserIdBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    userId_ = value.toStringUtf8();
  }
  
  /**
   * @return The expiration.
   */
  @Override
  public int getExpiration() {
    return expiration_;
  }
  
  /**
   * Sets the value to be returned by {@link #getExpiration()}
   *
   * @param value expiration to set
   */
  private void setExpiration(int value) {
    
    expiration_ = value;
  }
  /**
   * Resets the field to zero.
   */
  private void clearExpiration() {
    
    expiration_ = 0;
  }
  
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Empty strings and a zero expiration are skipped, so a field set to its default is
    // indistinguishable on the wire from one never set.
    if (!applicationKey_.isEmpty()) {
      output.writeString(1, getApplicationKey());
    }
    if (!hash_.isEmpty()) {
      output.writeString(2, getHash());
    }
    if (!userId_.isEmpty()) {
      output.writeString(3, getUserId());
    }
    if (expiration_ != 0) {
      output.writeUInt32(4, expiration_);
    }
  }
  
  @Override
  public int getSerializedSize() {
    // -1 marks "not yet computed". The cached value stays correct only because fields change
    // solely through Builder methods, and each calls copyOnWrite() before touching instance.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    
    size = 0;
    // Each condition here must match the one in writeTo; otherwise the reported size and the
    // written bytes disagree.
    if (!applicationKey_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getApplicationKey());
    }
    if (!hash_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getHash());
    }
    if (!userId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getUserId());
    }
    if (expiration_ != 0) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, expiration_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static GetC2STokenRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static GetC2STokenRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static GetC2STokenRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static GetC2STokenRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static GetC2STokenRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static GetC2STokenRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static GetC2STokenRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static GetC2STokenRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static GetC2STokenRequest parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static GetC2STokenRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static Builder newBuilder() {
    // A builder always starts from the frozen default instance, never from a shared mutable one.
    return DEFAULT_INSTANCE.toBuilder();
  }
  
  public static Builder newBuilder(GetC2STokenRequest prototype) {
    // The prototype's non-default fields are copied over the defaults.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  
  
  /**
   * Builder for {@link GetC2STokenRequest}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<GetC2STokenRequest, Builder>
      implements GetC2STokenRequestOrBuilder {
    // Construct using com.here.mobility.accounts.GetC2STokenRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    
    
    /**
     * @return The applicationKey.
     */
    @Override
    public String getApplicationKey() {
      return instance.getApplicationKey();
    }
    
    /**
     * @return The bytes for applicationKey.
     */
    @Override
    public com.google.protobuf.ByteString getApplicationKeyBytes() {
      return instance.getApplicationKeyBytes();
    }
    
    /**
     * Sets the value to be returned by {@link #getApplicationKey()}.
     *
     * @param value The applicationKey to set.
     */
    public Builder setApplicationKey(
        String value) {
      // copyOnWrite() runs before every change so a message already returned by this builder is
      // not altered afterwards.
      copyOnWrite();
      instance.setApplicationKey(value);
      return this;
    }
    
    /**
     * Resets the field to the default instance's value.
     */
    public Builder clearApplicationKey() {
      copyOnWrite();
      instance.clearApplicationKey();
      return this;
    }
    
    /**
     * Sets the value to be returned by {@link #getApplicationKey()} to the UTF-8
     * decoding of {@code value}.
     *
     * @param value the bytes to set applicationKey to.
     */
    public Builder setApplicationKeyBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setApplicationKeyBytes(value);
      return this;
    }
    
    /**
     * @return The hash.
     */
    @Override
    public String getHash() {
      return instance.getHash();
    }
    
    /**
     * @return The bytes for hash.
     */
    @Override
    public com.google.protobuf.ByteString getHashBytes() {
      return instance.getHashBytes();
    }
    
    /**
     * Sets the value to be returned by {@link #getHash()}.
     *
     * @param value The hash to set.
     */
    public Builder setHash(
        String value) {
      copyOnWrite();
      instance.setHash(value);
      return this;
    }
    
    /**
     * Resets the field to the default instance's value.
     */
    public Builder clearHash() {
      copyOnWrite();
      instance.clearHash();
      return this;
    }
    
    /**
     * Sets the value to be returned by {@link #getHash()} to the UTF-8
     * decoding of {@code value}.
     *
     * @param value the bytes to set hash to.
     */
    public Builder setHashBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setHashBytes(value);
      return this;
    }
    
    /**
     * @return The userId.
     */
    @Override
    public String getUserId() {
      return instance.getUserId();
    }
    
    /**
     * @return The bytes for userId.
     */
    @Override
    public com.google.protobuf.ByteString getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    
    /**
     * Sets the value to be returned by {@link #getUserId()}.
     *
     * @param value The userId to set.
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    
    /**
     * Resets the field to the default instance's value.
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    
    /**
     * Sets the value to be returned by {@link #getUserId()} to the UTF-8
     * decoding of {@code value}.
     *
     * @param value the bytes to set userId to.
     */
    public Builder setUserIdBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }
    
    /**
     * @return The expiration.
     */
    @Override
    public int getExpiration() {
      return instance.getExpiration();
    }
    
    /**
     * Sets the value to be returned by {@link #getExpiration()}
     *
     * @param value expiration to set
     */
    public Builder setExpiration(int value) {
      copyOnWrite();
      instance.setExpiration(value);
      return this;
    }
    
    /**
     * Resets the field to zero.
     */
    public Builder clearExpiration() {
      copyOnWrite();
      instance.clearExpiration();
      return this;
    }
  }
  
  
  
  

  /**
   * "fallthrough" covers MERGE_FROM_STREAM, which has no return of its own.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetC2STokenRequest();
      }
      case IS_INITIALIZED: {
        // Returns a non-null value whatever the field contents; no field is checked here.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // All fields are strings or an int, so nothing here needs freezing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
        GetC2STokenRequest other = (GetC2STokenRequest) arg2;
        // A field counts as present when non-empty (strings) or non-zero (expiration). Assignments
        // are independent, so their order here does not matter.
        applicationKey_ = visitor.visitString(
            !applicationKey_.isEmpty(), applicationKey_,
            !other.applicationKey_.isEmpty(), other.applicationKey_);
        userId_ = visitor.visitString(
            !userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        expiration_ = visitor.visitInt(
            expiration_ != 0, expiration_,
            other.expiration_ != 0, other.expiration_);
        hash_ = visitor.visitString(
            !hash_.isEmpty(), hash_,
            !other.hash_.isEmpty(), other.hash_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg1;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
        boolean done = false;
        while (!done) {
          try {
            // Tag 0 ends the input. A false result from input.f(tag) on any unlisted tag also
            // stops the loop.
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
              // Each tag is the field number times eight plus a low type code: 1*8+2=10, 2*8+2=18,
              // 3*8+2=26 for the strings, and 4*8+0=32 for expiration.
              case 10: {
                String s = input.readStringRequireUtf8();
                
                // A field seen twice keeps the last value read.
                applicationKey_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();
                
                hash_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();
                
                userId_ = s;
                break;
              }
              case 32: {
                
                expiration_ = input.readInt32();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both failure kinds leave as RuntimeException; an IOException is first wrapped in i0
            // with its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          } finally {
          }
        }
      }
      // After the loop ends, control falls through to here, so MERGE_FROM_STREAM returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also sees
        // it fully built, and the lock keeps two threads from each creating one.
        if (PARSER == null) {    synchronized (GetC2STokenRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached only for a method value not handled above.
    throw new UnsupportedOperationException();
  }
  
  static {
    DEFAULT_INSTANCE = new GetC2STokenRequest();
    // Frozen so the shared default cannot be changed through any path that reaches it.
    DEFAULT_INSTANCE.makeImmutable();
  }
  
  public static GetC2STokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static volatile Parser<GetC2STokenRequest> PARSER;
  
  public static Parser<GetC2STokenRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

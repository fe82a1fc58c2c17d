package com.here.mobility.auth.v1;

import d.g.e.G;
import d.g.e.M;
import d.g.e.X;
import d.g.e.m;
import d.g.e.n;
import d.g.e.p;
import d.g.e.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Login request with four proto3 fields. An empty string or 0 counts as unset, is never written,
 * and reads back as that same default.
 */
public final class WidgetApplicationLoginRequest extends
    G<
        WidgetApplicationLoginRequest, WidgetApplicationLoginRequest.Builder> implements
    WidgetApplicationLoginRequestOrBuilder {
  /**
   * The string fields start as "" rather than null, so the isEmpty checks in writeTo,
   * getSerializedSize and VISIT never see null.
   */
  public WidgetApplicationLoginRequest() {
    applicationKey_ = "";
    userId_ = "";
    hash_ = "";
  }
  public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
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
  public m
      getApplicationKeyBytes() {
    return m.a(applicationKey_);
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKey(
      String value) {
    // Null is rejected so the fields keep the never-null rule the serialization checks depend on.
    if (value == null) {
    throw new NullPointerException();
  }
  
    applicationKey_ = value;
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void clearApplicationKey() {
    
    // The default instance's value is "", so clearing makes the field unset and it is left out
    // when written.
    applicationKey_ = getDefaultInstance().getApplicationKey();
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKeyBytes(
      m value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // The bytes must be valid UTF-8. The check runs before the assignment, so if it throws, the
    // field keeps its old value.
    d.g.e.a_2.checkByteStringIsUtf8(value);
    
    applicationKey_ = value.f();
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
  public m
      getUserIdBytes() {
    return m.a(userId_);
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
      m value) {
    if (value == null) {
    throw new NullPointerException();
  }
    d.g.e.a_2.checkByteStringIsUtf8(value);
    
    userId_ = value.f();
  }

  /**
   * No range check is applied. Any int, negative included, is stored, and 0 means absent.
   */
  public static final int EXPIRATION_FIELD_NUMBER = 3;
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
  public m
      getHashBytes() {
    return m.a(hash_);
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
      m value) {
    if (value == null) {
    throw new NullPointerException();
  }
    d.g.e.a_2.checkByteStringIsUtf8(value);
    
    hash_ = value.f();
  }

  @Override
  public void writeTo(p output)
                      throws IOException {
    // Each condition here must match the one in getSerializedSize. A field counted in one and not
    // the other makes the size disagree with the bytes written.
    if (!applicationKey_.isEmpty()) {
      output.b(1, getApplicationKey());
    }
    if (!userId_.isEmpty()) {
      output.b(2, getUserId());
    }
    if (expiration_ != 0) {
      output.i(3, expiration_);
    }
    if (!hash_.isEmpty()) {
      output.b(4, getHash());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. The cache is never cleared here, so it stays right only
    // while the fields do not change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!applicationKey_.isEmpty()) {
      size += p.a(1, getApplicationKey());
    }
    if (!userId_.isEmpty()) {
      size += p.a(2, getUserId());
    }
    if (expiration_ != 0) {
      size += p.d(3, expiration_);
    }
    if (!hash_.isEmpty()) {
      size += p.a(4, getHash());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static WidgetApplicationLoginRequest parseFrom(
      m data)
      throws M {
    return G.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WidgetApplicationLoginRequest parseFrom(
      m data,
      z extensionRegistry)
      throws M {
    return G.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WidgetApplicationLoginRequest parseFrom(byte[] data)
      throws M {
    return G.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WidgetApplicationLoginRequest parseFrom(
      byte[] data,
      z extensionRegistry)
      throws M {
    return G.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WidgetApplicationLoginRequest parseFrom(InputStream input)
      throws IOException {
    return G.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WidgetApplicationLoginRequest parseFrom(
      InputStream input,
      z extensionRegistry)
      throws IOException {
    return G.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WidgetApplicationLoginRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static WidgetApplicationLoginRequest parseDelimitedFrom(
      InputStream input,
      z extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WidgetApplicationLoginRequest parseFrom(
      n input)
      throws IOException {
    return G.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WidgetApplicationLoginRequest parseFrom(
      n input,
      z extensionRegistry)
      throws IOException {
    return G.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(WidgetApplicationLoginRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.auth.v1.WidgetApplicationLoginRequest}
   */
  public static final class Builder extends
      G.a_2<
        WidgetApplicationLoginRequest, Builder> implements
      WidgetApplicationLoginRequestOrBuilder {
    // Construct using com.here.mobility.auth.v1.WidgetApplicationLoginRequest.newBuilder()
    public Builder() {
      // Every mutator below calls copyOnWrite before touching instance. A new setter must keep
      // that order.
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string application_key = 1;</code>
     */
    @Override
    public String getApplicationKey() {
      return instance.getApplicationKey();
    }
    /**
     * <code>string application_key = 1;</code>
     */
    @Override
    public m
        getApplicationKeyBytes() {
      return instance.getApplicationKeyBytes();
    }
    /**
     * <code>string application_key = 1;</code>
     */
    public Builder setApplicationKey(
        String value) {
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
        m value) {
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
    public m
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
        m value) {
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
    public m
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
        m value) {
      copyOnWrite();
      instance.setHashBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      G.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new WidgetApplicationLoginRequest();
      }
      // No field is required, so this case always returns a non-null value.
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
        G.k_2 visitor = (G.k_2) arg0;
        WidgetApplicationLoginRequest other = (WidgetApplicationLoginRequest) arg1;
        // Each field passes a flag that is true only when it is non-empty or non-zero, so "" and 0
        // are handled as unset.
        applicationKey_ = visitor.a(!applicationKey_.isEmpty(), applicationKey_,
            !other.applicationKey_.isEmpty(), other.applicationKey_);
        userId_ = visitor.a(!userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        expiration_ = visitor.a(expiration_ != 0, expiration_,
            other.expiration_ != 0, other.expiration_);
        hash_ = visitor.a(!hash_.isEmpty(), hash_,
            !other.hash_.isEmpty(), other.hash_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        n input = (n) arg0;
        z extensionRegistry = (z) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tag = field number << 3 | wire type. That gives 1<<3|2 = 10, 2<<3|2 = 18, 3<<3|0 =
            // 24 and 4<<3|2 = 34.
            int tag = input.o();
            switch (tag) {
              // 0 is never a valid field tag, so it ends the loop.
              case 0:
                done = true;
                break;
              default: {
                if (!input.g(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // If a tag repeats, the last value read replaces earlier ones.
                String s = input.n();

                applicationKey_ = s;
                break;
              }
              case 18: {
                String s = input.n();

                userId_ = s;
                break;
              }
              case 24: {

                expiration_ = input.j();
                break;
              }
              case 34: {
                String s = input.n();

                hash_ = s;
                break;
              }
            }
          }
        } catch (M e) {
          // Both failure kinds leave as RuntimeException. An IOException is first wrapped in M
          // with its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new M(e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM falls through to here once its loop ends, so it also returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the outer test skips the lock once PARSER is set, and the inner
        // test stops two threads that both saw null from each building one.
        if (PARSER == null) {    synchronized (WidgetApplicationLoginRequest.class) {
            if (PARSER == null) {
              PARSER = new G.b_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final WidgetApplicationLoginRequest DEFAULT_INSTANCE;
  static {
    // One shared instance backs getDefaultInstance, the clear methods, newBuilder and every
    // parseFrom. It is made immutable before any of them can use it.
    DEFAULT_INSTANCE = new WidgetApplicationLoginRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static WidgetApplicationLoginRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile is needed for the double-checked locking in GET_PARSER, so a thread reading a
   * non-null PARSER sees it fully built.
   */
  public static volatile X<WidgetApplicationLoginRequest> PARSER;

  public static X<WidgetApplicationLoginRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

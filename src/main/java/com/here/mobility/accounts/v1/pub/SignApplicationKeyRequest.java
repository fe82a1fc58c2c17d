package com.here.mobility.accounts.v1.pub;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

public  final class SignApplicationKeyRequest extends
    d0<
        SignApplicationKeyRequest, SignApplicationKeyRequest.Builder> implements
    SignApplicationKeyRequestOrBuilder {
  /**
   * The key starts as an empty string, never null, and the isEmpty checks below rely on that.
   */
  private SignApplicationKeyRequest() {
    applicationKey_ = "";
  }
  public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
  public String applicationKey_;
  /**
   * <code>string application_key = 1;</code>
   */
  public String getApplicationKey() {
    return applicationKey_;
  }
  /**
   * <code>string application_key = 1;</code>
   */
  public f.g.e.j_2
      getApplicationKeyBytes() {
    return f.g.e.j_2.a(applicationKey_);
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKey(
      String value) {
    // Null is rejected so the key stays non-null; to unset it, use clearApplicationKey or pass an
    // empty string.
    if (value == null) {
      throw new NullPointerException();
    }
    
    applicationKey_ = value;
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void clearApplicationKey() {
    
    // Resets to the default instance's value, which is the empty string.
    applicationKey_ = getDefaultInstance().getApplicationKey();
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKeyBytes(
      f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    
    applicationKey_ = value.f();
  }

  public void writeTo(f.g.e.l_2 output)
                      throws java.io.IOException {
    // An empty key is not written, so empty and unset serialize the same. getSerializedSize must
    // apply the same rule.
    if (!applicationKey_.isEmpty()) {
      output.a(1, getApplicationKey());
    }
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size not yet computed, and the result is cached after the first call.
    if (size != -1) return size;

    size = 0;
    if (!applicationKey_.isEmpty()) {
      size += f.g.e.l_2
        .b(1, getApplicationKey());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload uses DEFAULT_INSTANCE as its prototype.
   */
  public static SignApplicationKeyRequest parseFrom(
      f.g.e.j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SignApplicationKeyRequest parseFrom(
      f.g.e.j_2 data,
        y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SignApplicationKeyRequest parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SignApplicationKeyRequest parseFrom(
      byte[] data,
        y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SignApplicationKeyRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyRequest parseFrom(
      java.io.InputStream input,
      y extensionRegistry)
      throws java.io.IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SignApplicationKeyRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyRequest parseDelimitedFrom(
      java.io.InputStream input,
      y extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SignApplicationKeyRequest parseFrom(
      f.g.e.k_2 input)
      throws java.io.IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyRequest parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws java.io.IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SignApplicationKeyRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      d0.b<
        SignApplicationKeyRequest, Builder>
      implements
      SignApplicationKeyRequestOrBuilder {
    // Construct using com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string application_key = 1;</code>
     */
    public String getApplicationKey() {
      return instance.getApplicationKey();
    }
    /**
     * <code>string application_key = 1;</code>
     */
    public f.g.e.j_2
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
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setApplicationKeyBytes(value);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SignApplicationKeyRequest();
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
        d0.m_2 visitor = (d0.m_2) arg0;
        SignApplicationKeyRequest other = (SignApplicationKeyRequest) arg1;
        // The key counts as present only when it is non-empty, matching writeTo.
        applicationKey_ = visitor.a(
            !applicationKey_.isEmpty(), applicationKey_,
            !other.applicationKey_.isEmpty(), other.applicationKey_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.p();

            switch (tag) {
              // A tag of 0 ends the loop.
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10.
              case 10: {
                String s = input.o();

                applicationKey_ = s;
                break;
              }
              default: {
                // Any other tag is passed to input.f, and a false result ends the loop.
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (i0 e) {
            // Parse errors surface as an unchecked RuntimeException wrapping the i0.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            // An IOException becomes an i0 that keeps only its message, and is then wrapped.
            throw new RuntimeException(
                new i0(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM has no return, so after its loop, control falls through to here and
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking; the volatile PARSER makes a non-null read see a fully built
        // parser.
        if (PARSER == null) {              synchronized (SignApplicationKeyRequest.class) {
            if (PARSER == null) {
              PARSER = new d0.c_2<SignApplicationKeyRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final SignApplicationKeyRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SignApplicationKeyRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static SignApplicationKeyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile p0<SignApplicationKeyRequest> PARSER;

  public static p0<SignApplicationKeyRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

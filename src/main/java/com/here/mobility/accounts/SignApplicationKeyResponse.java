package com.here.mobility.accounts;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with one string field, number 1. The empty string is both the default and the "absent"
 * value: it is never written, and a missing field parses back to it.
 */
public final class SignApplicationKeyResponse extends
    d0<SignApplicationKeyResponse, SignApplicationKeyResponse.Builder> implements
    SignApplicationKeyResponseOrBuilder {
  /**
   * Private, so new instances come only from NEW_MUTABLE_INSTANCE, the Builder or the parse
   * methods. Starting at "" keeps every isEmpty call below free of null.
   */
  private SignApplicationKeyResponse() {
    applicationKeySigned_ = "";
  }

  public static final int APPLICATION_KEY_SIGNED_FIELD_NUMBER = 1;
  public String applicationKeySigned_;
  public String getApplicationKeySigned() {
    return applicationKeySigned_;
  }
  public f.g.e.j_2
      getApplicationKeySignedBytes() {
    return f.g.e.j_2.a(applicationKeySigned_);
  }
  /**
   * Rejecting null keeps the field non-null for writeTo, getSerializedSize and VISIT, which all
   * call isEmpty on it.
   */
  private void setApplicationKeySigned(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    applicationKeySigned_ = value;
  }
  private void clearApplicationKeySigned() {

    applicationKeySigned_ = getDefaultInstance().getApplicationKeySigned();
  }
  /**
   * The check runs before the assignment, so if it throws, the field keeps its previous value.
   */
  private void setApplicationKeySignedBytes(
      f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    applicationKeySigned_ = value.f();
  }

  @Override
  public void writeTo(f.g.e.l_2 output)
                      throws IOException {
    // Must skip exactly the cases getSerializedSize skips, or the computed size will not match the
    // bytes written.
    if (!applicationKeySigned_.isEmpty()) {
      output.a(1, getApplicationKeySigned());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. Nothing shown here resets the cache, so the stored value
    // reflects the fields as they were at the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!applicationKeySigned_.isEmpty()) {
      size += f.g.e.l_2.b(1, getApplicationKeySigned());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static SignApplicationKeyResponse parseFrom(
      f.g.e.j_2 data) throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SignApplicationKeyResponse parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SignApplicationKeyResponse parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SignApplicationKeyResponse parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SignApplicationKeyResponse parseFrom(InputStream input) throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyResponse parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SignApplicationKeyResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyResponse parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SignApplicationKeyResponse parseFrom(f.g.e.k_2 input) throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyResponse parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SignApplicationKeyResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  
  /**
   * Getters read instance directly; only the mutators call copyOnWrite before changing it.
   */
  public static final class Builder extends
      d0.b<
        SignApplicationKeyResponse, Builder> implements
      SignApplicationKeyResponseOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    
    public String getApplicationKeySigned() {
      return instance.getApplicationKeySigned();
    }
    public f.g.e.j_2
        getApplicationKeySignedBytes() {
      return instance.getApplicationKeySignedBytes();
    }
    public Builder setApplicationKeySigned(
        String value) {
      copyOnWrite();
      instance.setApplicationKeySigned(value);
      return this;
    }
    public Builder clearApplicationKeySigned() {
      copyOnWrite();
      instance.clearApplicationKeySigned();
      return this;
    }
    public Builder setApplicationKeySignedBytes(
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setApplicationKeySignedBytes(value);
      return this;
    }
    
    
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SignApplicationKeyResponse();
      }
      // No field is required, so the result does not depend on this instance's fields.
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
        SignApplicationKeyResponse other = (SignApplicationKeyResponse) arg1;
        // Non-emptiness is passed as presence, so an empty string on either side counts as unset.
        applicationKeySigned_ = visitor.a(!applicationKeySigned_.isEmpty(),
            applicationKeySigned_, !other.applicationKeySigned_.isEmpty(),
            other.applicationKeySigned_);
        return this;
      }
      // This case has no return: once the loop ends it falls through and returns DEFAULT_INSTANCE,
      // while the parsed data stays in this instance's field.
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.p();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Any tag not listed, including fields this message does not declare, goes to
              // input.f; a false result ends the loop.
              default: {
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              // field 1, length-delimited
              case 10: {
                String s = input.o();

                applicationKeySigned_ = s;
                break;
              }
            }
          } catch (i0 e) {
            // dynamicMethod declares no checked exceptions, so parse failures leave as
            // RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Wrapping in i0 first means callers unwrapping the cause always find an i0.
            throw new RuntimeException(
                new i0(e.getMessage()));
          }
        }
      }
      
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: volatile makes the unlocked read see a fully built parser, and
        // the lock lets only one be created.
        if (PARSER == null) {    synchronized (SignApplicationKeyResponse.class) {
            if (PARSER == null) {
              PARSER =
                  new d0.c_2<
                      SignApplicationKeyResponse>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }
  

  public static final SignApplicationKeyResponse DEFAULT_INSTANCE = new SignApplicationKeyResponse();

  static {
    // Must stay below DEFAULT_INSTANCE's declaration, since static initializers run in source
    // order.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static SignApplicationKeyResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static p0<SignApplicationKeyResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  public static volatile p0<
      SignApplicationKeyResponse> PARSER;
}

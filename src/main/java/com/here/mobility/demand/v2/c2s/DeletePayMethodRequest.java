package com.here.mobility.demand.v2.c2s;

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
 * Message with one string field, pay_method_id, field number 1. An empty id is the default and is
 * never written to the output.
 */
public final class DeletePayMethodRequest extends
    G<DeletePayMethodRequest, DeletePayMethodRequest.Builder> implements
    DeletePayMethodRequestOrBuilder {
  /**
   * Set once in the static block and made immutable there. newBuilder, clearPayMethodId and the
   * parse methods all start from it.
   */
  public static final DeletePayMethodRequest DEFAULT_INSTANCE;
  /**
   * <code>string pay_method_id = 1;</code>
   */
  public String payMethodId_;
  public static final int PAY_METHOD_ID_FIELD_NUMBER = 1;
  /**
   * Built lazily under GET_PARSER. It is volatile so the double-checked lock below publishes a
   * fully built parser.
   */
  public static volatile X<DeletePayMethodRequest> PARSER;

  public DeletePayMethodRequest() {
    // The field never holds null: it starts as "" and every setter rejects null.
    payMethodId_ = "";
  }

  public String getPayMethodId() {
    return payMethodId_;
  }

  /**
   * <code>string pay_method_id = 1;</code>
   */
  private void setPayMethodId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    payMethodId_ = value;
  }

  /**
   * <code>string pay_method_id = 1;</code>
   */
  private void clearPayMethodId() {
    // The default instance keeps the constructor's "", so clearing sets the id back to an empty
    // string.
    payMethodId_ = getDefaultInstance().getPayMethodId();
  }

  /**
   * <code>string pay_method_id = 1;</code>
   */
  public m
      getPayMethodIdBytes() {
    return m.a(payMethodId_);
  }

  /**
   * <code>string pay_method_id = 1;</code>
   */
  private void setPayMethodIdBytes(
      m value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check runs before the assignment, so an invalid byte value leaves the old id in
    // place.
    checkByteStringIsUtf8(value);
    payMethodId_ = value.f();
  }

  public static DeletePayMethodRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(DeletePayMethodRequest prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public static DeletePayMethodRequest parseFrom(
      m data)
      throws M {
    return G.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static X<DeletePayMethodRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public int getSerializedSize() {
    // -1 means the size is not yet computed. Any other value is returned as is.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // Must skip exactly what writeTo skips, or the reported size will not match the written bytes.
    if (!payMethodId_.isEmpty()) {
      size += p.a(1, getPayMethodId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Constructed from DEFAULT_INSTANCE. Each mutator calls copyOnWrite before it changes instance,
   * and new mutators must keep that order.
   */
  public static final class Builder extends
      a_2<DeletePayMethodRequest, Builder> implements
      DeletePayMethodRequestOrBuilder {
    // Construct using
    // com.here.mobility.demand.v2.c2s.DeletePayMethodRequest.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string pay_method_id = 1;</code>
     */
    public String getPayMethodId() {
      return instance.getPayMethodId();
    }

    /**
     * <code>string pay_method_id = 1;</code>
     */
    public Builder setPayMethodId(String value) {
      copyOnWrite();
      instance.setPayMethodId(value);
      return this;
    }

    /**
     * <code>string pay_method_id = 1;</code>
     */
    public Builder clearPayMethodId() {
      copyOnWrite();
      instance.clearPayMethodId();
      return this;
    }

    /**
     * <code>string pay_method_id = 1;</code>
     */
    public m
        getPayMethodIdBytes() {
      return instance.getPayMethodIdBytes();
    }

    /**
     * <code>string pay_method_id = 1;</code>
     */
    public Builder setPayMethodIdBytes(
        m value) {
      copyOnWrite();
      instance.setPayMethodIdBytes(value);
      return this;
    }
  }

  public static DeletePayMethodRequest parseFrom(
      byte[] data)
      throws M {
    return G.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeletePayMethodRequest parseFrom(
      byte[] data,
      z extensionRegistry)
      throws M {
    return G
        .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeletePayMethodRequest parseFrom(
      m data,
      z extensionRegistry)
      throws M {
    return G.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeletePayMethodRequest parseFrom(
      InputStream input)
      throws IOException {
    return G.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeletePayMethodRequest parseFrom(
      InputStream input,
      z extensionRegistry)
      throws IOException {
    return G.parseFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static DeletePayMethodRequest parseDelimitedFrom(
      InputStream input)
      throws IOException {
    return G
        .parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DeletePayMethodRequest parseDelimitedFrom(
      InputStream input,
      z extensionRegistry)
      throws IOException {
    return G.parseDelimitedFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static DeletePayMethodRequest parseFrom(
      n input)
      throws IOException {
    return G.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeletePayMethodRequest parseFrom(
      n input,
      z extensionRegistry)
      throws IOException {
    return G.parseFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public void writeTo(p output)
      throws IOException {
    // An empty id writes nothing, so it reads back as the default "".
    if (!payMethodId_.isEmpty()) {
      output.b(1, getPayMethodId());
    }
  }

  public final Object dynamicMethod(j_2 method, Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeletePayMethodRequest();
      }
      // No field is required, so a non-null result is returned for every message.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // The only field is a Java String, which is already immutable, so nothing is left to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        k_2 visitor = (k_2) arg0;
        DeletePayMethodRequest other = (DeletePayMethodRequest) arg1;
        // Each side passes a flag saying whether its id is non-empty, and the visitor picks the
        // result from those flags.
        payMethodId_ = visitor.a(!payMethodId_
            .isEmpty(), payMethodId_, !other.payMethodId_
            .isEmpty(), other.payMethodId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        n input = (n) arg0;
        z extensionRegistry = (z) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.o();
            switch (tag) {
              // Tag 0 ends the input.
              case 0: {
                done = true;
                break;
              }
              // Tags this message does not declare land here. A false result from g stops the
              // loop.
              default: {
                if (!input.g(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
              case 10: {
                String s = input
                    .n();

                payMethodId_ = s;
                break;
              }
            }
          }
          catch (M e) {
            throw new RuntimeException(e);
          }
          catch (IOException e) {
            // An IOException's message is wrapped in M first, so both catches throw a
            // RuntimeException around an M.
            throw new RuntimeException(new M(

                e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return, so after its loop ends it falls through and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (DeletePayMethodRequest.class) {
            if (PARSER == null) {
              PARSER = new b_2(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  static {
    DEFAULT_INSTANCE = new DeletePayMethodRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }
}

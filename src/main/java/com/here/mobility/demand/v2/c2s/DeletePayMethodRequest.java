/*
 * Holds one pay method id as a UTF-8 string and converts it to and from the protocol buffer lite
 * wire format, where it travels as field 1. Reads go through the getters on the immutable message,
 * while every change goes through the nested Builder, which copies its wrapped instance before
 * calling the private setters. The static parseFrom overloads hand the shared DEFAULT_INSTANCE to
 * the library, which calls back into dynamicMethod to create a fresh mutable message and fill it
 * from the input. Serialization runs through getSerializedSize and writeTo, which both leave out
 * the field when the id is empty.
 */
package com.here.mobility.demand.v2.c2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class DeletePayMethodRequest extends
    GeneratedMessageLite<DeletePayMethodRequest, DeletePayMethodRequest.Builder> implements
    DeletePayMethodRequestOrBuilder {
  /**
   * Built and frozen in the static block at the end of the class. It is the template for builders
   * and parsers, and the value that clearPayMethodId resets to.
   */
  public static final DeletePayMethodRequest DEFAULT_INSTANCE;
  /**
   * <code>string pay_method_id = 1;</code>
   */
  public String payMethodId_;
  public static final int PAY_METHOD_ID_FIELD_NUMBER = 1;
  /**
   * Created lazily in the GET_PARSER case. It is volatile so a thread that sees it non-null also
   * sees a fully built parser.
   */
  public static volatile Parser<DeletePayMethodRequest> PARSER;

  public DeletePayMethodRequest() {
    // Starts empty rather than null, so the isEmpty checks in getSerializedSize, writeTo and the
    // VISIT merge never need a null test.
    payMethodId_ = "";
  }

  public String getPayMethodId() {
    return payMethodId_;
  }

  /**
   * <code>string pay_method_id = 1;</code>
   */
  private void setPayMethodId(String value) {
    // Rejects null so the field never holds it; an empty string is the only way to express "no
    // id".
    if (value == null) {
      throw new NullPointerException();
    }

    payMethodId_ = value;
  }

  /**
   * <code>string pay_method_id = 1;</code>
   */
  private void clearPayMethodId() {
    // Resets to the default instance's value, which is the empty string set in the constructor.
    payMethodId_ = getDefaultInstance().getPayMethodId();
  }

  /**
   * <code>string pay_method_id = 1;</code>
   */
  public ByteString
      getPayMethodIdBytes() {
    // Encodes a new ByteString on every call, so repeated calls repeat the UTF-8 encoding.
    return ByteString.copyFromUtf8(payMethodId_);
  }

  /**
   * <code>string pay_method_id = 1;</code>
   */
  private void setPayMethodIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws if the bytes are not valid UTF-8, so the field only ever holds text that writeString
    // can encode again.
    checkByteStringIsUtf8(value);
    payMethodId_ = value.toStringUtf8();
  }

  public static DeletePayMethodRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    // Starts from the frozen default, so a new builder begins with an empty id.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(DeletePayMethodRequest prototype) {
    // Copies the prototype's non-empty id onto the fresh builder and leaves the prototype
    // unchanged.
    return newBuilder().mergeFrom(prototype);
  }

  public static DeletePayMethodRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<DeletePayMethodRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. The first call stores its result so
    // later calls return it directly.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!payMethodId_.isEmpty()) {
      // For id "abc" this is 5: one tag byte (field 1, length-delimited, tag 10), one length byte
      // and three data bytes. An empty id costs 0.
      size += CodedOutputStream.computeStringSize(1, getPayMethodId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<DeletePayMethodRequest, Builder> implements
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
      // copyOnWrite gives this builder its own instance before the change, so messages already
      // returned by build keep their values.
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
    public ByteString
        getPayMethodIdBytes() {
      return instance.getPayMethodIdBytes();
    }

    /**
     * <code>string pay_method_id = 1;</code>
     */
    public Builder setPayMethodIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPayMethodIdBytes(value);
      return this;
    }
  }

  public static DeletePayMethodRequest parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeletePayMethodRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeletePayMethodRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeletePayMethodRequest parseFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeletePayMethodRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static DeletePayMethodRequest parseDelimitedFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageLite
        .parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DeletePayMethodRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public static DeletePayMethodRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeletePayMethodRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
        extensionRegistry);
  }

  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Skipping the empty string keeps the written bytes consistent with the count from
    // getSerializedSize.
    if (!payMethodId_.isEmpty()) {
      output.writeString(1, getPayMethodId());
    }
  }

  /**
   * The library calls this single dispatcher to create instances and builders, to merge, to parse
   * and to look up the parser. Any method not handled here ends in UnsupportedOperationException.
   */
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeletePayMethodRequest();
      }
      case IS_INITIALIZED: {
        // A non-null result means initialized. The message has no required fields, so returning
        // the default always passes.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze, because the only field is an immutable String.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        DeletePayMethodRequest other = (DeletePayMethodRequest) arg1;
        // When merging, a non-empty id from the other message replaces this one, and an empty one
        // leaves this id unchanged.
        payMethodId_ = visitor.visitString(!payMethodId_
            .isEmpty(), payMethodId_, !other.payMethodId_
            .isEmpty(), other.payMethodId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag 0 marks the end of input. Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a
            // length-delimited string. Any other tag is skipped, and the loop also stops when
            // skipField returns false.
            int tag = input.readTag();
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input
                    .readStringRequireUtf8();

                payMethodId_ = s;
                break;
              }
            }
          }
          catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          }
          catch (IOException e) {
            // The IOException is rewrapped as InvalidProtocolBufferException, keeping only its
            // message. It is then thrown unchecked because dynamicMethod declares no checked
            // exceptions.
            throw new RuntimeException(new InvalidProtocolBufferException(

                e.getMessage()));
          }
        }
      }
      // Also reached by falling through from MERGE_FROM_STREAM once its loop ends, so that case
      // returns the default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {
          // Double-checked locking on the class ensures that at most one parser is created, even
          // when several threads make the first call at once.
          synchronized (DeletePayMethodRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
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
    // Runs at class load, before any static method can use the instance. makeImmutable then
    // freezes it for shared use.
    DEFAULT_INSTANCE = new DeletePayMethodRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }
}

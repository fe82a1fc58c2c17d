/*
 * Holds one string field, number 1, as an immutable protobuf-lite message and converts it to and
 * from the protobuf wire format. Callers change the value only through Builder, which copies its
 * wrapped instance before calling the private setters. writeTo and getSerializedSize skip the
 * field while it is empty. Every parse entry point hands DEFAULT_INSTANCE to the lite runtime,
 * which calls back into dynamicMethod to create a mutable instance and fill it from the input.
 * DEFAULT_INSTANCE is the shared empty template for builders, parsers and the clear method.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class SignApplicationKeyResponse extends
    GeneratedMessageLite<SignApplicationKeyResponse, SignApplicationKeyResponse.Builder> implements
    SignApplicationKeyResponseOrBuilder {
  /**
   * Starts the field at the empty string, its default, so getters and isEmpty checks on a fresh
   * instance never see null.
   */
  private SignApplicationKeyResponse() {
    applicationKeySigned_ = "";
  }

  /**
   * Matches the literal field 1 used by writeTo and getSerializedSize and the tag 10 read in
   * dynamicMethod.
   */
  public static final int APPLICATION_KEY_SIGNED_FIELD_NUMBER = 1;
  public String applicationKeySigned_;
  public String getApplicationKeySigned() {
    return applicationKeySigned_;
  }
  public com.google.protobuf.ByteString
      getApplicationKeySignedBytes() {
    // Encodes the current string to a new UTF-8 ByteString on each call; nothing is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(applicationKeySigned_);
  }
  /**
   * Private, so outside code sets the value through Builder; null is refused with
   * NullPointerException, while the empty string is accepted and means unset.
   */
  private void setApplicationKeySigned(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    applicationKeySigned_ = value;
  }
  private void clearApplicationKeySigned() {

    // Resets to the default instance's value, the empty string, so the field is dropped from the
    // next serialization.
    applicationKeySigned_ = getDefaultInstance().getApplicationKeySigned();
  }
  private void setApplicationKeySignedBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws on bytes that are not valid UTF-8 before anything is stored, so the field always
    // holds decodable text.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    applicationKeySigned_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // An empty string is the default and is not written, so a message with an empty key serializes
    // to zero bytes.
    if (!applicationKeySigned_.isEmpty()) {
      output.writeString(1, getApplicationKeySigned());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; caching holds because Builder copies before writing,
    // so a built message keeps its size.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!applicationKeySigned_.isEmpty()) {
      // For example "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getApplicationKeySigned());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse overload passes DEFAULT_INSTANCE to the lite runtime as the template for a new
   * instance; the delimited forms first read a varint length prefix.
   */
  public static SignApplicationKeyResponse parseFrom(
      com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SignApplicationKeyResponse parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SignApplicationKeyResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SignApplicationKeyResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SignApplicationKeyResponse parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SignApplicationKeyResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SignApplicationKeyResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SignApplicationKeyResponse prototype) {
    // Starts from the empty default and merges in the prototype's non-empty field.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  
  /**
   * Wraps one instance and mutates it through the private setters; each mutator calls copyOnWrite
   * first, so a message already returned by build() is not changed afterward.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SignApplicationKeyResponse, Builder> implements
      SignApplicationKeyResponseOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    
    public String getApplicationKeySigned() {
      return instance.getApplicationKeySigned();
    }
    public com.google.protobuf.ByteString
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
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setApplicationKeySignedBytes(value);
      return this;
    }
    
    
  }
  /**
   * Single dispatch point the lite runtime calls for construction, merging, parsing and parser
   * lookup; it declares no checked exceptions, so parse errors leave it wrapped in
   * RuntimeException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SignApplicationKeyResponse();
      }
      case IS_INITIALIZED: {
        // No field is required, so the same non-null object is returned on every call, which the
        // runtime reads as initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // The only field is an immutable String, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        SignApplicationKeyResponse other = (SignApplicationKeyResponse) arg1;
        // Each side counts as having the field only when its string is non-empty; with these flags
        // a merge from an empty other keeps the current value.
        applicationKeySigned_ = visitor.visitString(!applicationKeySigned_.isEmpty(),
            applicationKeySigned_, !other.applicationKeySigned_.isEmpty(),
            other.applicationKeySigned_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tags until end of input (tag 0) or a tag that skipField refuses, then falls
        // through to the next case and returns DEFAULT_INSTANCE.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Listed before case 10, but Java matches cases by value, so tag 10 still reaches
                // its own case; any other field is skipped and not kept.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // field 1, length-delimited
              case 10: {
                // Tag 10 is field 1 times 8 plus wire type 2; the read throws on invalid UTF-8,
                // and a repeated field 1 keeps only the last value.
                String s = input.readStringRequireUtf8();

                applicationKeySigned_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            // IO failures are rewrapped as InvalidProtocolBufferException with only the message
            // text, so callers find one parse-error type inside the RuntimeException.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      
      case GET_DEFAULT_INSTANCE: {
        // Also reached by fallthrough at the end of MERGE_FROM_STREAM.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER makes the unlocked first read safe, and the
        // second check under the class lock lets only one parser be assigned.
        if (PARSER == null) {    synchronized (SignApplicationKeyResponse.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      SignApplicationKeyResponse>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached by any method value not handled above.
    throw new UnsupportedOperationException();
  }
  

  public static final SignApplicationKeyResponse DEFAULT_INSTANCE = new SignApplicationKeyResponse();

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static SignApplicationKeyResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static Parser<SignApplicationKeyResponse> parser() {
    // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so the parser is
    // built on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
  /**
   * Null until the first GET_PARSER request; volatile for the unlocked read in dynamicMethod.
   */
  public static volatile Parser<
      SignApplicationKeyResponse> PARSER;
}

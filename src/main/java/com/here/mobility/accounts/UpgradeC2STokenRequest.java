/*
 * Holds a phone number and a code, fields 1 and 2, as an immutable protobuf-lite message and
 * converts it to and from the protobuf wire format. Callers change values only through Builder,
 * which copies its wrapped instance before calling the private setters. Serialization writes the
 * fields in ascending number order and skips any that are empty. Parsing goes through the lite
 * runtime, which creates a mutable instance via dynamicMethod and fills it tag by tag.
 * DEFAULT_INSTANCE, frozen in a static block, is the shared empty template for builders, parsers
 * and the clear methods.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class UpgradeC2STokenRequest extends
    GeneratedMessageLite<UpgradeC2STokenRequest, UpgradeC2STokenRequest.Builder> implements
    UpgradeC2STokenRequestOrBuilder {
  /**
   * Both fields start at the empty string, their default, so isEmpty checks and getters never meet
   * null on a fresh instance.
   */
  private UpgradeC2STokenRequest() {
    phoneNumber_ = "";
    code_ = "";
  }

  /**
   * Matches the literal field 1 in writeTo and getSerializedSize and tag 10 in the parse loop.
   */
  public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
  public String phoneNumber_;
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  public com.google.protobuf.ByteString
      getPhoneNumberBytes() {
    // Builds a new UTF-8 ByteString from the string on every call.
    return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
  }
  /**
   * Private, so outside code sets the value through Builder; null throws NullPointerException,
   * while the empty string is accepted and means unset.
   */
  private void setPhoneNumber(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    phoneNumber_ = value;
  }
  private void clearPhoneNumber() {

    // Resets to the default's empty string, so the phone number is left out of the next
    // serialization.
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  private void setPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws on bytes that are not valid UTF-8, so phoneNumber_ only ever holds decodable text.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    phoneNumber_ = value.toStringUtf8();
  }

  /**
   * Matches the literal field 2 in writeTo and getSerializedSize and tag 18 in the parse loop.
   */
  public static final int CODE_FIELD_NUMBER = 2;
  public String code_;
  public String getCode() {
    return code_;
  }
  public com.google.protobuf.ByteString
      getCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(code_);
  }
  /**
   * Same rules as setPhoneNumber: null is refused, an empty string means unset.
   */
  private void setCode(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    code_ = value;
  }
  private void clearCode() {

    // Resets to the default's empty string, dropping the code from the next serialization.
    code_ = getDefaultInstance().getCode();
  }
  private void setCodeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 throws before code_ is touched.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    code_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Empty strings are defaults and are not written; with both empty the output is zero bytes.
    if (!phoneNumber_.isEmpty()) {
      output.writeString(1, getPhoneNumber());
    }
    if (!code_.isEmpty()) {
      output.writeString(2, getCode());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks an uncomputed size; caching holds because Builder copies before writing, so a built
    // message keeps its size.
    if (size != -1) return size;

    size = 0;
    // Must count exactly what writeTo writes; for example phone "12345" costs 1+1+5 = 7 bytes and
    // code "42" costs 1+1+2 = 4, 11 in all.
    if (!phoneNumber_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getPhoneNumber());
    }
    if (!code_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getCode());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse overload passes DEFAULT_INSTANCE to the lite runtime as the template for a new
   * instance; the delimited forms first read a varint length prefix.
   */
  public static UpgradeC2STokenRequest parseFrom(
      com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UpgradeC2STokenRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpgradeC2STokenRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UpgradeC2STokenRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpgradeC2STokenRequest parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UpgradeC2STokenRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpgradeC2STokenRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UpgradeC2STokenRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpgradeC2STokenRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UpgradeC2STokenRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(UpgradeC2STokenRequest prototype) {
    // Starts from the empty default and merges in the prototype's non-empty fields.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  
  /**
   * Wraps one instance and mutates it through the private setters; every mutator calls copyOnWrite
   * first, so a message already returned by build() keeps its values.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        UpgradeC2STokenRequest, Builder> implements
      UpgradeC2STokenRequestOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    public com.google.protobuf.ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    public Builder setPhoneNumber(
        String value) {
      copyOnWrite();
      instance.setPhoneNumber(value);
      return this;
    }
    public Builder clearPhoneNumber() {
      copyOnWrite();
      instance.clearPhoneNumber();
      return this;
    }
    public Builder setPhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }
    
    
    public String getCode() {
      return instance.getCode();
    }
    public com.google.protobuf.ByteString
        getCodeBytes() {
      return instance.getCodeBytes();
    }
    public Builder setCode(
        String value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    public Builder clearCode() {
      copyOnWrite();
      instance.clearCode();
      return this;
    }
    public Builder setCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCodeBytes(value);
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
        return new UpgradeC2STokenRequest();
      }
      case IS_INITIALIZED: {
        // Neither field is required, so the same non-null object is returned on every call, which
        // the runtime reads as initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Both fields are immutable Strings, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        UpgradeC2STokenRequest other = (UpgradeC2STokenRequest) arg1;
        // A field counts as present only when its string is non-empty; the flags let a merge keep
        // the current phone number when the other's is empty.
        phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(),
            phoneNumber_, !other.phoneNumber_.isEmpty(),
            other.phoneNumber_);
        // Visited separately from the phone number, so a merge can take one field from other and
        // keep the other field here.
        code_ = visitor.visitString(!code_.isEmpty(),
            code_, !other.code_.isEmpty(),
            other.code_);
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
                // Listed before cases 10 and 18, but Java matches by value, so those tags still
                // reach their own cases; any other field is skipped and not kept.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // field 1, length-delimited
              case 10: {
                // Tag 10 is field 1 times 8 plus wire type 2; a repeated field 1 overwrites, so
                // the last value wins.
                String s = input.readStringRequireUtf8();

                phoneNumber_ = s;
                break;
              }
              // field 2, length-delimited
              case 18: {
                // Tag 18 is field 2 times 8 plus wire type 2; invalid UTF-8 makes the read throw.
                String s = input.readStringRequireUtf8();

                code_ = s;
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
        // check under the class lock lets only one parser be assigned.
        if (PARSER == null) {    synchronized (UpgradeC2STokenRequest.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      UpgradeC2STokenRequest>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached by any method value not handled above.
    throw new UnsupportedOperationException();
  }
  

  public static final UpgradeC2STokenRequest DEFAULT_INSTANCE;
  static {
    UpgradeC2STokenRequest defaultInstance = new UpgradeC2STokenRequest();
    // Static blocks run in source order, so DEFAULT_INSTANCE is assigned here before the next
    // block freezes it.
    DEFAULT_INSTANCE = defaultInstance;
  }

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static UpgradeC2STokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static Parser<UpgradeC2STokenRequest> parser() {
    // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so the parser is
    // built on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
  /**
   * Null until the first GET_PARSER request; volatile for the unlocked read in dynamicMethod.
   */
  public static volatile Parser<
      UpgradeC2STokenRequest> PARSER;
}

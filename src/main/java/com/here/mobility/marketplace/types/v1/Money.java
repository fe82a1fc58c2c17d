/*
 * Holds an amount and a currency code as two protobuf string fields and converts them to and from
 * the wire format through the protobuf lite runtime. The frozen DEFAULT_INSTANCE is the template
 * for parsing, for builders and for the parser. Builder edits a private working copy through the
 * message's private setters. dynamicMethod serves the runtime's requests for new instances,
 * combining two messages and stream parsing. An empty string counts as unset: it is not written
 * and adds nothing to the size. Both values are stored as String, and the byte accessors encode or
 * decode UTF-8 on each call.
 */
package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class Money extends GeneratedMessageLite<Money, Money.Builder>
    implements MoneyOrBuilder {
  /**
   * Built and frozen once in the static block below. The parse methods, newBuilder and parser()
   * all start from it, so it must never be mutated.
   */
  public static final Money DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new Money();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static final int AMOUNT_FIELD_NUMBER = 1;
  /**
   * Starts as the empty string rather than null, and the shown setters reject null, so writeTo can
   * call isEmpty on it directly.
   */
  public String amount_ = "";
  @Override
  public String getAmount() {
    return amount_;
  }
  @Override
  public ByteString
      getAmountBytes() {
    // Encodes a new UTF-8 ByteString from the stored String on every call; nothing is cached.
    return ByteString.copyFromUtf8(amount_);
  }
  /**
   * Private, so only Builder, after copyOnWrite, changes the value; the same holds for every
   * setter and clearer here.
   */
  private void setAmount(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    amount_ = value;
  }
  private void setAmountBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws if the bytes are not valid UTF-8, before anything is assigned, so amount_ keeps its
    // old value on failure.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    amount_ = value.toStringUtf8();
  }
  private void clearAmount() {

    // Resets to the default instance's value, the empty string from the field initializer, which
    // writeTo then leaves out.
    amount_ = getDefaultInstance().getAmount();
  }

  public static final int CURRENCY_CODE_FIELD_NUMBER = 2;
  /**
   * Same rules as amount_: never null, empty means unset, field number 2.
   */
  public String currencyCode_ = "";
  @Override
  public String getCurrencyCode() {
    return currencyCode_;
  }
  @Override
  public ByteString
      getCurrencyCodeBytes() {
    return ByteString.copyFromUtf8(currencyCode_);
  }
  private void setCurrencyCode(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    currencyCode_ = value;
  }
  private void setCurrencyCodeBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // As with the amount, invalid UTF-8 is refused before currencyCode_ is touched.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    currencyCode_ = value.toStringUtf8();
  }
  private void clearCurrencyCode() {

    currencyCode_ = getDefaultInstance().getCurrencyCode();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Only non-empty strings are written, in field order. These conditions must stay identical to
    // those in getSerializedSize.
    if (!amount_.isEmpty()) {
      output.writeString(1, getAmount());
    }
    if (!currencyCode_.isEmpty()) {
      output.writeString(2, getCurrencyCode());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation, then caches the result.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!amount_.isEmpty()) {
      // A string costs a tag, a length varint and its UTF-8 bytes (bytes, not chars). An amount of
      // "12.50" gives 1 + 1 + 5 = 7 bytes, and a currency code of "EUR" adds 1 + 1 + 3 = 5, for 12
      // in total.
      size += CodedOutputStream.computeStringSize(1, getAmount());
    }
    if (!currencyCode_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getCurrencyCode());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload passes DEFAULT_INSTANCE to the runtime as the prototype; the registry
   * variants only forward the registry.
   */
  public static Money parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Money parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Money parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Money parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Money parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Money parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix, then exactly that many bytes as one Money, so messages can be
   * streamed back to back.
   */
  public static Money parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Money parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Money parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Money parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The cast holds because toBuilder on the default instance reaches NEW_BUILDER in
    // dynamicMethod, which creates a Money.Builder.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(Money prototype) {
    // Starts from empty strings and merges in the prototype; an empty string in the prototype
    // counts as unset.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static Money getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Money> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Wraps a working Money in instance. Every mutator calls copyOnWrite first, so messages already
   * built stay unchanged, and returns this for chaining.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<Money, Builder>
      implements MoneyOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public String getAmount() {
      return instance.getAmount();
    }
    @Override
    public ByteString
        getAmountBytes() {
      return instance.getAmountBytes();
    }
    public Builder setAmount(String value) {
      copyOnWrite();
      instance.setAmount(value);
      return this;
    }
    /**
     * copyOnWrite runs before the UTF-8 check, so a rejected value may still have caused a copy,
     * but it leaves the field unchanged.
     */
    public Builder setAmountBytes(ByteString value) {
      copyOnWrite();
      instance.setAmountBytes(value);
      return this;
    }
    public Builder clearAmount() {
      copyOnWrite();
      instance.clearAmount();
      return this;
    }

    @Override
    public String getCurrencyCode() {
      return instance.getCurrencyCode();
    }
    @Override
    public ByteString
        getCurrencyCodeBytes() {
      return instance.getCurrencyCodeBytes();
    }
    public Builder setCurrencyCode(String value) {
      copyOnWrite();
      instance.setCurrencyCode(value);
      return this;
    }
    public Builder setCurrencyCodeBytes(ByteString value) {
      copyOnWrite();
      instance.setCurrencyCodeBytes(value);
      return this;
    }
    public Builder clearCurrencyCode() {
      copyOnWrite();
      instance.clearCurrencyCode();
      return this;
    }
  }

  // Dispatches the generic per-message operations requested by the lite runtime.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          // A fresh Money with empty fields, for the runtime to fill.
          return new Money();
        }
      case IS_INITIALIZED:
        {
          // Returns a non-null value for every Money, whatever its fields hold.
          return DEFAULT_INSTANCE;
        }
      case MAKE_IMMUTABLE:
        {
          // Nothing to freeze, because both fields are immutable Strings.
          return null;
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case VISIT:
        {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Money other = (Money) arg1;
          // Empty strings count as absent on either side. The field takes whatever the visitor
          // returns from the two values and their flags.
          amount_ =
              visitor.visitString(!amount_.isEmpty(), amount_,
                  !other.amount_.isEmpty(), other.amount_);
          currencyCode_ =
              visitor.visitString(!currencyCode_.isEmpty(), currencyCode_,
                  !other.currencyCode_.isEmpty(), other.currencyCode_);
          return this;
        }
      case MERGE_FROM_STREAM:
        {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            // Loops until tag 0 (end of input) or until skipField reports that a group has closed.
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default:
                  {
                    // Unknown fields are skipped, so input carrying extra fields still parses.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                case 10:
                  {
                    // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2.
                    // readStringRequireUtf8 rejects malformed UTF-8 with an
                    // InvalidProtocolBufferException, which the catch below wraps.
                    String s = input.readStringRequireUtf8();

                    amount_ = s;
                    break;
                  }
                case 18:
                  {
                    // Tag 18 is field 2 as length-delimited: 2 << 3 | 2. As with field 1, a
                    // repeated occurrence overwrites the earlier value.
                    String s = input.readStringRequireUtf8();

                    currencyCode_ = s;
                    break;
                  }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Checked exceptions cannot leave dynamicMethod, so they are wrapped. A bare
            // IOException first becomes an InvalidProtocolBufferException that keeps its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      // Parsing falls through into this case, so MERGE_FROM_STREAM returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          // Double-checked locking creates the shared parser at most once without locking on later
          // calls.
          if (PARSER == null) {
            synchronized (Money.class) {
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
    }
    // Any request without a case above is rejected.
    throw new UnsupportedOperationException();
  }

  /**
   * volatile makes a parser published by one thread fully visible to the unsynchronized check in
   * other threads.
   */
  public static volatile Parser<Money> PARSER;
}

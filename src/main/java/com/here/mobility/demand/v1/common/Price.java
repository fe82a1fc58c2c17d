package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Represents the fare of a trip
 * &#42;&#47;
 * </pre>
 */
public  final class Price extends
        GeneratedMessageLite<Price, Price.Builder> implements
        PriceOrBuilder {
  public static final int AMOUNT_FIELD_NUMBER = 1;
  /**
   * amount_ is stored as text. Nothing here parses it as a number or checks it against
   * currencyCode_.
   */
  public String amount_ = "";
  /**
   * <pre>
   * decimal fare of the trip
   * &#42;&#47;
   * </pre>
   *
   * <code>string amount = 1;</code>
   */
  @Override
  public String getAmount() {
    return amount_;
  }
  /**
   * <pre>
   * decimal fare of the trip
   * &#42;&#47;
   * </pre>
   *
   * <code>string amount = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getAmountBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(amount_);
  }
  /**
   * <pre>
   * decimal fare of the trip
   * &#42;&#47;
   * </pre>
   *
   * <code>string amount = 1;</code>
   */
  private void setAmount(
      String value) {
    // Rejecting null keeps amount_ non-null, which the isEmpty calls in VISIT, getSerializedSize
    // and writeTo rely on.
    if (value == null) {
    throw new NullPointerException();
  }
  
    amount_ = value;
  }
  /**
   * <pre>
   * decimal fare of the trip
   * &#42;&#47;
   * </pre>
   *
   * <code>string amount = 1;</code>
   */
  private void clearAmount() {
    
    // Resets to the default instance's value, the empty string. An empty string counts as unset
    // and is not written.
    amount_ = getDefaultInstance().getAmount();
  }
  /**
   * <pre>
   * decimal fare of the trip
   * &#42;&#47;
   * </pre>
   *
   * <code>string amount = 1;</code>
   */
  private void setAmountBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The check runs before the assignment, so bytes that fail it leave amount_ unchanged.
  checkByteStringIsUtf8(value);
    
    amount_ = value.toStringUtf8();
  }

  public static final int CURRENCY_CODE_FIELD_NUMBER = 2;
  /**
   * Nothing here checks that the code is three letters or is a listed ISO 4217 code. Any non-null
   * string is kept.
   */
  public String currencyCode_ = "";
  /**
   * <pre>
   * currency iso 4217 code for the price
   * &#42;&#47;
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  @Override
  public String getCurrencyCode() {
    return currencyCode_;
  }
  /**
   * <pre>
   * currency iso 4217 code for the price
   * &#42;&#47;
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getCurrencyCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currencyCode_);
  }
  /**
   * <pre>
   * currency iso 4217 code for the price
   * &#42;&#47;
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  private void setCurrencyCode(
      String value) {
    // Same non-null rule as amount_, which the isEmpty checks below rely on.
    if (value == null) {
    throw new NullPointerException();
  }
  
    currencyCode_ = value;
  }
  /**
   * <pre>
   * currency iso 4217 code for the price
   * &#42;&#47;
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  private void clearCurrencyCode() {
    
    currencyCode_ = getDefaultInstance().getCurrencyCode();
  }
  /**
   * <pre>
   * currency iso 4217 code for the price
   * &#42;&#47;
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  private void setCurrencyCodeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // As with amount, bytes that fail this check leave currencyCode_ unchanged.
  checkByteStringIsUtf8(value);
    
    currencyCode_ = value.toStringUtf8();
  }

  public static Price parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Price parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Price parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Price parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Price parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Price parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Price parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Price parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Price parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Price parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from DEFAULT_INSTANCE, so both strings start empty.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Price prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Represents the fare of a trip
   * &#42;&#47;
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Price, Builder> implements
      PriceOrBuilder {
    // Construct using com.here.mobility.demand.v1.common.Price.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * decimal fare of the trip
     * &#42;&#47;
     * </pre>
     *
     * <code>string amount = 1;</code>
     */
    @Override
    public String getAmount() {
      return instance.getAmount();
    }
    /**
     * <pre>
     * decimal fare of the trip
     * &#42;&#47;
     * </pre>
     *
     * <code>string amount = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAmountBytes() {
      return instance.getAmountBytes();
    }
    /**
     * <pre>
     * decimal fare of the trip
     * &#42;&#47;
     * </pre>
     *
     * <code>string amount = 1;</code>
     */
    public Builder setAmount(
        String value) {
      // copyOnWrite must come before the write to instance. A null value still throws, from the
      // private setter.
      copyOnWrite();
      instance.setAmount(value);
      return this;
    }
    /**
     * <pre>
     * decimal fare of the trip
     * &#42;&#47;
     * </pre>
     *
     * <code>string amount = 1;</code>
     */
    public Builder clearAmount() {
      copyOnWrite();
      instance.clearAmount();
      return this;
    }
    /**
     * <pre>
     * decimal fare of the trip
     * &#42;&#47;
     * </pre>
     *
     * <code>string amount = 1;</code>
     */
    public Builder setAmountBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAmountBytes(value);
      return this;
    }

    /**
     * <pre>
     * currency iso 4217 code for the price
     * &#42;&#47;
     * </pre>
     *
     * <code>string currency_code = 2;</code>
     */
    @Override
    public String getCurrencyCode() {
      return instance.getCurrencyCode();
    }
    /**
     * <pre>
     * currency iso 4217 code for the price
     * &#42;&#47;
     * </pre>
     *
     * <code>string currency_code = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getCurrencyCodeBytes() {
      return instance.getCurrencyCodeBytes();
    }
    /**
     * <pre>
     * currency iso 4217 code for the price
     * &#42;&#47;
     * </pre>
     *
     * <code>string currency_code = 2;</code>
     */
    public Builder setCurrencyCode(
        String value) {
      copyOnWrite();
      instance.setCurrencyCode(value);
      return this;
    }
    /**
     * <pre>
     * currency iso 4217 code for the price
     * &#42;&#47;
     * </pre>
     *
     * <code>string currency_code = 2;</code>
     */
    public Builder clearCurrencyCode() {
      copyOnWrite();
      instance.clearCurrencyCode();
      return this;
    }
    /**
     * <pre>
     * currency iso 4217 code for the price
     * &#42;&#47;
     * </pre>
     *
     * <code>string currency_code = 2;</code>
     */
    public Builder setCurrencyCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCurrencyCodeBytes(value);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Price();
      }
      // No field here is required, so this case does no per-field check.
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
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        Price other = (Price) arg1;
        // Presence is non-empty text, matching writeTo. An empty amount or currency code counts as
        // unset, so merging never overwrites with it.
        amount_ = visitor.visitString(
            !amount_.isEmpty(), amount_,
            !other.amount_.isEmpty(), other.amount_);
        currencyCode_ = visitor.visitString(
            !currencyCode_.isEmpty(), currencyCode_,
            !other.currencyCode_.isEmpty(), other.currencyCode_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = 
            (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = 
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // Field numbers start at 1, so tag 0 never names a field and ends the loop.
              case 0:
                done = true;
                break;
              default: {
                // When this call returns false, the loop stops and strings already read stay
                // assigned.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used
              // for strings. If the tag repeats, the last value wins.
              case 10: {
                String s = input.readStringRequireUtf8();

                amount_ = s;
                break;
              }
              // Tag 18 is field 2 with wire type 2 (2 << 3 | 2).
              case 18: {
                String s = input.readStringRequireUtf8();

                currencyCode_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave as RuntimeException. An IOException is first turned into an i0
            // that carries its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // The stream case has no return after its loop, so it falls through to here and returns the
      // default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, so this double-checked lock publishes a fully built parser. The
        // inner check under the class lock keeps two threads from each creating one.
        if (PARSER == null) {
          synchronized (Price.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      Price>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final Price DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Price();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Price getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Price> PARSER;

  public static Parser<Price> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. The cached value holds only while both strings stay
    // unchanged.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each non-empty string costs 1 tag byte, a length varint and its UTF-8 bytes. For example,
    // amount "12.50" takes 1+1+5 = 7 bytes and currency "USD" takes 1+1+3 = 5 bytes, 12 bytes in
    // total. The length becomes 2 bytes past 127 UTF-8 bytes, and the count is in bytes, not
    // chars.
    if (!amount_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getAmount());
    }
    if (!currencyCode_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getCurrencyCode());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // This must skip exactly what getSerializedSize skips, or the cached size will not match the
    // bytes written.
    if (!amount_.isEmpty()) {
      output.writeString(1, getAmount());
    }
    if (!currencyCode_.isEmpty()) {
      output.writeString(2, getCurrencyCode());
    }
  }
}

package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Credit card information.
 * </pre>
 */
public final class CreditCard extends
    GeneratedMessageLite<
        CreditCard, CreditCard.Builder> implements
    CreditCardOrBuilder {
  /**
   * Both strings start as "" and no setter accepts null, so writeTo, getSerializedSize and VISIT
   * can call isEmpty on them without a null check.
   */
  private CreditCard() {
    last4Digits_ = "";
    holderName_ = "";
  }

  public static final int LAST_4_DIGITS_FIELD_NUMBER = 1;
  public String last4Digits_;
  /**
   * <pre>
   * Four of the last digits of the credit card.
   * </pre>
   *
   * <code>string last_4_digits = 1;</code>
   */
  public String getLast4Digits() {
    return last4Digits_;
  }
  /**
   * <pre>
   * Four of the last digits of the credit card.
   * </pre>
   *
   * <code>string last_4_digits = 1;</code>
   */
  public ByteString
      getLast4DigitsBytes() {
    return ByteString.copyFromUtf8(last4Digits_);
  }
  /**
   * <pre>
   * Four of the last digits of the credit card.
   * </pre>
   *
   * <code>string last_4_digits = 1;</code>
   */
  private void setLast4Digits(
      String value) {
    // Rejecting null keeps the rule that last4Digits_ is never null.
    if (value == null) {
    throw new NullPointerException();
  }

    last4Digits_ = value;
  }
  /**
   * <pre>
   * Four of the last digits of the credit card.
   * </pre>
   *
   * <code>string last_4_digits = 1;</code>
   */
  private void clearLast4Digits() {

    // Resets to the default instance's value, which is the value the constructor set.
    last4Digits_ = getDefaultInstance().getLast4Digits();
  }
  /**
   * <pre>
   * Four of the last digits of the credit card.
   * </pre>
   *
   * <code>string last_4_digits = 1;</code>
   */
  private void setLast4DigitsBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    checkByteStringIsUtf8(value);

    // The bytes are checked before conversion, so invalid input throws and leaves the old value in
    // place.
    last4Digits_ = value.toStringUtf8();
  }

  public static final int BRAND_FIELD_NUMBER = 2;
  public int brand_;
  /**
   * <pre>
   * Credit card brand.
   * </pre>
   *
   * <code>CreditCardBrand brand = 2;</code>
   */
  public int getBrandValue() {
    return brand_;
  }
  /**
   * <pre>
   * Credit card brand.
   * </pre>
   *
   * <code>CreditCardBrand brand = 2;</code>
   */
  public CreditCardBrand getBrand() {
    // forNumber returns null for numbers it does not list. This getter maps those to UNRECOGNIZED,
    // so it never returns null; getBrandValue still gives the raw number. For example, brand_ 7
    // gives UNRECOGNIZED here and 7 from getBrandValue.
    CreditCardBrand result = CreditCardBrand.forNumber(brand_);
    return result == null ? CreditCardBrand.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Credit card brand.
   * </pre>
   *
   * <code>CreditCardBrand brand = 2;</code>
   */
  private void setBrandValue(int value) {
      // Any int is stored as is, including numbers CreditCardBrand does not list. Such numbers are
      // kept and serialized unchanged.
      brand_ = value;
  }
  /**
   * <pre>
   * Credit card brand.
   * </pre>
   *
   * <code>CreditCardBrand brand = 2;</code>
   */
  private void setBrand(CreditCardBrand value) {
    if (value == null) {
    throw new NullPointerException();
  }

    brand_ = value.getNumber();
  }
  /**
   * <pre>
   * Credit card brand.
   * </pre>
   *
   * <code>CreditCardBrand brand = 2;</code>
   */
  private void clearBrand() {

    // 0 is UNKOWN_CREDIT_CARD_BRAND, the number that writeTo and getSerializedSize skip.
    brand_ = 0;
  }

  public static final int HOLDER_NAME_FIELD_NUMBER = 3;
  public String holderName_;
  /**
   * <pre>
   * Name of the credit card owner.
   * </pre>
   *
   * <code>string holder_name = 3;</code>
   */
  public String getHolderName() {
    return holderName_;
  }
  /**
   * <pre>
   * Name of the credit card owner.
   * </pre>
   *
   * <code>string holder_name = 3;</code>
   */
  public ByteString
      getHolderNameBytes() {
    return ByteString.copyFromUtf8(holderName_);
  }
  /**
   * <pre>
   * Name of the credit card owner.
   * </pre>
   *
   * <code>string holder_name = 3;</code>
   */
  private void setHolderName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    holderName_ = value;
  }
  /**
   * <pre>
   * Name of the credit card owner.
   * </pre>
   *
   * <code>string holder_name = 3;</code>
   */
  private void clearHolderName() {

    holderName_ = getDefaultInstance().getHolderName();
  }
  /**
   * <pre>
   * Name of the credit card owner.
   * </pre>
   *
   * <code>string holder_name = 3;</code>
   */
  private void setHolderNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    checkByteStringIsUtf8(value);

    holderName_ = value.toStringUtf8();
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields holding their default ("" or brand 0) are not written, so a default message
    // serializes to nothing and parses back to the same defaults.
    if (!last4Digits_.isEmpty()) {
      output.writeString(1, getLast4Digits());
    }
    // This compares against 0 through the enum, while VISIT and clearBrand use the literal 0. All
    // of them must mean the same default.
    if (brand_ != CreditCardBrand.UNKOWN_CREDIT_CARD_BRAND.getNumber()) {
      output.writeEnum(2, brand_);
    }
    if (!holderName_.isEmpty()) {
      output.writeString(3, getHolderName());
    }
  }

  public int getSerializedSize() {
    // -1 means the size has not been computed yet. After the first call the cached value is
    // returned without recounting, so the fields must not change once it is set.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the reported size will differ from the bytes
    // actually written.
    if (!last4Digits_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getLast4Digits());
    }
    if (brand_ != CreditCardBrand.UNKOWN_CREDIT_CARD_BRAND.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, brand_);
    }
    if (!holderName_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getHolderName());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CreditCard parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parse overload passes DEFAULT_INSTANCE to G as the prototype for the parsed message.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditCard parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreditCard parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditCard parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreditCard parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditCard parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreditCard parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditCard parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreditCard parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditCard parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A new builder always starts from the default instance. The prototype overload then merges
    // the given message onto it.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreditCard prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Credit card information.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreditCard, Builder> implements
      CreditCardOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.CreditCard.newBuilder()
    public Builder() {
     super(DEFAULT_INSTANCE);
   }

    /**
     * <pre>
     * Four of the last digits of the credit card.
     * </pre>
     *
     * <code>string last_4_digits = 1;</code>
     */
    public String getLast4Digits() {
      return instance.getLast4Digits();
    }
    /**
     * <pre>
     * Four of the last digits of the credit card.
     * </pre>
     *
     * <code>string last_4_digits = 1;</code>
     */
    public ByteString
        getLast4DigitsBytes() {
      return instance.getLast4DigitsBytes();
    }
    /**
     * <pre>
     * Four of the last digits of the credit card.
     * </pre>
     *
     * <code>string last_4_digits = 1;</code>
     */
    public Builder setLast4Digits(
        String value) {
      // copyOnWrite comes before every change, so an instance that has already been handed out is
      // not altered.
      copyOnWrite();
      instance.setLast4Digits(value);
      return this;
    }
    /**
     * <pre>
     * Four of the last digits of the credit card.
     * </pre>
     *
     * <code>string last_4_digits = 1;</code>
     */
    public Builder clearLast4Digits() {
      copyOnWrite();
      instance.clearLast4Digits();
      return this;
    }
    /**
     * <pre>
     * Four of the last digits of the credit card.
     * </pre>
     *
     * <code>string last_4_digits = 1;</code>
     */
    public Builder setLast4DigitsBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLast4DigitsBytes(value);
      return this;
    }

    /**
     * <pre>
     * Credit card brand.
     * </pre>
     *
     * <code>CreditCardBrand brand = 2;</code>
     */
    public int getBrandValue() {
      return instance.getBrandValue();
    }
    /**
     * <pre>
     * Credit card brand.
     * </pre>
     *
     * <code>CreditCardBrand brand = 2;</code>
     */
    public Builder setBrandValue(int value) {
      copyOnWrite();
      instance.setBrandValue(value);
      return this;
    }
    /**
     * <pre>
     * Credit card brand.
     * </pre>
     *
     * <code>CreditCardBrand brand = 2;</code>
     */
    public CreditCardBrand getBrand() {
      return instance.getBrand();
    }
    /**
     * <pre>
     * Credit card brand.
     * </pre>
     *
     * <code>CreditCardBrand brand = 2;</code>
     */
    public Builder setBrand(CreditCardBrand value) {
      copyOnWrite();
      instance.setBrand(value);
      return this;
    }
    /**
     * <pre>
     * Credit card brand.
     * </pre>
     *
     * <code>CreditCardBrand brand = 2;</code>
     */
    public Builder clearBrand() {
      copyOnWrite();
      instance.clearBrand();
      return this;
    }

    /**
     * <pre>
     * Name of the credit card owner.
     * </pre>
     *
     * <code>string holder_name = 3;</code>
     */
    public String getHolderName() {
      return instance.getHolderName();
    }
    /**
     * <pre>
     * Name of the credit card owner.
     * </pre>
     *
     * <code>string holder_name = 3;</code>
     */
    public ByteString
        getHolderNameBytes() {
      return instance.getHolderNameBytes();
    }
    /**
     * <pre>
     * Name of the credit card owner.
     * </pre>
     *
     * <code>string holder_name = 3;</code>
     */
    public Builder setHolderName(
        String value) {
      copyOnWrite();
      instance.setHolderName(value);
      return this;
    }
    /**
     * <pre>
     * Name of the credit card owner.
     * </pre>
     *
     * <code>string holder_name = 3;</code>
     */
    public Builder clearHolderName() {
      copyOnWrite();
      instance.clearHolderName();
      return this;
    }
    /**
     * <pre>
     * Name of the credit card owner.
     * </pre>
     *
     * <code>string holder_name = 3;</code>
     */
    public Builder setHolderNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setHolderNameBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Single entry point through which G asks for instances, builders, merging, parsing and the
    // parser.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreditCard();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only two strings and an int are held, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CreditCard other = (CreditCard) arg1;
        // For each field, a flag tells the visitor whether it is non-default on this side and on
        // the other side ("" and 0 count as unset).
        last4Digits_ = visitor.visitString(!last4Digits_.isEmpty(),
            last4Digits_, !other.last4Digits_.isEmpty(), other.last4Digits_);
        brand_ = visitor.visitInt(brand_ != 0, brand_,
            other.brand_ != 0, other.brand_);
        holderName_ = visitor.visitString(!holderName_.isEmpty(),
            holderName_, !other.holderName_.isEmpty(), other.holderName_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            // A tag is field number shifted left by 3, ORed with the wire type. 10 = 1<<3|2
            // (last_4_digits), 16 = 2<<3|0 (brand), 26 = 3<<3|2 (holder_name). 0 marks the end of
            // input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags not listed below go to input.g, and the loop stops when it returns false.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readStringRequireUtf8();

                last4Digits_ = s;
                break;
              }
              case 16: {
                // The number is stored without a forNumber check, so brand numbers this enum lacks
                // survive a parse and a later write.
                int rawValue = input.readInt32();

                brand_ = rawValue;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                holderName_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Errors leave as RuntimeException. An IOException is first wrapped in M, so callers
          // always find an M as the cause.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds the parser at most once, even when
        // several threads ask at the same time.
        if (PARSER == null) {    synchronized (CreditCard.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
              }
            }
        return PARSER;
      }
    }
    // Any method value without a case above ends here.
    throw new UnsupportedOperationException();
  }


  public static final CreditCard DEFAULT_INSTANCE;
  static {
    // Built once at class load and made immutable. The clear methods, newBuilder and every parse
    // overload depend on it.
    DEFAULT_INSTANCE = new CreditCard();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreditCard getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<CreditCard> PARSER;

  public static Parser<CreditCard> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/*
 * A protobuf-lite message for a payment card. The last four digits and the holder name are UTF-8
 * string fields 1 and 3, and the brand is enum field 2, stored as its int number. Strings start
 * empty and reject null. The brand reads back as UNRECOGNIZED when its stored number matches no
 * CreditCardBrand constant. The Builder copies from the frozen DEFAULT_INSTANCE before calling the
 * private mutators, the parse overloads reach dynamicMethod through the library, and
 * getSerializedSize and writeTo share one set of skip conditions.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class CreditCard extends
    GeneratedMessageLite<
        CreditCard, CreditCard.Builder> implements
    CreditCardOrBuilder {
  /**
   * Both strings start empty, so the isEmpty() calls in serialization and merging never meet a
   * null, and the default instance's strings are empty.
   */
  public CreditCard() {
    last4Digits_ = "";
    holderName_ = "";
  }
  public static final int LAST_4_DIGITS_FIELD_NUMBER = 1;
  public String last4Digits_;

  @Override
  public String getLast4Digits() {
    return last4Digits_;
  }

  @Override
  public com.google.protobuf.ByteString
      getLast4DigitsBytes() {
    // Encodes afresh on each call, because the field keeps only the String form.
    return com.google.protobuf.ByteString.copyFromUtf8(last4Digits_);
  }

  private void setLast4Digits(
      String value) {
    // Null is refused so the isEmpty() checks elsewhere never see it. The Builder lets this
    // NullPointerException reach its caller.
    if (value == null) {
    throw new NullPointerException();
  }
  
    last4Digits_ = value;
  }

  private void clearLast4Digits() {
    
    // The default instance holds the empty string set in the constructor, so a cleared field is
    // left out of the encoding.
    last4Digits_ = getDefaultInstance().getLast4Digits();
  }

  private void setLast4DigitsBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before decoding. This is the same check
  // readStringRequireUtf8 makes when parsing fields 1 and 3.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    last4Digits_ = value.toStringUtf8();
  }

  public static final int BRAND_FIELD_NUMBER = 2;
  public int brand_;

  @Override
  public int getBrandValue() {
    return brand_;
  }

  @Override
  public CreditCardBrand getBrand() {
    // forNumber gives null for a number with no constant, for example one stored through
    // setBrandValue. In that case UNRECOGNIZED is returned, while getBrandValue still reports the
    // raw number.
    CreditCardBrand result = CreditCardBrand.forNumber(brand_);
    return result == null ? CreditCardBrand.UNRECOGNIZED : result;
  }

  private void setBrandValue(int value) {
      // Any int is accepted without checking, and writeTo and the parser carry it through
      // unchanged.
      brand_ = value;
  }

  private void setBrand(CreditCardBrand value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    // Only the number is stored, so getBrand later rebuilds the constant through forNumber.
    brand_ = value.getNumber();
  }

  private void clearBrand() {
    
    // 0 is also the value the merge branch treats as absent.
    brand_ = 0;
  }

  public static final int HOLDER_NAME_FIELD_NUMBER = 3;
  public String holderName_;

  @Override
  public String getHolderName() {
    return holderName_;
  }

  @Override
  public com.google.protobuf.ByteString
      getHolderNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(holderName_);
  }

  private void setHolderName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    holderName_ = value;
  }

  private void clearHolderName() {
    
    holderName_ = getDefaultInstance().getHolderName();
  }

  private void setHolderNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    holderName_ = value.toStringUtf8();
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. Once set, it is reused and reflects the fields as
    // they were at the first call.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!last4Digits_.isEmpty()) {
      // Example: last4Digits_ = "1234" costs 1 tag byte, 1 length byte and 4 UTF-8 bytes, 6 in
      // total. An empty holder name adds nothing.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getLast4Digits());
    }
    // The brand is skipped when it equals UNKOWN_BRAND's number. writeTo uses the identical test,
    // so the cached size stays in step with the output.
    if (brand_ != CreditCardBrand.UNKOWN_BRAND.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, brand_);
    }
    if (!holderName_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getHolderName());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Fields are written in field-number order, under exactly the conditions getSerializedSize
    // counts.
    if (!last4Digits_.isEmpty()) {
      output.writeString(1, getLast4Digits());
    }
    if (brand_ != CreditCardBrand.UNKOWN_BRAND.getNumber()) {
      output.writeInt32(2, brand_);
    }
    if (!holderName_.isEmpty()) {
      output.writeString(3, getHolderName());
    }
  }

  public static CreditCard parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditCard parseFrom(
      com.google.protobuf.ByteString data,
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
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditCard parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the immutable default, which the builder copies before its first write, so the
    // shared instance is not changed.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreditCard prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreditCard, Builder> implements
      CreditCardOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public String getLast4Digits() {
      return instance.getLast4Digits();
    }

    @Override
    public com.google.protobuf.ByteString
        getLast4DigitsBytes() {
      return instance.getLast4DigitsBytes();
    }

    public Builder setLast4Digits(
        String value) {
      // copyOnWrite must come before the mutation, so a message the builder already handed out
      // keeps its values.
      copyOnWrite();
      ((CreditCard) instance).setLast4Digits(value);
      return this;
    }

    public Builder clearLast4Digits() {
      copyOnWrite();
      ((CreditCard) instance).clearLast4Digits();
      return this;
    }

    public Builder setLast4DigitsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((CreditCard) instance).setLast4DigitsBytes(value);
      return this;
    }

    @Override
    public int getBrandValue() {
      return instance.getBrandValue();
    }

    /**
     * Unlike setBrand, this accepts numbers that have no CreditCardBrand constant.
     */
    public Builder setBrandValue(int value) {
      copyOnWrite();
      ((CreditCard) instance).setBrandValue(value);
      return this;
    }

    @Override
    public CreditCardBrand getBrand() {
      return instance.getBrand();
    }

    public Builder setBrand(CreditCardBrand value) {
      copyOnWrite();
      ((CreditCard) instance).setBrand(value);
      return this;
    }

    public Builder clearBrand() {
      copyOnWrite();
      ((CreditCard) instance).clearBrand();
      return this;
    }

    @Override
    public String getHolderName() {
      return instance.getHolderName();
    }

    @Override
    public com.google.protobuf.ByteString
        getHolderNameBytes() {
      return instance.getHolderNameBytes();
    }

    public Builder setHolderName(
        String value) {
      copyOnWrite();
      ((CreditCard) instance).setHolderName(value);
      return this;
    }

    public Builder clearHolderName() {
      copyOnWrite();
      ((CreditCard) instance).clearHolderName();
      return this;
    }

    public Builder setHolderNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((CreditCard) instance).setHolderNameBytes(value);
      return this;
    }
  }

  // Dispatches on the ordinal of the requested operation.
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    boolean done = false;
    // The branches match BookingConstraints: 0 default, 1 visitor merge, 2 stream parse into this,
    // 3 null, 4 new message, 5 new Builder, 6 no-op, 7 shared parser. Any other ordinal throws.
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CreditCard other = (CreditCard) arg1;
        // Empty strings and a zero brand are passed to the visitor as absent.
        last4Digits_ = visitor.visitString(!last4Digits_.isEmpty(), last4Digits_,
            !other.last4Digits_.isEmpty(), other.last4Digits_);
        brand_ = visitor.visitInt(brand_ != 0, brand_, other.brand_ != 0, other.brand_);
        holderName_ = visitor.visitString(!holderName_.isEmpty(), holderName_,
            !other.holderName_.isEmpty(), other.holderName_);
        return this;
      }
      case 2: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        while (!done) {
          try {
            // 0 means end of input. 10 = (1 << 3) | 2 is field 1, length-delimited. 16 = (2 << 3)
            // | 0 is field 2 as a varint. 26 = (3 << 3) | 2 is field 3, length-delimited.
            int tag = input.readTag();
            if (tag != 0) {
              if (tag == 10) {
                // readStringRequireUtf8 throws on malformed UTF-8, and the catch below rethrows it
                // wrapped in a RuntimeException.
                last4Digits_ = input.readStringRequireUtf8();
                continue;
              }
              if (tag == 16) {
                brand_ = input.readInt32();
                continue;
              }
              if (tag == 26) {
                holderName_ = input.readStringRequireUtf8();
                continue;
              }
              // Unknown fields are dropped. A false result from skipField ends the loop like tag
              // 0.
              if (input.skipField(tag)) {
                continue;
              }
            }
            done = true;
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so both error kinds leave as
            // RuntimeException, with IOException converted to InvalidProtocolBufferException
            // first.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        // The parsed values stay in this instance, and DEFAULT_INSTANCE is returned after the
        // switch.
        break;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new CreditCard();
      }
      case 5: {
        return new Builder();
      }
      case 6: {
        break;
      }
      case 7: {
        // Double-checked locking on the volatile PARSER, so racing threads still create only one
        // parser.
        Parser<CreditCard> parser = PARSER;
        if (parser == null) {
          synchronized (CreditCard.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<CreditCard>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  public static final CreditCard DEFAULT_INSTANCE;
  static {
    // Frozen at class load. All parse overloads and both newBuilder methods start from it.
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

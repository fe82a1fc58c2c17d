package com.here.mobility.demand.v2.common;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Card details: last four digits are field 1, brand as an int is field 2, and holder name is field
 * 3. Empty strings and a brand equal to UNKOWN_BRAND's number are not written.
 */
public final class CreditCard extends
    d0<
        CreditCard, CreditCard.Builder> implements
    CreditCardOrBuilder {
  /**
   * String fields start as "" rather than null, so the isEmpty() checks in the size, write and
   * merge code never see null.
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
  public f.g.e.j_2
      getLast4DigitsBytes() {
    return f.g.e.j_2.a(last4Digits_);
  }

  private void setLast4Digits(
      String value) {
    // Null is rejected here because the field must stay non-null for the isEmpty() checks.
    if (value == null) {
    throw new NullPointerException();
  }
  
    last4Digits_ = value;
  }

  private void clearLast4Digits() {
    
    // Resets to the default instance's value, which the constructor set to "".
    last4Digits_ = getDefaultInstance().getLast4Digits();
  }

  private void setLast4DigitsBytes(
      f.g.e.j_2 value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Bytes are checked with checkByteStringIsUtf8 before being stored as a string.
  f.g.e.a.checkByteStringIsUtf8(value);
    
    last4Digits_ = value.f();
  }

  public static final int BRAND_FIELD_NUMBER = 2;
  public int brand_;

  @Override
  public int getBrandValue() {
    return brand_;
  }

  @Override
  public CreditCardBrand getBrand() {
    // Numbers with no matching constant come back as UNRECOGNIZED, while getBrandValue still
    // returns the raw number.
    CreditCardBrand result = CreditCardBrand.forNumber(brand_);
    return result == null ? CreditCardBrand.UNRECOGNIZED : result;
  }

  /**
   * Accepts any int without checking it against CreditCardBrand, so unknown numbers are kept as
   * given.
   */
  private void setBrandValue(int value) {
      brand_ = value;
  }

  private void setBrand(CreditCardBrand value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    brand_ = value.getNumber();
  }

  private void clearBrand() {
    
    brand_ = 0;
  }

  public static final int HOLDER_NAME_FIELD_NUMBER = 3;
  public String holderName_;

  @Override
  public String getHolderName() {
    return holderName_;
  }

  @Override
  public f.g.e.j_2
      getHolderNameBytes() {
    return f.g.e.j_2.a(holderName_);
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
      f.g.e.j_2 value) {
    if (value == null) {
    throw new NullPointerException();
  }
  f.g.e.a.checkByteStringIsUtf8(value);
    
    holderName_ = value.f();
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!last4Digits_.isEmpty()) {
      size += f.g.e.l_2.b(1, getLast4Digits());
    }
    // These skip conditions must match writeTo, or the computed size and the written bytes
    // disagree.
    if (brand_ != CreditCardBrand.UNKOWN_BRAND.getNumber()) {
      size += f.g.e.l_2.f(2, brand_);
    }
    if (!holderName_.isEmpty()) {
      size += f.g.e.l_2.b(3, getHolderName());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(f.g.e.l_2 output) throws IOException {
    // Same checks and field order as getSerializedSize.
    if (!last4Digits_.isEmpty()) {
      output.a(1, getLast4Digits());
    }
    if (brand_ != CreditCardBrand.UNKOWN_BRAND.getNumber()) {
      output.b(2, brand_);
    }
    if (!holderName_.isEmpty()) {
      output.a(3, getHolderName());
    }
  }

  public static CreditCard parseFrom(
      f.g.e.j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditCard parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreditCard parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditCard parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreditCard parseFrom(InputStream input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditCard parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreditCard parseDelimitedFrom(InputStream input)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditCard parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreditCard parseFrom(
      f.g.e.k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditCard parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreditCard prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite() before changing instance. Keep that order in any new setter.
   */
  public static final class Builder extends
      d0.b<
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
    public f.g.e.j_2
        getLast4DigitsBytes() {
      return instance.getLast4DigitsBytes();
    }

    public Builder setLast4Digits(
        String value) {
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
        f.g.e.j_2 value) {
      copyOnWrite();
      ((CreditCard) instance).setLast4DigitsBytes(value);
      return this;
    }

    @Override
    public int getBrandValue() {
      return instance.getBrandValue();
    }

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
    public f.g.e.j_2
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
        f.g.e.j_2 value) {
      copyOnWrite();
      ((CreditCard) instance).setHolderNameBytes(value);
      return this;
    }
  }

  // Dispatches on the ordinal of the requested operation.
  @Override
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    boolean done = false;
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        d0.m_2 visitor = (d0.m_2) arg0;
        CreditCard other = (CreditCard) arg1;
        last4Digits_ = visitor.a(!last4Digits_.isEmpty(), last4Digits_,
            !other.last4Digits_.isEmpty(), other.last4Digits_);
        // Each flag is true when the value is non-zero or the string is non-empty, for this side
        // and for other.
        brand_ = visitor.a(brand_ != 0, brand_, other.brand_ != 0, other.brand_);
        holderName_ = visitor.a(!holderName_.isEmpty(), holderName_,
            !other.holderName_.isEmpty(), other.holderName_);
        return this;
      }
      case 2: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        while (!done) {
          try {
            int tag = input.p();
            if (tag != 0) {
              // Tag 10 is (1 << 3) | 2 and tag 26 is (3 << 3) | 2, both length-delimited strings.
              // Tag 16 is (2 << 3) | 0, the brand varint.
              if (tag == 10) {
                last4Digits_ = input.o();
                continue;
              }
              if (tag == 16) {
                brand_ = input.j();
                continue;
              }
              if (tag == 26) {
                holderName_ = input.o();
                continue;
              }
              // Any other tag goes to input.f, and the loop continues only while that returns
              // true.
              if (input.f(tag)) {
                continue;
              }
            }
            done = true;
          } catch (i0 e) {
            // Errors leave as unchecked exceptions. An IOException keeps only its message, wrapped
            // in i0.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new i0(e.getMessage()));
          }
        }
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
        // PARSER is volatile and is re-read under the class lock, so concurrent first calls create
        // and publish one parser.
        p0<CreditCard> parser = PARSER;
        if (parser == null) {
          synchronized (CreditCard.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new d0.c_2<CreditCard>(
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
    // The constructor has already set both strings to "", which clearLast4Digits and
    // clearHolderName rely on.
    DEFAULT_INSTANCE = new CreditCard();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreditCard getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile p0<CreditCard> PARSER;

  public static p0<CreditCard> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

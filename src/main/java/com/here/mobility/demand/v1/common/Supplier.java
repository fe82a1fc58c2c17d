package com.here.mobility.demand.v1.common;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with six string fields numbered 1 to 6. A field holding the empty string counts as
 * unset: it is never written or counted in the size, and a merge treats it as absent.
 */
public final class Supplier extends d0<Supplier, Supplier.Builder> implements SupplierOrBuilder {
  public static final int ADDRESS_FIELD_NUMBER = 6;
  public static final int ENGLISH_NAME_FIELD_NUMBER = 2;
  public static final int LOCAL_NAME_FIELD_NUMBER = 3;
  public static final int LOGO_URL_FIELD_NUMBER = 4;
  public static final int PHONE_NUMBER_FIELD_NUMBER = 5;
  public static final int SUPPLIER_ID_FIELD_NUMBER = 1;
  /**
   * Shared default instance. Every parse, newBuilder and the clear methods use it as the
   * prototype, so its fields must stay at "".
   */
  public static final Supplier DEFAULT_INSTANCE = new Supplier();
  /**
   * Volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
   * other threads.
   */
  public static volatile p0<Supplier> PARSER;
  public String address_ = "";
  public String englishName_ = "";
  public String localName_ = "";
  public String logoUrl_ = "";
  public String phoneNumber_ = "";
  public String supplierId_ = "";

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * The clear methods reset a field to the default instance's value, which is "" while that
   * instance stays untouched.
   */
  private void clearAddress() {
    this.address_ = getDefaultInstance().getAddress();
  }

  private void clearEnglishName() {
    this.englishName_ = getDefaultInstance().getEnglishName();
  }

  private void clearLocalName() {
    this.localName_ = getDefaultInstance().getLocalName();
  }

  private void clearLogoUrl() {
    this.logoUrl_ = getDefaultInstance().getLogoUrl();
  }

  private void clearPhoneNumber() {
    this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }

  private void clearSupplierId() {
    this.supplierId_ = getDefaultInstance().getSupplierId();
  }

  public static Supplier getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Starts from the default and merges prototype in, so the non-empty fields of prototype are
   * carried over.
   */
  public static Builder newBuilder(Supplier prototype) {
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  public static Supplier parseDelimitedFrom(InputStream input) throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Supplier parseDelimitedFrom(InputStream input, y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Supplier parseFrom(f.g.e.j_2 data) throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Supplier parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Supplier parseFrom(f.g.e.k_2 input) throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Supplier parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Supplier parseFrom(InputStream input) throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Supplier parseFrom(InputStream input, y extensionRegistry) throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Supplier parseFrom(byte[] data) throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Supplier parseFrom(byte[] data, y extensionRegistry) throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static p0<Supplier> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Null is rejected here rather than stored, so getters and the isEmpty checks in writeTo and
   * getSerializedSize never see null.
   */
  private void setAddress(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.address_ = value;
  }

  /**
   * The bytes are checked as UTF-8 before the field is assigned, so the field is only replaced
   * after the check has run.
   */
  private void setAddressBytes(f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    this.address_ = value.f();
  }

  private void setEnglishName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.englishName_ = value;
  }

  private void setEnglishNameBytes(f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    this.englishName_ = value.f();
  }

  private void setLocalName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.localName_ = value;
  }

  private void setLocalNameBytes(f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    this.localName_ = value.f();
  }

  private void setLogoUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.logoUrl_ = value;
  }

  private void setLogoUrlBytes(f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    this.logoUrl_ = value.f();
  }

  private void setPhoneNumber(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.phoneNumber_ = value;
  }

  private void setPhoneNumberBytes(f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    this.phoneNumber_ = value.f();
  }

  private void setSupplierId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.supplierId_ = value;
  }

  private void setSupplierIdBytes(f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    this.supplierId_ = value.f();
  }

  @Override
  public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
    // Branches on the ordinal of method. Case 0 returns the default instance. Cases 3, 4, 5 and 7
    // return directly. Cases 2 and 6 fall through to the final return of DEFAULT_INSTANCE.
    switch (method.ordinal()) {
      default:
        throw new UnsupportedOperationException();
      case 0:
        return DEFAULT_INSTANCE;
      case 1:
        arg0 = (d0.m_2) arg0;
        arg1 = (Supplier) arg1;
        // Each merge call gets a flag that is true when the field is non-empty on this side and on
        // arg1's side. The six fields are independent, so their order here does not matter.
        this.supplierId_ = ((d0.m_2) arg0).a(
            this.supplierId_.isEmpty() ^ true,
            this.supplierId_,
            ((Supplier) arg1).supplierId_.isEmpty() ^ true,
            ((Supplier) arg1).supplierId_);
        this.englishName_ = ((d0.m_2) arg0).a(
            this.englishName_.isEmpty() ^ true,
            this.englishName_,
            ((Supplier) arg1).englishName_.isEmpty() ^ true,
            ((Supplier) arg1).englishName_);
        this.localName_ = ((d0.m_2) arg0).a(
            this.localName_.isEmpty() ^ true,
            this.localName_,
            ((Supplier) arg1).localName_.isEmpty() ^ true,
            ((Supplier) arg1).localName_);
        this.logoUrl_ = ((d0.m_2) arg0).a(
            this.logoUrl_.isEmpty() ^ true, this.logoUrl_,
            ((Supplier) arg1).logoUrl_.isEmpty() ^ true, ((Supplier) arg1).logoUrl_);
        this.phoneNumber_ = ((d0.m_2) arg0).a(
            this.phoneNumber_.isEmpty() ^ true,
            this.phoneNumber_,
            ((Supplier) arg1).phoneNumber_.isEmpty() ^ true,
            ((Supplier) arg1).phoneNumber_);
        this.address_ = ((d0.m_2) arg0).a(
            this.address_.isEmpty() ^ true, this.address_,
            ((Supplier) arg1).address_.isEmpty() ^ true, ((Supplier) arg1).address_);
        return this;
      case 2:
        arg0 = (f.g.e.k_2) arg0;
        arg1 = (y) arg1;
        boolean done = false;
        // Tags are (field number << 3) | 2 for the length-delimited string fields 1..6.
        while (!done) {
          try {
            // Worked tags: 10 = (1 << 3) | 2 for supplierId and 50 = (6 << 3) | 2 for address. A
            // value of 0 ends the loop.
            int i = ((f.g.e.k_2) arg0).p();
            if (i == 0) {
              done = true;
            } else if (i != 10) {
              if (i != 18) {
                if (i != 26) {
                  if (i != 34) {
                    if (i != 42) {
                      if (i == 50) {
                        this.address_ = ((f.g.e.k_2) arg0).o();
                        continue;
                      }
                      // Any other value goes to f(i). When that returns true the loop goes on.
                      // Otherwise parsing stops, as if the input had ended.
                      if (((f.g.e.k_2) arg0).f(i)) {
                        continue;
                      }
                    } else {
                      this.phoneNumber_ = ((f.g.e.k_2) arg0).o();
                      continue;
                    }
                  } else {
                    this.logoUrl_ = ((f.g.e.k_2) arg0).o();
                    continue;
                  }
                } else {
                  this.localName_ = ((f.g.e.k_2) arg0).o();
                  continue;
                }
              } else {
                this.englishName_ = ((f.g.e.k_2) arg0).o();
                continue;
              }
              done = true;
              continue;
            } else {
              // A repeated field number overwrites the earlier value, so the last occurrence in
              // the input wins.
              this.supplierId_ = ((f.g.e.k_2) arg0).o();
            }
          } catch (i0 e) {
            // Parse failures leave this method as unchecked exceptions. An IOException is first
            // wrapped in i0 so callers see one failure type as the cause.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new i0(e.getMessage()));
          }
        }
        break;
      case 5:
        return new Builder();
      case 4:
        return new Supplier();
      case 6:
        break;
      case 7:
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from building two parsers.
        if (PARSER == null) {
          synchronized (Supplier.class) {
            if (PARSER == null) {
              PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case 3:
        return null;
    }
    return DEFAULT_INSTANCE;
  }

  @Override
  public String getAddress() {
    return this.address_;
  }

  @Override
  public f.g.e.j_2 getAddressBytes() {
    return f.g.e.j_2.a(this.address_);
  }

  @Override
  public String getEnglishName() {
    return this.englishName_;
  }

  @Override
  public f.g.e.j_2 getEnglishNameBytes() {
    return f.g.e.j_2.a(this.englishName_);
  }

  @Override
  public String getLocalName() {
    return this.localName_;
  }

  @Override
  public f.g.e.j_2 getLocalNameBytes() {
    return f.g.e.j_2.a(this.localName_);
  }

  @Override
  public String getLogoUrl() {
    return this.logoUrl_;
  }

  @Override
  public f.g.e.j_2 getLogoUrlBytes() {
    return f.g.e.j_2.a(this.logoUrl_);
  }

  @Override
  public String getPhoneNumber() {
    return this.phoneNumber_;
  }

  @Override
  public f.g.e.j_2 getPhoneNumberBytes() {
    return f.g.e.j_2.a(this.phoneNumber_);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks "not yet computed". Any other value is returned as is, so the result is cached
    // after the first call and not recomputed when a field changes afterwards.
    int j = this.memoizedSerializedSize;
    if (j != -1) {
      return j;
    }
    int i = 0;
    // The fields and the skipping of empty ones must match writeTo exactly. Otherwise the reported
    // size differs from the bytes actually written.
    if (!this.supplierId_.isEmpty()) {
      i = 0 + f.g.e.l_2.b(1, getSupplierId());
    }
    j = i;
    if (!this.englishName_.isEmpty()) {
      j = i + f.g.e.l_2.b(2, getEnglishName());
    }
    i = j;
    if (!this.localName_.isEmpty()) {
      i = j + f.g.e.l_2.b(3, getLocalName());
    }
    j = i;
    if (!this.logoUrl_.isEmpty()) {
      j = i + f.g.e.l_2.b(4, getLogoUrl());
    }
    i = j;
    if (!this.phoneNumber_.isEmpty()) {
      i = j + f.g.e.l_2.b(5, getPhoneNumber());
    }
    j = i;
    if (!this.address_.isEmpty()) {
      j = i + f.g.e.l_2.b(6, getAddress());
    }
    this.memoizedSerializedSize = j;
    return j;
  }

  @Override
  public String getSupplierId() {
    return this.supplierId_;
  }

  @Override
  public f.g.e.j_2 getSupplierIdBytes() {
    return f.g.e.j_2.a(this.supplierId_);
  }

  @Override
  public void writeTo(f.g.e.l_2 output) throws IOException {
    // Fields are written in ascending field number, and empty strings are left out entirely.
    if (!this.supplierId_.isEmpty()) {
      output.a(1, getSupplierId());
    }
    if (!this.englishName_.isEmpty()) {
      output.a(2, getEnglishName());
    }
    if (!this.localName_.isEmpty()) {
      output.a(3, getLocalName());
    }
    if (!this.logoUrl_.isEmpty()) {
      output.a(4, getLogoUrl());
    }
    if (!this.phoneNumber_.isEmpty()) {
      output.a(5, getPhoneNumber());
    }
    if (!this.address_.isEmpty()) {
      output.a(6, getAddress());
    }
  }

  /**
   * Every mutator calls copyOnWrite before touching instance. New mutators must keep that order so
   * they never change an instance that is already shared.
   */
  public static final class Builder extends d0.b<Supplier, Builder> implements SupplierOrBuilder {
    private Builder() {
      super(Supplier.DEFAULT_INSTANCE);
    }

    public Builder clearAddress() {
      copyOnWrite();
      ((Supplier) this.instance).clearAddress();
      return this;
    }

    public Builder clearEnglishName() {
      copyOnWrite();
      ((Supplier) this.instance).clearEnglishName();
      return this;
    }

    public Builder clearLocalName() {
      copyOnWrite();
      ((Supplier) this.instance).clearLocalName();
      return this;
    }

    public Builder clearLogoUrl() {
      copyOnWrite();
      ((Supplier) this.instance).clearLogoUrl();
      return this;
    }

    public Builder clearPhoneNumber() {
      copyOnWrite();
      ((Supplier) this.instance).clearPhoneNumber();
      return this;
    }

    public Builder clearSupplierId() {
      copyOnWrite();
      ((Supplier) this.instance).clearSupplierId();
      return this;
    }

    @Override
    public String getAddress() {
      return this.instance.getAddress();
    }

    @Override
    public f.g.e.j_2 getAddressBytes() {
      return this.instance.getAddressBytes();
    }

    @Override
    public String getEnglishName() {
      return this.instance.getEnglishName();
    }

    @Override
    public f.g.e.j_2 getEnglishNameBytes() {
      return this.instance.getEnglishNameBytes();
    }

    @Override
    public String getLocalName() {
      return this.instance.getLocalName();
    }

    @Override
    public f.g.e.j_2 getLocalNameBytes() {
      return this.instance.getLocalNameBytes();
    }

    @Override
    public String getLogoUrl() {
      return this.instance.getLogoUrl();
    }

    @Override
    public f.g.e.j_2 getLogoUrlBytes() {
      return this.instance.getLogoUrlBytes();
    }

    @Override
    public String getPhoneNumber() {
      return this.instance.getPhoneNumber();
    }

    @Override
    public f.g.e.j_2 getPhoneNumberBytes() {
      return this.instance.getPhoneNumberBytes();
    }

    @Override
    public String getSupplierId() {
      return this.instance.getSupplierId();
    }

    @Override
    public f.g.e.j_2 getSupplierIdBytes() {
      return this.instance.getSupplierIdBytes();
    }

    public Builder setAddress(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setAddress(value);
      return this;
    }

    public Builder setAddressBytes(f.g.e.j_2 value) {
      copyOnWrite();
      ((Supplier) this.instance).setAddressBytes(value);
      return this;
    }

    public Builder setEnglishName(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setEnglishName(value);
      return this;
    }

    public Builder setEnglishNameBytes(f.g.e.j_2 value) {
      copyOnWrite();
      ((Supplier) this.instance).setEnglishNameBytes(value);
      return this;
    }

    public Builder setLocalName(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setLocalName(value);
      return this;
    }

    public Builder setLocalNameBytes(f.g.e.j_2 value) {
      copyOnWrite();
      ((Supplier) this.instance).setLocalNameBytes(value);
      return this;
    }

    public Builder setLogoUrl(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setLogoUrl(value);
      return this;
    }

    public Builder setLogoUrlBytes(f.g.e.j_2 value) {
      copyOnWrite();
      ((Supplier) this.instance).setLogoUrlBytes(value);
      return this;
    }

    public Builder setPhoneNumber(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setPhoneNumber(value);
      return this;
    }

    public Builder setPhoneNumberBytes(f.g.e.j_2 value) {
      copyOnWrite();
      ((Supplier) this.instance).setPhoneNumberBytes(value);
      return this;
    }

    public Builder setSupplierId(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setSupplierId(value);
      return this;
    }

    public Builder setSupplierIdBytes(f.g.e.j_2 value) {
      copyOnWrite();
      ((Supplier) this.instance).setSupplierIdBytes(value);
      return this;
    }
  }
}

package com.here.mobility.accounts;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with two string fields, phone number (1) and code (2). For each, the empty string is
 * both the default and the "absent" value: it is never written, and a missing field parses back to
 * it.
 */
public final class UpgradeC2STokenRequest extends
    d0<UpgradeC2STokenRequest, UpgradeC2STokenRequest.Builder> implements
    UpgradeC2STokenRequestOrBuilder {
  /**
   * Private, so new instances come only from NEW_MUTABLE_INSTANCE, the Builder or the parse
   * methods. Both fields start at "" so the isEmpty calls below never meet null.
   */
  private UpgradeC2STokenRequest() {
    phoneNumber_ = "";
    code_ = "";
  }

  public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
  public String phoneNumber_;
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  public f.g.e.j_2
      getPhoneNumberBytes() {
    return f.g.e.j_2.a(phoneNumber_);
  }
  /**
   * Rejecting null keeps the field non-null for writeTo, getSerializedSize and VISIT.
   */
  private void setPhoneNumber(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    phoneNumber_ = value;
  }
  private void clearPhoneNumber() {

    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * The check runs before the assignment, so if it throws, the field keeps its previous value.
   */
  private void setPhoneNumberBytes(
      f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    phoneNumber_ = value.f();
  }

  public static final int CODE_FIELD_NUMBER = 2;
  public String code_;
  public String getCode() {
    return code_;
  }
  public f.g.e.j_2
      getCodeBytes() {
    return f.g.e.j_2.a(code_);
  }
  /**
   * Same null rule as setPhoneNumber.
   */
  private void setCode(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    code_ = value;
  }
  private void clearCode() {

    code_ = getDefaultInstance().getCode();
  }
  private void setCodeBytes(
      f.g.e.j_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
    code_ = value.f();
  }

  @Override
  public void writeTo(f.g.e.l_2 output)
                      throws IOException {
    // Fields go out in ascending number order. The skip conditions must match getSerializedSize,
    // or size and output disagree.
    if (!phoneNumber_.isEmpty()) {
      output.a(1, getPhoneNumber());
    }
    if (!code_.isEmpty()) {
      output.a(2, getCode());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. Nothing shown here resets the cache, so the stored value
    // reflects the fields at the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!phoneNumber_.isEmpty()) {
      size += f.g.e.l_2.b(1, getPhoneNumber());
    }
    if (!code_.isEmpty()) {
      size += f.g.e.l_2.b(2, getCode());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static UpgradeC2STokenRequest parseFrom(
      f.g.e.j_2 data) throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UpgradeC2STokenRequest parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpgradeC2STokenRequest parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UpgradeC2STokenRequest parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpgradeC2STokenRequest parseFrom(InputStream input) throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UpgradeC2STokenRequest parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpgradeC2STokenRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UpgradeC2STokenRequest parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpgradeC2STokenRequest parseFrom(f.g.e.k_2 input) throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UpgradeC2STokenRequest parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(UpgradeC2STokenRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  
  /**
   * Getters read instance directly; only the mutators call copyOnWrite before changing it.
   */
  public static final class Builder extends
      d0.b<
        UpgradeC2STokenRequest, Builder> implements
      UpgradeC2STokenRequestOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    public f.g.e.j_2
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
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }
    
    
    public String getCode() {
      return instance.getCode();
    }
    public f.g.e.j_2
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
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setCodeBytes(value);
      return this;
    }
    
    
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UpgradeC2STokenRequest();
      }
      // No field is required, so the result does not depend on this instance's fields.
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
        d0.m_2 visitor = (d0.m_2) arg0;
        UpgradeC2STokenRequest other = (UpgradeC2STokenRequest) arg1;
        // Each field is visited on its own; an empty string on either side counts as unset.
        phoneNumber_ = visitor.a(!phoneNumber_.isEmpty(),
            phoneNumber_, !other.phoneNumber_.isEmpty(),
            other.phoneNumber_);
        code_ = visitor.a(!code_.isEmpty(),
            code_, !other.code_.isEmpty(),
            other.code_);
        return this;
      }
      // This case has no return: after the loop it falls through and returns DEFAULT_INSTANCE,
      // while the parsed data stays in this instance's fields. Fields may arrive in any order, and
      // a repeated tag overwrites the earlier value.
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.p();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Any tag not listed, including undeclared fields, goes to input.f; a false result
              // ends the loop.
              default: {
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              // field 1, length-delimited
              case 10: {
                String s = input.o();

                phoneNumber_ = s;
                break;
              }
              // field 2, length-delimited
              case 18: {
                String s = input.o();

                code_ = s;
                break;
              }
            }
          } catch (i0 e) {
            // dynamicMethod declares no checked exceptions, so parse failures leave as
            // RuntimeException, with IOException first wrapped in i0.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new i0(e.getMessage()));
          }
        }
      }
      
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: volatile makes the unlocked read see a fully built parser, and
        // the lock lets only one be created.
        if (PARSER == null) {    synchronized (UpgradeC2STokenRequest.class) {
            if (PARSER == null) {
              PARSER =
                  new d0.c_2<
                      UpgradeC2STokenRequest>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }
  

  public static final UpgradeC2STokenRequest DEFAULT_INSTANCE;
  static {
    UpgradeC2STokenRequest defaultInstance = new UpgradeC2STokenRequest();
    DEFAULT_INSTANCE = defaultInstance;
  }

  static {
    // Relies on the block above having assigned DEFAULT_INSTANCE; static blocks run in source
    // order.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static UpgradeC2STokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static p0<UpgradeC2STokenRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  public static volatile p0<
      UpgradeC2STokenRequest> PARSER;
}

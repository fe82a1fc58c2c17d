/*
 * Holds six supplier string fields as a protocol buffer lite message, with a nested Builder whose
 * setters copy the wrapped instance on write and then call the private setters here. The static
 * parseFrom and parseDelimitedFrom overloads hand DEFAULT_INSTANCE to the library, which calls
 * back into dynamicMethod to make instances and builders, merge two messages, read fields from a
 * stream and fetch the parser. getSerializedSize and writeTo both skip empty fields and emit the
 * rest in field-number order, so a message with every field empty encodes to zero bytes.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Every field is a string, so an empty string is the only form of "not set" this class knows.
 */
public final class Supplier extends GeneratedMessageLite<Supplier, Supplier.Builder> implements SupplierOrBuilder {
  /**
   * These numbers match the literals passed to computeStringSize and writeString and are the
   * source of the tag values matched in the parse loop.
   */
  public static final int ADDRESS_FIELD_NUMBER = 6;
  public static final int ENGLISH_NAME_FIELD_NUMBER = 2;
  public static final int LOCAL_NAME_FIELD_NUMBER = 3;
  public static final int LOGO_URL_FIELD_NUMBER = 4;
  public static final int PHONE_NUMBER_FIELD_NUMBER = 5;
  public static final int SUPPLIER_ID_FIELD_NUMBER = 1;
  /**
   * Shared template for every parse and newBuilder call; its fields are never assigned, so they
   * stay "".
   */
  public static final Supplier DEFAULT_INSTANCE = new Supplier();
  /**
   * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
   * other threads.
   */
  public static volatile Parser<Supplier> PARSER;
  /**
   * Starts as "" rather than null because isEmpty is called on each field in merging, sizing and
   * writing without a null check.
   */
  public String address_ = "";
  public String englishName_ = "";
  public String localName_ = "";
  public String logoUrl_ = "";
  public String phoneNumber_ = "";
  public String supplierId_ = "";

  static {
    // Runs once at class load, before any static method can hand the shared default to a caller.
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Resets to the default instance's value, which is "" because DEFAULT_INSTANCE is never
   * modified; the other clear methods work the same way.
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
    // A builder taken from the default starts with all six fields empty.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(Supplier prototype) {
    // Starts from an empty builder and merges the prototype into it, so the result carries the
    // prototype's field values.
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read one after another from one stream.
   */
  public static Supplier parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Supplier parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Every parseFrom overload just passes the default instance and input to the library; malformed
   * input surfaces as InvalidProtocolBufferException or IOException, and registry variants pass
   * the registry through unchanged.
   */
  public static Supplier parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Supplier parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Supplier parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Supplier parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Supplier parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Supplier parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Supplier parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Supplier parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<Supplier> parser() {
    // Goes through dynamicMethod's parser branch, so the parser is created lazily on first use and
    // shared afterwards.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Rejecting null keeps the invariant that every field is a non-null string; the other String
   * setters follow the same rule.
   */
  private void setAddress(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.address_ = value;
  }

  private void setAddressBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws IllegalArgumentException on invalid UTF-8 before the field is assigned, so a bad
    // value leaves the old one in place.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.address_ = value.toStringUtf8();
  }

  private void setEnglishName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.englishName_ = value;
  }

  private void setEnglishNameBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.englishName_ = value.toStringUtf8();
  }

  private void setLocalName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.localName_ = value;
  }

  private void setLocalNameBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.localName_ = value.toStringUtf8();
  }

  private void setLogoUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.logoUrl_ = value;
  }

  private void setLogoUrlBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.logoUrl_ = value.toStringUtf8();
  }

  private void setPhoneNumber(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.phoneNumber_ = value;
  }

  private void setPhoneNumberBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.phoneNumber_ = value.toStringUtf8();
  }

  private void setSupplierId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.supplierId_ = value;
  }

  private void setSupplierIdBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.supplierId_ = value.toStringUtf8();
  }

  /**
   * Dispatches on the ordinal of the library's enum, so each case number is tied to that enum's
   * declaration order; unknown ordinals throw UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      default:
        throw new UnsupportedOperationException();
      case 0:
        // Ordinal 0 answers with the default instance; this message has no required fields to
        // check.
        return DEFAULT_INSTANCE;
      case 1:
        // Merge/visit step: for each field both sides report "has a value" as non-empty, and the
        // visitor returns the string this message keeps.
        arg0 = (GeneratedMessageLite.Visitor) arg0;
        arg1 = (Supplier) arg1;
        // "isEmpty() ^ true" is simply !isEmpty(), i.e. the field counts as present when it holds
        // at least one character.
        this.supplierId_ = ((GeneratedMessageLite.Visitor) arg0).visitString(
            this.supplierId_.isEmpty() ^ true,
            this.supplierId_,
            ((Supplier) arg1).supplierId_.isEmpty() ^ true,
            ((Supplier) arg1).supplierId_);
        this.englishName_ = ((GeneratedMessageLite.Visitor) arg0).visitString(
            this.englishName_.isEmpty() ^ true,
            this.englishName_,
            ((Supplier) arg1).englishName_.isEmpty() ^ true,
            ((Supplier) arg1).englishName_);
        this.localName_ = ((GeneratedMessageLite.Visitor) arg0).visitString(
            this.localName_.isEmpty() ^ true,
            this.localName_,
            ((Supplier) arg1).localName_.isEmpty() ^ true,
            ((Supplier) arg1).localName_);
        this.logoUrl_ = ((GeneratedMessageLite.Visitor) arg0).visitString(
            this.logoUrl_.isEmpty() ^ true, this.logoUrl_,
            ((Supplier) arg1).logoUrl_.isEmpty() ^ true, ((Supplier) arg1).logoUrl_);
        this.phoneNumber_ = ((GeneratedMessageLite.Visitor) arg0).visitString(
            this.phoneNumber_.isEmpty() ^ true,
            this.phoneNumber_,
            ((Supplier) arg1).phoneNumber_.isEmpty() ^ true,
            ((Supplier) arg1).phoneNumber_);
        this.address_ = ((GeneratedMessageLite.Visitor) arg0).visitString(
            this.address_.isEmpty() ^ true, this.address_,
            ((Supplier) arg1).address_.isEmpty() ^ true, ((Supplier) arg1).address_);
        return this;
      case 2:
        // Stream-reading step: fills this instance's fields directly from the input until the end
        // of input or an end-group tag.
        arg0 = (com.google.protobuf.CodedInputStream) arg0;
        arg1 = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Tags are (field number << 3) | 2 for the length-delimited string fields 1..6.
        while (!done) {
          try {
            // readTag returns 0 only when the input is exhausted, which is the normal way the loop
            // ends.
            int i = ((com.google.protobuf.CodedInputStream) arg0).readTag();
            if (i == 0) {
              done = true;
            } else if (i != 10) {
              if (i != 18) {
                if (i != 26) {
                  if (i != 34) {
                    if (i != 42) {
                      // Worked tag example: address is field 6, so its tag is (6 << 3) | 2 = 50;
                      // supplierId's tag is (1 << 3) | 2 = 10, matched first at the top of the
                      // chain.
                      if (i == 50) {
                        // readStringRequireUtf8 fails with InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8; a repeated tag simply overwrites the earlier
                        // value.
                        this.address_ = ((com.google.protobuf.CodedInputStream) arg0).readStringRequireUtf8();
                        continue;
                      }
                      // Unknown fields are skipped so newer senders can add fields; skipField
                      // returns false on an end-group tag, which drops through to ending the loop.
                      if (((com.google.protobuf.CodedInputStream) arg0).skipField(i)) {
                        continue;
                      }
                    } else {
                      this.phoneNumber_ = ((com.google.protobuf.CodedInputStream) arg0).readStringRequireUtf8();
                      continue;
                    }
                  } else {
                    this.logoUrl_ = ((com.google.protobuf.CodedInputStream) arg0).readStringRequireUtf8();
                    continue;
                  }
                } else {
                  this.localName_ = ((com.google.protobuf.CodedInputStream) arg0).readStringRequireUtf8();
                  continue;
                }
              } else {
                this.englishName_ = ((com.google.protobuf.CodedInputStream) arg0).readStringRequireUtf8();
                continue;
              }
              done = true;
              continue;
            } else {
              // The supplierId branch needs no continue because nothing follows it inside the loop
              // body.
              this.supplierId_ = ((com.google.protobuf.CodedInputStream) arg0).readStringRequireUtf8();
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors travel out wrapped in
            // RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Plain IOExceptions are first turned into InvalidProtocolBufferException carrying the
            // same message, so both paths wrap the same exception type.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        // After parsing, control falls through to the final return; the parsed values live in this
        // instance, not in the returned object.
        break;
      case 5:
        // Ordinal 5 creates a fresh builder, ordinal 4 a new mutable message with all fields "",
        // and ordinal 6 falls through to return the default instance.
        return new Builder();
      case 4:
        return new Supplier();
      case 6:
        break;
      case 7:
        // Double-checked locking: the unsynchronized check avoids taking the class lock once the
        // parser exists, and the second check stops two threads from each creating one.
        if (PARSER == null) {
          synchronized (Supplier.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case 3:
        // Ordinal 3 needs no work here because the message holds only immutable strings.
        return null;
    }
    return DEFAULT_INSTANCE;
  }

  @Override
  public String getAddress() {
    return this.address_;
  }

  @Override
  public com.google.protobuf.ByteString getAddressBytes() {
    // Encodes the string to UTF-8 on every call, so each call builds a new ByteString; the other
    // Bytes getters behave the same.
    return com.google.protobuf.ByteString.copyFromUtf8(this.address_);
  }

  @Override
  public String getEnglishName() {
    return this.englishName_;
  }

  @Override
  public com.google.protobuf.ByteString getEnglishNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(this.englishName_);
  }

  @Override
  public String getLocalName() {
    return this.localName_;
  }

  @Override
  public com.google.protobuf.ByteString getLocalNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(this.localName_);
  }

  @Override
  public String getLogoUrl() {
    return this.logoUrl_;
  }

  @Override
  public com.google.protobuf.ByteString getLogoUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(this.logoUrl_);
  }

  @Override
  public String getPhoneNumber() {
    return this.phoneNumber_;
  }

  @Override
  public com.google.protobuf.ByteString getPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(this.phoneNumber_);
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet; once cached, later calls return it
    // without rereading the fields.
    int j = this.memoizedSerializedSize;
    if (j != -1) {
      return j;
    }
    // i and j take turns as the running total, each step adding one field's size only when that
    // field is non-empty.
    int i = 0;
    if (!this.supplierId_.isEmpty()) {
      // computeStringSize counts tag, length prefix and UTF-8 bytes; for supplierId "ab" that is 1
      // + 1 + 2 = 4, so with every other field empty the method returns 4.
      i = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getSupplierId());
    }
    j = i;
    if (!this.englishName_.isEmpty()) {
      j = i + com.google.protobuf.CodedOutputStream.computeStringSize(2, getEnglishName());
    }
    i = j;
    if (!this.localName_.isEmpty()) {
      i = j + com.google.protobuf.CodedOutputStream.computeStringSize(3, getLocalName());
    }
    j = i;
    if (!this.logoUrl_.isEmpty()) {
      j = i + com.google.protobuf.CodedOutputStream.computeStringSize(4, getLogoUrl());
    }
    i = j;
    if (!this.phoneNumber_.isEmpty()) {
      i = j + com.google.protobuf.CodedOutputStream.computeStringSize(5, getPhoneNumber());
    }
    j = i;
    if (!this.address_.isEmpty()) {
      j = i + com.google.protobuf.CodedOutputStream.computeStringSize(6, getAddress());
    }
    // Stored so that writing, which typically asks for the size first, does not repeat the
    // computation.
    this.memoizedSerializedSize = j;
    return j;
  }

  @Override
  public String getSupplierId() {
    return this.supplierId_;
  }

  @Override
  public com.google.protobuf.ByteString getSupplierIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(this.supplierId_);
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Writes fields in ascending number order and skips empty ones under the same conditions as
    // getSerializedSize, so the written byte count matches the size it reports.
    if (!this.supplierId_.isEmpty()) {
      output.writeString(1, getSupplierId());
    }
    if (!this.englishName_.isEmpty()) {
      output.writeString(2, getEnglishName());
    }
    if (!this.localName_.isEmpty()) {
      output.writeString(3, getLocalName());
    }
    if (!this.logoUrl_.isEmpty()) {
      output.writeString(4, getLogoUrl());
    }
    if (!this.phoneNumber_.isEmpty()) {
      output.writeString(5, getPhoneNumber());
    }
    if (!this.address_.isEmpty()) {
      output.writeString(6, getAddress());
    }
  }

  /**
   * Wraps a Supplier instance; getters read it directly, while every mutator calls copyOnWrite
   * first so a message already built from this builder is not changed afterwards.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<Supplier, Builder> implements SupplierOrBuilder {
    /**
     * Private, so builders come only from newBuilder or the dynamicMethod builder branch, always
     * seeded from the default instance.
     */
    private Builder() {
      super(Supplier.DEFAULT_INSTANCE);
    }

    public Builder clearAddress() {
      // copyOnWrite must run before the private mutator; calling the mutator first could alter an
      // instance that a previously built message shares.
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
      // Getters read the current instance without copying, so they reflect every change made so
      // far.
      return this.instance.getAddress();
    }

    @Override
    public com.google.protobuf.ByteString getAddressBytes() {
      return this.instance.getAddressBytes();
    }

    @Override
    public String getEnglishName() {
      return this.instance.getEnglishName();
    }

    @Override
    public com.google.protobuf.ByteString getEnglishNameBytes() {
      return this.instance.getEnglishNameBytes();
    }

    @Override
    public String getLocalName() {
      return this.instance.getLocalName();
    }

    @Override
    public com.google.protobuf.ByteString getLocalNameBytes() {
      return this.instance.getLocalNameBytes();
    }

    @Override
    public String getLogoUrl() {
      return this.instance.getLogoUrl();
    }

    @Override
    public com.google.protobuf.ByteString getLogoUrlBytes() {
      return this.instance.getLogoUrlBytes();
    }

    @Override
    public String getPhoneNumber() {
      return this.instance.getPhoneNumber();
    }

    @Override
    public com.google.protobuf.ByteString getPhoneNumberBytes() {
      return this.instance.getPhoneNumberBytes();
    }

    @Override
    public String getSupplierId() {
      return this.instance.getSupplierId();
    }

    @Override
    public com.google.protobuf.ByteString getSupplierIdBytes() {
      return this.instance.getSupplierIdBytes();
    }

    public Builder setAddress(String value) {
      // Returns this for chaining; a null value throws NullPointerException from the private
      // setter, leaving the field unchanged.
      copyOnWrite();
      ((Supplier) this.instance).setAddress(value);
      return this;
    }

    public Builder setAddressBytes(com.google.protobuf.ByteString value) {
      // Invalid UTF-8 makes the private setter throw IllegalArgumentException, leaving the field
      // unchanged.
      copyOnWrite();
      ((Supplier) this.instance).setAddressBytes(value);
      return this;
    }

    public Builder setEnglishName(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setEnglishName(value);
      return this;
    }

    public Builder setEnglishNameBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((Supplier) this.instance).setEnglishNameBytes(value);
      return this;
    }

    public Builder setLocalName(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setLocalName(value);
      return this;
    }

    public Builder setLocalNameBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((Supplier) this.instance).setLocalNameBytes(value);
      return this;
    }

    public Builder setLogoUrl(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setLogoUrl(value);
      return this;
    }

    public Builder setLogoUrlBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((Supplier) this.instance).setLogoUrlBytes(value);
      return this;
    }

    public Builder setPhoneNumber(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setPhoneNumber(value);
      return this;
    }

    public Builder setPhoneNumberBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((Supplier) this.instance).setPhoneNumberBytes(value);
      return this;
    }

    public Builder setSupplierId(String value) {
      copyOnWrite();
      ((Supplier) this.instance).setSupplierId(value);
      return this;
    }

    public Builder setSupplierIdBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((Supplier) this.instance).setSupplierIdBytes(value);
      return this;
    }
  }
}

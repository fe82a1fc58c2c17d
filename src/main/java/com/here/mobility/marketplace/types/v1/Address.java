/*
 * Holds a postal address as a protocol-buffer lite message. It has eleven single string fields and
 * one repeated string field of address lines, plus a nested Builder through which callers change
 * values, since the setters on Address itself are private. The protobuf runtime drives parsing,
 * merging, freezing and parser creation through dynamicMethod, keyed by operation ordinal. writeTo
 * and getSerializedSize emit the non-empty strings and every line in field-number order. A single
 * frozen DEFAULT_INSTANCE, built in the static block, is the prototype for parsing, the starting
 * point of each Builder and the source of the values that the clear methods restore.
 */
package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Shares the AddressOrBuilder type with Builder, so either a finished message or a builder in
 * progress can be passed where that type is expected.
 */
public final class Address extends
    GeneratedMessageLite<Address, Address.Builder> implements
    AddressOrBuilder {
  /**
   * Shared empty prototype, created and frozen in the static block; the parseFrom methods,
   * newBuilder, every clear method and several dynamicMethod cases all rely on it.
   */
  public static final Address DEFAULT_INSTANCE;
  /**
   * Created lazily in dynamicMethod case 7 under a lock on Address.class; volatile so that a
   * thread passing the unlocked null test sees a fully constructed parser.
   */
  public static volatile Parser<Address> PARSER;
  /**
   * Changed only when a merge visit ORs in the other message's bits; none of the shown reads or
   * writes of fields depends on it.
   */
  public int bitField0_;
  /**
   * Each field-number constant fixes the wire tag the parser matches: tag = number << 3 | 2 for a
   * length-delimited string, so field 1 arrives as tag 10 and field 12 as tag 98.
   */
  public static final int COUNTRY_FIELD_NUMBER = 1;
  public String country_;
  public static final int STATE_FIELD_NUMBER = 2;
  public String state_;
  public static final int COUNTRY_CODE_FIELD_NUMBER = 3;
  public String countryCode_;
  public static final int COUNTY_FIELD_NUMBER = 8;
  public String county_;
  public static final int CITY_FIELD_NUMBER = 9;
  public String city_;
  public static final int DISTRICT_FIELD_NUMBER = 10;
  public String district_;
  public static final int SUB_DISTRICT_FIELD_NUMBER = 7;
  public String subDistrict_;
  public static final int STREET_FIELD_NUMBER = 4;
  public String street_;
  public static final int HOUSE_NUMBER_FIELD_NUMBER = 5;
  public String houseNumber_;
  public static final int LINE_FIELD_NUMBER = 12;
  /**
   * Repeated lines, held in a ProtobufList that starts as the shared immutable empty list and is
   * copied the first time it is changed.
   */
  public Internal.ProtobufList<String> line_;
  public static final int POSTAL_CODE_FIELD_NUMBER = 6;
  public String postalCode_;
  public static final int BUILDING_FIELD_NUMBER = 11;
  public String building_;

  /**
   * Every string starts empty rather than null, which the isEmpty presence checks in visiting,
   * writing and sizing depend on; case 4 and the default instance both come from here.
   */
  public Address() {
    this.country_ = "";
    this.state_ = "";
    this.countryCode_ = "";
    this.county_ = "";
    this.city_ = "";
    this.district_ = "";
    this.subDistrict_ = "";
    this.street_ = "";
    this.houseNumber_ = "";
    this.postalCode_ = "";
    this.building_ = "";
    // The double cast retypes the shared empty list as a String list without copying it, so any
    // add or set must first go through ensureLineIsMutable.
    this.line_ = (Internal.ProtobufList<String>) (Internal.ProtobufList) emptyProtobufList();
  }

  // Dispatches on the ordinal of the requested message operation:
  // 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable,
  // 4 new instance, 5 new builder, 6 default instance, 7 parser.
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                    Object arg0, Object arg1) {
    // Set by the parse loop in case 2 when the input ends or a field cannot be skipped.
    boolean done = false;
    switch (method.ordinal()) {
      case 0:
        // No field is checked here; the default instance is simply returned as a non-null answer.
        return DEFAULT_INSTANCE;
      case 1: {
        // With the merge visitor, visitString keeps this value unless the other one is non-empty,
        // and visitList appends other's lines after this one's. Example: city Paris merged with an
        // empty city stays Paris, merged with Lyon becomes Lyon.
        GeneratedMessageLite.Visitor gk = (GeneratedMessageLite.Visitor) arg0;
        Address other = (Address) arg1;
        this.country_ = gk.visitString(!this.country_.isEmpty(), this.country_, !other.country_.isEmpty(),
                             other.country_);
        this.state_ = gk.visitString(!this.state_.isEmpty(), this.state_, !other.state_.isEmpty(),
                           other.state_);
        this.countryCode_ = gk.visitString(!this.countryCode_.isEmpty(), this.countryCode_,
                                 !other.countryCode_.isEmpty(), other.countryCode_);
        this.street_ = gk.visitString(!this.street_.isEmpty(), this.street_, !other.street_.isEmpty(),
                            other.street_);
        this.houseNumber_ = gk.visitString(!this.houseNumber_.isEmpty(), this.houseNumber_,
                                 !other.houseNumber_.isEmpty(), other.houseNumber_);
        this.postalCode_ = gk.visitString(!this.postalCode_.isEmpty(), this.postalCode_,
                                !other.postalCode_.isEmpty(), other.postalCode_);
        this.subDistrict_ = gk.visitString(!this.subDistrict_.isEmpty(), this.subDistrict_,
                                 !other.subDistrict_.isEmpty(), other.subDistrict_);
        this.county_ = gk.visitString(!this.county_.isEmpty(), this.county_, !other.county_.isEmpty(),
                            other.county_);
        this.city_ = gk.visitString(!this.city_.isEmpty(), this.city_, !other.city_.isEmpty(), other.city_);
        this.district_ = gk.visitString(!this.district_.isEmpty(), this.district_, !other.district_
            .isEmpty(), other.district_);
        this.building_ = gk.visitString(!this.building_.isEmpty(), this.building_, !other.building_
            .isEmpty(), other.building_);
        this.line_ = gk.visitList(this.line_, other.line_);
        // The bit field is combined only for merges, not for other visitors.
        if (gk == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case 2: {
        CodedInputStream input = (CodedInputStream) arg0;
        // Reads tag after tag until the input ends; a repeated single field overwrites the earlier
        // value, so the last occurrence wins, while each tag 98 adds another line.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0: {
                // readTag returns 0 once the stream has no more data.
                done = true;
                continue;
              }
              default: {
                // Unknown tags are skipped and not kept; skipField returns false on an end-group
                // tag, which also ends the loop. Java matches case labels by value, so this
                // default standing before the numbered cases changes nothing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                continue;
              }
              case 10: {
                // 10 = (1 << 3) | 2, field 1 as a length-delimited string; readStringRequireUtf8
                // throws InvalidProtocolBufferException for bytes that are not valid UTF-8.
                this.country_ = input.readStringRequireUtf8();
                continue;
              }
              case 18: {
                this.state_ = input.readStringRequireUtf8();
                continue;
              }
              case 26: {
                this.countryCode_ = input.readStringRequireUtf8();
                continue;
              }
              case 34: {
                this.street_ = input.readStringRequireUtf8();
                continue;
              }
              case 42: {
                this.houseNumber_ = input.readStringRequireUtf8();
                continue;
              }
              case 50: {
                this.postalCode_ = input.readStringRequireUtf8();
                continue;
              }
              case 58: {
                this.subDistrict_ = input.readStringRequireUtf8();
                continue;
              }
              case 66: {
                this.county_ = input.readStringRequireUtf8();
                continue;
              }
              case 74: {
                this.city_ = input.readStringRequireUtf8();
                continue;
              }
              case 82: {
                this.district_ = input.readStringRequireUtf8();
                continue;
              }
              case 90: {
                this.building_ = input.readStringRequireUtf8();
                continue;
              }
              case 98: {
                // 98 = (12 << 3) | 2; the string is read first, then the list is copied if it is
                // still the shared immutable one, then the value is appended.
                String ls = input.readStringRequireUtf8();
                if (!this.line_.isModifiable()) {
                  this.line_ = GeneratedMessageLite.mutableCopy(this.line_);
                }
                this.line_.add(ls);
                continue;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave this method unchecked, wrapped in RuntimeException; a plain
            // IOException is first rewrapped as InvalidProtocolBufferException carrying the same
            // message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        // Breaking out reaches the final return of the default instance; the parsed values live in
        // this object, not in the returned one.
        break;
      }
      case 3: {
        // Freezes only the line list; the single fields are Java Strings, which cannot be changed
        // in place.
        this.line_.makeImmutable();
        return null;
      }
      case 4:
        return new Address();
      case 5:
        return new Address.Builder();
      case 6:
        // Falls through to the shared return below, which gives back DEFAULT_INSTANCE.
        break;
      case 7:
        // The outer test avoids taking the lock once the parser exists; the inner test stops two
        // threads that both saw null from each creating a parser.
        if (PARSER == null) {
          synchronized (Address.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        // Any ordinal not listed above is rejected.
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  public static Address getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Address> parser() {
    // getParserForType reaches case 7, so this returns the same lazily created parser as every
    // other caller.
    return DEFAULT_INSTANCE.getParserForType();
  }

  public String getCountry() {
    return this.country_;
  }

  public ByteString getCountryBytes() {
    // Encodes to UTF-8 on every call and returns a new ByteString; nothing is cached.
    return ByteString.copyFromUtf8(this.country_);
  }

  /**
   * Reached through Builder, whose copyOnWrite runs first. Null is rejected, since visiting,
   * writeTo and getSerializedSize call isEmpty on this field.
   */
  private void setCountry(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.country_ = value;
  }

  private void clearCountry() {
    // Restores the default instance's value, which the constructor left empty, so writeTo again
    // leaves this field out.
    this.country_ = DEFAULT_INSTANCE.getCountry();
  }

  private void setCountryBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Checking UTF-8 before decoding makes invalid bytes throw instead of being stored with
    // replacement characters.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.country_ = value.toStringUtf8();
  }

  public String getState() {
    return this.state_;
  }

  public ByteString getStateBytes() {
    return ByteString.copyFromUtf8(this.state_);
  }

  private void setState(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.state_ = value;
  }

  private void clearState() {
    this.state_ = DEFAULT_INSTANCE.getState();
  }

  private void setStateBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.state_ = value.toStringUtf8();
  }

  public String getCountryCode() {
    return this.countryCode_;
  }

  public ByteString getCountryCodeBytes() {
    return ByteString.copyFromUtf8(this.countryCode_);
  }

  /**
   * Accepts any non-null string; neither length nor content is checked.
   */
  private void setCountryCode(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.countryCode_ = value;
  }

  private void clearCountryCode() {
    this.countryCode_ = DEFAULT_INSTANCE.getCountryCode();
  }

  private void setCountryCodeBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.countryCode_ = value.toStringUtf8();
  }

  public String getCounty() {
    return this.county_;
  }

  public ByteString getCountyBytes() {
    return ByteString.copyFromUtf8(this.county_);
  }

  private void setCounty(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.county_ = value;
  }

  private void clearCounty() {
    this.county_ = DEFAULT_INSTANCE.getCounty();
  }

  private void setCountyBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.county_ = value.toStringUtf8();
  }

  public String getCity() {
    return this.city_;
  }

  public ByteString getCityBytes() {
    return ByteString.copyFromUtf8(this.city_);
  }

  private void setCity(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.city_ = value;
  }

  private void clearCity() {
    this.city_ = DEFAULT_INSTANCE.getCity();
  }

  private void setCityBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.city_ = value.toStringUtf8();
  }

  public String getDistrict() {
    return this.district_;
  }

  public ByteString getDistrictBytes() {
    return ByteString.copyFromUtf8(this.district_);
  }

  private void setDistrict(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.district_ = value;
  }

  private void clearDistrict() {
    this.district_ = DEFAULT_INSTANCE.getDistrict();
  }

  private void setDistrictBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.district_ = value.toStringUtf8();
  }

  public String getSubDistrict() {
    return this.subDistrict_;
  }

  public ByteString getSubDistrictBytes() {
    return ByteString.copyFromUtf8(this.subDistrict_);
  }

  private void setSubDistrict(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.subDistrict_ = value;
  }

  private void clearSubDistrict() {
    this.subDistrict_ = DEFAULT_INSTANCE.getSubDistrict();
  }

  private void setSubDistrictBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.subDistrict_ = value.toStringUtf8();
  }

  public String getStreet() {
    return this.street_;
  }

  public ByteString getStreetBytes() {
    return ByteString.copyFromUtf8(this.street_);
  }

  private void setStreet(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.street_ = value;
  }

  private void clearStreet() {
    this.street_ = DEFAULT_INSTANCE.getStreet();
  }

  private void setStreetBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.street_ = value.toStringUtf8();
  }

  public String getHouseNumber() {
    return this.houseNumber_;
  }

  public ByteString getHouseNumberBytes() {
    return ByteString.copyFromUtf8(this.houseNumber_);
  }

  /**
   * Kept as a string, so values containing letters or ranges pass through unchanged.
   */
  private void setHouseNumber(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.houseNumber_ = value;
  }

  private void clearHouseNumber() {
    this.houseNumber_ = DEFAULT_INSTANCE.getHouseNumber();
  }

  private void setHouseNumberBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.houseNumber_ = value.toStringUtf8();
  }

  public List<String> getLineList() {
    // Returns the internal list itself, not a copy; once the message is frozen that list rejects
    // changes, but a builder's list may still be writable, which is why Builder wraps it.
    return this.line_;
  }

  public int getLineCount() {
    return this.line_.size();
  }

  public String getLine(int index) {
    // index must lie from 0 to getLineCount() - 1, or the list's get throws
    // IndexOutOfBoundsException.
    return this.line_.get(index);
  }

  public ByteString getLineBytes(int index) {
    // Encodes only the chosen line, making a new ByteString per call.
    return ByteString.copyFromUtf8(this.line_.get(index));
  }

  // Replaces the shared immutable list with a mutable copy before the first change.
  private void ensureLineIsMutable() {
    if (!this.line_.isModifiable()) {
      this.line_ = GeneratedMessageLite.mutableCopy(this.line_);
    }
  }

  /**
   * Replaces an existing entry, so index must already exist; this never grows the list.
   */
  private void setLine(int index, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureLineIsMutable();
    this.line_.set(index, value);
  }

  private void addLine(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureLineIsMutable();
    this.line_.add(value);
  }

  private void addAllLine(Iterable<String> values) {
    // The iterable itself is not null-checked here; its elements are appended in iteration order
    // after any existing lines.
    ensureLineIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(values, this.line_);
  }

  private void clearLine() {
    // Swaps in the shared empty list instead of clearing in place, so a list already returned by
    // getLineList keeps its contents and the next add copies again.
    this.line_ = (Internal.ProtobufList<String>) (Internal.ProtobufList) emptyProtobufList();
  }

  private void addLineBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // UTF-8 is validated before the list is copied or changed, so a rejected value leaves the
    // lines untouched.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureLineIsMutable();
    this.line_.add(value.toStringUtf8());
  }

  public String getPostalCode() {
    return this.postalCode_;
  }

  public ByteString getPostalCodeBytes() {
    return ByteString.copyFromUtf8(this.postalCode_);
  }

  private void setPostalCode(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.postalCode_ = value;
  }

  private void clearPostalCode() {
    this.postalCode_ = DEFAULT_INSTANCE.getPostalCode();
  }

  private void setPostalCodeBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.postalCode_ = value.toStringUtf8();
  }

  public String getBuilding() {
    return this.building_;
  }

  public ByteString getBuildingBytes() {
    return ByteString.copyFromUtf8(this.building_);
  }

  /**
   * Building is field 11 although it is declared last among the strings; the field number, not
   * declaration order, fixes where writeTo emits it.
   */
  private void setBuilding(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.building_ = value;
  }

  private void clearBuilding() {
    this.building_ = DEFAULT_INSTANCE.getBuilding();
  }

  private void setBuildingBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    this.building_ = value.toStringUtf8();
  }

  public static Address parseFrom(ByteString data) throws InvalidProtocolBufferException {
    // Each parseFrom overload gives DEFAULT_INSTANCE to the runtime as prototype; the runtime
    // makes a fresh Address through case 4 and fills it through case 2.
    return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Address parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The extension registry is only passed along to the runtime.
    return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Address parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Address parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Address parseFrom(InputStream input) throws IOException {
    return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Address parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Address parseDelimitedFrom(InputStream input) throws IOException {
    // Reads a varint length prefix and then that many bytes, so several messages can follow one
    // another in one stream.
    return (Address) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Address parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (Address) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Address parseFrom(CodedInputStream input) throws IOException {
    return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Address parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the default instance, so every field of the new builder is empty.
    return (Address.Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(Address prototype) {
    // Copies the prototype by merging it into an empty builder; merging onto empty strings and an
    // empty list yields exactly the prototype's values and lines.
    return (Address.Builder) ((Address.Builder) DEFAULT_INSTANCE
        .toBuilder()).mergeFrom(prototype);
  }

  static {
    // Must run before anything else uses DEFAULT_INSTANCE; makeImmutable reaches dynamicMethod
    // case 3 and freezes its line list, so anything starting from it must copy before changing
    // lines.
    DEFAULT_INSTANCE = new Address();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Wraps an Address instance; each mutator calls copyOnWrite, then the matching private Address
   * method, and returns this so calls can be chained.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<Address, Builder>
      implements AddressOrBuilder {
    public Builder() {
      // Starts out sharing the frozen default instance; the first mutator's copyOnWrite gives the
      // builder its own writable copy.
      super(Address.DEFAULT_INSTANCE);
    }

    public String getCountry() {
      return ((Address) this.instance).getCountry();
    }

    public ByteString getCountryBytes() {
      return ((Address) this.instance).getCountryBytes();
    }

    public Builder setCountry(String value) {
      // A null value throws NullPointerException from Address.setCountry, after copyOnWrite has
      // already run.
      copyOnWrite();
      ((Address) this.instance).setCountry(value);
      return this;
    }

    public Builder clearCountry() {
      copyOnWrite();
      ((Address) this.instance).clearCountry();
      return this;
    }

    public Builder setCountryBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).setCountryBytes(value);
      return this;
    }

    public String getState() {
      return ((Address) this.instance).getState();
    }

    public ByteString getStateBytes() {
      return ((Address) this.instance).getStateBytes();
    }

    public Builder setState(String value) {
      copyOnWrite();
      ((Address) this.instance).setState(value);
      return this;
    }

    public Builder clearState() {
      copyOnWrite();
      ((Address) this.instance).clearState();
      return this;
    }

    public Builder setStateBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).setStateBytes(value);
      return this;
    }

    public String getCountryCode() {
      return ((Address) this.instance).getCountryCode();
    }

    public ByteString getCountryCodeBytes() {
      return ((Address) this.instance).getCountryCodeBytes();
    }

    public Builder setCountryCode(String value) {
      copyOnWrite();
      ((Address) this.instance).setCountryCode(value);
      return this;
    }

    public Builder clearCountryCode() {
      copyOnWrite();
      ((Address) this.instance).clearCountryCode();
      return this;
    }

    public Builder setCountryCodeBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).setCountryCodeBytes(value);
      return this;
    }

    public String getCounty() {
      return ((Address) this.instance).getCounty();
    }

    public ByteString getCountyBytes() {
      return ((Address) this.instance).getCountyBytes();
    }

    public Builder setCounty(String value) {
      copyOnWrite();
      ((Address) this.instance).setCounty(value);
      return this;
    }

    public Builder clearCounty() {
      copyOnWrite();
      ((Address) this.instance).clearCounty();
      return this;
    }

    public Builder setCountyBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).setCountyBytes(value);
      return this;
    }

    public String getCity() {
      return ((Address) this.instance).getCity();
    }

    public ByteString getCityBytes() {
      return ((Address) this.instance).getCityBytes();
    }

    public Builder setCity(String value) {
      copyOnWrite();
      ((Address) this.instance).setCity(value);
      return this;
    }

    public Builder clearCity() {
      copyOnWrite();
      ((Address) this.instance).clearCity();
      return this;
    }

    public Builder setCityBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).setCityBytes(value);
      return this;
    }

    public String getDistrict() {
      return ((Address) this.instance).getDistrict();
    }

    public ByteString getDistrictBytes() {
      return ((Address) this.instance).getDistrictBytes();
    }

    public Builder setDistrict(String value) {
      copyOnWrite();
      ((Address) this.instance).setDistrict(value);
      return this;
    }

    public Builder clearDistrict() {
      copyOnWrite();
      ((Address) this.instance).clearDistrict();
      return this;
    }

    public Builder setDistrictBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).setDistrictBytes(value);
      return this;
    }

    public String getSubDistrict() {
      return ((Address) this.instance).getSubDistrict();
    }

    public ByteString getSubDistrictBytes() {
      return ((Address) this.instance).getSubDistrictBytes();
    }

    public Builder setSubDistrict(String value) {
      copyOnWrite();
      ((Address) this.instance).setSubDistrict(value);
      return this;
    }

    public Builder clearSubDistrict() {
      copyOnWrite();
      ((Address) this.instance).clearSubDistrict();
      return this;
    }

    public Builder setSubDistrictBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).setSubDistrictBytes(value);
      return this;
    }

    public String getStreet() {
      return ((Address) this.instance).getStreet();
    }

    public ByteString getStreetBytes() {
      return ((Address) this.instance).getStreetBytes();
    }

    public Builder setStreet(String value) {
      copyOnWrite();
      ((Address) this.instance).setStreet(value);
      return this;
    }

    public Builder clearStreet() {
      copyOnWrite();
      ((Address) this.instance).clearStreet();
      return this;
    }

    public Builder setStreetBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).setStreetBytes(value);
      return this;
    }

    public String getHouseNumber() {
      return ((Address) this.instance).getHouseNumber();
    }

    public ByteString getHouseNumberBytes() {
      return ((Address) this.instance).getHouseNumberBytes();
    }

    public Builder setHouseNumber(String value) {
      copyOnWrite();
      ((Address) this.instance).setHouseNumber(value);
      return this;
    }

    public Builder clearHouseNumber() {
      copyOnWrite();
      ((Address) this.instance).clearHouseNumber();
      return this;
    }

    public Builder setHouseNumberBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).setHouseNumberBytes(value);
      return this;
    }

    public List<String> getLineList() {
      // Wrapped as unmodifiable because the builder's instance list may be the writable one, and
      // changes must go through addLine and the other mutators.
      return Collections.unmodifiableList(((Address) this.instance).getLineList());
    }

    public int getLineCount() {
      return ((Address) this.instance).getLineCount();
    }

    public String getLine(int index) {
      return ((Address) this.instance).getLine(index);
    }

    public ByteString getLineBytes(int index) {
      return ((Address) this.instance).getLineBytes(index);
    }

    public Builder setLine(int index, String value) {
      // index must already exist in the list; setLine never appends.
      copyOnWrite();
      ((Address) this.instance).setLine(index, value);
      return this;
    }

    public Builder addLine(String value) {
      copyOnWrite();
      ((Address) this.instance).addLine(value);
      return this;
    }

    public Builder addAllLine(Iterable<String> values) {
      // Appends rather than replaces; call clearLine first to replace all lines.
      copyOnWrite();
      ((Address) this.instance).addAllLine(values);
      return this;
    }

    public Builder clearLine() {
      // Leaves the builder with the shared empty list, so a later addLine copies it again.
      copyOnWrite();
      ((Address) this.instance).clearLine();
      return this;
    }

    public Builder addLineBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).addLineBytes(value);
      return this;
    }

    public String getPostalCode() {
      return ((Address) this.instance).getPostalCode();
    }

    public ByteString getPostalCodeBytes() {
      return ((Address) this.instance).getPostalCodeBytes();
    }

    public Builder setPostalCode(String value) {
      copyOnWrite();
      ((Address) this.instance).setPostalCode(value);
      return this;
    }

    public Builder clearPostalCode() {
      copyOnWrite();
      ((Address) this.instance).clearPostalCode();
      return this;
    }

    public Builder setPostalCodeBytes(ByteString value) {
      copyOnWrite();
      ((Address) this.instance).setPostalCodeBytes(value);
      return this;
    }

    public String getBuilding() {
      return ((Address) this.instance).getBuilding();
    }

    public ByteString getBuildingBytes() {
      return ((Address) this.instance).getBuildingBytes();
    }

    public Builder setBuilding(String value) {
      copyOnWrite();
      ((Address) this.instance).setBuilding(value);
      return this;
    }

    public Builder clearBuilding() {
      copyOnWrite();
      ((Address) this.instance).clearBuilding();
      return this;
    }

    public Builder setBuildingBytes(ByteString value) {
      // Invalid UTF-8 is rejected by Address.setBuildingBytes, so the field keeps its old value.
      copyOnWrite();
      ((Address) this.instance).setBuildingBytes(value);
      return this;
    }

  }

  /**
   * Writes fields by number from 1 to 12 and skips empty strings, so on the wire an empty field
   * looks the same as one never set.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!this.country_.isEmpty()) {
      output.writeString(1, getCountry());
    }
    if (!this.state_.isEmpty()) {
      output.writeString(2, getState());
    }
    if (!this.countryCode_.isEmpty()) {
      output.writeString(3, getCountryCode());
    }
    if (!this.street_.isEmpty()) {
      output.writeString(4, getStreet());
    }
    if (!this.houseNumber_.isEmpty()) {
      output.writeString(5, getHouseNumber());
    }
    if (!this.postalCode_.isEmpty()) {
      output.writeString(6, getPostalCode());
    }
    if (!this.subDistrict_.isEmpty()) {
      output.writeString(7, getSubDistrict());
    }
    if (!this.county_.isEmpty()) {
      output.writeString(8, getCounty());
    }
    if (!this.city_.isEmpty()) {
      output.writeString(9, getCity());
    }
    if (!this.district_.isEmpty()) {
      output.writeString(10, getDistrict());
    }
    if (!this.building_.isEmpty()) {
      output.writeString(11, getBuilding());
    }
    // Every line is written, even an empty one, each as its own field-12 entry in list order.
    for (int i = 0; i < this.line_.size(); i++) {
      output.writeString(12, (String) this.line_.get(i));
    }
  }

  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation; the sum must match, byte for
    // byte, what writeTo emits.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!this.country_.isEmpty()) {
      // Example: country US costs 1 tag byte + 1 length byte + 2 data bytes = 4.
      size += CodedOutputStream.computeStringSize(1, getCountry());
    }
    if (!this.state_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getState());
    }
    if (!this.countryCode_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getCountryCode());
    }
    if (!this.street_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getStreet());
    }
    if (!this.houseNumber_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getHouseNumber());
    }
    if (!this.postalCode_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, getPostalCode());
    }
    if (!this.subDistrict_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(7, getSubDistrict());
    }
    if (!this.county_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(8, getCounty());
    }
    if (!this.city_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(9, getCity());
    }
    if (!this.district_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(10, getDistrict());
    }
    if (!this.building_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(11, getBuilding());
    }
    // Lines are sized without tags, then one byte per line is added for tag 98, which fits in a
    // single varint byte. For lines A and BC: (1+1) + (1+2) = 5, plus 2 tag bytes = 7.
    int dataSize = 0;
    for (int i = 0; i < this.line_.size(); i++) {
      dataSize += CodedOutputStream.computeStringSizeNoTag(this.line_.get(i));
    }
    size += dataSize;
    size += 1 * getLineList().size();
    // Later calls return this stored value without summing again.
    this.memoizedSerializedSize = size;
    return size;
  }
}

/*
 * Holds a postal address as a protobuf-lite message with eleven single string parts and a repeated
 * list of free-form lines, and converts it to and from the protobuf wire format. Instances are
 * read through public getters. Their private setters are called from the nested Builder, which
 * runs copyOnWrite before each change so that an instance it already handed out is not altered.
 * writeTo and getSerializedSize emit fields in field-number order and skip every empty single
 * string, so an empty part and an unset part look the same on the wire. Parsing goes through the
 * static parseFrom methods into GeneratedMessageLite, which calls back into dynamicMethod to
 * create instances, merge stream data tag by tag and hand out the shared parser.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Every string part defaults to "" and the line list defaults to empty. The same instance works as
 * the read-only view behind a Builder and as the result of a parse.
 */
public final class Address extends GeneratedMessageLite<Address, Address.Builder>
        implements AddressOrBuilder {
    /**
     * Created on the first GET_PARSER request under a lock on Address.class. Being volatile, a
     * thread that reads a non-null value also sees a fully constructed parser.
     */
    public static volatile Parser<Address> PARSER;
    /**
     * The shared empty message. Every builder, parse and clear starts from it, and the static
     * block freezes it, so it must never be changed in place.
     */
    public static final Address DEFAULT_INSTANCE = new Address();
    /**
     * Read and written only in the VISIT branch of dynamicMethod, where a merge ORs in the other
     * message's bits. No shown code sets it otherwise.
     */
    public int bitField0_;
    /**
     * These constants are wire field numbers and do not follow declaration order: country is 1,
     * state is 2 and countryCode is 3. writeTo, getSerializedSize and the MERGE_FROM_STREAM switch
     * use the same numbers directly, so renumbering a field means changing all four places
     * together.
     */
    public static final int COUNTRY_FIELD_NUMBER = 1;
    /**
     * Starts as "" and every setter rejects null, so this field is never null. An empty value is
     * treated as absent when the message is written or merged.
     */
    public String country_ = "";
    public static final int COUNTRY_CODE_FIELD_NUMBER = 3;
    public String countryCode_ = "";
    public static final int STATE_FIELD_NUMBER = 2;
    public String state_ = "";
    public static final int COUNTY_FIELD_NUMBER = 8;
    public String county_ = "";
    public static final int CITY_FIELD_NUMBER = 9;
    public String city_ = "";
    public static final int DISTRICT_FIELD_NUMBER = 10;
    public String district_ = "";
    public static final int SUB_DISTRICT_FIELD_NUMBER = 7;
    public String subDistrict_ = "";
    public static final int STREET_FIELD_NUMBER = 4;
    public String street_ = "";
    public static final int HOUSE_NUMBER_FIELD_NUMBER = 5;
    public String houseNumber_ = "";
    public static final int POSTAL_CODE_FIELD_NUMBER = 6;
    public String postalCode_ = "";
    public static final int BUILDING_FIELD_NUMBER = 11;
    public String building_ = "";
    public static final int LINE_FIELD_NUMBER = 12;
    /**
     * Starts as the shared empty list, which cannot be modified. ensureLineIsMutable and the
     * stream parser therefore make a copy before the first entry is added.
     */
    public Internal.ProtobufList<String> line_ = emptyProtobufList();

    /**
     * Returns the stored String directly. It is never null because the initializer, the setters
     * and the parser all assign non-null values.
     */
    public String getCountry() {
        return this.country_;
    }

    /**
     * Encodes the text to UTF-8 on every call and caches no byte form, so each call allocates a
     * new ByteString.
     */
    public com.google.protobuf.ByteString getCountryBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.country_);
    }

    /**
     * Rejects null with a NullPointerException to keep country_ non-null. An empty string is
     * accepted and is then written exactly as clearCountry would leave it, that is, not at all.
     */
    private void setCountry(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.country_ = value;
    }

    /**
     * Copies the default instance's value, which is "", so a cleared part stays non-null and is
     * skipped by writeTo.
     */
    private void clearCountry() {
        this.country_ = getDefaultInstance().getCountry();
    }

    /**
     * Validates the bytes as UTF-8 before decoding them. A malformed ByteString therefore fails
     * here rather than being stored as replacement characters.
     */
    private void setCountryBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.country_ = value.toStringUtf8();
    }

    /**
     * Field 3. On the wire it carries tag 26, which is 3 << 3 | 2 for a length-delimited value.
     */
    public String getCountryCode() {
        return this.countryCode_;
    }

    public com.google.protobuf.ByteString getCountryCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.countryCode_);
    }

    private void setCountryCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.countryCode_ = value;
    }

    private void clearCountryCode() {
        this.countryCode_ = getDefaultInstance().getCountryCode();
    }

    private void setCountryCodeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.countryCode_ = value.toStringUtf8();
    }

    /**
     * Field 2, tag 18. Its number is lower than countryCode's, so writeTo emits it before
     * countryCode even though it is declared after.
     */
    public String getState() {
        return this.state_;
    }

    public com.google.protobuf.ByteString getStateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.state_);
    }

    private void setState(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.state_ = value;
    }

    private void clearState() {
        this.state_ = getDefaultInstance().getState();
    }

    private void setStateBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.state_ = value.toStringUtf8();
    }

    /**
     * Field 8, tag 66 (8 << 3 | 2).
     */
    public String getCounty() {
        return this.county_;
    }

    public com.google.protobuf.ByteString getCountyBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.county_);
    }

    private void setCounty(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.county_ = value;
    }

    private void clearCounty() {
        this.county_ = getDefaultInstance().getCounty();
    }

    private void setCountyBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.county_ = value.toStringUtf8();
    }

    /**
     * Field 9, tag 74 (9 << 3 | 2).
     */
    public String getCity() {
        return this.city_;
    }

    public com.google.protobuf.ByteString getCityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.city_);
    }

    private void setCity(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.city_ = value;
    }

    private void clearCity() {
        this.city_ = getDefaultInstance().getCity();
    }

    private void setCityBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.city_ = value.toStringUtf8();
    }

    /**
     * Field 10, tag 82 (10 << 3 | 2).
     */
    public String getDistrict() {
        return this.district_;
    }

    public com.google.protobuf.ByteString getDistrictBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.district_);
    }

    private void setDistrict(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.district_ = value;
    }

    private void clearDistrict() {
        this.district_ = getDefaultInstance().getDistrict();
    }

    private void setDistrictBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.district_ = value.toStringUtf8();
    }

    /**
     * Field 7, tag 58 (7 << 3 | 2). writeTo emits it between postalCode and county, following
     * field numbers rather than declaration order.
     */
    public String getSubDistrict() {
        return this.subDistrict_;
    }

    public com.google.protobuf.ByteString getSubDistrictBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.subDistrict_);
    }

    private void setSubDistrict(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subDistrict_ = value;
    }

    private void clearSubDistrict() {
        this.subDistrict_ = getDefaultInstance().getSubDistrict();
    }

    private void setSubDistrictBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.subDistrict_ = value.toStringUtf8();
    }

    /**
     * Field 4, tag 34 (4 << 3 | 2).
     */
    public String getStreet() {
        return this.street_;
    }

    public com.google.protobuf.ByteString getStreetBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.street_);
    }

    private void setStreet(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.street_ = value;
    }

    private void clearStreet() {
        this.street_ = getDefaultInstance().getStreet();
    }

    private void setStreetBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.street_ = value.toStringUtf8();
    }

    /**
     * Field 5, tag 42 (5 << 3 | 2). It is kept as text like every other part, with no numeric
     * checking.
     */
    public String getHouseNumber() {
        return this.houseNumber_;
    }

    public com.google.protobuf.ByteString getHouseNumberBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.houseNumber_);
    }

    private void setHouseNumber(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.houseNumber_ = value;
    }

    private void clearHouseNumber() {
        this.houseNumber_ = getDefaultInstance().getHouseNumber();
    }

    private void setHouseNumberBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.houseNumber_ = value.toStringUtf8();
    }

    /**
     * Field 6, tag 50 (6 << 3 | 2).
     */
    public String getPostalCode() {
        return this.postalCode_;
    }

    public com.google.protobuf.ByteString getPostalCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.postalCode_);
    }

    private void setPostalCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.postalCode_ = value;
    }

    private void clearPostalCode() {
        this.postalCode_ = getDefaultInstance().getPostalCode();
    }

    private void setPostalCodeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.postalCode_ = value.toStringUtf8();
    }

    /**
     * Field 11, tag 90 (11 << 3 | 2). It is the highest-numbered single part, so writeTo emits it
     * last before the lines.
     */
    public String getBuilding() {
        return this.building_;
    }

    public com.google.protobuf.ByteString getBuildingBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.building_);
    }

    private void setBuilding(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.building_ = value;
    }

    private void clearBuilding() {
        this.building_ = getDefaultInstance().getBuilding();
    }

    private void setBuildingBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.building_ = value.toStringUtf8();
    }

    /**
     * Returns the internal list itself, not a copy. Once MAKE_IMMUTABLE has run, this list rejects
     * changes. The Builder wraps it in an unmodifiable view instead.
     */
    public List<String> getLineList() {
        return this.line_;
    }

    public int getLineCount() {
        return this.line_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getLineCount() - 1.
     */
    public String getLine(int index) {
        return this.line_.get(index);
    }

    /**
     * Encodes the chosen entry to UTF-8 on every call.
     */
    public com.google.protobuf.ByteString getLineBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(this.line_.get(index));
    }

    /**
     * Copy-on-write for the list. A frozen list, or the shared empty list from the initializer, is
     * replaced by a modifiable copy, so adding never touches the default instance's list or a list
     * that has been frozen.
     */
    private void ensureLineIsMutable() {
        Internal.ProtobufList<String> tmp = this.line_;
        if (!tmp.isModifiable()) {
            this.line_ = mutableCopy(tmp);
        }
    }

    /**
     * Replaces an existing entry and cannot append, so the index must be below getLineCount(). The
     * null check runs before any copy is made.
     */
    private void setLine(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLineIsMutable();
        this.line_.set(index, value);
    }

    /**
     * Appends at the end. Entries keep their insertion order, and writeTo emits them in that
     * order.
     */
    private void addLine(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLineIsMutable();
        this.line_.add(value);
    }

    /**
     * Makes the list modifiable first, then delegates the element-by-element copy into line_ to
     * AbstractMessageLite.addAll.
     */
    private void addAllLine(Iterable<String> values) {
        ensureLineIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.line_);
    }

    /**
     * Assigns a fresh empty list instead of clearing in place, so a list obtained earlier from
     * getLineList keeps its entries.
     */
    private void clearLine() {
        this.line_ = emptyProtobufList();
    }

    /**
     * UTF-8 validation runs before ensureLineIsMutable, so rejected bytes leave line_ exactly as
     * it was.
     */
    private void addLineBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureLineIsMutable();
        this.line_.add(value.toStringUtf8());
    }

    /**
     * Emits fields in ascending field number. Any single part whose value is "" is skipped. Every
     * line entry is written as its own field 12 record, including empty entries: lines ["a", ""]
     * produce two records.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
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
        // Unlike the single parts, list entries are not filtered for emptiness. The entry count
        // therefore survives a round trip.
        for (int i = 0; i < this.line_.size(); i++) {
            output.writeString(12, this.line_.get(i));
        }
    }

    /**
     * Caches its result in memoizedSerializedSize, where -1 means not yet computed. It must add up
     * exactly the fields that writeTo emits. For example, country "US" contributes
     * computeStringSize(1, "US") = 1 tag byte + 1 length byte + 2 data bytes = 4.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.country_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getCountry());
        }
        if (!this.state_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getState());
        }
        if (!this.countryCode_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getCountryCode());
        }
        if (!this.street_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getStreet());
        }
        if (!this.houseNumber_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getHouseNumber());
        }
        if (!this.postalCode_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getPostalCode());
        }
        if (!this.subDistrict_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(7, getSubDistrict());
        }
        if (!this.county_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(8, getCounty());
        }
        if (!this.city_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(9, getCity());
        }
        if (!this.district_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(10, getDistrict());
        }
        if (!this.building_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(11, getBuilding());
        }
        // Sums only the length prefix and bytes of each entry. The tag bytes for all entries are
        // added separately just below. For example, "ab" costs 1 + 2 = 3 bytes here.
        int dataSize = 0;
        for (int i = 0; i < this.line_.size(); i++) {
            dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(this.line_.get(i));
        }
        size += dataSize;
        // one tag byte per repeated line entry
        size += getLineList().size() * 1;
        // Stored so that later calls return at the -1 check without summing the fields again.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parseFrom overloads pass DEFAULT_INSTANCE as the prototype and throw
     * InvalidProtocolBufferException on malformed input. The registry variants accept an
     * ExtensionRegistryLite, though this message handles no extension tags in its own switch.
     */
    public static Address parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Address parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Address parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Address parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Address parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Address parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes. This lets several messages
     * share one stream, but the writer must have used the matching delimited form.
     */
    public static Address parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Address parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Address parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Address parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype into it. Its non-empty parts and all
     * of its lines are copied through the VISIT merge.
     */
    public static Builder newBuilder(Address prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Wraps an Address in the inherited field instance. Getters read it directly, while each
     * mutator calls copyOnWrite first so that a message already returned by build stays unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Address, Builder>
            implements AddressOrBuilder {
        /**
         * Private; instances are created only through the NEW_BUILDER case of dynamicMethod.
         */
        private Builder() {
            super(Address.DEFAULT_INSTANCE);
        }

        /**
         * Read-only calls skip copyOnWrite because they change nothing.
         */
        public String getCountry() {
            return instance.getCountry();
        }

        public com.google.protobuf.ByteString getCountryBytes() {
            return instance.getCountryBytes();
        }

        /**
         * copyOnWrite runs before the null check. A null value therefore still leaves the builder
         * holding a fresh copy, with its contents unchanged.
         */
        public Builder setCountry(String value) {
            copyOnWrite();
            instance.setCountry(value);
            return this;
        }

        public Builder clearCountry() {
            copyOnWrite();
            instance.clearCountry();
            return this;
        }

        public Builder setCountryBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCountryBytes(value);
            return this;
        }

        public String getCountryCode() {
            return instance.getCountryCode();
        }

        public com.google.protobuf.ByteString getCountryCodeBytes() {
            return instance.getCountryCodeBytes();
        }

        public Builder setCountryCode(String value) {
            copyOnWrite();
            instance.setCountryCode(value);
            return this;
        }

        public Builder clearCountryCode() {
            copyOnWrite();
            instance.clearCountryCode();
            return this;
        }

        public Builder setCountryCodeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCountryCodeBytes(value);
            return this;
        }

        public String getState() {
            return instance.getState();
        }

        public com.google.protobuf.ByteString getStateBytes() {
            return instance.getStateBytes();
        }

        public Builder setState(String value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }

        public Builder clearState() {
            copyOnWrite();
            instance.clearState();
            return this;
        }

        public Builder setStateBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setStateBytes(value);
            return this;
        }

        public String getCounty() {
            return instance.getCounty();
        }

        public com.google.protobuf.ByteString getCountyBytes() {
            return instance.getCountyBytes();
        }

        public Builder setCounty(String value) {
            copyOnWrite();
            instance.setCounty(value);
            return this;
        }

        public Builder clearCounty() {
            copyOnWrite();
            instance.clearCounty();
            return this;
        }

        public Builder setCountyBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCountyBytes(value);
            return this;
        }

        public String getCity() {
            return instance.getCity();
        }

        public com.google.protobuf.ByteString getCityBytes() {
            return instance.getCityBytes();
        }

        public Builder setCity(String value) {
            copyOnWrite();
            instance.setCity(value);
            return this;
        }

        public Builder clearCity() {
            copyOnWrite();
            instance.clearCity();
            return this;
        }

        public Builder setCityBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCityBytes(value);
            return this;
        }

        public String getDistrict() {
            return instance.getDistrict();
        }

        public com.google.protobuf.ByteString getDistrictBytes() {
            return instance.getDistrictBytes();
        }

        public Builder setDistrict(String value) {
            copyOnWrite();
            instance.setDistrict(value);
            return this;
        }

        public Builder clearDistrict() {
            copyOnWrite();
            instance.clearDistrict();
            return this;
        }

        public Builder setDistrictBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDistrictBytes(value);
            return this;
        }

        public String getSubDistrict() {
            return instance.getSubDistrict();
        }

        public com.google.protobuf.ByteString getSubDistrictBytes() {
            return instance.getSubDistrictBytes();
        }

        public Builder setSubDistrict(String value) {
            copyOnWrite();
            instance.setSubDistrict(value);
            return this;
        }

        public Builder clearSubDistrict() {
            copyOnWrite();
            instance.clearSubDistrict();
            return this;
        }

        public Builder setSubDistrictBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSubDistrictBytes(value);
            return this;
        }

        public String getStreet() {
            return instance.getStreet();
        }

        public com.google.protobuf.ByteString getStreetBytes() {
            return instance.getStreetBytes();
        }

        public Builder setStreet(String value) {
            copyOnWrite();
            instance.setStreet(value);
            return this;
        }

        public Builder clearStreet() {
            copyOnWrite();
            instance.clearStreet();
            return this;
        }

        public Builder setStreetBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setStreetBytes(value);
            return this;
        }

        public String getHouseNumber() {
            return instance.getHouseNumber();
        }

        public com.google.protobuf.ByteString getHouseNumberBytes() {
            return instance.getHouseNumberBytes();
        }

        public Builder setHouseNumber(String value) {
            copyOnWrite();
            instance.setHouseNumber(value);
            return this;
        }

        public Builder clearHouseNumber() {
            copyOnWrite();
            instance.clearHouseNumber();
            return this;
        }

        public Builder setHouseNumberBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setHouseNumberBytes(value);
            return this;
        }

        public String getPostalCode() {
            return instance.getPostalCode();
        }

        public com.google.protobuf.ByteString getPostalCodeBytes() {
            return instance.getPostalCodeBytes();
        }

        public Builder setPostalCode(String value) {
            copyOnWrite();
            instance.setPostalCode(value);
            return this;
        }

        public Builder clearPostalCode() {
            copyOnWrite();
            instance.clearPostalCode();
            return this;
        }

        public Builder setPostalCodeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPostalCodeBytes(value);
            return this;
        }

        public String getBuilding() {
            return instance.getBuilding();
        }

        public com.google.protobuf.ByteString getBuildingBytes() {
            return instance.getBuildingBytes();
        }

        public Builder setBuilding(String value) {
            copyOnWrite();
            instance.setBuilding(value);
            return this;
        }

        public Builder clearBuilding() {
            copyOnWrite();
            instance.clearBuilding();
            return this;
        }

        public Builder setBuildingBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBuildingBytes(value);
            return this;
        }

        /**
         * Wrapped in an unmodifiable view so callers cannot change the list directly and bypass
         * copyOnWrite.
         */
        public List<String> getLineList() {
            return Collections.unmodifiableList(instance.getLineList());
        }

        public int getLineCount() {
            return instance.getLineCount();
        }

        public String getLine(int index) {
            return instance.getLine(index);
        }

        public com.google.protobuf.ByteString getLineBytes(int index) {
            return instance.getLineBytes(index);
        }

        /**
         * Same index rule as the message method: only an existing position can be replaced.
         */
        public Builder setLine(int index, String value) {
            copyOnWrite();
            instance.setLine(index, value);
            return this;
        }

        public Builder addLine(String value) {
            copyOnWrite();
            instance.addLine(value);
            return this;
        }

        /**
         * Copies the values into the builder's own list, so later changes to the source Iterable
         * do not reach the builder.
         */
        public Builder addAllLine(Iterable<String> values) {
            copyOnWrite();
            instance.addAllLine(values);
            return this;
        }

        /**
         * Installs a new empty list, leaving any list read out earlier unchanged.
         */
        public Builder clearLine() {
            copyOnWrite();
            instance.clearLine();
            return this;
        }

        public Builder addLineBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addLineBytes(value);
            return this;
        }
    }

    /**
     * The single dispatch point through which GeneratedMessageLite creates, freezes, merges and
     * parses instances. Any operation not listed throws UnsupportedOperationException.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // A fresh instance with every part set to "" and the shared empty list.
            case NEW_MUTABLE_INSTANCE:
                return new Address();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Only the list needs freezing, because every other field holds an immutable String.
            case MAKE_IMMUTABLE:
                this.line_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            // For each single part, the visitor receives both values and whether each is
            // non-empty, and returns the value to keep. With the merge visitor, a non-empty value
            // from other replaces this one. For example, city "A" merged with other city "" stays
            // "A", while "A" merged with "B" becomes "B".
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Address other = (Address) arg1;
                boolean hasValue = !this.country_.isEmpty();
                String value = this.country_;
                boolean otherHasValue = !other.country_.isEmpty();
                this.country_ = visitor.visitString(hasValue, value, otherHasValue, other.country_);
                hasValue = !this.countryCode_.isEmpty();
                value = this.countryCode_;
                otherHasValue = !other.countryCode_.isEmpty();
                this.countryCode_ = visitor.visitString(hasValue, value, otherHasValue, other.countryCode_);
                hasValue = !this.state_.isEmpty();
                value = this.state_;
                otherHasValue = !other.state_.isEmpty();
                this.state_ = visitor.visitString(hasValue, value, otherHasValue, other.state_);
                hasValue = !this.county_.isEmpty();
                value = this.county_;
                otherHasValue = !other.county_.isEmpty();
                this.county_ = visitor.visitString(hasValue, value, otherHasValue, other.county_);
                hasValue = !this.city_.isEmpty();
                value = this.city_;
                otherHasValue = !other.city_.isEmpty();
                this.city_ = visitor.visitString(hasValue, value, otherHasValue, other.city_);
                hasValue = !this.district_.isEmpty();
                value = this.district_;
                otherHasValue = !other.district_.isEmpty();
                this.district_ = visitor.visitString(hasValue, value, otherHasValue, other.district_);
                hasValue = !this.subDistrict_.isEmpty();
                value = this.subDistrict_;
                otherHasValue = !other.subDistrict_.isEmpty();
                this.subDistrict_ = visitor.visitString(hasValue, value, otherHasValue, other.subDistrict_);
                hasValue = !this.street_.isEmpty();
                value = this.street_;
                otherHasValue = !other.street_.isEmpty();
                this.street_ = visitor.visitString(hasValue, value, otherHasValue, other.street_);
                hasValue = !this.houseNumber_.isEmpty();
                value = this.houseNumber_;
                otherHasValue = !other.houseNumber_.isEmpty();
                this.houseNumber_ = visitor.visitString(hasValue, value, otherHasValue, other.houseNumber_);
                hasValue = !this.postalCode_.isEmpty();
                value = this.postalCode_;
                otherHasValue = !other.postalCode_.isEmpty();
                this.postalCode_ = visitor.visitString(hasValue, value, otherHasValue, other.postalCode_);
                hasValue = !this.building_.isEmpty();
                value = this.building_;
                otherHasValue = !other.building_.isEmpty();
                this.building_ = visitor.visitString(hasValue, value, otherHasValue, other.building_);
                // The merge visitor appends other's entries after this message's own entries, so
                // lines accumulate rather than being replaced.
                this.line_ = visitor.visitList(this.line_, other.line_);
                // Bits are combined only during a merge, not during other visits.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            // Reads tags until tag 0 marks the end of input. Each known tag is field << 3 | 2, the
            // length-delimited wire type. When a single part appears more than once, the last
            // value read wins.
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done;
                try {
                    done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            // A zero tag marks the end of input and stops the loop.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 (1 << 3 | 2). Each string case requires valid
                            // UTF-8.
                            case 10:
                                this.country_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.state_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.countryCode_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.street_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.houseNumber_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.postalCode_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                this.subDistrict_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.county_ = input.readStringRequireUtf8();
                                break;
                            case 74:
                                this.city_ = input.readStringRequireUtf8();
                                break;
                            case 82:
                                this.district_ = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.building_ = input.readStringRequireUtf8();
                                break;
                            // Tag 98 is field 12 (12 << 3 | 2). The tag fits in one byte, which
                            // matches the size estimate in getSerializedSize. The list is copied
                            // first if frozen, then the entry is appended.
                            case 98:
                                String line = input.readStringRequireUtf8();
                                if (!this.line_.isModifiable()) {
                                    this.line_ = mutableCopy(this.line_);
                                }
                                this.line_.add(line);
                                break;
                            default:
                                // An unknown field is skipped and its data is not kept. skipField
                                // returns false on an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are wrapped in a RuntimeException before leaving dynamicMethod.
                    throw new RuntimeException(e);
                } catch (IOException ioException) {
                    // Any other IOException is turned into an InvalidProtocolBufferException that
                    // keeps only its message, then wrapped in a RuntimeException in the same way.
                    throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()));
                } catch (Throwable t) {
                    throw t;
                }
            // After the read loop, control falls through to this case, breaks out of the switch
            // and returns DEFAULT_INSTANCE at the bottom. GET_DEFAULT_INSTANCE follows the same
            // path.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking. The unsynchronized check avoids taking the lock once
                // PARSER exists, and the second check inside the lock stops two threads from each
                // creating a parser.
                if (PARSER == null) {
                    synchronized (Address.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs after the field initializer has assigned DEFAULT_INSTANCE. It freezes the default
        // instance's line list, so later adds always copy it first.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared frozen instance; callers must change it only through a Builder.
     */
    public static Address getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Obtained through getParserForType, which leads to the lazily created PARSER in
     * dynamicMethod.
     */
    public static Parser<Address> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/*
 * Holds two lightweight protocol buffer message types: a point made of two floats, and a postal
 * address made of eleven string fields plus a repeated list of address lines. Each message keeps
 * its state in plain fields. Those fields are changed by private setters, which the nested Builder
 * calls only after copyOnWrite. writeTo and getSerializedSize emit or count only non-default
 * values. The static parse methods hand off to GeneratedMessageLite, which calls back into
 * dynamicMethod to make instances, merge, read the stream, freeze state and get the parser. Each
 * type keeps one frozen DEFAULT_INSTANCE that seeds its builders and parser and supplies the value
 * its clear methods restore.
 */
package com.here.mobility.data.services;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Common {

    /**
     * Leaves the registry unchanged, because neither message here declares extension fields that a
     * registry would need to resolve.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by Coordinate and its Builder, so code that only reads the two floats
     * can accept either.
     */
    public interface CoordinateOrBuilder extends MessageLiteOrBuilder {

        float getLat();

        float getLng();
    }

    /**
     * Two single-precision floats. A value of 0F in either field counts as unset, so writeTo
     * neither writes it nor adds it to the size, and a parser reading the bytes back returns 0F
     * for it.
     */
    public static final class Coordinate extends
            GeneratedMessageLite<Coordinate, Coordinate.Builder> implements
            CoordinateOrBuilder {
        /**
         * Both floats start at Java's default of 0F. NEW_MUTABLE_INSTANCE in dynamicMethod also
         * builds fresh instances through this constructor.
         */
        public Coordinate() {
        }

        /**
         * On the wire, field 1 with the 32-bit fixed wire type forms the tag (1 << 3) | 5 = 13,
         * which is the case MERGE_FROM_STREAM matches for this field.
         */
        public static final int LAT_FIELD_NUMBER = 1;
        /**
         * Written by setLat, clearLat, VISIT and MERGE_FROM_STREAM; a value of 0F here means
         * absent for serialization.
         */
        public float lat_;

        @Override
        public float getLat() {
            return lat_;
        }

        /**
         * Private, so outside code can change a message only through Builder.setLat, which runs
         * copyOnWrite first; no range check is made, so any float, including NaN, is stored as
         * given.
         */
        private void setLat(float value) {

            lat_ = value;
        }

        /**
         * Restores 0F, the same value the default instance holds, so a cleared field is dropped by
         * writeTo.
         */
        private void clearLat() {

            lat_ = 0F;
        }

        /**
         * Field 2 with the 32-bit fixed wire type gives the tag (2 << 3) | 5 = 21, matched in
         * MERGE_FROM_STREAM.
         */
        public static final int LNG_FIELD_NUMBER = 2;
        public float lng_;

        @Override
        public float getLng() {
            return lng_;
        }

        /**
         * Private for the same reason as setLat: only the Builder's copy-then-mutate path reaches
         * it.
         */
        private void setLng(float value) {

            lng_ = value;
        }

        /**
         * Resets to 0F so the field disappears from the serialized form.
         */
        private void clearLng() {

            lng_ = 0F;
        }

        /**
         * Writes fields in ascending field-number order. In Java, -0.0F != 0F is false, so
         * negative zero is skipped and reads back as 0F; NaN compares unequal to 0F, so NaN is
         * written.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (lat_ != 0F) {
                // writeFloat emits the one-byte tag followed by the four bytes of the float.
                output.writeFloat(1, lat_);
            }
            if (lng_ != 0F) {
                output.writeFloat(2, lng_);
            }
        }

        /**
         * Computes the byte count that writeTo will produce, using the same skip-zero rules. For
         * example, lat 1.5 and lng 0 give 1 tag byte + 4 data bytes = 5, and both fields set give
         * 10.
         */
        @Override
        public int getSerializedSize() {
            // The value -1 marks a size not yet computed. Once stored, the cached size is returned
            // without looking at the fields again, so it matches writeTo only if lat_ and lng_ do
            // not change after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (lat_ != 0F) {
                // computeFloatSize counts the tag byte for field 1 plus the fixed four data bytes.
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(1, lat_);
            }
            if (lng_ != 0F) {
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(2, lng_);
            }
            // Caches the result in the inherited field so repeated calls, such as writing several
            // delimited messages, avoid recounting.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * The com.google.protobuf.ByteString and byte[] overloads declare only i0. The InputStream and com.google.protobuf.CodedInputStream
         * overloads declare IOException. Every overload parses against DEFAULT_INSTANCE.
         */
        public static Coordinate parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Coordinate parseFrom(
                com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Coordinate parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Coordinate parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Coordinate parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Coordinate parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Coordinate parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Coordinate parseFrom(
                com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then only that many bytes, so several Coordinate
         * messages written one after another on the same stream can be read back in turn.
         */
        public static Coordinate parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Coordinate parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from DEFAULT_INSTANCE, so both floats begin at 0F until set.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into a fresh builder. Non-zero fields of the prototype replace the
         * defaults and zero fields leave them at 0F, so the builder ends up equal field for field
         * to the prototype.
         */
        public static Builder newBuilder(Coordinate prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Wraps one Coordinate instance. Reads go straight to it, and every mutator calls
         * copyOnWrite before touching it, so a message already handed out is not changed by later
         * builder calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Coordinate, Builder> implements
                CoordinateOrBuilder {
            // Construct using Coordinate.newBuilder()
            private Builder() {
                // The superclass is given the frozen default instance; copyOnWrite replaces it
                // with a private mutable copy before the first change.
                super(DEFAULT_INSTANCE);
            }


            @Override
            public float getLat() {
                // Reads the current instance directly; no copy is needed for a read.
                return instance.getLat();
            }

            public Builder setLat(float value) {
                // Must come before the change below; without it the write could land on an
                // instance that is shared, such as DEFAULT_INSTANCE or a message already built.
                copyOnWrite();
                instance.setLat(value);
                // Returns the same builder so calls can be chained.
                return this;
            }

            public Builder clearLat() {
                // Copy first, then reset to 0F, so the cleared state is private to this builder.
                copyOnWrite();
                instance.clearLat();
                return this;
            }

            @Override
            public float getLng() {
                return instance.getLng();
            }

            public Builder setLng(float value) {
                // Same copy-then-mutate order as setLat.
                copyOnWrite();
                instance.setLng(value);
                return this;
            }

            public Builder clearLng() {
                // Same copy-then-mutate order as clearLat.
                copyOnWrite();
                instance.clearLng();
                return this;
            }
        }

        /**
         * Single dispatch point through which GeneratedMessageLite performs per-type work. The
         * meaning of arg0 and arg1 depends on the case, and any operation not listed ends in
         * UnsupportedOperationException.
         */
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A brand-new instance with both floats at 0F, used as the target when copying
                    // or parsing.
                    return new Coordinate();
                }
                case IS_INITIALIZED: {
                    // Coordinate has no required fields, so the check has nothing to verify and
                    // answers with the non-null default instance.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Floats are primitives with no nested or list state, so there is nothing to
                    // freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Combines this instance with another field by field. The presence flags are the
                // != 0F tests, so under a merge a non-zero field of the other message wins. For
                // example, this lat 1.5 and other lat 0F leave 1.5, while other lat 2.0 gives 2.0.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Coordinate other = (Coordinate) arg1;
                    lat_ = visitor.visitFloat(lat_ != 0F,
                            lat_, other.lat_ != 0F, other.lat_);
                    lng_ = visitor.visitFloat(lng_ != 0F,
                            lng_, other.lng_ != 0F, other.lng_);
                    return this;
                }
                // Reads fields from the stream into this instance. If a tag repeats, the later
                // value overwrites the earlier one, so lat 1.0 followed by lat 2.0 leaves 2.0.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads fields until the end of input or an unskippable tag.
                    while (!done) {
                        try {
                            // A tag of 0 is returned when the input is exhausted, which the first
                            // case uses to stop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Although it is listed first, default is only taken when no
                                // numbered case matches; unknown fields are skipped and not kept
                                // in the message.
                                default: {
                                    // skipField returns false when it reaches an end-group tag,
                                    // which also ends this message's input.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 13 is field 1 with the 32-bit wire type; the same field
                                // number sent with any other wire type produces a different tag
                                // and falls to default, where it is skipped.
                                case 13: {

                                    // Reads exactly four bytes as a float; a short stream raises
                                    // an exception that the catch blocks below wrap.
                                    lat_ = input.readFloat();
                                    break;
                                }
                                case 21: {

                                    lng_ = input.readFloat();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors travel
                            // out wrapped in an unchecked exception.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Other I/O failures become an InvalidProtocolBufferException, keeping
                            // only the original message text, before being wrapped the same way.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()));
                        } finally {
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own, so after its loop ends control falls
                // into this case. The parsed data is therefore held in this instance, while the
                // value returned is DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation: the lock is taken only while PARSER is still null,
                    // and the second check stops two threads that both saw null from each building
                    // a parser.
                    if (PARSER == null) {
                        synchronized (Coordinate.class) {
                            if (PARSER == null) {
                                // The parser starts each message it reads from DEFAULT_INSTANCE,
                                // which the static block must already have built.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value that has no case above.
            throw new UnsupportedOperationException();
        }


        /**
         * The one shared default message. It is created and frozen in the static block below
         * before anything can call newBuilder or parser.
         */
        public static final Coordinate DEFAULT_INSTANCE;

        static {
            // Built with the public constructor, so both floats are 0F.
            DEFAULT_INSTANCE = new Coordinate();
            // Freezes the default instance through the MAKE_IMMUTABLE path in dynamicMethod,
            // marking it as shared and never to be mutated in place.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the same object on every call, which is why clear methods and builders may
         * compare against it or copy from it but must not change it.
         */
        public static Coordinate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Stays null until the first GET_PARSER request; volatile makes the fully built parser
         * visible to threads that read it without taking the lock.
         */
        public static volatile Parser<Coordinate> PARSER;

        /**
         * Goes through getParserForType, which reaches the GET_PARSER case, so the parser is
         * created lazily on the first call.
         */
        public static Parser<Coordinate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Every string field has a getter that returns a String and one that returns com.google.protobuf.ByteString. line
     * is the only repeated field.
     */
    public interface AddressOrBuilder extends MessageLiteOrBuilder {

        String getCountry();

        com.google.protobuf.ByteString getCountryBytes();

        String getCountryCode();

        com.google.protobuf.ByteString getCountryCodeBytes();

        String getState();

        com.google.protobuf.ByteString getStateBytes();

        String getCity();

        com.google.protobuf.ByteString getCityBytes();

        String getDistrict();

        com.google.protobuf.ByteString getDistrictBytes();

        String getStreet();

        com.google.protobuf.ByteString getStreetBytes();

        String getHouseNumber();

        com.google.protobuf.ByteString getHouseNumberBytes();

        String getPostalCode();

        com.google.protobuf.ByteString getPostalCodeBytes();

        String getCounty();

        com.google.protobuf.ByteString getCountyBytes();

        String getSubDistrict();

        com.google.protobuf.ByteString getSubDistrictBytes();

        String getBuilding();

        com.google.protobuf.ByteString getBuildingBytes();

        java.util.List<String> getLineList();

        int getLineCount();

        String getLine(int index);

        com.google.protobuf.ByteString getLineBytes(int index);
    }

    /**
     * A postal address as eleven singular strings plus the repeated line list. An empty string
     * counts as unset for writing, sizing and merging, but empty strings inside the line list are
     * still written.
     */
    public static final class Address extends
            GeneratedMessageLite<
                    Address, Address.Builder> implements
            AddressOrBuilder {
        /**
         * Every string starts as "" rather than null, so the isEmpty checks in writeTo,
         * getSerializedSize and VISIT never meet null; line_ starts as an empty list.
         */
        public Address() {
            country_ = "";
            countryCode_ = "";
            state_ = "";
            city_ = "";
            district_ = "";
            street_ = "";
            houseNumber_ = "";
            postalCode_ = "";
            county_ = "";
            subDistrict_ = "";
            building_ = "";
            line_ = emptyProtobufList();
        }

        public int bitField0_;

        /**
         * Field 1 as a length-delimited string gives tag (1 << 3) | 2 = 10, the case
         * MERGE_FROM_STREAM uses for country.
         */
        public static final int COUNTRY_FIELD_NUMBER = 1;
        /**
         * Never null: the constructor sets "", the setters reject null, and parsing assigns only
         * strings it has read.
         */
        public String country_;

        @Override
        public String getCountry() {
            return country_;
        }

        @Override
        public com.google.protobuf.ByteString getCountryBytes() {
            // Encodes the string to UTF-8 on every call and returns a new ByteString; "" gives an
            // empty ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(country_);
        }

        /**
         * A null value throws NullPointerException before assignment, keeping the never-null rule
         * that the isEmpty checks depend on.
         */
        private void setCountry(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            country_ = value;
        }

        private void clearCountry() {

            // Takes the value from the default instance, which is "", so clearing is the same as
            // setting the empty string and drops the field from writeTo.
            country_ = getDefaultInstance().getCountry();
        }

        private void setCountryBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before decoding, so the stored string encodes
            // back to the same bytes when written.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            country_ = value.toStringUtf8();
        }

        /**
         * Field 2 gives tag (2 << 3) | 2 = 18.
         */
        public static final int COUNTRY_CODE_FIELD_NUMBER = 2;
        public String countryCode_;

        @Override
        public String getCountryCode() {
            return countryCode_;
        }

        @Override
        public com.google.protobuf.ByteString getCountryCodeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(countryCode_);
        }

        private void setCountryCode(
                String value) {
            // Same null rule as setCountry.
            if (value == null) {
                throw new NullPointerException();
            }

            countryCode_ = value;
        }

        private void clearCountryCode() {

            countryCode_ = getDefaultInstance().getCountryCode();
        }

        private void setCountryCodeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setCountryBytes, done before the field changes, so a bad input
            // leaves the old value in place.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            countryCode_ = value.toStringUtf8();
        }

        /**
         * Field 3 gives tag (3 << 3) | 2 = 26.
         */
        public static final int STATE_FIELD_NUMBER = 3;
        public String state_;

        @Override
        public String getState() {
            return state_;
        }

        @Override
        public com.google.protobuf.ByteString getStateBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(state_);
        }

        private void setState(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            state_ = value;
        }

        private void clearState() {

            state_ = getDefaultInstance().getState();
        }

        private void setStateBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            state_ = value.toStringUtf8();
        }

        /**
         * Field 4 gives tag (4 << 3) | 2 = 34.
         */
        public static final int CITY_FIELD_NUMBER = 4;
        public String city_;

        @Override
        public String getCity() {
            return city_;
        }

        @Override
        public com.google.protobuf.ByteString getCityBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(city_);
        }

        private void setCity(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            city_ = value;
        }

        private void clearCity() {

            city_ = getDefaultInstance().getCity();
        }

        private void setCityBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            city_ = value.toStringUtf8();
        }

        /**
         * Field 5 gives tag (5 << 3) | 2 = 42.
         */
        public static final int DISTRICT_FIELD_NUMBER = 5;
        public String district_;

        @Override
        public String getDistrict() {
            return district_;
        }

        @Override
        public com.google.protobuf.ByteString getDistrictBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(district_);
        }

        private void setDistrict(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            district_ = value;
        }

        private void clearDistrict() {

            district_ = getDefaultInstance().getDistrict();
        }

        private void setDistrictBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            district_ = value.toStringUtf8();
        }

        /**
         * Field 6 gives tag (6 << 3) | 2 = 50.
         */
        public static final int STREET_FIELD_NUMBER = 6;
        public String street_;

        @Override
        public String getStreet() {
            return street_;
        }

        @Override
        public com.google.protobuf.ByteString getStreetBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(street_);
        }

        private void setStreet(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            street_ = value;
        }

        private void clearStreet() {

            street_ = getDefaultInstance().getStreet();
        }

        private void setStreetBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            street_ = value.toStringUtf8();
        }

        /**
         * Field 7 gives tag (7 << 3) | 2 = 58.
         */
        public static final int HOUSE_NUMBER_FIELD_NUMBER = 7;
        public String houseNumber_;

        @Override
        public String getHouseNumber() {
            return houseNumber_;
        }

        @Override
        public com.google.protobuf.ByteString getHouseNumberBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(houseNumber_);
        }

        private void setHouseNumber(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            houseNumber_ = value;
        }

        private void clearHouseNumber() {

            houseNumber_ = getDefaultInstance().getHouseNumber();
        }

        private void setHouseNumberBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            houseNumber_ = value.toStringUtf8();
        }

        /**
         * Field 8 gives tag (8 << 3) | 2 = 66.
         */
        public static final int POSTAL_CODE_FIELD_NUMBER = 8;
        public String postalCode_;

        @Override
        public String getPostalCode() {
            return postalCode_;
        }

        @Override
        public com.google.protobuf.ByteString getPostalCodeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(postalCode_);
        }

        private void setPostalCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            postalCode_ = value;
        }

        private void clearPostalCode() {

            postalCode_ = getDefaultInstance().getPostalCode();
        }

        private void setPostalCodeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            postalCode_ = value.toStringUtf8();
        }

        /**
         * Field 9 gives tag (9 << 3) | 2 = 74.
         */
        public static final int COUNTY_FIELD_NUMBER = 9;
        public String county_;

        @Override
        public String getCounty() {
            return county_;
        }

        @Override
        public com.google.protobuf.ByteString getCountyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(county_);
        }

        private void setCounty(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            county_ = value;
        }

        private void clearCounty() {

            county_ = getDefaultInstance().getCounty();
        }

        private void setCountyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            county_ = value.toStringUtf8();
        }

        /**
         * Field 10 gives tag (10 << 3) | 2 = 82.
         */
        public static final int SUB_DISTRICT_FIELD_NUMBER = 10;
        public String subDistrict_;

        @Override
        public String getSubDistrict() {
            return subDistrict_;
        }

        @Override
        public com.google.protobuf.ByteString getSubDistrictBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(subDistrict_);
        }

        private void setSubDistrict(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            subDistrict_ = value;
        }

        private void clearSubDistrict() {

            subDistrict_ = getDefaultInstance().getSubDistrict();
        }

        private void setSubDistrictBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            subDistrict_ = value.toStringUtf8();
        }

        /**
         * Field 11 gives tag (11 << 3) | 2 = 90, the last singular string field.
         */
        public static final int BUILDING_FIELD_NUMBER = 11;
        public String building_;

        @Override
        public String getBuilding() {
            return building_;
        }

        @Override
        public com.google.protobuf.ByteString getBuildingBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(building_);
        }

        private void setBuilding(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            building_ = value;
        }

        private void clearBuilding() {

            building_ = getDefaultInstance().getBuilding();
        }

        private void setBuildingBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            building_ = value.toStringUtf8();
        }

        /**
         * Field 12 gives tag (12 << 3) | 2 = 98, matched once for every element in
         * MERGE_FROM_STREAM.
         */
        public static final int LINE_FIELD_NUMBER = 12;
        /**
         * May be a list that refuses changes, for example after MAKE_IMMUTABLE, so every mutator
         * first goes through ensureLineIsMutable or an equivalent check.
         */
        public Internal
                .ProtobufList<String>
                line_;

        @Override
        public List<String>
        getLineList() {
            // Returns the backing list itself, not a copy; on a frozen message that list cannot be
            // modified, and the Builder wraps it in an unmodifiable view.
            return line_;
        }

        @Override
        public int getLineCount() {
            // Counts every element, including empty strings.
            return line_.size();
        }

        @Override
        public String getLine(int index) {
            // Valid indexes run from 0 to getLineCount() - 1; any other index throws from the
            // list.
            return line_.get(index);
        }

        @Override
        public com.google.protobuf.ByteString getLineBytes(int index) {
            // Encodes the chosen element to UTF-8 on each call.
            return com.google.protobuf.ByteString.copyFromUtf8(line_.get(index));
        }

        // Replaces a frozen list with a mutable copy before it is changed.
        private void ensureLineIsMutable() {
            // Reads the field once so the modifiability test and the copy act on the same list.
            Internal
                    .ProtobufList<String>
                    tmp = line_;
            if (!tmp.isModifiable()) {
                // Replaces the field with a modifiable copy holding the same elements; the old
                // list is left untouched, so anyone still holding it sees no change.
                line_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * Overwrites an existing element only; the index must already exist, so this cannot grow
         * the list.
         */
        private void setLine(
                int index, String value) {
            // Checked before ensureLineIsMutable, so a null value fails without copying the list.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLineIsMutable();
            line_.set(index, value);
        }

        private void addLine(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLineIsMutable();
            // Appends at the end, keeping the order in which lines were added, which is also the
            // order writeTo emits them.
            line_.add(value);
        }

        private void addAllLine(
                Iterable<String> values) {
            // Makes the list mutable before addAll runs, since addAll writes straight into line_.
            ensureLineIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, line_);
        }

        private void clearLine() {
            // Swaps in a new empty list instead of clearing in place, so a list returned earlier
            // by getLineList keeps its elements.
            line_ = emptyProtobufList();
        }

        private void addLineBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validation comes before ensureLineIsMutable, so bytes that are not valid UTF-8 throw
            // before any copy or change.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureLineIsMutable();
            line_.add(value.toStringUtf8());
        }

        /**
         * Writes singular fields 1 to 11 in ascending order, each only when non-empty, then every
         * line under field 12 in list order.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // The empty string is the unset marker, so an address with only city "Paris" produces
            // a single field-4 entry.
            if (!country_.isEmpty()) {
                output.writeString(1, getCountry());
            }
            if (!countryCode_.isEmpty()) {
                output.writeString(2, getCountryCode());
            }
            if (!state_.isEmpty()) {
                output.writeString(3, getState());
            }
            if (!city_.isEmpty()) {
                output.writeString(4, getCity());
            }
            if (!district_.isEmpty()) {
                output.writeString(5, getDistrict());
            }
            if (!street_.isEmpty()) {
                output.writeString(6, getStreet());
            }
            if (!houseNumber_.isEmpty()) {
                output.writeString(7, getHouseNumber());
            }
            if (!postalCode_.isEmpty()) {
                output.writeString(8, getPostalCode());
            }
            if (!county_.isEmpty()) {
                output.writeString(9, getCounty());
            }
            if (!subDistrict_.isEmpty()) {
                output.writeString(10, getSubDistrict());
            }
            if (!building_.isEmpty()) {
                output.writeString(11, getBuilding());
            }
            // No emptiness test here: a line equal to "" is still written as a zero-length entry,
            // so list length and positions survive a round trip.
            for (int i = 0; i < line_.size(); i++) {
                output.writeString(12, line_.get(i));
            }
        }

        /**
         * Totals the bytes writeTo will produce, using the same inclusion rules, and caches the
         * result the same way Coordinate does.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A cached size is returned as is; it matches writeTo only if no field changed after
            // the first call.
            if (size != -1) return size;

            size = 0;
            if (!country_.isEmpty()) {
                // computeStringSize counts the tag, the length varint and the UTF-8 bytes; for
                // example, country "France" at field 1 gives 1 + 1 + 6 = 8.
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getCountry());
            }
            if (!countryCode_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getCountryCode());
            }
            if (!state_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getState());
            }
            if (!city_.isEmpty()) {
                // Tags for fields 1 to 11 all fit in one byte, so each non-empty field costs 1 tag
                // byte plus its length varint and data.
                size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getCity());
            }
            if (!district_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getDistrict());
            }
            if (!street_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getStreet());
            }
            if (!houseNumber_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(7, getHouseNumber());
            }
            if (!postalCode_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(8, getPostalCode());
            }
            if (!county_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(9, getCounty());
            }
            if (!subDistrict_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(10, getSubDistrict());
            }
            if (!building_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(11, getBuilding());
            }
            {
                // This sums com.google.protobuf.CodedOutputStream.b for each element, a call that takes no field number, so
                // the tag bytes are added separately below.
                int dataSize = 0;
                // Each element contributes its length varint plus its UTF-8 bytes; for lines "A"
                // and "BC" this gives (1 + 1) + (1 + 2) = 5.
                for (int i = 0; i < line_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(line_.get(i));
                }
                size += dataSize;
                // Tag 98 is below 128, so it takes one varint byte per element; the two-line
                // example adds 2, for a total of 7.
                size += 1 * getLineList().size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Address parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Address parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Address parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Address parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Address parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Address parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Address parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Address parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then only that many bytes, so several Address messages
         * can be read in turn from one stream.
         */
        public static Address parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Address parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder starts with every string "" and an empty line list.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Address prototype) {
            // Merges the prototype into a fresh builder. Non-empty strings replace the ""
            // defaults, and the prototype's lines are appended to the empty list, so the builder
            // starts out equal to the prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Wraps one Address instance; every setter, clearer and adder runs copyOnWrite before
         * delegating to the private mutator of the same name.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Address, Builder> implements
                AddressOrBuilder {
            // Construct using Address.newBuilder()
            private Builder() {
                // Begins from the frozen default, so the first mutation always works on a private
                // copy.
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getCountry() {
                // Reads need no copy and return the current instance's value.
                return instance.getCountry();
            }

            @Override
            public com.google.protobuf.ByteString getCountryBytes() {
                return instance.getCountryBytes();
            }

            public Builder setCountry(
                    String value) {
                // Copying first keeps a message already returned by this builder unchanged when
                // this builder is used again.
                copyOnWrite();
                // A null value throws from the private setter after the copy has been made,
                // leaving the builder's fields unchanged.
                instance.setCountry(value);
                return this;
            }

            public Builder clearCountry() {
                copyOnWrite();
                // Resets to "", which removes the field from writeTo output.
                instance.clearCountry();
                return this;
            }

            public Builder setCountryBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // The copy is made before the UTF-8 check, so invalid bytes throw without altering
                // any field value.
                instance.setCountryBytes(value);
                return this;
            }

            @Override
            public String getCountryCode() {
                return instance.getCountryCode();
            }

            @Override
            public com.google.protobuf.ByteString getCountryCodeBytes() {
                return instance.getCountryCodeBytes();
            }

            public Builder setCountryCode(
                    String value) {
                copyOnWrite();
                // Same copy-then-delegate order as setCountry.
                instance.setCountryCode(value);
                return this;
            }

            public Builder clearCountryCode() {
                copyOnWrite();
                instance.clearCountryCode();
                return this;
            }

            public Builder setCountryCodeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCountryCodeBytes(value);
                return this;
            }

            @Override
            public String getState() {
                return instance.getState();
            }

            @Override
            public com.google.protobuf.ByteString getStateBytes() {
                return instance.getStateBytes();
            }

            public Builder setState(
                    String value) {
                copyOnWrite();
                // Same copy-then-delegate order as setCountry.
                instance.setState(value);
                return this;
            }

            public Builder clearState() {
                copyOnWrite();
                instance.clearState();
                return this;
            }

            public Builder setStateBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setStateBytes(value);
                return this;
            }

            @Override
            public String getCity() {
                return instance.getCity();
            }

            @Override
            public com.google.protobuf.ByteString getCityBytes() {
                return instance.getCityBytes();
            }

            public Builder setCity(
                    String value) {
                copyOnWrite();
                // Same copy-then-delegate order as setCountry.
                instance.setCity(value);
                return this;
            }

            public Builder clearCity() {
                copyOnWrite();
                instance.clearCity();
                return this;
            }

            public Builder setCityBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCityBytes(value);
                return this;
            }

            @Override
            public String getDistrict() {
                return instance.getDistrict();
            }

            @Override
            public com.google.protobuf.ByteString getDistrictBytes() {
                return instance.getDistrictBytes();
            }

            public Builder setDistrict(
                    String value) {
                copyOnWrite();
                // Same copy-then-delegate order as setCountry.
                instance.setDistrict(value);
                return this;
            }

            public Builder clearDistrict() {
                copyOnWrite();
                instance.clearDistrict();
                return this;
            }

            public Builder setDistrictBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDistrictBytes(value);
                return this;
            }

            @Override
            public String getStreet() {
                return instance.getStreet();
            }

            @Override
            public com.google.protobuf.ByteString getStreetBytes() {
                return instance.getStreetBytes();
            }

            public Builder setStreet(
                    String value) {
                copyOnWrite();
                // Same copy-then-delegate order as setCountry.
                instance.setStreet(value);
                return this;
            }

            public Builder clearStreet() {
                copyOnWrite();
                instance.clearStreet();
                return this;
            }

            public Builder setStreetBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setStreetBytes(value);
                return this;
            }

            @Override
            public String getHouseNumber() {
                return instance.getHouseNumber();
            }

            @Override
            public com.google.protobuf.ByteString getHouseNumberBytes() {
                return instance.getHouseNumberBytes();
            }

            public Builder setHouseNumber(
                    String value) {
                copyOnWrite();
                // Same copy-then-delegate order as setCountry.
                instance.setHouseNumber(value);
                return this;
            }

            public Builder clearHouseNumber() {
                copyOnWrite();
                instance.clearHouseNumber();
                return this;
            }

            public Builder setHouseNumberBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setHouseNumberBytes(value);
                return this;
            }

            @Override
            public String getPostalCode() {
                return instance.getPostalCode();
            }

            @Override
            public com.google.protobuf.ByteString getPostalCodeBytes() {
                return instance.getPostalCodeBytes();
            }

            public Builder setPostalCode(
                    String value) {
                copyOnWrite();
                // Same copy-then-delegate order as setCountry.
                instance.setPostalCode(value);
                return this;
            }

            public Builder clearPostalCode() {
                copyOnWrite();
                instance.clearPostalCode();
                return this;
            }

            public Builder setPostalCodeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPostalCodeBytes(value);
                return this;
            }

            @Override
            public String getCounty() {
                return instance.getCounty();
            }

            @Override
            public com.google.protobuf.ByteString getCountyBytes() {
                return instance.getCountyBytes();
            }

            public Builder setCounty(
                    String value) {
                copyOnWrite();
                // Same copy-then-delegate order as setCountry.
                instance.setCounty(value);
                return this;
            }

            public Builder clearCounty() {
                copyOnWrite();
                instance.clearCounty();
                return this;
            }

            public Builder setCountyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCountyBytes(value);
                return this;
            }

            @Override
            public String getSubDistrict() {
                return instance.getSubDistrict();
            }

            @Override
            public com.google.protobuf.ByteString getSubDistrictBytes() {
                return instance.getSubDistrictBytes();
            }

            public Builder setSubDistrict(
                    String value) {
                copyOnWrite();
                // Same copy-then-delegate order as setCountry.
                instance.setSubDistrict(value);
                return this;
            }

            public Builder clearSubDistrict() {
                copyOnWrite();
                instance.clearSubDistrict();
                return this;
            }

            public Builder setSubDistrictBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setSubDistrictBytes(value);
                return this;
            }

            @Override
            public String getBuilding() {
                return instance.getBuilding();
            }

            @Override
            public com.google.protobuf.ByteString getBuildingBytes() {
                return instance.getBuildingBytes();
            }

            public Builder setBuilding(
                    String value) {
                copyOnWrite();
                // Same copy-then-delegate order as setCountry.
                instance.setBuilding(value);
                return this;
            }

            public Builder clearBuilding() {
                copyOnWrite();
                instance.clearBuilding();
                return this;
            }

            public Builder setBuildingBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setBuildingBytes(value);
                return this;
            }

            @Override
            public List<String>
            getLineList() {
                // Wraps the list in a read-only view so callers cannot add lines behind the
                // builder's back and skip copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getLineList());
            }

            @Override
            public int getLineCount() {
                return instance.getLineCount();
            }

            @Override
            public String getLine(int index) {
                return instance.getLine(index);
            }

            @Override
            public com.google.protobuf.ByteString getLineBytes(int index) {
                return instance.getLineBytes(index);
            }

            public Builder setLine(
                    int index, String value) {
                // The index must already exist in the list; set does not extend it.
                copyOnWrite();
                instance.setLine(index, value);
                return this;
            }

            public Builder addLine(
                    String value) {
                // The copy is made before the append, so a message built earlier keeps its own
                // line list.
                copyOnWrite();
                instance.addLine(value);
                return this;
            }

            public Builder addAllLine(
                    Iterable<String> values) {
                copyOnWrite();
                // Elements are appended in the iteration order of values.
                instance.addAllLine(values);
                return this;
            }

            public Builder clearLine() {
                copyOnWrite();
                // Leaves a new empty list on the builder's instance; lists obtained earlier are
                // unaffected.
                instance.clearLine();
                return this;
            }

            public Builder addLineBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 throws after the copy but before anything is appended.
                instance.addLineBytes(value);
                return this;
            }
        }

        /**
         * Same dispatch scheme as Coordinate.dynamicMethod, extended for eleven strings and the
         * repeated line list.
         */
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh instance with every string "" and an empty line list, used as the
                    // target for copies and parsing.
                    return new Address();
                }
                case IS_INITIALIZED: {
                    // No field is required, so there is nothing to verify, and the non-null
                    // default instance is returned.
                    return DEFAULT_INSTANCE;
                }
                // Java strings cannot be changed, so the line list is the only state here that
                // needs freezing.
                case MAKE_IMMUTABLE: {
                    // Freezes the repeated field.
                    line_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Combines this instance with another. Non-empty is the presence test for each
                // string, so under a merge an other city "Rome" replaces this city, while an empty
                // other city leaves this one as it was.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Address other = (Address) arg1;
                    country_ = visitor.visitString(!country_.isEmpty(),
                            country_, !other.country_.isEmpty(), other.country_);
                    countryCode_ = visitor.visitString(!countryCode_.isEmpty(),
                            countryCode_, !other.countryCode_.isEmpty(), other.countryCode_);
                    state_ = visitor.visitString(!state_.isEmpty(),
                            state_, !other.state_.isEmpty(), other.state_);
                    city_ = visitor.visitString(!city_.isEmpty(),
                            city_, !other.city_.isEmpty(), other.city_);
                    district_ = visitor.visitString(!district_.isEmpty(),
                            district_, !other.district_.isEmpty(), other.district_);
                    street_ = visitor.visitString(!street_.isEmpty(),
                            street_, !other.street_.isEmpty(), other.street_);
                    houseNumber_ = visitor.visitString(!houseNumber_.isEmpty(),
                            houseNumber_, !other.houseNumber_.isEmpty(), other.houseNumber_);
                    postalCode_ = visitor.visitString(!postalCode_.isEmpty(),
                            postalCode_, !other.postalCode_.isEmpty(), other.postalCode_);
                    county_ = visitor.visitString(!county_.isEmpty(),
                            county_, !other.county_.isEmpty(), other.county_);
                    subDistrict_ = visitor.visitString(!subDistrict_.isEmpty(),
                            subDistrict_, !other.subDistrict_.isEmpty(), other.subDistrict_);
                    building_ = visitor.visitString(!building_.isEmpty(),
                            building_, !other.building_.isEmpty(), other.building_);
                    // Under a merge the other's lines are added after this instance's, so ["a"]
                    // merged with ["b"] gives ["a", "b"].
                    line_ = visitor.visitList(line_, other.line_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads fields into this instance. A repeated singular tag keeps the last value
                // read, and each tag-98 entry appends one line.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads fields until the end of input or an unskippable tag.
                    while (!done) {
                        try {
                            // A tag of 0 marks the end of input and ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Taken only when no numbered case matches; unknown fields are
                                // skipped and not kept.
                                default: {
                                    // skipField returns false at an end-group tag, which also ends
                                    // the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is country, field 1 as a length-delimited value.
                                case 10: {
                                    // Requires valid UTF-8; an invalid string raises
                                    // InvalidProtocolBufferException, which is wrapped below.
                                    String s = input.readStringRequireUtf8();

                                    country_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    countryCode_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    state_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    city_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    district_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    street_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    houseNumber_ = s;
                                    break;
                                }
                                case 66: {
                                    String s = input.readStringRequireUtf8();

                                    postalCode_ = s;
                                    break;
                                }
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    county_ = s;
                                    break;
                                }
                                case 82: {
                                    String s = input.readStringRequireUtf8();

                                    subDistrict_ = s;
                                    break;
                                }
                                case 90: {
                                    String s = input.readStringRequireUtf8();

                                    building_ = s;
                                    break;
                                }
                                // Tag 98 is one line element; order in the stream becomes order in
                                // the list.
                                case 98: {
                                    String s = input.readStringRequireUtf8();
                                    // The starting list or a frozen one may refuse changes, so it
                                    // is replaced by a modifiable copy before the first add.
                                    if (!line_.isModifiable()) {
                                        line_ = GeneratedMessageLite.mutableCopy(line_);
                                    }
                                    line_.add(s);
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Other I/O failures are turned into InvalidProtocolBufferException,
                            // keeping only the message text.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()));
                        } finally {
                        }
                    }
                }
                // The stream case has no return of its own and falls through to here after its
                // loop. The parsed data stays in this instance, and DEFAULT_INSTANCE is what is
                // returned.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation under the Address class lock, paired with the
                    // volatile PARSER field.
                    if (PARSER == null) {
                        synchronized (Address.class) {
                            if (PARSER == null) {
                                // The parser starts each message it reads from DEFAULT_INSTANCE,
                                // which the static block has already built.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any operation without a case above.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared frozen default. clearXxx methods copy their "" from it, and builders and the
         * parser start from it.
         */
        public static final Address DEFAULT_INSTANCE;

        static {
            // Built with every string "" and an empty line list.
            DEFAULT_INSTANCE = new Address();
            // Runs the MAKE_IMMUTABLE case, freezing line_ so any later add must go through a
            // mutable copy.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Address getDefaultInstance() {
            // Returns the same object on every call; it must never be mutated in place.
            return DEFAULT_INSTANCE;
        }

        /**
         * Null until the first GET_PARSER request; volatile so other threads see the parser only
         * once it is fully built.
         */
        public static volatile Parser<Address> PARSER;

        public static Parser<Address> parser() {
            // Reaches GET_PARSER through getParserForType, so the first call creates the parser
            // and later calls reuse it.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}

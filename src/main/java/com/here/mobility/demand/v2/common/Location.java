/*
 * Location holds one place as up to four optional parts (a point, an address, free text and a
 * place) and reads and writes them in the protobuf lite wire format. Callers can't change an
 * instance: the private setters are reached only through the nested Builder, which takes its own
 * copy of its working instance before each change. Every parse method hands the shared immutable
 * DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to create a mutable
 * instance and fill it from the input. Message fields count as present when non-null, but free
 * text counts as present only when non-empty, and writeTo and getSerializedSize apply the same
 * tests in field order 1 to 4.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class Location extends GeneratedMessageLite<Location, Location.Builder> implements LocationOrBuilder {

    /**
     * Shared empty, immutable instance assigned in the static block at the end of the class; it is
     * the template for parsing, new builders and the parser.
     */
    public static final Location DEFAULT_INSTANCE;

    public static final int POINT_FIELD_NUMBER = 1;
    /**
     * Null means the point is unset; hasPoint, writeTo and getSerializedSize test this, while
     * getPoint substitutes the default Point.
     */
    public Point point_;

    public static final int ADDRESS_FIELD_NUMBER = 2;
    public Address address_;

    public static final int FREE_TEXT_FIELD_NUMBER = 3;
    /**
     * Never null: the constructor sets it to the empty string and both setters reject null. The
     * empty string is the unset state, so it is neither written nor counted in the size.
     */
    public String freeText_;

    public static final int PLACE_FIELD_NUMBER = 4;
    public Place place_;

    private Location() {
        // Starting free text at "" lets writeTo, getSerializedSize and VISIT call isEmpty without
        // a null check.
        freeText_ = "";
    }

    public boolean hasPoint() {
        return point_ != null;
    }

    @Override
    public Point getPoint() {
        // Returning the default Point rather than null lets callers chain getters on an unset
        // field; hasPoint is the way to tell unset from an empty point.
        return point_ == null ? Point.getDefaultInstance() : point_;
    }

    private void setPoint(Point value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.point_ = value;
    }

    private void setPoint(Point.Builder builderForValue) {
        // The builder is built here, so the stored point is a snapshot and later changes to that
        // builder don't reach this message.
        this.point_ = builderForValue.build();
    }

    private void mergePoint(Point value) {
        // With a real point already stored, the incoming one is merged field by field through a
        // builder, so its set fields override and its unset ones keep the old values; buildPartial
        // skips the initialization check. When nothing or only the shared default is stored, the
        // value is stored as given.
        if (this.point_ != null &&
                this.point_ != Point.getDefaultInstance()) {
            this.point_ =
                    Point.newBuilder(this.point_).mergeFrom(value).buildPartial();
        } else {
            this.point_ = value;
        }
    }

    private void clearPoint() {
        point_ = null;
    }


    public boolean hasAddress() {
        return address_ != null;
    }

    @Override
    public Address getAddress() {
        return address_ == null ? Address.getDefaultInstance() : address_;
    }

    private void setAddress(Address value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.address_ = value;
    }

    private void setAddress(Address.Builder builderForValue) {
        // As with the point, the builder is built now and later changes to it are not seen here.
        this.address_ = builderForValue.build();
    }

    private void mergeAddress(Address value) {
        // Same merge rule as mergePoint: an existing non-default address is combined with the
        // incoming one, otherwise the incoming one is stored.
        if (this.address_ != null &&
                this.address_ != Address.getDefaultInstance()) {
            this.address_ =
                    Address.newBuilder(this.address_).mergeFrom(value).buildPartial();
        } else {
            this.address_ = value;
        }
    }

    private void clearAddress() {
        address_ = null;
    }


    @Override
    public String getFreeText() {
        return freeText_;
    }


    @Override
    public ByteString getFreeTextBytes() {
        // Encodes freeText_ as UTF-8 on every call; the bytes are not cached.
        return ByteString.copyFromUtf8(freeText_);
    }

    private void setFreeText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        freeText_ = value;

    }

    private void clearFreeText() {

        // Resets to the default instance's value, which is the empty string set in the
        // constructor, so the field reads as unset afterward.
        freeText_ = getDefaultInstance().getFreeText();

    }

    private void setFreeTextBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, before freeText_ is
        // touched.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        freeText_ = value.toStringUtf8();

    }

    public boolean hasPlace() {
        return place_ != null;
    }

    @Override
    public Place getPlace() {
        return place_ == null ? Place.getDefaultInstance() : place_;
    }

    private void setPlace(Place value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.place_ = value;
    }

    private void setPlace(Place.Builder builderForValue) {
        this.place_ = builderForValue.build();
    }

    private void mergePlace(Place value) {
        // Same merge rule as mergePoint, applied to the place field.
        if (this.place_ != null &&
                this.place_ != Place.getDefaultInstance()) {
            this.place_ =
                    Place.newBuilder(this.place_).mergeFrom(value).buildPartial();
        } else {
            this.place_ = value;
        }
    }

    private void clearPlace() {
        place_ = null;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending number 1 to 4: each message field only when non-null, free
        // text only when non-empty.
        if (point_ != null) {
            output.writeMessage(1, getPoint());
        }
        if (address_ != null) {
            output.writeMessage(2, getAddress());
        }
        if (!freeText_.isEmpty()) {
            output.writeString(3, getFreeText());
        }
        if (place_ != null) {
            output.writeMessage(4, getPlace());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first computation, after which the cached total
        // is returned. The sum must use the same presence tests as writeTo, because
        // length-prefixed writing relies on it matching the bytes actually written.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (point_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getPoint());
        }
        if (address_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getAddress());
        }
        if (!freeText_.isEmpty()) {
            // computeStringSize counts the tag, the length prefix and the UTF-8 bytes of the text.
            size += CodedOutputStream
                    .computeStringSize(3, getFreeText());
        }
        if (place_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getPlace());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Location parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to the library with DEFAULT_INSTANCE as the template;
        // the library creates a fresh instance through NEW_MUTABLE_INSTANCE and fills it through
        // MERGE_FROM_STREAM in dynamicMethod.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Location parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Location parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Location parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Location parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Location parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Location parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes as one Location, so
        // several messages can follow one another in a stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Location parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Location parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Location parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts a builder from the empty default instance.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Location prototype) {
        // Copies the prototype's contents into a fresh builder: its non-null message fields are
        // taken over, and its free text only when non-empty.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for Location. Getters read the wrapped instance directly; each mutator
     * first calls copyOnWrite so messages returned by earlier build calls keep their values, then
     * forwards to the matching private method on Location and returns this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Location, Builder>
            implements LocationOrBuilder {
        // Construct using com.here.mobility.demand.v2.common.Location.newBuilder()
        private Builder() {
            // Begins by wrapping DEFAULT_INSTANCE; the first copyOnWrite swaps in a private
            // mutable copy, so the shared default itself is never changed.
            super(DEFAULT_INSTANCE);
        }

        public boolean hasPoint() {
            return instance.hasPoint();
        }

        @Override
        public Point getPoint() {
            return instance.getPoint();
        }

        public Builder setPoint(Point value) {
            // Must run before instance is touched; without it the change could land in an instance
            // already shared with a built message or with the default.
            copyOnWrite();
            instance.setPoint(value);
            return this;
        }

        public Builder setPoint(Point.Builder builderForValue) {
            copyOnWrite();
            instance.setPoint(builderForValue);
            return this;
        }

        public Builder mergePoint(Point value) {
            copyOnWrite();
            instance.mergePoint(value);
            return this;
        }

        public Builder clearPoint() {
            copyOnWrite();
            instance.clearPoint();
            return this;
        }


        public boolean hasAddress() {
            return instance.hasAddress();
        }

        @Override
        public Address getAddress() {
            return instance.getAddress();
        }

        public Builder setAddress(Address value) {
            copyOnWrite();
            instance.setAddress(value);
            return this;
        }

        public Builder setAddress(Address.Builder builderForValue) {
            copyOnWrite();
            instance.setAddress(builderForValue);
            return this;
        }

        public Builder mergeAddress(Address value) {
            copyOnWrite();
            instance.mergeAddress(value);
            return this;
        }

        public Builder clearAddress() {
            copyOnWrite();
            instance.clearAddress();
            return this;
        }


        @Override
        public String getFreeText() {
            return instance.getFreeText();
        }


        @Override
        public ByteString getFreeTextBytes() {
            return instance.getFreeTextBytes();
        }

        public Builder setFreeText(String value) {
            copyOnWrite();
            // A null value throws NullPointerException from the instance setter, after copyOnWrite
            // has already run.
            instance.setFreeText(value);
            return this;
        }

        public Builder clearFreeText() {
            copyOnWrite();
            instance.clearFreeText();
            return this;
        }

        public Builder setFreeTextBytes(ByteString value) {
            copyOnWrite();
            // Bytes that are not valid UTF-8 throw IllegalArgumentException and leave the free
            // text unchanged.
            instance.setFreeTextBytes(value);
            return this;
        }

        public boolean hasPlace() {
            return instance.hasPlace();
        }

        @Override
        public Place getPlace() {
            return instance.getPlace();
        }

        public Builder setPlace(Place value) {
            copyOnWrite();
            instance.setPlace(value);
            return this;
        }

        public Builder setPlace(Place.Builder builderForValue) {
            copyOnWrite();
            instance.setPlace(builderForValue);
            return this;
        }

        public Builder mergePlace(Place value) {
            copyOnWrite();
            instance.mergePlace(value);
            return this;
        }

        public Builder clearPlace() {
            copyOnWrite();
            instance.clearPlace();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Single entry point the protobuf lite runtime calls for instance creation, builders,
        // merging, stream parsing and the parser; any other operation throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Location();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; Location declares no
                // required fields, so it always qualifies.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No nested lists or maps need freezing, so making an instance immutable needs no
                // extra work here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor =
                        (GeneratedMessageLite.Visitor) arg0;
                Location other = (Location) arg1;
                // The visitor decides per field whether to merge or compare; for message fields a
                // null reference is treated as absent.
                point_ = visitor.visitMessage(point_, other.point_);
                address_ = visitor.visitMessage(address_, other.address_);
                // The presence flags passed for free text are whether each string is non-empty,
                // matching how writeTo treats the field.
                freeText_ = visitor.visitString(
                        !freeText_.isEmpty(), freeText_,
                        !other.freeText_.isEmpty(), other.freeText_);
                place_ = visitor.visitMessage(place_, other.place_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag by tag until the input ends; a tag is the field number shifted left
                // three bits plus the wire type, and all four fields use wire type 2
                // (length-delimited).
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at end of input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            // 10 = 1 << 3 | 2, the point field.
                            case 10: {
                                Point.Builder subBuilder = null;
                                // A point that was read earlier is merged with the new one instead
                                // of being replaced, so a field that occurs several times in the
                                // stream combines its parts.
                                if (point_ != null) {
                                    subBuilder = point_.toBuilder();
                                }
                                point_ = input.readMessage(Point.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(point_);
                                    point_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 18 = 2 << 3 | 2, the address field, with the same merge handling as
                            // the point.
                            case 18: {
                                Address.Builder subBuilder = null;
                                if (address_ != null) {
                                    subBuilder = address_.toBuilder();
                                }
                                address_ = input.readMessage(Address.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(address_);
                                    address_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 26 = 3 << 3 | 2; readStringRequireUtf8 throws on invalid UTF-8, and
                            // a later occurrence replaces earlier text.
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                freeText_ = s;
                                break;
                            }
                            // 34 = 4 << 3 | 2, the place field, merged the same way.
                            case 34: {
                                Place.Builder subBuilder = null;
                                if (place_ != null) {
                                    subBuilder = place_.toBuilder();
                                }
                                place_ = input.readMessage(Place.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(place_);
                                    place_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave it
                        // wrapped in RuntimeException; other IO errors are first turned into
                        // InvalidProtocolBufferException carrying their message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // The stream case has no return of its own: once the loop ends, control falls through
            // to here and DEFAULT_INSTANCE is returned.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile, so a thread that sees it non-null also sees the finished
                // parser; the second check under the lock stops two threads from each building
                // one.
                if (PARSER == null) {
                    synchronized (Location.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Location>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Location getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Location> PARSER;

    public static Parser<Location> parser() {
        // getParserForType reaches the GET_PARSER case of dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs when the class loads, before any parse or builder call can use DEFAULT_INSTANCE;
        // makeImmutable freezes it so it can be shared.
        DEFAULT_INSTANCE = new Location();
        DEFAULT_INSTANCE.makeImmutable();
    }
}

/*
 * Defines lite protocol-buffer messages for sensor probes. Context carries an optional Timestamp.
 * Point holds two doubles, and Location nests a Point with float and int64 readings. Pressure has
 * one float, RotationVector seven floats, and Coordinates three floats that Gyroscope,
 * Magnetometer and LinearAcceleration each wrap; all six of these also carry an optional Context
 * in field 15. Every message keeps its values in plain fields, changes them only through private
 * setters called by its Builder after copyOnWrite, and routes merging, stream parsing, builder and
 * parser creation through dynamicMethod. Zero scalars and null sub-messages are left out of the
 * output, repeated sub-messages merge when parsed, and unknown tags are skipped.
 */
package com.here.mobility.sdk.events.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Acts only as a container for the nested message types and their read-only interfaces; it
 * declares no fields, and each nested class keeps its own default instance and parser.
 */
public final class ProbeMessages {

    /**
     * None of these messages declares extensions, so the body is empty and the registry comes back
     * unchanged; the argument is never read, so passing null has no effect either.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view implemented by both Context and Context.Builder, so code that only reads can
     * accept either one. hasTimestamp is the only way through it to tell an unset timestamp from
     * one set to an empty Timestamp, since getTimestamp returns an empty value in both cases.
     */
    public interface ContextOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>Timestamp timestamp = 1;</code>
         */
        boolean hasTimestamp();
        /**
         * <code>Timestamp timestamp = 1;</code>
         */
        Timestamp getTimestamp();
    }
    /**
     * Holds a single optional Timestamp; six other messages here carry it as field 15. An unset
     * timestamp is kept as null, not as the default Timestamp, and that null is what hasTimestamp,
     * writeTo and getSerializedSize test. Its mutators are private, so outside code changes it
     * only through Context.Builder.
     */
    public  static final class Context extends
            GeneratedMessageLite<
                    Context, Context.Builder> implements
            ContextOrBuilder {
        /**
         * Field 1 with wire type 2 (length-delimited) gives the tag 1 << 3 | 2 = 10, which the
         * parsing case in dynamicMethod matches. writeTo, getSerializedSize and that case use the
         * literals 1 and 10, not this constant, so changing the constant alone changes nothing on
         * the wire.
         */
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        /**
         * Null means unset. Besides the private setters, dynamicMethod assigns this field directly
         * while visiting and parsing; once a message is built and shared it is expected to stay as
         * it is, which the cached size in getSerializedSize relies on.
         */
        public Timestamp timestamp_;
        /**
         * <code>Timestamp timestamp = 1;</code>
         */
        public boolean hasTimestamp() {
            // Presence is a plain null test, so a timestamp set to Timestamp.getDefaultInstance()
            // still counts as present and is still written, as a 2-byte entry of tag 10 followed
            // by length 0.
            return timestamp_ != null;
        }
        /**
         * <code>Timestamp timestamp = 1;</code>
         */
        public Timestamp getTimestamp() {
            // Returns a non-null value in every case: an unset field reads as the shared default
            // Timestamp, whose seconds and nanos are both 0, so callers that care about absence
            // must check hasTimestamp first.
            return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
        }
        /**
         * <code>Timestamp timestamp = 1;</code>
         */
        private void setTimestamp(Timestamp value) {
            // Null is refused because null is the marker for unset, and storing it here would
            // quietly clear the field; the Builder's clearTimestamp is the way to unset it.
            if (value == null) {
                throw new NullPointerException();
            }
            timestamp_ = value;

        }
        /**
         * <code>Timestamp timestamp = 1;</code>
         */
        private void setTimestamp(
                Timestamp.Builder builderForValue) {
            // Takes a snapshot through build(), so later changes to builderForValue don't reach
            // this message. There is no null test, and a null builder fails with a
            // NullPointerException on the call itself.
            timestamp_ = builderForValue.build();

        }
        /**
         * <code>Timestamp timestamp = 1;</code>
         */
        private void mergeTimestamp(Timestamp value) {
            // Only a real existing value is merged into: when the field is unset or holds the
            // shared default Timestamp, value is stored by reference. Otherwise a new Timestamp is
            // built from the current one with value merged over it, where a nonzero field of value
            // wins and a zero one leaves the current field. Example: current seconds 5, nanos 7,
            // merged with seconds 9, nanos 0, gives seconds 9, nanos 7.
            if (timestamp_ != null &&
                    timestamp_ != Timestamp.getDefaultInstance()) {
                timestamp_ =
                        Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
            } else {
                timestamp_ = value;
            }

        }
        /**
         * <code>Timestamp timestamp = 1;</code>
         */
        private void clearTimestamp() {
            // Setting null rather than the default instance makes hasTimestamp false and drops
            // field 1 from both writeTo and getSerializedSize.
            timestamp_ = null;
        }

        /**
         * Skips an unset timestamp entirely, so an empty Context serializes to zero bytes. What
         * this writes must match getSerializedSize byte for byte, because length-prefixed output
         * writes that size ahead of the bytes.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (timestamp_ != null) {
                output.writeMessage(1, getTimestamp());
            }
        }

        /**
         * Caches the result in memoizedSerializedSize, which holds -1 until the first computation;
         * later calls return the cached number without looking at the fields, so it stays correct
         * only while the fields don't change after that first call.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (timestamp_ != null) {
                // computeMessageSize adds one tag byte, a varint length and the nested bytes: a
                // Timestamp with seconds 1 and nanos 0 encodes in 2 bytes, so this entry takes 1 +
                // 1 + 2 = 4.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getTimestamp());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype; the
         * library gets a fresh Context from it and fills it through the stream-reading case of
         * dynamicMethod, whose failures arrive as a RuntimeException carrying an
         * InvalidProtocolBufferException as its cause.
         */
        public static Context parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * The registry is passed down to nested reads; with no extensions defined for these
         * messages, the parsed result is the same as without it.
         */
        public static Context parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * The whole array is one message: an empty array parses to a Context with the timestamp
         * unset, not to an error, because readTag returns 0 at once.
         */
        public static Context parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Context parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads to the end of the stream, so the stream must hold exactly one message; the bytes
         * of a following message would be read as more fields of this one, and a second timestamp
         * would be merged into the first.
         */
        public static Context parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Context parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then only that many bytes, which lets several messages
         * sit back to back in one stream; at end of stream, before any prefix byte, it returns
         * null instead of a message.
         */
        public static Context parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Context parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from the stream's current position until readTag reports the end, which for a
         * stream with a pushed limit is the end of that limit.
         */
        public static Context parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Context parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builders start from DEFAULT_INSTANCE. The cast is needed because toBuilder is declared
         * on the library base type; the object it yields is this class's Builder, which only the
         * ordinal-5 case of dynamicMethod constructs.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype by merging it into an empty builder, so a set timestamp is taken over
         * and an unset one stays unset; since the start is empty, the builder ends up equal to
         * prototype.
         */
        public static Builder newBuilder(Context prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable counterpart of Context. Each change runs copyOnWrite first, so if build() has
         * already handed out the current instance the builder moves to a fresh copy and the built
         * message stays as it was; it then calls the message's private setter.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Context, Builder> implements
                ContextOrBuilder {
            /**
             * Private, so builders come only through newBuilder, toBuilder and dynamicMethod;
             * DEFAULT_INSTANCE passed to super is the template from which the builder's working
             * instance is made.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>Timestamp timestamp = 1;</code>
             */
            public boolean hasTimestamp() {
                // Reads go straight to the working instance without copyOnWrite, since reading
                // needs no copy.
                return instance.hasTimestamp();
            }
            /**
             * <code>Timestamp timestamp = 1;</code>
             */
            public Timestamp getTimestamp() {
                return instance.getTimestamp();
            }
            /**
             * <code>Timestamp timestamp = 1;</code>
             */
            public Builder setTimestamp(Timestamp value) {
                // copyOnWrite must run before the setter: reversed, a value set after build()
                // would also change the message build() already returned. A null value still
                // throws, from the message's own setter.
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <code>Timestamp timestamp = 1;</code>
             */
            public Builder setTimestamp(
                    Timestamp.Builder builderForValue) {
                // Same order as the plain setter; builderForValue is built at this moment, so
                // changes made to it afterwards are not seen by this builder.
                copyOnWrite();
                instance.setTimestamp(builderForValue);
                return this;
            }
            /**
             * <code>Timestamp timestamp = 1;</code>
             */
            public Builder mergeTimestamp(Timestamp value) {
                // Follows the rules of Context.mergeTimestamp: an unset field takes value as is, a
                // set one is combined field by field with nonzero values winning.
                copyOnWrite();
                instance.mergeTimestamp(value);
                return this;
            }
            /**
             * <code>Timestamp timestamp = 1;</code>
             */
            public Builder clearTimestamp() {
                // After clearing, hasTimestamp reports false and a message built from here omits
                // field 1.
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

        }
        /**
         * Single hook the lite runtime calls for type-specific work; matching cases to the ordinal
         * of MethodToInvoke ties this mapping to that enum's declaration order. Ordinal 0 returns
         * DEFAULT_INSTANCE, 1 visits fields against another Context, 2 reads a stream into this
         * instance, 3 returns null, 4 makes a new empty Context, 5 a new Builder, 6 leaves the
         * switch and returns DEFAULT_INSTANCE, and 7 returns the shared parser; any other ordinal
         * throws UnsupportedOperationException.
         */
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // the requested operation is selected by its ordinal
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    // arg0 must be a Visitor and arg1 another Context, or the casts throw
                    // ClassCastException. visitMessage receives both references, null meaning
                    // unset, and its result replaces timestamp_, so a merging visitor can adopt
                    // the other timestamp or combine it with this one.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Context other = (Context) arg1;
                    timestamp_ = visitor.visitMessage(timestamp_, other.timestamp_);
                    return this;
                }
                case 2: {
                    // arg0 is the input and arg1 the registry. The loop reads tag after tag into
                    // this instance and ends when readTag returns 0 or when skipField meets an
                    // end-group tag.
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 only when no bytes remain, which is the normal
                                // way out of the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Any tag not listed, including field 1 sent with a wrong wire
                                // type such as tag 13, is skipped and its bytes thrown away, so
                                // unknown fields are lost when a message is parsed and written
                                // again. skipField returns false for an end-group tag, which also
                                // ends the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2. A second occurrence of field
                                // 1 in the same input is merged into the first instead of
                                // replacing it: seconds 5 followed by an entry with only nanos 7
                                // yields seconds 5, nanos 7.
                                case 10: {
                                    Timestamp.Builder subBuilder = null;
                                    if (timestamp_ != null) {
                                        subBuilder = timestamp_.toBuilder();
                                    }
                                    timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(timestamp_);
                                        timestamp_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the protocol error
                            // travels as the cause of a RuntimeException, and the loop stops at
                            // the first error.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Other I/O failures become an InvalidProtocolBufferException that
                            // keeps only the message text; the original exception is not attached
                            // as its cause.
                            throw new RuntimeException( new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    // Breaking here lands on the final return of DEFAULT_INSTANCE; the parsed
                    // values live in this instance, which the caller already holds.
                    break;
                }
                case 3: {
                    // Returns null without touching the timestamp field.
                    return null;
                }
                case 4: {
                    // A fresh empty Context, distinct from DEFAULT_INSTANCE, that the runtime can
                    // fill while parsing or building.
                    return new Context();
                }
                case 5: {
                    // The only call to Builder's private constructor; newBuilder and toBuilder
                    // reach it through this case.
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    // Creates the parser lazily with double-checked locking: the volatile read
                    // skips the lock once PARSER is set, and the second null test inside the lock
                    // stops two threads from each creating one. The parser produces its results
                    // starting from DEFAULT_INSTANCE.
                    if (PARSER == null) {
                        synchronized (Context.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared empty Context with the timestamp unset. Builders start from it, parsers use it as
         * their prototype, and getContext of the other messages returns it for an unset field, so
         * it must not be modified.
         */
        public static final Context DEFAULT_INSTANCE;
        static {
            // Built in the static initializer so it exists before any parse or builder call, and
            // marked immutable right after being assigned, since every caller shares this one
            // object.
            Context defaultInstance = new Context();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        /**
         * Returns the shared instance itself, not a copy; the merge methods of the enclosing
         * messages compare a field against it by reference and rely on that.
         */
        public static Context getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null until the ordinal-7 case of dynamicMethod first runs; volatile so that the
         * double-checked creation there publishes a complete parser to other threads.
         */
        public static volatile Parser<Context> PARSER;

        /**
         * Goes through getParserForType, which ends up in the parser case of dynamicMethod, so
         * PARSER is created on the first call here rather than when the class loads.
         */
        public static Parser<Context> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }




    /**
     * Read-only view shared by Point and Point.Builder. It offers no presence methods, since for
     * these double fields 0.0 and unset are the same value.
     */
    public interface PointOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>double latitude = 1;</code>
         */
        double getLatitude();

        /**
         * <code>double longitude = 2;</code>
         */
        double getLongitude();
    }
    /**
     * Two doubles, latitude in field 1 and longitude in field 2, the only 64-bit floating fields
     * in these messages; Location nests it as its field 1. Values are stored exactly as given with
     * no range check, and 0.0 is treated as unset by writeTo, getSerializedSize and the visitor
     * case of dynamicMethod.
     */
    public  static final class Point extends
            GeneratedMessageLite<
                    Point, Point.Builder> implements
            PointOrBuilder {
        /**
         * Wire type 1 (fixed 64-bit) for field 1 gives tag 1 << 3 | 1 = 9, the case dynamicMethod
         * matches; writeTo uses the literal 1, not this constant.
         */
        public static final int LATITUDE_FIELD_NUMBER = 1;
        public double latitude_;
        /**
         * <code>double latitude = 1;</code>
         */
        public double getLatitude() {
            return latitude_;
        }
        /**
         * <code>double latitude = 1;</code>
         */
        private void setLatitude(double value) {

            // No validation: NaN, infinities and values outside the usual coordinate ranges are
            // stored and written unchanged.
            latitude_ = value;
        }
        /**
         * <code>double latitude = 1;</code>
         */
        private void clearLatitude() {

            // Zero is the same as unset: after clearing, getLatitude returns 0.0 and writeTo omits
            // field 1.
            latitude_ = 0D;
        }

        /**
         * Field 2 with wire type 1 gives tag 2 << 3 | 1 = 17.
         */
        public static final int LONGITUDE_FIELD_NUMBER = 2;
        public double longitude_;
        /**
         * <code>double longitude = 2;</code>
         */
        public double getLongitude() {
            return longitude_;
        }
        /**
         * <code>double longitude = 2;</code>
         */
        private void setLongitude(double value) {

            longitude_ = value;
        }
        /**
         * <code>double longitude = 2;</code>
         */
        private void clearLongitude() {

            longitude_ = 0D;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // The zero test uses !=, and in Java -0.0 == 0.0, so a negative zero is not written
            // and reads back as +0.0; NaN is never equal to zero and so is written.
            if (latitude_ != 0D) {
                output.writeDouble(1, latitude_);
            }
            if (longitude_ != 0D) {
                output.writeDouble(2, longitude_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached like every size here, with -1 meaning not yet computed. Each nonzero double
            // adds 9 bytes, one tag byte and 8 data bytes: both set gives 18, only longitude set
            // gives 9, both zero gives 0.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (latitude_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(1, latitude_);
            }
            if (longitude_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(2, longitude_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Point parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Point parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Point parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Point parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Point parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Point parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Point parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Point parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Point parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Point parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Point prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Point, Builder> implements
                PointOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>double latitude = 1;</code>
             */
            public double getLatitude() {
                return instance.getLatitude();
            }
            /**
             * <code>double latitude = 1;</code>
             */
            public Builder setLatitude(double value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }
            /**
             * <code>double latitude = 1;</code>
             */
            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }

            /**
             * <code>double longitude = 2;</code>
             */
            public double getLongitude() {
                return instance.getLongitude();
            }
            /**
             * <code>double longitude = 2;</code>
             */
            public Builder setLongitude(double value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }
            /**
             * <code>double longitude = 2;</code>
             */
            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // the requested operation is selected by its ordinal
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Point other = (Point) arg1;
                    // The != 0D results act as presence flags for the visitor, so a merging
                    // visitor doesn't copy a zero over a value: latitude 52.5 merged with other
                    // 0.0 stays 52.5, merged with other 13.4 becomes 13.4.
                    latitude_ = visitor.visitDouble(latitude_ != 0D, latitude_,
                            other.latitude_ != 0D, other.latitude_);
                    longitude_ = visitor.visitDouble(longitude_ != 0D, longitude_,
                            other.longitude_ != 0D, other.longitude_);
                    return this;
                }
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Same loop shape as in Context: tag 0 ends it, and unlisted tags are skipped
                    // and discarded.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 9 is field 1 as fixed 64-bit. A latitude sent under another
                                // wire type, for example tag 13 as a 32-bit float, doesn't match
                                // and falls to the default branch, so it is skipped and latitude
                                // stays 0.0.
                                case 9: {

                                    // A repeated latitude in the same input overwrites the earlier
                                    // one; for scalars the last value wins.
                                    latitude_ = input.readDouble();
                                    break;
                                }
                                // Tag 17 is field 2 as fixed 64-bit; readDouble consumes exactly 8
                                // bytes.
                                case 17: {

                                    longitude_ = input.readDouble();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException( new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new Point();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (Point.class) {
                            if (PARSER == null) {
                                // One parser per message type, locked on Point.class, so creating
                                // it doesn't contend with the other types' parsers.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared Point with both coordinates 0.0; Location.getPoint returns it when no point is
         * set.
         */
        public static final Point DEFAULT_INSTANCE;
        static {
            Point defaultInstance = new Point();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static Point getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<Point> PARSER;

        public static Parser<Point> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view shared by Location and its Builder. Only point and context have presence
     * methods; each float and the int64 reads 0 when unset, which looks the same as a real 0.
     */
    public interface LocationOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>Point point = 1;</code>
         */
        boolean hasPoint();
        /**
         * <code>Point point = 1;</code>
         */
        Point getPoint();

        /**
         * <code>float altitude = 2;</code>
         */
        float getAltitude();

        /**
         * <code>float speed = 3;</code>
         */
        float getSpeed();

        /**
         * <code>float course = 4;</code>
         */
        float getCourse();

        /**
         * <code>float horizontal_accuracy = 5;</code>
         */
        float getHorizontalAccuracy();

        /**
         * <code>raw_sensor_timestamp = 6;</code>
         */
        long getRawSensorTimestamp();

        /**
         * <code>float vertical_accuracy = 7;</code>
         */
        float getVerticalAccuracy();

        /**
         * <code>Context context = 15;</code>
         */
        boolean hasContext();
        /**
         * <code>Context context = 15;</code>
         */
        Context getContext();
    }
    /**
     * Nests a Point in field 1, has five floats and one int64 in fields 2 to 7, and an optional
     * Context in field 15; numbers 8 to 14 have no case in the parser and are skipped.
     * Sub-messages use null for unset and scalars use zero, so a genuine reading of 0 is not
     * written and comes back as unset.
     */
    public  static final class Location extends
            GeneratedMessageLite<
                    Location, Location.Builder> implements
            LocationOrBuilder {
        /**
         * Field 1 with wire type 2 gives tag 10, matched in dynamicMethod's parsing case.
         */
        public static final int POINT_FIELD_NUMBER = 1;
        /**
         * Null means unset; getPoint substitutes Point's default instance, so a Location without a
         * point reads latitude and longitude 0.0, and hasPoint is the only way to tell.
         */
        public Point point_;
        /**
         * <code>Point point = 1;</code>
         */
        public boolean hasPoint() {
            return point_ != null;
        }
        /**
         * <code>Point point = 1;</code>
         */
        public Point getPoint() {
            return point_ == null ? Point.getDefaultInstance() : point_;
        }
        /**
         * <code>Point point = 1;</code>
         */
        private void setPoint(Point value) {
            // Null is rejected because it is the unset marker; clearPoint unsets instead.
            if (value == null) {
                throw new NullPointerException();
            }
            point_ = value;

        }
        /**
         * <code>Point point = 1;</code>
         */
        private void setPoint(
                Point.Builder builderForValue) {
            // Snapshot of the builder at this moment; later changes to builderForValue don't reach
            // this Location.
            point_ = builderForValue.build();

        }
        /**
         * <code>Point point = 1;</code>
         */
        private void mergePoint(Point value) {
            // Merges only into a real existing Point. When point_ is unset or is Point's shared
            // default, value is stored by reference. Otherwise a new Point is built with value's
            // nonzero coordinates laid over the current ones: current 52.5/0.0 merged with
            // 0.0/13.4 gives 52.5/13.4.
            if (point_ != null &&
                    point_ != Point.getDefaultInstance()) {
                point_ =
                        Point.newBuilder(point_).mergeFrom(value).buildPartial();
            } else {
                point_ = value;
            }

        }
        /**
         * <code>Point point = 1;</code>
         */
        private void clearPoint() {
            point_ = null;
        }

        /**
         * Wire type 5 (fixed 32-bit) for field 2 gives tag 2 << 3 | 5 = 21.
         */
        public static final int ALTITUDE_FIELD_NUMBER = 2;
        public float altitude_;
        /**
         * <code>float altitude = 2;</code>
         */
        public float getAltitude() {
            return altitude_;
        }
        /**
         * <code>float altitude = 2;</code>
         */
        private void setAltitude(float value) {

            // Stored unchanged: negative, NaN and infinite values are accepted and later written
            // as given.
            altitude_ = value;
        }
        /**
         * <code>float altitude = 2;</code>
         */
        private void clearAltitude() {

            altitude_ = 0F;
        }

        /**
         * Field 3 with wire type 5 gives tag 3 << 3 | 5 = 29.
         */
        public static final int SPEED_FIELD_NUMBER = 3;
        public float speed_;
        /**
         * <code>float speed = 3;</code>
         */
        public float getSpeed() {
            return speed_;
        }
        /**
         * <code>float speed = 3;</code>
         */
        private void setSpeed(float value) {

            speed_ = value;
        }
        /**
         * <code>float speed = 3;</code>
         */
        private void clearSpeed() {

            speed_ = 0F;
        }

        /**
         * Field 4 with wire type 5 gives tag 4 << 3 | 5 = 37.
         */
        public static final int COURSE_FIELD_NUMBER = 4;
        public float course_;
        /**
         * <code>float course = 4;</code>
         */
        public float getCourse() {
            return course_;
        }
        /**
         * <code>float course = 4;</code>
         */
        private void setCourse(float value) {

            course_ = value;
        }
        /**
         * <code>float course = 4;</code>
         */
        private void clearCourse() {

            course_ = 0F;
        }

        /**
         * Field 5 with wire type 5 gives tag 5 << 3 | 5 = 45.
         */
        public static final int HORIZONTAL_ACCURACY_FIELD_NUMBER = 5;
        public float horizontalAccuracy_;
        /**
         * <code>float horizontal_accuracy = 5;</code>
         */
        public float getHorizontalAccuracy() {
            return horizontalAccuracy_;
        }
        /**
         * <code>float horizontal_accuracy = 5;</code>
         */
        private void setHorizontalAccuracy(float value) {

            horizontalAccuracy_ = value;
        }
        /**
         * <code>float horizontal_accuracy = 5;</code>
         */
        private void clearHorizontalAccuracy() {

            horizontalAccuracy_ = 0F;
        }

        /**
         * Wire type 0 (varint) for field 6 gives tag 6 << 3 | 0 = 48; this is the only varint
         * field in these messages.
         */
        public static final int RAW_SENSOR_TIMESTAMP_FIELD_NUMBER = 6;
        /**
         * Written as a plain int64 varint, not zigzag: 1000 takes 2 bytes, while any negative
         * value takes the full 10.
         */
        public long rawSensorTimestamp_;
        /**
         * <code>raw_sensor_timestamp = 6;</code>
         */
        public long getRawSensorTimestamp() {
            return rawSensorTimestamp_;
        }
        /**
         * <code>raw_sensor_timestamp = 6;</code>
         */
        private void setRawSensorTimestamp(long value) {

            rawSensorTimestamp_ = value;
        }
        /**
         * <code>raw_sensor_timestamp = 6;</code>
         */
        private void clearRawSensorTimestamp() {

            // Zero is the unset value, so a raw timestamp of exactly 0 is dropped by writeTo and
            // can't be told apart from one never set.
            rawSensorTimestamp_ = 0L;
        }

        /**
         * Field 7 with wire type 5 gives tag 7 << 3 | 5 = 61.
         */
        public static final int VERTICAL_ACCURACY_FIELD_NUMBER = 7;
        public float verticalAccuracy_;
        /**
         * <code>float vertical_accuracy = 7;</code>
         */
        public float getVerticalAccuracy() {
            return verticalAccuracy_;
        }
        /**
         * <code>float vertical_accuracy = 7;</code>
         */
        private void setVerticalAccuracy(float value) {

            verticalAccuracy_ = value;
        }
        /**
         * <code>float vertical_accuracy = 7;</code>
         */
        private void clearVerticalAccuracy() {

            verticalAccuracy_ = 0F;
        }

        /**
         * Field 15 with wire type 2 gives 15 << 3 | 2 = 122, still below 128, so the tag fits in
         * one varint byte.
         */
        public static final int CONTEXT_FIELD_NUMBER = 15;
        /**
         * Null means unset; getContext substitutes Context's default instance, whose timestamp is
         * also unset.
         */
        public Context context_;
        /**
         * <code>Context context = 15;</code>
         */
        public boolean hasContext() {
            return context_ != null;
        }
        /**
         * <code>Context context = 15;</code>
         */
        public Context getContext() {
            return context_ == null ? Context.getDefaultInstance() : context_;
        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(Context value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(
                Context.Builder builderForValue) {
            context_ = builderForValue.build();

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void mergeContext(Context value) {
            // Same rule as mergePoint, applied to Context: an unset or default context takes value
            // by reference, while a set one has value's timestamp merged into its own.
            if (context_ != null &&
                    context_ != Context.getDefaultInstance()) {
                context_ =
                        Context.newBuilder(context_).mergeFrom(value).buildPartial();
            } else {
                context_ = value;
            }

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void clearContext() {
            context_ = null;
        }

        /**
         * Writes fields in ascending number order, 1 to 7 then 15, skipping null sub-messages and
         * zero scalars; these checks match getSerializedSize one for one, which keeps the cached
         * size equal to the bytes written.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (point_ != null) {
                output.writeMessage(1, getPoint());
            }
            if (altitude_ != 0F) {
                output.writeFloat(2, altitude_);
            }
            if (speed_ != 0F) {
                output.writeFloat(3, speed_);
            }
            if (course_ != 0F) {
                output.writeFloat(4, course_);
            }
            if (horizontalAccuracy_ != 0F) {
                output.writeFloat(5, horizontalAccuracy_);
            }
            if (rawSensorTimestamp_ != 0L) {
                output.writeInt64(6, rawSensorTimestamp_);
            }
            if (verticalAccuracy_ != 0F) {
                output.writeFloat(7, verticalAccuracy_);
            }
            if (context_ != null) {
                output.writeMessage(15, getContext());
            }
        }

        /**
         * Sums only the fields writeTo will write. Example: altitude 100.5, speed 3, raw timestamp
         * 1000 and everything else unset gives 5 + 5 + (1 + 2) = 13 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // The nested Point adds a tag byte and a length byte to its own size: a point with
            // both coordinates set adds 1 + 1 + 18 = 20.
            if (point_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getPoint());
            }
            if (altitude_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(2, altitude_);
            }
            if (speed_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(3, speed_);
            }
            if (course_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(4, course_);
            }
            if (horizontalAccuracy_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(5, horizontalAccuracy_);
            }
            // computeInt64Size counts the tag plus the varint: value 1 gives 2 bytes, value -1
            // gives 1 + 10 = 11.
            if (rawSensorTimestamp_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(6, rawSensorTimestamp_);
            }
            if (verticalAccuracy_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(7, verticalAccuracy_);
            }
            if (context_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, getContext());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Location parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Location parseFrom(
                com.google.protobuf.ByteString data,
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
        public static Location parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Location parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Location parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Location parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Location parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Location parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype by merging it into an empty builder; since every field starts unset or
         * zero, the result equals prototype.
         */
        public static Builder newBuilder(Location prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable counterpart of Location: each setter, merge and clear runs copyOnWrite before
         * changing the working instance, while getters read it without copying.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Location, Builder> implements
                LocationOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>Point point = 1;</code>
             */
            public boolean hasPoint() {
                return instance.hasPoint();
            }
            /**
             * <code>Point point = 1;</code>
             */
            public Point getPoint() {
                return instance.getPoint();
            }
            /**
             * <code>Point point = 1;</code>
             */
            public Builder setPoint(Point value) {
                // copyOnWrite comes first for the same reason as in every builder here: a Location
                // returned by an earlier build() must not change. A null point still throws
                // NullPointerException from the message's setter.
                copyOnWrite();
                instance.setPoint(value);
                return this;
            }
            /**
             * <code>Point point = 1;</code>
             */
            public Builder setPoint(
                    Point.Builder builderForValue) {
                copyOnWrite();
                instance.setPoint(builderForValue);
                return this;
            }
            /**
             * <code>Point point = 1;</code>
             */
            public Builder mergePoint(Point value) {
                // Uses the rules of Location.mergePoint, so only value's nonzero coordinates
                // replace the current ones, and an unset point takes value as is.
                copyOnWrite();
                instance.mergePoint(value);
                return this;
            }
            /**
             * <code>Point point = 1;</code>
             */
            public Builder clearPoint() {
                copyOnWrite();
                instance.clearPoint();
                return this;
            }

            /**
             * <code>float altitude = 2;</code>
             */
            public float getAltitude() {
                return instance.getAltitude();
            }
            /**
             * <code>float altitude = 2;</code>
             */
            public Builder setAltitude(float value) {
                copyOnWrite();
                instance.setAltitude(value);
                return this;
            }
            /**
             * <code>float altitude = 2;</code>
             */
            public Builder clearAltitude() {
                copyOnWrite();
                instance.clearAltitude();
                return this;
            }

            /**
             * <code>float speed = 3;</code>
             */
            public float getSpeed() {
                return instance.getSpeed();
            }
            /**
             * <code>float speed = 3;</code>
             */
            public Builder setSpeed(float value) {
                copyOnWrite();
                instance.setSpeed(value);
                return this;
            }
            /**
             * <code>float speed = 3;</code>
             */
            public Builder clearSpeed() {
                copyOnWrite();
                instance.clearSpeed();
                return this;
            }

            /**
             * <code>float course = 4;</code>
             */
            public float getCourse() {
                return instance.getCourse();
            }
            /**
             * <code>float course = 4;</code>
             */
            public Builder setCourse(float value) {
                copyOnWrite();
                instance.setCourse(value);
                return this;
            }
            /**
             * <code>float course = 4;</code>
             */
            public Builder clearCourse() {
                copyOnWrite();
                instance.clearCourse();
                return this;
            }

            /**
             * <code>float horizontal_accuracy = 5;</code>
             */
            public float getHorizontalAccuracy() {
                return instance.getHorizontalAccuracy();
            }
            /**
             * <code>float horizontal_accuracy = 5;</code>
             */
            public Builder setHorizontalAccuracy(float value) {
                copyOnWrite();
                instance.setHorizontalAccuracy(value);
                return this;
            }
            /**
             * <code>float horizontal_accuracy = 5;</code>
             */
            public Builder clearHorizontalAccuracy() {
                copyOnWrite();
                instance.clearHorizontalAccuracy();
                return this;
            }

            /**
             * <code>raw_sensor_timestamp = 6;</code>
             */
            public long getRawSensorTimestamp() {
                return instance.getRawSensorTimestamp();
            }
            /**
             * <code>raw_sensor_timestamp = 6;</code>
             */
            public Builder setRawSensorTimestamp(long value) {
                // Any long is accepted; a negative value makes the serialized field 11 bytes long.
                copyOnWrite();
                instance.setRawSensorTimestamp(value);
                return this;
            }
            /**
             * <code>raw_sensor_timestamp = 6;</code>
             */
            public Builder clearRawSensorTimestamp() {
                copyOnWrite();
                instance.clearRawSensorTimestamp();
                return this;
            }

            /**
             * <code>float vertical_accuracy = 7;</code>
             */
            public float getVerticalAccuracy() {
                return instance.getVerticalAccuracy();
            }
            /**
             * <code>float vertical_accuracy = 7;</code>
             */
            public Builder setVerticalAccuracy(float value) {
                copyOnWrite();
                instance.setVerticalAccuracy(value);
                return this;
            }
            /**
             * <code>float vertical_accuracy = 7;</code>
             */
            public Builder clearVerticalAccuracy() {
                copyOnWrite();
                instance.clearVerticalAccuracy();
                return this;
            }

            /**
             * <code>Context context = 15;</code>
             */
            public boolean hasContext() {
                return instance.hasContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Context getContext() {
                return instance.getContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(Context value) {
                copyOnWrite();
                instance.setContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(
                    Context.Builder builderForValue) {
                copyOnWrite();
                instance.setContext(builderForValue);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder mergeContext(Context value) {
                copyOnWrite();
                instance.mergeContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder clearContext() {
                copyOnWrite();
                instance.clearContext();
                return this;
            }

        }
        /**
         * Same ordinal mapping as Context's dynamicMethod; only the visitor and parsing cases
         * differ, covering Location's eight fields.
         */
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // the requested operation is selected by its ordinal
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    // Sub-messages go to visitMessage with null as unset; each scalar passes its
                    // != 0 test as a presence flag, so a merging visitor doesn't copy a zero over
                    // a value. Example: this speed 3 with other speed 0 stays 3.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Location other = (Location) arg1;
                    point_ = visitor.visitMessage(point_, other.point_);
                    altitude_ = visitor.visitFloat(altitude_ != 0F, altitude_,
                            other.altitude_ != 0F, other.altitude_);
                    speed_ = visitor.visitFloat(speed_ != 0F, speed_,
                            other.speed_ != 0F, other.speed_);
                    course_ = visitor.visitFloat(course_ != 0F, course_,
                            other.course_ != 0F, other.course_);
                    horizontalAccuracy_ = visitor.visitFloat(horizontalAccuracy_ != 0F, horizontalAccuracy_,
                            other.horizontalAccuracy_ != 0F, other.horizontalAccuracy_);
                    rawSensorTimestamp_ = visitor.visitLong(rawSensorTimestamp_ != 0L, rawSensorTimestamp_,
                            other.rawSensorTimestamp_ != 0L, other.rawSensorTimestamp_);
                    verticalAccuracy_ = visitor.visitFloat(verticalAccuracy_ != 0F, verticalAccuracy_,
                            other.verticalAccuracy_ != 0F, other.verticalAccuracy_);
                    context_ = visitor.visitMessage(context_, other.context_);
                    return this;
                }
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Parsing into this instance, not a copy: every value read lands in the
                    // Location the caller obtained from the runtime.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is the Point. A second Point in the same input merges
                                // into the first, so a later entry carrying only longitude keeps
                                // the earlier latitude.
                                case 10: {
                                    Point.Builder subBuilder = null;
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
                                // Tags 21, 29, 37, 45 and 61 are fields 2, 3, 4, 5 and 7 as fixed
                                // 32-bit floats; each readFloat consumes 4 bytes, and a repeat
                                // overwrites the earlier value.
                                case 21: {

                                    altitude_ = input.readFloat();
                                    break;
                                }
                                case 29: {

                                    speed_ = input.readFloat();
                                    break;
                                }
                                case 37: {

                                    course_ = input.readFloat();
                                    break;
                                }
                                case 45: {

                                    horizontalAccuracy_ = input.readFloat();
                                    break;
                                }
                                // Tag 48 is field 6 as a varint; readInt64 reads a plain varint,
                                // so a value encoded with zigzag would come out as a different
                                // number here.
                                case 48: {

                                    rawSensorTimestamp_ = input.readInt64();
                                    break;
                                }
                                case 61: {

                                    verticalAccuracy_ = input.readFloat();
                                    break;
                                }
                                // Tag 122 is the Context; repeated occurrences merge into the
                                // earlier one like the Point above.
                                case 122: {
                                    Context.Builder subBuilder = null;
                                    if (context_ != null) {
                                        subBuilder = context_.toBuilder();
                                    }
                                    context_ = input.readMessage(Context.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(context_);
                                        context_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Stops at the first malformed field; values read before it stay in
                            // this instance, but the caller receives the exception instead.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException( new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new Location();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (Location.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared empty Location: point and context null, every scalar zero.
         */
        public static final Location DEFAULT_INSTANCE;
        static {
            Location defaultInstance = new Location();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static Location getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<Location> PARSER;

        public static Parser<Location> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view for Pressure and its Builder; millibar has no presence method, so 0 and unset
     * look the same.
     */
    public interface PressureOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>float millibar = 1;</code>
         */
        float getMillibar();

        /**
         * <code>Context context = 15;</code>
         */
        boolean hasContext();
        /**
         * <code>Context context = 15;</code>
         */
        Context getContext();
    }
    /**
     * One float in field 1 and an optional Context in field 15; fields 2 to 14 have no case and
     * are skipped when parsed. The float is stored as given, and a value of 0 is neither written
     * nor counted in the size.
     */
    public  static final class Pressure extends
            GeneratedMessageLite<
                    Pressure, Pressure.Builder> implements
            PressureOrBuilder {
        /**
         * Field 1 with wire type 5 gives tag 1 << 3 | 5 = 13.
         */
        public static final int MILLIBAR_FIELD_NUMBER = 1;
        public float millibar_;
        /**
         * <code>float millibar = 1;</code>
         */
        public float getMillibar() {
            return millibar_;
        }
        /**
         * <code>float millibar = 1;</code>
         */
        private void setMillibar(float value) {

            // No range check: negative, NaN or infinite values are stored and written.
            millibar_ = value;
        }
        /**
         * <code>float millibar = 1;</code>
         */
        private void clearMillibar() {

            millibar_ = 0F;
        }

        public static final int CONTEXT_FIELD_NUMBER = 15;
        /**
         * Null means unset; getContext substitutes the default Context.
         */
        public Context context_;
        /**
         * <code>Context context = 15;</code>
         */
        public boolean hasContext() {
            return context_ != null;
        }
        /**
         * <code>Context context = 15;</code>
         */
        public Context getContext() {
            return context_ == null ? Context.getDefaultInstance() : context_;
        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(Context value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(
                Context.Builder builderForValue) {
            context_ = builderForValue.build();

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void mergeContext(Context value) {
            // Same rule as elsewhere: an unset or default context takes value by reference,
            // otherwise value's timestamp is merged into the current one.
            if (context_ != null &&
                    context_ != Context.getDefaultInstance()) {
                context_ =
                        Context.newBuilder(context_).mergeFrom(value).buildPartial();
            } else {
                context_ = value;
            }

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void clearContext() {
            context_ = null;
        }

        /**
         * Field 1 goes before field 15; the same zero and null checks appear in getSerializedSize.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (millibar_ != 0F) {
                output.writeFloat(1, millibar_);
            }
            if (context_ != null) {
                output.writeMessage(15, getContext());
            }
        }

        /**
         * Example: millibar 1013.25 with no context is 5 bytes; adding an empty but set Context
         * adds 1 + 1 + 0 = 2, for 7.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (millibar_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(1, millibar_);
            }
            if (context_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, getContext());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Pressure parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Pressure parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Pressure parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Pressure parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Pressure parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Pressure parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Pressure parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Pressure parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Pressure parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Pressure parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Pressure prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Pressure, Builder> implements
                PressureOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>float millibar = 1;</code>
             */
            public float getMillibar() {
                return instance.getMillibar();
            }
            /**
             * <code>float millibar = 1;</code>
             */
            public Builder setMillibar(float value) {
                copyOnWrite();
                instance.setMillibar(value);
                return this;
            }
            /**
             * <code>float millibar = 1;</code>
             */
            public Builder clearMillibar() {
                copyOnWrite();
                instance.clearMillibar();
                return this;
            }

            /**
             * <code>Context context = 15;</code>
             */
            public boolean hasContext() {
                return instance.hasContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Context getContext() {
                return instance.getContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(Context value) {
                copyOnWrite();
                instance.setContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(
                    Context.Builder builderForValue) {
                copyOnWrite();
                instance.setContext(builderForValue);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder mergeContext(Context value) {
                copyOnWrite();
                instance.mergeContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder clearContext() {
                copyOnWrite();
                instance.clearContext();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // the requested operation is selected by its ordinal
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Pressure other = (Pressure) arg1;
                    // The zero test doubles as a presence flag, so merging a Pressure whose
                    // millibar is 0 keeps this one's value.
                    millibar_ = visitor.visitFloat(millibar_ != 0F, millibar_,
                            other.millibar_ != 0F, other.millibar_);
                    context_ = visitor.visitMessage(context_, other.context_);
                    return this;
                }
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 13 is field 1 as a fixed 32-bit float; a repeat overwrites.
                                case 13: {

                                    millibar_ = input.readFloat();
                                    break;
                                }
                                // Tag 122 is field 15; a second Context in the input is merged
                                // into the first.
                                case 122: {
                                    Context.Builder subBuilder = null;
                                    if (context_ != null) {
                                        subBuilder = context_.toBuilder();
                                    }
                                    context_ = input.readMessage(Context.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(context_);
                                        context_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException( new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new Pressure();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (Pressure.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared empty Pressure: millibar 0 and context unset.
         */
        public static final Pressure DEFAULT_INSTANCE;
        static {
            Pressure defaultInstance = new Pressure();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static Pressure getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<Pressure> PARSER;

        public static Parser<Pressure> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }




    /**
     * Read-only view for RotationVector and its Builder; none of the seven floats has a presence
     * method.
     */
    public interface RotationVectorOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>float quaternionX = 1;</code>
         */
        float getQuaternionX();

        /**
         * <code>float quaternionY = 2;</code>
         */
        float getQuaternionY();

        /**
         * <code>float quaternionZ = 3;</code>
         */
        float getQuaternionZ();

        /**
         * <code>float quaternionW = 4;</code>
         */
        float getQuaternionW();

        /**
         * <code>float roll = 5;</code>
         */
        float getRoll();

        /**
         * <code>float pitch = 6;</code>
         */
        float getPitch();

        /**
         * <code>float yaw = 7;</code>
         */
        float getYaw();

        /**
         * <code>Context context = 15;</code>
         */
        boolean hasContext();
        /**
         * <code>Context context = 15;</code>
         */
        Context getContext();
    }
    /**
     * Seven independent floats in fields 1 to 7 and an optional Context in field 15. Nothing ties
     * the four quaternion components to roll, pitch and yaw or keeps the quaternion at unit
     * length; each value is set, stored and written on its own. Every nonzero float costs exactly
     * 5 bytes, so the floats take at most 35.
     */
    public  static final class RotationVector extends
            GeneratedMessageLite<
                    RotationVector, RotationVector.Builder> implements
            RotationVectorOrBuilder {
        /**
         * Field 1 as fixed 32-bit gives tag 13; fields 2 to 7 follow as 21, 29, 37, 45, 53 and 61,
         * each eight more than the last.
         */
        public static final int QUATERNIONX_FIELD_NUMBER = 1;
        public float quaternionX_;
        /**
         * <code>float quaternionX = 1;</code>
         */
        public float getQuaternionX() {
            return quaternionX_;
        }
        /**
         * <code>float quaternionX = 1;</code>
         */
        private void setQuaternionX(float value) {

            // Stored unchanged; no normalization happens here or in the builder.
            quaternionX_ = value;
        }
        /**
         * <code>float quaternionX = 1;</code>
         */
        private void clearQuaternionX() {

            quaternionX_ = 0F;
        }

        public static final int QUATERNIONY_FIELD_NUMBER = 2;
        public float quaternionY_;
        /**
         * <code>float quaternionY = 2;</code>
         */
        public float getQuaternionY() {
            return quaternionY_;
        }
        /**
         * <code>float quaternionY = 2;</code>
         */
        private void setQuaternionY(float value) {

            quaternionY_ = value;
        }
        /**
         * <code>float quaternionY = 2;</code>
         */
        private void clearQuaternionY() {

            quaternionY_ = 0F;
        }

        public static final int QUATERNIONZ_FIELD_NUMBER = 3;
        public float quaternionZ_;
        /**
         * <code>float quaternionZ = 3;</code>
         */
        public float getQuaternionZ() {
            return quaternionZ_;
        }
        /**
         * <code>float quaternionZ = 3;</code>
         */
        private void setQuaternionZ(float value) {

            quaternionZ_ = value;
        }
        /**
         * <code>float quaternionZ = 3;</code>
         */
        private void clearQuaternionZ() {

            quaternionZ_ = 0F;
        }

        public static final int QUATERNIONW_FIELD_NUMBER = 4;
        public float quaternionW_;
        /**
         * <code>float quaternionW = 4;</code>
         */
        public float getQuaternionW() {
            return quaternionW_;
        }
        /**
         * <code>float quaternionW = 4;</code>
         */
        private void setQuaternionW(float value) {

            quaternionW_ = value;
        }
        /**
         * <code>float quaternionW = 4;</code>
         */
        private void clearQuaternionW() {

            quaternionW_ = 0F;
        }

        public static final int ROLL_FIELD_NUMBER = 5;
        public float roll_;
        /**
         * <code>float roll = 5;</code>
         */
        public float getRoll() {
            return roll_;
        }
        /**
         * <code>float roll = 5;</code>
         */
        private void setRoll(float value) {

            roll_ = value;
        }
        /**
         * <code>float roll = 5;</code>
         */
        private void clearRoll() {

            roll_ = 0F;
        }

        public static final int PITCH_FIELD_NUMBER = 6;
        /**
         * Field 6 with wire type 5 gives tag 6 << 3 | 5 = 53.
         */
        public float pitch_;
        /**
         * <code>float pitch = 6;</code>
         */
        public float getPitch() {
            return pitch_;
        }
        /**
         * <code>float pitch = 6;</code>
         */
        private void setPitch(float value) {

            pitch_ = value;
        }
        /**
         * <code>float pitch = 6;</code>
         */
        private void clearPitch() {

            pitch_ = 0F;
        }

        public static final int YAW_FIELD_NUMBER = 7;
        public float yaw_;
        /**
         * <code>float yaw = 7;</code>
         */
        public float getYaw() {
            return yaw_;
        }
        /**
         * <code>float yaw = 7;</code>
         */
        private void setYaw(float value) {

            yaw_ = value;
        }
        /**
         * <code>float yaw = 7;</code>
         */
        private void clearYaw() {

            yaw_ = 0F;
        }

        public static final int CONTEXT_FIELD_NUMBER = 15;
        /**
         * Null means unset, as in the other messages carrying a Context.
         */
        public Context context_;
        /**
         * <code>Context context = 15;</code>
         */
        public boolean hasContext() {
            return context_ != null;
        }
        /**
         * <code>Context context = 15;</code>
         */
        public Context getContext() {
            return context_ == null ? Context.getDefaultInstance() : context_;
        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(Context value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(
                Context.Builder builderForValue) {
            context_ = builderForValue.build();

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void mergeContext(Context value) {
            // An unset or default context takes value by reference; otherwise value's timestamp is
            // merged into the current one.
            if (context_ != null &&
                    context_ != Context.getDefaultInstance()) {
                context_ =
                        Context.newBuilder(context_).mergeFrom(value).buildPartial();
            } else {
                context_ = value;
            }

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void clearContext() {
            context_ = null;
        }

        /**
         * Writes the nonzero floats in field order, then the Context if set; a RotationVector with
         * every float 0 and no context writes nothing.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (quaternionX_ != 0F) {
                output.writeFloat(1, quaternionX_);
            }
            if (quaternionY_ != 0F) {
                output.writeFloat(2, quaternionY_);
            }
            if (quaternionZ_ != 0F) {
                output.writeFloat(3, quaternionZ_);
            }
            if (quaternionW_ != 0F) {
                output.writeFloat(4, quaternionW_);
            }
            if (roll_ != 0F) {
                output.writeFloat(5, roll_);
            }
            if (pitch_ != 0F) {
                output.writeFloat(6, pitch_);
            }
            if (yaw_ != 0F) {
                output.writeFloat(7, yaw_);
            }
            if (context_ != null) {
                output.writeMessage(15, getContext());
            }
        }

        /**
         * Example: quaternionW 1 with every other float 0 and no context gives 5 bytes; all seven
         * floats nonzero gives 35.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (quaternionX_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(1, quaternionX_);
            }
            if (quaternionY_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(2, quaternionY_);
            }
            if (quaternionZ_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(3, quaternionZ_);
            }
            if (quaternionW_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(4, quaternionW_);
            }
            if (roll_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(5, roll_);
            }
            if (pitch_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(6, pitch_);
            }
            if (yaw_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(7, yaw_);
            }
            if (context_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, getContext());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static RotationVector parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RotationVector parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RotationVector parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RotationVector parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RotationVector parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static RotationVector parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RotationVector parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RotationVector parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RotationVector parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static RotationVector parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RotationVector prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RotationVector, Builder> implements
                RotationVectorOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>float quaternionX = 1;</code>
             */
            public float getQuaternionX() {
                return instance.getQuaternionX();
            }
            /**
             * <code>float quaternionX = 1;</code>
             */
            public Builder setQuaternionX(float value) {
                copyOnWrite();
                instance.setQuaternionX(value);
                return this;
            }
            /**
             * <code>float quaternionX = 1;</code>
             */
            public Builder clearQuaternionX() {
                copyOnWrite();
                instance.clearQuaternionX();
                return this;
            }

            /**
             * <code>float quaternionY = 2;</code>
             */
            public float getQuaternionY() {
                return instance.getQuaternionY();
            }
            /**
             * <code>float quaternionY = 2;</code>
             */
            public Builder setQuaternionY(float value) {
                copyOnWrite();
                instance.setQuaternionY(value);
                return this;
            }
            /**
             * <code>float quaternionY = 2;</code>
             */
            public Builder clearQuaternionY() {
                copyOnWrite();
                instance.clearQuaternionY();
                return this;
            }

            /**
             * <code>float quaternionZ = 3;</code>
             */
            public float getQuaternionZ() {
                return instance.getQuaternionZ();
            }
            /**
             * <code>float quaternionZ = 3;</code>
             */
            public Builder setQuaternionZ(float value) {
                copyOnWrite();
                instance.setQuaternionZ(value);
                return this;
            }
            /**
             * <code>float quaternionZ = 3;</code>
             */
            public Builder clearQuaternionZ() {
                copyOnWrite();
                instance.clearQuaternionZ();
                return this;
            }

            /**
             * <code>float quaternionW = 4;</code>
             */
            public float getQuaternionW() {
                return instance.getQuaternionW();
            }
            /**
             * <code>float quaternionW = 4;</code>
             */
            public Builder setQuaternionW(float value) {
                copyOnWrite();
                instance.setQuaternionW(value);
                return this;
            }
            /**
             * <code>float quaternionW = 4;</code>
             */
            public Builder clearQuaternionW() {
                copyOnWrite();
                instance.clearQuaternionW();
                return this;
            }

            /**
             * <code>float roll = 5;</code>
             */
            public float getRoll() {
                return instance.getRoll();
            }
            /**
             * <code>float roll = 5;</code>
             */
            public Builder setRoll(float value) {
                copyOnWrite();
                instance.setRoll(value);
                return this;
            }
            /**
             * <code>float roll = 5;</code>
             */
            public Builder clearRoll() {
                copyOnWrite();
                instance.clearRoll();
                return this;
            }

            /**
             * <code>float pitch = 6;</code>
             */
            public float getPitch() {
                return instance.getPitch();
            }
            /**
             * <code>float pitch = 6;</code>
             */
            public Builder setPitch(float value) {
                copyOnWrite();
                instance.setPitch(value);
                return this;
            }
            /**
             * <code>float pitch = 6;</code>
             */
            public Builder clearPitch() {
                copyOnWrite();
                instance.clearPitch();
                return this;
            }

            /**
             * <code>float yaw = 7;</code>
             */
            public float getYaw() {
                return instance.getYaw();
            }
            /**
             * <code>float yaw = 7;</code>
             */
            public Builder setYaw(float value) {
                copyOnWrite();
                instance.setYaw(value);
                return this;
            }
            /**
             * <code>float yaw = 7;</code>
             */
            public Builder clearYaw() {
                copyOnWrite();
                instance.clearYaw();
                return this;
            }

            /**
             * <code>Context context = 15;</code>
             */
            public boolean hasContext() {
                return instance.hasContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Context getContext() {
                return instance.getContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(Context value) {
                copyOnWrite();
                instance.setContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(
                    Context.Builder builderForValue) {
                copyOnWrite();
                instance.setContext(builderForValue);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder mergeContext(Context value) {
                copyOnWrite();
                instance.mergeContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder clearContext() {
                copyOnWrite();
                instance.clearContext();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // the requested operation is selected by its ordinal
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    RotationVector other = (RotationVector) arg1;
                    // Each float's != 0 test is its presence flag for the visitor, so merging
                    // copies only the nonzero components of other: this yaw 1.5 with other yaw 0
                    // stays 1.5.
                    quaternionX_ = visitor.visitFloat(quaternionX_ != 0F, quaternionX_,
                            other.quaternionX_ != 0F, other.quaternionX_);
                    quaternionY_ = visitor.visitFloat(quaternionY_ != 0F, quaternionY_,
                            other.quaternionY_ != 0F, other.quaternionY_);
                    quaternionZ_ = visitor.visitFloat(quaternionZ_ != 0F, quaternionZ_,
                            other.quaternionZ_ != 0F, other.quaternionZ_);
                    quaternionW_ = visitor.visitFloat(quaternionW_ != 0F, quaternionW_,
                            other.quaternionW_ != 0F, other.quaternionW_);
                    roll_ = visitor.visitFloat(roll_ != 0F, roll_,
                            other.roll_ != 0F, other.roll_);
                    pitch_ = visitor.visitFloat(pitch_ != 0F, pitch_,
                            other.pitch_ != 0F, other.pitch_);
                    yaw_ = visitor.visitFloat(yaw_ != 0F, yaw_,
                            other.yaw_ != 0F, other.yaw_);
                    context_ = visitor.visitMessage(context_, other.context_);
                    return this;
                }
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tags 13 to 61, in steps of 8, map to fields 1 to 7 as fixed
                                // 32-bit floats; a float sent under another wire type is skipped
                                // by the default branch.
                                case 13: {

                                    quaternionX_ = input.readFloat();
                                    break;
                                }
                                case 21: {

                                    quaternionY_ = input.readFloat();
                                    break;
                                }
                                case 29: {

                                    quaternionZ_ = input.readFloat();
                                    break;
                                }
                                case 37: {

                                    quaternionW_ = input.readFloat();
                                    break;
                                }
                                case 45: {

                                    roll_ = input.readFloat();
                                    break;
                                }
                                case 53: {

                                    pitch_ = input.readFloat();
                                    break;
                                }
                                case 61: {

                                    yaw_ = input.readFloat();
                                    break;
                                }
                                // As in the other messages, a repeated Context merges into the
                                // earlier one rather than replacing it.
                                case 122: {
                                    Context.Builder subBuilder = null;
                                    if (context_ != null) {
                                        subBuilder = context_.toBuilder();
                                    }
                                    context_ = input.readMessage(Context.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(context_);
                                        context_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException( new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new RotationVector();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (RotationVector.class) {
                            if (PARSER == null) {
                                // The parser for RotationVector is created at most once under the
                                // class lock and then shared by all threads.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared RotationVector with all seven floats 0 and no context.
         */
        public static final RotationVector DEFAULT_INSTANCE;
        static {
            RotationVector defaultInstance = new RotationVector();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static RotationVector getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<RotationVector> PARSER;

        public static Parser<RotationVector> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view for Coordinates and its Builder; x, y and z have no presence methods.
     */
    public interface CoordinatesOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>float x = 1;</code>
         */
        float getX();

        /**
         * <code>float y = 2;</code>
         */
        float getY();

        /**
         * <code>float z = 3;</code>
         */
        float getZ();
    }
    /**
     * Three floats x, y and z in fields 1 to 3, with no Context of its own; Gyroscope,
     * Magnetometer and LinearAcceleration each nest it as field 1. Zero means unset for each, so a
     * vector of three zeros serializes to zero bytes.
     */
    public  static final class Coordinates extends
            GeneratedMessageLite<
                    Coordinates, Coordinates.Builder> implements
            CoordinatesOrBuilder {
        /**
         * Field 1 as fixed 32-bit gives tag 13; y and z follow as 21 and 29.
         */
        public static final int X_FIELD_NUMBER = 1;
        public float x_;
        /**
         * <code>float x = 1;</code>
         */
        public float getX() {
            return x_;
        }
        /**
         * <code>float x = 1;</code>
         */
        private void setX(float value) {

            // Any float is stored, including NaN, which unlike 0 is written out.
            x_ = value;
        }
        /**
         * <code>float x = 1;</code>
         */
        private void clearX() {

            x_ = 0F;
        }

        public static final int Y_FIELD_NUMBER = 2;
        public float y_;
        /**
         * <code>float y = 2;</code>
         */
        public float getY() {
            return y_;
        }
        /**
         * <code>float y = 2;</code>
         */
        private void setY(float value) {

            y_ = value;
        }
        /**
         * <code>float y = 2;</code>
         */
        private void clearY() {

            y_ = 0F;
        }

        public static final int Z_FIELD_NUMBER = 3;
        public float z_;
        /**
         * <code>float z = 3;</code>
         */
        public float getZ() {
            return z_;
        }
        /**
         * <code>float z = 3;</code>
         */
        private void setZ(float value) {

            z_ = value;
        }
        /**
         * <code>float z = 3;</code>
         */
        private void clearZ() {

            z_ = 0F;
        }

        /**
         * With all three values zero nothing is written, yet a parent holding this Coordinates
         * still writes its field 1 with length 0, so after a round trip the parent's
         * hasCoordinates is still true.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (x_ != 0F) {
                output.writeFloat(1, x_);
            }
            if (y_ != 0F) {
                output.writeFloat(2, y_);
            }
            if (z_ != 0F) {
                output.writeFloat(3, z_);
            }
        }

        /**
         * Example: x 1, y 0, z -2 gives 5 + 0 + 5 = 10 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (x_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(1, x_);
            }
            if (y_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(2, y_);
            }
            if (z_ != 0F) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(3, z_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Coordinates parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Coordinates parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Coordinates parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Coordinates parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Coordinates parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Coordinates parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Coordinates parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Coordinates parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Coordinates parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Coordinates parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Coordinates prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Coordinates, Builder> implements
                CoordinatesOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>float x = 1;</code>
             */
            public float getX() {
                return instance.getX();
            }
            /**
             * <code>float x = 1;</code>
             */
            public Builder setX(float value) {
                copyOnWrite();
                instance.setX(value);
                return this;
            }
            /**
             * <code>float x = 1;</code>
             */
            public Builder clearX() {
                copyOnWrite();
                instance.clearX();
                return this;
            }

            /**
             * <code>float y = 2;</code>
             */
            public float getY() {
                return instance.getY();
            }
            /**
             * <code>float y = 2;</code>
             */
            public Builder setY(float value) {
                copyOnWrite();
                instance.setY(value);
                return this;
            }
            /**
             * <code>float y = 2;</code>
             */
            public Builder clearY() {
                copyOnWrite();
                instance.clearY();
                return this;
            }

            /**
             * <code>float z = 3;</code>
             */
            public float getZ() {
                return instance.getZ();
            }
            /**
             * <code>float z = 3;</code>
             */
            public Builder setZ(float value) {
                copyOnWrite();
                instance.setZ(value);
                return this;
            }
            /**
             * <code>float z = 3;</code>
             */
            public Builder clearZ() {
                copyOnWrite();
                instance.clearZ();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // the requested operation is selected by its ordinal
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Coordinates other = (Coordinates) arg1;
                    // A zero in other leaves this component alone when merging: x 0.5, y 2 merged
                    // with x 0, y 3 gives x 0.5, y 3.
                    x_ = visitor.visitFloat(x_ != 0F, x_,
                            other.x_ != 0F, other.x_);
                    y_ = visitor.visitFloat(y_ != 0F, y_,
                            other.y_ != 0F, other.y_);
                    z_ = visitor.visitFloat(z_ != 0F, z_,
                            other.z_ != 0F, other.z_);
                    return this;
                }
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 13 is x, 21 is y, 29 is z; a z sent as a double (tag 3 << 3
                                // | 1 = 25) doesn't match and is skipped.
                                case 13: {

                                    x_ = input.readFloat();
                                    break;
                                }
                                case 21: {

                                    y_ = input.readFloat();
                                    break;
                                }
                                case 29: {

                                    z_ = input.readFloat();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException( new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new Coordinates();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (Coordinates.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared Coordinates with x, y and z all 0; getCoordinates of the three wrapping messages
         * returns it when unset.
         */
        public static final Coordinates DEFAULT_INSTANCE;
        static {
            Coordinates defaultInstance = new Coordinates();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static Coordinates getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<Coordinates> PARSER;

        public static Parser<Coordinates> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view for Gyroscope and its Builder; both fields are sub-messages, so both have
     * presence methods.
     */
    public interface GyroscopeOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        boolean hasCoordinates();
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        Coordinates getCoordinates();

        /**
         * <code>Context context = 15;</code>
         */
        boolean hasContext();
        /**
         * <code>Context context = 15;</code>
         */
        Context getContext();
    }
    /**
     * probe message for gyroscope sensor
     */
    public  static final class Gyroscope extends
            GeneratedMessageLite<
                    Gyroscope, Gyroscope.Builder> implements
            GyroscopeOrBuilder {
        /**
         * Field 1 with wire type 2 gives tag 10; the Context in field 15 uses 122.
         */
        public static final int COORDINATES_FIELD_NUMBER = 1;
        /**
         * Null means unset; getCoordinates falls back to the default Coordinates, which reads as
         * 0, 0, 0.
         */
        public Coordinates coordinates_;
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        public boolean hasCoordinates() {
            return coordinates_ != null;
        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        public Coordinates getCoordinates() {
            return coordinates_ == null ? Coordinates.getDefaultInstance() : coordinates_;
        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void setCoordinates(Coordinates value) {
            // Null is refused since it marks unset; clearCoordinates unsets instead.
            if (value == null) {
                throw new NullPointerException();
            }
            coordinates_ = value;

        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void setCoordinates(
                Coordinates.Builder builderForValue) {
            // Snapshot of builderForValue at this moment; later changes to it are not seen.
            coordinates_ = builderForValue.build();

        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void mergeCoordinates(Coordinates value) {
            // An unset or default field takes value by reference. Otherwise value's nonzero
            // components are laid over the current ones: x 1, y 2, z 0 merged with x 0, y 0, z 5
            // gives 1, 2, 5.
            if (coordinates_ != null &&
                    coordinates_ != Coordinates.getDefaultInstance()) {
                coordinates_ =
                        Coordinates.newBuilder(coordinates_).mergeFrom(value).buildPartial();
            } else {
                coordinates_ = value;
            }

        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void clearCoordinates() {
            coordinates_ = null;
        }

        public static final int CONTEXT_FIELD_NUMBER = 15;
        public Context context_;
        /**
         * <code>Context context = 15;</code>
         */
        public boolean hasContext() {
            return context_ != null;
        }
        /**
         * <code>Context context = 15;</code>
         */
        public Context getContext() {
            return context_ == null ? Context.getDefaultInstance() : context_;
        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(Context value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(
                Context.Builder builderForValue) {
            context_ = builderForValue.build();

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void mergeContext(Context value) {
            if (context_ != null &&
                    context_ != Context.getDefaultInstance()) {
                context_ =
                        Context.newBuilder(context_).mergeFrom(value).buildPartial();
            } else {
                context_ = value;
            }

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void clearContext() {
            context_ = null;
        }

        /**
         * Each sub-message is written when non-null, even if empty: an unset context writes
         * nothing, while a set empty one writes tag 122 and length 0.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (coordinates_ != null) {
                output.writeMessage(1, getCoordinates());
            }
            if (context_ != null) {
                output.writeMessage(15, getContext());
            }
        }

        /**
         * Example: coordinates with only x set (5 bytes) and no context give 1 + 1 + 5 = 7; adding
         * an empty Context makes 9.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (coordinates_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getCoordinates());
            }
            if (context_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, getContext());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Gyroscope parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Gyroscope parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Gyroscope parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Gyroscope parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Gyroscope parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Gyroscope parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Gyroscope parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Gyroscope parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Gyroscope parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Gyroscope parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Gyroscope prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * probe message for gyroscope sensor
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Gyroscope, Builder> implements
                GyroscopeOrBuilder {
            /**
             * Private; reached only through the ordinal-5 case of dynamicMethod, as with the other
             * builders here.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public boolean hasCoordinates() {
                return instance.hasCoordinates();
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Coordinates getCoordinates() {
                return instance.getCoordinates();
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder setCoordinates(Coordinates value) {
                // copyOnWrite keeps a Gyroscope already returned by build() unchanged; a null
                // value throws from the message's setter.
                copyOnWrite();
                instance.setCoordinates(value);
                return this;
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder setCoordinates(
                    Coordinates.Builder builderForValue) {
                copyOnWrite();
                instance.setCoordinates(builderForValue);
                return this;
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder mergeCoordinates(Coordinates value) {
                copyOnWrite();
                instance.mergeCoordinates(value);
                return this;
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder clearCoordinates() {
                copyOnWrite();
                instance.clearCoordinates();
                return this;
            }

            /**
             * <code>Context context = 15;</code>
             */
            public boolean hasContext() {
                return instance.hasContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Context getContext() {
                return instance.getContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(Context value) {
                copyOnWrite();
                instance.setContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(
                    Context.Builder builderForValue) {
                copyOnWrite();
                instance.setContext(builderForValue);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder mergeContext(Context value) {
                copyOnWrite();
                instance.mergeContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder clearContext() {
                copyOnWrite();
                instance.clearContext();
                return this;
            }

        }
        /**
         * Same ordinal mapping as every message here; only the visitor and parsing cases are
         * specific to these two fields.
         */
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // the requested operation is selected by its ordinal
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Gyroscope other = (Gyroscope) arg1;
                    // Both fields go through visitMessage with null as unset, so a merging visitor
                    // combines nested values field by field.
                    coordinates_ = visitor.visitMessage(coordinates_, other.coordinates_);
                    context_ = visitor.visitMessage(context_, other.context_);
                    return this;
                }
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 holds Coordinates; a second occurrence merges into the
                                // first, so an entry with only z after one with x and y keeps all
                                // three.
                                case 10: {
                                    Coordinates.Builder subBuilder = null;
                                    if (coordinates_ != null) {
                                        subBuilder = coordinates_.toBuilder();
                                    }
                                    coordinates_ = input.readMessage(Coordinates.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(coordinates_);
                                        coordinates_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 122 holds the Context, merged the same way on repeats.
                                case 122: {
                                    Context.Builder subBuilder = null;
                                    if (context_ != null) {
                                        subBuilder = context_.toBuilder();
                                    }
                                    context_ = input.readMessage(Context.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(context_);
                                        context_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The first malformed field ends parsing with an exception; the loop
                            // is not resumed.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException( new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new Gyroscope();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (Gyroscope.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared empty Gyroscope with both sub-messages unset.
         */
        public static final Gyroscope DEFAULT_INSTANCE;
        static {
            Gyroscope defaultInstance = new Gyroscope();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static Gyroscope getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<Gyroscope> PARSER;

        public static Parser<Gyroscope> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view for Magnetometer and its Builder, with presence methods for both
     * sub-messages.
     */
    public interface MagnetometerOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        boolean hasCoordinates();
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        Coordinates getCoordinates();

        /**
         * <code>Context context = 15;</code>
         */
        boolean hasContext();
        /**
         * <code>Context context = 15;</code>
         */
        Context getContext();
    }
    /**
     * probe message for magnetometer sensor
     */
    public  static final class Magnetometer extends
            GeneratedMessageLite<
                    Magnetometer, Magnetometer.Builder> implements
            MagnetometerOrBuilder {
        /**
         * Same layout as Gyroscope: Coordinates in field 1 (tag 10) and Context in field 15 (tag
         * 122). The two types encode alike, so only the type a caller parses into tells their
         * bytes apart.
         */
        public static final int COORDINATES_FIELD_NUMBER = 1;
        /**
         * Null means unset; the getter substitutes the default Coordinates.
         */
        public Coordinates coordinates_;
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        public boolean hasCoordinates() {
            return coordinates_ != null;
        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        public Coordinates getCoordinates() {
            return coordinates_ == null ? Coordinates.getDefaultInstance() : coordinates_;
        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void setCoordinates(Coordinates value) {
            // Null is refused because it marks unset; clearCoordinates unsets instead.
            if (value == null) {
                throw new NullPointerException();
            }
            coordinates_ = value;

        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void setCoordinates(
                Coordinates.Builder builderForValue) {
            coordinates_ = builderForValue.build();

        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void mergeCoordinates(Coordinates value) {
            // Stores value by reference when unset or default; otherwise merges value's nonzero
            // components over the current ones.
            if (coordinates_ != null &&
                    coordinates_ != Coordinates.getDefaultInstance()) {
                coordinates_ =
                        Coordinates.newBuilder(coordinates_).mergeFrom(value).buildPartial();
            } else {
                coordinates_ = value;
            }

        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void clearCoordinates() {
            coordinates_ = null;
        }

        public static final int CONTEXT_FIELD_NUMBER = 15;
        public Context context_;
        /**
         * <code>Context context = 15;</code>
         */
        public boolean hasContext() {
            return context_ != null;
        }
        /**
         * <code>Context context = 15;</code>
         */
        public Context getContext() {
            return context_ == null ? Context.getDefaultInstance() : context_;
        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(Context value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(
                Context.Builder builderForValue) {
            context_ = builderForValue.build();

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void mergeContext(Context value) {
            if (context_ != null &&
                    context_ != Context.getDefaultInstance()) {
                context_ =
                        Context.newBuilder(context_).mergeFrom(value).buildPartial();
            } else {
                context_ = value;
            }

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void clearContext() {
            context_ = null;
        }

        /**
         * Writes field 1 then field 15, each only when non-null, matching getSerializedSize.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (coordinates_ != null) {
                output.writeMessage(1, getCoordinates());
            }
            if (context_ != null) {
                output.writeMessage(15, getContext());
            }
        }

        /**
         * Example: x, y and z all 1 make 15 bytes of Coordinates, so with no context the total is
         * 1 + 1 + 15 = 17.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (coordinates_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getCoordinates());
            }
            if (context_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, getContext());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Magnetometer parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Magnetometer parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Magnetometer parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Magnetometer parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Magnetometer parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Magnetometer parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Magnetometer parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Magnetometer parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Magnetometer parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Magnetometer parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Magnetometer prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * probe message for magnetometer sensor
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Magnetometer, Builder> implements
                MagnetometerOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public boolean hasCoordinates() {
                return instance.hasCoordinates();
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Coordinates getCoordinates() {
                return instance.getCoordinates();
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder setCoordinates(Coordinates value) {
                // copyOnWrite before the change keeps any Magnetometer already built unchanged.
                copyOnWrite();
                instance.setCoordinates(value);
                return this;
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder setCoordinates(
                    Coordinates.Builder builderForValue) {
                copyOnWrite();
                instance.setCoordinates(builderForValue);
                return this;
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder mergeCoordinates(Coordinates value) {
                copyOnWrite();
                instance.mergeCoordinates(value);
                return this;
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder clearCoordinates() {
                copyOnWrite();
                instance.clearCoordinates();
                return this;
            }

            /**
             * <code>Context context = 15;</code>
             */
            public boolean hasContext() {
                return instance.hasContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Context getContext() {
                return instance.getContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(Context value) {
                copyOnWrite();
                instance.setContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(
                    Context.Builder builderForValue) {
                copyOnWrite();
                instance.setContext(builderForValue);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder mergeContext(Context value) {
                copyOnWrite();
                instance.mergeContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder clearContext() {
                copyOnWrite();
                instance.clearContext();
                return this;
            }

        }
        /**
         * Ordinals map as in the other messages; the parser case locks on Magnetometer.class, so
         * each message type has its own parser and lock.
         */
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // the requested operation is selected by its ordinal
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Magnetometer other = (Magnetometer) arg1;
                    // Null stands for unset in both calls, letting a merging visitor adopt or
                    // combine each nested message.
                    coordinates_ = visitor.visitMessage(coordinates_, other.coordinates_);
                    context_ = visitor.visitMessage(context_, other.context_);
                    return this;
                }
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is the Coordinates; repeats merge component-wise instead
                                // of replacing.
                                case 10: {
                                    Coordinates.Builder subBuilder = null;
                                    if (coordinates_ != null) {
                                        subBuilder = coordinates_.toBuilder();
                                    }
                                    coordinates_ = input.readMessage(Coordinates.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(coordinates_);
                                        coordinates_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 122 is the Context; a repeat merges its timestamp into the
                                // earlier one.
                                case 122: {
                                    Context.Builder subBuilder = null;
                                    if (context_ != null) {
                                        subBuilder = context_.toBuilder();
                                    }
                                    context_ = input.readMessage(Context.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(context_);
                                        context_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException( new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new Magnetometer();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (Magnetometer.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared empty Magnetometer with coordinates and context unset.
         */
        public static final Magnetometer DEFAULT_INSTANCE;
        static {
            Magnetometer defaultInstance = new Magnetometer();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static Magnetometer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<Magnetometer> PARSER;

        public static Parser<Magnetometer> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view for LinearAcceleration and its Builder, with presence methods for both
     * sub-messages.
     */
    public interface LinearAccelerationOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        boolean hasCoordinates();
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        Coordinates getCoordinates();

        /**
         * <code>Context context = 15;</code>
         */
        boolean hasContext();
        /**
         * <code>Context context = 15;</code>
         */
        Context getContext();
    }
    /**
     * probe message for linear acceleration sensor
     */
    public  static final class LinearAcceleration extends
            GeneratedMessageLite<
                    LinearAcceleration, LinearAcceleration.Builder> implements
            LinearAccelerationOrBuilder {
        /**
         * Field 1 with wire type 2 gives tag 10, as in Gyroscope and Magnetometer, whose bytes
         * this type shares.
         */
        public static final int COORDINATES_FIELD_NUMBER = 1;
        /**
         * Null means unset; getCoordinates returns the default Coordinates, reading 0, 0, 0, when
         * nothing is set.
         */
        public Coordinates coordinates_;
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        public boolean hasCoordinates() {
            return coordinates_ != null;
        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        public Coordinates getCoordinates() {
            return coordinates_ == null ? Coordinates.getDefaultInstance() : coordinates_;
        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void setCoordinates(Coordinates value) {
            // Null is refused since it is the unset marker; clearCoordinates unsets instead.
            if (value == null) {
                throw new NullPointerException();
            }
            coordinates_ = value;

        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void setCoordinates(
                Coordinates.Builder builderForValue) {
            coordinates_ = builderForValue.build();

        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void mergeCoordinates(Coordinates value) {
            // Stores value by reference when unset or default; otherwise builds a merged copy in
            // which value's nonzero components win.
            if (coordinates_ != null &&
                    coordinates_ != Coordinates.getDefaultInstance()) {
                coordinates_ =
                        Coordinates.newBuilder(coordinates_).mergeFrom(value).buildPartial();
            } else {
                coordinates_ = value;
            }

        }
        /**
         * <code>Coordinates coordinates = 1;</code>
         */
        private void clearCoordinates() {
            coordinates_ = null;
        }

        public static final int CONTEXT_FIELD_NUMBER = 15;
        public Context context_;
        /**
         * <code>Context context = 15;</code>
         */
        public boolean hasContext() {
            return context_ != null;
        }
        /**
         * <code>Context context = 15;</code>
         */
        public Context getContext() {
            return context_ == null ? Context.getDefaultInstance() : context_;
        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(Context value) {
            if (value == null) {
                throw new NullPointerException();
            }
            context_ = value;

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void setContext(
                Context.Builder builderForValue) {
            context_ = builderForValue.build();

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void mergeContext(Context value) {
            if (context_ != null &&
                    context_ != Context.getDefaultInstance()) {
                context_ =
                        Context.newBuilder(context_).mergeFrom(value).buildPartial();
            } else {
                context_ = value;
            }

        }
        /**
         * <code>Context context = 15;</code>
         */
        private void clearContext() {
            context_ = null;
        }

        /**
         * Only non-null sub-messages are written, field 1 before field 15, exactly as
         * getSerializedSize counts them.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (coordinates_ != null) {
                output.writeMessage(1, getCoordinates());
            }
            if (context_ != null) {
                output.writeMessage(15, getContext());
            }
        }

        /**
         * Example: no coordinates and a context whose timestamp has seconds 1: the timestamp entry
         * is 1 + 1 + 2 = 4, so the context entry is 1 + 1 + 4 = 6 bytes in total.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (coordinates_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getCoordinates());
            }
            if (context_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, getContext());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static LinearAcceleration parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static LinearAcceleration parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LinearAcceleration parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static LinearAcceleration parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LinearAcceleration parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static LinearAcceleration parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LinearAcceleration parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static LinearAcceleration parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LinearAcceleration parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static LinearAcceleration parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype into an empty builder by merging, so the builder starts equal to
         * prototype.
         */
        public static Builder newBuilder(LinearAcceleration prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * probe message for linear acceleration sensor
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LinearAcceleration, Builder> implements
                LinearAccelerationOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public boolean hasCoordinates() {
                return instance.hasCoordinates();
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Coordinates getCoordinates() {
                return instance.getCoordinates();
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder setCoordinates(Coordinates value) {
                // copyOnWrite first, so a LinearAcceleration already built stays unchanged; a null
                // value throws from the message's setter.
                copyOnWrite();
                instance.setCoordinates(value);
                return this;
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder setCoordinates(
                    Coordinates.Builder builderForValue) {
                copyOnWrite();
                instance.setCoordinates(builderForValue);
                return this;
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder mergeCoordinates(Coordinates value) {
                copyOnWrite();
                instance.mergeCoordinates(value);
                return this;
            }
            /**
             * <code>Coordinates coordinates = 1;</code>
             */
            public Builder clearCoordinates() {
                copyOnWrite();
                instance.clearCoordinates();
                return this;
            }

            /**
             * <code>Context context = 15;</code>
             */
            public boolean hasContext() {
                return instance.hasContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Context getContext() {
                return instance.getContext();
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(Context value) {
                copyOnWrite();
                instance.setContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder setContext(
                    Context.Builder builderForValue) {
                copyOnWrite();
                instance.setContext(builderForValue);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder mergeContext(Context value) {
                copyOnWrite();
                instance.mergeContext(value);
                return this;
            }
            /**
             * <code>Context context = 15;</code>
             */
            public Builder clearContext() {
                copyOnWrite();
                instance.clearContext();
                return this;
            }

        }
        /**
         * Same ordinal mapping as the other messages; the visitor and parsing cases cover
         * coordinates and context.
         */
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // the requested operation is selected by its ordinal
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    LinearAcceleration other = (LinearAcceleration) arg1;
                    // Null stands for unset in both calls; a merging visitor combines each nested
                    // message field by field.
                    coordinates_ = visitor.visitMessage(coordinates_, other.coordinates_);
                    context_ = visitor.visitMessage(context_, other.context_);
                    return this;
                }
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is the Coordinates; a second occurrence merges into the
                                // first.
                                case 10: {
                                    Coordinates.Builder subBuilder = null;
                                    if (coordinates_ != null) {
                                        subBuilder = coordinates_.toBuilder();
                                    }
                                    coordinates_ = input.readMessage(Coordinates.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(coordinates_);
                                        coordinates_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 122 is the Context; a second occurrence merges into the
                                // first.
                                case 122: {
                                    Context.Builder subBuilder = null;
                                    if (context_ != null) {
                                        subBuilder = context_.toBuilder();
                                    }
                                    context_ = input.readMessage(Context.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(context_);
                                        context_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Protocol errors leave dynamicMethod as the cause of a
                            // RuntimeException, since the method declares no checked exceptions.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Plain I/O errors keep only their message text in the new
                            // InvalidProtocolBufferException.
                            throw new RuntimeException( new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new LinearAcceleration();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (LinearAcceleration.class) {
                            if (PARSER == null) {
                                // Created at most once under the class lock and shared afterwards
                                // by every caller of parser().
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared empty LinearAcceleration with both sub-messages unset.
         */
        public static final LinearAcceleration DEFAULT_INSTANCE;
        static {
            LinearAcceleration defaultInstance = new LinearAcceleration();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static LinearAcceleration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<LinearAcceleration> PARSER;

        /**
         * Reaches the parser case of dynamicMethod through getParserForType, so PARSER is filled
         * on first use.
         */
        public static Parser<LinearAcceleration> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}

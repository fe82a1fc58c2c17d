/*
 * Defines protocol buffer lite messages for routing. An optimal-trip request holds a profile and
 * waypoints, and its response is an ordered list of trip waypoints. A route request has a richer
 * set of options, and its response holds routes, each made of legs and maneuvers. Each message
 * keeps its values in public fields that expose read-only getters and private mutators, and
 * callers change them only through a nested Builder, which calls copyOnWrite before each write so
 * the frozen shared DEFAULT_INSTANCE is left alone. writeTo and getSerializedSize skip fields
 * still at zero, empty or unset and must agree byte for byte. Parsing runs through the
 * stream-merge case of each dynamicMethod, which reads tags until the input ends, and each type's
 * PARSER is created lazily under a class lock.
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

/**
 * Holds only nested message types, enums, read-only view interfaces and registerAllExtensions; it
 * keeps no state of its own.
 */
public final class RouteOuterClass {

    /**
     * None of the messages here declares extensions, so the registry handed in is left exactly as
     * it came.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Request carrying one routing profile, kept as its raw enum number, and an ordered list of
     * waypoint points; both change only through the nested Builder.
     */
    public static final class OptimalTripRequest extends
            GeneratedMessageLite<
                    OptimalTripRequest, OptimalTripRequest.Builder> implements
            OptimalTripRequestOrBuilder {

        /**
         * Presence bits; in the code shown it only changes by being ORed with another instance's
         * bits during a merge, and writing and sizing do not read it.
         */
        public int bitField0_;
        /**
         * Wire field number of the profile; the parser recognizes it under tag 8, which is 1
         * shifted left three bits with wire type 0 (varint).
         */
        public static final int PROFILE_FIELD_NUMBER = 1;
        /**
         * Raw profile number; it can hold numbers that Profile has no constant for, because
         * parsing stores whatever int arrives. 0 is PROFILE_UNKNOWN and is not written out.
         */
        public int profile_;
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        public int getProfileValue() {
            // Returns the stored number unchanged, including numbers outside the Profile
            // constants, so a stored 7 reads back as 7.
            return profile_;
        }
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        public RouteRequest.Profile getProfile() {
            // forNumber knows only 0 and 1 and returns null for every other number.
            RouteRequest.Profile result =
                    RouteRequest.Profile.forNumber(profile_);
            // A number such as 7 comes back as UNRECOGNIZED rather than null, while
            // getProfileValue still reports 7.
            return result == null ? RouteRequest.Profile.UNRECOGNIZED : result;
        }
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        private void setProfileValue(int value) {
            // Accepts any int without checking it against Profile, so unknown numbers are kept and
            // written back out as they are.
            profile_ = value;
        }
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        private void setProfile(RouteRequest.Profile value) {
            // A null enum is rejected here with NullPointerException before the field is touched.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, so CAR stores 1 and PROFILE_UNKNOWN stores 0.
            profile_ = value.getNumber();
        }
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        private void clearProfile() {

            // Zero is PROFILE_UNKNOWN, the value writeTo leaves out entirely.
            profile_ = 0;
        }

        /**
         * Wire field number of the waypoints; each point arrives under tag 18, which is 2 shifted
         * left three bits with wire type 2 (length-delimited).
         */
        public static final int WAYPOINT_FIELD_NUMBER = 2;
        /**
         * Starts as the library's shared empty list, which refuses changes; the first write goes
         * through ensureWaypointIsMutable and swaps in a writable copy.
         */
        public Internal.ProtobufList<GeometryOuterClass.Point> waypoint_ =
                emptyProtobufList();
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        public java.util.List<GeometryOuterClass.Point> getWaypointList() {
            // Returns the backing list itself, not a copy; the Builder's getter wraps it read-only
            // before handing it out.
            return waypoint_;
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        public java.util.List<? extends GeometryOuterClass.PointOrBuilder >
               getWaypointOrBuilderList() {
            // The same backing list, typed through the read-only Point view interface.
            return waypoint_;
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        public int getWaypointCount() {
            // Number of stored waypoints; 0 for a message that never received any.
            return waypoint_.size();
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        public GeometryOuterClass.Point getWaypoint(int index) {
            // Index rules follow java.util.List: anything outside 0..count-1 throws
            // IndexOutOfBoundsException.
            return waypoint_.get(index);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        public GeometryOuterClass.PointOrBuilder getWaypointOrBuilder(
                int index) {
            // Returns the same element getWaypoint would, typed as its view interface.
            return waypoint_.get(index);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void ensureWaypointIsMutable() {
            // Reads the field once so the check and the copy work on the same list object.
            Internal.ProtobufList<GeometryOuterClass.Point> tmp = waypoint_;
            // The list is unmodifiable while it is the shared empty list or after the
            // make-immutable case froze it; only then is a copy needed.
            if (!tmp.isModifiable()) {
                // mutableCopy gives a writable list with the same elements, leaving the old list
                // object as it was.
                waypoint_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void setWaypoint(
                int index, GeometryOuterClass.Point value) {
            // Null points are refused before the list is touched, so a failed call leaves the list
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            // Must run before set: writing into the shared empty list or a frozen list would
            // throw.
            ensureWaypointIsMutable();
            // Replaces an existing element; the index must already exist, otherwise List.set
            // throws.
            waypoint_.set(index, value);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void setWaypoint(
                int index, GeometryOuterClass.Point.Builder builderForValue) {
            // No explicit null check: a null builder fails on the build() call with
            // NullPointerException.
            ensureWaypointIsMutable();
            // Stores the message produced by build(), not the builder object itself.
            waypoint_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void addWaypoint(GeometryOuterClass.Point value) {
            // Checked first so a rejected call leaves the list as it was.
            if (value == null) {
                throw new NullPointerException();
            }
            // Copies the list if it is still shared or frozen; without this the add would throw.
            ensureWaypointIsMutable();
            // Appends at the end, so waypoints keep the order they were added in, which is also
            // the order writeTo emits them.
            waypoint_.add(value);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void addWaypoint(
                int index, GeometryOuterClass.Point value) {
            // Null is rejected before any copy of the list is made.
            if (value == null) {
                throw new NullPointerException();
            }
            // A writable list is needed before inserting.
            ensureWaypointIsMutable();
            // Inserts and shifts later points up by one; index may equal the count to append, so
            // index 3 on a three-point list adds a fourth.
            waypoint_.add(index, value);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void addWaypoint(
                GeometryOuterClass.Point.Builder builderForValue) {
            // A null builder ends in NullPointerException from build().
            ensureWaypointIsMutable();
            // Appends the point produced by the builder.
            waypoint_.add(builderForValue.build());
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void addWaypoint(
                int index, GeometryOuterClass.Point.Builder builderForValue) {
            // Copies the list first if it is shared or frozen.
            ensureWaypointIsMutable();
            // Inserts the built point, shifting later ones up; valid indexes run from 0 to the
            // current count.
            waypoint_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void addAllWaypoint(
                Iterable<? extends GeometryOuterClass.Point> values) {
            // Made writable before the bulk add.
            ensureWaypointIsMutable();
            // Appends each value in the iterable's order after the existing points.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, waypoint_);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void clearWaypoint() {
            // Swaps in the shared empty list instead of clearing in place, so no copy is made; the
            // next write copies again.
            waypoint_ = emptyProtobufList();
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void removeWaypoint(int index) {
            // Copies first, then removal shifts later points down by one; an index outside the
            // list throws.
            ensureWaypointIsMutable();
            waypoint_.remove(index);
        }

        /**
         * Writes fields in field-number order, leaving out a zero profile and writing nothing for
         * an empty waypoint list, so an all-default request is zero bytes.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Same condition as in getSerializedSize; the two must agree or the length prefix a
            // parent writes would not match these bytes.
            if (profile_ != RouteRequest.Profile.PROFILE_UNKNOWN.getNumber()) {
                // Written as a varint under field 1; CAR produces the two bytes 8 and 1.
                output.writeInt32(1, profile_);
            }
            // Each point gets its own field-2 tag, in list order.
            for (int i = 0; i < waypoint_.size(); i++) {
                // writeMessage prefixes the point's bytes with their length before writing them.
                output.writeMessage(2, waypoint_.get(i));
            }
        }

        /**
         * Computes the exact byte count writeTo produces and caches it; each condition here
         * mirrors one in writeTo.
         */
        @Override
        public int getSerializedSize() {
            // The cached size, where -1 is read as not yet computed.
            int size = memoizedSerializedSize;
            // A cached value is returned without recomputing.
            if (size != -1) {
                return size;
            }

            // Starts from zero, which is also the result for an all-default request.
            size = 0;
            // A zero profile adds nothing, matching writeTo.
            if (profile_ != RouteRequest.Profile.PROFILE_UNKNOWN.getNumber()) {
                // For CAR this adds 2: one tag byte plus one value byte.
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, profile_);
            }
            // Each point costs its tag byte, its length prefix and its own serialized size.
            for (int i = 0; i < waypoint_.size(); i++) {
                // For a point whose own size is 10, this adds 12: one tag byte, one length byte
                // and ten data bytes.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, waypoint_.get(i));
            }
            // Stores the total so later calls return it without walking the fields again.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete message from a ByteString; like every overload below it hands
         * DEFAULT_INSTANCE to the library as the type to build, which fills a new instance through
         * the stream-merge case of dynamicMethod.
         */
        public static OptimalTripRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * Same as the plain ByteString form, with an extension registry passed through to nested
         * reads.
         */
        public static OptimalTripRequest parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Parses a whole byte array as one message; malformed input raises
         * InvalidProtocolBufferException.
         */
        public static OptimalTripRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * Byte-array form taking an extension registry as well.
         */
        public static OptimalTripRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as a single message; I/O failures surface as IOException.
         */
        public static OptimalTripRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form taking an extension registry as well.
         */
        public static OptimalTripRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed message, so several messages can follow one another on the
         * same stream.
         */
        public static OptimalTripRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed stream form taking an extension registry.
         */
        public static OptimalTripRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Parses from a CodedInputStream the caller already opened, reading until its end or
         * current limit.
         */
        public static OptimalTripRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream form taking an extension registry.
         */
        public static OptimalTripRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Obtains a builder through toBuilder on the default instance, so it starts with a zero
         * profile and no waypoints.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from defaults and merges the prototype in: a non-zero profile is copied and its
         * waypoints are appended.
         */
        public static Builder newBuilder(OptimalTripRequest prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Mutable front end for the request: each writer calls copyOnWrite and then the message's
         * private mutator on the builder's own instance, so messages already built do not change.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        OptimalTripRequest, Builder> implements
                OptimalTripRequestOrBuilder {
            /**
             * Private; builders come from newBuilder or from the new-builder case of
             * dynamicMethod.
             */
            private Builder() {
                // Ties this builder to the type's shared default instance.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>RouteRequest.Profile profile = 1;</code>
             */
            public int getProfileValue() {
                // Reads go straight to the wrapped instance with no copy.
                return instance.getProfileValue();
            }
            /**
             * <code>RouteRequest.Profile profile = 1;</code>
             */
            public Builder setProfileValue(int value) {
                // copyOnWrite has to run before the write so that a message an earlier build()
                // returned is not changed underneath its holder.
                copyOnWrite();
                // Any int is accepted here, including numbers without a Profile constant.
                instance.setProfileValue(value);
                // Returns this so calls can be chained.
                return this;
            }
            /**
             * <code>RouteRequest.Profile profile = 1;</code>
             */
            public RouteRequest.Profile getProfile() {
                // UNRECOGNIZED for any stored number other than 0 and 1.
                return instance.getProfile();
            }
            /**
             * <code>RouteRequest.Profile profile = 1;</code>
             */
            public Builder setProfile(RouteRequest.Profile value) {
                // Copies first; the instance then rejects a null value with NullPointerException.
                copyOnWrite();
                // The instance stores value.getNumber().
                instance.setProfile(value);
                return this;
            }
            /**
             * <code>RouteRequest.Profile profile = 1;</code>
             */
            public Builder clearProfile() {
                // Copies before resetting the profile to 0.
                copyOnWrite();
                instance.clearProfile();
                return this;
            }

            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public java.util.List<GeometryOuterClass.Point> getWaypointList() {
                // Wrapped read-only so callers cannot edit the list without going through
                // copyOnWrite.
                return java.util.Collections.unmodifiableList(
                        instance.getWaypointList());
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public int getWaypointCount() {
                // Current number of waypoints held by the builder.
                return instance.getWaypointCount();
            }/**
             * <code>repeated Point waypoint = 2;</code>
             */
            public GeometryOuterClass.Point getWaypoint(int index) {
                // Reads the element from the wrapped instance; bounds follow java.util.List.
                return instance.getWaypoint(index);
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder setWaypoint(
                    int index, GeometryOuterClass.Point value) {
                // Copies the instance, then replaces the point at index.
                copyOnWrite();
                // Null values and out-of-range indexes throw from the instance method.
                instance.setWaypoint(index, value);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder setWaypoint(
                    int index, GeometryOuterClass.Point.Builder builderForValue) {
                // The instance builds the point from builderForValue before storing it.
                copyOnWrite();
                instance.setWaypoint(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder addWaypoint(GeometryOuterClass.Point value) {
                // Copies, then appends one point at the end.
                copyOnWrite();
                instance.addWaypoint(value);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder addWaypoint(
                    int index, GeometryOuterClass.Point value) {
                // Copies, then inserts at index, shifting later points up.
                copyOnWrite();
                instance.addWaypoint(index, value);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder addWaypoint(
                    GeometryOuterClass.Point.Builder builderForValue) {
                // Copies, then appends the point produced by builderForValue.
                copyOnWrite();
                instance.addWaypoint(builderForValue);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder addWaypoint(
                    int index, GeometryOuterClass.Point.Builder builderForValue) {
                // Copies, then inserts the built point at index.
                copyOnWrite();
                instance.addWaypoint(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder addAllWaypoint(
                    Iterable<? extends GeometryOuterClass.Point> values) {
                // Copies, then appends all values in their iteration order.
                copyOnWrite();
                instance.addAllWaypoint(values);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder clearWaypoint() {
                // Copies, then resets the list to the shared empty one.
                copyOnWrite();
                instance.clearWaypoint();
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder removeWaypoint(int index) {
                // Copies, then removes one point; later points shift down.
                copyOnWrite();
                instance.removeWaypoint(index);
                return this;
            }
        }
        /**
         * Single dispatch point for per-type operations, chosen by the ordinal of the
         * MethodToInvoke argument; an ordinal no case handles reaches the throw after the switch.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Ordinals: 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable,
            // 4 new instance, 5 new builder, 6 default instance, 7 parser
            switch (method.ordinal()) {
                // A new instance whose fields hold their initial defaults and whose list is the
                // shared empty list.
                case 4: {
                    return new OptimalTripRequest();
                }
                // No field is checked, so every instance gets the same non-null answer, the
                // default instance.
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the waypoint list so later writes must copy it first; profile_ is a
                // plain int and needs no freezing.
                case 3: {
                    waypoint_.makeImmutable();
                    return null;
                }
                // A new builder bound to DEFAULT_INSTANCE.
                case 5: {
                    return new Builder();
                }
                // Visit case: combines this message with the one in arg1 field by field through
                // the visitor in arg0, such as merging one into the other.
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    OptimalTripRequest other = (OptimalTripRequest) arg1;
                    // Scalar presence is judged by a non-zero value; with the merge visitor a
                    // non-zero profile in other replaces this one, while a 0 in other leaves this
                    // one alone.
                    profile_ = visitor.visitInt(profile_ != 0, profile_,
                                                      other.profile_ != 0, other.profile_);
                    // For a merge, the lists are combined so that other's points come after this
                    // message's own.
                    waypoint_= visitor.visitList(waypoint_, other.waypoint_);
                    // Presence bits are combined only for a merge; other visitors leave bitField0_
                    // as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    // Returns this message, now holding the combined values.
                    return this;
                }
                // Stream-merge case: reads tag after tag from the CodedInputStream in arg0 into
                // this instance until the input ends.
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        // Set when the input ends (tag 0) or an end-group tag is met.
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 once the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 means no more fields.
                                case 0:
                                    done = true;
                                    break;
                                // Unknown field numbers, and known ones arriving with another wire
                                // type such as tag 10 for the profile, are skipped and not kept.
                                default: {
                                    // skipField returns false for an end-group tag, which ends
                                    // this message as well.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8: field 1 with wire type 0, the profile as a varint.
                                case 8: {
                                    // Read as a plain int with no range check, so 5 is stored
                                    // although Profile has no 5.
                                    int rawValue = input.readInt32();

                                    // A later field 1 overwrites an earlier one, so the last value
                                    // on the wire wins.
                                    profile_ = rawValue;
                                    break;
                                }
                                // Tag 18: field 2 with wire type 2, one length-delimited Point per
                                // occurrence.
                                case 18: {
                                    // Copies a shared or frozen list before the first add of this
                                    // parse.
                                    if (!waypoint_.isModifiable()) {
                                        waypoint_ = GeneratedMessageLite.mutableCopy(waypoint_);
                                    }
                                    // Every occurrence appends, so points keep the order they had
                                    // on the wire.
                                    waypoint_.add(
                                            input.readMessage(GeometryOuterClass.Point.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A malformed-input error is rethrown inside a RuntimeException with the
                        // original as its cause.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors become an InvalidProtocolBufferException carrying the
                        // same message, then are wrapped the same way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // Default-instance case; the stream-merge block above has no return of its own and
                // falls through to here, so a finished merge also returns DEFAULT_INSTANCE.
                case 6: {
                    return DEFAULT_INSTANCE;
                }
                // Parser case: builds the parser at most once for this class.
                case 7: {
                    // The outer check skips the lock once PARSER is set; because PARSER is
                    // volatile, a thread that sees it non-null sees a fully built parser.
                    if (PARSER == null) {    synchronized (OptimalTripRequest.class) {
                        // Checked again under the lock so two threads that both saw null do not
                        // each create a parser.
                        if (PARSER == null) {
                            // The parser creates its messages from DEFAULT_INSTANCE.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    // Later calls return this same parser.
                    return PARSER;
                }
            }
            // Reached only for an ordinal no case above handles.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared all-default instance; builders start from it and the parseFrom overloads pass it
         * to the library as the type to build.
         */
        public static final OptimalTripRequest DEFAULT_INSTANCE;
        static {
            // Built with a zero profile and the shared empty waypoint list.
            DEFAULT_INSTANCE = new OptimalTripRequest();
            // Freezes it so any write through it would first need a copy.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OptimalTripRequest getDefaultInstance() {
            // The shared frozen default: profile value 0 and no waypoints.
            return DEFAULT_INSTANCE;
        }

        /**
         * Set lazily by the parser case of dynamicMethod; volatile for the double-checked locking
         * there.
         */
        public static volatile Parser<OptimalTripRequest> PARSER;

        public static Parser<OptimalTripRequest> parser() {
            // Goes through the default instance, so every caller gets the one parser built by the
            // parser case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by both the request and its Builder, so code that only reads can
     * accept either.
     */
    public interface OptimalTripRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        int getProfileValue();
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        RouteRequest.Profile getProfile();

        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        java.util.List<GeometryOuterClass.Point>
        getWaypointList();
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        GeometryOuterClass.Point getWaypoint(int index);
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        int getWaypointCount();
    }
    /**
     * Response holding an ordered list of TripWaypoint entries under field 1; it has no scalar
     * fields, so an empty response serializes to zero bytes.
     */
    public static final class OptimalTripResponse extends
            GeneratedMessageLite<
                    OptimalTripResponse, OptimalTripResponse.Builder> implements
            OptimalTripResponseOrBuilder {

        /**
         * Read view shared by TripWaypoint and its Builder; hasLocation is its only presence
         * check, since the numeric getters return 0 when unset.
         */
        public interface TripWaypointOrBuilder extends
                MessageLiteOrBuilder {

            /**
             * <code>Point location = 1;</code>
             */
            boolean hasLocation();
            /**
             * <code>Point location = 1;</code>
             */
            GeometryOuterClass.Point getLocation();

            /**
             * <code>int32 index = 2;</code>
             */
            int getIndex();

            /**
             * <code>float distance = 3;</code>
             */
            float getDistance();

            /**
             * <code>float travel_time = 4;</code>
             */
            float getTravelTime();
        }
        /**
         * One entry of the response: an optional location point plus an index and two float
         * values; location marks unset with null, the numbers with zero.
         */
        public static final class TripWaypoint extends
                GeneratedMessageLite<
                        TripWaypoint, TripWaypoint.Builder> implements
                TripWaypointOrBuilder {

            /**
             * Field 1; parsed under tag 10, which is 1 shifted left three bits with wire type 2.
             */
            public static final int LOCATION_FIELD_NUMBER = 1;
            /**
             * null means not set; getLocation then substitutes the Point default instance.
             */
            public GeometryOuterClass.Point location_;
            /**
             * <code>Point location = 1;</code>
             */
            public boolean hasLocation() {
                // Presence is decided by nullness, so a location set to an all-default Point still
                // counts as present and is written.
                return location_ != null;
            }
            /**
             * <code>Point location = 1;</code>
             */
            public GeometryOuterClass.Point getLocation() {
                // Never returns null: an unset location reads as the Point default instance.
                return location_ == null ? GeometryOuterClass.Point.getDefaultInstance() : location_;
            }
            /**
             * <code>Point location = 1;</code>
             */
            private void setLocation(GeometryOuterClass.Point value) {
                // Null is refused; clearLocation is the way to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores the given point itself.
                location_ = value;

            }
            /**
             * <code>Point location = 1;</code>
             */
            private void setLocation(
                    GeometryOuterClass.Point.Builder builderForValue) {
                // A null builder fails here with NullPointerException from build().
                location_ = builderForValue.build();

            }
            /**
             * <code>Point location = 1;</code>
             */
            private void mergeLocation(GeometryOuterClass.Point value) {
                // Merges only into an existing location that is neither null nor the Point default
                // instance; in either of those cases the incoming point is stored as it is.
                if (location_ != null &&
                        location_ != GeometryOuterClass.Point.getDefaultInstance()) {
                    // Field-by-field merge of value over the current point; buildPartial builds
                    // the result without an initialization check.
                    location_ =
                            GeometryOuterClass.Point.newBuilder(location_).mergeFrom(value).buildPartial();
                } else {
                    // With nothing to merge into, value replaces the field directly.
                    location_ = value;
                }

            }
            /**
             * <code>Point location = 1;</code>
             */
            private void clearLocation() {
                // Back to null, so hasLocation turns false and field 1 is no longer written.
                location_ = null;

            }

            /**
             * Field 2; parsed under tag 16, which is 2 shifted left three bits with wire type 0.
             */
            public static final int INDEX_FIELD_NUMBER = 2;
            /**
             * 0 doubles as unset: a zero index is neither written nor counted in the size.
             */
            public int index_;
            /**
             * <code>int32 index = 2;</code>
             */
            public int getIndex() {
                // Returns 0 when the field never arrived.
                return index_;
            }
            /**
             * <code>int32 index = 2;</code>
             */
            private void setIndex(int value) {

                // Any int is stored as given.
                index_ = value;
            }
            /**
             * <code>int32 index = 2;</code>
             */
            private void clearIndex() {

                // Zero is the default that writeTo skips.
                index_ = 0;
            }

            /**
             * Field 3; parsed under tag 29, which is 3 shifted left three bits with wire type 5
             * (fixed 32-bit).
             */
            public static final int DISTANCE_FIELD_NUMBER = 3;
            /**
             * Unset and 0.0 are the same state; -0.0F compares equal to 0F, so it is dropped on
             * write as well.
             */
            public float distance_;
            /**
             * <code>float distance = 3;</code>
             */
            public float getDistance() {
                // Returns the stored float; 0 when the field was absent.
                return distance_;
            }
            /**
             * <code>float distance = 3;</code>
             */
            private void setDistance(float value) {

                // Stores any float; NaN is written out, since NaN != 0F holds.
                distance_ = value;
            }
            /**
             * <code>float distance = 3;</code>
             */
            private void clearDistance() {

                // 0F is the value left out when writing.
                distance_ = 0F;
            }

            /**
             * Field 4; parsed under tag 37, which is 4 shifted left three bits with wire type 5.
             */
            public static final int TRAVEL_TIME_FIELD_NUMBER = 4;
            /**
             * Same zero-means-unset rule as distance_.
             */
            public float travelTime_;
            /**
             * <code>float travel_time = 4;</code>
             */
            public float getTravelTime() {
                // 0 when the field was absent from the input.
                return travelTime_;
            }
            /**
             * <code>float travel_time = 4;</code>
             */
            private void setTravelTime(float value) {

                // Stored without any range check.
                travelTime_ = value;
            }
            /**
             * <code>float travel_time = 4;</code>
             */
            private void clearTravelTime() {

                // Reset to the default that writeTo skips.
                travelTime_ = 0F;
            }

            /**
             * Writes the four fields in number order, each only when set: the location when
             * non-null, the numbers when non-zero.
             */
            @Override
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                // Presence by nullness, matching hasLocation.
                if (location_ != null) {
                    // location_ is non-null here, so getLocation returns it unchanged.
                    output.writeMessage(1, getLocation());
                }
                // A zero index is skipped.
                if (index_ != 0) {
                    // Written as an unsigned varint under field 2; index 3 takes two bytes, tag 16
                    // and value 3.
                    output.writeUInt32(2, index_);
                }
                // Skipped only when equal to 0F.
                if (distance_ != 0F) {
                    // Fixed size: the tag byte 29 plus four data bytes.
                    output.writeFloat(3, distance_);
                }
                // Same rule for the travel time.
                if (travelTime_ != 0F) {
                    // The tag byte 37 plus four data bytes.
                    output.writeFloat(4, travelTime_);
                }
            }

            /**
             * Mirrors the conditions in writeTo so the size matches the bytes written.
             */
            @Override
            public int getSerializedSize() {
                // Cached total, where -1 means not yet computed.
                int size = memoizedSerializedSize;
                // A cached total is returned unchanged.
                if (size != -1) {
                    return size;
                }

                // A fresh computation starts at zero.
                size = 0;
                // A present location costs its tag, its length prefix and the point's own size.
                if (location_ != null) {
                    size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getLocation());
                }
                // Same zero check as writeTo.
                if (index_ != 0) {
                    // Index 3 adds 2 bytes; index 200 adds 3, since 200 needs a two-byte varint.
                    size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, index_);
                }
                // A non-zero distance adds 5: one tag byte plus four data bytes.
                if (distance_ != 0F) {
                    size += com.google.protobuf.CodedOutputStream.computeFloatSize(3, distance_);
                }
                // A non-zero travel time also adds 5.
                if (travelTime_ != 0F) {
                    size += com.google.protobuf.CodedOutputStream.computeFloatSize(4, travelTime_);
                }
                // With every field set, index 3 and a location of s bytes (s under 128), the total
                // is 2 + s + 2 + 5 + 5, that is 14 + s.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parses one TripWaypoint from a ByteString through the library, using
             * DEFAULT_INSTANCE as the type to build.
             */
            public static TripWaypoint parseFrom(
                    com.google.protobuf.ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            /**
             * ByteString form with an extension registry passed through.
             */
            public static TripWaypoint parseFrom(
                    com.google.protobuf.ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            /**
             * Parses a complete byte array; malformed bytes raise InvalidProtocolBufferException.
             */
            public static TripWaypoint parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            /**
             * Byte-array form with an extension registry.
             */
            public static TripWaypoint parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            /**
             * Reads the whole stream as one entry.
             */
            public static TripWaypoint parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            /**
             * Stream form with an extension registry.
             */
            public static TripWaypoint parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads one length-prefixed entry, leaving the stream positioned after it.
             */
            public static TripWaypoint parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            /**
             * Length-prefixed form with an extension registry.
             */
            public static TripWaypoint parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads from an open CodedInputStream until its end or limit.
             */
            public static TripWaypoint parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            /**
             * CodedInputStream form with an extension registry.
             */
            public static TripWaypoint parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                // A fresh builder with no location and zero numbers.
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(TripWaypoint prototype) {
                // Starts from defaults and merges the prototype in: its location merges field by
                // field and its non-zero numbers are copied.
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }

            /**
             * Mutable front end for TripWaypoint; each writer calls copyOnWrite on the wrapped
             * instance before changing it.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            TripWaypoint, Builder> implements
                    TripWaypointOrBuilder {
                /**
                 * Private; obtained through newBuilder or the new-builder case of dynamicMethod.
                 */
                private Builder() {
                    // Ties the builder to this type's default instance.
                    super(DEFAULT_INSTANCE);
                }

                /**
                 * <code>Point location = 1;</code>
                 */
                public boolean hasLocation() {
                    // True only after a location was set, merged in or parsed.
                    return instance.hasLocation();
                }/**
                 * <code>Point location = 1;</code>
                 */
                public GeometryOuterClass.Point getLocation() {
                    // Never null; the Point default instance when unset.
                    return instance.getLocation();
                }
                /**
                 * <code>Point location = 1;</code>
                 */
                public Builder setLocation(GeometryOuterClass.Point value) {
                    // Copies first so a message already built is left unchanged.
                    copyOnWrite();
                    // The instance setter throws on null.
                    instance.setLocation(value);
                    return this;
                }
                /**
                 * <code>Point location = 1;</code>
                 */
                public Builder setLocation(
                        GeometryOuterClass.Point.Builder builderForValue) {
                    // Copies, then stores the point built from builderForValue.
                    copyOnWrite();
                    instance.setLocation(builderForValue);
                    return this;
                }
                /**
                 * <code>Point location = 1;</code>
                 */
                public Builder mergeLocation(GeometryOuterClass.Point value) {
                    // Copies, then merges into any existing location.
                    copyOnWrite();
                    instance.mergeLocation(value);
                    return this;
                }
                /**
                 * <code>Point location = 1;</code>
                 */
                public Builder clearLocation() {
                    // Copies, then drops the location back to null.
                    copyOnWrite();
                    instance.clearLocation();
                    return this;
                }

                /**
                 * <code>int32 index = 2;</code>
                 */
                public int getIndex() {
                    // Reads from the wrapped instance.
                    return instance.getIndex();
                }
                /**
                 * <code>int32 index = 2;</code>
                 */
                public Builder setIndex(int value) {
                    // Copies, then stores the index as given.
                    copyOnWrite();
                    instance.setIndex(value);
                    return this;
                }
                /**
                 * <code>int32 index = 2;</code>
                 */
                public Builder clearIndex() {
                    // Copies, then sets the index back to 0.
                    copyOnWrite();
                    instance.clearIndex();
                    return this;
                }

                /**
                 * <code>float distance = 3;</code>
                 */
                public float getDistance() {
                    // Reads the distance from the wrapped instance.
                    return instance.getDistance();
                }
                /**
                 * <code>float distance = 3;</code>
                 */
                public Builder setDistance(float value) {
                    // Copies, then stores the distance.
                    copyOnWrite();
                    instance.setDistance(value);
                    return this;
                }
                /**
                 * <code>float distance = 3;</code>
                 */
                public Builder clearDistance() {
                    // Copies, then resets the distance to 0F.
                    copyOnWrite();
                    instance.clearDistance();
                    return this;
                }

                /**
                 * <code>float travel_time = 4;</code>
                 */
                public float getTravelTime() {
                    // Reads the travel time from the wrapped instance.
                    return instance.getTravelTime();
                }
                /**
                 * <code>float travel_time = 4;</code>
                 */
                public Builder setTravelTime(float value) {
                    // Copies, then stores the travel time.
                    copyOnWrite();
                    instance.setTravelTime(value);
                    return this;
                }
                /**
                 * <code>float travel_time = 4;</code>
                 */
                public Builder clearTravelTime() {
                    // Copies, then resets the travel time to 0F.
                    copyOnWrite();
                    instance.clearTravelTime();
                    return this;
                }
            }
            /**
             * Per-type dispatch for TripWaypoint, chosen by the ordinal of the MethodToInvoke
             * argument; an unhandled ordinal reaches the throw after the switch.
             */
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            public final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                // Ordinals: 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable,
                // 4 new instance, 5 new builder, 6 default instance, 7 parser
                switch (method.ordinal()) {
                    // A new instance with no location and zero numbers.
                    case 4: {
                        return new TripWaypoint();
                    }
                    // No field is checked, so each instance is answered the same way with the
                    // non-null default.
                    case 0: {
                        return DEFAULT_INSTANCE;
                    }
                    // This type has no lists, so there is nothing to freeze.
                    case 3: {
                        return null;
                    }
                    // A new builder bound to DEFAULT_INSTANCE.
                    case 5: {
                        return new Builder();
                    }
                    // Visit case: combines this entry with the one in arg1 through the visitor in
                    // arg0.
                    case 1: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        TripWaypoint other = (TripWaypoint) arg1;
                        // For a merge, two present locations are merged, otherwise whichever one
                        // is non-null is kept.
                        location_ = visitor.visitMessage(location_, other.location_);
                        // A non-zero index counts as present; with the merge visitor, a non-zero
                        // index in other replaces this one.
                        index_ = visitor.visitInt(index_ != 0, index_,
                                other.index_ != 0, other.index_);
                        // Float presence is also non-zero, so a 0.0 in other leaves this distance
                        // alone.
                        distance_ = visitor.visitFloat(distance_ != 0F, distance_,
                                other.distance_ != 0F, other.distance_);
                        // Same rule for the travel time.
                        travelTime_ = visitor.visitFloat(travelTime_ != 0F, travelTime_,
                                other.travelTime_ != 0F, other.travelTime_);
                        // No presence bits in this type, so nothing else needs combining.
                        return this;
                    }
                    // Stream-merge case: reads fields from the CodedInputStream in arg0 until the
                    // input ends.
                    case 2: {
                        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        try {
                            // Set by end of input or an end-group tag.
                            boolean done = false;
                            while (!done) {
                                // 0 means the input is exhausted.
                                int tag = input.readTag();
                                switch (tag) {
                                    // No more fields.
                                    case 0:
                                        done = true;
                                        break;
                                    // Unknown fields, or known ones with another wire type, are
                                    // skipped and dropped.
                                    default: {
                                        // False means an end-group tag, which ends this message
                                        // too.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 10: field 1, the location as a length-delimited Point.
                                    case 10: {
                                        // Holds the current location only when one exists, so a
                                        // repeated field 1 is merged rather than replaced.
                                        GeometryOuterClass.Point.Builder subBuilder = null;
                                        if (location_ != null) {
                                            // Starts a builder from the existing location.
                                            subBuilder = location_.toBuilder();
                                        }
                                        // Parses the newly arrived point.
                                        location_ = input.readMessage(GeometryOuterClass.Point.parser(), extensionRegistry);
                                        // A second occurrence of field 1 is merged over the first
                                        // instead of replacing it.
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(location_);
                                            // The merged point, built without an initialization
                                            // check.
                                            location_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // Tag 16: field 2 as a varint.
                                    case 16: {

                                        // Read as a signed 32-bit value; the last occurrence wins.
                                        index_ = input.readInt32();
                                        break;
                                    }
                                    // Tag 29: field 3 as a fixed 32-bit float.
                                    case 29: {

                                        // Four bytes read as a float; the last occurrence wins.
                                        distance_ = input.readFloat();
                                        break;
                                    }
                                    // Tag 37: field 4 as a fixed 32-bit float.
                                    case 37: {

                                        // Same handling as distance.
                                        travelTime_ = input.readFloat();
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Malformed input is rethrown inside a RuntimeException with the
                            // original as its cause.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Other I/O errors are recast as InvalidProtocolBufferException with
                            // the same message before wrapping.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    // The stream-merge block falls through to this case, so a finished merge
                    // returns DEFAULT_INSTANCE.
                    case 6: {
                        return DEFAULT_INSTANCE;
                    }
                    // Parser case: creates the parser once per class.
                    case 7: {
                        // Unlocked check first; PARSER is volatile, so a non-null value is seen
                        // fully built.
                        if (PARSER == null) {    synchronized (TripWaypoint.class) {
                            // Rechecked under the lock so only one parser is ever created.
                            if (PARSER == null) {
                                // The parser builds new entries from DEFAULT_INSTANCE.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                        }
                        // The same parser on every later call.
                        return PARSER;
                    }
                }
                // Reached only for an ordinal not handled above.
                throw new UnsupportedOperationException();
            }

            /**
             * Shared all-default entry that builders and parsers start from.
             */
            public static final TripWaypoint DEFAULT_INSTANCE;
            static {
                // Built with null location and zero numbers.
                DEFAULT_INSTANCE = new TripWaypoint();
                // Marked immutable so writes must go through a copy.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static TripWaypoint getDefaultInstance() {
                // The shared frozen default: no location, index 0, both floats 0.
                return DEFAULT_INSTANCE;
            }

            /**
             * Set lazily by the parser case of dynamicMethod; volatile for its double-checked
             * locking.
             */
            public static volatile Parser<TripWaypoint> PARSER;

            public static Parser<TripWaypoint> parser() {
                // Routed through the default instance so every caller shares one parser.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Field 1 of the response; each entry arrives under tag 10, which is 1 shifted left three
         * bits with wire type 2.
         */
        public static final int WAYPOINT_FIELD_NUMBER = 1;
        /**
         * Ordered trip entries, starting as the shared empty list that refuses changes.
         */
        public Internal.ProtobufList<TripWaypoint> waypoint_ =
                emptyProtobufList();
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        public java.util.List<TripWaypoint> getWaypointList() {
            // The backing list itself; the Builder wraps it read-only.
            return waypoint_;
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        public java.util.List<? extends TripWaypointOrBuilder >
               getWaypointOrBuilderList() {
            // The same list, typed through the read-only entry view.
            return waypoint_;
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        public int getWaypointCount() {
            // Number of entries; 0 for an empty response.
            return waypoint_.size();
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        public TripWaypoint getWaypoint(int index) {
            // Index bounds follow java.util.List.
            return waypoint_.get(index);
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        public TripWaypointOrBuilder getWaypointOrBuilder(
                int index) {
            // The same element as getWaypoint, typed as its view interface.
            return waypoint_.get(index);
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        private void ensureWaypointIsMutable() {
            // Reads the field once so check and copy use the same list.
            Internal.ProtobufList<TripWaypoint> tmp = waypoint_;
            // Only the shared empty list or a frozen list needs copying.
            if (!tmp.isModifiable()) {
                // Swaps in a writable copy holding the same entries.
                waypoint_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        private void setWaypoint(
                int index, TripWaypoint value) {
            // Null entries are refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            // Writable list first, or the set would throw.
            ensureWaypointIsMutable();
            // Replaces an existing entry; the index must already exist.
            waypoint_.set(index, value);
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        private void setWaypoint(
                int index, TripWaypoint.Builder builderForValue) {
            // Made writable before replacing.
            ensureWaypointIsMutable();
            // A null builder throws from build().
            waypoint_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        private void addWaypoint(TripWaypoint value) {
            // Null check first so a rejected call changes nothing.
            if (value == null) {
                throw new NullPointerException();
            }
            // Copies the list if still shared or frozen.
            ensureWaypointIsMutable();
            // Appends, keeping insertion order, which writeTo preserves.
            waypoint_.add(value);
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        private void addWaypoint(
                int index, TripWaypoint value) {
            // Rejects null before copying.
            if (value == null) {
                throw new NullPointerException();
            }
            // Writable list needed before inserting.
            ensureWaypointIsMutable();
            // Inserts and shifts later entries up; index may equal the count.
            waypoint_.add(index, value);
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        private void addWaypoint(
                TripWaypoint.Builder builderForValue) {
            // Copies the list first if needed.
            ensureWaypointIsMutable();
            // Appends the entry built from the builder.
            waypoint_.add(builderForValue.build());
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        private void addWaypoint(
                int index, TripWaypoint.Builder builderForValue) {
            // Copies the list first if needed.
            ensureWaypointIsMutable();
            // Inserts the built entry, shifting later ones up.
            waypoint_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        private void addAllWaypoint(
                Iterable<? extends TripWaypoint> values) {
            // Made writable before the bulk add.
            ensureWaypointIsMutable();
            // Appends each value in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, waypoint_);
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        private void clearWaypoint() {
            // Resets to the shared empty list without copying anything.
            waypoint_ = emptyProtobufList();
        }
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        private void removeWaypoint(int index) {
            // Writable copy first.
            ensureWaypointIsMutable();
            // Later entries shift down one; an index outside the list throws.
            waypoint_.remove(index);
        }

        /**
         * Writes each entry under field 1 in list order; an empty list writes nothing.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Entries go out in the order they are stored.
            for (int i = 0; i < waypoint_.size(); i++) {
                // Each entry is prefixed by tag 10 and its length.
                output.writeMessage(1, waypoint_.get(i));
            }
        }

        /**
         * Sums the bytes writeTo will produce and caches the result.
         */
        @Override
        public int getSerializedSize() {
            // Cached total, -1 when not yet computed.
            int size = memoizedSerializedSize;
            // A cached total is returned without recomputing.
            if (size != -1) {
                return size;
            }

            // Zero for a response with no entries.
            size = 0;
            // Each entry costs a tag, a length prefix and its own size.
            for (int i = 0; i < waypoint_.size(); i++) {
                // An entry of 7 bytes adds 9: tag, one length byte and the data.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, waypoint_.get(i));
            }
            // Caches the total for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one response from a ByteString using DEFAULT_INSTANCE as the type to build.
         */
        public static OptimalTripResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * ByteString form with an extension registry passed through.
         */
        public static OptimalTripResponse parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Parses a complete byte array; malformed bytes raise InvalidProtocolBufferException.
         */
        public static OptimalTripResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * Byte-array form with an extension registry.
         */
        public static OptimalTripResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the whole stream as one response.
         */
        public static OptimalTripResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with an extension registry.
         */
        public static OptimalTripResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed response from the stream.
         */
        public static OptimalTripResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed form with an extension registry.
         */
        public static OptimalTripResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from an open CodedInputStream until its end or limit.
         */
        public static OptimalTripResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream form with an extension registry.
         */
        public static OptimalTripResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A fresh builder with no entries.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(OptimalTripResponse prototype) {
            // Starts empty and appends the prototype's entries through a merge.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Mutable front end for the response; each writer copies the wrapped instance before
         * changing its list.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        OptimalTripResponse, Builder> implements
                OptimalTripResponseOrBuilder {
            /**
             * Private; created through newBuilder or the new-builder case of dynamicMethod.
             */
            private Builder() {
                // Bound to the shared default response.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public java.util.List<TripWaypoint> getWaypointList() {
                // Read-only wrapper so the list cannot be edited without copyOnWrite.
                return java.util.Collections.unmodifiableList(
                        instance.getWaypointList());
            }
            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public int getWaypointCount() {
                // Current number of entries in the builder.
                return instance.getWaypointCount();
            }/**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public TripWaypoint getWaypoint(int index) {
                // Reads an entry from the wrapped instance.
                return instance.getWaypoint(index);
            }
            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public Builder setWaypoint(
                    int index, TripWaypoint value) {
                // Copies, then replaces the entry at index.
                copyOnWrite();
                instance.setWaypoint(index, value);
                return this;
            }
            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public Builder setWaypoint(
                    int index, TripWaypoint.Builder builderForValue) {
                // Copies, then stores the built entry at index.
                copyOnWrite();
                instance.setWaypoint(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public Builder addWaypoint(TripWaypoint value) {
                // Copies, then appends one entry.
                copyOnWrite();
                instance.addWaypoint(value);
                return this;
            }
            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public Builder addWaypoint(
                    int index, TripWaypoint value) {
                // Copies, then inserts at index.
                copyOnWrite();
                instance.addWaypoint(index, value);
                return this;
            }
            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public Builder addWaypoint(
                    TripWaypoint.Builder builderForValue) {
                // Copies, then appends the built entry.
                copyOnWrite();
                instance.addWaypoint(builderForValue);
                return this;
            }
            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public Builder addWaypoint(
                    int index, TripWaypoint.Builder builderForValue) {
                // Copies, then inserts the built entry at index.
                copyOnWrite();
                instance.addWaypoint(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public Builder addAllWaypoint(
                    Iterable<? extends TripWaypoint> values) {
                // Copies, then appends all values in order.
                copyOnWrite();
                instance.addAllWaypoint(values);
                return this;
            }
            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public Builder clearWaypoint() {
                // Copies, then resets to the empty list.
                copyOnWrite();
                instance.clearWaypoint();
                return this;
            }
            /**
             * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
             */
            public Builder removeWaypoint(int index) {
                // Copies, then removes the entry at index.
                copyOnWrite();
                instance.removeWaypoint(index);
                return this;
            }
        }
        /**
         * Per-type dispatch for the response, chosen by the ordinal of the MethodToInvoke
         * argument; an unhandled ordinal reaches the throw after the switch.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Ordinals: 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable,
            // 4 new instance, 5 new builder, 6 default instance, 7 parser
            switch (method.ordinal()) {
                // A new response with the shared empty list.
                case 4: {
                    return new OptimalTripResponse();
                }
                // No field is checked, so each instance gets the same non-null answer.
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the entry list; later writes must copy it.
                case 3: {
                    waypoint_.makeImmutable();
                    return null;
                }
                // A new builder bound to DEFAULT_INSTANCE.
                case 5: {
                    return new Builder();
                }
                // Visit case: combines this response with the one in arg1 through the visitor in
                // arg0.
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    OptimalTripResponse other = (OptimalTripResponse) arg1;
                    // For a merge, other's entries are appended after this response's own.
                    waypoint_= visitor.visitList(waypoint_, other.waypoint_);
                    // No presence bits here, so the list is the only thing combined.
                    return this;
                }
                // Stream-merge case: reads entries from the CodedInputStream in arg0 until the
                // input ends.
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        // Set by end of input or an end-group tag.
                        boolean done = false;
                        while (!done) {
                            // 0 means no more input.
                            int tag = input.readTag();
                            switch (tag) {
                                // End of input.
                                case 0:
                                    done = true;
                                    break;
                                // Anything but tag 10 is skipped and not kept.
                                default: {
                                    // False marks an end-group tag, which also ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10: field 1, one length-delimited TripWaypoint per
                                // occurrence.
                                case 10: {
                                    // Copies a shared or frozen list before the first add.
                                    if (!waypoint_.isModifiable()) {
                                        waypoint_ = GeneratedMessageLite.mutableCopy(waypoint_);
                                    }
                                    // Each occurrence appends, so entries keep their wire order.
                                    waypoint_.add(
                                            input.readMessage(TripWaypoint.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Malformed input is rethrown inside a RuntimeException, keeping the
                        // cause.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors are recast as InvalidProtocolBufferException first.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // The merge block falls through to this case, so a finished merge returns
                // DEFAULT_INSTANCE.
                case 6: {
                    return DEFAULT_INSTANCE;
                }
                // Parser case: one parser per class.
                case 7: {
                    // Unlocked check first; volatile PARSER makes a non-null read safe.
                    if (PARSER == null) {    synchronized (OptimalTripResponse.class) {
                        // Rechecked under the lock so only one thread creates it.
                        if (PARSER == null) {
                            // Parses into new instances based on DEFAULT_INSTANCE.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    // The same parser on later calls.
                    return PARSER;
                }
            }
            // Only for an ordinal with no case above.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared empty response that builders and parsers start from.
         */
        public static final OptimalTripResponse DEFAULT_INSTANCE;
        static {
            // Built with the shared empty entry list.
            DEFAULT_INSTANCE = new OptimalTripResponse();
            // Frozen so any write needs a copy first.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OptimalTripResponse getDefaultInstance() {
            // The shared frozen default with no entries.
            return DEFAULT_INSTANCE;
        }

        /**
         * Set lazily by the parser case; volatile for its double-checked locking.
         */
        public static volatile Parser<OptimalTripResponse> PARSER;

        public static Parser<OptimalTripResponse> parser() {
            // Routed through the default instance so callers share one parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view implemented by both the response and its Builder.
     */
    public interface OptimalTripResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        java.util.List<OptimalTripResponse.TripWaypoint>
        getWaypointList();
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        OptimalTripResponse.TripWaypoint getWaypoint(int index);
        /**
         * <code>repeated OptimalTripResponse.TripWaypoint waypoint = 1;</code>
         */
        int getWaypointCount();
    }
    /**
     * Route request: profile, ordered waypoints, an alternative flag, a measurement system and a
     * language string; it also defines the Profile and MeasurementSystem enums that
     * OptimalTripRequest reuses.
     */
    public static final class RouteRequest extends
            GeneratedMessageLite<
                    RouteRequest, RouteRequest.Builder> implements
            RouteRequestOrBuilder {

        /**
         * Wire numbers for the routing profile; forNumber maps only 0 and 1, and getters fall back
         * to UNRECOGNIZED for any other number.
         */
        public enum Profile implements Internal.EnumLite {
            /**
             * <code>PROFILE_UNKNOWN = 0;</code>
             */
            PROFILE_UNKNOWN(0),
            /**
             * <code>CAR = 1;</code>
             */
            CAR(1),
            /**
             * Carries -1, which forNumber never maps to; it stands for stored numbers without a
             * constant.
             */
            UNRECOGNIZED(-1),

            /**
             * Ends the constant list so the static fields and methods can follow.
             */
            ;

            /**
             * <code>PROFILE_UNKNOWN = 0;</code>
             */
            public static final int PROFILE_UNKNOWN_VALUE = 0;
            /**
             * <code>CAR = 1;</code>
             */
            public static final int CAR_VALUE = 1;


            /**
             * Returns the number given to the constructor, so 1 for CAR and -1 for UNRECOGNIZED.
             */
            @Override
            public final int getNumber() {
                return value;
            }
            /**
             * Kept as an alias that simply delegates to forNumber.
             */
            @Deprecated
            public static Profile valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps a wire number to its constant; forNumber(2) is null because only 0 and 1 are
             * known.
             */
            public static Profile forNumber(int value) {
                // A switch on the number, one case per known constant.
                switch (value) {
                    case 0: return PROFILE_UNKNOWN;
                    case 1: return CAR;
                    // Any other number, including -1, gives null.
                    default: return null;
                }
            }

            /**
             * Exposes the shared number-to-constant lookup.
             */
            public static Internal.EnumLiteMap<Profile>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * One shared lookup whose answers come from forNumber, so unknown numbers give null.
             */
            public static final Internal.EnumLiteMap<
                    Profile> internalValueMap =
                    new Internal.EnumLiteMap<Profile>() {
                        @Override
                        public Profile findValueByNumber(int number) {
                            // Delegates so the lookup and forNumber cannot disagree.
                            return Profile.forNumber(number);
                        }
                    };

            /**
             * The wire number this constant stands for.
             */
            public final int value;

            private Profile(int value) {
                // Each constant keeps its wire number from declaration.
                this.value = value;
            }
        }

        /**
         * Wire numbers for the measurement system; forNumber maps 0, 1 and 2, and getters fall
         * back to UNRECOGNIZED otherwise.
         */
        public enum MeasurementSystem implements Internal.EnumLite {
            /**
             * <code>MEASUREMENT_SYSTEM_UNKNOWN = 0;</code>
             */
            MEASUREMENT_SYSTEM_UNKNOWN(0),
            /**
             * <code>METRIC = 1;</code>
             */
            METRIC(1),
            /**
             * <code>IMPERIAL = 2;</code>
             */
            IMPERIAL(2),
            /**
             * Carries -1, which forNumber never returns; used for stored numbers without a
             * constant.
             */
            UNRECOGNIZED(-1),

            /**
             * Ends the constant list.
             */
            ;

            /**
             * <code>MEASUREMENT_SYSTEM_UNKNOWN = 0;</code>
             */
            public static final int MEASUREMENT_SYSTEM_UNKNOWN_VALUE = 0;
            /**
             * <code>METRIC = 1;</code>
             */
            public static final int METRIC_VALUE = 1;
            /**
             * <code>IMPERIAL = 2;</code>
             */
            public static final int IMPERIAL_VALUE = 2;


            /**
             * Returns the constructor's number, so 2 for IMPERIAL and -1 for UNRECOGNIZED.
             */
            @Override
            public final int getNumber() {
                return value;
            }
            /**
             * Alias that delegates to forNumber.
             */
            @Deprecated
            public static MeasurementSystem valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps 0, 1 and 2 to constants; forNumber(3) is null.
             */
            public static MeasurementSystem forNumber(int value) {
                // One case per known number.
                switch (value) {
                    case 0: return MEASUREMENT_SYSTEM_UNKNOWN;
                    case 1: return METRIC;
                    case 2: return IMPERIAL;
                    // Any other number gives null.
                    default: return null;
                }
            }

            /**
             * Exposes the shared lookup.
             */
            public static Internal.EnumLiteMap<MeasurementSystem>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookups delegate to forNumber, so unknown numbers give null.
             */
            public static final Internal.EnumLiteMap<
                    MeasurementSystem> internalValueMap =
                    new Internal.EnumLiteMap<MeasurementSystem>() {
                        @Override
                        public MeasurementSystem findValueByNumber(int number) {
                            // Keeps the lookup consistent with forNumber.
                            return MeasurementSystem.forNumber(number);
                        }
                    };

            /**
             * The wire number of this constant.
             */
            public final int value;

            private MeasurementSystem(int value) {
                // Stores the number given at declaration.
                this.value = value;
            }
        }

        /**
         * Presence bits; in the code shown only a merge changes it, by ORing in another instance's
         * bits.
         */
        public int bitField0_;
        /**
         * Field 1; parsed under tag 8, which is 1 shifted left three bits with wire type 0.
         */
        public static final int PROFILE_FIELD_NUMBER = 1;
        /**
         * Raw profile number; it can hold values Profile has no constant for, and 0 is not
         * written.
         */
        public int profile_;
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        public int getProfileValue() {
            // Returns the raw number, unknown numbers included.
            return profile_;
        }
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        public Profile getProfile() {
            // null for any number other than 0 and 1.
            Profile result =
                    Profile.forNumber(profile_);
            // A stored 3 reads as UNRECOGNIZED here, while getProfileValue still returns 3.
            return result == null ? Profile.UNRECOGNIZED : result;
        }
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        private void setProfileValue(int value) {
            // Stores any int without checking it against Profile.
            profile_ = value;
        }
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        private void setProfile(Profile value) {
            // Null is rejected before the field changes.
            if (value == null) {
                throw new NullPointerException();
            }

            // CAR stores 1.
            profile_ = value.getNumber();
        }
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        private void clearProfile() {

            // Back to PROFILE_UNKNOWN, which writeTo skips.
            profile_ = 0;
        }

        /**
         * Field 2; each point arrives under tag 18, which is 2 shifted left three bits with wire
         * type 2.
         */
        public static final int WAYPOINT_FIELD_NUMBER = 2;
        /**
         * Starts as the shared empty list, replaced by a writable copy on the first write.
         */
        public Internal.ProtobufList<GeometryOuterClass.Point> waypoint_ =
                emptyProtobufList();
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        public java.util.List<GeometryOuterClass.Point> getWaypointList() {
            // The backing list itself; the Builder hands out a read-only wrapper.
            return waypoint_;
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        public java.util.List<? extends GeometryOuterClass.PointOrBuilder >
               getWaypointOrBuilderList() {
            // The same list typed through the Point view interface.
            return waypoint_;
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        public int getWaypointCount() {
            // 0 when no waypoint was ever added or parsed.
            return waypoint_.size();
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        public GeometryOuterClass.Point getWaypoint(int index) {
            // Bounds follow java.util.List.
            return waypoint_.get(index);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        public GeometryOuterClass.PointOrBuilder getWaypointOrBuilder(
                int index) {
            // Same element as getWaypoint, typed as its view.
            return waypoint_.get(index);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void ensureWaypointIsMutable() {
            // Reads the field once for both check and copy.
            Internal.ProtobufList<GeometryOuterClass.Point> tmp = waypoint_;
            // Only the shared empty list or a frozen list needs copying.
            if (!tmp.isModifiable()) {
                // Swaps in a writable list with the same points.
                waypoint_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void setWaypoint(
                int index, GeometryOuterClass.Point value) {
            // Null is rejected before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            // Writable list first, or the set would throw.
            ensureWaypointIsMutable();
            // The index must already exist.
            waypoint_.set(index, value);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void setWaypoint(
                int index, GeometryOuterClass.Point.Builder builderForValue) {
            // Copies the list if needed.
            ensureWaypointIsMutable();
            // A null builder throws from build().
            waypoint_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void addWaypoint(GeometryOuterClass.Point value) {
            // Rejected before any copy is made.
            if (value == null) {
                throw new NullPointerException();
            }
            // Copies the list if it is shared or frozen.
            ensureWaypointIsMutable();
            // Appends, so waypoints keep insertion order on the wire.
            waypoint_.add(value);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void addWaypoint(
                int index, GeometryOuterClass.Point value) {
            // Null check before copying.
            if (value == null) {
                throw new NullPointerException();
            }
            // Writable list needed before inserting.
            ensureWaypointIsMutable();
            // Later points shift up; index may equal the count to append.
            waypoint_.add(index, value);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void addWaypoint(
                GeometryOuterClass.Point.Builder builderForValue) {
            // Copies the list if needed.
            ensureWaypointIsMutable();
            // Appends the point built from the builder.
            waypoint_.add(builderForValue.build());
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void addWaypoint(
                int index, GeometryOuterClass.Point.Builder builderForValue) {
            // Copies the list if needed.
            ensureWaypointIsMutable();
            // Inserts the built point, shifting later ones.
            waypoint_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void addAllWaypoint(
                Iterable<? extends GeometryOuterClass.Point> values) {
            // Made writable before the bulk add.
            ensureWaypointIsMutable();
            // Appends each value in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, waypoint_);
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void clearWaypoint() {
            // Resets to the shared empty list with no copying.
            waypoint_ = emptyProtobufList();
        }
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        private void removeWaypoint(int index) {
            // Writable copy first.
            ensureWaypointIsMutable();
            // Later points shift down; a bad index throws.
            waypoint_.remove(index);
        }

        /**
         * Field 3; parsed under tag 24, which is 3 shifted left three bits with wire type 0.
         */
        public static final int ALTERNATIVE_FIELD_NUMBER = 3;
        /**
         * false is both the default and the unset state; only true is written.
         */
        public boolean alternative_;
        /**
         * <code>bool alternative = 3;</code>
         */
        public boolean getAlternative() {
            // false when the field never arrived.
            return alternative_;
        }
        /**
         * <code>bool alternative = 3;</code>
         */
        private void setAlternative(boolean value) {

            // Stores the flag as given.
            alternative_ = value;
        }
        /**
         * <code>bool alternative = 3;</code>
         */
        private void clearAlternative() {

            // false is the value writeTo leaves out.
            alternative_ = false;
        }

        /**
         * Field 4; parsed under tag 32, which is 4 shifted left three bits with wire type 0.
         */
        public static final int MEASUREMENT_SYSTEM_FIELD_NUMBER = 4;
        /**
         * Raw measurement-system number; unknown numbers are kept, and 0 is not written.
         */
        public int measurementSystem_;
        /**
         * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
         */
        public int getMeasurementSystemValue() {
            // Returns the raw number, unknown ones included.
            return measurementSystem_;
        }
        /**
         * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
         */
        public MeasurementSystem getMeasurementSystem() {
            // null for numbers other than 0, 1 and 2.
            MeasurementSystem result =
                    MeasurementSystem.forNumber(measurementSystem_);
            // A stored 5 reads as UNRECOGNIZED while getMeasurementSystemValue still gives 5.
            return result == null ? MeasurementSystem.UNRECOGNIZED : result;
        }
        /**
         * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
         */
        private void setMeasurementSystemValue(int value) {
            // Any int is accepted without a check.
            measurementSystem_ = value;
        }
        /**
         * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
         */
        private void setMeasurementSystem(MeasurementSystem value) {
            // Null is rejected before the field changes.
            if (value == null) {
                throw new NullPointerException();
            }

            // METRIC stores 1, IMPERIAL stores 2.
            measurementSystem_ = value.getNumber();
        }
        /**
         * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
         */
        private void clearMeasurementSystem() {

            // Back to MEASUREMENT_SYSTEM_UNKNOWN, which is not written.
            measurementSystem_ = 0;
        }

        /**
         * Field 5; parsed under tag 42, which is 5 shifted left three bits with wire type 2.
         */
        public static final int LANGUAGE_FIELD_NUMBER = 5;
        /**
         * Starts empty; an empty string is the unset state and is not written.
         */
        public String language_ = "";
        /**
         * <code>string language = 5;</code>
         */
        public String getLanguage() {
            // Returns the stored string; it starts empty and the setters reject null.
            return language_;
        }
        /**
         * <code>string language = 5;</code>
         */
        public com.google.protobuf.ByteString
                getLanguageBytes() {
            // Encodes to UTF-8 anew on each call, so "en" gives a new two-byte ByteString every
            // time.
            return com.google.protobuf.ByteString.copyFromUtf8(language_);
        }
        /**
         * <code>string language = 5;</code>
         */
        private void setLanguage(
                String value) {
            // Null is rejected; clearLanguage resets the field instead.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the string as given.
            language_ = value;
        }
        /**
         * <code>string language = 5;</code>
         */
        private void clearLanguage() {

            // Takes the default instance's value, which is the empty string from the field
            // initializer.
            language_ = getDefaultInstance().getLanguage();
        }
        /**
         * <code>string language = 5;</code>
         */
        private void setLanguageBytes(
                com.google.protobuf.ByteString value) {
            // Null is rejected before validation.
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before any decoding, leaving the field
            // unchanged.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            // Decoded as UTF-8 and stored as a String.
            language_ = value.toStringUtf8();
        }

        /**
         * Writes the five fields in number order, each skipped at its default: zero enum, empty
         * list, false, zero enum, empty string.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // A zero profile is skipped.
            if (profile_ != Profile.PROFILE_UNKNOWN.getNumber()) {
                // Varint under field 1, two bytes for CAR.
                output.writeInt32(1, profile_);
            }
            // One field-2 record per point, in list order.
            for (int i = 0; i < waypoint_.size(); i++) {
                // Each point is length-prefixed.
                output.writeMessage(2, waypoint_.get(i));
            }
            // Only true is written.
            if (alternative_) {
                // Two bytes: tag 24 and value 1.
                output.writeBool(3, alternative_);
            }
            // The unknown measurement system is skipped.
            if (measurementSystem_ != MeasurementSystem.MEASUREMENT_SYSTEM_UNKNOWN.getNumber()) {
                // Varint under field 4; METRIC gives tag 32 and value 1.
                output.writeInt32(4, measurementSystem_);
            }
            // An empty language is skipped.
            if (!language_.isEmpty()) {
                // Length-prefixed UTF-8 under field 5.
                output.writeString(5, getLanguage());
            }
        }

        /**
         * Computes and caches the size writeTo will produce, under the same five conditions.
         */
        @Override
        public int getSerializedSize() {
            // Cached total, -1 when not yet computed.
            int size = memoizedSerializedSize;
            // A cached total is returned as is.
            if (size != -1) {
                return size;
            }

            // Zero for an all-default request.
            size = 0;
            // Same condition as writeTo.
            if (profile_ != Profile.PROFILE_UNKNOWN.getNumber()) {
                // CAR adds 2 bytes.
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, profile_);
            }
            // Each point costs tag, length prefix and its own size.
            for (int i = 0; i < waypoint_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, waypoint_.get(i));
            }
            // true adds 2: the tag byte and a one-byte value.
            if (alternative_) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(3, alternative_);
            }
            // Same condition as writeTo.
            if (measurementSystem_ != MeasurementSystem.MEASUREMENT_SYSTEM_UNKNOWN.getNumber()) {
                // METRIC or IMPERIAL adds 2 bytes.
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, measurementSystem_);
            }
            // Same empty check as writeTo.
            if (!language_.isEmpty()) {
                // "en" adds 4: tag 42, length 2, two data bytes.
                size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getLanguage());
            }
            // With CAR, no points, true, METRIC and "en" the cached total is 2 + 2 + 2 + 4 = 10.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one request from a ByteString through the library, with DEFAULT_INSTANCE as the
         * type to build.
         */
        public static RouteRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * ByteString form with an extension registry.
         */
        public static RouteRequest parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Parses a complete byte array; malformed bytes raise InvalidProtocolBufferException.
         */
        public static RouteRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * Byte-array form with an extension registry.
         */
        public static RouteRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the whole stream as one request.
         */
        public static RouteRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with an extension registry.
         */
        public static RouteRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed request.
         */
        public static RouteRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed form with an extension registry.
         */
        public static RouteRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from an open CodedInputStream until its end or limit.
         */
        public static RouteRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream form with an extension registry.
         */
        public static RouteRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A fresh builder with every field at its default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RouteRequest prototype) {
            // Starts from defaults and merges the prototype: non-default scalars are copied and
            // its points appended.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Mutable front end for the route request; each writer calls copyOnWrite before changing
         * the wrapped instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RouteRequest, Builder> implements
                RouteRequestOrBuilder {
            /**
             * Private; created through newBuilder or dynamicMethod's new-builder case.
             */
            private Builder() {
                // Bound to the shared default request.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>RouteRequest.Profile profile = 1;</code>
             */
            public int getProfileValue() {
                // Raw profile number from the wrapped instance.
                return instance.getProfileValue();
            }
            /**
             * <code>RouteRequest.Profile profile = 1;</code>
             */
            public Builder setProfileValue(int value) {
                // Copy first so built messages stay unchanged.
                copyOnWrite();
                // Any int accepted, unknown numbers included.
                instance.setProfileValue(value);
                // Returns this for chaining.
                return this;
            }
            /**
             * <code>RouteRequest.Profile profile = 1;</code>
             */
            public Profile getProfile() {
                // UNRECOGNIZED for numbers other than 0 and 1.
                return instance.getProfile();
            }
            /**
             * <code>RouteRequest.Profile profile = 1;</code>
             */
            public Builder setProfile(Profile value) {
                // Copies, then the instance rejects null.
                copyOnWrite();
                // Stores the constant's number.
                instance.setProfile(value);
                return this;
            }
            /**
             * <code>RouteRequest.Profile profile = 1;</code>
             */
            public Builder clearProfile() {
                // Copies, then resets the profile to 0.
                copyOnWrite();
                instance.clearProfile();
                return this;
            }

            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public java.util.List<GeometryOuterClass.Point> getWaypointList() {
                // Read-only wrapper so edits must go through copyOnWrite.
                return java.util.Collections.unmodifiableList(
                        instance.getWaypointList());
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public int getWaypointCount() {
                // Current point count.
                return instance.getWaypointCount();
            }/**
             * <code>repeated Point waypoint = 2;</code>
             */
            public GeometryOuterClass.Point getWaypoint(int index) {
                // Reads a point from the wrapped instance.
                return instance.getWaypoint(index);
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder setWaypoint(
                    int index, GeometryOuterClass.Point value) {
                // Copies, then replaces the point at index.
                copyOnWrite();
                instance.setWaypoint(index, value);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder setWaypoint(
                    int index, GeometryOuterClass.Point.Builder builderForValue) {
                // Copies, then stores the built point at index.
                copyOnWrite();
                instance.setWaypoint(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder addWaypoint(GeometryOuterClass.Point value) {
                // Copies, then appends a point.
                copyOnWrite();
                instance.addWaypoint(value);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder addWaypoint(
                    int index, GeometryOuterClass.Point value) {
                // Copies, then inserts at index.
                copyOnWrite();
                instance.addWaypoint(index, value);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder addWaypoint(
                    GeometryOuterClass.Point.Builder builderForValue) {
                // Copies, then appends the built point.
                copyOnWrite();
                instance.addWaypoint(builderForValue);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder addWaypoint(
                    int index, GeometryOuterClass.Point.Builder builderForValue) {
                // Copies, then inserts the built point at index.
                copyOnWrite();
                instance.addWaypoint(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder addAllWaypoint(
                    Iterable<? extends GeometryOuterClass.Point> values) {
                // Copies, then appends all values in order.
                copyOnWrite();
                instance.addAllWaypoint(values);
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder clearWaypoint() {
                // Copies, then resets to the empty list.
                copyOnWrite();
                instance.clearWaypoint();
                return this;
            }
            /**
             * <code>repeated Point waypoint = 2;</code>
             */
            public Builder removeWaypoint(int index) {
                // Copies, then removes the point at index.
                copyOnWrite();
                instance.removeWaypoint(index);
                return this;
            }

            /**
             * <code>bool alternative = 3;</code>
             */
            public boolean getAlternative() {
                // Reads the flag from the wrapped instance.
                return instance.getAlternative();
            }
            /**
             * <code>bool alternative = 3;</code>
             */
            public Builder setAlternative(boolean value) {
                // Copies, then stores the flag.
                copyOnWrite();
                instance.setAlternative(value);
                return this;
            }
            /**
             * <code>bool alternative = 3;</code>
             */
            public Builder clearAlternative() {
                // Copies, then resets the flag to false.
                copyOnWrite();
                instance.clearAlternative();
                return this;
            }

            /**
             * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
             */
            public int getMeasurementSystemValue() {
                // Raw measurement-system number.
                return instance.getMeasurementSystemValue();
            }
            /**
             * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
             */
            public Builder setMeasurementSystemValue(int value) {
                // Copies, then stores any int as given.
                copyOnWrite();
                instance.setMeasurementSystemValue(value);
                return this;
            }
            /**
             * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
             */
            public MeasurementSystem getMeasurementSystem() {
                // UNRECOGNIZED for numbers other than 0, 1 and 2.
                return instance.getMeasurementSystem();
            }
            /**
             * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
             */
            public Builder setMeasurementSystem(MeasurementSystem value) {
                // Copies, then the instance rejects null.
                copyOnWrite();
                instance.setMeasurementSystem(value);
                return this;
            }
            /**
             * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
             */
            public Builder clearMeasurementSystem() {
                // Copies, then resets to 0.
                copyOnWrite();
                instance.clearMeasurementSystem();
                return this;
            }

            /**
             * <code>string language = 5;</code>
             */
            public String getLanguage() {
                // Reads the language from the wrapped instance.
                return instance.getLanguage();
            }
            /**
             * <code>string language = 5;</code>
             */
            public com.google.protobuf.ByteString
                    getLanguageBytes() {
                // UTF-8 bytes encoded on each call.
                return instance.getLanguageBytes();
            }
            /**
             * <code>string language = 5;</code>
             */
            public Builder setLanguage(
                    String value) {
                // Copies, then the instance rejects null.
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }
            /**
             * <code>string language = 5;</code>
             */
            public Builder clearLanguage() {
                // Copies, then resets to the empty string.
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }
            /**
             * <code>string language = 5;</code>
             */
            public Builder setLanguageBytes(
                    com.google.protobuf.ByteString value) {
                // Copies, then the instance validates UTF-8 before storing.
                copyOnWrite();
                instance.setLanguageBytes(value);
                return this;
            }
        }
        /**
         * Per-type dispatch for the route request, chosen by the ordinal of the MethodToInvoke
         * argument; an unhandled ordinal reaches the throw after the switch.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Ordinals: 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable,
            // 4 new instance, 5 new builder, 6 default instance, 7 parser
            switch (method.ordinal()) {
                // A new request with every field at its default.
                case 4: {
                    return new RouteRequest();
                }
                // No field is checked, so each instance gets the same non-null answer.
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the point list; the other fields are scalars or strings and need
                // nothing.
                case 3: {
                    waypoint_.makeImmutable();
                    return null;
                }
                // A new builder bound to DEFAULT_INSTANCE.
                case 5: {
                    return new Builder();
                }
                // Visit case: combines this request with the one in arg1 through the visitor in
                // arg0.
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    RouteRequest other = (RouteRequest) arg1;
                    // A non-zero profile counts as present; in a merge it replaces this one.
                    profile_ = visitor.visitInt(profile_ != 0, profile_,
                                                      other.profile_ != 0, other.profile_);
                    // For a merge, other's points are appended after this request's own.
                    waypoint_= visitor.visitList(waypoint_, other.waypoint_);
                    // The flag itself is passed as its presence, so in a merge a true in other
                    // sets it, while a false in other cannot clear a true here.
                    alternative_ = visitor.visitBoolean(alternative_, alternative_,
                                                      other.alternative_, other.alternative_);
                    // A non-zero measurement system in other replaces this one in a merge.
                    measurementSystem_ = visitor.visitInt(measurementSystem_ != 0, measurementSystem_,
                                                      other.measurementSystem_ != 0, other.measurementSystem_);
                    // An empty string counts as absent, so only a non-empty language in other
                    // replaces this one.
                    language_ = visitor.visitString(!language_.isEmpty(), language_,
                                                      !other.language_.isEmpty(), other.language_);
                    // Presence bits are ORed in only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    // This request now holds the combined values.
                    return this;
                }
                // Stream-merge case: reads fields from the CodedInputStream in arg0 until the
                // input ends.
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        // Set by end of input or an end-group tag.
                        boolean done = false;
                        while (!done) {
                            // 0 means the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                // End of input.
                                case 0:
                                    done = true;
                                    break;
                                // Unknown fields, or known fields with another wire type, are
                                // skipped and dropped.
                                default: {
                                    // False marks an end-group tag, which ends this message too.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8: field 1, the profile as a varint.
                                case 8: {
                                    // No range check; unknown numbers are kept.
                                    int rawValue = input.readInt32();

                                    // The last occurrence wins.
                                    profile_ = rawValue;
                                    break;
                                }
                                // Tag 18: field 2, one length-delimited Point.
                                case 18: {
                                    // Copies a shared or frozen list before the first add.
                                    if (!waypoint_.isModifiable()) {
                                        waypoint_ = GeneratedMessageLite.mutableCopy(waypoint_);
                                    }
                                    // Appends, keeping wire order.
                                    waypoint_.add(
                                            input.readMessage(GeometryOuterClass.Point.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 24: field 3 as a varint boolean.
                                case 24: {

                                    // Any non-zero varint reads as true.
                                    alternative_ = input.readBool();
                                    break;
                                }
                                // Tag 32: field 4 as a varint.
                                case 32: {
                                    // No range check against MeasurementSystem.
                                    int rawValue = input.readInt32();

                                    // The last occurrence wins.
                                    measurementSystem_ = rawValue;
                                    break;
                                }
                                // Tag 42: field 5, a length-delimited string.
                                case 42: {
                                    // Invalid UTF-8 raises InvalidProtocolBufferException, which
                                    // the catch below wraps.
                                    String value = input.readStringRequireUtf8();

                                    // The last occurrence wins.
                                    language_ = value;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Malformed input is rethrown inside a RuntimeException with its cause
                        // kept.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors are recast as InvalidProtocolBufferException first.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // The merge block falls through to here, so a finished merge returns
                // DEFAULT_INSTANCE.
                case 6: {
                    return DEFAULT_INSTANCE;
                }
                // Parser case: one parser per class.
                case 7: {
                    // Unlocked check first; volatile PARSER makes a non-null read safe.
                    if (PARSER == null) {    synchronized (RouteRequest.class) {
                        // Rechecked under the lock so only one parser is created.
                        if (PARSER == null) {
                            // Parses into instances based on DEFAULT_INSTANCE.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    // Same parser on later calls.
                    return PARSER;
                }
            }
            // Only for an ordinal with no case above.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared all-default request that builders and parsers start from.
         */
        public static final RouteRequest DEFAULT_INSTANCE;
        static {
            // Built with zero enums, no points, false and an empty language.
            DEFAULT_INSTANCE = new RouteRequest();
            // Frozen so writes must copy it first.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RouteRequest getDefaultInstance() {
            // The shared frozen default request.
            return DEFAULT_INSTANCE;
        }

        /**
         * Set lazily by the parser case; volatile for double-checked locking.
         */
        public static volatile Parser<RouteRequest> PARSER;

        public static Parser<RouteRequest> parser() {
            // Through the default instance so callers share one parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view implemented by the route request and its Builder.
     */
    public interface RouteRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        int getProfileValue();
        /**
         * <code>RouteRequest.Profile profile = 1;</code>
         */
        RouteRequest.Profile getProfile();

        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        java.util.List<GeometryOuterClass.Point>
        getWaypointList();
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        GeometryOuterClass.Point getWaypoint(int index);
        /**
         * <code>repeated Point waypoint = 2;</code>
         */
        int getWaypointCount();

        /**
         * <code>bool alternative = 3;</code>
         */
        boolean getAlternative();

        /**
         * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
         */
        int getMeasurementSystemValue();
        /**
         * <code>RouteRequest.MeasurementSystem measurement_system = 4;</code>
         */
        RouteRequest.MeasurementSystem getMeasurementSystem();

        /**
         * <code>string language = 5;</code>
         */
        String getLanguage();
        /**
         * <code>string language = 5;</code>
         */
        com.google.protobuf.ByteString
                getLanguageBytes();
    }
    /**
     * Route response: the computed routes under field 1 and a language string under field 2.
     */
    public static final class RouteResponse extends
            GeneratedMessageLite<
                    RouteResponse, RouteResponse.Builder> implements
            RouteResponseOrBuilder {

        /**
         * Presence bits, only changed by being ORed in during a merge.
         */
        public int bitField0_;
        /**
         * Field 1; each route arrives under tag 10, which is 1 shifted left three bits with wire
         * type 2.
         */
        public static final int ROUTE_FIELD_NUMBER = 1;
        /**
         * Ordered routes, starting as the shared empty list.
         */
        public Internal.ProtobufList<Route> route_ =
                emptyProtobufList();
        /**
         * <code>repeated Route route = 1;</code>
         */
        public java.util.List<Route> getRouteList() {
            // The backing list; the Builder wraps it read-only.
            return route_;
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        public java.util.List<? extends RouteOrBuilder >
               getRouteOrBuilderList() {
            // The same list typed through the route view.
            return route_;
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        public int getRouteCount() {
            // 0 when no route was added or parsed.
            return route_.size();
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        public Route getRoute(int index) {
            // Bounds follow java.util.List.
            return route_.get(index);
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        public RouteOrBuilder getRouteOrBuilder(
                int index) {
            // Same element as getRoute, typed as its view.
            return route_.get(index);
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        private void ensureRouteIsMutable() {
            // Reads the field once for both check and copy.
            Internal.ProtobufList<Route> tmp = route_;
            // Only the shared empty list or a frozen list needs copying.
            if (!tmp.isModifiable()) {
                // Swaps in a writable copy with the same routes.
                route_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        private void setRoute(
                int index, Route value) {
            // Null is refused before the list changes.
            if (value == null) {
                throw new NullPointerException();
            }
            // Writable list first.
            ensureRouteIsMutable();
            // The index must already exist.
            route_.set(index, value);
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        private void setRoute(
                int index, Route.Builder builderForValue) {
            // Copies the list if needed.
            ensureRouteIsMutable();
            // A null builder throws from build().
            route_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        private void addRoute(Route value) {
            // Null check first.
            if (value == null) {
                throw new NullPointerException();
            }
            // Copies the list if still shared or frozen.
            ensureRouteIsMutable();
            // Appends, keeping insertion order.
            route_.add(value);
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        private void addRoute(
                int index, Route value) {
            // Null check before copying.
            if (value == null) {
                throw new NullPointerException();
            }
            // Writable list before inserting.
            ensureRouteIsMutable();
            // Later routes shift up; index may equal the count.
            route_.add(index, value);
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        private void addRoute(
                Route.Builder builderForValue) {
            // Copies the list if needed.
            ensureRouteIsMutable();
            // Appends the built route.
            route_.add(builderForValue.build());
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        private void addRoute(
                int index, Route.Builder builderForValue) {
            // Copies the list if needed.
            ensureRouteIsMutable();
            // Inserts the built route at index.
            route_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        private void addAllRoute(
                Iterable<? extends Route> values) {
            // Made writable before the bulk add.
            ensureRouteIsMutable();
            // Appends each value in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, route_);
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        private void clearRoute() {
            // Resets to the shared empty list.
            route_ = emptyProtobufList();
        }
        /**
         * <code>repeated Route route = 1;</code>
         */
        private void removeRoute(int index) {
            // Writable copy first.
            ensureRouteIsMutable();
            // Later routes shift down; a bad index throws.
            route_.remove(index);
        }

        /**
         * Field 2; parsed under tag 18, which is 2 shifted left three bits with wire type 2.
         */
        public static final int LANGUAGE_FIELD_NUMBER = 2;
        /**
         * Empty means unset and is not written.
         */
        public String language_ = "";
        /**
         * <code>string language = 2;</code>
         */
        public String getLanguage() {
            // Starts empty; setters reject null.
            return language_;
        }
        /**
         * <code>string language = 2;</code>
         */
        public com.google.protobuf.ByteString
                getLanguageBytes() {
            // A new UTF-8 ByteString is encoded on each call.
            return com.google.protobuf.ByteString.copyFromUtf8(language_);
        }
        /**
         * <code>string language = 2;</code>
         */
        private void setLanguage(
                String value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given.
            language_ = value;
        }
        /**
         * <code>string language = 2;</code>
         */
        private void clearLanguage() {

            // The default instance's empty string.
            language_ = getDefaultInstance().getLanguage();
        }
        /**
         * <code>string language = 2;</code>
         */
        private void setLanguageBytes(
                com.google.protobuf.ByteString value) {
            // Null is rejected before validation.
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before decoding, leaving the field unchanged.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            // Decoded and stored as a String.
            language_ = value.toStringUtf8();
        }

        /**
         * Writes routes first, then the language when non-empty.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // One field-1 record per route in list order.
            for (int i = 0; i < route_.size(); i++) {
                // Each route is length-prefixed.
                output.writeMessage(1, route_.get(i));
            }
            // An empty language is skipped.
            if (!language_.isEmpty()) {
                // Length-prefixed UTF-8 under field 2.
                output.writeString(2, getLanguage());
            }
        }

        /**
         * Computes and caches the size writeTo will produce.
         */
        @Override
        public int getSerializedSize() {
            // Cached total, -1 when not yet computed.
            int size = memoizedSerializedSize;
            // A cached total is returned unchanged.
            if (size != -1) {
                return size;
            }

            // Zero for an empty response.
            size = 0;
            // Each route costs tag, length prefix and its own size.
            for (int i = 0; i < route_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, route_.get(i));
            }
            // Same empty check as writeTo.
            if (!language_.isEmpty()) {
                // "en" adds 4: tag, length and two bytes.
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getLanguage());
            }
            // Caches the total.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one response from a ByteString, using DEFAULT_INSTANCE as the type to build.
         */
        public static RouteResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * ByteString form with an extension registry.
         */
        public static RouteResponse parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Parses a complete byte array; malformed bytes throw InvalidProtocolBufferException.
         */
        public static RouteResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * Byte-array form with an extension registry.
         */
        public static RouteResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the whole stream as one response.
         */
        public static RouteResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with an extension registry.
         */
        public static RouteResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed response.
         */
        public static RouteResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed form with an extension registry.
         */
        public static RouteResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from an open CodedInputStream until its end or limit.
         */
        public static RouteResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream form with an extension registry.
         */
        public static RouteResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A fresh builder with no routes and an empty language.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RouteResponse prototype) {
            // Starts from defaults and merges the prototype in.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Mutable front end for the route response; each writer copies the wrapped instance first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RouteResponse, Builder> implements
                RouteResponseOrBuilder {
            /**
             * Private; obtained through newBuilder or dynamicMethod.
             */
            private Builder() {
                // Bound to the shared default response.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>repeated Route route = 1;</code>
             */
            public java.util.List<Route> getRouteList() {
                // Read-only wrapper so edits go through copyOnWrite.
                return java.util.Collections.unmodifiableList(
                        instance.getRouteList());
            }
            /**
             * <code>repeated Route route = 1;</code>
             */
            public int getRouteCount() {
                // Current route count.
                return instance.getRouteCount();
            }/**
             * <code>repeated Route route = 1;</code>
             */
            public Route getRoute(int index) {
                // Reads a route from the wrapped instance.
                return instance.getRoute(index);
            }
            /**
             * <code>repeated Route route = 1;</code>
             */
            public Builder setRoute(
                    int index, Route value) {
                // Copies, then replaces the route at index.
                copyOnWrite();
                instance.setRoute(index, value);
                return this;
            }
            /**
             * <code>repeated Route route = 1;</code>
             */
            public Builder setRoute(
                    int index, Route.Builder builderForValue) {
                // Copies, then stores the built route at index.
                copyOnWrite();
                instance.setRoute(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Route route = 1;</code>
             */
            public Builder addRoute(Route value) {
                // Copies, then appends a route.
                copyOnWrite();
                instance.addRoute(value);
                return this;
            }
            /**
             * <code>repeated Route route = 1;</code>
             */
            public Builder addRoute(
                    int index, Route value) {
                // Copies, then inserts at index.
                copyOnWrite();
                instance.addRoute(index, value);
                return this;
            }
            /**
             * <code>repeated Route route = 1;</code>
             */
            public Builder addRoute(
                    Route.Builder builderForValue) {
                // Copies, then appends the built route.
                copyOnWrite();
                instance.addRoute(builderForValue);
                return this;
            }
            /**
             * <code>repeated Route route = 1;</code>
             */
            public Builder addRoute(
                    int index, Route.Builder builderForValue) {
                // Copies, then inserts the built route.
                copyOnWrite();
                instance.addRoute(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Route route = 1;</code>
             */
            public Builder addAllRoute(
                    Iterable<? extends Route> values) {
                // Copies, then appends all values in order.
                copyOnWrite();
                instance.addAllRoute(values);
                return this;
            }
            /**
             * <code>repeated Route route = 1;</code>
             */
            public Builder clearRoute() {
                // Copies, then resets to the empty list.
                copyOnWrite();
                instance.clearRoute();
                return this;
            }
            /**
             * <code>repeated Route route = 1;</code>
             */
            public Builder removeRoute(int index) {
                // Copies, then removes the route at index.
                copyOnWrite();
                instance.removeRoute(index);
                return this;
            }

            /**
             * <code>string language = 2;</code>
             */
            public String getLanguage() {
                // Reads the language.
                return instance.getLanguage();
            }
            /**
             * <code>string language = 2;</code>
             */
            public com.google.protobuf.ByteString
                    getLanguageBytes() {
                // UTF-8 bytes encoded on each call.
                return instance.getLanguageBytes();
            }
            /**
             * <code>string language = 2;</code>
             */
            public Builder setLanguage(
                    String value) {
                // Copies, then the instance rejects null.
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }
            /**
             * <code>string language = 2;</code>
             */
            public Builder clearLanguage() {
                // Copies, then resets to the empty string.
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }
            /**
             * <code>string language = 2;</code>
             */
            public Builder setLanguageBytes(
                    com.google.protobuf.ByteString value) {
                // Copies, then the instance validates UTF-8 before storing.
                copyOnWrite();
                instance.setLanguageBytes(value);
                return this;
            }
        }
        /**
         * Per-type dispatch for the route response, chosen by the ordinal of the MethodToInvoke
         * argument; an unhandled ordinal reaches the throw after the switch.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Ordinals: 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable,
            // 4 new instance, 5 new builder, 6 default instance, 7 parser
            switch (method.ordinal()) {
                // A new response with no routes and an empty language.
                case 4: {
                    return new RouteResponse();
                }
                // No field is checked, so each instance gets the same non-null answer.
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the route list; the string needs nothing.
                case 3: {
                    route_.makeImmutable();
                    return null;
                }
                // A new builder bound to DEFAULT_INSTANCE.
                case 5: {
                    return new Builder();
                }
                // Visit case: combines this response with the one in arg1 through the visitor in
                // arg0.
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    RouteResponse other = (RouteResponse) arg1;
                    // For a merge, other's routes are appended after this response's own.
                    route_= visitor.visitList(route_, other.route_);
                    // Only a non-empty language in other replaces this one.
                    language_ = visitor.visitString(!language_.isEmpty(), language_,
                                                      !other.language_.isEmpty(), other.language_);
                    // Presence bits are ORed in only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    // This response now holds the combined values.
                    return this;
                }
                // Stream-merge case: reads fields from the CodedInputStream in arg0 until the
                // input ends.
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        // Set by end of input or an end-group tag.
                        boolean done = false;
                        while (!done) {
                            // 0 means the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                // End of input.
                                case 0:
                                    done = true;
                                    break;
                                // Other tags are skipped and dropped.
                                default: {
                                    // False marks an end-group tag, ending this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10: field 1, one length-delimited Route.
                                case 10: {
                                    // Copies a shared or frozen list before the first add.
                                    if (!route_.isModifiable()) {
                                        route_ = GeneratedMessageLite.mutableCopy(route_);
                                    }
                                    // Appends, keeping wire order.
                                    route_.add(
                                            input.readMessage(Route.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 18: field 2, the language string.
                                case 18: {
                                    // Invalid UTF-8 raises InvalidProtocolBufferException, wrapped
                                    // by the catch below.
                                    String value = input.readStringRequireUtf8();

                                    // The last occurrence wins.
                                    language_ = value;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Malformed input is rethrown inside a RuntimeException with the cause
                        // kept.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors are recast as InvalidProtocolBufferException first.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // The merge block falls through to here and returns DEFAULT_INSTANCE.
                case 6: {
                    return DEFAULT_INSTANCE;
                }
                // Parser case: one parser per class.
                case 7: {
                    // Unlocked check first; volatile PARSER makes a non-null read safe.
                    if (PARSER == null) {    synchronized (RouteResponse.class) {
                        // Rechecked under the lock.
                        if (PARSER == null) {
                            // Parses into instances based on DEFAULT_INSTANCE.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    // Same parser on later calls.
                    return PARSER;
                }
            }
            // Only for an ordinal with no case above.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared empty response that builders and parsers start from.
         */
        public static final RouteResponse DEFAULT_INSTANCE;
        static {
            // Built with no routes and an empty language.
            DEFAULT_INSTANCE = new RouteResponse();
            // Frozen so writes must copy first.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RouteResponse getDefaultInstance() {
            // The shared frozen default.
            return DEFAULT_INSTANCE;
        }

        /**
         * Set lazily by the parser case; volatile for double-checked locking.
         */
        public static volatile Parser<RouteResponse> PARSER;

        public static Parser<RouteResponse> parser() {
            // Through the default instance so callers share one parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view implemented by the route response and its Builder.
     */
    public interface RouteResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated Route route = 1;</code>
         */
        java.util.List<Route>
        getRouteList();
        /**
         * <code>repeated Route route = 1;</code>
         */
        Route getRoute(int index);
        /**
         * <code>repeated Route route = 1;</code>
         */
        int getRouteCount();

        /**
         * <code>string language = 2;</code>
         */
        String getLanguage();
        /**
         * <code>string language = 2;</code>
         */
        com.google.protobuf.ByteString
                getLanguageBytes();
    }
    /**
     * Read view of a route shared by Route and its Builder; hasGeometry is its only presence
     * check, since the floats read 0 when unset.
     */
    public interface RouteOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>float distance = 1;</code>
         */
        float getDistance();

        /**
         * <code>float travel_time = 2;</code>
         */
        float getTravelTime();

        /**
         * <code>LineString geometry = 3;</code>
         */
        boolean hasGeometry();
        /**
         * <code>LineString geometry = 3;</code>
         */
        GeometryOuterClass.LineString getGeometry();

        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        java.util.List<Route.Leg>
        getLegList();
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        Route.Leg getLeg(int index);
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        int getLegCount();
    }
    /**
     * One route: two float values, an optional LineString geometry and an ordered list of legs,
     * each leg holding its maneuvers.
     */
    public static final class Route extends
            GeneratedMessageLite<
                    Route, Route.Builder> implements
            RouteOrBuilder {

        /**
         * One leg of a route: two float values, two int point indexes and an ordered list of
         * maneuvers.
         */
        public static final class Leg extends
                GeneratedMessageLite<
                        Leg, Leg.Builder> implements
                LegOrBuilder {

            /**
             * Read view of a maneuver shared by Maneuver and its Builder: floats, point indexes,
             * strings, two enums and three repeated string lists.
             */
            public interface ManeuverOrBuilder extends
                    MessageLiteOrBuilder {

                /**
                 * <code>float distance = 1;</code>
                 */
                float getDistance();

                /**
                 * <code>float travel_time = 2;</code>
                 */
                float getTravelTime();

                /**
                 * <code>int32 first_point_index = 3;</code>
                 */
                int getFirstPointIndex();

                /**
                 * <code>int32 last_point_index = 4;</code>
                 */
                int getLastPointIndex();

                /**
                 * <code>string instruction = 5;</code>
                 */
                String getInstruction();
                /**
                 * <code>string instruction = 5;</code>
                 */
                com.google.protobuf.ByteString
                        getInstructionBytes();

                /**
                 * <code>Route.Leg.Maneuver.Action action = 6;</code>
                 */
                int getActionValue();
                /**
                 * <code>Route.Leg.Maneuver.Action action = 6;</code>
                 */
                Maneuver.Action getAction();

                /**
                 * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                 */
                int getDirectionValue();
                /**
                 * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                 */
                Maneuver.Direction getDirection();

                /**
                 * <code>int32 roundabout_exit_number = 8;</code>
                 */
                int getRoundaboutExitNumber();

                /**
                 * <code>string road_name = 9;</code>
                 */
                String getRoadName();
                /**
                 * <code>string road_name = 9;</code>
                 */
                com.google.protobuf.ByteString
                        getRoadNameBytes();

                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                java.util.List<String>
                        getRoadNumberList();
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                int getRoadNumberCount();
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                String getRoadNumber(int index);
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                com.google.protobuf.ByteString
                        getRoadNumberBytes(int index);

                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                java.util.List<String>
                        getSignInfoList();
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                int getSignInfoCount();
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                String getSignInfo(int index);
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                com.google.protobuf.ByteString
                        getSignInfoBytes(int index);

                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                java.util.List<String>
                        getExitInfoList();
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                int getExitInfoCount();
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                String getExitInfo(int index);
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                com.google.protobuf.ByteString
                        getExitInfoBytes(int index);
            }
            /**
             * One maneuver of a leg; its enum fields keep raw numbers and its three string lists
             * start as shared empty lists.
             */
            public static final class Maneuver extends
                    GeneratedMessageLite<
                            Maneuver, Maneuver.Builder> implements
                    Leg.ManeuverOrBuilder {

                /**
                 * Wire numbers for the maneuver action; forNumber maps 0 to 12, and getters fall
                 * back to UNRECOGNIZED otherwise.
                 */
                public enum Action implements Internal.EnumLite {
                    /**
                     * <code>ACTION_UNKNOWN = 0;</code>
                     */
                    ACTION_UNKNOWN(0),
                    /**
                     * <code>DEPART = 1;</code>
                     */
                    DEPART(1),
                    /**
                     * <code>ARRIVE = 2;</code>
                     */
                    ARRIVE(2),
                    /**
                     * <code>TURN = 3;</code>
                     */
                    TURN(3),
                    /**
                     * <code>CONTINUE = 4;</code>
                     */
                    CONTINUE(4),
                    /**
                     * <code>EXIT = 5;</code>
                     */
                    EXIT(5),
                    /**
                     * <code>RAMP = 6;</code>
                     */
                    RAMP(6),
                    /**
                     * <code>FORK = 7;</code>
                     */
                    FORK(7),
                    /**
                     * <code>MERGE = 8;</code>
                     */
                    MERGE(8),
                    /**
                     * <code>NAME_CHANGE = 9;</code>
                     */
                    NAME_CHANGE(9),
                    /**
                     * <code>TRAFFIC_CIRCLE = 10;</code>
                     */
                    TRAFFIC_CIRCLE(10),
                    /**
                     * <code>FERRY = 11;</code>
                     */
                    FERRY(11),
                    /**
                     * <code>ROUNDABOUT = 12;</code>
                     */
                    ROUNDABOUT(12),
                    /**
                     * Carries -1, which forNumber never returns; it stands for stored numbers
                     * without a constant.
                     */
                    UNRECOGNIZED(-1),

                    /**
                     * Ends the constant list.
                     */
                    ;

                    /**
                     * <code>ACTION_UNKNOWN = 0;</code>
                     */
                    public static final int ACTION_UNKNOWN_VALUE = 0;
                    /**
                     * <code>DEPART = 1;</code>
                     */
                    public static final int DEPART_VALUE = 1;
                    /**
                     * <code>ARRIVE = 2;</code>
                     */
                    public static final int ARRIVE_VALUE = 2;
                    /**
                     * <code>TURN = 3;</code>
                     */
                    public static final int TURN_VALUE = 3;
                    /**
                     * <code>CONTINUE = 4;</code>
                     */
                    public static final int CONTINUE_VALUE = 4;
                    /**
                     * <code>EXIT = 5;</code>
                     */
                    public static final int EXIT_VALUE = 5;
                    /**
                     * <code>RAMP = 6;</code>
                     */
                    public static final int RAMP_VALUE = 6;
                    /**
                     * <code>FORK = 7;</code>
                     */
                    public static final int FORK_VALUE = 7;
                    /**
                     * <code>MERGE = 8;</code>
                     */
                    public static final int MERGE_VALUE = 8;
                    /**
                     * <code>NAME_CHANGE = 9;</code>
                     */
                    public static final int NAME_CHANGE_VALUE = 9;
                    /**
                     * <code>TRAFFIC_CIRCLE = 10;</code>
                     */
                    public static final int TRAFFIC_CIRCLE_VALUE = 10;
                    /**
                     * <code>FERRY = 11;</code>
                     */
                    public static final int FERRY_VALUE = 11;
                    /**
                     * <code>ROUNDABOUT = 12;</code>
                     */
                    public static final int ROUNDABOUT_VALUE = 12;


                    /**
                     * Returns the constructor's number, so 3 for TURN and -1 for UNRECOGNIZED.
                     */
                    @Override
                    public final int getNumber() {
                        return value;
                    }
                    /**
                     * Alias that delegates to forNumber.
                     */
                    @Deprecated
                    public static Action valueOf(int value) {
                        return forNumber(value);
                    }

                    /**
                     * Maps 0 through 12 to constants; forNumber(13) is null.
                     */
                    public static Action forNumber(int value) {
                        // One case per known number.
                        switch (value) {
                            case 0: return ACTION_UNKNOWN;
                            case 1: return DEPART;
                            case 2: return ARRIVE;
                            case 3: return TURN;
                            case 4: return CONTINUE;
                            case 5: return EXIT;
                            case 6: return RAMP;
                            case 7: return FORK;
                            case 8: return MERGE;
                            case 9: return NAME_CHANGE;
                            case 10: return TRAFFIC_CIRCLE;
                            case 11: return FERRY;
                            case 12: return ROUNDABOUT;
                            // Any other number, including -1, gives null.
                            default: return null;
                        }
                    }

                    /**
                     * Exposes the shared lookup.
                     */
                    public static Internal.EnumLiteMap<Action>
                    internalGetValueMap() {
                        return internalValueMap;
                    }
                    /**
                     * Lookups delegate to forNumber.
                     */
                    public static final Internal.EnumLiteMap<
                            Action> internalValueMap =
                            new Internal.EnumLiteMap<Action>() {
                                @Override
                                public Action findValueByNumber(int number) {
                                    // Keeps the lookup in step with forNumber.
                                    return Action.forNumber(number);
                                }
                            };

                    /**
                     * The wire number of this constant.
                     */
                    public final int value;

                    private Action(int value) {
                        // Stores the number given at declaration.
                        this.value = value;
                    }
                }

                /**
                 * Wire numbers for the maneuver direction; forNumber maps 0 to 8, and getters fall
                 * back to UNRECOGNIZED otherwise.
                 */
                public enum Direction implements Internal.EnumLite {
                    /**
                     * <code>DIRECTION_UNKNOWN = 0;</code>
                     */
                    DIRECTION_UNKNOWN(0),
                    /**
                     * <code>STRAIGHT = 1;</code>
                     */
                    STRAIGHT(1),
                    /**
                     * <code>SLIGHT_RIGHT = 2;</code>
                     */
                    SLIGHT_RIGHT(2),
                    /**
                     * <code>RIGHT = 3;</code>
                     */
                    RIGHT(3),
                    /**
                     * <code>SHARP_RIGHT = 4;</code>
                     */
                    SHARP_RIGHT(4),
                    /**
                     * <code>SLIGHT_LEFT = 5;</code>
                     */
                    SLIGHT_LEFT(5),
                    /**
                     * <code>LEFT = 6;</code>
                     */
                    LEFT(6),
                    /**
                     * <code>SHARP_LEFT = 7;</code>
                     */
                    SHARP_LEFT(7),
                    /**
                     * <code>U_TURN = 8;</code>
                     */
                    U_TURN(8),
                    /**
                     * Carries -1, never returned by forNumber.
                     */
                    UNRECOGNIZED(-1),

                    /**
                     * Ends the constant list.
                     */
                    ;

                    /**
                     * <code>DIRECTION_UNKNOWN = 0;</code>
                     */
                    public static final int DIRECTION_UNKNOWN_VALUE = 0;
                    /**
                     * <code>STRAIGHT = 1;</code>
                     */
                    public static final int STRAIGHT_VALUE = 1;
                    /**
                     * <code>SLIGHT_RIGHT = 2;</code>
                     */
                    public static final int SLIGHT_RIGHT_VALUE = 2;
                    /**
                     * <code>RIGHT = 3;</code>
                     */
                    public static final int RIGHT_VALUE = 3;
                    /**
                     * <code>SHARP_RIGHT = 4;</code>
                     */
                    public static final int SHARP_RIGHT_VALUE = 4;
                    /**
                     * <code>SLIGHT_LEFT = 5;</code>
                     */
                    public static final int SLIGHT_LEFT_VALUE = 5;
                    /**
                     * <code>LEFT = 6;</code>
                     */
                    public static final int LEFT_VALUE = 6;
                    /**
                     * <code>SHARP_LEFT = 7;</code>
                     */
                    public static final int SHARP_LEFT_VALUE = 7;
                    /**
                     * <code>U_TURN = 8;</code>
                     */
                    public static final int U_TURN_VALUE = 8;


                    /**
                     * Returns the constructor's number, so 8 for U_TURN.
                     */
                    @Override
                    public final int getNumber() {
                        return value;
                    }
                    /**
                     * Alias that delegates to forNumber.
                     */
                    @Deprecated
                    public static Direction valueOf(int value) {
                        return forNumber(value);
                    }

                    /**
                     * Maps 0 through 8; forNumber(9) is null.
                     */
                    public static Direction forNumber(int value) {
                        // One case per known number.
                        switch (value) {
                            case 0: return DIRECTION_UNKNOWN;
                            case 1: return STRAIGHT;
                            case 2: return SLIGHT_RIGHT;
                            case 3: return RIGHT;
                            case 4: return SHARP_RIGHT;
                            case 5: return SLIGHT_LEFT;
                            case 6: return LEFT;
                            case 7: return SHARP_LEFT;
                            case 8: return U_TURN;
                            // Any other number gives null.
                            default: return null;
                        }
                    }

                    /**
                     * Exposes the shared lookup.
                     */
                    public static Internal.EnumLiteMap<Direction>
                    internalGetValueMap() {
                        return internalValueMap;
                    }
                    /**
                     * Lookups delegate to forNumber.
                     */
                    public static final Internal.EnumLiteMap<
                            Direction> internalValueMap =
                            new Internal.EnumLiteMap<Direction>() {
                                @Override
                                public Direction findValueByNumber(int number) {
                                    // Keeps the lookup in step with forNumber.
                                    return Direction.forNumber(number);
                                }
                            };

                    /**
                     * The wire number of this constant.
                     */
                    public final int value;

                    private Direction(int value) {
                        // Stores the number given at declaration.
                        this.value = value;
                    }
                }

                /**
                 * Presence bits, only changed by being ORed in during a merge.
                 */
                public int bitField0_;
                /**
                 * Field 1; parsed under tag 13, which is 1 shifted left three bits with wire type
                 * 5.
                 */
                public static final int DISTANCE_FIELD_NUMBER = 1;
                /**
                 * 0 doubles as unset and is not written; -0.0F compares equal to 0F and is dropped
                 * too.
                 */
                public float distance_;
                /**
                 * <code>float distance = 1;</code>
                 */
                public float getDistance() {
                    // 0 when the field was absent.
                    return distance_;
                }
                /**
                 * <code>float distance = 1;</code>
                 */
                private void setDistance(float value) {

                    // Stored without a range check.
                    distance_ = value;
                }
                /**
                 * <code>float distance = 1;</code>
                 */
                private void clearDistance() {

                    // 0F is left out on write.
                    distance_ = 0F;
                }

                /**
                 * Field 2; parsed under tag 21, which is 2 shifted left three bits with wire type
                 * 5.
                 */
                public static final int TRAVEL_TIME_FIELD_NUMBER = 2;
                /**
                 * Same zero-means-unset rule as distance_.
                 */
                public float travelTime_;
                /**
                 * <code>float travel_time = 2;</code>
                 */
                public float getTravelTime() {
                    // 0 when absent.
                    return travelTime_;
                }
                /**
                 * <code>float travel_time = 2;</code>
                 */
                private void setTravelTime(float value) {

                    // Stored as given.
                    travelTime_ = value;
                }
                /**
                 * <code>float travel_time = 2;</code>
                 */
                private void clearTravelTime() {

                    // Reset to the skipped default.
                    travelTime_ = 0F;
                }

                /**
                 * Field 3; parsed under tag 24, which is 3 shifted left three bits with wire type
                 * 0.
                 */
                public static final int FIRST_POINT_INDEX_FIELD_NUMBER = 3;
                /**
                 * 0 means unset and is not written.
                 */
                public int firstPointIndex_;
                /**
                 * <code>int32 first_point_index = 3;</code>
                 */
                public int getFirstPointIndex() {
                    // 0 when absent.
                    return firstPointIndex_;
                }
                /**
                 * <code>int32 first_point_index = 3;</code>
                 */
                private void setFirstPointIndex(int value) {

                    // Any int stored as given.
                    firstPointIndex_ = value;
                }
                /**
                 * <code>int32 first_point_index = 3;</code>
                 */
                private void clearFirstPointIndex() {

                    // Reset to the skipped default.
                    firstPointIndex_ = 0;
                }

                /**
                 * Field 4; parsed under tag 32, which is 4 shifted left three bits with wire type
                 * 0.
                 */
                public static final int LAST_POINT_INDEX_FIELD_NUMBER = 4;
                /**
                 * Same zero rule as firstPointIndex_.
                 */
                public int lastPointIndex_;
                /**
                 * <code>int32 last_point_index = 4;</code>
                 */
                public int getLastPointIndex() {
                    // 0 when absent.
                    return lastPointIndex_;
                }
                /**
                 * <code>int32 last_point_index = 4;</code>
                 */
                private void setLastPointIndex(int value) {

                    // Stored as given.
                    lastPointIndex_ = value;
                }
                /**
                 * <code>int32 last_point_index = 4;</code>
                 */
                private void clearLastPointIndex() {

                    // Reset to 0.
                    lastPointIndex_ = 0;
                }

                /**
                 * Field 5; parsed under tag 42, which is 5 shifted left three bits with wire type
                 * 2.
                 */
                public static final int INSTRUCTION_FIELD_NUMBER = 5;
                /**
                 * Empty means unset and is not written.
                 */
                public String instruction_ = "";
                /**
                 * <code>string instruction = 5;</code>
                 */
                public String getInstruction() {
                    // Starts empty; setters reject null.
                    return instruction_;
                }
                /**
                 * <code>string instruction = 5;</code>
                 */
                public com.google.protobuf.ByteString
                        getInstructionBytes() {
                    // Encodes to UTF-8 anew on each call.
                    return com.google.protobuf.ByteString.copyFromUtf8(instruction_);
                }
                /**
                 * <code>string instruction = 5;</code>
                 */
                private void setInstruction(
                        String value) {
                    // Null is rejected.
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    // Stored as given.
                    instruction_ = value;
                }
                /**
                 * <code>string instruction = 5;</code>
                 */
                private void clearInstruction() {

                    // The default instance's empty string.
                    instruction_ = getDefaultInstance().getInstruction();
                }
                /**
                 * <code>string instruction = 5;</code>
                 */
                private void setInstructionBytes(
                        com.google.protobuf.ByteString value) {
                    // Null is rejected before validation.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Invalid UTF-8 is rejected before decoding.
                    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

                    // Decoded and stored as a String.
                    instruction_ = value.toStringUtf8();
                }

                /**
                 * Field 6; parsed under tag 48, which is 6 shifted left three bits with wire type
                 * 0.
                 */
                public static final int ACTION_FIELD_NUMBER = 6;
                /**
                 * Raw action number; unknown numbers are kept, 0 is not written.
                 */
                public int action_;
                /**
                 * <code>Route.Leg.Maneuver.Action action = 6;</code>
                 */
                public int getActionValue() {
                    // The raw number, unknown ones included.
                    return action_;
                }
                /**
                 * <code>Route.Leg.Maneuver.Action action = 6;</code>
                 */
                public Action getAction() {
                    // null for numbers outside 0 to 12.
                    Action result =
                            Action.forNumber(action_);
                    // A stored 20 reads as UNRECOGNIZED while getActionValue still gives 20.
                    return result == null ? Action.UNRECOGNIZED : result;
                }
                /**
                 * <code>Route.Leg.Maneuver.Action action = 6;</code>
                 */
                private void setActionValue(int value) {
                    // Any int accepted without a check.
                    action_ = value;
                }
                /**
                 * <code>Route.Leg.Maneuver.Action action = 6;</code>
                 */
                private void setAction(Action value) {
                    // Null is rejected before the field changes.
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    // TURN stores 3.
                    action_ = value.getNumber();
                }
                /**
                 * <code>Route.Leg.Maneuver.Action action = 6;</code>
                 */
                private void clearAction() {

                    // Back to ACTION_UNKNOWN, which is not written.
                    action_ = 0;
                }

                /**
                 * Field 7; parsed under tag 56, which is 7 shifted left three bits with wire type
                 * 0.
                 */
                public static final int DIRECTION_FIELD_NUMBER = 7;
                /**
                 * Raw direction number; unknown numbers are kept, 0 is not written.
                 */
                public int direction_;
                /**
                 * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                 */
                public int getDirectionValue() {
                    // The raw number, unknown ones included.
                    return direction_;
                }
                /**
                 * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                 */
                public Direction getDirection() {
                    // null for numbers outside 0 to 8.
                    Direction result =
                            Direction.forNumber(direction_);
                    // A stored 9 reads as UNRECOGNIZED while getDirectionValue still gives 9.
                    return result == null ? Direction.UNRECOGNIZED : result;
                }
                /**
                 * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                 */
                private void setDirectionValue(int value) {
                    // Any int accepted without a check.
                    direction_ = value;
                }
                /**
                 * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                 */
                private void setDirection(Direction value) {
                    // Null is rejected before the field changes.
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    // LEFT stores 6.
                    direction_ = value.getNumber();
                }
                /**
                 * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                 */
                private void clearDirection() {

                    // Back to DIRECTION_UNKNOWN, which is not written.
                    direction_ = 0;
                }

                /**
                 * Field 8; parsed under tag 64, which is 8 shifted left three bits with wire type
                 * 0.
                 */
                public static final int ROUNDABOUT_EXIT_NUMBER_FIELD_NUMBER = 8;
                /**
                 * 0 means unset and is not written.
                 */
                public int roundaboutExitNumber_;
                /**
                 * <code>int32 roundabout_exit_number = 8;</code>
                 */
                public int getRoundaboutExitNumber() {
                    // 0 when absent.
                    return roundaboutExitNumber_;
                }
                /**
                 * <code>int32 roundabout_exit_number = 8;</code>
                 */
                private void setRoundaboutExitNumber(int value) {

                    // Stored as given.
                    roundaboutExitNumber_ = value;
                }
                /**
                 * <code>int32 roundabout_exit_number = 8;</code>
                 */
                private void clearRoundaboutExitNumber() {

                    // Reset to the skipped default.
                    roundaboutExitNumber_ = 0;
                }

                /**
                 * Field 9; parsed under tag 74, which is 9 shifted left three bits with wire type
                 * 2.
                 */
                public static final int ROAD_NAME_FIELD_NUMBER = 9;
                /**
                 * Empty means unset and is not written.
                 */
                public String roadName_ = "";
                /**
                 * <code>string road_name = 9;</code>
                 */
                public String getRoadName() {
                    // Starts empty; setters reject null.
                    return roadName_;
                }
                /**
                 * <code>string road_name = 9;</code>
                 */
                public com.google.protobuf.ByteString
                        getRoadNameBytes() {
                    // Encodes to UTF-8 on each call.
                    return com.google.protobuf.ByteString.copyFromUtf8(roadName_);
                }
                /**
                 * <code>string road_name = 9;</code>
                 */
                private void setRoadName(
                        String value) {
                    // Null is rejected.
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    // Stored as given.
                    roadName_ = value;
                }
                /**
                 * <code>string road_name = 9;</code>
                 */
                private void clearRoadName() {

                    // The default instance's empty string.
                    roadName_ = getDefaultInstance().getRoadName();
                }
                /**
                 * <code>string road_name = 9;</code>
                 */
                private void setRoadNameBytes(
                        com.google.protobuf.ByteString value) {
                    // Null is rejected before validation.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Invalid UTF-8 is rejected before decoding.
                    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

                    // Decoded and stored.
                    roadName_ = value.toStringUtf8();
                }

                /**
                 * Field 10; each string arrives under tag 82, which is 10 shifted left three bits
                 * with wire type 2.
                 */
                public static final int ROAD_NUMBER_FIELD_NUMBER = 10;
                /**
                 * Starts as the shared empty list, copied on first write.
                 */
                public Internal.ProtobufList<String> roadNumber_ =
                        emptyProtobufList();
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                public java.util.List<String>
                        getRoadNumberList() {
                    // The backing list; the Builder wraps it read-only.
                    return roadNumber_;
                }
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                public int getRoadNumberCount() {
                    // 0 when none were added or parsed.
                    return roadNumber_.size();
                }
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                public String getRoadNumber(int index) {
                    // Bounds follow java.util.List.
                    return roadNumber_.get(index);
                }
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                public com.google.protobuf.ByteString
                        getRoadNumberBytes(int index) {
                    // Encodes the element to UTF-8 on each call.
                    return com.google.protobuf.ByteString.copyFromUtf8(
                            roadNumber_.get(index));
                }
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                private void ensureRoadNumberIsMutable() {
                    // Reads the field once for check and copy.
                    Internal.ProtobufList<String> tmp = roadNumber_;
                    // Only the shared empty list or a frozen list needs copying.
                    if (!tmp.isModifiable()) {
                        // Swaps in a writable copy.
                        roadNumber_ =
                                GeneratedMessageLite.mutableCopy(tmp);
                    }
                }
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                private void setRoadNumber(
                        int index, String value) {
                    // Null strings are refused before the list changes.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Writable list first.
                    ensureRoadNumberIsMutable();
                    // The index must already exist.
                    roadNumber_.set(index, value);
                }
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                private void addRoadNumber(
                        String value) {
                    // Null check first.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Copies the list if needed.
                    ensureRoadNumberIsMutable();
                    // Appends, keeping insertion order on the wire.
                    roadNumber_.add(value);
                }
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                private void addAllRoadNumber(
                        Iterable<String> values) {
                    // Made writable before the bulk add.
                    ensureRoadNumberIsMutable();
                    // Appends each string in iteration order.
                    com.google.protobuf.AbstractMessageLite.addAll(
                            values, roadNumber_);
                }
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                private void clearRoadNumber() {
                    // Resets to the shared empty list.
                    roadNumber_ = emptyProtobufList();
                }
                /**
                 * <code>repeated string road_number = 10;</code>
                 */
                private void addRoadNumberBytes(
                        com.google.protobuf.ByteString value) {
                    // Null is rejected before validation.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Invalid UTF-8 is rejected before the list is copied or changed.
                    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                    // Writable list needed before adding.
                    ensureRoadNumberIsMutable();
                    // Appends the decoded string.
                    roadNumber_.add(value.toStringUtf8());
                }

                /**
                 * Field 11; each string arrives under tag 90, which is 11 shifted left three bits
                 * with wire type 2.
                 */
                public static final int SIGN_INFO_FIELD_NUMBER = 11;
                /**
                 * Starts as the shared empty list.
                 */
                public Internal.ProtobufList<String> signInfo_ =
                        emptyProtobufList();
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                public java.util.List<String>
                        getSignInfoList() {
                    // The backing list; the Builder wraps it read-only.
                    return signInfo_;
                }
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                public int getSignInfoCount() {
                    // 0 when none were added or parsed.
                    return signInfo_.size();
                }
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                public String getSignInfo(int index) {
                    // Bounds follow java.util.List.
                    return signInfo_.get(index);
                }
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                public com.google.protobuf.ByteString
                        getSignInfoBytes(int index) {
                    // Encodes the element to UTF-8 on each call.
                    return com.google.protobuf.ByteString.copyFromUtf8(
                            signInfo_.get(index));
                }
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                private void ensureSignInfoIsMutable() {
                    // Reads the field once for check and copy.
                    Internal.ProtobufList<String> tmp = signInfo_;
                    // Copy only when shared or frozen.
                    if (!tmp.isModifiable()) {
                        // Swaps in a writable copy.
                        signInfo_ =
                                GeneratedMessageLite.mutableCopy(tmp);
                    }
                }
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                private void setSignInfo(
                        int index, String value) {
                    // Null is refused before the list changes.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Writable list first.
                    ensureSignInfoIsMutable();
                    // The index must already exist.
                    signInfo_.set(index, value);
                }
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                private void addSignInfo(
                        String value) {
                    // Null check first.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Copies the list if needed.
                    ensureSignInfoIsMutable();
                    // Appends in insertion order.
                    signInfo_.add(value);
                }
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                private void addAllSignInfo(
                        Iterable<String> values) {
                    // Made writable before the bulk add.
                    ensureSignInfoIsMutable();
                    // Appends each string in iteration order.
                    com.google.protobuf.AbstractMessageLite.addAll(
                            values, signInfo_);
                }
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                private void clearSignInfo() {
                    // Resets to the shared empty list.
                    signInfo_ = emptyProtobufList();
                }
                /**
                 * <code>repeated string sign_info = 11;</code>
                 */
                private void addSignInfoBytes(
                        com.google.protobuf.ByteString value) {
                    // Null is rejected before validation.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Invalid UTF-8 is rejected before anything changes.
                    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                    // Writable list needed.
                    ensureSignInfoIsMutable();
                    // Appends the decoded string.
                    signInfo_.add(value.toStringUtf8());
                }

                /**
                 * Field 12; each string arrives under tag 98, which is 12 shifted left three bits
                 * with wire type 2.
                 */
                public static final int EXIT_INFO_FIELD_NUMBER = 12;
                /**
                 * Starts as the shared empty list.
                 */
                public Internal.ProtobufList<String> exitInfo_ =
                        emptyProtobufList();
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                public java.util.List<String>
                        getExitInfoList() {
                    // The backing list; the Builder wraps it read-only.
                    return exitInfo_;
                }
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                public int getExitInfoCount() {
                    // 0 when none were added or parsed.
                    return exitInfo_.size();
                }
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                public String getExitInfo(int index) {
                    // Bounds follow java.util.List.
                    return exitInfo_.get(index);
                }
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                public com.google.protobuf.ByteString
                        getExitInfoBytes(int index) {
                    // Encodes the element to UTF-8 on each call.
                    return com.google.protobuf.ByteString.copyFromUtf8(
                            exitInfo_.get(index));
                }
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                private void ensureExitInfoIsMutable() {
                    // Reads the field once for check and copy.
                    Internal.ProtobufList<String> tmp = exitInfo_;
                    // Copy only when shared or frozen.
                    if (!tmp.isModifiable()) {
                        // Swaps in a writable copy.
                        exitInfo_ =
                                GeneratedMessageLite.mutableCopy(tmp);
                    }
                }
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                private void setExitInfo(
                        int index, String value) {
                    // Null is refused before the list changes.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Writable list first.
                    ensureExitInfoIsMutable();
                    // The index must already exist.
                    exitInfo_.set(index, value);
                }
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                private void addExitInfo(
                        String value) {
                    // Null check first.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Copies the list if needed.
                    ensureExitInfoIsMutable();
                    // Appends in insertion order.
                    exitInfo_.add(value);
                }
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                private void addAllExitInfo(
                        Iterable<String> values) {
                    // Made writable before the bulk add.
                    ensureExitInfoIsMutable();
                    // Appends each string in iteration order.
                    com.google.protobuf.AbstractMessageLite.addAll(
                            values, exitInfo_);
                }
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                private void clearExitInfo() {
                    // Resets to the shared empty list.
                    exitInfo_ = emptyProtobufList();
                }
                /**
                 * <code>repeated string exit_info = 12;</code>
                 */
                private void addExitInfoBytes(
                        com.google.protobuf.ByteString value) {
                    // Null is rejected before validation.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Invalid UTF-8 is rejected before anything changes.
                    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                    // Writable list needed.
                    ensureExitInfoIsMutable();
                    // Appends the decoded string.
                    exitInfo_.add(value.toStringUtf8());
                }

                /**
                 * Writes the twelve fields in number order, skipping zero numbers, unknown enums
                 * and empty strings, and writing each list element as its own record.
                 */
                @Override
                public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                    // Floats are skipped only when equal to 0F.
                    if (distance_ != 0F) {
                        // Tag 13 plus four data bytes.
                        output.writeFloat(1, distance_);
                    }
                    // Same rule for the travel time.
                    if (travelTime_ != 0F) {
                        // Tag 21 plus four data bytes.
                        output.writeFloat(2, travelTime_);
                    }
                    // A zero index is skipped.
                    if (firstPointIndex_ != 0) {
                        // Unsigned varint under field 3; index 5 takes two bytes.
                        output.writeUInt32(3, firstPointIndex_);
                    }
                    // A zero index is skipped.
                    if (lastPointIndex_ != 0) {
                        // Unsigned varint under field 4.
                        output.writeUInt32(4, lastPointIndex_);
                    }
                    // An empty instruction is skipped.
                    if (!instruction_.isEmpty()) {
                        // Length-prefixed UTF-8 under field 5.
                        output.writeString(5, getInstruction());
                    }
                    // The unknown action is skipped.
                    if (action_ != Action.ACTION_UNKNOWN.getNumber()) {
                        // Varint under field 6; TURN gives tag 48 and value 3.
                        output.writeInt32(6, action_);
                    }
                    // The unknown direction is skipped.
                    if (direction_ != Direction.DIRECTION_UNKNOWN.getNumber()) {
                        // Varint under field 7; LEFT gives tag 56 and value 6.
                        output.writeInt32(7, direction_);
                    }
                    // A zero exit number is skipped.
                    if (roundaboutExitNumber_ != 0) {
                        // Unsigned varint under field 8.
                        output.writeUInt32(8, roundaboutExitNumber_);
                    }
                    // An empty road name is skipped.
                    if (!roadName_.isEmpty()) {
                        // Length-prefixed UTF-8 under field 9.
                        output.writeString(9, getRoadName());
                    }
                    // Each road number is its own field-10 record, in list order.
                    for (int i = 0; i < roadNumber_.size(); i++) {
                        output.writeString(10, roadNumber_.get(i));
                    }
                    // Each sign string is its own field-11 record.
                    for (int i = 0; i < signInfo_.size(); i++) {
                        output.writeString(11, signInfo_.get(i));
                    }
                    // Each exit string is its own field-12 record.
                    for (int i = 0; i < exitInfo_.size(); i++) {
                        output.writeString(12, exitInfo_.get(i));
                    }
                }

                /**
                 * Computes and caches the size writeTo will produce, with the same conditions
                 * field for field.
                 */
                @Override
                public int getSerializedSize() {
                    // Cached total, -1 when not yet computed.
                    int size = memoizedSerializedSize;
                    // A cached total is returned unchanged.
                    if (size != -1) {
                        return size;
                    }

                    // Zero for an all-default maneuver.
                    size = 0;
                    // A non-zero distance adds 5 bytes.
                    if (distance_ != 0F) {
                        size += com.google.protobuf.CodedOutputStream.computeFloatSize(1, distance_);
                    }
                    // A non-zero travel time adds 5 bytes.
                    if (travelTime_ != 0F) {
                        size += com.google.protobuf.CodedOutputStream.computeFloatSize(2, travelTime_);
                    }
                    // Index 5 adds 2, index 300 adds 3.
                    if (firstPointIndex_ != 0) {
                        size += com.google.protobuf.CodedOutputStream.computeUInt32Size(3, firstPointIndex_);
                    }
                    // Same varint sizing as the first index.
                    if (lastPointIndex_ != 0) {
                        size += com.google.protobuf.CodedOutputStream.computeUInt32Size(4, lastPointIndex_);
                    }
                    // An instruction of n ASCII characters (n under 128) adds n + 2.
                    if (!instruction_.isEmpty()) {
                        size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getInstruction());
                    }
                    // A known non-zero action adds 2.
                    if (action_ != Action.ACTION_UNKNOWN.getNumber()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(6, action_);
                    }
                    // A known non-zero direction adds 2.
                    if (direction_ != Direction.DIRECTION_UNKNOWN.getNumber()) {
                        size += com.google.protobuf.CodedOutputStream.computeEnumSize(7, direction_);
                    }
                    // A small exit number such as 2 adds 2.
                    if (roundaboutExitNumber_ != 0) {
                        size += com.google.protobuf.CodedOutputStream.computeUInt32Size(8, roundaboutExitNumber_);
                    }
                    // Same string sizing as the instruction.
                    if (!roadName_.isEmpty()) {
                        size += com.google.protobuf.CodedOutputStream.computeStringSize(9, getRoadName());
                    }
                    {
                        // Sum of the length prefixes and UTF-8 bytes of the road numbers, without
                        // their tags.
                        int dataSize = 0;
                        for (int i = 0; i < roadNumber_.size(); i++) {
                            // Each element adds its length varint plus its UTF-8 bytes.
                            dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(roadNumber_.get(i));
                        }
                        // For "A1" and "B22" the data part is 3 + 4 = 7.
                        size += dataSize;
                        // one tag byte per element
                        size += 1 * getRoadNumberList().size();
                    }
                    {
                        // Same two-part sum for the sign strings.
                        int dataSize = 0;
                        for (int i = 0; i < signInfo_.size(); i++) {
                            // Length prefix plus bytes per element.
                            dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(signInfo_.get(i));
                        }
                        // Data bytes added first.
                        size += dataSize;
                        // Tag 90 is below 128, so each element adds one tag byte.
                        size += 1 * getSignInfoList().size();
                    }
                    {
                        // Same two-part sum for the exit strings.
                        int dataSize = 0;
                        for (int i = 0; i < exitInfo_.size(); i++) {
                            // Length prefix plus bytes per element.
                            dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(exitInfo_.get(i));
                        }
                        // Data bytes added first.
                        size += dataSize;
                        // Tag 98 also fits one byte, so one byte per element.
                        size += 1 * getExitInfoList().size();
                    }
                    // For the road numbers "A1" and "B22" alone the total is 7 + 2 = 9.
                    memoizedSerializedSize = size;
                    return size;
                }

                /**
                 * Parses one maneuver from a ByteString, using DEFAULT_INSTANCE as the type to
                 * build.
                 */
                public static Maneuver parseFrom(
                        com.google.protobuf.ByteString data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }
                /**
                 * ByteString form with an extension registry.
                 */
                public static Maneuver parseFrom(
                        com.google.protobuf.ByteString data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }
                /**
                 * Parses a complete byte array; malformed bytes throw
                 * InvalidProtocolBufferException.
                 */
                public static Maneuver parseFrom(byte[] data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }
                /**
                 * Byte-array form with an extension registry.
                 */
                public static Maneuver parseFrom(
                        byte[] data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }
                /**
                 * Reads the whole stream as one maneuver.
                 */
                public static Maneuver parseFrom(InputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }
                /**
                 * Stream form with an extension registry.
                 */
                public static Maneuver parseFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                /**
                 * Reads one length-prefixed maneuver.
                 */
                public static Maneuver parseDelimitedFrom(InputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                /**
                 * Length-prefixed form with an extension registry.
                 */
                public static Maneuver parseDelimitedFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                /**
                 * Reads from an open CodedInputStream until its end or limit.
                 */
                public static Maneuver parseFrom(
                        com.google.protobuf.CodedInputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }
                /**
                 * CodedInputStream form with an extension registry.
                 */
                public static Maneuver parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Builder newBuilder() {
                    // A fresh builder with every field at its default.
                    return (Builder) DEFAULT_INSTANCE.toBuilder();
                }

                public static Builder newBuilder(Maneuver prototype) {
                    // Starts from defaults and merges the prototype: non-default scalars copied,
                    // lists appended.
                    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
                }

                /**
                 * Mutable front end for a maneuver; each writer copies the wrapped instance first.
                 */
                public static final class Builder extends
                        GeneratedMessageLite.Builder<
                                Maneuver, Builder> implements
                        ManeuverOrBuilder {
                    /**
                     * Private; created through newBuilder or dynamicMethod.
                     */
                    private Builder() {
                        // Bound to the shared default maneuver.
                        super(DEFAULT_INSTANCE);
                    }

                    /**
                     * <code>float distance = 1;</code>
                     */
                    public float getDistance() {
                        // Reads from the wrapped instance.
                        return instance.getDistance();
                    }
                    /**
                     * <code>float distance = 1;</code>
                     */
                    public Builder setDistance(float value) {
                        // Copies, then stores the distance.
                        copyOnWrite();
                        instance.setDistance(value);
                        return this;
                    }
                    /**
                     * <code>float distance = 1;</code>
                     */
                    public Builder clearDistance() {
                        // Copies, then resets to 0F.
                        copyOnWrite();
                        instance.clearDistance();
                        return this;
                    }

                    /**
                     * <code>float travel_time = 2;</code>
                     */
                    public float getTravelTime() {
                        // Reads the travel time.
                        return instance.getTravelTime();
                    }
                    /**
                     * <code>float travel_time = 2;</code>
                     */
                    public Builder setTravelTime(float value) {
                        // Copies, then stores the travel time.
                        copyOnWrite();
                        instance.setTravelTime(value);
                        return this;
                    }
                    /**
                     * <code>float travel_time = 2;</code>
                     */
                    public Builder clearTravelTime() {
                        // Copies, then resets to 0F.
                        copyOnWrite();
                        instance.clearTravelTime();
                        return this;
                    }

                    /**
                     * <code>int32 first_point_index = 3;</code>
                     */
                    public int getFirstPointIndex() {
                        // Reads the first point index.
                        return instance.getFirstPointIndex();
                    }
                    /**
                     * <code>int32 first_point_index = 3;</code>
                     */
                    public Builder setFirstPointIndex(int value) {
                        // Copies, then stores the index as given.
                        copyOnWrite();
                        instance.setFirstPointIndex(value);
                        return this;
                    }
                    /**
                     * <code>int32 first_point_index = 3;</code>
                     */
                    public Builder clearFirstPointIndex() {
                        // Copies, then resets to 0.
                        copyOnWrite();
                        instance.clearFirstPointIndex();
                        return this;
                    }

                    /**
                     * <code>int32 last_point_index = 4;</code>
                     */
                    public int getLastPointIndex() {
                        // Reads the last point index.
                        return instance.getLastPointIndex();
                    }
                    /**
                     * <code>int32 last_point_index = 4;</code>
                     */
                    public Builder setLastPointIndex(int value) {
                        // Copies, then stores the index as given.
                        copyOnWrite();
                        instance.setLastPointIndex(value);
                        return this;
                    }
                    /**
                     * <code>int32 last_point_index = 4;</code>
                     */
                    public Builder clearLastPointIndex() {
                        // Copies, then resets to 0.
                        copyOnWrite();
                        instance.clearLastPointIndex();
                        return this;
                    }

                    /**
                     * <code>string instruction = 5;</code>
                     */
                    public String getInstruction() {
                        // Reads the instruction.
                        return instance.getInstruction();
                    }
                    /**
                     * <code>string instruction = 5;</code>
                     */
                    public com.google.protobuf.ByteString
                            getInstructionBytes() {
                        // UTF-8 bytes encoded on each call.
                        return instance.getInstructionBytes();
                    }
                    /**
                     * <code>string instruction = 5;</code>
                     */
                    public Builder setInstruction(
                            String value) {
                        // Copies, then the instance rejects null.
                        copyOnWrite();
                        instance.setInstruction(value);
                        return this;
                    }
                    /**
                     * <code>string instruction = 5;</code>
                     */
                    public Builder clearInstruction() {
                        // Copies, then resets to the empty string.
                        copyOnWrite();
                        instance.clearInstruction();
                        return this;
                    }
                    /**
                     * <code>string instruction = 5;</code>
                     */
                    public Builder setInstructionBytes(
                            com.google.protobuf.ByteString value) {
                        // Copies, then the instance validates UTF-8.
                        copyOnWrite();
                        instance.setInstructionBytes(value);
                        return this;
                    }

                    /**
                     * <code>Route.Leg.Maneuver.Action action = 6;</code>
                     */
                    public int getActionValue() {
                        // Raw action number.
                        return instance.getActionValue();
                    }
                    /**
                     * <code>Route.Leg.Maneuver.Action action = 6;</code>
                     */
                    public Builder setActionValue(int value) {
                        copyOnWrite();
                        // Any int accepted, unknown numbers included.
                        instance.setActionValue(value);
                        return this;
                    }
                    /**
                     * <code>Route.Leg.Maneuver.Action action = 6;</code>
                     */
                    public Action getAction() {
                        // UNRECOGNIZED for numbers outside 0 to 12.
                        return instance.getAction();
                    }
                    /**
                     * <code>Route.Leg.Maneuver.Action action = 6;</code>
                     */
                    public Builder setAction(Action value) {
                        // Copies, then the instance rejects null.
                        copyOnWrite();
                        instance.setAction(value);
                        return this;
                    }
                    /**
                     * <code>Route.Leg.Maneuver.Action action = 6;</code>
                     */
                    public Builder clearAction() {
                        // Copies, then resets the action to 0.
                        copyOnWrite();
                        instance.clearAction();
                        return this;
                    }

                    /**
                     * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                     */
                    public int getDirectionValue() {
                        // Raw direction number.
                        return instance.getDirectionValue();
                    }
                    /**
                     * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                     */
                    public Builder setDirectionValue(int value) {
                        copyOnWrite();
                        // Any int accepted.
                        instance.setDirectionValue(value);
                        return this;
                    }
                    /**
                     * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                     */
                    public Direction getDirection() {
                        // UNRECOGNIZED for numbers outside 0 to 8.
                        return instance.getDirection();
                    }
                    /**
                     * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                     */
                    public Builder setDirection(Direction value) {
                        // Copies, then the instance rejects null.
                        copyOnWrite();
                        instance.setDirection(value);
                        return this;
                    }
                    /**
                     * <code>Route.Leg.Maneuver.Direction direction = 7;</code>
                     */
                    public Builder clearDirection() {
                        // Copies, then resets the direction to 0.
                        copyOnWrite();
                        instance.clearDirection();
                        return this;
                    }

                    /**
                     * <code>int32 roundabout_exit_number = 8;</code>
                     */
                    public int getRoundaboutExitNumber() {
                        // Reads the exit number.
                        return instance.getRoundaboutExitNumber();
                    }
                    /**
                     * <code>int32 roundabout_exit_number = 8;</code>
                     */
                    public Builder setRoundaboutExitNumber(int value) {
                        // Copies, then stores it as given.
                        copyOnWrite();
                        instance.setRoundaboutExitNumber(value);
                        return this;
                    }
                    /**
                     * <code>int32 roundabout_exit_number = 8;</code>
                     */
                    public Builder clearRoundaboutExitNumber() {
                        // Copies, then resets it to 0.
                        copyOnWrite();
                        instance.clearRoundaboutExitNumber();
                        return this;
                    }

                    /**
                     * <code>string road_name = 9;</code>
                     */
                    public String getRoadName() {
                        // Reads the road name.
                        return instance.getRoadName();
                    }
                    /**
                     * <code>string road_name = 9;</code>
                     */
                    public com.google.protobuf.ByteString
                            getRoadNameBytes() {
                        // UTF-8 bytes encoded on each call.
                        return instance.getRoadNameBytes();
                    }
                    /**
                     * <code>string road_name = 9;</code>
                     */
                    public Builder setRoadName(
                            String value) {
                        // Copies, then the instance rejects null.
                        copyOnWrite();
                        instance.setRoadName(value);
                        return this;
                    }
                    /**
                     * <code>string road_name = 9;</code>
                     */
                    public Builder clearRoadName() {
                        // Copies, then resets to the empty string.
                        copyOnWrite();
                        instance.clearRoadName();
                        return this;
                    }
                    /**
                     * <code>string road_name = 9;</code>
                     */
                    public Builder setRoadNameBytes(
                            com.google.protobuf.ByteString value) {
                        // Copies, then the instance validates UTF-8.
                        copyOnWrite();
                        instance.setRoadNameBytes(value);
                        return this;
                    }

                    /**
                     * <code>repeated string road_number = 10;</code>
                     */
                    public java.util.List<String>
                            getRoadNumberList() {
                        // Read-only wrapper so edits go through copyOnWrite.
                        return java.util.Collections.unmodifiableList(
                                instance.getRoadNumberList());
                    }
                    /**
                     * <code>repeated string road_number = 10;</code>
                     */
                    public int getRoadNumberCount() {
                        // Current road-number count.
                        return instance.getRoadNumberCount();
                    }
                    /**
                     * <code>repeated string road_number = 10;</code>
                     */
                    public String getRoadNumber(int index) {
                        // Reads one road number.
                        return instance.getRoadNumber(index);
                    }
                    /**
                     * <code>repeated string road_number = 10;</code>
                     */
                    public com.google.protobuf.ByteString
                            getRoadNumberBytes(int index) {
                        // UTF-8 bytes of one road number.
                        return instance.getRoadNumberBytes(index);
                    }
                    /**
                     * <code>repeated string road_number = 10;</code>
                     */
                    public Builder setRoadNumber(
                            int index, String value) {
                        // Copies, then replaces the string at index.
                        copyOnWrite();
                        instance.setRoadNumber(index, value);
                        return this;
                    }
                    /**
                     * <code>repeated string road_number = 10;</code>
                     */
                    public Builder addRoadNumber(
                            String value) {
                        // Copies, then appends one string.
                        copyOnWrite();
                        instance.addRoadNumber(value);
                        return this;
                    }
                    /**
                     * <code>repeated string road_number = 10;</code>
                     */
                    public Builder addAllRoadNumber(
                            Iterable<String> values) {
                        // Copies, then appends all strings in order.
                        copyOnWrite();
                        instance.addAllRoadNumber(values);
                        return this;
                    }
                    /**
                     * <code>repeated string road_number = 10;</code>
                     */
                    public Builder clearRoadNumber() {
                        // Copies, then resets to the empty list.
                        copyOnWrite();
                        instance.clearRoadNumber();
                        return this;
                    }
                    /**
                     * <code>repeated string road_number = 10;</code>
                     */
                    public Builder addRoadNumberBytes(
                            com.google.protobuf.ByteString value) {
                        // Copies, then appends the validated, decoded bytes.
                        copyOnWrite();
                        instance.addRoadNumberBytes(value);
                        return this;
                    }

                    /**
                     * <code>repeated string sign_info = 11;</code>
                     */
                    public java.util.List<String>
                            getSignInfoList() {
                        // Read-only wrapper so edits go through copyOnWrite.
                        return java.util.Collections.unmodifiableList(
                                instance.getSignInfoList());
                    }
                    /**
                     * <code>repeated string sign_info = 11;</code>
                     */
                    public int getSignInfoCount() {
                        // Current sign-string count.
                        return instance.getSignInfoCount();
                    }
                    /**
                     * <code>repeated string sign_info = 11;</code>
                     */
                    public String getSignInfo(int index) {
                        // Reads one sign string.
                        return instance.getSignInfo(index);
                    }
                    /**
                     * <code>repeated string sign_info = 11;</code>
                     */
                    public com.google.protobuf.ByteString
                            getSignInfoBytes(int index) {
                        // UTF-8 bytes of one sign string.
                        return instance.getSignInfoBytes(index);
                    }
                    /**
                     * <code>repeated string sign_info = 11;</code>
                     */
                    public Builder setSignInfo(
                            int index, String value) {
                        // Copies, then replaces the string at index.
                        copyOnWrite();
                        instance.setSignInfo(index, value);
                        return this;
                    }
                    /**
                     * <code>repeated string sign_info = 11;</code>
                     */
                    public Builder addSignInfo(
                            String value) {
                        // Copies, then appends one string.
                        copyOnWrite();
                        instance.addSignInfo(value);
                        return this;
                    }
                    /**
                     * <code>repeated string sign_info = 11;</code>
                     */
                    public Builder addAllSignInfo(
                            Iterable<String> values) {
                        // Copies, then appends all strings in order.
                        copyOnWrite();
                        instance.addAllSignInfo(values);
                        return this;
                    }
                    /**
                     * <code>repeated string sign_info = 11;</code>
                     */
                    public Builder clearSignInfo() {
                        // Copies, then resets to the empty list.
                        copyOnWrite();
                        instance.clearSignInfo();
                        return this;
                    }
                    /**
                     * <code>repeated string sign_info = 11;</code>
                     */
                    public Builder addSignInfoBytes(
                            com.google.protobuf.ByteString value) {
                        // Copies, then appends the validated, decoded bytes.
                        copyOnWrite();
                        instance.addSignInfoBytes(value);
                        return this;
                    }

                    /**
                     * <code>repeated string exit_info = 12;</code>
                     */
                    public java.util.List<String>
                            getExitInfoList() {
                        // Read-only wrapper so edits go through copyOnWrite.
                        return java.util.Collections.unmodifiableList(
                                instance.getExitInfoList());
                    }
                    /**
                     * <code>repeated string exit_info = 12;</code>
                     */
                    public int getExitInfoCount() {
                        // Current exit-string count.
                        return instance.getExitInfoCount();
                    }
                    /**
                     * <code>repeated string exit_info = 12;</code>
                     */
                    public String getExitInfo(int index) {
                        // Reads one exit string.
                        return instance.getExitInfo(index);
                    }
                    /**
                     * <code>repeated string exit_info = 12;</code>
                     */
                    public com.google.protobuf.ByteString
                            getExitInfoBytes(int index) {
                        // UTF-8 bytes of one exit string.
                        return instance.getExitInfoBytes(index);
                    }
                    /**
                     * <code>repeated string exit_info = 12;</code>
                     */
                    public Builder setExitInfo(
                            int index, String value) {
                        // Copies, then replaces the string at index.
                        copyOnWrite();
                        instance.setExitInfo(index, value);
                        return this;
                    }
                    /**
                     * <code>repeated string exit_info = 12;</code>
                     */
                    public Builder addExitInfo(
                            String value) {
                        // Copies, then appends one string.
                        copyOnWrite();
                        instance.addExitInfo(value);
                        return this;
                    }
                    /**
                     * <code>repeated string exit_info = 12;</code>
                     */
                    public Builder addAllExitInfo(
                            Iterable<String> values) {
                        // Copies, then appends all strings in order.
                        copyOnWrite();
                        instance.addAllExitInfo(values);
                        return this;
                    }
                    /**
                     * <code>repeated string exit_info = 12;</code>
                     */
                    public Builder clearExitInfo() {
                        // Copies, then resets to the empty list.
                        copyOnWrite();
                        instance.clearExitInfo();
                        return this;
                    }
                    /**
                     * <code>repeated string exit_info = 12;</code>
                     */
                    public Builder addExitInfoBytes(
                            com.google.protobuf.ByteString value) {
                        // Copies, then appends the validated, decoded bytes.
                        copyOnWrite();
                        instance.addExitInfoBytes(value);
                        return this;
                    }
                }
                /**
                 * Per-type dispatch for a maneuver, chosen by the ordinal of the MethodToInvoke
                 * argument; an unhandled ordinal reaches the throw after the switch.
                 */
                @Override
                @SuppressWarnings({"unchecked", "fallthrough"})
                public final Object dynamicMethod(
                        GeneratedMessageLite.MethodToInvoke method,
                        Object arg0, Object arg1) {
                    // Ordinals: 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable,
                    // 4 new instance, 5 new builder, 6 default instance, 7 parser
                    switch (method.ordinal()) {
                        // A new maneuver with every field at its default.
                        case 4: {
                            return new Maneuver();
                        }
                        // No field is checked, so each instance gets the same non-null answer.
                        case 0: {
                            return DEFAULT_INSTANCE;
                        }
                        // Freezes the three string lists; the other fields are scalars or strings
                        // and need nothing.
                        case 3: {
                            roadNumber_.makeImmutable();
                            signInfo_.makeImmutable();
                            exitInfo_.makeImmutable();
                            return null;
                        }
                        // A new builder bound to DEFAULT_INSTANCE.
                        case 5: {
                            return new Builder();
                        }
                        // Visit case: combines this maneuver with the one in arg1 through the
                        // visitor in arg0.
                        case 1: {
                            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                            Maneuver other = (Maneuver) arg1;
                            // Non-zero counts as present; in a merge a non-zero distance in other
                            // replaces this one.
                            distance_ = visitor.visitFloat(distance_ != 0F, distance_,
                                    other.distance_ != 0F, other.distance_);
                            // Same rule for the travel time.
                            travelTime_ = visitor.visitFloat(travelTime_ != 0F, travelTime_,
                                    other.travelTime_ != 0F, other.travelTime_);
                            // A non-zero first index in other replaces this one.
                            firstPointIndex_ = visitor.visitInt(firstPointIndex_ != 0, firstPointIndex_,
                                    other.firstPointIndex_ != 0, other.firstPointIndex_);
                            // A non-zero last index in other replaces this one.
                            lastPointIndex_ = visitor.visitInt(lastPointIndex_ != 0, lastPointIndex_,
                                    other.lastPointIndex_ != 0, other.lastPointIndex_);
                            // Only a non-empty instruction in other replaces this one.
                            instruction_ = visitor.visitString(!instruction_.isEmpty(), instruction_,
                                    !other.instruction_.isEmpty(), other.instruction_);
                            // A non-zero action number in other replaces this one, known or not.
                            action_ = visitor.visitInt(action_ != 0, action_,
                                    other.action_ != 0, other.action_);
                            // A non-zero direction number in other replaces this one.
                            direction_ = visitor.visitInt(direction_ != 0, direction_,
                                    other.direction_ != 0, other.direction_);
                            // A non-zero exit number in other replaces this one.
                            roundaboutExitNumber_ = visitor.visitInt(roundaboutExitNumber_ != 0, roundaboutExitNumber_,
                                    other.roundaboutExitNumber_ != 0, other.roundaboutExitNumber_);
                            // Only a non-empty road name in other replaces this one.
                            roadName_ = visitor.visitString(!roadName_.isEmpty(), roadName_,
                                    !other.roadName_.isEmpty(), other.roadName_);
                            // For a merge, other's road numbers are appended after these.
                            roadNumber_= visitor.visitList(roadNumber_, other.roadNumber_);
                            // Sign strings are appended the same way.
                            signInfo_= visitor.visitList(signInfo_, other.signInfo_);
                            // Exit strings are appended the same way.
                            exitInfo_= visitor.visitList(exitInfo_, other.exitInfo_);
                            // Presence bits are ORed in only for a merge.
                            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                                bitField0_ |= other.bitField0_;
                            }
                            // This maneuver now holds the combined values.
                            return this;
                        }
                        // Stream-merge case: reads fields from the CodedInputStream in arg0 until
                        // the input ends.
                        case 2: {
                            com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                            try {
                                // Set by end of input or an end-group tag.
                                boolean done = false;
                                while (!done) {
                                    // 0 means the input is exhausted.
                                    int tag = input.readTag();
                                    switch (tag) {
                                        // End of input.
                                        case 0:
                                            done = true;
                                            break;
                                        // Unknown fields, or known ones with another wire type,
                                        // are skipped and dropped.
                                        default: {
                                            // False marks an end-group tag, ending this message.
                                            if (!input.skipField(tag)) {
                                                done = true;
                                            }
                                            break;
                                        }
                                        // Tag 13: field 1 as a fixed 32-bit float.
                                        case 13: {

                                            // Last occurrence wins.
                                            distance_ = input.readFloat();
                                            break;
                                        }
                                        // Tag 21: field 2 as a fixed 32-bit float.
                                        case 21: {

                                            // Last occurrence wins.
                                            travelTime_ = input.readFloat();
                                            break;
                                        }
                                        // Tag 24: field 3 as a varint.
                                        case 24: {

                                            // Read as a signed 32-bit value.
                                            firstPointIndex_ = input.readInt32();
                                            break;
                                        }
                                        // Tag 32: field 4 as a varint.
                                        case 32: {

                                            // Read as a signed 32-bit value.
                                            lastPointIndex_ = input.readInt32();
                                            break;
                                        }
                                        // Tag 42: field 5, the instruction string.
                                        case 42: {
                                            // Invalid UTF-8 raises InvalidProtocolBufferException.
                                            String value = input.readStringRequireUtf8();

                                            // Last occurrence wins.
                                            instruction_ = value;
                                            break;
                                        }
                                        // Tag 48: field 6, the action as a varint.
                                        case 48: {
                                            // No range check; unknown numbers are kept.
                                            int rawValue = input.readInt32();

                                            // Last occurrence wins.
                                            action_ = rawValue;
                                            break;
                                        }
                                        // Tag 56: field 7, the direction as a varint.
                                        case 56: {
                                            // No range check; unknown numbers are kept.
                                            int rawValue = input.readInt32();

                                            // Last occurrence wins.
                                            direction_ = rawValue;
                                            break;
                                        }
                                        // Tag 64: field 8 as a varint.
                                        case 64: {

                                            // Read as a signed 32-bit value.
                                            roundaboutExitNumber_ = input.readInt32();
                                            break;
                                        }
                                        // Tag 74: field 9, the road name.
                                        case 74: {
                                            // Invalid UTF-8 raises InvalidProtocolBufferException.
                                            String value = input.readStringRequireUtf8();

                                            // Last occurrence wins.
                                            roadName_ = value;
                                            break;
                                        }
                                        // Tag 82: field 10, one road number per occurrence.
                                        case 82: {
                                            // The string is read and validated before the list is
                                            // copied.
                                            String value = input.readStringRequireUtf8();
                                            // Copies a shared or frozen list before the first add.
                                            if (!roadNumber_.isModifiable()) {
                                                roadNumber_ = GeneratedMessageLite.mutableCopy(roadNumber_);
                                            }
                                            // Appends, keeping wire order.
                                            roadNumber_.add(value);
                                            break;
                                        }
                                        // Tag 90: field 11, one sign string per occurrence.
                                        case 90: {
                                            // Read and validated first.
                                            String value = input.readStringRequireUtf8();
                                            // Copies a shared or frozen list before adding.
                                            if (!signInfo_.isModifiable()) {
                                                signInfo_ = GeneratedMessageLite.mutableCopy(signInfo_);
                                            }
                                            // Appends, keeping wire order.
                                            signInfo_.add(value);
                                            break;
                                        }
                                        // Tag 98: field 12, one exit string per occurrence.
                                        case 98: {
                                            // Read and validated first.
                                            String value = input.readStringRequireUtf8();
                                            // Copies a shared or frozen list before adding.
                                            if (!exitInfo_.isModifiable()) {
                                                exitInfo_ = GeneratedMessageLite.mutableCopy(exitInfo_);
                                            }
                                            // Appends, keeping wire order.
                                            exitInfo_.add(value);
                                            break;
                                        }
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Malformed input is rethrown inside a RuntimeException with its
                                // cause kept.
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                // Other I/O errors are recast as InvalidProtocolBufferException
                                // first.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(e.getMessage()));
                            }
                        }
                        // The merge block falls through to here and returns DEFAULT_INSTANCE.
                        case 6: {
                            return DEFAULT_INSTANCE;
                        }
                        // Parser case: one parser per class.
                        case 7: {
                            // Unlocked check first; volatile PARSER makes a non-null read safe.
                            if (PARSER == null) {    synchronized (Maneuver.class) {
                                // Rechecked under the lock.
                                if (PARSER == null) {
                                    // Parses into instances based on DEFAULT_INSTANCE.
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                                }
                            }
                            }
                            // Same parser on later calls.
                            return PARSER;
                        }
                    }
                    // Only for an ordinal with no case above.
                    throw new UnsupportedOperationException();
                }

                /**
                 * Shared all-default maneuver that builders and parsers start from.
                 */
                public static final Maneuver DEFAULT_INSTANCE;
                static {
                    // Built with zeros, empty strings and shared empty lists.
                    DEFAULT_INSTANCE = new Maneuver();
                    // Frozen so writes must copy it first.
                    DEFAULT_INSTANCE.makeImmutable();
                }

                public static Maneuver getDefaultInstance() {
                    // The shared frozen default maneuver.
                    return DEFAULT_INSTANCE;
                }

                /**
                 * Set lazily by the parser case; volatile for double-checked locking.
                 */
                public static volatile Parser<Maneuver> PARSER;

                public static Parser<Maneuver> parser() {
                    // Through the default instance so callers share one parser.
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            /**
             * Presence bits of the leg, only changed by being ORed in during a merge.
             */
            public int bitField0_;
            /**
             * Field 1; parsed under tag 13, which is 1 shifted left three bits with wire type 5.
             */
            public static final int DISTANCE_FIELD_NUMBER = 1;
            /**
             * 0 means unset and is not written.
             */
            public float distance_;
            /**
             * <code>float distance = 1;</code>
             */
            public float getDistance() {
                // 0 when absent.
                return distance_;
            }
            /**
             * <code>float distance = 1;</code>
             */
            private void setDistance(float value) {

                // Stored as given.
                distance_ = value;
            }
            /**
             * <code>float distance = 1;</code>
             */
            private void clearDistance() {

                // Reset to the skipped default.
                distance_ = 0F;
            }

            /**
             * Field 2; parsed under tag 21, which is 2 shifted left three bits with wire type 5.
             */
            public static final int TRAVEL_TIME_FIELD_NUMBER = 2;
            /**
             * Same zero rule as distance_.
             */
            public float travelTime_;
            /**
             * <code>float travel_time = 2;</code>
             */
            public float getTravelTime() {
                // 0 when absent.
                return travelTime_;
            }
            /**
             * <code>float travel_time = 2;</code>
             */
            private void setTravelTime(float value) {

                // Stored as given.
                travelTime_ = value;
            }
            /**
             * <code>float travel_time = 2;</code>
             */
            private void clearTravelTime() {

                // Reset to 0F.
                travelTime_ = 0F;
            }

            /**
             * Field 3; parsed under tag 24, which is 3 shifted left three bits with wire type 0.
             */
            public static final int FIRST_POINT_INDEX_FIELD_NUMBER = 3;
            /**
             * 0 means unset and is not written.
             */
            public int firstPointIndex_;
            /**
             * <code>int32 first_point_index = 3;</code>
             */
            public int getFirstPointIndex() {
                // 0 when absent.
                return firstPointIndex_;
            }
            /**
             * <code>int32 first_point_index = 3;</code>
             */
            private void setFirstPointIndex(int value) {

                // Stored as given.
                firstPointIndex_ = value;
            }
            /**
             * <code>int32 first_point_index = 3;</code>
             */
            private void clearFirstPointIndex() {

                // Reset to 0.
                firstPointIndex_ = 0;
            }

            /**
             * Field 4; parsed under tag 32, which is 4 shifted left three bits with wire type 0.
             */
            public static final int LAST_POINT_INDEX_FIELD_NUMBER = 4;
            /**
             * Same zero rule as firstPointIndex_.
             */
            public int lastPointIndex_;
            /**
             * <code>int32 last_point_index = 4;</code>
             */
            public int getLastPointIndex() {
                // 0 when absent.
                return lastPointIndex_;
            }
            /**
             * <code>int32 last_point_index = 4;</code>
             */
            private void setLastPointIndex(int value) {

                // Stored as given.
                lastPointIndex_ = value;
            }
            /**
             * <code>int32 last_point_index = 4;</code>
             */
            private void clearLastPointIndex() {

                // Reset to 0.
                lastPointIndex_ = 0;
            }

            /**
             * Field 5; each maneuver arrives under tag 42, which is 5 shifted left three bits with
             * wire type 2.
             */
            public static final int MANEUVER_FIELD_NUMBER = 5;
            /**
             * Ordered maneuvers, starting as the shared empty list.
             */
            public Internal.ProtobufList<Maneuver> maneuver_ =
                    emptyProtobufList();
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            public java.util.List<Maneuver> getManeuverList() {
                // The backing list; the Builder wraps it read-only.
                return maneuver_;
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            public java.util.List<? extends ManeuverOrBuilder >
                   getManeuverOrBuilderList() {
                // The same list typed through the maneuver view.
                return maneuver_;
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            public int getManeuverCount() {
                // 0 when none were added or parsed.
                return maneuver_.size();
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            public Maneuver getManeuver(int index) {
                // Bounds follow java.util.List.
                return maneuver_.get(index);
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            public ManeuverOrBuilder getManeuverOrBuilder(
                    int index) {
                // Same element as getManeuver, typed as its view.
                return maneuver_.get(index);
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            private void ensureManeuverIsMutable() {
                // Reads the field once for check and copy.
                Internal.ProtobufList<Maneuver> tmp = maneuver_;
                // Copy only when shared or frozen.
                if (!tmp.isModifiable()) {
                    // Swaps in a writable copy with the same maneuvers.
                    maneuver_ =
                            GeneratedMessageLite.mutableCopy(tmp);
                }
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            private void setManeuver(
                    int index, Maneuver value) {
                // Null is refused before the list changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Writable list first.
                ensureManeuverIsMutable();
                // The index must already exist.
                maneuver_.set(index, value);
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            private void setManeuver(
                    int index, Maneuver.Builder builderForValue) {
                // Copies the list if needed.
                ensureManeuverIsMutable();
                // A null builder throws from build().
                maneuver_.set(index, builderForValue.build());
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            private void addManeuver(Maneuver value) {
                // Null check first.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Copies the list if needed.
                ensureManeuverIsMutable();
                // Appends, keeping insertion order.
                maneuver_.add(value);
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            private void addManeuver(
                    int index, Maneuver value) {
                // Null check before copying.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Writable list before inserting.
                ensureManeuverIsMutable();
                // Later maneuvers shift up; index may equal the count.
                maneuver_.add(index, value);
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            private void addManeuver(
                    Maneuver.Builder builderForValue) {
                // Copies the list if needed.
                ensureManeuverIsMutable();
                // Appends the built maneuver.
                maneuver_.add(builderForValue.build());
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            private void addManeuver(
                    int index, Maneuver.Builder builderForValue) {
                // Copies the list if needed.
                ensureManeuverIsMutable();
                // Inserts the built maneuver at index.
                maneuver_.add(index, builderForValue.build());
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            private void addAllManeuver(
                    Iterable<? extends Maneuver> values) {
                // Made writable before the bulk add.
                ensureManeuverIsMutable();
                // Appends each value in iteration order.
                com.google.protobuf.AbstractMessageLite.addAll(
                        values, maneuver_);
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            private void clearManeuver() {
                // Resets to the shared empty list.
                maneuver_ = emptyProtobufList();
            }
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            private void removeManeuver(int index) {
                // Writable copy first.
                ensureManeuverIsMutable();
                // Later maneuvers shift down; a bad index throws.
                maneuver_.remove(index);
            }

            /**
             * Writes the leg's fields in number order, skipping zeros, with one record per
             * maneuver.
             */
            @Override
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                // Skipped only when equal to 0F.
                if (distance_ != 0F) {
                    // Tag 13 plus four bytes.
                    output.writeFloat(1, distance_);
                }
                // Same rule for the travel time.
                if (travelTime_ != 0F) {
                    // Tag 21 plus four bytes.
                    output.writeFloat(2, travelTime_);
                }
                // A zero index is skipped.
                if (firstPointIndex_ != 0) {
                    // Unsigned varint under field 3.
                    output.writeUInt32(3, firstPointIndex_);
                }
                // A zero index is skipped.
                if (lastPointIndex_ != 0) {
                    // Unsigned varint under field 4.
                    output.writeUInt32(4, lastPointIndex_);
                }
                // Maneuvers go out in list order.
                for (int i = 0; i < maneuver_.size(); i++) {
                    // Each maneuver is length-prefixed.
                    output.writeMessage(5, maneuver_.get(i));
                }
            }

            /**
             * Computes and caches the size writeTo will produce.
             */
            @Override
            public int getSerializedSize() {
                // Cached total, -1 when not yet computed.
                int size = memoizedSerializedSize;
                // A cached total is returned unchanged.
                if (size != -1) {
                    return size;
                }

                // Zero for an all-default leg.
                size = 0;
                // A non-zero distance adds 5.
                if (distance_ != 0F) {
                    size += com.google.protobuf.CodedOutputStream.computeFloatSize(1, distance_);
                }
                // A non-zero travel time adds 5.
                if (travelTime_ != 0F) {
                    size += com.google.protobuf.CodedOutputStream.computeFloatSize(2, travelTime_);
                }
                // Index 12 adds 2.
                if (firstPointIndex_ != 0) {
                    size += com.google.protobuf.CodedOutputStream.computeUInt32Size(3, firstPointIndex_);
                }
                // Index 130 adds 3, since 130 needs two varint bytes.
                if (lastPointIndex_ != 0) {
                    size += com.google.protobuf.CodedOutputStream.computeUInt32Size(4, lastPointIndex_);
                }
                // Each maneuver adds its tag, length prefix and size.
                for (int i = 0; i < maneuver_.size(); i++) {
                    size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, maneuver_.get(i));
                }
                // Caches the total.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parses one leg from a ByteString, using DEFAULT_INSTANCE as the type to build.
             */
            public static Leg parseFrom(
                    com.google.protobuf.ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            /**
             * ByteString form with an extension registry.
             */
            public static Leg parseFrom(
                    com.google.protobuf.ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            /**
             * Parses a complete byte array; malformed bytes throw InvalidProtocolBufferException.
             */
            public static Leg parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            /**
             * Byte-array form with an extension registry.
             */
            public static Leg parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            /**
             * Reads the whole stream as one leg.
             */
            public static Leg parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            /**
             * Stream form with an extension registry.
             */
            public static Leg parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads one length-prefixed leg.
             */
            public static Leg parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            /**
             * Length-prefixed form with an extension registry.
             */
            public static Leg parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads from an open CodedInputStream until its end or limit.
             */
            public static Leg parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            /**
             * CodedInputStream form with an extension registry.
             */
            public static Leg parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                // A fresh builder with every field at its default.
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Leg prototype) {
                // Starts from defaults and merges the prototype in.
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }

            /**
             * Mutable front end for a leg; each writer copies the wrapped instance first.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Leg, Builder> implements
                    LegOrBuilder {
                /**
                 * Private; created through newBuilder or dynamicMethod.
                 */
                private Builder() {
                    // Bound to the shared default leg.
                    super(DEFAULT_INSTANCE);
                }

                /**
                 * <code>float distance = 1;</code>
                 */
                public float getDistance() {
                    // Reads the distance.
                    return instance.getDistance();
                }
                /**
                 * <code>float distance = 1;</code>
                 */
                public Builder setDistance(float value) {
                    // Copies, then stores the distance.
                    copyOnWrite();
                    instance.setDistance(value);
                    return this;
                }
                /**
                 * <code>float distance = 1;</code>
                 */
                public Builder clearDistance() {
                    // Copies, then resets to 0F.
                    copyOnWrite();
                    instance.clearDistance();
                    return this;
                }

                /**
                 * <code>float travel_time = 2;</code>
                 */
                public float getTravelTime() {
                    // Reads the travel time.
                    return instance.getTravelTime();
                }
                /**
                 * <code>float travel_time = 2;</code>
                 */
                public Builder setTravelTime(float value) {
                    // Copies, then stores the travel time.
                    copyOnWrite();
                    instance.setTravelTime(value);
                    return this;
                }
                /**
                 * <code>float travel_time = 2;</code>
                 */
                public Builder clearTravelTime() {
                    // Copies, then resets to 0F.
                    copyOnWrite();
                    instance.clearTravelTime();
                    return this;
                }

                /**
                 * <code>int32 first_point_index = 3;</code>
                 */
                public int getFirstPointIndex() {
                    // Reads the first point index.
                    return instance.getFirstPointIndex();
                }
                /**
                 * <code>int32 first_point_index = 3;</code>
                 */
                public Builder setFirstPointIndex(int value) {
                    // Copies, then stores it as given.
                    copyOnWrite();
                    instance.setFirstPointIndex(value);
                    return this;
                }
                /**
                 * <code>int32 first_point_index = 3;</code>
                 */
                public Builder clearFirstPointIndex() {
                    // Copies, then resets to 0.
                    copyOnWrite();
                    instance.clearFirstPointIndex();
                    return this;
                }

                /**
                 * <code>int32 last_point_index = 4;</code>
                 */
                public int getLastPointIndex() {
                    // Reads the last point index.
                    return instance.getLastPointIndex();
                }
                /**
                 * <code>int32 last_point_index = 4;</code>
                 */
                public Builder setLastPointIndex(int value) {
                    // Copies, then stores it as given.
                    copyOnWrite();
                    instance.setLastPointIndex(value);
                    return this;
                }
                /**
                 * <code>int32 last_point_index = 4;</code>
                 */
                public Builder clearLastPointIndex() {
                    // Copies, then resets to 0.
                    copyOnWrite();
                    instance.clearLastPointIndex();
                    return this;
                }

                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public java.util.List<Maneuver> getManeuverList() {
                    // Read-only wrapper so edits go through copyOnWrite.
                    return java.util.Collections.unmodifiableList(
                            instance.getManeuverList());
                }
                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public int getManeuverCount() {
                    // Current maneuver count.
                    return instance.getManeuverCount();
                }/**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public Maneuver getManeuver(int index) {
                    // Reads one maneuver.
                    return instance.getManeuver(index);
                }
                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public Builder setManeuver(
                        int index, Maneuver value) {
                    // Copies, then replaces the maneuver at index.
                    copyOnWrite();
                    instance.setManeuver(index, value);
                    return this;
                }
                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public Builder setManeuver(
                        int index, Maneuver.Builder builderForValue) {
                    // Copies, then stores the built maneuver at index.
                    copyOnWrite();
                    instance.setManeuver(index, builderForValue);
                    return this;
                }
                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public Builder addManeuver(Maneuver value) {
                    // Copies, then appends a maneuver.
                    copyOnWrite();
                    instance.addManeuver(value);
                    return this;
                }
                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public Builder addManeuver(
                        int index, Maneuver value) {
                    // Copies, then inserts at index.
                    copyOnWrite();
                    instance.addManeuver(index, value);
                    return this;
                }
                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public Builder addManeuver(
                        Maneuver.Builder builderForValue) {
                    // Copies, then appends the built maneuver.
                    copyOnWrite();
                    instance.addManeuver(builderForValue);
                    return this;
                }
                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public Builder addManeuver(
                        int index, Maneuver.Builder builderForValue) {
                    // Copies, then inserts the built maneuver.
                    copyOnWrite();
                    instance.addManeuver(index, builderForValue);
                    return this;
                }
                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public Builder addAllManeuver(
                        Iterable<? extends Maneuver> values) {
                    // Copies, then appends all values in order.
                    copyOnWrite();
                    instance.addAllManeuver(values);
                    return this;
                }
                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public Builder clearManeuver() {
                    // Copies, then resets to the empty list.
                    copyOnWrite();
                    instance.clearManeuver();
                    return this;
                }
                /**
                 * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
                 */
                public Builder removeManeuver(int index) {
                    // Copies, then removes the maneuver at index.
                    copyOnWrite();
                    instance.removeManeuver(index);
                    return this;
                }
            }
            /**
             * Per-type dispatch for a leg, chosen by the ordinal of the MethodToInvoke argument;
             * an unhandled ordinal reaches the throw after the switch.
             */
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            public final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                // Ordinals: 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable,
                // 4 new instance, 5 new builder, 6 default instance, 7 parser
                switch (method.ordinal()) {
                    // A new leg with every field at its default.
                    case 4: {
                        return new Leg();
                    }
                    // No field is checked, so each instance gets the same non-null answer.
                    case 0: {
                        return DEFAULT_INSTANCE;
                    }
                    // Freezes the maneuver list; the scalars need nothing.
                    case 3: {
                        maneuver_.makeImmutable();
                        return null;
                    }
                    // A new builder bound to DEFAULT_INSTANCE.
                    case 5: {
                        return new Builder();
                    }
                    // Visit case: combines this leg with the one in arg1 through the visitor in
                    // arg0.
                    case 1: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Leg other = (Leg) arg1;
                        // In a merge, a non-zero distance in other replaces this one.
                        distance_ = visitor.visitFloat(distance_ != 0F, distance_,
                                other.distance_ != 0F, other.distance_);
                        // Same rule for the travel time.
                        travelTime_ = visitor.visitFloat(travelTime_ != 0F, travelTime_,
                                other.travelTime_ != 0F, other.travelTime_);
                        // A non-zero first index in other replaces this one.
                        firstPointIndex_ = visitor.visitInt(firstPointIndex_ != 0, firstPointIndex_,
                                other.firstPointIndex_ != 0, other.firstPointIndex_);
                        // A non-zero last index in other replaces this one.
                        lastPointIndex_ = visitor.visitInt(lastPointIndex_ != 0, lastPointIndex_,
                                other.lastPointIndex_ != 0, other.lastPointIndex_);
                        // For a merge, other's maneuvers are appended after these.
                        maneuver_= visitor.visitList(maneuver_, other.maneuver_);
                        // Presence bits are ORed in only for a merge.
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        // This leg now holds the combined values.
                        return this;
                    }
                    // Stream-merge case: reads fields from the CodedInputStream in arg0 until the
                    // input ends.
                    case 2: {
                        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        try {
                            // Set by end of input or an end-group tag.
                            boolean done = false;
                            while (!done) {
                                // 0 means the input is exhausted.
                                int tag = input.readTag();
                                switch (tag) {
                                    // End of input.
                                    case 0:
                                        done = true;
                                        break;
                                    // Other tags are skipped and dropped.
                                    default: {
                                        // False marks an end-group tag, ending this message.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 13: field 1 as a fixed 32-bit float.
                                    case 13: {

                                        // Last occurrence wins.
                                        distance_ = input.readFloat();
                                        break;
                                    }
                                    // Tag 21: field 2 as a fixed 32-bit float.
                                    case 21: {

                                        // Last occurrence wins.
                                        travelTime_ = input.readFloat();
                                        break;
                                    }
                                    // Tag 24: field 3 as a varint.
                                    case 24: {

                                        // Read as a signed 32-bit value.
                                        firstPointIndex_ = input.readInt32();
                                        break;
                                    }
                                    // Tag 32: field 4 as a varint.
                                    case 32: {

                                        // Read as a signed 32-bit value.
                                        lastPointIndex_ = input.readInt32();
                                        break;
                                    }
                                    // Tag 42: field 5, one length-delimited Maneuver.
                                    case 42: {
                                        // Copies a shared or frozen list before the first add.
                                        if (!maneuver_.isModifiable()) {
                                            maneuver_ = GeneratedMessageLite.mutableCopy(maneuver_);
                                        }
                                        // Appends, keeping wire order.
                                        maneuver_.add(
                                                input.readMessage(Maneuver.parser(), extensionRegistry));
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Malformed input is rethrown inside a RuntimeException with its cause
                            // kept.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Other I/O errors are recast as InvalidProtocolBufferException first.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()));
                        }
                    }
                    // The merge block falls through to here and returns DEFAULT_INSTANCE.
                    case 6: {
                        return DEFAULT_INSTANCE;
                    }
                    // Parser case: one parser per class.
                    case 7: {
                        // Unlocked check first; volatile PARSER makes a non-null read safe.
                        if (PARSER == null) {    synchronized (Leg.class) {
                            // Rechecked under the lock.
                            if (PARSER == null) {
                                // Parses into instances based on DEFAULT_INSTANCE.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                        }
                        // Same parser on later calls.
                        return PARSER;
                    }
                }
                // Only for an ordinal with no case above.
                throw new UnsupportedOperationException();
            }

            /**
             * Shared all-default leg that builders and parsers start from.
             */
            public static final Leg DEFAULT_INSTANCE;
            static {
                // Built with zeros and the shared empty maneuver list.
                DEFAULT_INSTANCE = new Leg();
                // Frozen so writes must copy it first.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static Leg getDefaultInstance() {
                // The shared frozen default leg.
                return DEFAULT_INSTANCE;
            }

            /**
             * Set lazily by the parser case; volatile for double-checked locking.
             */
            public static volatile Parser<Leg> PARSER;

            public static Parser<Leg> parser() {
                // Through the default instance so callers share one parser.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Read view of a leg shared by Leg and its Builder.
         */
        public interface LegOrBuilder extends
                MessageLiteOrBuilder {

            /**
             * <code>float distance = 1;</code>
             */
            float getDistance();

            /**
             * <code>float travel_time = 2;</code>
             */
            float getTravelTime();

            /**
             * <code>int32 first_point_index = 3;</code>
             */
            int getFirstPointIndex();

            /**
             * <code>int32 last_point_index = 4;</code>
             */
            int getLastPointIndex();

            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            java.util.List<Leg.Maneuver>
            getManeuverList();
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            Leg.Maneuver getManeuver(int index);
            /**
             * <code>repeated Route.Leg.Maneuver maneuver = 5;</code>
             */
            int getManeuverCount();
        }

        /**
         * Presence bits of the route, only changed by being ORed in during a merge.
         */
        public int bitField0_;
        /**
         * Field 1; parsed under tag 13, which is 1 shifted left three bits with wire type 5.
         */
        public static final int DISTANCE_FIELD_NUMBER = 1;
        /**
         * 0 means unset and is not written.
         */
        public float distance_;
        /**
         * <code>float distance = 1;</code>
         */
        public float getDistance() {
            // 0 when absent.
            return distance_;
        }
        /**
         * <code>float distance = 1;</code>
         */
        private void setDistance(float value) {

            // Stored as given.
            distance_ = value;
        }
        /**
         * <code>float distance = 1;</code>
         */
        private void clearDistance() {

            // Reset to the skipped default.
            distance_ = 0F;
        }

        /**
         * Field 2; parsed under tag 21, which is 2 shifted left three bits with wire type 5.
         */
        public static final int TRAVEL_TIME_FIELD_NUMBER = 2;
        /**
         * Same zero rule as distance_.
         */
        public float travelTime_;
        /**
         * <code>float travel_time = 2;</code>
         */
        public float getTravelTime() {
            // 0 when absent.
            return travelTime_;
        }
        /**
         * <code>float travel_time = 2;</code>
         */
        private void setTravelTime(float value) {

            // Stored as given.
            travelTime_ = value;
        }
        /**
         * <code>float travel_time = 2;</code>
         */
        private void clearTravelTime() {

            // Reset to 0F.
            travelTime_ = 0F;
        }

        /**
         * Field 3; parsed under tag 26, which is 3 shifted left three bits with wire type 2.
         */
        public static final int GEOMETRY_FIELD_NUMBER = 3;
        /**
         * null means no geometry; getGeometry then returns the LineString default instance.
         */
        public GeometryOuterClass.LineString geometry_;
        /**
         * <code>LineString geometry = 3;</code>
         */
        public boolean hasGeometry() {
            // Presence by nullness, so even an all-default LineString counts as present.
            return geometry_ != null;
        }
        /**
         * <code>LineString geometry = 3;</code>
         */
        public GeometryOuterClass.LineString getGeometry() {
            // Never returns null: unset reads as the LineString default instance.
            return geometry_ == null ? GeometryOuterClass.LineString.getDefaultInstance() : geometry_;
        }
        /**
         * <code>LineString geometry = 3;</code>
         */
        private void setGeometry(GeometryOuterClass.LineString value) {
            // Null is refused; clearGeometry unsets instead.
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the given geometry itself.
            geometry_ = value;

        }
        /**
         * <code>LineString geometry = 3;</code>
         */
        private void setGeometry(
                GeometryOuterClass.LineString.Builder builderForValue) {
            // A null builder throws from build().
            geometry_ = builderForValue.build();

        }
        /**
         * <code>LineString geometry = 3;</code>
         */
        private void mergeGeometry(GeometryOuterClass.LineString value) {
            // Merges only into an existing geometry that is neither null nor the default instance;
            // otherwise the incoming one is stored as is.
            if (geometry_ != null &&
                    geometry_ != GeometryOuterClass.LineString.getDefaultInstance()) {
                // Field-by-field merge over the current geometry, built without an initialization
                // check.
                geometry_ =
                        GeometryOuterClass.LineString.newBuilder(geometry_).mergeFrom(value).buildPartial();
            } else {
                // Nothing to merge into, so value replaces the field.
                geometry_ = value;
            }

        }
        /**
         * <code>LineString geometry = 3;</code>
         */
        private void clearGeometry() {
            // Back to null, so hasGeometry turns false and field 3 is no longer written.
            geometry_ = null;

        }

        /**
         * Field 4; each leg arrives under tag 34, which is 4 shifted left three bits with wire
         * type 2.
         */
        public static final int LEG_FIELD_NUMBER = 4;
        /**
         * Ordered legs, starting as the shared empty list.
         */
        public Internal.ProtobufList<Leg> leg_ =
                emptyProtobufList();
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        public java.util.List<Leg> getLegList() {
            // The backing list; the Builder wraps it read-only.
            return leg_;
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        public java.util.List<? extends LegOrBuilder >
               getLegOrBuilderList() {
            // The same list typed through the leg view.
            return leg_;
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        public int getLegCount() {
            // 0 when none were added or parsed.
            return leg_.size();
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        public Leg getLeg(int index) {
            // Bounds follow java.util.List.
            return leg_.get(index);
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        public LegOrBuilder getLegOrBuilder(
                int index) {
            // Same element as getLeg, typed as its view.
            return leg_.get(index);
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        private void ensureLegIsMutable() {
            // Reads the field once for check and copy.
            Internal.ProtobufList<Leg> tmp = leg_;
            // Copy only when shared or frozen.
            if (!tmp.isModifiable()) {
                // Swaps in a writable copy with the same legs.
                leg_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        private void setLeg(
                int index, Leg value) {
            // Null is refused before the list changes.
            if (value == null) {
                throw new NullPointerException();
            }
            // Writable list first.
            ensureLegIsMutable();
            // The index must already exist.
            leg_.set(index, value);
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        private void setLeg(
                int index, Leg.Builder builderForValue) {
            // Copies the list if needed.
            ensureLegIsMutable();
            // A null builder throws from build().
            leg_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        private void addLeg(Leg value) {
            // Null check first.
            if (value == null) {
                throw new NullPointerException();
            }
            // Copies the list if needed.
            ensureLegIsMutable();
            // Appends, keeping insertion order.
            leg_.add(value);
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        private void addLeg(
                int index, Leg value) {
            // Null check before copying.
            if (value == null) {
                throw new NullPointerException();
            }
            // Writable list before inserting.
            ensureLegIsMutable();
            // Later legs shift up; index may equal the count.
            leg_.add(index, value);
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        private void addLeg(
                Leg.Builder builderForValue) {
            // Copies the list if needed.
            ensureLegIsMutable();
            // Appends the built leg.
            leg_.add(builderForValue.build());
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        private void addLeg(
                int index, Leg.Builder builderForValue) {
            // Copies the list if needed.
            ensureLegIsMutable();
            // Inserts the built leg at index.
            leg_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        private void addAllLeg(
                Iterable<? extends Leg> values) {
            // Made writable before the bulk add.
            ensureLegIsMutable();
            // Appends each value in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, leg_);
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        private void clearLeg() {
            // Resets to the shared empty list.
            leg_ = emptyProtobufList();
        }
        /**
         * <code>repeated Route.Leg leg = 4;</code>
         */
        private void removeLeg(int index) {
            // Writable copy first.
            ensureLegIsMutable();
            // Later legs shift down; a bad index throws.
            leg_.remove(index);
        }

        /**
         * Writes the route's fields in number order: non-zero floats, the geometry when non-null,
         * then one record per leg.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Skipped only when equal to 0F.
            if (distance_ != 0F) {
                // Tag 13 plus four bytes.
                output.writeFloat(1, distance_);
            }
            // Same rule for the travel time.
            if (travelTime_ != 0F) {
                // Tag 21 plus four bytes.
                output.writeFloat(2, travelTime_);
            }
            // Presence by nullness, matching hasGeometry.
            if (geometry_ != null) {
                // Length-prefixed geometry under field 3.
                output.writeMessage(3, getGeometry());
            }
            // Legs go out in list order.
            for (int i = 0; i < leg_.size(); i++) {
                // Each leg is length-prefixed.
                output.writeMessage(4, leg_.get(i));
            }
        }

        /**
         * Computes and caches the size writeTo will produce.
         */
        @Override
        public int getSerializedSize() {
            // Cached total, -1 when not yet computed.
            int size = memoizedSerializedSize;
            // A cached total is returned unchanged.
            if (size != -1) {
                return size;
            }

            // Zero for an all-default route.
            size = 0;
            // A non-zero distance adds 5.
            if (distance_ != 0F) {
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(1, distance_);
            }
            // A non-zero travel time adds 5.
            if (travelTime_ != 0F) {
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(2, travelTime_);
            }
            // A geometry of g bytes (g under 128) adds g + 2.
            if (geometry_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getGeometry());
            }
            // Each leg adds its tag, length prefix and size.
            for (int i = 0; i < leg_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, leg_.get(i));
            }
            // For both floats set, a 20-byte geometry and no legs the total is 5 + 5 + 22 = 32.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one route from a ByteString, using DEFAULT_INSTANCE as the type to build.
         */
        public static Route parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * ByteString form with an extension registry.
         */
        public static Route parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Parses a complete byte array; malformed bytes throw InvalidProtocolBufferException.
         */
        public static Route parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * Byte-array form with an extension registry.
         */
        public static Route parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the whole stream as one route.
         */
        public static Route parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with an extension registry.
         */
        public static Route parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed route.
         */
        public static Route parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed form with an extension registry.
         */
        public static Route parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from an open CodedInputStream until its end or limit.
         */
        public static Route parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream form with an extension registry.
         */
        public static Route parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A fresh builder with every field at its default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Route prototype) {
            // Starts from defaults and merges the prototype in: geometry merged, legs appended.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Mutable front end for a route; each writer copies the wrapped instance first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Route, Builder> implements
                RouteOrBuilder {
            /**
             * Private; created through newBuilder or dynamicMethod.
             */
            private Builder() {
                // Bound to the shared default route.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>float distance = 1;</code>
             */
            public float getDistance() {
                // Reads the distance.
                return instance.getDistance();
            }
            /**
             * <code>float distance = 1;</code>
             */
            public Builder setDistance(float value) {
                // Copies, then stores the distance.
                copyOnWrite();
                instance.setDistance(value);
                return this;
            }
            /**
             * <code>float distance = 1;</code>
             */
            public Builder clearDistance() {
                // Copies, then resets to 0F.
                copyOnWrite();
                instance.clearDistance();
                return this;
            }

            /**
             * <code>float travel_time = 2;</code>
             */
            public float getTravelTime() {
                // Reads the travel time.
                return instance.getTravelTime();
            }
            /**
             * <code>float travel_time = 2;</code>
             */
            public Builder setTravelTime(float value) {
                // Copies, then stores the travel time.
                copyOnWrite();
                instance.setTravelTime(value);
                return this;
            }
            /**
             * <code>float travel_time = 2;</code>
             */
            public Builder clearTravelTime() {
                // Copies, then resets to 0F.
                copyOnWrite();
                instance.clearTravelTime();
                return this;
            }

            /**
             * <code>LineString geometry = 3;</code>
             */
            public boolean hasGeometry() {
                // True only after a geometry was set, merged in or parsed.
                return instance.hasGeometry();
            }/**
             * <code>LineString geometry = 3;</code>
             */
            public GeometryOuterClass.LineString getGeometry() {
                // Never null; the default LineString when unset.
                return instance.getGeometry();
            }
            /**
             * <code>LineString geometry = 3;</code>
             */
            public Builder setGeometry(GeometryOuterClass.LineString value) {
                // Copies, then the instance rejects null.
                copyOnWrite();
                instance.setGeometry(value);
                return this;
            }
            /**
             * <code>LineString geometry = 3;</code>
             */
            public Builder setGeometry(
                    GeometryOuterClass.LineString.Builder builderForValue) {
                // Copies, then stores the built geometry.
                copyOnWrite();
                instance.setGeometry(builderForValue);
                return this;
            }
            /**
             * <code>LineString geometry = 3;</code>
             */
            public Builder mergeGeometry(GeometryOuterClass.LineString value) {
                // Copies, then merges into any existing geometry.
                copyOnWrite();
                instance.mergeGeometry(value);
                return this;
            }
            /**
             * <code>LineString geometry = 3;</code>
             */
            public Builder clearGeometry() {
                // Copies, then drops the geometry.
                copyOnWrite();
                instance.clearGeometry();
                return this;
            }

            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public java.util.List<Leg> getLegList() {
                // Read-only wrapper so edits go through copyOnWrite.
                return java.util.Collections.unmodifiableList(
                        instance.getLegList());
            }
            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public int getLegCount() {
                // Current leg count.
                return instance.getLegCount();
            }/**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public Leg getLeg(int index) {
                // Reads one leg.
                return instance.getLeg(index);
            }
            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public Builder setLeg(
                    int index, Leg value) {
                // Copies, then replaces the leg at index.
                copyOnWrite();
                instance.setLeg(index, value);
                return this;
            }
            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public Builder setLeg(
                    int index, Leg.Builder builderForValue) {
                // Copies, then stores the built leg at index.
                copyOnWrite();
                instance.setLeg(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public Builder addLeg(Leg value) {
                // Copies, then appends a leg.
                copyOnWrite();
                instance.addLeg(value);
                return this;
            }
            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public Builder addLeg(
                    int index, Leg value) {
                // Copies, then inserts at index.
                copyOnWrite();
                instance.addLeg(index, value);
                return this;
            }
            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public Builder addLeg(
                    Leg.Builder builderForValue) {
                // Copies, then appends the built leg.
                copyOnWrite();
                instance.addLeg(builderForValue);
                return this;
            }
            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public Builder addLeg(
                    int index, Leg.Builder builderForValue) {
                // Copies, then inserts the built leg.
                copyOnWrite();
                instance.addLeg(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public Builder addAllLeg(
                    Iterable<? extends Leg> values) {
                // Copies, then appends all values in order.
                copyOnWrite();
                instance.addAllLeg(values);
                return this;
            }
            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public Builder clearLeg() {
                // Copies, then resets to the empty list.
                copyOnWrite();
                instance.clearLeg();
                return this;
            }
            /**
             * <code>repeated Route.Leg leg = 4;</code>
             */
            public Builder removeLeg(int index) {
                // Copies, then removes the leg at index.
                copyOnWrite();
                instance.removeLeg(index);
                return this;
            }
        }
        /**
         * Per-type dispatch for a route, chosen by the ordinal of the MethodToInvoke argument; an
         * unhandled ordinal reaches the throw after the switch.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Ordinals: 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable,
            // 4 new instance, 5 new builder, 6 default instance, 7 parser
            switch (method.ordinal()) {
                // A new route with every field at its default.
                case 4: {
                    return new Route();
                }
                // No field is checked, so each instance gets the same non-null answer.
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the leg list; the geometry reference and floats need nothing.
                case 3: {
                    leg_.makeImmutable();
                    return null;
                }
                // A new builder bound to DEFAULT_INSTANCE.
                case 5: {
                    return new Builder();
                }
                // Visit case: combines this route with the one in arg1 through the visitor in
                // arg0.
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Route other = (Route) arg1;
                    // In a merge, a non-zero distance in other replaces this one.
                    distance_ = visitor.visitFloat(distance_ != 0F, distance_,
                                                      other.distance_ != 0F, other.distance_);
                    // Same rule for the travel time.
                    travelTime_ = visitor.visitFloat(travelTime_ != 0F, travelTime_,
                                                      other.travelTime_ != 0F, other.travelTime_);
                    // For a merge, two present geometries are merged, otherwise the non-null one
                    // is kept.
                    geometry_ = visitor.visitMessage(geometry_, other.geometry_);
                    // For a merge, other's legs are appended after these.
                    leg_= visitor.visitList(leg_, other.leg_);
                    // Presence bits are ORed in only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    // This route now holds the combined values.
                    return this;
                }
                // Stream-merge case: reads fields from the CodedInputStream in arg0 until the
                // input ends.
                case 2: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        // Set by end of input or an end-group tag.
                        boolean done = false;
                        while (!done) {
                            // 0 means the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                // End of input.
                                case 0:
                                    done = true;
                                    break;
                                // Other tags are skipped and dropped.
                                default: {
                                    // False marks an end-group tag, ending this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 13: field 1 as a fixed 32-bit float.
                                case 13: {

                                    // Last occurrence wins.
                                    distance_ = input.readFloat();
                                    break;
                                }
                                // Tag 21: field 2 as a fixed 32-bit float.
                                case 21: {

                                    // Last occurrence wins.
                                    travelTime_ = input.readFloat();
                                    break;
                                }
                                // Tag 26: field 3, the geometry as a length-delimited LineString.
                                case 26: {
                                    // Holds the existing geometry only when one is present.
                                    GeometryOuterClass.LineString.Builder subBuilder = null;
                                    if (geometry_ != null) {
                                        // Starts a builder from the current geometry.
                                        subBuilder = geometry_.toBuilder();
                                    }
                                    // Parses the newly arrived geometry.
                                    geometry_ = input.readMessage(GeometryOuterClass.LineString.parser(), extensionRegistry);
                                    // A repeated field 3 is merged over the earlier geometry
                                    // instead of replacing it.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(geometry_);
                                        // The merged geometry, built without an initialization
                                        // check.
                                        geometry_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 34: field 4, one length-delimited Leg.
                                case 34: {
                                    // Copies a shared or frozen list before the first add.
                                    if (!leg_.isModifiable()) {
                                        leg_ = GeneratedMessageLite.mutableCopy(leg_);
                                    }
                                    // Appends, keeping wire order.
                                    leg_.add(
                                            input.readMessage(Leg.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Malformed input is rethrown inside a RuntimeException with its cause
                        // kept.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors are recast as InvalidProtocolBufferException first.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // The merge block falls through to here and returns DEFAULT_INSTANCE.
                case 6: {
                    return DEFAULT_INSTANCE;
                }
                // Parser case: one parser per class.
                case 7: {
                    // Unlocked check first; volatile PARSER makes a non-null read safe.
                    if (PARSER == null) {    synchronized (Route.class) {
                        // Rechecked under the lock so only one parser is made.
                        if (PARSER == null) {
                            // Parses into instances based on DEFAULT_INSTANCE.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    // Same parser on later calls.
                    return PARSER;
                }
            }
            // Only for an ordinal with no case above.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared all-default route that builders and parsers start from.
         */
        public static final Route DEFAULT_INSTANCE;
        static {
            // Built with zero floats, no geometry and the shared empty leg list.
            DEFAULT_INSTANCE = new Route();
            // Frozen so writes must copy it first.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Route getDefaultInstance() {
            // The shared frozen default route.
            return DEFAULT_INSTANCE;
        }

        /**
         * Set lazily by the parser case; volatile for double-checked locking.
         */
        public static volatile Parser<Route> PARSER;

        public static Parser<Route> parser() {
            // Through the default instance so every caller shares one parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}

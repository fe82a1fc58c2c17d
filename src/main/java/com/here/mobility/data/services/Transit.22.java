/*
 * Defines protobuf-lite message classes for a transit response. TransitResponse carries one data
 * field of type Res, and its nested Maneuver carries three string fields and six sub-message
 * fields, numbered 1 to 9 on the wire. Each Builder wraps an instance, calls copyOnWrite, and then
 * hands each set, clear or merge call to that instance. Maneuver's dynamicMethod switch is where
 * the protobuf runtime asks for a default instance, a field-by-field merge, stream parsing, a new
 * instance or builder, or the shared parser. Serialization runs through getSerializedSize and
 * writeTo, which test the same presence conditions in the same field order, so the computed size
 * matches the bytes written.
 */
package com.here.mobility.data.services;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import f.g.e.b0;
import f.g.e.e0;
import f.g.e.s0;

import java.io.IOException;

/**
 * Outer holder with no state of its own; everything that is stored or parsed lives in the nested
 * message classes.
 */
public final class Transit {

    /**
     * Read-only view implemented by both TransitResponse and its Builder, so code that only reads
     * the data field can accept either one.
     */
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
        TransitResponse.Res getData();

        /**
         * Lets a caller tell an unset data field apart from one that is set, since getData alone
         * does not show that.
         */
        boolean hasData();
    }

    /**
     * Message with a single data field; it is built and changed only through the nested Builder,
     * whose methods hand each change to the wrapped instance.
     */
    public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder>
        implements TransitResponseOrBuilder {
        /**
         * Declared volatile so that once a thread publishes a parser in this field, other threads
         * see the fully built object.
         */
        public static volatile Parser<TransitResponse> PARSER;
        /**
         * Shared empty message; the Builder below is seeded from it.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

        /**
         * Mutable front for TransitResponse; every mutator calls copyOnWrite, hands the change to
         * the wrapped instance and returns this, so calls can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder>
                implements TransitResponseOrBuilder {
            /**
             * Private, so code outside this class cannot construct a builder directly.
             */
            private Builder() {
                super(TransitResponse.DEFAULT_INSTANCE);
            }

            public Builder clearData() {
                // copyOnWrite must come before the change, so a message already returned from
                // build() is copied and not altered through this builder.
                copyOnWrite();
                ((TransitResponse) instance).clearData();
                return this;
            }

            @Override
            public Res getData() {
                // Reads from the wrapped instance, so the result reflects every earlier set, merge
                // or clear on this builder.
                return instance.getData();
            }

            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            /**
             * Hands value to the instance's merge path instead of replacing the field the way
             * setData does.
             */
            public Builder mergeData(Res value) {
                copyOnWrite();
                ((TransitResponse) instance).mergeData(value);
                return this;
            }

            /**
             * Overload that accepts a builder for the data value instead of a finished Res; like
             * the other overload, it copies first.
             */
            public Builder setData(Res.Builder builderForValue) {
                copyOnWrite();
                ((TransitResponse) instance).setData(builderForValue);
                return this;
            }

            public Builder setData(Res value) {
                copyOnWrite();
                ((TransitResponse) instance).setData(value);
                return this;
            }
        }

        /**
         * Route step with direction, action and duration strings (fields 1 to 3) and six
         * sub-message fields (4 to 9). A string field counts as absent when empty, and a message
         * field counts as absent when null.
         */
        public static final class Maneuver extends GeneratedMessageLite<Maneuver, Maneuver.Builder>
                implements ManeuverOrBuilder {
            public static volatile Parser<Maneuver> PARSER;
            public static final Maneuver DEFAULT_INSTANCE = new Maneuver();
            /**
             * Null means the field is unset; hasDistance tests for null, and getDistance returns
             * e0.b instead of the null.
             */
            public e0 distance_;
            public s0 graph_;
            public s0 instruction_;
            public s0 nextNumber_;
            public s0 nextRoad_;
            public b0 traffic_;
            /**
             * Starts as the empty string, which the size, write and merge code all treat as "not
             * set", so a set empty string is never written.
             */
            public String direction_ = "";
            public String action_ = "";
            public String duration_ = "";

            // Dispatches on the ordinal of the requested operation.
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                // Each case returns a value for one runtime request; cases 2 and 6 break out and
                // share the final return of DEFAULT_INSTANCE.
                switch (method.ordinal()) {
                    case 0:
                        // Returns the shared default instance, which is a non-null object, instead
                        // of a Boolean.
                        return DEFAULT_INSTANCE;
                    case 1:
                        {
                            // Merge case: arg0 is the visitor that decides each field's result,
                            // and arg1 is the message being merged into this one.
                            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                            Maneuver other = (Maneuver) arg1;
                            // Each string's presence flag is "not empty". For example, this
                            // direction "" and other direction "N" pass (false, "", true, "N") to
                            // the visitor.
                            direction_ = visitor.visitString(!direction_.isEmpty(), direction_,
                                    !other.direction_.isEmpty(), other.direction_);
                            action_ = visitor.visitString(!action_.isEmpty(), action_, !other.action_.isEmpty(),
                                    other.action_);
                            duration_ = visitor.visitString(!duration_.isEmpty(), duration_,
                                    !other.duration_.isEmpty(), other.duration_);
                            // Message fields are passed as they are, null meaning unset, in the
                            // same order as their field numbers 4 through 9.
                            nextRoad_ = visitor.visitMessage(nextRoad_, other.nextRoad_);
                            nextNumber_ = visitor.visitMessage(nextNumber_, other.nextNumber_);
                            distance_ = visitor.visitMessage(distance_, other.distance_);
                            traffic_ = visitor.visitMessage(traffic_, other.traffic_);
                            instruction_ = visitor.visitMessage(instruction_, other.instruction_);
                            graph_ = visitor.visitMessage(graph_, other.graph_);
                            // Returns this, because the visitor's results were written straight
                            // into this object's fields.
                            return this;
                        }
                    case 2:
                        {
                            // Parse case: reads tags from arg0 into this instance, with arg1 as
                            // the extension registry for nested messages.
                            CodedInputStream input = (CodedInputStream) arg0;
                            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                            // Loop flag; it is set to 1 only when readTag returns 0 (end of input)
                            // or when skipField reports that it could not continue.
                            int done = 0;
                            while (done == 0) {
                                try {
                                    try {
                                        // Tags are (field number << 3) | length-delimited wire type.
                                        int tag = input.readTag();
                                        if (tag != 0) {
                                            // 10 is (1 << 3) | 2, which is field 1 (direction) as
                                            // a length-delimited value.
                                            if (tag == 10) {
                                                // The UTF-8 check rejects malformed text with an
                                                // InvalidProtocolBufferException, which the catch
                                                // below wraps in a RuntimeException.
                                                direction_ = input.readStringRequireUtf8();
                                                // If field 1 appears again later in the stream, the
                                                // later value overwrites this one, so the last
                                                // occurrence wins for strings.
                                                continue;
                                            }
                                            if (tag == 18) {
                                                action_ = input.readStringRequireUtf8();
                                                continue;
                                            }
                                            if (tag == 26) {
                                                duration_ = input.readStringRequireUtf8();
                                                continue;
                                            }
                                            // 34 is (4 << 3) | 2, which is field 4, nextRoad_.
                                            if (tag == 34) {
                                                GeneratedMessageLite.Builder subBuilder;
                                                // A value already present is kept as a builder, so
                                                // that a repeated field 4 is merged into it rather
                                                // than replacing it.
                                                if (nextRoad_ != null) {
                                                    subBuilder = (s0.b) nextRoad_.toBuilder();
                                                } else {
                                                    subBuilder = null;
                                                }
                                                // The newly read sub-message replaces the field for
                                                // now; if there was an earlier value, the next step
                                                // merges the two.
                                                nextRoad_ = input.readMessage(s0.parser(), extensionRegistry);
                                                if (subBuilder != null) {
                                                    // Merges the new value over the earlier one and
                                                    // stores the combined result, so the scalar fields
                                                    // set in the later occurrence win.
                                                    subBuilder.mergeFrom(nextRoad_);
                                                    nextRoad_ = (s0) subBuilder.buildPartial();
                                                }
                                                continue;
                                            }
                                            // 42 is (5 << 3) | 2, which is field 5, nextNumber_;
                                            // it uses the same merge-on-repeat pattern as field 4.
                                            if (tag == 42) {
                                                GeneratedMessageLite.Builder subBuilder;
                                                if (nextNumber_ != null) {
                                                    subBuilder = (s0.b) nextNumber_.toBuilder();
                                                } else {
                                                    subBuilder = null;
                                                }
                                                nextNumber_ = input.readMessage(s0.parser(), extensionRegistry);
                                                if (subBuilder != null) {
                                                    subBuilder.mergeFrom(nextNumber_);
                                                    nextNumber_ = (s0) subBuilder.buildPartial();
                                                }
                                                continue;
                                            }
                                            // 50 is (6 << 3) | 2, which is field 6, distance_; it
                                            // is parsed with e0.parser() and merged on repeat.
                                            if (tag == 50) {
                                                GeneratedMessageLite.Builder subBuilder;
                                                if (distance_ != null) {
                                                    subBuilder = (e0.b) distance_.toBuilder();
                                                } else {
                                                    subBuilder = null;
                                                }
                                                distance_ = input.readMessage(e0.parser(), extensionRegistry);
                                                if (subBuilder != null) {
                                                    subBuilder.mergeFrom(distance_);
                                                    distance_ = (e0) subBuilder.buildPartial();
                                                }
                                                continue;
                                            }
                                            // 58 is (7 << 3) | 2, which is field 7, traffic_; its
                                            // parser comes from b0.b.getParserForType(), not from
                                            // a static parser() call.
                                            if (tag == 58) {
                                                GeneratedMessageLite.Builder subBuilder;
                                                if (traffic_ != null) {
                                                    subBuilder = (b0.b) traffic_.toBuilder();
                                                } else {
                                                    subBuilder = null;
                                                }
                                                traffic_ = input.readMessage(b0.b.getParserForType(), extensionRegistry);
                                                if (subBuilder != null) {
                                                    subBuilder.mergeFrom(traffic_);
                                                    traffic_ = (b0) subBuilder.buildPartial();
                                                }
                                                continue;
                                            }
                                            // 66 is (8 << 3) | 2, which is field 8, instruction_.
                                            if (tag == 66) {
                                                GeneratedMessageLite.Builder subBuilder;
                                                if (instruction_ != null) {
                                                    subBuilder = (s0.b) instruction_.toBuilder();
                                                } else {
                                                    subBuilder = null;
                                                }
                                                instruction_ = input.readMessage(s0.parser(), extensionRegistry);
                                                if (subBuilder != null) {
                                                    subBuilder.mergeFrom(instruction_);
                                                    instruction_ = (s0) subBuilder.buildPartial();
                                                }
                                                continue;
                                            }
                                            // 74 is (9 << 3) | 2, which is field 9, graph_; this
                                            // is the highest field number this parser reads.
                                            if (tag == 74) {
                                                GeneratedMessageLite.Builder subBuilder;
                                                if (graph_ != null) {
                                                    subBuilder = (s0.b) graph_.toBuilder();
                                                } else {
                                                    subBuilder = null;
                                                }
                                                graph_ = input.readMessage(s0.parser(), extensionRegistry);
                                                if (subBuilder != null) {
                                                    subBuilder.mergeFrom(graph_);
                                                    graph_ = (s0) subBuilder.buildPartial();
                                                }
                                                continue;
                                            }
                                            // An unknown tag, such as a field number above 9, is
                                            // skipped so that newer data can still be read;
                                            // skipField returns false on an end-group tag, and
                                            // that ends the loop.
                                            if (input.skipField(tag)) {
                                                continue;
                                            }
                                        }
                                        // Reached on tag 0, which marks the end of input, or when
                                        // skipField returns false.
                                        done = 1;
                                    } catch (InvalidProtocolBufferException ex) {
                                        // A parse error leaves dynamicMethod wrapped in a
                                        // RuntimeException, because the method signature cannot
                                        // throw checked exceptions.
                                        throw new RuntimeException(ex);
                                    } catch (IOException e) {
                                        // An I/O failure is first turned into an
                                        // InvalidProtocolBufferException that keeps its message,
                                        // and then wrapped the same way.
                                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                                    }
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            // The parsed values stay in this object; the method then falls through
                            // to the shared return of DEFAULT_INSTANCE.
                            break;
                        }
                    case 3:
                        // Nothing needs doing here, because the fields are plain references and
                        // hold no mutable collections.
                        return null;
                    case 4:
                        // A fresh instance with empty strings and null message fields, the same
                        // state a new Maneuver() starts in.
                        return new Maneuver();
                    case 5:
                        // A builder can only be created here, because the Builder constructor is
                        // private.
                        return new Builder();
                    case 6:
                        // Breaks out to the final return, so this request also yields
                        // DEFAULT_INSTANCE.
                        break;
                    case 7:
                        // Double-checked creation: the unlocked check avoids taking the lock once
                        // PARSER exists, and the check inside the lock keeps threads that race
                        // from each creating one.
                        if (PARSER == null) {
                            synchronized (Maneuver.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        // An ordinal not handled above is rejected, so a request the switch does
                        // not know about fails at once and does not return a value silently.
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            @Override
            public String getAction() {
                return action_;
            }

            @Override
            public ByteString getActionBytes() {
                // Builds a new ByteString from the UTF-8 bytes of action_ on every call; the
                // result is not cached.
                return ByteString.copyFromUtf8(action_);
            }

            @Override
            public String getDirection() {
                return direction_;
            }

            @Override
            public ByteString getDirectionBytes() {
                // Same encoding as getActionBytes, applied to direction_.
                return ByteString.copyFromUtf8(direction_);
            }

            @Override
            public e0 getDistance() {
                // When distance_ is unset, returns e0.b instead of null; hasDistance is the way to
                // tell whether the field was set.
                return distance_ == null ? e0.b : distance_;
            }

            @Override
            public String getDuration() {
                return duration_;
            }

            @Override
            public ByteString getDurationBytes() {
                // Same encoding as getActionBytes, applied to duration_.
                return ByteString.copyFromUtf8(duration_);
            }

            @Override
            public s0 getGraph() {
                // graph_, instruction_, nextNumber_ and nextRoad_ all fall back to s0.b in the
                // same way when they are null.
                return graph_ == null ? s0.b : graph_;
            }

            @Override
            public s0 getInstruction() {
                return instruction_ == null ? s0.b : instruction_;
            }

            @Override
            public s0 getNextNumber() {
                return nextNumber_ == null ? s0.b : nextNumber_;
            }

            @Override
            public s0 getNextRoad() {
                return nextRoad_ == null ? s0.b : nextRoad_;
            }

            @Override
            public int getSerializedSize() {
                // The cache lives in a field inherited from GeneratedMessageLite; -1 means the
                // size has not been computed yet.
                int memoizedSerializedSize = this.memoizedSerializedSize;
                if (memoizedSerializedSize != -1) {
                    return memoizedSerializedSize;
                }
                // Each present field adds its tag, length prefix and payload. An empty message
                // therefore measures 0 bytes.
                int size = 0;
                if (!direction_.isEmpty()) {
                    // For example, direction "N" adds 1 tag byte, 1 length byte and 1 payload
                    // byte, for 3 in total.
                    size = 0 + CodedOutputStream.computeStringSize(1, getDirection());
                }
                if (!action_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, getAction());
                }
                if (!duration_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(3, getDuration());
                }
                // A message field counts only when it is non-null, which is the same test writeTo
                // and the has* methods use.
                if (nextRoad_ != null) {
                    size += CodedOutputStream.computeMessageSize(4, getNextRoad());
                }
                if (nextNumber_ != null) {
                    size += CodedOutputStream.computeMessageSize(5, getNextNumber());
                }
                if (distance_ != null) {
                    size += CodedOutputStream.computeMessageSize(6, getDistance());
                }
                // The size is measured on getTraffic(), which is the stored traffic_ itself
                // whenever this branch runs.
                if (traffic_ != null) {
                    size += CodedOutputStream.computeMessageSize(7, getTraffic());
                }
                if (instruction_ != null) {
                    size += CodedOutputStream.computeMessageSize(8, getInstruction());
                }
                if (graph_ != null) {
                    size += CodedOutputStream.computeMessageSize(9, getGraph());
                }
                // The cached size is returned by later calls without being recomputed.
                this.memoizedSerializedSize = size;
                return size;
            }

            @Override
            public b0 getTraffic() {
                return traffic_ == null ? b0.b : traffic_;
            }

            @Override
            public boolean hasDistance() {
                return distance_ != null;
            }

            @Override
            public boolean hasGraph() {
                return graph_ != null;
            }

            @Override
            public boolean hasInstruction() {
                return instruction_ != null;
            }

            @Override
            public boolean hasNextNumber() {
                return nextNumber_ != null;
            }

            @Override
            public boolean hasNextRoad() {
                return nextRoad_ != null;
            }

            @Override
            public boolean hasTraffic() {
                return traffic_ != null;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // The presence checks and the order (fields 1 through 9) must stay in step with
                // getSerializedSize, or the length written for this message as a nested value
                // would not match its bytes.
                if (!direction_.isEmpty()) {
                    // Writes tag 10, then the UTF-8 length, then the bytes; this is the form the
                    // parse loop reads back as field 1.
                    output.writeString(1, getDirection());
                }
                if (!action_.isEmpty()) {
                    output.writeString(2, getAction());
                }
                if (!duration_.isEmpty()) {
                    output.writeString(3, getDuration());
                }
                if (nextRoad_ != null) {
                    // Each nested message is written with its own tag (34 for field 4) and a
                    // length prefix, and then its body.
                    output.writeMessage(4, getNextRoad());
                }
                if (nextNumber_ != null) {
                    output.writeMessage(5, getNextNumber());
                }
                if (distance_ != null) {
                    output.writeMessage(6, getDistance());
                }
                if (traffic_ != null) {
                    // Field 7 uses the b0 type, whereas fields 4, 5, 8 and 9 use s0 and field 6
                    // uses e0.
                    output.writeMessage(7, getTraffic());
                }
                if (instruction_ != null) {
                    output.writeMessage(8, getInstruction());
                }
                if (graph_ != null) {
                    output.writeMessage(9, getGraph());
                }
            }

            /**
             * Mutable front for Maneuver; every mutator follows the same pattern: copyOnWrite,
             * hand the call to the instance's method of the same name, return this.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Maneuver, Builder>
                    implements ManeuverOrBuilder {
                private Builder() {
                    // Seeded from the shared empty Maneuver; the first change copies it before
                    // altering anything.
                    super(Maneuver.DEFAULT_INSTANCE);
                }

                /**
                 * Clear methods reset the field through the instance; copyOnWrite first keeps an
                 * already built Maneuver unchanged.
                 */
                public Builder clearAction() {
                    copyOnWrite();
                    ((Maneuver) instance).clearAction();
                    return this;
                }

                public Builder clearDirection() {
                    copyOnWrite();
                    ((Maneuver) instance).clearDirection();
                    return this;
                }

                public Builder clearDistance() {
                    copyOnWrite();
                    ((Maneuver) instance).clearDistance();
                    return this;
                }

                public Builder clearDuration() {
                    copyOnWrite();
                    ((Maneuver) instance).clearDuration();
                    return this;
                }

                public Builder clearGraph() {
                    copyOnWrite();
                    ((Maneuver) instance).clearGraph();
                    return this;
                }

                public Builder clearInstruction() {
                    copyOnWrite();
                    ((Maneuver) instance).clearInstruction();
                    return this;
                }

                public Builder clearNextNumber() {
                    copyOnWrite();
                    ((Maneuver) instance).clearNextNumber();
                    return this;
                }

                public Builder clearNextRoad() {
                    copyOnWrite();
                    ((Maneuver) instance).clearNextRoad();
                    return this;
                }

                public Builder clearTraffic() {
                    copyOnWrite();
                    ((Maneuver) instance).clearTraffic();
                    return this;
                }

                /**
                 * The getters read straight from the wrapped instance, so they report the
                 * builder's current state without building a message.
                 */
                @Override
                public String getAction() {
                    return instance.getAction();
                }

                /**
                 * Returns a new ByteString on each call, the same as the message's own
                 * getActionBytes.
                 */
                @Override
                public ByteString getActionBytes() {
                    return instance.getActionBytes();
                }

                @Override
                public String getDirection() {
                    return instance.getDirection();
                }

                @Override
                public ByteString getDirectionBytes() {
                    return instance.getDirectionBytes();
                }

                /**
                 * Like the message getter, this returns e0.b rather than null when distance is
                 * unset.
                 */
                @Override
                public e0 getDistance() {
                    return instance.getDistance();
                }

                @Override
                public String getDuration() {
                    return instance.getDuration();
                }

                @Override
                public ByteString getDurationBytes() {
                    return instance.getDurationBytes();
                }

                @Override
                public s0 getGraph() {
                    return instance.getGraph();
                }

                @Override
                public s0 getInstruction() {
                    return instance.getInstruction();
                }

                @Override
                public s0 getNextNumber() {
                    return instance.getNextNumber();
                }

                @Override
                public s0 getNextRoad() {
                    return instance.getNextRoad();
                }

                @Override
                public b0 getTraffic() {
                    return instance.getTraffic();
                }

                /**
                 * The has* methods report whether a sub-message field is non-null in the builder's
                 * current instance.
                 */
                @Override
                public boolean hasDistance() {
                    return instance.hasDistance();
                }

                @Override
                public boolean hasGraph() {
                    return instance.hasGraph();
                }

                @Override
                public boolean hasInstruction() {
                    return instance.hasInstruction();
                }

                @Override
                public boolean hasNextNumber() {
                    return instance.hasNextNumber();
                }

                @Override
                public boolean hasNextRoad() {
                    return instance.hasNextRoad();
                }

                @Override
                public boolean hasTraffic() {
                    return instance.hasTraffic();
                }

                /**
                 * Merge methods hand value to the instance's merge logic instead of replacing the
                 * field the way the matching set method does.
                 */
                public Builder mergeDistance(e0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).mergeDistance(value);
                    return this;
                }

                public Builder mergeGraph(s0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).mergeGraph(value);
                    return this;
                }

                public Builder mergeInstruction(s0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).mergeInstruction(value);
                    return this;
                }

                public Builder mergeNextNumber(s0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).mergeNextNumber(value);
                    return this;
                }

                public Builder mergeNextRoad(s0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).mergeNextRoad(value);
                    return this;
                }

                /**
                 * traffic_ is the only field of type b0, so this merge takes a b0 value, not an s0
                 * or an e0.
                 */
                public Builder mergeTraffic(b0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).mergeTraffic(value);
                    return this;
                }

                /**
                 * setAction and the other setters copy first, then store through the instance's
                 * own setter.
                 */
                public Builder setAction(String value) {
                    copyOnWrite();
                    ((Maneuver) instance).setAction(value);
                    return this;
                }

                /**
                 * Takes the value as ByteString instead of String; the instance's setActionBytes
                 * decides how the bytes become action_.
                 */
                public Builder setActionBytes(ByteString value) {
                    copyOnWrite();
                    ((Maneuver) instance).setActionBytes(value);
                    return this;
                }

                public Builder setDirection(String value) {
                    copyOnWrite();
                    ((Maneuver) instance).setDirection(value);
                    return this;
                }

                public Builder setDirectionBytes(ByteString value) {
                    copyOnWrite();
                    ((Maneuver) instance).setDirectionBytes(value);
                    return this;
                }

                /**
                 * Overload that accepts a builder instead of a finished e0; each message field has
                 * this pair of setters.
                 */
                public Builder setDistance(e0.b builderForValue) {
                    copyOnWrite();
                    ((Maneuver) instance).setDistance(builderForValue);
                    return this;
                }

                public Builder setDistance(e0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).setDistance(value);
                    return this;
                }

                public Builder setDuration(String value) {
                    copyOnWrite();
                    ((Maneuver) instance).setDuration(value);
                    return this;
                }

                public Builder setDurationBytes(ByteString value) {
                    copyOnWrite();
                    ((Maneuver) instance).setDurationBytes(value);
                    return this;
                }

                public Builder setGraph(s0.b builderForValue) {
                    copyOnWrite();
                    ((Maneuver) instance).setGraph(builderForValue);
                    return this;
                }

                public Builder setGraph(s0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).setGraph(value);
                    return this;
                }

                public Builder setInstruction(s0.b builderForValue) {
                    copyOnWrite();
                    ((Maneuver) instance).setInstruction(builderForValue);
                    return this;
                }

                public Builder setInstruction(s0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).setInstruction(value);
                    return this;
                }

                public Builder setNextNumber(s0.b builderForValue) {
                    copyOnWrite();
                    ((Maneuver) instance).setNextNumber(builderForValue);
                    return this;
                }

                public Builder setNextNumber(s0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).setNextNumber(value);
                    return this;
                }

                public Builder setNextRoad(s0.b builderForValue) {
                    copyOnWrite();
                    ((Maneuver) instance).setNextRoad(builderForValue);
                    return this;
                }

                public Builder setNextRoad(s0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).setNextRoad(value);
                    return this;
                }

                /**
                 * The builder overload for traffic takes a b0.b, in line with traffic_'s type of
                 * b0.
                 */
                public Builder setTraffic(b0.b builderForValue) {
                    copyOnWrite();
                    ((Maneuver) instance).setTraffic(builderForValue);
                    return this;
                }

                public Builder setTraffic(b0 value) {
                    copyOnWrite();
                    ((Maneuver) instance).setTraffic(value);
                    return this;
                }
            }
        }

        /**
         * Read-only view shared by Maneuver and its Builder; string fields have a getter and a
         * ByteString getter, and message fields have a getter and a has method.
         */
        public interface ManeuverOrBuilder extends MessageLiteOrBuilder {
            String getAction();

            ByteString getActionBytes();

            String getDirection();

            ByteString getDirectionBytes();

            e0 getDistance();

            String getDuration();

            ByteString getDurationBytes();

            s0 getGraph();

            s0 getInstruction();

            s0 getNextNumber();

            s0 getNextRoad();

            b0 getTraffic();

            /**
             * Only the six message fields have has methods; for the three strings, an empty value
             * is how "unset" is expressed.
             */
            boolean hasDistance();

            boolean hasGraph();

            boolean hasInstruction();

            boolean hasNextNumber();

            boolean hasNextRoad();

            boolean hasTraffic();
        }
    }
}

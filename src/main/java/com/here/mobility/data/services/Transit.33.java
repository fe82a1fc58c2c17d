/*
 * Defines protocol-buffer lite message classes for a transit response: TransitResponse wraps one
 * optional Res, ExploredCoverage holds three integer counts plus optional Stn and Transports
 * submessages, and Dep holds platform, time, journey context and several optional submessages.
 * Each message keeps its values in public fields that private setters, mergers and clearers
 * change. The nested Builder classes expose those mutators publicly and call copyOnWrite first, so
 * a message that has already been built is not altered. ExploredCoverage also encodes itself:
 * writeTo and getSerializedSize skip zero or unset fields, and dynamicMethod parses tags, merges
 * field by field and creates one shared parser on demand.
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
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds no state of its own; it only groups the message types as static nested classes so they
 * share one outer name.
 */
public final class Transit {
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return Whether the data field is set.
         */
        boolean hasData();
        /**
         * @return The data.
         */
        TransitResponse.Res getData();
    }
    /**
     * Message with a single optional Res field. Absence is a null data_, and readers get Res's
     * default instance rather than null.
     */
    public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements TransitResponseOrBuilder {
        public static volatile Parser<TransitResponse> PARSER;
        /**
         * Shared empty message that builders start from through super(DEFAULT_INSTANCE).
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

        /**
         * Null means the field is unset; hasData and getData both depend on that convention.
         */
        public Res data_;

        @Override
        public boolean hasData() {
            return data_ != null;
        }
        @Override
        public Res getData() {
            // Falls back to Res's default instance so callers never see null, even after
            // clearData.
            return data_ == null ? Res.getDefaultInstance() : data_;
        }
        /**
         * Rejects null, so the only way to unset the field is clearData.
         */
        private void setData(Res value) {
            if (value == null) {
                throw new NullPointerException();
            }
            data_ = value;
        }
        /**
         * Builds the sub-builder immediately, so later changes to that builder do not reach this
         * message.
         */
        private void setData(Res.Builder builderForValue) {
            data_ = builderForValue.build();
        }
        /**
         * Merges only when a real, non-default Res is present: the current Res is turned into a
         * builder, value's set fields are laid over it, and buildPartial produces the result. When
         * data_ is null or the default instance, value simply replaces it.
         */
        private void mergeData(Res value) {
            if (data_ != null && data_ != Res.getDefaultInstance()) {
                data_ = data_.toBuilder().mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
        }
        /**
         * Nulling the field makes hasData false again and getData return the default Res.
         */
        private void clearData() {
            data_ = null;
        }

        /**
         * Each mutator first calls copyOnWrite and then delegates to the private method of the
         * same name on the wrapped instance; getters read that instance directly.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder>
                implements TransitResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            @Override
            public Res getData() {
                return instance.getData();
            }

            /**
             * copyOnWrite comes before the change so that a message already returned by build()
             * keeps its old value.
             */
            public Builder setData(Res value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public Builder setData(Res.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue);
                return this;
            }

            public Builder mergeData(Res value) {
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }

        public interface ExploredCoverageOrBuilder extends MessageLiteOrBuilder {

            /**
             * @return The radius.
             */
            int getRadius();

            /**
             * @return The stops.
             */
            int getStops();

            /**
             * @return The lines.
             */
            int getLines();

            /**
             * @return Whether the stn field is set.
             */
            boolean hasStn();
            /**
             * @return The stn.
             */
            TransitResponse.Stn getStn();

            /**
             * @return Whether the transports field is set.
             */
            boolean hasTransports();
            /**
             * @return The transports.
             */
            TransitResponse.Transports getTransports();
        }
        /**
         * Message with integer fields 1 to 3 (radius, stops, lines) and message fields 4 (stn) and
         * 5 (transports); its serialization and parsing are written out in full below.
         */
        public static final class ExploredCoverage extends GeneratedMessageLite<ExploredCoverage, ExploredCoverage.Builder> implements ExploredCoverageOrBuilder {
            /**
             * These numbers form the wire tags as field number shifted left three bits OR wire
             * type, e.g. radius 1 as a varint gives (1 << 3) | 0 = 8, the case matched in parsing.
             */
            public static final int RADIUS_FIELD_NUMBER = 1;
            public static final int STOPS_FIELD_NUMBER = 2;
            public static final int LINES_FIELD_NUMBER = 3;
            public static final int STN_FIELD_NUMBER = 4;
            public static final int TRANSPORTS_FIELD_NUMBER = 5;
            /**
             * Created lazily under a class lock in dynamicMethod; volatile so a thread that sees
             * it non-null also sees a fully built parser.
             */
            public static volatile Parser<ExploredCoverage> PARSER;
            /**
             * Immutable empty prototype that parsing, the builders and every missing submessage
             * lookup share.
             */
            public static final ExploredCoverage DEFAULT_INSTANCE = new ExploredCoverage();
            public int radius_;
            public int stops_;
            public int lines_;
            public TransitResponse.Stn stn_;
            public TransitResponse.Transports transports_;

            static {
                // Freezing the shared default here keeps any caller from changing the prototype
                // every other instance starts from.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static ExploredCoverage getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Asks the default instance, which leads to dynamicMethod's parser case and its lazily
             * created PARSER.
             */
            public static Parser<ExploredCoverage> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }


            /**
             * Integer fields have no presence flag; 0 stands for both unset and an explicit zero,
             * and writeTo skips it.
             */
            @Override
            public int getRadius() {
                return radius_;
            }
            private void setRadius(int value) {
                radius_ = value;
            }
            /**
             * Clearing means storing 0, which is the same as never having set the value.
             */
            private void clearRadius() {
                radius_ = 0;
            }


            @Override
            public int getStops() {
                return stops_;
            }
            private void setStops(int value) {
                stops_ = value;
            }
            private void clearStops() {
                stops_ = 0;
            }


            @Override
            public int getLines() {
                return lines_;
            }
            private void setLines(int value) {
                lines_ = value;
            }
            private void clearLines() {
                lines_ = 0;
            }


            /**
             * Presence is tracked by nullness, unlike the integer fields.
             */
            @Override
            public boolean hasStn() {
                return stn_ != null;
            }
            @Override
            public TransitResponse.Stn getStn() {
                // Returns the Stn default instance when unset, so chained reads never hit null.
                return stn_ == null ? TransitResponse.Stn.getDefaultInstance() : stn_;
            }
            /**
             * A null argument throws; use clearStn to unset.
             */
            private void setStn(TransitResponse.Stn value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                stn_ = value;
            }
            private void setStn(TransitResponse.Stn.Builder builderForValue) {
                stn_ = builderForValue.build();
            }
            /**
             * If stn_ already holds a non-default Stn, the result is a copy of it with value's set
             * fields layered on top. If stn_ is null or the shared default, value is stored as it
             * is.
             */
            private void mergeStn(TransitResponse.Stn value) {
                if (stn_ != null && stn_ != TransitResponse.Stn.getDefaultInstance()) {
                    stn_ = TransitResponse.Stn.newBuilder(stn_).mergeFrom(value).buildPartial();
                } else {
                    stn_ = value;
                }
            }
            /**
             * Sets the field back to null, so hasStn turns false and writeTo leaves field 4 out.
             */
            private void clearStn() {
                stn_ = null;
            }


            @Override
            public boolean hasTransports() {
                return transports_ != null;
            }
            @Override
            public TransitResponse.Transports getTransports() {
                // Same default-instance fallback as getStn, for field 5.
                return transports_ == null ? TransitResponse.Transports.getDefaultInstance() : transports_;
            }
            private void setTransports(TransitResponse.Transports value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                transports_ = value;
            }
            private void setTransports(TransitResponse.Transports.Builder builderForValue) {
                transports_ = builderForValue.build();
            }
            /**
             * Same merge rule as mergeStn: layer onto an existing non-default value, otherwise
             * replace.
             */
            private void mergeTransports(TransitResponse.Transports value) {
                if (transports_ != null && transports_ != Transports.getDefaultInstance()) {
                    transports_ = TransitResponse.Transports.newBuilder(transports_).mergeFrom(value).buildPartial();
                } else {
                    transports_ = value;
                }
            }
            private void clearTransports() {
                transports_ = null;
            }


            /**
             * Writes fields in ascending number order. Zero integers and null submessages are
             * omitted, so a message with every field at its default encodes to nothing.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if(radius_ != 0) {
                    output.b(1, radius_);
                }
                if(stops_ != 0) {
                    output.b(2, stops_);
                }
                if(lines_ != 0) {
                    output.b(3, lines_);
                }
                // The check is on the raw field, so a Stn that was set, even to its default
                // instance, is still written; getStn only supplies the value.
                if(stn_ != null) {
                    output.a(4, getStn());
                }
                if(transports_ != null) {
                    output.a(5, getTransports());
                }
            }

            /**
             * memoizedSerializedSize holds -1 until the first computation; any other value is
             * returned as it is. This relies on the message not changing after that first call.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                // Mirrors writeTo's conditions field for field, so the computed size matches the
                // bytes writeTo emits.
                size = 0;
                if(radius_ != 0) {
                    size += CodedOutputStream.g(1, radius_);
                }
                if(stops_ != 0) {
                    size += CodedOutputStream.g(2, stops_);
                }
                if(lines_ != 0) {
                    size += CodedOutputStream.g(3, lines_);
                }
                if(stn_ != null) {
                    size += CodedOutputStream.b(4, getStn());
                }
                if(transports_ != null) {
                    size += CodedOutputStream.b(5, getTransports());
                }
                // Caches the total so later calls, such as length-prefixed writes, skip the
                // recount.
                memoizedSerializedSize = size;
                return size;
            }



            // Dispatches on the ordinal of the requested method.
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
                // Each case receives the two untyped arguments and casts them to what it needs; an
                // ordinal with no case ends in UnsupportedOperationException.
                switch (method.ordinal()) {
                    // Returns a fresh, empty, mutable instance that parsing and builders then
                    // fill.
                    case 4: {
                        return new ExploredCoverage();
                    }
                    // Returns the default instance rather than null; this message has no required
                    // fields that could fail a check.
                    case 0: {
                        return DEFAULT_INSTANCE;
                    }
                    // Nothing needs freezing here because no fields are repeated or map-valued;
                    // null is returned.
                    case 3: {
                        return null;
                    }
                    // Each call returns a new Builder around the shared default instance.
                    case 5: {
                        return new Builder();
                    }
                    // Merges other into this field by field through the visitor and returns this.
                    case 1: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                        final ExploredCoverage other = (ExploredCoverage) arg2;
                        // Each side passes its value together with whether it is non-zero, so zero
                        // counts as unset. When merging, radius 5 combined with other radius 0
                        // stays 5, and with other radius 7 becomes 7.
                        radius_ = visitor.visitInt(radius_ != 0, radius_,
                                other.radius_ != 0, other.radius_);
                        stops_ = visitor.visitInt(stops_ != 0, stops_,
                                other.stops_ != 0, other.stops_);
                        lines_ = visitor.visitInt(lines_ != 0, lines_,
                                other.lines_ != 0, other.lines_);
                        // Submessages are handed to the visitor as raw references, so a null
                        // counts as absent.
                        stn_ = visitor.visitMessage(stn_, other.stn_);
                        transports_ = visitor.visitMessage(transports_, other.transports_);

                        return this;
                    }
                    // Reads tags until end of input and fills the fields of this instance.
                    case 2: {
                        CodedInputStream input = (CodedInputStream) arg1;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;

                        boolean done = false;
                        while(!done) {
                            try {
                                // Tag 0 marks the end of the input; every other tag is field
                                // number times 8 plus wire type.
                                final int tag = input.p();
                                switch(tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // 8 = (1 << 3) | 0, field 1 radius as a varint; 16 and 24 are
                                    // fields 2 and 3 the same way.
                                    case 8: {
                                        radius_ = input.j();

                                        break;
                                    }
                                    case 16: {
                                        stops_ = input.j();

                                        break;
                                    }
                                    case 24: {
                                        lines_ = input.j();

                                        break;
                                    }
                                    // 34 = (4 << 3) | 2, field 4 as a length-delimited message.
                                    case 34: {
                                        // The existing stn_ is captured before readMessage
                                        // overwrites it, so a second occurrence of field 4 merges
                                        // into the first instead of replacing it.
                                        final TransitResponse.Stn.Builder subBuilder =
                                                stn_ == null ? null : stn_.toBuilder();
                                        stn_ = input.readMessage(TransitResponse.Stn.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(stn_);
                                            stn_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // 42 = (5 << 3) | 2, field 5 transports, with the same
                                    // merge-on-repeat handling as stn.
                                    case 42: {
                                        final TransitResponse.Transports.Builder subBuilder =
                                                transports_ == null ? null : transports_.toBuilder();
                                        transports_ = input.readMessage(TransitResponse.Transports.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(transports_);
                                            transports_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    // Unknown fields are skipped rather than rejected; skipField
                                    // returning false means an end-group tag, which also stops the
                                    // loop.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true; // We've reached the end of the message.
                                        }
                                        break;
                                    }
                                }
                            } catch(InvalidProtocolBufferException e) {
                                throw new RuntimeException(e);
                            } catch(IOException e) {
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(e.getMessage()));
                            }
                        }
                        // The parsed data lives in this instance's fields; the returned value is
                        // only a marker.
                        return DEFAULT_INSTANCE;
                    }
                    case 7: {
                        // Double-checked locking creates at most one parser per class; the inner
                        // null check covers two threads that both passed the outer one.
                        if (PARSER == null) {    synchronized (ExploredCoverage.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                        }
                        return PARSER;
                    }
                    // Same shared default instance that getDefaultInstance returns.
                    case 6: {
                        return DEFAULT_INSTANCE;
                    }
                }
                throw new UnsupportedOperationException();
            }

            /**
             * Each builder starts from the empty default and copies on its first write.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Copies prototype's set fields onto a new builder; the prototype itself is not
             * changed.
             */
            public static Builder newBuilder(ExploredCoverage prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Expects a varint length prefix before the message bytes, so several messages can be
             * read one after another from one stream.
             */
            public static ExploredCoverage parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static ExploredCoverage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Every parseFrom overload feeds the default instance and the source to
             * GeneratedMessageLite, which ends up in dynamicMethod's stream-parsing case.
             */
            public static ExploredCoverage parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ExploredCoverage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ExploredCoverage parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ExploredCoverage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ExploredCoverage parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ExploredCoverage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ExploredCoverage parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ExploredCoverage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }



            /**
             * Same copy-then-delegate pattern as TransitResponse.Builder, for all five fields.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<ExploredCoverage, Builder>
                    implements ExploredCoverageOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public int getRadius() {
                    return instance.getRadius();
                }

                /**
                 * Setting 0 is indistinguishable from clearRadius, since zero is not serialized.
                 */
                public Builder setRadius(int value) {
                    copyOnWrite();
                    instance.setRadius(value);
                    return this;
                }

                public Builder clearRadius() {
                    copyOnWrite();
                    instance.clearRadius();
                    return this;
                }

                @Override
                public int getStops() {
                    return instance.getStops();
                }

                public Builder setStops(int value) {
                    copyOnWrite();
                    instance.setStops(value);
                    return this;
                }

                public Builder clearStops() {
                    copyOnWrite();
                    instance.clearStops();
                    return this;
                }

                @Override
                public int getLines() {
                    return instance.getLines();
                }

                public Builder setLines(int value) {
                    copyOnWrite();
                    instance.setLines(value);
                    return this;
                }

                public Builder clearLines() {
                    copyOnWrite();
                    instance.clearLines();
                    return this;
                }

                @Override
                public boolean hasStn() {
                    return instance.hasStn();
                }

                @Override
                public TransitResponse.Stn getStn() {
                    return instance.getStn();
                }

                /**
                 * Throws on null through the instance's setStn, but only after copyOnWrite has
                 * already run.
                 */
                public Builder setStn(TransitResponse.Stn value) {
                    copyOnWrite();
                    instance.setStn(value);
                    return this;
                }

                public Builder setStn(TransitResponse.Stn.Builder builderForValue) {
                    copyOnWrite();
                    instance.setStn(builderForValue);
                    return this;
                }

                /**
                 * Uses the instance's rule: merge into a present non-default Stn, otherwise
                 * replace.
                 */
                public Builder mergeStn(TransitResponse.Stn value) {
                    copyOnWrite();
                    instance.mergeStn(value);
                    return this;
                }

                public Builder clearStn() {
                    copyOnWrite();
                    instance.clearStn();
                    return this;
                }

                @Override
                public boolean hasTransports() {
                    return instance.hasTransports();
                }

                @Override
                public TransitResponse.Transports getTransports() {
                    return instance.getTransports();
                }

                /**
                 * The short names Transports and AP resolve to the nested TransitResponse types.
                 */
                public Builder setTransports(Transports value) {
                    copyOnWrite();
                    instance.setTransports(value);
                    return this;
                }

                public Builder setTransports(Transports.Builder builderForValue) {
                    copyOnWrite();
                    instance.setTransports(builderForValue);
                    return this;
                }

                public Builder mergeTransports(Transports value) {
                    copyOnWrite();
                    instance.mergeTransports(value);
                    return this;
                }

                /**
                 * Afterwards hasTransports is false and getTransports returns the Transports
                 * default instance.
                 */
                public Builder clearTransports() {
                    copyOnWrite();
                    instance.clearTransports();
                    return this;
                }
            }
        }

        public interface DepOrBuilder extends MessageLiteOrBuilder {

            /**
             * @return Whether the platform field is set.
             */
            boolean hasPlatform();
            /**
             * @return The platform.
             */
            s0 getPlatform();

            /**
             * @return The time.
             */
            String getTime();
            /**
             * @return The bytes for time.
             */
            ByteString getTimeBytes();

            /**
             * @return Whether the journeyCtx field is set.
             */
            boolean hasJourneyCtx();
            /**
             * @return The journeyCtx.
             */
            s0 getJourneyCtx();

            /**
             * @return Whether the rt field is set.
             */
            boolean hasRt();
            /**
             * @return The rt.
             */
            TransitResponse.RT getRt();

            /**
             * @return Whether the stn field is set.
             */
            boolean hasStn();
            /**
             * @return The stn.
             */
            TransitResponse.Stn getStn();

            /**
             * @return Whether the addr field is set.
             */
            boolean hasAddr();
            /**
             * @return The addr.
             */
            TransitResponse.Addr getAddr();

            /**
             * @return Whether the transport field is set.
             */
            boolean hasTransport();
            /**
             * @return The transport.
             */
            TransitResponse.Transport getTransport();

            /**
             * @return Whether the ap field is set.
             */
            boolean hasAp();
            /**
             * @return The ap.
             */
            TransitResponse.AP getAp();

            /**
             * @return Whether the freq field is set.
             */
            boolean hasFreq();
            /**
             * @return The freq.
             */
            TransitResponse.Freq getFreq();

            /**
             * @return Whether the activities field is set.
             */
            boolean hasActivities();
            /**
             * @return The activities.
             */
            TransitResponse.Activities getActivities();
        }
        /**
         * Message with ten fields numbered 1 to 10, declared in the order of the constants below;
         * presence of each message-typed field is again a null check.
         */
        public static final class Dep extends GeneratedMessageLite<Dep, Dep.Builder> implements DepOrBuilder {
            public static final int PLATFORM_FIELD_NUMBER = 1;
            public static final int TIME_FIELD_NUMBER = 2;
            public static final int JOURNEY_CTX_FIELD_NUMBER = 3;
            public static final int RT_FIELD_NUMBER = 4;
            public static final int STN_FIELD_NUMBER = 5;
            public static final int ADDR_FIELD_NUMBER = 6;
            public static final int TRANSPORT_FIELD_NUMBER = 7;
            public static final int AP_FIELD_NUMBER = 8;
            public static final int FREQ_FIELD_NUMBER = 9;
            public static final int ACTIVITIES_FIELD_NUMBER = 10;
            /**
             * Lazily created shared parser, kept volatile for safe publication between threads.
             */
            public static volatile Parser<Dep> PARSER;
            public static final Dep DEFAULT_INSTANCE = new Dep();
            /**
             * Null means unset; mergePlatform and clearPlatform rely on this.
             */
            public s0 platform_;
            /**
             * Starts non-null, so string reads need no null check; clearTime resets it to whatever
             * the default instance holds.
             */
            public String time_ = "";
            public s0 journeyCtx_;
            public TransitResponse.RT rt_;
            public TransitResponse.Stn stn_;
            public TransitResponse.Addr addr_;
            public TransitResponse.Transport transport_;
            public TransitResponse.AP ap_;
            public TransitResponse.Freq freq_;
            public TransitResponse.Activities activities_;

            static {
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static Dep getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Dep> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }


            /**
             * Replaces platform_ with value when platform_ is null or the same object as s0.b.
             * Otherwise it merges value into a copy obtained through s0.a(platform_) and keeps the
             * partial build.
             */
            private void mergePlatform(s0 value) {
                if (platform_ != null && platform_ != s0.b) {
                    platform_ = s0.a(platform_).mergeFrom(value).buildPartial();
                } else {
                    platform_ = value;
                }
            }
            private void clearPlatform() {
                platform_ = null;
            }


            /**
             * Copies the default instance's time instead of assigning a literal, so clearing
             * always matches the default message.
             */
            private void clearTime() {

                time_ = getDefaultInstance().getTime();
            }
            /**
             * Builds immediately, detaching the stored value from later changes to the builder.
             */
            private void setJourneyCtx(s0.b builderForValue) {
                journeyCtx_ = builderForValue.build();
            }
            /**
             * Same rule as mergePlatform: merge only into a present value that is not s0.b,
             * otherwise replace.
             */
            private void mergeJourneyCtx(s0 value) {
                if (journeyCtx_ != null && journeyCtx_ != s0.b) {
                    journeyCtx_ = s0.a(journeyCtx_).mergeFrom(value).buildPartial();
                } else {
                    journeyCtx_ = value;
                }
            }
            private void clearJourneyCtx() {
                journeyCtx_ = null;
            }


            /**
             * An existing non-default RT gets value's set fields overlaid; a null or default one
             * is replaced by value.
             */
            private void mergeRt(TransitResponse.RT value) {
                if (rt_ != null && rt_ != TransitResponse.RT.getDefaultInstance()) {
                    rt_ = TransitResponse.RT.newBuilder(rt_).mergeFrom(value).buildPartial();
                } else {
                    rt_ = value;
                }
            }
            private void clearRt() {
                rt_ = null;
            }


            /**
             * Same overlay-or-replace rule for field 5 stn.
             */
            private void mergeStn(TransitResponse.Stn value) {
                if (stn_ != null && stn_ != TransitResponse.Stn.getDefaultInstance()) {
                    stn_ = TransitResponse.Stn.newBuilder(stn_).mergeFrom(value).buildPartial();
                } else {
                    stn_ = value;
                }
            }
            private void clearStn() {
                stn_ = null;
            }


            /**
             * Null is rejected; clearAddr is the way to unset.
             */
            private void setAddr(TransitResponse.Addr value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                addr_ = value;
            }
            private void setAddr(TransitResponse.Addr.Builder builderForValue) {
                addr_ = builderForValue.build();
            }
            /**
             * Overlays value onto an existing non-default Addr, otherwise stores value directly.
             */
            private void mergeAddr(TransitResponse.Addr value) {
                if (addr_ != null && addr_ != Addr.getDefaultInstance()) {
                    addr_ = TransitResponse.Addr.newBuilder(addr_).mergeFrom(value).buildPartial();
                } else {
                    addr_ = value;
                }
            }
            private void clearAddr() {
                addr_ = null;
            }


            /**
             * Same overlay-or-replace rule for field 7 transport.
             */
            private void mergeTransport(TransitResponse.Transport value) {
                if (transport_ != null && transport_ != TransitResponse.Transport.getDefaultInstance()) {
                    transport_ = TransitResponse.Transport.newBuilder(transport_).mergeFrom(value).buildPartial();
                } else {
                    transport_ = value;
                }
            }
            private void clearTransport() {
                transport_ = null;
            }


            /**
             * Null throws, so hasAp can only turn false through clearAp.
             */
            private void setAp(TransitResponse.AP value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ap_ = value;
            }
            private void setAp(TransitResponse.AP.Builder builderForValue) {
                ap_ = builderForValue.build();
            }
            /**
             * An existing non-default AP is merged with value; otherwise value is taken directly.
             */
            private void mergeAp(TransitResponse.AP value) {
                if (ap_ != null && ap_ != AP.getDefaultInstance()) {
                    ap_ = TransitResponse.AP.newBuilder(ap_).mergeFrom(value).buildPartial();
                } else {
                    ap_ = value;
                }
            }
            private void clearAp() {
                ap_ = null;
            }


            /**
             * Null is rejected; the builder form below stores a freshly built Freq instead.
             */
            private void setFreq(TransitResponse.Freq value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                freq_ = value;
            }
            private void setFreq(TransitResponse.Freq.Builder builderForValue) {
                freq_ = builderForValue.build();
            }
            /**
             * Same overlay-or-replace rule for field 9 freq.
             */
            private void mergeFreq(TransitResponse.Freq value) {
                if (freq_ != null && freq_ != TransitResponse.Freq.getDefaultInstance()) {
                    freq_ = TransitResponse.Freq.newBuilder(freq_).mergeFrom(value).buildPartial();
                } else {
                    freq_ = value;
                }
            }
            private void clearFreq() {
                freq_ = null;
            }


            /**
             * Null throws; use clearActivities to unset field 10.
             */
            private void setActivities(TransitResponse.Activities value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                activities_ = value;
            }
            private void setActivities(TransitResponse.Activities.Builder builderForValue) {
                activities_ = builderForValue.build();
            }
            /**
             * Overlays value onto an existing non-default Activities, otherwise replaces it.
             */
            private void mergeActivities(TransitResponse.Activities value) {
                if (activities_ != null && activities_ != Activities.getDefaultInstance()) {
                    activities_ = TransitResponse.Activities.newBuilder(activities_).mergeFrom(value).buildPartial();
                } else {
                    activities_ = value;
                }
            }
            /**
             * A null field means unset for activities, as for the other message fields.
             */
            private void clearActivities() {
                activities_ = null;
            }


            /**
             * Starts from the empty shared default and copies on the first mutation.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Fills a new builder from prototype's set fields; the prototype itself is not
             * changed.
             */
            public static Builder newBuilder(Dep prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Reads a varint length first, then exactly that many bytes as one Dep.
             */
            public static Dep parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Dep parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * All parseFrom overloads pass the default instance and the source to
             * GeneratedMessageLite, optionally with an extension registry.
             */
            public static Dep parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Dep parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Dep parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Dep parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Dep parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Dep parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Dep parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Dep parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
        }

    }
}

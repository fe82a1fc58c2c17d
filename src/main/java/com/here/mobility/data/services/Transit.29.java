/*
 * Holds transit service messages built on the protocol buffers lite runtime, mainly Freq, which
 * carries four optional sub-messages (min, max, minRt, maxRt) and a repeated list of AltDep
 * entries. Callers change messages only through nested Builders: each Builder mutator calls
 * copyOnWrite and then a private mutator on the wrapped instance. Incoming bytes reach Freq
 * through the static parse methods, which hand DEFAULT_INSTANCE to the runtime; the runtime then
 * drives dynamicMethod to create, fill and freeze a new instance. writeTo and getSerializedSize
 * walk the same fields in the same order, so the size computed always matches the bytes written.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.e0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Class containing objects for passing to and from transit services
 */
public final class Transit {

    /**
     * Read side shared by TransitResponse and its Builder, so code that only reads can accept
     * either one.
     */
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
        TransitResponse.Res getData();

        boolean hasData();
    }

    /**
     * Response wrapper whose single data field is changed only through its Builder, which
     * delegates to the message's own data mutators.
     */
    public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder>
            implements TransitResponseOrBuilder {
        public static volatile Parser<TransitResponse> PARSER;
        /**
         * Shared starting point for every TransitResponse.Builder, which wraps this instance until
         * its first write.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

        /**
         * Every mutator below calls copyOnWrite before it touches instance, so a message already
         * returned by build() is not changed by later calls; each mutator returns this so calls
         * can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder>
                implements TransitResponseOrBuilder {
            private Builder() {
                super(TransitResponse.DEFAULT_INSTANCE);
            }

            public Builder clearData() {
                copyOnWrite();
                ((TransitResponse) instance).clearData();
                return this;
            }

            /**
             * Reads go straight to the wrapped instance without copying, because they change
             * nothing.
             */
            @Override
            public Res getData() {
                return instance.getData();
            }

            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            public Builder mergeData(Res value) {
                copyOnWrite();
                ((TransitResponse) instance).mergeData(value);
                return this;
            }

            /**
             * Takes a builder for the value rather than a finished value; the message's own
             * setData decides how it is turned into a Res.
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
         * Read accessors for one AltDep entry; the time value is offered both as a String and as
         * its raw ByteString form.
         */
        public interface AltDepOrBuilder extends MessageLiteOrBuilder {
            String getTime();

            ByteString getTimeBytes();

            boolean hasTransport();

            Transport getTransport();

            boolean hasRt();

            RT getRt();
        }

        /**
         * Message holding four optional sub-message fields and a repeated AltDep list, with its
         * own Builder, its parse entry points and its wire encoding.
         */
        public static final class Freq extends GeneratedMessageLite<Freq, Freq.Builder> implements FreqOrBuilder {
            /**
             * These numbers match the tags used when parsing and writing: field 1 with wire type 2
             * (length-delimited) gives tag (1 << 3) | 2 = 10, and field 6 gives (6 << 3) | 2 = 50.
             */
            public static final int MIN_FIELD_NUMBER = 1;
            public static final int MAX_FIELD_NUMBER = 2;
            public static final int MIN_RT_FIELD_NUMBER = 3;
            public static final int MAX_RT_FIELD_NUMBER = 4;
            public static final int ALT_DEP_FIELD_NUMBER = 6;
            /**
             * Created lazily under a lock in dynamicMethod case 7; volatile lets other threads see
             * the finished parser once the field is set.
             */
            public static volatile Parser<Freq> PARSER;
            /**
             * Template passed to every parse call and every newBuilder; it is frozen by the static
             * block below.
             */
            public static final Freq DEFAULT_INSTANCE = new Freq();
            public int bitField0_;
            /**
             * Null means unset: hasMin tests for null, getMin returns e0.b in that case, and
             * writeTo and getSerializedSize skip field 1. The other three e0 fields follow the
             * same rule.
             */
            public e0 min_;
            public e0 max_;
            public e0 minRt_;
            public e0 maxRt_;
            /**
             * Starts as the shared unmodifiable empty list; every write path copies it first
             * through ensureAltDepIsMutable or, in parsing, through an inline check.
             */
            public Internal.ProtobufList<AltDep> altDep_ = GeneratedMessageLite.emptyProtobufList();

            static {
                // Runs after DEFAULT_INSTANCE is assigned on the line above, so the shared
                // template's list is frozen before any caller can reach it.
                DEFAULT_INSTANCE.makeImmutable();
            }

            /**
             * Setting null is all that unsetting needs: hasMin turns false and field 1 is left out
             * of the encoding.
             */
            private void clearMin() {
                min_ = null;
            }

            private void clearMax() {
                max_ = null;
            }

            private void clearMinRt() {
                minRt_ = null;
            }

            private void clearMaxRt() {
                maxRt_ = null;
            }

            @Override
            public List<AltDep> getAltDepList() {
                return altDep_;
            }

            /**
             * Hands back the same list under a wider element type, so callers can use it wherever
             * AltDepOrBuilder is expected.
             */
            public List<? extends AltDepOrBuilder> getAltDepOrBuilderList() {
                return altDep_;
            }

            @Override
            public int getAltDepCount() {
                return altDep_.size();
            }

            @Override
            public AltDep getAltDep(int index) {
                // Follows List.get, so an index outside 0 to getAltDepCount() - 1 throws
                // IndexOutOfBoundsException.
                return altDep_.get(index);
            }

            public AltDepOrBuilder getAltDepOrBuilder(int index) {
                return altDep_.get(index);
            }

            // Replaces a frozen list with a mutable copy before it is changed.
            private void ensureAltDepIsMutable() {
                Internal.ProtobufList<AltDep> tmp = altDep_;
                // A list that cannot be modified is either the shared empty list or one frozen by
                // case 3, and changing either would affect other holders, so it is replaced with a
                // modifiable copy instead.
                if (!tmp.isModifiable()) {
                    altDep_ = mutableCopy(tmp);
                }
            }

            private void setAltDep(int index, AltDep value) {
                // Null is rejected before the list is copied, so a failed call leaves altDep_
                // exactly as it was and writeTo never meets a null element.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAltDepIsMutable();
                altDep_.set(index, value);
            }

            /**
             * The builder is built at the time of this call, so later changes to builderForValue
             * do not reach the stored entry.
             */
            private void setAltDep(int index, AltDep.Builder builderForValue) {
                ensureAltDepIsMutable();
                altDep_.set(index, builderForValue.build());
            }

            private void addAltDep(AltDep value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAltDepIsMutable();
                altDep_.add(value);
            }

            /**
             * Inserts at index and shifts the entry already there and all later ones up by one;
             * index may equal the current size to append.
             */
            private void addAltDep(int index, AltDep value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAltDepIsMutable();
                altDep_.add(index, value);
            }

            private void addAltDep(AltDep.Builder builderForValue) {
                ensureAltDepIsMutable();
                altDep_.add(builderForValue.build());
            }

            private void addAltDep(int index, AltDep.Builder builderForValue) {
                ensureAltDepIsMutable();
                altDep_.add(index, builderForValue.build());
            }

            /**
             * Makes the list modifiable first, then appends the values in iteration order after
             * the existing entries.
             */
            private void addAllAltDep(Iterable<? extends AltDep> values) {
                ensureAltDepIsMutable();
                AbstractMessageLite.addAll(values, altDep_);
            }

            /**
             * Swaps in the empty list instead of removing entries one by one, so no copy is made
             * here; the next add copies it again through ensureAltDepIsMutable.
             */
            private void clearAltDep() {
                altDep_ = emptyProtobufList();
            }

            /**
             * Copies a frozen list before removing; later entries shift down by one, so index 1 of
             * [a, b, c] leaves [a, c].
             */
            private void removeAltDep(int index) {
                ensureAltDepIsMutable();
                altDep_.remove(index);
            }

            public static Freq getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * When min_ holds a real value, value is merged over it through a builder, so fields
             * set in value win and fields unset in value are kept. When min_ is null or is e0.b,
             * value is stored as given. Unlike setMin there is no null check.
             */
            private void mergeMin(e0 value) {
                e0 current = this.min_;
                if (current != null && current != e0.b) {
                    this.min_ = e0.a(current).mergeFrom(value).buildPartial();
                } else {
                    this.min_ = value;
                }
            }

            private void mergeMax(e0 value) {
                e0 current = this.max_;
                if (current != null && current != e0.b) {
                    this.max_ = e0.a(current).mergeFrom(value).buildPartial();
                } else {
                    this.max_ = value;
                }
            }

            private void mergeMinRt(e0 value) {
                e0 current = this.minRt_;
                if (current != null && current != e0.b) {
                    this.minRt_ = e0.a(current).mergeFrom(value).buildPartial();
                } else {
                    this.minRt_ = value;
                }
            }

            private void mergeMaxRt(e0 value) {
                e0 current = this.maxRt_;
                if (current != null && current != e0.b) {
                    this.maxRt_ = e0.a(current).mergeFrom(value).buildPartial();
                } else {
                    this.maxRt_ = value;
                }
            }

            /**
             * Starts from the frozen default, so the first mutator's copyOnWrite provides a fresh
             * instance to change.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Copies prototype into a fresh builder by merging: its set e0 fields are carried over
             * and its AltDep entries are appended to the empty list.
             */
            public static Builder newBuilder(Freq prototype) {
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }

            /**
             * Reads a varint length prefix and then exactly that many bytes, so several messages
             * can be read one after another from one stream.
             */
            public static Freq parseDelimitedFrom(InputStream stream) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
            }

            public static Freq parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            /**
             * Each parseFrom variant passes DEFAULT_INSTANCE so the runtime can create a new
             * instance and fill it through dynamicMethod case 2.
             */
            public static Freq parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Freq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Freq parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Freq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Freq parseFrom(InputStream stream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
            }

            public static Freq parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            public static Freq parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Freq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Returns the parser cached by dynamicMethod case 7, creating it on first use.
             */
            public static Parser<Freq> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            /**
             * Builds the value at call time; unlike the overload below, this one makes no null
             * check of its own.
             */
            private void setMin(e0.b builderForValue) {
                min_ = builderForValue.build();
            }

            /**
             * Rejects null because a null min_ would silently mean unset; clearMin is the way to
             * unset the field.
             */
            private void setMin(e0 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.min_ = value;
            }

            private void setMax(e0.b builderForValue) {
                max_ = builderForValue.build();
            }

            private void setMax(e0 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.max_ = value;
            }

            private void setMinRt(e0.b builderForValue) {
                minRt_ = builderForValue.build();
            }

            private void setMinRt(e0 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.minRt_ = value;
            }

            private void setMaxRt(e0.b builderForValue) {
                maxRt_ = builderForValue.build();
            }

            private void setMaxRt(e0 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.maxRt_ = value;
            }

            // Cases follow the ordinal of the requested method.
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                // One method serves every runtime request; what each case returns or changes is
                // described on the case.
                switch (method.ordinal()) {
                    // Returns the default instance; case 6 also ends with DEFAULT_INSTANCE by
                    // breaking to the return at the end of the method.
                    case 0:
                        return DEFAULT_INSTANCE;
                    case 1: {
                        // Passes each field pair to the visitor, which decides the result, for
                        // example replacing, merging or comparing, so one block serves several
                        // operations on two Freq values.
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Freq other = (Freq) arg1;
                        min_ = visitor.visitMessage(min_, other.min_);
                        max_ = visitor.visitMessage(max_, other.max_);
                        minRt_ = visitor.visitMessage(minRt_, other.minRt_);
                        maxRt_ = visitor.visitMessage(maxRt_, other.maxRt_);
                        altDep_ = visitor.visitList(altDep_, other.altDep_);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    case 2: {
                        // Fills this fresh instance from the stream; case 2 then breaks out and
                        // falls through to the final return of DEFAULT_INSTANCE.
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                // readTag returns 0 at the end of input, and case 0 stops the
                                // loop.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Tag 10 is field 1 with wire type 2.
                                    case 10: {
                                        e0.b subBuilder = null;
                                        // A field that appears again in the same stream is merged
                                        // over the earlier value, not replacing it: the old value
                                        // becomes a builder, and the newly read message is merged
                                        // into it.
                                        if (min_ != null) {
                                            subBuilder = (e0.b) min_.toBuilder();
                                        }
                                        min_ = input.readMessage(e0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(min_);
                                            min_ = (e0) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    // Tag 18 = (2 << 3) | 2, the max field; it is handled the same
                                    // way as tag 10.
                                    case 18: {
                                        e0.b subBuilder = null;
                                        if (max_ != null) {
                                            subBuilder = (e0.b) max_.toBuilder();
                                        }
                                        max_ = input.readMessage(e0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(max_);
                                            max_ = (e0) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    // Tag 26 = (3 << 3) | 2, the minRt field.
                                    case 26: {
                                        e0.b subBuilder = null;
                                        if (minRt_ != null) {
                                            subBuilder = (e0.b) minRt_.toBuilder();
                                        }
                                        minRt_ = input.readMessage(e0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(minRt_);
                                            minRt_ = (e0) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    // Tag 34 = (4 << 3) | 2, the maxRt field.
                                    case 34: {
                                        e0.b subBuilder = null;
                                        if (maxRt_ != null) {
                                            subBuilder = (e0.b) maxRt_.toBuilder();
                                        }
                                        maxRt_ = input.readMessage(e0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(maxRt_);
                                            maxRt_ = (e0) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    // Tag 50 = (6 << 3) | 2; each occurrence appends one AltDep,
                                    // so three field-6 records give three entries in stream order.
                                    case 50: {
                                        if (!altDep_.isModifiable()) {
                                            altDep_ = GeneratedMessageLite.mutableCopy(altDep_);
                                        }
                                        altDep_.add(input.readMessage(AltDep.parser(), extensionRegistry));
                                        break;
                                    }
                                    // Tags not listed above are skipped, so input with other
                                    // fields still parses. skipField returns false on an end-group
                                    // tag, which also ends the loop.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors leave this method as an unchecked exception because
                                // dynamicMethod declares none.
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                // Other I/O failures are first turned into
                                // InvalidProtocolBufferException, keeping the message text, so the
                                // cause has a single type whatever went wrong.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                            }
                        }
                        break;
                    }
                    // Freezes the AltDep list so the finished message cannot be changed through
                    // getAltDepList.
                    case 3:
                        altDep_.makeImmutable();
                        return null;
                    // Gives the runtime a new empty, modifiable instance to fill or to copy into.
                    case 4:
                        return new Freq();
                    // Builder's constructor is private, so this case is how the runtime obtains a
                    // builder for toBuilder and newBuilder.
                    case 5:
                        return new Builder();
                    case 6:
                        break;
                    // Double-checked locking: the unlocked check avoids the lock once PARSER
                    // exists, and the second check inside the lock stops two threads from both
                    // creating a parser.
                    case 7:
                        if (PARSER == null) {
                            synchronized (Freq.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    // Ordinals not handled above throw, so an unknown request fails right away
                    // instead of returning a wrong value.
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            @Override
            public e0 getMin() {
                e0 min_ = this.min_;
                return min_ == null ? e0.b : min_;
            }

            @Override
            public e0 getMax() {
                e0 max_ = this.max_;
                return max_ == null ? e0.b : max_;
            }

            @Override
            public e0 getMinRt() {
                e0 minRt_ = this.minRt_;
                return minRt_ == null ? e0.b : minRt_;
            }

            @Override
            public e0 getMaxRt() {
                e0 maxRt_ = this.maxRt_;
                return maxRt_ == null ? e0.b : maxRt_;
            }

            @Override
            public boolean hasMin() {
                return min_ != null;
            }

            @Override
            public boolean hasMax() {
                return max_ != null;
            }

            @Override
            public boolean hasMinRt() {
                return minRt_ != null;
            }

            @Override
            public boolean hasMaxRt() {
                return maxRt_ != null;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (min_ != null) {
                    output.writeMessage(1, getMin());
                }
                if (max_ != null) {
                    output.writeMessage(2, getMax());
                }
                if (minRt_ != null) {
                    output.writeMessage(3, getMinRt());
                }
                if (maxRt_ != null) {
                    output.writeMessage(4, getMaxRt());
                }
                for (int i = 0; i < altDep_.size(); i++) {
                    output.writeMessage(6, altDep_.get(i));
                }
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                // memoizedSerializedSize holds -1 until the first computation; after that the
                // cached value is returned without walking the fields.
                if (size != -1) return size;

                size = 0;
                if (min_ != null) {
                    // Each term is tag bytes plus a varint length plus the body: a 3-byte min
                    // message costs 1 + 1 + 3 = 5 bytes, since tags for fields 1 to 15 fit in one
                    // byte.
                    size += CodedOutputStream.computeMessageSize(1, getMin());
                }
                if (max_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, getMax());
                }
                if (minRt_ != null) {
                    size += CodedOutputStream.computeMessageSize(3, getMinRt());
                }
                if (maxRt_ != null) {
                    size += CodedOutputStream.computeMessageSize(4, getMaxRt());
                }
                // Repeated entries each pay their own tag and length, matching the one
                // writeMessage per entry in writeTo.
                for (int i = 0; i < altDep_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(6, altDep_.get(i));
                }
                // Caches the total for later calls.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Mutable front end for Freq: every mutator calls copyOnWrite and then the matching
             * private method on instance, and returns this so calls can be chained.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Freq, Builder> implements FreqOrBuilder {
                private Builder() {
                    super(Freq.DEFAULT_INSTANCE);
                }

                /**
                 * copyOnWrite runs before the private method so that a Freq already built from
                 * this builder keeps its old list.
                 */
                public Builder addAllAltDep(Iterable<? extends AltDep> values) {
                    copyOnWrite();
                    ((Freq) instance).addAllAltDep(values);
                    return this;
                }

                public Builder addAltDep(int index, AltDep.Builder builderForValue) {
                    copyOnWrite();
                    ((Freq) instance).addAltDep(index, builderForValue);
                    return this;
                }

                public Builder addAltDep(int index, AltDep value) {
                    copyOnWrite();
                    ((Freq) instance).addAltDep(index, value);
                    return this;
                }

                public Builder addAltDep(AltDep.Builder builderForValue) {
                    copyOnWrite();
                    ((Freq) instance).addAltDep(builderForValue);
                    return this;
                }

                public Builder addAltDep(AltDep value) {
                    copyOnWrite();
                    ((Freq) instance).addAltDep(value);
                    return this;
                }

                public Builder clearAltDep() {
                    copyOnWrite();
                    ((Freq) instance).clearAltDep();
                    return this;
                }

                public Builder clearMax() {
                    copyOnWrite();
                    ((Freq) instance).clearMax();
                    return this;
                }

                public Builder clearMaxRt() {
                    copyOnWrite();
                    ((Freq) instance).clearMaxRt();
                    return this;
                }

                public Builder clearMin() {
                    copyOnWrite();
                    ((Freq) instance).clearMin();
                    return this;
                }

                public Builder clearMinRt() {
                    copyOnWrite();
                    ((Freq) instance).clearMinRt();
                    return this;
                }

                /**
                 * Getters read the wrapped instance directly without copyOnWrite, since they do
                 * not change it.
                 */
                @Override
                public AltDep getAltDep(int index) {
                    return instance.getAltDep(index);
                }

                @Override
                public int getAltDepCount() {
                    return instance.getAltDepCount();
                }

                @Override
                public List<AltDep> getAltDepList() {
                    return Collections.unmodifiableList(((Freq) instance).getAltDepList());
                }

                @Override
                public e0 getMax() {
                    return instance.getMax();
                }

                @Override
                public e0 getMaxRt() {
                    return instance.getMaxRt();
                }

                @Override
                public e0 getMin() {
                    return instance.getMin();
                }

                @Override
                public e0 getMinRt() {
                    return instance.getMinRt();
                }

                @Override
                public boolean hasMax() {
                    return instance.hasMax();
                }

                @Override
                public boolean hasMaxRt() {
                    return instance.hasMaxRt();
                }

                @Override
                public boolean hasMin() {
                    return instance.hasMin();
                }

                @Override
                public boolean hasMinRt() {
                    return instance.hasMinRt();
                }

                /**
                 * Merges value over the current max as described at Freq.mergeMin, unlike setMax,
                 * which replaces it.
                 */
                public Builder mergeMax(e0 value) {
                    copyOnWrite();
                    ((Freq) instance).mergeMax(value);
                    return this;
                }

                public Builder mergeMaxRt(e0 value) {
                    copyOnWrite();
                    ((Freq) instance).mergeMaxRt(value);
                    return this;
                }

                public Builder mergeMin(e0 value) {
                    copyOnWrite();
                    ((Freq) instance).mergeMin(value);
                    return this;
                }

                public Builder mergeMinRt(e0 value) {
                    copyOnWrite();
                    ((Freq) instance).mergeMinRt(value);
                    return this;
                }

                /**
                 * Throws IndexOutOfBoundsException when index is not below getAltDepCount().
                 */
                public Builder removeAltDep(int index) {
                    copyOnWrite();
                    ((Freq) instance).removeAltDep(index);
                    return this;
                }

                public Builder setAltDep(int index, AltDep.Builder builderForValue) {
                    copyOnWrite();
                    ((Freq) instance).setAltDep(index, builderForValue);
                    return this;
                }

                public Builder setAltDep(int index, AltDep value) {
                    copyOnWrite();
                    ((Freq) instance).setAltDep(index, value);
                    return this;
                }

                /**
                 * Builds the value now; later changes to builderForValue are not seen.
                 */
                public Builder setMax(e0.b builderForValue) {
                    copyOnWrite();
                    ((Freq) instance).setMax(builderForValue);
                    return this;
                }

                public Builder setMax(e0 value) {
                    copyOnWrite();
                    ((Freq) instance).setMax(value);
                    return this;
                }

                public Builder setMaxRt(e0.b builderForValue) {
                    copyOnWrite();
                    ((Freq) instance).setMaxRt(builderForValue);
                    return this;
                }

                public Builder setMaxRt(e0 value) {
                    copyOnWrite();
                    ((Freq) instance).setMaxRt(value);
                    return this;
                }

                public Builder setMin(e0.b builderForValue) {
                    copyOnWrite();
                    ((Freq) instance).setMin(builderForValue);
                    return this;
                }

                public Builder setMin(e0 value) {
                    copyOnWrite();
                    ((Freq) instance).setMin(value);
                    return this;
                }

                public Builder setMinRt(e0.b builderForValue) {
                    copyOnWrite();
                    ((Freq) instance).setMinRt(builderForValue);
                    return this;
                }

                public Builder setMinRt(e0 value) {
                    copyOnWrite();
                    ((Freq) instance).setMinRt(value);
                    return this;
                }
            }
        }

        /**
         * Read contract that Freq and Freq.Builder both implement; each has* method reports
         * presence, and the matching get* still returns a value when the field is unset.
         */
        public interface FreqOrBuilder extends MessageLiteOrBuilder {
            boolean hasMin();

            e0 getMin();

            boolean hasMax();

            e0 getMax();

            boolean hasMinRt();

            e0 getMinRt();

            boolean hasMaxRt();

            e0 getMaxRt();

            /**
             * <code>alt_dep = 6;</code>
             */
            List<AltDep> getAltDepList();

            /**
             * <code>alt_dep = 6;</code>
             */
            AltDep getAltDep(int index);

            /**
             * <code>alt_dep = 6;</code>
             */
            int getAltDepCount();
        }
    }
}

/*
 * Defines protobuf-lite message types for transit data: a TransitResponse wrapper with one
 * optional data field, and an Operators message that holds a repeated list of Op entries under
 * field number 1. Operators stores its entries in op_, which starts as the shared empty list. Each
 * private mutator except clearOp first calls ensureOpIsMutable, so a frozen list is replaced by a
 * mutable copy before any change. Builders call copyOnWrite before delegating to those private
 * mutators, so edits land on a builder-owned instance rather than on a message already handed out.
 * The protobuf runtime drives parsing, freezing and parser creation through dynamicMethod, and
 * getSerializedSize and writeTo encode each Op as a length-delimited field 1.
 */
package com.here.mobility.data.services;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Groups the transit message types and their read-only interfaces as static nested members; it
 * holds no state of its own.
 */
public final class Transit {

    /**
     * Read view shared by the message and its builder, so code that only reads data can accept
     * either one.
     */
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
        TransitResponse.Res getData();
        boolean hasData();
    }

    /**
     * Holds a single optional data field; hasData reports whether it is present, and
     * DEFAULT_INSTANCE is the prototype that new builders start from.
     */
    public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements TransitResponseOrBuilder {
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
        public static volatile Parser<TransitResponse> PARSER;

        /**
         * Each mutator calls copyOnWrite before delegating to the message, so a TransitResponse
         * already returned from build() is never changed by later builder calls; getters read the
         * current instance without copying.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder> implements TransitResponseOrBuilder {
            private Builder() {
                super(TransitResponse.DEFAULT_INSTANCE);
            }

            public Builder clearData() {
                copyOnWrite();
                ((TransitResponse) instance).clearData();
                return this;
            }

            @Override
            public Res getData() {
                return instance.getData();
            }

            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            /**
             * Merges the given value into the data field instead of replacing it outright; the
             * copy is made first for the same reason as in the other mutators.
             */
            public Builder mergeData(Res res) {
                copyOnWrite();
                ((TransitResponse) instance).mergeData(res);
                return this;
            }

            /**
             * This overload takes a builder, and the set below takes a finished Res; both go
             * through the same copy-then-delegate steps.
             */
            public Builder setData(Res.Builder builder) {
                copyOnWrite();
                ((TransitResponse) instance).setData(builder);
                return this;
            }

            public Builder setData(Res res) {
                copyOnWrite();
                ((TransitResponse) instance).setData(res);
                return this;
            }
        }

        /**
         * Read view of an Op: has* reports presence for at, code, shortName and type, name is
         * readable as a String or as raw bytes, and links are indexed from 0 to getLinkCount() -
         * 1.
         */
        public interface OpOrBuilder extends MessageLiteOrBuilder {
            At getAt();

            s0 getCode();

            int getFare();

            Link getLink(int index);

            int getLinkCount();

            List<Link> getLinkList();

            String getName();

            ByteString getNameBytes();

            s0 getShortName();

            s0 getType();

            boolean hasAt();

            boolean hasCode();

            boolean hasShortName();

            boolean hasType();
        }

        /**
         * Message whose only field is a repeated list of Op entries; the private mutators are
         * reached only through Builder, which guards them with copyOnWrite.
         */
        public static final class Operators extends GeneratedMessageLite<Operators, Operators.Builder> implements OperatorsOrBuilder {
            /**
             * Field number 1 with wire type 2 gives the tag (1 << 3) | 2 = 10 that the parse loop
             * in dynamicMethod matches.
             */
            public static final int OP_FIELD_NUMBER = 1;
            /**
             * Volatile so the double-checked locking in dynamicMethod case 7 publishes a fully
             * built parser to every thread.
             */
            public static volatile Parser<Operators> PARSER;
            public static final Operators DEFAULT_INSTANCE = new Operators();
            /**
             * Starts as the shared immutable empty list and must never be changed in place while
             * frozen; mutators go through ensureOpIsMutable first.
             */
            public Internal.ProtobufList<Op> op_ = GeneratedMessageLite.emptyProtobufList();

            static {
                // Freezes the shared prototype so no builder or caller can change the instance
                // that every parse and newBuilder call starts from.
                DEFAULT_INSTANCE.makeImmutable();
            }

            /**
             * Makes the list mutable once, then appends every element of values in iteration
             * order.
             */
            private void addAllOp(Iterable<? extends Op> values) {
                ensureOpIsMutable();
                AbstractMessageLite.addAll(values, op_);
            }

            /**
             * The builder is built at call time, so later edits to that builder do not affect the
             * stored entry; index must be in 0..size or the list throws.
             */
            private void addOp(int index, Op.Builder builder) {
                ensureOpIsMutable();
                op_.add(index, builder.build());
            }

            /**
             * The null check comes before ensureOpIsMutable, so a rejected call leaves op_
             * untouched and makes no copy.
             */
            private void addOp(int index, Op op) {
                if (op == null) {
                    throw new NullPointerException();
                }
                ensureOpIsMutable();
                op_.add(index, op);
            }

            /**
             * Appends to the end; like the indexed form, it stores builder.build() rather than the
             * builder itself.
             */
            private void addOp(Op.Builder builder) {
                ensureOpIsMutable();
                op_.add(builder.build());
            }

            /**
             * Same null-first check as the indexed addOp, then appends to the end of the list.
             */
            private void addOp(Op op) {
                if (op == null) {
                    throw new NullPointerException();
                }
                ensureOpIsMutable();
                op_.add(op);
            }

            /**
             * Assigns the shared empty list instead of clearing in place, so no copy is needed and
             * a frozen list shared with another message is left intact.
             */
            private void clearOp() {
                op_ = GeneratedMessageLite.emptyProtobufList();
            }

            // Replaces an immutable list with a mutable copy before it is changed.
            private void ensureOpIsMutable() {
                // The flag is false for the shared empty list and after dynamicMethod case 3
                // freezes op_; for example, the first addOp after a parse copies the list and the
                // second reuses that copy.
                Internal.ProtobufList<Op> list = op_;
                if (!((AbstractProtobufList) list).isMutable) {
                    op_ = GeneratedMessageLite.mutableCopy(list);
                }
            }

            public static Operators getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Starts from the empty default instance, so the builder begins with no Op entries.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Merging into the empty default appends the other message's repeated entries, giving
             * a builder with the same Op list as operators.
             */
            public static Builder newBuilder(Operators operators) {
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(operators);
            }

            /**
             * Reads a varint length prefix and then exactly that many bytes, so several messages
             * can be read in turn from one stream.
             */
            public static Operators parseDelimitedFrom(InputStream stream) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
            }

            public static Operators parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            /**
             * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime, which parses through
             * dynamicMethod case 2; the registry overloads pass it on to nested Op parsing.
             */
            public static Operators parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Operators parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Operators parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Operators parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Operators parseFrom(InputStream stream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
            }

            public static Operators parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            public static Operators parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Operators parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Returns the parser created lazily in dynamicMethod case 7.
             */
            public static Parser<Operators> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            /**
             * Later entries shift down by one; an index outside 0..count-1 makes the list throw.
             */
            private void removeOp(int index) {
                ensureOpIsMutable();
                op_.remove(index);
            }

            /**
             * Replaces the entry at index with builder.build(); the index must already exist.
             */
            private void setOp(int index, Op.Builder builder) {
                ensureOpIsMutable();
                op_.set(index, builder.build());
            }

            /**
             * Null is rejected before any copy, as in addOp.
             */
            private void setOp(int index, Op op) {
                if (op == null) {
                    throw new NullPointerException();
                }
                ensureOpIsMutable();
                op_.set(index, op);
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                // The runtime selects an operation by enum ordinal; each case below handles one of
                // them, and cases that break return DEFAULT_INSTANCE at the end.
                int ordinal = method.ordinal();
                boolean done = false;
                switch (ordinal) {
                    case 0:
                        return DEFAULT_INSTANCE;
                    case 1: {
                        // The visitor decides how op_ and other.op_ combine, and its result
                        // replaces op_.
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Operators other = (Operators) arg1;
                        op_ = visitor.visitList(op_, other.op_);
                        return this;
                    }
                    case 2: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        // Reads tags until the input ends or skipField reports a tag that stops
                        // the message.
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                // A tag of 0 means the end of the input, so the loop stops.
                                if (tag != 0) {
                                    // Field 1 (op), length-delimited.
                                    if (tag == 10) {
                                        // Same check as ensureOpIsMutable, inline: however many Op
                                        // entries are read, a frozen list is copied at most once.
                                        if (!((AbstractProtobufList) op_).isMutable) {
                                            op_ = GeneratedMessageLite.mutableCopy(op_);
                                        }
                                        // readMessage reads the length prefix and parses exactly
                                        // that many bytes as one Op with the given registry.
                                        op_.add(input.readMessage(Op.parser(), extensionRegistry));
                                        continue;
                                    }
                                    // Any other tag is discarded; for example, tag 18 (field 2,
                                    // wire type 2) is skipped and not stored anywhere.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // dynamicMethod declares no checked exceptions, so parse errors
                                // are wrapped in RuntimeException; a plain IOException first
                                // becomes an InvalidProtocolBufferException carrying the same
                                // message.
                                throw new RuntimeException(e);
                            } catch (IOException e2) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                        break;
                    }
                    case 3:
                        ((AbstractProtobufList) op_).isMutable = false;
                        return null;
                    case 4:
                        // Returns a new empty instance whose op_ is the shared empty list.
                        return new Operators();
                    case 5:
                        return new Builder();
                    case 6:
                        break;
                    case 7:
                        // Double-checked locking: the lock is taken only while PARSER is unset,
                        // and the second check makes sure only one parser is created.
                        if (PARSER == null) {
                            synchronized (Operators.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        // Any ordinal not handled above is rejected.
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            @Override
            public Op getOp(int index) {
                // The index must be in 0..getOpCount() - 1, or the list throws.
                return op_.get(index);
            }

            @Override
            public int getOpCount() {
                return op_.size();
            }

            @Override
            public List<Op> getOpList() {
                // Returns op_ itself, not a copy, so callers see the message's own list.
                return op_;
            }

            /**
             * Op is returned through its read-only interface; it is the same object as
             * getOp(index).
             */
            public OpOrBuilder getOpOrBuilder(int index) {
                return op_.get(index);
            }

            public List<? extends OpOrBuilder> getOpOrBuilderList() {
                return op_;
            }

            @Override
            public int getSerializedSize() {
                // -1 means the size has not been computed yet; after the first call the cached
                // value is returned.
                int memoizedSerializedSize = this.memoizedSerializedSize;
                if (memoizedSerializedSize != -1) {
                    return memoizedSerializedSize;
                }
                int size = 0;
                // Each entry costs its tag, its length varint and its body: two Op entries with
                // 5-byte bodies give 1 + 1 + 5 = 7 bytes each, 14 in total.
                for (int i = 0; i < op_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(1, op_.get(i));
                }
                this.memoizedSerializedSize = size;
                return size;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // Writes entries in list order, each as field 1, matching the sizes summed in
                // getSerializedSize.
                for (int i = 0; i < op_.size(); i++) {
                    output.writeMessage(1, op_.get(i));
                }
            }

            /**
             * Each public mutator calls copyOnWrite and then the matching private method on the
             * instance, returning this so calls can be chained.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Operators, Builder> implements OperatorsOrBuilder {
                private Builder() {
                    super(Operators.DEFAULT_INSTANCE);
                }

                public Builder addAllOp(Iterable<? extends Op> values) {
                    copyOnWrite();
                    ((Operators) instance).addAllOp(values);
                    return this;
                }

                public Builder addOp(int index, Op.Builder builder) {
                    copyOnWrite();
                    ((Operators) instance).addOp(index, builder);
                    return this;
                }

                public Builder addOp(int index, Op op) {
                    copyOnWrite();
                    ((Operators) instance).addOp(index, op);
                    return this;
                }

                public Builder addOp(Op.Builder builder) {
                    copyOnWrite();
                    ((Operators) instance).addOp(builder);
                    return this;
                }

                public Builder addOp(Op op) {
                    copyOnWrite();
                    ((Operators) instance).addOp(op);
                    return this;
                }

                public Builder clearOp() {
                    copyOnWrite();
                    ((Operators) instance).clearOp();
                    return this;
                }

                @Override
                public Op getOp(int index) {
                    return instance.getOp(index);
                }

                @Override
                public int getOpCount() {
                    return instance.getOpCount();
                }

                @Override
                public List<Op> getOpList() {
                    // Wraps the list as unmodifiable, so callers cannot change it without going
                    // through copyOnWrite.
                    return Collections.unmodifiableList(((Operators) instance).getOpList());
                }

                public Builder removeOp(int index) {
                    copyOnWrite();
                    ((Operators) instance).removeOp(index);
                    return this;
                }

                public Builder setOp(int index, Op.Builder builder) {
                    copyOnWrite();
                    ((Operators) instance).setOp(index, builder);
                    return this;
                }

                public Builder setOp(int index, Op op) {
                    copyOnWrite();
                    ((Operators) instance).setOp(index, op);
                    return this;
                }
            }
        }

        /**
         * Read view of the Op list shared by Operators and its Builder.
         */
        public interface OperatorsOrBuilder extends MessageLiteOrBuilder {
            Op getOp(int index);

            int getOpCount();

            List<Op> getOpList();
        }
    }
}

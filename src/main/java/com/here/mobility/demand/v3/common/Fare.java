/*
 * Holds a fare as an ordered list of priced items plus a currency code, as protobuf-lite messages
 * that serialize to and parse from the protobuf wire format. Each message's private mutators are
 * reached through its Builder, which calls copyOnWrite first so that instances already handed out
 * are not changed. Parsing, merging, freezing and parser lookup all go through dynamicMethod,
 * which the GeneratedMessageLite base class calls with an operation code. writeTo and
 * getSerializedSize skip the same default-valued fields, and the computed size is cached in
 * memoizedSerializedSize. A shared frozen DEFAULT_INSTANCE seeds the builders and the static parse
 * methods.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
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
 * Field 1 repeats FareItem messages in insertion order, and field 2 is a UTF-8 currency string
 * that is written only when it is non-empty.
 */
public final class Fare extends GeneratedMessageLite<Fare, Fare.Builder> implements FareOrBuilder {
    public static final int CURRENCY_CODE_FIELD_NUMBER = 2;
    public static final Fare DEFAULT_INSTANCE;
    public static final int ITEMS_FIELD_NUMBER = 1;
    public static volatile Parser<Fare> PARSER;
    public int bitField0_;
    public String currencyCode_ = "";
    /**
     * Starts as the shared empty immutable list. Mutators copy it through ensureItemsIsMutable
     * before the first change, and clearItems swaps it back instead of emptying it in place.
     */
    public Internal.ProtobufList<FareItem> items_ = (Internal.ProtobufList<FareItem>) (Internal.ProtobufList) emptyProtobufList();

    /**
     * Wraps a private Fare in this.instance. Each setter calls copyOnWrite before touching it, so
     * a message already returned by build() keeps its contents when the builder is changed
     * afterwards.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Fare, Builder> implements FareOrBuilder {
        public Builder() {
            // Seeds the builder from the frozen default, so a new builder starts with no items and
            // an empty currency code; the first setter makes the copy.
            super(Fare.DEFAULT_INSTANCE);
        }

        /**
         * Appends the values to the end of the list in iteration order, after the copy step.
         */
        public Builder addAllItems(Iterable<? extends FareItem> values) {
            copyOnWrite();
            ((Fare) this.instance).addAllItems(values);
            return this;
        }

        /**
         * The index follows List.add(int, E): it may be 0 through getItemsCount() inclusive, and
         * later items shift right. A null value throws NullPointerException in Fare.addItems.
         */
        public Builder addItems(int index, FareItem value) {
            copyOnWrite();
            ((Fare) this.instance).addItems(index, value);
            return this;
        }

        public Builder clearCurrencyCode() {
            copyOnWrite();
            ((Fare) this.instance).clearCurrencyCode();
            return this;
        }

        /**
         * Getters read the current instance without copying, so they see every change made so far.
         */
        public String getCurrencyCode() {
            return ((Fare) this.instance).getCurrencyCode();
        }

        public ByteString getCurrencyCodeBytes() {
            return ((Fare) this.instance).getCurrencyCodeBytes();
        }

        public FareItem getItems(int index) {
            return ((Fare) this.instance).getItems(index);
        }

        public int getItemsCount() {
            return ((Fare) this.instance).getItemsCount();
        }

        /**
         * Wrapped read-only so that callers cannot change the builder's list without going through
         * copyOnWrite.
         */
        public List<FareItem> getItemsList() {
            return Collections.unmodifiableList(((Fare) this.instance).getItemsList());
        }

        public Builder setCurrencyCode(String value) {
            copyOnWrite();
            ((Fare) this.instance).setCurrencyCode(value);
            return this;
        }

        /**
         * The bytes must be valid UTF-8; Fare.setCurrencyCodeBytes checks this before decoding.
         */
        public Builder setCurrencyCodeBytes(ByteString value) {
            copyOnWrite();
            ((Fare) this.instance).setCurrencyCodeBytes(value);
            return this;
        }

        public Builder setItems(int index, FareItem value) {
            copyOnWrite();
            ((Fare) this.instance).setItems(index, value);
            return this;
        }

        public Builder addItems(FareItem value) {
            copyOnWrite();
            ((Fare) this.instance).addItems(value);
            return this;
        }

        public Builder clearItems() {
            copyOnWrite();
            ((Fare) this.instance).clearItems();
            return this;
        }

        /**
         * Shifts later items left by one. An index outside 0 to count-1 fails as in
         * List.remove(int).
         */
        public Builder removeItems(int index) {
            copyOnWrite();
            ((Fare) this.instance).removeItems(index);
            return this;
        }

        /**
         * Builds valueBuilder once, at call time, so later edits to that builder do not reach this
         * fare. The build happens before the index is checked.
         */
        public Builder setItems(int index, FareItem.Builder valueBuilder) {
            copyOnWrite();
            ((Fare) this.instance).setItems(index, (FareItem) valueBuilder.build());
            return this;
        }

        public Builder addItems(FareItem.Builder valueBuilder) {
            copyOnWrite();
            ((Fare) this.instance).addItems((FareItem) valueBuilder.build());
            return this;
        }

        public Builder addItems(int index, FareItem.Builder valueBuilder) {
            copyOnWrite();
            ((Fare) this.instance).addItems(index, (FareItem) valueBuilder.build());
            return this;
        }
    }

    /**
     * One fare line: an int64 amount in cents as field 1 and a type enum as field 2. Each field is
     * left off the wire when it is zero.
     */
    public static final class FareItem extends GeneratedMessageLite<FareItem, FareItem.Builder> implements FareItemOrBuilder {
        public static final int AMOUNT_IN_CENTS_FIELD_NUMBER = 1;
        public static final FareItem DEFAULT_INSTANCE;
        public static volatile Parser<FareItem> PARSER = null;
        public static final int TYPE_FIELD_NUMBER = 2;
        /**
         * Signed, so negative amounts are accepted; a negative value encodes as a 10-byte varint.
         */
        public long amountInCents_;
        /**
         * Holds the raw enum number rather than a Type, so numbers outside the enum survive a
         * parse and are written back unchanged.
         */
        public int type_;

        /**
         * Uses the same copy-on-write wrapper as Fare.Builder. setAmountInCents and setTypeValue
         * write the copied instance's fields directly instead of calling its private setters.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FareItem, Builder> implements FareItemOrBuilder {
            public Builder() {
                super(FareItem.DEFAULT_INSTANCE);
            }

            public Builder clearAmountInCents() {
                copyOnWrite();
                ((FareItem) this.instance).clearAmountInCents();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((FareItem) this.instance).clearType();
                return this;
            }

            public long getAmountInCents() {
                return ((FareItem) this.instance).getAmountInCents();
            }

            public Type getType() {
                return ((FareItem) this.instance).getType();
            }

            public int getTypeValue() {
                return ((FareItem) this.instance).getTypeValue();
            }

            public Builder setAmountInCents(long value) {
                copyOnWrite();
                ((FareItem) this.instance).amountInCents_ = value;
                return this;
            }

            public Builder setType(Type value) {
                copyOnWrite();
                ((FareItem) this.instance).setType(value);
                return this;
            }

            /**
             * Accepts any int without checking it against Type. For example, 7 is stored as it is
             * and then reads back through getType as UNRECOGNIZED.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                ((FareItem) this.instance).type_ = value;
                return this;
            }
        }

        /**
         * Maps wire numbers 0, 1 and 2 to constants. UNRECOGNIZED is what getType returns for
         * numbers outside that set.
         */
        public enum Type implements Internal.EnumLite {
            UNKOWN(0),
            BASE_FARE(1),
            TAX(2),
            UNRECOGNIZED(-1);
            
            public static final int BASE_FARE_VALUE = 1;
            public static final int TAX_VALUE = 2;
            public static final int UNKOWN_VALUE = 0;
            /**
             * Lookup handed to the protobuf runtime. It delegates to forNumber, so unknown numbers
             * yield null.
             */
            public static final Internal.EnumLiteMap<Type> internalValueMap;
            public final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<Type>() {
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };
            }

            public final int getNumber() {
                return this.value;
            }

            /**
             * Gives the same result as forNumber, including null for unknown numbers.
             */
            @Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null rather than UNRECOGNIZED for any number other than 0, 1 or 2; getType
             * turns that null into UNRECOGNIZED.
             */
            public static Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKOWN;
                    case 1:
                        return BASE_FARE;
                    case 2:
                        return TAX;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            private Type(int value) {
                this.value = value;
            }
        }

        static {
            // Creates the shared default and freezes it. Builders and the parse methods start from
            // this instance, so it must never be changed.
            FareItem defaultInstance = new FareItem();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public long getAmountInCents() {
            return this.amountInCents_;
        }

        private void setAmountInCents(long value) {
            this.amountInCents_ = value;
        }

        private void clearAmountInCents() {
            this.amountInCents_ = 0;
        }

        public int getTypeValue() {
            return this.type_;
        }

        private void setTypeValue(int value) {
            this.type_ = value;
        }

        /**
         * A type_ of 2 gives TAX. A type_ of 7 finds no constant, so forNumber's null becomes
         * UNRECOGNIZED, while getTypeValue still returns 7.
         */
        public Type getType() {
            Type result = Type.forNumber(this.type_);
            return result == null ? Type.UNRECOGNIZED : result;
        }

        /**
         * Rejects null with NullPointerException before storing the constant's wire number.
         */
        private void setType(Type value) {
            if (value != null) {
                this.type_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        private void clearType() {
            this.type_ = 0;
        }

        /**
         * A field equal to its default is not written, so an item with amount 0 and type UNKOWN
         * serializes to zero bytes. Fields are written in the order 1 then 2, matching the tags
         * read in MERGE_FROM_STREAM.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.amountInCents_ != 0) {
                output.writeInt64(1, this.amountInCents_);
            }
            if (this.type_ != Type.UNKOWN.getNumber()) {
                output.writeEnum(2, this.type_);
            }
        }

        /**
         * The size is cached in memoizedSerializedSize, where -1 means not yet computed, and its
         * checks must match writeTo. Example: an amount of 250 costs 1 tag byte plus a 2-byte
         * varint, 3 bytes in all, and type TAX adds 2, giving 5.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.amountInCents_ != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.amountInCents_);
            }
            if (this.type_ != Type.UNKOWN.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, this.type_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload parses one whole message into a copy seeded from
         * DEFAULT_INSTANCE by running MERGE_FROM_STREAM below. The registry variants pass
         * extensionRegistry through to it.
         */
        public static FareItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (FareItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FareItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (FareItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FareItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (FareItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FareItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (FareItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FareItem parseFrom(InputStream input) throws IOException {
            return (FareItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FareItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (FareItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes as one message, so
         * several items can be read back to back from one stream.
         */
        public static FareItem parseDelimitedFrom(InputStream input) throws IOException {
            return (FareItem) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FareItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (FareItem) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FareItem parseFrom(CodedInputStream input) throws IOException {
            return (FareItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FareItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (FareItem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the frozen default; the first setter triggers the copy.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies prototype's non-default fields into a fresh builder through the VISIT merge.
         */
        public static Builder newBuilder(FareItem prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Single entry point the GeneratedMessageLite base calls for instance creation, freezing,
         * merging, stream parsing and parser lookup. Operations that break out of the switch
         * return DEFAULT_INSTANCE at the end.
         */
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FareItem();
                // A non-null result tells the base class that the message is initialized. No field
                // here is required, so this check always passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing needs freezing, because both fields are primitives.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Merges or compares other into this message field by field, with a zero value
                // counted as unset. In a merge, an amountInCents_ of 500 stays 500 when other
                // holds 0, and becomes 300 when other holds 300.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FareItem other = (FareItem) arg1;
                    this.amountInCents_ = visitor.visitLong(this.amountInCents_ != 0, this.amountInCents_, other.amountInCents_ != 0, other.amountInCents_);
                    this.type_ = visitor.visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads fields until tag 0 (end of input) or a tag that cannot be skipped
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // A tag is the field number times 8 plus the wire type. Tag 8 is
                                // field 1 as a varint, and tag 16 is field 2 as a varint.
                                if (tag == 8) {
                                    this.amountInCents_ = input.readInt64();
                                    continue;
                                }
                                if (tag == 16) {
                                    // Read as a plain int32 without checking it against Type, so
                                    // unknown numbers are kept.
                                    this.type_ = input.readInt32();
                                    continue;
                                }
                                // Unknown fields are skipped and dropped. skipField returns false
                                // on an end-group tag, which also ends the loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                        }
                    }
                    break;
                // Falls through to the final return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked creation on the volatile PARSER, so concurrent first calls assign
                // one parser and all of them see it.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FareItem.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any other operation code is rejected.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static FareItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Reaches the cached PARSER through getParserForType, which asks dynamicMethod for
         * GET_PARSER.
         */
        public static Parser<FareItem> parser() {
            return (Parser) DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of an item. getItemsOrBuilderList and getItemsOrBuilder return items through
     * this type without exposing any mutators.
     */
    public interface FareItemOrBuilder extends MessageLiteOrBuilder {
        long getAmountInCents();

        FareItem.Type getType();

        int getTypeValue();
    }

    static {
        // Fare's shared frozen default. makeImmutable also freezes its empty item list through
        // MAKE_IMMUTABLE.
        Fare defaultInstance = new Fare();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    /**
     * Returns the backing list itself, which MAKE_IMMUTABLE has frozen on a built message.
     * Builder.getItemsList adds its own read-only wrapper.
     */
    public List<FareItem> getItemsList() {
        return this.items_;
    }

    public List<? extends FareItemOrBuilder> getItemsOrBuilderList() {
        return this.items_;
    }

    public int getItemsCount() {
        return this.items_.size();
    }

    /**
     * The index must be 0 to getItemsCount()-1; otherwise the list throws
     * IndexOutOfBoundsException.
     */
    public FareItem getItems(int index) {
        return (FareItem) this.items_.get(index);
    }

    public FareItemOrBuilder getItemsOrBuilder(int index) {
        return (FareItemOrBuilder) this.items_.get(index);
    }

    /**
     * The list may be shared with the default instance or frozen after build, so it is copied
     * before the first change. Later calls find it modifiable and skip the copy.
     */
    private void ensureItemsIsMutable() {
        if (!this.items_.isModifiable()) {
            this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
        }
    }

    /**
     * Replaces an existing slot, so the index must already exist. A null value throws
     * NullPointerException before the list is copied.
     */
    private void setItems(int index, FareItem value) {
        if (value != null) {
            ensureItemsIsMutable();
            this.items_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addItems(FareItem value) {
        if (value != null) {
            ensureItemsIsMutable();
            this.items_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addItems(int index, FareItem value) {
        if (value != null) {
            ensureItemsIsMutable();
            this.items_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Copies the list first, then appends the values in iteration order through the protobuf
     * helper.
     */
    private void addAllItems(Iterable<? extends FareItem> values) {
        ensureItemsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.items_);
    }

    /**
     * Swaps in the shared empty list rather than clearing the current one, so a list still
     * referenced elsewhere is left intact. The next add copies again.
     */
    private void clearItems() {
        this.items_ = (Internal.ProtobufList<FareItem>) (Internal.ProtobufList) emptyProtobufList();
    }

    private void removeItems(int index) {
        ensureItemsIsMutable();
        this.items_.remove(index);
    }

    public String getCurrencyCode() {
        return this.currencyCode_;
    }

    /**
     * Encodes a new UTF-8 ByteString on every call; nothing is cached.
     */
    public ByteString getCurrencyCodeBytes() {
        return ByteString.copyFromUtf8(this.currencyCode_);
    }

    private void setCurrencyCode(String value) {
        if (value != null) {
            this.currencyCode_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the default instance's value, which writeTo then omits because it is empty.
     */
    private void clearCurrencyCode() {
        this.currencyCode_ = getDefaultInstance().getCurrencyCode();
    }

    /**
     * Rejects bytes that are not valid UTF-8 before decoding them into the string field.
     */
    private void setCurrencyCodeBytes(ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.currencyCode_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Each item is written as a length-delimited field 1, in list order. The currency code follows
     * as field 2 only when it is non-empty, so a fare with no items and no code writes nothing.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(1, this.items_.get(i));
        }
        if (!this.currencyCode_.isEmpty()) {
            output.writeString(2, getCurrencyCode());
        }
    }

    /**
     * Must stay in step with writeTo. Each item adds 1 tag byte, a length varint and its own size,
     * so an item of 5 bytes costs 7. A three-letter ASCII code costs 1 + 1 + 3 = 5.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.items_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.items_.get(i));
        }
        if (!this.currencyCode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getCurrencyCode());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * These overloads delegate to the base parser seeded with DEFAULT_INSTANCE, which fills a new
     * Fare through MERGE_FROM_STREAM.
     */
    public static Fare parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Fare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Fare parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Fare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Fare parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Fare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Fare parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Fare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Fare parseFrom(InputStream input) throws IOException {
        return (Fare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Fare parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Fare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Fare parseDelimitedFrom(InputStream input) throws IOException {
        return (Fare) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Fare parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Fare) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Fare parseFrom(CodedInputStream input) throws IOException {
        return (Fare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Fare parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Fare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The merge appends prototype's items to the builder's empty list and copies a non-empty
     * currency code.
     */
    public static Builder newBuilder(Fare prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Fare();
            // A non-null result tells the base class that the message is initialized, since no
            // field here is required.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Freezes the item list, so a built Fare cannot be changed through getItemsList.
            case MAKE_IMMUTABLE:
                this.items_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Fare other = (Fare) arg1;
                // In a merge, other's items are appended after this message's items. The currency
                // code is replaced only when other's code is non-empty, so this code is kept when
                // other's is empty.
                this.items_ = visitor.visitList(this.items_, other.items_);
                this.currencyCode_ = visitor.visitString(!this.currencyCode_.isEmpty(), this.currencyCode_, !other.currencyCode_.isEmpty(), other.currencyCode_);
                // Only a merge combines the bit fields; other visitors leave bitField0_ as it was.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads fields until tag 0 (end of input) or a tag that cannot be skipped
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (length-delimited). Each
                            // occurrence appends one item, so repeated entries build the list in
                            // stream order.
                            if (tag == 10) {
                                // Copies a frozen or shared list before the first append.
                                if (!this.items_.isModifiable()) {
                                    this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                                }
                                this.items_.add((FareItem) input.readMessage(FareItem.parser(), extensionRegistry));
                                continue;
                            }
                            if (tag == 18) {
                                // Tag 18 is field 2, length-delimited. The string must be valid
                                // UTF-8 or parsing fails, and a later occurrence overwrites an
                                // earlier one.
                                this.currencyCode_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            // Same double-checked creation on the volatile PARSER as in FareItem.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Fare.class) {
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

    public static Fare getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Fare> parser() {
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }
}

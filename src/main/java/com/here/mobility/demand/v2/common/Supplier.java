/*
 * Holds a supplier record of six text fields and a list of note strings, and converts it to and
 * from the protocol buffer wire format. The nested Builder keeps its own Supplier instance and
 * forwards each read to it. Each Builder change first calls copyOnWrite and then one of the
 * message's private setters; the single-value setters reject null, and the ByteString setters also
 * reject bytes that are not valid UTF-8. writeTo and getSerializedSize skip empty strings, the
 * static parse methods start from the shared DEFAULT_INSTANCE, and dynamicMethod answers the
 * library's requests to create, freeze, merge, parse and supply a parser.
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
 * Every string field starts as an empty string and the notes list as the library's shared empty
 * list; an empty string counts as unset when writing, sizing and merging.
 */
public final class Supplier extends GeneratedMessageLite<Supplier, Supplier.Builder> implements SupplierOrBuilder {
    /**
     * Only written in the VISIT case of dynamicMethod, where the other message's bits are ORed in
     * when the visitor is the merge visitor.
     */
    public int bitField0_;
    /**
     * The wire tag for a field is its number shifted left three bits, ORed with wire type 2; for
     * example 1 gives 10 and 7 gives 58, the tags matched in MERGE_FROM_STREAM.
     */
    public static final int SUPPLIER_ID_FIELD_NUMBER = 1;
    public String supplierId_;
    public static final int ENGLISH_NAME_FIELD_NUMBER = 2;
    public String englishName_;
    public static final int LOCAL_NAME_FIELD_NUMBER = 3;
    public String localName_;
    public static final int LOGO_URL_FIELD_NUMBER = 4;
    public String logoUrl_;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 5;
    public String phoneNumber_;
    public static final int ADDRESS_FIELD_NUMBER = 6;
    public String address_;
    public static final int SUPPLIER_NOTES_FIELD_NUMBER = 7;
    /**
     * Starts as the shared frozen empty list and is replaced by a mutable copy before the first
     * in-place change.
     */
    public Internal.ProtobufList<String> supplierNotes_;
    /**
     * Template for every parse overload, newBuilder and the clear methods; its notes list is
     * frozen by the static block at the end of the class.
     */
    public static final Supplier DEFAULT_INSTANCE = new Supplier();
    /**
     * Created lazily on the first GET_PARSER request; volatile so the double-checked lock in
     * dynamicMethod hands other threads a fully built parser.
     */
    public static volatile Parser<Supplier> PARSER;

    /**
     * Every mutator calls copyOnWrite before touching the wrapped instance, so a Supplier already
     * returned from this builder is not changed by later calls; each mutator returns this for
     * chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Supplier, Builder> implements SupplierOrBuilder {
        /**
         * Private; callers obtain a Builder through newBuilder or the NEW_BUILDER case of
         * dynamicMethod.
         */
        private Builder() {
            super(Supplier.DEFAULT_INSTANCE);
        }

        @Override
        public String getSupplierId() {
            return ((Supplier) this.instance).getSupplierId();
        }

        @Override
        public com.google.protobuf.ByteString getSupplierIdBytes() {
            return ((Supplier) this.instance).getSupplierIdBytes();
        }

        public Builder setSupplierId(String value) {
            copyOnWrite();
            ((Supplier) this.instance).setSupplierId(value);
            return this;
        }

        /**
         * Throws if value is null or not valid UTF-8, through the message's setSupplierIdBytes,
         * leaving the field unchanged.
         */
        public Builder setSupplierIdBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Supplier) this.instance).setSupplierIdBytes(value);
            return this;
        }

        public Builder clearSupplierId() {
            copyOnWrite();
            ((Supplier) this.instance).clearSupplierId();
            return this;
        }

        @Override
        public String getEnglishName() {
            return ((Supplier) this.instance).getEnglishName();
        }

        @Override
        public com.google.protobuf.ByteString getEnglishNameBytes() {
            return ((Supplier) this.instance).getEnglishNameBytes();
        }

        public Builder setEnglishName(String value) {
            copyOnWrite();
            ((Supplier) this.instance).setEnglishName(value);
            return this;
        }

        public Builder setEnglishNameBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Supplier) this.instance).setEnglishNameBytes(value);
            return this;
        }

        public Builder clearEnglishName() {
            copyOnWrite();
            ((Supplier) this.instance).clearEnglishName();
            return this;
        }

        @Override
        public String getLocalName() {
            return ((Supplier) this.instance).getLocalName();
        }

        @Override
        public com.google.protobuf.ByteString getLocalNameBytes() {
            return ((Supplier) this.instance).getLocalNameBytes();
        }

        public Builder setLocalName(String value) {
            copyOnWrite();
            ((Supplier) this.instance).setLocalName(value);
            return this;
        }

        public Builder setLocalNameBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Supplier) this.instance).setLocalNameBytes(value);
            return this;
        }

        public Builder clearLocalName() {
            copyOnWrite();
            ((Supplier) this.instance).clearLocalName();
            return this;
        }

        @Override
        public String getLogoUrl() {
            return ((Supplier) this.instance).getLogoUrl();
        }

        @Override
        public com.google.protobuf.ByteString getLogoUrlBytes() {
            return ((Supplier) this.instance).getLogoUrlBytes();
        }

        public Builder setLogoUrl(String value) {
            copyOnWrite();
            ((Supplier) this.instance).setLogoUrl(value);
            return this;
        }

        public Builder setLogoUrlBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Supplier) this.instance).setLogoUrlBytes(value);
            return this;
        }

        public Builder clearLogoUrl() {
            copyOnWrite();
            ((Supplier) this.instance).clearLogoUrl();
            return this;
        }

        @Override
        public String getPhoneNumber() {
            return ((Supplier) this.instance).getPhoneNumber();
        }

        @Override
        public com.google.protobuf.ByteString getPhoneNumberBytes() {
            return ((Supplier) this.instance).getPhoneNumberBytes();
        }

        public Builder setPhoneNumber(String value) {
            copyOnWrite();
            ((Supplier) this.instance).setPhoneNumber(value);
            return this;
        }

        public Builder setPhoneNumberBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Supplier) this.instance).setPhoneNumberBytes(value);
            return this;
        }

        public Builder clearPhoneNumber() {
            copyOnWrite();
            ((Supplier) this.instance).clearPhoneNumber();
            return this;
        }

        @Override
        public String getAddress() {
            return ((Supplier) this.instance).getAddress();
        }

        @Override
        public com.google.protobuf.ByteString getAddressBytes() {
            return ((Supplier) this.instance).getAddressBytes();
        }

        public Builder setAddress(String value) {
            copyOnWrite();
            ((Supplier) this.instance).setAddress(value);
            return this;
        }

        public Builder setAddressBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Supplier) this.instance).setAddressBytes(value);
            return this;
        }

        public Builder clearAddress() {
            copyOnWrite();
            ((Supplier) this.instance).clearAddress();
            return this;
        }

        @Override
        public List<String> getSupplierNotesList() {
            // Wrapped read-only so callers cannot add notes through the returned list and bypass
            // copyOnWrite.
            return Collections.unmodifiableList(((Supplier) this.instance).getSupplierNotesList());
        }

        @Override
        public int getSupplierNotesCount() {
            return ((Supplier) this.instance).getSupplierNotesCount();
        }

        @Override
        public String getSupplierNotes(int index) {
            return ((Supplier) this.instance).getSupplierNotes(index);
        }

        @Override
        public com.google.protobuf.ByteString getSupplierNotesBytes(int index) {
            return ((Supplier) this.instance).getSupplierNotesBytes(index);
        }

        /**
         * Replaces an existing entry only; an index at or beyond the current count throws from the
         * list instead of growing it.
         */
        public Builder setSupplierNotes(int index, String value) {
            copyOnWrite();
            ((Supplier) this.instance).setSupplierNotes(index, value);
            return this;
        }

        public Builder addSupplierNotes(String value) {
            copyOnWrite();
            ((Supplier) this.instance).addSupplierNotes(value);
            return this;
        }

        /**
         * Appends in iteration order after any notes already present.
         */
        public Builder addAllSupplierNotes(Iterable<String> values) {
            copyOnWrite();
            ((Supplier) this.instance).addAllSupplierNotes(values);
            return this;
        }

        public Builder clearSupplierNotes() {
            copyOnWrite();
            ((Supplier) this.instance).clearSupplierNotes();
            return this;
        }

        /**
         * The bytes are decoded as UTF-8 and stored as a String; invalid UTF-8 throws before the
         * list is touched.
         */
        public Builder addSupplierNotesBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Supplier) this.instance).addSupplierNotesBytes(value);
            return this;
        }
    }

    /**
     * Giving every string a non-null empty value keeps the getters from returning null and lets
     * the isEmpty checks in writeTo and getSerializedSize run without null guards.
     */
    public Supplier() {
        this.supplierId_ = "";
        this.englishName_ = "";
        this.localName_ = "";
        this.logoUrl_ = "";
        this.phoneNumber_ = "";
        this.address_ = "";
        this.supplierNotes_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public String getSupplierId() {
        return this.supplierId_;
    }

    @Override
    public com.google.protobuf.ByteString getSupplierIdBytes() {
        // Encodes a new ByteString from the stored String on every call; no bytes are cached.
        return com.google.protobuf.ByteString.copyFromUtf8(this.supplierId_);
    }

    /**
     * Null is rejected here; to unset the field, clear it, which restores the empty string.
     */
    private void setSupplierId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.supplierId_ = value;
    }

    private void setSupplierIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before anything is stored, so the field keeps its
        // old value on failure.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.supplierId_ = value.toStringUtf8();
    }

    private void clearSupplierId() {
        // Restores the default instance's empty string, so writeTo skips the field again.
        this.supplierId_ = getDefaultInstance().getSupplierId();
    }

    @Override
    public String getEnglishName() {
        return this.englishName_;
    }

    @Override
    public com.google.protobuf.ByteString getEnglishNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.englishName_);
    }

    private void setEnglishName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.englishName_ = value;
    }

    private void setEnglishNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.englishName_ = value.toStringUtf8();
    }

    private void clearEnglishName() {
        this.englishName_ = getDefaultInstance().getEnglishName();
    }

    @Override
    public String getLocalName() {
        return this.localName_;
    }

    @Override
    public com.google.protobuf.ByteString getLocalNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.localName_);
    }

    private void setLocalName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.localName_ = value;
    }

    private void setLocalNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.localName_ = value.toStringUtf8();
    }

    private void clearLocalName() {
        this.localName_ = getDefaultInstance().getLocalName();
    }

    @Override
    public String getLogoUrl() {
        return this.logoUrl_;
    }

    @Override
    public com.google.protobuf.ByteString getLogoUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.logoUrl_);
    }

    private void setLogoUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.logoUrl_ = value;
    }

    private void setLogoUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.logoUrl_ = value.toStringUtf8();
    }

    private void clearLogoUrl() {
        this.logoUrl_ = getDefaultInstance().getLogoUrl();
    }

    @Override
    public String getPhoneNumber() {
        return this.phoneNumber_;
    }

    @Override
    public com.google.protobuf.ByteString getPhoneNumberBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.phoneNumber_);
    }

    private void setPhoneNumber(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.phoneNumber_ = value;
    }

    private void setPhoneNumberBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.phoneNumber_ = value.toStringUtf8();
    }

    private void clearPhoneNumber() {
        this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }

    @Override
    public String getAddress() {
        return this.address_;
    }

    @Override
    public com.google.protobuf.ByteString getAddressBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.address_);
    }

    private void setAddress(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.address_ = value;
    }

    private void setAddressBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.address_ = value.toStringUtf8();
    }

    private void clearAddress() {
        this.address_ = getDefaultInstance().getAddress();
    }

    /**
     * Returns the backing list itself; once MAKE_IMMUTABLE has run it rejects changes, and Builder
     * hands it out wrapped as unmodifiable.
     */
    @Override
    public List<String> getSupplierNotesList() {
        return this.supplierNotes_;
    }

    @Override
    public int getSupplierNotesCount() {
        return this.supplierNotes_.size();
    }

    @Override
    public String getSupplierNotes(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getSupplierNotesCount() minus
        // one.
        return (String) this.supplierNotes_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString getSupplierNotesBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8((String) this.supplierNotes_.get(index));
    }

    /**
     * Must run before every in-place change to supplierNotes_, because the shared empty list and
     * any list frozen by MAKE_IMMUTABLE throw on modification.
     */
    private void ensureSupplierNotesIsMutable() {
        Internal.ProtobufList<String> tmp = this.supplierNotes_;
        // copy the list before changing it while it is still immutable
        if (!tmp.isModifiable()) {
            this.supplierNotes_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSupplierNotes(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSupplierNotesIsMutable();
        // The index must be below the current size; set never appends.
        this.supplierNotes_.set(index, value);
    }

    private void addSupplierNotes(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSupplierNotesIsMutable();
        this.supplierNotes_.add(value);
    }

    private void addAllSupplierNotes(Iterable<String> values) {
        // The list is made mutable first; the library helper then appends each element in
        // iteration order.
        ensureSupplierNotesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.supplierNotes_);
    }

    private void clearSupplierNotes() {
        // Swaps in the shared empty list instead of clearing in place, so a frozen list is never
        // modified and the next add copies again.
        this.supplierNotes_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addSupplierNotesBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureSupplierNotesIsMutable();
        this.supplierNotes_.add(value.toStringUtf8());
    }

    /**
     * Fields go out in field-number order and each empty string is skipped, so a Supplier with
     * only default values writes zero bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (!this.supplierId_.isEmpty()) {
            output.writeString(1, getSupplierId());
        }
        if (!this.englishName_.isEmpty()) {
            output.writeString(2, getEnglishName());
        }
        if (!this.localName_.isEmpty()) {
            output.writeString(3, getLocalName());
        }
        if (!this.logoUrl_.isEmpty()) {
            output.writeString(4, getLogoUrl());
        }
        if (!this.phoneNumber_.isEmpty()) {
            output.writeString(5, getPhoneNumber());
        }
        if (!this.address_.isEmpty()) {
            output.writeString(6, getAddress());
        }
        // Notes are not skipped when empty: an empty note is still written as its tag plus a zero
        // length byte, one record per entry.
        int i = 0;
        while (i < this.supplierNotes_.size()) {
            output.writeString(7, (String) this.supplierNotes_.get(i));
            i++;
        }
    }

    /**
     * Caches the result in memoizedSerializedSize, where -1 means not yet computed; the total must
     * match exactly the bytes writeTo emits.
     */
    @Override
    public int getSerializedSize() {
        int myRetValue = this.memoizedSerializedSize;
        if (myRetValue != -1) {
            return myRetValue;
        }
        myRetValue = 0;
        if (!this.supplierId_.isEmpty()) {
            // computeStringSize counts the tag, the length varint and the UTF-8 bytes; a
            // 5-character ASCII id costs 1 + 1 + 5 = 7 bytes.
            myRetValue = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getSupplierId());
        }
        if (!this.englishName_.isEmpty()) {
            myRetValue += com.google.protobuf.CodedOutputStream.computeStringSize(2, getEnglishName());
        }
        if (!this.localName_.isEmpty()) {
            myRetValue += com.google.protobuf.CodedOutputStream.computeStringSize(3, getLocalName());
        }
        if (!this.logoUrl_.isEmpty()) {
            myRetValue += com.google.protobuf.CodedOutputStream.computeStringSize(4, getLogoUrl());
        }
        if (!this.phoneNumber_.isEmpty()) {
            myRetValue += com.google.protobuf.CodedOutputStream.computeStringSize(5, getPhoneNumber());
        }
        if (!this.address_.isEmpty()) {
            myRetValue += com.google.protobuf.CodedOutputStream.computeStringSize(6, getAddress());
        }
        // Notes are sized without tags here; their tag bytes are added in one step afterwards.
        int dataSize = 0;
        for (int i = 0; i < this.supplierNotes_.size(); i++) {
            dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag((String) this.supplierNotes_.get(i));
        }
        // Tag 58 fits in one varint byte, so each note adds 1; two ASCII notes of 2 and 0
        // characters give data (1+2)+(1+0)=4 plus 2 tag bytes, 6 in all.
        myRetValue = ((myRetValue + dataSize) + (getSupplierNotesList().size() * 1)) + 0;
        this.memoizedSerializedSize = myRetValue;
        return myRetValue;
    }

    /**
     * All parseFrom overloads hand DEFAULT_INSTANCE to the library as the template for the new
     * message.
     */
    public static Supplier parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (Supplier) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Supplier parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Supplier) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Supplier parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Supplier) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Supplier parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Supplier) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Supplier parseFrom(InputStream input) throws IOException {
        return (Supplier) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Supplier parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Supplier) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static Supplier parseDelimitedFrom(InputStream input) throws IOException {
        return (Supplier) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Supplier parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Supplier) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Supplier parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (Supplier) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Supplier parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Supplier) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * toBuilder on the default instance yields a Builder whose fields are all empty.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges prototype in, so its non-empty strings are copied
     * and its notes appended.
     */
    public static Builder newBuilder(Supplier prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Per-type hook the protobuf library calls; the method value decides what arg0 and arg1 hold
     * and what is returned.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Supplier();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Freezes the notes list; the String fields are immutable already, so this is all the
            // message needs to be frozen.
            case MAKE_IMMUTABLE:
                this.supplierNotes_.makeImmutable();
                return null;
            // arg0 is the visitor and arg1 the other message; each string passes its non-emptiness
            // as a presence flag, so with the merge visitor a non-empty value in other replaces
            // this one, an empty one leaves it alone, and notes lists are joined.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Supplier other = (Supplier) arg1;
                this.supplierId_ = visitor.visitString(!this.supplierId_.isEmpty(), this.supplierId_, !other.supplierId_.isEmpty(), other.supplierId_);
                this.englishName_ = visitor.visitString(!this.englishName_.isEmpty(), this.englishName_, !other.englishName_.isEmpty(), other.englishName_);
                this.localName_ = visitor.visitString(!this.localName_.isEmpty(), this.localName_, !other.localName_.isEmpty(), other.localName_);
                this.logoUrl_ = visitor.visitString(!this.logoUrl_.isEmpty(), this.logoUrl_, !other.logoUrl_.isEmpty(), other.logoUrl_);
                this.phoneNumber_ = visitor.visitString(!this.phoneNumber_.isEmpty(), this.phoneNumber_, !other.phoneNumber_.isEmpty(), other.phoneNumber_);
                this.address_ = visitor.visitString(!this.address_.isEmpty(), this.address_, !other.address_.isEmpty(), other.address_);
                this.supplierNotes_ = visitor.visitList(this.supplierNotes_, other.supplierNotes_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            // Reads tags until the input ends, which readTag reports as 0; each known tag equals
            // the field number times 8 plus 2.
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // If a single-value field appears more than once, each read overwrites
                            // the last, so the final occurrence wins.
                            this.supplierId_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.englishName_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.localName_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.logoUrl_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.phoneNumber_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.address_ = input.readStringRequireUtf8();
                        } else if (tag == 58) {
                            // Each tag-58 record appends one note, copying the list first if it is
                            // still frozen.
                            String s = input.readStringRequireUtf8();
                            if (!this.supplierNotes_.isModifiable()) {
                                this.supplierNotes_ = GeneratedMessageLite.mutableCopy(this.supplierNotes_);
                            }
                            this.supplierNotes_.add(s);
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as RuntimeException because dynamicMethod declares no
                        // checked exceptions; a plain IOException is first turned into
                        // InvalidProtocolBufferException with the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            // Breaks to the final return of DEFAULT_INSTANCE, as MERGE_FROM_STREAM also does.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked check avoids locking once the parser exists; the re-check under the
                // lock keeps two threads from each creating one.
                if (PARSER == null) {
                    synchronized (Supplier.class) {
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
        // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned here;
        // freezing its notes list keeps the shared default from changing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Supplier getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType asks dynamicMethod for GET_PARSER, so this returns the same lazily created
     * PARSER.
     */
    public static Parser<Supplier> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

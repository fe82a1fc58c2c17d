/*
 * Holds a protocol-buffers-lite request made of one optional nested ApplicationDetails and a
 * repeated list of Product values, which are stored as raw enum numbers. The Builder reads through
 * to its wrapped instance and calls copyOnWrite before each change, so only its own copy is
 * altered by the private mutators. writeTo and getSerializedSize encode the message, and
 * dynamicMethod handles the library callbacks: creating instances, freezing, merging, stream
 * parsing and supplying the parser. DEFAULT_INSTANCE is frozen in the static block and seeds every
 * builder and parse.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class CreateApplicationCredentialsRequest extends GeneratedMessageLite<CreateApplicationCredentialsRequest, CreateApplicationCredentialsRequest.Builder> implements CreateApplicationCredentialsRequestOrBuilder {
    public static final int APPLICATION_DETAILS_FIELD_NUMBER = 1;
    /**
     * Shared empty message: newBuilder starts from it, each parseFrom passes it as the template,
     * and dynamicMethod returns it for several callbacks.
     */
    public static final CreateApplicationCredentialsRequest DEFAULT_INSTANCE = new CreateApplicationCredentialsRequest();
    public static final int PRODUCTS_FIELD_NUMBER = 2;
    /**
     * Created lazily under double-checked locking in GET_PARSER; volatile lets other threads see a
     * fully built parser.
     */
    public static volatile Parser<CreateApplicationCredentialsRequest> PARSER;
    /**
     * Maps a stored number to its Product. A number for which forNumber returns null becomes
     * UNRECOGNIZED, so getProducts and getProductsList never yield null.
     */
    public static final Internal.ListAdapter.Converter<Integer, Product> products_converter_ = new Internal.ListAdapter.Converter<Integer, Product>() {
        public Product convert(Integer id) {
            Product result = Product.forNumber(id.intValue());
            return result == null ? Product.UNRECOGNIZED : result;
        }
    };
    /**
     * Null means unset, which is what hasApplicationDetails tests; getApplicationDetails
     * substitutes the default instance.
     */
    public ApplicationDetails applicationDetails_;
    public int bitField0_;
    /**
     * Holds enum numbers rather than Product objects, so numbers without a constant are kept and
     * re-encoded. Starts as the shared empty list and is swapped for a mutable copy on the first
     * write.
     */
    public Internal.IntList products_ = GeneratedMessageLite.emptyIntList();

    /**
     * Every read delegates to the wrapped instance, and every write calls copyOnWrite first so the
     * message it started from stays unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CreateApplicationCredentialsRequest, Builder> implements CreateApplicationCredentialsRequestOrBuilder {
        private Builder() {
            super(CreateApplicationCredentialsRequest.DEFAULT_INSTANCE);
        }

        public boolean hasApplicationDetails() {
            return ((CreateApplicationCredentialsRequest) this.instance).hasApplicationDetails();
        }

        public ApplicationDetails getApplicationDetails() {
            return ((CreateApplicationCredentialsRequest) this.instance).getApplicationDetails();
        }

        public Builder setApplicationDetails(ApplicationDetails value) {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).setApplicationDetails(value);
            return this;
        }

        public Builder setApplicationDetails(ApplicationDetails.Builder builderForValue) {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).setApplicationDetails(builderForValue);
            return this;
        }

        public Builder mergeApplicationDetails(ApplicationDetails value) {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).mergeApplicationDetails(value);
            return this;
        }

        public Builder clearApplicationDetails() {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).clearApplicationDetails();
            return this;
        }

        public List<Product> getProductsList() {
            return ((CreateApplicationCredentialsRequest) this.instance).getProductsList();
        }

        public int getProductsCount() {
            return ((CreateApplicationCredentialsRequest) this.instance).getProductsCount();
        }

        public Product getProducts(int index) {
            return ((CreateApplicationCredentialsRequest) this.instance).getProducts(index);
        }

        public Builder setProducts(int index, Product value) {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).setProducts(index, value);
            return this;
        }

        public Builder addProducts(Product value) {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).addProducts(value);
            return this;
        }

        public Builder addAllProducts(Iterable<? extends Product> values) {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).addAllProducts(values);
            return this;
        }

        public Builder clearProducts() {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).clearProducts();
            return this;
        }

        /**
         * The instance hands back its live IntList, so the Builder wraps it to stop callers from
         * editing it without copyOnWrite.
         */
        public List<Integer> getProductsValueList() {
            return Collections.unmodifiableList(((CreateApplicationCredentialsRequest) this.instance).getProductsValueList());
        }

        public int getProductsValue(int index) {
            return ((CreateApplicationCredentialsRequest) this.instance).getProductsValue(index);
        }

        public Builder setProductsValue(int index, int value) {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).setProductsValue(index, value);
            return this;
        }

        public Builder addProductsValue(int value) {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).addProductsValue(value);
            return this;
        }

        public Builder addAllProductsValue(Iterable<Integer> values) {
            copyOnWrite();
            ((CreateApplicationCredentialsRequest) this.instance).addAllProductsValue(values);
            return this;
        }
    }

    public boolean hasApplicationDetails() {
        return this.applicationDetails_ != null;
    }

    public ApplicationDetails getApplicationDetails() {
        ApplicationDetails applicationDetails = this.applicationDetails_;
        return applicationDetails == null ? ApplicationDetails.getDefaultInstance() : applicationDetails;
    }

    private void setApplicationDetails(ApplicationDetails value) {
        if (value != null) {
            this.applicationDetails_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setApplicationDetails(ApplicationDetails.Builder builderForValue) {
        // The nested builder is built at call time, so later changes to builderForValue do not
        // reach this field.
        this.applicationDetails_ = (ApplicationDetails) builderForValue.build();
    }

    private void mergeApplicationDetails(ApplicationDetails value) {
        ApplicationDetails applicationDetails = this.applicationDetails_;
        // An unset or default field simply takes value. Otherwise the existing details are copied
        // into a builder and value is merged over them, so fields set in value win.
        if (applicationDetails == null || applicationDetails == ApplicationDetails.getDefaultInstance()) {
            this.applicationDetails_ = value;
        } else {
            this.applicationDetails_ = ApplicationDetails.newBuilder(this.applicationDetails_).mergeFrom(value).buildPartial();
        }
    }

    private void clearApplicationDetails() {
        this.applicationDetails_ = null;
    }

    public List<Product> getProductsList() {
        // A converting view over products_, not a copy; each element is mapped through
        // products_converter_ as it is read.
        return new Internal.ListAdapter<>(this.products_, products_converter_);
    }

    public int getProductsCount() {
        return this.products_.size();
    }

    public Product getProducts(int index) {
        // An out-of-range index fails inside getInt before any conversion.
        return products_converter_.convert(this.products_.getInt(index));
    }

    /**
     * The list may be the shared empty list or one frozen by MAKE_IMMUTABLE; copying it before any
     * write leaves those untouched.
     */
    private void ensureProductsIsMutable() {
        Internal.IntList tmp = this.products_;
        if (!tmp.isModifiable()) {
            this.products_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setProducts(int index, Product value) {
        if (value != null) {
            ensureProductsIsMutable();
            Internal.IntList list = this.products_;
            list.setInt(index, value.getNumber());
            return;
        }
        throw new NullPointerException();
    }

    private void addProducts(Product value) {
        if (value != null) {
            ensureProductsIsMutable();
            Internal.IntList list = this.products_;
            list.addInt(value.getNumber());
            return;
        }
        throw new NullPointerException();
    }

    private void addAllProducts(Iterable<? extends Product> values) {
        // The list is made mutable once before the loop. A null element throws
        // NullPointerException at getNumber after the earlier elements have already been appended.
        ensureProductsIsMutable();
        for (Product value : values) {
            Internal.IntList list = this.products_;
            list.addInt(value.getNumber());
        }
    }

    private void clearProducts() {
        this.products_ = GeneratedMessageLite.emptyIntList();
    }

    public List<Integer> getProductsValueList() {
        // Returns the live list itself, not a copy.
        return this.products_;
    }

    public int getProductsValue(int index) {
        return this.products_.getInt(index);
    }

    /**
     * Raw numbers are stored unchecked; one with no Product constant reads back through
     * getProducts as UNRECOGNIZED.
     */
    private void setProductsValue(int index, int value) {
        ensureProductsIsMutable();
        Internal.IntList list = this.products_;
        list.setInt(index, value);
    }

    private void addProductsValue(int value) {
        ensureProductsIsMutable();
        Internal.IntList list = this.products_;
        list.addInt(value);
    }

    private void addAllProductsValue(Iterable<Integer> values) {
        ensureProductsIsMutable();
        for (Integer value : values) {
            Internal.IntList list = this.products_;
            list.addInt(value.intValue());
        }
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Computes and memoizes the sizes before any bytes are written.
        getSerializedSize();
        if (this.applicationDetails_ != null) {
            output.writeMessage(1, getApplicationDetails());
        }
        // Each element is written unpacked, as its own field-2 varint (tag 16). The parser accepts
        // this form and the packed one.
        for (int i = 0; i < this.products_.size(); i++) {
            output.writeInt32(2, this.products_.getInt(i));
        }
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks a size that has not yet been computed; any other value is returned as is.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.applicationDetails_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested body.
            size2 = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, getApplicationDetails());
        }
        int dataSize = 0;
        for (int i = 0; i < this.products_.size(); i++) {
            // Varint sizes grow with magnitude, and a negative int32 takes 10 bytes. For products
            // [1, 3], dataSize is 1 + 1 = 2.
            dataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(this.products_.getInt(i));
        }
        // Each element also carries a one-byte tag, because field 2 with varint type gives tag 16.
        // For [1, 3] with no details, the size is 0 + 2 + 2 = 4.
        int size3 = size2 + dataSize + (this.products_.size() * 1);
        this.memoizedSerializedSize = size3;
        return size3;
    }

    public static CreateApplicationCredentialsRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (CreateApplicationCredentialsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateApplicationCredentialsRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CreateApplicationCredentialsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateApplicationCredentialsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CreateApplicationCredentialsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateApplicationCredentialsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CreateApplicationCredentialsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateApplicationCredentialsRequest parseFrom(InputStream input) throws IOException {
        return (CreateApplicationCredentialsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateApplicationCredentialsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CreateApplicationCredentialsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateApplicationCredentialsRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (CreateApplicationCredentialsRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateApplicationCredentialsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CreateApplicationCredentialsRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateApplicationCredentialsRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (CreateApplicationCredentialsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateApplicationCredentialsRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CreateApplicationCredentialsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the frozen default gives a Builder whose first write copies the default
        // rather than changing it.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CreateApplicationCredentialsRequest prototype) {
        // Merging into an empty builder copies prototype's details if they are set and appends its
        // product numbers.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static CreateApplicationCredentialsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreateApplicationCredentialsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single callback through which the lite runtime asks for instances, freezing, merging,
     * parsing and the parser.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CreateApplicationCredentialsRequest();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized; it has no required fields
                // to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the product list; later writes must go through ensureProductsIsMutable,
                // which copies it.
                this.products_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                // The visitor decides how each pair of fields combines. For a merge, the nested
                // details are merged and the product lists are concatenated.
                this.applicationDetails_ = (ApplicationDetails) visitor.visitMessage(this.applicationDetails_, ((CreateApplicationCredentialsRequest) arg1).applicationDetails_);
                this.products_ = visitor.visitIntList(this.products_, ((CreateApplicationCredentialsRequest) arg1).products_);
                // bitField0_ is only combined during a merge, not for other visitors.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= ((CreateApplicationCredentialsRequest) arg1).bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by 3, OR-ed with the wire type:
                        // 10 is field 1 length-delimited, 16 is field 2 varint, 18 is field 2
                        // length-delimited (packed), and 0 is end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            ApplicationDetails.Builder subBuilder = null;
                            // When details are already present, the newly read message is merged
                            // into them, so repeated occurrences of field 1 combine instead of
                            // replacing each other.
                            if (this.applicationDetails_ != null) {
                                subBuilder = (ApplicationDetails.Builder) this.applicationDetails_.toBuilder();
                            }
                            this.applicationDetails_ = (ApplicationDetails) input.readMessage(ApplicationDetails.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.applicationDetails_);
                                this.applicationDetails_ = (ApplicationDetails) subBuilder.buildPartial();
                            }
                        } else if (tag == 16) {
                            Internal.IntList tmp = this.products_;
                            if (!tmp.isModifiable()) {
                                this.products_ = GeneratedMessageLite.mutableCopy(tmp);
                            }
                            Internal.IntList list = this.products_;
                            list.addInt(input.readInt32());
                        } else if (tag == 18) {
                            // packed encoding of the repeated field
                            if (!this.products_.isModifiable()) {
                                this.products_ = GeneratedMessageLite.mutableCopy(this.products_);
                            }
                            // The byte length bounds the packed run. pushLimit stops reads at its
                            // end, the loop reads varints until no bytes remain, and popLimit
                            // restores the outer limit.
                            int length = input.readInt32();
                            int limit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                Internal.IntList list = this.products_;
                                list.addInt(input.readInt32());
                            }
                            input.popLimit(limit);
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions. Plain I/O errors are first
                        // converted to InvalidProtocolBufferException, keeping their message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                // Falls through to the final return of DEFAULT_INSTANCE, which MERGE_FROM_STREAM
                // also reaches through its break.
                break;
            case GET_PARSER:
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a parser.
                if (PARSER == null) {
                    synchronized (CreateApplicationCredentialsRequest.class) {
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
        // Runs after the field initializers, freezing the shared default's product list so that
        // writes through any builder copy it first.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

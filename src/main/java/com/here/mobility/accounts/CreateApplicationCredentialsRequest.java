/*
 * Holds one protocol buffers lite message with an optional nested ApplicationDetails message
 * (field 1) and a repeated Product enum list (field 2), which is stored as raw int numbers.
 * Readers use the message's getters directly, while every write goes through Builder, which calls
 * copyOnWrite and then one of the private mutators on its instance. getSerializedSize caches the
 * encoded size, and writeTo emits field 1 followed by each product as its own unpacked int32.
 * Parsing runs through dynamicMethod's MERGE_FROM_STREAM branch, which accepts both packed and
 * unpacked product encodings. An immutable DEFAULT_INSTANCE is the starting point for every
 * builder and parser, and PARSER is created lazily from it.
 */
package com.here.mobility.accounts;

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
 * <pre>
 * Request to create credentials for a new application.
 * </pre>
 */
public final class CreateApplicationCredentialsRequest extends
        GeneratedMessageLite<CreateApplicationCredentialsRequest, CreateApplicationCredentialsRequest.Builder> implements
        CreateApplicationCredentialsRequestOrBuilder {
    /**
     * Starts from the shared empty int list; the first mutation replaces it with a private copy
     * through ensureProductsIsMutable.
     */
    private CreateApplicationCredentialsRequest() {
        products_ = GeneratedMessageLite.emptyIntList();
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    @Override
    public boolean hasApplicationDetails() {
        // Presence is decided only by null, not by bitField0_, so clearApplicationDetails makes
        // this return false again.
        return applicationDetails_ != null;
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    @Override
    public ApplicationDetails getApplicationDetails() {
        // Never returns null: an unset field reads as the default instance, so only
        // hasApplicationDetails can tell unset apart from a value equal to the default.
        return applicationDetails_ == null ? ApplicationDetails.getDefaultInstance() : applicationDetails_;
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    private void setApplicationDetails(final ApplicationDetails value) {
        // Rejecting null keeps null reserved for meaning "unset", which hasApplicationDetails and
        // the serializer rely on.
        if (value == null) {
            throw new NullPointerException();
        }
        applicationDetails_ = value;
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    @SuppressWarnings("unused")
    private void setApplicationDetails(final ApplicationDetails.Builder builderForValue) {
        // No explicit null check here: a null builder fails with NullPointerException when build()
        // is called on it.
        applicationDetails_ = builderForValue.build();
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    private void mergeApplicationDetails(final ApplicationDetails value) {
        // An existing non-default value is copied and the new value merged into the copy field by
        // field; buildPartial skips the required-field check. If the field is null or the default
        // instance, the new value simply replaces it.
        if (applicationDetails_ != null && applicationDetails_ != ApplicationDetails.getDefaultInstance()) {
            applicationDetails_ = ApplicationDetails.newBuilder(applicationDetails_).mergeFrom(value)
                    .buildPartial();
        } else {
            applicationDetails_ = value;
        }
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    @SuppressWarnings("unused")
    private void clearApplicationDetails() {
        applicationDetails_ = null;
    }

    /**
     * On the wire, field 1 with length-delimited type gives tag (1 << 3) | 2 = 10, the case the
     * parser matches.
     */
    public static final int APPLICATION_DETAILS_FIELD_NUMBER = 1;
    public ApplicationDetails applicationDetails_;
    /**
     * Only touched in the VISIT branch, where the other message's bits are OR-ed in during a
     * merge.
     */
    public int bitField0_;

    @Override
    public List<Product> getProductsList() {
        // Each read converts the stored int through products_converter_, so numbers without a
        // Product constant show up as UNRECOGNIZED. The adapter wraps whichever list object
        // products_ refers to at the moment of the call.
        return new Internal.ListAdapter<Integer, Product>(products_, products_converter_);
    }

    @Override
    public int getProductsCount() {
        return products_.size();
    }

    @Override
    public Product getProducts(int index) {
        // The index must lie within products_, and the stored number is converted the same way as
        // in getProductsList.
        return products_converter_.convert(products_.get(index));
    }

    /**
     * The shared empty list and any list frozen by MAKE_IMMUTABLE are not modifiable, so every
     * mutator calls this first; setInt or addInt on such a list would fail.
     */
    private void ensureProductsIsMutable() {
        if (!products_.isModifiable()) {
            products_ = GeneratedMessageLite.mutableCopy(products_);
        }
    }

    /**
     * Stores the enum's wire number rather than the constant. The index must already exist,
     * because setInt replaces an element and never grows the list.
     */
    private void setProducts(int index, Product value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureProductsIsMutable();
        int number = value.getNumber();
        Internal.IntList list = products_;
        list.setInt(index, number);
    }

    private void addProducts(Product value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureProductsIsMutable();
        Internal.IntList list = products_;
        list.addInt(value.getNumber());
    }

    /**
     * A null element throws NullPointerException at getNumber(), and the elements before it stay
     * added.
     */
    private void addAllProducts(Iterable<? extends Product> values) {
        ensureProductsIsMutable();
        for (final Product value : values) {
            Internal.IntList list = products_;
            list.addInt(value.getNumber());
        }
    }

    /**
     * Replaces the list instead of clearing it in place, so a list obtained earlier from
     * getProductsValueList keeps its old contents.
     */
    private void clearProducts() {
        products_ = GeneratedMessageLite.emptyIntList();
    }

    @Override
    public List<Integer> getProductsValueList() {
        // Returns the backing list itself, not a copy; Builder wraps it in an unmodifiable view.
        return products_;
    }

    @Override
    public int getProductsValue(int index) {
        return products_.get(index);
    }

    /**
     * Raw numbers are stored without validation, so a value with no Product constant is kept and
     * later reads back as UNRECOGNIZED through getProducts.
     */
    private void setProductsValue(int index, int value) {
        ensureProductsIsMutable();
        Internal.IntList list = products_;
        list.setInt(index, value);
    }

    private void addProductsValue(int value) {
        ensureProductsIsMutable();
        Internal.IntList list = products_;
        list.addInt(value);
    }

    private void addAllProductsValue(Iterable<Integer> values) {
        ensureProductsIsMutable();
        // Each Integer is unboxed, so a null element throws NullPointerException part way through,
        // leaving the earlier values added.
        for (final int value : values) {
            Internal.IntList list = products_;
            list.addInt(value);
        }
    }

    /**
     * A stateless converter shared by every instance. When forNumber yields null for a number with
     * no constant, it returns UNRECOGNIZED, so list readers never see null.
     */
    public static final Internal.ListAdapter.Converter<Integer, Product> products_converter_ =
            new Internal.ListAdapter.Converter<Integer, Product>() {
                @Override
                public Product convert(final Integer from) {
                    final Product result = Product.forNumber(from);
                    return result == null ? Product.UNRECOGNIZED : result;
                }
            };
    /**
     * Field 2 arrives either as tag (2 << 3) | 0 = 16 for a single varint or as tag (2 << 3) | 2 =
     * 18 for a packed run; the parser handles both.
     */
    public static final int PRODUCTS_FIELD_NUMBER = 2;
    public Internal.IntList products_;

    @Override
    public void writeTo(final com.google.protobuf.CodedOutputStream output) throws IOException {
        // Computes and caches the size before any bytes are written.
        getSerializedSize();
        if (applicationDetails_ != null) {
            output.writeMessage(1, getApplicationDetails());
        }
        // Writes every element with its own tag, which matches the one tag byte per element
        // counted in getSerializedSize.
        for (int i = 0; i < products_.size(); i++) {
            output.writeInt32(2, products_.getInt(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; once it is set, the cached value is
        // returned without recomputation.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (applicationDetails_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getApplicationDetails());
        }
        {
            int dataSize = 0;
            for (int i = 0; i < products_.size(); i++) {
                // Varint length per value: 0 to 127 take one byte, and negative int32 values are
                // sign-extended to ten bytes.
                dataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(products_.getInt(i));
            }
            size += dataSize;
            // Tag 16 fits in a single varint byte. For example, products [1, 3] with no details
            // gives a dataSize of 2 plus 2 tag bytes, for a total of 4.
            size += 1 * products_.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest parseFrom(
            final com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload delegates to GeneratedMessageLite with DEFAULT_INSTANCE as the
        // prototype, which ends up in dynamicMethod's MERGE_FROM_STREAM branch.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest parseFrom(
            final com.google.protobuf.ByteString data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest parseFrom(
            final byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest parseFrom(
            final byte[] data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest parseFrom(
            final InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest parseFrom(
            final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can follow each other on one stream.
     */
    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest parseDelimitedFrom(
            final InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest parseDelimitedFrom(
            final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest parseFrom(
            final com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest parseFrom(
            final com.google.protobuf.CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts out pointing at DEFAULT_INSTANCE; its first mutating call switches it
        // to its own instance, so the shared default is never changed.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final com.here.mobility.accounts.CreateApplicationCredentialsRequest prototype) {
        // Copies the prototype's fields into a fresh builder through the library merge, which
        // reaches the VISIT branch with the merge visitor.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Request to create credentials for a new application.
     * </pre>
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CreateApplicationCredentialsRequest, Builder>
    implements
    CreateApplicationCredentialsRequestOrBuilder {
    // Construct using
    // CreateApplicationCredentialsRequest.newBuilder()
    private Builder() {
    // Bound to the shared default until copyOnWrite gives it a private instance.
    super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    @Override
    public boolean hasApplicationDetails() {
        // Builder reads go straight to the current instance without triggering a copy.
        return instance.hasApplicationDetails();
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    @Override
    public ApplicationDetails getApplicationDetails() {
        return instance.getApplicationDetails();
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    public Builder setApplicationDetails(final ApplicationDetails value) {
        // copyOnWrite runs before every change, so a message already returned from build() is not
        // altered by later builder calls.
        copyOnWrite();
        instance.setApplicationDetails(value);
        return this;
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    public Builder setApplicationDetails(final ApplicationDetails.Builder builderForValue) {
        copyOnWrite();
        instance.setApplicationDetails(builderForValue);
        return this;
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    public Builder mergeApplicationDetails(final ApplicationDetails value) {
        copyOnWrite();
        instance.mergeApplicationDetails(value);
        return this;
    }

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    public Builder clearApplicationDetails() {
        copyOnWrite();
        instance.clearApplicationDetails();
        return this;
    }


    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    @Override
    public List<Product> getProductsList() {
        return instance.getProductsList();
    }

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    @Override
    public int getProductsCount() {
        return instance.getProductsCount();
    }

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    @Override
    public Product getProducts(final int index) {
        return instance.getProducts(index);
    }

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    public Builder setProducts(final int index, final Product value) {
        copyOnWrite();
        instance.setProducts(index, value);
        return this;
    }

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    public Builder addProducts(final Product value) {
        copyOnWrite();
        instance.addProducts(value);
        return this;
    }

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    public Builder addAllProducts(final Iterable<? extends Product> values) {
        copyOnWrite();
        instance.addAllProducts(values);
        return this;
    }

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    public Builder clearProducts() {
        copyOnWrite();
        instance.clearProducts();
        return this;
    }


    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    @Override
    public List<Integer> getProductsValueList() {
        // The unmodifiable wrapper stops callers from editing the instance's list directly, which
        // would bypass copyOnWrite.
        return Collections.unmodifiableList(
                instance.getProductsValueList());
    }

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    @Override
    public int getProductsValue(final int index) {
        return instance.getProductsValue(index);
    }

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    public Builder setProductsValue(
            final int index, final int value) {
        copyOnWrite();
        instance.setProductsValue(index, value);
        return this;
    }

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    public Builder addProductsValue(final int value) {
        copyOnWrite();
        instance.addProductsValue(value);
        return this;
    }

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    public Builder addAllProductsValue(final Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllProductsValue(values);
        return this;
    }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            final GeneratedMessageLite.MethodToInvoke method,
            final Object arg0, final Object arg1) {
        // The lite runtime requests each operation through a MethodToInvoke code instead of
        // separate virtual methods.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreateApplicationCredentialsRequest();
            }
            case IS_INITIALIZED: {
                // Returns the non-null DEFAULT_INSTANCE unconditionally; no field is checked.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // products_ is the only container frozen here; afterwards every mutator has to
                // copy it first through ensureProductsIsMutable.
                products_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor decides how each pair of fields is combined, so the same branch
                // serves any visitor passed in.
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                final com.here.mobility.accounts.CreateApplicationCredentialsRequest other = (com.here.mobility.accounts.CreateApplicationCredentialsRequest)
                        arg1;
                applicationDetails_ = visitor.visitMessage(applicationDetails_,
                        other.applicationDetails_);
                products_ = visitor.visitIntList(
                        products_,
                        other.products_);
                // Presence bits are unioned only when the visitor is the merge visitor.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                final com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // If the field has already been read, the new occurrence is merged
                            // into a builder of the old value, so repeated occurrences combine
                            // field by field and later scalars win.
                            case 10: {
                                ApplicationDetails.Builder subBuilder = null;
                                if (applicationDetails_ != null) {
                                    subBuilder = applicationDetails_.toBuilder();
                                }
                                applicationDetails_ =
                                        input.readMessage(ApplicationDetails.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(applicationDetails_);
                                    applicationDetails_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 16: {
                                // Unpacked form: exactly one product number follows the tag.
                                if (!products_.isModifiable()) {
                                    products_ = GeneratedMessageLite.mutableCopy(products_);
                                }
                                Internal.IntList list = products_;
                                list.addInt(input.readInt32());
                                break;
                            }
                            case 18: {
                                if (!products_.isModifiable()) {
                                    products_ = GeneratedMessageLite.mutableCopy(products_);
                                }
                                // Packed form: a byte length is followed by values until that
                                // limit. For example, the bytes 0x12 0x02 0x01 0x03 decode to
                                // products 1 and 3.
                                final int length = input.readInt32();
                                final int limit = input.pushLimit(length);
                                while (input.getBytesUntilLimit() > 0) {
                                    Internal.IntList list = products_;
                                    list.addInt(input.readInt32());
                                }
                                // restore the previous limit
                                input.popLimit(limit);
                                // The limit is popped before break, so fields after the packed run
                                // are read against the outer limit.
                                break;
                            }
                        }
                    } catch (final InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors travel
                        // wrapped in RuntimeException; IO errors are first turned into
                        // InvalidProtocolBufferException with the same message.
                        throw new RuntimeException(e);
                    } catch (final IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            // Falls out of the switch to the final return of DEFAULT_INSTANCE, as
            // MERGE_FROM_STREAM also does.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER: {
                // Double-checked creation: PARSER is volatile, so a parser built by one thread is
                // seen fully built by the others, and the lock makes only one thread create it.
                if (PARSER == null) {
                    synchronized (CreateApplicationCredentialsRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                // Any operation code not listed here is refused.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }


    public static final com.here.mobility.accounts.CreateApplicationCredentialsRequest DEFAULT_INSTANCE;

    static {
        // Created and frozen once at class load, so its products_ list stays unmodifiable and
        // every builder and parser starts from the same empty state.
        DEFAULT_INSTANCE = new CreateApplicationCredentialsRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.here.mobility.accounts.CreateApplicationCredentialsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<CreateApplicationCredentialsRequest> PARSER;

    public static Parser<CreateApplicationCredentialsRequest> parser() {
        // getParserForType reaches the GET_PARSER branch, which creates PARSER on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

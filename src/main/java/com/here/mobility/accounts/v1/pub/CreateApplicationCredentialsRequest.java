package com.here.mobility.accounts.v1.pub;

import f.g.e.d0;
import f.g.e.g0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Message with two fields: application details (field 1) and a repeated list of Product numbers
 * (field 2).
 */
public final class CreateApplicationCredentialsRequest extends d0<CreateApplicationCredentialsRequest, CreateApplicationCredentialsRequest.Builder> implements CreateApplicationCredentialsRequestOrBuilder {
    public static final int APPLICATION_DETAILS_FIELD_NUMBER = 1;
    public static final CreateApplicationCredentialsRequest DEFAULT_INSTANCE = new CreateApplicationCredentialsRequest();
    public static final int PRODUCTS_FIELD_NUMBER = 2;
    public static volatile p0<CreateApplicationCredentialsRequest> PARSER;
    /**
     * Numbers with no matching Product constant map to UNRECOGNIZED, never to null. The raw number
     * is still available through getProductsValue.
     */
    public static final h0.g_2.a<Integer, Product> products_converter_ = new h0.g_2.a<Integer, Product>() {
        public Product convert(Integer id) {
            Product result = Product.forNumber(id.intValue());
            return result == null ? Product.UNRECOGNIZED : result;
        }
    };
    public ApplicationDetails applicationDetails_;
    public int bitField0_;
    public h0.f_2 products_ = d0.emptyIntList();

    /**
     * Every mutator calls copyOnWrite before delegating. A new mutator that skips it would change
     * the wrapped instance in place.
     */
    public static final class Builder extends d0.b<CreateApplicationCredentialsRequest, Builder> implements CreateApplicationCredentialsRequestOrBuilder {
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
         * Wrapped so callers cannot change the builder's list directly. Changes have to go through
         * the mutators.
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

    /**
     * Presence is tracked by a null reference, not by bitField0_.
     */
    public boolean hasApplicationDetails() {
        return this.applicationDetails_ != null;
    }

    /**
     * Never returns null: an unset field reads as the default instance.
     */
    public ApplicationDetails getApplicationDetails() {
        ApplicationDetails applicationDetails = this.applicationDetails_;
        return applicationDetails == null ? ApplicationDetails.getDefaultInstance() : applicationDetails;
    }

    /**
     * Null is rejected here. Use clearApplicationDetails to unset the field.
     */
    private void setApplicationDetails(ApplicationDetails value) {
        if (value != null) {
            this.applicationDetails_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setApplicationDetails(ApplicationDetails.Builder builderForValue) {
        this.applicationDetails_ = (ApplicationDetails) builderForValue.build();
    }

    /**
     * When the field is unset or holds the default instance there is nothing to merge, so the
     * value is stored as it is. Otherwise a copy of the current value is merged with the new one.
     */
    private void mergeApplicationDetails(ApplicationDetails value) {
        ApplicationDetails applicationDetails = this.applicationDetails_;
        if (applicationDetails == null || applicationDetails == ApplicationDetails.getDefaultInstance()) {
            this.applicationDetails_ = value;
        } else {
            this.applicationDetails_ = ApplicationDetails.newBuilder(this.applicationDetails_).mergeFrom(value).buildPartial();
        }
    }

    private void clearApplicationDetails() {
        this.applicationDetails_ = null;
    }

    /**
     * Elements are converted on every read, and unknown numbers show up as UNRECOGNIZED. Use
     * getProductsValueList to keep the original numbers.
     */
    public List<Product> getProductsList() {
        return new h0.g_2<>(this.products_, products_converter_);
    }

    public int getProductsCount() {
        return this.products_.size();
    }

    public Product getProducts(int index) {
        return products_converter_.convert(((g0) this.products_).c(index));
    }

    /**
     * Writes must not touch a list whose flag is clear, so such a list is first replaced by a
     * copy. MAKE_IMMUTABLE clears the flag.
     */
    private void ensureProductsIsMutable() {
        h0.f_2 tmp = this.products_;
        if (!((f.g.e.c_2) tmp).a_4) {
            this.products_ = d0.mutableCopy(tmp);
        }
    }

    private void setProducts(int index, Product value) {
        if (value != null) {
            ensureProductsIsMutable();
            g0 list = (g0) this.products_;
            list.a();
            list.b(index);
            list.b[index] = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    private void addProducts(Product value) {
        if (value != null) {
            ensureProductsIsMutable();
            g0 list = (g0) this.products_;
            list.a(list.c, value.getNumber());
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Elements are appended one at a time, so a null element throws after the earlier ones are
     * already in the list.
     */
    private void addAllProducts(Iterable<? extends Product> values) {
        ensureProductsIsMutable();
        for (Product value : values) {
            g0 list = (g0) this.products_;
            list.a(list.c, value.getNumber());
        }
    }

    /**
     * Swaps in a new empty list rather than emptying the current one in place.
     */
    private void clearProducts() {
        this.products_ = d0.emptyIntList();
    }

    /**
     * Raw numbers, including ones Product does not define.
     */
    public List<Integer> getProductsValueList() {
        return this.products_;
    }

    public int getProductsValue(int index) {
        return ((g0) this.products_).c(index);
    }

    /**
     * Accepts any int, even one with no Product constant.
     */
    private void setProductsValue(int index, int value) {
        ensureProductsIsMutable();
        g0 list = (g0) this.products_;
        list.a();
        list.b(index);
        list.b[index] = value;
    }

    private void addProductsValue(int value) {
        ensureProductsIsMutable();
        g0 list = (g0) this.products_;
        list.a(list.c, value);
    }

    private void addAllProductsValue(Iterable<Integer> values) {
        ensureProductsIsMutable();
        for (Integer value : values) {
            g0 list = (g0) this.products_;
            list.a(list.c, value.intValue());
        }
    }

    public void writeTo(f.g.e.l_2 output) throws IOException {
        // Sizes are computed and cached before any bytes are written.
        getSerializedSize();
        if (this.applicationDetails_ != null) {
            output.a(1, getApplicationDetails());
        }
        for (int i = 0; i < this.products_.size(); i++) {
            output.b(2, ((g0) this.products_).c(i));
        }
    }

    /**
     * -1 means not yet computed. The result is cached on the instance.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.applicationDetails_ != null) {
            size2 = 0 + f.g.e.l_2.b(1, getApplicationDetails());
        }
        int dataSize = 0;
        for (int i = 0; i < this.products_.size(); i++) {
            dataSize += f.g.e.l_2.d(((g0) this.products_).c(i));
        }
        // Each element is written unpacked under its own tag 16 (2 << 3 | 0), which fits in one
        // byte. Three products numbered 1, 2 and 3 take one varint byte each plus one tag byte
        // each, 6 bytes in all.
        int size3 = size2 + dataSize + (this.products_.size() * 1);
        this.memoizedSerializedSize = size3;
        return size3;
    }

    public static CreateApplicationCredentialsRequest parseFrom(f.g.e.j_2 data) throws i0 {
        return (CreateApplicationCredentialsRequest) d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateApplicationCredentialsRequest parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return (CreateApplicationCredentialsRequest) d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateApplicationCredentialsRequest parseFrom(byte[] data) throws i0 {
        return (CreateApplicationCredentialsRequest) d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateApplicationCredentialsRequest parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return (CreateApplicationCredentialsRequest) d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateApplicationCredentialsRequest parseFrom(InputStream input) throws IOException {
        return (CreateApplicationCredentialsRequest) d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateApplicationCredentialsRequest parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return (CreateApplicationCredentialsRequest) d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateApplicationCredentialsRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (CreateApplicationCredentialsRequest) d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateApplicationCredentialsRequest parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return (CreateApplicationCredentialsRequest) d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateApplicationCredentialsRequest parseFrom(f.g.e.k_2 input) throws IOException {
        return (CreateApplicationCredentialsRequest) d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateApplicationCredentialsRequest parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return (CreateApplicationCredentialsRequest) d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the default instance and merges the prototype in.
     */
    public static Builder newBuilder(CreateApplicationCredentialsRequest prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static CreateApplicationCredentialsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<CreateApplicationCredentialsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CreateApplicationCredentialsRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                ((f.g.e.c_2) this.products_).a_4 = false;
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                d0.m_2 visitor = (d0.m_2) arg0;
                this.applicationDetails_ = (ApplicationDetails) visitor.a(this.applicationDetails_, ((CreateApplicationCredentialsRequest) arg1).applicationDetails_);
                this.products_ = visitor.a(this.products_, ((CreateApplicationCredentialsRequest) arg1).products_);
                if (visitor == d0.k_2.a) {
                    this.bitField0_ |= ((CreateApplicationCredentialsRequest) arg1).bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                f.g.e.k_2 input = (f.g.e.k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.p();
                        // A zero tag ends the loop, since no field may use number 0.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1, length-delimited (1 << 3 | 2). If the field is
                            // already set, a repeated occurrence is merged into the existing value
                            // instead of replacing it.
                            ApplicationDetails.Builder subBuilder = null;
                            if (this.applicationDetails_ != null) {
                                subBuilder = (ApplicationDetails.Builder) this.applicationDetails_.toBuilder();
                            }
                            this.applicationDetails_ = (ApplicationDetails) input.a(ApplicationDetails.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.applicationDetails_);
                                this.applicationDetails_ = (ApplicationDetails) subBuilder.buildPartial();
                            }
                        } else if (tag == 16) {
                            // Tag 16 is one unpacked value of field 2. Parsers must accept both
                            // this form and the packed form 18, so both append to the same list.
                            h0.f_2 tmp = this.products_;
                            if (!((f.g.e.c_2) tmp).a_4) {
                                this.products_ = d0.mutableCopy(tmp);
                            }
                            g0 list = (g0) this.products_;
                            list.a(list.c, input.j());
                        } else if (tag == 18) {
                            // packed encoding of the repeated field
                            if (!((f.g.e.c_2) this.products_).a_4) {
                                this.products_ = d0.mutableCopy(this.products_);
                            }
                            // Tag 18 is field 2 with wire type 2: a length prefix followed by the
                            // values back to back. Values are read until that run is used up, then
                            // the earlier bound is restored so the following fields can still be
                            // read.
                            int length = input.j();
                            int limit = input.c(length);
                            while (input.a() > 0) {
                                g0 list = (g0) this.products_;
                                list.a(list.c, input.j());
                            }
                            input.j = limit;
                            input.r();
                        } else if (!input.f(tag)) {
                            done = true;
                        }
                    } catch (i0 e) {
                        // Parse failures leave as unchecked exceptions. An IOException is first
                        // turned into i0, so callers unwrap a single cause type.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0(e2.getMessage()));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER builds the parser at most once and
                // publishes it fully to other threads.
                if (PARSER == null) {
                    synchronized (CreateApplicationCredentialsRequest.class) {
                        if (PARSER == null) {
                            PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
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
        // Freezing the shared default instance clears the flag that ensureProductsIsMutable
        // checks, so every write path copies the list first.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

package com.here.mobility.demand.v2.common;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Immutable price range with three string fields: lower bound, upper bound and currency code. Any
 * field left empty is omitted when written and comes back as empty when read.
 */
public final class PriceRange extends d0<PriceRange, PriceRange.Builder> implements PriceRangeOrBuilder {
    public static final int CURRENCY_CODE_FIELD_NUMBER = 3;
    /**
     * Shared default instance. It is frozen in the static block at the end of the class, so it
     * must never be mutated.
     */
    public static final PriceRange DEFAULT_INSTANCE = new PriceRange();
    public static final int LOWER_BOUND_FIELD_NUMBER = 1;
    /**
     * Volatile, so the double-checked creation under GET_PARSER publishes a fully built parser to
     * other threads.
     */
    public static volatile p0<PriceRange> PARSER = null;
    public static final int UPPER_BOUND_FIELD_NUMBER = 2;
    public String currencyCode_ = "";
    public String lowerBound_ = "";
    public String upperBound_ = "";

    /**
     * Every builder starts from the shared DEFAULT_INSTANCE. That is why each mutator calls
     * copyOnWrite() before touching this.instance.
     */
    public static final class Builder extends d0.b<PriceRange, Builder> implements PriceRangeOrBuilder {
        private Builder() {
            super(PriceRange.DEFAULT_INSTANCE);
        }

        public String getLowerBound() {
            return ((PriceRange) this.instance).getLowerBound();
        }

        public f.g.e.j_2 getLowerBoundBytes() {
            return ((PriceRange) this.instance).getLowerBoundBytes();
        }

        public Builder setLowerBound(String value) {
            copyOnWrite();
            ((PriceRange) this.instance).setLowerBound(value);
            return this;
        }

        public Builder setLowerBoundBytes(f.g.e.j_2 value) {
            copyOnWrite();
            ((PriceRange) this.instance).setLowerBoundBytes(value);
            return this;
        }

        public Builder clearLowerBound() {
            copyOnWrite();
            ((PriceRange) this.instance).clearLowerBound();
            return this;
        }

        public String getUpperBound() {
            return ((PriceRange) this.instance).getUpperBound();
        }

        public f.g.e.j_2 getUpperBoundBytes() {
            return ((PriceRange) this.instance).getUpperBoundBytes();
        }

        public Builder setUpperBound(String value) {
            copyOnWrite();
            ((PriceRange) this.instance).setUpperBound(value);
            return this;
        }

        public Builder setUpperBoundBytes(f.g.e.j_2 value) {
            copyOnWrite();
            ((PriceRange) this.instance).setUpperBoundBytes(value);
            return this;
        }

        public Builder clearUpperBound() {
            copyOnWrite();
            ((PriceRange) this.instance).clearUpperBound();
            return this;
        }

        public String getCurrencyCode() {
            return ((PriceRange) this.instance).getCurrencyCode();
        }

        public f.g.e.j_2 getCurrencyCodeBytes() {
            return ((PriceRange) this.instance).getCurrencyCodeBytes();
        }

        public Builder setCurrencyCode(String value) {
            copyOnWrite();
            ((PriceRange) this.instance).setCurrencyCode(value);
            return this;
        }

        public Builder setCurrencyCodeBytes(f.g.e.j_2 value) {
            copyOnWrite();
            ((PriceRange) this.instance).setCurrencyCodeBytes(value);
            return this;
        }

        public Builder clearCurrencyCode() {
            copyOnWrite();
            ((PriceRange) this.instance).clearCurrencyCode();
            return this;
        }
    }

    public String getLowerBound() {
        return this.lowerBound_;
    }

    public f.g.e.j_2 getLowerBoundBytes() {
        return f.g.e.j_2.a(this.lowerBound_);
    }

    /**
     * Null is rejected with NullPointerException; to unset the field, use clearLowerBound instead.
     */
    private void setLowerBound(String value) {
        if (value != null) {
            this.lowerBound_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The bytes are checked as UTF-8 before decoding, so an invalid sequence never reaches the
     * field.
     */
    private void setLowerBoundBytes(f.g.e.j_2 value) {
        if (value != null) {
            f.g.e.a.checkByteStringIsUtf8(value);
            this.lowerBound_ = value.f();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the default instance's value, which is the same value as a freshly built message.
     */
    private void clearLowerBound() {
        this.lowerBound_ = getDefaultInstance().getLowerBound();
    }

    public String getUpperBound() {
        return this.upperBound_;
    }

    public f.g.e.j_2 getUpperBoundBytes() {
        return f.g.e.j_2.a(this.upperBound_);
    }

    private void setUpperBound(String value) {
        if (value != null) {
            this.upperBound_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setUpperBoundBytes(f.g.e.j_2 value) {
        if (value != null) {
            f.g.e.a.checkByteStringIsUtf8(value);
            this.upperBound_ = value.f();
            return;
        }
        throw new NullPointerException();
    }

    private void clearUpperBound() {
        this.upperBound_ = getDefaultInstance().getUpperBound();
    }

    public String getCurrencyCode() {
        return this.currencyCode_;
    }

    public f.g.e.j_2 getCurrencyCodeBytes() {
        return f.g.e.j_2.a(this.currencyCode_);
    }

    private void setCurrencyCode(String value) {
        if (value != null) {
            this.currencyCode_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCurrencyCodeBytes(f.g.e.j_2 value) {
        if (value != null) {
            f.g.e.a.checkByteStringIsUtf8(value);
            this.currencyCode_ = value.f();
            return;
        }
        throw new NullPointerException();
    }

    private void clearCurrencyCode() {
        this.currencyCode_ = getDefaultInstance().getCurrencyCode();
    }

    /**
     * Empty strings are skipped, so a field cleared to its default adds no bytes to the output.
     */
    public void writeTo(f.g.e.l_2 output) throws IOException {
        if (!this.lowerBound_.isEmpty()) {
            output.a(1, getLowerBound());
        }
        if (!this.upperBound_.isEmpty()) {
            output.a(2, getUpperBound());
        }
        if (!this.currencyCode_.isEmpty()) {
            output.a(3, getCurrencyCode());
        }
    }

    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. Once computed, it is cached on
        // this instance.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each check here must match the one in writeTo, or the cached size will disagree with the
        // bytes actually written.
        if (!this.lowerBound_.isEmpty()) {
            size = 0 + f.g.e.l_2.b(1, getLowerBound());
        }
        if (!this.upperBound_.isEmpty()) {
            size += f.g.e.l_2.b(2, getUpperBound());
        }
        if (!this.currencyCode_.isEmpty()) {
            size += f.g.e.l_2.b(3, getCurrencyCode());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static PriceRange parseFrom(f.g.e.j_2 data) throws i0 {
        return (PriceRange) d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PriceRange parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return (PriceRange) d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PriceRange parseFrom(byte[] data) throws i0 {
        return (PriceRange) d0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PriceRange parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return (PriceRange) d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PriceRange parseFrom(InputStream input) throws IOException {
        return (PriceRange) d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceRange parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return (PriceRange) d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PriceRange parseDelimitedFrom(InputStream input) throws IOException {
        return (PriceRange) d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceRange parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return (PriceRange) d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PriceRange parseFrom(f.g.e.k_2 input) throws IOException {
        return (PriceRange) d0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceRange parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return (PriceRange) d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Builders always come from the frozen default, never from a live message.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PriceRange prototype) {
        // The prototype's non-empty fields are merged onto a fresh default builder; the prototype
        // itself is left unchanged.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                // Returns the same non-null object whatever the field contents are.
                return DEFAULT_INSTANCE;
            case VISIT:
                d0.m_2 visitor = (d0.m_2) arg0;
                PriceRange other = (PriceRange) arg1;
                // A field counts as present only when it is non-empty; the visitor gets that flag
                // for both this message and other.
                this.lowerBound_ = visitor.a(!this.lowerBound_.isEmpty(), this.lowerBound_, !other.lowerBound_.isEmpty(), other.lowerBound_);
                this.upperBound_ = visitor.a(!this.upperBound_.isEmpty(), this.upperBound_, !other.upperBound_.isEmpty(), other.upperBound_);
                this.currencyCode_ = visitor.a(!this.currencyCode_.isEmpty(), this.currencyCode_, !other.currencyCode_.isEmpty(), other.currencyCode_);
                return this;
            case MERGE_FROM_STREAM:
                f.g.e.k_2 input = (f.g.e.k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number shifted left three bits, OR'd with wire
                        // type 2. Field 1 gives 10, field 2 gives 18 and field 3 gives 26.
                        int tag = input.p();
                        // A tag of 0 marks the end of the input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.lowerBound_ = input.o();
                        } else if (tag == 18) {
                            this.upperBound_ = input.o();
                        } else if (tag == 26) {
                            this.currencyCode_ = input.o();
                        } else if (!input.f(tag)) {
                            done = true;
                        }
                    } catch (i0 e) {
                        // Parse errors leave this method unchecked, wrapped in RuntimeException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // An IOException is converted to i0 first, so callers always find an i0 as
                        // the cause.
                        throw new RuntimeException(new i0(e2.getMessage()));
                    }
                }
                // Like GET_DEFAULT_INSTANCE, this falls through to return DEFAULT_INSTANCE.
                break;
            case MAKE_IMMUTABLE:
                // All three fields are immutable Strings, so there is nothing to lock down.
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new PriceRange();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking makes sure only one parser is ever created.
                if (PARSER == null) {
                    synchronized (PriceRange.class) {
                        if (PARSER == null) {
                            PARSER = new d0.c_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static PriceRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static p0<PriceRange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // This runs after DEFAULT_INSTANCE is assigned. Static initializers run in textual order,
        // so the instance already exists here.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

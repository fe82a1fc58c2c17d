package com.here.mobility.demand.v2.common;

import f.g.e.d0;
import f.g.e.f_2;
import f.g.e.i0;
import f.g.e.k_2;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * <code>TransportTypePreference</code>.
 *
 * @see com.here.mobility.demand.v2.common.TransportTypePreferenceOrBuilder
 */
public final class TransportTypePreference extends
        d0<TransportTypePreference, TransportTypePreference.Builder>
        implements TransportTypePreferenceOrBuilder {

    public static final int USE_TAXI_FIELD_NUMBER = 1;
    public f_2 useTaxi_;
    /**
     * <code>use_taxi = 1;</code>
     */
    public boolean hasUseTaxi() {
        return useTaxi_ != null;
    }
    /**
     * <code>use_taxi = 1;</code>
     */
    public f_2 getUseTaxi() {
        // Never returns null. When the field is unset it returns f_2.b, so only hasUseTaxi tells
        // unset apart from that value.
        return useTaxi_ == null ? f_2.b : useTaxi_;
    }
    /**
     * <code>use_taxi = 1;</code>
     */
    private void setUseTaxi(f_2 value) {
        // Null is rejected rather than treated as unset; clearUseTaxi is the way to unset.
        if (value == null) {
            throw new NullPointerException();
        }
        useTaxi_ = value;
    }
    /**
     * <code>use_taxi = 1;</code>
     */
    private void setUseTaxi(f_2.b builderForValue) {
        useTaxi_ = builderForValue.build();
    }
    /**
     * <code>use_taxi = 1;</code>
     */
    private void mergeUseTaxi(f_2 value) {
        // Merges only into a real existing value. When the field is unset or still f_2.b, the
        // incoming value replaces it outright.
        if (useTaxi_ != null &&
                useTaxi_ != f_2.b) {
            useTaxi_ =
                    f_2.a(useTaxi_).mergeFrom(value).buildPartial();
        } else {
            useTaxi_ = value;
        }
    }
    /**
     * <code>use_taxi = 1;</code>
     */
    private void clearUseTaxi() {  useTaxi_ = null;
    }

    public static final int USE_PUBLIC_TRANSPORT_FIELD_NUMBER = 2;
    public f_2 usePublicTransport_;
    /**
     * <code>use_public_transport = 2;</code>
     */
    public boolean hasUsePublicTransport() {
        // Same presence rule as use_taxi: non-null means set.
        return usePublicTransport_ != null;
    }
    /**
     * <code>use_public_transport = 2;</code>
     */
    public f_2 getUsePublicTransport() {
        // Falls back to f_2.b when unset, so callers need hasUsePublicTransport to tell the two
        // apart.
        return usePublicTransport_ == null ? f_2.b : usePublicTransport_;
    }
    /**
     * <code>use_public_transport = 2;</code>
     */
    private void setUsePublicTransport(f_2 value) {
        // Null is rejected here too; clearUsePublicTransport unsets the field.
        if (value == null) {
            throw new NullPointerException();
        }
        usePublicTransport_ = value;
    }
    /**
     * <code>use_public_transport = 2;</code>
     */
    private void setUsePublicTransport(f_2.b builderForValue) {
        usePublicTransport_ = builderForValue.build();
    }
    /**
     * <code>use_public_transport = 2;</code>
     */
    private void mergeUsePublicTransport(f_2 value) {
        // An unset or f_2.b current value is replaced rather than merged.
        if (usePublicTransport_ != null &&
                usePublicTransport_ != f_2.b) {
            usePublicTransport_ =
                    f_2.a(usePublicTransport_).mergeFrom(value).buildPartial();
        } else {
            usePublicTransport_ = value;
        }
    }
    /**
     * <code>use_public_transport = 2;</code>
     */
    private void clearUsePublicTransport() {  usePublicTransport_ = null;
    }

    @Override
    public void writeTo(f.g.e.l_2 output)
            throws IOException {
        // Fields are written in ascending field-number order, and unset fields are not written at
        // all.
        if (useTaxi_ != null) {
            output.a(1, getUseTaxi());
        }
        if (usePublicTransport_ != null) {
            output.a(2, getUsePublicTransport());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Any other value is returned as the cached
        // result.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // This must count exactly the fields writeTo emits, or the cached size will disagree with
        // the bytes written.
        size = 0;
        if (useTaxi_ != null) {
            size += f.g.e.l_2.b(1, getUseTaxi());
        }
        if (usePublicTransport_ != null) {
            size += f.g.e.l_2.b(2, getUsePublicTransport());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static TransportTypePreference parseFrom(
            f.g.e.j_2 data)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransportTypePreference parseFrom(
            f.g.e.j_2 data,
            y extensionRegistry)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransportTypePreference parseFrom(byte[] data)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransportTypePreference parseFrom(
            byte[] data,
            y extensionRegistry)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransportTypePreference parseFrom(InputStream input)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransportTypePreference parseFrom(
            InputStream input,
            y extensionRegistry)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransportTypePreference parseDelimitedFrom(InputStream input)
            throws IOException {
        // Expects a length prefix ahead of the message bytes, unlike the parseFrom overloads.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TransportTypePreference parseDelimitedFrom(
            InputStream input,
            y extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransportTypePreference parseFrom(
            f.g.e.k_2 input)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransportTypePreference parseFrom(
            f.g.e.k_2 input,
            y extensionRegistry)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TransportTypePreference prototype) {
        // Starts from the default instance, then copies in every field set on the prototype.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <code>TransportTypePreference</code>.
     *
     * @see com.here.mobility.demand.v2.common.TransportTypePreferenceOrBuilder
     */
    public static final class Builder extends
            d0.b<

                    TransportTypePreference, Builder>
            implements com.here.mobility.demand.v2.common.TransportTypePreferenceOrBuilder {
        // Construct using com.here.mobility.demand.v2.common.TransportTypePreference.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>use_taxi = 1;</code>
         */
        public boolean hasUseTaxi() {
            return instance.hasUseTaxi();
        }
        /**
         * <code>use_taxi = 1;</code>
         */
        public f_2 getUseTaxi() {
            return instance.getUseTaxi();
        }
        /**
         * <code>use_taxi = 1;</code>
         */
        public Builder setUseTaxi(f_2 value) {
            // copyOnWrite runs before each change so it lands on the builder's own copy, not on a
            // message already handed out.
            copyOnWrite();
            instance.setUseTaxi(value);
            return this;
        }
        /**
         * <code>use_taxi = 1;</code>
         */
        public Builder setUseTaxi(
                f_2.b builderForValue) {
            copyOnWrite();
            instance.setUseTaxi(builderForValue);
            return this;
        }
        /**
         * <code>use_taxi = 1;</code>
         */
        public Builder mergeUseTaxi(f_2 value) {
            copyOnWrite();
            instance.mergeUseTaxi(value);
            return this;
        }
        /**
         * <code>use_taxi = 1;</code>
         */
        public Builder clearUseTaxi() {  copyOnWrite();
            instance.clearUseTaxi();
            return this;
        }

        /**
         * <code>use_public_transport = 2;</code>
         */
        public boolean hasUsePublicTransport() {
            return instance.hasUsePublicTransport();
        }
        /**
         * <code>use_public_transport = 2;</code>
         */
        public f_2 getUsePublicTransport() {
            return instance.getUsePublicTransport();
        }
        /**
         * <code>use_public_transport = 2;</code>
         */
        public Builder setUsePublicTransport(f_2 value) {
            copyOnWrite();
            instance.setUsePublicTransport(value);
            return this;
        }
        /**
         * <code>use_public_transport = 2;</code>
         */
        public Builder setUsePublicTransport(
                f_2.b builderForValue) {
            copyOnWrite();
            instance.setUsePublicTransport(builderForValue);
            return this;
        }
        /**
         * <code>use_public_transport = 2;</code>
         */
        public Builder mergeUsePublicTransport(f_2 value) {
            copyOnWrite();
            instance.mergeUsePublicTransport(value);
            return this;
        }
        /**
         * <code>use_public_transport = 2;</code>
         */
        public Builder clearUsePublicTransport() {  copyOnWrite();
            instance.clearUsePublicTransport();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v2.common.TransportTypePreference)
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            d0.l_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Each call creates a new, empty, mutable message.
                return new TransportTypePreference();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor decides each field's result from this message's value and the
                // other's.
                m_2 visitor = (m_2) arg0;
                TransportTypePreference other = (TransportTypePreference) arg1;
                useTaxi_ = visitor.a(useTaxi_, other.useTaxi_);
                usePublicTransport_ = visitor.a(usePublicTransport_, other.usePublicTransport_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                k_2 input = (k_2) arg0;
                y extensionRegistry = (y) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends the stream.
                        int tag = input.p();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = field 1 shifted left 3, OR wire type 2 (length-delimited): (1
                            // << 3) | 2.
                            case 10: {
                                f_2.b subBuilder = null;
                                // If use_taxi appears more than once, later occurrences merge into
                                // the earlier value instead of replacing it.
                                if (useTaxi_ != null) {
                                    subBuilder = useTaxi_.toBuilder();
                                }
                                useTaxi_ = input.a(f_2.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(useTaxi_);
                                    useTaxi_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 18 = (2 << 3) | 2, which is field 2, length-delimited.
                            case 18: {
                                f_2.b subBuilder = null;
                                if (usePublicTransport_ != null) {
                                    subBuilder = usePublicTransport_.toBuilder();
                                }
                                usePublicTransport_ = input.a(f_2.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(usePublicTransport_);
                                    usePublicTransport_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            default: {
                                // Unrecognised tags go to input.f. Parsing stops when it returns
                                // false.
                                if (!input.f(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (i0 e) {
                        // Callers of dynamicMethod get parse errors unchecked. IOExceptions are
                        // first turned into i0, keeping the message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new i0(
                                        e.getMessage()));
                    }
                }
            }
            // When the merge loop ends there is no return, so control falls into this case and the
            // call returns DEFAULT_INSTANCE. Don't insert a case between the two.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking. The volatile modifier on PARSER is what makes the
                // unlocked first read see a fully built parser.
                if (PARSER == null) {    synchronized (TransportTypePreference.class) {
                    if (PARSER == null) {
                        PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.common.TransportTypePreference)
    public static final TransportTypePreference DEFAULT_INSTANCE;
    static {
        // Built once at class load and made immutable, because one instance is shared by every
        // default getter, parser and builder.
        DEFAULT_INSTANCE = new TransportTypePreference();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TransportTypePreference getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile p0<TransportTypePreference> PARSER;

    public static p0<TransportTypePreference> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

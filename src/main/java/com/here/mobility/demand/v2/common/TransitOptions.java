package com.here.mobility.demand.v2.common;

import f.g.e.d0;
import f.g.e.e0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Options specific to transit trips.
 */
public  final class TransitOptions extends
        d0<TransitOptions, TransitOptions.Builder> implements
        TransitOptionsOrBuilder {

    /**
     * Field numbers match the tags in writeTo and the stream parser; changing one breaks
     * compatibility with data already encoded.
     */
    public static final int LOCALE_FIELD_NUMBER = 3;
    public s0 locale_;

    /**
     * <pre>
     * Locale that should be used for the results.
     * </pre>
     *
     * <code>locale = 3;</code>
     */
    @Override
    public s0 getLocale() {
        // Presence is tracked only by null. An absent locale reads as s0.b, never null, so use
        // hasLocale to tell absent from default.
        return locale_ == null ? s0.b : locale_;
    }

    /**
     * <pre>
     * Locale that should be used for the results.
     * </pre>
     *
     * <code>locale = 3;</code>
     */
    @Override
    public boolean hasLocale() {
        return locale_ != null;
    }

    /**
     * Rejects null so that only clearLocale can return the field to the absent state.
     */
    private void setLocale(s0 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        locale_ = value;
    }

    private void setLocale(s0.b builderForValue) {
        locale_ = builderForValue.build();
    }

    /**
     * If nothing is set, or the current value is s0.b itself, value simply replaces it. Otherwise
     * value is merged onto a builder seeded from the current value, and the partial result
     * replaces the field.
     */
    private void mergeLocale(s0 value) {
        if (locale_ != null && locale_ != s0.b) {
            locale_ = s0.a(locale_).mergeFrom(value).buildPartial();
        } else {
            locale_ = value;
        }
    }

    /**
     * After this, hasLocale is false and getLocale falls back to s0.b.
     */
    private void clearLocale() {
        locale_ = null;
    }

    public static final int MAX_TRANSFERS_FIELD_NUMBER = 1;
    public e0 maxTransfers_;

    /**
     * <pre>
     * Maximum number of transfers.
     * </pre>
     *
     * <code>max_transfers = 1;</code>
     */
    @Override
    public e0 getMaxTransfers() {
        // An absent value reads as e0.b, not null; hasMaxTransfers is the only presence test.
        return maxTransfers_ == null ? e0.b : maxTransfers_;
    }

    /**
     * <pre>
     * Maximum number of transfers.
     * </pre>
     *
     * <code>max_transfers = 1;</code>
     */
    @Override
    public boolean hasMaxTransfers() {
        return maxTransfers_ != null;
    }

    private void setMaxTransfers(e0 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        maxTransfers_ = value;
    }

    private void setMaxTransfers(e0.b builderForValue) {
        maxTransfers_ = builderForValue.build();
    }

    /**
     * The same replace-or-merge rule as mergeLocale: an unset field or e0.b is replaced outright.
     */
    private void mergeMaxTransfers(e0 value) {
        if (maxTransfers_ != null && maxTransfers_ != e0.b) {
            maxTransfers_ = e0.a(maxTransfers_).mergeFrom(value).buildPartial();
        } else {
            maxTransfers_ = value;
        }
    }

    private void clearMaxTransfers() {
        maxTransfers_ = null;
    }

    public static final int MAX_WALKING_DISTANCE_METERS_FIELD_NUMBER = 2;
    public e0 maxWalkingDistanceMeters_;

    /**
     * <pre>
     * Maximum walking distance in meters.
     * </pre>
     *
     * <code>max_walking_distance_meters = 2;</code>
     */
    @Override
    public e0 getMaxWalkingDistanceMeters() {
        // An absent value reads as e0.b, not null; hasMaxWalkingDistanceMeters is the only
        // presence test.
        return maxWalkingDistanceMeters_ == null ? e0.b : maxWalkingDistanceMeters_;
    }

    /**
     * <pre>
     * Maximum walking distance in meters.
     * </pre>
     *
     * <code>max_walking_distance_meters = 2;</code>
     */
    @Override
    public boolean hasMaxWalkingDistanceMeters() {
        return maxWalkingDistanceMeters_ != null;
    }

    private void setMaxWalkingDistanceMeters(e0 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        maxWalkingDistanceMeters_ = value;
    }

    private void setMaxWalkingDistanceMeters(e0.b builderForValue) {
        maxWalkingDistanceMeters_ = builderForValue.build();
    }

    /**
     * The same replace-or-merge rule as mergeLocale.
     */
    private void mergeMaxWalkingDistanceMeters(e0 value) {
        if (maxWalkingDistanceMeters_ != null && maxWalkingDistanceMeters_ != e0.b) {
            maxWalkingDistanceMeters_ = e0.a(maxWalkingDistanceMeters_).mergeFrom(value).buildPartial();
        } else {
            maxWalkingDistanceMeters_ = value;
        }
    }

    private void clearMaxWalkingDistanceMeters() {
        maxWalkingDistanceMeters_ = null;
    }

    /**
     * Fields are written in field-number order (1, 2, 3), not declaration order. Absent fields are
     * skipped, so an empty message writes nothing.
     */
    @Override
    public void writeTo(f.g.e.l_2 output) throws IOException {
        if (maxTransfers_ != null) {
            output.a(1, getMaxTransfers());
        }
        if (maxWalkingDistanceMeters_ != null) {
            output.a(2, getMaxWalkingDistanceMeters());
        }
        if (locale_ != null) {
            output.a(3, getLocale());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. A cached size is returned unchanged, so it stays correct only
        // while the fields no longer change.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Must count exactly the fields writeTo emits, under the same null checks, or
        // size-prefixed output will not match the bytes written.
        size = 0;
        if (maxTransfers_ != null) {
            size += f.g.e.l_2
                    .b(1, getMaxTransfers());
        }
        if (maxWalkingDistanceMeters_ != null) {
            size += f.g.e.l_2
                    .b(2, getMaxWalkingDistanceMeters());
        }
        if (locale_ != null) {
            size += f.g.e.l_2
                    .b(3, getLocale());
        }

        memoizedSerializedSize = size;
        return size;
    }

    public static TransitOptions parseFrom(
            f.g.e.j_2 data)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransitOptions parseFrom(
            f.g.e.j_2 data,
            y extensionRegistry)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransitOptions parseFrom(byte[] data)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransitOptions parseFrom(
            byte[] data,
            y extensionRegistry)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransitOptions parseFrom(InputStream input)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransitOptions parseFrom(
            InputStream input,
            y extensionRegistry)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransitOptions parseDelimitedFrom(InputStream input)
            throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TransitOptions parseDelimitedFrom(
            InputStream input,
            y extensionRegistry)
            throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransitOptions parseFrom(
            f.g.e.k_2 input)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransitOptions parseFrom(
            f.g.e.k_2 input,
            y extensionRegistry)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the immutable DEFAULT_INSTANCE, so every builder begins with all three fields
     * absent.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TransitOptions prototype) {
        // Fields present in prototype are merged onto an empty builder; absent ones stay absent.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Options specific to transit trips.
     */
    public static final class Builder extends
            d0.b<
                    TransitOptions, Builder> implements
            TransitOptionsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Locale that should be used for the results.
         * </pre>
         *
         * <code>locale = 3;</code>
         */
        @Override
        public s0 getLocale() {
            return instance.getLocale();
        }
        /**
         * <pre>
         * Locale that should be used for the results.
         * </pre>
         *
         * <code>locale = 3;</code>
         */
        @Override
        public boolean hasLocale() {
            return instance.hasLocale();
        }
        /**
         * <pre>
         * Locale that should be used for the results.
         * </pre>
         *
         * <code>locale = 3;</code>
         */
        public Builder setLocale(s0 value) {
            // copyOnWrite() must run before every change to instance so that a message already
            // returned by build() is not altered. Keep this order in each mutator below.
            copyOnWrite();
            instance.setLocale(value);
            return this;
        }
        /**
         * <pre>
         * Locale that should be used for the results.
         * </pre>
         *
         * <code>locale = 3;</code>
         */
        public Builder setLocale(
                s0.b builderForValue) {
            copyOnWrite();
            instance.setLocale(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Locale that should be used for the results.
         * </pre>
         *
         * <code>locale = 3;</code>
         */
        public Builder mergeLocale(s0 value) {
            copyOnWrite();
            instance.mergeLocale(value);
            return this;
        }
        /**
         * <pre>
         * Locale that should be used for the results.
         * </pre>
         *
         * <code>locale = 3;</code>
         */
        public Builder clearLocale() {
            copyOnWrite();
            instance.clearLocale();
            return this;
        }

        /**
         * <pre>
         * Maximum number of transfers.
         * </pre>
         *
         * <code>max_transfers = 1;</code>
         */
        @Override
        public e0 getMaxTransfers() {
            return instance.getMaxTransfers();
        }
        /**
         * <pre>
         * Maximum number of transfers.
         * </pre>
         *
         * <code>max_transfers = 1;</code>
         */
        @Override
        public boolean hasMaxTransfers() {
            return instance.hasMaxTransfers();
        }
        /**
         * <pre>
         * Maximum number of transfers.
         * </pre>
         *
         * <code>max_transfers = 1;</code>
         */
        public Builder setMaxTransfers(e0 value) {
            copyOnWrite();
            instance.setMaxTransfers(value);
            return this;
        }
        /**
         * <pre>
         * Maximum number of transfers.
         * </pre>
         *
         * <code>max_transfers = 1;</code>
         */
        public Builder setMaxTransfers(
                e0.b builderForValue) {
            copyOnWrite();
            instance.setMaxTransfers(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Maximum number of transfers.
         * </pre>
         *
         * <code>max_transfers = 1;</code>
         */
        public Builder mergeMaxTransfers(e0 value) {
            copyOnWrite();
            instance.mergeMaxTransfers(value);
            return this;
        }
        /**
         * <pre>
         * Maximum number of transfers.
         * </pre>
         *
         * <code>max_transfers = 1;</code>
         */
        public Builder clearMaxTransfers() {
            copyOnWrite();
            instance.clearMaxTransfers();
            return this;
        }

        /**
         * <pre>
         * Maximum walking distance in meters.
         * </pre>
         *
         * <code>max_walking_distance_meters = 2;</code>
         */
        @Override
        public e0 getMaxWalkingDistanceMeters() {
            return instance.getMaxWalkingDistanceMeters();
        }
        /**
         * <pre>
         * Maximum walking distance in meters.
         * </pre>
         *
         * <code>max_walking_distance_meters = 2;</code>
         */
        @Override
        public boolean hasMaxWalkingDistanceMeters() {
            return instance.hasMaxWalkingDistanceMeters();
        }
        /**
         * <pre>
         * Maximum walking distance in meters.
         * </pre>
         *
         * <code>max_walking_distance_meters = 2;</code>
         */
        public Builder setMaxWalkingDistanceMeters(e0 value) {
            copyOnWrite();
            instance.setMaxWalkingDistanceMeters(value);
            return this;
        }
        /**
         * <pre>
         * Maximum walking distance in meters.
         * </pre>
         *
         * <code>max_walking_distance_meters = 2;</code>
         */
        public Builder setMaxWalkingDistanceMeters(
                e0.b builderForValue) {
            copyOnWrite();
            instance.setMaxWalkingDistanceMeters(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Maximum walking distance in meters.
         * </pre>
         *
         * <code>max_walking_distance_meters = 2;</code>
         */
        public Builder mergeMaxWalkingDistanceMeters(e0 value) {
            copyOnWrite();
            instance.mergeMaxWalkingDistanceMeters(value);
            return this;
        }
        /**
         * <pre>
         * Maximum walking distance in meters.
         * </pre>
         *
         * <code>max_walking_distance_meters = 2;</code>
         */
        public Builder clearMaxWalkingDistanceMeters() {
            copyOnWrite();
            instance.clearMaxWalkingDistanceMeters();
            return this;
        }
    }

    /**
     * One dispatch point for the lifecycle operations. Every case returns directly except
     * MERGE_FROM_STREAM, which falls through to the final return.
     */
    @Override
    public final Object dynamicMethod(
            d0.l_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TransitOptions();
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
            // Combines each field with the one in other, in field-number order.
            case VISIT: {
                d0.m_2 visitor = (d0.m_2) arg0;
                TransitOptions other = (TransitOptions) arg1;
                maxTransfers_ = visitor.a(maxTransfers_,
                        other.maxTransfers_);
                maxWalkingDistanceMeters_ = visitor.a(maxWalkingDistanceMeters_,
                        other.maxWalkingDistanceMeters_);
                locale_ = visitor.a(locale_,
                        other.locale_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                f.g.e.k_2 input = (f.g.e.k_2) arg0;
                y extensionRegistry =
                        (y) arg1;
                boolean done = false;
                // Reads tags until end of input (tag 0) or until input.f rejects an unrecognised
                // tag.
                while (!done) {
                    try {
                        int tag = input.p();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags not listed below go to input.f; a false result ends parsing.
                            default: {
                                if (!input.f(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is (1 << 3) | 2: field 1, length-delimited. If the field
                            // appears more than once, each later occurrence is merged onto the
                            // earlier value rather than replacing it.
                            case 10: {
                                d0.b  subBuilder = null;
                                if (maxTransfers_ != null) {
                                    subBuilder = maxTransfers_.toBuilder();
                                }
                                maxTransfers_ = input.a(e0.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(maxTransfers_);
                                    maxTransfers_ = (e0) subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 18 is (2 << 3) | 2: field 2, length-delimited. Repeated
                            // occurrences are merged in the same way.
                            case 18: {
                                d0.b  subBuilder = null;
                                if (maxWalkingDistanceMeters_ != null) {
                                    subBuilder = maxWalkingDistanceMeters_.toBuilder();
                                }
                                maxWalkingDistanceMeters_ = input.a(e0.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(maxWalkingDistanceMeters_);
                                    maxWalkingDistanceMeters_ = (e0) subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 26 is (3 << 3) | 2: field 3, length-delimited. Repeated
                            // occurrences are merged in the same way.
                            case 26: {
                                d0.b  subBuilder = null;
                                if (locale_ != null) {
                                    subBuilder = locale_.toBuilder();
                                }
                                locale_ = input.a(s0.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(locale_);
                                    locale_ = (s0) subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (i0 e) {
                        // Parse errors leave this method unchecked. An i0 is wrapped as is; any
                        // other IOException is rewrapped as an i0 that keeps only its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new i0(
                                        e.getMessage()));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                // non-null also sees a fully built parser, and at most one parser is created.
                if (PARSER == null) {
                    synchronized (TransitOptions.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new d0.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        // Reached only after MERGE_FROM_STREAM has consumed the input.
        return DEFAULT_INSTANCE;
    }


    public static final TransitOptions DEFAULT_INSTANCE;
    static {
        // Created and frozen at class load. newBuilder, the parseFrom overloads and parser() all
        // depend on this instance.
        DEFAULT_INSTANCE = new TransitOptions();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TransitOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile p0<TransitOptions> PARSER;

    public static p0<TransitOptions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

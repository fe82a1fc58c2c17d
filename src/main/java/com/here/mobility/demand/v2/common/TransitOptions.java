/*
 * Holds three optional transit settings (maximum transfers, maximum walking distance in meters and
 * a result locale) as a protobuf-lite message whose fields are wrapper messages, so each field is
 * either absent (null) or set. Values are changed only through the nested Builder, which calls
 * copyOnWrite before delegating to the private mutators. writeTo and getSerializedSize encode the
 * set fields in field-number order, and getSerializedSize caches its result. Parsing goes through
 * the static parseFrom overloads into the lite runtime, which calls back into dynamicMethod's
 * MERGE_FROM_STREAM branch to fill the fields tag by tag.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Options specific to transit trips.
 */
public  final class TransitOptions extends
        GeneratedMessageLite<TransitOptions, TransitOptions.Builder> implements
        TransitOptionsOrBuilder {

    /**
     * Wire field number of the locale; although declared first here, it is written and sized last
     * because encoding follows field numbers 1, 2, 3.
     */
    public static final int LOCALE_FIELD_NUMBER = 3;
    /**
     * Null means the locale is unset; readers should go through getLocale/hasLocale rather than
     * this field.
     */
    public StringValue locale_;

    /**
     * <pre>
     * Locale that should be used for the results.
     * </pre>
     *
     * <code>locale = 3;</code>
     */
    @Override
    public StringValue getLocale() {
        // An unset locale reads as the shared empty StringValue instance, so callers never receive
        // null; use hasLocale to tell "unset" from "set to default content".
        return locale_ == null ? StringValue.getDefaultInstance() : locale_;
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
        // Presence depends on the reference, not the content, so a wrapper set explicitly with
        // default content still counts as present and is still serialized.
        return locale_ != null;
    }

    private void setLocale(StringValue value) {
        // Null is rejected rather than treated as "unset"; clearLocale is the way to remove the
        // field.
        if (value == null) {
            throw new NullPointerException();
        }
        locale_ = value;
    }

    private void setLocale(StringValue.Builder builderForValue) {
        // The builder is built immediately and its result stored; passing a null builder fails
        // with a NullPointerException on this call.
        locale_ = builderForValue.build();
    }

    private void mergeLocale(StringValue value) {
        // Merging happens only when a non-default value is already held; otherwise the incoming
        // value simply replaces the field, so merging into an unset field is the same as setting
        // it.
        if (locale_ != null && locale_ != StringValue.getDefaultInstance()) {
            // Standard protobuf merge on a copy of the current value: scalar content in value
            // overwrites the current content only when it is non-default, so the held wrapper
            // object itself is left unchanged.
            locale_ = StringValue.newBuilder(locale_).mergeFrom(value).buildPartial();
        } else {
            locale_ = value;
        }
    }

    private void clearLocale() {
        // Setting back to null makes hasLocale false and drops the field from writeTo and
        // getSerializedSize.
        locale_ = null;
    }

    /**
     * Field 1 on the wire; its tag byte when parsed is 10, derived as (1 << 3) | 2 for a
     * length-delimited message.
     */
    public static final int MAX_TRANSFERS_FIELD_NUMBER = 1;
    /**
     * Null means no transfer limit was given; any non-null wrapper, even one holding 0, is treated
     * as set.
     */
    public Int32Value maxTransfers_;

    /**
     * <pre>
     * Maximum number of transfers.
     * </pre>
     *
     * <code>max_transfers = 1;</code>
     */
    @Override
    public Int32Value getMaxTransfers() {
        // Unset reads as the Int32Value default instance, whose value is 0, so hasMaxTransfers is
        // needed to tell an explicit 0 from absence.
        return maxTransfers_ == null ? Int32Value.getDefaultInstance() : maxTransfers_;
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

    private void setMaxTransfers(Int32Value value) {
        if (value == null) {
            throw new NullPointerException();
        }
        maxTransfers_ = value;
    }

    private void setMaxTransfers(Int32Value.Builder builderForValue) {
        maxTransfers_ = builderForValue.build();
    }

    private void mergeMaxTransfers(Int32Value value) {
        // Example: with a held value of 2, merging a value of 5 yields 5, while merging a value of
        // 0 keeps 2, because a default scalar is not copied by merge.
        if (maxTransfers_ != null && maxTransfers_ != Int32Value.getDefaultInstance()) {
            maxTransfers_ = Int32Value.newBuilder(maxTransfers_).mergeFrom(value).buildPartial();
        } else {
            maxTransfers_ = value;
        }
    }

    private void clearMaxTransfers() {
        maxTransfers_ = null;
    }

    /**
     * Field 2 on the wire, parsed under tag 18, derived as (2 << 3) | 2.
     */
    public static final int MAX_WALKING_DISTANCE_METERS_FIELD_NUMBER = 2;
    public Int32Value maxWalkingDistanceMeters_;

    /**
     * <pre>
     * Maximum walking distance in meters.
     * </pre>
     *
     * <code>max_walking_distance_meters = 2;</code>
     */
    @Override
    public Int32Value getMaxWalkingDistanceMeters() {
        // Same convention as the other wrapper getters: absence yields the default Int32Value,
        // never null.
        return maxWalkingDistanceMeters_ == null ? Int32Value.getDefaultInstance() : maxWalkingDistanceMeters_;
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

    private void setMaxWalkingDistanceMeters(Int32Value value) {
        if (value == null) {
            throw new NullPointerException();
        }
        maxWalkingDistanceMeters_ = value;
    }

    private void setMaxWalkingDistanceMeters(Int32Value.Builder builderForValue) {
        maxWalkingDistanceMeters_ = builderForValue.build();
    }

    private void mergeMaxWalkingDistanceMeters(Int32Value value) {
        // Same merge rule as mergeMaxTransfers: merge into a copy when a non-default value is
        // held, otherwise replace.
        if (maxWalkingDistanceMeters_ != null && maxWalkingDistanceMeters_ != Int32Value.getDefaultInstance()) {
            maxWalkingDistanceMeters_ = Int32Value.newBuilder(maxWalkingDistanceMeters_).mergeFrom(value).buildPartial();
        } else {
            maxWalkingDistanceMeters_ = value;
        }
    }

    private void clearMaxWalkingDistanceMeters() {
        maxWalkingDistanceMeters_ = null;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields are emitted in ascending field number; only non-null fields are written, and a
        // present wrapper holding default content is still written so its presence survives a
        // round trip.
        if (maxTransfers_ != null) {
            output.writeMessage(1, getMaxTransfers());
        }
        if (maxWalkingDistanceMeters_ != null) {
            output.writeMessage(2, getMaxWalkingDistanceMeters());
        }
        if (locale_ != null) {
            output.writeMessage(3, getLocale());
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks the size as not yet computed; any other value is returned as is, so
        // the cached number is only correct while the fields stay unchanged after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (maxTransfers_ != null) {
            // Each present field costs its tag, a length prefix and the nested body; for example,
            // an Int32Value holding 3 has a 2-byte body (tag plus one varint byte), so it adds 1 +
            // 1 + 2 = 4 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getMaxTransfers());
        }
        if (maxWalkingDistanceMeters_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, getMaxWalkingDistanceMeters());
        }
        if (locale_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getLocale());
        }

        // Stored so that repeated size queries, such as those made while writing enclosing
        // messages, skip the recomputation.
        memoizedSerializedSize = size;
        return size;
    }

    public static TransitOptions parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload uses DEFAULT_INSTANCE as the prototype; the runtime creates a fresh
        // mutable instance from it and fills it through dynamicMethod.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransitOptions parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransitOptions parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransitOptions parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransitOptions parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransitOptions parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static TransitOptions parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TransitOptions parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransitOptions parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransitOptions parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Each builder starts from the immutable default instance; copyOnWrite gives it a private
        // copy before the first change.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TransitOptions prototype) {
        // Copies the prototype's set fields into a new builder with merge semantics, so the
        // prototype itself is not modified.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Options specific to transit trips.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TransitOptions, Builder> implements
            TransitOptionsOrBuilder {
        /**
         * The builder's working instance begins as DEFAULT_INSTANCE; the shared default is never
         * mutated because every mutator below calls copyOnWrite first.
         */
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
        public StringValue getLocale() {
            // Reads go straight to the working instance and do not copy, so getters on a fresh
            // builder return the default wrapper.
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
        public Builder setLocale(StringValue value) {
            // copyOnWrite must come before the mutation, so that a message already returned by
            // build(), or the shared default, is not changed afterwards; the private setter then
            // rejects null.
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
                StringValue.Builder builderForValue) {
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
        public Builder mergeLocale(StringValue value) {
            // Applies the merge rule of the message's private mergeLocale to the builder's own
            // copy.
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
        public Int32Value getMaxTransfers() {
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
        public Builder setMaxTransfers(Int32Value value) {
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
                Int32Value.Builder builderForValue) {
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
        public Builder mergeMaxTransfers(Int32Value value) {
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
        public Int32Value getMaxWalkingDistanceMeters() {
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
        public Builder setMaxWalkingDistanceMeters(Int32Value value) {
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
                Int32Value.Builder builderForValue) {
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
        public Builder mergeMaxWalkingDistanceMeters(Int32Value value) {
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

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The lite runtime drives construction, building, merging, parsing and parser lookup
        // through this single dispatch; each branch except MERGE_FROM_STREAM returns or throws
        // directly.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TransitOptions();
            }
            case IS_INITIALIZED: {
                // No field here is required, so a non-null result is returned without checking any
                // field.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no list or map fields to freeze, so making an instance immutable needs
                // no work here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor and arg1 the other message; the visitor combines each pair
                // of field values and the result is stored back, so the same code serves every
                // visitor-based operation.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TransitOptions other = (TransitOptions) arg1;
                maxTransfers_ = visitor.visitMessage(maxTransfers_,
                        other.maxTransfers_);
                maxWalkingDistanceMeters_ = visitor.visitMessage(maxWalkingDistanceMeters_,
                        other.maxWalkingDistanceMeters_);
                locale_ = visitor.visitMessage(locale_,
                        other.locale_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                // The loop reads one tag per pass until the input ends or an end-group tag stops
                // it.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                // A tag of 0 means the input has no more bytes.
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                GeneratedMessageLite.Builder  subBuilder = null;
                                // If the field already appeared earlier in the input, the old
                                // value is kept in a builder so that the new occurrence is merged
                                // into it instead of replacing it.
                                if (maxTransfers_ != null) {
                                    subBuilder = maxTransfers_.toBuilder();
                                }
                                maxTransfers_ = input.readMessage(Int32Value.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    // Example: input containing field 1 twice, first with value 4
                                    // and then with 6, ends with 6, while a second occurrence
                                    // holding 0 would leave 4.
                                    subBuilder.mergeFrom(maxTransfers_);
                                    maxTransfers_ = (Int32Value) subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                GeneratedMessageLite.Builder  subBuilder = null;
                                if (maxWalkingDistanceMeters_ != null) {
                                    subBuilder = maxWalkingDistanceMeters_.toBuilder();
                                }
                                maxWalkingDistanceMeters_ = input.readMessage(Int32Value.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(maxWalkingDistanceMeters_);
                                    maxWalkingDistanceMeters_ = (Int32Value) subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 26 is field 3, (3 << 3) | 2, the locale, handled with the same
                            // merge-on-repeat rule.
                            case 26: {
                                GeneratedMessageLite.Builder  subBuilder = null;
                                if (locale_ != null) {
                                    subBuilder = locale_.toBuilder();
                                }
                                locale_ = input.readMessage(StringValue.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(locale_);
                                    locale_ = (StringValue) subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors are
                        // wrapped as unchecked exceptions to get out of it.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors are first converted into a protobuf parse exception, so
                        // both failure kinds leave in the same wrapped form.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // checked again inside it, so only one parser is created even under concurrent
                // first calls.
                if (PARSER == null) {
                    synchronized (TransitOptions.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        // Reached only after the MERGE_FROM_STREAM branch breaks out of the switch.
        return DEFAULT_INSTANCE;
    }


    public static final TransitOptions DEFAULT_INSTANCE;
    static {
        // Created once when the class loads and frozen with makeImmutable; it backs every
        // unset-field read, every builder start and every parse.
        DEFAULT_INSTANCE = new TransitOptions();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TransitOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily on first request by the GET_PARSER branch; volatile so the double-checked
     * locking there publishes it to other threads.
     */
    public static volatile Parser<TransitOptions> PARSER;

    public static Parser<TransitOptions> parser() {
        // Goes through the default instance, which ends up in the GET_PARSER branch, so this is
        // the same lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/*
 * Holds one taxi ride route as a lite protocol buffer message with two optional sub-messages,
 * pickup (field 1) and dropoff (field 2), each unset while its field is null. The message is meant
 * to be read-only to callers: its setters, merge and clear methods are private and are reached
 * only through the nested Builder, which copies the instance before each change. dynamicMethod is
 * the single hook through which the protobuf runtime creates instances and builders, compares and
 * merges messages, parses bytes and obtains the parser. writeTo and getSerializedSize both skip
 * null fields, so an unset field costs zero bytes on the wire.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Taxi Ride Route structure.
 * </pre>
 */
public final class TaxiRideRoute extends
        GeneratedMessageLite<TaxiRideRoute, TaxiRideRoute.Builder> implements
        TaxiRideRouteOrBuilder {

    /**
     * Field number 1 with wire type 2 (length-delimited) gives the wire tag (1 << 3) | 2 = 10.
     */
    public static final int PICKUP_FIELD_NUMBER = 1;
    /**
     * Null means pickup is unset; every reader should go through getPickup or hasPickup rather
     * than this field.
     */
    public TaxiPickupLocation pickup_;

    /**
     * <pre>
     * The pickup location details.
     * </pre>
     */
    @Override
    public TaxiPickupLocation getPickup() {
        // Never returns null: an unset pickup reads as the shared empty default instance, so use
        // hasPickup to tell unset apart from empty.
        return pickup_ == null ? TaxiPickupLocation.getDefaultInstance() : pickup_;
    }

    @Override
    public boolean hasPickup() {
        // A pickup set explicitly to an empty TaxiPickupLocation still counts as present here and
        // is still written.
        return pickup_ != null;
    }

    /**
     * Rejects null so that null keeps meaning only "unset"; clearPickup is the way to unset the
     * field.
     */
    private void setPickup(TaxiPickupLocation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        pickup_ = value;

    }

    private void setPickup(
            TaxiPickupLocation.Builder builderForValue) {
        // build() takes a snapshot, so later edits to builderForValue do not change this message.
        pickup_ = builderForValue.build();
    }

    /**
     * Merges field by field only when a non-default pickup already exists; otherwise the incoming
     * value simply replaces the field.
     */
    private void mergePickup(TaxiPickupLocation value) {
        if (pickup_ != null &&
                pickup_ != TaxiPickupLocation.getDefaultInstance()) {
            pickup_ =
                    TaxiPickupLocation.newBuilder(pickup_).mergeFrom(value).buildPartial();
        } else {
            pickup_ = value;
        }

    }

    private void clearPickup() {
        pickup_ = null;
    }

    /**
     * Field number 2 with wire type 2 gives the wire tag (2 << 3) | 2 = 18.
     */
    public static final int DROPOFF_FIELD_NUMBER = 2;
    public TaxiDropoffLocation dropoff_;

    /**
     * <pre>
     * The dropoff location details.
     * </pre>
     */
    @Override
    public TaxiDropoffLocation getDropoff() {
        return dropoff_ == null ? TaxiDropoffLocation.getDefaultInstance() : dropoff_;
    }

    @Override
    public boolean hasDropoff() {
        return dropoff_ != null;
    }

    private void setDropoff(TaxiDropoffLocation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        dropoff_ = value;

    }

    private void setDropoff(
            TaxiDropoffLocation.Builder builderForValue) {
        dropoff_ = builderForValue.build();
    }

    /**
     * Follows the same rule as mergePickup: it merges into an existing non-default dropoff, and
     * otherwise replaces the field.
     */
    private void mergeDropoff(TaxiDropoffLocation value) {
        if (dropoff_ != null &&
                dropoff_ != TaxiDropoffLocation.getDefaultInstance()) {
            dropoff_ =
                    TaxiDropoffLocation.newBuilder(dropoff_).mergeFrom(value).buildPartial();
        } else {
            dropoff_ = value;
        }

    }

    private void clearDropoff() {
        dropoff_ = null;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending field number; getSerializedSize counts the same fields under
        // the same null checks, so the two must change together.
        if (pickup_ != null) {
            output.writeMessage(1, getPickup());
        }
        if (dropoff_ != null) {
            output.writeMessage(2, getDropoff());
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks a size not yet computed; the cache is valid because a built message
        // is not mutated afterward.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Example: a pickup whose body is 5 bytes adds 1 tag byte, 1 length byte and the 5-byte
        // body, for 7 bytes; with both fields null the total is 0.
        size = 0;
        if (pickup_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getPickup());
        }
        if (dropoff_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getDropoff());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload parses against DEFAULT_INSTANCE and reports malformed input as
     * InvalidProtocolBufferException.
     */
    public static TaxiRideRoute parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TaxiRideRoute parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TaxiRideRoute parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TaxiRideRoute parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TaxiRideRoute parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TaxiRideRoute parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static TaxiRideRoute parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TaxiRideRoute parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TaxiRideRoute parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TaxiRideRoute parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TaxiRideRoute prototype) {
        // Starts from an empty builder and merges the prototype into it, so pickup and dropoff are
        // merged in, not shared by reference.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Taxi Ride Route structure.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TaxiRideRoute, Builder> implements
            TaxiRideRouteOrBuilder {
        // Construct using com.here.mobility.demand.v3.common.TaxiRideRoute.newBuilder()
        public Builder() {
            // Starts from the immutable default; the first mutating call makes a private copy
            // through copyOnWrite.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * The pickup location details.
         * </pre>
         */
        @Override
        public TaxiPickupLocation getPickup() {
            return instance.getPickup();
        }
        @Override
        public boolean hasPickup() {
            return instance.hasPickup();
        }
        /**
         * <pre>
         * The pickup location details.
         * </pre>
         */
        public Builder setPickup(TaxiPickupLocation value) {
            // copyOnWrite must run before each mutation so that a message already returned by
            // build() is never changed by later builder calls.
            copyOnWrite();
            instance.setPickup(value);
            return this;
        }
        /**
         * <pre>
         * The pickup location details.
         * </pre>
         */
        public Builder setPickup(
                TaxiPickupLocation.Builder builderForValue) {
            copyOnWrite();
            instance.setPickup(builderForValue);
            return this;
        }
        /**
         * <pre>
         * The pickup location details.
         * </pre>
         */
        public Builder mergePickup(TaxiPickupLocation value) {
            copyOnWrite();
            instance.mergePickup(value);
            return this;
        }
        /**
         * <pre>
         * The pickup location details.
         * </pre>
         */
        public Builder clearPickup() {
            copyOnWrite();
            instance.clearPickup();
            return this;
        }

        /**
         * <pre>
         * The dropoff location details.
         * </pre>
         */
        @Override
        public TaxiDropoffLocation getDropoff() {
            return instance.getDropoff();
        }
        @Override
        public boolean hasDropoff() {
            return instance.hasDropoff();
        }
        /**
         * <pre>
         * The dropoff location details.
         * </pre>
         */
        public Builder setDropoff(TaxiDropoffLocation value) {
            copyOnWrite();
            instance.setDropoff(value);
            return this;
        }
        /**
         * <pre>
         * The dropoff location details.
         * </pre>
         */
        public Builder setDropoff(
                TaxiDropoffLocation.Builder builderForValue) {
            copyOnWrite();
            instance.setDropoff(builderForValue);
            return this;
        }
        /**
         * <pre>
         * The dropoff location details.
         * </pre>
         */
        public Builder mergeDropoff(TaxiDropoffLocation value) {
            copyOnWrite();
            instance.mergeDropoff(value);
            return this;
        }
        /**
         * <pre>
         * The dropoff location details.
         * </pre>
         */
        public Builder clearDropoff() {
            copyOnWrite();
            instance.clearDropoff();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The runtime selects an operation by the MethodToInvoke value; any value not handled
        // below ends in UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TaxiRideRoute();
            }
            case IS_INITIALIZED: {
                // This message has no required fields, so it reports itself initialized by
                // returning a non-null value.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no repeated or map fields to freeze, so making the message immutable
                // needs no work.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor drives equality, hashing and merging; for each field it chooses
                // between this message's value and other's and returns the result.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TaxiRideRoute other = (TaxiRideRoute) arg1;
                pickup_ = visitor.visitMessage(pickup_, other.pickup_);
                dropoff_ = visitor.visitMessage(dropoff_, other.dropoff_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 (pickup), tag 18 is field 2 (dropoff).
                        int tag = input.readTag();
                        // A tag is read and handled in a loop until the input ends or an end-group
                        // tag stops skipField.
                        switch (tag) {
                            // readTag returns 0 at the end of the input, which ends parsing
                            // normally.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped, so input written with extra fields
                                // still parses.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // When field 1 appears more than once, each later occurrence is merged
                            // into the earlier one instead of replacing it.
                            case 10: {
                                TaxiPickupLocation.Builder subBuilder = null;
                                if (pickup_ != null) {
                                    subBuilder = pickup_.toBuilder();
                                }
                                pickup_ = input.readMessage(TaxiPickupLocation.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(pickup_);
                                    pickup_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                TaxiDropoffLocation.Builder subBuilder = null;
                                if (dropoff_ != null) {
                                    subBuilder = dropoff_.toBuilder();
                                }
                                dropoff_ = input.readMessage(TaxiDropoffLocation.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(dropoff_);
                                    dropoff_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in RuntimeException to pass through
                        // dynamicMethod; a plain IOException is first turned into
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // After the parse loop, MERGE_FROM_STREAM falls through to this case and returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The parser is created lazily with double-checked locking, so concurrent first
                // calls end up sharing a single parser.
                if (PARSER == null) {    synchronized (TaxiRideRoute.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Reached by any operation the switch does not handle.
        throw new UnsupportedOperationException();
    }


    /**
     * Created and then frozen in static initialization, before any caller can reach it through
     * getDefaultInstance, newBuilder or parsing.
     */
    public static final TaxiRideRoute DEFAULT_INSTANCE = new TaxiRideRoute();
    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TaxiRideRoute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Marked volatile so the double-checked locking in GET_PARSER publishes a fully built parser
     * to other threads.
     */
    public static volatile Parser<TaxiRideRoute> PARSER;

    public static Parser<TaxiRideRoute> parser() {
        // Goes through getParserForType, which reaches GET_PARSER and its lazy creation.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

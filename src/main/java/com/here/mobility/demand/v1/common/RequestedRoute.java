/*
 * Holds a route request as a protobuf-lite message with two optional Location fields, pickup
 * (field 1) and destination (field 2), each null while unset. Builder mutates a wrapped instance
 * through the private setters, merge and clear methods, calling copyOnWrite first. writeTo and
 * getSerializedSize emit only the set fields. The static parse methods hand DEFAULT_INSTANCE to
 * the library, which calls back into dynamicMethod to create instances and builders, parse input
 * and merge. DEFAULT_INSTANCE and the lazily built PARSER are shared by every caller.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code RequestedRoute}
 */
public  final class RequestedRoute extends
        GeneratedMessageLite<RequestedRoute, RequestedRoute.Builder> implements
        RequestedRouteOrBuilder {

    /**
     * The number used with pickup on the wire: writeTo and getSerializedSize write it, and the
     * parse loop reads it as tag 10.
     */
    public static final int PICKUP_FIELD_NUMBER = 1;
    public Location pickup_;
    /**
     * <pre>
     * The pickup location.
     * </pre>
     */
    @Override
    public boolean hasPickup() {
        return pickup_ != null;
    }
    /**
     * <pre>
     * The pickup location.
     * </pre>
     */
    @Override
    public Location getPickup() {
        // Returns the shared default Location instead of null when unset, so callers can read
        // fields without null checks; only hasPickup tells an unset pickup from an empty one.
        return pickup_ == null ? Location.getDefaultInstance() : pickup_;
    }
    /**
     * <pre>
     * The pickup location.
     * </pre>
     */
    private void setPickup(Location value) {
        // Null is refused here; unsetting the field goes through clearPickup instead.
        if (value == null) {
            throw new NullPointerException();
        }
        pickup_ = value;
        
    }
    /**
     * <pre>
     * The pickup location.
     * </pre>
     */
    @SuppressWarnings("unused")
    private void setPickup(
            Location.Builder builderForValue) {
        pickup_ = builderForValue.build();
    }
    /**
     * <pre>
     * The pickup location.
     * </pre>
     */
    private void mergePickup(Location value) {
        // If a real pickup already exists, the incoming fields are merged into a copy of it, and
        // buildPartial skips initialization checks; otherwise the incoming value replaces it. For
        // example, an existing pickup with one field set, merged with a Location carrying a
        // different field, ends up with both fields.
        if (pickup_ != null &&
                pickup_ != Location.getDefaultInstance()) {
            pickup_ =
                    Location.newBuilder(pickup_).mergeFrom(value).buildPartial();
        } else {
            pickup_ = value;
        }
        
    }
    /**
     * <pre>
     * The pickup location.
     * </pre>
     */
    @SuppressWarnings("unused")
    private void clearPickup() {  pickup_ = null;
        
    }

    /**
     * The number used with destination on the wire, read back as tag 18 in the parse loop.
     */
    public static final int DESTINATION_FIELD_NUMBER = 2;
    public Location destination_;
    /**
     * <pre>
     * The destination location.
     * </pre>
     */
    @Override
    public boolean hasDestination() {
        return destination_ != null;
    }
    /**
     * <pre>
     * The destination location.
     * </pre>
     */
    @Override
    public Location getDestination() {
        // Same rule as getPickup: an unset destination reads as the default Location, and
        // hasDestination reports whether it is really set.
        return destination_ == null ? Location.getDefaultInstance() : destination_;
    }
    /**
     * <pre>
     * The destination location.
     * </pre>
     */
    private void setDestination(Location value) {
        if (value == null) {
            throw new NullPointerException();
        }
        destination_ = value;
        
    }
    /**
     * <pre>
     * The destination location.
     * </pre>
     */
    @SuppressWarnings("unused")
    private void setDestination(
            Location.Builder builderForValue) {
        destination_ = builderForValue.build();
    }
    /**
     * <pre>
     * The destination location.
     * </pre>
     */
    private void mergeDestination(Location value) {
        // Same merge rule as mergePickup: field-wise merge into an existing non-default
        // destination, plain replacement otherwise.
        if (destination_ != null &&
                destination_ != Location.getDefaultInstance()) {
            destination_ =
                    Location.newBuilder(destination_).mergeFrom(value).buildPartial();
        } else {
            destination_ = value;
        }
        
    }
    /**
     * <pre>
     * The destination location.
     * </pre>
     */
    @SuppressWarnings("unused")
    private void clearDestination() {  destination_ = null;
        
    }

    /**
     * Writes the set fields in field-number order and skips unset ones, so a route with neither
     * field set serializes to zero bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (pickup_ != null) {
            output.writeMessage(1, getPickup());
        }
        if (destination_ != null) {
            output.writeMessage(2, getDestination());
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; after the first call the cached
        // result is returned directly.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each present field costs its tag, a length varint and the nested message bytes, all
        // counted by computeMessageSize.
        if (pickup_ != null) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(1, getPickup());
        }
        if (destination_ != null) {
            size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(2, getDestination());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library then
     * fills a new instance through the MERGE_FROM_STREAM branch of dynamicMethod.
     */
    public static RequestedRoute parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static RequestedRoute parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestedRoute parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static RequestedRoute parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestedRoute parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RequestedRoute parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static RequestedRoute parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RequestedRoute parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RequestedRoute parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static RequestedRoute parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default instance, so the new builder has neither field set.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh, empty builder, so the builder starts with the same fields
     * set as the prototype.
     */
    public static Builder newBuilder(RequestedRoute prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code RequestedRoute}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RequestedRoute, Builder> implements
            RequestedRouteOrBuilder {
        // Construct using RequestedRoute.newBuilder()
        private Builder() {
            // The builder starts from the shared default instance and copies it before its first
            // change.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * The pickup location.
         * </pre>
         */
        @Override
        public boolean hasPickup() {
            // Reads go straight to the wrapped instance without copying it.
            return instance.hasPickup();
        }
        /**
         * <pre>
         * The pickup location.
         * </pre>
         */
        @Override
        public Location getPickup() {
            return instance.getPickup();
        }
        /**
         * <pre>
         * The pickup location.
         * </pre>
         */
        public Builder setPickup(Location value) {
            // copyOnWrite runs before every change, so a message already returned by build() is
            // not altered by later calls on this builder; the work itself is done by the message's
            // private setter.
            copyOnWrite();
            instance.setPickup(value);
            return this;
        }
        /**
         * <pre>
         * The pickup location.
         * </pre>
         */
        public Builder setPickup(
                Location.Builder builderForValue) {
            copyOnWrite();
            instance.setPickup(builderForValue);
            return this;
        }
        /**
         * <pre>
         * The pickup location.
         * </pre>
         */
        public Builder mergePickup(Location value) {
            // Follows the merge rule of the message's own mergePickup.
            copyOnWrite();
            instance.mergePickup(value);
            return this;
        }
        /**
         * <pre>
         * The pickup location.
         * </pre>
         */
        public Builder clearPickup() {  copyOnWrite();
            instance.clearPickup();
            return this;
        }

        /**
         * <pre>
         * The destination location.
         * </pre>
         */
        @Override
        public boolean hasDestination() {
            // Like hasPickup, this reads the wrapped instance directly.
            return instance.hasDestination();
        }
        /**
         * <pre>
         * The destination location.
         * </pre>
         */
        @Override
        public Location getDestination() {
            return instance.getDestination();
        }
        /**
         * <pre>
         * The destination location.
         * </pre>
         */
        public Builder setDestination(Location value) {
            // Same copy-then-delegate pattern as setPickup; a null value still throws
            // NullPointerException from the message's setter.
            copyOnWrite();
            instance.setDestination(value);
            return this;
        }
        /**
         * <pre>
         * The destination location.
         * </pre>
         */
        public Builder setDestination(
                Location.Builder builderForValue) {
            copyOnWrite();
            instance.setDestination(builderForValue);
            return this;
        }
        /**
         * <pre>
         * The destination location.
         * </pre>
         */
        public Builder mergeDestination(Location value) {
            copyOnWrite();
            instance.mergeDestination(value);
            return this;
        }
        /**
         * <pre>
         * The destination location.
         * </pre>
         */
        public Builder clearDestination() {  copyOnWrite();
            instance.clearDestination();
            return this;
        }

    }
    /**
     * A single entry point the library calls for every lifecycle step (new instances, builders,
     * merging, parsing, parser lookup), chosen by the method argument.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RequestedRoute();
            }
            // Gives a non-null value in every case, as no field here is required.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no repeated or map fields to freeze, so nothing needs to be done.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // The visitor passed in decides, for each field, what to keep from this instance and
            // from other, and the result is stored back into this instance.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RequestedRoute other = (RequestedRoute) arg1;
                pickup_ = visitor.visitMessage(pickup_, other.pickup_);
                destination_ = visitor.visitMessage(destination_, other.destination_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag packs the field number and wire type as (number << 3) | type; 0
                        // means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; a false result means an
                                // end-group tag, which ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 = (1 << 3) | 2, which is field 1 with the length-delimited wire
                            // type.
                            case 10: {
                                Location.Builder subBuilder = null;
                                // If a pickup was already read, the new one is merged over it, so
                                // a field that appears twice in the input combines rather than
                                // replaces.
                                if (pickup_ != null) {
                                    subBuilder = pickup_.toBuilder();
                                }
                                pickup_ = input.readMessage(Location.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(pickup_);
                                    pickup_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 18 = (2 << 3) | 2, which is field 2 with the length-delimited wire
                            // type.
                            case 18: {
                                Location.Builder subBuilder = null;
                                if (destination_ != null) {
                                    subBuilder = destination_.toBuilder();
                                }
                                destination_ = input.readMessage(Location.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(destination_);
                                    destination_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so parse errors leave wrapped
                    // in an unchecked exception.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    // I/O errors are first turned into InvalidProtocolBufferException, so the
                    // wrapped cause is always of that type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                // fall through
            }
            // After a successful parse, control also reaches here, so the value returned is the
            // default instance, not this; the parsed data stays in the instance being merged into.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so once one thread publishes it,
                // others see a fully built parser, and at most one is built.
                if (PARSER == null) {
                    synchronized (RequestedRoute.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RequestedRoute>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            // Any other method kind is rejected.
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final RequestedRoute DEFAULT_INSTANCE;
    static {
        // Built once when the class loads and made immutable, so it can be shared by newBuilder,
        // the parse methods and the getters that stand in for unset fields.
        DEFAULT_INSTANCE = new RequestedRoute();
        DEFAULT_INSTANCE.makeImmutable();
    }
    public static RequestedRoute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static volatile Parser<RequestedRoute> PARSER;
    /**
     * getParserForType goes through the GET_PARSER branch, so every caller gets the same lazily
     * created parser.
     */
    public static Parser<RequestedRoute> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/*
 * Holds a request for public-transport offers as a protobuf lite message with five fields: a
 * route, a pickup time string, a locale string, preferences, and a maximum offer count wrapped in
 * UInt32Value. Callers change values through the nested Builder. The Builder calls copyOnWrite and
 * then forwards each set, clear and merge to the private method of the same name on the message.
 * Serialization runs through writeTo and the cached getSerializedSize. The static parseFrom
 * overloads end in the MERGE_FROM_STREAM branch of dynamicMethod. The shared DEFAULT_INSTANCE,
 * frozen in the static block, seeds builders and the parser and is the fallback the getters return
 * for absent messages.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.PublicTransportOfferPreferences;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Getters never return null for message fields, because they fall back to each type's default
 * instance. So hasRoute, hasPreferences and hasMaxNumberOfOffers are the way to tell an unset
 * message from an empty one.
 */
public final class PublicTransportOffersRequest extends GeneratedMessageLite<PublicTransportOffersRequest, PublicTransportOffersRequest.Builder> implements PublicTransportOffersRequestOrBuilder {
    /**
     * Shared empty message, frozen by the static block. getDefaultInstance returns it, and
     * builders and the parser use it as their prototype.
     */
    public static final PublicTransportOffersRequest DEFAULT_INSTANCE = new PublicTransportOffersRequest();
    /**
     * Field numbers as they appear on the wire; writeTo and getSerializedSize use the same
     * numbers, and the stream parser matches them shifted into tags.
     */
    public static final int LOCALE_FIELD_NUMBER = 3;
    public static final int MAX_NUMBER_OF_OFFERS_FIELD_NUMBER = 5;
    /**
     * Created lazily under a class lock in the GET_PARSER branch. It is volatile so the unlocked
     * first read sees a fully built parser.
     */
    public static volatile Parser<PublicTransportOffersRequest> PARSER = null;
    public static final int PICKUP_TIME_FIELD_NUMBER = 2;
    public static final int PREFERENCES_FIELD_NUMBER = 4;
    public static final int ROUTE_FIELD_NUMBER = 1;
    public String locale_;
    /**
     * Wrapped in a message so that an explicit 0 can be told apart from unset. Null means absent,
     * while a present UInt32Value holding 0 is still written as field 5.
     */
    public UInt32Value maxNumberOfOffers_;
    public String pickupTime_;
    public PublicTransportOfferPreferences preferences_;
    public OffersRequestRoute route_;

    /**
     * Strings start empty rather than null, which the serializer and the VISIT branch rely on when
     * they call isEmpty. Message fields stay null until set.
     */
    public PublicTransportOffersRequest() {
        this.pickupTime_ = "";
        this.locale_ = "";
    }

    private void clearLocale() {
        // Takes the default instance's locale, which is empty, so after clearing, writeTo and
        // getSerializedSize skip field 3.
        this.locale_ = getDefaultInstance().getLocale();
    }

    private void clearMaxNumberOfOffers() {
        // Null, not a default instance, marks the field absent, so hasMaxNumberOfOffers turns
        // false and writeTo skips field 5.
        this.maxNumberOfOffers_ = null;
    }

    private void clearPickupTime() {
        this.pickupTime_ = getDefaultInstance().getPickupTime();
    }

    private void clearPreferences() {
        this.preferences_ = null;
    }

    private void clearRoute() {
        this.route_ = null;
    }

    public static PublicTransportOffersRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeMaxNumberOfOffers(UInt32Value value) {
        // When nothing is set, or only the shared empty wrapper is held, value is taken as it is.
        // Otherwise value is merged over the current one through a builder. For example, a current
        // 3 merged with 7 yields 7, while merging a wrapper holding 0 keeps 3.
        if (this.maxNumberOfOffers_ == null || this.maxNumberOfOffers_ == UInt32Value.getDefaultInstance()) {
            this.maxNumberOfOffers_ = value;
        } else {
            this.maxNumberOfOffers_ = (UInt32Value) UInt32Value.newBuilder(this.maxNumberOfOffers_).mergeFrom(value).buildPartial();
        }
    }

    private void mergePreferences(PublicTransportOfferPreferences publicTransportOfferPreferences) {
        // Same rule as mergeMaxNumberOfOffers: adopt the argument when only null or the default is
        // held, else merge field by field and keep the buildPartial result.
        if (this.preferences_ == null || this.preferences_ == PublicTransportOfferPreferences.DEFAULT_INSTANCE) {
            this.preferences_ = publicTransportOfferPreferences;
        } else {
            this.preferences_ = PublicTransportOfferPreferences.newBuilder(this.preferences_).mergeFrom(publicTransportOfferPreferences).buildPartial();
        }
    }

    private void mergeRoute(OffersRequestRoute offersRequestRoute) {
        // Route follows the same adopt-or-merge rule as preferences.
        if (this.route_ == null || this.route_ == OffersRequestRoute.DEFAULT_INSTANCE) {
            this.route_ = offersRequestRoute;
        } else {
            this.route_ = OffersRequestRoute.newBuilder(this.route_).mergeFrom(offersRequestRoute).buildPartial();
        }
    }

    public static Builder newBuilder() {
        // Starts from the empty default, so the new builder holds no fields set.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static PublicTransportOffersRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (PublicTransportOffersRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PublicTransportOffersRequest parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (PublicTransportOffersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Parser<PublicTransportOffersRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Rejects null up front so locale_ is never null. An empty string is accepted and makes the
     * field absent when written.
     */
    private void setLocale(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.locale_ = value;
    }

    private void setLocaleBytes(ByteString bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 throws before locale_ is assigned, so a failed call leaves the old value
        // in place.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.locale_ = bytes.toStringUtf8();
    }

    private void setMaxNumberOfOffers(UInt32Value value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.maxNumberOfOffers_ = value;
    }

    /**
     * Stored as given; no format check on the pickup time happens here.
     */
    private void setPickupTime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.pickupTime_ = value;
    }

    private void setPickupTimeBytes(ByteString bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 check as setLocaleBytes, done before pickupTime_ changes.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.pickupTime_ = bytes.toStringUtf8();
    }

    private void setPreferences(PublicTransportOfferPreferences publicTransportOfferPreferences) {
        if (publicTransportOfferPreferences == null) {
            throw new NullPointerException();
        }
        this.preferences_ = publicTransportOfferPreferences;
    }

    private void setRoute(OffersRequestRoute offersRequestRoute) {
        if (offersRequestRoute == null) {
            throw new NullPointerException();
        }
        this.route_ = offersRequestRoute;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new PublicTransportOffersRequest();
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // arg1 is the other message, and each field here is replaced by what the visitor
                // returns. Strings pass non-emptiness as their presence flag because they have no
                // null state.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PublicTransportOffersRequest publicTransportOffersRequest = (PublicTransportOffersRequest) arg1;
                this.route_ = (OffersRequestRoute) visitor.visitMessage(this.route_, publicTransportOffersRequest.route_);
                this.pickupTime_ = visitor.visitString(!this.pickupTime_.isEmpty(), this.pickupTime_, !publicTransportOffersRequest.pickupTime_.isEmpty(), publicTransportOffersRequest.pickupTime_);
                this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !publicTransportOffersRequest.locale_.isEmpty(), publicTransportOffersRequest.locale_);
                this.preferences_ = (PublicTransportOfferPreferences) visitor.visitMessage(this.preferences_, publicTransportOffersRequest.preferences_);
                this.maxNumberOfOffers_ = (UInt32Value) visitor.visitMessage(this.maxNumberOfOffers_, publicTransportOffersRequest.maxNumberOfOffers_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Each tag packs the field number and wire type as number * 8 + type. All five
                // fields are length-delimited (type 2), so field 1 is 10, field 2 is 18, and so on
                // up to field 5 as 42.
                while (!done) {
                    try {
                        // Tag 0 marks the end of input; unknown fields are skipped
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // If a route is already held, the newly read one is merged into it
                            // rather than replacing it, so several field-1 records on the wire
                            // combine into one route.
                            OffersRequestRoute.Builder routeBuilder = null;
                            if (this.route_ != null) {
                                routeBuilder = (OffersRequestRoute.Builder) this.route_.toBuilder();
                            }
                            this.route_ = input.readMessage(OffersRequestRoute.parser(), extensionRegistry);
                            if (routeBuilder != null) {
                                routeBuilder.mergeFrom(this.route_);
                                this.route_ = (OffersRequestRoute) routeBuilder.buildPartial();
                            }
                        } else if (tag == 18) {
                            // A later pickup time on the wire replaces an earlier one, and
                            // readStringRequireUtf8 rejects bytes that are not valid UTF-8.
                            this.pickupTime_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.locale_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            // Same merge-on-repeat handling as route.
                            PublicTransportOfferPreferences.Builder preferencesBuilder = null;
                            if (this.preferences_ != null) {
                                preferencesBuilder = (PublicTransportOfferPreferences.Builder) this.preferences_.toBuilder();
                            }
                            this.preferences_ = input.readMessage(PublicTransportOfferPreferences.parser(), extensionRegistry);
                            if (preferencesBuilder != null) {
                                preferencesBuilder.mergeFrom(this.preferences_);
                                this.preferences_ = (PublicTransportOfferPreferences) preferencesBuilder.buildPartial();
                            }
                        } else if (tag == 42) {
                            // Same merge-on-repeat handling as route and preferences.
                            UInt32Value.Builder maxNumberOfOffersBuilder = null;
                            if (this.maxNumberOfOffers_ != null) {
                                maxNumberOfOffersBuilder = (UInt32Value.Builder) this.maxNumberOfOffers_.toBuilder();
                            }
                            this.maxNumberOfOffers_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                            if (maxNumberOfOffersBuilder != null) {
                                maxNumberOfOffersBuilder.mergeFrom(this.maxNumberOfOffers_);
                                this.maxNumberOfOffers_ = (UInt32Value) maxNumberOfOffersBuilder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked read skips the lock once the parser exists. The second check inside
                // the lock keeps two racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (PublicTransportOffersRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after MERGE_FROM_STREAM breaks out of the switch.
        return DEFAULT_INSTANCE;
    }

    public String getLocale() {
        return this.locale_;
    }

    public ByteString getLocaleBytes() {
        // Encodes to UTF-8 on every call, since only the String form is stored.
        return ByteString.copyFromUtf8(this.locale_);
    }

    public UInt32Value getMaxNumberOfOffers() {
        // Falls back to the shared empty UInt32Value, so reading the value of an unset field gives
        // 0; hasMaxNumberOfOffers tells the two apart.
        return this.maxNumberOfOffers_ == null ? UInt32Value.getDefaultInstance() : this.maxNumberOfOffers_;
    }

    public String getPickupTime() {
        return this.pickupTime_;
    }

    public ByteString getPickupTimeBytes() {
        return ByteString.copyFromUtf8(this.pickupTime_);
    }

    public PublicTransportOfferPreferences getPreferences() {
        // Never null; an unset field reads as the empty default preferences.
        return this.preferences_ == null ? PublicTransportOfferPreferences.DEFAULT_INSTANCE : this.preferences_;
    }

    public OffersRequestRoute getRoute() {
        return this.route_ == null ? OffersRequestRoute.DEFAULT_INSTANCE : this.route_;
    }

    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation, and later calls return the
        // cached sum.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Each present field adds its tag, length prefix and payload. For example, if only a
        // five-character ASCII pickup time is set, the total is 1 tag byte + 1 length byte + 5
        // bytes = 7.
        i = this.route_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getRoute()) : 0;
        if (!this.pickupTime_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(2, getPickupTime());
        }
        if (!this.locale_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(3, getLocale());
        }
        if (this.preferences_ != null) {
            i += CodedOutputStream.computeMessageSize(4, getPreferences());
        }
        if (this.maxNumberOfOffers_ != null) {
            i += CodedOutputStream.computeMessageSize(5, getMaxNumberOfOffers());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    public boolean hasMaxNumberOfOffers() {
        return this.maxNumberOfOffers_ != null;
    }

    public boolean hasPreferences() {
        return this.preferences_ != null;
    }

    public boolean hasRoute() {
        return this.route_ != null;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending number order with the same presence tests as
        // getSerializedSize, so the size computed there matches what is emitted here.
        if (this.route_ != null) {
            output.writeMessage(1, getRoute());
        }
        if (!this.pickupTime_.isEmpty()) {
            output.writeString(2, getPickupTime());
        }
        if (!this.locale_.isEmpty()) {
            output.writeString(3, getLocale());
        }
        if (this.preferences_ != null) {
            output.writeMessage(4, getPreferences());
        }
        if (this.maxNumberOfOffers_ != null) {
            output.writeMessage(5, getMaxNumberOfOffers());
        }
    }

    public static Builder newBuilder(PublicTransportOffersRequest publicTransportOffersRequest) {
        // Fills a fresh builder by merging the given message into the empty default, so fields
        // unset in the argument stay unset.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(publicTransportOffersRequest);
    }

    public static PublicTransportOffersRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportOffersRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PublicTransportOffersRequest parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PublicTransportOffersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    private void setMaxNumberOfOffers(UInt32Value.Builder builder) {
        // Stores the message built at call time; later edits to that builder copy on write and do
        // not reach this field.
        this.maxNumberOfOffers_ = (UInt32Value) builder.build();
    }

    private void setPreferences(PublicTransportOfferPreferences.Builder builder) {
        this.preferences_ = (PublicTransportOfferPreferences) builder.build();
    }

    private void setRoute(OffersRequestRoute.Builder builder) {
        this.route_ = (OffersRequestRoute) builder.build();
    }

    public static PublicTransportOffersRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PublicTransportOffersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportOffersRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PublicTransportOffersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicTransportOffersRequest parseFrom(InputStream inputStream) throws IOException {
        return (PublicTransportOffersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PublicTransportOffersRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportOffersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PublicTransportOffersRequest parseFrom(CodedInputStream input) throws IOException {
        return (PublicTransportOffersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportOffersRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportOffersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        // Freezes the shared default so that builders and parsers starting from it copy before any
        // change instead of altering it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Keeps a working message in instance. Each mutator calls copyOnWrite first, so a message
     * already returned by build is copied before it changes, then returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PublicTransportOffersRequest, Builder> implements PublicTransportOffersRequestOrBuilder {
        public Builder() {
            super(PublicTransportOffersRequest.DEFAULT_INSTANCE);
        }

        public Builder clearLocale() {
            // The copy must come before the clear, or a message handed out earlier by build would
            // change too.
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).clearLocale();
            return this;
        }

        public Builder clearMaxNumberOfOffers() {
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).clearMaxNumberOfOffers();
            return this;
        }

        public Builder clearPickupTime() {
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).clearPickupTime();
            return this;
        }

        public Builder clearPreferences() {
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).clearPreferences();
            return this;
        }

        public Builder clearRoute() {
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).clearRoute();
            return this;
        }

        public String getLocale() {
            // Getters read the working instance directly and never copy it.
            return ((PublicTransportOffersRequest) this.instance).getLocale();
        }

        public ByteString getLocaleBytes() {
            return ((PublicTransportOffersRequest) this.instance).getLocaleBytes();
        }

        public UInt32Value getMaxNumberOfOffers() {
            return ((PublicTransportOffersRequest) this.instance).getMaxNumberOfOffers();
        }

        public String getPickupTime() {
            return ((PublicTransportOffersRequest) this.instance).getPickupTime();
        }

        public ByteString getPickupTimeBytes() {
            return ((PublicTransportOffersRequest) this.instance).getPickupTimeBytes();
        }

        public PublicTransportOfferPreferences getPreferences() {
            return ((PublicTransportOffersRequest) this.instance).getPreferences();
        }

        public OffersRequestRoute getRoute() {
            return ((PublicTransportOffersRequest) this.instance).getRoute();
        }

        public boolean hasMaxNumberOfOffers() {
            return ((PublicTransportOffersRequest) this.instance).hasMaxNumberOfOffers();
        }

        public boolean hasPreferences() {
            return ((PublicTransportOffersRequest) this.instance).hasPreferences();
        }

        public boolean hasRoute() {
            return ((PublicTransportOffersRequest) this.instance).hasRoute();
        }

        public Builder mergeMaxNumberOfOffers(UInt32Value value) {
            // Merge rules are those of the message's mergeMaxNumberOfOffers: an unset field adopts
            // value, a set one has value merged into it.
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).mergeMaxNumberOfOffers(value);
            return this;
        }

        public Builder mergePreferences(PublicTransportOfferPreferences publicTransportOfferPreferences) {
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).mergePreferences(publicTransportOfferPreferences);
            return this;
        }

        public Builder mergeRoute(OffersRequestRoute offersRequestRoute) {
            // The message's mergeRoute decides between adopting the argument and merging into the
            // held route.
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).mergeRoute(offersRequestRoute);
            return this;
        }

        public Builder setLocale(String value) {
            // A null value reaches the message's setLocale and throws NullPointerException, after
            // copyOnWrite has already run.
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).setLocale(value);
            return this;
        }

        public Builder setLocaleBytes(ByteString bytes) {
            // Throws on null or invalid UTF-8 without changing the stored locale.
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).setLocaleBytes(bytes);
            return this;
        }

        public Builder setMaxNumberOfOffers(UInt32Value value) {
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).setMaxNumberOfOffers(value);
            return this;
        }

        public Builder setMaxNumberOfOffers(UInt32Value.Builder builder) {
            // Stores a message built from the builder at this moment, not a live link to it.
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).setMaxNumberOfOffers(builder);
            return this;
        }

        public Builder setPickupTime(String value) {
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).setPickupTime(value);
            return this;
        }

        public Builder setPickupTimeBytes(ByteString bytes) {
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).setPickupTimeBytes(bytes);
            return this;
        }

        public Builder setPreferences(PublicTransportOfferPreferences publicTransportOfferPreferences) {
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).setPreferences(publicTransportOfferPreferences);
            return this;
        }

        public Builder setPreferences(PublicTransportOfferPreferences.Builder builder) {
            // Same snapshot behaviour as setMaxNumberOfOffers with a builder.
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).setPreferences(builder);
            return this;
        }

        public Builder setRoute(OffersRequestRoute offersRequestRoute) {
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).setRoute(offersRequestRoute);
            return this;
        }

        public Builder setRoute(OffersRequestRoute.Builder builder) {
            // Route built from the builder now; later builder edits do not reach this request.
            copyOnWrite();
            ((PublicTransportOffersRequest) this.instance).setRoute(builder);
            return this;
        }
    }
}

/*
 * Holds who cancelled something and why, as a protobuf lite message with an enum party field
 * (number 1) and a string reason field (number 2). Builders start from the immutable shared
 * default instance and pass each setter to a private mutator on their own copy. Parsing and
 * merging run through dynamicMethod, which the library calls with an operation selector. Fields
 * left at zero or empty count as unset, so they are skipped on write and lose to set values when
 * merging.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class CancellationInfo extends GeneratedMessageLite<CancellationInfo, CancellationInfo.Builder> implements CancellationInfoOrBuilder {
    public static final int CANCELLING_PARTY_FIELD_NUMBER = 1;
    public static final int CANCEL_REASON_FIELD_NUMBER = 2;
    public static final CancellationInfo DEFAULT_INSTANCE;
    /**
     * Built lazily on first request in dynamicMethod; volatile so the double-checked lock there
     * publishes a fully built parser.
     */
    public static volatile Parser<CancellationInfo> PARSER;
    public String cancelReason_;
    /**
     * Raw wire number of the party; may hold numbers Party doesn't know, such as 7, which
     * getCancellingParty then reports as UNRECOGNIZED.
     */
    public int cancellingParty_;

    public static final class Builder extends GeneratedMessageLite.Builder<CancellationInfo, Builder> implements CancellationInfoOrBuilder {
        private Builder() {
            // Starts from the immutable default, so every builder begins with party 0 and an empty
            // reason.
            super(CancellationInfo.DEFAULT_INSTANCE);
        }

        @Override
        public Party getCancellingParty() {
            return this.instance.getCancellingParty();
        }

        public Builder setCancellingParty(Party value) {
            // copyOnWrite runs before every change so the builder mutates an instance of its own
            // rather than one already shared.
            copyOnWrite();
            ((CancellationInfo) this.instance).setCancellingParty(value);
            return this;
        }

        public Builder clearCancellingParty() {
            copyOnWrite();
            ((CancellationInfo) this.instance).clearCancellingParty();
            return this;
        }

        @Override
        public int getCancellingPartyValue() {
            return this.instance.getCancellingPartyValue();
        }

        public Builder setCancellingPartyValue(int value) {
            copyOnWrite();
            ((CancellationInfo) this.instance).setCancellingPartyValue(value);
            return this;
        }

        @Override
        public String getCancelReason() {
            return this.instance.getCancelReason();
        }

        @Override
        public com.google.protobuf.ByteString getCancelReasonBytes() {
            return this.instance.getCancelReasonBytes();
        }

        public Builder setCancelReason(String value) {
            copyOnWrite();
            ((CancellationInfo) this.instance).setCancelReason(value);
            return this;
        }

        public Builder setCancelReasonBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((CancellationInfo) this.instance).setCancelReasonBytes(value);
            return this;
        }

        public Builder clearCancelReason() {
            copyOnWrite();
            ((CancellationInfo) this.instance).clearCancelReason();
            return this;
        }
    }

    public enum Party implements Internal.EnumLite {
        UNKNOWN(0),
        DEMANDER(1),
        SUPPLIER(2),
        PASSENGER(3),
        /**
         * UNRECOGNIZED stands for numbers outside 0 to 3; forNumber never returns it, since -1
         * itself maps to null.
         */
        UNRECOGNIZED(-1);
        
        public static final int DEMANDER_VALUE = 1;
        public static final int PASSENGER_VALUE = 3;
        public static final int SUPPLIER_VALUE = 2;
        public static final int UNKNOWN_VALUE = 0;
        /**
         * Handed to the library so it can turn wire numbers into constants.
         */
        public static final Internal.EnumLiteMap<Party> internalValueMap;
        public final int value;

        static class ValueMap implements Internal.EnumLiteMap<Party> {
            ValueMap() {
            }

            @Override
            public Party findValueByNumber(int number) {
                return Party.forNumber(number);
            }
        }

        private Party(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static Party valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Unknown numbers, negative ones included, give null; callers such as getCancellingParty
         * turn that into UNRECOGNIZED.
         */
        public static Party forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return DEMANDER;
                case 2:
                    return SUPPLIER;
                case 3:
                    return PASSENGER;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Party> internalGetValueMap() {
            return internalValueMap;
        }

        static {
            internalValueMap = new ValueMap();
        }
    }

    /**
     * Each parse overload hands the default instance to the library as the template for new
     * messages, and throws on malformed input.
     */
    public static CancellationInfo parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancellationInfo parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancellationInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancellationInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancellationInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CancellationInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static CancellationInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CancellationInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CancellationInfo parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CancellationInfo parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CancellationInfo prototype) {
        // Copies the prototype's non-default fields onto a fresh builder; zero or empty fields in
        // it stay at their defaults.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    static {
        CancellationInfo defaultInstance = new CancellationInfo();
        DEFAULT_INSTANCE = defaultInstance;
        // Frozen so builders and parsers can share it as a template; changes go through copies.
        defaultInstance.makeImmutable();
    }

    public CancellationInfo() {
        // Reason starts empty rather than null, which writeTo and the merge rely on when calling
        // isEmpty.
        this.cancelReason_ = "";
    }

    @Override
    public int getCancellingPartyValue() {
        return this.cancellingParty_;
    }

    @Override
    public Party getCancellingParty() {
        Party result = Party.forNumber(this.cancellingParty_);
        // Example: a stored 7 yields null from forNumber and so UNRECOGNIZED, while
        // getCancellingPartyValue still returns 7.
        return result == null ? Party.UNRECOGNIZED : result;
    }

    private void setCancellingParty(Party value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cancellingParty_ = value.getNumber();
    }

    private void setCancellingPartyValue(int value) {
        // Takes any int unchecked, so numbers unknown to Party survive a round trip.
        this.cancellingParty_ = value;
    }

    private void clearCancellingParty() {
        this.cancellingParty_ = 0;
    }

    @Override
    public String getCancelReason() {
        return this.cancelReason_;
    }

    @Override
    public com.google.protobuf.ByteString getCancelReasonBytes() {
        // Encodes a new ByteString on each call; nothing is cached.
        return com.google.protobuf.ByteString.copyFromUtf8(this.cancelReason_);
    }

    private void setCancelReason(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cancelReason_ = value;
    }

    private void setCancelReasonBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that aren't valid UTF-8 before storing, matching the UTF-8 check applied
        // on parse.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.cancelReason_ = value.toStringUtf8();
    }

    private void clearCancelReason() {
        // The default instance's reason is the empty string set in the constructor.
        this.cancelReason_ = getDefaultInstance().getCancelReason();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Default values are left out, so an all-default message writes zero bytes and reads back
        // unchanged.
        if (this.cancellingParty_ != Party.UNKNOWN.getNumber()) {
            output.writeInt32(1, this.cancellingParty_);
        }
        if (!this.cancelReason_.isEmpty()) {
            output.writeString(2, getCancelReason());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, the value is reused on later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.cancellingParty_ != Party.UNKNOWN.getNumber()) {
            // Example: DEMANDER costs one tag byte plus one value byte, 2; a reason "late" adds
            // tag, length and four bytes, 6, for 8 in total.
            size = 0 + com.google.protobuf.CodedOutputStream.computeEnumSize(1, this.cancellingParty_);
        }
        if (!this.cancelReason_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getCancelReason());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // merge the set fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                boolean z = false;
                CancellationInfo other = (CancellationInfo) arg1;
                // A zero or empty field in other counts as unset, so it never overwrites a set
                // value here.
                this.cancellingParty_ = visitor.visitInt(this.cancellingParty_ != 0, this.cancellingParty_, other.cancellingParty_ != 0 ? true : z, other.cancellingParty_);
                this.cancelReason_ = visitor.visitString(this.cancelReason_.isEmpty() ^ true, this.cancelReason_, other.cancelReason_.isEmpty() ^ true, other.cancelReason_);
                return this;
            case 2:
                // read fields from the input stream until its end or an end-group tag
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 marks the end of input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.cancellingParty_ = input.readInt32();
                        } else if (tag == 18) {
                            this.cancelReason_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod wrapped in RuntimeException; plain
                        // IOExceptions are first turned into InvalidProtocolBufferException with
                        // the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // After parsing into this instance, control falls through to return the default
                // instance.
                break;
            case 3:
                // Case 3 returns null, and case 6 does nothing but fall through to return the
                // default instance.
                return null;
            case 4:
                return new CancellationInfo();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking: only the first caller builds the parser, later ones read
                // the volatile field without locking.
                if (PARSER == null) {
                    synchronized (CancellationInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any other selector is rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static CancellationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CancellationInfo> parser() {
        // Delegates to the library through the default instance's getParserForType.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

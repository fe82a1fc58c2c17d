/*
 * Holds a request message with two fields for the protobuf lite runtime: a ride id string (field
 * 1) and an optional StringValue user id (field 2). Callers change it only through the nested
 * Builder, whose mutators call copyOnWrite and then a private setter on the wrapped instance.
 * writeTo and getSerializedSize emit the ride id only when it is non-empty and the user id only
 * when it is present, and the size is cached after the first call. The static parse methods hand
 * DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to create instances, merge
 * wire data and fetch the shared parser.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class GetRideRequest extends GeneratedMessageLite<GetRideRequest, GetRideRequest.Builder> implements GetRideRequestOrBuilder {
    /**
     * Empty prototype: ride id "" and user id null. newBuilder, every parse method and clearRideId
     * start from it, and the static block below freezes it.
     */
    public static final GetRideRequest DEFAULT_INSTANCE = new GetRideRequest();
    /**
     * Created on first GET_PARSER request in dynamicMethod. The field is volatile so that a thread
     * reading it as non-null sees a fully constructed parser.
     */
    public static volatile Parser<GetRideRequest> PARSER = null;
    public static final int RIDE_ID_FIELD_NUMBER = 1;
    public static final int USER_ID_FIELD_NUMBER = 2;
    /**
     * Never null, since setters reject null. The empty string means unset and is not written.
     */
    public String rideId_ = "";
    /**
     * Null means the field is absent. hasUserId tests for null, and getUserId substitutes the
     * default StringValue.
     */
    public StringValue userId_;

    static {
        // Freezes the shared prototype so that no builder or parser can alter the instance every
        // other caller starts from.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Read methods delegate straight to the wrapped instance. Each mutator calls copyOnWrite
     * before delegating to the private setter, then returns this so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetRideRequest, Builder> implements GetRideRequestOrBuilder {
        private Builder() {
            // The builder starts on the shared default. The first write copies it, so
            // DEFAULT_INSTANCE itself is never modified.
            super(GetRideRequest.DEFAULT_INSTANCE);
        }

        @Override
        public String getRideId() {
            return ((GetRideRequest) this.instance).getRideId();
        }

        @Override
        public ByteString getRideIdBytes() {
            return ((GetRideRequest) this.instance).getRideIdBytes();
        }

        public Builder setRideId(String value) {
            // copyOnWrite must run before the setter. Otherwise the change could land on
            // DEFAULT_INSTANCE or on a message this builder has already returned.
            copyOnWrite();
            ((GetRideRequest) this.instance).setRideId(value);
            return this;
        }

        public Builder setRideIdBytes(ByteString value) {
            copyOnWrite();
            ((GetRideRequest) this.instance).setRideIdBytes(value);
            return this;
        }

        public Builder clearRideId() {
            copyOnWrite();
            ((GetRideRequest) this.instance).clearRideId();
            return this;
        }

        @Override
        public boolean hasUserId() {
            return ((GetRideRequest) this.instance).hasUserId();
        }

        @Override
        public StringValue getUserId() {
            return ((GetRideRequest) this.instance).getUserId();
        }

        public Builder setUserId(StringValue value) {
            copyOnWrite();
            ((GetRideRequest) this.instance).setUserId(value);
            return this;
        }

        /**
         * The value is built once, at call time. Later changes to builderForValue do not reach
         * this message.
         */
        public Builder setUserId(StringValue.Builder builderForValue) {
            copyOnWrite();
            ((GetRideRequest) this.instance).setUserId(builderForValue);
            return this;
        }

        public Builder mergeUserId(StringValue value) {
            copyOnWrite();
            ((GetRideRequest) this.instance).mergeUserId(value);
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((GetRideRequest) this.instance).clearUserId();
            return this;
        }
    }

    @Override
    public String getRideId() {
        return this.rideId_;
    }

    @Override
    public ByteString getRideIdBytes() {
        // Encodes the string anew on each call. For example, "r1" yields a 2-byte ByteString.
        return ByteString.copyFromUtf8(this.rideId_);
    }

    /**
     * A null value throws NullPointerException and leaves the field unchanged. Setting "" is the
     * same as clearing the field.
     */
    private void setRideId(String value) {
        if (value != null) {
            this.rideId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setRideIdBytes(ByteString value) {
        if (value != null) {
            // Bytes that are not valid UTF-8 throw here, before rideId_ is touched.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.rideId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearRideId() {
        // Resets the field to the default instance's value, which is "".
        this.rideId_ = getDefaultInstance().getRideId();
    }

    @Override
    public boolean hasUserId() {
        return this.userId_ != null;
    }

    @Override
    public StringValue getUserId() {
        StringValue userId = this.userId_;
        // Never returns null. An absent user id reads as the default StringValue, which is
        // indistinguishable from an empty value unless hasUserId is checked.
        return userId == null ? StringValue.getDefaultInstance() : userId;
    }

    private void setUserId(StringValue value) {
        if (value != null) {
            this.userId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setUserId(StringValue.Builder builderForValue) {
        this.userId_ = builderForValue.build();
    }

    /**
     * With no current value, or when the current value is the shared default, value is stored as
     * is. Otherwise value's set fields are merged over a copy of the current one. For example,
     * current "a" merged with "b" gives "b", while merged with "" it stays "a".
     */
    private void mergeUserId(StringValue value) {
        StringValue current = this.userId_;
        // Compares by identity with the default instance, not with equals.
        if (current == null || current == StringValue.getDefaultInstance()) {
            this.userId_ = value;
        } else {
            this.userId_ = StringValue.newBuilder(this.userId_).mergeFrom(value).buildPartial();
        }
    }

    private void clearUserId() {
        // Back to absent, so hasUserId returns false and writeTo skips field 2.
        this.userId_ = null;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty ride id is not written, so after a round trip unset and "" cannot be told
        // apart.
        if (!this.rideId_.isEmpty()) {
            output.writeString(1, getRideId());
        }
        // A present user id is written even when its inner value is empty, so its presence
        // survives a round trip.
        if (this.userId_ != null) {
            output.writeMessage(2, getUserId());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Later calls return the cached value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.rideId_.isEmpty()) {
            // Example: "r1" costs 1 tag byte, plus 1 length byte, plus 2 bytes of data, for 4 in
            // all.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getRideId());
        }
        if (this.userId_ != null) {
            // Example: a StringValue of "u" encodes as 3 bytes, and its tag and length prefix
            // bring it to 5.
            size2 += CodedOutputStream.computeMessageSize(2, getUserId());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Each parse overload passes DEFAULT_INSTANCE as the template to the library. Malformed input
     * raises InvalidProtocolBufferException.
     */
    public static GetRideRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GetRideRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetRideRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GetRideRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetRideRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideRequest parseFrom(InputStream input) throws IOException {
        return (GetRideRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetRideRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message.
     */
    public static GetRideRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (GetRideRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetRideRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRideRequest parseFrom(CodedInputStream input) throws IOException {
        return (GetRideRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetRideRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetRideRequest prototype) {
        // Starts from the empty default and copies in the prototype's set fields through the
        // builder's merge.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Maps each method-to-invoke constant to the case index used in dynamicMethod.
    static class MethodSwitchMap {
        /**
         * Indexed by enum ordinal. A constant missing from the runtime leaves its slot at 0
         * because of the NoSuchFieldError catches, and slot 0 reaches the default branch of
         * dynamicMethod.
         */
        static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

        static {
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
            } catch (NoSuchFieldError unused2) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
            } catch (NoSuchFieldError unused3) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
            } catch (NoSuchFieldError unused4) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
            } catch (NoSuchFieldError unused5) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
            } catch (NoSuchFieldError unused6) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
            } catch (NoSuchFieldError unused7) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
            } catch (NoSuchFieldError unused8) {
            }
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                // A fresh, mutable, empty message for the library to fill during parsing.
                return new GetRideRequest();
            case 2:
                // No field here is required, so the initialization check always answers with a
                // non-null instance.
                return DEFAULT_INSTANCE;
            case 3:
                // There is nothing extra to freeze: the string and StringValue fields are not
                // changed in place.
                return null;
            case 4:
                return new Builder();
            case 5: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GetRideRequest other = (GetRideRequest) arg1;
                // Presence for the string is judged by emptiness on both sides. What the visitor
                // does with the pair (merge or compare) is up to the visitor passed in.
                rideId_ = visitor.visitString(!rideId_.isEmpty(), rideId_, !other.rideId_.isEmpty(), other.rideId_);
                userId_ = visitor.visitMessage(userId_, other.userId_);
                return this;
            }
            case 6: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Throws on invalid UTF-8. A repeated occurrence overwrites the
                            // earlier one.
                            rideId_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            StringValue.Builder subBuilder = null;
                            // If a user id is already set, it is kept in a builder so the newly
                            // read message is merged into it rather than replacing it.
                            if (userId_ != null) {
                                subBuilder = (StringValue.Builder) userId_.toBuilder();
                            }
                            userId_ = input.readMessage(StringValue.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(userId_);
                                userId_ = (StringValue) subBuilder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors are
                        // wrapped. Plain IOExceptions are first turned into
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            // GET_DEFAULT_INSTANCE, like the end of MERGE_FROM_STREAM, leaves the switch and
            // returns DEFAULT_INSTANCE below.
            case 7:
                break;
            case 8:
                Parser<GetRideRequest> parser = PARSER;
                if (parser == null) {
                    // The field is checked again under the class lock so that two racing threads
                    // create only one parser.
                    synchronized (GetRideRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static GetRideRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetRideRequest> parser() {
        // Goes through getParserForType, which reaches the GET_PARSER branch of dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

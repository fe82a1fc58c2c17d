/*
 * Holds a request message with a single tracking id string (field 1) for the protobuf lite
 * runtime. Callers change it only through the nested Builder, which calls copyOnWrite before each
 * private setter on the wrapped instance. writeTo and getSerializedSize emit the id only when it
 * is non-empty, and the size is cached after the first computation. The static parse methods pass
 * DEFAULT_INSTANCE to the library, which calls dynamicMethod to create instances, read fields from
 * the stream and fetch the lazily built shared parser.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class GetRideTrackingDetailsRequest extends GeneratedMessageLite<GetRideTrackingDetailsRequest, GetRideTrackingDetailsRequest.Builder> implements GetRideTrackingDetailsRequestOrBuilder {
    /**
     * Empty prototype with id "". Builders, parsers and clearRideTrackingId start from it, and it
     * is frozen in the static block below.
     */
    public static final GetRideTrackingDetailsRequest DEFAULT_INSTANCE = new GetRideTrackingDetailsRequest();
    /**
     * Built on first GET_PARSER request. The field is volatile so that a non-null read sees a
     * complete parser.
     */
    public static volatile Parser<GetRideTrackingDetailsRequest> PARSER = null;
    public static final int RIDE_TRACKING_ID_FIELD_NUMBER = 1;
    /**
     * Never null, since setters reject null. The empty string means unset and is not serialized.
     */
    public String rideTrackingId_ = "";

    static {
        // Freezes the shared prototype before any builder or parser can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Reads delegate to the wrapped instance. Mutators call copyOnWrite, delegate to the private
     * setter and return this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetRideTrackingDetailsRequest, Builder> implements GetRideTrackingDetailsRequestOrBuilder {
        private Builder() {
            super(GetRideTrackingDetailsRequest.DEFAULT_INSTANCE);
        }

        @Override
        public String getRideTrackingId() {
            return ((GetRideTrackingDetailsRequest) this.instance).getRideTrackingId();
        }

        @Override
        public ByteString getRideTrackingIdBytes() {
            return ((GetRideTrackingDetailsRequest) this.instance).getRideTrackingIdBytes();
        }

        public Builder setRideTrackingId(String value) {
            // Copy before writing, so neither DEFAULT_INSTANCE nor a message already returned by
            // build is changed.
            copyOnWrite();
            ((GetRideTrackingDetailsRequest) this.instance).setRideTrackingId(value);
            return this;
        }

        public Builder setRideTrackingIdBytes(ByteString value) {
            copyOnWrite();
            ((GetRideTrackingDetailsRequest) this.instance).setRideTrackingIdBytes(value);
            return this;
        }

        public Builder clearRideTrackingId() {
            copyOnWrite();
            ((GetRideTrackingDetailsRequest) this.instance).clearRideTrackingId();
            return this;
        }
    }

    @Override
    public String getRideTrackingId() {
        return this.rideTrackingId_;
    }

    @Override
    public ByteString getRideTrackingIdBytes() {
        // Encodes the string on every call. For example, "t9" gives 2 bytes.
        return ByteString.copyFromUtf8(this.rideTrackingId_);
    }

    /**
     * A null value throws NullPointerException with the field untouched. Setting "" is equivalent
     * to clearing.
     */
    private void setRideTrackingId(String value) {
        if (value != null) {
            this.rideTrackingId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setRideTrackingIdBytes(ByteString value) {
        if (value != null) {
            // Invalid UTF-8 throws here, before the field changes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.rideTrackingId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearRideTrackingId() {
        // Resets to the default's value, which is "".
        this.rideTrackingId_ = getDefaultInstance().getRideTrackingId();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty id is omitted, so "" and unset are the same on the wire.
        if (!this.rideTrackingId_.isEmpty()) {
            output.writeString(1, getRideTrackingId());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Once computed, the size is returned from the cache.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.rideTrackingId_.isEmpty()) {
            // Example: "t9" costs 1 tag byte, plus 1 length byte, plus 2 bytes of data, for 4.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getRideTrackingId());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Each parse overload uses DEFAULT_INSTANCE as the template. Malformed input raises
     * InvalidProtocolBufferException.
     */
    public static GetRideTrackingDetailsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GetRideTrackingDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideTrackingDetailsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetRideTrackingDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideTrackingDetailsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GetRideTrackingDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideTrackingDetailsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetRideTrackingDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideTrackingDetailsRequest parseFrom(InputStream input) throws IOException {
        return (GetRideTrackingDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideTrackingDetailsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetRideTrackingDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then parses that many bytes as one message.
     */
    public static GetRideTrackingDetailsRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (GetRideTrackingDetailsRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideTrackingDetailsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetRideTrackingDetailsRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRideTrackingDetailsRequest parseFrom(CodedInputStream input) throws IOException {
        return (GetRideTrackingDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideTrackingDetailsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetRideTrackingDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetRideTrackingDetailsRequest prototype) {
        // Starts from the empty default and merges the prototype's set fields into it.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Maps each method-to-invoke constant to the case index used in dynamicMethod.
    static class MethodSwitchMap {
        /**
         * Indexed by enum ordinal. A constant missing at runtime is caught and leaves its slot at
         * 0, which routes to the default branch.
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
                // A fresh, mutable instance that parsing fills.
                return new GetRideTrackingDetailsRequest();
            case 2:
                // There are no required fields, so the check always answers with a non-null
                // instance.
                return DEFAULT_INSTANCE;
            case 3:
                // There is nothing extra to freeze for a single string field.
                return null;
            case 4:
                return new Builder();
            case 5: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GetRideTrackingDetailsRequest other = (GetRideTrackingDetailsRequest) arg1;
                // Presence of each side is judged by emptiness before the visitor combines the two
                // values.
                rideTrackingId_ = visitor.visitString(!rideTrackingId_.isEmpty(), rideTrackingId_,
                        !other.rideTrackingId_.isEmpty(), other.rideTrackingId_);
                return this;
            }
            case 6: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 signals the end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Rejects invalid UTF-8. A repeated field 1 keeps the last value read.
                            rideTrackingId_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors are wrapped in RuntimeException. Plain IOExceptions
                        // become InvalidProtocolBufferException first.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            // Falls out of the switch and returns DEFAULT_INSTANCE, as MERGE_FROM_STREAM also
            // does.
            case 7:
                break;
            case 8:
                Parser<GetRideTrackingDetailsRequest> parser = PARSER;
                if (parser == null) {
                    // The second check under the class lock keeps racing threads from building two
                    // parsers.
                    synchronized (GetRideTrackingDetailsRequest.class) {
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

    public static GetRideTrackingDetailsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetRideTrackingDetailsRequest> parser() {
        // Resolves through getParserForType into the GET_PARSER branch above.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

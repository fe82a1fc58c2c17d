/*
 * Holds a cancel-ride request message with two string fields (ride id and cancel reason) and an
 * optional wrapped user id, built on the protobuf-lite runtime. The message's own setters are
 * private, so callers change values through Builder, whose mutators each call copyOnWrite and then
 * the private method of the same name on the wrapped instance. getSerializedSize and writeTo skip
 * empty strings and an absent user id, and the size is memoized in an inherited field. The runtime
 * routes parsing, visiting, builder creation and parser lookup through dynamicMethod, which reads
 * fields in whatever order their tags arrive.
 */
package com.here.mobility.demand.v1.s2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class CancelRideRequest extends com.google.protobuf.GeneratedMessageLite<CancelRideRequest, CancelRideRequest.Builder> implements CancelRideRequestOrBuilder {
    /**
     * Shared instance that serves as the prototype for newBuilder and for every parser, and as the
     * source of the values the clear methods restore.
     */
    public static final CancelRideRequest DEFAULT_INSTANCE = new CancelRideRequest();
    public static final int CANCEL_REASON_FIELD_NUMBER = 2;
    /**
     * Created lazily in dynamicMethod under a lock on the class; volatile so the unlocked first
     * check sees a fully built parser.
     */
    public static volatile Parser<CancelRideRequest> PARSER = null;
    /**
     * Field numbers relate to the wire tags read in dynamicMethod as number shifted left three
     * bits plus wire type 2: 1 gives 10, 2 gives 18 and 3 gives 26.
     */
    public static final int RIDE_ID_FIELD_NUMBER = 1;
    public static final int USER_ID_FIELD_NUMBER = 3;
    /**
     * An empty string here means the field is left out of the serialized form.
     */
    public String cancelReason_ = "";
    public String rideId_ = "";
    /**
     * Null means the user id is absent: hasUserId tests for it, getUserId substitutes the
     * StringValue default, and serialization skips field 3.
     */
    public StringValue userId_;

    static {
        // Freezes the shared default, so builders must copy it before any change.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Mutable front for one wrapped instance; reads go straight to that instance, and writes copy
     * it first.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CancelRideRequest, Builder> implements CancelRideRequestOrBuilder {
        private Builder() {
            // Starts out wrapping the shared default, which the first copyOnWrite replaces with a
            // private copy.
            super(CancelRideRequest.DEFAULT_INSTANCE);
        }

        public String getRideId() {
            return ((CancelRideRequest) this.instance).getRideId();
        }

        public ByteString getRideIdBytes() {
            return ((CancelRideRequest) this.instance).getRideIdBytes();
        }

        public Builder setRideId(String value) {
            // Copying before the write keeps the shared default and any message already built from
            // this builder unchanged.
            copyOnWrite();
            ((CancelRideRequest) this.instance).setRideId(value);
            return this;
        }

        public Builder setRideIdBytes(ByteString value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setRideIdBytes(value);
            return this;
        }

        public Builder clearRideId() {
            copyOnWrite();
            ((CancelRideRequest) this.instance).clearRideId();
            return this;
        }

        public String getCancelReason() {
            return ((CancelRideRequest) this.instance).getCancelReason();
        }

        public ByteString getCancelReasonBytes() {
            return ((CancelRideRequest) this.instance).getCancelReasonBytes();
        }

        public Builder setCancelReason(String value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setCancelReason(value);
            return this;
        }

        public Builder setCancelReasonBytes(ByteString value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setCancelReasonBytes(value);
            return this;
        }

        public Builder clearCancelReason() {
            copyOnWrite();
            ((CancelRideRequest) this.instance).clearCancelReason();
            return this;
        }

        public boolean hasUserId() {
            return ((CancelRideRequest) this.instance).hasUserId();
        }

        public StringValue getUserId() {
            return ((CancelRideRequest) this.instance).getUserId();
        }

        public Builder setUserId(StringValue value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setUserId(value);
            return this;
        }

        /**
         * The builder is built at once, so later changes to builderForValue do not reach this
         * message.
         */
        public Builder setUserId(StringValue.Builder builderForValue) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).setUserId(builderForValue);
            return this;
        }

        public Builder mergeUserId(StringValue value) {
            copyOnWrite();
            ((CancelRideRequest) this.instance).mergeUserId(value);
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((CancelRideRequest) this.instance).clearUserId();
            return this;
        }
    }

    /* Maps each MethodToInvoke constant to a case number. */
    public static class MethodToInvokeSwitchMap {
        /**
         * Sized to the runtime's MethodToInvoke constants; any slot that is not assigned below
         * stays 0.
         */
        public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

        static {
            // A constant that is missing from the runtime enum raises NoSuchFieldError, which is
            // swallowed so the remaining slots are still filled.
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
            } catch (NoSuchFieldError unused) {
            }
        }
    }

    public String getRideId() {
        return this.rideId_;
    }

    public ByteString getRideIdBytes() {
        // Encodes the string on every call, returning a new ByteString each time.
        return ByteString.copyFromUtf8(this.rideId_);
    }

    private void setRideId(String value) {
        // Null is rejected with NullPointerException, while an empty string is accepted and has
        // the same effect as clearing.
        if (value != null) {
            this.rideId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setRideIdBytes(ByteString value) {
        if (value != null) {
            // Invalid UTF-8 throws before the assignment, so the old value stays.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.rideId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearRideId() {
        // Restores the default's value, which is the empty string, so the field is no longer
        // written.
        this.rideId_ = getDefaultInstance().getRideId();
    }

    public String getCancelReason() {
        return this.cancelReason_;
    }

    public ByteString getCancelReasonBytes() {
        return ByteString.copyFromUtf8(this.cancelReason_);
    }

    private void setCancelReason(String value) {
        if (value != null) {
            this.cancelReason_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCancelReasonBytes(ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.cancelReason_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearCancelReason() {
        this.cancelReason_ = getDefaultInstance().getCancelReason();
    }

    public boolean hasUserId() {
        return this.userId_ != null;
    }

    public StringValue getUserId() {
        StringValue userId = this.userId_;
        // Never returns null; an absent user id reads as the StringValue default, and only
        // hasUserId can tell that case apart from an explicitly set default.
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
        // The argument is not null-checked; a null builder fails when build is called.
        this.userId_ = (StringValue) builderForValue.build();
    }

    private void mergeUserId(StringValue value) {
        StringValue userId = this.userId_;
        // If nothing is stored yet, or only the shared default, the value is taken as is;
        // otherwise the two are merged field by field: stored "a" merged with "b" gives "b", while
        // merging an empty value keeps "a".
        if (userId == null || userId == StringValue.getDefaultInstance()) {
            this.userId_ = value;
        } else {
            this.userId_ = (StringValue) ((com.google.protobuf.GeneratedMessageLite.Builder) StringValue.newBuilder(this.userId_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearUserId() {
        this.userId_ = null;
    }

    public int getSerializedSize() {
        // A value of -1 means the size has not been computed; once it is stored, later calls
        // return it without looking at the fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.rideId_.isEmpty()) {
            // For example, ride id "abc" costs one tag byte, one length byte and three data bytes,
            // 5 in all.
            size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getRideId());
        }
        if (!this.cancelReason_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getCancelReason());
        }
        if (this.userId_ != null) {
            // Counts the tag, the length prefix and the nested message's own size.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getUserId());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Writes in field-number order under the same emptiness and null tests as
        // getSerializedSize, so the written byte count matches that size.
        if (!this.rideId_.isEmpty()) {
            output.writeString(1, getRideId());
        }
        if (!this.cancelReason_.isEmpty()) {
            output.writeString(2, getCancelReason());
        }
        if (this.userId_ != null) {
            output.writeMessage(3, getUserId());
        }
    }

    /**
     * The parseFrom overloads all parse against DEFAULT_INSTANCE, and malformed input raises
     * InvalidProtocolBufferException.
     */
    public static CancelRideRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CancelRideRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancelRideRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CancelRideRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancelRideRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CancelRideRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancelRideRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CancelRideRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancelRideRequest parseFrom(InputStream input) throws IOException {
        return (CancelRideRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CancelRideRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CancelRideRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message.
     */
    public static CancelRideRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (CancelRideRequest) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CancelRideRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CancelRideRequest) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CancelRideRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (CancelRideRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CancelRideRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CancelRideRequest) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Returns a builder wrapping the frozen default, so the first mutation copies it.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CancelRideRequest prototype) {
        // Merging copies the prototype's non-empty strings and, if it has one, merges its user id
        // into a fresh builder.
        GeneratedMessageLite.Builder toBuilder = DEFAULT_INSTANCE.toBuilder();
        toBuilder.mergeFrom(prototype);
        return (Builder) toBuilder;
    }

    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the raw ordinal of the requested operation; the arguments are cast
        // according to which case is taken.
        switch (method.ordinal()) {
            // Returns a non-null value without inspecting any field.
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                CancelRideRequest other = (CancelRideRequest) arg1;
                // Presence of each string is judged by non-emptiness, and visitMessage handles the
                // nullable user id.
                this.rideId_ = visitor.visitString(!this.rideId_.isEmpty(), this.rideId_, !other.rideId_.isEmpty(), other.rideId_);
                this.userId_ = visitor.visitMessage(this.userId_, other.userId_);
                this.cancelReason_ = visitor.visitString(!this.cancelReason_.isEmpty(), this.cancelReason_, !other.cancelReason_.isEmpty(), other.cancelReason_);
                return this;
            }
            case 2: {
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0 at the end of input or skipField returns false,
                // which ends the message early.
                while (!done) {
                    try {
                        // Tags: 10 = ride_id, 18 = cancel_reason, 26 = user_id
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.rideId_ = codedInputStream.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.cancelReason_ = codedInputStream.readStringRequireUtf8();
                            } else if (tag != 26) {
                                if (!codedInputStream.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                GeneratedMessageLite.Builder userIdBuilder = null;
                                // When field 3 appears more than once, each later occurrence is
                                // merged into the one already read instead of replacing it
                                // outright.
                                if (this.userId_ != null) {
                                    userIdBuilder = (StringValue.Builder) this.userId_.toBuilder();
                                }
                                this.userId_ = (StringValue) codedInputStream.readMessage(StringValue.parser(), extensionRegistry);
                                if (userIdBuilder != null) {
                                    userIdBuilder.mergeFrom(this.userId_);
                                    this.userId_ = (StringValue) userIdBuilder.buildPartial();
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure kinds are rethrown unchecked; an IOException is first
                        // wrapped as an InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            }
            // Returns null without touching any field.
            case 3:
                return null;
            case 4:
                return new CancelRideRequest();
            case 5:
                return new Builder();
            // Cases 2 and 6 both break and return DEFAULT_INSTANCE; case 2's real result is the
            // fields it filled on this instance.
            case 6:
                break;
            case 7:
                // Double-checked locking builds at most one parser, even when threads race on the
                // first call.
                if (PARSER == null) {
                    synchronized (CancelRideRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Ordinals outside 0 to 7 are rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static CancelRideRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CancelRideRequest> parser() {
        // Calls getParserForType, which reaches the parser-creating branch of dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }
}

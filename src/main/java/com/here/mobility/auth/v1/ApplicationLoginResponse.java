/*
 * Holds the reply to an application login: a string token as field 1 and an optional Timestamp
 * named expiresIn as field 2. Instances are treated as fixed once built. The nested Builder calls
 * copyOnWrite before every change and then forwards to the private setters, so neither
 * DEFAULT_INSTANCE nor a message already handed out is altered. The static parseFrom overloads
 * pass input to the protobuf lite runtime, which calls back into dynamicMethod to create an empty
 * instance and fill it from the wire. getSerializedSize and writeTo emit only fields that differ
 * from their defaults.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class ApplicationLoginResponse extends GeneratedMessageLite<ApplicationLoginResponse, ApplicationLoginResponse.Builder> implements ApplicationLoginResponseOrBuilder {
    /**
     * Empty prototype shared by every parse and newBuilder call; the static block freezes it, so
     * it must never be written to directly.
     */
    public static final ApplicationLoginResponse DEFAULT_INSTANCE = new ApplicationLoginResponse();
    public static final int EXPIRES_IN_FIELD_NUMBER = 2;
    /**
     * Created lazily in dynamicMethod under a class lock; volatile so that the double-checked null
     * test sees a fully built parser.
     */
    public static volatile Parser<ApplicationLoginResponse> PARSER = null;
    public static final int TOKEN_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent: hasExpiresIn tests for null, and getExpiresIn substitutes
     * the Timestamp default.
     */
    public Timestamp expiresIn_;
    /**
     * The empty string is the default; it is neither serialized nor counted in the size.
     */
    public String token_ = "";

    /**
     * Getters read the wrapped instance, while each mutator first calls copyOnWrite so that no
     * message already handed out is changed.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ApplicationLoginResponse, Builder> implements ApplicationLoginResponseOrBuilder {
        private Builder() {
            // Starts from the shared frozen prototype; copyOnWrite makes a private copy before the
            // first write.
            super(ApplicationLoginResponse.DEFAULT_INSTANCE);
        }

        @Override
        public Timestamp getExpiresIn() {
            return ((ApplicationLoginResponse) this.instance).getExpiresIn();
        }

        @Override
        public String getToken() {
            return ((ApplicationLoginResponse) this.instance).getToken();
        }

        @Override
        public com.google.protobuf.ByteString getTokenBytes() {
            return ((ApplicationLoginResponse) this.instance).getTokenBytes();
        }

        @Override
        public boolean hasExpiresIn() {
            return ((ApplicationLoginResponse) this.instance).hasExpiresIn();
        }

        /**
         * Merges into any timestamp already held instead of replacing it; the instance method
         * handles the empty case.
         */
        public Builder mergeExpiresIn(Timestamp value) {
            copyOnWrite();
            ((ApplicationLoginResponse) this.instance).mergeExpiresIn(value);
            return this;
        }

        public Builder setExpiresIn(Timestamp.Builder builderForValue) {
            copyOnWrite();
            ((ApplicationLoginResponse) this.instance).setExpiresIn(builderForValue);
            return this;
        }

        public Builder setExpiresIn(Timestamp value) {
            copyOnWrite();
            ((ApplicationLoginResponse) this.instance).setExpiresIn(value);
            return this;
        }

        public Builder setToken(String value) {
            copyOnWrite();
            ((ApplicationLoginResponse) this.instance).setToken(value);
            return this;
        }

        public Builder setTokenBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((ApplicationLoginResponse) this.instance).setTokenBytes(value);
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            ((ApplicationLoginResponse) this.instance).clearToken();
            return this;
        }

        public Builder clearExpiresIn() {
            copyOnWrite();
            ((ApplicationLoginResponse) this.instance).clearExpiresIn();
            return this;
        }
    }

    static {
        // Freezes the prototype, so builders must copy it before writing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public String getToken() {
        return this.token_;
    }

    @Override
    public com.google.protobuf.ByteString getTokenBytes() {
        // Encodes the stored String as UTF-8 into a new ByteString on each call; nothing is
        // cached.
        return com.google.protobuf.ByteString.copyFromUtf8(this.token_);
    }

    private void setToken(String value) {
        // Null is rejected; clearToken is the way back to the empty default.
        if (value == null) {
            throw new NullPointerException();
        }
        this.token_ = value;
    }

    private void setTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws if the bytes are not valid UTF-8, so token_ only holds text that decodes cleanly.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.token_ = value.toStringUtf8();
    }

    private void clearToken() {
        // Resets to the prototype's empty string, so field 1 is dropped from output.
        this.token_ = getDefaultInstance().getToken();
    }

    @Override
    public Timestamp getExpiresIn() {
        // Never returns null, and an absent field reads as the default Timestamp, so use
        // hasExpiresIn to tell absent from zero.
        return this.expiresIn_ == null ? Timestamp.getDefaultInstance() : this.expiresIn_;
    }

    private void setExpiresIn(Timestamp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.expiresIn_ = value;
    }

    private void setExpiresIn(Timestamp.Builder builderForValue) {
        // Stores the built snapshot, so later changes to builderForValue do not reach this
        // message.
        this.expiresIn_ = (Timestamp) builderForValue.build();
    }

    private void mergeExpiresIn(Timestamp value) {
        // With nothing stored, or only the default, the argument is taken as is. Otherwise its
        // non-default fields overwrite the current ones: seconds 100 and nanos 5, merged with
        // seconds 200, gives seconds 200 and nanos 5.
        if (this.expiresIn_ == null || this.expiresIn_ == Timestamp.getDefaultInstance()) {
            this.expiresIn_ = value;
        } else {
            this.expiresIn_ = (Timestamp) ((Timestamp.Builder) Timestamp.newBuilder(this.expiresIn_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearExpiresIn() {
        // Null, not the default instance, is what makes hasExpiresIn false and leaves field 2 out
        // of the output.
        this.expiresIn_ = null;
    }

    @Override
    public boolean hasExpiresIn() {
        // Presence depends only on the reference; a stored Timestamp whose values are all zero
        // still counts as set.
        return this.expiresIn_ != null;
    }

    public static ApplicationLoginResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        // Each parseFrom overload passes the prototype, so the runtime builds a fresh mutable
        // instance and fills it through dynamicMethod; malformed input surfaces as an exception.
        return (ApplicationLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationLoginResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ApplicationLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplicationLoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ApplicationLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationLoginResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ApplicationLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplicationLoginResponse parseFrom(InputStream input) throws IOException {
        return (ApplicationLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationLoginResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ApplicationLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationLoginResponse parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a length prefix and then only that many bytes, so several messages can follow one
        // another in one stream.
        return (ApplicationLoginResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationLoginResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ApplicationLoginResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationLoginResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (ApplicationLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationLoginResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ApplicationLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ApplicationLoginResponse prototype) {
        // Copies the fields of prototype into a fresh builder and leaves prototype itself
        // untouched.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static ApplicationLoginResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ApplicationLoginResponse> parser() {
        // Returns the parser that the case 7 branch of dynamicMethod creates on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Case 0 returns the prototype, case 1 merges another message through a visitor, and case
        // 2 reads a stream into this instance. Cases 4 and 5 make an empty message or builder, and
        // case 7 supplies the parser. Case 3 returns null, case 6 falls through to return the
        // prototype, and any other ordinal throws.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ApplicationLoginResponse other = (ApplicationLoginResponse) arg1;
                // The flags tell the visitor which side holds a non-empty token, so it can pick
                // the value to keep.
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                // Null on either side stands for an absent timestamp.
                this.expiresIn_ = visitor.visitMessage(this.expiresIn_, other.expiresIn_);
                return this;
            case 2:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the
                            // length-delimited token; invalid UTF-8 makes this read throw.
                            this.token_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18). If the
                            // timestamp appears twice, the copy taken before the read is merged
                            // with the new one, so later non-default fields win and earlier ones
                            // survive.
                            Timestamp.Builder subBuilder = null;
                            if (this.expiresIn_ != null) {
                                subBuilder = (Timestamp.Builder) this.expiresIn_.toBuilder();
                            }
                            this.expiresIn_ = (Timestamp) input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.expiresIn_);
                                this.expiresIn_ = (Timestamp) subBuilder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            // Unknown tags are skipped; skipField returns false on an end-group
                            // tag, which also stops the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in RuntimeException; plain I/O errors are first turned into
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new ApplicationLoginResponse();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking: the second null test, made under the lock, stops two
                // threads from each creating a parser.
                if (PARSER == null) {
                    Class cls = ApplicationLoginResponse.class;
                    synchronized (cls) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; the cached value is reused on later calls,
        // which is correct only while the message stays unchanged.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i;
        if (this.token_.isEmpty()) {
            i = 0;
        } else {
            // For example, a 5-character ASCII token costs 1 tag byte, 1 length byte and 5 data
            // bytes, 7 in all.
            i = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getToken());
        }
        if (this.expiresIn_ != null) {
            // Counted whenever the reference is set, even for a zero Timestamp, to match writeTo.
            i += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getExpiresIn());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields go out in field-number order and are skipped at their defaults, the same tests
        // getSerializedSize uses, so the written length agrees with the computed size.
        if (!this.token_.isEmpty()) {
            output.writeString(1, getToken());
        }
        if (this.expiresIn_ != null) {
            output.writeMessage(2, getExpiresIn());
        }
    }
}

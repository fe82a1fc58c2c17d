/*
 * Holds a login request made of an app id string, a request timestamp and an hmac string, and
 * converts it to and from the protobuf wire format. Callers fill it through the nested Builder,
 * which calls copyOnWrite and then the matching private mutator on its instance. Every parse entry
 * point passes DEFAULT_INSTANCE to GeneratedMessageLite, which calls back into dynamicMethod to
 * read fields from the stream. writeTo and getSerializedSize both skip empty strings and a null
 * timestamp, so unset fields take no bytes.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class ApplicationLoginRequest extends GeneratedMessageLite<ApplicationLoginRequest, ApplicationLoginRequest.Builder>
        implements ApplicationLoginRequestOrBuilder {
    /**
     * The tag values in the parse loop follow from these field numbers as number * 8 + 2, since
     * each field is length-delimited. For example, app id gives 1 * 8 + 2 = 10 and hmac gives 3 *
     * 8 + 2 = 26.
     */
    public static final int APP_ID_FIELD_NUMBER = 1;
    public static final int HMAC_FIELD_NUMBER = 3;
    /**
     * dynamicMethod creates this on first request under a double-checked lock. It is volatile so
     * that other threads see the finished parser.
     */
    public static volatile Parser<ApplicationLoginRequest> PARSER = null;
    public static final int REQUEST_TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * Shared empty message that the static block makes immutable. It is the starting point for new
     * builders and for every parse call.
     */
    public static final ApplicationLoginRequest DEFAULT_INSTANCE = new ApplicationLoginRequest();
    /**
     * An empty string counts as unset: the size and write code skip it, and the merge visitor
     * treats only non-empty strings as present.
     */
    public String appId_ = "";
    public String hmac_ = "";
    /**
     * Null means absent. In that case getRequestTimestamp returns Timestamp's default instance and
     * hasRequestTimestamp returns false.
     */
    public Timestamp requestTimestamp_;

    /**
     * Each mutating method calls copyOnWrite first and then forwards to the message's private
     * method of the same name. The getters read instance directly without copying.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ApplicationLoginRequest, Builder>
            implements ApplicationLoginRequestOrBuilder {
        private Builder() {
            super(ApplicationLoginRequest.DEFAULT_INSTANCE);
        }

        public Builder clearAppId() {
            copyOnWrite();
            ((ApplicationLoginRequest) this.instance).clearAppId();
            return this;
        }

        public Builder clearHmac() {
            copyOnWrite();
            ((ApplicationLoginRequest) this.instance).clearHmac();
            return this;
        }

        public Builder clearRequestTimestamp() {
            copyOnWrite();
            ((ApplicationLoginRequest) this.instance).clearRequestTimestamp();
            return this;
        }

        public String getAppId() {
            return ((ApplicationLoginRequest) this.instance).getAppId();
        }

        public com.google.protobuf.ByteString getAppIdBytes() {
            return ((ApplicationLoginRequest) this.instance).getAppIdBytes();
        }

        public String getHmac() {
            return ((ApplicationLoginRequest) this.instance).getHmac();
        }

        public com.google.protobuf.ByteString getHmacBytes() {
            return ((ApplicationLoginRequest) this.instance).getHmacBytes();
        }

        public Timestamp getRequestTimestamp() {
            return ((ApplicationLoginRequest) this.instance).getRequestTimestamp();
        }

        public boolean hasRequestTimestamp() {
            return ((ApplicationLoginRequest) this.instance).hasRequestTimestamp();
        }

        public Builder mergeRequestTimestamp(Timestamp value) {
            copyOnWrite();
            ((ApplicationLoginRequest) this.instance).mergeRequestTimestamp(value);
            return this;
        }

        public Builder setAppId(String value) {
            copyOnWrite();
            ((ApplicationLoginRequest) this.instance).setAppId(value);
            return this;
        }

        public Builder setAppIdBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((ApplicationLoginRequest) this.instance).setAppIdBytes(value);
            return this;
        }

        public Builder setHmac(String value) {
            copyOnWrite();
            ((ApplicationLoginRequest) this.instance).setHmac(value);
            return this;
        }

        public Builder setHmacBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((ApplicationLoginRequest) this.instance).setHmacBytes(value);
            return this;
        }

        /**
         * The given builder is built at once, so this message keeps the Timestamp as it stood at
         * this call.
         */
        public Builder setRequestTimestamp(Timestamp.Builder builderForValue) {
            copyOnWrite();
            ((ApplicationLoginRequest) this.instance).setRequestTimestamp(builderForValue);
            return this;
        }

        public Builder setRequestTimestamp(Timestamp value) {
            copyOnWrite();
            ((ApplicationLoginRequest) this.instance).setRequestTimestamp(value);
            return this;
        }
    }

    static {
        // Freezes the shared empty message, because builders and parsers start from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Takes the default instance's app id, normally the empty string, so writeTo leaves the field
     * out.
     */
    private void clearAppId() {
        this.appId_ = getDefaultInstance().getAppId();
    }

    private void clearHmac() {
        this.hmac_ = getDefaultInstance().getHmac();
    }

    /**
     * Null rather than an empty Timestamp, so hasRequestTimestamp turns false and the field is not
     * serialized.
     */
    private void clearRequestTimestamp() {
        this.requestTimestamp_ = null;
    }

    public static ApplicationLoginRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeRequestTimestamp(Timestamp value) {
        // An absent timestamp, or one identical to Timestamp's default instance, is replaced
        // outright. Otherwise value is merged over the current one, and only non-zero scalars
        // overwrite. For example, seconds=5,nanos=7 merged with seconds=9,nanos=0 gives
        // seconds=9,nanos=7.
        if (this.requestTimestamp_ == null || this.requestTimestamp_ == Timestamp.getDefaultInstance()) {
            this.requestTimestamp_ = value;
        } else {
            this.requestTimestamp_ = (Timestamp) ((Timestamp.Builder) Timestamp.newBuilder(this.requestTimestamp_).mergeFrom(value)).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ApplicationLoginRequest prototype) {
        // Copies prototype's set fields into a new builder. prototype itself is left as it was.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static ApplicationLoginRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (ApplicationLoginRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationLoginRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ApplicationLoginRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationLoginRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (ApplicationLoginRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationLoginRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ApplicationLoginRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplicationLoginRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (ApplicationLoginRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationLoginRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ApplicationLoginRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationLoginRequest parseFrom(InputStream input) throws IOException {
        return (ApplicationLoginRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplicationLoginRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ApplicationLoginRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplicationLoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ApplicationLoginRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplicationLoginRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ApplicationLoginRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the shared parser that dynamicMethod creates lazily.
     */
    public static Parser<ApplicationLoginRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.appId_ = value;
    }

    /**
     * Throws if the bytes are not valid UTF-8. This matches the readStringRequireUtf8 check used
     * when parsing.
     */
    private void setAppIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appId_ = value.toStringUtf8();
    }

    private void setHmac(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.hmac_ = value;
    }

    /**
     * Applies the same UTF-8 check as setAppIdBytes.
     */
    private void setHmacBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.hmac_ = value.toStringUtf8();
    }

    private void setRequestTimestamp(Timestamp.Builder builderForValue) {
        this.requestTimestamp_ = (Timestamp) builderForValue.build();
    }

    private void setRequestTimestamp(Timestamp value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.requestTimestamp_ = value;
    }

    // Dispatches on the ordinal of the requested method kind.
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Each library request lands here. Case 2 fills this instance from a stream. Cases 2 and 6
        // fall through to return DEFAULT_INSTANCE, and case 3 returns null.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // Merges other into this field by field. For each string, the boolean arguments
                // tell the visitor whether that side is set, meaning non-empty.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ApplicationLoginRequest other = (ApplicationLoginRequest) arg1;
                this.appId_ = visitor.visitString(!this.appId_.isEmpty(), this.appId_, !other.appId_.isEmpty(), other.appId_);
                // Either side may be null here when its timestamp is absent.
                this.requestTimestamp_ = (Timestamp) visitor.visitMessage(this.requestTimestamp_, other.requestTimestamp_);
                this.hmac_ = visitor.visitString(!this.hmac_.isEmpty(), this.hmac_, !other.hmac_.isEmpty(), other.hmac_);
                return this;
            case 2:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads one tag per pass until the end-of-input tag, or until skipField reports an
                // end-group tag.
                boolean done = false;
                while (!done) {
                    try {
                        // Tags: 10 = app id, 18 = request timestamp, 26 = hmac; 0 = end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.appId_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // If a timestamp field appears more than once, the values are merged
                            // rather than replaced. The earlier value is kept in subBuilder and
                            // the newly read one is merged onto it.
                            GeneratedMessageLite.Builder subBuilder = null;
                            if (this.requestTimestamp_ != null) {
                                subBuilder = this.requestTimestamp_.toBuilder();
                            }
                            this.requestTimestamp_ = (Timestamp) input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.requestTimestamp_);
                                this.requestTimestamp_ = (Timestamp) subBuilder.buildPartial();
                            }
                        } else if (tag == 26) {
                            this.hmac_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // skipField returns false on an end-group tag, which ends this
                            // message. Any other unknown field is skipped and dropped.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Other I/O failures are first converted to
                        // InvalidProtocolBufferException, keeping only the message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // Leaves the switch and returns DEFAULT_INSTANCE. The parsed values stay in this
                // instance.
                break;
            case 3:
                return null;
            case 4:
                // A new mutable empty message, unlike the shared frozen one returned by case 0.
                return new ApplicationLoginRequest();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The outer check skips the lock once PARSER is set. The inner check stops two
                // threads that both saw null from each creating a parser.
                if (PARSER == null) {
                    synchronized (ApplicationLoginRequest.class) {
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

    public String getAppId() {
        return this.appId_;
    }

    public com.google.protobuf.ByteString getAppIdBytes() {
        // Encodes the string again on every call, since no byte form is cached.
        return com.google.protobuf.ByteString.copyFromUtf8(this.appId_);
    }

    public String getHmac() {
        return this.hmac_;
    }

    public com.google.protobuf.ByteString getHmacBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.hmac_);
    }

    public Timestamp getRequestTimestamp() {
        // Never returns null. Use hasRequestTimestamp to tell an absent timestamp from a zero one.
        return this.requestTimestamp_ == null ? Timestamp.getDefaultInstance() : this.requestTimestamp_;
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed. Once stored, the size is reused without recounting, so
        // it reflects the fields as they were when first measured.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.appId_.isEmpty()) {
            // A string field costs its tag, its length prefix and its UTF-8 bytes. For example,
            // appId "abc" gives 1 + 1 + 3 = 5 bytes.
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getAppId());
        }
        if (this.requestTimestamp_ != null) {
            // A non-null but all-zero Timestamp still counts 2 bytes, one for the tag and one for
            // the zero length.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getRequestTimestamp());
        }
        if (!this.hmac_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getHmac());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean hasRequestTimestamp() {
        return this.requestTimestamp_ != null;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Writes fields in the order 1, 2, 3 and applies the same emptiness tests as
        // getSerializedSize, so the output length equals the computed size.
        if (!this.appId_.isEmpty()) {
            output.writeString(1, getAppId());
        }
        if (this.requestTimestamp_ != null) {
            output.writeMessage(2, getRequestTimestamp());
        }
        if (!this.hmac_.isEmpty()) {
            output.writeString(3, getHmac());
        }
    }
}

/*
 * Defines a protocol buffers lite message that carries an optional device info record and an
 * ordered list of nested entries. Each entry pairs an optional device status with a list of API
 * call records and a user id string. Instances act as immutable values, and all changes go through
 * a Builder that copies its wrapped instance on first write and then calls the private mutators
 * here. Bytes come in through the static parse methods, which pass the shared default instance to
 * the library; the library then drives dynamicMethod to create an instance, read fields into it
 * and freeze its lists. Output goes the other way through getSerializedSize and writeTo, which
 * skip unset message fields and an empty user id.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Top-level message with field 1 as a single DeviceInfo and field 2 as a repeated StatusAndApi;
 * read accessors are public, and writes are private so that only the Builder can change it.
 */
public final class ReportEventsRequest extends GeneratedMessageLite<ReportEventsRequest, ReportEventsRequest.Builder> implements ReportEventsRequestOrBuilder {
    /**
     * Wire field numbers. A tag is the field number shifted left three bits, ORed with wire type 2
     * for length-delimited data, so field 1 is read as tag 10 and field 2 as tag 18 in the parse
     * loop.
     */
    public static final int INFO_FIELD_NUMBER = 1;
    /**
     * Shared empty prototype used to seed builders, to start parsing and to stand in for an unset
     * message. The static block freezes it before use.
     */
    public static final ReportEventsRequest DEFAULT_INSTANCE = new ReportEventsRequest();
    public static final int STATUS_AND_API_FIELD_NUMBER = 2;
    /**
     * Created lazily under a class lock in dynamicMethod ordinal 7. It is volatile so that a
     * thread skipping the lock still sees a fully built parser.
     */
    public static volatile Parser<ReportEventsRequest> PARSER;
    /**
     * Only touched in the merge branch of dynamicMethod, where the other message's bits are ORed
     * in.
     */
    public int bitField0_;
    /**
     * Null means unset: hasInfo tests for null, and getInfo returns the default DeviceInfo instead
     * of null.
     */
    public DeviceInfo info_;
    /**
     * Starts as the library's shared unmodifiable empty list. Every writer calls
     * ensureStatusAndApiIsMutable first, which swaps in a private copy.
     */
    public Internal.ProtobufList<StatusAndApi> statusAndApi_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Every mutator calls copyOnWrite before delegating, so a message already returned by build is
     * never changed afterwards. Getters read the current instance directly, with no copy.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ReportEventsRequest, Builder> implements ReportEventsRequestOrBuilder {
        /**
         * Private, so builders come only from newBuilder or toBuilder, starting from the empty
         * default instance.
         */
        private Builder() {
            super(ReportEventsRequest.DEFAULT_INSTANCE);
        }

        public Builder addAllStatusAndApi(Iterable<? extends StatusAndApi> iterable) {
            // Must run before the private mutator, or the edit would land on an instance that may
            // already be shared.
            copyOnWrite();
            ((ReportEventsRequest) this.instance).addAllStatusAndApi(iterable);
            return this;
        }

        /**
         * The index must lie in 0..count; the list throws IndexOutOfBoundsException otherwise. A
         * null entry throws NullPointerException.
         */
        public Builder addStatusAndApi(int index, StatusAndApi statusAndApi) {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).addStatusAndApi(index, statusAndApi);
            return this;
        }

        /**
         * The passed builder is built at call time, so later edits to that builder do not reach
         * the stored entry.
         */
        public Builder addStatusAndApi(int index, StatusAndApi.Builder builder) {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).addStatusAndApi(index, builder);
            return this;
        }

        public Builder addStatusAndApi(StatusAndApi statusAndApi) {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).addStatusAndApi(statusAndApi);
            return this;
        }

        public Builder addStatusAndApi(StatusAndApi.Builder builder) {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).addStatusAndApi(builder);
            return this;
        }

        public Builder clearInfo() {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).clearInfo();
            return this;
        }

        public Builder clearStatusAndApi() {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).clearStatusAndApi();
            return this;
        }

        public DeviceInfo getInfo() {
            return ((ReportEventsRequest) this.instance).getInfo();
        }

        public StatusAndApi getStatusAndApi(int index) {
            return ((ReportEventsRequest) this.instance).getStatusAndApi(index);
        }

        public int getStatusAndApiCount() {
            return ((ReportEventsRequest) this.instance).getStatusAndApiCount();
        }

        public List<StatusAndApi> getStatusAndApiList() {
            // Wrapped in an unmodifiable view so callers cannot change the instance's list without
            // going through copyOnWrite.
            return Collections.unmodifiableList(((ReportEventsRequest) this.instance).getStatusAndApiList());
        }

        public boolean hasInfo() {
            return ((ReportEventsRequest) this.instance).hasInfo();
        }

        /**
         * Merges into any existing info rather than replacing it; see the private mergeInfo for
         * the rule.
         */
        public Builder mergeInfo(DeviceInfo deviceInfo) {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).mergeInfo(deviceInfo);
            return this;
        }

        /**
         * Shifts later entries down by one; an index outside 0..count-1 throws
         * IndexOutOfBoundsException.
         */
        public Builder removeStatusAndApi(int index) {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).removeStatusAndApi(index);
            return this;
        }

        /**
         * Replaces any existing info outright; null throws NullPointerException.
         */
        public Builder setInfo(DeviceInfo deviceInfo) {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).setInfo(deviceInfo);
            return this;
        }

        public Builder setInfo(DeviceInfo.Builder builder) {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).setInfo(builder);
            return this;
        }

        /**
         * Overwrites the entry at an existing index; it cannot append.
         */
        public Builder setStatusAndApi(int index, StatusAndApi statusAndApi) {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).setStatusAndApi(index, statusAndApi);
            return this;
        }

        public Builder setStatusAndApi(int index, StatusAndApi.Builder builder) {
            copyOnWrite();
            ((ReportEventsRequest) this.instance).setStatusAndApi(index, builder);
            return this;
        }
    }

    /**
     * Nested entry message: field 1 is a single DeviceStatus, field 2 a repeated ApiCall and field
     * 3 a UTF-8 user id string. It follows the same builder, copy-on-write and parse pattern as
     * the outer message.
     */
    public static final class StatusAndApi extends GeneratedMessageLite<StatusAndApi, StatusAndApi.Builder> implements StatusAndApiOrBuilder {
        /**
         * Field numbers 1, 2 and 3 appear on the wire as tags 10, 18 and 26 respectively, all
         * length-delimited.
         */
        public static final int API_CALLS_FIELD_NUMBER = 2;
        public static final StatusAndApi DEFAULT_INSTANCE = new StatusAndApi();
        public static volatile Parser<StatusAndApi> PARSER;
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int USER_ID_FIELD_NUMBER = 3;
        /**
         * Begins as the shared unmodifiable empty list; ensureApiCallsIsMutable copies it before
         * the first write.
         */
        public Internal.ProtobufList<ApiCall> apiCalls_ = GeneratedMessageLite.emptyProtobufList();
        public int bitField0_;
        /**
         * Null means unset; getStatus substitutes the default DeviceStatus.
         */
        public DeviceStatus status_;
        /**
         * An empty string is treated as absent: getSerializedSize and writeTo skip it, and the
         * merge branch treats it as not present.
         */
        public String userId_ = "";

        /**
         * Mirrors the outer Builder: copyOnWrite before every change, and direct reads of the
         * current instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<StatusAndApi, Builder> implements StatusAndApiOrBuilder {
            private Builder() {
                super(StatusAndApi.DEFAULT_INSTANCE);
            }

            public Builder addAllApiCalls(Iterable<? extends ApiCall> iterable) {
                copyOnWrite();
                ((StatusAndApi) this.instance).addAllApiCalls(iterable);
                return this;
            }

            public Builder addApiCalls(int index, ApiCall apiCall) {
                copyOnWrite();
                ((StatusAndApi) this.instance).addApiCalls(index, apiCall);
                return this;
            }

            public Builder addApiCalls(int index, ApiCall.Builder builder) {
                copyOnWrite();
                ((StatusAndApi) this.instance).addApiCalls(index, builder);
                return this;
            }

            public Builder addApiCalls(ApiCall apiCall) {
                copyOnWrite();
                ((StatusAndApi) this.instance).addApiCalls(apiCall);
                return this;
            }

            public Builder addApiCalls(ApiCall.Builder builder) {
                copyOnWrite();
                ((StatusAndApi) this.instance).addApiCalls(builder);
                return this;
            }

            public Builder clearApiCalls() {
                copyOnWrite();
                ((StatusAndApi) this.instance).clearApiCalls();
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((StatusAndApi) this.instance).clearStatus();
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                ((StatusAndApi) this.instance).clearUserId();
                return this;
            }

            public ApiCall getApiCalls(int index) {
                return ((StatusAndApi) this.instance).getApiCalls(index);
            }

            public int getApiCallsCount() {
                return ((StatusAndApi) this.instance).getApiCallsCount();
            }

            /**
             * Read-only view, so the list can only change through this builder's mutators.
             */
            public List<ApiCall> getApiCallsList() {
                return Collections.unmodifiableList(((StatusAndApi) this.instance).getApiCallsList());
            }

            public DeviceStatus getStatus() {
                return ((StatusAndApi) this.instance).getStatus();
            }

            public String getUserId() {
                return ((StatusAndApi) this.instance).getUserId();
            }

            public com.google.protobuf.ByteString getUserIdBytes() {
                return ((StatusAndApi) this.instance).getUserIdBytes();
            }

            public boolean hasStatus() {
                return ((StatusAndApi) this.instance).hasStatus();
            }

            public Builder mergeStatus(DeviceStatus deviceStatus) {
                copyOnWrite();
                ((StatusAndApi) this.instance).mergeStatus(deviceStatus);
                return this;
            }

            public Builder removeApiCalls(int index) {
                copyOnWrite();
                ((StatusAndApi) this.instance).removeApiCalls(index);
                return this;
            }

            public Builder setApiCalls(int index, ApiCall apiCall) {
                copyOnWrite();
                ((StatusAndApi) this.instance).setApiCalls(index, apiCall);
                return this;
            }

            public Builder setApiCalls(int index, ApiCall.Builder builder) {
                copyOnWrite();
                ((StatusAndApi) this.instance).setApiCalls(index, builder);
                return this;
            }

            public Builder setStatus(DeviceStatus deviceStatus) {
                copyOnWrite();
                ((StatusAndApi) this.instance).setStatus(deviceStatus);
                return this;
            }

            public Builder setStatus(DeviceStatus.Builder builder) {
                copyOnWrite();
                ((StatusAndApi) this.instance).setStatus(builder);
                return this;
            }

            /**
             * Null throws NullPointerException from the instance setter.
             */
            public Builder setUserId(String value) {
                copyOnWrite();
                ((StatusAndApi) this.instance).setUserId(value);
                return this;
            }

            /**
             * The bytes must be valid UTF-8, or the instance setter rejects them before storing
             * anything.
             */
            public Builder setUserIdBytes(com.google.protobuf.ByteString bytes) {
                copyOnWrite();
                ((StatusAndApi) this.instance).setUserIdBytes(bytes);
                return this;
            }
        }

        static {
            // Freezes the shared default instance before any caller can reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Makes the list writable first; the library's addAll then appends the elements in
         * iteration order.
         */
        private void addAllApiCalls(Iterable<? extends ApiCall> iterable) {
            ensureApiCallsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.apiCalls_);
        }

        /**
         * The null check comes before ensureApiCallsIsMutable, so a rejected call leaves the list
         * untouched.
         */
        private void addApiCalls(int index, ApiCall apiCall) {
            if (apiCall != null) {
                ensureApiCallsIsMutable();
                this.apiCalls_.add(index, apiCall);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * No explicit null check; a null builder fails with NullPointerException when build is
         * called.
         */
        private void addApiCalls(int index, ApiCall.Builder builder) {
            ensureApiCallsIsMutable();
            this.apiCalls_.add(index, builder.build());
        }

        private void addApiCalls(ApiCall apiCall) {
            if (apiCall != null) {
                ensureApiCallsIsMutable();
                this.apiCalls_.add(apiCall);
                return;
            }
            throw new NullPointerException();
        }

        private void addApiCalls(ApiCall.Builder builder) {
            ensureApiCallsIsMutable();
            this.apiCalls_.add(builder.build());
        }

        /**
         * Puts back the shared empty list instead of clearing in place, so a list still referenced
         * by another message is not changed.
         */
        private void clearApiCalls() {
            this.apiCalls_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearStatus() {
            this.status_ = null;
        }

        /**
         * Restores the value the field starts with, taken from the default instance.
         */
        private void clearUserId() {
            this.userId_ = getDefaultInstance().getUserId();
        }

        /**
         * Frozen lists, such as the initial empty list or one frozen after parsing, are replaced
         * by a mutable copy. An already writable list is used as is.
         */
        private void ensureApiCallsIsMutable() {
            Internal.ProtobufList<ApiCall> list = this.apiCalls_;
            if (!list.isModifiable()) {
                this.apiCalls_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        public static StatusAndApi getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * An unset status, or one that is the default instance itself, is replaced outright by the
         * argument. Otherwise the argument's set fields are merged over the current ones through a
         * builder.
         */
        private void mergeStatus(DeviceStatus deviceStatus) {
            DeviceStatus current = this.status_;
            if (current == null || current == DeviceStatus.getDefaultInstance()) {
                this.status_ = deviceStatus;
            } else {
                // buildPartial is used so that merging does not stop on an initialization check.
                this.status_ = DeviceStatus.newBuilder(this.status_).mergeFrom(deviceStatus).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty builder and merges the given message in, so the builder holds a
         * copy of all its fields.
         */
        public static Builder newBuilder(StatusAndApi statusAndApi) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(statusAndApi);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes, so several messages
         * can follow one another on a stream.
         */
        public static StatusAndApi parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StatusAndApi parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
        }

        public static StatusAndApi parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static StatusAndApi parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
        }

        public static StatusAndApi parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StatusAndApi parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
        }

        public static StatusAndApi parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StatusAndApi parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
        }

        public static StatusAndApi parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StatusAndApi parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
        }

        /**
         * Returns the parser that dynamicMethod ordinal 7 creates lazily.
         */
        public static Parser<StatusAndApi> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * An index outside 0..count-1 throws IndexOutOfBoundsException.
         */
        private void removeApiCalls(int index) {
            ensureApiCallsIsMutable();
            this.apiCalls_.remove(index);
        }

        private void setApiCalls(int index, ApiCall apiCall) {
            if (apiCall != null) {
                ensureApiCallsIsMutable();
                this.apiCalls_.set(index, apiCall);
                return;
            }
            throw new NullPointerException();
        }

        private void setApiCalls(int index, ApiCall.Builder builder) {
            ensureApiCallsIsMutable();
            this.apiCalls_.set(index, builder.build());
        }

        /**
         * Replaces the status outright; unlike mergeStatus, nothing of the old value is kept.
         */
        private void setStatus(DeviceStatus deviceStatus) {
            if (deviceStatus != null) {
                this.status_ = deviceStatus;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * A null builder fails with NullPointerException when build is called.
         */
        private void setStatus(DeviceStatus.Builder builder) {
            this.status_ = builder.build();
        }

        private void setUserId(String value) {
            if (value != null) {
                this.userId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Checks the bytes for valid UTF-8 before decoding, so an invalid sequence leaves userId_
         * unchanged.
         */
        private void setUserIdBytes(com.google.protobuf.ByteString bytes) {
            if (bytes != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.userId_ = bytes.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Single entry point that the library calls with an operation ordinal and up to two
         * arguments. Ordinals 0 and 6 return the default instance, 1 copies or merges from another
         * message, 2 reads from a stream into this instance, 3 freezes the list, 4 and 5 create an
         * empty message or builder, and 7 returns the parser. Any other ordinal throws
         * UnsupportedOperationException.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            int ordinal = method.ordinal();
            int done = 0;
            switch (ordinal) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1: {
                    // arg0 is the visitor that decides, field by field, whether to take this
                    // message's value or the other's; arg1 is the other message.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    StatusAndApi other = (StatusAndApi) arg1;
                    status_ = visitor.visitMessage(status_, other.status_);
                    apiCalls_ = visitor.visitList(apiCalls_, other.apiCalls_);
                    // Presence for the string is judged by non-emptiness, so an empty user id in
                    // the other message never overwrites a set one in a merge.
                    userId_ = visitor.visitString(!userId_.isEmpty(), userId_, !other.userId_.isEmpty(), other.userId_);
                    // Presence bits are combined only when merging, not for other visitors.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case 2: {
                    // arg0 is the input stream and arg1 the registry, which is passed on to nested
                    // message reads.
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                    // Read tags until end of input (tag 0) or a field that cannot be skipped.
                    while (done == 0) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 10 is field 1, length-delimited. When a status was
                                    // already read, the new one is merged over it rather than
                                    // replacing it, so a repeated occurrence of this singular
                                    // field keeps earlier subfields the later one does not set.
                                    if (tag == 10) {
                                        GeneratedMessageLite.Builder statusBuilder;
                                        if (status_ != null) {
                                            statusBuilder = (DeviceStatus.Builder) status_.toBuilder();
                                        } else {
                                            statusBuilder = null;
                                        }
                                        status_ = input.readMessage(DeviceStatus.parser(), registry);
                                        if (statusBuilder != null) {
                                            statusBuilder.mergeFrom(status_);
                                            status_ = (DeviceStatus) statusBuilder.buildPartial();
                                        }
                                        continue;
                                    }
                                    // Tag 18 is field 2. Each occurrence appends one ApiCall,
                                    // after making the list writable if it is still frozen.
                                    if (tag == 18) {
                                        if (!apiCalls_.isModifiable()) {
                                            apiCalls_ = GeneratedMessageLite.mutableCopy(apiCalls_);
                                        }
                                        apiCalls_.add(input.readMessage(ApiCall.parser(), registry));
                                        continue;
                                    }
                                    // Tag 26 is field 3. A later occurrence replaces an earlier
                                    // one, and bytes that are not valid UTF-8 fail the read.
                                    if (tag == 26) {
                                        userId_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Unknown tags are skipped so that fields this class does not
                                    // know are passed over. skipField returns false for a
                                    // group-end tag, which, like tag 0, stops the loop.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // dynamicMethod declares no checked exceptions, so parse errors
                                // leave it wrapped in a RuntimeException.
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                // A plain I/O failure is first turned into
                                // InvalidProtocolBufferException carrying its message, so both
                                // failure kinds reach the caller with the same cause type.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The fields are stored into this instance; the value returned after the
                    // switch is the default instance.
                    break;
                }
                // Freezes the list, which is mutable after parsing or building, so later writes
                // must copy it first.
                case 3:
                    apiCalls_.makeImmutable();
                    return null;
                // Empty instance that the parse path fills through ordinal 2.
                case 4:
                    return new StatusAndApi();
                case 5:
                    return new Builder();
                case 6:
                    break;
                case 7:
                    // Double-checked locking: the first test avoids the lock once the parser
                    // exists, and the second stops two threads from each creating one.
                    if (PARSER == null) {
                        synchronized (StatusAndApi.class) {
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

        public ApiCall getApiCalls(int index) {
            return this.apiCalls_.get(index);
        }

        public int getApiCallsCount() {
            return this.apiCalls_.size();
        }

        /**
         * Returns the backing list itself; once the message is frozen, writes through it are
         * rejected by the list.
         */
        public List<ApiCall> getApiCallsList() {
            return this.apiCalls_;
        }

        public ApiCallOrBuilder getApiCallsOrBuilder(int index) {
            return this.apiCalls_.get(index);
        }

        public List<? extends ApiCallOrBuilder> getApiCallsOrBuilderList() {
            return this.apiCalls_;
        }

        /**
         * memoizedSerializedSize holds -1 until the first computation. Caching is sound because a
         * built message is not changed afterwards.
         */
        public int getSerializedSize() {
            int cached = this.memoizedSerializedSize;
            if (cached != -1) {
                return cached;
            }
            // computeMessageSize counts the tag byte, the varint length and the body. For example,
            // a 5-byte status adds 1 + 1 + 5 = 7, two 3-byte ApiCalls add 5 each, and user id
            // "abc" adds 1 + 1 + 3 = 5, for a total of 22.
            int size = this.status_ != null ? com.google.protobuf.CodedOutputStream.computeMessageSize(1, getStatus()) + 0 : 0;
            for (int index = 0; index < this.apiCalls_.size(); index++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.apiCalls_.get(index));
            }
            if (!this.userId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getUserId());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Never returns null; an unset status reads as the default DeviceStatus, so use hasStatus
         * to tell the two apart.
         */
        public DeviceStatus getStatus() {
            DeviceStatus deviceStatus = this.status_;
            return deviceStatus == null ? DeviceStatus.getDefaultInstance() : deviceStatus;
        }

        public String getUserId() {
            return this.userId_;
        }

        /**
         * Encodes a fresh UTF-8 ByteString on every call.
         */
        public com.google.protobuf.ByteString getUserIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.userId_);
        }

        public boolean hasStatus() {
            return this.status_ != null;
        }

        /**
         * Writes fields in number order, with the same skips as getSerializedSize so that the
         * written length matches the computed size.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (this.status_ != null) {
                output.writeMessage(1, getStatus());
            }
            for (int index = 0; index < this.apiCalls_.size(); index++) {
                output.writeMessage(2, this.apiCalls_.get(index));
            }
            if (!this.userId_.isEmpty()) {
                output.writeString(3, getUserId());
            }
        }
    }

    /**
     * Read accessors shared by StatusAndApi and its Builder, so code can read either one the same
     * way.
     */
    public interface StatusAndApiOrBuilder extends MessageLiteOrBuilder {
        ApiCall getApiCalls(int index);

        int getApiCallsCount();

        List<ApiCall> getApiCallsList();

        DeviceStatus getStatus();

        String getUserId();

        com.google.protobuf.ByteString getUserIdBytes();

        boolean hasStatus();
    }

    static {
        // Freezes the outer default instance so that no mutator can change the shared prototype.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Makes the list writable first, then appends the iterable's elements in order.
     */
    private void addAllStatusAndApi(Iterable<? extends StatusAndApi> iterable) {
        ensureStatusAndApiIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.statusAndApi_);
    }

    /**
     * The null check comes first, so a rejected entry leaves the list unchanged.
     */
    private void addStatusAndApi(int index, StatusAndApi statusAndApi) {
        if (statusAndApi != null) {
            ensureStatusAndApiIsMutable();
            this.statusAndApi_.add(index, statusAndApi);
            return;
        }
        throw new NullPointerException();
    }

    /**
     * No explicit null check; a null builder fails with NullPointerException when build is called.
     */
    private void addStatusAndApi(int index, StatusAndApi.Builder builder) {
        ensureStatusAndApiIsMutable();
        this.statusAndApi_.add(index, builder.build());
    }

    private void addStatusAndApi(StatusAndApi statusAndApi) {
        if (statusAndApi != null) {
            ensureStatusAndApiIsMutable();
            this.statusAndApi_.add(statusAndApi);
            return;
        }
        throw new NullPointerException();
    }

    private void addStatusAndApi(StatusAndApi.Builder builder) {
        ensureStatusAndApiIsMutable();
        this.statusAndApi_.add(builder.build());
    }

    private void clearInfo() {
        this.info_ = null;
    }

    /**
     * Installs the shared empty list again rather than clearing the current one, which another
     * message may still hold.
     */
    private void clearStatusAndApi() {
        this.statusAndApi_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Copies the list only when it is frozen, so repeated writes within one builder session copy
     * it at most once.
     */
    private void ensureStatusAndApiIsMutable() {
        Internal.ProtobufList<StatusAndApi> list = this.statusAndApi_;
        if (!list.isModifiable()) {
            this.statusAndApi_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static ReportEventsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A null or default-instance info is replaced by the argument. Otherwise the argument's set
     * fields are merged over the current ones, and buildPartial skips the initialization check.
     */
    private void mergeInfo(DeviceInfo deviceInfo) {
        DeviceInfo current = this.info_;
        if (current == null || current == DeviceInfo.getDefaultInstance()) {
            this.info_ = deviceInfo;
        } else {
            this.info_ = DeviceInfo.newBuilder(this.info_).mergeFrom(deviceInfo).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every field of the given message into a new builder by merging it into an empty one.
     */
    public static Builder newBuilder(ReportEventsRequest reportEventsRequest) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(reportEventsRequest);
    }

    /**
     * Expects a varint length prefix before the message bytes.
     */
    public static ReportEventsRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ReportEventsRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static ReportEventsRequest parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ReportEventsRequest parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static ReportEventsRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReportEventsRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static ReportEventsRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ReportEventsRequest parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static ReportEventsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReportEventsRequest parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Parser<ReportEventsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Shifts later entries down; the index must be in 0..count-1.
     */
    private void removeStatusAndApi(int index) {
        ensureStatusAndApiIsMutable();
        this.statusAndApi_.remove(index);
    }

    /**
     * Overwrites any existing info; null throws NullPointerException.
     */
    private void setInfo(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            this.info_ = deviceInfo;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * A null builder fails with NullPointerException when build is called.
     */
    private void setInfo(DeviceInfo.Builder builder) {
        this.info_ = builder.build();
    }

    /**
     * The index must address an existing entry; set cannot append.
     */
    private void setStatusAndApi(int index, StatusAndApi statusAndApi) {
        if (statusAndApi != null) {
            ensureStatusAndApiIsMutable();
            this.statusAndApi_.set(index, statusAndApi);
            return;
        }
        throw new NullPointerException();
    }

    private void setStatusAndApi(int index, StatusAndApi.Builder builder) {
        ensureStatusAndApiIsMutable();
        this.statusAndApi_.set(index, builder.build());
    }

    /**
     * Same dispatch as the nested class, with fields 1 and 2 only: ordinals 0 and 6 give the
     * default instance, 1 visits, 2 parses, 3 freezes, 4 and 5 create, 7 returns the parser, and
     * others throw.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        int done = 0;
        switch (ordinal) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReportEventsRequest other = (ReportEventsRequest) arg1;
                // The visitor picks or merges each field; a null info in either message counts as
                // absent.
                info_ = visitor.visitMessage(info_, other.info_);
                statusAndApi_ = visitor.visitList(statusAndApi_, other.statusAndApi_);
                // Presence bits are ORed in only during a merge.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                // Read tags until end of input (tag 0) or a field that cannot be skipped.
                while (done == 0) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1. A second occurrence is merged over the first
                                // through a builder, so subfields set only in the earlier copy
                                // survive.
                                if (tag == 10) {
                                    GeneratedMessageLite.Builder infoBuilder;
                                    if (info_ != null) {
                                        infoBuilder = (DeviceInfo.Builder) info_.toBuilder();
                                    } else {
                                        infoBuilder = null;
                                    }
                                    info_ = input.readMessage(DeviceInfo.parser(), registry);
                                    if (infoBuilder != null) {
                                        infoBuilder.mergeFrom(info_);
                                        info_ = (DeviceInfo) infoBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // Tag 18 is field 2. Each occurrence parses one nested entry and
                                // appends it in wire order.
                                if (tag == 18) {
                                    if (!statusAndApi_.isModifiable()) {
                                        statusAndApi_ = GeneratedMessageLite.mutableCopy(statusAndApi_);
                                    }
                                    statusAndApi_.add(input.readMessage(StatusAndApi.parser(), registry));
                                    continue;
                                }
                                // Unknown fields are skipped. A false result, as for a group-end
                                // tag, falls through to end the loop along with tag 0.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod cannot throw checked exceptions.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Converts a raw I/O failure to InvalidProtocolBufferException before
                            // wrapping, so callers see one cause type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            }
            // Freezes the entry list after parsing or building; the nested entries themselves are
            // not touched here.
            case 3:
                statusAndApi_.makeImmutable();
                return null;
            case 4:
                return new ReportEventsRequest();
            case 5:
                return new Builder();
            case 6:
                break;
            // Creates the parser once under the class lock; the volatile field makes it visible to
            // other threads.
            case 7:
                if (PARSER == null) {
                    synchronized (ReportEventsRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after parsing, after ordinal 6 and after a completed parse loop; the parsed data
        // stays in this instance.
        return DEFAULT_INSTANCE;
    }

    /**
     * Never null; an unset info reads as the default DeviceInfo, and hasInfo is the way to tell it
     * apart.
     */
    public DeviceInfo getInfo() {
        DeviceInfo deviceInfo = this.info_;
        return deviceInfo == null ? DeviceInfo.getDefaultInstance() : deviceInfo;
    }

    /**
     * Computed once and cached, since -1 marks the size as not yet computed.
     */
    public int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        // For example, a 10-byte info gives 1 tag + 1 length + 10 = 12, and three 4-byte entries
        // add 6 each, so the total is 30.
        int size = this.info_ != null ? com.google.protobuf.CodedOutputStream.computeMessageSize(1, getInfo()) + 0 : 0;
        for (int index = 0; index < this.statusAndApi_.size(); index++) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.statusAndApi_.get(index));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public StatusAndApi getStatusAndApi(int index) {
        return this.statusAndApi_.get(index);
    }

    public int getStatusAndApiCount() {
        return this.statusAndApi_.size();
    }

    /**
     * Returns the backing list itself; after freezing, writes through it are rejected.
     */
    public List<StatusAndApi> getStatusAndApiList() {
        return this.statusAndApi_;
    }

    public StatusAndApiOrBuilder getStatusAndApiOrBuilder(int index) {
        return this.statusAndApi_.get(index);
    }

    public List<? extends StatusAndApiOrBuilder> getStatusAndApiOrBuilderList() {
        return this.statusAndApi_;
    }

    public boolean hasInfo() {
        return this.info_ != null;
    }

    /**
     * Field order and skip rules match getSerializedSize, so the bytes written equal the cached
     * size.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (this.info_ != null) {
            output.writeMessage(1, getInfo());
        }
        for (int index = 0; index < this.statusAndApi_.size(); index++) {
            output.writeMessage(2, this.statusAndApi_.get(index));
        }
    }
}

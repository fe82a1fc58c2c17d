/*
 * Defines protobuf-lite message types for a transit response: TransitResponse holds an optional
 * data field of type Res, and Alert carries three string fields and nine nested-message fields
 * numbered 1 to 12. Each message keeps one shared DEFAULT_INSTANCE. Builders change a private
 * working copy through copyOnWrite and then hand back built instances. Alert treats an empty
 * string or a null message reference as unset, so its getters substitute defaults and its
 * has-methods test for null. GeneratedMessageLite routes parsing, visitor merging, builder
 * creation and parser lookup through Alert.dynamicMethod, and getSerializedSize caches its total
 * after the first call.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder with no state of its own; it only nests the message types below.
 */
public final class Transit {

    /**
     * Read-only view shared by TransitResponse and its Builder, so callers can query the data
     * field on either one without building a message first.
     */
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
        boolean hasData();
        TransitResponse.Res getData();
    }

    /**
     * Message with a single optional data field of type Res; its Builder changes it only by
     * delegating to the working instance.
     */
    public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder>
            implements TransitResponseOrBuilder {
        /**
         * Parser slot declared volatile, so a parser written by one thread is seen fully built by
         * readers on other threads.
         */
        public static volatile Parser<TransitResponse> PARSER;
        /**
         * Shared prototype that every TransitResponse.Builder starts from.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

        public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder>
                implements TransitResponseOrBuilder {
            /**
             * Private, so builders are obtained through the message's factory methods; the super
             * call seeds the builder with the shared default instance.
             */
            private Builder() {
                super(TransitResponse.DEFAULT_INSTANCE);
            }

            /**
             * Resets data on the working instance and returns this builder so calls can be
             * chained.
             */
            public Builder clearData() {
                // copyOnWrite runs before every mutation in this builder so that a message already
                // returned by build is not changed when the builder keeps being used afterward.
                copyOnWrite();
                ((TransitResponse) instance).clearData();
                return this;
            }

            @Override
            public Res getData() {
                // Reads straight from the working instance without copyOnWrite, because reading
                // does not change it.
                return instance.getData();
            }

            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            /**
             * Merges res into the data already held by the working instance through its mergeData,
             * after copyOnWrite has detached any message built earlier.
             */
            public Builder mergeData(Res res) {
                copyOnWrite();
                ((TransitResponse) instance).mergeData(res);
                return this;
            }

            /**
             * Overload that passes a Res.Builder, not a built Res, on to the working instance's
             * setData.
             */
            public Builder setData(Res.Builder builder) {
                copyOnWrite();
                ((TransitResponse) instance).setData(builder);
                return this;
            }

            /**
             * Overload that passes a finished Res to the working instance; copyOnWrite again comes
             * first.
             */
            public Builder setData(Res res) {
                copyOnWrite();
                ((TransitResponse) instance).setData(res);
                return this;
            }
        }

        /**
         * Read-only view of Alert: each string field is offered both as a String and as a UTF-8
         * ByteString, and each message field has a has-method that tells an unset field apart from
         * one set to a default value.
         */
        public interface AlertOrBuilder extends MessageLiteOrBuilder {
            Branding getBranding();

            String getId();

            ByteString getIdBytes();

            s0 getInfo();

            Link getLink();

            String getOperator();

            ByteString getOperatorBytes();

            String getOrigin();

            ByteString getOriginBytes();

            s0 getSecIds();

            s0 getSeverity();

            Transports getTranpsorts();

            s0 getUrl();

            s0 getValidFrom();

            s0 getValidTill();

            boolean hasBranding();

            boolean hasInfo();

            boolean hasLink();

            boolean hasSecIds();

            boolean hasSeverity();

            boolean hasTranpsorts();

            boolean hasUrl();

            boolean hasValidFrom();

            boolean hasValidTill();
        }

        /**
         * Alert message. Strings start as "" and message fields as null, and those two values mean
         * unset throughout: getSerializedSize counts neither, the visitor treats them as absent,
         * and the has-methods report false only for null.
         */
        public static final class Alert extends GeneratedMessageLite<Alert, Alert.Builder> implements AlertOrBuilder {
            /**
             * Wire field numbers. A length-delimited field n is tagged n*8+2, which is why origin
             * (field 1) is matched as tag 10 in dynamicMethod and branding (field 12) as tag 98.
             */
            public static final int ORIGIN_FIELD_NUMBER = 1;
            /**
             * Left null until the first parser request in dynamicMethod, which creates it under a
             * lock on Alert.class; volatile lets the unlocked first check see a fully built
             * parser.
             */
            public static volatile Parser<Alert> PARSER = null;
            public static final int SEC_IDS_FIELD_NUMBER = 8;
            public static final int SEVERITY_FIELD_NUMBER = 2;
            public static final int TRANPSORTS_FIELD_NUMBER = 11;
            public static final int URL_FIELD_NUMBER = 7;
            public static final int VALID_FROM_FIELD_NUMBER = 6;
            public static final int VALID_TILL_FIELD_NUMBER = 5;
            /**
             * Shared default; the string clear methods copy their empty values from it, and every
             * new builder and every parser starts from it.
             */
            public static final Alert DEFAULT_INSTANCE = new Alert();
            /**
             * Message fields, where null means unset. Getters return a default instance instead of
             * null, so callers must use the has-methods to tell unset apart from an explicitly set
             * default.
             */
            public Branding branding_;
            public s0 info_;
            public Link link_;
            public s0 secIds_;
            public s0 severity_;
            public Transports tranpsorts_;
            public s0 url_;
            public s0 validFrom_;
            public s0 validTill_;
            /**
             * String fields, where "" means unset and is left out of the size; every setter here
             * rejects null.
             */
            public String origin_ = "";
            public String operator_ = "";
            public String id_ = "";

            static {
                // Freezes the shared default so that no builder or merge can alter the prototype
                // everyone starts from.
                DEFAULT_INSTANCE.makeImmutable();
            }

            /**
             * Builder seeded from Alert's shared default instance.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Alert, Builder> {
                private Builder() {
                    super(Alert.DEFAULT_INSTANCE);
                }
            }

            /**
             * Clearing a message field puts null back, so hasBranding reports false afterward
             * while getBranding still returns the default.
             */
            private void clearBranding() {
                this.branding_ = null;
            }

            /**
             * String clears copy the default instance's value, which stays "" because the default
             * is built with "" and only frozen afterward.
             */
            private void clearId() {
                this.id_ = getDefaultInstance().getId();
            }

            private void clearInfo() {
                this.info_ = null;
            }

            private void clearLink() {
                this.link_ = null;
            }

            private void clearOperator() {
                this.operator_ = getDefaultInstance().getOperator();
            }

            private void clearOrigin() {
                this.origin_ = getDefaultInstance().getOrigin();
            }

            private void clearSecIds() {
                this.secIds_ = null;
            }

            private void clearSeverity() {
                this.severity_ = null;
            }

            private void clearTranpsorts() {
                this.tranpsorts_ = null;
            }

            private void clearUrl() {
                this.url_ = null;
            }

            private void clearValidFrom() {
                this.validFrom_ = null;
            }

            private void clearValidTill() {
                this.validTill_ = null;
            }

            /**
             * Returns the one shared frozen instance, not a copy.
             */
            public static Alert getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Replace-or-merge rule: when a non-default value is already held, the incoming
             * branding is layered over it through a builder seeded from the current value; when
             * nothing or the shared default is held, the incoming value replaces it. Example: if
             * current sets field x and the incoming value sets y, the result sets both x and y; if
             * current is null, the result is the incoming object itself.
             */
            private void mergeBranding(Branding branding) {
                Branding current = this.branding_;
                if (current != null && current != Branding.getDefaultInstance()) {
                    // buildPartial skips the required-field check, so the merge result is stored
                    // even if it is incomplete.
                    this.branding_ = Branding.newBuilder(this.branding_).mergeFrom(branding).buildPartial();
                } else {
                    this.branding_ = branding;
                }
            }

            /**
             * Same replace-or-merge shape as mergeBranding, written against the s0 type and its
             * comparison value s0.b.
             */
            private void mergeInfo(s0 info) {
                s0 current = this.info_;
                if (current != null && current != s0.b) {
                    this.info_ = s0.a(current).mergeFrom(info).buildPartial();
                } else {
                    this.info_ = info;
                }
            }

            /**
             * Same replace-or-merge rule as mergeBranding, applied to link_.
             */
            private void mergeLink(Link link) {
                Link current = this.link_;
                if (current != null && current != Link.getDefaultInstance()) {
                    this.link_ = Link.newBuilder(this.link_).mergeFrom(link).buildPartial();
                } else {
                    this.link_ = link;
                }
            }

            private void mergeSecIds(s0 secIds) {
                s0 current = this.secIds_;
                if (current != null && current != s0.b) {
                    this.secIds_ = s0.a(current).mergeFrom(secIds).buildPartial();
                } else {
                    this.secIds_ = secIds;
                }
            }

            private void mergeSeverity(s0 severity) {
                s0 current = this.severity_;
                if (current != null && current != s0.b) {
                    this.severity_ = s0.a(current).mergeFrom(severity).buildPartial();
                } else {
                    this.severity_ = severity;
                }
            }

            /**
             * Same replace-or-merge rule as mergeBranding, applied to tranpsorts_.
             */
            private void mergeTranpsorts(Transports transports) {
                Transports current = this.tranpsorts_;
                if (current != null && current != Transports.getDefaultInstance()) {
                    this.tranpsorts_ = Transports.newBuilder(this.tranpsorts_).mergeFrom(transports).buildPartial();
                } else {
                    this.tranpsorts_ = transports;
                }
            }

            private void mergeUrl(s0 url) {
                s0 current = this.url_;
                if (current != null && current != s0.b) {
                    this.url_ = s0.a(current).mergeFrom(url).buildPartial();
                } else {
                    this.url_ = url;
                }
            }

            private void mergeValidFrom(s0 validFrom) {
                s0 current = this.validFrom_;
                if (current != null && current != s0.b) {
                    this.validFrom_ = s0.a(current).mergeFrom(validFrom).buildPartial();
                } else {
                    this.validFrom_ = validFrom;
                }
            }

            private void mergeValidTill(s0 validTill) {
                s0 current = this.validTill_;
                if (current != null && current != s0.b) {
                    this.validTill_ = s0.a(current).mergeFrom(validTill).buildPartial();
                } else {
                    this.validTill_ = validTill;
                }
            }

            /**
             * Each call returns a separate builder over the shared default, so two builders never
             * share their working state.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Starts from the default and merges alert in, so the builder begins with alert's set
             * fields while alert itself stays unchanged.
             */
            public static Builder newBuilder(Alert alert) {
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(alert);
            }

            /**
             * Reads a varint length prefix and then exactly that many bytes as one Alert, so
             * several messages can follow one another in a single stream; it returns null if the
             * stream is already at its end.
             */
            public static Alert parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            /**
             * Same length-prefixed framing, with the registry passed down for extension lookup.
             */
            public static Alert parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            /**
             * Parses the whole ByteString as one Alert; malformed input surfaces as
             * InvalidProtocolBufferException.
             */
            public static Alert parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Alert parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Parses from the current position of an already open coded stream.
             */
            public static Alert parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Alert parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Reads until the stream ends, so the stream must hold this one message and nothing
             * after it.
             */
            public static Alert parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Alert parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            /**
             * Parses the whole array as one Alert; malformed bytes throw
             * InvalidProtocolBufferException.
             */
            public static Alert parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Alert parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Returns the parser that dynamicMethod creates lazily and caches in PARSER.
             */
            public static Parser<Alert> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            /**
             * Builder overload: the builder is built at once, so later edits to it do not reach
             * this Alert; a null builder fails with NullPointerException on the build call.
             */
            private void setBranding(Branding.Builder builder) {
                this.branding_ = builder.build();
            }

            /**
             * Null is rejected because null is how this field marks unset; clearBranding is the
             * way to unset it.
             */
            private void setBranding(Branding branding) {
                if (branding == null) {
                    throw new NullPointerException();
                }
                this.branding_ = branding;
            }

            /**
             * Rejects null so that id_ never holds null and the isEmpty checks in sizing and
             * visiting cannot fail.
             */
            private void setId(String id) {
                if (id == null) {
                    throw new NullPointerException();
                }
                this.id_ = id;
            }

            /**
             * Rejects bytes that are not valid UTF-8 before id_ is assigned, so a failed call
             * leaves the previous id in place.
             */
            private void setIdBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.id_ = bytes.f();
            }

            /**
             * Builder overload that builds at once; a null builder throws on the build call.
             */
            private void setInfo(s0.b builder) {
                this.info_ = builder.build();
            }

            private void setInfo(s0 info) {
                if (info == null) {
                    throw new NullPointerException();
                }
                this.info_ = info;
            }

            private void setLink(Link.Builder builder) {
                this.link_ = builder.build();
            }

            private void setLink(Link link) {
                if (link == null) {
                    throw new NullPointerException();
                }
                this.link_ = link;
            }

            private void setOperator(String operator) {
                if (operator == null) {
                    throw new NullPointerException();
                }
                this.operator_ = operator;
            }

            /**
             * Same null and UTF-8 checks as setIdBytes, applied to operator_.
             */
            private void setOperatorBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.operator_ = bytes.f();
            }

            private void setOrigin(String origin) {
                if (origin == null) {
                    throw new NullPointerException();
                }
                this.origin_ = origin;
            }

            /**
             * Same null and UTF-8 checks as setIdBytes, applied to origin_.
             */
            private void setOriginBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.origin_ = bytes.f();
            }

            private void setSecIds(s0.b builder) {
                this.secIds_ = builder.build();
            }

            private void setSecIds(s0 secIds) {
                if (secIds == null) {
                    throw new NullPointerException();
                }
                this.secIds_ = secIds;
            }

            private void setSeverity(s0.b builder) {
                this.severity_ = builder.build();
            }

            private void setSeverity(s0 severity) {
                if (severity == null) {
                    throw new NullPointerException();
                }
                this.severity_ = severity;
            }

            private void setTranpsorts(Transports.Builder builder) {
                this.tranpsorts_ = builder.build();
            }

            private void setTranpsorts(Transports transports) {
                if (transports == null) {
                    throw new NullPointerException();
                }
                this.tranpsorts_ = transports;
            }

            private void setUrl(s0.b builder) {
                this.url_ = builder.build();
            }

            private void setUrl(s0 url) {
                if (url == null) {
                    throw new NullPointerException();
                }
                this.url_ = url;
            }

            private void setValidFrom(s0.b builder) {
                this.validFrom_ = builder.build();
            }

            private void setValidFrom(s0 validFrom) {
                if (validFrom == null) {
                    throw new NullPointerException();
                }
                this.validFrom_ = validFrom;
            }

            private void setValidTill(s0.b builder) {
                this.validTill_ = builder.build();
            }

            private void setValidTill(s0 validTill) {
                if (validTill == null) {
                    throw new NullPointerException();
                }
                this.validTill_ = validTill;
            }

            // Dispatches the generated-message operations by the ordinal of the requested method.
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                // Cases are ordinals of GeneratedMessageLite.MethodToInvoke, so this switch
                // depends on the declaration order of that enum.
                switch (method.ordinal()) {
                    case 0:
                        return DEFAULT_INSTANCE;
                    // Visitor pass that combines this Alert with other field by field; a string
                    // counts as present only when non-empty, and message fields are passed as
                    // references, with null meaning absent.
                    case 1:
                        {
                            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                            Alert other = (Alert) arg1;
                            origin_ = visitor.visitString(!origin_.isEmpty(), origin_, !other.origin_.isEmpty(),
                                    other.origin_);
                            severity_ = visitor.visitMessage(severity_, other.severity_);
                            operator_ = visitor.visitString(!operator_.isEmpty(), operator_,
                                    !other.operator_.isEmpty(), other.operator_);
                            id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                            validTill_ = visitor.visitMessage(validTill_, other.validTill_);
                            validFrom_ = visitor.visitMessage(validFrom_, other.validFrom_);
                            url_ = visitor.visitMessage(url_, other.url_);
                            secIds_ = visitor.visitMessage(secIds_, other.secIds_);
                            info_ = visitor.visitMessage(info_, other.info_);
                            link_ = visitor.visitMessage(link_, other.link_);
                            tranpsorts_ = visitor.visitMessage(tranpsorts_, other.tranpsorts_);
                            branding_ = visitor.visitMessage(branding_, other.branding_);
                            return this;
                        }
                    // Parsing pass: each loop iteration handles one tag, storing or merging that
                    // field, and the loop runs until the input yields tag 0 or an end-group tag.
                    case 2:
                        {
                            CodedInputStream input = (CodedInputStream) arg0;
                            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                            // done becomes 1 only when the switch is left through break, which
                            // happens for tag 0 or when skipField returns false; each recognised
                            // field uses continue to avoid that.
                            int done = 0;
                            while (done == 0) {
                                try {
                                    try {
                                        int tag = input.p();
                                        switch (tag) {
                                            // Tag 0 ends the loop.
                                            case 0:
                                                break;
                                            // Tag 10 is field 1 (origin) in length-delimited form,
                                            // 1*8+2; a repeated occurrence overwrites the value,
                                            // so the last origin in the input wins.
                                            case 10:
                                                origin_ = input.o();
                                                continue;
                                            // Tag 18 is field 2 (severity), 2*8+2.
                                            case 18:
                                                {
                                                    GeneratedMessageLite.Builder builder;
                                                    // If severity was already read earlier in the same
                                                    // input, its builder is kept so the new occurrence
                                                    // is merged into it instead of replacing it; this is
                                                    // how protobuf combines repeated occurrences of a
                                                    // singular message field.
                                                    if (severity_ != null) {
                                                        builder = (s0.b) severity_.toBuilder();
                                                    } else {
                                                        builder = null;
                                                    }
                                                    severity_ = input.readMessage(s0.parser(), extensionRegistry);
                                                    if (builder != null) {
                                                        builder.mergeFrom(severity_);
                                                        severity_ = (s0) builder.buildPartial();
                                                    }
                                                    continue;
                                                }
                                            // Tags 26 and 34 are fields 3 and 4 (operator and id);
                                            // like origin, the last value wins.
                                            case 26:
                                                operator_ = input.o();
                                                continue;
                                            case 34:
                                                id_ = input.o();
                                                continue;
                                            // Tags 42 through 98 step by 8 through fields 5 to 12,
                                            // and each message field uses the same read-then-merge
                                            // pattern as severity.
                                            case 42:
                                                {
                                                    GeneratedMessageLite.Builder builder;
                                                    if (validTill_ != null) {
                                                        builder = (s0.b) validTill_.toBuilder();
                                                    } else {
                                                        builder = null;
                                                    }
                                                    validTill_ = input.readMessage(s0.parser(), extensionRegistry);
                                                    if (builder != null) {
                                                        builder.mergeFrom(validTill_);
                                                        validTill_ = (s0) builder.buildPartial();
                                                    }
                                                    continue;
                                                }
                                            case 50:
                                                {
                                                    GeneratedMessageLite.Builder builder;
                                                    if (validFrom_ != null) {
                                                        builder = (s0.b) validFrom_.toBuilder();
                                                    } else {
                                                        builder = null;
                                                    }
                                                    validFrom_ = input.readMessage(s0.parser(), extensionRegistry);
                                                    if (builder != null) {
                                                        builder.mergeFrom(validFrom_);
                                                        validFrom_ = (s0) builder.buildPartial();
                                                    }
                                                    continue;
                                                }
                                            case 58:
                                                {
                                                    GeneratedMessageLite.Builder builder;
                                                    if (url_ != null) {
                                                        builder = (s0.b) url_.toBuilder();
                                                    } else {
                                                        builder = null;
                                                    }
                                                    url_ = input.readMessage(s0.parser(), extensionRegistry);
                                                    if (builder != null) {
                                                        builder.mergeFrom(url_);
                                                        url_ = (s0) builder.buildPartial();
                                                    }
                                                    continue;
                                                }
                                            case 66:
                                                {
                                                    GeneratedMessageLite.Builder builder;
                                                    if (secIds_ != null) {
                                                        builder = (s0.b) secIds_.toBuilder();
                                                    } else {
                                                        builder = null;
                                                    }
                                                    secIds_ = input.readMessage(s0.parser(), extensionRegistry);
                                                    if (builder != null) {
                                                        builder.mergeFrom(secIds_);
                                                        secIds_ = (s0) builder.buildPartial();
                                                    }
                                                    continue;
                                                }
                                            case 74:
                                                {
                                                    GeneratedMessageLite.Builder builder;
                                                    if (info_ != null) {
                                                        builder = (s0.b) info_.toBuilder();
                                                    } else {
                                                        builder = null;
                                                    }
                                                    info_ = input.readMessage(s0.parser(), extensionRegistry);
                                                    if (builder != null) {
                                                        builder.mergeFrom(info_);
                                                        info_ = (s0) builder.buildPartial();
                                                    }
                                                    continue;
                                                }
                                            case 82:
                                                {
                                                    GeneratedMessageLite.Builder builder;
                                                    if (link_ != null) {
                                                        builder = (Link.Builder) link_.toBuilder();
                                                    } else {
                                                        builder = null;
                                                    }
                                                    link_ = input.readMessage(Link.parser(), extensionRegistry);
                                                    if (builder != null) {
                                                        builder.mergeFrom(link_);
                                                        link_ = (Link) builder.buildPartial();
                                                    }
                                                    continue;
                                                }
                                            case 90:
                                                {
                                                    GeneratedMessageLite.Builder builder;
                                                    if (tranpsorts_ != null) {
                                                        builder = (Transports.Builder) tranpsorts_.toBuilder();
                                                    } else {
                                                        builder = null;
                                                    }
                                                    tranpsorts_ = input.readMessage(Transports.parser(), extensionRegistry);
                                                    if (builder != null) {
                                                        builder.mergeFrom(tranpsorts_);
                                                        tranpsorts_ = (Transports) builder.buildPartial();
                                                    }
                                                    continue;
                                                }
                                            case 98:
                                                {
                                                    GeneratedMessageLite.Builder builder;
                                                    if (branding_ != null) {
                                                        builder = (Branding.Builder) branding_.toBuilder();
                                                    } else {
                                                        builder = null;
                                                    }
                                                    branding_ = input.readMessage(Branding.parser(), extensionRegistry);
                                                    if (builder != null) {
                                                        builder.mergeFrom(branding_);
                                                        branding_ = (Branding) builder.buildPartial();
                                                    }
                                                    continue;
                                                }
                                            // Any other tag is skipped; a false return from
                                            // skipField marks an end-group tag, which also ends
                                            // the loop.
                                            default:
                                                if (!input.skipField(tag)) {
                                                    break;
                                                }
                                                continue;
                                        }
                                        done = 1;
                                    } catch (InvalidProtocolBufferException e) {
                                        throw new RuntimeException(e);
                                    } catch (IOException e) {
                                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                                    }
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            break;
                        }
                    // Ordinal 3 does no work here and returns null.
                    case 3:
                        return null;
                    // Ordinal 4 yields a new empty Alert and ordinal 5 a new Builder over the
                    // default.
                    case 4:
                        return new Alert();
                    case 5:
                        return new Builder();
                    // Ordinal 6 leaves the switch and reaches the final return of
                    // DEFAULT_INSTANCE.
                    case 6:
                        break;
                    // Double-checked lazy creation: the unlocked test skips the lock once PARSER
                    // exists, and the second test under the lock keeps two threads from both
                    // creating one.
                    case 7:
                        if (PARSER == null) {
                            synchronized (Alert.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    // Any ordinal not listed here is rejected.
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            /**
             * Returns the shared default when unset, never null; hasBranding tells the two cases
             * apart.
             */
            @Override
            public Branding getBranding() {
                Branding branding = this.branding_;
                return branding == null ? Branding.getDefaultInstance() : branding;
            }

            @Override
            public String getId() {
                return this.id_;
            }

            @Override
            public ByteString getIdBytes() {
                // Encodes id_ to UTF-8 on each call, so every call allocates a new ByteString.
                return ByteString.copyFromUtf8(this.id_);
            }

            @Override
            public s0 getInfo() {
                s0 info = this.info_;
                // Falls back to s0.b when unset, so this getter never returns null.
                return info == null ? s0.b : info;
            }

            @Override
            public Link getLink() {
                Link link = this.link_;
                return link == null ? Link.getDefaultInstance() : link;
            }

            @Override
            public String getOperator() {
                return this.operator_;
            }

            @Override
            public ByteString getOperatorBytes() {
                return ByteString.copyFromUtf8(this.operator_);
            }

            @Override
            public String getOrigin() {
                return this.origin_;
            }

            @Override
            public ByteString getOriginBytes() {
                return ByteString.copyFromUtf8(this.origin_);
            }

            @Override
            public s0 getSecIds() {
                s0 secIds = this.secIds_;
                return secIds == null ? s0.b : secIds;
            }

            /**
             * Sizes the message as it would be written: only non-empty strings and non-null
             * message fields count, each as tag plus length plus payload. The total is cached in
             * memoizedSerializedSize, where -1 means not yet computed, and later calls return the
             * cached value as is. Example: with only origin "ab" set, computeStringSize(1, "ab")
             * gives 1 tag byte + 1 length byte + 2 data bytes = 4.
             */
            @Override
            public int getSerializedSize() {
                int cached = this.memoizedSerializedSize;
                if (cached != -1) {
                    return cached;
                }
                int size = 0;
                if (!origin_.isEmpty()) {
                    size = 0 + CodedOutputStream.computeStringSize(1, getOrigin());
                }
                // A message field counts whenever its reference is non-null, even if it equals its
                // default; computeMessageSize adds the nested size plus tag and length bytes.
                if (severity_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, getSeverity());
                }
                if (!operator_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(3, getOperator());
                }
                if (!id_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(4, getId());
                }
                if (validTill_ != null) {
                    size += CodedOutputStream.computeMessageSize(5, getValidTill());
                }
                if (validFrom_ != null) {
                    size += CodedOutputStream.computeMessageSize(6, getValidFrom());
                }
                if (url_ != null) {
                    size += CodedOutputStream.computeMessageSize(7, getUrl());
                }
                if (secIds_ != null) {
                    size += CodedOutputStream.computeMessageSize(8, getSecIds());
                }
                if (info_ != null) {
                    size += CodedOutputStream.computeMessageSize(9, getInfo());
                }
                if (link_ != null) {
                    size += CodedOutputStream.computeMessageSize(10, getLink());
                }
                if (tranpsorts_ != null) {
                    size += CodedOutputStream.computeMessageSize(11, getTranpsorts());
                }
                if (branding_ != null) {
                    size += CodedOutputStream.computeMessageSize(12, getBranding());
                }
                this.memoizedSerializedSize = size;
                return size;
            }

            @Override
            public s0 getSeverity() {
                s0 severity = this.severity_;
                return severity == null ? s0.b : severity;
            }

            @Override
            public Transports getTranpsorts() {
                Transports transports = this.tranpsorts_;
                return transports == null ? Transports.getDefaultInstance() : transports;
            }

            @Override
            public s0 getUrl() {
                s0 url = this.url_;
                return url == null ? s0.b : url;
            }

            @Override
            public s0 getValidFrom() {
                s0 validFrom = this.validFrom_;
                return validFrom == null ? s0.b : validFrom;
            }

            @Override
            public s0 getValidTill() {
                s0 validTill = this.validTill_;
                return validTill == null ? s0.b : validTill;
            }

            /**
             * Presence depends on the reference: a field set to a default-valued message still
             * reports true.
             */
            @Override
            public boolean hasBranding() {
                return this.branding_ != null;
            }

            @Override
            public boolean hasInfo() {
                return this.info_ != null;
            }

            @Override
            public boolean hasLink() {
                return this.link_ != null;
            }

            @Override
            public boolean hasSecIds() {
                return this.secIds_ != null;
            }

            @Override
            public boolean hasSeverity() {
                return this.severity_ != null;
            }

            @Override
            public boolean hasTranpsorts() {
                return this.tranpsorts_ != null;
            }

            @Override
            public boolean hasUrl() {
                return this.url_ != null;
            }

            @Override
            public boolean hasValidFrom() {
                return this.validFrom_ != null;
            }

            @Override
            public boolean hasValidTill() {
                return this.validTill_ != null;
            }
        }
    }
}

/*
 * Defines protobuf-lite message types for a transit response: TransitResponse carries one optional
 * Res payload, and Res holds thirteen optional message-typed fields. Each Res field has a private
 * set, merge and clear method, and null stands for an absent field. Reads go through the OrBuilder
 * interfaces, which both a message and its builder implement. Writes go through builders:
 * TransitResponse.Builder calls copyOnWrite before it forwards each write to the message's private
 * mutators, so shared instances are not changed. Static parse methods decode bytes using the
 * immutable DEFAULT_INSTANCE as the prototype.
 */
package com.here.mobility.data.services;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.e0;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Transit declares no fields or methods of its own; it only groups the nested message and
 * interface types.
 */
public final class Transit {

    /**
     * TransitResponse and its Builder both implement this interface, so code can read data from
     * either without first building a message.
     */
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
        TransitResponse.Res getData();

        boolean hasData();
    }

    /**
     * Outer response message whose only accessors here are for the data payload; the Builder below
     * forwards every read and write of it to the wrapped instance.
     */
    public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder>
            implements TransitResponseOrBuilder {
        /**
         * Shared prototype from which every new Builder starts.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

        /**
         * Cached parser slot; volatile so a parser stored by one thread is seen by other threads
         * without locking.
         */
        public static volatile Parser<TransitResponse> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder> implements TransitResponseOrBuilder {
            /**
             * Starting from the shared DEFAULT_INSTANCE is why each mutator below must copy the
             * instance before its first write.
             */
            private Builder() {
                super(TransitResponse.DEFAULT_INSTANCE);
            }

            public Builder clearData() {
                // copyOnWrite must come before the mutation: without it the write would land on
                // the message this builder was seeded from, for example DEFAULT_INSTANCE, and
                // change it for every other user of that object.
                copyOnWrite();
                ((TransitResponse) this.instance).clearData();
                return this;
            }

            @Override
            public Res getData() {
                // Reads go straight to the current instance with no copy, because they change
                // nothing.
                return ((TransitResponse) this.instance).getData();
            }

            @Override
            public boolean hasData() {
                return ((TransitResponse) this.instance).hasData();
            }

            /**
             * Returns this, so calls chain, as in builder.clearData().mergeData(r); the merge
             * itself is carried out by TransitResponse's private mergeData.
             */
            public Builder mergeData(Res value) {
                copyOnWrite();
                ((TransitResponse) this.instance).mergeData(value);
                return this;
            }

            /**
             * Overload that takes a Res builder instead of a built Res; the write is delegated to
             * TransitResponse's matching private setData.
             */
            public Builder setData(Res.Builder builderForValue) {
                copyOnWrite();
                ((TransitResponse) this.instance).setData(builderForValue);
                return this;
            }

            public Builder setData(Res value) {
                copyOnWrite();
                ((TransitResponse) this.instance).setData(value);
                return this;
            }
        }

        /**
         * Read view of Res: each of the thirteen getters has a matching has method, and Res
         * implements the interface so callers can be written against it.
         */
        public interface ResOrBuilder extends MessageLiteOrBuilder {
            Alerts getAlerts();

            Connections getConnections();

            Coverage getCoverage();

            Guidance getGuidance();

            LineInfos getLineInfos();

            LocalCoverage getLocalCoverage();

            Logos getLogos();

            Message getMessage();

            MultiNextDepartures getMultiNextDepartures();

            NextDepartures getNextDepartures();

            PathSegments getPathSegments();

            s0 getServiceUrl();

            Stations getStations();

            boolean hasAlerts();

            boolean hasConnections();

            boolean hasCoverage();

            boolean hasGuidance();

            boolean hasLineInfos();

            boolean hasLocalCoverage();

            boolean hasLogos();

            boolean hasMessage();

            boolean hasMultiNextDepartures();

            boolean hasNextDepartures();

            boolean hasPathSegments();

            boolean hasServiceUrl();

            boolean hasStations();
        }

        /**
         * Read view of a message type with its own accessors; mode is the one field read through
         * two getters, getMode and getModeValue, and it has no has method, unlike every other
         * field listed here.
         */
        public interface SecOrBuilder extends MessageLiteOrBuilder {
            Arr getArr();

            s0 getContext();

            Dep getDep();

            s0 getGraph();

            s0 getId();

            Journey getJourney();

            TransitMode getMode();

            int getModeValue();

            e0 getUncertainty();

            boolean hasArr();

            boolean hasContext();

            boolean hasDep();

            boolean hasGraph();

            boolean hasId();

            boolean hasJourney();

            boolean hasUncertainty();
        }

        /**
         * Response payload message; its mutators are private, so only code nested in or enclosing
         * Res can call them.
         */
        public static final class Res extends GeneratedMessageLite<Res, Res.Builder> implements ResOrBuilder {
            /**
             * Field numbers on the wire: the thirteen constants use each number from 1 to 13 once,
             * and reusing a number would make two fields collide. A length-delimited field's key
             * is number << 3 | 2, so ALERTS 4 gives key 34 and PATH_SEGMENTS 13 gives 106; every
             * number here is below 16, so every key fits in one byte.
             */
            public static final int ALERTS_FIELD_NUMBER = 4;
            public static final int CONNECTIONS_FIELD_NUMBER = 6;
            public static final int COVERAGE_FIELD_NUMBER = 9;
            public static final int GUIDANCE_FIELD_NUMBER = 7;
            public static final int LINE_INFOS_FIELD_NUMBER = 12;
            public static final int LOCAL_COVERAGE_FIELD_NUMBER = 10;
            public static final int LOGOS_FIELD_NUMBER = 11;
            public static final int MESSAGE_FIELD_NUMBER = 2;
            public static final int MULTI_NEXT_DEPARTURES_FIELD_NUMBER = 5;
            public static final int NEXT_DEPARTURES_FIELD_NUMBER = 3;
            public static final int PATH_SEGMENTS_FIELD_NUMBER = 13;
            public static final int SERVICE_URL_FIELD_NUMBER = 1;
            public static final int STATIONS_FIELD_NUMBER = 8;
            /**
             * Shared prototype used by getDefaultInstance, newBuilder and every parse method
             * below.
             */
            public static final Res DEFAULT_INSTANCE = new Res();
            /**
             * Parser cache, volatile for the same cross-thread visibility as
             * TransitResponse.PARSER.
             */
            public static volatile Parser<Res> PARSER = null;
            public Alerts alerts_;
            public Connections connections_;
            public Coverage coverage_;
            public Guidance guidance_;
            public LineInfos lineInfos_;
            public LocalCoverage localCoverage_;
            public Logos logos_;
            public Message message_;
            public MultiNextDepartures multiNextDepartures_;
            public NextDepartures nextDepartures_;
            public PathSegments pathSegments_;
            public s0 serviceUrl_;
            public Stations stations_;

            static {
                // Freezing the shared default means a builder seeded from it has to copy it before
                // writing, so no caller can alter the object that every parse and newBuilder call
                // starts from.
                DEFAULT_INSTANCE.makeImmutable();
            }

            /**
             * Setting the field back to null makes it absent again, so a later mergeAlerts takes
             * its plain-replace branch.
             */
            private void clearAlerts() {
                this.alerts_ = null;
            }

            private void clearConnections() {
                this.connections_ = null;
            }

            private void clearCoverage() {
                this.coverage_ = null;
            }

            private void clearGuidance() {
                this.guidance_ = null;
            }

            private void clearLineInfos() {
                this.lineInfos_ = null;
            }

            private void clearLocalCoverage() {
                this.localCoverage_ = null;
            }

            private void clearLogos() {
                this.logos_ = null;
            }

            private void clearMessage() {
                this.message_ = null;
            }

            private void clearMultiNextDepartures() {
                this.multiNextDepartures_ = null;
            }

            private void clearNextDepartures() {
                this.nextDepartures_ = null;
            }

            private void clearPathSegments() {
                this.pathSegments_ = null;
            }

            private void clearServiceUrl() {
                this.serviceUrl_ = null;
            }

            private void clearStations() {
                this.stations_ = null;
            }

            /**
             * Returns the same object on every call, which is what lets the merge methods test for
             * a default by identity with == instead of equals.
             */
            public static Res getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void mergeAlerts(Alerts value) {
                // An absent or default current value is replaced outright with value, without
                // copying it. Otherwise a builder is seeded from the current value, mergeFrom lays
                // value over it (set scalar fields overwrite, repeated fields append, sub-messages
                // merge), and buildPartial returns the result without checking required fields.
                // For example, if alerts_ is null, value is stored as is; if alerts_ already holds
                // a list of two items and value adds one, the result holds three. The check is by
                // identity, so an empty Alerts that is not the shared default still takes the
                // merge branch.
                if (this.alerts_ == null || this.alerts_ == Alerts.getDefaultInstance()) {
                    this.alerts_ = value;
                } else {
                    this.alerts_ = Alerts.newBuilder(this.alerts_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeConnections(Connections value) {
                // Same replace-or-merge rule as mergeAlerts, applied to the connections field.
                if (this.connections_ == null || this.connections_ == Connections.getDefaultInstance()) {
                    this.connections_ = value;
                } else {
                    this.connections_ = Connections.newBuilder(this.connections_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeCoverage(Coverage value) {
                if (this.coverage_ == null || this.coverage_ == Coverage.getDefaultInstance()) {
                    this.coverage_ = value;
                } else {
                    this.coverage_ = Coverage.newBuilder(this.coverage_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeGuidance(Guidance value) {
                // Same replace-or-merge rule as mergeAlerts; the result is a new Guidance object,
                // and both the old value and the argument stay unchanged.
                if (this.guidance_ == null || this.guidance_ == Guidance.getDefaultInstance()) {
                    this.guidance_ = value;
                } else {
                    this.guidance_ = Guidance.newBuilder(this.guidance_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeLineInfos(LineInfos value) {
                if (this.lineInfos_ == null || this.lineInfos_ == LineInfos.getDefaultInstance()) {
                    this.lineInfos_ = value;
                } else {
                    this.lineInfos_ = LineInfos.newBuilder(this.lineInfos_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeLocalCoverage(LocalCoverage value) {
                if (this.localCoverage_ == null || this.localCoverage_ == LocalCoverage.getDefaultInstance()) {
                    this.localCoverage_ = value;
                } else {
                    this.localCoverage_ = LocalCoverage.newBuilder(this.localCoverage_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeLogos(Logos value) {
                if (this.logos_ == null || this.logos_ == Logos.getDefaultInstance()) {
                    this.logos_ = value;
                } else {
                    this.logos_ = Logos.newBuilder(this.logos_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeMessage(Message value) {
                // Same replace-or-merge rule as mergeAlerts, applied to the message field.
                if (this.message_ == null || this.message_ == Message.getDefaultInstance()) {
                    this.message_ = value;
                } else {
                    this.message_ = Message.newBuilder(this.message_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeMultiNextDepartures(MultiNextDepartures value) {
                if (this.multiNextDepartures_ == null || this.multiNextDepartures_ == MultiNextDepartures.getDefaultInstance()) {
                    this.multiNextDepartures_ = value;
                } else {
                    this.multiNextDepartures_ = MultiNextDepartures.newBuilder(this.multiNextDepartures_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeNextDepartures(NextDepartures value) {
                if (this.nextDepartures_ == null || this.nextDepartures_ == NextDepartures.getDefaultInstance()) {
                    this.nextDepartures_ = value;
                } else {
                    this.nextDepartures_ = NextDepartures.newBuilder(this.nextDepartures_).mergeFrom(value).buildPartial();
                }
            }

            private void mergePathSegments(PathSegments value) {
                if (this.pathSegments_ == null || this.pathSegments_ == PathSegments.getDefaultInstance()) {
                    this.pathSegments_ = value;
                } else {
                    this.pathSegments_ = PathSegments.newBuilder(this.pathSegments_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeServiceUrl(s0 value) {
                // s0.b is the default instance of the service URL message
                if (this.serviceUrl_ == null || this.serviceUrl_ == s0.b) {
                    this.serviceUrl_ = value;
                } else {
                    // Same merge branch as the other fields, but the builder is obtained through
                    // s0.a rather than a newBuilder method.
                    this.serviceUrl_ = s0.a(this.serviceUrl_).mergeFrom(value).buildPartial();
                }
            }

            private void mergeStations(Stations value) {
                // Same replace-or-merge rule as mergeAlerts, applied to the stations field.
                if (this.stations_ == null || this.stations_ == Stations.getDefaultInstance()) {
                    this.stations_ = value;
                } else {
                    this.stations_ = Stations.newBuilder(this.stations_).mergeFrom(value).buildPartial();
                }
            }

            public static Builder newBuilder() {
                // toBuilder on the frozen default returns a builder with no fields set; the cast
                // is needed because toBuilder's declared return type is generic.
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Res prototype) {
                // Seeds from the empty default and then merges prototype in, so the builder starts
                // with all of prototype's set fields while prototype itself is only read.
                return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }

            public static Res parseDelimitedFrom(InputStream input) throws IOException {
                // Reads a varint length prefix and then exactly that many bytes, so several
                // messages can be read one after another from one stream; returns null if the
                // stream is already at its end.
                return (Res) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Res parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Same as the overload above, with the registry used to resolve extensions while
                // parsing.
                return (Res) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Res parseFrom(ByteString data) throws InvalidProtocolBufferException {
                // Treats the whole ByteString as one message; malformed bytes throw
                // InvalidProtocolBufferException.
                return (Res) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Res parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Res) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Res parseFrom(CodedInputStream input) throws IOException {
                // Reads fields from the coded stream until it reaches the end or the stream's
                // current limit.
                return (Res) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Res parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Res) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Res parseFrom(InputStream input) throws IOException {
                // Reads the InputStream to its end as a single message, unlike parseDelimitedFrom,
                // which stops after the prefixed length.
                return (Res) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Res parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (Res) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Res parseFrom(byte[] data) throws InvalidProtocolBufferException {
                // Decodes the whole array as one message; an empty array yields a Res with no
                // fields set.
                return (Res) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Res parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Res) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser<Res> parser() {
                // Gives generic code that expects a Parser<Res> the parser belonging to the shared
                // default.
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setAlerts(Alerts.Builder builderForValue) {
                // build() checks that the message is initialized and throws if it is not, which is
                // stricter than the buildPartial used by the merge methods.
                this.alerts_ = (Alerts) builderForValue.build();
            }

            private void setAlerts(Alerts value) {
                // A null value throws NullPointerException before anything is assigned, so the
                // field keeps its old value; clearAlerts is the way to remove it.
                if (value != null) {
                    this.alerts_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setConnections(Connections.Builder builderForValue) {
                // Same as setAlerts(Alerts.Builder): the builder's build() result is stored.
                this.connections_ = (Connections) builderForValue.build();
            }

            private void setConnections(Connections value) {
                // Rejects null in the same way as setAlerts; the field is left unchanged when it
                // throws.
                if (value != null) {
                    this.connections_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setCoverage(Coverage.Builder builderForValue) {
                this.coverage_ = (Coverage) builderForValue.build();
            }

            private void setCoverage(Coverage value) {
                if (value != null) {
                    this.coverage_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setGuidance(Guidance.Builder builderForValue) {
                // Stores the built Guidance; it throws, leaving the field unchanged, if build()
                // reports missing required fields.
                this.guidance_ = (Guidance) builderForValue.build();
            }

            private void setGuidance(Guidance value) {
                if (value != null) {
                    this.guidance_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setLineInfos(LineInfos.Builder builderForValue) {
                this.lineInfos_ = (LineInfos) builderForValue.build();
            }

            private void setLineInfos(LineInfos value) {
                if (value != null) {
                    this.lineInfos_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setLocalCoverage(LocalCoverage.Builder builderForValue) {
                this.localCoverage_ = (LocalCoverage) builderForValue.build();
            }

            private void setLocalCoverage(LocalCoverage value) {
                if (value != null) {
                    this.localCoverage_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setLogos(Logos.Builder builderForValue) {
                this.logos_ = (Logos) builderForValue.build();
            }

            private void setLogos(Logos value) {
                if (value != null) {
                    this.logos_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setMessage(Message.Builder builderForValue) {
                this.message_ = (Message) builderForValue.build();
            }

            private void setMessage(Message value) {
                // Null check as in setAlerts: a null value throws and leaves the field as it was.
                if (value != null) {
                    this.message_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setMultiNextDepartures(MultiNextDepartures.Builder builderForValue) {
                this.multiNextDepartures_ = (MultiNextDepartures) builderForValue.build();
            }

            private void setMultiNextDepartures(MultiNextDepartures value) {
                if (value != null) {
                    this.multiNextDepartures_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setNextDepartures(NextDepartures.Builder builderForValue) {
                this.nextDepartures_ = (NextDepartures) builderForValue.build();
            }

            private void setNextDepartures(NextDepartures value) {
                if (value != null) {
                    this.nextDepartures_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setPathSegments(PathSegments.Builder builderForValue) {
                this.pathSegments_ = (PathSegments) builderForValue.build();
            }

            private void setPathSegments(PathSegments value) {
                if (value != null) {
                    this.pathSegments_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setServiceUrl(s0.b builderForValue) {
                // Stores the result of the given builder's build(), as the other builder overloads
                // do.
                this.serviceUrl_ = (s0) builderForValue.build();
            }

            private void setServiceUrl(s0 value) {
                // Rejects null as the other value setters do, so the service URL can only be
                // removed with clearServiceUrl.
                if (value != null) {
                    this.serviceUrl_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setStations(Stations.Builder builderForValue) {
                // Last builder overload; it stores the built Stations.
                this.stations_ = (Stations) builderForValue.build();
            }

            private void setStations(Stations value) {
                // Same null rule as the other value setters: stations_ is assigned only when value
                // is non-null.
                if (value != null) {
                    this.stations_ = value;
                    return;
                }
                throw new NullPointerException();
            }
        }
    }
}

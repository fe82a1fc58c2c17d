/*
 * Defines the messages of a transit request for the protocol buffers lite runtime: the
 * TransitRequest message, its read-only view of each kind of request, and nested messages such as
 * StationsByLocation and DeparturesByStationIds. Each message keeps its fields in plain instance
 * fields that only private setters change. Its nested Builder reaches those setters only after
 * copyOnWrite, so a message that was already built keeps its values. Output goes through writeTo
 * and getSerializedSize, which visit the same set fields in field-number order. Input enters
 * through the static parseFrom overloads, which hand DEFAULT_INSTANCE to the runtime, and the
 * runtime calls back into dynamicMethod to create an instance and read tags.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.e0;
import f.g.e.s0;

/**
 * Groups the transit message types as nested classes; the outer class holds no fields of its own.
 */
public final class Transit {
    /**
     * Read access to a transit request: getDataCase returns a DataCase value, and there is one
     * getter for each kind of request payload.
     */
    public interface TransitRequestOrBuilder extends MessageLiteOrBuilder {
        TransitRequest.DataCase getDataCase();

        TransitRequest.Alerts getAlerts();
        TransitRequest.Coverage getCoverage();
        TransitRequest.CoverageByCity getCoverageByCity();
        TransitRequest.CoverageByLocation getCoverageByLocation();
        TransitRequest.DeparturesAtStation getDeparturesAtStation();
        TransitRequest.DeparturesByLocation getDeparturesByLocation();
        TransitRequest.DeparturesByStationIds getDeparturesByStationIds();
        TransitRequest.LinesByStationId getLinesByStationIds();
        TransitRequest.Logos getLogos();
        TransitRequest.Route getRoute();
        TransitRequest.StationsByIds getStationsByIds();
        TransitRequest.StationsByLocation getStationsByLocation();
        TransitRequest.StationsByName getStationsByName();
        TransitRequest.RouteUpdate getUpdateRoute();
    }
    

    /**
     * Request message of the transit service.
     */
    public static final class TransitRequest extends
            GeneratedMessageLite<TransitRequest, TransitRequest.Builder> implements
            TransitRequestOrBuilder {
        /**
         * Parser for TransitRequest, kept volatile so that a value published by one thread is seen
         * whole by others.
         */
        public static volatile Parser<TransitRequest> PARSER;
        /**
         * Single shared TransitRequest instance with no fields set.
         */
        public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

        /**
         * Read view that both StationsByLocation and its Builder implement. Each has method
         * reports whether a field is set, and the matching get method never returns null.
         */
        public interface StationsByLocationOrBuilder extends MessageLiteOrBuilder {
            
            boolean hasCenter();
            GeometryOuterClass.Point getCenter();

            
            boolean hasDetails();
            f.g.e.f_2 getDetails();

            
            boolean hasLang();
            s0 getLang();

            
            boolean hasMax();
            e0 getMax();

            
            boolean hasRadius();
            e0 getRadius();
        }

        /**
         * Message with five optional sub-message fields. For every field, a null reference means
         * "not set", so the has methods, writeTo and getSerializedSize all test against null.
         */
        public static final class StationsByLocation extends
                GeneratedMessageLite<StationsByLocation, StationsByLocation.Builder> implements
                StationsByLocationOrBuilder {
            public static final int CENTER_FIELD_NUMBER = 1;
            /**
             * Null until set. The accessors, writeTo and the parse loop all treat null as absent.
             */
            public GeometryOuterClass.Point center_;
            /**
             * <code>center = 1;</code>
             */
            @Override
            public boolean hasCenter() {
                return center_ != null;
            }
            /**
             * <code>center = 1;</code>
             */
            @Override
            public GeometryOuterClass.Point getCenter() {
                // When unset, returns Point.getDefaultInstance() rather than null, so callers must
                // ask hasCenter to tell an unset center from an empty one.
                return center_ == null ? GeometryOuterClass.Point.getDefaultInstance() : center_;
            }
            /**
             * <code>center = 1;</code>
             */
            private void setCenter(GeometryOuterClass.Point value) {
                // Rejects null; making the field unset goes through clearCenter instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.center_ = value;
                
            }
            /**
             * <code>center = 1;</code>
             */
            private void setCenter(
                    GeometryOuterClass.Point.Builder builderForValue) {
                // Builds the passed builder at call time, so changes made to that builder
                // afterwards do not reach this field.
                this.center_ = builderForValue.build();
                
            }
            /**
             * <code>center = 1;</code>
             */
            private void mergeCenter(GeometryOuterClass.Point value) {
                // Merges only when a center is set and is not the shared default. For example, if
                // the current point has one field set and value sets another, the result keeps
                // both, and where both set the same field, value wins. buildPartial skips the
                // initialization check.
                if (center_ != null &&
                        center_ != GeometryOuterClass.Point.getDefaultInstance()) {
                    this.center_ =
                    
                            GeometryOuterClass.Point.newBuilder(this.center_).mergeFrom(value).buildPartial();
                } else {
                    // With nothing worth merging, value is taken as it is.
                    this.center_ = value;
                }
                
            }
            /**
             * <code>center = 1;</code>
             */
            private void clearCenter() {  
                // Back to unset: hasCenter turns false, and getCenter falls back to the default
                // point again.
                center_ = null;
                
            }

            public static final int DETAILS_FIELD_NUMBER = 2;
            public f.g.e.f_2 details_;
            /**
             * <code>details = 2;</code>
             */
            @Override
            public boolean hasDetails() {
                return details_ != null;
            }
            /**
             * <code>details = 2;</code>
             */
            @Override
            public f.g.e.f_2 getDetails() {
                // Same fallback pattern as getCenter, returning the static value f.g.e.f_2.b when
                // details_ is null.
                return details_ == null ? f.g.e.f_2.b : details_;
            }
            /**
             * <code>details = 2;</code>
             */
            private void setDetails(f.g.e.f_2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.details_ = value;
                
            }
            /**
             * <code>details = 2;</code>
             */
            private void setDetails(
                    f.g.e.f_2.b builderForValue) {
                this.details_ = builderForValue.build();
                
            }
            /**
             * <code>details = 2;</code>
             */
            private void mergeDetails(f.g.e.f_2 value) {
                // The check against f.g.e.f_2.b is by identity, so only that exact object counts
                // as "nothing to merge into".
                if (details_ != null &&
                        details_ != f.g.e.f_2.b) {
                    this.details_ =
                    
                            f.g.e.f_2.a(this.details_).mergeFrom(value).buildPartial();
                } else {
                    this.details_ = value;
                }
                
            }
            /**
             * <code>details = 2;</code>
             */
            private void clearDetails() {  
                details_ = null;
                
            }

            public static final int LANG_FIELD_NUMBER = 3;
            public s0 lang_;
            /**
             * <code>lang = 3;</code>
             */
            @Override
            public boolean hasLang() {
                return lang_ != null;
            }
            /**
             * <code>lang = 3;</code>
             */
            @Override
            public s0 getLang() {
                // Returns s0.b when lang_ is null, so the result is never null.
                return lang_ == null ? s0.b : lang_;
            }
            /**
             * <code>lang = 3;</code>
             */
            private void setLang(s0 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.lang_ = value;
                
            }
            /**
             * <code>lang = 3;</code>
             */
            private void setLang(
                    s0.b builderForValue) {
                this.lang_ = builderForValue.build();
                
            }
            /**
             * <code>lang = 3;</code>
             */
            private void mergeLang(s0 value) {
                // Merges the new value over an existing lang through a builder, unless lang_ is
                // null or is the identical s0.b object.
                if (lang_ != null &&
                        lang_ != s0.b) {
                    this.lang_ =
                    
                            s0.a(this.lang_).mergeFrom(value).buildPartial();
                } else {
                    this.lang_ = value;
                }
                
            }
            /**
             * <code>lang = 3;</code>
             */
            private void clearLang() {  
                lang_ = null;
                
            }

            public static final int MAX_FIELD_NUMBER = 4;
            public e0 max_;
            /**
             * <code>max = 4;</code>
             */
            @Override
            public boolean hasMax() {
                return max_ != null;
            }
            /**
             * <code>max = 4;</code>
             */
            @Override
            public e0 getMax() {
                // Falls back to e0.b when max_ is null; hasMax is the only way to tell unset from
                // that value.
                return max_ == null ? e0.b : max_;
            }
            /**
             * <code>max = 4;</code>
             */
            private void setMax(e0 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.max_ = value;
                
            }
            /**
             * <code>max = 4;</code>
             */
            private void setMax(
                    e0.b builderForValue) {
                this.max_ = builderForValue.build();
                
            }
            /**
             * <code>max = 4;</code>
             */
            private void mergeMax(e0 value) {
                // Same merge rule as the other fields: the existing max_ is merged only when it is
                // neither null nor the identical e0.b.
                if (max_ != null &&
                        max_ != e0.b) {
                    this.max_ =
                    
                            e0.a(this.max_).mergeFrom(value).buildPartial();
                } else {
                    this.max_ = value;
                }
                
            }
            /**
             * <code>max = 4;</code>
             */
            private void clearMax() {  
                max_ = null;
                
            }

            public static final int RADIUS_FIELD_NUMBER = 5;
            public e0 radius_;
            /**
             * <code>radius = 5;</code>
             */
            @Override
            public boolean hasRadius() {
                return radius_ != null;
            }
            /**
             * <code>radius = 5;</code>
             */
            @Override
            public e0 getRadius() {
                // Radius shares the e0 type and fallback with max, so the two getters return the
                // same e0.b object when both are unset.
                return radius_ == null ? e0.b : radius_;
            }
            /**
             * <code>radius = 5;</code>
             */
            private void setRadius(e0 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.radius_ = value;
                
            }
            /**
             * <code>radius = 5;</code>
             */
            private void setRadius(
                    e0.b builderForValue) {
                this.radius_ = builderForValue.build();
                
            }
            /**
             * <code>radius = 5;</code>
             */
            private void mergeRadius(e0 value) {
                if (radius_ != null &&
                        radius_ != e0.b) {
                    this.radius_ =
                    
                            e0.a(this.radius_).mergeFrom(value).buildPartial();
                } else {
                    this.radius_ = value;
                }
                
            }
            /**
             * <code>radius = 5;</code>
             */
            private void clearRadius() {  
                radius_ = null;
                
            }

            /**
             * Writes each set field as a length-delimited sub-message, in ascending field number 1
             * to 5. Unset fields cost no bytes, so a message with nothing set writes nothing.
             */
            @Override
            public void writeTo(CodedOutputStream output)
                    throws java.io.IOException {
                if (center_ != null) {
                    output.writeMessage(1, getCenter());
                }
                if (details_ != null) {
                    output.writeMessage(2, getDetails());
                }
                if (lang_ != null) {
                    output.writeMessage(3, getLang());
                }
                if (max_ != null) {
                    output.writeMessage(4, getMax());
                }
                if (radius_ != null) {
                    output.writeMessage(5, getRadius());
                }
            }

            @Override
            public int getSerializedSize() {
                // A cached value of -1 means the size has not been computed yet. After the first
                // call the cached sum is returned without walking the fields again.
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }

                // Must count exactly the fields that writeTo writes, or length prefixes written
                // from this size would not match the bytes that follow.
                size = 0;
                if (center_ != null) {
                    // computeMessageSize includes the tag and the length prefix. For example, a
                    // center whose own encoding is 10 bytes adds 1 tag byte, 1 length byte and 10
                    // bytes, for 12 in total.
                    size += CodedOutputStream.computeMessageSize(1, getCenter());
                }
                if (details_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, getDetails());
                }
                if (lang_ != null) {
                    size += CodedOutputStream.computeMessageSize(3, getLang());
                }
                if (max_ != null) {
                    size += CodedOutputStream.computeMessageSize(4, getMax());
                }
                if (radius_ != null) {
                    size += CodedOutputStream.computeMessageSize(5, getRadius());
                }
                memoizedSerializedSize = size;
                return size;
            }

            public static StationsByLocation parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                // Every parseFrom overload passes DEFAULT_INSTANCE as the template for the
                // runtime, and malformed input surfaces as InvalidProtocolBufferException.
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static StationsByLocation parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static StationsByLocation parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static StationsByLocation parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static StationsByLocation parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static StationsByLocation parseFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static StationsByLocation parseFrom(CodedInputStream input)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static StationsByLocation parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static StationsByLocation parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                // Delimited forms read a varint length prefix first, so several messages can
                // follow one another on one stream.
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static StationsByLocation parseDelimitedFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                // Starts from DEFAULT_INSTANCE, so a new builder has all five fields unset. The
                // cast is needed because toBuilder returns the general builder type.
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(StationsByLocation prototype) {
                // Copies the set fields of prototype into a fresh builder by merging; prototype
                // itself is not changed.
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Mutable front for StationsByLocation. Reads go straight to the wrapped instance, and
             * every write calls copyOnWrite first, then the message's private setter, and then
             * returns this for chaining.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            StationsByLocation, Builder> implements
                    StationsByLocationOrBuilder {
                private Builder() {
                    // Wraps DEFAULT_INSTANCE, which copyOnWrite replaces with a private copy
                    // before the first change.
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>center = 1;</code>
                 */
                public boolean hasCenter() {
                    return instance.hasCenter();
                }
                /**
                 * <code>center = 1;</code>
                 */
                public GeometryOuterClass.Point getCenter() {
                    return instance.getCenter();
                }
                /**
                 * <code>center = 1;</code>
                 */
                public Builder setCenter(GeometryOuterClass.Point value) {
                    // copyOnWrite must come before the setter, or the change could land in an
                    // instance that is already shared.
                    copyOnWrite();
                    instance.setCenter(value);
                    return this;
                }
                /**
                 * <code>center = 1;</code>
                 */
                public Builder setCenter(
                        GeometryOuterClass.Point.Builder builderForValue) {
                    copyOnWrite();
                    instance.setCenter(builderForValue);
                    return this;
                }
                /**
                 * <code>center = 1;</code>
                 */
                public Builder mergeCenter(GeometryOuterClass.Point value) {
                    // Uses the message's merge rule, so merging into an unset center simply stores
                    // value.
                    copyOnWrite();
                    instance.mergeCenter(value);
                    return this;
                }
                /**
                 * <code>center = 1;</code>
                 */
                public Builder clearCenter() { 
                    // Clearing also goes through copyOnWrite, so an earlier built message keeps
                    // its center.
                    copyOnWrite();
                    instance.clearCenter();
                    return this;
                }

                /**
                 * <code>details = 2;</code>
                 */
                public boolean hasDetails() {
                    return instance.hasDetails();
                }
                /**
                 * <code>details = 2;</code>
                 */
                public f.g.e.f_2 getDetails() {
                    return instance.getDetails();
                }
                /**
                 * <code>details = 2;</code>
                 */
                public Builder setDetails(f.g.e.f_2 value) {
                    copyOnWrite();
                    // Null checking happens in the message's setDetails, after copyOnWrite has
                    // already run.
                    instance.setDetails(value);
                    return this;
                }
                /**
                 * <code>details = 2;</code>
                 */
                public Builder setDetails(
                        f.g.e.f_2.b builderForValue) {
                    copyOnWrite();
                    instance.setDetails(builderForValue);
                    return this;
                }
                /**
                 * <code>details = 2;</code>
                 */
                public Builder mergeDetails(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.mergeDetails(value);
                    return this;
                }
                /**
                 * <code>details = 2;</code>
                 */
                public Builder clearDetails() { 
                    copyOnWrite();
                    instance.clearDetails();
                    return this;
                }

                /**
                 * <code>lang = 3;</code>
                 */
                public boolean hasLang() {
                    return instance.hasLang();
                }
                /**
                 * <code>lang = 3;</code>
                 */
                public s0 getLang() {
                    return instance.getLang();
                }
                /**
                 * <code>lang = 3;</code>
                 */
                public Builder setLang(s0 value) {
                    copyOnWrite();
                    // Same delegation as the other setters: copy first, then the private setLang
                    // of the wrapped instance.
                    instance.setLang(value);
                    return this;
                }
                /**
                 * <code>lang = 3;</code>
                 */
                public Builder setLang(
                        s0.b builderForValue) {
                    copyOnWrite();
                    instance.setLang(builderForValue);
                    return this;
                }
                /**
                 * <code>lang = 3;</code>
                 */
                public Builder mergeLang(s0 value) {
                    copyOnWrite();
                    instance.mergeLang(value);
                    return this;
                }
                /**
                 * <code>lang = 3;</code>
                 */
                public Builder clearLang() { 
                    copyOnWrite();
                    instance.clearLang();
                    return this;
                }

                /**
                 * <code>max = 4;</code>
                 */
                public boolean hasMax() {
                    return instance.hasMax();
                }
                /**
                 * <code>max = 4;</code>
                 */
                public e0 getMax() {
                    return instance.getMax();
                }
                /**
                 * <code>max = 4;</code>
                 */
                public Builder setMax(e0 value) {
                    copyOnWrite();
                    instance.setMax(value);
                    return this;
                }
                /**
                 * <code>max = 4;</code>
                 */
                public Builder setMax(
                        e0.b builderForValue) {
                    copyOnWrite();
                    instance.setMax(builderForValue);
                    return this;
                }
                /**
                 * <code>max = 4;</code>
                 */
                public Builder mergeMax(e0 value) {
                    copyOnWrite();
                    // mergeMax on the wrapped instance merges the new value into an existing max_
                    // unless it is null or the identical e0.b.
                    instance.mergeMax(value);
                    return this;
                }
                /**
                 * <code>max = 4;</code>
                 */
                public Builder clearMax() { 
                    copyOnWrite();
                    instance.clearMax();
                    return this;
                }

                /**
                 * <code>radius = 5;</code>
                 */
                public boolean hasRadius() {
                    return instance.hasRadius();
                }
                /**
                 * <code>radius = 5;</code>
                 */
                public e0 getRadius() {
                    return instance.getRadius();
                }
                /**
                 * <code>radius = 5;</code>
                 */
                public Builder setRadius(e0 value) {
                    copyOnWrite();
                    instance.setRadius(value);
                    return this;
                }
                /**
                 * <code>radius = 5;</code>
                 */
                public Builder setRadius(
                        e0.b builderForValue) {
                    copyOnWrite();
                    instance.setRadius(builderForValue);
                    return this;
                }
                /**
                 * <code>radius = 5;</code>
                 */
                public Builder mergeRadius(e0 value) {
                    copyOnWrite();
                    instance.mergeRadius(value);
                    return this;
                }
                /**
                 * <code>radius = 5;</code>
                 */
                public Builder clearRadius() { 
                    copyOnWrite();
                    // After this call, hasRadius on the builder reports false until radius is set
                    // again.
                    instance.clearRadius();
                    return this;
                }
            }
            /**
             * Single entry point through which the runtime asks for instances, builders, field
             * visiting, parsing, the default instance and the parser, chosen by the ordinal of the
             * requested operation.
             */
            @Override
            public final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                // Dispatches on the ordinal of the requested operation.
                switch (method.ordinal()) {
                    case 4: {
                        // Returns a new empty instance that the runtime can fill, unlike
                        // DEFAULT_INSTANCE, which is immutable.
                        return new StationsByLocation();
                    }
                    case 0: {
                        return DEFAULT_INSTANCE;
                    }
                    case 3: {
                        return null;
                    }
                    case 5: {
                        // Only path besides newBuilder to the private Builder constructor.
                        return new Builder();
                    }
                    case 1: {
                        // Combines the five fields of this message with those of other, one
                        // visitMessage call per field, and stores each result back into this
                        // message.
                        Visitor visitor = (Visitor) arg0;
                        StationsByLocation other = (StationsByLocation) arg1;
                        center_ = visitor.visitMessage(center_, other.center_);
                        details_ = visitor.visitMessage(details_, other.details_);
                        lang_ = visitor.visitMessage(lang_, other.lang_);
                        max_ = visitor.visitMessage(max_, other.max_);
                        radius_ = visitor.visitMessage(radius_, other.radius_);
                        return this;
                    }
                    case 2: {
                        // Reads tags until the input ends. Each tag is the field number shifted
                        // left by 3, combined with wire type 2 for length-delimited data; for
                        // example, 26 is 3 << 3 | 2, which is lang.
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        // readTag returns 0 at the end of the input, which ends
                                        // the loop.
                                        done = true;
                                        break;
                                    default: {
                                        // Unknown tags are skipped. skipField returns false on an
                                        // end-group tag, which also stops reading.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    case 10: {
                                        GeometryOuterClass.Point.Builder subBuilder = null;
                                        // If center appears more than once in the input, the later
                                        // occurrence is merged over the earlier one instead of
                                        // replacing it.
                                        if (center_ != null) {
                                            subBuilder = center_.toBuilder();
                                        }
                                        center_ = input.readMessage(GeometryOuterClass.Point.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(center_);
                                            center_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 18: {
                                        // Details follows the same read-then-merge steps as
                                        // center, using the parser of f.g.e.f_2.
                                        f.g.e.f_2.b subBuilder = null;
                                        if (details_ != null) {
                                            subBuilder = details_.toBuilder();
                                        }
                                        details_ = input.readMessage(f.g.e.f_2.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(details_);
                                            details_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 26: {
                                        s0.b subBuilder = null;
                                        if (lang_ != null) {
                                            subBuilder = lang_.toBuilder();
                                        }
                                        lang_ = input.readMessage(s0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(lang_);
                                            lang_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 34: {
                                        e0.b subBuilder = null;
                                        if (max_ != null) {
                                            subBuilder = max_.toBuilder();
                                        }
                                        max_ = input.readMessage(e0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(max_);
                                            max_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                    case 42: {
                                        // Tag 42 is field 5 (5 << 3 | 2); radius uses the same e0
                                        // parser as max at tag 34.
                                        e0.b subBuilder = null;
                                        if (radius_ != null) {
                                            subBuilder = radius_.toBuilder();
                                        }
                                        radius_ = input.readMessage(e0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(radius_);
                                            radius_ = subBuilder.buildPartial();
                                        }

                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // dynamicMethod declares no checked exceptions, so parse errors
                                // leave it wrapped in RuntimeException.
                                throw new RuntimeException(e);
                            } catch (java.io.IOException e) {
                                // Plain I/O errors are first recast as
                                // InvalidProtocolBufferException with the same message, so callers
                                // see one exception type either way.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(e.getMessage()));
                            }
                        }
                    }
                    case 6: {
                        // The parse branch above has no return of its own, so after its loop ends
                        // control falls into this case, and parsing also returns DEFAULT_INSTANCE.
                        return DEFAULT_INSTANCE;
                    }
                    case 7: {
                        // Double-checked creation of the parser: the lock is taken only while
                        // PARSER is still null, and the second check stops two threads from each
                        // creating one.
                        if (PARSER == null) {    synchronized (StationsByLocation.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                        }
                        return PARSER;
                    }
                }
                // Any ordinal not handled above is refused.
                throw new UnsupportedOperationException();
            }


            /**
             * Shared instance used as the template for parsing and builders, and as the fallback
             * that getDefaultInstance returns.
             */
            public static final StationsByLocation DEFAULT_INSTANCE = new StationsByLocation();
            static {
                // Frozen when the class is initialized, before any code outside the class can
                // reach it.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static StationsByLocation getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static volatile Parser<StationsByLocation> PARSER;

            public static Parser<StationsByLocation> parser() {
                // Returns the parser that other messages need when they read a StationsByLocation
                // as a nested field, just as the center branch above uses Point.parser().
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Read view of a search by name. It has the same optional sub-message fields as
         * StationsByLocation, plus a search method that comes both as an enum and as its raw
         * number, and a name that comes both as a String and as a ByteString.
         */
        public interface StationsByNameOrBuilder extends MessageLiteOrBuilder {

            boolean hasCenter();
            GeometryOuterClass.Point getCenter();


            boolean hasDetails();
            f.g.e.f_2 getDetails();


            boolean hasLang();
            s0 getLang();


            boolean hasMax();
            e0 getMax();


            StationsByName.SearchMethod getMethod();
            int getMethodValue();


            String getName();
            ByteString getNameBytes();


            boolean hasRadius();
            e0 getRadius();
        }

        /**
         * Read view of a departures request. The repeated station ids and modes each offer the
         * full list, a count and access by index, and modes can also be read as raw numbers.
         */
        public interface DeparturesByStationIdsOrBuilder extends MessageLiteOrBuilder {
            
            java.util.List<String> getStnIdsList();
            int getStnIdsCount();
            String getStnIds(int index);
            ByteString getStnIdsBytes(int index);

            
            String getTime();
            ByteString getTimeBytes();

            
            java.util.List<TransitMode> getModesList();
            int getModesCount();
            TransitMode getModes(int index);

            
            java.util.List<Integer> getModesValueList();
            int getModesValue(int index);

            
            boolean hasLang();
            s0 getLang();

            
            boolean hasMax();
            e0 getMax();

            
            boolean hasMaxPerTransport();
            e0 getMaxPerTransport();

            
            DepartureSort getSort();
            int getSortValue();

            
            boolean hasTimespan();
            e0 getTimespan();
        }

        /**
         * Message holding repeated station ids and modes alongside optional sub-messages and a
         * sort number.
         */
        public static final class DeparturesByStationIds extends
                GeneratedMessageLite<DeparturesByStationIds, DeparturesByStationIds.Builder> implements
                DeparturesByStationIdsOrBuilder {
            public int bitField0_;
            public static final int STN_IDS_FIELD_NUMBER = 1;
            /**
             * Starts as the shared empty list, so each add first calls ensureStnIdsIsMutable
             * before writing.
             */
            public Internal.ProtobufList<String> stnIds_ =
                    GeneratedMessageLite.emptyProtobufList();
            /**
             * <code>repeated string stnIds = 1;</code>
             */
            private void addStnIds(
                    String value) {
                // Null is rejected before the list is touched, so a failed add leaves the list
                // unchanged.
                if (value == null) { throw new NullPointerException(); }
                ensureStnIdsIsMutable();
                stnIds_.add(value);
            }
            /**
             * <code>repeated string stnIds = 1;</code>
             */
            private void addAllStnIds(
                    Iterable<String> values) {
                ensureStnIdsIsMutable();
                // Appends the values in iteration order after the existing ids.
                AbstractMessageLite.addAll(
                        values, stnIds_);
            }

            public static final int TIME_FIELD_NUMBER = 2;
            public String time_ = "";

            public static final int MODES_FIELD_NUMBER = 4;
            /**
             * Modes are stored as raw enum numbers rather than TransitMode objects, so numbers
             * that TransitMode does not know still survive.
             */
            public Internal.IntList modes_ =
                    emptyIntList();
            public static final Internal.ListAdapter.Converter<Integer, TransitMode> modes_converter_ =
                new Internal.ListAdapter.Converter<Integer, TransitMode>() {
                    public TransitMode convert(Integer from) {
                        // Turns a stored number back into a TransitMode. A number that forNumber
                        // does not recognize becomes UNRECOGNIZED instead of null; for example, a
                        // number added through addModesValue with no matching constant reads back
                        // as UNRECOGNIZED.
                        TransitMode result = TransitMode.forNumber(from);
                        return result == null ? TransitMode.UNRECOGNIZED : result;
                    }
                };
            /**
             * <code>repeated TransitMode modes = 4;</code>
             */
            private void addModes(TransitMode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureModesIsMutable();
                // Only the numeric value is kept, via getNumber.
                modes_.addInt(value.getNumber());
            }
            /**
             * <code>repeated TransitMode modes = 4;</code>
             */
            private void addAllModes(
                    Iterable<? extends TransitMode> values) {
                ensureModesIsMutable();
                // A null element throws NullPointerException at value.getNumber(), and the
                // elements before it stay added.
                for (TransitMode value : values) {
                    modes_.addInt(value.getNumber());
                }
            }

            /**
             * <code>repeated TransitMode modes = 4;</code>
             */
            private void addModesValue(int value) {
                // No range check: any int is stored as it is.
                ensureModesIsMutable();
                modes_.addInt(value);
            }
            /**
             * <code>repeated TransitMode modes = 4;</code>
             */
            private void addAllModesValue(
                    Iterable<Integer> values) {
                ensureModesIsMutable();
                for (int value : values) {
                    modes_.addInt(value);
                }
            }

            /**
             * Field numbers set the wire tags, not the order of declaration; lang is number 3 even
             * though it is declared after modes, which is number 4.
             */
            public static final int LANG_FIELD_NUMBER = 3;
            public s0 lang_;

            public static final int MAX_FIELD_NUMBER = 5;
            public e0 max_;

            public static final int MAX_PER_TRANSPORT_FIELD_NUMBER = 6;
            public e0 maxPerTransport_;

            public static final int SORT_FIELD_NUMBER = 7;
            /**
             * Sort is kept as a raw number and is 0 until set.
             */
            public int sort_;

            public static final int TIMESPAN_FIELD_NUMBER = 8;
            public e0 timespan_;

            public static volatile Parser<DeparturesByStationIds> PARSER;

            public static final DeparturesByStationIds DEFAULT_INSTANCE = new DeparturesByStationIds();
            static {
                // Frozen at class initialization, like the other shared default instances.
                DEFAULT_INSTANCE.makeImmutable();
            }
        }
    }
}

/*
 * Holds message types for transit requests in a compact binary field format. TransitRequest
 * exposes a set of request kinds together with getDataCase, and StationsByName describes a station
 * search by name, center point, details, language, result limit, search method and radius. Each
 * StationsByName field has its own has/get/set/merge/clear group on the message, and a Builder
 * mirrors each group by calling copyOnWrite() and then the message's private setter. Encoding runs
 * through writeTo and getSerializedSize, which apply the same skip rule to each field. Decoding
 * and merging run through dynamicMethod, which the static parseFrom overloads reach by passing
 * DEFAULT_INSTANCE as the template.
 */
package com.here.mobility.data.services;
import f.g.e.d0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.y;
import f.g.e.h0;
import f.g.e.s0;
import f.g.e.e0;
import f.g.e.i0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder; it keeps no state of its own and only nests the request types and their read-only
 * interfaces.
 */
public final class Transit {

    /**
     * Read-only view of a TransitRequest shared by the message and its builder, with one getter
     * per request kind plus getDataCase.
     */
    public interface TransitRequestOrBuilder extends o0 {
        TransitRequest.Alerts getAlerts();

        TransitRequest.Coverage getCoverage();

        TransitRequest.CoverageByCity getCoverageByCity();

        TransitRequest.CoverageByLocation getCoverageByLocation();

        TransitRequest.DataCase getDataCase();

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
     * Top-level request message whose nested types carry the individual request kinds;
     * StationsByName below is one of them.
     */
    public static final class TransitRequest 
        extends d0<TransitRequest, TransitRequest.Builder>
        implements TransitRequestOrBuilder {

        public static volatile p0<TransitRequest> PARSER;
        /**
         * Shared template instance; static helpers and builders start from it rather than from a
         * fresh object.
         */
        public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

        /**
         * Read-only view implemented by both StationsByName and its Builder, so code that only
         * reads fields can accept either one.
         */
        public interface StationsByNameOrBuilder extends o0 {
            GeometryOuterClass.Point getCenter();

            f.g.e.f_2 getDetails();

            s0 getLang();

            e0 getMax();

            StationsByName.SearchMethod getMethod();

            int getMethodValue();

            String getName();

            f.g.e.j_2 getNameBytes();

            e0 getRadius();

            boolean hasCenter();

            boolean hasDetails();

            boolean hasLang();

            boolean hasMax();

            boolean hasRadius();
        }

        /**
         * Station search message; fields stay at defaults until set, and messages get their values
         * only through the private setters called from Builder or through the merge and parse
         * paths in dynamicMethod.
         */
        public static final class StationsByName 
            extends d0<StationsByName, StationsByName.Builder>
            implements StationsByNameOrBuilder {

            /**
             * Created lazily by dynamicMethod case 7 and reused afterwards; volatile so the
             * double-checked null test there sees a fully built parser.
             */
            public static volatile p0<StationsByName> PARSER;
            public static final StationsByName DEFAULT_INSTANCE = new StationsByName();

            static {
                // Runs once at class load, before any parseFrom or newBuilder call can use
                // DEFAULT_INSTANCE as a template.
                DEFAULT_INSTANCE.makeImmutable();
            }

            /**
             * Search mode stored on the message as a raw int in method_; the enum is only a typed
             * view over that number.
             */
            public enum SearchMethod implements h0.c_2 {
                SEARCH_METHOD_UNDEFINED(0),

                FUZZY(1),

                STRICT(2),

                /**
                 * forNumber never returns this constant. getMethod hands it out whenever method_
                 * holds a number that forNumber does not know.
                 */
                UNRECOGNIZED(-1),
                ;

                /**
                 * Maps a wire number to a constant; the switch covers only 0, 1 and 2.
                 */
                public static SearchMethod forNumber(int value) {
                    switch (value) {
                        case 0: return SEARCH_METHOD_UNDEFINED;
                        case 1: return FUZZY;
                        case 2: return STRICT;
                        // Unknown numbers give null here, not UNRECOGNIZED, so callers must handle
                        // null; for example, forNumber(7) returns null.
                        default: return null;
                    }
                }

                /**
                 * Kept only as an alias; it gives exactly the same result as forNumber, including
                 * null for unknown numbers.
                 */
                @Deprecated
                public static SearchMethod valueOf(int value) {
                    return forNumber(value);
                }

                public static final int SEARCH_METHOD_UNDEFINED_VALUE = 0;
                public static final int FUZZY_VALUE = 1;
                public static final int STRICT_VALUE = 2;

                @Override
                public final int getNumber() {
                    return value;
                }

                private SearchMethod(int value) {
                    this.value = value;
                }

                public final int value;

                /**
                 * Number-to-constant lookup object that delegates to forNumber, so it returns null
                 * for unknown numbers in the same way.
                 */
                public static final h0.d_2<SearchMethod> internalValueMap =
                    new h0.d_2<SearchMethod>() {
                        @Override
                        public SearchMethod findValueByNumber(int number) {
                            return SearchMethod.forNumber(number);
                        }
                    };

                public static h0.d_2<SearchMethod> internalGetValueMap() {
                    return internalValueMap;
                }

            } // end of enum SearchMethod

            public static StationsByName getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final int NAME_FIELD_NUMBER = 1;
            /**
             * Starts as the empty string, which writeTo and getSerializedSize treat as unset and
             * leave out of the output.
             */
            public String name_ = "";

            @Override
             public String getName() {
                return name_;
            }

            @Override
             public f.g.e.j_2 getNameBytes() {
                // Built from name_ on each call rather than stored, so it always reflects the
                // current name.
                return f.g.e.j_2.a(name_);
            }

            /**
             * Rejects null so that name_ is never null; writeTo and getSerializedSize call
             * name_.isEmpty() without a null check.
             */
            private void setName(String value) {
                if (value == null) {
                throw new NullPointerException();
                }

                name_ = value;

            }

            /**
             * Variant that takes a byte form of the name; the null test comes first, before any
             * method is called on value.
             */
            private void setNameBytes(f.g.e.j_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before name_ is assigned, so if it throws, name_ keeps its
            // previous value.
            f.g.e.a.checkByteStringIsUtf8(value);

            name_ = value.f();

            }

            private void clearName() {

            // Copies the name from the default instance, which is the empty string it was created
            // with, so after clearing the field is skipped on write.
            name_ = getDefaultInstance().getName();
            }

            public static final int CENTER_FIELD_NUMBER = 2;
            /**
             * Null means the center was never set; hasCenter reports that null test and writeTo
             * skips field 2 while it is null.
             */
            public GeometryOuterClass.Point center_;

            @Override
             public boolean hasCenter() {
                return center_ != null;
            }

            @Override
             public GeometryOuterClass.Point getCenter() {
                // Callers never receive null: an unset center reads as the Point default instance,
                // though hasCenter still returns false.
                return center_ == null ? GeometryOuterClass.Point.getDefaultInstance() : center_;
            }

            private void setCenter(GeometryOuterClass.Point value) {
                if (value == null) {
                throw new NullPointerException();
                }
                center_ = value;

            }

            /**
             * Stores whatever the builder produces at this moment; later changes to that builder
             * do not reach center_ unless this method is called again.
             */
            private void setCenter(GeometryOuterClass.Point.Builder builderForValue) {
                center_ = builderForValue.build();

            }

            /**
             * Merges rather than replaces. If a real center is already present, its fields are
             * combined with those of value; otherwise value is taken as it is.
             */
            private void mergeCenter(GeometryOuterClass.Point value) {
                // The identity test against the default instance sends an unset or default center
                // to the plain-assignment branch instead of building a merged copy from it.
                if (center_ != null &&
                    center_ != GeometryOuterClass.Point.getDefaultInstance()) {
                    center_ =
                        GeometryOuterClass.Point.newBuilder(center_)
                            .mergeFrom(value).buildPartial();
                } else {
                    center_ = value;
                }

            }

            /**
             * Going back to null makes hasCenter false and removes field 2 from both writeTo and
             * getSerializedSize.
             */
            private void clearCenter() {  center_ = null;

            }

            public static final int DETAILS_FIELD_NUMBER = 3;
            /**
             * Same null-means-unset rule as center_; hasDetails checks it and field 3 is written
             * only while it is non-null.
             */
            public f.g.e.f_2 details_;

            @Override
             public boolean hasDetails() {
                return details_ != null;
            }

            @Override
             public f.g.e.f_2 getDetails() {
                // Falls back to f_2.b when unset, so getDetails returns a non-null value while
                // hasDetails still reports false.
                return details_ == null ? f.g.e.f_2.b : details_;
            }

            private void setDetails(f.g.e.f_2 value) {
                if (value == null) {
                throw new NullPointerException();
                }
                details_ = value;

            }

            private void setDetails(f.g.e.f_2.b builderForValue) {
                details_ = builderForValue.build();

            }

            /**
             * Same merge rule as mergeCenter: it combines with an existing non-default value and
             * otherwise assigns value directly.
             */
            private void mergeDetails(f.g.e.f_2 value) {
                if (details_ != null &&
                    details_ != f.g.e.f_2.b) {
                    details_ =
                        f.g.e.f_2.a(details_)
                            .mergeFrom(value).buildPartial();
                } else {
                    details_ = value;
                }

            }

            private void clearDetails() {  details_ = null;

            }

            public static final int LANG_FIELD_NUMBER = 4;
            /**
             * Null-means-unset holder for field 4; getLang falls back to s0.b while it is null.
             */
            public s0 lang_;

            @Override
             public boolean hasLang() {
                return lang_ != null;
            }

            @Override
             public s0 getLang() {
                return lang_ == null ? s0.b : lang_;
            }

            private void setLang(s0 value) {
                if (value == null) {
                throw new NullPointerException();
                }
                lang_ = value;

            }

            private void setLang(s0.b builderForValue) {
                lang_ = builderForValue.build();

            }

            /**
             * Same merge rule as mergeCenter: an existing non-default lang_ is combined with
             * value, and otherwise value replaces it.
             */
            private void mergeLang(s0 value) {
                if (lang_ != null &&
                    lang_ != s0.b) {
                    lang_ =
                        s0.a(lang_)
                            .mergeFrom(value).buildPartial();
                } else {
                    lang_ = value;
                }

            }

            private void clearLang() {  lang_ = null;

            }

            public static final int MAX_FIELD_NUMBER = 5;
            /**
             * Null-means-unset holder for field 5; getMax falls back to e0.b while unset, and
             * radius_ reads the same way.
             */
            public e0 max_;

            @Override
             public boolean hasMax() {
                return max_ != null;
            }

            @Override
             public e0 getMax() {
                return max_ == null ? e0.b : max_;
            }

            private void setMax(e0 value) {
                if (value == null) {
                throw new NullPointerException();
                }
                max_ = value;

            }

            private void setMax(e0.b builderForValue) {
                max_ = builderForValue.build();

            }

            /**
             * Same merge rule as mergeCenter, applied to the e0 value in max_.
             */
            private void mergeMax(e0 value) {
                if (max_ != null &&
                    max_ != e0.b) {
                    max_ =
                        e0.a(max_)
                            .mergeFrom(value).buildPartial();
                } else {
                    max_ = value;
                }

            }

            private void clearMax() {  max_ = null;

            }

            public static final int METHOD_FIELD_NUMBER = 6;
            /**
             * Holds the raw enum number, so numbers outside SearchMethod survive a parse and a
             * re-write unchanged; 0 means undefined and is not written.
             */
            public int method_;

            @Override
            public int getMethodValue() {
            return method_;
            }

            @Override
            public SearchMethod getMethod() {
            // Unknown numbers come back from forNumber as null and are turned into UNRECOGNIZED
            // here. For example, method_ = 9 makes getMethod return UNRECOGNIZED while
            // getMethodValue returns 9.
            SearchMethod result = SearchMethod.forNumber(method_);
            return result == null ? SearchMethod.UNRECOGNIZED : result;
            }

            /**
             * Takes any int without checking it against SearchMethod; getMethod reports an
             * unlisted value as UNRECOGNIZED.
             */
            private void setMethodValue(int value) { 
                method_ = value;
            }

            /**
             * Stores the constant's number, so setMethod(STRICT) leaves method_ at 2.
             */
            private void setMethod(SearchMethod value) {
                if (value == null) {
                    throw new NullPointerException();
                }
        
                method_ = value.getNumber();

            }

            private void clearMethod() {

                // Zero is SEARCH_METHOD_UNDEFINED, which writeTo and getSerializedSize both leave
                // out.
                method_ = 0;

            }

            public static final int RADIUS_FIELD_NUMBER = 7;
            /**
             * Null-means-unset holder for field 7, read and merged the same way as max_.
             */
            public e0 radius_;

            @Override
             public boolean hasRadius() {
                return radius_ != null;
            }

            @Override
             public e0 getRadius() {
                return radius_ == null ? e0.b : radius_;
            }

            private void setRadius(e0 value) {
                if (value == null) {
                throw new NullPointerException();
                }
                radius_ = value;

            }

            private void setRadius(e0.b builderForValue) {
                radius_ = builderForValue.build();

            }

            /**
             * Same merge rule as mergeCenter: an existing non-default radius_ is combined with
             * value, and otherwise value replaces it.
             */
            private void mergeRadius(e0 value) {
                if (radius_ != null &&
                    radius_ != e0.b) {
                    radius_ =
                        e0.a(radius_)
                            .mergeFrom(value).buildPartial();
                } else {
                    radius_ = value;
                }

            }

            private void clearRadius() {  radius_ = null;

            }

            @Override
            public void writeTo(f.g.e.l_2 output) throws IOException {
                // Fields go out in ascending field number and only when set. For example, name
                // "Central" with method FUZZY writes field 1 and field 6, and nothing else.
                if (!name_.isEmpty()) {
                    output.a(1, getName());
                }
                if (center_ != null) {
                    output.a(2, getCenter());
                }
                if (details_ != null) {
                    output.a(3, getDetails());
                }
                if (lang_ != null) {
                    output.a(4, getLang());
                }
                if (max_ != null) {
                    output.a(5, getMax());
                }
                // Compares against the number of SEARCH_METHOD_UNDEFINED, which is 0, so an unset
                // method adds no bytes.
                if (method_ != SearchMethod.SEARCH_METHOD_UNDEFINED.getNumber()) {
                    output.b(6, method_);
                }
                if (radius_ != null) {
                    output.a(7, getRadius());
                }
            }

            // The computed size is cached; -1 means it has not been computed yet.
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                // Each condition below must match its counterpart in writeTo; otherwise the cached
                // size would disagree with the bytes actually written.
                size = 0;
                if (!name_.isEmpty()) {
                    size += f.g.e.l_2.b(1, getName());
                }
                if (center_ != null) {
                    size += f.g.e.l_2.b(2, getCenter());
                }
                if (details_ != null) {
                    size += f.g.e.l_2.b(3, getDetails());
                }
                if (lang_ != null) {
                    size += f.g.e.l_2.b(4, getLang());
                }
                if (max_ != null) {
                    size += f.g.e.l_2.b(5, getMax());
                }
                if (method_ != SearchMethod.SEARCH_METHOD_UNDEFINED.getNumber()) {
                    // Field 6 is sized as an enum number, in line with output.b(6, method_) in
                    // writeTo, rather than as a nested message.
                    size += f.g.e.l_2.f(6, method_);
                }
                if (radius_ != null) {
                    size += f.g.e.l_2.b(7, getRadius());
                }
                // Stores the total so later calls return it through the early exit above.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE to d0 as the
             * template and differs only in the input type and in whether an extension registry is
             * supplied.
             */
            public static StationsByName parseFrom(
                f.g.e.j_2 data)
                    throws i0 {
                return d0.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static StationsByName parseFrom(
                f.g.e.j_2 data,
                y extensionRegistry) 
                    throws i0 {
                return d0.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static StationsByName parseFrom(byte[] data)
                    throws i0 {
                return d0.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static StationsByName parseFrom(
                byte[] data,
                y extensionRegistry) 
                    throws i0 {
                return d0.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static StationsByName parseFrom(InputStream input)
                throws IOException {
                return d0.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static StationsByName parseFrom(
                InputStream input,
                y extensionRegistry) 
                    throws IOException {
                return d0.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * The delimited variants use the same template but call d0.parseDelimitedFrom instead
             * of d0.parseFrom.
             */
            public static StationsByName parseDelimitedFrom(InputStream input)
                throws IOException {
                return d0.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static StationsByName parseDelimitedFrom(
                InputStream input,
                y extensionRegistry) 
                    throws IOException {
                return d0.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static StationsByName parseFrom(f.g.e.k_2 input)
                throws IOException {
                return d0.parseFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static StationsByName parseFrom(
                f.g.e.k_2 input,
                y extensionRegistry) 
                    throws IOException {
                return d0.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Returns the instance that dynamicMethod case 7 creates once and caches in PARSER.
             */
            public static p0<StationsByName> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Starts from the default template and then merges prototype into it, so the new
             * builder holds the prototype's fields.
             */
            public static Builder newBuilder(StationsByName prototype) {
                return
                    (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Mutable companion to StationsByName; getters read the wrapped instance directly, and
             * each mutator calls copyOnWrite() first, then the matching private method, and
             * returns this so calls can be chained.
             */
            public static final class Builder
                extends d0.b<
                StationsByName, Builder>
                implements StationsByNameOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }



            @Override public String getName() {
                return instance.getName();
            }

            @Override public f.g.e.j_2 getNameBytes() {
                
                return instance.getNameBytes();
            }

            public Builder setName(String value) {
                
                // copyOnWrite() comes before any change to instance here and in every other
                // mutator of this builder.
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder setNameBytes(f.g.e.j_2 value) {
                
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            public Builder clearName() {

                copyOnWrite();
                instance.clearName();
                return this;
            }

            @Override
             public boolean hasCenter() {
                return instance.hasCenter();
            }

            @Override
             public GeometryOuterClass.Point getCenter() {
                return instance.getCenter();
            }

            public Builder setCenter(GeometryOuterClass.Point value) {
                copyOnWrite();
                instance.setCenter(value);
                return this;
            }

            public Builder setCenter(
                GeometryOuterClass.Point.Builder builderForValue) {
                copyOnWrite();
                instance.setCenter(builderForValue);
                return this;
            }

            public Builder mergeCenter(GeometryOuterClass.Point value) {
                copyOnWrite();
                instance.mergeCenter(value);
                return this;
            }

            public Builder clearCenter() { 
                copyOnWrite();
                instance.clearCenter();
                return this;
            }

            @Override
             public boolean hasDetails() {
                return instance.hasDetails();
            }

            @Override
             public f.g.e.f_2 getDetails() {
                return instance.getDetails();
            }

            public Builder setDetails(f.g.e.f_2 value) {
                copyOnWrite();
                instance.setDetails(value);
                return this;
            }

            public Builder setDetails(
                f.g.e.f_2.b builderForValue) {
                copyOnWrite();
                instance.setDetails(builderForValue);
                return this;
            }

            public Builder mergeDetails(f.g.e.f_2 value) {
                copyOnWrite();
                instance.mergeDetails(value);
                return this;
            }

            public Builder clearDetails() { 
                copyOnWrite();
                instance.clearDetails();
                return this;
            }

            @Override
             public boolean hasLang() {
                return instance.hasLang();
            }

            @Override
             public s0 getLang() {
                return instance.getLang();
            }

            public Builder setLang(s0 value) {
                copyOnWrite();
                instance.setLang(value);
                return this;
            }

            public Builder setLang(
                s0.b builderForValue) {
                copyOnWrite();
                instance.setLang(builderForValue);
                return this;
            }

            public Builder mergeLang(s0 value) {
                copyOnWrite();
                instance.mergeLang(value);
                return this;
            }

            public Builder clearLang() { 
                copyOnWrite();
                instance.clearLang();
                return this;
            }

            @Override
             public boolean hasMax() {
                return instance.hasMax();
            }

            @Override
             public e0 getMax() {
                return instance.getMax();
            }

            public Builder setMax(e0 value) {
                copyOnWrite();
                instance.setMax(value);
                return this;
            }

            public Builder setMax(
                e0.b builderForValue) {
                copyOnWrite();
                instance.setMax(builderForValue);
                return this;
            }

            public Builder mergeMax(e0 value) {
                copyOnWrite();
                instance.mergeMax(value);
                return this;
            }

            public Builder clearMax() { 
                copyOnWrite();
                instance.clearMax();
                return this;
            }

            @Override
            public int getMethodValue() {
            return instance.getMethodValue();
            }

            /**
             * Passes any int straight through; unlike setMethod, there is no null or range check
             * on this path.
             */
            public Builder setMethodValue(int value) {
                copyOnWrite();
                instance.setMethodValue(value);
                return this;

            }

            @Override
            public SearchMethod getMethod() {
            return instance.getMethod();
            }

            public Builder setMethod(SearchMethod value) {
                copyOnWrite();
                instance.setMethod(value);
                return this;
            }

            public Builder clearMethod() {

                copyOnWrite();
                instance.clearMethod();
                return this;
            }

            @Override
             public boolean hasRadius() {
                return instance.hasRadius();
            }

            @Override
             public e0 getRadius() {
                return instance.getRadius();
            }

            public Builder setRadius(e0 value) {
                copyOnWrite();
                instance.setRadius(value);
                return this;
            }

            public Builder setRadius(
                e0.b builderForValue) {
                copyOnWrite();
                instance.setRadius(builderForValue);
                return this;
            }

            public Builder mergeRadius(e0 value) {
                copyOnWrite();
                instance.mergeRadius(value);
                return this;
            }

            public Builder clearRadius() { 
                copyOnWrite();
                instance.clearRadius();
                return this;
            }
        
            }
        
            // Dispatches on the ordinal of the requested operation kind.
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            public final Object dynamicMethod(
                d0.l_2 methodToInvoke,
                Object arg0, Object arg1) {
            // Each ordinal selects one kind of operation; any ordinal without a case reaches the
            // exception at the end.
            switch (methodToInvoke.ordinal()) {
                // Creates a new, empty message.
                case 4: {
                    return new StationsByName();
                    }
                // Ordinals 0 and 6 both return the shared template instance.
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                // Returns null for ordinal 3 and does no further work.
                case 3: {
                    return null;
                    }
                // Creates a builder, which wraps DEFAULT_INSTANCE through the private Builder
                // constructor.
                case 5: {
                    return new StationsByName.Builder();
                    }
                // Merge step: for each field the visitor chooses between this object's value and
                // other's value, and the result is written back into this object.
                case 1: {
                    d0.m_2 visitor = (d0.m_2) arg0;
                    TransitRequest.StationsByName other = (TransitRequest.StationsByName) arg1;
                    // Scalars go to the visitor with presence flags; a string counts as present
                    // when it is non-empty, so merging an empty other.name_ gives the visitor a
                    // false flag for it.
                    name_ = visitor.a(!name_.isEmpty(), name_,
                    !other.name_.isEmpty(),
                    other.name_);
                    // Message fields are passed as a plain pair, and null stands for absent on
                    // either side.
                    center_ = visitor.a(center_, other.center_);
                    details_ = visitor.a(details_, other.details_);
                    lang_ = visitor.a(lang_, other.lang_);
                    max_ = visitor.a(max_, other.max_);
                    // The method counts as present only when it is non-zero, which is the same
                    // rule writeTo uses.
                    method_ = visitor.a(method_ != 0, method_,
                    other.method_ != 0, other.method_);
                    radius_ = visitor.a(radius_, other.radius_);
                    return this;
                }
                case 2: {
                    f.g.e.k_2 input = (f.g.e.k_2) arg0;
                    y extensionRegistry = (y) arg1;
                    boolean done = false;
                    // Reads tags until the end marker or until a tag that input.f rejects; each
                    // tag packs the field number with a 3-bit wire type.
                    while (!done) {
                    try {
                        int tag = input.p();
                        switch (tag) {
                            // Tag 0 marks the end of the input and stops the loop.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1<<3 | 2), which is the name
                            // string.
                            case 10: {
                                name_ = input.o();

                                break;
                            }
                        // Tag 18 is field 2 with wire type 2 (2<<3 | 2). This case and tags 26,
                        // 34, 42 and 58 (fields 3, 4, 5 and 7) follow the same read-then-merge
                        // pattern.
                        case 18: {
                                d0.b subBuilder = null;
                                if (center_ != null) {
                                    subBuilder = center_.toBuilder();
                                }
                                center_ = input.a(GeometryOuterClass.Point.parser(),
                                extensionRegistry);
                                // If the field already held a value, for example because it
                                // appeared twice in the input, the new value is merged into the
                                // old one instead of replacing it.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(center_);
                                    center_ = (GeometryOuterClass.Point) subBuilder.buildPartial();
                                }

                                break;
                                }
                        case 26: {
                                d0.b subBuilder = null;
                                if (details_ != null) {
                                    subBuilder = details_.toBuilder();
                                }
                                details_ = input.a(f.g.e.f_2.parser(),
                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(details_);
                                    details_ = (f.g.e.f_2) subBuilder.buildPartial();
                                }

                                break;
                                }
                        case 34: {
                                d0.b subBuilder = null;
                                if (lang_ != null) {
                                    subBuilder = lang_.toBuilder();
                                }
                                lang_ = input.a(s0.parser(),
                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(lang_);
                                    lang_ = (s0) subBuilder.buildPartial();
                                }

                                break;
                                }
                        case 42: {
                                d0.b subBuilder = null;
                                if (max_ != null) {
                                    subBuilder = max_.toBuilder();
                                }
                                max_ = input.a(e0.parser(),
                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(max_);
                                    max_ = (e0) subBuilder.buildPartial();
                                }

                                break;
                                }
                        // Tag 48 is field 6 with wire type 0 (6<<3 | 0), an integer rather than a
                        // length-prefixed value.
                        case 48: {

                                // Stores the raw number without checking it against SearchMethod;
                                // getMethod later reports unlisted numbers as UNRECOGNIZED.
                                method_ = input.j();

                                break;
                            }
                        case 58: {
                                d0.b subBuilder = null;
                                if (radius_ != null) {
                                    subBuilder = radius_.toBuilder();
                                }
                                radius_ = input.a(e0.parser(),
                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(radius_);
                                    radius_ = (e0) subBuilder.buildPartial();
                                }

                                break;
                                }
                            // Any other tag is passed to input.f; parsing continues only while
                            // that call returns true.
                            default: {
                                if (!input.f(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }

                    } catch (i0 e) {
                         // Parse errors of type i0 leave this method wrapped in an unchecked
                         // RuntimeException.
                         throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into an i0 that carries the same
                        // message, then wrapped in the same way as parse errors.
                        throw new RuntimeException(new i0(e.getMessage()));
                    }
                    }
                    // The parsed fields are stored on this object, while the value returned here
                    // is the shared template, as in case 6.
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                        return DEFAULT_INSTANCE;
                    }
                case 7: {
                        // Double-checked creation: the outer test avoids locking once PARSER
                        // exists, and the inner test under the class lock means only one parser is
                        // ever stored.
                        if (PARSER == null) {
                            synchronized (StationsByName.class) {
                                if (PARSER == null) {
                                    PARSER = new d0.c_2<StationsByName>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                }
            }
            // Reached only for ordinals that no case above handles.
            throw new UnsupportedOperationException();
            }
    
        }
    }
}

/*
 * Defines transit request message types: a read interface for a transit request with one getter
 * per request kind plus getDataCase, and the Alerts request message with its Filter enum,
 * accessors, wire encoding and Builder. Alerts keeps its sub-messages center_, max_ and validOn_
 * as nullable fields where null means unset, its lines as strings, and its transit modes as raw
 * ints that are turned into TransitMode only when read. Encoding calls getSerializedSize, which
 * caches its total, and then writeTo, which emits fields in ascending field-number order.
 * Decoding, merging, freezing lists and creating instances, builders and the parser all go through
 * dynamicMethod, which picks a branch by the ordinal of the requested operation. Alerts' setters
 * are private, so changes are made through its Builder, which calls copyOnWrite() before handing
 * each change to its instance.
 */
package com.here.mobility.data.services;

import f.g.e.d0;
import f.g.e.e0;
import f.g.e.g0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a container for nested types and has no fields or methods of its own.
 */
final public class Transit {
    /**
     * Read side of TransitRequest, which implements it; each getter returns one kind of request,
     * and getDataCase returns a TransitRequest.DataCase value.
     */
    public static interface TransitRequestOrBuilder extends
                    o0 {

            TransitRequest.StationsByName getStationsByName();

            TransitRequest.StationsByLocation getStationsByLocation();

            TransitRequest.StationsByIds getStationsByIds();

            TransitRequest.Logos getLogos();

            TransitRequest.LinesByStationId getLinesByStationIds();

            TransitRequest.Alerts getAlerts();

            TransitRequest.Coverage getCoverage();

            TransitRequest.CoverageByCity getCoverageByCity();

            TransitRequest.CoverageByLocation getCoverageByLocation();

            TransitRequest.DeparturesAtStation getDeparturesAtStation();

            TransitRequest.DeparturesByStationIds getDeparturesByStationIds();

            TransitRequest.DeparturesByLocation getDeparturesByLocation();

            TransitRequest.Route getRoute();

            TransitRequest.RouteUpdate getUpdateRoute();

            public TransitRequest.DataCase getDataCase();
    }

    /**
     * Follows the same pattern as Alerts below: it extends d0, parameterized with itself and its
     * Builder, and keeps a static PARSER and DEFAULT_INSTANCE.
     */
    public  static final class TransitRequest extends
            d0<TransitRequest, TransitRequest.Builder> implements
            TransitRequestOrBuilder {
        /**
         * Declared volatile like Alerts.PARSER, which Alerts.dynamicMethod fills lazily under a
         * class lock.
         */
        public static volatile p0<TransitRequest> PARSER;
        public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

        /**
         * Implemented by both Alerts and Alerts.Builder, so fields can be read from either one;
         * the three has methods report presence for the sub-message fields, whose getters return a
         * fallback value instead of null.
         */
        public interface AlertsOrBuilder extends
                o0 {

                GeometryOuterClass.Point getCenter();

                List<String>
                getLinesList();

                int getLinesCount();

                String getLines(int index);

                f.g.e.j_2
                getLinesBytes(int index);

                List<TransitMode> getModesList();

                int getModesCount();

                TransitMode getModes(int index);

                int getModesValue(int index);

                List<Integer> getModesValueList();

                s0 getValidOn();

                e0 getMax();

                int getFilterValue();

                Alerts.Filter getFilter();

                boolean hasCenter();

                boolean hasMax();

                boolean hasValidOn();
        }

        /**
         * Holds one alerts request: a center point, line names, transit modes, the values max_ and
         * validOn_, and a Filter choice.
         */
        public  static final class Alerts extends
                d0<Alerts, Alerts.Builder> implements
                AlertsOrBuilder {
            /**
             * Touched only in the merge branch of dynamicMethod, where the other message's bits
             * are ORed in for a single visitor.
             */
            public int bitField0_;

            /**
             * Wire numbers 0 to 3 map to named constants; UNRECOGNIZED is never decoded from a
             * number and only stands for values forNumber cannot map.
             */
            public enum Filter
                    implements h0.c_2 {
                FILTER_UNDEFINED(0),
                ALL(1),
                MATCHED(2),
                UNMATCHED(3),
                /**
                 * Has no matching _VALUE constant, because -1 is not one of the numbers forNumber
                 * accepts.
                 */
                UNRECOGNIZED(-1);

                public static final int FILTER_UNDEFINED_VALUE = 0;
                public static final int ALL_VALUE = 1;
                public static final int MATCHED_VALUE = 2;
                public static final int UNMATCHED_VALUE = 3;


                @Override
                public final int getNumber() {
                    return value;
                }

                /**
                 * Deprecated alias that returns exactly what forNumber returns, including null for
                 * unknown numbers.
                 */
                @Deprecated
                public static Filter valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Returns null, not UNRECOGNIZED, for any number outside 0 to 3; for example,
                 * forNumber(7) is null, and getFilter turns that null into UNRECOGNIZED.
                 */
                public static Filter forNumber(int value) {
                    switch (value) {
                        case 0: return FILTER_UNDEFINED;
                        case 1: return ALL;
                        case 2: return MATCHED;
                        case 3: return UNMATCHED;
                        default: return null;
                    }
                }

                public static h0.d_2<Filter>
                internalGetValueMap() {
                    return internalValueMap;
                }
                /**
                 * Lookup table handed out by internalGetValueMap; it delegates to forNumber, so
                 * unknown numbers also give null here.
                 */
                public static final h0.d_2<
                        Filter> internalValueMap =
                    new h0.d_2<Filter>() {
                        @Override
                        public Filter findValueByNumber(int number) {
                            return Filter.forNumber(number);
                        }
                    };


                /**
                 * Number passed to the constructor; getNumber returns it, and it is -1 only for
                 * UNRECOGNIZED.
                 */
                public final int value;

                private Filter(int value) {
                    this.value = value;
                }
            }

            /**
             * Null means unset; hasCenter, writeTo and getSerializedSize all test for null rather
             * than comparing against a default point.
             */
            public GeometryOuterClass.Point center_;

            @Override
            public GeometryOuterClass.Point getCenter() {
                // Never returns null: an unset center reads as Point.getDefaultInstance(), so
                // hasCenter is the only way to tell unset from a default-valued point.
                return center_ == null ? GeometryOuterClass.Point.getDefaultInstance() : center_;
            }

            /**
             * Rejects null so that null keeps meaning only "unset" for this field.
             */
            private void setCenter(GeometryOuterClass.Point value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                center_ = value;

            }

            private void setCenter(
                    GeometryOuterClass.Point.Builder builderForValue) {
                // Stores the result of build() instead of the builder, so later changes to the
                // builder do not reach this field.
                center_ = builderForValue.build();

            }

            @Override
            public boolean hasCenter() {
                return center_ != null;
            }

            /**
             * Starts as the list from d0.emptyProtobufList(); setLines calls ensureLinesIsMutable
             * first, and the parse branch makes a mutable copy before appending.
             */
            public h0.i_2<String> lines_ = d0.emptyProtobufList();

            @Override
            public List<String>
                    getLinesList() {
                // Returns the field itself; Builder.getLinesList wraps it in an unmodifiable list
                // before giving it out.
                return lines_;
            }

            @Override
            public int getLinesCount() {
                return lines_.size();
            }

            @Override
            public String getLines(int index) {
                return lines_.get(index);
            }

            @Override
            public f.g.e.j_2
                    getLinesBytes(int index) {
                return f.g.e.j_2.a(lines_.get(index));
            }

            private void setLines(
                    int index, String value) {
                // A null element is rejected before the list is touched, so a failed call leaves
                // lines_ unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLinesIsMutable();
                lines_.set(index, value);
            }

            /**
             * Null means unset; when max_ is null, getMax returns e0.b and hasMax returns false.
             */
            public e0 max_;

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

            private void setMax(
                    e0.b builderForValue) {
                max_ = builderForValue.build();

            }

            @Override
            public boolean hasMax() {
                return max_ != null;
            }

            /**
             * Holds raw mode numbers rather than enum constants, so numbers unknown to TransitMode
             * survive decoding and re-encoding unchanged.
             */
            public h0.f_2 modes_ = d0.emptyIntList();
            // Numbers without a known TransitMode map to UNRECOGNIZED.
            public static final h0.g_2.a<
                    Integer, TransitMode> modes_converter_ =
                            new h0.g_2.a<
                    Integer, TransitMode>() {
                        @Override
                        public TransitMode convert(Integer from) {
                            TransitMode result = TransitMode.forNumber(from);
                            return result == null ? TransitMode.UNRECOGNIZED : result;
                        }
            };

            @Override
            public List<TransitMode> getModesList() {
                // Wraps modes_ together with modes_converter_, so elements come back as
                // TransitMode; each call makes a new wrapper over the same list.
                return new h0.g_2<>(modes_, modes_converter_);
            }

            @Override
            public int getModesCount() {
                return modes_.size();
            }

            @Override
            public TransitMode getModes(int index) {
                // Reads the raw number at index and runs it through modes_converter_, so an
                // unknown number yields UNRECOGNIZED rather than null.
                g0 modes = (g0) modes_;
                modes.b(index);
                return modes_converter_.convert(modes.b[index]);
            }

            private void setModes(
                    int index, TransitMode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureModesIsMutable();
                // Stores the enum's number, not the enum itself, so modes_ keeps holding only
                // ints.
                int number = value.getNumber();
                g0 modes = (g0) modes_;
                modes.a();
                modes.b(index);
                modes.b[index] = number;
            }

            @Override
            public List<Integer>
            getModesValueList() {
                // Exposes the raw numbers, including ones TransitMode does not know; Builder wraps
                // this in an unmodifiable list.
                return modes_;
            }

            @Override
            public int getModesValue(int index) {
                g0 modes = (g0) modes_;
                modes.b(index);
                // Unlike getModes, returns the stored number unconverted; after setModesValue(0,
                // 99), this gives 99 while getModes(0) gives UNRECOGNIZED if TransitMode.forNumber
                // does not know 99.
                return modes.b[index];
            }

            private void setModesValue(
                    int index, int value) {
                // Accepts any int with no check against TransitMode, which is the way to store
                // numbers the enum does not name.
                ensureModesIsMutable();
                g0 modes = (g0) modes_;
                modes.a();
                modes.b(index);
                modes.b[index] = value;
            }

            /**
             * Null means unset; getValidOn returns s0.b in that case and hasValidOn returns false.
             */
            public s0 validOn_;

            @Override
            public s0 getValidOn() {
                return validOn_ == null ? s0.b : validOn_;
            }

            private void setValidOn(s0 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                validOn_ = value;

            }

            private void setValidOn(
                    s0.b builderForValue) {
                validOn_ = builderForValue.build();

            }

            @Override
            public boolean hasValidOn() {
                return validOn_ != null;
            }

            /**
             * Raw Filter number; 0 (FILTER_UNDEFINED) is the starting value and is left out by
             * writeTo and getSerializedSize.
             */
            public int filter_;

            @Override
            public int getFilterValue() {
                // Returns whatever number was stored, including numbers forNumber rejects, such as
                // 7 received from the wire.
                return filter_;
            }

            @Override
            public Alerts.Filter getFilter() {
                // Maps unknown numbers to UNRECOGNIZED, so the result is never null even though
                // forNumber can return null.
                Alerts.Filter result = Alerts.Filter.forNumber(filter_);
                return result == null ? Alerts.Filter.UNRECOGNIZED : result;
            }

            private void setFilterValue(int value) {
                // Stores the number without checking it against Filter; getFilter later reports
                // unknown numbers as UNRECOGNIZED.
                this.filter_ = value;
            }

            private void setFilter(Alerts.Filter value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.filter_ = value.getNumber();

            }

            /**
             * Each parseFrom overload hands DEFAULT_INSTANCE to d0.parseFrom as the prototype for
             * the message it builds.
             */
            public static Alerts parseFrom(byte[] data)
                    throws i0 {
                return d0.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Alerts parseFrom(
                    byte[] data,
                    y extensionRegistry)
                    throws i0 {
                return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Alerts parseFrom(
                    InputStream input,
                    y extensionRegistry)
                    throws IOException {
                return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static p0<Alerts> parser() {
                // Returns the same lazily created parser that the parser branch of dynamicMethod
                // stores in PARSER.
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            public void writeTo(f.g.e.l_2 output)
                                throws IOException {
                // The returned size is discarded; the call fills memoizedSerializedSize before any
                // bytes are written.
                getSerializedSize();
                // Sub-message fields are written only when non-null, so a set-but-default value is
                // still sent and presence survives a round trip.
                if (center_ != null) {
                    output.a(1, getCenter());
                }
                for (int i = 0; i < lines_.size(); i++) {
                    output.a(2, lines_.get(i));
                }
                if (max_ != null) {
                    output.a(3, getMax());
                }
                // Each mode is written as its own field-4 entry, one entry per element, which
                // matches the one tag byte per mode counted in getSerializedSize.
                for (int i = 0; i < modes_.size(); i++) {
                    output.b(4, ((g0) modes_).c(i));
                }
                if (validOn_ != null) {
                    output.a(5, getValidOn());
                }
                // Skips the default number 0, so a message whose filter is FILTER_UNDEFINED sends
                // no field 6 and decodes with filter_ still 0.
                if (filter_ != Filter.FILTER_UNDEFINED.getNumber()) {
                    output.b(6, filter_);
                }
            }

            @Override
            public int getSerializedSize() {
                // The value -1 means not yet computed; any other value is returned directly, so
                // the cache is only correct while the fields stay unchanged.
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (center_ != null) {
                    size += f.g.e.l_2
                    .b(1, getCenter());
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < lines_.size(); i++) {
                        dataSize += f.g.e.l_2
                        .b(lines_.get(i));
                    }
                    size += dataSize;
                    // Adds one tag byte per line, because the tag for field 2 fits in a single
                    // byte; two lines add 2 bytes on top of their data sizes.
                    size += 1 * getLinesList().size();
                }
                if (max_ != null) {
                    size += f.g.e.l_2
                    .b(3, getMax());
                }
                {
                    int dataSize = 0;
                    for (int i = 0; i < modes_.size(); i++) {
                        dataSize += f.g.e.l_2
                            .d(((g0) modes_).c(i));
                    }
                    size += dataSize;
                    // Likewise adds one tag byte per mode for the separate field-4 entries written
                    // by writeTo.
                    size += 1 * modes_.size();
                }
                if (validOn_ != null) {
                    size += f.g.e.l_2
                    .b(5, getValidOn());
                }
                if (filter_ != Filter.FILTER_UNDEFINED.getNumber()) {
                    size += f.g.e.l_2
                    .f(6, filter_);
                }
                memoizedSerializedSize = size;
                return size;
            }

            // Dispatches on the ordinal of the requested operation.
            @Override
            public final Object dynamicMethod(
                    d0.l_2 method,
                    Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    case 0: {
                        // Ordinal 0 hands back the shared default instance.
                        return DEFAULT_INSTANCE;
                    }
                    case 1: {
                        // Ordinal 1 merges other into this: the visitor picks each field value
                        // from this or other.
                        d0.m_2 visitor = (d0.m_2) arg0;
                        Alerts other = (Alerts) arg1;
                        center_ = visitor.a(center_, other.center_);
                        lines_= visitor.a(lines_, other.lines_);
                        max_ = visitor.a(max_, other.max_);
                        modes_= visitor.a(modes_, other.modes_);
                        validOn_ = visitor.a(validOn_, other.validOn_);
                        // Passes whether each side's filter is non-zero, so a zero filter counts
                        // as unset when the two values are combined.
                        filter_ = visitor.a(filter_ != 0, filter_,
                            other.filter_ != 0, other.filter_);
                        // Only when the visitor is d0.k_2.a are other's bits ORed into bitField0_.
                        if (visitor == d0.k_2.a) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    // Ordinal 2 decodes from the input; each case label is a protobuf tag, field
                    // number shifted left by 3 ORed with wire type, e.g. 10 is (1<<3)|2 for the
                    // center and 48 is (6<<3)|0 for the filter.
                    case 2: {
                        f.g.e.k_2 input =
                            (f.g.e.k_2) arg0;
                        y extensionRegistry =
                            (y) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.p();
                                switch (tag) {
                                    // A tag of 0 ends decoding.
                                    case 0:
                                        done = true;
                                        break;
                                    default: {
                                    // Tags not matched below go to input.f(tag), and a false
                                    // result ends the loop.
                                    if (!input.f(tag)) {
                                        done = true;
                                    }
                                    break;
                                    }
                                    case 10: {
                                        GeometryOuterClass.Point.Builder subBuilder = null;
                                        // If a center was already read, the new one is merged into
                                        // a builder of the old one, so repeated field-1 entries
                                        // combine instead of replacing each other.
                                        if (center_ != null) {
                                            subBuilder = center_.toBuilder();
                                        }
                                        center_ = input.a(GeometryOuterClass.Point.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(center_);
                                            center_ = subBuilder.buildPartial();
                                        }

                                    break;
                                    }
                                    case 18: {
                                        String s = input.o();
                                            // Copies the list first whenever its a_4 flag is
                                            // false, so an immutable or shared list is never
                                            // appended to.
                                            if (!((f.g.e.c_2) lines_).a_4) {
                                                lines_ = d0.mutableCopy(lines_);
                                            }
                                            lines_.add(s);
                                        break;
                                    }
                                    case 26: {
                                        e0.b subBuilder = null;
                                        if (max_ != null) {
                                            subBuilder = max_.toBuilder();
                                        }
                                        max_ = input.a(e0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(max_);
                                            max_ = subBuilder.buildPartial();
                                        }

                                    break;
                                    }
                                    // Tag 32 is field 4 with wire type 0, one mode per entry; tag
                                    // 34 below is the same field as a length-delimited run.
                                    case 32: {
                                        if (!((f.g.e.c_2) modes_).a_4) {
                                            modes_ = d0.mutableCopy(modes_);
                                        }
                                        int rawValue = input.j();
                                        g0 modes = (g0) modes_;
                                        modes.a(modes.c, rawValue);
                                        break;
                                    }
                                    case 34: {
                                        // Packed form: read values up to the pushed limit, then restore it.
                                        if (!((f.g.e.c_2) modes_).a_4) {
                                            modes_ = d0.mutableCopy(modes_);
                                        }
                                        int length = input.c(input.j());
                                        while (input.a() > 0) {
                                            int rawValue = input.j();
                                            g0 modes = (g0) modes_;
                                            modes.a(modes.c, rawValue);
                                        }
                                        input.j = length;
                                        input.r();
                                        break;
                                    }
                                    case 42: {
                                        s0.b subBuilder = null;
                                        if (validOn_ != null) {
                                            subBuilder = validOn_.toBuilder();
                                        }
                                        validOn_ = input.a(s0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(validOn_);
                                            validOn_ = subBuilder.buildPartial();
                                        }

                                    break;
                                    }
                                    case 48: {
                                        // The number is kept without checking it against Filter,
                                        // so unknown filters survive decoding and read back as
                                        // UNRECOGNIZED.
                                        int rawValue = input.j();

                                        filter_ = rawValue;
                                        break;
                                    }
                                }
                            }
                        } catch (i0 e) {
                            // Decoding errors leave the method wrapped in RuntimeException; an
                            // IOException is first turned into an i0 that carries its message.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new i0(
                                    e.getMessage()));
                        }
                        break;
                    }
                    // Ordinal 3 clears a_4 on both lists; since the parse code copies any list
                    // whose a_4 is false, later appends work on a copy.
                    case 3: {
                        ((f.g.e.c_2) lines_).a_4 = false;
                        ((f.g.e.c_2) modes_).a_4 = false;
                        return null;
                    }
                    // Ordinals 4 and 5 create a fresh empty message and a fresh Builder.
                    case 4: {
                        return new Alerts();
                    }
                    case 5: {
                        return new Builder();
                    }
                    // Ordinal 6 does nothing and falls through to return DEFAULT_INSTANCE, as the
                    // decode branch also does.
                    case 6: {
                        break;
                    }
                    case 7: {
                        // Double-checked creation: the lock is taken only while PARSER is null,
                        // and the second check under the lock keeps it from being created twice.
                        if (PARSER == null) {
                            synchronized (Alerts.class) {
                                if (PARSER == null) {
                                    PARSER =
                                        new d0.c_2<>(
                                                    DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                    default:
                        // Any ordinal above 7 is refused.
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            /**
             * Each mutator calls copyOnWrite() and then the instance method of the same name, and
             * returns this so calls can be chained; getters read straight from the instance.
             */
            public static final class Builder extends d0.b<Alerts, Builder> implements AlertsOrBuilder {
                /**
                 * Private, so a Builder is obtained from the builder branch of dynamicMethod,
                 * which calls this constructor.
                 */
                private Builder() {
                    super(Alerts.DEFAULT_INSTANCE);
                }

                public Builder addAllLines(Iterable<String> values) {
                    copyOnWrite();
                    instance.addAllLines(values);
                    return this;
                }

                public Builder addAllModes(Iterable<? extends TransitMode> values) {
                    copyOnWrite();
                    instance.addAllModes(values);
                    return this;
                }

                public Builder addAllModesValue(Iterable<Integer> values) {
                    copyOnWrite();
                    instance.addAllModesValue(values);
                    return this;
                }

                public Builder addLines(String value) {
                    copyOnWrite();
                    instance.addLines(value);
                    return this;
                }

                public Builder addLinesBytes(f.g.e.j_2 value) {
                    copyOnWrite();
                    instance.addLinesBytes(value);
                    return this;
                }

                public Builder addModes(TransitMode value) {
                    copyOnWrite();
                    instance.addModes(value);
                    return this;
                }

                public Builder addModesValue(int value) {
                    copyOnWrite();
                    instance.addModesValue(value);
                    return this;
                }

                public Builder clearCenter() {
                    copyOnWrite();
                    instance.clearCenter();
                    return this;
                }

                public Builder clearFilter() {
                    copyOnWrite();
                    instance.clearFilter();
                    return this;
                }

                public Builder clearLines() {
                    copyOnWrite();
                    instance.clearLines();
                    return this;
                }

                public Builder clearMax() {
                    copyOnWrite();
                    instance.clearMax();
                    return this;
                }

                public Builder clearModes() {
                    copyOnWrite();
                    instance.clearModes();
                    return this;
                }

                public Builder clearValidOn() {
                    copyOnWrite();
                    instance.clearValidOn();
                    return this;
                }

                @Override
                public GeometryOuterClass.Point getCenter() {
                    return instance.getCenter();
                }

                @Override
                public Filter getFilter() {
                    return instance.getFilter();
                }

                @Override
                public int getFilterValue() {
                    return instance.getFilterValue();
                }

                @Override
                public String getLines(int index) {
                    return instance.getLines(index);
                }

                @Override
                public f.g.e.j_2 getLinesBytes(int index) {
                    return instance.getLinesBytes(index);
                }

                @Override
                public int getLinesCount() {
                    return instance.getLinesCount();
                }

                @Override
                public List<String> getLinesList() {
                    // Wraps the list so callers cannot change the builder's lines without going
                    // through its methods.
                    return Collections.unmodifiableList(instance.getLinesList());
                }

                @Override
                public e0 getMax() {
                    return instance.getMax();
                }

                @Override
                public TransitMode getModes(int index) {
                    return instance.getModes(index);
                }

                @Override
                public int getModesCount() {
                    return instance.getModesCount();
                }

                @Override
                public List<TransitMode> getModesList() {
                    // Returned without an unmodifiable wrapper, unlike getLinesList and
                    // getModesValueList.
                    return instance.getModesList();
                }

                @Override
                public int getModesValue(int index) {
                    return instance.getModesValue(index);
                }

                @Override
                public List<Integer> getModesValueList() {
                    return Collections.unmodifiableList(instance.getModesValueList());
                }

                @Override
                public s0 getValidOn() {
                    return instance.getValidOn();
                }

                @Override
                public boolean hasCenter() {
                    return instance.hasCenter();
                }

                @Override
                public boolean hasMax() {
                    return instance.hasMax();
                }

                @Override
                public boolean hasValidOn() {
                    return instance.hasValidOn();
                }

                public Builder mergeCenter(GeometryOuterClass.Point value) {
                    copyOnWrite();
                    instance.mergeCenter(value);
                    return this;
                }

                public Builder mergeMax(e0 value) {
                    copyOnWrite();
                    instance.mergeMax(value);
                    return this;
                }

                public Builder mergeValidOn(s0 value) {
                    copyOnWrite();
                    instance.mergeValidOn(value);
                    return this;
                }

                public Builder setCenter(GeometryOuterClass.Point.Builder builderForValue) {
                    copyOnWrite();
                    instance.setCenter(builderForValue);
                    return this;
                }

                public Builder setCenter(GeometryOuterClass.Point value) {
                    copyOnWrite();
                    instance.setCenter(value);
                    return this;
                }

                public Builder setFilter(Filter value) {
                    copyOnWrite();
                    instance.setFilter(value);
                    return this;
                }

                public Builder setFilterValue(int value) {
                    copyOnWrite();
                    instance.setFilterValue(value);
                    return this;
                }

                public Builder setLines(int index, String value) {
                    copyOnWrite();
                    instance.setLines(index, value);
                    return this;
                }

                public Builder setMax(e0.b builderForValue) {
                    copyOnWrite();
                    instance.setMax(builderForValue);
                    return this;
                }

                public Builder setMax(e0 value) {
                    copyOnWrite();
                    instance.setMax(value);
                    return this;
                }

                public Builder setModes(int index, TransitMode value) {
                    copyOnWrite();
                    instance.setModes(index, value);
                    return this;
                }

                public Builder setModesValue(int index, int value) {
                    copyOnWrite();
                    instance.setModesValue(index, value);
                    return this;
                }

                public Builder setValidOn(s0.b builderForValue) {
                    copyOnWrite();
                    instance.setValidOn(builderForValue);
                    return this;
                }

                public Builder setValidOn(s0 value) {
                    copyOnWrite();
                    instance.setValidOn(value);
                    return this;
                }
            }


            /**
             * Shared empty message used as the parsing prototype, returned by dynamicMethod for
             * ordinal 0 and passed to every Builder's constructor.
             */
            public static final Alerts DEFAULT_INSTANCE = new Alerts();

            /**
             * Null until the parser branch of dynamicMethod first runs; volatile so the unlocked
             * null check sees a parser stored by another thread.
             */
            public static volatile p0<Alerts> PARSER;

        }
    }

}

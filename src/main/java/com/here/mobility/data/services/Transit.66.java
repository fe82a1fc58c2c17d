/*
 * Defines a transit request message and its nested departures-at-station query, along with their
 * conversion to and from a tagged binary form. DeparturesAtStation routes its core work through
 * dynamicMethod, which the base class calls with an ordinal to get the default instance, merge,
 * parse, freeze the modes list, create objects or fetch the parser. getSerializedSize and writeTo
 * emit the same field numbers that the parse case reads back, so the three must change together. A
 * Builder wraps one instance: its reads delegate to that instance, and every change calls
 * copyOnWrite first. Static state is the shared DEFAULT_INSTANCE and a PARSER created on first
 * use.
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
import java.util.List;

/**
 * Groups the request interface and message types; it holds no fields of its own.
 */
public final class Transit {

    /**
     * Accessors implemented by TransitRequest, with one getter per nested request kind plus
     * getDataCase, which returns a DataCase value beside them.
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

    public static final class TransitRequest extends d0<TransitRequest, TransitRequest.Builder>
            implements TransitRequestOrBuilder {
        /**
         * Parser slot for TransitRequest; volatile, so a value set by one thread is visible to
         * others.
         */
        public static volatile p0<TransitRequest> PARSER;
        /**
         * Shared empty TransitRequest, created when the class loads.
         */
        public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

        /**
         * Departures at a single station.
         */
        public static final class DeparturesAtStation extends d0<
                DeparturesAtStation, DeparturesAtStation.Builder> implements
                DeparturesAtStationOrBuilder {
            /**
             * Set on the first ordinal 7 call and reused afterwards; being volatile is what lets
             * the double-checked lock below publish it safely to other threads.
             */
            public static volatile p0<DeparturesAtStation> PARSER;
            /**
             * Shared unset instance: returned for ordinal 0, used as every Builder's starting
             * point, and given to the parser when it is made.
             */
            public static final DeparturesAtStation DEFAULT_INSTANCE = new DeparturesAtStation();
            /**
             * Touched only by the merge case, which ORs in the other message's bits when the
             * visitor is d0.k_2.a; nothing else in this class reads or sets it.
             */
            public int bitField0_;

            @Override
            public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
                int ordinal = method.ordinal();
                switch (ordinal) {
                    case 0:
                        return DEFAULT_INSTANCE;
                    case 1: {
                        // Merges the fields of another message into this one
                        d0.m_2 visitor = (d0.m_2) arg0;
                        DeparturesAtStation other = (DeparturesAtStation) arg1;
                        // Strings pass non-empty as their presence flag and sort passes nonzero,
                        // so an empty string or a zero sort counts as absent here. Message fields
                        // and the modes list use the two-argument calls and pass the references
                        // themselves.
                        stnId_ = visitor.a(!stnId_.isEmpty(), stnId_, !other.stnId_.isEmpty(), other.stnId_);
                        time_ = visitor.a(!time_.isEmpty(), time_, !other.time_.isEmpty(), other.time_);
                        lang_ = visitor.a(lang_, other.lang_);
                        modes_ = visitor.a(modes_, other.modes_);
                        max_ = visitor.a(max_, other.max_);
                        strict_ = visitor.a(strict_, other.strict_);
                        maxPerTransport_ = visitor.a(maxPerTransport_, other.maxPerTransport_);
                        sort_ = visitor.a(sort_ != 0, sort_, other.sort_ != 0, other.sort_);
                        timespan_ = visitor.a(timespan_, other.timespan_);
                        if (visitor == d0.k_2.a) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    case 2: {
                        // Reads the fields from the wire, tag by tag
                        f.g.e.k_2 input = (f.g.e.k_2) arg0;
                        y extensionRegistry = (y) arg1;
                        boolean done = false;
                        // Loops until tag 0, or until an unknown tag is rejected. Each tag is the
                        // field number times eight plus a wire kind: 2 for length-prefixed
                        // strings, messages and packed lists, and 0 for single ints. So 10 is
                        // field 1, 58 is 7*8+2, 64 is 8*8+0 and 96 is 12*8+0, matching the numbers
                        // writeTo writes.
                        while (!done) {
                            try {
                                int tag = input.p();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10:
                                        stnId_ = input.o();
                                        break;
                                    case 18:
                                        time_ = input.o();
                                        break;
                                    case 58: {
                                        // If lang is already set, the newly read value is merged
                                        // into a builder made from the old one instead of
                                        // replacing it, so field 7 appearing twice yields both
                                        // combined. Fields 9, 10, 11 and 13 repeat the same
                                        // pattern.
                                        d0.b subBuilder = null;
                                        if (lang_ != null) {
                                            subBuilder = (s0.b) lang_.toBuilder();
                                        }
                                        lang_ = input.a(s0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(lang_);
                                            lang_ = (s0) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 64: {
                                        // The a_4 flag marks the list as appendable in place. When
                                        // it is clear, for example after ordinal 3, the list is
                                        // copied with mutableCopy before the first append.
                                        if (!((f.g.e.c_2) modes_).a_4) {
                                            modes_ = d0.mutableCopy(modes_);
                                        }
                                        // Unpacked form: one int per tag 64, appended after the
                                        // values already held.
                                        int value = input.j();
                                        g0 modeList = (g0) modes_;
                                        modeList.a(modeList.c, value);
                                        break;
                                    }
                                    case 66: {
                                        // Packed form of the modes list
                                        if (!((f.g.e.c_2) modes_).a_4) {
                                            modes_ = d0.mutableCopy(modes_);
                                        }
                                        // Many values share one length-prefixed tag. The loop
                                        // appends each value the same way as tag 64 until
                                        // input.a() reaches zero, then writes oldLimit back to
                                        // input.j and calls input.r() before reading the next tag.
                                        // With three modes, the block holds one length followed by
                                        // three ints, and all three are appended in wire order.
                                        int oldLimit = input.c(input.j());
                                        while (input.a() > 0) {
                                            int value = input.j();
                                            g0 modeList = (g0) modes_;
                                            modeList.a(modeList.c, value);
                                        }
                                        input.j = oldLimit;
                                        input.r();
                                        break;
                                    }
                                    case 74: {
                                        d0.b subBuilder = null;
                                        if (max_ != null) {
                                            subBuilder = (e0.b) max_.toBuilder();
                                        }
                                        max_ = input.a(e0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(max_);
                                            max_ = (e0) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 82: {
                                        d0.b subBuilder = null;
                                        if (strict_ != null) {
                                            subBuilder = (f.g.e.f_2.b) strict_.toBuilder();
                                        }
                                        strict_ = input.a(f.g.e.f_2.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(strict_);
                                            strict_ = (f.g.e.f_2) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 90: {
                                        d0.b subBuilder = null;
                                        if (maxPerTransport_ != null) {
                                            subBuilder = (e0.b) maxPerTransport_.toBuilder();
                                        }
                                        maxPerTransport_ = input.a(e0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(maxPerTransport_);
                                            maxPerTransport_ = (e0) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    case 96:
                                        // Sort is kept as its raw int, so a number with no
                                        // DepartureSort constant is still stored, and getSort maps
                                        // it to UNRECOGNIZED.
                                        sort_ = input.j();
                                        break;
                                    case 106: {
                                        d0.b subBuilder = null;
                                        if (timespan_ != null) {
                                            subBuilder = (e0.b) timespan_.toBuilder();
                                        }
                                        timespan_ = input.a(e0.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(timespan_);
                                            timespan_ = (e0) subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    default:
                                        // Unknown tags are passed to input.f; when it returns
                                        // false, parsing stops just as it does at tag 0.
                                        if (!input.f(tag)) {
                                            done = true;
                                        }
                                        break;
                                }
                            } catch (i0 e) {
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                throw new RuntimeException(new i0(e.getMessage()));
                            }
                        }
                        break;
                    }
                    case 3:
                        ((f.g.e.c_2) modes_).a_4 = false;
                        return null;
                    case 4:
                        return new DeparturesAtStation();
                    case 5:
                        return new Builder();
                    case 6:
                        break;
                    case 7:
                        // Double-checked lock: the outer check skips locking once PARSER is set,
                        // and the inner check stops two threads that both saw null from each
                        // creating a parser.
                        if (PARSER == null) {
                            synchronized (DeparturesAtStation.class) {
                                if (PARSER == null) {
                                    PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            /**
             * An empty value means unset: getSerializedSize and writeTo skip it, and merge treats
             * it as absent, so an empty string and an unset one look the same on the wire.
             */
            public String stnId_ = "";

            @Override
            public String getStnId() {
                return stnId_;
            }

            @Override
            public f.g.e.j_2
            getStnIdBytes() {
                // Converted from the string on every call; the result is not cached in a field.
                return f.g.e.j_2.a(stnId_);
            }

            public String time_ = "";

            @Override
            public String getTime() {
                return time_;
            }

            @Override
            public f.g.e.j_2
            getTimeBytes() {
                return f.g.e.j_2.a(time_);
            }

            /**
             * Null means unset; getLang returns s0.b in that case, so readers never receive null
             * and must call hasLang to tell the two apart.
             */
            public s0 lang_;

            @Override
            public boolean hasLang() {
                return lang_ != null;
            }

            @Override
            public s0
            getLang() {
                return lang_ == null ? s0.b : lang_;
            }

            /**
             * Raw enum numbers for repeated field 8, in the order they were added or read. The
             * list starts as emptyIntList(), and the parse case swaps in a mutableCopy before
             * appending whenever a_4 is clear.
             */
            public h0.f_2 modes_ = emptyIntList();

            /**
             * Maps each stored int to a TransitMode. forNumber returns null for a number with no
             * constant, and that becomes UNRECOGNIZED. So an unknown mode read from the wire shows
             * as UNRECOGNIZED through getModes, while getModesValue still returns the original
             * number.
             */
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
                // Wraps modes_ together with the converter in an h0.g_2 rather than filling a
                // separate list of constants.
                return new h0.g_2<>(modes_, modes_converter_);
            }

            @Override
            public int getModesCount() {
                return modes_.size();
            }

            @Override
            public TransitMode getModes(int index) {
                return modes_converter_.convert(getModesValue(index));
            }

            @Override
            public List<Integer> getModesValueList() {
                // Returns modes_ itself, not a copy; the Builder wraps it in an unmodifiable list
                // before handing it out.
                return modes_;
            }

            @Override
            public int getModesValue(int index) {
                // Calls modeList.b with the index, then reads the int straight from the g0 backing
                // array at that index.
                g0 modeList = (g0) modes_;
                modeList.b(index);
                return modeList.b[index];
            }

            /**
             * max_, maxPerTransport_ and timespan_ are all e0 messages: each is null when unset,
             * and its getter returns e0.b instead.
             */
            public e0 max_;

            @Override
            public boolean hasMax() {
                return max_ != null;
            }

            @Override
            public e0
            getMax() {
                return max_ == null ? e0.b : max_;
            }

            /**
             * Null when unset, in which case getStrict returns f_2.b; hasStrict tells the two
             * apart.
             */
            public f.g.e.f_2 strict_;

            @Override
            public boolean hasStrict() {
                return strict_ != null;
            }

            @Override
            public f.g.e.f_2
            getStrict() {
                return strict_ == null ? f.g.e.f_2.b : strict_;
            }

            public e0 maxPerTransport_;

            @Override
            public boolean hasMaxPerTransport() {
                return maxPerTransport_ != null;
            }

            @Override
            public e0
            getMaxPerTransport() {
                return maxPerTransport_ == null ? e0.b : maxPerTransport_;
            }

            /**
             * Raw number for field 12. It is not written while it equals
             * DEPARTURE_SORT_UNDEFINED's number, and merge treats 0 as absent.
             */
            public int sort_;

            @Override
            public int getSortValue() {
                return this.sort_;
            }

            @Override
            public DepartureSort getSort() {
                DepartureSort result = DepartureSort.forNumber(sort_);
                return result == null ? DepartureSort.UNRECOGNIZED : result;
            }

            public e0 timespan_;

            @Override
            public boolean hasTimespan() {
                return timespan_ != null;
            }

            @Override
            public e0
            getTimespan() {
                return timespan_ == null ? e0.b : timespan_;
            }

            /**
             * Caches the total in memoizedSerializedSize, with -1 meaning not yet computed, so
             * only the first call walks the fields.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                // Each field adds its tagged size only under the same condition that writeTo uses
                // to write it. If the two sets of conditions drift apart, the computed size will
                // not match the bytes actually written.
                if (!stnId_.isEmpty()) {
                    size += f.g.e.l_2.b(1, getStnId());
                }
                if (!time_.isEmpty()) {
                    size += f.g.e.l_2.b(2, getTime());
                }
                if (lang_ != null) {
                    size += f.g.e.l_2.b(7, getLang());
                }
                int dataSize = 0;
                for (int i = 0; i < modes_.size(); i++) {
                    dataSize += f.g.e.l_2.d(((g0) modes_).c(i));
                }
                // Modes are written unpacked, one tag byte per element
                size += dataSize;
                // Field 8's tag, 8*8+0 = 64, fits in one byte, so each element adds exactly one.
                // With modes 1, 2 and 3, the list costs the data bytes summed from l_2.d plus 3
                // tag bytes.
                size += modes_.size() * 1;
                if (max_ != null) {
                    size += f.g.e.l_2.b(9, getMax());
                }
                if (strict_ != null) {
                    size += f.g.e.l_2.b(10, getStrict());
                }
                if (maxPerTransport_ != null) {
                    size += f.g.e.l_2.b(11, getMaxPerTransport());
                }
                if (sort_ != DepartureSort.DEPARTURE_SORT_UNDEFINED.getNumber()) {
                    size += f.g.e.l_2.f(12, sort_);
                }
                if (timespan_ != null) {
                    size += f.g.e.l_2.b(13, getTimespan());
                }
                this.memoizedSerializedSize = size;
                return size;
            }

            @Override
            public void writeTo(f.g.e.l_2 output) throws IOException {
                // Computed first so the size is already cached before any field is written.
                getSerializedSize();
                if (!stnId_.isEmpty()) {
                    output.a(1, getStnId());
                }
                if (!time_.isEmpty()) {
                    output.a(2, getTime());
                }
                if (lang_ != null) {
                    output.a(7, getLang());
                }
                // Writes one field 8 entry per element: the unpacked form that the parse case
                // reads as tag 64. The parse case also accepts the packed tag 66.
                for (int i = 0; i < modes_.size(); i++) {
                    output.b(8, ((g0) modes_).c(i));
                }
                if (max_ != null) {
                    output.a(9, getMax());
                }
                if (strict_ != null) {
                    output.a(10, getStrict());
                }
                if (maxPerTransport_ != null) {
                    output.a(11, getMaxPerTransport());
                }
                if (sort_ != DepartureSort.DEPARTURE_SORT_UNDEFINED.getNumber()) {
                    output.b(12, sort_);
                }
                if (timespan_ != null) {
                    output.a(13, getTimespan());
                }
            }

            /**
             * Mutable front over an instance that starts from DEFAULT_INSTANCE. Reads delegate
             * straight to instance. Every change calls copyOnWrite before touching instance and
             * then returns this, so calls can be chained.
             */
            public static final class Builder extends
                    d0.b<
                            DeparturesAtStation, Builder> implements
                    DeparturesAtStationOrBuilder {
                /**
                 * Private; new builders come from ordinal 5 of dynamicMethod.
                 */
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public String getStnId() {
                    return instance.getStnId();
                }

                @Override
                public f.g.e.j_2
                getStnIdBytes() {
                    return instance.getStnIdBytes();
                }

                @Override
                public String getTime() {
                    return instance.getTime();
                }

                @Override
                public f.g.e.j_2
                getTimeBytes() {
                    return instance.getTimeBytes();
                }

                @Override
                public boolean hasLang() {
                    return instance.hasLang();
                }

                @Override
                public s0
                getLang() {
                    return instance.getLang();
                }

                @Override
                public List<TransitMode> getModesList() {
                    return instance.getModesList();
                }

                @Override
                public int getModesCount() {
                    return instance.getModesCount();
                }

                @Override
                public TransitMode getModes(int index) {
                    return instance.getModes(index);
                }

                @Override
                public List<Integer> getModesValueList() {
                    // Wrapped so a caller cannot change the instance's list through this view,
                    // since the instance getter returns modes_ itself.
                    return java.util.Collections.unmodifiableList(
                            instance.getModesValueList());
                }

                @Override
                public int getModesValue(int index) {
                    return instance.getModesValue(index);
                }

                /**
                 * addModes takes a TransitMode, while addModesValue and addAllModesValue take raw
                 * ints. Reads through getModes report any number with no constant as UNRECOGNIZED.
                 */
                public Builder addModes(TransitMode value) {
                    copyOnWrite();
                    instance.addModes(value);
                    return this;
                }

                public Builder addAllModes(
                        Iterable<? extends TransitMode> values) {
                    copyOnWrite();
                    instance.addAllModes(values);
                    return this;
                }

                public Builder addModesValue(int value) {
                    copyOnWrite();
                    instance.addModesValue(value);
                    return this;
                }

                @Override
                public boolean hasMax() {
                    return instance.hasMax();
                }

                @Override
                public e0
                getMax() {
                    return instance.getMax();
                }

                @Override
                public boolean hasStrict() {
                    return instance.hasStrict();
                }

                @Override
                public f.g.e.f_2
                getStrict() {
                    return instance.getStrict();
                }

                @Override
                public boolean hasMaxPerTransport() {
                    return instance.hasMaxPerTransport();
                }

                @Override
                public e0
                getMaxPerTransport() {
                    return instance.getMaxPerTransport();
                }

                @Override
                public boolean hasTimespan() {
                    return instance.hasTimespan();
                }

                @Override
                public e0
                getTimespan() {
                    return instance.getTimespan();
                }

                @Override
                public DepartureSort getSort() {
                    return instance.getSort();
                }

                @Override
                public int getSortValue() {
                    return instance.getSortValue();
                }

                public Builder addAllModesValue(Iterable<Integer> values) {
                    copyOnWrite();
                    instance.addAllModesValue(values);
                    return this;
                }

                /**
                 * Each clear method acts on exactly one field of instance after copyOnWrite; the
                 * other fields stay as they were.
                 */
                public Builder clearLang() {
                    copyOnWrite();
                    instance.clearLang();
                    return this;
                }

                public Builder clearMax() {
                    copyOnWrite();
                    instance.clearMax();
                    return this;
                }

                public Builder clearMaxPerTransport() {
                    copyOnWrite();
                    instance.clearMaxPerTransport();
                    return this;
                }

                public Builder clearModes() {
                    copyOnWrite();
                    instance.clearModes();
                    return this;
                }

                public Builder clearSort() {
                    copyOnWrite();
                    instance.clearSort();
                    return this;
                }

                public Builder clearStnId() {
                    copyOnWrite();
                    instance.clearStnId();
                    return this;
                }

                public Builder clearStrict() {
                    copyOnWrite();
                    instance.clearStrict();
                    return this;
                }

                public Builder clearTime() {
                    copyOnWrite();
                    instance.clearTime();
                    return this;
                }

                public Builder clearTimespan() {
                    copyOnWrite();
                    instance.clearTimespan();
                    return this;
                }

                /**
                 * The merge methods hand the value to instance's merge for that field, whereas the
                 * set methods store a given value or builder.
                 */
                public Builder mergeLang(s0 value) {
                    copyOnWrite();
                    instance.mergeLang(value);
                    return this;
                }

                public Builder mergeMax(e0 value) {
                    copyOnWrite();
                    instance.mergeMax(value);
                    return this;
                }

                public Builder mergeMaxPerTransport(e0 value) {
                    copyOnWrite();
                    instance.mergeMaxPerTransport(value);
                    return this;
                }

                public Builder mergeStrict(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.mergeStrict(value);
                    return this;
                }

                public Builder mergeTimespan(e0 value) {
                    copyOnWrite();
                    instance.mergeTimespan(value);
                    return this;
                }

                /**
                 * Two overloads: this one takes an s0.b builder, and the next one takes an already
                 * built s0. The same pairing repeats for max, maxPerTransport, strict and
                 * timespan.
                 */
                public Builder setLang(s0.b builderForValue) {
                    copyOnWrite();
                    instance.setLang(builderForValue);
                    return this;
                }

                public Builder setLang(s0 value) {
                    copyOnWrite();
                    instance.setLang(value);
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

                public Builder setMaxPerTransport(e0.b builderForValue) {
                    copyOnWrite();
                    instance.setMaxPerTransport(builderForValue);
                    return this;
                }

                public Builder setMaxPerTransport(e0 value) {
                    copyOnWrite();
                    instance.setMaxPerTransport(value);
                    return this;
                }

                /**
                 * Replaces the entry at an existing index, whereas addModes appends a new one.
                 */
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

                /**
                 * setSort takes a DepartureSort constant. setSortValue accepts any int, which
                 * getSort reports as UNRECOGNIZED when no constant matches.
                 */
                public Builder setSort(DepartureSort value) {
                    copyOnWrite();
                    instance.setSort(value);
                    return this;
                }

                public Builder setSortValue(int value) {
                    copyOnWrite();
                    instance.setSortValue(value);
                    return this;
                }

                public Builder setStnId(String value) {
                    copyOnWrite();
                    instance.setStnId(value);
                    return this;
                }

                /**
                 * Byte form of the same field that setStnId sets; setTimeBytes pairs with setTime
                 * in the same way.
                 */
                public Builder setStnIdBytes(f.g.e.j_2 value) {
                    copyOnWrite();
                    instance.setStnIdBytes(value);
                    return this;
                }

                public Builder setStrict(f.g.e.f_2.b builderForValue) {
                    copyOnWrite();
                    instance.setStrict(builderForValue);
                    return this;
                }

                public Builder setStrict(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.setStrict(value);
                    return this;
                }

                public Builder setTime(String value) {
                    copyOnWrite();
                    instance.setTime(value);
                    return this;
                }

                public Builder setTimeBytes(f.g.e.j_2 value) {
                    copyOnWrite();
                    instance.setTimeBytes(value);
                    return this;
                }

                public Builder setTimespan(e0.b builderForValue) {
                    copyOnWrite();
                    instance.setTimespan(builderForValue);
                    return this;
                }

                public Builder setTimespan(e0 value) {
                    copyOnWrite();
                    instance.setTimespan(value);
                    return this;
                }
            }
        }

        /**
         * Read view shared by DeparturesAtStation and its Builder, so code can inspect either one
         * without building. Each message field has a has method that tells unset apart from the
         * default value its getter returns. The strings and sort have no has method and count
         * empty or zero as unset.
         */
        public interface DeparturesAtStationOrBuilder extends o0 {
            s0 getLang();

            e0 getMax();

            e0 getMaxPerTransport();

            TransitMode getModes(int index);

            int getModesCount();

            List<TransitMode> getModesList();

            /**
             * getModesValue returns the stored raw number, while getModes returns the mapped
             * constant for the same index.
             */
            int getModesValue(int index);

            List<Integer> getModesValueList();

            DepartureSort getSort();

            int getSortValue();

            String getStnId();

            f.g.e.j_2 getStnIdBytes();

            f.g.e.f_2 getStrict();

            String getTime();

            f.g.e.j_2 getTimeBytes();

            e0 getTimespan();

            boolean hasLang();

            boolean hasMax();

            boolean hasMaxPerTransport();

            boolean hasStrict();

            boolean hasTimespan();
        }
    }
}

/*
 * Defines protocol-buffer lite message types for transit requests, built on GeneratedMessageLite.
 * TransitRequestOrBuilder lists one accessor per request kind plus getDataCase, and TransitRequest
 * implements it. Route carries a route query's fields. Its getSerializedSize tallies the encoded
 * length of every field not at its default and caches the result in memoizedSerializedSize.
 * writeTo calls getSerializedSize first, then emits the same fields in ascending field-number
 * order under the same skip rules. Route.Builder reads through to its held instance and calls
 * copyOnWrite before every change, so the shared DEFAULT_INSTANCE is never modified.
 */
package com.here.mobility.data.services;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import f.g.e.e0;
import f.g.e.s0;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Holds only nested types; it has no fields or methods of its own.
 */
public final class Transit {

    /**
     * Read-side view of a transit request, with one getter per request kind (alerts, coverage,
     * departures, lines, logos, route, stations, route update) plus getDataCase. Each return type
     * is a nested type of TransitRequest.
     */
    public interface TransitRequestOrBuilder extends MessageLiteOrBuilder {
        TransitRequest.Alerts getAlerts();

        TransitRequest.Coverage getCoverage();

        TransitRequest.CoverageByCity getCoverageByCity();

        TransitRequest.CoverageByLocation getCoverageByLocation();

        /**
         * Returns a TransitRequest.DataCase value. Callers can read it alongside the variant
         * getters below to choose which one to use.
         */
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
     * Top-level transit request message. Only its shared default instance and the nested Route
     * message appear here.
     */
    public static final class TransitRequest extends GeneratedMessageLite<TransitRequest, TransitRequest.Builder>
            implements TransitRequestOrBuilder {
        /**
         * Shared empty instance of the message. Builders in the lite runtime start from a default
         * instance and copy it before their first write, so it must stay unmodified.
         */
        public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

        /**
         * Route query message. Each message-typed field counts as unset while it is null, routing_
         * and units_ hold raw enum numbers, time_ is unset when empty, and modes_ is a repeated
         * list of raw mode numbers.
         */
        public static final class Route extends GeneratedMessageLite<Route, Route.Builder> implements RouteOrBuilder {
            /**
             * Empty Route passed to every Builder's constructor. It is never mutated directly,
             * because each Builder mutator calls copyOnWrite before changing its instance.
             */
            public static final Route DEFAULT_INSTANCE = new Route();
            /**
             * Field 2. Null means unset: hasArr tests for null, and both the size tally and
             * writeTo skip it.
             */
            public NamedLocation arr_;
            public f.g.e.f_2 arrival_;
            public e0 changes_;
            /**
             * Field 1, the first field that getSerializedSize and writeTo handle. Null means
             * unset.
             */
            public NamedLocation dep_;
            public f.g.e.f_2 details_;
            public f.g.e.f_2 firstLastMile_;
            public f.g.e.f_2 graph_;
            public s0 lang_;
            public f.g.e.f_2 maneuvers_;
            public e0 max_;
            /**
             * Raw number for field 3. It is left off the wire whenever it equals Routing.ALL's
             * number, so that value cannot be told apart from "not set" after a round trip.
             */
            public int routing_;
            public f.g.e.f_2 secCtx_;
            public f.g.e.f_2 strict_;
            /**
             * Raw number for field 13. 0 (METRIC) is the default and is not written. Any other
             * number, including ones the Units enum does not name, is written as is.
             */
            public int units_;
            public s0 walk_;
            /**
             * Field 4. It starts as "", and an empty string is never written, so "" and unset are
             * the same on the wire.
             */
            public String time_ = "";
            /**
             * Field 11, held as plain ints rather than enum constants, so numbers unknown to
             * TransitMode survive. It starts as the library's shared empty list.
             */
            public Internal.IntList modes_ = GeneratedMessageLite.emptyIntList();

            /**
             * Measurement system for field 13. Numbers 0 and 1 are named, and UNRECOGNIZED (-1)
             * stands for any other stored number when read through getUnits.
             */
            public enum Units implements Internal.EnumLite {
                METRIC(0),
                IMPERIAL(1),
                UNRECOGNIZED(-1);

                public static final int IMPERIAL_VALUE = 1;
                public static final int METRIC_VALUE = 0;
                /**
                 * Lookup table the lite runtime uses to turn wire numbers into constants. It
                 * delegates to forNumber, so unknown numbers map to null.
                 */
                public static final Internal.EnumLiteMap<Units> internalValueMap = new Internal.EnumLiteMap<Units>() {
                    @Override
                    public Units findValueByNumber(int number) {
                        return Units.forNumber(number);
                    }
                };
                /**
                 * Wire number of the constant: 0 for METRIC, 1 for IMPERIAL, -1 for UNRECOGNIZED.
                 */
                public final int value;

                Units(int value) {
                    this.value = value;
                }

                /**
                 * Maps a wire number to a constant with two checks: 0 gives METRIC, 1 gives
                 * IMPERIAL, and anything else gives null. That includes -1, so UNRECOGNIZED never
                 * comes back from here. For example, forNumber(5) is null.
                 */
                public static Units forNumber(int number) {
                    if (number != 0) {
                        if (number != 1) {
                            return null;
                        }
                        return IMPERIAL;
                    }
                    return METRIC;
                }

                public static Internal.EnumLiteMap<Units> internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Int overload kept beside the enum's own valueOf(String). It gives exactly the
                 * same results as forNumber, including null for unknown numbers.
                 */
                @Deprecated
                public static Units valueOf(int number) {
                    return forNumber(number);
                }

                /**
                 * Returns the stored number without any checks, so UNRECOGNIZED reports -1 here.
                 */
                @Override
                public final int getNumber() {
                    return value;
                }
            }

            /**
             * Computes the encoded length once and caches it, with -1 as the "not yet computed"
             * sentinel. Each field adds its size only when it is not at its default, so an empty
             * Route measures 0. Example: with only time_ set to "abc", the string field costs 1
             * tag byte + 1 length byte + 3 bytes = 5, and 5 is cached.
             */
            @Override
            public int getSerializedSize() {
                int memoizedSerializedSize = this.memoizedSerializedSize;
                // Any non-negative cached value is returned at once. This relies on the cache not
                // going stale after fields change.
                if (memoizedSerializedSize != -1) {
                    return memoizedSerializedSize;
                }
                NamedLocation dep_ = this.dep_;
                int index = 0;
                int size;
                // Field 1 opens the tally, so an unset dep_ starts size at 0 instead of adding to
                // it.
                if (dep_ != null) {
                    size = CodedOutputStream.computeMessageSize(1, getDep()) + 0;
                } else {
                    size = 0;
                }
                if (arr_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, getArr());
                }
                // Same default test that writeTo uses for field 3. The two methods must skip
                // exactly the same fields, or the measured length will not match the bytes
                // written.
                if (routing_ != Routing.ALL.getNumber()) {
                    size += CodedOutputStream.f(3, routing_);
                }
                // Empty strings add nothing, matching writeTo's check for field 4.
                if (!time_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(4, getTime());
                }
                if (arrival_ != null) {
                    size += CodedOutputStream.computeMessageSize(5, getArrival());
                }
                if (max_ != null) {
                    size += CodedOutputStream.computeMessageSize(6, getMax());
                }
                if (changes_ != null) {
                    size += CodedOutputStream.computeMessageSize(7, getChanges());
                }
                if (details_ != null) {
                    size += CodedOutputStream.computeMessageSize(8, getDetails());
                }
                if (graph_ != null) {
                    size += CodedOutputStream.computeMessageSize(9, getGraph());
                }
                if (lang_ != null) {
                    size += CodedOutputStream.computeMessageSize(10, getLang());
                }
                // The repeated field is tallied in two parts: modesSize sums the per-element value
                // from CodedOutputStream.d, and the tag bytes are added by count on the next
                // statement.
                int modesSize = 0;
                // The loop reuses index, declared as 0 at the top of the method, and visits every
                // element once. An empty list adds nothing.
                for (; index < modes_.size(); index++) {
                    modesSize += CodedOutputStream.d(modes_.getInt(index));
                }
                // each repeated mode also carries a one-byte tag
                int totalSize = modes_.size() * 1 + (size + modesSize);
                // Fields 12 to 17 add onto totalSize, which already includes everything up to and
                // including the modes. For example, with two modes whose d values are 1 each and
                // nothing else set, totalSize is 2 + 0 + 2 = 4 before these checks.
                if (strict_ != null) {
                    totalSize += CodedOutputStream.computeMessageSize(12, getStrict());
                }
                // METRIC is the default and costs nothing. Any other raw number, even one outside
                // the enum, is counted.
                if (units_ != Units.METRIC.getNumber()) {
                    totalSize += CodedOutputStream.f(13, units_);
                }
                if (walk_ != null) {
                    totalSize += CodedOutputStream.computeMessageSize(14, getWalk());
                }
                if (secCtx_ != null) {
                    totalSize += CodedOutputStream.computeMessageSize(15, getSecCtx());
                }
                if (maneuvers_ != null) {
                    totalSize += CodedOutputStream.computeMessageSize(16, getManeuvers());
                }
                if (firstLastMile_ != null) {
                    totalSize += CodedOutputStream.computeMessageSize(17, getFirstLastMile());
                }
                // Stores the total so that later calls, including the one at the start of writeTo,
                // skip the recount.
                this.memoizedSerializedSize = totalSize;
                return totalSize;
            }

            /**
             * Never returns null. When unset it returns f.g.e.f_2.b instead, so callers must use
             * hasStrict to tell a set value from an unset one.
             */
            @Override
            public f.g.e.f_2 getStrict() {
                f.g.e.f_2 strict_ = this.strict_;
                return strict_ == null ? f.g.e.f_2.b : strict_;
            }

            @Override
            public String getTime() {
                return time_;
            }

            /**
             * Encodes time_ into a new UTF-8 ByteString on every call. The result is not cached.
             */
            @Override
            public ByteString getTimeBytes() {
                return ByteString.copyFromUtf8(time_);
            }

            /**
             * Converts the raw number through forNumber and turns its null result into
             * UNRECOGNIZED. For example, units_ = 7 reads as UNRECOGNIZED here, while
             * getUnitsValue still returns 7.
             */
            @Override
            public Units getUnits() {
                Units units = Units.forNumber(units_);
                return units == null ? Units.UNRECOGNIZED : units;
            }

            @Override
            public int getUnitsValue() {
                return units_;
            }

            /**
             * Like getStrict, this returns s0.b rather than null when walk_ is unset.
             */
            @Override
            public s0 getWalk() {
                s0 walk_ = this.walk_;
                return walk_ == null ? s0.b : walk_;
            }

            /**
             * Presence checks for message-typed fields all test for null. The getters above return
             * a fallback value instead of null, so these checks are the only way to detect an
             * unset field.
             */
            @Override
            public boolean hasArr() {
                return arr_ != null;
            }

            @Override
            public boolean hasArrival() {
                return arrival_ != null;
            }

            @Override
            public boolean hasChanges() {
                return changes_ != null;
            }

            @Override
            public boolean hasDep() {
                return dep_ != null;
            }

            @Override
            public boolean hasDetails() {
                return details_ != null;
            }

            @Override
            public boolean hasFirstLastMile() {
                return firstLastMile_ != null;
            }

            @Override
            public boolean hasGraph() {
                return graph_ != null;
            }

            @Override
            public boolean hasLang() {
                return lang_ != null;
            }

            @Override
            public boolean hasManeuvers() {
                return maneuvers_ != null;
            }

            @Override
            public boolean hasMax() {
                return max_ != null;
            }

            @Override
            public boolean hasSecCtx() {
                return secCtx_ != null;
            }

            @Override
            public boolean hasStrict() {
                return strict_ != null;
            }

            @Override
            public boolean hasWalk() {
                return walk_ != null;
            }

            /**
             * Calls getSerializedSize first so the size is computed and cached before any bytes
             * are written. It then writes fields 1 to 17 in ascending order, skipping each one
             * under the same condition the size tally uses.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                getSerializedSize();
                if (dep_ != null) {
                    output.writeMessage(1, getDep());
                }
                if (arr_ != null) {
                    output.writeMessage(2, getArr());
                }
                // Omitted when equal to Routing.ALL's number, as in getSerializedSize.
                if (routing_ != Routing.ALL.getNumber()) {
                    output.b(3, routing_);
                }
                if (!time_.isEmpty()) {
                    output.writeString(4, getTime());
                }
                if (arrival_ != null) {
                    output.writeMessage(5, getArrival());
                }
                if (max_ != null) {
                    output.writeMessage(6, getMax());
                }
                if (changes_ != null) {
                    output.writeMessage(7, getChanges());
                }
                if (details_ != null) {
                    output.writeMessage(8, getDetails());
                }
                if (graph_ != null) {
                    output.writeMessage(9, getGraph());
                }
                if (lang_ != null) {
                    output.writeMessage(10, getLang());
                }
                // Each mode is written on its own with field number 11, one call per element. This
                // matches the per-element tag bytes counted in getSerializedSize.
                for (int index = 0; index < modes_.size(); index++) {
                    output.b(11, modes_.getInt(index));
                }
                if (strict_ != null) {
                    output.writeMessage(12, getStrict());
                }
                // Non-METRIC numbers are written even if the enum does not name them, which keeps
                // unknown values intact.
                if (units_ != Units.METRIC.getNumber()) {
                    output.b(13, units_);
                }
                if (walk_ != null) {
                    output.writeMessage(14, getWalk());
                }
                if (secCtx_ != null) {
                    output.writeMessage(15, getSecCtx());
                }
                if (maneuvers_ != null) {
                    output.writeMessage(16, getManeuvers());
                }
                if (firstLastMile_ != null) {
                    output.writeMessage(17, getFirstLastMile());
                }
            }

            // Throws any throwable unchecked, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }

            /**
             * Mutable front for Route. Every mutator calls copyOnWrite and then applies the same
             * change to the held instance. Getters read the instance directly without copying, so
             * reading never detaches the builder from the shared default. The constructor is
             * private, so a Builder cannot be created with new outside Route.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Route, Builder> implements RouteOrBuilder {
                private Builder() {
                    super(Route.DEFAULT_INSTANCE);
                }

                /**
                 * Takes enum constants. The next method takes raw numbers for values the enum may
                 * not name.
                 */
                public Builder addAllModes(Iterable<? extends TransitMode> iterable) {
                    copyOnWrite();
                    instance.addAllModes(iterable);
                    return this;
                }

                public Builder addAllModesValue(Iterable<Integer> iterable) {
                    copyOnWrite();
                    instance.addAllModesValue(iterable);
                    return this;
                }

                /**
                 * Appends one mode to the end of the instance's list after the copy-on-write step.
                 */
                public Builder addModes(TransitMode mode) {
                    copyOnWrite();
                    instance.addModes(mode);
                    return this;
                }

                public Builder addModesValue(int value) {
                    copyOnWrite();
                    instance.addModesValue(value);
                    return this;
                }

                public Builder clearArr() {
                    copyOnWrite();
                    instance.clearArr();
                    return this;
                }

                public Builder clearArrival() {
                    copyOnWrite();
                    instance.clearArrival();
                    return this;
                }

                public Builder clearChanges() {
                    copyOnWrite();
                    instance.clearChanges();
                    return this;
                }

                public Builder clearDep() {
                    copyOnWrite();
                    instance.clearDep();
                    return this;
                }

                public Builder clearDetails() {
                    copyOnWrite();
                    instance.clearDetails();
                    return this;
                }

                public Builder clearFirstLastMile() {
                    copyOnWrite();
                    instance.clearFirstLastMile();
                    return this;
                }

                public Builder clearGraph() {
                    copyOnWrite();
                    instance.clearGraph();
                    return this;
                }

                public Builder clearLang() {
                    copyOnWrite();
                    instance.clearLang();
                    return this;
                }

                public Builder clearManeuvers() {
                    copyOnWrite();
                    instance.clearManeuvers();
                    return this;
                }

                public Builder clearMax() {
                    copyOnWrite();
                    instance.clearMax();
                    return this;
                }

                /**
                 * Empties the repeated field. After this, getSerializedSize and writeTo add
                 * nothing for field 11.
                 */
                public Builder clearModes() {
                    copyOnWrite();
                    instance.clearModes();
                    return this;
                }

                /**
                 * Resets routing. Whether it goes back to Routing.ALL's number, the value that is
                 * skipped on the wire, depends on the instance method.
                 */
                public Builder clearRouting() {
                    copyOnWrite();
                    instance.clearRouting();
                    return this;
                }

                public Builder clearSecCtx() {
                    copyOnWrite();
                    instance.clearSecCtx();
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

                public Builder clearUnits() {
                    copyOnWrite();
                    instance.clearUnits();
                    return this;
                }

                public Builder clearWalk() {
                    copyOnWrite();
                    instance.clearWalk();
                    return this;
                }

                /**
                 * Read-through getters return exactly what the instance's getters return,
                 * including the fallback values for unset message fields.
                 */
                @Override
                public NamedLocation getArr() {
                    return instance.getArr();
                }

                @Override
                public f.g.e.f_2 getArrival() {
                    return instance.getArrival();
                }

                @Override
                public e0 getChanges() {
                    return instance.getChanges();
                }

                @Override
                public NamedLocation getDep() {
                    return instance.getDep();
                }

                @Override
                public f.g.e.f_2 getDetails() {
                    return instance.getDetails();
                }

                @Override
                public f.g.e.f_2 getFirstLastMile() {
                    return instance.getFirstLastMile();
                }

                @Override
                public f.g.e.f_2 getGraph() {
                    return instance.getGraph();
                }

                @Override
                public s0 getLang() {
                    return instance.getLang();
                }

                @Override
                public f.g.e.f_2 getManeuvers() {
                    return instance.getManeuvers();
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
                    return instance.getModesList();
                }

                @Override
                public int getModesValue(int index) {
                    return instance.getModesValue(index);
                }

                /**
                 * Unlike the other getters, this wraps the instance's list in an unmodifiable
                 * view, so callers cannot change the modes except through the Builder's own
                 * mutators.
                 */
                @Override
                public List<Integer> getModesValueList() {
                    return Collections.unmodifiableList(instance.getModesValueList());
                }

                @Override
                public Routing getRouting() {
                    return instance.getRouting();
                }

                @Override
                public int getRoutingValue() {
                    return instance.getRoutingValue();
                }

                @Override
                public f.g.e.f_2 getSecCtx() {
                    return instance.getSecCtx();
                }

                @Override
                public f.g.e.f_2 getStrict() {
                    return instance.getStrict();
                }

                @Override
                public String getTime() {
                    return instance.getTime();
                }

                @Override
                public ByteString getTimeBytes() {
                    return instance.getTimeBytes();
                }

                @Override
                public Units getUnits() {
                    return instance.getUnits();
                }

                @Override
                public int getUnitsValue() {
                    return instance.getUnitsValue();
                }

                @Override
                public s0 getWalk() {
                    return instance.getWalk();
                }

                /**
                 * The has-methods pass through to the instance's null checks. Use them instead of
                 * comparing getter results, because those getters never return null.
                 */
                @Override
                public boolean hasArr() {
                    return instance.hasArr();
                }

                @Override
                public boolean hasArrival() {
                    return instance.hasArrival();
                }

                @Override
                public boolean hasChanges() {
                    return instance.hasChanges();
                }

                @Override
                public boolean hasDep() {
                    return instance.hasDep();
                }

                @Override
                public boolean hasDetails() {
                    return instance.hasDetails();
                }

                @Override
                public boolean hasFirstLastMile() {
                    return instance.hasFirstLastMile();
                }

                @Override
                public boolean hasGraph() {
                    return instance.hasGraph();
                }

                @Override
                public boolean hasLang() {
                    return instance.hasLang();
                }

                @Override
                public boolean hasManeuvers() {
                    return instance.hasManeuvers();
                }

                @Override
                public boolean hasMax() {
                    return instance.hasMax();
                }

                @Override
                public boolean hasSecCtx() {
                    return instance.hasSecCtx();
                }

                @Override
                public boolean hasStrict() {
                    return instance.hasStrict();
                }

                @Override
                public boolean hasWalk() {
                    return instance.hasWalk();
                }

                /**
                 * Merge methods hand the argument to the instance's merge of the same field. How a
                 * merge combines with an existing value is up to Route's own methods.
                 */
                public Builder mergeArr(NamedLocation location) {
                    copyOnWrite();
                    instance.mergeArr(location);
                    return this;
                }

                public Builder mergeArrival(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.mergeArrival(value);
                    return this;
                }

                public Builder mergeChanges(e0 value) {
                    copyOnWrite();
                    instance.mergeChanges(value);
                    return this;
                }

                public Builder mergeDep(NamedLocation location) {
                    copyOnWrite();
                    instance.mergeDep(location);
                    return this;
                }

                public Builder mergeDetails(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.mergeDetails(value);
                    return this;
                }

                public Builder mergeFirstLastMile(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.mergeFirstLastMile(value);
                    return this;
                }

                public Builder mergeGraph(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.mergeGraph(value);
                    return this;
                }

                public Builder mergeLang(s0 value) {
                    copyOnWrite();
                    instance.mergeLang(value);
                    return this;
                }

                public Builder mergeManeuvers(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.mergeManeuvers(value);
                    return this;
                }

                public Builder mergeMax(e0 value) {
                    copyOnWrite();
                    instance.mergeMax(value);
                    return this;
                }

                public Builder mergeSecCtx(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.mergeSecCtx(value);
                    return this;
                }

                public Builder mergeStrict(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.mergeStrict(value);
                    return this;
                }

                public Builder mergeWalk(s0 value) {
                    copyOnWrite();
                    instance.mergeWalk(value);
                    return this;
                }

                /**
                 * Each message field has two setters, one taking a built value and one taking a
                 * builder. Both go through copyOnWrite first.
                 */
                public Builder setArr(NamedLocation.Builder builder) {
                    copyOnWrite();
                    instance.setArr(builder);
                    return this;
                }

                public Builder setArr(NamedLocation location) {
                    copyOnWrite();
                    instance.setArr(location);
                    return this;
                }

                public Builder setArrival(f.g.e.f_2.b builderForValue) {
                    copyOnWrite();
                    instance.setArrival(builderForValue);
                    return this;
                }

                public Builder setArrival(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.setArrival(value);
                    return this;
                }

                public Builder setChanges(e0.b builderForValue) {
                    copyOnWrite();
                    instance.setChanges(builderForValue);
                    return this;
                }

                public Builder setChanges(e0 value) {
                    copyOnWrite();
                    instance.setChanges(value);
                    return this;
                }

                public Builder setDep(NamedLocation.Builder builder) {
                    copyOnWrite();
                    instance.setDep(builder);
                    return this;
                }

                public Builder setDep(NamedLocation location) {
                    copyOnWrite();
                    instance.setDep(location);
                    return this;
                }

                public Builder setDetails(f.g.e.f_2.b builderForValue) {
                    copyOnWrite();
                    instance.setDetails(builderForValue);
                    return this;
                }

                public Builder setDetails(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.setDetails(value);
                    return this;
                }

                public Builder setFirstLastMile(f.g.e.f_2.b builderForValue) {
                    copyOnWrite();
                    instance.setFirstLastMile(builderForValue);
                    return this;
                }

                public Builder setFirstLastMile(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.setFirstLastMile(value);
                    return this;
                }

                public Builder setGraph(f.g.e.f_2.b builderForValue) {
                    copyOnWrite();
                    instance.setGraph(builderForValue);
                    return this;
                }

                public Builder setGraph(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.setGraph(value);
                    return this;
                }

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

                public Builder setManeuvers(f.g.e.f_2.b builderForValue) {
                    copyOnWrite();
                    instance.setManeuvers(builderForValue);
                    return this;
                }

                public Builder setManeuvers(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.setManeuvers(value);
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

                /**
                 * Replaces the mode at an existing position. The index must fall within the
                 * current list, as enforced by the instance's list.
                 */
                public Builder setModes(int index, TransitMode mode) {
                    copyOnWrite();
                    instance.setModes(index, mode);
                    return this;
                }

                /**
                 * Stores a raw number at a position. Numbers TransitMode does not name are allowed
                 * here.
                 */
                public Builder setModesValue(int index, int value) {
                    copyOnWrite();
                    instance.setModesValue(index, value);
                    return this;
                }

                public Builder setRouting(Routing routing) {
                    copyOnWrite();
                    instance.setRouting(routing);
                    return this;
                }

                public Builder setRoutingValue(int value) {
                    copyOnWrite();
                    instance.setRoutingValue(value);
                    return this;
                }

                public Builder setSecCtx(f.g.e.f_2.b builderForValue) {
                    copyOnWrite();
                    instance.setSecCtx(builderForValue);
                    return this;
                }

                public Builder setSecCtx(f.g.e.f_2 value) {
                    copyOnWrite();
                    instance.setSecCtx(value);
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

                /**
                 * Sets field 4. Setting "" makes the field count as unset on the wire, because
                 * empty strings are skipped.
                 */
                public Builder setTime(String value) {
                    copyOnWrite();
                    instance.setTime(value);
                    return this;
                }

                /**
                 * Byte-based counterpart of setTime. getTimeBytes later encodes time_ back to
                 * UTF-8.
                 */
                public Builder setTimeBytes(ByteString bytes) {
                    copyOnWrite();
                    instance.setTimeBytes(bytes);
                    return this;
                }

                /**
                 * Sets the unit from an enum constant. Choosing METRIC leaves field 13 off the
                 * wire.
                 */
                public Builder setUnits(Units units) {
                    copyOnWrite();
                    instance.setUnits(units);
                    return this;
                }

                /**
                 * Accepts any int. When read back, getUnits reports any stored number other than 0
                 * or 1 as UNRECOGNIZED.
                 */
                public Builder setUnitsValue(int value) {
                    copyOnWrite();
                    instance.setUnitsValue(value);
                    return this;
                }

                public Builder setWalk(s0.b builderForValue) {
                    copyOnWrite();
                    instance.setWalk(builderForValue);
                    return this;
                }

                /**
                 * Sets field 14 from a built value. The setWalk above does the same from a
                 * builder.
                 */
                public Builder setWalk(s0 value) {
                    copyOnWrite();
                    instance.setWalk(value);
                    return this;
                }
            }
        }
    }
}

/*
 * Builds three lookup tables, each indexed by an enum constant's ordinal, that turn constants into
 * fixed case numbers starting at 1. Switch statements elsewhere can then use these numbers without
 * depending on declaration order. The tables cover the price cases of
 * Transit.TransitResponse.FarePrice, the data cases of Transit.TransitRequest, and the constants
 * of d0.l_2. All filling happens once, in the static initializer, when the class is first used.
 */
package com.here.mobility.data.services;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Holds only static arrays and no methods, so callers read an entry such as table[value.ordinal()]
 * and switch on the number it holds.
 */
public class Transit$1 {
    /**
     * Sized to the number of PriceCase constants so every ordinal has a slot; any slot not
     * assigned below keeps the default 0, which matches none of the case numbers given here.
     */
    public static final int[] $SwitchMap$com$here$mobility$data$services$Transit$TransitResponse$FarePrice$PriceCase = new int[Transit.TransitResponse.FarePrice.PriceCase.values().length];
    /**
     * Unlike the price table, this one is assigned inside the static block, sized from
     * DataCase.values() and filled with case numbers 1 through 15.
     */
    public static final int[] $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase;
    /**
     * Sized from d0.l_2.values() in the static block and filled with case numbers 1 through 8.
     */
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;

    static {
        // Each assignment sits in its own try block. If a named constant does not exist at run
        // time, the NoSuchFieldError is swallowed, that slot stays 0, and the remaining entries
        // are still filled. For example, whatever ordinal PRICE_RANGE has, its slot receives 1, so
        // a switch with case 1 handles PRICE_RANGE.
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitResponse$FarePrice$PriceCase[Transit.TransitResponse.FarePrice.PriceCase.PRICE_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitResponse$FarePrice$PriceCase[Transit.TransitResponse.FarePrice.PriceCase.PRICE_VALUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // The not-set case gets its own number, 3, instead of staying 0, so a switch can tell
            // an unset price apart from a slot that was never assigned.
            $SwitchMap$com$here$mobility$data$services$Transit$TransitResponse$FarePrice$PriceCase[Transit.TransitResponse.FarePrice.PriceCase.PRICE_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Each array must be created before its first assignment, so this allocation comes right
        // before the DataCase entries are written.
        $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase = new int[Transit.TransitRequest.DataCase.values().length];
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.ROUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.UPDATE_ROUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.DEPARTURES_AT_STATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.DEPARTURES_BY_LOCATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.DEPARTURES_BY_STATION_IDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.STATIONS_BY_LOCATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.STATIONS_BY_NAME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.STATIONS_BY_IDS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.COVERAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.COVERAGE_BY_LOCATION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.COVERAGE_BY_CITY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.LINES_BY_STATION_IDS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.LOGOS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.ALERTS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // DATA_NOT_SET likewise gets a distinct number, 15, separate from the 0 that is left
            // in unassigned slots.
            $SwitchMap$com$here$mobility$data$services$Transit$TransitRequest$DataCase[Transit.TransitRequest.DataCase.DATA_NOT_SET.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // The last table is created just before its eight entries are filled.
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[d0.l_2.values().length];
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}

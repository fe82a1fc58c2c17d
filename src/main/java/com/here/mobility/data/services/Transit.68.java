/*
 * Defines a transit request message family: an interface of read-only getters for each request
 * kind, the TransitRequest message that implements it, and the nested Route message that carries
 * route query settings. Route keeps enum-like settings as raw ints, the time as a string, travel
 * modes as an int list, and the remaining settings as nested message fields that stay null until
 * set. Route.dynamicMethod is its single entry point, chosen by a method ordinal. It returns the
 * shared default instance, merges another Route through a visitor, parses tagged input into this
 * instance, acts on the modes list, creates instances and builders, and lazily creates the shared
 * parser. The getters turn null message fields into default instances and unknown enum numbers
 * into UNRECOGNIZED, so readers do not have to handle either case.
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

public final class Transit {

    /**
     * Read-only view of a transit request with one getter per request kind plus getDataCase.
     * TransitRequest implements it, so code that only reads a request can depend on this interface
     * rather than on the concrete message class.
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
     * Message class for a transit request; only its static default instance, its parser slot and
     * the nested Route type appear here.
     */
    public static final class TransitRequest extends d0<TransitRequest, TransitRequest.Builder>
            implements TransitRequestOrBuilder {
        /**
         * Volatile, so that a parser written by one thread is fully visible to other threads that
         * read this field without taking a lock.
         */
        public static volatile p0<TransitRequest> PARSER;
        /**
         * Shared default instance, built once when the class is initialised.
         */
        public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

        /**
         * Route query message. Its fields are public and mutable, and dynamicMethod changes them
         * in place, both when merging another Route and when parsing input.
         */
        public static final class Route extends d0<Route, Route.Builder> implements RouteOrBuilder {
            /**
             * Null until the first request for a parser (ordinal 7 in dynamicMethod). It is then
             * filled once under the Route.class lock and reused after that.
             */
            public static volatile p0<Route> PARSER;
            /**
             * Maps each stored mode number to a TransitMode. When TransitMode.forNumber returns
             * null for a number, the result is UNRECOGNIZED, so getModes and getModesList hand out
             * UNRECOGNIZED rather than null for unknown numbers.
             */
            public static final h0.g_2.a<Integer, TransitMode> modes_converter_ = new h0.g_2.a<Integer, TransitMode>() {
                @Override
                public TransitMode convert(Integer integer) {
                    TransitMode mode = TransitMode.forNumber(integer);
                    return mode == null ? TransitMode.UNRECOGNIZED : mode;
                }
            };
            /**
             * Shared empty Route. dynamicMethod returns it for ordinal 0 and at the end of
             * ordinals 2 and 6.
             */
            public static final Route DEFAULT_INSTANCE = new Route();
            /**
             * The message-typed fields from here on are null until parsing or merging sets them.
             * Each of the getters below returns a default value in place of null.
             */
            public NamedLocation arr_;
            public f.g.e.f_2 arrival_;
            /**
             * Only changed during a merge, and only when the visitor is d0.k_2.a. It is then OR-ed
             * with the other Route's bits, so bits already set here are never cleared.
             */
            public int bitField0_;
            public e0 changes_;
            public NamedLocation dep_;
            public f.g.e.f_2 details_;
            public f.g.e.f_2 firstLastMile_;
            public f.g.e.f_2 graph_;
            public s0 lang_;
            public f.g.e.f_2 maneuvers_;
            public e0 max_;
            /**
             * Raw routing number, stored without validation. Zero counts as unset when merging,
             * and getRouting maps numbers that have no Routing constant to UNRECOGNIZED.
             */
            public int routing_;
            public f.g.e.f_2 secCtx_;
            public f.g.e.f_2 strict_;
            /**
             * Raw units number, read from tag 104 without validation. Zero counts as unset when
             * merging.
             */
            public int units_;
            public s0 walk_;
            /**
             * Starts empty. The merge treats an empty string as unset, and parsing replaces the
             * whole value, so the last occurrence in the input wins.
             */
            public String time_ = "";
            /**
             * Starts as the list from d0.emptyIntList(). Before appending, parsing swaps it for
             * d0.mutableCopy(modes_) whenever the list's b() check returns false, and ordinal 3
             * calls c() on it.
             */
            public h0.f_2 modes_ = d0.emptyIntList();

            /**
             * The ordinal of method picks the action, and first and second mean different things
             * per case: a visitor and the other Route for ordinal 1, an input stream and a
             * registry for ordinal 2. Any Throwable that escapes a case goes to rethrowUnchecked,
             * and its result is thrown.
             */
            @Override
            public final Object dynamicMethod(d0.l_2 method, Object first, Object second) {
                try {
                    int ordinal = method.ordinal();
                    // Serves as the stop flag of the parse loop. It is also still false when
                    // ordinal 1 uses it, which matters on the units_ merge line.
                    boolean done = false;
                    switch (ordinal) {
                        case 0:
                            return DEFAULT_INSTANCE;
                        case 1:
                            {
                                d0.m_2 visitor = (d0.m_2) first;
                                Route route = (Route) second;
                                dep_ = visitor.a(dep_, route.dep_);
                                arr_ = visitor.a(arr_, route.arr_);
                                routing_ = visitor.a(routing_ != 0, routing_, route.routing_ != 0, route.routing_);
                                time_ = visitor.a(!time_.isEmpty(), time_, !route.time_.isEmpty(), route.time_);
                                arrival_ = visitor.a(arrival_, route.arrival_);
                                max_ = visitor.a(max_, route.max_);
                                changes_ = visitor.a(changes_, route.changes_);
                                details_ = visitor.a(details_, route.details_);
                                graph_ = visitor.a(graph_, route.graph_);
                                lang_ = visitor.a(lang_, route.lang_);
                                this.modes_ = visitor.a(this.modes_, route.modes_);
                                strict_ = visitor.a(strict_, route.strict_);
                                // done is still false at this point, so the third argument is just
                                // route.units_ != 0, the same shape as the routing_ line.
                                units_ = visitor.a(units_ != 0, units_, route.units_ != 0 ? true : done, route.units_);
                                walk_ = visitor.a(walk_, route.walk_);
                                secCtx_ = visitor.a(secCtx_, route.secCtx_);
                                maneuvers_ = visitor.a(maneuvers_, route.maneuvers_);
                                firstLastMile_ = visitor.a(firstLastMile_, route.firstLastMile_);
                                // The presence bits are combined only for this one visitor. Other
                                // visitors leave bitField0_ as it was.
                                if (visitor == d0.k_2.a) {
                                    bitField0_ |= route.bitField0_;
                                }
                                // Returns this Route itself, now holding the merged values, not a
                                // new instance.
                                return this;
                            }
                        case 2:
                            {
                                // Reads tagged fields until the end of input or an unskippable tag.
                                f.g.e.k_2 input = (f.g.e.k_2) first;
                                y registry = (y) second;
                                // The labelled blocks below route errors by where a break lands.
                                // Leaving ioFailed reaches code that wraps the IOException's
                                // message in an i0 inside a RuntimeException. Leaving
                                // protocolFailed wraps the i0 in a RuntimeException, and leaving
                                // failed rethrows whatever ended up in failure. Leaving
                                // beforeModes reads one mode value, and falling off the end of the
                                // try pair reads a packed run of modes.
                                parse: while (!done) {
                                    Throwable failure;
                                    failed: {
                                        i0 protocolError;
                                        protocolFailed: {
                                            IOException ioError;
                                            ioFailed: {
                                                h0.f_2 modesList;
                                                beforeModes: {
                                                    h0.f_2 modesPacked;
                                                    try {
                                                        try {
                                                            // Each pass reads one tag and handles the matching
                                                            // field. Most cases end with continue, which goes
                                                            // straight to the next tag.
                                                            int tag = input.p();
                                                            switch (tag) {
                                                                // Tag 0 sets done; continue then re-tests the loop
                                                                // condition, so parsing stops.
                                                                case 0:
                                                                    done = true;
                                                                    continue;
                                                                // Message fields are merged, not replaced. If dep_
                                                                // already holds a value, the newly parsed message is
                                                                // merged into a builder made from the old value. So
                                                                // when tag 10 appears twice, the fields of the
                                                                // second occurrence are laid over those of the
                                                                // first. Each message-typed case below repeats this
                                                                // pattern.
                                                                case 10:
                                                                    {
                                                                        d0.b builder;
                                                                        if (dep_ != null) {
                                                                            builder = (NamedLocation.Builder) dep_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        dep_ = input.a(NamedLocation.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(dep_);
                                                                            dep_ = (NamedLocation) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                case 18:
                                                                    {
                                                                        d0.b builder;
                                                                        if (arr_ != null) {
                                                                            builder = (NamedLocation.Builder) arr_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        arr_ = input.a(NamedLocation.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(arr_);
                                                                            arr_ = (NamedLocation) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                // Stores the number as read, so a value unknown to
                                                                // Routing is kept and only shows up as UNRECOGNIZED
                                                                // through getRouting.
                                                                case 24:
                                                                    routing_ = input.e();
                                                                    continue;
                                                                case 34:
                                                                    time_ = input.o();
                                                                    continue;
                                                                case 42:
                                                                    {
                                                                        d0.b builder;
                                                                        if (arrival_ != null) {
                                                                            builder = (f.g.e.f_2.b) arrival_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        arrival_ = input.a(f.g.e.f_2.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(arrival_);
                                                                            arrival_ = (f.g.e.f_2) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                case 50:
                                                                    {
                                                                        d0.b builder;
                                                                        if (max_ != null) {
                                                                            builder = (e0.b) max_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        max_ = input.a(e0.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(max_);
                                                                            max_ = (e0) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                case 58:
                                                                    {
                                                                        d0.b builder;
                                                                        if (changes_ != null) {
                                                                            builder = (e0.b) changes_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        changes_ = input.a(e0.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(changes_);
                                                                            changes_ = (e0) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                case 66:
                                                                    {
                                                                        d0.b builder;
                                                                        if (details_ != null) {
                                                                            builder = (f.g.e.f_2.b) details_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        details_ = input.a(f.g.e.f_2.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(details_);
                                                                            details_ = (f.g.e.f_2) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                case 74:
                                                                    {
                                                                        d0.b builder;
                                                                        if (graph_ != null) {
                                                                            builder = (f.g.e.f_2.b) graph_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        graph_ = input.a(f.g.e.f_2.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(graph_);
                                                                            graph_ = (f.g.e.f_2) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                case 82:
                                                                    {
                                                                        d0.b builder;
                                                                        if (lang_ != null) {
                                                                            builder = (s0.b) lang_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        lang_ = input.a(s0.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(lang_);
                                                                            lang_ = (s0) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                // Tag 88 carries one mode value. break beforeModes
                                                                // skips the packed-read code and continues at the
                                                                // single-value read further down.
                                                                case 88:
                                                                    modesList = this.modes_;
                                                                    break beforeModes;
                                                                // Tag 90 carries a packed run. This break only exits
                                                                // the switch, so control falls out of both try
                                                                // blocks into the packed-read code below.
                                                                case 90:
                                                                    modesPacked = this.modes_;
                                                                    break;
                                                                case 98:
                                                                    {
                                                                        d0.b builder;
                                                                        if (strict_ != null) {
                                                                            builder = (f.g.e.f_2.b) strict_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        strict_ = input.a(f.g.e.f_2.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(strict_);
                                                                            strict_ = (f.g.e.f_2) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                case 104:
                                                                    units_ = input.e();
                                                                    continue;
                                                                case 114:
                                                                    {
                                                                        d0.b builder;
                                                                        if (walk_ != null) {
                                                                            builder = (s0.b) walk_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        walk_ = input.a(s0.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(walk_);
                                                                            walk_ = (s0) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                case 122:
                                                                    {
                                                                        d0.b builder;
                                                                        if (secCtx_ != null) {
                                                                            builder = (f.g.e.f_2.b) secCtx_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        secCtx_ = input.a(f.g.e.f_2.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(secCtx_);
                                                                            secCtx_ = (f.g.e.f_2) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                case 130:
                                                                    {
                                                                        d0.b builder;
                                                                        if (maneuvers_ != null) {
                                                                            builder = (f.g.e.f_2.b) maneuvers_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        maneuvers_ = input.a(f.g.e.f_2.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(maneuvers_);
                                                                            maneuvers_ = (f.g.e.f_2) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                case 138:
                                                                    {
                                                                        d0.b builder;
                                                                        if (firstLastMile_ != null) {
                                                                            builder = (f.g.e.f_2.b) firstLastMile_.toBuilder();
                                                                        } else {
                                                                            builder = null;
                                                                        }
                                                                        firstLastMile_ = input.a(f.g.e.f_2.parser(), registry);
                                                                        if (builder != null) {
                                                                            builder.mergeFrom(firstLastMile_);
                                                                            firstLastMile_ = (f.g.e.f_2) builder.buildPartial();
                                                                        }
                                                                        continue;
                                                                    }
                                                                // For any other tag, parsing continues when
                                                                // input.f(tag) returns true. When it returns false,
                                                                // done is set and the loop ends.
                                                                default:
                                                                    if (!input.f(tag)) {
                                                                        done = true;
                                                                    }
                                                                    continue;
                                                            }
                                                        } catch (i0 pe) {
                                                            protocolError = pe;
                                                            break protocolFailed;
                                                        } catch (IOException ioe) {
                                                            ioError = ioe;
                                                            break ioFailed;
                                                        }
                                                    } catch (Throwable t) {
                                                        failure = t;
                                                        break failed;
                                                    }
                                                    // Packed modes: make modes_ writable if needed, then
                                                    // read a length with input.j(). That length goes to
                                                    // input.c, and the value input.c returns is kept as
                                                    // packedLimit for the end of the run.
                                                    f.g.e.c_2 packedList = (f.g.e.c_2) modesPacked;
                                                    int packedLimit;
                                                    try {
                                                        try {
                                                            if (!packedList.b()) {
                                                                this.modes_ = d0.mutableCopy(this.modes_);
                                                            }
                                                            packedLimit = input.c(input.j());
                                                        } catch (i0 pe) {
                                                            protocolError = pe;
                                                            break protocolFailed;
                                                        } catch (IOException ioe) {
                                                            ioError = ioe;
                                                            break ioFailed;
                                                        }
                                                    } catch (Throwable t) {
                                                        failure = t;
                                                        break failed;
                                                    }
                                                    // Reads values while input.a() is positive and
                                                    // appends each one to modes_. When input.a() is no
                                                    // longer positive, packedLimit is passed back to
                                                    // input.b and the outer parse loop resumes with the
                                                    // next tag.
                                                    while (true) {
                                                        h0.f_2 modesTarget;
                                                        int modeValue;
                                                        try {
                                                            try {
                                                                if (input.a() <= 0) {
                                                                    input.b(packedLimit);
                                                                    continue parse;
                                                                }
                                                                modesTarget = this.modes_;
                                                                modeValue = input.e();
                                                            } catch (i0 pe) {
                                                                protocolError = pe;
                                                                // This break leaves only the while loop. Control
                                                                // then reaches break protocolFailed just after it,
                                                                // so the saved i0 still gets wrapped.
                                                                break;
                                                            } catch (IOException ioe) {
                                                                ioError = ioe;
                                                                break ioFailed;
                                                            }
                                                        } catch (Throwable t) {
                                                            failure = t;
                                                            break failed;
                                                        }
                                                        g0 modeList = (g0) modesTarget;
                                                        try {
                                                            try {
                                                                if (false) {
                                                                    throw (i0) null;
                                                                }
                                                                modeList.a(modeValue);
                                                            } catch (i0 pe) {
                                                                protocolError = pe;
                                                                break;
                                                            } catch (IOException ioe) {
                                                                ioError = ioe;
                                                                break ioFailed;
                                                            }
                                                        } catch (Throwable t) {
                                                            failure = t;
                                                            break failed;
                                                        }
                                                    }
                                                    // Reached only after breaking out of the packed loop
                                                    // with protocolError set.
                                                    break protocolFailed;
                                                }
                                                // Single mode value: make modes_ writable if needed,
                                                // read one number, and append it as is. Unknown
                                                // numbers are kept and only become UNRECOGNIZED when
                                                // read back through getModes.
                                                f.g.e.c_2 mutableModes = (f.g.e.c_2) modesList;
                                                h0.f_2 modesCurrent;
                                                int modeValue;
                                                try {
                                                    try {
                                                        if (!mutableModes.b()) {
                                                            this.modes_ = d0.mutableCopy(this.modes_);
                                                        }
                                                        modesCurrent = this.modes_;
                                                        modeValue = input.e();
                                                    } catch (i0 pe) {
                                                        protocolError = pe;
                                                        break protocolFailed;
                                                    } catch (IOException ioe) {
                                                        ioError = ioe;
                                                        break ioFailed;
                                                    }
                                                } catch (Throwable t) {
                                                    failure = t;
                                                    break failed;
                                                }
                                                g0 modeCurrentList = (g0) modesCurrent;
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (i0) null;
                                                        }
                                                        modeCurrentList.a(modeValue);
                                                        // Goes on to the next tag of the outer parse loop.
                                                        continue;
                                                    } catch (i0 pe) {
                                                        protocolError = pe;
                                                        break protocolFailed;
                                                    } catch (IOException ioe) {
                                                        ioError = ioe;
                                                    }
                                                } catch (Throwable t) {
                                                    failure = t;
                                                    break failed;
                                                }
                                            }
                                            // An IOException is turned into an i0 carrying the
                                            // same message, wrapped in a RuntimeException, and
                                            // stored as failure.
                                            try {
                                                throw new RuntimeException(new i0(ioError.getMessage()));
                                            } catch (Throwable t) {
                                                failure = t;
                                                break failed;
                                            }
                                        }
                                        // An i0 caught anywhere in the parse is wrapped in a
                                        // RuntimeException, so it reaches the outer catch as an
                                        // unchecked exception.
                                        try {
                                            throw new RuntimeException(protocolError);
                                        } catch (Throwable t) {
                                            failure = t;
                                        }
                                    }
                                    // Whatever was stored in failure is thrown here and then
                                    // passes through the outer catch to rethrowUnchecked.
                                    throw failure;
                                }
                                // Runs once done ends the loop. Breaking out of the switch makes
                                // ordinal 2 return DEFAULT_INSTANCE, while the parsed values stay
                                // in this Route.
                                break;
                            }
                        // Acts only on the modes list, through its c() method, and returns null.
                        // No other field is changed.
                        case 3:
                            ((f.g.e.c_2) this.modes_).c();
                            return null;
                        // A new, empty Route whose fields are still at their starting values.
                        case 4:
                            return new Route();
                        case 5:
                            return new Builder();
                        // Does nothing and falls through to return DEFAULT_INSTANCE.
                        case 6:
                            break;
                        // Double-checked creation: the first check avoids taking the lock once
                        // PARSER exists. The second check, inside the Route.class lock, makes sure
                        // that racing threads create only one parser.
                        case 7:
                            if (PARSER == null) {
                                synchronized (Route.class) {
                                    if (PARSER == null) {
                                        PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                                    }
                                }
                            }
                            return PARSER;
                        // Any ordinal above 7 is rejected.
                        default:
                            throw new UnsupportedOperationException();
                    }
                    return DEFAULT_INSTANCE;
                } catch (Throwable unexpected) {
                    throw rethrowUnchecked(unexpected);
                }
            }

            /**
             * Reads the field into a local once, so the null test and the return use the same
             * value. When the field is null, the NamedLocation default is returned.
             */
            @Override
            public NamedLocation getArr() {
                NamedLocation arr_ = this.arr_;
                return arr_ == null ? NamedLocation.getDefaultInstance() : arr_;
            }

            /**
             * Returns f.g.e.f_2.b when the field is null. The getters for the other f_2-typed
             * fields below do the same.
             */
            @Override
            public f.g.e.f_2 getArrival() {
                f.g.e.f_2 arrival_ = this.arrival_;
                return arrival_ == null ? f.g.e.f_2.b : arrival_;
            }

            /**
             * Returns e0.b when the field is null, as getMax does.
             */
            @Override
            public e0 getChanges() {
                e0 changes_ = this.changes_;
                return changes_ == null ? e0.b : changes_;
            }

            @Override
            public NamedLocation getDep() {
                NamedLocation dep_ = this.dep_;
                return dep_ == null ? NamedLocation.getDefaultInstance() : dep_;
            }

            @Override
            public f.g.e.f_2 getDetails() {
                f.g.e.f_2 details_ = this.details_;
                return details_ == null ? f.g.e.f_2.b : details_;
            }

            @Override
            public f.g.e.f_2 getFirstLastMile() {
                f.g.e.f_2 firstLastMile_ = this.firstLastMile_;
                return firstLastMile_ == null ? f.g.e.f_2.b : firstLastMile_;
            }

            @Override
            public f.g.e.f_2 getGraph() {
                f.g.e.f_2 graph_ = this.graph_;
                return graph_ == null ? f.g.e.f_2.b : graph_;
            }

            /**
             * Returns s0.b when the field is null.
             */
            @Override
            public s0 getLang() {
                s0 lang_ = this.lang_;
                return lang_ == null ? s0.b : lang_;
            }

            @Override
            public f.g.e.f_2 getManeuvers() {
                f.g.e.f_2 maneuvers_ = this.maneuvers_;
                return maneuvers_ == null ? f.g.e.f_2.b : maneuvers_;
            }

            @Override
            public e0 getMax() {
                e0 max_ = this.max_;
                return max_ == null ? e0.b : max_;
            }

            /**
             * Casts modes_ to g0, calls list.b(index), then reads the backing array list.b at that
             * index. The raw number is passed through modes_converter_, so for example a number
             * with no TransitMode constant comes back as UNRECOGNIZED.
             */
            @Override
            public TransitMode getModes(int index) {
                h0.g_2.a<Integer, TransitMode> converter = Route.modes_converter_;
                g0 list = (g0) this.modes_;
                list.b(index);
                return converter.convert(list.b[index]);
            }

            /**
             * The count matches the number of stored mode values, including ones with no
             * TransitMode constant.
             */
            @Override
            public int getModesCount() {
                return modes_.size();
            }

            /**
             * Each call builds a new h0.g_2 around modes_ and modes_converter_, so elements come
             * back as TransitMode values rather than raw numbers.
             */
            @Override
            public List<TransitMode> getModesList() {
                return new h0.g_2<>(modes_, modes_converter_);
            }

            /**
             * Same access path as getModes, but returns the stored number without conversion.
             */
            @Override
            public int getModesValue(int index) {
                g0 list = (g0) this.modes_;
                list.b(index);
                return list.b[index];
            }

            /**
             * Returns the modes_ object itself rather than a converted list, so callers get the
             * raw numbers.
             */
            @Override
            public List<Integer> getModesValueList() {
                return modes_;
            }

            /**
             * Converts the raw routing_ number, so callers get UNRECOGNIZED for numbers Routing
             * does not define. getRoutingValue returns the number unchanged.
             */
            @Override
            public Routing getRouting() {
                Routing routing = Routing.forNumber(routing_);
                return routing == null ? Routing.UNRECOGNIZED : routing;
            }

            @Override
            public int getRoutingValue() {
                return routing_;
            }

            /**
             * Returns f.g.e.f_2.b when secCtx_ is null.
             */
            @Override
            public f.g.e.f_2 getSecCtx() {
                f.g.e.f_2 secCtx_ = this.secCtx_;
                return secCtx_ == null ? f.g.e.f_2.b : secCtx_;
            }
        }
    }
}

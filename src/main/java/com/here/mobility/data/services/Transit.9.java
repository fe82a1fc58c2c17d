/*
 * Holds a transit response: TransitResponse wraps one data payload of type Res, and Res carries
 * thirteen optional nested messages (alerts, connections, departures, stations and others), each
 * kept in its own nullable field. Res reads itself from an encoded stream in dynamicMethod, sizes
 * itself in getSerializedSize and writes itself in writeTo, and all three must use the same field
 * numbers, 1 to 13, for the same fields. Res getters never return null: an unset field yields a
 * default value, so the has methods are the only way to tell unset from set. The TransitResponse
 * builder changes its working instance only after calling copyOnWrite, and it returns itself so
 * calls can be chained.
 */
package com.here.mobility.data.services;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;

/**
 * Groups the response types and declares no fields or methods of its own.
 */
public final class Transit  {
    
    /**
     * Read-only view of the payload that both TransitResponse and its Builder implement, so code
     * that only reads can accept either one.
     */
    public interface TransitResponseOrBuilder extends o0 {
        
        Transit.TransitResponse.Res getData();
        boolean hasData();
                
    }

    /**
     * Outer message whose only visible content is the Res payload, reached through getData and
     * hasData.
     */
    public static final class TransitResponse extends
            d0<TransitResponse, TransitResponse.Builder> implements
            TransitResponseOrBuilder {

        /**
         * Volatile, so a parser reference that one thread publishes is visible to other threads
         * without further locking.
         */
        public static volatile p0<TransitResponse> PARSER;
        /**
         * Shared instance that every TransitResponse.Builder starts from in its constructor.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

        /**
         * Mutable front for a TransitResponse: reads go straight to instance, and each change is
         * forwarded to instance after copyOnWrite.
         */
        public static final class Builder extends
                d0.b<
                        TransitResponse, Builder> implements
                TransitResponseOrBuilder {
            /**
             * Private, so the builder can be created only from inside the enclosing classes.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Reads delegate to instance without calling copyOnWrite, because reading changes
             * nothing.
             */
            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            @Override
            public Res getData() {
                return instance.getData();
            }

            /**
             * copyOnWrite is called before every mutating delegate in this builder and never
             * before a read; keep that order when adding setters. Returning this lets calls chain,
             * as in setData(value).clearData().
             */
            public Builder setData(Res value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            /**
             * Overload that passes a Res.Builder to instance instead of a finished Res; it follows
             * the same copyOnWrite-then-delegate order as the other setters.
             */
            public Builder setData(
                    Res.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue);
                return this;
            }

            /**
             * Delegates to instance.mergeData rather than setData, so how the new value combines
             * with an existing one is decided there and not in the builder.
             */
            public Builder mergeData(Res value) {
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }

            /**
             * Runs copyOnWrite first like the setters, then asks instance to drop its payload.
             */
            public Builder clearData() {  copyOnWrite();
                instance.clearData();
                return this;
            }

        }

        /**
         * Read-only view of the thirteen payload sections, one get and one has method per field of
         * Res.
         */
        public interface ResOrBuilder extends o0 {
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
         * Payload message; each of its thirteen sections is an independent optional nested
         * message, and any combination of them may be present.
         */
        public static final class Res extends
                d0<Res, Res.Builder>
                implements
                Transit.TransitResponse.ResOrBuilder {

            /**
             * Created lazily by dynamicMethod case 7 and stored once; volatile so that the
             * double-checked lock there sees the stored value.
             */
            public static volatile p0<Res> PARSER;
            /**
             * Empty payload that Res.Builder starts from and that dynamicMethod case 0 returns.
             */
            public static final Res DEFAULT_INSTANCE = new Res();

            /**
             * Offers only a private constructor and no setters of its own, so any building goes
             * through the inherited d0.b members.
             */
            public static final class Builder extends
                    d0.b<
                            Res, Builder> {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }
            }
            /**
             * Each field stays null until it is set or parsed. The has methods, getSerializedSize
             * and writeTo all test for null, so an unset field is never encoded and costs no
             * bytes.
             */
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
            /**
             * Field number 1 on the wire, the only section whose type is s0 and whose unset getter
             * value is s0.b instead of a getDefaultInstance() result.
             */
            public s0 serviceUrl_;
            public Stations stations_;

            /**
             * Dispatches by the ordinal of method. Case 1 combines this instance with another
             * field by field, case 2 fills the fields from an input stream, case 4 and case 5
             * create a new Res or a new Builder, and case 7 hands out the shared parser. An
             * unknown ordinal throws UnsupportedOperationException.
             */
            @Override
            public final Object dynamicMethod(
                    d0.l_2 method,
                    Object arg0, Object arg1) {
                // Ordinals: 0 is-initialized, 1 visit, 2 merge from stream, 3 make immutable,
                // 4 new instance, 5 new builder, 6 default instance, 7 parser
                switch (method.ordinal()) {
                    case 0:
                        return DEFAULT_INSTANCE;
                    // arg0 must be a d0.m_2 and arg1 a Res, or the casts throw ClassCastException.
                    // Each of the thirteen fields is reassigned to the result of visitor.a on this
                    // instance's value and other's value.
                    case 1: {
                        d0.m_2 visitor = (d0.m_2) arg0;
                        Res other = (Res) arg1;
                        serviceUrl_ = visitor.a(serviceUrl_, other.serviceUrl_);
                        message_ = visitor.a(message_, other.message_);
                        nextDepartures_ = visitor.a(nextDepartures_, other.nextDepartures_);
                        alerts_ = visitor.a(alerts_, other.alerts_);
                        multiNextDepartures_ = visitor.a(multiNextDepartures_, other.multiNextDepartures_);
                        connections_ = visitor.a(connections_, other.connections_);
                        guidance_ = visitor.a(guidance_, other.guidance_);
                        stations_ = visitor.a(stations_, other.stations_);
                        coverage_ = visitor.a(coverage_, other.coverage_);
                        localCoverage_ = visitor.a(localCoverage_, other.localCoverage_);
                        logos_ = visitor.a(logos_, other.logos_);
                        lineInfos_ = visitor.a(lineInfos_, other.lineInfos_);
                        pathSegments_ = visitor.a(pathSegments_, other.pathSegments_);
                        return this;
                    }
                    // arg0 must be an f.g.e.k_2 stream and arg1 a y, cast without checks; fields
                    // are filled in the order their tags arrive, not in field-number order.
                    case 2: {
                        f.g.e.k_2 input = (f.g.e.k_2) arg0;
                        y extensionRegistry = (y) arg1;
                        boolean done = false;
                        // Loops one tag at a time until tag 0 is read or input.f rejects an
                        // unknown tag.
                        while (!done) {
                            try {
                                try {
                                    // The tag joins the field number and wire type, so one switch
                                    // covers each field and its encoding together.
                                    int tag = input.p();
                                    // Tags are (field number << 3) | 2 for these embedded messages
                                    switch (tag) {
                                        // Tag 0 ends the loop, with the fields parsed so far left
                                        // in place.
                                        case 0:
                                            done = true;
                                            break;
                                        // Field 1: (1 << 3) | 2 = 10, matching output.a(1, ...) in
                                        // writeTo and f.g.e.l_2.b(1, ...) in getSerializedSize.
                                        case 10: {
                                            // If serviceUrl_ already holds a value, that value
                                            // becomes the builder and the newly parsed message is
                                            // merged into it. A second occurrence of tag 10
                                            // therefore merges into the first rather than
                                            // replacing it; on first sight subBuilder stays null
                                            // and the parsed value is stored as is.
                                            d0.b subBuilder = null;
                                            if (serviceUrl_ != null) {
                                                subBuilder = (s0.b) serviceUrl_.toBuilder();
                                            }
                                            serviceUrl_ = input.a(s0.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(serviceUrl_);
                                                serviceUrl_ = (s0) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 2: (2 << 3) | 2 = 18, read into message_ with the
                                        // same merge-on-repeat pattern as field 1.
                                        case 18: {
                                            d0.b subBuilder = null;
                                            if (message_ != null) {
                                                subBuilder = (Message.Builder) message_.toBuilder();
                                            }
                                            message_ = input.a(Message.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(message_);
                                                message_ = (Message) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 3: (3 << 3) | 2 = 26, nextDepartures_.
                                        case 26: {
                                            d0.b subBuilder = null;
                                            if (nextDepartures_ != null) {
                                                subBuilder = (NextDepartures.Builder) nextDepartures_.toBuilder();
                                            }
                                            nextDepartures_ = input.a(NextDepartures.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(nextDepartures_);
                                                nextDepartures_ = (NextDepartures) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 4: (4 << 3) | 2 = 34, alerts_.
                                        case 34: {
                                            d0.b subBuilder = null;
                                            if (alerts_ != null) {
                                                subBuilder = (Alerts.Builder) alerts_.toBuilder();
                                            }
                                            alerts_ = input.a(Alerts.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(alerts_);
                                                alerts_ = (Alerts) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 5: (5 << 3) | 2 = 42, multiNextDepartures_.
                                        case 42: {
                                            d0.b subBuilder = null;
                                            if (multiNextDepartures_ != null) {
                                                subBuilder = (MultiNextDepartures.Builder) multiNextDepartures_.toBuilder();
                                            }
                                            multiNextDepartures_ = input.a(MultiNextDepartures.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(multiNextDepartures_);
                                                multiNextDepartures_ = (MultiNextDepartures) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 6: (6 << 3) | 2 = 50, connections_.
                                        case 50: {
                                            d0.b subBuilder = null;
                                            if (connections_ != null) {
                                                subBuilder = (Connections.Builder) connections_.toBuilder();
                                            }
                                            connections_ = input.a(Connections.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(connections_);
                                                connections_ = (Connections) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 7: (7 << 3) | 2 = 58, guidance_.
                                        case 58: {
                                            d0.b subBuilder = null;
                                            if (guidance_ != null) {
                                                subBuilder = (Guidance.Builder) guidance_.toBuilder();
                                            }
                                            guidance_ = input.a(Guidance.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(guidance_);
                                                guidance_ = (Guidance) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 8: (8 << 3) | 2 = 66, stations_.
                                        case 66: {
                                            d0.b subBuilder = null;
                                            if (stations_ != null) {
                                                subBuilder = (Stations.Builder) stations_.toBuilder();
                                            }
                                            stations_ = input.a(Stations.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(stations_);
                                                stations_ = (Stations) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 9: (9 << 3) | 2 = 74, coverage_.
                                        case 74: {
                                            d0.b subBuilder = null;
                                            if (coverage_ != null) {
                                                subBuilder = (Coverage.Builder) coverage_.toBuilder();
                                            }
                                            coverage_ = input.a(Coverage.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(coverage_);
                                                coverage_ = (Coverage) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 10: (10 << 3) | 2 = 82, localCoverage_.
                                        case 82: {
                                            d0.b subBuilder = null;
                                            if (localCoverage_ != null) {
                                                subBuilder = (LocalCoverage.Builder) localCoverage_.toBuilder();
                                            }
                                            localCoverage_ = input.a(LocalCoverage.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(localCoverage_);
                                                localCoverage_ = (LocalCoverage) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 11: (11 << 3) | 2 = 90, logos_.
                                        case 90: {
                                            d0.b subBuilder = null;
                                            if (logos_ != null) {
                                                subBuilder = (Logos.Builder) logos_.toBuilder();
                                            }
                                            logos_ = input.a(Logos.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(logos_);
                                                logos_ = (Logos) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 12: (12 << 3) | 2 = 98, lineInfos_.
                                        case 98: {
                                            d0.b subBuilder = null;
                                            if (lineInfos_ != null) {
                                                subBuilder = (LineInfos.Builder) lineInfos_.toBuilder();
                                            }
                                            lineInfos_ = input.a(LineInfos.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(lineInfos_);
                                                lineInfos_ = (LineInfos) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Field 13: (13 << 3) | 2 = 106, the highest tag handled.
                                        // A new field 14 would need tag 114 here, plus matching
                                        // lines in getSerializedSize and writeTo.
                                        case 106: {
                                            d0.b subBuilder = null;
                                            if (pathSegments_ != null) {
                                                subBuilder = (PathSegments.Builder) pathSegments_.toBuilder();
                                            }
                                            pathSegments_ = input.a(PathSegments.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(pathSegments_);
                                                pathSegments_ = (PathSegments) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                        // Any other tag goes to input.f. If that returns false the
                                        // loop stops; otherwise reading goes on with the next tag,
                                        // and no field is set for this tag.
                                        default:
                                            if (!input.f(tag)) {
                                                done = true;
                                            }
                                            break;
                                    }
                                } catch (i0 e) {
                                    // Parse errors of type i0 leave this method unchecked, wrapped
                                    // in a RuntimeException, because dynamicMethod declares no
                                    // checked exceptions.
                                    throw new RuntimeException(e);
                                } catch (IOException e) {
                                    // An IOException is first turned into an i0 that keeps only
                                    // its message text, then wrapped in a RuntimeException, so
                                    // callers see one wrapping shape for both kinds of failure.
                                    throw new RuntimeException(new i0(e.getMessage()));
                                }
                            } catch (Throwable e) {
                                // Rethrows whatever was caught, unchanged, including the
                                // RuntimeExceptions built just above.
                                throw e;
                            }
                        }
                        break;
                    }
                    case 3:
                        return null;
                    // A fresh Res with all thirteen fields null, so each has method returns false.
                    case 4:
                        return new Res();
                    // A new builder, which starts from DEFAULT_INSTANCE through the private
                    // constructor.
                    case 5:
                        return new Builder();
                    case 6:
                        break;
                    // Double-checked locking: the first null test skips the lock once PARSER is
                    // set, and the second test inside the lock keeps two racing threads from each
                    // creating a parser. Both threads then return the same object.
                    case 7:
                        if (PARSER == null) {
                            synchronized (Res.class) {
                                if (PARSER == null) {
                                    PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    // Ordinals outside 0 to 7 are rejected here instead of falling through to the
                    // final return.
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            /**
             * Returns Alerts.getDefaultInstance() when alerts_ is unset, so callers can chain
             * reads without null checks. Use hasAlerts to tell unset apart from a present empty
             * value.
             */
            @Override
            public Alerts getAlerts() {
                return alerts_ == null ? Alerts.getDefaultInstance() : alerts_;
            }

            /**
             * Same rule as getAlerts: the default instance is returned when connections_ is null.
             */
            @Override
            public Connections getConnections() {
                return connections_ == null ? Connections.getDefaultInstance() : connections_;
            }

            @Override
            public Coverage getCoverage() {
                return coverage_ == null ? Coverage.getDefaultInstance() : coverage_;
            }

            @Override
            public Guidance getGuidance() {
                return guidance_ == null ? Guidance.getDefaultInstance() : guidance_;
            }

            @Override
            public LineInfos getLineInfos() {
                return lineInfos_ == null ? LineInfos.getDefaultInstance() : lineInfos_;
            }

            @Override
            public LocalCoverage getLocalCoverage() {
                return localCoverage_ == null ? LocalCoverage.getDefaultInstance() : localCoverage_;
            }

            @Override
            public Logos getLogos() {
                return logos_ == null ? Logos.getDefaultInstance() : logos_;
            }

            @Override
            public Message getMessage() {
                return message_ == null ? Message.getDefaultInstance() : message_;
            }

            @Override
            public MultiNextDepartures getMultiNextDepartures() {
                return multiNextDepartures_ == null ? MultiNextDepartures.getDefaultInstance() : multiNextDepartures_;
            }

            @Override
            public NextDepartures getNextDepartures() {
                return nextDepartures_ == null ? NextDepartures.getDefaultInstance() : nextDepartures_;
            }

            @Override
            public PathSegments getPathSegments() {
                return pathSegments_ == null ? PathSegments.getDefaultInstance() : pathSegments_;
            }

            /**
             * Sums the encoded size of every non-null field and caches the total in
             * memoizedSerializedSize. The field numbers passed here must equal those used in
             * writeTo and in the parse tags. When no field is set the result is 0.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                // -1 marks a size not yet computed; any other value is returned at once without
                // walking the fields.
                if (size != -1) return size;

                size = 0;
                if (serviceUrl_ != null) {
                    // Passes getServiceUrl() rather than the field itself; the null check above
                    // guarantees the two are the same object here.
                    size += f.g.e.l_2.b(1, getServiceUrl());
                }
                if (message_ != null) {
                    size += f.g.e.l_2.b(2, getMessage());
                }
                if (nextDepartures_ != null) {
                    size += f.g.e.l_2.b(3, getNextDepartures());
                }
                if (alerts_ != null) {
                    size += f.g.e.l_2.b(4, getAlerts());
                }
                if (multiNextDepartures_ != null) {
                    size += f.g.e.l_2.b(5, getMultiNextDepartures());
                }
                if (connections_ != null) {
                    size += f.g.e.l_2.b(6, getConnections());
                }
                if (guidance_ != null) {
                    size += f.g.e.l_2.b(7, getGuidance());
                }
                if (stations_ != null) {
                    size += f.g.e.l_2.b(8, getStations());
                }
                if (coverage_ != null) {
                    size += f.g.e.l_2.b(9, getCoverage());
                }
                if (localCoverage_ != null) {
                    size += f.g.e.l_2.b(10, getLocalCoverage());
                }
                if (logos_ != null) {
                    size += f.g.e.l_2.b(11, getLogos());
                }
                if (lineInfos_ != null) {
                    size += f.g.e.l_2.b(12, getLineInfos());
                }
                if (pathSegments_ != null) {
                    size += f.g.e.l_2.b(13, getPathSegments());
                }
                // The size is stored before it is returned, so later calls take the shortcut
                // above.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Falls back to s0.b when serviceUrl_ is null, keeping the never-null getter rule that
             * the other sections follow.
             */
            @Override
            public s0 getServiceUrl() {
                return serviceUrl_ == null ? s0.b : serviceUrl_;
            }

            @Override
            public Stations getStations() {
                return stations_ == null ? Stations.getDefaultInstance() : stations_;
            }

            /**
             * True only when alerts_ is non-null, the same test that decides whether field 4 is
             * written and counted in the size.
             */
            @Override
            public boolean hasAlerts() {
                return alerts_ != null;
            }

            @Override
            public boolean hasConnections() {
                return connections_ != null;
            }

            @Override
            public boolean hasCoverage() {
                return coverage_ != null;
            }

            @Override
            public boolean hasGuidance() {
                return guidance_ != null;
            }

            @Override
            public boolean hasLineInfos() {
                return lineInfos_ != null;
            }

            @Override
            public boolean hasLocalCoverage() {
                return localCoverage_ != null;
            }

            @Override
            public boolean hasLogos() {
                return logos_ != null;
            }

            @Override
            public boolean hasMessage() {
                return message_ != null;
            }

            @Override
            public boolean hasMultiNextDepartures() {
                return multiNextDepartures_ != null;
            }

            @Override
            public boolean hasNextDepartures() {
                return nextDepartures_ != null;
            }

            @Override
            public boolean hasPathSegments() {
                return pathSegments_ != null;
            }

            @Override
            public boolean hasServiceUrl() {
                return serviceUrl_ != null;
            }

            @Override
            public boolean hasStations() {
                return stations_ != null;
            }

            /**
             * Writes each non-null field in field-number order, from 1 to 13, using the same
             * numbers as getSerializedSize, so the bytes written match the size reported there.
             * With every field null nothing is written.
             */
            @Override
            public void writeTo(f.g.e.l_2 output)
                    throws IOException {
                // An unset serviceUrl_ writes nothing, not the s0.b fallback, so a reader parsing
                // the output finds hasServiceUrl false.
                if (serviceUrl_ != null) {
                    output.a(1, getServiceUrl());
                }
                if (message_ != null) {
                    output.a(2, getMessage());
                }
                if (nextDepartures_ != null) {
                    output.a(3, getNextDepartures());
                }
                if (alerts_ != null) {
                    output.a(4, getAlerts());
                }
                if (multiNextDepartures_ != null) {
                    output.a(5, getMultiNextDepartures());
                }
                if (connections_ != null) {
                    output.a(6, getConnections());
                }
                if (guidance_ != null) {
                    output.a(7, getGuidance());
                }
                if (stations_ != null) {
                    output.a(8, getStations());
                }
                if (coverage_ != null) {
                    output.a(9, getCoverage());
                }
                if (localCoverage_ != null) {
                    output.a(10, getLocalCoverage());
                }
                if (logos_ != null) {
                    output.a(11, getLogos());
                }
                if (lineInfos_ != null) {
                    output.a(12, getLineInfos());
                }
                if (pathSegments_ != null) {
                    // The last field written, number 13, is the one that parsing reads as tag 106.
                    output.a(13, getPathSegments());
                }
            }

        }

    }

}

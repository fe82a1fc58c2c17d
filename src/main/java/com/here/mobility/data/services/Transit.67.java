/*
 * Defines protocol-buffer lite message types for transit requests: an interface of accessors, one
 * per kind of request payload, and TransitRequest with its nested Route message holding the fields
 * of a route query. Route keeps its state in public fields that start unset: null for message
 * fields, an empty string for time, the shared empty int list for modes and zero for the enum
 * numbers. Private setters assign these fields, and merge helpers fold a new sub-message into the
 * one already held. Every static factory and parse method starts from Route's DEFAULT_INSTANCE, so
 * GeneratedMessageLite does the building and decoding against that prototype.
 */
package com.here.mobility.data.services;
import f.g.e.AbstractMessageLite;
import f.g.e.ByteString;
import f.g.e.CodedInputStream;
import f.g.e.ExtensionRegistryLite;
import f.g.e.GeneratedMessageLite;
import f.g.e.Internal;
import f.g.e.InvalidProtocolBufferException;
import f.g.e.MessageLiteOrBuilder;
import f.g.e.Parser;
import f.g.e.e0;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Acts only as a container for the nested message types and holds no state of its own.
 */
public final class Transit {

  /**
   * Read-only accessors that TransitRequest implements, one per payload kind, plus getDataCase,
   * which reports a DataCase value.
   */
  public interface TransitRequestOrBuilder extends MessageLiteOrBuilder {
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

  public static final class TransitRequest extends
          GeneratedMessageLite<TransitRequest, TransitRequest.Builder>
          implements
          TransitRequestOrBuilder {
    /**
     * Shared prototype instance; Route keeps its own DEFAULT_INSTANCE, which its factories and
     * parsers use.
     */
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

    public static final class Route extends
            GeneratedMessageLite<Route, Route.Builder>
            implements
            RouteOrBuilder {
      /**
       * Route's empty prototype; newBuilder and every parse overload start from it.
       */
      public static final Route DEFAULT_INSTANCE = new Route();
      public NamedLocation arr_;
      public f.g.e.f_2 arrival_;
      public e0 changes_;
      public NamedLocation dep_;
      public f.g.e.f_2 details_;
      public f.g.e.f_2 firstLastMile_;
      public f.g.e.f_2 graph_;
      public s0 lang_;
      public f.g.e.f_2 maneuvers_;
      public e0 max_;
      /**
       * Holds the wire number of a Routing constant rather than the constant, so setRoutingValue
       * can store numbers that have no constant.
       */
      public int routing_;
      public f.g.e.f_2 secCtx_;
      public f.g.e.f_2 strict_;
      public int units_;
      public s0 walk_;
      /**
       * Starts empty rather than null, and both time setters reject null, so the field is never
       * null.
       */
      public String time_ = "";
      /**
       * Starts as the shared empty list; each write to modes_ calls ensureModesIsMutable first.
       */
      public Internal.IntList modes_ = GeneratedMessageLite.emptyIntList();

      /**
       * Enum for the units field; Route stores only its number in units_.
       */
      public enum Units
              implements Internal.EnumLite {
        /**
         * <code>METRIC = 0;</code>
         */
        METRIC(0),
        /**
         * <code>IMPERIAL = 1;</code>
         */
        IMPERIAL(1),
        /**
         * Has no case in forNumber, so forNumber(-1) returns null, not UNRECOGNIZED.
         */
        UNRECOGNIZED(-1),

        ;

        /**
         * <code>METRIC = 0;</code>
         */
        public static final int METRIC_VALUE = 0;
        /**
         * <code>IMPERIAL = 1;</code>
         */
        public static final int IMPERIAL_VALUE = 1;


        /**
         * Returns the stored number as is, including -1 for UNRECOGNIZED.
         */
        @Override
        public final int getNumber() {
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Units valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Maps a wire number to a constant, for example 0 to METRIC and 1 to IMPERIAL, while 2 or
         * -1 both give null, so callers must handle a null result.
         */
        public static Units forNumber(int value) {
          switch (value) {
            case 0: return METRIC;
            case 1: return IMPERIAL;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<Units>
        internalGetValueMap() {
          return internalValueMap;
        }
        /**
         * Lookup handed to the protobuf runtime; it delegates to forNumber, so unknown numbers
         * also yield null here.
         */
        public static final Internal.EnumLiteMap<
                Units> internalValueMap =
                new Internal.EnumLiteMap<Units>() {
                  @Override
                  public Units findValueByNumber(int number) {
                    return Units.forNumber(number);
                  }
                };


        public final int value;

        private Units(int value) {
          this.value = value;
        }
      }

      // Merges into the current value unless it is unset or the default instance.
      @SuppressWarnings("ReferenceEquality")
      private void mergeGraph(f.g.e.f_2 value) {
        // If graph_ is null or the default instance b, value replaces it outright; otherwise a
        // builder is seeded from graph_, value is merged on top and buildPartial builds it without
        // an initialization check.
        if (graph_ != null &&
                graph_ != f.g.e.f_2.b) {
          graph_ =
                  f.g.e.f_2.a(graph_).mergeFrom(value).buildPartial();
        } else {
          graph_ = value;

        }
      }

      /**
       * Same rule as mergeGraph, applied to lang_ with s0's default instance.
       */
      @SuppressWarnings("ReferenceEquality")
      private void mergeLang(s0 value) {
        if (lang_ != null &&
                lang_ != s0.b) {
          lang_ =
                  s0.a(lang_).mergeFrom(value).buildPartial();
        } else {
          lang_ = value;

        }
      }

      /**
       * Same rule as mergeGraph, applied to maneuvers_.
       */
      @SuppressWarnings("ReferenceEquality")
      private void mergeManeuvers(f.g.e.f_2 value) {
        if (maneuvers_ != null &&
                maneuvers_ != f.g.e.f_2.b) {
          maneuvers_ =
                  f.g.e.f_2.a(maneuvers_).mergeFrom(value).buildPartial();
        } else {
          maneuvers_ = value;

        }
      }

      /**
       * Same rule as mergeGraph, applied to max_ with e0's default instance.
       */
      @SuppressWarnings("ReferenceEquality")
      private void mergeMax(e0 value) {
        if (max_ != null &&
                max_ != e0.b) {
          max_ =
                  e0.a(max_).mergeFrom(value).buildPartial();
        } else {
          max_ = value;

        }
      }

      /**
       * Same rule as mergeGraph, applied to secCtx_.
       */
      @SuppressWarnings("ReferenceEquality")
      private void mergeSecCtx(f.g.e.f_2 value) {
        if (secCtx_ != null &&
                secCtx_ != f.g.e.f_2.b) {
          secCtx_ =
                  f.g.e.f_2.a(secCtx_).mergeFrom(value).buildPartial();
        } else {
          secCtx_ = value;

        }
      }

      /**
       * Same rule as mergeGraph, applied to strict_.
       */
      @SuppressWarnings("ReferenceEquality")
      private void mergeStrict(f.g.e.f_2 value) {
        if (strict_ != null &&
                strict_ != f.g.e.f_2.b) {
          strict_ =
                  f.g.e.f_2.a(strict_).mergeFrom(value).buildPartial();
        } else {
          strict_ = value;

        }
      }

      /**
       * Same rule as mergeLang, applied to walk_.
       */
      @SuppressWarnings("ReferenceEquality")
      private void mergeWalk(s0 value) {
        if (walk_ != null &&
                walk_ != s0.b) {
          walk_ =
                  s0.a(walk_).mergeFrom(value).buildPartial();
        } else {
          walk_ = value;

        }
      }

      /**
       * Starts from the default instance, so the builder begins with every field unset.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Starts from the default instance and merges the prototype's fields on top of it.
       */
      public static Builder newBuilder(Route prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Reads a varint length prefix and then one message of that length, so several messages can
       * share one stream.
       */
      public static Route parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Route parseDelimitedFrom(InputStream input,
              ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Throws InvalidProtocolBufferException when the bytes are not a valid encoding.
       */
      public static Route parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Route parseFrom(ByteString data,
              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Route parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Route parseFrom(CodedInputStream input,
              ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Route parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Route parseFrom(InputStream input,
              ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Route parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Route parseFrom(byte[] data,
              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Parser taken from the default instance; the parse overloads above rely on the same
       * prototype.
       */
      public static Parser<Route> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Calls build once and keeps only the result, so later changes to the builder do not reach
       * arr_.
       */
      private void setArr(
              NamedLocation.Builder builderForValue) {
        arr_ = builderForValue.build();

      }

      /**
       * Rejects null because null is what marks the field unset, so this setter cannot clear it.
       */
      private void setArr(NamedLocation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        arr_ = value;

      }

      /**
       * Like setArr with a builder: arrival_ gets the built result, not the builder.
       */
      private void setArrival(
              f.g.e.f_2.b builderForValue) {
        arrival_ = builderForValue.build();

      }

      /**
       * Null is rejected; the other message setters below follow the same pattern.
       */
      private void setArrival(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        arrival_ = value;

      }

      private void setChanges(
              e0.b builderForValue) {
        changes_ = builderForValue.build();

      }

      private void setChanges(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        changes_ = value;

      }

      private void setDep(
              NamedLocation.Builder builderForValue) {
        dep_ = builderForValue.build();

      }

      private void setDep(NamedLocation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        dep_ = value;

      }

      private void setDetails(
              f.g.e.f_2.b builderForValue) {
        details_ = builderForValue.build();

      }

      private void setDetails(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        details_ = value;

      }

      private void setFirstLastMile(
              f.g.e.f_2.b builderForValue) {
        firstLastMile_ = builderForValue.build();

      }

      private void setFirstLastMile(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        firstLastMile_ = value;

      }

      private void setGraph(
              f.g.e.f_2.b builderForValue) {
        graph_ = builderForValue.build();

      }

      private void setGraph(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        graph_ = value;

      }

      private void setLang(
              s0.b builderForValue) {
        lang_ = builderForValue.build();

      }

      private void setLang(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        lang_ = value;

      }

      private void setManeuvers(
              f.g.e.f_2.b builderForValue) {
        maneuvers_ = builderForValue.build();

      }

      private void setManeuvers(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        maneuvers_ = value;

      }

      private void setMax(
              e0.b builderForValue) {
        max_ = builderForValue.build();

      }

      private void setMax(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        max_ = value;

      }

      /**
       * Replaces the entry at an index that must already be in the list, storing the mode's number
       * rather than the mode.
       */
      private void setModes(
              int index, TransitMode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureModesIsMutable();
        modes_.setInt(index, value.getNumber());
      }

      /**
       * Stores the raw number without a check, so numbers with no TransitMode constant can be
       * kept.
       */
      private void setModesValue(
              int index, int value) {
        ensureModesIsMutable();
        modes_.setInt(index, value);
      }

      /**
       * Keeps only the constant's number in routing_.
       */
      private void setRouting(Routing value) {
        if (value == null) {
          throw new NullPointerException();
        }

        routing_ = value.getNumber();

      }

      /**
       * Accepts any int, with no check against Routing's constants.
       */
      private void setRoutingValue(int value) {
        routing_ = value;

      }

      private void setSecCtx(
              f.g.e.f_2.b builderForValue) {
        secCtx_ = builderForValue.build();

      }

      private void setSecCtx(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        secCtx_ = value;

      }

      private void setStrict(
              f.g.e.f_2.b builderForValue) {
        strict_ = builderForValue.build();

      }

      private void setStrict(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        strict_ = value;

      }

      /**
       * Only null is refused; the string's content and format are not checked here.
       */
      private void setTime(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        time_ = value;
      }

      /**
       * Checks the bytes before assigning, so if checkByteStringIsUtf8 throws on bytes that are
       * not valid UTF-8, time_ keeps its previous value.
       */
      private void setTimeBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);

        time_ = value.toStringUtf8();
      }

      /**
       * Stores getNumber of the constant, so passing UNRECOGNIZED sets units_ to -1.
       */
      private void setUnits(Units value) {
        if (value == null) {
          throw new NullPointerException();
        }

        units_ = value.getNumber();

      }

      /**
       * Accepts any int; a value such as 5 stays in units_ even though forNumber(5) gives null.
       */
      private void setUnitsValue(int value) {
        units_ = value;

      }

      private void setWalk(
              s0.b builderForValue) {
        walk_ = builderForValue.build();

      }

      /**
       * Null is rejected, as in the other message setters.
       */
      private void setWalk(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        walk_ = value;

      }
    }
  }
}

/*
 * Defines a transit request message in protocol buffer wire format. Its nested
 * DeparturesByLocation message holds a center point, a time string, a language, repeated transit
 * modes, several optional limits, a sort order and a timespan. Getters hand back a default object
 * in place of an unset field. writeTo and getSerializedSize emit only fields that are set or
 * non-default, in field order 1 to 10. dynamicMethod dispatches on the ordinal of its method
 * argument to return the default instance, merge, parse, freeze the modes list, create instances
 * or builders, or hand out a lazily built shared parser.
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

public final class Transit {
  /**
   * Read-only view of a transit request, with one accessor per nested request type plus
   * getDataCase.
   */
  public interface TransitRequestOrBuilder extends
      o0 {

    TransitRequest.DeparturesAtStation getDeparturesAtStation();

    TransitRequest.DeparturesByLocation getDeparturesByLocation();

    TransitRequest.DeparturesByStationIds getDeparturesByStationIds();

    TransitRequest.StationsByName getStationsByName();

    TransitRequest.StationsByLocation getStationsByLocation();

    TransitRequest.StationsByIds getStationsByIds();

    TransitRequest.Coverage getCoverage();

    TransitRequest.CoverageByLocation getCoverageByLocation();

    TransitRequest.CoverageByCity getCoverageByCity();

    TransitRequest.LinesByStationId getLinesByStationIds();

    TransitRequest.Logos getLogos();

    TransitRequest.Alerts getAlerts();

    TransitRequest.Route getRoute();

    TransitRequest.RouteUpdate getUpdateRoute();

    public TransitRequest.DataCase getDataCase();
  }

  public  static final class TransitRequest extends
      d0<
        TransitRequest, TransitRequest.Builder> implements
      TransitRequestOrBuilder {
    public static volatile p0<TransitRequest> PARSER;
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

    /**
     * For message-typed fields, a hasX method reports whether the field is set, while getX returns
     * a default when it is not; modes are exposed both as TransitMode constants and as raw ints.
     */
    public interface DeparturesByLocationOrBuilder extends o0 {

      GeometryOuterClass.Point getCenter();

      java.lang.String getTime();

      f.g.e.j_2 getTimeBytes();

      s0 getLang();

      java.util.List<TransitMode> getModesList();

      int getModesCount();

      TransitMode getModes(int index);

      java.util.List<java.lang.Integer>
          getModesValueList();

      int getModesValue(int index);

      e0 getRadius();

      e0 getMax();

      e0 getMaxStn();

      e0 getMaxPerTransport();

      int getSortValue();

      DepartureSort getSort();

      e0 getTimespan();

      boolean hasCenter();

      boolean hasLang();

      boolean hasMax();

      boolean hasMaxPerTransport();

      boolean hasMaxStn();

      boolean hasRadius();

      boolean hasTimespan();
    }

    public  static final class DeparturesByLocation extends
        d0<
          DeparturesByLocation, DeparturesByLocation.Builder> implements
        DeparturesByLocationOrBuilder {
      public static volatile p0<DeparturesByLocation> PARSER;
      /**
       * Only touched by the merge case of dynamicMethod, where the other instance's bits are OR'd
       * in.
       */
      public int bitField0_;
      /**
       * Null means unset; getCenter then returns Point's default instance so callers never get
       * null, and hasCenter tells the two cases apart.
       */
      public GeometryOuterClass.Point center_;

      @Override
      public GeometryOuterClass.Point getCenter() {
        return center_ == null ? GeometryOuterClass.Point.getDefaultInstance() : center_;
      }

      @Override
      public boolean hasCenter() {
        return center_ != null;
      }

      /**
       * Starts empty, and an empty value counts as unset, so writeTo and getSerializedSize skip
       * it.
       */
      public java.lang.String time_ = "";

      @Override
      public java.lang.String getTime() {
        return time_;
      }

      @Override
      public f.g.e.j_2
          getTimeBytes() {
        // Converts the string again on every call through j_2.a; nothing is cached.
        return f.g.e.j_2.a(time_);
      }

      public s0 lang_;

      @Override
      public s0 getLang() {
        return lang_ == null ? s0.b : lang_;
      }

      @Override
      public boolean hasLang() {
        return lang_ != null;
      }

      /**
       * Raw enum numbers are kept as ints, so numbers TransitMode has no constant for survive
       * parsing and writing. It starts as d0.emptyIntList(), and the parser swaps in a mutable
       * copy before appending.
       */
      public h0.f_2 modes_ = d0.emptyIntList();
      // Maps raw enum numbers to TransitMode, unknown numbers to UNRECOGNIZED
      public static final h0.g_2.a<
          java.lang.Integer, TransitMode> modes_converter_ =
              new h0.g_2.a<
                  java.lang.Integer, TransitMode>() {
                @Override
                public TransitMode convert(java.lang.Integer from) {
                  TransitMode result = TransitMode.forNumber(from);
                  return result == null ? TransitMode.UNRECOGNIZED : result;
                }
              };

      @Override
      public java.util.List<TransitMode> getModesList() {
        // Wraps modes_ and the converter in a new h0.g_2 on each call.
        return new h0.g_2<
            java.lang.Integer, TransitMode>(modes_, modes_converter_);
      }

      @Override
      public int getModesCount() {
        return modes_.size();
      }

      @Override
      public TransitMode getModes(int index) {
        g0 modes = (g0) modes_;
        modes.b(index);
        // Converts one raw number; unlike getModesValue, a number with no constant comes back as
        // UNRECOGNIZED instead of its raw value.
        return modes_converter_.convert(modes.b[index]);
      }

      @Override
      public java.util.List<java.lang.Integer>
          getModesValueList() {
        // Returns modes_ itself rather than a copy.
        return modes_;
      }

      @Override
      public int getModesValue(int index) {
        g0 modes = (g0) modes_;
        modes.b(index);
        return modes.b[index];
      }

      public e0 radius_;

      @Override
      public e0 getRadius() {
        // An unset radius yields the static e0.b rather than null; max_, maxStn_, maxPerTransport_
        // and timespan_ follow the same pattern.
        return radius_ == null ? e0.b : radius_;
      }

      @Override
      public boolean hasRadius() {
        return radius_ != null;
      }

      public e0 max_;

      @Override
      public e0 getMax() {
        return max_ == null ? e0.b : max_;
      }

      @Override
      public boolean hasMax() {
        return max_ != null;
      }

      public e0 maxStn_;

      @Override
      public e0 getMaxStn() {
        return maxStn_ == null ? e0.b : maxStn_;
      }

      @Override
      public boolean hasMaxStn() {
        return maxStn_ != null;
      }

      public e0 maxPerTransport_;

      @Override
      public e0 getMaxPerTransport() {
        return maxPerTransport_ == null ? e0.b : maxPerTransport_;
      }

      @Override
      public boolean hasMaxPerTransport() {
        return maxPerTransport_ != null;
      }

      public int sort_;

      @Override
      public int getSortValue() {
        return sort_;
      }

      @Override
      public DepartureSort getSort() {
        // For example, a sort_ holding a number DepartureSort has no constant for gives
        // UNRECOGNIZED here, while getSortValue still returns that number.
        DepartureSort result = DepartureSort.forNumber(sort_);
        return result == null ? DepartureSort.UNRECOGNIZED : result;
      }

      public e0 timespan_;

      @Override
      public e0 getTimespan() {
        return timespan_ == null ? e0.b : timespan_;
      }

      @Override
      public boolean hasTimespan() {
        return timespan_ != null;
      }

      @Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        // Called for its side effect of filling memoizedSerializedSize; the returned value is
        // discarded.
        getSerializedSize();
        if (center_ != null) {
          output.a(1, getCenter());
        }
        if (!time_.isEmpty()) {
          output.a(2, getTime());
        }
        if (lang_ != null) {
          output.a(3, getLang());
        }
        // Each mode is written as its own field-4 entry, matching the one tag byte per element
        // counted in getSerializedSize; the parser also accepts the packed tag 34.
        for (int i = 0; i < modes_.size(); i++) {
          output.b(4, ((g0) modes_).c(i));
        }
        if (radius_ != null) {
          output.a(5, getRadius());
        }
        if (max_ != null) {
          output.a(6, getMax());
        }
        if (maxStn_ != null) {
          output.a(7, getMaxStn());
        }
        if (maxPerTransport_ != null) {
          output.a(8, getMaxPerTransport());
        }
        // A sort_ equal to DEPARTURE_SORT_UNDEFINED's number counts as unset and is not written.
        if (sort_ != DepartureSort.DEPARTURE_SORT_UNDEFINED.getNumber()) {
          output.b(9, sort_);
        }
        if (timespan_ != null) {
          output.a(10, getTimespan());
        }
      }

      @Override
      public int getSerializedSize() {
        // -1 marks no cached size. Once computed, the size is returned without walking the fields
        // again, so it reflects the fields as they were at the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        if (center_ != null) {
          size += f.g.e.l_2.b(1, getCenter());
        }
        if (!time_.isEmpty()) {
          size += f.g.e.l_2.b(2, getTime());
        }
        if (lang_ != null) {
          size += f.g.e.l_2.b(3, getLang());
        }
        int dataSize = 0;
        for (int i = 0; i < modes_.size(); i++) {
          dataSize += f.g.e.l_2.d(((g0) modes_).c(i));
        }
        size += dataSize;
        // one tag byte per repeated element
        size += 1 * modes_.size();
        if (radius_ != null) {
          size += f.g.e.l_2.b(5, getRadius());
        }
        if (max_ != null) {
          size += f.g.e.l_2.b(6, getMax());
        }
        if (maxStn_ != null) {
          size += f.g.e.l_2.b(7, getMaxStn());
        }
        if (maxPerTransport_ != null) {
          size += f.g.e.l_2.b(8, getMaxPerTransport());
        }
        if (sort_ != DepartureSort.DEPARTURE_SORT_UNDEFINED.getNumber()) {
          size += f.g.e.l_2.f(9, sort_);
        }
        if (timespan_ != null) {
          size += f.g.e.l_2.b(10, getTimespan());
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        // Ordinals map as 0 default instance, 1 merge, 2 parse, 3 freeze, 4 new instance, 5 new
        // Builder, 6 nothing, 7 shared parser; any other ordinal throws. Cases that break end by
        // returning DEFAULT_INSTANCE.
        switch (method.ordinal()) {
          case 0: {
            return DEFAULT_INSTANCE;
          }
          case 1: {
            // merge the fields of another instance
            d0.m_2 visitor = (d0.m_2) arg0;
            DeparturesByLocation other = (DeparturesByLocation) arg1;
            // Each visitor.a call picks between this and the other instance's value; for time_ and
            // sort_ the booleans tell the visitor which side holds a non-empty string or a
            // non-zero number.
            center_ = visitor.a(center_, other.center_);
            time_ = visitor.a(!time_.isEmpty(), time_, !other.time_.isEmpty(), other.time_);
            lang_ = visitor.a(lang_, other.lang_);
            modes_ = visitor.a(modes_, other.modes_);
            radius_ = visitor.a(radius_, other.radius_);
            max_ = visitor.a(max_, other.max_);
            maxStn_ = visitor.a(maxStn_, other.maxStn_);
            maxPerTransport_ = visitor.a(maxPerTransport_, other.maxPerTransport_);
            sort_ = visitor.a(sort_ != 0, sort_, other.sort_ != 0, other.sort_);
            timespan_ = visitor.a(timespan_, other.timespan_);
            // bitField0_ is merged only for the visitor d0.k_2.a; other visitors leave it
            // unchanged.
            if (visitor == d0.k_2.a) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case 2: {
            // parse from a coded input stream
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            boolean done = false;
            while (!done) {
              try {
                // A tag is the field number times eight plus the wire type. For example, 10 is
                // field 1 with type 2 (length-delimited) and 72 is field 9 with type 0 (varint). A
                // tag of 0 ends the loop.
                int tag = input.p();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  case 10: {
                    GeometryOuterClass.Point.Builder subBuilder = null;
                    // When center_ is already set, a repeated field 1 in the input is merged onto
                    // the existing value instead of replacing it; lang_ and the e0 fields below do
                    // the same.
                    if (center_ != null) {
                      subBuilder = (GeometryOuterClass.Point.Builder) center_.toBuilder();
                    }
                    center_ = input.a(GeometryOuterClass.Point.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(center_);
                      center_ = (GeometryOuterClass.Point) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 18:
                    // A repeated string field simply overwrites, so the last occurrence wins.
                    time_ = input.o();
                    break;
                  case 26: {
                    s0.b subBuilder = null;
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
                  case 32: {
                    // a_4 marks the list as mutable; the shared empty list, or a list frozen by
                    // ordinal 3, is copied before the value is appended.
                    if (!((f.g.e.c_2) modes_).a_4) {
                      modes_ = d0.mutableCopy(modes_);
                    }
                    int value = input.j();
                    g0 modes = (g0) modes_;
                    modes.a(modes.c, value);
                    break;
                  }
                  case 34: {
                    // packed form of the repeated modes
                    if (!((f.g.e.c_2) modes_).a_4) {
                      modes_ = d0.mutableCopy(modes_);
                    }
                    // input.c sets a limit from the packed length read just before and returns the
                    // previous limit; varints are read while input.a() stays positive.
                    int oldLimit = input.c(input.j());
                    while (input.a() > 0) {
                      int value = input.j();
                      g0 modes = (g0) modes_;
                      modes.a(modes.c, value);
                    }
                    // Puts the outer limit back so reading continues after the packed block.
                    input.j = oldLimit;
                    input.r();
                    break;
                  }
                  case 42: {
                    e0.b subBuilder = null;
                    if (radius_ != null) {
                      subBuilder = (e0.b) radius_.toBuilder();
                    }
                    radius_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(radius_);
                      radius_ = (e0) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 50: {
                    e0.b subBuilder = null;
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
                  case 58: {
                    e0.b subBuilder = null;
                    if (maxStn_ != null) {
                      subBuilder = (e0.b) maxStn_.toBuilder();
                    }
                    maxStn_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(maxStn_);
                      maxStn_ = (e0) subBuilder.buildPartial();
                    }
                    break;
                  }
                  case 66: {
                    e0.b subBuilder = null;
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
                  case 72:
                    // Stored as a raw number without checking it against DepartureSort, so unknown
                    // values are kept.
                    sort_ = input.j();
                    break;
                  case 82: {
                    e0.b subBuilder = null;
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
                    // Any other tag goes to input.f; a false result ends the loop.
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                }
              } catch (i0 e) {
                // Both failure paths rethrow unchecked; a plain IOException is first wrapped in i0
                // with its message, so callers see i0 as the cause either way.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(new i0(e.getMessage()));
              }
            }
            break;
          }
          case 3: {
            // make the repeated modes immutable
            ((f.g.e.c_2) modes_).a_4 = false;
            return null;
          }
          case 4: {
            return new DeparturesByLocation();
          }
          case 5: {
            return new Builder();
          }
          case 6:
            break;
          case 7: {
            // Double-checked creation: PARSER is volatile, so a thread that reads it non-null
            // without locking sees the fully built parser, and only one parser is ever stored.
            if (PARSER == null) {
              synchronized (DeparturesByLocation.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default:
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }

      /**
       * Shared empty instance, returned by ordinal 0 and by every case that breaks; the parser in
       * ordinal 7 is built around it.
       */
      public static final DeparturesByLocation DEFAULT_INSTANCE = new DeparturesByLocation();
    }
  }
}

/*
 * Defines transit request messages as value classes with builders and static parse entry points.
 * TransitRequest groups the request kinds. DeparturesAtStation holds a station id, a time string,
 * a list of transit modes stored as int numbers, several optional sub-messages and a sort number,
 * and changes them only through private set, merge, add and clear methods.
 * DeparturesByLocation.Builder exposes edits publicly: each mutator calls copyOnWrite() and then
 * forwards to the matching method on instance, while its getters read instance directly. Every
 * parseFrom overload hands DEFAULT_INSTANCE to d0 as the prototype for the parsed result.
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
 * Holds only nested types; the outer class has no fields or methods of its own.
 */
public final class Transit {

  /**
   * Read-only view of a TransitRequest, with one getter per request kind plus getDataCase, each
   * returning a type nested in TransitRequest.
   */
  public interface TransitRequestOrBuilder extends o0 {
    TransitRequest.StationsByIds getStationsByIds();

    TransitRequest.StationsByName getStationsByName();

    TransitRequest.StationsByLocation getStationsByLocation();

    TransitRequest.DeparturesAtStation getDeparturesAtStation();

    TransitRequest.DeparturesByLocation getDeparturesByLocation();

    TransitRequest.DeparturesByStationIds getDeparturesByStationIds();

    TransitRequest.Route getRoute();

    TransitRequest.RouteUpdate getUpdateRoute();

    TransitRequest.LinesByStationId getLinesByStationIds();

    TransitRequest.Alerts getAlerts();

    TransitRequest.Coverage getCoverage();

    TransitRequest.CoverageByCity getCoverageByCity();

    TransitRequest.CoverageByLocation getCoverageByLocation();

    TransitRequest.Logos getLogos();

    TransitRequest.DataCase getDataCase();
  }

  /**
   * Implements the read view above; its static PARSER and DEFAULT_INSTANCE are shared by all
   * instances.
   */
  public static final class TransitRequest
      extends d0<TransitRequest, TransitRequest.Builder> implements
      TransitRequestOrBuilder {
    /**
     * Volatile, so a parser assigned by one thread is visible to reads on other threads without
     * further locking.
     */
    public static volatile p0<TransitRequest> PARSER;
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

    /**
     * Modes appear twice, as TransitMode values and as raw ints, and sort likewise as an enum and
     * an int; each optional sub-message pairs a has method with its getter.
     */
    public interface DeparturesAtStationOrBuilder extends o0 {
      String getStnId();

      f.g.e.j_2 getStnIdBytes();

      String getTime();

      f.g.e.j_2 getTimeBytes();

      List<TransitMode> getModesList();

      int getModesCount();

      TransitMode getModes(int index);

      List<Integer> getModesValueList();

      int getModesValue(int index);

      boolean hasLang();

      s0 getLang();

      boolean hasStrict();

      f.g.e.f_2 getStrict();

      boolean hasMax();

      e0 getMax();

      boolean hasTimespan();

      e0 getTimespan();

      boolean hasMaxPerTransport();

      e0 getMaxPerTransport();

      int getSortValue();

      DepartureSort getSort();
    }

    public static final class DeparturesByLocation
        extends d0<DeparturesByLocation,
            DeparturesByLocation.Builder> implements
            DeparturesByLocationOrBuilder {
      /**
       * Passed to every new Builder, so each builder starts from this instance's values.
       */
      public static final DeparturesByLocation DEFAULT_INSTANCE = new DeparturesByLocation();

      /**
       * Every mutator follows the same three steps: copyOnWrite(), a call to the same-named method
       * on instance, then return this, so edits chain, e.g.
       * builder.addModes(m).setSort(s).clearRadius().
       */
      public static final class Builder extends
          d0.b<DeparturesByLocation,
              DeparturesByLocation.Builder> implements
              DeparturesByLocationOrBuilder {
        /**
         * Private, so builders come only from code inside this class; the super call seeds the
         * builder with DEFAULT_INSTANCE.
         */
        private Builder() {
          super(DeparturesByLocation.DEFAULT_INSTANCE);
        }

        public Builder addAllModes(
            Iterable<? extends TransitMode> data) {
          copyOnWrite();
          instance.addAllModes(data);
          return this;
        }

        /**
         * Takes raw ints rather than enum constants, so numbers with no TransitMode of their own
         * can be added.
         */
        public Builder addAllModesValue(
            Iterable<Integer> data) {
          copyOnWrite();
          instance.addAllModesValue(data);
          return this;
        }

        public Builder addModes(
            TransitMode data) {
          copyOnWrite();
          instance.addModes(data);
          return this;
        }

        /**
         * Single raw-number counterpart of addModes; no range check happens in the builder before
         * forwarding.
         */
        public Builder addModesValue(int data) {
          copyOnWrite();
          instance.addModesValue(data);
          return this;
        }

        /**
         * The clear methods take no argument and forward a reset of one field to instance; each
         * still calls copyOnWrite() first.
         */
        public Builder clearCenter() {
          copyOnWrite();
          instance.clearCenter();
          return this;
        }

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

        public Builder clearMaxStn() {
          copyOnWrite();
          instance.clearMaxStn();
          return this;
        }

        public Builder clearModes() {
          copyOnWrite();
          instance.clearModes();
          return this;
        }

        public Builder clearRadius() {
          copyOnWrite();
          instance.clearRadius();
          return this;
        }

        public Builder clearSort() {
          copyOnWrite();
          instance.clearSort();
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
         * Getters forward to instance without calling copyOnWrite(), so reading never goes through
         * the write path.
         */
        @Override
        public GeometryOuterClass.Point getCenter() {
          return instance.getCenter();
        }

        @Override
        public s0 getLang() {
          return instance.getLang();
        }

        @Override
        public e0 getMax() {
          return instance.getMax();
        }

        @Override
        public e0 getMaxPerTransport() {
          return instance.getMaxPerTransport();
        }

        @Override
        public e0 getMaxStn() {
          return instance.getMaxStn();
        }

        @Override
        public TransitMode getModes(
            int index) {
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
         * The only list getter that wraps its result in Collections.unmodifiableList, so add or
         * set on the returned list throws UnsupportedOperationException; getModesList returns
         * instance's list as it comes back.
         */
        @Override
        public List<Integer>
            getModesValueList() {
          return Collections.unmodifiableList(
              instance.getModesValueList());
        }

        @Override
        public e0 getRadius() {
          return instance.getRadius();
        }

        @Override
        public DepartureSort getSort() {
          return instance.getSort();
        }

        @Override
        public int getSortValue() {
          return instance.getSortValue();
        }

        @Override
        public String getTime() {
          return instance.getTime();
        }

        @Override
        public f.g.e.j_2 getTimeBytes() {
          return instance.getTimeBytes();
        }

        @Override
        public e0 getTimespan() {
          return instance.getTimespan();
        }

        @Override
        public boolean hasCenter() {
          return instance.hasCenter();
        }

        @Override
        public boolean hasLang() {
          return instance.hasLang();
        }

        @Override
        public boolean hasMax() {
          return instance.hasMax();
        }

        @Override
        public boolean hasMaxPerTransport() {
          return instance.hasMaxPerTransport();
        }

        @Override
        public boolean hasMaxStn() {
          return instance.hasMaxStn();
        }

        @Override
        public boolean hasRadius() {
          return instance.hasRadius();
        }

        @Override
        public boolean hasTimespan() {
          return instance.hasTimespan();
        }

        /**
         * Merge methods differ from set methods: set replaces the whole sub-message, merge
         * combines the argument with what is already held (see the merge pattern on
         * DeparturesAtStation).
         */
        public Builder mergeCenter(GeometryOuterClass.Point data) {
          copyOnWrite();
          instance.mergeCenter(data);
          return this;
        }

        public Builder mergeLang(s0 data) {
          copyOnWrite();
          instance.mergeLang(data);
          return this;
        }

        public Builder mergeMax(e0 data) {
          copyOnWrite();
          instance.mergeMax(data);
          return this;
        }

        public Builder mergeMaxPerTransport(
            e0 data) {
          copyOnWrite();
          instance.mergeMaxPerTransport(data);
          return this;
        }

        public Builder mergeMaxStn(e0 data) {
          copyOnWrite();
          instance.mergeMaxStn(data);
          return this;
        }

        public Builder mergeRadius(e0 data) {
          copyOnWrite();
          instance.mergeRadius(data);
          return this;
        }

        public Builder mergeTimespan(e0 data) {
          copyOnWrite();
          instance.mergeTimespan(data);
          return this;
        }

        /**
         * Each sub-message field has two set overloads, one taking a built value and one taking a
         * builder.
         */
        public Builder setCenter(
            GeometryOuterClass.Point.Builder builderForValue) {
          copyOnWrite();
          instance.setCenter(builderForValue);
          return this;
        }

        public Builder setCenter(GeometryOuterClass.Point data) {
          copyOnWrite();
          instance.setCenter(data);
          return this;
        }

        public Builder setLang(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setLang(builderForValue);
          return this;
        }

        public Builder setLang(s0 data) {
          copyOnWrite();
          instance.setLang(data);
          return this;
        }

        public Builder setMax(
            e0.b builderForValue) {
          copyOnWrite();
          instance.setMax(builderForValue);
          return this;
        }

        public Builder setMax(e0 data) {
          copyOnWrite();
          instance.setMax(data);
          return this;
        }

        public Builder setMaxPerTransport(
            e0.b builderForValue) {
          copyOnWrite();
          instance.setMaxPerTransport(builderForValue);
          return this;
        }

        public Builder setMaxPerTransport(
            e0 data) {
          copyOnWrite();
          instance.setMaxPerTransport(data);
          return this;
        }

        public Builder setMaxStn(
            e0.b builderForValue) {
          copyOnWrite();
          instance.setMaxStn(builderForValue);
          return this;
        }

        public Builder setMaxStn(e0 data) {
          copyOnWrite();
          instance.setMaxStn(data);
          return this;
        }

        /**
         * Replaces the mode at an existing index; index must already be in range of the modes
         * list.
         */
        public Builder setModes(
            int index, TransitMode data) {
          copyOnWrite();
          instance.setModes(index, data);
          return this;
        }

        public Builder setModesValue(
            int index, int data) {
          copyOnWrite();
          instance.setModesValue(index, data);
          return this;
        }

        public Builder setRadius(
            e0.b builderForValue) {
          copyOnWrite();
          instance.setRadius(builderForValue);
          return this;
        }

        public Builder setRadius(e0 data) {
          copyOnWrite();
          instance.setRadius(data);
          return this;
        }

        /**
         * setSort stores an enum constant, setSortValue a raw number; both end up in the same sort
         * field.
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

        public Builder setTime(
            String data) {
          copyOnWrite();
          instance.setTime(data);
          return this;
        }

        /**
         * Byte form of setTime; the string conversion and any check happen in instance's
         * setTimeBytes.
         */
        public Builder setTimeBytes(f.g.e.j_2 data) {
          copyOnWrite();
          instance.setTimeBytes(data);
          return this;
        }

        public Builder setTimespan(
            e0.b builderForValue) {
          copyOnWrite();
          instance.setTimespan(builderForValue);
          return this;
        }

        public Builder setTimespan(e0 data) {
          copyOnWrite();
          instance.setTimespan(data);
          return this;
        }
      }
    }

    /**
     * Compared with the at-station view, this one adds center, radius and maxStn and has no
     * station id or strict field.
     */
    public interface DeparturesByLocationOrBuilder extends o0 {
      GeometryOuterClass.Point getCenter();

      s0 getLang();

      e0 getMax();

      e0 getMaxPerTransport();

      e0 getMaxStn();

      TransitMode getModes(int index);

      int getModesCount();

      List<TransitMode> getModesList();

      int getModesValue(int index);

      List<Integer> getModesValueList();

      e0 getRadius();

      DepartureSort getSort();

      int getSortValue();

      String getTime();

      f.g.e.j_2 getTimeBytes();

      e0 getTimespan();

      boolean hasCenter();

      boolean hasLang();

      boolean hasMax();

      boolean hasMaxPerTransport();

      boolean hasMaxStn();

      boolean hasRadius();

      boolean hasTimespan();
    }

    /**
     * Each field has a public tag constant, a public storage field and private mutators; outside
     * code changes a value only through a builder.
     */
    public static final class DeparturesAtStation
        extends d0<DeparturesAtStation,
            DeparturesAtStation.Builder> implements
            DeparturesAtStationOrBuilder {
      /**
       * Volatile for cross-thread visibility, as on TransitRequest.
       */
      public static volatile p0<DeparturesAtStation> PARSER;
      public static final DeparturesAtStation DEFAULT_INSTANCE = new DeparturesAtStation();
      public int bitField0_;

      static {
        // Runs at class initialisation; DEFAULT_INSTANCE is declared above this block, so it is
        // already constructed when makeImmutable() is called on it.
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Tag numbers do not follow declaration order: stnId 1, time 2, lang 7, modes 8, max 9,
       * strict 10, maxPerTransport 11, sort 12, timespan 13.
       */
      public static final int STN_ID_FIELD_NUMBER = 1;
      public String stnId_ = "";

      /**
       * Null is rejected with NullPointerException before assignment, so stnId_ never holds null
       * through this path.
       */
      private void setStnId(String data) {
        if (data == null) {
            throw new NullPointerException();
          }
        stnId_ = data;
      }

      /**
       * The UTF-8 check runs before the assignment, so stnId_ changes only after the check
       * returns; a null argument fails first, before the check.
       */
      private void setStnIdBytes(f.g.e.j_2 data) {
        if (data == null) {
            throw new NullPointerException();
          }
        f.g.e.a.checkByteStringIsUtf8(data);
        this.stnId_ = data.f();
      }

      /**
       * Resets from DEFAULT_INSTANCE's value rather than a literal, so clear always matches the
       * default.
       */
      private void clearStnId() {
        this.stnId_ = getDefaultInstance().getStnId();
      }

      public static final int TIME_FIELD_NUMBER = 2;
      public String time_ = "";

      /**
       * Same null rule as setStnId.
       */
      private void setTime(String data) {
        if (data == null) {
            throw new NullPointerException();
          }
        time_ = data;
      }

      /**
       * Same order as setStnIdBytes: null check, UTF-8 check, then the store into time_.
       */
      private void setTimeBytes(f.g.e.j_2 data) {
        if (data == null) {
            throw new NullPointerException();
          }
        f.g.e.a.checkByteStringIsUtf8(data);
        this.time_ = data.f();
      }

      private void clearTime() {
        this.time_ = getDefaultInstance().getTime();
      }

      public static final int MODES_FIELD_NUMBER = 8;
      /**
       * Maps a stored int back to its TransitMode when modes are read as enums; the list itself
       * keeps only numbers.
       */
      public static final h0.g_2.a<Integer, TransitMode>
          modes_converter_ = new h0.g_2.a<Integer, TransitMode>() {
        @Override
        public TransitMode convert(Integer input) {
          TransitMode result = TransitMode.forNumber(input);
          // A number that forNumber does not recognise yields null, which becomes
          // TransitMode.UNRECOGNIZED, so conversion never returns null.
          return result == null ? TransitMode.UNRECOGNIZED : result;
        }
          };
      /**
       * Starts as d0.emptyIntList(); the first add or set goes through ensureModesIsMutable, which
       * may swap in a copy.
       */
      public h0.f_2 modes_ = d0.emptyIntList();

      /**
       * Null data is rejected before ensureModesIsMutable runs, so a failed call leaves modes_
       * untouched.
       */
      private void setModes(int index, TransitMode data) {
        if (data == null) {
            throw new NullPointerException();
          }
        ensureModesIsMutable();
        g0 list = (g0) modes_;
        // The enum is reduced to its number first, since the list stores ints only.
        int number = data.getNumber();
        // writes straight into the list's backing array
        list.a();
        list.b(index);
        int[] array = list.b;
        int previous = array[index];
        array[index] = number;
      }

      /**
       * No null check is needed for a primitive, and data is stored without checking it against
       * TransitMode, e.g. an unknown number is kept and later reads back as UNRECOGNIZED.
       */
      private void setModesValue(int index, int data) {
        ensureModesIsMutable();
        g0 list = (g0) modes_;
        list.a();
        list.b(index);
        int[] array = list.b;
        int previous = array[index];
        array[index] = data;
      }

      /**
       * Appends the enum's number after the null check; the list write goes through g0, the type
       * modes_ is cast to.
       */
      private void addModes(TransitMode data) {
        if (data == null) {
            throw new NullPointerException();
          }
        ensureModesIsMutable();
        g0 list = (g0) modes_;
        // Inserts at position list.c of the cast list.
        list.a(list.c, data.getNumber());
      }

      private void addModesValue(int data) {
        ensureModesIsMutable();
        g0 list = (g0) modes_;
        list.a(list.c, data);
      }

      /**
       * ensureModesIsMutable runs once before the loop; a null element makes value.getNumber()
       * throw after earlier elements were already appended.
       */
      private void addAllModes(Iterable<? extends TransitMode> data) {
        ensureModesIsMutable();
        for (TransitMode value : data) {
            g0 list = (g0) modes_;
            list.a(list.c, value.getNumber());
          }
      }

      /**
       * Each Integer is unboxed by the loop variable, so a null element throws
       * NullPointerException part way, with earlier values already appended.
       */
      private void addAllModesValue(Iterable<Integer> data) {
        ensureModesIsMutable();
        for (int value : data) {
            g0 list = (g0) modes_;
            list.a(list.c, value);
          }
      }

      /**
       * Reassigns rather than emptying in place, so the next add or set goes back through
       * ensureModesIsMutable, which decides by a_4 whether to copy.
       */
      private void clearModes() {
        modes_ = d0.emptyIntList();
      }

      // Replaces a frozen list with a mutable copy before it is changed.
      private void ensureModesIsMutable() {
        h0.f_2 tmp = modes_;
        // Copies only when a_4 on the current list is false; otherwise the same list object is
        // kept and written to.
        if (!((f.g.e.c_2) tmp).a_4) {
            modes_ = d0.mutableCopy(tmp);
          }
      }

      public static final int LANG_FIELD_NUMBER = 7;
      /**
       * Null means no value set; clearLang restores that state.
       */
      public s0 lang_;

      private void setLang(s0 data) {
        if (data == null) {
            throw new NullPointerException();
          }
        lang_ = data;
      }

      /**
       * Stores the result of builder.build() at the time of the call.
       */
      private void setLang(s0.b builder) {
        lang_ = builder.build();
      }

      /**
       * If lang_ holds a value that is not the same reference as s0.b, data is merged into a
       * builder seeded from lang_ and the partial build replaces it; if lang_ is null or is s0.b,
       * data is stored as is. Example: with lang_ null, mergeLang(x) leaves lang_ == x.
       */
      private void mergeLang(s0 data) {
        if (lang_ != null && lang_ != s0.b) {
            lang_ = s0.a(lang_).mergeFrom(data).buildPartial();
          } else {
            lang_ = data;
          }
      }

      /**
       * Sets null instead of a default instance, unlike clearStnId and clearTime.
       */
      private void clearLang() {
        lang_ = null;
      }

      /**
       * Optional sub-message of type f.g.e.f_2; null means unset.
       */
      public static final int STRICT_FIELD_NUMBER = 10;
      public f.g.e.f_2 strict_;

      private void setStrict(f.g.e.f_2 data) {
        if (data == null) {
            throw new NullPointerException();
          }
        strict_ = data;
      }

      private void setStrict(f.g.e.f_2.b builder) {
        strict_ = builder.build();
      }

      /**
       * Same merge pattern as mergeLang, with f.g.e.f_2.b as the reference that is replaced rather
       * than merged into.
       */
      private void mergeStrict(f.g.e.f_2 data) {
        if (strict_ != null && strict_ != f.g.e.f_2.b) {
            strict_ = f.g.e.f_2.a(strict_).mergeFrom(data).buildPartial();
          } else {
            strict_ = data;
          }
      }

      private void clearStrict() {
        strict_ = null;
      }

      /**
       * Optional e0 sub-message; max_, timespan_ and maxPerTransport_ share the same type and the
       * same set, merge and clear pattern.
       */
      public static final int MAX_FIELD_NUMBER = 9;
      public e0 max_;

      private void setMax(e0 data) {
        if (data == null) {
            throw new NullPointerException();
          }
        max_ = data;
      }

      private void setMax(e0.b builder) {
        max_ = builder.build();
      }

      /**
       * Merges into the current max_ unless it is null or the same reference as e0.b, in which
       * case data replaces it.
       */
      private void mergeMax(e0 data) {
        if (max_ != null && max_ != e0.b) {
            max_ = e0.a(max_).mergeFrom(data).buildPartial();
          } else {
            max_ = data;
          }
      }

      private void clearMax() {
        max_ = null;
      }

      public static final int TIMESPAN_FIELD_NUMBER = 13;
      public e0 timespan_;

      private void setTimespan(e0 data) {
        if (data == null) {
            throw new NullPointerException();
          }
        timespan_ = data;
      }

      private void setTimespan(e0.b builder) {
        timespan_ = builder.build();
      }

      /**
       * Same merge rule as mergeMax, applied to timespan_.
       */
      private void mergeTimespan(e0 data) {
        if (timespan_ != null && timespan_ != e0.b) {
            timespan_ = e0.a(timespan_).mergeFrom(data).buildPartial();
          } else {
            timespan_ = data;
          }
      }

      private void clearTimespan() {
        timespan_ = null;
      }

      public static final int MAX_PER_TRANSPORT_FIELD_NUMBER = 11;
      public e0 maxPerTransport_;

      private void setMaxPerTransport(e0 data) {
        if (data == null) {
            throw new NullPointerException();
          }
        maxPerTransport_ = data;
      }

      private void setMaxPerTransport(e0.b builder) {
        maxPerTransport_ = builder.build();
      }

      /**
       * Same merge rule as mergeMax, applied to maxPerTransport_.
       */
      private void mergeMaxPerTransport(e0 data) {
        if (maxPerTransport_ != null &&
              maxPerTransport_ != e0.b) {
            maxPerTransport_ = e0.a(maxPerTransport_)
                .mergeFrom(data)
                .buildPartial();
          } else {
            maxPerTransport_ = data;
          }
      }

      private void clearMaxPerTransport() {
        maxPerTransport_ = null;
      }

      /**
       * Holds the DepartureSort as its number, not as the enum.
       */
      public static final int SORT_FIELD_NUMBER = 12;
      public int sort_;

      /**
       * Rejects null, then stores the constant's number.
       */
      private void setSort(DepartureSort data) {
        if (data == null) {
            throw new NullPointerException();
          }
        sort_ = data.getNumber();
      }

      /**
       * Accepts any int unchecked, so sort_ can hold a number that no DepartureSort constant has.
       */
      private void setSortValue(int data) {
        sort_ = data;
      }

      /**
       * Resets to 0 directly rather than reading the default instance.
       */
      private void clearSort() {
        sort_ = 0;
      }

      /**
       * Returns the shared instance made immutable in the static block; every instance's clear
       * methods for the two string fields read their values from it.
       */
      public static DeparturesAtStation getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Each parseFrom overload hands DEFAULT_INSTANCE to d0.parseFrom as the prototype;
       * byte-array and f.g.e.j_2 inputs declare i0, stream inputs IOException.
       */
      public static DeparturesAtStation parseFrom(
          byte[] data)
          throws i0 {
        return d0.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      /**
       * The y argument is forwarded unchanged along with the data.
       */
      public static DeparturesAtStation parseFrom(
          byte[] data, y extensionRegistry)
          throws i0 {
        return d0.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static DeparturesAtStation parseFrom(
          f.g.e.j_2 data)
          throws i0 {
        return d0.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static DeparturesAtStation parseFrom(
          f.g.e.j_2 data, y extensionRegistry)
          throws i0 {
        return d0.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Reads from an f.g.e.k_2 input, hence the broader IOException.
       */
      public static DeparturesAtStation parseFrom(
          f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(
            DEFAULT_INSTANCE, input);
      }

      public static DeparturesAtStation parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DeparturesAtStation parseFrom(
          InputStream input, y extensionRegistry)
          throws IOException {
        return d0.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Delimited variants go through d0.parseDelimitedFrom instead of parseFrom, again with
       * DEFAULT_INSTANCE as prototype.
       */
      public static DeparturesAtStation parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static DeparturesAtStation parseDelimitedFrom(
          InputStream input, y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DeparturesAtStation parseFrom(
          InputStream input)
          throws IOException {
        return d0.parseFrom(
            DEFAULT_INSTANCE, input);
      }

      /**
       * Obtained from DEFAULT_INSTANCE on each call rather than read from the static PARSER field.
       */
      public static p0<DeparturesAtStation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * A builder derived from DEFAULT_INSTANCE, so it starts with every field at its default.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Starts from the default builder and merges prototype into it; the double cast narrows
       * toBuilder()'s and mergeFrom()'s return types to this Builder.
       */
      public static Builder newBuilder(DeparturesAtStation prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }
    }
  }
}

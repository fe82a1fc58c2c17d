/*
 * Defines protocol buffer lite message types for transit requests, with each message holding its
 * fields directly and a builder that changes them. The builder of DeparturesByStationIds calls
 * copyOnWrite before every change, so a message already built from it is not altered, and then
 * passes the change to a private mutator on its working instance. DeparturesByLocation stores its
 * repeated travel modes as raw ints and turns them into enum values through a shared converter.
 * Each message keeps a frozen default instance that serves as the starting point for builders and
 * as the prototype for every parse method.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.e0;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class; it has no state of its own and only groups the request message types and
 * their read interfaces.
 */
public final class Transit {

  /**
   * Read-only view of a transit request, shared by the message and its builder; getDataCase
   * returns a DataCase value and each other getter returns one kind of request payload.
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

  /**
   * Top-level transit request message; its nested classes define the payload kinds that the
   * request interface exposes.
   */
  public static final class TransitRequest extends GeneratedMessageLite<TransitRequest, TransitRequest.Builder>
      implements TransitRequestOrBuilder {
    /**
     * Declared volatile so that a parser written to this field by one thread is visible to other
     * threads without extra locking.
     */
    public static volatile Parser<TransitRequest> PARSER;
    /**
     * Shared empty request used as the prototype for building and parsing this type.
     */
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

    /**
     * Read view of a location-based departures request; the has methods report whether a
     * message-typed field is set, separately from its value.
     */
    public interface DeparturesByLocationOrBuilder extends MessageLiteOrBuilder {
      GeometryOuterClass.Point getCenter();

      s0 getLang();

      e0 getMax();

      e0 getMaxPerTransport();

      e0 getMaxStn();

      /**
       * Returns the mode at this position as an enum constant; getModesValue returns the raw
       * number stored for the same position.
       */
      TransitMode getModes(int index);

      int getModesCount();

      List<TransitMode> getModesList();

      /**
       * Raw stored number for the mode at this index, which may have no matching enum constant.
       */
      int getModesValue(int index);

      List<Integer> getModesValueList();

      e0 getRadius();

      DepartureSort getSort();

      int getSortValue();

      String getTime();

      ByteString getTimeBytes();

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
     * Request for departures at stations given by their ids, with the same filtering fields as the
     * location request except center, radius and station limit.
     */
    public static final class DeparturesByStationIds
        extends GeneratedMessageLite<DeparturesByStationIds, DeparturesByStationIds.Builder>
        implements DeparturesByStationIdsOrBuilder {
      /**
       * Empty instance of this message; new builders start from it.
       */
      public static final DeparturesByStationIds DEFAULT_INSTANCE = new DeparturesByStationIds();

      /**
       * Each mutator calls copyOnWrite first, so the working instance is copied before the first
       * change after a build and earlier built messages stay unchanged; each mutator returns this
       * to allow chained calls.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<DeparturesByStationIds, Builder>
          implements DeparturesByStationIdsOrBuilder {
        /**
         * Private, so builders start from the empty default instance rather than from an arbitrary
         * message.
         */
        private Builder() {
          super(DeparturesByStationIds.DEFAULT_INSTANCE);
        }

        /**
         * Appends every mode in the iterable, in iteration order, after any modes already present.
         */
        public Builder addAllModes(Iterable<? extends TransitMode> iterable) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).addAllModes(iterable);
          return this;
        }

        /**
         * Appends raw mode numbers, which lets callers store values that have no enum constant.
         */
        public Builder addAllModesValue(Iterable<Integer> iterable) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).addAllModesValue(iterable);
          return this;
        }

        /**
         * Appends every station id in iteration order after the existing ids.
         */
        public Builder addAllStnIds(Iterable<String> iterable) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).addAllStnIds(iterable);
          return this;
        }

        public Builder addModes(TransitMode mode) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).addModes(mode);
          return this;
        }

        public Builder addModesValue(int value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).addModesValue(value);
          return this;
        }

        public Builder addStnIds(String value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).addStnIds(value);
          return this;
        }

        /**
         * Adds a station id given as bytes rather than as a String.
         */
        public Builder addStnIdsBytes(ByteString bytes) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).addStnIdsBytes(bytes);
          return this;
        }

        /**
         * Each clear method resets one field of the working instance to its unset or default
         * state.
         */
        public Builder clearLang() {
          copyOnWrite();
          ((DeparturesByStationIds) instance).clearLang();
          return this;
        }

        public Builder clearMax() {
          copyOnWrite();
          ((DeparturesByStationIds) instance).clearMax();
          return this;
        }

        public Builder clearMaxPerTransport() {
          copyOnWrite();
          ((DeparturesByStationIds) instance).clearMaxPerTransport();
          return this;
        }

        public Builder clearModes() {
          copyOnWrite();
          ((DeparturesByStationIds) instance).clearModes();
          return this;
        }

        public Builder clearSort() {
          copyOnWrite();
          ((DeparturesByStationIds) instance).clearSort();
          return this;
        }

        public Builder clearStnIds() {
          copyOnWrite();
          ((DeparturesByStationIds) instance).clearStnIds();
          return this;
        }

        public Builder clearTime() {
          copyOnWrite();
          ((DeparturesByStationIds) instance).clearTime();
          return this;
        }

        public Builder clearTimespan() {
          copyOnWrite();
          ((DeparturesByStationIds) instance).clearTimespan();
          return this;
        }

        /**
         * Getters read the current working instance directly, so they reflect changes made earlier
         * on this builder.
         */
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
        public TransitMode getModes(int index) {
          return instance.getModes(index);
        }

        @Override
        public int getModesCount() {
          return instance.getModesCount();
        }

        @Override
        public List<TransitMode> getModesList() {
          // Returns the instance's list without the unmodifiable wrapper that the raw value list
          // and the id list receive.
          return ((DeparturesByStationIds) instance).getModesList();
        }

        @Override
        public int getModesValue(int index) {
          return instance.getModesValue(index);
        }

        @Override
        public List<Integer> getModesValueList() {
          // Wrapped as unmodifiable so callers cannot change the builder's list and skip
          // copyOnWrite.
          return Collections.unmodifiableList(((DeparturesByStationIds) instance).getModesValueList());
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
        public String getStnIds(int index) {
          return instance.getStnIds(index);
        }

        @Override
        public ByteString getStnIdsBytes(int index) {
          return instance.getStnIdsBytes(index);
        }

        @Override
        public int getStnIdsCount() {
          return instance.getStnIdsCount();
        }

        @Override
        public List<String> getStnIdsList() {
          // Unmodifiable view, so station ids can only be changed through the builder's own
          // methods.
          return Collections.unmodifiableList(((DeparturesByStationIds) instance).getStnIdsList());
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
        public e0 getTimespan() {
          return instance.getTimespan();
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
        public boolean hasTimespan() {
          return instance.hasTimespan();
        }

        /**
         * Merge methods combine the given value with the one already set instead of replacing it
         * outright.
         */
        public Builder mergeLang(s0 value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).mergeLang(value);
          return this;
        }

        public Builder mergeMax(e0 value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).mergeMax(value);
          return this;
        }

        public Builder mergeMaxPerTransport(e0 value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).mergeMaxPerTransport(value);
          return this;
        }

        public Builder mergeTimespan(e0 value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).mergeTimespan(value);
          return this;
        }

        /**
         * Each setter has two overloads: one takes a builder for the field and the other takes a
         * finished value.
         */
        public Builder setLang(s0.b builder) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setLang(builder);
          return this;
        }

        public Builder setLang(s0 value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setLang(value);
          return this;
        }

        public Builder setMax(e0.b builder) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setMax(builder);
          return this;
        }

        public Builder setMax(e0 value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setMax(value);
          return this;
        }

        public Builder setMaxPerTransport(e0.b builder) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setMaxPerTransport(builder);
          return this;
        }

        public Builder setMaxPerTransport(e0 value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setMaxPerTransport(value);
          return this;
        }

        /**
         * Replaces the mode at an existing position; it does not append.
         */
        public Builder setModes(int index, TransitMode mode) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setModes(index, mode);
          return this;
        }

        public Builder setModesValue(int index, int value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setModesValue(index, value);
          return this;
        }

        public Builder setSort(DepartureSort sort) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setSort(sort);
          return this;
        }

        /**
         * Stores the sort as a raw number, so values without a DepartureSort constant can be set.
         */
        public Builder setSortValue(int value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setSortValue(value);
          return this;
        }

        public Builder setStnIds(int index, String value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setStnIds(index, value);
          return this;
        }

        public Builder setTime(String value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setTime(value);
          return this;
        }

        /**
         * Sets the time from bytes instead of a String.
         */
        public Builder setTimeBytes(ByteString bytes) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setTimeBytes(bytes);
          return this;
        }

        public Builder setTimespan(e0.b builder) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setTimespan(builder);
          return this;
        }

        public Builder setTimespan(e0 value) {
          copyOnWrite();
          ((DeparturesByStationIds) instance).setTimespan(value);
          return this;
        }
      }
    }

    /**
     * Read view of the station-id request; station ids are a repeated string field, readable by
     * index, as bytes, or as a whole list.
     */
    public interface DeparturesByStationIdsOrBuilder extends MessageLiteOrBuilder {
      s0 getLang();

      e0 getMax();

      e0 getMaxPerTransport();

      TransitMode getModes(int index);

      int getModesCount();

      List<TransitMode> getModesList();

      int getModesValue(int index);

      List<Integer> getModesValueList();

      DepartureSort getSort();

      int getSortValue();

      String getStnIds(int index);

      ByteString getStnIdsBytes(int index);

      int getStnIdsCount();

      List<String> getStnIdsList();

      String getTime();

      ByteString getTimeBytes();

      e0 getTimespan();

      boolean hasLang();

      boolean hasMax();

      boolean hasMaxPerTransport();

      boolean hasTimespan();
    }

    /**
     * Request for station/line departures information calculated for a certain location (and its
     * vicinity).
     */
    public static final class DeparturesByLocation
        extends GeneratedMessageLite<DeparturesByLocation, DeparturesByLocation.Builder>
        implements DeparturesByLocationOrBuilder {
      /**
       * Wire field numbers for each field; their order differs from the declaration order (time is
       * 2, timespan 10), and changing any of them breaks reading data that was already encoded.
       */
      public static final int CENTER_FIELD_NUMBER = 1;
      public static final int LANG_FIELD_NUMBER = 3;
      public static final int MAX_FIELD_NUMBER = 6;
      public static final int MAX_PER_TRANSPORT_FIELD_NUMBER = 8;
      public static final int MAX_STN_FIELD_NUMBER = 7;
      public static final int MODES_FIELD_NUMBER = 4;
      /**
       * Volatile so that a parser stored here by one thread is visible to all threads.
       */
      public static volatile Parser<DeparturesByLocation> PARSER;
      public static final int RADIUS_FIELD_NUMBER = 5;
      public static final int SORT_FIELD_NUMBER = 9;
      public static final int TIMESPAN_FIELD_NUMBER = 10;
      public static final int TIME_FIELD_NUMBER = 2;
      // Maps raw mode numbers to enum values; unknown numbers become UNRECOGNIZED
      public static final Internal.ListAdapter.Converter<Integer, TransitMode> modes_converter_ =
          new Internal.ListAdapter.Converter<Integer, TransitMode>() {
            @Override
            public TransitMode convert(Integer integer) {
              // forNumber returns null for a number with no constant; for example, a value stored
              // through addModesValue with no matching mode reads back as UNRECOGNIZED rather than
              // null.
              TransitMode mode = TransitMode.forNumber(integer);
              return mode == null ? TransitMode.UNRECOGNIZED : mode;
            }
          };
      /**
       * Empty shared instance; it is frozen in the static block below before any builder can copy
       * from it.
       */
      public static final DeparturesByLocation DEFAULT_INSTANCE = new DeparturesByLocation();
      public int bitField0_;
      /**
       * A null message field means the field is unset; the clear methods set these back to null.
       */
      public GeometryOuterClass.Point center_;
      public s0 lang_;
      public e0 maxPerTransport_;
      public e0 maxStn_;
      public e0 max_;
      public e0 radius_;
      /**
       * Raw sort number; 0 after clearSort or when never set.
       */
      public int sort_;
      public e0 timespan_;
      /**
       * Starts as the empty string; the setters reject null, so this field is never null.
       */
      public String time_ = "";
      /**
       * Starts as the shared empty list, which cannot be written; ensureModesIsMutable swaps in a
       * writable copy before any change.
       */
      public Internal.IntList modes_ = GeneratedMessageLite.emptyIntList();

      static {
        // Freezes the shared default and its lists, so writes must go through a copy.
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Appends each mode's number at the current end of the list; for example, modes [1] plus an
       * iterable of two modes gives three entries. A null element fails when getNumber is called
       * on it.
       */
      private void addAllModes(Iterable<? extends TransitMode> iterable) {
        ensureModesIsMutable();
        for (TransitMode mode : iterable) {
          Internal.IntList modes_ = this.modes_;
          int number = mode.getNumber();
          IntArrayList list = (IntArrayList) modes_;
          // Inserting at index size appends the number to the end of the list.
          list.addInt(list.size, number);
        }
      }

      /**
       * Each element is unboxed, so a null element throws NullPointerException partway through and
       * leaves the values added before it in the list.
       */
      private void addAllModesValue(Iterable<Integer> iterable) {
        ensureModesIsMutable();
        for (Integer integer : iterable) {
          int intValue = integer;
          IntArrayList modes_ = (IntArrayList) this.modes_;
          modes_.addInt(modes_.size, intValue);
        }
      }

      /**
       * Rejects null before the list is touched, so a failed call leaves the list unchanged.
       */
      private void addModes(TransitMode mode) {
        if (mode == null) {
          throw new NullPointerException();
        }
        ensureModesIsMutable();
        Internal.IntList modes_ = this.modes_;
        int number = mode.getNumber();
        IntArrayList list = (IntArrayList) modes_;
        list.addInt(list.size, number);
      }

      /**
       * Stores any int without checking it; the converter maps numbers with no constant to
       * UNRECOGNIZED.
       */
      private void addModesValue(int value) {
        ensureModesIsMutable();
        IntArrayList modes_ = (IntArrayList) this.modes_;
        modes_.addInt(modes_.size, value);
      }

      /**
       * Clears the field by setting it to null, the unset state.
       */
      private void clearCenter() {
        center_ = null;
      }

      private void clearLang() {
        lang_ = null;
      }

      private void clearMax() {
        max_ = null;
      }

      private void clearMaxPerTransport() {
        maxPerTransport_ = null;
      }

      private void clearMaxStn() {
        maxStn_ = null;
      }

      /**
       * Replaces the list with the shared empty one instead of clearing it in place, so the next
       * add makes a fresh writable copy.
       */
      private void clearModes() {
        modes_ = GeneratedMessageLite.emptyIntList();
      }

      private void clearRadius() {
        radius_ = null;
      }

      /**
       * Resets sort to 0, the same value a never-set sort holds.
       */
      private void clearSort() {
        sort_ = 0;
      }

      /**
       * Takes the default instance's time, which stays the empty string because the default is
       * frozen.
       */
      private void clearTime() {
        time_ = getDefaultInstance().getTime();
      }

      private void clearTimespan() {
        timespan_ = null;
      }

      // Replaces a frozen list with a writable copy before it is changed
      private void ensureModesIsMutable() {
        Internal.IntList modes_;
        Internal.IntList current = modes_ = this.modes_;
        // The flag is false for the shared empty list and for frozen lists; without the copy, the
        // addInt and array writes that follow would fail on a list that cannot be changed.
        if (!((AbstractProtobufList) modes_).isMutable) {
          this.modes_ = GeneratedMessageLite.mutableCopy(current);
        }
      }

      /** Returns the default instance of this type. */
      public static DeparturesByLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * When a non-default center is already held, the incoming point is merged field by field
       * into a copy of it; otherwise the incoming point replaces it. For example, if no center is
       * set, merging point P simply stores P.
       */
      private void mergeCenter(GeometryOuterClass.Point center_) {
        GeometryOuterClass.Point currentCenter = this.center_;
        if (currentCenter != null && currentCenter != GeometryOuterClass.Point.getDefaultInstance()) {
          this.center_ = GeometryOuterClass.Point.newBuilder(this.center_).mergeFrom(center_).buildPartial();
        } else {
          this.center_ = center_;
        }
      }

      /**
       * Same pattern as mergeCenter: an existing value is merged with the incoming one through its
       * builder, unless the current value is null or is the very object it is compared against, in
       * which case it is replaced.
       */
      private void mergeLang(s0 lang_) {
        s0 currentLang = this.lang_;
        if (currentLang != null && currentLang != s0.b) {
          this.lang_ = s0.a(currentLang).mergeFrom(lang_).buildPartial();
        } else {
          this.lang_ = lang_;
        }
      }

      /**
       * If a max is already held and is not the object it is compared against, the new value is
       * merged into a copy of it; otherwise it replaces it.
       */
      private void mergeMax(e0 max_) {
        e0 currentMax = this.max_;
        if (currentMax != null && currentMax != e0.b) {
          this.max_ = e0.a(currentMax).mergeFrom(max_).buildPartial();
        } else {
          this.max_ = max_;
        }
      }

      private void mergeMaxPerTransport(e0 maxPerTransport_) {
        e0 currentMaxPerTransport = this.maxPerTransport_;
        if (currentMaxPerTransport != null && currentMaxPerTransport != e0.b) {
          this.maxPerTransport_ = e0.a(currentMaxPerTransport).mergeFrom(maxPerTransport_).buildPartial();
        } else {
          this.maxPerTransport_ = maxPerTransport_;
        }
      }

      private void mergeMaxStn(e0 maxStn_) {
        e0 currentMaxStn = this.maxStn_;
        if (currentMaxStn != null && currentMaxStn != e0.b) {
          this.maxStn_ = e0.a(currentMaxStn).mergeFrom(maxStn_).buildPartial();
        } else {
          this.maxStn_ = maxStn_;
        }
      }

      private void mergeRadius(e0 radius_) {
        e0 currentRadius = this.radius_;
        if (currentRadius != null && currentRadius != e0.b) {
          this.radius_ = e0.a(currentRadius).mergeFrom(radius_).buildPartial();
        } else {
          this.radius_ = radius_;
        }
      }

      private void mergeTimespan(e0 timespan_) {
        e0 currentTimespan = this.timespan_;
        if (currentTimespan != null && currentTimespan != e0.b) {
          this.timespan_ = e0.a(currentTimespan).mergeFrom(timespan_).buildPartial();
        } else {
          this.timespan_ = timespan_;
        }
      }

      /**
       * Starts a builder from the empty default instance.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Starts a builder from the default instance and then merges in every set field of the given
       * message.
       */
      public static Builder newBuilder(DeparturesByLocation location) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(location);
      }

      /**
       * Reads a length prefix first and then exactly that many bytes, so several messages can be
       * read one after another from a single stream.
       */
      public static DeparturesByLocation parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
      }

      public static DeparturesByLocation parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      /**
       * Parses a whole buffer as one message; malformed input throws
       * InvalidProtocolBufferException.
       */
      public static DeparturesByLocation parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
      }

      public static DeparturesByLocation parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
      }

      public static DeparturesByLocation parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static DeparturesByLocation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static DeparturesByLocation parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
      }

      public static DeparturesByLocation parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static DeparturesByLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static DeparturesByLocation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Returns the parser of the default instance, the same one the static parse methods use.
       */
      public static Parser<DeparturesByLocation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Stores the result of calling build on the given builder; a null builder throws when build
       * is called.
       */
      private void setCenter(GeometryOuterClass.Point.Builder builder) {
        center_ = builder.build();
      }

      /**
       * Rejects null; clearCenter is the way to unset the field.
       */
      private void setCenter(GeometryOuterClass.Point center_) {
        if (center_ == null) {
          throw new NullPointerException();
        }
        this.center_ = center_;
      }

      private void setLang(s0.b builder) {
        lang_ = builder.build();
      }

      private void setLang(s0 lang_) {
        if (lang_ == null) {
          throw new NullPointerException();
        }
        this.lang_ = lang_;
      }

      private void setMax(e0.b builder) {
        max_ = builder.build();
      }

      private void setMax(e0 max_) {
        if (max_ == null) {
          throw new NullPointerException();
        }
        this.max_ = max_;
      }

      private void setMaxPerTransport(e0.b builder) {
        maxPerTransport_ = builder.build();
      }

      private void setMaxPerTransport(e0 maxPerTransport_) {
        if (maxPerTransport_ == null) {
          throw new NullPointerException();
        }
        this.maxPerTransport_ = maxPerTransport_;
      }

      private void setMaxStn(e0.b builder) {
        maxStn_ = builder.build();
      }

      private void setMaxStn(e0 maxStn_) {
        if (maxStn_ == null) {
          throw new NullPointerException();
        }
        this.maxStn_ = maxStn_;
      }

      /**
       * Overwrites one existing entry; the index must be from 0 to size minus 1, or
       * ensureIndexInRange throws. For example, with modes [1, 3], setModes(1, m) gives [1, m's
       * number].
       */
      private void setModes(int index, TransitMode mode) {
        if (mode == null) {
          throw new NullPointerException();
        }
        ensureModesIsMutable();
        Internal.IntList modes_ = this.modes_;
        int number = mode.getNumber();
        IntArrayList list = (IntArrayList) modes_;
        list.ensureIsMutable();
        list.ensureIndexInRange(index);
        int[] array = list.array;
        int previous = array[index];
        array[index] = number;
      }

      /**
       * Same as setModes, but writes a raw number with no null or enum check.
       */
      private void setModesValue(int index, int value) {
        ensureModesIsMutable();
        IntArrayList modes_ = (IntArrayList) this.modes_;
        modes_.ensureIsMutable();
        modes_.ensureIndexInRange(index);
        int[] array = modes_.array;
        int previous = array[index];
        array[index] = value;
      }

      private void setRadius(e0.b builder) {
        radius_ = builder.build();
      }

      private void setRadius(e0 radius_) {
        if (radius_ == null) {
          throw new NullPointerException();
        }
        this.radius_ = radius_;
      }

      /**
       * Stores the enum's number; a null sort is rejected before anything changes.
       */
      private void setSort(DepartureSort sort) {
        if (sort == null) {
          throw new NullPointerException();
        }
        sort_ = sort.getNumber();
      }

      /**
       * Accepts any int, including numbers that have no DepartureSort constant.
       */
      private void setSortValue(int sort_) {
        this.sort_ = sort_;
      }

      private void setTime(String time_) {
        if (time_ == null) {
          throw new NullPointerException();
        }
        this.time_ = time_;
      }

      /**
       * Checks that the bytes are valid UTF-8 before decoding them; invalid bytes throw
       * IllegalArgumentException and leave time_ unchanged.
       */
      private void setTimeBytes(ByteString bytes) {
        if (bytes == null) {
          throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        time_ = bytes.toStringUtf8();
      }

      /**
       * Stores the result of calling build on the given builder as the timespan.
       */
      private void setTimespan(e0.b builder) {
        timespan_ = builder.build();
      }

      private void setTimespan(e0 timespan_) {
        if (timespan_ == null) {
          throw new NullPointerException();
        }
        this.timespan_ = timespan_;
      }
    }
  }
}

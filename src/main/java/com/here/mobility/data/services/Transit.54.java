/*
 * Defines protobuf-lite message types for transit queries. A TransitRequest carries exactly one of
 * fourteen request kinds in the shared pair data_ and dataCase_, where dataCase_ is the field
 * number of the kind that is set. Getters check that number, and writeTo serializes only the
 * matching payload. Its Builder routes every change through copyOnWrite to a private instance, and
 * DataCase turns the stored number into a named case. The nested Alerts message holds singular
 * sub-messages plus two repeated fields; each add helper makes its list mutable before appending,
 * and modes are stored as raw enum numbers.
 */
package com.here.mobility.data.services;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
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
import java.util.List;

public final class Transit {

  /**
   * Read-only view shared by TransitRequest and its Builder, so code can inspect either one
   * through the same calls. Each getter except getDataCase reads one oneof case, and getDataCase
   * says which case is set.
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
   * Holds a single payload object, so setting one case leaves only that case readable; the others
   * then report their default instances.
   */
  public static final class TransitRequest extends GeneratedMessageLite<TransitRequest, TransitRequest.Builder>
      implements TransitRequestOrBuilder {
    /**
     * Volatile, so a value written here by one thread is seen by reads on other threads.
     */
    public static volatile Parser<TransitRequest> PARSER;
    /**
     * Its dataCase_ is 0, so every case getter on it returns that case's default instance. The
     * Builder constructor starts from this object.
     */
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();
    // the message of the set oneof case, read according to dataCase_
    public Object data_;
    // field number of the set oneof case, 0 when none is set
    public int dataCase_ = 0;

    public interface AlertsOrBuilder extends MessageLiteOrBuilder {
      GeometryOuterClass.Point getCenter();

      Alerts.Filter getFilter();

      int getFilterValue();

      String getLines(int index);

      ByteString getLinesBytes(int index);

      int getLinesCount();

      List<String> getLinesList();

      e0 getMax();

      TransitMode getModes(int index);

      int getModesCount();

      List<TransitMode> getModesList();

      int getModesValue(int index);

      List<Integer> getModesValueList();

      s0 getValidOn();

      boolean hasCenter();

      boolean hasMax();

      boolean hasValidOn();
    }

    /**
     * Returns data_ only when dataCase_ is 2, the UPDATE_ROUTE case; otherwise it returns the
     * default RouteUpdate and never null. An unset case and a set but empty RouteUpdate therefore
     * look alike here, and getDataCase is the way to tell them apart.
     */
    @Override
    public RouteUpdate getUpdateRoute() {
      if (dataCase_ == 2) {
        return (RouteUpdate) data_;
      }
      return RouteUpdate.getDefaultInstance();
    }

    /**
     * Because dataCase_ holds one number, at most one branch below runs, and nothing is written
     * when it is 0. The case number doubles as the field number. For example, a RouteUpdate stored
     * with dataCase_ 2 goes to output.a with field number 2.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Each cast relies on data_ holding the type that belongs to the current case; if the two
      // disagree, the cast throws ClassCastException.
      if (dataCase_ == 1) {
        output.a(1, (Route) data_);
      }
      if (dataCase_ == 2) {
        output.a(2, (RouteUpdate) data_);
      }
      if (dataCase_ == 3) {
        output.a(3, (DeparturesAtStation) data_);
      }
      if (dataCase_ == 4) {
        output.a(4, (DeparturesByLocation) data_);
      }
      if (dataCase_ == 5) {
        output.a(5, (DeparturesByStationIds) data_);
      }
      if (dataCase_ == 6) {
        output.a(6, (StationsByLocation) data_);
      }
      if (dataCase_ == 7) {
        output.a(7, (StationsByName) data_);
      }
      if (dataCase_ == 8) {
        output.a(8, (StationsByIds) data_);
      }
      if (dataCase_ == 9) {
        output.a(9, (Coverage) data_);
      }
      if (dataCase_ == 10) {
        output.a(10, (CoverageByLocation) data_);
      }
      if (dataCase_ == 11) {
        output.a(11, (CoverageByCity) data_);
      }
      if (dataCase_ == 12) {
        output.a(12, (LinesByStationId) data_);
      }
      if (dataCase_ == 13) {
        output.a(13, (Logos) data_);
      }
      if (dataCase_ == 14) {
        output.a(14, (Alerts) data_);
      }
    }

    /**
     * Each mutator calls copyOnWrite before changing instance, so a message already built from
     * this builder keeps its old contents. Getters skip that step because they only read.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TransitRequest, Builder>
        implements TransitRequestOrBuilder {
      /**
       * Private, so a builder always begins as an unset request built from the default instance.
       */
      private Builder() {
        super(TransitRequest.DEFAULT_INSTANCE);
      }

      /**
       * The clear methods below follow the same pattern: copy if needed, then forward to the
       * instance method with the same name.
       */
      public Builder clearAlerts() {
        copyOnWrite();
        instance.clearAlerts();
        return this;
      }

      public Builder clearCoverage() {
        copyOnWrite();
        instance.clearCoverage();
        return this;
      }

      public Builder clearCoverageByCity() {
        copyOnWrite();
        instance.clearCoverageByCity();
        return this;
      }

      public Builder clearCoverageByLocation() {
        copyOnWrite();
        instance.clearCoverageByLocation();
        return this;
      }

      /**
       * Clears whichever case is set, unlike the per-case clear methods, which each name a single
       * case.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      public Builder clearDeparturesAtStation() {
        copyOnWrite();
        instance.clearDeparturesAtStation();
        return this;
      }

      public Builder clearDeparturesByLocation() {
        copyOnWrite();
        instance.clearDeparturesByLocation();
        return this;
      }

      public Builder clearDeparturesByStationIds() {
        copyOnWrite();
        instance.clearDeparturesByStationIds();
        return this;
      }

      public Builder clearLinesByStationIds() {
        copyOnWrite();
        instance.clearLinesByStationIds();
        return this;
      }

      public Builder clearLogos() {
        copyOnWrite();
        instance.clearLogos();
        return this;
      }

      public Builder clearRoute() {
        copyOnWrite();
        instance.clearRoute();
        return this;
      }

      public Builder clearStationsByIds() {
        copyOnWrite();
        instance.clearStationsByIds();
        return this;
      }

      public Builder clearStationsByLocation() {
        copyOnWrite();
        instance.clearStationsByLocation();
        return this;
      }

      public Builder clearStationsByName() {
        copyOnWrite();
        instance.clearStationsByName();
        return this;
      }

      public Builder clearUpdateRoute() {
        copyOnWrite();
        instance.clearUpdateRoute();
        return this;
      }

      /**
       * Reads go straight to the current instance, with no copy, so they reflect every change made
       * so far.
       */
      @Override
      public Alerts getAlerts() {
        return instance.getAlerts();
      }

      @Override
      public Coverage getCoverage() {
        return instance.getCoverage();
      }

      @Override
      public CoverageByCity getCoverageByCity() {
        return instance.getCoverageByCity();
      }

      @Override
      public CoverageByLocation getCoverageByLocation() {
        return instance.getCoverageByLocation();
      }

      @Override
      public DataCase getDataCase() {
        return instance.getDataCase();
      }

      @Override
      public DeparturesAtStation getDeparturesAtStation() {
        return instance.getDeparturesAtStation();
      }

      @Override
      public DeparturesByLocation getDeparturesByLocation() {
        return instance.getDeparturesByLocation();
      }

      @Override
      public DeparturesByStationIds getDeparturesByStationIds() {
        return instance.getDeparturesByStationIds();
      }

      @Override
      public LinesByStationId getLinesByStationIds() {
        return instance.getLinesByStationIds();
      }

      @Override
      public Logos getLogos() {
        return instance.getLogos();
      }

      @Override
      public Route getRoute() {
        return instance.getRoute();
      }

      @Override
      public StationsByIds getStationsByIds() {
        return instance.getStationsByIds();
      }

      @Override
      public StationsByLocation getStationsByLocation() {
        return instance.getStationsByLocation();
      }

      @Override
      public StationsByName getStationsByName() {
        return instance.getStationsByName();
      }

      @Override
      public RouteUpdate getUpdateRoute() {
        return instance.getUpdateRoute();
      }

      /**
       * Each merge method copies the instance if needed, then hands the argument to the instance
       * method of the same name for that case.
       */
      public Builder mergeAlerts(Alerts alerts) {
        copyOnWrite();
        instance.mergeAlerts(alerts);
        return this;
      }

      public Builder mergeCoverage(Coverage coverage) {
        copyOnWrite();
        instance.mergeCoverage(coverage);
        return this;
      }

      public Builder mergeCoverageByCity(CoverageByCity city) {
        copyOnWrite();
        instance.mergeCoverageByCity(city);
        return this;
      }

      public Builder mergeCoverageByLocation(CoverageByLocation location) {
        copyOnWrite();
        instance.mergeCoverageByLocation(location);
        return this;
      }

      public Builder mergeDeparturesAtStation(DeparturesAtStation station) {
        copyOnWrite();
        instance.mergeDeparturesAtStation(station);
        return this;
      }

      public Builder mergeDeparturesByLocation(DeparturesByLocation location) {
        copyOnWrite();
        instance.mergeDeparturesByLocation(location);
        return this;
      }

      public Builder mergeDeparturesByStationIds(DeparturesByStationIds ids) {
        copyOnWrite();
        instance.mergeDeparturesByStationIds(ids);
        return this;
      }

      public Builder mergeLinesByStationIds(LinesByStationId id) {
        copyOnWrite();
        instance.mergeLinesByStationIds(id);
        return this;
      }

      public Builder mergeLogos(Logos logos) {
        copyOnWrite();
        instance.mergeLogos(logos);
        return this;
      }

      public Builder mergeRoute(Route route) {
        copyOnWrite();
        instance.mergeRoute(route);
        return this;
      }

      public Builder mergeStationsByIds(StationsByIds ids) {
        copyOnWrite();
        instance.mergeStationsByIds(ids);
        return this;
      }

      public Builder mergeStationsByLocation(StationsByLocation location) {
        copyOnWrite();
        instance.mergeStationsByLocation(location);
        return this;
      }

      public Builder mergeStationsByName(StationsByName name) {
        copyOnWrite();
        instance.mergeStationsByName(name);
        return this;
      }

      public Builder mergeUpdateRoute(RouteUpdate update) {
        copyOnWrite();
        instance.mergeUpdateRoute(update);
        return this;
      }

      /**
       * Each case has two setters: one takes a finished message and one takes a builder. Both copy
       * first and forward to the matching instance method.
       */
      public Builder setAlerts(Alerts.Builder builder) {
        copyOnWrite();
        instance.setAlerts(builder);
        return this;
      }

      public Builder setAlerts(Alerts alerts) {
        copyOnWrite();
        instance.setAlerts(alerts);
        return this;
      }

      public Builder setCoverage(Coverage.Builder builder) {
        copyOnWrite();
        instance.setCoverage(builder);
        return this;
      }

      public Builder setCoverage(Coverage coverage) {
        copyOnWrite();
        instance.setCoverage(coverage);
        return this;
      }

      public Builder setCoverageByCity(CoverageByCity.Builder builder) {
        copyOnWrite();
        instance.setCoverageByCity(builder);
        return this;
      }

      public Builder setCoverageByCity(CoverageByCity city) {
        copyOnWrite();
        instance.setCoverageByCity(city);
        return this;
      }

      public Builder setCoverageByLocation(CoverageByLocation.Builder builder) {
        copyOnWrite();
        instance.setCoverageByLocation(builder);
        return this;
      }

      public Builder setCoverageByLocation(CoverageByLocation location) {
        copyOnWrite();
        instance.setCoverageByLocation(location);
        return this;
      }

      public Builder setDeparturesAtStation(DeparturesAtStation.Builder builder) {
        copyOnWrite();
        instance.setDeparturesAtStation(builder);
        return this;
      }

      public Builder setDeparturesAtStation(DeparturesAtStation station) {
        copyOnWrite();
        instance.setDeparturesAtStation(station);
        return this;
      }

      public Builder setDeparturesByLocation(DeparturesByLocation.Builder builder) {
        copyOnWrite();
        instance.setDeparturesByLocation(builder);
        return this;
      }

      public Builder setDeparturesByLocation(DeparturesByLocation location) {
        copyOnWrite();
        instance.setDeparturesByLocation(location);
        return this;
      }

      public Builder setDeparturesByStationIds(DeparturesByStationIds.Builder builder) {
        copyOnWrite();
        instance.setDeparturesByStationIds(builder);
        return this;
      }

      public Builder setDeparturesByStationIds(DeparturesByStationIds ids) {
        copyOnWrite();
        instance.setDeparturesByStationIds(ids);
        return this;
      }

      public Builder setLinesByStationIds(LinesByStationId.Builder builder) {
        copyOnWrite();
        instance.setLinesByStationIds(builder);
        return this;
      }

      public Builder setLinesByStationIds(LinesByStationId id) {
        copyOnWrite();
        instance.setLinesByStationIds(id);
        return this;
      }

      public Builder setLogos(Logos.Builder builder) {
        copyOnWrite();
        instance.setLogos(builder);
        return this;
      }

      public Builder setLogos(Logos logos) {
        copyOnWrite();
        instance.setLogos(logos);
        return this;
      }

      public Builder setRoute(Route.Builder builder) {
        copyOnWrite();
        instance.setRoute(builder);
        return this;
      }

      public Builder setRoute(Route route) {
        copyOnWrite();
        instance.setRoute(route);
        return this;
      }

      public Builder setStationsByIds(StationsByIds.Builder builder) {
        copyOnWrite();
        instance.setStationsByIds(builder);
        return this;
      }

      public Builder setStationsByIds(StationsByIds ids) {
        copyOnWrite();
        instance.setStationsByIds(ids);
        return this;
      }

      public Builder setStationsByLocation(StationsByLocation.Builder builder) {
        copyOnWrite();
        instance.setStationsByLocation(builder);
        return this;
      }

      public Builder setStationsByLocation(StationsByLocation location) {
        copyOnWrite();
        instance.setStationsByLocation(location);
        return this;
      }

      public Builder setStationsByName(StationsByName.Builder builder) {
        copyOnWrite();
        instance.setStationsByName(builder);
        return this;
      }

      public Builder setStationsByName(StationsByName name) {
        copyOnWrite();
        instance.setStationsByName(name);
        return this;
      }

      public Builder setUpdateRoute(RouteUpdate.Builder builder) {
        copyOnWrite();
        instance.setUpdateRoute(builder);
        return this;
      }

      public Builder setUpdateRoute(RouteUpdate update) {
        copyOnWrite();
        instance.setUpdateRoute(update);
        return this;
      }
    }

    /**
     * Each constant's number is the field number used in writeTo and in the getters' dataCase_
     * checks. For example, LOGOS is 13, which is both the case written as field 13 and the
     * dataCase_ value for a Logos payload.
     */
    public enum DataCase implements Internal.EnumLite {
      ROUTE(1),
      UPDATE_ROUTE(2),
      DEPARTURES_AT_STATION(3),
      DEPARTURES_BY_LOCATION(4),
      DEPARTURES_BY_STATION_IDS(5),
      STATIONS_BY_LOCATION(6),
      STATIONS_BY_NAME(7),
      STATIONS_BY_IDS(8),
      COVERAGE(9),
      COVERAGE_BY_LOCATION(10),
      COVERAGE_BY_CITY(11),
      LINES_BY_STATION_IDS(12),
      LOGOS(13),
      ALERTS(14),
      /**
       * Uses 0, the initial value of dataCase_, so a fresh request maps to this case.
       */
      DATA_NOT_SET(0);

      public final int value;

      DataCase(int value) {
        this.value = value;
      }

      /**
       * Maps 0 through 14 to constants and returns null for any other number. For example,
       * forNumber(15) and forNumber(-1) both give null, so callers must handle a missing result.
       */
      public static DataCase forNumber(int number) {
        switch (number) {
          case 0:
            return DATA_NOT_SET;
          case 1:
            return ROUTE;
          case 2:
            return UPDATE_ROUTE;
          case 3:
            return DEPARTURES_AT_STATION;
          case 4:
            return DEPARTURES_BY_LOCATION;
          case 5:
            return DEPARTURES_BY_STATION_IDS;
          case 6:
            return STATIONS_BY_LOCATION;
          case 7:
            return STATIONS_BY_NAME;
          case 8:
            return STATIONS_BY_IDS;
          case 9:
            return COVERAGE;
          case 10:
            return COVERAGE_BY_LOCATION;
          case 11:
            return COVERAGE_BY_CITY;
          case 12:
            return LINES_BY_STATION_IDS;
          case 13:
            return LOGOS;
          case 14:
            return ALERTS;
          default:
            return null;
        }
      }

      /**
       * Kept only as a deprecated alias; it returns the same result as forNumber, including null
       * for unknown numbers.
       */
      @Deprecated
      public static DataCase valueOf(int number) {
        return forNumber(number);
      }

      @Override
      public int getNumber() {
        return value;
      }
    }

    public static final class Alerts extends GeneratedMessageLite<Alerts, Alerts.Builder> implements AlertsOrBuilder {
      public static final int CENTER_FIELD_NUMBER = 1;
      public static final int FILTER_FIELD_NUMBER = 6;
      public static final int LINES_FIELD_NUMBER = 2;
      public static final int MAX_FIELD_NUMBER = 3;
      public static final int MODES_FIELD_NUMBER = 4;
      public static volatile Parser<Alerts> PARSER;
      public static final int VALID_ON_FIELD_NUMBER = 5;
      // maps raw enum numbers to modes, unknown numbers to UNRECOGNIZED
      public static final Internal.ListAdapter.Converter<Integer, TransitMode> modes_converter_ =
          new Internal.ListAdapter.Converter<Integer, TransitMode>() {
            @Override
            public TransitMode convert(Integer from) {
              // A number with no TransitMode constant becomes UNRECOGNIZED instead of null, so a
              // typed view of modes_ never yields null. The raw number stays stored in modes_.
              TransitMode result = TransitMode.forNumber(from);
              return result == null ? TransitMode.UNRECOGNIZED : result;
            }
          };
      public static final Alerts DEFAULT_INSTANCE = new Alerts();
      public int bitField0_;
      /**
       * Null means unset; both clearCenter and mergeCenter test for it.
       */
      public GeometryOuterClass.Point center_;
      /**
       * Holds the filter as its raw enum number; clearFilter resets it to 0.
       */
      public int filter_;
      public e0 max_;
      public s0 validOn_;
      /**
       * Starts as the shared empty list, so the add helpers must copy it before appending.
       */
      public Internal.ProtobufList<String> lines_ = GeneratedMessageLite.emptyProtobufList();
      /**
       * Stores raw enum numbers rather than constants, so addModesValue can keep numbers that have
       * no TransitMode constant.
       */
      public Internal.IntList modes_ = GeneratedMessageLite.emptyIntList();

      static {
        // Freezing the shared default means its empty lists count as immutable, which makes any
        // later add copy them first instead of writing into the shared instance.
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Makes the list mutable before bulk-adding, so the shared empty list from the initializer
       * or from clearLines is never written.
       */
      private void addAllLines(Iterable<String> values) {
        ensureLinesIsMutable();
        AbstractMessageLite.addAll(values, lines_);
      }

      /**
       * Stores each mode's getNumber, not the constant itself. A null element throws
       * NullPointerException at getNumber, after any earlier elements in values have already been
       * appended.
       */
      private void addAllModes(Iterable<? extends TransitMode> values) {
        ensureModesIsMutable();
        for (TransitMode value : values) {
          int number = value.getNumber();
          // append at the end of the list
          IntArrayList modeList = (IntArrayList) modes_;
          modeList.a(modeList.c, number);
        }
      }

      /**
       * Appends the numbers as given, with no check that a TransitMode exists for them. A null
       * element throws NullPointerException when it is unboxed.
       */
      private void addAllModesValue(Iterable<Integer> values) {
        ensureModesIsMutable();
        for (Integer value : values) {
          int intValue = value;
          IntArrayList modeList = (IntArrayList) modes_;
          modeList.a(modeList.c, intValue);
        }
      }

      /**
       * Rejects null before the list is copied or changed, so a failed call leaves lines_ as it
       * was.
       */
      private void addLines(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLinesIsMutable();
        lines_.add(value);
      }

      /**
       * Checks the bytes for UTF-8 before ensureLinesIsMutable, so invalid input is rejected while
       * the list is still unchanged. The list then stores the string converted from the bytes, not
       * the ByteString.
       */
      private void addLinesBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureLinesIsMutable();
        lines_.add(value.f());
      }

      /**
       * The explicit null check throws before ensureModesIsMutable runs, so a null mode never
       * triggers a needless list copy.
       */
      private void addModes(TransitMode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureModesIsMutable();
        int number = value.getNumber();
        IntArrayList modeList = (IntArrayList) modes_;
        modeList.a(modeList.c, number);
      }

      /**
       * Takes any int, so numbers with no TransitMode constant are stored and later read back as
       * UNRECOGNIZED through modes_converter_.
       */
      private void addModesValue(int value) {
        ensureModesIsMutable();
        IntArrayList modeList = (IntArrayList) modes_;
        modeList.a(modeList.c, value);
      }

      /**
       * Setting the field back to null makes center unset again, which is the state mergeCenter
       * treats as empty.
       */
      private void clearCenter() {
        center_ = null;
      }

      private void clearFilter() {
        filter_ = 0;
      }

      /**
       * Assigns a fresh empty list instead of emptying the current one in place, so a list shared
       * with another message is not changed.
       */
      private void clearLines() {
        lines_ = GeneratedMessageLite.emptyProtobufList();
      }

      private void clearMax() {
        max_ = null;
      }

      /**
       * Resets modes_ to the shared empty int list, so the next add must copy it first through
       * ensureModesIsMutable.
       */
      private void clearModes() {
        modes_ = GeneratedMessageLite.emptyIntList();
      }

      private void clearValidOn() {
        validOn_ = null;
      }

      // replaces a frozen list by a mutable copy before it is changed
      private void ensureLinesIsMutable() {
        if (!((AbstractProtobufList<?>) lines_).a_4) {
          lines_ = GeneratedMessageLite.mutableCopy(lines_);
        }
      }

      /**
       * Does the same for modes_. Every mode add path calls it before casting modes_ to
       * IntArrayList and appending.
       */
      private void ensureModesIsMutable() {
        if (!((AbstractProtobufList<?>) modes_).a_4) {
          modes_ = GeneratedMessageLite.mutableCopy(modes_);
        }
      }

      /**
       * Returns the frozen shared instance, whose lists are empty and whose sub-messages are null.
       */
      public static Alerts getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * When center_ is null or is the default Point, value simply replaces it and no merge
       * happens. Otherwise a builder seeded with center_ merges value in and buildPartial produces
       * the result. For example, merging a point whose fields are all set into an existing center
       * gives those new values. A null value while center is unset leaves center_ null.
       */
      private void mergeCenter(GeometryOuterClass.Point value) {
        if (center_ != null &&
            center_ != GeometryOuterClass.Point.getDefaultInstance()) {
          center_ =
              GeometryOuterClass.Point.newBuilder(center_).mergeFrom(value).buildPartial();
        } else {
          center_ = value;
        }
      }

      /**
       * Follows mergeCenter: when max_ is null or is e0.b itself, value replaces it; otherwise the
       * two are combined through e0.a(max_).mergeFrom(value).buildPartial().
       */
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
       * Same pattern for validOn_: it is replaced when it is null or is s0.b, and merged through
       * s0.a(validOn_) otherwise.
       */
      private void mergeValidOn(s0 value) {
        if (validOn_ != null &&
            validOn_ != s0.b) {
          validOn_ =
              s0.a(validOn_).mergeFrom(value).buildPartial();
        } else {
          validOn_ = value;
        }
      }

      /**
       * Starts from the frozen default instance, so the builder begins with every field unset.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Merges prototype onto an empty builder, so the result starts equal to prototype but can be
       * changed without affecting it.
       */
      public static Builder newBuilder(Alerts prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes, so several messages can
       * follow one another on one stream. It returns null when the stream is already at its end.
       */
      public static Alerts parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Alerts parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Throws InvalidProtocolBufferException when data is not a well-formed encoding of this
       * message.
       */
      public static Alerts parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Alerts parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Reads fields from the stream's current position.
       */
      public static Alerts parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Alerts parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Unlike parseDelimitedFrom, this consumes the stream up to its end as one message, so it
       * cannot pull several messages from one stream.
       */
      public static Alerts parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
    }
  }
}

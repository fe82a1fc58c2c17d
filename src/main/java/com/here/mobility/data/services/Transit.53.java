/*
 * Defines message classes for transit requests and responses, each changed through builders that
 * call copyOnWrite before every mutation. A TransitRequest carries at most one payload at a time:
 * the integer dataCase_ records which of fourteen kinds sits in the shared data_ slot, and each
 * clear and merge method updates that pair together. AP stores two doubles and two optional s0
 * sub-messages. Its dynamicMethod switch supplies the default instance, field merging, wire
 * parsing, new instances, builders and a lazily created parser. getSerializedSize and writeTo skip
 * fields left at 0.0 or null.
 */
package com.here.mobility.data.services;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Acts only as a namespace: it has no fields or methods of its own, just the nested message types
 * and interfaces.
 */
public final class Transit {
  /**
   * Selecting a new payload kind through a merge replaces whatever kind was held before, so a
   * request never carries two payloads at once.
   */
  public static final class TransitRequest extends
      d0<
          TransitRequest, TransitRequest.Builder> implements
      TransitRequestOrBuilder {
    public static volatile p0<TransitRequest> PARSER;
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();
    /**
     * 0 means no payload is set; the values 1 to 14 equal the *_FIELD_NUMBER constants below and
     * name the kind held in data_.
     */
    public int dataCase_ = 0;
    /**
     * The merge methods cast this slot to the type that dataCase_ names, so the two must always be
     * changed together; each clear method leaves it null.
     */
    public java.lang.Object data_;

    static {
      // Runs once at class initialization, after the field initializer above has created
      // DEFAULT_INSTANCE, so it never sees null; newBuilder and both parse methods start from this
      // same object.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Also used as the dataCase_ value for a route, so the constant and the literal 1 in
     * clearRoute and mergeRoute must stay equal.
     */
    public static final int ROUTE_FIELD_NUMBER = 1;
    /**
     * Resets only when a route is the active case; with dataCase_ at 3, for example, this does
     * nothing and the station payload stays.
     */
    private void clearRoute() {
      if (dataCase_ == 1) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    /**
     * Merges only when a route other than the shared default is already held: a builder copied
     * from the current route takes value on top and is built partially. In every other case value
     * simply takes the slot. For example, with dataCase_ 5 the else branch runs, the station-id
     * payload is dropped, data_ becomes value and dataCase_ becomes 1. The default is tested by
     * identity, so it is replaced rather than merged.
     */
    private void mergeRoute(Route value) {
      if (dataCase_ == 1 &&
          data_ != Route.getDefaultInstance()) {
        data_ = Route.newBuilder((Route) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 1;
    }

    /**
     * Field number 2 doubles as the dataCase_ value that mergeUpdateRoute sets and
     * clearUpdateRoute tests.
     */
    public static final int UPDATE_ROUTE_FIELD_NUMBER = 2;
    private void clearUpdateRoute() {
      if (dataCase_ == 2) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    /**
     * Follows the same rule as mergeRoute for case 2, with the payload typed RouteUpdate.
     */
    private void mergeUpdateRoute(RouteUpdate value) {
      if (dataCase_ == 2 &&
          data_ != RouteUpdate.getDefaultInstance()) {
        data_ = RouteUpdate.newBuilder((RouteUpdate) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 2;
    }

    public static final int DEPARTURES_AT_STATION_FIELD_NUMBER = 3;
    private void clearDeparturesAtStation() {
      if (dataCase_ == 3) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    /**
     * Follows the mergeRoute rule for case 3; any payload of another kind is replaced.
     */
    private void mergeDeparturesAtStation(DeparturesAtStation value) {
      if (dataCase_ == 3 &&
          data_ != DeparturesAtStation.getDefaultInstance()) {
        data_ = DeparturesAtStation.newBuilder((DeparturesAtStation) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 3;
    }

    public static final int DEPARTURES_BY_LOCATION_FIELD_NUMBER = 4;
    private void clearDeparturesByLocation() {
      if (dataCase_ == 4) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    private void mergeDeparturesByLocation(DeparturesByLocation value) {
      if (dataCase_ == 4 &&
          data_ != DeparturesByLocation.getDefaultInstance()) {
        data_ = DeparturesByLocation.newBuilder((DeparturesByLocation) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 4;
    }

    public static final int DEPARTURES_BY_STATION_IDS_FIELD_NUMBER = 5;
    private void clearDeparturesByStationIds() {
      if (dataCase_ == 5) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    private void mergeDeparturesByStationIds(DeparturesByStationIds value) {
      if (dataCase_ == 5 &&
          data_ != DeparturesByStationIds.getDefaultInstance()) {
        data_ = DeparturesByStationIds.newBuilder((DeparturesByStationIds) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 5;
    }

    public static final int STATIONS_BY_LOCATION_FIELD_NUMBER = 6;
    private void clearStationsByLocation() {
      if (dataCase_ == 6) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    /**
     * Follows the mergeRoute rule for case 6, so a location-based station lookup replaces any
     * departure or coverage payload.
     */
    private void mergeStationsByLocation(StationsByLocation value) {
      if (dataCase_ == 6 &&
          data_ != StationsByLocation.getDefaultInstance()) {
        data_ = StationsByLocation.newBuilder((StationsByLocation) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 6;
    }

    public static final int STATIONS_BY_NAME_FIELD_NUMBER = 7;
    private void clearStationsByName() {
      if (dataCase_ == 7) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    private void mergeStationsByName(StationsByName value) {
      if (dataCase_ == 7 &&
          data_ != StationsByName.getDefaultInstance()) {
        data_ = StationsByName.newBuilder((StationsByName) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 7;
    }

    public static final int STATIONS_BY_IDS_FIELD_NUMBER = 8;
    private void clearStationsByIds() {
      if (dataCase_ == 8) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    private void mergeStationsByIds(StationsByIds value) {
      if (dataCase_ == 8 &&
          data_ != StationsByIds.getDefaultInstance()) {
        data_ = StationsByIds.newBuilder((StationsByIds) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 8;
    }

    public static final int COVERAGE_FIELD_NUMBER = 9;
    private void clearCoverage() {
      if (dataCase_ == 9) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    /**
     * Follows the mergeRoute rule for case 9; only a held non-default Coverage is combined with
     * value.
     */
    private void mergeCoverage(Coverage value) {
      if (dataCase_ == 9 &&
          data_ != Coverage.getDefaultInstance()) {
        data_ = Coverage.newBuilder((Coverage) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 9;
    }

    public static final int COVERAGE_BY_LOCATION_FIELD_NUMBER = 10;
    private void clearCoverageByLocation() {
      if (dataCase_ == 10) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    private void mergeCoverageByLocation(CoverageByLocation value) {
      if (dataCase_ == 10 &&
          data_ != CoverageByLocation.getDefaultInstance()) {
        data_ = CoverageByLocation.newBuilder((CoverageByLocation) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 10;
    }

    public static final int COVERAGE_BY_CITY_FIELD_NUMBER = 11;
    private void clearCoverageByCity() {
      if (dataCase_ == 11) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    private void mergeCoverageByCity(CoverageByCity value) {
      if (dataCase_ == 11 &&
          data_ != CoverageByCity.getDefaultInstance()) {
        data_ = CoverageByCity.newBuilder((CoverageByCity) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 11;
    }

    public static final int LINES_BY_STATION_IDS_FIELD_NUMBER = 12;
    private void clearLinesByStationIds() {
      if (dataCase_ == 12) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    /**
     * Follows the mergeRoute rule for case 12; the payload type is LinesByStationId, singular,
     * although the accessors use the plural name.
     */
    private void mergeLinesByStationIds(LinesByStationId value) {
      if (dataCase_ == 12 &&
          data_ != LinesByStationId.getDefaultInstance()) {
        data_ = LinesByStationId.newBuilder((LinesByStationId) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 12;
    }

    public static final int LOGOS_FIELD_NUMBER = 13;
    private void clearLogos() {
      if (dataCase_ == 13) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    private void mergeLogos(Logos value) {
      if (dataCase_ == 13 &&
          data_ != Logos.getDefaultInstance()) {
        data_ = Logos.newBuilder((Logos) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 13;
    }

    public static final int ALERTS_FIELD_NUMBER = 14;
    private void clearAlerts() {
      if (dataCase_ == 14) {
        dataCase_ = 0;
        data_ = null;
      }
    }
    /**
     * Follows the mergeRoute rule for case 14, the highest case in use.
     */
    private void mergeAlerts(Alerts value) {
      if (dataCase_ == 14 &&
          data_ != Alerts.getDefaultInstance()) {
        data_ = Alerts.newBuilder((Alerts) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 14;
    }

    /**
     * Unconditional counterpart of the per-kind clear methods: it resets to case 0 whatever kind
     * is held.
     */
    private void clearData() {
      dataCase_ = 0;
      data_ = null;
    }

    public static TransitRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every builder is derived from DEFAULT_INSTANCE; the overload below then merges the given
     * request on top.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransitRequest request) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(request);
    }

    /**
     * Both overloads hand DEFAULT_INSTANCE to the shared parse routine as the target type; the
     * second also passes the caller's extension registry.
     */
    public static TransitRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TransitRequest parseDelimitedFrom(
        InputStream input,
        y extensionRegistry)
        throws IOException {
      return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
  }
  /**
   * Read-side contract with one getter per payload kind, plus getDataCase, which returns a
   * TransitRequest.DataCase.
   */
  public interface TransitRequestOrBuilder extends o0 {

    TransitRequest.Route getRoute();

    TransitRequest.RouteUpdate getUpdateRoute();

    TransitRequest.DeparturesAtStation getDeparturesAtStation();

    TransitRequest.DeparturesByLocation getDeparturesByLocation();

    TransitRequest.DeparturesByStationIds getDeparturesByStationIds();

    TransitRequest.StationsByLocation getStationsByLocation();

    TransitRequest.StationsByName getStationsByName();

    TransitRequest.StationsByIds getStationsByIds();

    TransitRequest.Coverage getCoverage();

    TransitRequest.CoverageByLocation getCoverageByLocation();

    TransitRequest.CoverageByCity getCoverageByCity();

    TransitRequest.LinesByStationId getLinesByStationIds();

    TransitRequest.Logos getLogos();

    TransitRequest.Alerts getAlerts();

    public TransitRequest.DataCase getDataCase();
  }
  /**
   * Wraps a single optional Res payload; here only its builder and the nested AP type are defined.
   */
  public static final class TransitResponse extends
      d0<
          TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    public static volatile p0<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Each mutator calls copyOnWrite before touching instance and then returns this, so calls can
     * be chained; getters read instance without that call.
     */
    public static final class Builder extends
        d0.b<TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      @java.lang.Override
      public Res getData() {
        return instance.getData();
      }

      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }

      /**
       * Unlike setData, which replaces the payload, this hands value to instance.mergeData to
       * combine it with the data already present.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      /**
       * Takes a builder instead of a finished Res and passes it on to instance.setData.
       */
      public Builder setData(Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }

      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
    }

    /**
     * In AP, getName and getId fall back to s0.b when unset, so hasName and hasId are the only way
     * to tell an absent value from a present one.
     */
    public interface APOrBuilder extends o0 {

      public double getX();

      public double getY();

      public boolean hasName();
      public s0 getName();

      public boolean hasId();
      public s0 getId();
    }
    /**
     * Holds two doubles, x_ and y_, and two optional s0 sub-messages, name_ and id_.
     */
    public static final class AP extends
        d0<
            AP, AP.Builder> implements
        APOrBuilder {
      public static final int X_FIELD_NUMBER = 1;
      /**
       * 0.0 counts as unset: it is neither sized nor written. Because -0.0 == 0.0 in Java, a
       * negative zero is skipped as well.
       */
      public double x_;
      @java.lang.Override
      public double getX() {
        return x_;
      }
      private void setX(double value) {
        
        x_ = value;
      }
      private void clearX() {
        
        x_ = 0D;
      }

      public static final int Y_FIELD_NUMBER = 2;
      public double y_;
      @java.lang.Override
      public double getY() {
        return y_;
      }
      private void setY(double value) {
        
        y_ = value;
      }
      private void clearY() {
        
        y_ = 0D;
      }

      public static final int NAME_FIELD_NUMBER = 3;
      /**
       * null means absent. hasName tests exactly that, while getName substitutes s0.b, so callers
       * of the getter never see null.
       */
      public s0 name_;
      @java.lang.Override
      public boolean hasName() {
        return name_ != null;
      }
      @java.lang.Override
      public s0 getName() {
        return name_ == null ? s0.b : name_;
      }
      private void setName(s0 value) {
        // Dereferences value so that a null argument throws NullPointerException here instead of
        // being stored, where it would read as absent.
        value.getClass();
    name_ = value;
        
      }
      private void setName(s0.b builderForValue) {
        name_ = builderForValue.build();
      }
      /**
       * Merges only when a name other than s0.b is held: the result of s0.a(name_) takes value and
       * is built partially. Otherwise value replaces the field, including when name_ was null.
       */
      private void mergeName(s0 value) {
        if (name_ != null &&
            name_ != s0.b) {
          name_ =
            s0.a(name_).mergeFrom(value).buildPartial();
        } else {
          name_ = value;
        }
        
      }
      /**
       * Setting null rather than s0.b makes hasName return false again.
       */
      private void clearName() {
        name_ = null;
      }

      public static final int ID_FIELD_NUMBER = 4;
      public s0 id_;
      @java.lang.Override
      public boolean hasId() {
        return id_ != null;
      }
      @java.lang.Override
      public s0 getId() {
        return id_ == null ? s0.b : id_;
      }
      /**
       * Rejects null the same way as setName, by calling getClass on value.
       */
      private void setId(s0 value) {
        value.getClass();
    id_ = value;
        
      }
      private void setId(s0.b builderForValue) {
        id_ = builderForValue.build();
      }
      /**
       * Same rule as mergeName: an existing non-default id is combined with value, and otherwise
       * value replaces it.
       */
      private void mergeId(s0 value) {
        if (id_ != null &&
            id_ != s0.b) {
          id_ =
            s0.a(id_).mergeFrom(value).buildPartial();
        } else {
          id_ = value;
        }
        
      }
      private void clearId() {
        id_ = null;
      }

      /**
       * DEFAULT_INSTANCE here resolves to AP's own field declared further down, not to the
       * TransitResponse field of the same name.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(AP prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * All parse overloads pass AP's default instance to the shared routine. The byte-array and
       * j_2 forms declare only i0, while the stream and k_2 forms declare IOException.
       */
      public static AP parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static AP parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static AP parseFrom(f.g.e.j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static AP parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static AP parseFrom(f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static AP parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static AP parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static AP parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static AP parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static AP parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static final class Builder extends
          d0.b<
            AP, Builder> implements
          APOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public double getX() {
          return instance.getX();
        }
        /**
         * Goes through copyOnWrite first, so the private instance setter only ever changes the
         * builder's copy.
         */
        public Builder setX(double value) {
          copyOnWrite();
          instance.setX(value);
          return this;
        }
        public Builder clearX() {
          copyOnWrite();
          instance.clearX();
          return this;
        }

        @java.lang.Override
        public double getY() {
          return instance.getY();
        }
        public Builder setY(double value) {
          copyOnWrite();
          instance.setY(value);
          return this;
        }
        public Builder clearY() {
          copyOnWrite();
          instance.clearY();
          return this;
        }

        @java.lang.Override
        public boolean hasName() {
          return instance.hasName();
        }
        @java.lang.Override
        public s0 getName() {
          return instance.getName();
        }
        public Builder setName(s0 value) {
          copyOnWrite();
          instance.setName(value);
          return this;
        }
        public Builder setName(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setName(builderForValue);
          return this;
        }
        public Builder mergeName(s0 value) {
          copyOnWrite();
          instance.mergeName(value);
          return this;
        }
        /**
         * After this call hasName on the builder returns false, since the instance field is set
         * back to null.
         */
        public Builder clearName() {  copyOnWrite();
          instance.clearName();
          return this;
        }

        @java.lang.Override
        public boolean hasId() {
          return instance.hasId();
        }
        @java.lang.Override
        public s0 getId() {
          return instance.getId();
        }
        public Builder setId(s0 value) {
          copyOnWrite();
          instance.setId(value);
          return this;
        }
        public Builder setId(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setId(builderForValue);
          return this;
        }
        public Builder mergeId(s0 value) {
          copyOnWrite();
          instance.mergeId(value);
          return this;
        }
        public Builder clearId() {  copyOnWrite();
          instance.clearId();
          return this;
        }
      }

      // The runtime passes its operation as an enum; this switch works on its ordinal.
      @java.lang.Override
      public final java.lang.Object dynamicMethod(
          d0.l_2 method,
          java.lang.Object arg0, java.lang.Object arg1) {
        // Ordinals 0 to 7 select the cases below; any other ordinal throws
        // UnsupportedOperationException.
        int ordinal = method.ordinal();
        // Ends the read loop; it is set only when the tag is 0, or when a tag matches no branch
        // and input.f returns false.
        boolean done = false;
        switch (ordinal) {
          case 0:
            return DEFAULT_INSTANCE;
          case 1: {
            // Field-by-field merge of another instance through the visitor.
            d0.m_2 visitor = (d0.m_2) arg0;
            AP other = (AP) arg1;
            // Whether a double counts as present is judged only by != 0.0 on both this and other,
            // the same test that getSerializedSize and writeTo use.
            x_ = visitor.a(x_ != 0.0, x_, other.x_ != 0.0, other.x_);
            y_ = visitor.a(y_ != 0.0, y_, other.y_ != 0.0, other.y_);
            // Sub-messages pass only their references, with null standing for absent on either
            // side.
            name_ = visitor.a(name_, other.name_);
            id_ = visitor.a(id_, other.id_);
            return this;
          }
          case 2: {
            // Reads the wire format; tags are field number << 3 | wire type.
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            while (!done) {
              try {
                try {
                  int tag = input.p();
                  if (tag != 0) {
                    // 9 is (1 << 3) | 1, field 1 for x_, and 17 below is (2 << 3) | 1, field 2 for
                    // y_; a repeated occurrence simply overwrites the earlier value.
                    if (tag == 9) {
                      x_ = input.d();
                      continue;
                    }
                    if (tag == 17) {
                      y_ = input.d();
                      continue;
                    }
                    // 26 is (3 << 3) | 2, field 3. If a name was already read, a builder from the
                    // old value takes the new one, so repeated occurrences combine instead of
                    // overwriting.
                    if (tag == 26) {
                      s0.b subBuilder = null;
                      if (name_ != null) {
                        subBuilder = name_.toBuilder();
                      }
                      name_ = input.a(s0.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(name_);
                        name_ = subBuilder.buildPartial();
                      }
                      continue;
                    }
                    // 34 is (4 << 3) | 2, field 4, with the same combining rule applied to id_.
                    if (tag == 34) {
                      s0.b subBuilder = null;
                      if (id_ != null) {
                        subBuilder = id_.toBuilder();
                      }
                      id_ = input.a(s0.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(id_);
                        id_ = subBuilder.buildPartial();
                      }
                      continue;
                    }
                    // Tags matching no branch go to input.f; a true result means reading goes on
                    // with the next tag.
                    if (input.f(tag)) {
                      continue;
                    }
                  }
                  done = true;
                } catch (i0 e) {
                  throw new RuntimeException(e);
                } catch (IOException e) {
                  throw new RuntimeException(new i0(e.getMessage()));
                }
              } catch (Throwable e) {
                throw e;
              }
            }
            // After parsing, this break leads to the final return of DEFAULT_INSTANCE rather than
            // this.
            break;
          }
          case 3:
            return null;
          case 4:
            return new AP();
          case 5:
            return new Builder();
          // Breaks to the same final return of DEFAULT_INSTANCE.
          case 6:
            break;
          case 7:
            // Double-checked: the volatile PARSER is first read without a lock, and only a caller
            // that still finds it null inside the lock on AP.class creates it, so a single parser
            // is shared.
            if (PARSER == null) {
              synchronized (AP.class) {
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

      @java.lang.Override
      public int getSerializedSize() {
        // -1 marks a size not yet computed; any other stored value is returned without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        // Example: with x_ = 1.5, y_ = 0.0 and no name or id, the size is only l_2.b(1, 1.5), and
        // that number is then cached.
        if (x_ != 0.0) {
          size += f.g.e.l_2.b(1, x_);
        }
        if (y_ != 0.0) {
          size += f.g.e.l_2.b(2, y_);
        }
        if (name_ != null) {
          size += f.g.e.l_2.b(3, getName());
        }
        if (id_ != null) {
          size += f.g.e.l_2.b(4, getId());
        }
        memoizedSerializedSize = size;
        return size;
      }

      @java.lang.Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        // Writes fields in field-number order 1 to 4 under the same conditions that
        // getSerializedSize counts, so the two methods must change together.
        if (x_ != 0.0) {
          output.a(1, x_);
        }
        if (y_ != 0.0) {
          output.a(2, y_);
        }
        if (name_ != null) {
          output.a(3, getName());
        }
        if (id_ != null) {
          output.a(4, getId());
        }
      }

      /**
       * Although declared after the methods, it is assigned during class initialization before the
       * static block below runs.
       */
      public static final AP DEFAULT_INSTANCE = new AP();
      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static AP getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Filled lazily by case 7 of dynamicMethod.
       */
      public static volatile p0<AP> PARSER;

      /**
       * Goes through getParserForType on the default instance instead of reading PARSER directly.
       */
      public static p0<AP> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
  }
  /**
   * hasData tells whether a Res is present, and getData returns it.
   */
  public interface TransitResponseOrBuilder extends o0 {

    boolean hasData();
    TransitResponse.Res getData();
  }
}

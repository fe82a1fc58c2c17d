/*
 * Defines a response message that holds one optional Res payload, and the Res type, which groups
 * thirteen optional sub-results such as stations, alerts, departures, coverage, guidance and a
 * service URL. Reads go straight to the message objects. Writes go through the nested Builder
 * classes, and each set, merge or clear call on a builder is passed to the same-named method of
 * its held instance, with the builder returned for chaining. For data, an unset value is stored as
 * null: hasData reports false, and getData returns the shared default instance instead of null.
 */
package com.here.mobility.data.services;

import f.g.e.d0;
import f.g.e.o0;
import f.g.e.s0;

/**
 * Serves only as a namespace for the nested message types and has no fields or methods of its own.
 */
public final class Transit {
  /**
   * Read-only view that both TransitResponse and its Builder implement, so code that only reads
   * data can take either one.
   */
  public interface TransitResponseOrBuilder extends o0 {

    TransitResponse.Res getData();

    boolean hasData();
  }

  public static final class TransitResponse extends d0<TransitResponse, TransitResponse.Builder>
      implements TransitResponseOrBuilder {

    /**
     * Created once when the class loads and shared by every caller. TransitResponse.Builder starts
     * from this object, and getData falls back to Res.DEFAULT_INSTANCE in the same way.
     */
    public static final TransitResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TransitResponse();
    }

    /**
     * Null is the marker for "not set"; the private setters and mergeData are the only methods
     * here that put a non-null value in it.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      // Tells an unset field apart from one set to an empty value. After
      // setData(Res.DEFAULT_INSTANCE) this returns true, even though getData returns the same
      // object it would return when unset.
      return data_ != null;
    }

    @Override
    public Res getData() {
      // Falls back to the shared default so callers can chain getters without a null check; use
      // hasData to tell whether a value was actually supplied.
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }

    private void setData(Res value) {
      // Null is rejected rather than stored, because a stored null would read as "unset";
      // clearData is the way to unset the field.
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    private void setData(
        Res.Builder builderForValue) {
      // Stores whatever build() returns at the time of this call.
      data_ = builderForValue.build();
    }

    private void mergeData(Res value) {
      // Merges only when there is a real value to merge into: the existing value is turned back
      // into a builder, the fields of value are merged in, and the result replaces data_. For
      // example, if data_ is null or is the shared default, value is stored as it is and no merge
      // is done.
      if (data_ != null &&
          data_ != Res.DEFAULT_INSTANCE) {
        data_ = data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    /**
     * Returns the field to the unset state, so hasData gives false and getData gives
     * Res.DEFAULT_INSTANCE again.
     */
    private void clearData() {  data_ = null;
    }

    // Every mutating call copies the shared instance first, then changes the copy.
    public static final class Builder extends
        d0.b<TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * Private, so only code inside Transit can create this builder; it starts from the shared
       * empty TransitResponse.
       */
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      /**
       * Every mutator has the same order: copyOnWrite runs before the instance is touched, and
       * this is returned so calls can be chained.
       */
      public Builder clearData() {  copyOnWrite();
        instance.clearData();
        return this;
      }

      @Override
      public Res getData() {
        // Reads pass straight to the held instance without copyOnWrite, so they see every change
        // this builder has made so far.
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      /**
       * The merge rules are those of TransitResponse.mergeData: an unset or default current value
       * is replaced by value, and any other value has value merged into it.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      public Builder setData(
          Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }

      /**
       * A null value gets past copyOnWrite first and then causes a NullPointerException in
       * instance.setData, so the builder's fields stay as they were.
       */
      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
    }

    /**
     * Container for the optional sub-results of a response. Each sub-result is reached through a
     * has/get pair declared in ResOrBuilder.
     */
    public static final class Res extends
        d0<Res, Res.Builder> implements
        ResOrBuilder {

      /**
       * Empty Res created once at class load; TransitResponse.getData returns it when data is
       * unset, and Res.Builder starts from it.
       */
      public static final Res DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Res();
      }

      // Every mutating call copies the shared instance first, then changes the copy.
      public static final class Builder extends
          d0.b<Res, Builder> implements
          ResOrBuilder {
        /**
         * Private, like TransitResponse.Builder's constructor, and it starts from the shared empty
         * Res.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * Each of the thirteen fields below uses the same six builder calls: has and get read
         * through to the instance, and set by value, set by builder, merge and clear each call
         * copyOnWrite first and then return this.
         */
        @Override
        public boolean hasStations() {
          return instance.hasStations();
        }
        @Override
        public Stations getStations() {
          return instance.getStations();
        }
        /**
         * The value is passed on to instance.setStations as it is; the builder adds no null check
         * of its own.
         */
        public Builder setStations(Stations value) {
          copyOnWrite();
          instance.setStations(value);
          return this;
        }
        /**
         * Overload that takes a Stations.Builder and leaves building the value to the instance's
         * setStations.
         */
        public Builder setStations(
            Stations.Builder builderForValue) {
          copyOnWrite();
          instance.setStations(builderForValue);
          return this;
        }
        /**
         * Merge semantics are decided by the instance's mergeStations; the builder only copies
         * first and forwards the call.
         */
        public Builder mergeStations(Stations value) {
          copyOnWrite();
          instance.mergeStations(value);
          return this;
        }
        /**
         * Forwards to the instance, which decides what hasStations reports afterwards.
         */
        public Builder clearStations() {  copyOnWrite();
          instance.clearStations();
          return this;
        }

        @Override
        public boolean hasAlerts() {
          return instance.hasAlerts();
        }
        @Override
        public Alerts getAlerts() {
          return instance.getAlerts();
        }
        public Builder setAlerts(Alerts value) {
          copyOnWrite();
          instance.setAlerts(value);
          return this;
        }
        public Builder setAlerts(
            Alerts.Builder builderForValue) {
          copyOnWrite();
          instance.setAlerts(builderForValue);
          return this;
        }
        public Builder mergeAlerts(Alerts value) {
          copyOnWrite();
          instance.mergeAlerts(value);
          return this;
        }
        public Builder clearAlerts() {  copyOnWrite();
          instance.clearAlerts();
          return this;
        }

        /**
         * Single next-departures result; the separate multiNextDepartures field below has its own
         * type and builder calls.
         */
        @Override
        public boolean hasNextDepartures() {
          return instance.hasNextDepartures();
        }
        @Override
        public NextDepartures getNextDepartures() {
          return instance.getNextDepartures();
        }
        public Builder setNextDepartures(NextDepartures value) {
          copyOnWrite();
          instance.setNextDepartures(value);
          return this;
        }
        public Builder setNextDepartures(
            NextDepartures.Builder builderForValue) {
          copyOnWrite();
          instance.setNextDepartures(builderForValue);
          return this;
        }
        public Builder mergeNextDepartures(NextDepartures value) {
          copyOnWrite();
          instance.mergeNextDepartures(value);
          return this;
        }
        public Builder clearNextDepartures() {  copyOnWrite();
          instance.clearNextDepartures();
          return this;
        }

        @Override
        public boolean hasPathSegments() {
          return instance.hasPathSegments();
        }
        @Override
        public PathSegments getPathSegments() {
          return instance.getPathSegments();
        }
        public Builder setPathSegments(PathSegments value) {
          copyOnWrite();
          instance.setPathSegments(value);
          return this;
        }
        public Builder setPathSegments(
            PathSegments.Builder builderForValue) {
          copyOnWrite();
          instance.setPathSegments(builderForValue);
          return this;
        }
        public Builder mergePathSegments(PathSegments value) {
          copyOnWrite();
          instance.mergePathSegments(value);
          return this;
        }
        public Builder clearPathSegments() {  copyOnWrite();
          instance.clearPathSegments();
          return this;
        }

        /**
         * Connections follows the same forwarding pattern, so a change in the instance's setter
         * rules changes builder behaviour with no edit here.
         */
        @Override
        public boolean hasConnections() {
          return instance.hasConnections();
        }
        @Override
        public Connections getConnections() {
          return instance.getConnections();
        }
        public Builder setConnections(Connections value) {
          copyOnWrite();
          instance.setConnections(value);
          return this;
        }
        public Builder setConnections(
            Connections.Builder builderForValue) {
          copyOnWrite();
          instance.setConnections(builderForValue);
          return this;
        }
        public Builder mergeConnections(Connections value) {
          copyOnWrite();
          instance.mergeConnections(value);
          return this;
        }
        public Builder clearConnections() {  copyOnWrite();
          instance.clearConnections();
          return this;
        }

        @Override
        public boolean hasMultiNextDepartures() {
          return instance.hasMultiNextDepartures();
        }
        @Override
        public MultiNextDepartures getMultiNextDepartures() {
          return instance.getMultiNextDepartures();
        }
        public Builder setMultiNextDepartures(MultiNextDepartures value) {
          copyOnWrite();
          instance.setMultiNextDepartures(value);
          return this;
        }
        public Builder setMultiNextDepartures(
            MultiNextDepartures.Builder builderForValue) {
          copyOnWrite();
          instance.setMultiNextDepartures(builderForValue);
          return this;
        }
        public Builder mergeMultiNextDepartures(MultiNextDepartures value) {
          copyOnWrite();
          instance.mergeMultiNextDepartures(value);
          return this;
        }
        public Builder clearMultiNextDepartures() {  copyOnWrite();
          instance.clearMultiNextDepartures();
          return this;
        }

        /**
         * Coverage and localCoverage are separate fields with separate types; setting one does
         * nothing to the other.
         */
        @Override
        public boolean hasCoverage() {
          return instance.hasCoverage();
        }
        @Override
        public Coverage getCoverage() {
          return instance.getCoverage();
        }
        public Builder setCoverage(Coverage value) {
          copyOnWrite();
          instance.setCoverage(value);
          return this;
        }
        public Builder setCoverage(
            Coverage.Builder builderForValue) {
          copyOnWrite();
          instance.setCoverage(builderForValue);
          return this;
        }
        public Builder mergeCoverage(Coverage value) {
          copyOnWrite();
          instance.mergeCoverage(value);
          return this;
        }
        public Builder clearCoverage() {  copyOnWrite();
          instance.clearCoverage();
          return this;
        }

        @Override
        public boolean hasLocalCoverage() {
          return instance.hasLocalCoverage();
        }
        @Override
        public LocalCoverage getLocalCoverage() {
          return instance.getLocalCoverage();
        }
        public Builder setLocalCoverage(LocalCoverage value) {
          copyOnWrite();
          instance.setLocalCoverage(value);
          return this;
        }
        public Builder setLocalCoverage(
            LocalCoverage.Builder builderForValue) {
          copyOnWrite();
          instance.setLocalCoverage(builderForValue);
          return this;
        }
        public Builder mergeLocalCoverage(LocalCoverage value) {
          copyOnWrite();
          instance.mergeLocalCoverage(value);
          return this;
        }
        public Builder clearLocalCoverage() {  copyOnWrite();
          instance.clearLocalCoverage();
          return this;
        }

        /**
         * Line info results use the same six-call layout as the fields above.
         */
        @Override
        public boolean hasLineInfos() {
          return instance.hasLineInfos();
        }
        @Override
        public LineInfos getLineInfos() {
          return instance.getLineInfos();
        }
        public Builder setLineInfos(LineInfos value) {
          copyOnWrite();
          instance.setLineInfos(value);
          return this;
        }
        public Builder setLineInfos(
            LineInfos.Builder builderForValue) {
          copyOnWrite();
          instance.setLineInfos(builderForValue);
          return this;
        }
        public Builder mergeLineInfos(LineInfos value) {
          copyOnWrite();
          instance.mergeLineInfos(value);
          return this;
        }
        public Builder clearLineInfos() {  copyOnWrite();
          instance.clearLineInfos();
          return this;
        }

        /**
         * Guidance is forwarded like every other field; no call in this builder checks it against
         * the other fields.
         */
        @Override
        public boolean hasGuidance() {
          return instance.hasGuidance();
        }
        @Override
        public Guidance getGuidance() {
          return instance.getGuidance();
        }
        public Builder setGuidance(Guidance value) {
          copyOnWrite();
          instance.setGuidance(value);
          return this;
        }
        public Builder setGuidance(
            Guidance.Builder builderForValue) {
          copyOnWrite();
          instance.setGuidance(builderForValue);
          return this;
        }
        public Builder mergeGuidance(Guidance value) {
          copyOnWrite();
          instance.mergeGuidance(value);
          return this;
        }
        public Builder clearGuidance() {  copyOnWrite();
          instance.clearGuidance();
          return this;
        }


        /**
         * The message field has type Message, declared alongside the other result types, and
         * follows the same forwarding pattern.
         */
        @Override
        public boolean hasMessage() {
          return instance.hasMessage();
        }
        @Override
        public Message getMessage() {
          return instance.getMessage();
        }
        public Builder setMessage(Message value) {
          copyOnWrite();
          instance.setMessage(value);
          return this;
        }
        public Builder setMessage(
            Message.Builder builderForValue) {
          copyOnWrite();
          instance.setMessage(builderForValue);
          return this;
        }
        public Builder mergeMessage(Message value) {
          copyOnWrite();
          instance.mergeMessage(value);
          return this;
        }
        public Builder clearMessage() {  copyOnWrite();
          instance.clearMessage();
          return this;
        }


        /**
         * Logos follows the same forwarding pattern as the fields above.
         */
        @Override
        public boolean hasLogos() {
          return instance.hasLogos();
        }
        @Override
        public Logos getLogos() {
          return instance.getLogos();
        }
        public Builder setLogos(Logos value) {
          copyOnWrite();
          instance.setLogos(value);
          return this;
        }
        public Builder setLogos(
            Logos.Builder builderForValue) {
          copyOnWrite();
          instance.setLogos(builderForValue);
          return this;
        }
        public Builder mergeLogos(Logos value) {
          copyOnWrite();
          instance.mergeLogos(value);
          return this;
        }
        public Builder clearLogos() {  copyOnWrite();
          instance.clearLogos();
          return this;
        }

        /**
         * Unlike the other twelve fields, serviceUrl uses the imported s0 type and its s0.b
         * builder rather than a type that sits beside Res.
         */
        @Override
        public boolean hasServiceUrl() {
          return instance.hasServiceUrl();
        }
        @Override
        public s0 getServiceUrl() {
          return instance.getServiceUrl();
        }
        /**
         * Forwards the s0 value unchanged to instance.setServiceUrl after copyOnWrite.
         */
        public Builder setServiceUrl(s0 value) {
          copyOnWrite();
          instance.setServiceUrl(value);
          return this;
        }
        public Builder setServiceUrl(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setServiceUrl(builderForValue);
          return this;
        }
        /**
         * Merging into serviceUrl is done entirely by the instance's mergeServiceUrl.
         */
        public Builder mergeServiceUrl(s0 value) {
          copyOnWrite();
          instance.mergeServiceUrl(value);
          return this;
        }
        public Builder clearServiceUrl() {  copyOnWrite();
          instance.clearServiceUrl();
          return this;
        }
      }
    }
    /**
     * Read-only view implemented by both Res and Res.Builder. It declares thirteen has/get pairs,
     * one for each optional field, and has tells whether a field was set.
     */
    public interface ResOrBuilder extends
        o0 {

      boolean hasStations();
      Stations getStations();

      boolean hasAlerts();
      Alerts getAlerts();

      boolean hasNextDepartures();
      NextDepartures getNextDepartures();

      boolean hasPathSegments();
      PathSegments getPathSegments();

      boolean hasConnections();
      Connections getConnections();

      boolean hasMultiNextDepartures();
      MultiNextDepartures getMultiNextDepartures();

      boolean hasCoverage();
      Coverage getCoverage();

      boolean hasLocalCoverage();
      LocalCoverage getLocalCoverage();

      boolean hasLineInfos();
      LineInfos getLineInfos();

      boolean hasGuidance();
      Guidance getGuidance();

      boolean hasMessage();
      Message getMessage();

      boolean hasLogos();
      Logos getLogos();

      /**
       * serviceUrl is the only pair whose value type is the imported s0 rather than a type that
       * sits beside Res.
       */
      boolean hasServiceUrl();
      s0 getServiceUrl();
    }

  }
}

/*
 * Holds transit request messages, their nested request kinds, and the builders that produce them.
 * CoverageByLocation and Coverage keep each sub-message field as a public reference, and a null
 * reference means the field is unset. In CoverageByLocation, getters turn null into a shared
 * default, has-methods test for null, and the Builder calls copyOnWrite() before each delegated
 * change to the message it holds. Serialising writes only the set fields, in field-number order.
 * Parsing goes through dynamicMethod, whose tag loop fills the same fields and merges a repeated
 * field into the value read earlier.
 */
package com.here.mobility.data.services;
import f.g.e.d0;
import f.g.e.e0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder class for the request types below. It has no state of its own beyond its nested
 * classes.
 */
public final class Transit {
  /**
   * Read-only view shared by TransitRequest and its builder. It has one getter per request
   * variant, plus getDataCase(), which returns the variant the shown accessors select among.
   */
  public interface TransitRequestOrBuilder extends
      o0 {

    TransitRequest.CoverageByLocation getCoverageByLocation();

    TransitRequest.CoverageByCity getCoverageByCity();

    TransitRequest.Logos getLogos();

    TransitRequest.StationsByLocation getStationsByLocation();

    TransitRequest.DeparturesByLocation getDeparturesByLocation();

    TransitRequest.StationsByName getStationsByName();

    TransitRequest.LinesByStationId getLinesByStationIds();

    TransitRequest.Route getRoute();

    TransitRequest.RouteUpdate getUpdateRoute();

    TransitRequest.DeparturesByStationIds getDeparturesByStationIds();

    TransitRequest.Alerts getAlerts();

    TransitRequest.DeparturesAtStation getDeparturesAtStation();

    TransitRequest.StationsByIds getStationsByIds();

    TransitRequest.Coverage getCoverage();

    public TransitRequest.DataCase getDataCase();
  }

  /**
   * Top-level request message. It implements the read-only view and pairs with its own Builder
   * type through the base class's type parameters.
   */
  public  static final class TransitRequest extends
      d0<
        TransitRequest, TransitRequest.Builder> implements
      TransitRequestOrBuilder {
    /**
     * Read-only contract for CoverageByLocation and its Builder. Each get method has a matching
     * has method, so callers can tell an unset field from one set to its default value.
     */
    public interface CoverageByLocationOrBuilder extends
        o0 {

      GeometryOuterClass.Point getCenter();

      s0 getPoliticalview();

      f.g.e.f_2 getDetails();

      s0 getLang();

      boolean hasCenter();

      boolean hasDetails();

      boolean hasLang();

      boolean hasPoliticalview();
    }

    /**
     * Coverage query around a point. It has four optional sub-message fields, numbered 1 to 4,
     * each with get, has, set, merge and clear operations.
     */
    public  static final class CoverageByLocation extends
        d0<
          CoverageByLocation, CoverageByLocation.Builder> implements
        CoverageByLocationOrBuilder {
      /**
       * Field numbers feed the wire tags read in dynamicMethod: tag = number × 8 + 2 for a
       * length-delimited field, so field 1 gives tag 10.
       */
      public static final int CENTER_FIELD_NUMBER = 1;
      /**
       * A null value means unset. hasCenter, writeTo and getSerializedSize all test this reference
       * rather than comparing contents.
       */
      public GeometryOuterClass.Point center_;

      @java.lang.Override
      public GeometryOuterClass.Point getCenter() {
        // Returns the shared default Point when unset, so callers never receive null. Use
        // hasCenter to tell an unset field from an explicitly set default.
        return center_ == null ? GeometryOuterClass.Point.getDefaultInstance() : center_;
      }

      @java.lang.Override
      public boolean hasCenter() {
        // Presence is decided by reference alone. A Point equal in content to the default still
        // counts as set once it is assigned.
        return center_ != null;
      }

      /**
       * Private, so it can only be reached through the Builder, which calls copyOnWrite() first. A
       * null value is rejected here rather than being read as clearing the field.
       */
      private void setCenter(GeometryOuterClass.Point value) {
        if (value == null) {
          throw new NullPointerException();
        }
        center_ = value;

      }

      /**
       * Stores the result of builderForValue.build(). Later edits to that builder therefore do not
       * reach the stored value unless build() is called again.
       */
      private void setCenter(
          GeometryOuterClass.Point.Builder builderForValue) {
        center_ = builderForValue.build();

      }

      /**
       * When a non-default value is already present, the incoming value is merged over a copy of
       * it. Otherwise the incoming value replaces it. For example, with center_ null,
       * mergeCenter(p) stores p itself. The check against the default compares references, not
       * contents.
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
       * Resetting to null makes hasCenter false and drops field 1 from both writeTo and
       * getSerializedSize.
       */
      private void clearCenter() {  center_ = null;

      }

      public static final int POLITICALVIEW_FIELD_NUMBER = 2;
      public s0 politicalview_;

      @java.lang.Override
      public s0 getPoliticalview() {
        // Unset returns the static s0.b instead of null, in the same way as getCenter.
        return politicalview_ == null ? s0.b : politicalview_;
      }

      @java.lang.Override
      public boolean hasPoliticalview() {
        return politicalview_ != null;
      }

      private void setPoliticalview(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        politicalview_ = value;

      }

      private void setPoliticalview(
          s0.b builderForValue) {
        politicalview_ = builderForValue.build();

      }

      /**
       * Follows the same rule as mergeCenter. Merging happens only into an existing value that is
       * not the s0.b reference; otherwise the field is replaced outright.
       */
      private void mergePoliticalview(s0 value) {
        if (politicalview_ != null &&
            politicalview_ != s0.b) {
          politicalview_ =
            s0.a(politicalview_).mergeFrom(value).buildPartial();
        } else {
          politicalview_ = value;
        }

      }

      private void clearPoliticalview() {  politicalview_ = null;

      }

      public static final int DETAILS_FIELD_NUMBER = 3;
      public f.g.e.f_2 details_;

      @java.lang.Override
      public f.g.e.f_2 getDetails() {
        return details_ == null ? f.g.e.f_2.b : details_;
      }

      @java.lang.Override
      public boolean hasDetails() {
        return details_ != null;
      }

      private void setDetails(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        details_ = value;

      }

      private void setDetails(
          f.g.e.f_2.b builderForValue) {
        details_ = builderForValue.build();

      }

      private void mergeDetails(f.g.e.f_2 value) {
        if (details_ != null &&
            details_ != f.g.e.f_2.b) {
          details_ =
            f.g.e.f_2.a(details_).mergeFrom(value).buildPartial();
        } else {
          details_ = value;
        }

      }

      private void clearDetails() {  details_ = null;

      }

      public static final int LANG_FIELD_NUMBER = 4;
      public s0 lang_;

      @java.lang.Override
      public s0 getLang() {
        return lang_ == null ? s0.b : lang_;
      }

      @java.lang.Override
      public boolean hasLang() {
        return lang_ != null;
      }

      private void setLang(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        lang_ = value;

      }

      private void setLang(
          s0.b builderForValue) {
        lang_ = builderForValue.build();

      }

      private void mergeLang(s0 value) {
        if (lang_ != null &&
            lang_ != s0.b) {
          lang_ =
            s0.a(lang_).mergeFrom(value).buildPartial();
        } else {
          lang_ = value;
        }

      }

      private void clearLang() {  lang_ = null;

      }

      /**
       * Writes only the non-null fields, in ascending field number, by passing each field number
       * and its getter value to output.a. Unset fields add no bytes.
       */
      @java.lang.Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        if (center_ != null) {
          output.a(1, getCenter());
        }
        if (politicalview_ != null) {
          output.a(2, getPoliticalview());
        }
        if (details_ != null) {
          output.a(3, getDetails());
        }
        if (lang_ != null) {
          output.a(4, getLang());
        }
      }

      @java.lang.Override
      public int getSerializedSize() {
        // Reuses the size memoized by an earlier call, with -1 meaning not yet computed. The
        // cached value is never reset in this class.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }

        // Adds l_2.b(field number, value) once for each set field, matching exactly the fields
        // writeTo would emit.
        size = 0;
        if (center_ != null) {
          size += f.g.e.l_2.b(1, getCenter());
        }
        if (politicalview_ != null) {
          size += f.g.e.l_2.b(2, getPoliticalview());
        }
        if (details_ != null) {
          size += f.g.e.l_2.b(3, getDetails());
        }
        if (lang_ != null) {
          size += f.g.e.l_2.b(4, getLang());
        }
        // Caches the result, so later calls return at once without walking the fields again.
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Each parseFrom overload hands DEFAULT_INSTANCE to the matching d0 static method, which
       * selects this message type as the result. The overloads differ only in input source and
       * optional extension registry.
       */
      public static CoverageByLocation parseFrom(
          f.g.e.j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static CoverageByLocation parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CoverageByLocation parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static CoverageByLocation parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CoverageByLocation parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static CoverageByLocation parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * The delimited variants pass the stream to d0.parseDelimitedFrom rather than d0.parseFrom,
       * so a stream holding several messages can be read one call at a time.
       */
      public static CoverageByLocation parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static CoverageByLocation parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static CoverageByLocation parseFrom(
          f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static CoverageByLocation parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from the default instance's builder, so every field begins unset.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Seeds a fresh builder from the default, then merges the prototype in. Fields unset in the
       * prototype stay unset.
       */
      public static Builder newBuilder(CoverageByLocation prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      /**
       * Mutable front end over an instance of CoverageByLocation. Getters read that instance
       * directly, and each mutator returns this so calls can be chained.
       */
      public static final class Builder extends
          d0.b<
            CoverageByLocation, Builder> implements
          CoverageByLocationOrBuilder {
        private Builder() {
          super(CoverageByLocation.DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public GeometryOuterClass.Point getCenter() {
          return instance.getCenter();
        }

        @java.lang.Override
        public boolean hasCenter() {
          return instance.hasCenter();
        }

        public Builder setCenter(GeometryOuterClass.Point value) {
          // copyOnWrite() is called before every change in this Builder, and only then does the
          // private setter on instance run. Keep that order in any new mutator.
          copyOnWrite();
          instance.setCenter(value);
          return this;
        }

        public Builder setCenter(
            GeometryOuterClass.Point.Builder builderForValue) {
          copyOnWrite();
          instance.setCenter(builderForValue);
          return this;
        }

        public Builder mergeCenter(GeometryOuterClass.Point value) {
          copyOnWrite();
          instance.mergeCenter(value);
          return this;
        }

        /**
         * Like every mutator here, it calls copyOnWrite() before clearing and then returns this
         * for chaining.
         */
        public Builder clearCenter() {  copyOnWrite();
          instance.clearCenter();
          return this;
        }

        @java.lang.Override
        public s0 getPoliticalview() {
          return instance.getPoliticalview();
        }

        @java.lang.Override
        public boolean hasPoliticalview() {
          return instance.hasPoliticalview();
        }

        public Builder setPoliticalview(s0 value) {
          copyOnWrite();
          instance.setPoliticalview(value);
          return this;
        }

        public Builder setPoliticalview(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setPoliticalview(builderForValue);
          return this;
        }

        public Builder mergePoliticalview(s0 value) {
          copyOnWrite();
          instance.mergePoliticalview(value);
          return this;
        }

        public Builder clearPoliticalview() {  copyOnWrite();
          instance.clearPoliticalview();
          return this;
        }

        @java.lang.Override
        public f.g.e.f_2 getDetails() {
          return instance.getDetails();
        }

        @java.lang.Override
        public boolean hasDetails() {
          return instance.hasDetails();
        }

        public Builder setDetails(f.g.e.f_2 value) {
          copyOnWrite();
          instance.setDetails(value);
          return this;
        }

        public Builder setDetails(
            f.g.e.f_2.b builderForValue) {
          copyOnWrite();
          instance.setDetails(builderForValue);
          return this;
        }

        public Builder mergeDetails(f.g.e.f_2 value) {
          copyOnWrite();
          instance.mergeDetails(value);
          return this;
        }

        public Builder clearDetails() {  copyOnWrite();
          instance.clearDetails();
          return this;
        }

        @java.lang.Override
        public s0 getLang() {
          return instance.getLang();
        }

        @java.lang.Override
        public boolean hasLang() {
          return instance.hasLang();
        }

        public Builder setLang(s0 value) {
          copyOnWrite();
          instance.setLang(value);
          return this;
        }

        public Builder setLang(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setLang(builderForValue);
          return this;
        }

        public Builder mergeLang(s0 value) {
          copyOnWrite();
          instance.mergeLang(value);
          return this;
        }

        public Builder clearLang() {  copyOnWrite();
          instance.clearLang();
          return this;
        }
      }

      // Dispatches on the ordinal of the library's method selector.
      @java.lang.Override
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        // Cases 0 to 7 are selected by the ordinal of the d0.l_2 argument. Any other ordinal
        // throws UnsupportedOperationException.
        switch (method.ordinal()) {
          // Returns the shared default message.
          case 0: {
            return DEFAULT_INSTANCE;
          }
          // Assigns each of the four fields from visitor.a, given this message's value and other's
          // value. The combining rule lives in the visitor passed in as arg0.
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            CoverageByLocation other = (CoverageByLocation) arg1;
            center_ = visitor.a(center_, other.center_);
            politicalview_ = visitor.a(politicalview_, other.politicalview_);
            details_ = visitor.a(details_, other.details_);
            lang_ = visitor.a(lang_, other.lang_);
            return this;
          }
          // Reads from the k_2 input in arg0 into this instance's fields. After the loop, control
          // breaks to the final return of DEFAULT_INSTANCE.
          case 2: {
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            boolean done = false;
            // reads tagged fields until the end of input or an unskippable tag
            while (!done) {
              try {
                // A tag of 0 ends the loop. Known tags are 10, 18, 26 and 34, which are fields 1
                // to 4, each with wire type 2.
                int tag = input.p();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Any unlisted tag is passed to input.f. A false result stops reading. The case
                  // order inside the switch has no effect, because every case ends in break.
                  default: {
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // Field 1, Point. If a center was already read, the new one is merged over it.
                  // For example, two center entries in one input leave center_ as the second
                  // merged onto the first.
                  case 10: {
                    d0.b subBuilder = null;
                    if (center_ != null) {
                      subBuilder = (GeometryOuterClass.Point.Builder) center_.toBuilder();
                    }
                    // Parses the nested Point with Point.parser() and the same extension registry.
                    center_ = input.a(GeometryOuterClass.Point.parser(), extensionRegistry);
                    // Only happens when an earlier value existed. The builder taken from the old
                    // value absorbs the new one, and buildPartial() produces the stored result.
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(center_);
                      center_ = (GeometryOuterClass.Point) subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Field 2 uses the same merge-on-repeat rule as field 1, parsed with
                  // s0.parser(). Cases 26 and 34 apply it to fields 3 and 4.
                  case 18: {
                    d0.b subBuilder = null;
                    if (politicalview_ != null) {
                      subBuilder = (s0.b) politicalview_.toBuilder();
                    }
                    politicalview_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(politicalview_);
                      politicalview_ = (s0) subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 26: {
                    d0.b subBuilder = null;
                    if (details_ != null) {
                      subBuilder = (f.g.e.f_2.b) details_.toBuilder();
                    }
                    details_ = input.a(f.g.e.f_2.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(details_);
                      details_ = (f.g.e.f_2) subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 34: {
                    d0.b subBuilder = null;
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
                }
              } catch (i0 e) {
                // Parse errors of type i0 escape this method wrapped in an unchecked
                // RuntimeException, because dynamicMethod declares no checked exceptions.
                throw new RuntimeException(e);
              } catch (IOException e) {
                // I/O failures are first turned into an i0 that carries the original message, then
                // wrapped in the same way. Callers therefore see one error shape for both failure
                // kinds.
                throw new RuntimeException(
                    new i0(e.getMessage()));
              }
            }
            break;
          }
          // Returns null for this ordinal.
          case 3: {
            return null;
          }
          // Returns a new, empty message with all four fields null.
          case 4: {
            return new CoverageByLocation();
          }
          // Returns a new Builder, which starts from DEFAULT_INSTANCE through its private
          // constructor.
          case 5: {
            return new Builder();
          }
          // Does nothing and falls through to the final return of DEFAULT_INSTANCE.
          case 6: {
            break;
          }
          // Creates the parser lazily, on first request.
          case 7: {
            // Double-checked locking on the class object. The volatile PARSER field makes a parser
            // assigned inside the lock visible to threads that read it without the lock, so at
            // most one is created.
            if (PARSER == null) {    synchronized (CoverageByLocation.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<
                      CoverageByLocation>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          // Any ordinal not listed above ends up here.
          default:
            throw new UnsupportedOperationException();
        }
        // Reached only from the break in cases 2 and 6.
        return DEFAULT_INSTANCE;
      }


      /**
       * Shared empty message. The getters return it in place of null references elsewhere, and the
       * parse methods and builders start from it.
       */
      public static final CoverageByLocation DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new CoverageByLocation();
        // Called once in the static initialiser, before the instance can be handed out through
        // getDefaultInstance or newBuilder.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static CoverageByLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Starts as null and is filled in by dynamicMethod case 7 the first time it is requested.
       */
      public static volatile p0<CoverageByLocation> PARSER;

      /**
       * Goes through getParserForType() on the default instance instead of reading PARSER
       * directly, so the lazy creation in dynamicMethod handles the first call.
       */
      public static p0<CoverageByLocation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only contract for Coverage. Nine accessors correspond to fields 1 to 9, and has methods
     * are declared only for the eight message-typed fields.
     */
    public interface CoverageOrBuilder extends
        o0 {

      s0 getPoliticalview();

      f.g.e.f_2 getDetails();

      e0 getNearbyMax();

      e0 getRadius();

      GeometryOuterClass.Point getCenter();

      s0 getTime();

      /**
       * The numeric value of the update type. It is stored as a plain int, so it can hold values
       * that getUpdatetype may not map to a named constant.
       */
      int getUpdatetypeValue();

      TransitRequest.Coverage.UpdateType getUpdatetype();

      s0 getLang();

      e0 getMax();

      boolean hasCenter();

      boolean hasDetails();

      boolean hasLang();

      boolean hasMax();

      boolean hasNearbyMax();

      boolean hasPoliticalview();

      boolean hasRadius();

      boolean hasTime();
    }

    /**
     * Coverage query with nine fields. Eight of them are nullable sub-message references that
     * follow the same merge and clear rules as CoverageByLocation; updatetype_ is a plain int.
     */
    public  static final class Coverage extends
        d0<
          Coverage, Coverage.Builder> implements
        CoverageOrBuilder {

      public static final int POLITICALVIEW_FIELD_NUMBER = 1;
      public s0 politicalview_;

      /**
       * Merges into the existing value only when it is non-null and not the s0.b reference;
       * otherwise it replaces the value. The same pattern covers details, nearbyMax, radius,
       * center, time, lang and max.
       */
      private void mergePoliticalview(s0 value) {
        if (politicalview_ != null &&
            politicalview_ != s0.b) {
          politicalview_ =
            s0.a(politicalview_).mergeFrom(value).buildPartial();
        } else {
          politicalview_ = value;
        }

      }

      private void clearPoliticalview() {  politicalview_ = null;

      }

      public static final int DETAILS_FIELD_NUMBER = 2;
      public f.g.e.f_2 details_;

      private void mergeDetails(f.g.e.f_2 value) {
        if (details_ != null &&
            details_ != f.g.e.f_2.b) {
          details_ =
            f.g.e.f_2.a(details_).mergeFrom(value).buildPartial();
        } else {
          details_ = value;
        }

      }

      private void clearDetails() {  details_ = null;

      }

      public static final int NEARBY_MAX_FIELD_NUMBER = 3;
      public e0 nearbyMax_;

      /**
       * Same rule with e0. For example, when nearbyMax_ holds a non-default value, the incoming
       * value is merged over a copy made through e0.a(nearbyMax_).
       */
      private void mergeNearbyMax(e0 value) {
        if (nearbyMax_ != null &&
            nearbyMax_ != e0.b) {
          nearbyMax_ =
            e0.a(nearbyMax_).mergeFrom(value).buildPartial();
        } else {
          nearbyMax_ = value;
        }

      }

      private void clearNearbyMax() {  nearbyMax_ = null;

      }

      public static final int RADIUS_FIELD_NUMBER = 4;
      public e0 radius_;

      private void mergeRadius(e0 value) {
        if (radius_ != null &&
            radius_ != e0.b) {
          radius_ =
            e0.a(radius_).mergeFrom(value).buildPartial();
        } else {
          radius_ = value;
        }

      }

      private void clearRadius() {  radius_ = null;

      }

      public static final int CENTER_FIELD_NUMBER = 5;
      public GeometryOuterClass.Point center_;

      private void mergeCenter(GeometryOuterClass.Point value) {
        if (center_ != null &&
            center_ != GeometryOuterClass.Point.getDefaultInstance()) {
          center_ =
            GeometryOuterClass.Point.newBuilder(center_).mergeFrom(value).buildPartial();
        } else {
          center_ = value;
        }

      }

      private void clearCenter() {  center_ = null;

      }

      public static final int TIME_FIELD_NUMBER = 6;
      public s0 time_;

      private void mergeTime(s0 value) {
        if (time_ != null &&
            time_ != s0.b) {
          time_ =
            s0.a(time_).mergeFrom(value).buildPartial();
        } else {
          time_ = value;
        }

      }

      private void clearTime() {  time_ = null;

      }

      public static final int UPDATETYPE_FIELD_NUMBER = 7;
      /**
       * An int rather than a reference, so there is no null state and no has method. Zero serves
       * as its cleared value.
       */
      public int updatetype_;

      /**
       * Clearing writes 0 instead of null, because this field is a primitive.
       */
      private void clearUpdatetype() {

        updatetype_ = 0;
      }

      public static final int LANG_FIELD_NUMBER = 8;
      public s0 lang_;

      private void mergeLang(s0 value) {
        if (lang_ != null &&
            lang_ != s0.b) {
          lang_ =
            s0.a(lang_).mergeFrom(value).buildPartial();
        } else {
          lang_ = value;
        }

      }

      private void clearLang() {  lang_ = null;

      }

      public static final int MAX_FIELD_NUMBER = 9;
      public e0 max_;

      private void mergeMax(e0 value) {
        if (max_ != null &&
            max_ != e0.b) {
          max_ =
            e0.a(max_).mergeFrom(value).buildPartial();
        } else {
          max_ = value;
        }

      }

      private void clearMax() {  max_ = null;

      }

      /**
       * Delegates to d0.parseFrom with DEFAULT_INSTANCE, in the same way as the CoverageByLocation
       * overloads.
       */
      public static Coverage parseFrom(
          f.g.e.j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Coverage parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      /**
       * Reads a single delimited message from the stream, leaving any following bytes for later
       * calls.
       */
      public static Coverage parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Coverage parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Coverage parseFrom(
          f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Seeds a builder from the default instance, then merges the prototype's set fields into it.
       */
      public static Builder newBuilder(Coverage prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }


      /**
       * Created and frozen with makeImmutable() in a static block, in the same way as
       * CoverageByLocation.DEFAULT_INSTANCE.
       */
      public static final Coverage DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Coverage();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Coverage getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Starts as null. It is not assigned anywhere in this class as shown.
       */
      public static volatile p0<Coverage> PARSER;
    }

    /**
     * Parser slot for the top-level request. It is volatile so that an assignment becomes visible
     * across threads.
     */
    public static volatile p0<TransitRequest> PARSER;

    /**
     * Created when TransitRequest is initialised and shared by every user of the class.
     */
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();
  }

}

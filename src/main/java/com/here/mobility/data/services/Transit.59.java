/*
 * Holds a transit request message type and its nested Coverage message, which store optional
 * sub-messages plus an integer update type and move them to and from a tagged binary form.
 * Coverage instances change only through their private setters, clear and merge methods, which the
 * nested Builder reaches after calling copyOnWrite. Reading goes through dynamicMethod's parse
 * branch, which walks input tags and fills the matching fields. Writing walks the same fields in
 * the same number order in getSerializedSize and writeTo. The shared PARSER is created lazily
 * under a class lock.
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

public final class Transit {
  /**
   * Read-side contract for TransitRequest: one getter per request kind, plus getDataCase, which
   * returns the TransitRequest.DataCase type.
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
   * Extends d0 with itself and its Builder as type arguments, the same shape Coverage uses below.
   */
  public static final class TransitRequest extends
      d0<
        TransitRequest, TransitRequest.Builder> implements
      TransitRequestOrBuilder {
    /**
     * Volatile so the lazily created parser is seen fully built by other threads that read it
     * without taking the lock.
     */
    public static volatile p0<TransitRequest> PARSER;
    /**
     * Eagerly created empty instance used as the prototype for parsing and building.
     */
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

    /**
     * Read-only view shared by Coverage and its Builder, so code can read a half-built message and
     * a finished one the same way.
     */
    public interface CoverageOrBuilder extends o0 {
      GeometryOuterClass.Point getCenter();
      f.g.e.f_2 getDetails();
      s0 getLang();
      e0 getMax();
      e0 getNearbyMax();
      s0 getPoliticalview();
      e0 getRadius();
      s0 getTime();
      Coverage.UpdateType getUpdatetype();
      int getUpdatetypeValue();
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
     * Instances are changed only through private methods; outside code gets new values through
     * Builder or the parseFrom overloads.
     */
    public static final class Coverage extends
        d0<
          Coverage, Coverage.Builder> implements
        CoverageOrBuilder {
      /**
       * Filled at most once by the double-checked branch of dynamicMethod; it stays null until
       * parser() or that branch first runs.
       */
      public static volatile p0<Coverage> PARSER;
      /**
       * Its fields are all null or zero; the parse overloads use it as the template for new
       * instances.
       */
      public static final Coverage DEFAULT_INSTANCE = new Coverage();
      /**
       * Null means unset: hasCenter tests for null, and getCenter returns a default instance
       * instead of null.
       */
      public GeometryOuterClass.Point center_;
      /**
       * The other message fields follow the same null-means-unset rule.
       */
      public f.g.e.f_2 details_;
      public s0 lang_;
      public e0 max_;
      public e0 nearbyMax_;
      public s0 politicalview_;
      public e0 radius_;
      public s0 time_;
      /**
       * Stored as a raw number so that values with no matching UpdateType constant survive a parse
       * and a rewrite.
       */
      public int updatetype_;

      /**
       * All parseFrom overloads hand DEFAULT_INSTANCE to d0's static parseFrom and differ only in
       * input source and registry.
       */
      public static Coverage parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Coverage parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Coverage parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * The byte-array forms declare only i0, while the stream forms declare IOException.
       */
      public static Coverage parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Coverage parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Returns the same object each time after the first call, because the parser branch of
       * dynamicMethod caches it in PARSER.
       */
      public static p0<Coverage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Stores the result of build(); a null builder fails with a NullPointerException from the
       * call itself.
       */
      private void setCenter(GeometryOuterClass.Point.Builder builderForValue) {
        center_ = builderForValue.build();
      }

      /**
       * Rejects null explicitly; clearCenter is the only way to unset the field.
       */
      private void setCenter(GeometryOuterClass.Point value) {
        if (value == null) {
          throw new NullPointerException();
        }
        center_ = value;
      }

      private void setDetails(f.g.e.f_2.b builderForValue) {
        details_ = builderForValue.build();
      }

      private void setDetails(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        details_ = value;
      }

      private void setLang(s0.b builderForValue) {
        lang_ = builderForValue.build();
      }

      private void setLang(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        lang_ = value;
      }

      private void setMax(e0.b builderForValue) {
        max_ = builderForValue.build();
      }

      private void setMax(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        max_ = value;
      }

      private void setNearbyMax(e0.b builderForValue) {
        nearbyMax_ = builderForValue.build();
      }

      private void setNearbyMax(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        nearbyMax_ = value;
      }

      private void setPoliticalview(s0.b builderForValue) {
        politicalview_ = builderForValue.build();
      }

      private void setPoliticalview(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        politicalview_ = value;
      }

      private void setRadius(e0.b builderForValue) {
        radius_ = builderForValue.build();
      }

      private void setRadius(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        radius_ = value;
      }

      private void setTime(s0.b builderForValue) {
        time_ = builderForValue.build();
      }

      private void setTime(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        time_ = value;
      }

      /**
       * Stores the enum's number, so getUpdatetypeValue reads back that number.
       */
      private void setUpdatetype(UpdateType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
          updatetype_ = value.getNumber();
      }

      /**
       * Accepts any int without checking, so a later getUpdatetype can return UNRECOGNIZED.
       */
      private void setUpdatetypeValue(int value) {
          updatetype_ = value;
      }

      private void clearCenter() {
        center_ = null;
      }

      private void clearDetails() {
        details_ = null;
      }

      private void clearLang() {
        lang_ = null;
      }

      private void clearMax() {
        max_ = null;
      }

      private void clearNearbyMax() {
        nearbyMax_ = null;
      }

      private void clearPoliticalview() {
        politicalview_ = null;
      }

      private void clearRadius() {
        radius_ = null;
      }

      private void clearTime() {
        time_ = null;
      }

      /**
       * Resets to 0, the same value the visitor branch of dynamicMethod treats as "not set".
       */
      private void clearUpdatetype() {
        updatetype_ = 0;
      }

      /**
       * When the field is unset, the argument is taken as it is; otherwise it is merged onto a
       * builder of the current value and built with buildPartial, which the existing value and the
       * argument both feed into.
       */
      private void mergeCenter(GeometryOuterClass.Point value) {
        center_ = center_ == null ? value : center_.toBuilder().mergeFrom(value).buildPartial();
      }

      private void mergeDetails(f.g.e.f_2 value) {
        details_ = details_ == null ? value : details_.toBuilder().mergeFrom(value).buildPartial();
      }

      private void mergeLang(s0 value) {
        lang_ = lang_ == null ? value : lang_.toBuilder().mergeFrom(value).buildPartial();
      }

      private void mergeMax(e0 value) {
        max_ = max_ == null ? value : max_.toBuilder().mergeFrom(value).buildPartial();
      }

      private void mergeNearbyMax(e0 value) {
        nearbyMax_ =
            nearbyMax_ == null ? value : nearbyMax_.toBuilder().mergeFrom(value).buildPartial();
      }

      private void mergePoliticalview(s0 value) {
        politicalview_ = politicalview_ == null
            ? value : politicalview_.toBuilder().mergeFrom(value).buildPartial();
      }

      private void mergeRadius(e0 value) {
        radius_ = radius_ == null ? value : radius_.toBuilder().mergeFrom(value).buildPartial();
      }

      private void mergeTime(s0 value) {
        time_ = time_ == null ? value : time_.toBuilder().mergeFrom(value).buildPartial();
      }

      /**
       * Runs the operation picked by the ordinal of method, with arg0 and arg1 meaning different
       * things in each branch; branches that break instead of returning end by returning
       * DEFAULT_INSTANCE.
       */
      @Override
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation.
        switch (method.ordinal()) {
          case 0: {
            return DEFAULT_INSTANCE;
          }
          // Copies or combines fields from other through the visitor, one call per field, and
          // returns this.
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            Coverage other = (Coverage) arg1;
            politicalview_ = visitor.a(politicalview_, other.politicalview_);
            details_ = visitor.a(details_, other.details_);
            nearbyMax_ = visitor.a(nearbyMax_, other.nearbyMax_);
            radius_ = visitor.a(radius_, other.radius_);
            center_ = visitor.a(center_, other.center_);
            time_ = visitor.a(time_, other.time_);
            // The enum is passed with flags saying whether each side is nonzero, because an int
            // has no null to mark it unset.
            updatetype_ = visitor.a(updatetype_ != 0, updatetype_, other.updatetype_ != 0, other.updatetype_);
            lang_ = visitor.a(lang_, other.lang_);
            max_ = visitor.a(max_, other.max_);
            return this;
          }
          // Parses from arg0 into this instance, using arg1 as the registry, until tag 0 appears
          // or input.f returns false for a tag no case handles.
          case 2: {
            f.g.e.k_2 input = 
                (f.g.e.k_2) arg0;
            y extensionRegistry =
                (y) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.p();
                // Each tag is the field number times eight plus the wire type; for example, 10 is
                // field 1 with type 2 and 56 is field 7 with type 0, matching the numbers used in
                // writeTo.
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Sits first but is chosen only when no case matches; the placement does not
                  // change how Java matches the cases.
                  default: {
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // The builder of the current value is taken before the field is overwritten, so
                  // a field that appears twice in input is merged rather than replaced.
                  case 10: {
                    s0.b subBuilder = null;
                    if (politicalview_ != null) {
                      subBuilder = politicalview_.toBuilder();
                    }
                    politicalview_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(politicalview_);
                      politicalview_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 18: {
                    f.g.e.f_2.b subBuilder = null;
                    if (details_ != null) {
                      subBuilder = details_.toBuilder();
                    }
                    details_ = input.a(f.g.e.f_2.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(details_);
                      details_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 26: {
                    e0.b subBuilder = null;
                    if (nearbyMax_ != null) {
                      subBuilder = nearbyMax_.toBuilder();
                    }
                    nearbyMax_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(nearbyMax_);
                      nearbyMax_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 34: {
                    e0.b subBuilder = null;
                    if (radius_ != null) {
                      subBuilder = radius_.toBuilder();
                    }
                    radius_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(radius_);
                      radius_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 42: {
                    GeometryOuterClass.Point.Builder subBuilder = null;
                    if (center_ != null) {
                      subBuilder = center_.toBuilder();
                    }
                    center_ = input.a(GeometryOuterClass.Point.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(center_);
                      center_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 50: {
                    s0.b subBuilder = null;
                    if (time_ != null) {
                      subBuilder = time_.toBuilder();
                    }
                    time_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(time_);
                      time_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // The number is stored even when UpdateType has no constant for it;
                  // getUpdatetype then reports UNRECOGNIZED.
                  case 56: {
                    int rawValue = input.j();

                    updatetype_ = rawValue;
                    break;
                  }
                  case 66: {
                    s0.b subBuilder = null;
                    if (lang_ != null) {
                      subBuilder = lang_.toBuilder();
                    }
                    lang_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(lang_);
                      lang_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 74: {
                    e0.b subBuilder = null;
                    if (max_ != null) {
                      subBuilder = max_.toBuilder();
                    }
                    max_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(max_);
                      max_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                }
              }
            } catch (i0 e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new i0(
                      e.getMessage()));
            }
            break;
          }
          // This branch returns null.
          case 3: {
            return null;
          }
          // Returns a fresh empty instance rather than DEFAULT_INSTANCE, so the caller can change
          // it.
          case 4: {
            return new Coverage();
          }
          case 5: {
            return new Builder();
          }
          // Does nothing here and falls through to return DEFAULT_INSTANCE.
          case 6: {
            break;
          }
          // Double-checked locking: the second null test inside the lock stops two threads that
          // both saw null from each creating a parser.
          case 7: {
            if (PARSER == null) {
              synchronized (Coverage.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          // Any ordinal outside 0 to 7 is rejected.
          default:
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }

      /**
       * Never returns null, which lets callers chain reads without calling hasCenter first.
       */
      @Override
      public GeometryOuterClass.Point getCenter() {
        return center_ == null ? GeometryOuterClass.Point.getDefaultInstance() : center_;
      }

      @Override
      public f.g.e.f_2 getDetails() {
        // The other message getters fall back to their type's static field b in place of a null
        // field.
        return details_ == null ? f.g.e.f_2.b : details_;
      }

      @Override
      public s0 getLang() {
        return lang_ == null ? s0.b : lang_;
      }

      @Override
      public e0 getMax() {
        return max_ == null ? e0.b : max_;
      }

      @Override
      public e0 getNearbyMax() {
        return nearbyMax_ == null ? e0.b : nearbyMax_;
      }

      @Override
      public s0 getPoliticalview() {
        return politicalview_ == null ? s0.b : politicalview_;
      }

      @Override
      public e0 getRadius() {
        return radius_ == null ? e0.b : radius_;
      }

      /**
       * The result is kept in memoizedSerializedSize, and a value of -1 means not yet computed;
       * set fields add their numbered size, in the same order writeTo uses.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        if (politicalview_ != null) {
          size += f.g.e.l_2.b(1, getPoliticalview());
        }
        if (details_ != null) {
          size += f.g.e.l_2.b(2, getDetails());
        }
        if (nearbyMax_ != null) {
          size += f.g.e.l_2.b(3, getNearbyMax());
        }
        if (radius_ != null) {
          size += f.g.e.l_2.b(4, getRadius());
        }
        if (center_ != null) {
          size += f.g.e.l_2.b(5, getCenter());
        }
        if (time_ != null) {
          size += f.g.e.l_2.b(6, getTime());
        }
        // The update type counts only when it differs from UPDATE_TYPE_UNDEFINED's number, so that
        // value adds no bytes.
        if (updatetype_ != UpdateType.UPDATE_TYPE_UNDEFINED.getNumber()) {
          size += f.g.e.l_2.f(7, updatetype_);
        }
        if (lang_ != null) {
          size += f.g.e.l_2.b(8, getLang());
        }
        if (max_ != null) {
          size += f.g.e.l_2.b(9, getMax());
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public s0 getTime() {
        return time_ == null ? s0.b : time_;
      }

      /**
       * Maps numbers with no constant to UNRECOGNIZED; getUpdatetypeValue still gives the raw
       * number.
       */
      @Override
      public UpdateType getUpdatetype() {
        UpdateType result = UpdateType.forNumber(updatetype_);
        return result == null ? UpdateType.UNRECOGNIZED : result;
      }

      @Override
      public int getUpdatetypeValue() {
        return updatetype_;
      }

      @Override
      public boolean hasCenter() {
        return center_ != null;
      }

      @Override
      public boolean hasDetails() {
        return details_ != null;
      }

      @Override
      public boolean hasLang() {
        return lang_ != null;
      }

      @Override
      public boolean hasMax() {
        return max_ != null;
      }

      @Override
      public boolean hasNearbyMax() {
        return nearbyMax_ != null;
      }

      @Override
      public boolean hasPoliticalview() {
        return politicalview_ != null;
      }

      @Override
      public boolean hasRadius() {
        return radius_ != null;
      }

      @Override
      public boolean hasTime() {
        return time_ != null;
      }

      /**
       * Writes each non-null field with its number from 1 to 9; this order and these conditions
       * must stay in step with getSerializedSize.
       */
      @Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        if (politicalview_ != null) {
          output.a(1, getPoliticalview());
        }
        if (details_ != null) {
          output.a(2, getDetails());
        }
        if (nearbyMax_ != null) {
          output.a(3, getNearbyMax());
        }
        if (radius_ != null) {
          output.a(4, getRadius());
        }
        if (center_ != null) {
          output.a(5, getCenter());
        }
        if (time_ != null) {
          output.a(6, getTime());
        }
        // Skipped for the same value that getSerializedSize leaves out, so the two stay
        // consistent.
        if (updatetype_ != UpdateType.UPDATE_TYPE_UNDEFINED.getNumber()) {
          output.b(7, updatetype_);
        }
        if (lang_ != null) {
          output.a(8, getLang());
        }
        if (max_ != null) {
          output.a(9, getMax());
        }
      }

      /**
       * Every mutator calls copyOnWrite, then the same-named private method on instance, and
       * returns this so calls can be chained.
       */
      public static final class Builder extends
          d0.b<Coverage, Builder> implements
          CoverageOrBuilder {
        /**
         * Private; instances come from the new-builder branch of dynamicMethod, which starts from
         * DEFAULT_INSTANCE.
         */
        private Builder() {
          super(Coverage.DEFAULT_INSTANCE);
        }

        public Builder clearCenter() {
          copyOnWrite();
          ((Coverage) instance).clearCenter();
          return this;
        }

        public Builder clearDetails() {
          copyOnWrite();
          ((Coverage) instance).clearDetails();
          return this;
        }

        public Builder clearLang() {
          copyOnWrite();
          ((Coverage) instance).clearLang();
          return this;
        }

        public Builder clearMax() {
          copyOnWrite();
          ((Coverage) instance).clearMax();
          return this;
        }

        public Builder clearNearbyMax() {
          copyOnWrite();
          ((Coverage) instance).clearNearbyMax();
          return this;
        }

        public Builder clearPoliticalview() {
          copyOnWrite();
          ((Coverage) instance).clearPoliticalview();
          return this;
        }

        public Builder clearRadius() {
          copyOnWrite();
          ((Coverage) instance).clearRadius();
          return this;
        }

        public Builder clearTime() {
          copyOnWrite();
          ((Coverage) instance).clearTime();
          return this;
        }

        public Builder clearUpdatetype() {
          copyOnWrite();
          ((Coverage) instance).clearUpdatetype();
          return this;
        }

        /**
         * Each reader delegates to instance without copyOnWrite, since reading changes nothing.
         */
        @Override
        public GeometryOuterClass.Point getCenter() {
          return instance.getCenter();
        }

        @Override
        public f.g.e.f_2 getDetails() {
          return instance.getDetails();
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
        public e0 getNearbyMax() {
          return instance.getNearbyMax();
        }

        @Override
        public s0 getPoliticalview() {
          return instance.getPoliticalview();
        }

        @Override
        public e0 getRadius() {
          return instance.getRadius();
        }

        @Override
        public s0 getTime() {
          return instance.getTime();
        }

        @Override
        public UpdateType getUpdatetype() {
          return instance.getUpdatetype();
        }

        @Override
        public int getUpdatetypeValue() {
          return instance.getUpdatetypeValue();
        }

        @Override
        public boolean hasCenter() {
          return instance.hasCenter();
        }

        @Override
        public boolean hasDetails() {
          return instance.hasDetails();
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
        public boolean hasNearbyMax() {
          return instance.hasNearbyMax();
        }

        @Override
        public boolean hasPoliticalview() {
          return instance.hasPoliticalview();
        }

        @Override
        public boolean hasRadius() {
          return instance.hasRadius();
        }

        @Override
        public boolean hasTime() {
          return instance.hasTime();
        }

        /**
         * Merges through the private mergeCenter, so an unset center takes the argument as it is.
         */
        public Builder mergeCenter(GeometryOuterClass.Point value) {
          copyOnWrite();
          ((Coverage) instance).mergeCenter(value);
          return this;
        }

        public Builder mergeDetails(f.g.e.f_2 value) {
          copyOnWrite();
          ((Coverage) instance).mergeDetails(value);
          return this;
        }

        public Builder mergeLang(s0 value) {
          copyOnWrite();
          ((Coverage) instance).mergeLang(value);
          return this;
        }

        public Builder mergeMax(e0 value) {
          copyOnWrite();
          ((Coverage) instance).mergeMax(value);
          return this;
        }

        public Builder mergeNearbyMax(e0 value) {
          copyOnWrite();
          ((Coverage) instance).mergeNearbyMax(value);
          return this;
        }

        public Builder mergePoliticalview(s0 value) {
          copyOnWrite();
          ((Coverage) instance).mergePoliticalview(value);
          return this;
        }

        public Builder mergeRadius(e0 value) {
          copyOnWrite();
          ((Coverage) instance).mergeRadius(value);
          return this;
        }

        public Builder mergeTime(s0 value) {
          copyOnWrite();
          ((Coverage) instance).mergeTime(value);
          return this;
        }

        /**
         * The overloads taking a builder build the value at once; changing that builder afterwards
         * does not change the stored field.
         */
        public Builder setCenter(GeometryOuterClass.Point.Builder builderForValue) {
          copyOnWrite();
          ((Coverage) instance).setCenter(builderForValue);
          return this;
        }

        public Builder setCenter(GeometryOuterClass.Point value) {
          copyOnWrite();
          ((Coverage) instance).setCenter(value);
          return this;
        }

        public Builder setDetails(f.g.e.f_2.b builderForValue) {
          copyOnWrite();
          ((Coverage) instance).setDetails(builderForValue);
          return this;
        }

        public Builder setDetails(f.g.e.f_2 value) {
          copyOnWrite();
          ((Coverage) instance).setDetails(value);
          return this;
        }

        public Builder setLang(s0.b builderForValue) {
          copyOnWrite();
          ((Coverage) instance).setLang(builderForValue);
          return this;
        }

        public Builder setLang(s0 value) {
          copyOnWrite();
          ((Coverage) instance).setLang(value);
          return this;
        }

        public Builder setMax(e0.b builderForValue) {
          copyOnWrite();
          ((Coverage) instance).setMax(builderForValue);
          return this;
        }

        public Builder setMax(e0 value) {
          copyOnWrite();
          ((Coverage) instance).setMax(value);
          return this;
        }

        public Builder setNearbyMax(e0.b builderForValue) {
          copyOnWrite();
          ((Coverage) instance).setNearbyMax(builderForValue);
          return this;
        }

        public Builder setNearbyMax(e0 value) {
          copyOnWrite();
          ((Coverage) instance).setNearbyMax(value);
          return this;
        }

        public Builder setPoliticalview(s0.b builderForValue) {
          copyOnWrite();
          ((Coverage) instance).setPoliticalview(builderForValue);
          return this;
        }

        public Builder setPoliticalview(s0 value) {
          copyOnWrite();
          ((Coverage) instance).setPoliticalview(value);
          return this;
        }

        public Builder setRadius(e0.b builderForValue) {
          copyOnWrite();
          ((Coverage) instance).setRadius(builderForValue);
          return this;
        }

        public Builder setRadius(e0 value) {
          copyOnWrite();
          ((Coverage) instance).setRadius(value);
          return this;
        }

        public Builder setTime(s0.b builderForValue) {
          copyOnWrite();
          ((Coverage) instance).setTime(builderForValue);
          return this;
        }

        public Builder setTime(s0 value) {
          copyOnWrite();
          ((Coverage) instance).setTime(value);
          return this;
        }

        /**
         * Null is rejected by the private setter after copyOnWrite has already run.
         */
        public Builder setUpdatetype(UpdateType value) {
          copyOnWrite();
          ((Coverage) instance).setUpdatetype(value);
          return this;
        }

        /**
         * Passes the number through unchecked, for values that UpdateType may not name.
         */
        public Builder setUpdatetypeValue(int value) {
          copyOnWrite();
          ((Coverage) instance).setUpdatetypeValue(value);
          return this;
        }
      }
    }
  }
}

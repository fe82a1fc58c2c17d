/*
 * Defines the message types for transit requests: an accessor interface that lists the request
 * variants, the TransitRequest message, and the nested CoverageByCity message, which has one
 * string field and four optional sub-message fields. CoverageByCity is changed through its
 * Builder, whose mutators forward to private setters on the wrapped instance. It is read back from
 * bytes by the tag loop in dynamicMethod. writeTo and getSerializedSize visit the same fields in
 * the same order under the same presence tests, so the reported size matches what is written. A
 * sub-message field counts as set only while its reference is non-null, and its getter returns a
 * shared default rather than null.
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
 * Serves only as a namespace for the nested request types and holds no state of its own.
 */
public final class Transit {
  /**
   * Read-only view implemented by TransitRequest, with one getter per request variant plus
   * getDataCase.
   */
  public interface TransitRequestOrBuilder extends
      o0 {

    TransitRequest.Alerts getAlerts();

    TransitRequest.StationsByName getStationsByName();

    TransitRequest.StationsByIds getStationsByIds();

    TransitRequest.StationsByLocation getStationsByLocation();

    TransitRequest.DeparturesAtStation getDeparturesAtStation();

    TransitRequest.DeparturesByStationIds getDeparturesByStationIds();

    TransitRequest.DeparturesByLocation getDeparturesByLocation();

    TransitRequest.CoverageByLocation getCoverageByLocation();

    TransitRequest.Coverage getCoverage();

    TransitRequest.Route getRoute();

    TransitRequest.LinesByStationId getLinesByStationIds();

    TransitRequest.Logos getLogos();

    TransitRequest.CoverageByCity getCoverageByCity();

    TransitRequest.RouteUpdate getUpdateRoute();

    public TransitRequest.DataCase getDataCase();
  }

  /**
   * Request message that holds a volatile PARSER slot and an eagerly built DEFAULT_INSTANCE, and
   * nests CoverageByCity.
   */
  public static final class TransitRequest extends
      d0<
        TransitRequest, TransitRequest.Builder> implements
      TransitRequestOrBuilder {
    /**
     * Volatile, so a parser stored by one thread is visible to other threads.
     */
    public static volatile p0<TransitRequest> PARSER;
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

    /**
     * Read surface shared by CoverageByCity and its Builder, so callers can inspect either one the
     * same way.
     */
    public interface CoverageByCityOrBuilder extends
        o0 {

      String getName();

      f.g.e.j_2
          getNameBytes();

      /**
       * Each has method is needed because the matching getter returns a default object, never
       * null, for an unset field.
       */
      boolean hasPoliticalview();

      s0 getPoliticalview();

      boolean hasDetails();

      f.g.e.f_2 getDetails();

      boolean hasLang();

      s0 getLang();

      boolean hasMax();

      e0 getMax();
    }

    /**
     * Message with name (field 1), politicalview (2), details (3), lang (4) and max (5). A field
     * is omitted from the output when the name is empty or a sub-message is null.
     */
    public static final class CoverageByCity extends
        d0<
          CoverageByCity, CoverageByCity.Builder> implements
        CoverageByCityOrBuilder {
      /**
       * Each tag in dynamicMethod equals its field number times eight plus 2, so
       * DETAILS_FIELD_NUMBER 3 gives tag 26 and MAX_FIELD_NUMBER 5 gives tag 42.
       */
      public static final int DETAILS_FIELD_NUMBER = 3;
      public static final int LANG_FIELD_NUMBER = 4;
      public static final int MAX_FIELD_NUMBER = 5;
      public static final int NAME_FIELD_NUMBER = 1;
      public static volatile p0<CoverageByCity> PARSER;
      public static final int POLITICALVIEW_FIELD_NUMBER = 2;
      /**
       * Shared empty message with an empty name_ and all sub-messages null. clearName reads its
       * name, and the Builder constructor and every parseFrom overload start from it.
       */
      public static final CoverageByCity DEFAULT_INSTANCE = new CoverageByCity();
      /**
       * A null value here means unset: hasDetails tests for null and writeTo skips the field.
       */
      public f.g.e.f_2 details_;
      public s0 lang_;
      public e0 max_;
      public s0 politicalview_;
      /**
       * Starts empty rather than null. setName and setNameBytes reject null.
       */
      public String name_ = "";

      static {
        // Runs once at class load, right after DEFAULT_INSTANCE is constructed.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static CoverageByCity getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static p0<CoverageByCity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Getters read straight from instance. Each mutator calls copyOnWrite, then changes instance
       * through its private setter, then returns this so calls can chain. Null checks and merge
       * rules therefore live only in the message class.
       */
      public static final class Builder extends
          d0.b<
            CoverageByCity, Builder> implements
          CoverageByCityOrBuilder {
        /**
         * Reached from case 5 of dynamicMethod, and seeded with DEFAULT_INSTANCE.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public String getName() {
          return instance.getName();
        }

        public Builder clearName() {
          copyOnWrite();
          instance.clearName();
          return this;
        }

        @Override
        public f.g.e.j_2
            getNameBytes() {
          return instance.getNameBytes();
        }

        @Override
        public boolean hasPoliticalview() {
          return instance.hasPoliticalview();
        }

        @Override
        public s0 getPoliticalview() {
          return instance.getPoliticalview();
        }

        /**
         * Builder overload: the given builder is built at once and the result is stored.
         */
        public Builder setPoliticalview(s0.b bldForValue) {
          copyOnWrite();
          instance.setPoliticalview(bldForValue);
          return this;
        }

        public Builder setPoliticalview(s0 value) {
          copyOnWrite();
          instance.setPoliticalview(value);
          return this;
        }

        /**
         * Combines value with what is already set. See mergePoliticalview on the message for how
         * an unset field is handled.
         */
        public Builder mergePoliticalview(s0 value) {
          copyOnWrite();
          instance.mergePoliticalview(value);
          return this;
        }

        public Builder clearPoliticalview() {
          copyOnWrite();
          instance.clearPoliticalview();
          return this;
        }

        @Override
        public boolean hasDetails() {
          return instance.hasDetails();
        }

        @Override
        public f.g.e.f_2 getDetails() {
          return instance.getDetails();
        }

        /**
         * Same forwarding pattern as the politicalview methods above, applied to field 3.
         */
        public Builder setDetails(f.g.e.f_2.b bldForValue) {
          copyOnWrite();
          instance.setDetails(bldForValue);
          return this;
        }

        public Builder setDetails(f.g.e.f_2 value) {
          copyOnWrite();
          instance.setDetails(value);
          return this;
        }

        public Builder mergeDetails(f.g.e.f_2 value) {
          copyOnWrite();
          instance.mergeDetails(value);
          return this;
        }

        public Builder clearDetails() {
          copyOnWrite();
          instance.clearDetails();
          return this;
        }

        @Override
        public boolean hasLang() {
          return instance.hasLang();
        }

        @Override
        public s0 getLang() {
          return instance.getLang();
        }

        /**
         * Same forwarding pattern applied to field 4.
         */
        public Builder setLang(s0.b bldForValue) {
          copyOnWrite();
          instance.setLang(bldForValue);
          return this;
        }

        public Builder setLang(s0 value) {
          copyOnWrite();
          instance.setLang(value);
          return this;
        }

        public Builder mergeLang(s0 value) {
          copyOnWrite();
          instance.mergeLang(value);
          return this;
        }

        public Builder clearLang() {
          copyOnWrite();
          instance.clearLang();
          return this;
        }

        @Override
        public boolean hasMax() {
          return instance.hasMax();
        }

        @Override
        public e0 getMax() {
          return instance.getMax();
        }

        /**
         * Same forwarding pattern applied to field 5.
         */
        public Builder setMax(e0.b bldForValue) {
          copyOnWrite();
          instance.setMax(bldForValue);
          return this;
        }

        public Builder setMax(e0 value) {
          copyOnWrite();
          instance.setMax(value);
          return this;
        }

        public Builder mergeMax(e0 value) {
          copyOnWrite();
          instance.mergeMax(value);
          return this;
        }

        public Builder clearMax() {
          copyOnWrite();
          instance.clearMax();
          return this;
        }

        public Builder setName(String value) {
          copyOnWrite();
          instance.setName(value);
          return this;
        }

        public Builder setNameBytes(
            f.g.e.j_2 value) {
          copyOnWrite();
          instance.setNameBytes(value);
          return this;
        }
      }

      @Override
      public String getName() {
        return name_;
      }

      @Override
      public f.g.e.j_2
          getNameBytes() {
        // Converted from name_ through f.g.e.j_2.a on every call, with nothing cached.
        return f.g.e.j_2.a(name_);
      }

      /**
       * Null throws NullPointerException. An empty string is accepted, but writeTo then omits
       * field 1, so the message reads back the same as after clearName.
       */
      private void setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        name_ = value;
      }

      private void clearName() {
        // Resets to the default instance's name, which is the empty string.
        name_ = getDefaultInstance().getName();
      }

      private void setNameBytes(f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The check runs before the assignment, so if it throws, name_ keeps its old value.
        f.g.e.a.checkByteStringIsUtf8(value);
        name_ = value.f();
      }

      @Override
      public boolean hasPoliticalview() {
        return politicalview_ != null;
      }

      @Override
      public s0 getPoliticalview() {
        // Never returns null. Use hasPoliticalview to tell an unset field from one explicitly set
        // to s0.b.
        return politicalview_ == null ? s0.b : politicalview_;
      }

      private void setPoliticalview(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        politicalview_ = value;
      }

      private void setPoliticalview(s0.b builderForValue) {
        politicalview_ = builderForValue.build();
      }

      private void mergePoliticalview(s0 value) {
        s0 current = politicalview_;
        // Combines only with a value that is set and is not the shared s0.b. Otherwise value
        // replaces the field outright: for example, merging v into an unset field stores v itself.
        if (current != null && current != s0.b) {
          politicalview_ = s0.a(current).mergeFrom(value).buildPartial();
        } else {
          politicalview_ = value;
        }
      }

      private void clearPoliticalview() {
        // Nulling the field makes hasPoliticalview false and makes writeTo and getSerializedSize
        // skip field 2.
        politicalview_ = null;
      }

      @Override
      public boolean hasDetails() {
        return details_ != null;
      }

      @Override
      public f.g.e.f_2 getDetails() {
        // Same fallback rule as getPoliticalview, using f.g.e.f_2.b.
        return details_ == null ? f.g.e.f_2.b : details_;
      }

      private void setDetails(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        details_ = value;
      }

      private void setDetails(f.g.e.f_2.b builderForValue) {
        details_ = builderForValue.build();
      }

      private void mergeDetails(f.g.e.f_2 value) {
        f.g.e.f_2 current = details_;
        // Same merge rule as mergePoliticalview: an unset field, or one holding the shared
        // f.g.e.f_2.b, is simply replaced.
        if (current != null && current != f.g.e.f_2.b) {
          details_ = f.g.e.f_2.a(current).mergeFrom(value).buildPartial();
        } else {
          details_ = value;
        }
      }

      private void clearDetails() {
        details_ = null;
      }

      @Override
      public boolean hasLang() {
        return lang_ != null;
      }

      @Override
      public s0 getLang() {
        return lang_ == null ? s0.b : lang_;
      }

      private void setLang(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        lang_ = value;
      }

      private void setLang(s0.b builderForValue) {
        lang_ = builderForValue.build();
      }

      private void mergeLang(s0 value) {
        s0 current = lang_;
        // Same merge rule as mergePoliticalview, applied to lang_.
        if (current != null && current != s0.b) {
          lang_ = s0.a(current).mergeFrom(value).buildPartial();
        } else {
          lang_ = value;
        }
      }

      private void clearLang() {
        lang_ = null;
      }

      @Override
      public boolean hasMax() {
        return max_ != null;
      }

      @Override
      public e0 getMax() {
        return max_ == null ? e0.b : max_;
      }

      private void setMax(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        max_ = value;
      }

      private void setMax(e0.b builderForValue) {
        max_ = builderForValue.build();
      }

      private void mergeMax(e0 value) {
        e0 current = max_;
        // Same merge rule, applied to max_ with the shared e0.b.
        if (current != null && current != e0.b) {
          max_ = e0.a(current).mergeFrom(value).buildPartial();
        } else {
          max_ = value;
        }
      }

      private void clearMax() {
        max_ = null;
      }

      @Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        // Fields are written in ascending number order. An empty name and null sub-messages are
        // omitted, so the default instance writes nothing.
        if (!name_.isEmpty()) {
          output.a(1, getName());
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
        if (max_ != null) {
          output.a(5, getMax());
        }
      }

      @Override
      public int getSerializedSize() {
        // Any value other than -1 is returned as is. After the sum below is stored, later calls
        // skip the recount.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Uses the same presence tests as writeTo, so the sum covers exactly the fields it writes.
        if (!name_.isEmpty()) {
          size += f.g.e.l_2.b(1, getName());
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
        if (max_ != null) {
          size += f.g.e.l_2.b(5, getMax());
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static CoverageByCity parseFrom(
          f.g.e.j_2 data) throws i0 {
        // Every parseFrom overload passes DEFAULT_INSTANCE and the input to d0, and the overloads
        // that take y pass it along as well.
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static CoverageByCity parseFrom(
          f.g.e.j_2 data, y extensionRegistry)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static CoverageByCity parseFrom(byte[] data)
            throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static CoverageByCity parseFrom(
          byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static CoverageByCity parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static CoverageByCity parseFrom(
          InputStream input, y extensionRegistry)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static CoverageByCity parseDelimitedFrom(InputStream input)
            throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static CoverageByCity parseDelimitedFrom(
          InputStream input, y extensionRegistry)
            throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static CoverageByCity parseFrom(
          f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static CoverageByCity parseFrom(
          f.g.e.k_2 input, y extensionRegistry)
            throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(CoverageByCity prototype) {
        // Starts from an empty builder and merges prototype into it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
          case 0:
            return DEFAULT_INSTANCE;
          // Combines this with other field by field and stores the results in this. The name's
          // presence flags come from non-emptiness, because a string here has no null state.
          // Sub-messages are passed as references, where null means absent.
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            CoverageByCity other = (CoverageByCity) arg1;
            name_ = visitor.a(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
            politicalview_ = visitor.a(politicalview_, other.politicalview_);
            details_ = visitor.a(details_, other.details_);
            lang_ = visitor.a(lang_, other.lang_);
            max_ = visitor.a(max_, other.max_);
            return this;
          }
          case 2: {
            // Reads tags until one is 0 or until input.f declines a tag.
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.p();
                if (tag != 0) {
                  // Tag 10 is field 1. Each occurrence overwrites name_, so when the name appears
                  // twice, the last one wins.
                  if (tag == 10) {
                    name_ = input.o();
                    continue;
                  }
                  if (tag == 18) {
                    // When field 2 is already set, the newly read value is merged into the old one
                    // instead of replacing it, so repeated occurrences accumulate.
                    s0.b subBuilder = null;
                    if (politicalview_ != null) {
                      subBuilder = politicalview_.toBuilder();
                    }
                    politicalview_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(politicalview_);
                      politicalview_ = subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 26) {
                    // Same accumulate-on-repeat handling for field 3 (tag 26).
                    f.g.e.f_2.b subBuilder = null;
                    if (details_ != null) {
                      subBuilder = details_.toBuilder();
                    }
                    details_ = input.a(f.g.e.f_2.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(details_);
                      details_ = subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 34) {
                    // Same handling for field 4 (tag 34).
                    s0.b subBuilder = null;
                    if (lang_ != null) {
                      subBuilder = lang_.toBuilder();
                    }
                    lang_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(lang_);
                      lang_ = subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 42) {
                    // Same handling for field 5 (tag 42).
                    e0.b subBuilder = null;
                    if (max_ != null) {
                      subBuilder = max_.toBuilder();
                    }
                    max_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(max_);
                      max_ = subBuilder.buildPartial();
                    }
                    continue;
                  }
                  // Any other tag goes to input.f: the loop continues when it returns true and
                  // stops otherwise.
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
            }
            // The parsed values stay in this. Control then falls through to the shared final
            // return.
            break;
          }
          case 3:
            // This ordinal yields null.
            return null;
          case 4:
            return new CoverageByCity();
          case 5:
            return new Builder();
          case 6:
            // This ordinal does nothing here and falls through to the final return of
            // DEFAULT_INSTANCE.
            break;
          case 7:
            // Double-checked locking: the lock is taken only while PARSER is null, and the second
            // check stops two threads from each creating a parser. Because PARSER is volatile, the
            // stored value is seen by all threads.
            if (PARSER == null) {
              synchronized (CoverageByCity.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          default:
            throw new UnsupportedOperationException();
        }
        // Shared result for cases 2 and 6.
        return DEFAULT_INSTANCE;
      }
    }
  }
}

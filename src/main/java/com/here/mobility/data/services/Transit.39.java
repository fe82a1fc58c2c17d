/*
 * Holds protocol-buffer message classes for a transit response. TransitResponse wraps one optional
 * Res message, and City and CityCount are nested messages with numbered fields. Each message keeps
 * its values in fields that its private setters assign, and its nested Builder changes them by
 * calling copyOnWrite() and then the matching setter on its instance. A static DEFAULT_INSTANCE
 * per message seeds its builders and parsing, and City and CityCount freeze theirs in a static
 * block. CityCount also carries its own merging, stream reading, sizing and writing logic, keyed
 * on field numbers 1 to 3.
 */
package com.here.mobility.data.services;
import f.g.e.d0;
import f.g.e.e0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder with no state of its own; every message type lives nested inside it.
 */
public final class Transit {

  /**
   * Read side of TransitResponse, shared by the message and its Builder so either can be queried
   * the same way.
   */
  public interface TransitResponseOrBuilder extends
      o0 {
    TransitResponse.Res getData();

    boolean hasData();
  }

  public  static final class TransitResponse extends
      d0<
        TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Parser slot; volatile so that a value written by one thread is seen by others.
     */
    public static volatile p0<TransitResponse> PARSER;
    /**
     * Shared empty TransitResponse that every new Builder starts from.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
    /**
     * Null means the data field is unset; getData hides that by returning Res's default instance
     * instead.
     */
    public Res data_;
    @Override
    public boolean hasData() {
      // Presence test on the raw field, the only way to tell an unset data field from a set one,
      // since getData never returns null.
      return data_ != null;
    }
    @Override
    public Res getData() {
      return data_ == null ? Res.getDefaultInstance() : data_;
    }
    private void setData(Res value) {
      // Null is refused here, so a null field only arises through clearData or a merge into an
      // unset field.
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }
    private void setData(
        Res.Builder builderForValue) {
      // There is no null check here; a null builder fails at the build() call.
      data_ = builderForValue.build();
    }
    private void mergeData(Res value) {
      // Only a present, non-default current value is merged into; otherwise value replaces the
      // field outright, so a null value in that branch leaves the field unset. Example: with A set
      // on the current value and B set on value, the result is the current value copied through
      // Res.newBuilder, with value merged in, then buildPartial.
      if (data_ != null &&
          data_ != Res.getDefaultInstance()) {
        data_ =
          Res.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }
    /**
     * Returns the field to null, so hasData() reports false afterwards.
     */
    private void clearData() {  data_ = null;
    }

    /**
     * Read side of City: plain getters for the scalar and string fields, with has* tests for every
     * message-typed field from display name to pop.
     */
    public interface CityOrBuilder extends
        o0 {

      /**
       * <code>optional double x = 2;</code>
       */
      double getX();

      /**
       * <code>optional double y = 3;</code>
       */
      double getY();

      /**
       * <code>optional string country = 4;</code>
       */
      String getCountry();
      /**
       * <code>optional string country = 4;</code>
       */
      f.g.e.j_2
          getCountryBytes();

      /**
       * <code>optional string created = 5;</code>
       */
      String getCreated();
      /**
       * <code>optional string created = 5;</code>
       */
      f.g.e.j_2
          getCreatedBytes();

      /**
       * <code>optional string updated = 6;</code>
       */
      String getUpdated();
      /**
       * <code>optional string updated = 6;</code>
       */
      f.g.e.j_2
          getUpdatedBytes();

      /**
       * Field 7; the getters from here to getPop cover fields 7 to 15, each with a matching has*
       * test below.
       */
      s0 getDisplayName();

      s0 getState();

      s getRelevancy();

      e0 getDistance();

      Cvg getCvg();

      Operators getOperators();

      Providers getProviders();

      MissingCoverage getMissingCoverage();

      e0 getPop();

      /**
       * Field 1, also offered as raw bytes by getNameBytes.
       */
      String getName();

      f.g.e.j_2
          getNameBytes();

      boolean hasCvg();

      boolean hasDisplayName();

      boolean hasDistance();

      boolean hasMissingCoverage();

      boolean hasOperators();

      boolean hasPop();

      boolean hasProviders();

      boolean hasRelevancy();

      boolean hasState();
    }

    /**
     * Read side of CityCount: three int fields tt, sr and rt, numbered 1, 2 and 3.
     */
    public interface CityCountOrBuilder extends
        o0 {
      int getRt();

      int getSr();

      int getTt();
    }

    /**
     * Mutable front for TransitResponse; each mutator calls copyOnWrite() before changing
     * instance, and the getters read instance directly.
     */
    public static final class Builder extends
        d0.b<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      private Builder() {
        // Seeds the builder from the shared default instance, so a fresh builder has no data set.
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      @Override
      public Res getData() {
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      /**
       * Delegates to the message's mergeData, so the same rule holds: an unset or default current
       * value is replaced, not merged into.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      public Builder setData(Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }

      /**
       * A null value is refused by the message's setter, after copyOnWrite has already run.
       */
      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
    }

    /**
     * Message with fifteen numbered fields; doubles start at 0.0, strings at empty, and
     * message-typed fields at null, which means unset.
     */
    public static final class City extends
        d0<
          City, City.Builder> implements
        CityOrBuilder {
      public static final int NAME_FIELD_NUMBER = 1;
      /**
       * Starts empty; both name setters refuse null.
       */
      public String name_ = "";
      private void setName(
          String value) {
        if (value == null) {
      throw new NullPointerException();
    }

        name_ = value;
      }
      private void clearName() {

        // Resets to the value the shared default instance reports, so a cleared name reads the
        // same as one never set.
        name_ = getDefaultInstance().getName();
      }
      private void setNameBytes(
          f.g.e.j_2 value) {
        // Null is refused first; the bytes then pass the UTF-8 check before name_ is replaced, so
        // a failing check leaves the old name in place.
        if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
        
        name_ = value.f();
      }

      public static final int X_FIELD_NUMBER = 2;
      public double x_;
      /**
       * <code>optional double x = 2;</code>
       */
      private void setX(double value) {
        
        x_ = value;
      }
      /**
       * <code>optional double x = 2;</code>
       */
      private void clearX() {
        // Zero is the unset value for x; no separate presence flag is kept for it.
        x_ = 0.0;
      }

      public static final int Y_FIELD_NUMBER = 3;
      public double y_;
      /**
       * <code>optional double y = 3;</code>
       */
      private void setY(double value) {
        
        y_ = value;
      }
      /**
       * <code>optional double y = 3;</code>
       */
      private void clearY() {
        y_ = 0.0;
      }

      public static final int COUNTRY_FIELD_NUMBER = 4;
      public String country_ = "";
      /**
       * <code>optional string country = 4;</code>
       */
      private void setCountry(
          String value) {
        if (value == null) {
      throw new NullPointerException();
    }

        country_ = value;
      }
      /**
       * <code>optional string country = 4;</code>
       */
      private void clearCountry() {

        // Same reset rule as clearName, applied to country.
        country_ = getDefaultInstance().getCountry();
      }
      /**
       * <code>optional string country = 4;</code>
       */
      private void setCountryBytes(
          f.g.e.j_2 value) {
        if (value == null) {
      throw new NullPointerException();
    }
    // As in setNameBytes, the check runs before assignment, so bytes that fail it leave country_
    // unchanged.
    f.g.e.a.checkByteStringIsUtf8(value);
        
        country_ = value.f();
      }

      public static final int CREATED_FIELD_NUMBER = 5;
      public String created_ = "";
      /**
       * <code>optional string created = 5;</code>
       */
      private void setCreated(
          String value) {
        if (value == null) {
      throw new NullPointerException();
    }

        created_ = value;
      }
      /**
       * <code>optional string created = 5;</code>
       */
      private void clearCreated() {

        created_ = getDefaultInstance().getCreated();
      }
      /**
       * <code>optional string created = 5;</code>
       */
      private void setCreatedBytes(
          f.g.e.j_2 value) {
        if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
        
        // Assignment comes only after the null test and the UTF-8 check have passed.
        created_ = value.f();
      }

      public static final int UPDATED_FIELD_NUMBER = 6;
      public String updated_ = "";
      /**
       * <code>optional string updated = 6;</code>
       */
      private void setUpdated(
          String value) {
        if (value == null) {
      throw new NullPointerException();
    }

        updated_ = value;
      }
      /**
       * <code>optional string updated = 6;</code>
       */
      private void clearUpdated() {

        updated_ = getDefaultInstance().getUpdated();
      }
      /**
       * <code>optional string updated = 6;</code>
       */
      private void setUpdatedBytes(
          f.g.e.j_2 value) {
        if (value == null) {
      throw new NullPointerException();
    }
    f.g.e.a.checkByteStringIsUtf8(value);
        
        updated_ = value.f();
      }

      public static final int DISPLAY_NAME_FIELD_NUMBER = 7;
      /**
       * Null means unset; the same set, merge and clear pattern repeats for every message-typed
       * field down to pop_.
       */
      public s0 displayName_;
      private void setDisplayName(s0 value) {
        if (value == null) {
      throw new NullPointerException();
    }
    displayName_ = value;
        
        
      }
      private void setDisplayName(
          s0.b builderForValue) {
        // No null check on the builder; a null one fails at build().
        displayName_ = builderForValue.build();
        
      }
      private void mergeDisplayName(s0 value) {
        // The test is by identity against s0.b, not by equality. Only a non-null value that is not
        // that exact object is merged into, via the object s0.a(displayName_) returns, merged with
        // value and then buildPartial; in every other case value replaces the field, even when
        // value is null.
        if (displayName_ != null &&
            displayName_ != s0.b) {
          displayName_ =
            s0.a(displayName_).mergeFrom(value).buildPartial();
        } else {
          displayName_ = value;
        }
        
      }
      /**
       * Back to null, so the field reads as unset.
       */
      private void clearDisplayName() {  displayName_ = null;
        
      }

      public static final int STATE_FIELD_NUMBER = 8;
      public s0 state_;
      private void setState(s0 value) {
        if (value == null) {
      throw new NullPointerException();
    }
    state_ = value;
        
        
      }
      private void setState(
          s0.b builderForValue) {
        state_ = builderForValue.build();
        
      }
      private void mergeState(s0 value) {
        // Same identity test and merge path as mergeDisplayName.
        if (state_ != null &&
            state_ != s0.b) {
          state_ =
            s0.a(state_).mergeFrom(value).buildPartial();
        } else {
          state_ = value;
        }
        
      }
      private void clearState() {  state_ = null;
        
      }

      public static final int RELEVANCY_FIELD_NUMBER = 9;
      public s relevancy_;
      private void setRelevancy(s value) {
        if (value == null) {
      throw new NullPointerException();
    }
    relevancy_ = value;
        
        
      }
      private void setRelevancy(
          s.b builderForValue) {
        relevancy_ = builderForValue.build();
        
      }
      private void mergeRelevancy(s value) {
        // Unlike the other merges, the result here starts from s.b.toBuilder() and takes
        // relevancy_ and then value, in that order, so value is applied last.
        if (relevancy_ != null &&
            relevancy_ != s.b) {
          // builder taken from the default instance, then filled with the current value
          relevancy_ =
            ((s.b) s.b.toBuilder()).mergeFrom(relevancy_).mergeFrom(value).buildPartial();
        } else {
          relevancy_ = value;
        }
        
      }
      private void clearRelevancy() {  relevancy_ = null;
        
      }

      public static final int DISTANCE_FIELD_NUMBER = 10;
      public e0 distance_;
      private void setDistance(e0 value) {
        if (value == null) {
      throw new NullPointerException();
    }
    distance_ = value;
        
        
      }
      private void setDistance(
          e0.b builderForValue) {
        distance_ = builderForValue.build();
        
      }
      private void mergeDistance(e0 value) {
        // Identity test against e0.b; pop_ below uses the same test and merge path.
        if (distance_ != null &&
            distance_ != e0.b) {
          distance_ =
            e0.a(distance_).mergeFrom(value).buildPartial();
        } else {
          distance_ = value;
        }
        
      }
      private void clearDistance() {  distance_ = null;
        
      }

      public static final int CVG_FIELD_NUMBER = 11;
      public Cvg cvg_;
      private void setCvg(Cvg value) {
        if (value == null) {
      throw new NullPointerException();
    }
    cvg_ = value;
        
        
      }
      private void setCvg(
          Cvg.Builder builderForValue) {
        cvg_ = builderForValue.build();
        
      }
      private void mergeCvg(Cvg value) {
        // Here the test is against Cvg's own default instance; operators, providers and missing
        // coverage follow the same rule with their own types.
        if (cvg_ != null &&
            cvg_ != Cvg.getDefaultInstance()) {
          cvg_ =
            Cvg.newBuilder(cvg_).mergeFrom(value).buildPartial();
        } else {
          cvg_ = value;
        }
        
      }
      private void clearCvg() {  cvg_ = null;
        
      }

      public static final int OPERATORS_FIELD_NUMBER = 12;
      public Operators operators_;
      private void setOperators(Operators value) {
        if (value == null) {
      throw new NullPointerException();
    }
    operators_ = value;
        
        
      }
      private void setOperators(
          Operators.Builder builderForValue) {
        operators_ = builderForValue.build();
        
      }
      private void mergeOperators(Operators value) {
        if (operators_ != null &&
            operators_ != Operators.getDefaultInstance()) {
          operators_ =
            Operators.newBuilder(operators_).mergeFrom(value).buildPartial();
        } else {
          operators_ = value;
        }
        
      }
      private void clearOperators() {  operators_ = null;
        
      }

      public static final int PROVIDERS_FIELD_NUMBER = 13;
      public Providers providers_;
      private void setProviders(Providers value) {
        if (value == null) {
      throw new NullPointerException();
    }
    providers_ = value;
        
        
      }
      private void setProviders(
          Providers.Builder builderForValue) {
        // Builds from the builder at once; a null builder fails at build().
        providers_ = builderForValue.build();
        
      }
      private void mergeProviders(Providers value) {
        if (providers_ != null &&
            providers_ != Providers.getDefaultInstance()) {
          providers_ =
            Providers.newBuilder(providers_).mergeFrom(value).buildPartial();
        } else {
          providers_ = value;
        }
        
      }
      private void clearProviders() {  providers_ = null;
        
      }

      public static final int MISSING_COVERAGE_FIELD_NUMBER = 14;
      public MissingCoverage missingCoverage_;
      private void setMissingCoverage(MissingCoverage value) {
        if (value == null) {
      throw new NullPointerException();
    }
    missingCoverage_ = value;
        
        
      }
      private void setMissingCoverage(
          MissingCoverage.Builder builderForValue) {
        missingCoverage_ = builderForValue.build();
        
      }
      private void mergeMissingCoverage(MissingCoverage value) {
        if (missingCoverage_ != null &&
            missingCoverage_ != MissingCoverage.getDefaultInstance()) {
          missingCoverage_ =
            MissingCoverage.newBuilder(missingCoverage_).mergeFrom(value).buildPartial();
        } else {
          missingCoverage_ = value;
        }
        
      }
      private void clearMissingCoverage() {  missingCoverage_ = null;
        
      }

      public static final int POP_FIELD_NUMBER = 15;
      public e0 pop_;
      private void setPop(e0 value) {
        if (value == null) {
      throw new NullPointerException();
    }
    pop_ = value;
        
        
      }
      private void setPop(
          e0.b builderForValue) {
        pop_ = builderForValue.build();
        
      }
      private void mergePop(e0 value) {
        // Merging into an unset pop adopts value as it is.
        if (pop_ != null &&
            pop_ != e0.b) {
          pop_ =
            e0.a(pop_).mergeFrom(value).buildPartial();
        } else {
          pop_ = value;
        }
        
      }
      private void clearPop() {  pop_ = null;
        
      }

      /**
       * Shared empty City, frozen by the static block right after it, so builders and parsers can
       * start from it without changing it.
       */
      public static final City DEFAULT_INSTANCE = new City();
      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static City getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        // Builder starting from the shared default, so every field begins at its default.
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(City prototype) {
        // Starts from the default and merges prototype in, rather than building on prototype
        // itself.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static City parseDelimitedFrom(InputStream input) throws IOException {
        // Each parse method below hands DEFAULT_INSTANCE to the static method of d0 as the type to
        // parse into; the delimited forms read one length-prefixed message from the stream.
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static City parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Byte-based forms declare only i0, while stream-based forms declare IOException.
       */
      public static City parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static City parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static City parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static City parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static City parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static City parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static City parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static City parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static p0<City> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
      public static volatile p0<City> PARSER;

    }
    /**
     * Message of three int counters; a value of 0 counts as unset, so zero fields are not merged
     * over, sized or written.
     */
    public static final class CityCount extends
        d0<
          CityCount, CityCount.Builder> implements
        CityCountOrBuilder {
      public static final int TT_FIELD_NUMBER = 1;
      /**
       * Field 1, read and written under wire tag 8.
       */
      public int tt_;
      @Override
      public int getTt() {
        return tt_;
      }
      private void setTt(int value) {
        
        tt_ = value;
      }
      private void clearTt() {

        tt_ = 0;
      }

      public static final int SR_FIELD_NUMBER = 2;
      public int sr_;
      @Override
      public int getSr() {
        return sr_;
      }
      private void setSr(int value) {
        
        sr_ = value;
      }
      private void clearSr() {

        sr_ = 0;
      }

      public static final int RT_FIELD_NUMBER = 3;
      public int rt_;
      @Override
      public int getRt() {
        return rt_;
      }
      private void setRt(int value) {
        
        rt_ = value;
      }
      private void clearRt() {

        rt_ = 0;
      }

      /**
       * Frozen in the static block below, before any builder or parser starts from it.
       */
      public static final CityCount DEFAULT_INSTANCE = new CityCount();
      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static CityCount getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(CityCount prototype) {
        // Same rule as City.newBuilder(prototype): start from the default and merge prototype in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static CityCount parseDelimitedFrom(InputStream input) throws IOException {
        // These parse entry points mirror City's, each passing DEFAULT_INSTANCE as the target
        // type.
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static CityCount parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static CityCount parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static CityCount parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static CityCount parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static CityCount parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static CityCount parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static CityCount parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static CityCount parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static CityCount parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static p0<CityCount> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
      /**
       * Single dispatch point that the base class calls per operation; the ordinal picks the
       * action, and arg0 and arg1 mean different things in each case.
       */
      @Override
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        // 0 and 6 give the default instance, 1 merges through a visitor, 2 reads from a stream,
        // 3 has nothing to freeze, 4 and 5 make a new message and builder, 7 gives the parser
        switch (method.ordinal()) {
          case 0:
            return DEFAULT_INSTANCE;
          case 1: {
            // arg0 is the merge visitor and arg1 the message merged from; for each field, the
            // visitor gets whether it is nonzero on each side together with both values, and its
            // result becomes the field.
            d0.m_2 visitor = (d0.m_2) arg0;
            CityCount other = (CityCount) arg1;
            tt_ = visitor.a(
                tt_ != 0, tt_,
                other.tt_ != 0, other.tt_);
            sr_ = visitor.a(
                sr_ != 0, sr_,
                other.sr_ != 0, other.sr_);
            rt_ = visitor.a(
                rt_ != 0, rt_,
                other.rt_ != 0, other.rt_);
            // Returns this, the message that was merged into.
            return this;
          }
          case 2: {
            f.g.e.k_2 input =
                (f.g.e.k_2) arg0;
            y extensionRegistry =
                (y) arg1;
            try {
              boolean done = false;
              while (!done) {
                // Tags are field number times 8 plus wire type 0, so fields 1, 2 and 3 arrive as
                // tags 8, 16 and 24, and tag 0 ends the loop.
                int tag = input.p();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // The default label sits before the numbered cases, but Java matches labels by
                  // value, so their order has no effect; any tag other than 0, 8, 16 and 24 lands
                  // here, and the loop stops once input.f(tag) returns false.
                  default: {
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                  case 8: {

                    // A repeated tag overwrites the earlier value, so the last one read wins.
                    tt_ = input.j();
                    break;
                  }
                  case 16: {

                    sr_ = input.j();
                    break;
                  }
                  case 24: {

                    rt_ = input.j();
                    break;
                  }
                }
              }
            } catch (i0 e) {
              // An i0 is wrapped unchecked as it is, while any other IOException is first turned
              // into an i0 carrying its message.
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new i0(e.getMessage()));
            }
            // After parsing into this message, control leaves the switch and the method returns
            // DEFAULT_INSTANCE.
            break;
          }
          case 3:
            return null;
          case 4:
            return new CityCount();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7: {
            // Double-checked locking: the unlocked check skips the lock once PARSER is set, the
            // locked check ensures only one parser is created, and volatile makes the new parser
            // visible to other threads.
            if (PARSER == null) {
              synchronized (CityCount.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default:
            // Any ordinal outside 0 to 7 is unsupported.
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }

      @Override
      public int getSerializedSize() {
        // -1 marks a size not yet computed; once it is computed, later calls return the cached
        // value.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        // Zero fields add nothing. Example: with tt_ = 5, sr_ = 0 and rt_ = 0, size is
        // f.g.e.l_2.g(1, 5) alone.
        if (tt_ != 0) {
          size += f.g.e.l_2.g(1, tt_);
        }
        if (sr_ != 0) {
          size += f.g.e.l_2.g(2, sr_);
        }
        if (rt_ != 0) {
          size += f.g.e.l_2.g(3, rt_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        // Keeps the same zero checks and field order as getSerializedSize; the two must stay in
        // step when fields are added or changed.
        if (tt_ != 0) {
          output.b(1, tt_);
        }
        if (sr_ != 0) {
          output.b(2, sr_);
        }
        if (rt_ != 0) {
          output.b(3, rt_);
        }
      }

      /**
       * Mutable front for CityCount; every setter and clear calls copyOnWrite() before changing
       * instance.
       */
      public static final class Builder extends
          d0.b<
            CityCount, Builder> implements
          CityCountOrBuilder {
        private Builder() {
          // Starts from the shared default, so all three counters begin at 0.
          super(CityCount.DEFAULT_INSTANCE);
        }

        /**
         * Clearing sets the counter to 0, which reads the same as never setting it.
         */
        public Builder clearRt() {
          copyOnWrite();
          instance.clearRt();
          return this;
        }

        public Builder clearSr() {
          copyOnWrite();
          instance.clearSr();
          return this;
        }

        public Builder clearTt() {
          copyOnWrite();
          instance.clearTt();
          return this;
        }

        @Override
        public int getRt() {
          return instance.getRt();
        }

        @Override
        public int getSr() {
          return instance.getSr();
        }

        @Override
        public int getTt() {
          return instance.getTt();
        }

        /**
         * Any int is accepted, including 0, which then counts as unset when the message is sized
         * or written.
         */
        public Builder setRt(int value) {
          copyOnWrite();
          instance.setRt(value);
          return this;
        }

        public Builder setSr(int value) {
          copyOnWrite();
          instance.setSr(value);
          return this;
        }

        public Builder setTt(int value) {
          copyOnWrite();
          instance.setTt(value);
          return this;
        }
      }
      /**
       * Filled lazily by case 7 of dynamicMethod under the class lock.
       */
      public static volatile p0<CityCount> PARSER;

    }
  }
}

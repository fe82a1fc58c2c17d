/*
 * Declares the message types of a transit response: TransitResponse holds one optional Res, and
 * Stop holds two s0 values, an RT and an Stn station record. Each object-typed field is a plain
 * slot where null means unset. Getters return a default object in place of null, and has-methods
 * report whether the field is set. Changes go through the nested Builder classes, which call
 * copyOnWrite and then hand off to the message's private set, merge and clear methods. Stop reads
 * itself field by field from tagged input in dynamicMethod, writes itself in writeTo and caches
 * its encoded size.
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
 * Outer holder that only nests the message, builder and read-interface types.
 */
public final class Transit {

  /**
   * Read-only view that both TransitResponse and its Builder implement, so callers can inspect
   * either one the same way.
   */
  public interface TransitResponseOrBuilder extends o0 {
    boolean hasData();
    TransitResponse.Res getData();
  }
  public static final class TransitResponse extends d0<TransitResponse, TransitResponse.Builder>
      implements TransitResponseOrBuilder {

    public static volatile p0<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
    /**
     * Null means unset; hasData and getData both read this slot directly.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      // Never returns null: when data_ is unset the Res default instance comes back, so hasData is
      // the only way to tell unset from a value equal to the default.
      return data_ == null ? Res.getDefaultInstance() : data_;
    }

    /**
     * Rejects null so that absence is only ever reached through clearData.
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    /**
     * No explicit null check here; a null builder fails with NullPointerException at the build()
     * call itself.
     */
    private void setData(Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    /**
     * If data_ is unset or is the very Res default object (reference comparison), value simply
     * replaces it; otherwise a builder seeded from data_ merges value in and buildPartial gives
     * the result. Example: data_ null, value V gives data_ == V; data_ holding set fields gives
     * their combination with V. When data_ is unset, a null value leaves it unset.
     */
    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.getDefaultInstance()) {
        data_ =
          Res.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    /**
     * Sets null rather than the default instance, so hasData turns false afterwards.
     */
    private void clearData() {
      data_ = null;
    }

    /**
     * Keeps a working instance seeded from DEFAULT_INSTANCE; every mutator calls copyOnWrite
     * before touching instance and returns this for chaining.
     */
    public static final class Builder extends d0.b<TransitResponse, Builder>
        implements TransitResponseOrBuilder {
      /**
       * Private, so only code nested in Transit can create one.
       */
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        // copyOnWrite must come before the change to instance; new mutators should keep this
        // order.
        copyOnWrite();
        instance.clearData();
        return this;
      }

      @Override
      public Res getData() {
        // Reads go straight to instance with no copyOnWrite, since nothing changes.
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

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

      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
    }

    /**
     * Read contract for a station record: most fields come as has/get pairs over object types. The
     * name has no has-method and comes as a String plus a byte view. The x and y coordinates are
     * plain doubles without has-methods, so zero cannot be told apart from unset.
     */
    public interface StnOrBuilder extends o0 {
      boolean hasId();
      s0 getId();

      String getName();
      f.g.e.j_2 getNameBytes();

      boolean hasTransports();
      Transports getTransports();

      boolean hasCountry();
      s0 getCountry();

      boolean hasCcode();
      s0 getCcode();

      boolean hasState();
      s0 getState();

      boolean hasDistrict();
      s0 getDistrict();

      boolean hasCity();
      s0 getCity();

      boolean hasPostal();
      s0 getPostal();

      boolean hasStreet();
      s0 getStreet();

      boolean hasNumber();
      s0 getNumber();

      boolean hasDistance();
      e0 getDistance();

      boolean hasDuration();
      s0 getDuration();

      boolean hasHasBoard();
      e0 getHasBoard();

      double getX();

      double getY();

      boolean hasInfo();
      s0 getInfo();

      boolean hasAt();
      At getAt();
    }

    /**
     * Four optional fields numbered 1 to 4; these numbers fix the tags matched in parsing and
     * written by writeTo.
     */
    public static final class Stop extends d0<Stop, Stop.Builder> implements StopOrBuilder {
      /**
       * Each tag is the field number times eight plus 2: field 1 gives 10, 2 gives 18, 3 gives 26
       * and 4 gives 34, matching the case labels in dynamicMethod.
       */
      public static final int ARR_FIELD_NUMBER = 1;
      public static final int DEP_FIELD_NUMBER = 2;
      public static volatile p0<Stop> PARSER;
      public static final int RT_FIELD_NUMBER = 3;
      public static final int STN_FIELD_NUMBER = 4;
      /**
       * Shared prototype: it seeds every builder, is passed to each parse method, and is returned
       * for ordinal 0 and after the switch in dynamicMethod.
       */
      public static final Stop DEFAULT_INSTANCE = new Stop();
      public s0 arr_;
      public s0 dep_;
      public RT rt_;
      public Stn stn_;

      static {
        // Runs during Stop's class initialization, after DEFAULT_INSTANCE is assigned, so the
        // shared object is marked before any caller reaches it through getDefaultInstance,
        // newBuilder or parsing.
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Each clear method nulls its slot, so the matching has-method returns false and the getter
       * falls back to its default object.
       */
      private void clearArr() {
        arr_ = null;
      }

      private void clearDep() {
        dep_ = null;
      }

      private void clearRt() {
        rt_ = null;
      }

      private void clearStn() {
        stn_ = null;
      }

      public static Stop getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * If arr_ is null or is the very object s0.b, value replaces it; otherwise the builder from
       * s0.a(arr_) merges value in, and buildPartial gives the new arr_.
       */
      private void mergeArr(s0 value) {
        if (arr_ != null &&
            arr_ != s0.b) {
          arr_ =
            s0.a(arr_).mergeFrom(value).buildPartial();
        } else {
          arr_ = value;
        }
      }

      /**
       * Same rule as mergeArr, applied to dep_.
       */
      private void mergeDep(s0 value) {
        if (dep_ != null &&
            dep_ != s0.b) {
          dep_ =
            s0.a(dep_).mergeFrom(value).buildPartial();
        } else {
          dep_ = value;
        }
      }

      /**
       * Same replace-or-combine rule, with RT.getDefaultInstance() as the object that gets
       * replaced outright.
       */
      private void mergeRt(RT value) {
        if (rt_ != null &&
            rt_ != RT.getDefaultInstance()) {
          rt_ =
            RT.newBuilder(rt_).mergeFrom(value).buildPartial();
        } else {
          rt_ = value;
        }
      }

      /**
       * Same rule for stn_; an empty slot or the Stn default object is replaced, anything else is
       * combined with value.
       */
      private void mergeStn(Stn value) {
        if (stn_ != null &&
            stn_ != Stn.getDefaultInstance()) {
          stn_ =
            Stn.newBuilder(stn_).mergeFrom(value).buildPartial();
        } else {
          stn_ = value;
        }
      }

      public static Builder newBuilder() {
        // Starts from the shared default, so every field of the new builder begins unset.
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Stop prototype) {
        // Merges prototype into a fresh builder, so fields unset in prototype stay unset in the
        // result.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Stop parseDelimitedFrom(InputStream input) throws IOException {
        // Every parse entry point passes DEFAULT_INSTANCE to the matching static on d0; the
        // overloads differ only in the input type and in whether a y registry is supplied.
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Stop parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Stop parseFrom(f.g.e.j_2 data) throws i0 {
        // Overloads taking j_2 or byte[] declare i0, while the stream-based ones declare
        // IOException.
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Stop parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Stop parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Stop parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Stop parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Stop parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Stop parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Stop parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static p0<Stop> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Builder-taking setters store builderForValue.build() without a null check of their own.
       */
      private void setArr(s0.b builderForValue) {
        arr_ = builderForValue.build();
      }

      /**
       * Value-taking setters reject null with NullPointerException; use the clear methods to unset
       * a field.
       */
      private void setArr(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        arr_ = value;
      }

      private void setDep(s0.b builderForValue) {
        dep_ = builderForValue.build();
      }

      private void setDep(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        dep_ = value;
      }

      private void setRt(RT.Builder builderForValue) {
        rt_ = builderForValue.build();
      }

      private void setRt(RT value) {
        if (value == null) {
          throw new NullPointerException();
        }
        rt_ = value;
      }

      private void setStn(Stn.Builder builderForValue) {
        stn_ = builderForValue.build();
      }

      private void setStn(Stn value) {
        if (value == null) {
          throw new NullPointerException();
        }
        stn_ = value;
      }

      @Override
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        // Dispatches on the ordinal of method: 0 returns the default, 1 merges, 2 parses into this
        // object, 3 returns null, 4 and 5 create a new Stop or Builder, 6 does nothing, and 7
        // returns the parser.
        switch (method.ordinal()) {
          case 0: {
            return DEFAULT_INSTANCE;
          }
          case 1: {
            // merge the message fields of another instance into this one
            d0.m_2 visitor = (d0.m_2) arg0;
            Stop other = (Stop) arg1;
            // Each field's new value is whatever visitor.a returns for the pair; a newly added
            // field needs a line here as well as in parsing, getSerializedSize and writeTo.
            arr_ = visitor.a(arr_, other.arr_);
            dep_ = visitor.a(dep_, other.dep_);
            rt_ = visitor.a(rt_, other.rt_);
            stn_ = visitor.a(stn_, other.stn_);
            return this;
          }
          case 2: {
            // read fields from the input until end of stream or an unskippable tag
            f.g.e.k_2 input =
                (f.g.e.k_2) arg0;
            y extensionRegistry =
                (y) arg1;
            // The loop ends on tag 0 or when input.f refuses an unrecognized tag.
            boolean done = false;
            while (!done) {
              try {
                int tag = input.p();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10 is field 1. If arr_ was already set by an earlier occurrence, its
                  // builder is captured before reading, and the new value is merged on top of it.
                  // A repeated field 1 therefore combines with the earlier value instead of
                  // replacing it.
                  case 10: {
                    s0.b subBuilder = null;
                    if (arr_ != null) {
                      subBuilder = arr_.toBuilder();
                    }
                    // input.a reads one nested value using the s0 parser; the same pattern follows
                    // for fields 2 to 4.
                    arr_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(arr_);
                      arr_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Tag 18, field 2: same read-then-merge handling for dep_.
                  case 18: {
                    s0.b subBuilder = null;
                    if (dep_ != null) {
                      subBuilder = dep_.toBuilder();
                    }
                    dep_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(dep_);
                      dep_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Tag 26, field 3: same handling with RT's parser and builder.
                  case 26: {
                    RT.Builder subBuilder = null;
                    if (rt_ != null) {
                      subBuilder = rt_.toBuilder();
                    }
                    rt_ = input.a(RT.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(rt_);
                      rt_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Tag 34, field 4: same handling with Stn's parser and builder.
                  case 34: {
                    Stn.Builder subBuilder = null;
                    if (stn_ != null) {
                      subBuilder = stn_.toBuilder();
                    }
                    stn_ = input.a(Stn.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(stn_);
                      stn_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  default: {
                    // Any tag other than 0, 10, 18, 26 or 34 goes to input.f; only a false result
                    // stops the loop, otherwise reading continues.
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (i0 e) {
                // Parse failures leave this method unchecked: an i0 is wrapped directly, and an
                // IOException is first turned into an i0 carrying its message.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new i0(e.getMessage()));
              }
            }
            // Parsed values were written into this object's fields; after the loop, the method
            // returns DEFAULT_INSTANCE from after the switch.
            break;
          }
          case 3: {
            return null;
          }
          case 4: {
            return new Stop();
          }
          case 5: {
            return new Builder();
          }
          case 6: {
            // Ordinal 6 does no work and ends with the DEFAULT_INSTANCE return after the switch.
            break;
          }
          case 7: {
            // parser is created lazily, once
            if (PARSER == null) {
              synchronized (Stop.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default:
            // Any ordinal outside 0 to 7 is rejected.
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }

      @Override
      public s0 getArr() {
        // Unset returns s0.b, never null; the same substitution applies to getDep.
        return arr_ == null ? s0.b : arr_;
      }

      @Override
      public s0 getDep() {
        return dep_ == null ? s0.b : dep_;
      }

      @Override
      public RT getRt() {
        return rt_ == null ? RT.getDefaultInstance() : rt_;
      }

      @Override
      public int getSerializedSize() {
        // -1 marks the size as not yet computed; the first call sums the fields and stores the
        // total, and later calls return the stored value.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        // Only non-null fields count, so a field set to a default object still adds bytes.
        // Example: with only arr_ and stn_ set, size = l_2.b(1, getArr()) + l_2.b(4, getStn()).
        if (arr_ != null) {
          size += f.g.e.l_2.b(1, getArr());
        }
        if (dep_ != null) {
          size += f.g.e.l_2.b(2, getDep());
        }
        if (rt_ != null) {
          size += f.g.e.l_2.b(3, getRt());
        }
        if (stn_ != null) {
          size += f.g.e.l_2.b(4, getStn());
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public Stn getStn() {
        return stn_ == null ? Stn.getDefaultInstance() : stn_;
      }

      @Override
      public boolean hasArr() {
        return arr_ != null;
      }

      @Override
      public boolean hasDep() {
        return dep_ != null;
      }

      @Override
      public boolean hasRt() {
        return rt_ != null;
      }

      @Override
      public boolean hasStn() {
        return stn_ != null;
      }

      @Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        // Writes fields in ascending number order and skips exactly the null fields that
        // getSerializedSize skips, so the computed size matches what is written.
        if (arr_ != null) {
          output.a(1, getArr());
        }
        if (dep_ != null) {
          output.a(2, getDep());
        }
        if (rt_ != null) {
          output.a(3, getRt());
        }
        if (stn_ != null) {
          output.a(4, getStn());
        }
      }

      /**
       * Same builder pattern as TransitResponse.Builder, covering Stop's four fields.
       */
      public static final class Builder extends d0.b<Stop, Builder> implements StopOrBuilder {
        private Builder() {
          super(Stop.DEFAULT_INSTANCE);
        }

        public Builder clearArr() {
          copyOnWrite();
          instance.clearArr();
          return this;
        }

        public Builder clearDep() {
          copyOnWrite();
          instance.clearDep();
          return this;
        }

        public Builder clearRt() {
          copyOnWrite();
          instance.clearRt();
          return this;
        }

        public Builder clearStn() {
          copyOnWrite();
          instance.clearStn();
          return this;
        }

        @Override
        public s0 getArr() {
          return instance.getArr();
        }

        @Override
        public s0 getDep() {
          return instance.getDep();
        }

        @Override
        public RT getRt() {
          return instance.getRt();
        }

        @Override
        public Stn getStn() {
          return instance.getStn();
        }

        @Override
        public boolean hasArr() {
          return instance.hasArr();
        }

        @Override
        public boolean hasDep() {
          return instance.hasDep();
        }

        @Override
        public boolean hasRt() {
          return instance.hasRt();
        }

        @Override
        public boolean hasStn() {
          return instance.hasStn();
        }

        /**
         * Each merge delegates to the instance's replace-or-combine rule after copyOnWrite.
         */
        public Builder mergeArr(s0 value) {
          copyOnWrite();
          instance.mergeArr(value);
          return this;
        }

        public Builder mergeDep(s0 value) {
          copyOnWrite();
          instance.mergeDep(value);
          return this;
        }

        public Builder mergeRt(RT value) {
          copyOnWrite();
          instance.mergeRt(value);
          return this;
        }

        public Builder mergeStn(Stn value) {
          copyOnWrite();
          instance.mergeStn(value);
          return this;
        }

        /**
         * Both setter overloads exist per field; the value form throws on null and the builder
         * form stores its build().
         */
        public Builder setArr(s0.b builderForValue) {
          copyOnWrite();
          instance.setArr(builderForValue);
          return this;
        }

        public Builder setArr(s0 value) {
          copyOnWrite();
          instance.setArr(value);
          return this;
        }

        public Builder setDep(s0.b builderForValue) {
          copyOnWrite();
          instance.setDep(builderForValue);
          return this;
        }

        public Builder setDep(s0 value) {
          copyOnWrite();
          instance.setDep(value);
          return this;
        }

        public Builder setRt(RT.Builder builderForValue) {
          copyOnWrite();
          instance.setRt(builderForValue);
          return this;
        }

        public Builder setRt(RT value) {
          copyOnWrite();
          instance.setRt(value);
          return this;
        }

        public Builder setStn(Stn.Builder builderForValue) {
          copyOnWrite();
          instance.setStn(builderForValue);
          return this;
        }

        public Builder setStn(Stn value) {
          copyOnWrite();
          instance.setStn(value);
          return this;
        }
      }
    }

    /**
     * Read contract shared by Stop and Stop.Builder; each field has a getter that never returns
     * null and a has-method for presence.
     */
    public interface StopOrBuilder extends o0 {
      s0 getArr();

      s0 getDep();

      RT getRt();

      Stn getStn();

      boolean hasArr();

      boolean hasDep();

      boolean hasRt();

      boolean hasStn();
    }

    /**
     * Station record whose constants use each field number from 1 to 18 once; numbers, not
     * declaration order, identify fields (district is 10 yet is declared before city at 8).
     */
    public static final class Stn extends d0<Stn, Stn.Builder> implements StnOrBuilder {

      public static final int ID_FIELD_NUMBER = 4;
      public s0 id_;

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

      public static final int NAME_FIELD_NUMBER = 3;
      /**
       * Starts as an empty String rather than null, so the name field has no presence state.
       */
      public String name_ = "";

      private void clearName() {
        // Resets to whatever the default instance reports instead of nulling, keeping name_
        // non-null.
        name_ = getDefaultInstance().getName();
      }

      public static final int TRANSPORTS_FIELD_NUMBER = 16;
      public Transports transports_;

      /**
       * Same replace-or-combine rule as the other message fields, keyed on Transports' default
       * object.
       */
      private void mergeTransports(Transports value) {
        if (transports_ != null &&
            transports_ != Transports.getDefaultInstance()) {
          transports_ =
            Transports.newBuilder(transports_).mergeFrom(value).buildPartial();
        } else {
          transports_ = value;
        }
      }

      private void clearTransports() {
        transports_ = null;
      }

      public static final int COUNTRY_FIELD_NUMBER = 5;
      public s0 country_;

      private void mergeCountry(s0 value) {
        if (country_ != null &&
            country_ != s0.b) {
          country_ =
            s0.a(country_).mergeFrom(value).buildPartial();
        } else {
          country_ = value;
        }
      }

      private void clearCountry() {
        country_ = null;
      }

      public static final int CCODE_FIELD_NUMBER = 6;
      public s0 ccode_;

      private void mergeCcode(s0 value) {
        if (ccode_ != null &&
            ccode_ != s0.b) {
          ccode_ =
            s0.a(ccode_).mergeFrom(value).buildPartial();
        } else {
          ccode_ = value;
        }
      }

      private void clearCcode() {
        ccode_ = null;
      }

      public static final int STATE_FIELD_NUMBER = 7;
      public s0 state_;

      private void mergeState(s0 value) {
        if (state_ != null &&
            state_ != s0.b) {
          state_ =
            s0.a(state_).mergeFrom(value).buildPartial();
        } else {
          state_ = value;
        }
      }

      private void clearState() {
        state_ = null;
      }

      public static final int DISTRICT_FIELD_NUMBER = 10;
      public s0 district_;

      private void mergeDistrict(s0 value) {
        if (district_ != null &&
            district_ != s0.b) {
          district_ =
            s0.a(district_).mergeFrom(value).buildPartial();
        } else {
          district_ = value;
        }
      }

      private void clearDistrict() {
        district_ = null;
      }

      public static final int CITY_FIELD_NUMBER = 8;
      public s0 city_;

      private void mergeCity(s0 value) {
        if (city_ != null &&
            city_ != s0.b) {
          city_ =
            s0.a(city_).mergeFrom(value).buildPartial();
        } else {
          city_ = value;
        }
      }

      private void clearCity() {
        city_ = null;
      }

      public static final int POSTAL_FIELD_NUMBER = 9;
      public s0 postal_;

      private void mergePostal(s0 value) {
        if (postal_ != null &&
            postal_ != s0.b) {
          postal_ =
            s0.a(postal_).mergeFrom(value).buildPartial();
        } else {
          postal_ = value;
        }
      }

      private void clearPostal() {
        postal_ = null;
      }

      public static final int STREET_FIELD_NUMBER = 11;
      public s0 street_;

      private void mergeStreet(s0 value) {
        if (street_ != null &&
            street_ != s0.b) {
          street_ =
            s0.a(street_).mergeFrom(value).buildPartial();
        } else {
          street_ = value;
        }
      }

      private void clearStreet() {
        street_ = null;
      }

      public static final int NUMBER_FIELD_NUMBER = 12;
      public s0 number_;

      private void mergeNumber(s0 value) {
        if (number_ != null &&
            number_ != s0.b) {
          number_ =
            s0.a(number_).mergeFrom(value).buildPartial();
        } else {
          number_ = value;
        }
      }

      private void clearNumber() {
        number_ = null;
      }

      public static final int DISTANCE_FIELD_NUMBER = 13;
      public e0 distance_;

      /**
       * Same rule for an e0 field, with e0.b as the object replaced outright; mergeHasBoard
       * follows it too.
       */
      private void mergeDistance(e0 value) {
        if (distance_ != null &&
            distance_ != e0.b) {
          distance_ =
            e0.a(distance_).mergeFrom(value).buildPartial();
        } else {
          distance_ = value;
        }
      }

      private void clearDistance() {
        distance_ = null;
      }

      public static final int DURATION_FIELD_NUMBER = 14;
      public s0 duration_;

      private void mergeDuration(s0 value) {
        if (duration_ != null &&
            duration_ != s0.b) {
          duration_ =
            s0.a(duration_).mergeFrom(value).buildPartial();
        } else {
          duration_ = value;
        }
      }

      private void clearDuration() {
        duration_ = null;
      }

      public static final int HAS_BOARD_FIELD_NUMBER = 15;
      /**
       * The field itself is named hasBoard, which is why the read interface pairs hasHasBoard with
       * getHasBoard.
       */
      public e0 hasBoard_;

      private void mergeHasBoard(e0 value) {
        if (hasBoard_ != null &&
            hasBoard_ != e0.b) {
          hasBoard_ =
            e0.a(hasBoard_).mergeFrom(value).buildPartial();
        } else {
          hasBoard_ = value;
        }
      }

      private void clearHasBoard() {
        hasBoard_ = null;
      }

      public static final int X_FIELD_NUMBER = 1;
      /**
       * Primitive double: clearX writes 0D instead of null, so a cleared or never-set x reads as
       * 0.
       */
      public double x_;

      private void clearX() {
        x_ = 0D;
      }

      public static final int Y_FIELD_NUMBER = 2;
      public double y_;

      private void clearY() {
        y_ = 0D;
      }

      public static final int INFO_FIELD_NUMBER = 17;
      public s0 info_;

      /**
       * Same rule as the other s0 fields, applied to info_.
       */
      private void mergeInfo(s0 value) {
        if (info_ != null &&
            info_ != s0.b) {
          info_ =
            s0.a(info_).mergeFrom(value).buildPartial();
        } else {
          info_ = value;
        }
      }

      private void clearInfo() {
        info_ = null;
      }

      public static final int AT_FIELD_NUMBER = 18;
      public At at_;

      /**
       * Same rule, with At.getDefaultInstance() as the object replaced outright.
       */
      private void mergeAt(At value) {
        if (at_ != null &&
            at_ != At.getDefaultInstance()) {
          at_ =
            At.newBuilder(at_).mergeFrom(value).buildPartial();
        } else {
          at_ = value;
        }
      }

      private void clearAt() {
        at_ = null;
      }

      /**
       * Volatile for the same lazy, thread-visible creation as Stop.PARSER.
       */
      public static volatile p0<Stn> PARSER;
      public static final Stn DEFAULT_INSTANCE = new Stn();

      public static Stn getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Stn prototype) {
        // Fields unset in prototype remain unset in the returned builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Stn parseDelimitedFrom(InputStream input) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Stn parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Stn parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static p0<Stn> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE, assigned above, is
        // already non-null when this runs.
        DEFAULT_INSTANCE.makeImmutable();
      }

    }
  }
}

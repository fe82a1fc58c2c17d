/*
 * Defines two message types with a Builder each, backed by a shared base class d0 from which they
 * inherit copyOnWrite, toBuilder, memoizedSerializedSize and the static parse helpers.
 * TransitResponse wraps one optional Res value, and RT holds six optional message fields plus one
 * int. Readers go through the OrBuilder interfaces, and writes go through a Builder that calls
 * copyOnWrite and then a private setter on its instance. Serialization has two paths: writeTo and
 * getSerializedSize emit fields in ascending field number, and dynamicMethod case 2 reads them
 * back by wire tag. dynamicMethod also hands out the default instance, new builders and a lazily
 * created parser, chosen by the ordinal of the requested operation.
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
 * Outer holder with no state of its own; the message types, their builders and the read interfaces
 * are all nested inside it.
 */
public final class Transit {
  /**
   * Read view shared by TransitResponse and its Builder, so callers can query either one the same
   * way.
   */
  public interface TransitResponseOrBuilder extends o0 {
    boolean hasData();
    TransitResponse.Res getData();
  }
  /**
   * Message with a single optional field, data (field 1); a null data_ means unset.
   */
  public  static final class TransitResponse extends
      d0<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {

    /**
     * Every read is forwarded to the wrapped instance, and every mutator calls copyOnWrite before
     * the private setter on that instance, then returns this so calls can be chained.
     */
    public static final class Builder extends
        d0.b<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * Private, so within this code a Builder is created only by dynamicMethod case 5; it is
       * seeded with DEFAULT_INSTANCE.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasData() {
        return ((TransitResponse) instance).hasData();
      }
      @Override
      public Res getData() {
        return ((TransitResponse) instance).getData();
      }
      /**
       * A null value reaches the private setData, which throws NullPointerException; use clearData
       * to unset.
       */
      public Builder setData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).setData(value);
        return this;
      }
      /**
       * Stores the result of builderForValue.build(), so later changes to that builder do not
       * reach this message.
       */
      public Builder setData(
          Res.Builder builderForValue) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builderForValue);
        return this;
      }
      /**
       * Combines value with any existing data; the cases are described on the private mergeData.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).mergeData(value);
        return this;
      }
      public Builder clearData() {
        copyOnWrite();
        ((TransitResponse) instance).clearData();
        return this;
      }
    }
    /**
     * Stays null until dynamicMethod case 7 first runs; volatile so a parser written under the
     * lock is seen by threads that read it without the lock.
     */
    public static volatile p0<TransitResponse> PARSER;
    /**
     * Shared prototype: builders start from it, and dynamicMethod cases 0 and 6 return it.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means the field is absent. hasData, writeTo and getSerializedSize all test this field,
     * not the value from getData.
     */
    public Res data_;
    @Override
    public boolean hasData() {
      return data_ != null;
    }
    @Override
    public Res getData() {
      // Never returns null: an unset field reads as Res.DEFAULT_INSTANCE, so use hasData to tell
      // unset apart from a set default.
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }
    /**
     * Rejects null explicitly, so presence can be removed only through clearData.
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;

    }
    private void setData(
        Res.Builder builderForValue) {
      // Builds a new Res from the builder at call time.
      data_ = builderForValue.build();

    }
    private void mergeData(Res value) {
      // Merges only when a real value is present: if data_ is non-null and not the shared default,
      // value is merged onto a builder copy of data_ and buildPartial keeps it unvalidated.
      // Otherwise value replaces data_, so merging into an unset field works like setData.
      if (data_ != null &&
          data_ != Res.DEFAULT_INSTANCE) {
        data_ =
          data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }

    }
    /**
     * After this, hasData is false and getData falls back to the default instance.
     */
    private void clearData() {  data_ = null;

    }

    @Override
    public void writeTo(f.g.e.l_2 output)
                        throws IOException {
      // Unset data writes nothing, so an empty message has zero serialized bytes.
      if (data_ != null) {
        output.a(1, getData());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means no size has been computed yet; after the first computation the cached value is
      // returned without walking the fields again.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Must test the same condition as writeTo, so that the size reported matches the bytes
      // actually written.
      if (data_ != null) {
        size += f.g.e.l_2
          .b(1, getData());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final Object dynamicMethod(d0.l_2 method,
                                      Object arg0, Object arg1) {
      // Each case returns a result for one operation ordinal; any ordinal not listed reaches the
      // UnsupportedOperationException at the end.
      switch (method.ordinal()) {
        // Ordinal 4 creates a fresh, empty message, separate from DEFAULT_INSTANCE.
        case 4: {
          return new TransitResponse();
        }
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // Ordinal 3 returns null with no work done.
          return null;
        }
        case 5: {
          return new Builder();
        }
        case 1: {
          // Ordinal 1 passes this message's data_ and other's data_ to visitor.a and keeps
          // whatever it returns; the result is this message.
          d0.m_2 visitor = (d0.m_2) arg0;
          TransitResponse other = (TransitResponse) arg1;
          data_ = visitor.a(data_, other.data_);
          return this;
        }
        case 2: {
          f.g.e.k_2 input = (f.g.e.k_2) arg0;
          y extensionRegistry = (y) arg1;
          // Ordinal 2 reads tags from input until input.p() returns 0 or input.f rejects a tag;
          // the field is filled in on this instance.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.p();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is 1 × 8 + 2, which is field number 1 in the high bits with low type 2,
                // the length-prefixed form used for message fields.
                case 10: {
                  Res.Builder subBuilder = null;
                  // If data was already read once, the new value is merged into the old one rather
                  // than replacing it, so a field that appears twice in the input combines both
                  // occurrences.
                  if (data_ != null) {
                    subBuilder = (Res.Builder) data_.toBuilder();
                  }
                  data_ = input.a(Res.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = (Res) subBuilder.buildPartial();
                  }

                  break;
                }
                default: {
                  // Unrecognised tags are handed to input.f; the loop stops only when it returns
                  // false, so unknown fields do not end the parse by themselves.
                  if (!input.f(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (i0 e) {
              // dynamicMethod cannot throw checked exceptions, so parse errors of type i0 are
              // wrapped in an unchecked RuntimeException.
              throw new RuntimeException(e);
            } catch (IOException e) {
              // Other I/O failures are first turned into an i0 that carries the same message, then
              // wrapped, so callers see one wrapping shape for both kinds.
              throw new RuntimeException(
                  new i0(e.getMessage()));
            }
          }
        }
        // Case 2 has no return of its own, so once the parse loop ends control falls through to
        // here and DEFAULT_INSTANCE is returned.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 7: {
          // The second null check inside the lock stops two racing threads from both creating a
          // parser; later calls skip the lock once PARSER is set.
          if (PARSER == null) {
            synchronized (TransitResponse.class) {
              if (PARSER == null) {
                PARSER = new d0.c_2<TransitResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any ordinal outside 0 to 7.
      throw new UnsupportedOperationException();
    }

    /**
     * Message with seven optional fields, numbered 1 to 7: two of type e0, four of type s0, and
     * newStop, a plain int that has no separate presence flag.
     */
    public  static final class RT extends
        d0<RT, RT.Builder> implements
        RTOrBuilder {
      /**
       * The numbers in the *_FIELD_NUMBER constants, the first argument in each writeTo and
       * getSerializedSize call, and the tag cases in dynamicMethod must all agree; changing one
       * means changing every place.
       */
      public static final int ARR_EXISTS_FIELD_NUMBER = 1;
      /**
       * Null means unset; the same convention holds for every message-typed field in RT.
       */
      public e0 arrExists_;
      /**
       * <code>arr_exists = 1;</code>
       */
      @Override
      public boolean hasArrExists() {
        return arrExists_ != null;
      }
      /**
       * <code>arr_exists = 1;</code>
       */
      @Override
      public e0 getArrExists() {
        // Returns e0.b instead of null for an unset field, so callers need hasArrExists to detect
        // absence.
        return arrExists_ == null ? e0.b : arrExists_;
      }
      /**
       * <code>arr_exists = 1;</code>
       */
      private void setArrExists(e0 value) {
        // Null is rejected, so presence can be removed only through clearArrExists.
        if (value == null) {
          throw new NullPointerException();
        }
        arrExists_ = value;

      }
      /**
       * <code>arr_exists = 1;</code>
       */
      @SuppressWarnings("unused")
      private void setArrExists(
          e0.b builderForValue) {
        arrExists_ = builderForValue.build();

      }
      /**
       * <code>arr_exists = 1;</code>
       */
      @SuppressWarnings("unused")
      private void mergeArrExists(e0 value) {
        // Merges onto the current value only when it is set and is not e0.b; otherwise value
        // simply replaces it.
        if (arrExists_ != null &&
            arrExists_ != e0.b) {
          arrExists_ =
            e0.a(arrExists_).mergeFrom(value).buildPartial();
        } else {
          arrExists_ = value;
        }

      }
      /**
       * <code>arr_exists = 1;</code>
       */
      @SuppressWarnings("unused")
      private void clearArrExists() {  arrExists_ = null;

      }

      public static final int DEP_EXISTS_FIELD_NUMBER = 2;
      /**
       * Same presence and default rules as arrExists_, under field number 2.
       */
      public e0 depExists_;
      /**
       * <code>dep_exists = 2;</code>
       */
      @Override
      public boolean hasDepExists() {
        return depExists_ != null;
      }
      /**
       * <code>dep_exists = 2;</code>
       */
      @Override
      public e0 getDepExists() {
        // Falls back to e0.b when unset.
        return depExists_ == null ? e0.b : depExists_;
      }
      /**
       * <code>dep_exists = 2;</code>
       */
      private void setDepExists(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        depExists_ = value;

      }
      /**
       * <code>dep_exists = 2;</code>
       */
      @SuppressWarnings("unused")
      private void setDepExists(
          e0.b builderForValue) {
        depExists_ = builderForValue.build();

      }
      /**
       * <code>dep_exists = 2;</code>
       */
      @SuppressWarnings("unused")
      private void mergeDepExists(e0 value) {
        // Same rule as mergeArrExists: merge onto a real current value, otherwise replace.
        if (depExists_ != null &&
            depExists_ != e0.b) {
          depExists_ =
            e0.a(depExists_).mergeFrom(value).buildPartial();
        } else {
          depExists_ = value;
        }

      }
      /**
       * <code>dep_exists = 2;</code>
       */
      @SuppressWarnings("unused")
      private void clearDepExists() {  depExists_ = null;

      }

      public static final int ARR_FIELD_NUMBER = 3;
      /**
       * Field 3; unset reads as s0.b.
       */
      public s0 arr_;
      /**
       * <code>arr = 3;</code>
       */
      @Override
      public boolean hasArr() {
        return arr_ != null;
      }
      /**
       * <code>arr = 3;</code>
       */
      @Override
      public s0 getArr() {
        return arr_ == null ? s0.b : arr_;
      }
      /**
       * <code>arr = 3;</code>
       */
      private void setArr(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        arr_ = value;

      }
      /**
       * <code>arr = 3;</code>
       */
      @SuppressWarnings("unused")
      private void setArr(
          s0.b builderForValue) {
        arr_ = builderForValue.build();

      }
      /**
       * <code>arr = 3;</code>
       */
      @SuppressWarnings("unused")
      private void mergeArr(s0 value) {
        // Merges onto the current value only when it is set and is not s0.b.
        if (arr_ != null &&
            arr_ != s0.b) {
          arr_ =
            s0.a(arr_).mergeFrom(value).buildPartial();
        } else {
          arr_ = value;
        }

      }
      /**
       * <code>arr = 3;</code>
       */
      @SuppressWarnings("unused")
      private void clearArr() {  arr_ = null;

      }

      public static final int DEP_FIELD_NUMBER = 4;
      /**
       * Field 4, with the same null-means-unset rule.
       */
      public s0 dep_;
      /**
       * <code>dep = 4;</code>
       */
      @Override
      public boolean hasDep() {
        return dep_ != null;
      }
      /**
       * <code>dep = 4;</code>
       */
      @Override
      public s0 getDep() {
        return dep_ == null ? s0.b : dep_;
      }
      /**
       * <code>dep = 4;</code>
       */
      private void setDep(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        dep_ = value;

      }
      /**
       * <code>dep = 4;</code>
       */
      @SuppressWarnings("unused")
      private void setDep(
          s0.b builderForValue) {
        dep_ = builderForValue.build();

      }
      /**
       * <code>dep = 4;</code>
       */
      @SuppressWarnings("unused")
      private void mergeDep(s0 value) {
        // Merges only onto a set value that is not s0.b; otherwise replaces.
        if (dep_ != null &&
            dep_ != s0.b) {
          dep_ =
            s0.a(dep_).mergeFrom(value).buildPartial();
        } else {
          dep_ = value;
        }

      }
      /**
       * <code>dep = 4;</code>
       */
      @SuppressWarnings("unused")
      private void clearDep() {  dep_ = null;

      }

      public static final int NEW_STOP_FIELD_NUMBER = 5;
      /**
       * A primitive, so 0 is both the default and the value treated as absent: writeTo and
       * getSerializedSize skip it when it is 0.
       */
      public int newStop_;
      /**
       * <code>new_stop = 5;</code>
       */
      @Override
      public int getNewStop() {
        return newStop_;
      }
      /**
       * <code>new_stop = 5;</code>
       */
      private void setNewStop(int value) {

        // Any int is accepted; setting 0 is indistinguishable on the wire from never setting it.
        newStop_ = value;
      }
      /**
       * <code>new_stop = 5;</code>
       */
      @SuppressWarnings("unused")
      private void clearNewStop() {

        // Resets to 0, the value treated as absent.
        newStop_ = 0;
      }

      public static final int PLATFORM_FIELD_NUMBER = 6;
      /**
       * Field 6, with the same null-means-unset rule.
       */
      public s0 platform_;
      /**
       * <code>platform = 6;</code>
       */
      @Override
      public boolean hasPlatform() {
        return platform_ != null;
      }
      /**
       * <code>platform = 6;</code>
       */
      @Override
      public s0 getPlatform() {
        return platform_ == null ? s0.b : platform_;
      }
      /**
       * <code>platform = 6;</code>
       */
      private void setPlatform(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        platform_ = value;

      }
      /**
       * <code>platform = 6;</code>
       */
      @SuppressWarnings("unused")
      private void setPlatform(
          s0.b builderForValue) {
        platform_ = builderForValue.build();

      }
      /**
       * <code>platform = 6;</code>
       */
      @SuppressWarnings("unused")
      private void mergePlatform(s0 value) {
        // Merges only onto a set value that is not s0.b.
        if (platform_ != null &&
            platform_ != s0.b) {
          platform_ =
            s0.a(platform_).mergeFrom(value).buildPartial();
        } else {
          platform_ = value;
        }

      }
      /**
       * <code>platform = 6;</code>
       */
      @SuppressWarnings("unused")
      private void clearPlatform() {  platform_ = null;

      }

      public static final int STATUS_FIELD_NUMBER = 7;
      /**
       * Field 7, with the same null-means-unset rule.
       */
      public s0 status_;
      /**
       * <code>status = 7;</code>
       */
      @Override
      public boolean hasStatus() {
        return status_ != null;
      }
      /**
       * <code>status = 7;</code>
       */
      @Override
      public s0 getStatus() {
        return status_ == null ? s0.b : status_;
      }
      /**
       * <code>status = 7;</code>
       */
      private void setStatus(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        status_ = value;

      }
      /**
       * <code>status = 7;</code>
       */
      @SuppressWarnings("unused")
      private void setStatus(
          s0.b builderForValue) {
        status_ = builderForValue.build();

      }
      /**
       * <code>status = 7;</code>
       */
      @SuppressWarnings("unused")
      private void mergeStatus(s0 value) {
        // Merges only onto a set value that is not s0.b.
        if (status_ != null &&
            status_ != s0.b) {
          status_ =
            s0.a(status_).mergeFrom(value).buildPartial();
        } else {
          status_ = value;
        }

      }
      /**
       * <code>status = 7;</code>
       */
      @SuppressWarnings("unused")
      private void clearStatus() {  status_ = null;

      }

      @Override
      public void writeTo(f.g.e.l_2 output)
                          throws IOException {
        // Fields are written in ascending field number, and each message field is written only
        // when non-null.
        if (arrExists_ != null) {
          output.a(1, getArrExists());
        }
        if (depExists_ != null) {
          output.a(2, getDepExists());
        }
        if (arr_ != null) {
          output.a(3, getArr());
        }
        if (dep_ != null) {
          output.a(4, getDep());
        }
        if (newStop_ != 0) {
          // The int field goes through output.b rather than the output.a used for message fields,
          // and only when it is nonzero.
          output.b(5, newStop_);
        }
        if (platform_ != null) {
          output.a(6, getPlatform());
        }
        if (status_ != null) {
          output.a(7, getStatus());
        }
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Cached the same way as in TransitResponse: -1 until the first computation.
        if (size != -1) return size;

        size = 0;
        if (arrExists_ != null) {
          size += f.g.e.l_2
            .b(1, getArrExists());
        }
        if (depExists_ != null) {
          size += f.g.e.l_2
            .b(2, getDepExists());
        }
        if (arr_ != null) {
          size += f.g.e.l_2
            .b(3, getArr());
        }
        if (dep_ != null) {
          size += f.g.e.l_2
            .b(4, getDep());
        }
        if (newStop_ != 0) {
          // Must use the same nonzero test as writeTo so that a zero newStop adds no bytes.
          size += f.g.e.l_2
            .g(5, newStop_);
        }
        if (platform_ != null) {
          size += f.g.e.l_2
            .b(6, getPlatform());
        }
        if (status_ != null) {
          size += f.g.e.l_2
            .b(7, getStatus());
        }
        // Caches the result for later calls.
        memoizedSerializedSize = size;
        return size;
      }

      public static RT parseFrom(
          f.g.e.j_2 data)
          throws i0 {
        // Every parseFrom overload delegates to d0 with DEFAULT_INSTANCE as the prototype, and
        // they differ only in input type and whether an extension registry is passed.
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static RT parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static RT parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static RT parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static RT parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static RT parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static RT parseDelimitedFrom(InputStream input)
          throws IOException {
        // Delimited variant for reading from a stream that contains several messages.
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static RT parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static RT parseFrom(
          f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static RT parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static p0<RT> parser() {
        // Returns the parser created lazily by dynamicMethod case 7.
        return DEFAULT_INSTANCE.getParserForType();
      }

      public static RT getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        // Starts a builder from the empty default instance.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(RT prototype) {
        // Copies the fields of prototype into a new builder by merging them onto the default.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Like TransitResponse.Builder: reads forward to instance, and each mutator calls
       * copyOnWrite first, then the private setter, then returns this.
       */
      public static final class Builder extends
          d0.b<
            RT, Builder> implements
          RTOrBuilder {
        /**
         * Private; within this code it is created by dynamicMethod case 5, seeded with
         * DEFAULT_INSTANCE.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * <code>arr_exists = 1;</code>
         */
        @Override
        public boolean hasArrExists() {
          return ((RT) instance).hasArrExists();
        }
        /**
         * <code>arr_exists = 1;</code>
         */
        @Override
        public e0 getArrExists() {
          return ((RT) instance).getArrExists();
        }
        /**
         * <code>arr_exists = 1;</code>
         */
        public Builder setArrExists(e0 value) {
          // copyOnWrite comes before the private setter in every mutator.
          copyOnWrite();
          ((RT) instance).setArrExists(value);
          return this;
        }
        /**
         * <code>arr_exists = 1;</code>
         */
        @SuppressWarnings("unused")
        public Builder setArrExists(
            e0.b builderForValue) {
          copyOnWrite();
          ((RT) instance).setArrExists(builderForValue);
          return this;
        }
        /**
         * <code>arr_exists = 1;</code>
         */
        @SuppressWarnings("unused")
        public Builder mergeArrExists(e0 value) {
          copyOnWrite();
          ((RT) instance).mergeArrExists(value);
          return this;
        }

        /**
         * <code>arr_exists = 1;</code>
         */
        public Builder clearArrExists() {
          copyOnWrite();
          ((RT) instance).clearArrExists();
          return this;
        }

        /**
         * <code>dep_exists = 2;</code>
         */
        @Override
        public boolean hasDepExists() {
          return ((RT) instance).hasDepExists();
        }
        /**
         * <code>dep_exists = 2;</code>
         */
        @Override
        public e0 getDepExists() {
          return ((RT) instance).getDepExists();
        }
        /**
         * <code>dep_exists = 2;</code>
         */
        public Builder setDepExists(e0 value) {
          copyOnWrite();
          ((RT) instance).setDepExists(value);
          return this;
        }
        /**
         * <code>dep_exists = 2;</code>
         */
        @SuppressWarnings("unused")
        public Builder setDepExists(
            e0.b builderForValue) {
          copyOnWrite();
          ((RT) instance).setDepExists(builderForValue);
          return this;
        }
        /**
         * <code>dep_exists = 2;</code>
         */
        @SuppressWarnings("unused")
        public Builder mergeDepExists(e0 value) {
          copyOnWrite();
          ((RT) instance).mergeDepExists(value);
          return this;
        }

        /**
         * <code>dep_exists = 2;</code>
         */
        public Builder clearDepExists() {
          copyOnWrite();
          ((RT) instance).clearDepExists();
          return this;
        }

        /**
         * <code>arr = 3;</code>
         */
        @Override
        public boolean hasArr() {
          return ((RT) instance).hasArr();
        }
        /**
         * <code>arr = 3;</code>
         */
        @Override
        public s0 getArr() {
          return ((RT) instance).getArr();
        }
        /**
         * <code>arr = 3;</code>
         */
        public Builder setArr(s0 value) {
          copyOnWrite();
          ((RT) instance).setArr(value);
          return this;
        }
        /**
         * <code>arr = 3;</code>
         */
        @SuppressWarnings("unused")
        public Builder setArr(
            s0.b builderForValue) {
          copyOnWrite();
          ((RT) instance).setArr(builderForValue);
          return this;
        }
        /**
         * <code>arr = 3;</code>
         */
        @SuppressWarnings("unused")
        public Builder mergeArr(s0 value) {
          copyOnWrite();
          ((RT) instance).mergeArr(value);
          return this;
        }

        /**
         * <code>arr = 3;</code>
         */
        public Builder clearArr() {
          copyOnWrite();
          ((RT) instance).clearArr();
          return this;
        }

        /**
         * <code>dep = 4;</code>
         */
        @Override
        public boolean hasDep() {
          return ((RT) instance).hasDep();
        }
        /**
         * <code>dep = 4;</code>
         */
        @Override
        public s0 getDep() {
          return ((RT) instance).getDep();
        }
        /**
         * <code>dep = 4;</code>
         */
        public Builder setDep(s0 value) {
          copyOnWrite();
          ((RT) instance).setDep(value);
          return this;
        }
        /**
         * <code>dep = 4;</code>
         */
        @SuppressWarnings("unused")
        public Builder setDep(
            s0.b builderForValue) {
          copyOnWrite();
          ((RT) instance).setDep(builderForValue);
          return this;
        }
        /**
         * <code>dep = 4;</code>
         */
        @SuppressWarnings("unused")
        public Builder mergeDep(s0 value) {
          copyOnWrite();
          ((RT) instance).mergeDep(value);
          return this;
        }

        /**
         * <code>dep = 4;</code>
         */
        public Builder clearDep() {
          copyOnWrite();
          ((RT) instance).clearDep();
          return this;
        }

        /**
         * <code>new_stop = 5;</code>
         */
        @Override
        public int getNewStop() {
          // Returns 0 when newStop was never set.
          return ((RT) instance).getNewStop();
        }
        /**
         * <code>new_stop = 5;</code>
         */
        public Builder setNewStop(int value) {
          // Writes go through copyOnWrite, as every other RT mutator does.
          copyOnWrite();
          ((RT) instance).setNewStop(value);
          return this;
        }
        /**
         * <code>new_stop = 5;</code>
         */
        @SuppressWarnings("unused")
        public Builder clearNewStop() {
          copyOnWrite();
          ((RT) instance).clearNewStop();
          return this;
        }

        /**
         * <code>platform = 6;</code>
         */
        @Override
        public boolean hasPlatform() {
          return ((RT) instance).hasPlatform();
        }
        /**
         * <code>platform = 6;</code>
         */
        @Override
        public s0 getPlatform() {
          return ((RT) instance).getPlatform();
        }
        /**
         * <code>platform = 6;</code>
         */
        public Builder setPlatform(s0 value) {
          copyOnWrite();
          ((RT) instance).setPlatform(value);
          return this;
        }
        /**
         * <code>platform = 6;</code>
         */
        @SuppressWarnings("unused")
        public Builder setPlatform(
            s0.b builderForValue) {
          copyOnWrite();
          ((RT) instance).setPlatform(builderForValue);
          return this;
        }
        /**
         * <code>platform = 6;</code>
         */
        @SuppressWarnings("unused")
        public Builder mergePlatform(s0 value) {
          copyOnWrite();
          ((RT) instance).mergePlatform(value);
          return this;
        }

        /**
         * <code>platform = 6;</code>
         */
        public Builder clearPlatform() {
          copyOnWrite();
          ((RT) instance).clearPlatform();
          return this;
        }

        /**
         * <code>status = 7;</code>
         */
        @Override
        public boolean hasStatus() {
          return ((RT) instance).hasStatus();
        }
        /**
         * <code>status = 7;</code>
         */
        @Override
        public s0 getStatus() {
          return ((RT) instance).getStatus();
        }
        /**
         * <code>status = 7;</code>
         */
        public Builder setStatus(s0 value) {
          copyOnWrite();
          ((RT) instance).setStatus(value);
          return this;
        }
        /**
         * <code>status = 7;</code>
         */
        @SuppressWarnings("unused")
        public Builder setStatus(
            s0.b builderForValue) {
          copyOnWrite();
          ((RT) instance).setStatus(builderForValue);
          return this;
        }
        /**
         * <code>status = 7;</code>
         */
        @SuppressWarnings("unused")
        public Builder mergeStatus(s0 value) {
          copyOnWrite();
          ((RT) instance).mergeStatus(value);
          return this;
        }

        /**
         * <code>status = 7;</code>
         */
        public Builder clearStatus() {
          copyOnWrite();
          ((RT) instance).clearStatus();
          return this;
        }
      }
      @Override
      public final Object dynamicMethod(d0.l_2 method,
                                        Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
          case 4: {
            // A fresh empty RT, separate from the shared default.
            return new RT();
          }
          case 0: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            return null;
          }
          case 5: {
            return new Builder();
          }
          case 1: {
            // The visitor receives each field pair in field-number order, and its results replace
            // the fields of this message.
            d0.m_2 visitor = (d0.m_2) arg0;
            RT other = (RT) arg1;
            arrExists_ = visitor.a(arrExists_, other.arrExists_);
            depExists_ = visitor.a(depExists_, other.depExists_);
            arr_ = visitor.a(arr_, other.arr_);
            dep_ = visitor.a(dep_, other.dep_);
            // The int has no null state, so nonzero is passed as its presence flag for each side;
            // for example newStop_ 0 and other.newStop_ 3 pass the pair false, 0 and true, 3.
            newStop_ = visitor.a(newStop_ != 0, newStop_, other.newStop_ != 0, other.newStop_);
            platform_ = visitor.a(platform_, other.platform_);
            status_ = visitor.a(status_, other.status_);
            return this;
          }
          case 2: {
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            boolean done = false;
            // Reads tag by tag until the end of input or a tag that cannot be skipped.
            while (!done) {
              try {
                int tag = input.p();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10 is field 1 × 8 + 2, the length-prefixed form; if arrExists was already
                  // read, the new value is merged into the existing one.
                  case 10: {
                    e0.b subBuilder = null;
                    if (arrExists_ != null) {
                      subBuilder = (e0.b) arrExists_.toBuilder();
                    }
                    arrExists_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(arrExists_);
                      arrExists_ = (e0) subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 18 = 2 × 8 + 2, field 2 depExists, merged the same way on repeats.
                  case 18: {
                    e0.b subBuilder = null;
                    if (depExists_ != null) {
                      subBuilder = (e0.b) depExists_.toBuilder();
                    }
                    depExists_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(depExists_);
                      depExists_ = (e0) subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 26 = 3 × 8 + 2, field 3 arr.
                  case 26: {
                    s0.b subBuilder = null;
                    if (arr_ != null) {
                      subBuilder = (s0.b) arr_.toBuilder();
                    }
                    arr_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(arr_);
                      arr_ = (s0) subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 34 = 4 × 8 + 2, field 4 dep.
                  case 34: {
                    s0.b subBuilder = null;
                    if (dep_ != null) {
                      subBuilder = (s0.b) dep_.toBuilder();
                    }
                    dep_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(dep_);
                      dep_ = (s0) subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 40 = 5 × 8 + 0, field 5 with low type 0; unlike the message fields this is a
                  // plain assignment, so on repeats the last value read wins.
                  case 40: {

                    newStop_ = input.j();
                    break;
                  }
                  // 50 = 6 × 8 + 2, field 6 platform, merged on repeats.
                  case 50: {
                    s0.b subBuilder = null;
                    if (platform_ != null) {
                      subBuilder = (s0.b) platform_.toBuilder();
                    }
                    platform_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(platform_);
                      platform_ = (s0) subBuilder.buildPartial();
                    }

                    break;
                  }
                  // 58 = 7 × 8 + 2, field 7 status, merged on repeats.
                  case 58: {
                    s0.b subBuilder = null;
                    if (status_ != null) {
                      subBuilder = (s0.b) status_.toBuilder();
                    }
                    status_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(status_);
                      status_ = (s0) subBuilder.buildPartial();
                    }

                    break;
                  }
                  default: {
                    // A false result from input.f ends the loop; otherwise the tag is passed over
                    // and reading continues.
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (i0 e) {
                // Checked parse errors become unchecked, because dynamicMethod declares no checked
                // exceptions.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new i0(e.getMessage()));
              }
            }
          }
          // Also reached by fall-through once the parse loop in case 2 finishes.
          case 6: {
            return DEFAULT_INSTANCE;
          }
          case 7: {
            // Locks on RT.class, not the outer class, so RT's parser and TransitResponse's parser
            // are created under separate locks.
            if (PARSER == null) {
              synchronized (RT.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<RT>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }
      /**
       * Written only in case 7; volatile for the unlocked first check there.
       */
      public static volatile p0<RT> PARSER;
      public static final RT DEFAULT_INSTANCE;
      static {
        // Built in the static initializer so that it exists before any parseFrom, newBuilder or
        // getDefaultInstance call uses it.
        DEFAULT_INSTANCE = new RT();
        // makeImmutable is called on this shared prototype once, right after it is created and
        // before the class hands it out.
        DEFAULT_INSTANCE.makeImmutable();
      }

    }
    /**
     * Read view shared by RT and RT.Builder; for the e0 and s0 fields the getters return the
     * type's default rather than null, and the has methods report presence, while newStop has only
     * a getter because 0 stands for absent.
     */
    public interface RTOrBuilder extends
        o0 {

      /**
       * <code>arr_exists = 1;</code>
       */
      boolean hasArrExists();
      /**
       * <code>arr_exists = 1;</code>
       */
      e0 getArrExists();

      /**
       * <code>dep_exists = 2;</code>
       */
      boolean hasDepExists();
      /**
       * <code>dep_exists = 2;</code>
       */
      e0 getDepExists();

      /**
       * <code>arr = 3;</code>
       */
      boolean hasArr();
      /**
       * <code>arr = 3;</code>
       */
      s0 getArr();

      /**
       * <code>dep = 4;</code>
       */
      boolean hasDep();
      /**
       * <code>dep = 4;</code>
       */
      s0 getDep();

      /**
       * <code>new_stop = 5;</code>
       */
      int getNewStop();

      /**
       * <code>platform = 6;</code>
       */
      boolean hasPlatform();
      /**
       * <code>platform = 6;</code>
       */
      s0 getPlatform();

      /**
       * <code>status = 7;</code>
       */
      boolean hasStatus();
      /**
       * <code>status = 7;</code>
       */
      s0 getStatus();
    }

  }

}

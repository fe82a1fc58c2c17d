/*
 * Defines transit request messages, each with a companion builder, in a copy-on-write message
 * style. Message fields are nullable references: has methods test for null, getters substitute a
 * shared fallback value, setters reject null, and merge methods combine an existing value with a
 * new one. Each Builder wraps an instance, copies it before every change and then calls that
 * instance's private mutator. Static parse methods pass DEFAULT_INSTANCE to the base class, which
 * calls back into dynamicMethod to create instances and read tagged fields. getSerializedSize and
 * writeTo cover the same non-null fields, in the same order.
 */
package com.here.mobility.data.services;

import f.g.e.d0;
import f.g.e.e0;
import f.g.e.g0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class Transit {

  /**
   * Read-side contract that TransitRequest implements, with one getter per nested request type
   * plus getDataCase.
   */
  public interface TransitRequestOrBuilder extends
      f.g.e.o0 {

    TransitRequest.Coverage getCoverage();

    TransitRequest.Alerts getAlerts();

    TransitRequest.Logos getLogos();

    TransitRequest.CoverageByCity getCoverageByCity();

    TransitRequest.CoverageByLocation getCoverageByLocation();

    TransitRequest.StationsByIds getStationsByIds();

    TransitRequest.StationsByName getStationsByName();

    TransitRequest.StationsByLocation getStationsByLocation();

    TransitRequest.DeparturesAtStation getDeparturesAtStation();

    TransitRequest.DeparturesByLocation getDeparturesByLocation();

    TransitRequest.DeparturesByStationIds getDeparturesByStationIds();

    TransitRequest.Route getRoute();

    TransitRequest.RouteUpdate getUpdateRoute();

    TransitRequest.LinesByStationId getLinesByStationIds();

    public TransitRequest.DataCase getDataCase();
  }

  public  static final class TransitRequest extends
      d0<
        TransitRequest, TransitRequest.Builder> implements
      TransitRequestOrBuilder {
    public static volatile p0<TransitRequest> PARSER;
    public static final TransitRequest DEFAULT_INSTANCE = new TransitRequest();

    /**
     * Modes are exposed two ways: as TransitMode values and as raw ints, each as a whole list, by
     * index, or as a count.
     */
    public interface LinesByStationIdOrBuilder extends
        o0 {

      f.g.e.f_2 getGraph();

      e0 getMax();

      TransitMode getModes(int index);

      int getModesCount();

      List<TransitMode> getModesList();

      int getModesValue(int index);

      List<Integer> getModesValueList();

      s0 getName();

      String getStnId();

      f.g.e.j_2 getStnIdBytes();

      f.g.e.f_2 getStrict();

      boolean hasGraph();

      boolean hasMax();

      boolean hasName();

      boolean hasStrict();
    }

    /**
     * Message with two optional fields, lang_ and size_, both of type s0. It has the full parse,
     * size, write and builder path, and Logos.Builder is its only public way to change fields.
     */
    public  static final class Logos extends
        d0<
          Logos, Logos.Builder> implements
        LogosOrBuilder {
      public static final int LANG_FIELD_NUMBER = 1;
      /**
       * Created lazily by dynamicMethod case 7 under a class lock. The field is volatile so that a
       * thread skipping the lock still sees a fully built parser.
       */
      public static volatile p0<Logos> PARSER;
      public static final int SIZE_FIELD_NUMBER = 2;
      /**
       * Shared template: newBuilder starts from it, every parse method passes it to d0, and the
       * getters fall back to values that do not depend on it.
       */
      public static final Logos DEFAULT_INSTANCE = new Logos();
      /**
       * A null reference means the field is absent: hasLang and hasSize test for null, and getLang
       * and getSize then return s0.b instead.
       */
      public s0 lang_;
      public s0 size_;

      static {
        // Runs after DEFAULT_INSTANCE is built, so the shared template is marked immutable before
        // any builder or parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
      }

      private void clearLang() {
        lang_ = null;
      }

      private void clearSize() {
        size_ = null;
      }

      public static Logos getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * If no value is held yet, or the held value is s0.b (the same fallback getLang returns),
       * value simply replaces it. Otherwise a builder is seeded from the current value, value is
       * merged over it, and the result is kept.
       */
      private void mergeLang(s0 value) {
        s0 current = lang_;
        if (current != null &&
            current != s0.b) {
          lang_ =
            s0.a(current).mergeFrom(value).buildPartial();
        } else {
          lang_ = value;
        }
      }

      private void mergeSize(s0 value) {
        s0 current = size_;
        if (current != null &&
            current != s0.b) {
          size_ =
            s0.a(current).mergeFrom(value).buildPartial();
        } else {
          size_ = value;
        }
      }

      /**
       * Builders start from the immutable default instance and copy it on first write, so the
       * default itself is never changed.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Returns a fresh builder with every field of prototype merged in, leaving prototype itself
       * unchanged.
       */
      public static Builder newBuilder(Logos prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      /**
       * Every parse entry point below just hands DEFAULT_INSTANCE and its arguments to the
       * matching d0 static method. The delimited form reads a length prefix first, so several
       * messages can share one stream.
       */
      public static Logos parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Logos parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Logos parseFrom(
          f.g.e.j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Logos parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Logos parseFrom(f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Logos parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Logos parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Logos parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Logos parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Logos parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Returns the same lazily created PARSER that dynamicMethod case 7 builds.
       */
      public static p0<Logos> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Has no null check of its own: the stored value is whatever builderForValue.build()
       * returns.
       */
      private void setLang(
          s0.b builderForValue) {
        lang_ = builderForValue.build();
      }

      /**
       * Unlike mergeLang, this replaces any existing value outright instead of combining with it.
       */
      private void setLang(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        lang_ = value;
      }

      private void setSize(
          s0.b builderForValue) {
        size_ = builderForValue.build();
      }

      private void setSize(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        size_ = value;
      }

      // The method index follows the ordinal of the invoked operation.
      @Override
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        // Cases 0, 4, 5 and 7 return new or shared objects. Cases 2 and 6 fall out of the switch
        // to the final return, and any unknown ordinal throws.
        switch (method.ordinal()) {
          case 0:
            return DEFAULT_INSTANCE;
          // Combines this message with other field by field through the visitor, writing each
          // result back into this instance.
          case 1: {
            d0.m_2 visitor =
                (d0.m_2) arg0;
            Logos other = (Logos) arg1;
            lang_ = visitor.a(lang_, other.lang_);
            size_ = visitor.a(size_, other.size_);
            return this;
          }
          case 2: {
            f.g.e.k_2 input =
                (f.g.e.k_2) arg0;
            y extensionRegistry =
                (y) arg1;
            try {
              // Reads tags until end of input (tag 0) or until an unhandled tag is rejected.
              // Fields may arrive in any order, and the same field may arrive more than once.
              boolean done = false;
              while (!done) {
                int tag = input.p();
                if (tag == 0) {
                  done = true;
                } else if (tag == 10) {
                  // Tag 10 carries field 1 (LANG_FIELD_NUMBER) as a length-delimited value, since
                  // (1 << 3) | 2 = 10. If lang_ already holds a value, the newly read value is
                  // merged over it rather than replacing it.
                  s0.b subBuilder = null;
                  if (lang_ != null) {
                    subBuilder = (s0.b) lang_.toBuilder();
                  }
                  lang_ = input.a(s0.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(lang_);
                    lang_ = (s0) subBuilder.buildPartial();
                  }
                } else if (tag == 18) {
                  // Tag 18 is field 2 (SIZE_FIELD_NUMBER), since (2 << 3) | 2 = 18, and repeated
                  // occurrences merge the same way as lang_.
                  s0.b subBuilder = null;
                  if (size_ != null) {
                    subBuilder = (s0.b) size_.toBuilder();
                  }
                  size_ = input.a(s0.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(size_);
                    size_ = (s0) subBuilder.buildPartial();
                  }
                } else if (!input.f(tag)) {
                  // Any other tag goes to input.f. Parsing stops when that call returns false;
                  // otherwise the loop continues with the next tag.
                  done = true;
                }
              }
            } catch (i0 e) {
              // Parse errors escape as unchecked exceptions, because dynamicMethod declares no
              // checked exceptions.
              throw new RuntimeException(e);
            } catch (IOException e) {
              // Plain I/O failures are first turned into an i0 carrying the same message, so
              // callers unwrapping the RuntimeException see one exception type for both failure
              // paths.
              throw new RuntimeException(
                  new i0(
                      e.getMessage()));
            }
            break;
          }
          case 3:
            return null;
          case 4:
            return new Logos();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7: {
            // Double-checked locking: the outer test avoids taking the lock once the parser
            // exists, and the inner test stops two threads that raced past the outer test from
            // each creating one.
            if (PARSER == null) {
              synchronized (Logos.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default:
            throw new UnsupportedOperationException();
        }
        // Reached only by cases 2 and 6, after the switch is left with break.
        return DEFAULT_INSTANCE;
      }

      @Override
      public s0 getLang() {
        // Never returns null, so callers must use hasLang to tell an absent field from one set to
        // s0.b.
        return lang_ == null ? s0.b : lang_;
      }

      @Override
      public int getSerializedSize() {
        // A cached size of -1 means it has not yet been computed. Any other value is returned as
        // is, so the fields must not change after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }

        // Only non-null fields add to the size. For example, with only lang_ set, the result is
        // l_2.b(1, getLang()), and with neither set it is 0.
        size = 0;
        if (lang_ != null) {
          size += f.g.e.l_2
            .b(1, getLang());
        }
        if (size_ != null) {
          size += f.g.e.l_2
            .b(2, getSize());
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public s0 getSize() {
        return size_ == null ? s0.b : size_;
      }

      @Override
      public boolean hasLang() {
        return lang_ != null;
      }

      @Override
      public boolean hasSize() {
        return size_ != null;
      }

      @Override
      public void writeTo(f.g.e.l_2 output)
          throws IOException {
        // Writes field 1 before field 2 and skips null fields, matching what getSerializedSize
        // counted.
        if (lang_ != null) {
          output.a(1, getLang());
        }
        if (size_ != null) {
          output.a(2, getSize());
        }
      }

      /**
       * Mutable front end for Logos. Each setter, merger and clearer calls copyOnWrite first, then
       * delegates to the private method of the same name on the wrapped instance, and returns this
       * for chaining.
       */
      public static final class Builder extends
          d0.b<
            Logos, Builder> implements
          LogosOrBuilder {
        /**
         * Private, so builders come only from newBuilder or from dynamicMethod case 5.
         */
        private Builder() {
          super(Logos.DEFAULT_INSTANCE);
        }

        public Builder clearLang() {
          // Copying first keeps any message already built from this builder, and the shared
          // default instance, from seeing the change.
          copyOnWrite();
          ((Logos) instance).clearLang();
          return this;
        }

        public Builder clearSize() {
          copyOnWrite();
          ((Logos) instance).clearSize();
          return this;
        }

        @Override
        public s0 getLang() {
          // Reads go straight to the wrapped instance with no copy, so they reflect every change
          // made so far.
          return instance.getLang();
        }

        @Override
        public s0 getSize() {
          return instance.getSize();
        }

        @Override
        public boolean hasLang() {
          return instance.hasLang();
        }

        @Override
        public boolean hasSize() {
          return instance.hasSize();
        }

        public Builder mergeLang(s0 value) {
          copyOnWrite();
          ((Logos) instance).mergeLang(value);
          return this;
        }

        public Builder mergeSize(s0 value) {
          copyOnWrite();
          ((Logos) instance).mergeSize(value);
          return this;
        }

        public Builder setLang(
            s0.b builderForValue) {
          copyOnWrite();
          ((Logos) instance).setLang(builderForValue);
          return this;
        }

        public Builder setLang(s0 value) {
          copyOnWrite();
          ((Logos) instance).setLang(value);
          return this;
        }

        public Builder setSize(
            s0.b builderForValue) {
          copyOnWrite();
          ((Logos) instance).setSize(builderForValue);
          return this;
        }

        public Builder setSize(s0 value) {
          copyOnWrite();
          ((Logos) instance).setSize(value);
          return this;
        }
      }
    }

    /**
     * Implemented by both Logos and Logos.Builder, so code that only reads the fields accepts
     * either.
     */
    public interface LogosOrBuilder extends
        o0 {

      s0 getLang();

      s0 getSize();

      boolean hasLang();

      boolean hasSize();
    }

    /**
     * Message keyed by a station id string, with an int-backed repeated modes field and four
     * optional fields of other types. Its mutators follow the same null, merge and clear rules as
     * Logos.
     */
    public  static final class LinesByStationId extends
        d0<
          LinesByStationId, LinesByStationId.Builder> implements
        LinesByStationIdOrBuilder {
      /**
       * Field numbers differ from declaration order, for example stnId_ is field 1 and graph_ is
       * field 4, so wire tags must come from these constants.
       */
      public static final int GRAPH_FIELD_NUMBER = 4;
      public static final int MAX_FIELD_NUMBER = 2;
      public static final int MODES_FIELD_NUMBER = 3;
      public static final int NAME_FIELD_NUMBER = 5;
      public static volatile p0<LinesByStationId> PARSER;
      public static final int STN_ID_FIELD_NUMBER = 1;
      public static final int STRICT_FIELD_NUMBER = 6;
      // Maps stored numbers to modes, unknown numbers to UNRECOGNIZED.
      public static final h0.g_2.a<Integer, TransitMode> modes_converter_ =
          new h0.g_2.a<Integer, TransitMode>() {
            @Override
            public TransitMode convert(Integer value) {
              TransitMode mode = TransitMode.forNumber(value);
              return mode == null ? TransitMode.UNRECOGNIZED : mode;
            }
          };
      public static final LinesByStationId DEFAULT_INSTANCE = new LinesByStationId();
      public int bitField0_;
      public f.g.e.f_2 graph_;
      public e0 max_;
      public s0 name_;
      public f.g.e.f_2 strict_;
      /**
       * Starts as an empty string rather than null, so stnId_ has no absent state the way the
       * object fields do.
       */
      public String stnId_ = "";
      /**
       * Starts as the list d0.emptyIntList() returns, and every add or set goes through
       * ensureModesIsMutable before writing.
       */
      public h0.f_2 modes_ = d0.emptyIntList();

      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Stores each mode's number rather than the enum itself, so modes added this way and raw
       * ints added by addAllModesValue share one int list.
       */
      private void addAllModes(
          Iterable<? extends TransitMode> values) {
        ensureModesIsMutable();
        for (TransitMode mode : values) {
          int number = mode.getNumber();
          g0 list = (g0) modes_;
          list.a(list.c, number);
        }
      }

      /**
       * Each element is unboxed, so a null element in values throws NullPointerException partway
       * through, leaving the elements before it already added.
       */
      private void addAllModesValue(
          Iterable<Integer> values) {
        ensureModesIsMutable();
        for (Integer value : values) {
          int number = value;
          g0 list = (g0) modes_;
          list.a(list.c, number);
        }
      }

      /**
       * The null check runs before ensureModesIsMutable, so a rejected call leaves modes_
       * untouched.
       */
      private void addModes(TransitMode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureModesIsMutable();
        int number = value.getNumber();
        g0 list = (g0) modes_;
        list.a(list.c, number);
      }

      /**
       * Takes any int without checking it against TransitMode, and modes_converter_ reads unknown
       * numbers back as UNRECOGNIZED.
       */
      private void addModesValue(int value) {
        ensureModesIsMutable();
        g0 list = (g0) modes_;
        list.a(list.c, value);
      }

      private void clearGraph() {  graph_ = null;
      }

      private void clearMax() {
        max_ = null;
      }

      /**
       * Swaps in a new empty list instead of emptying the current one in place, so a list shared
       * with another instance is not changed.
       */
      private void clearModes() {
        modes_ = d0.emptyIntList();
      }

      private void clearName() {
        name_ = null;
      }

      private void clearStnId() {

        // Resets to the default instance's value, which starts as the empty string.
        stnId_ = getDefaultInstance().getStnId();
      }

      private void clearStrict() {
        strict_ = null;
      }

      // Replaces the shared list with a mutable copy before it is changed.
      private void ensureModesIsMutable() {
        h0.f_2 list = modes_;
        if (!((f.g.e.c_2) list).a_4) {
          modes_ = d0.mutableCopy(list);
        }
      }

      public static LinesByStationId getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * The same replace-or-merge rule as mergeLang in Logos, comparing against f_2.b as the
       * fallback.
       */
      private void mergeGraph(f.g.e.f_2 value) {
        f.g.e.f_2 current = graph_;
        if (current != null &&
            current != f.g.e.f_2.b) {
          graph_ =
            f.g.e.f_2.a(current).mergeFrom(value).buildPartial();
        } else {
          graph_ = value;
        }
      }

      private void mergeMax(e0 value) {
        e0 current = max_;
        if (current != null &&
            current != e0.b) {
          max_ =
            e0.a(current).mergeFrom(value).buildPartial();
        } else {
          max_ = value;
        }
      }

      private void mergeName(s0 value) {
        s0 current = name_;
        if (current != null &&
            current != s0.b) {
          name_ =
            s0.a(current).mergeFrom(value).buildPartial();
        } else {
          name_ = value;
        }
      }

      private void mergeStrict(f.g.e.f_2 value) {
        f.g.e.f_2 current = strict_;
        if (current != null &&
            current != f.g.e.f_2.b) {
          strict_ =
            f.g.e.f_2.a(current).mergeFrom(value).buildPartial();
        } else {
          strict_ = value;
        }
      }

      /**
       * Same pattern as Logos: the default instance is the starting point and is copied before any
       * change.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(LinesByStationId prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      public static LinesByStationId parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static LinesByStationId parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static LinesByStationId parseFrom(
          f.g.e.j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static LinesByStationId parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static LinesByStationId parseFrom(f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static LinesByStationId parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static LinesByStationId parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static LinesByStationId parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static LinesByStationId parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static LinesByStationId parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static p0<LinesByStationId> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      private void setGraph(
          f.g.e.f_2.b builderForValue) {
        graph_ = builderForValue.build();
      }

      private void setGraph(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        graph_ = value;
      }

      private void setMax(
          e0.b builderForValue) {
        max_ = builderForValue.build();
      }

      private void setMax(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        max_ = value;
      }

      /**
       * Rejects null, makes the list mutable, then writes the mode's number straight into the
       * list's int array at index, after list.a() and list.b(index) run.
       */
      private void setModes(
          int index, TransitMode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureModesIsMutable();
        int number = value.getNumber();
        g0 list = (g0) modes_;
        list.a();
        list.b(index);
        int[] values = list.b;
        int previous = values[index];
        values[index] = number;
      }

      /**
       * Like setModes but stores the raw int, with no check that it names a known TransitMode.
       */
      private void setModesValue(
          int index, int value) {
        ensureModesIsMutable();
        g0 list = (g0) modes_;
        list.a();
        list.b(index);
        int[] values = list.b;
        int previous = values[index];
        values[index] = value;
      }

      private void setName(
          s0.b builderForValue) {
        name_ = builderForValue.build();
      }

      private void setName(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        name_ = value;
      }

      /**
       * Rejects null, since an absent station id is represented by the empty string, not by null.
       */
      private void setStnId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        stnId_ = value;
      }

      /**
       * Checks that the bytes are valid UTF-8 before converting them with value.f(), so stnId_
       * only ever receives text that passed that check.
       */
      private void setStnIdBytes(
          f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);
        stnId_ = value.f();
      }

      private void setStrict(
          f.g.e.f_2.b builderForValue) {
        strict_ = builderForValue.build();
      }

      private void setStrict(f.g.e.f_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        strict_ = value;
      }
    }
  }
}

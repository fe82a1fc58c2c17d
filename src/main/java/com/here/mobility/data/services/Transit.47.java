/*
 * Defines transit response messages as immutable value classes, each with a paired Builder:
 * TransitResponse wraps one optional Res, AltDep holds a time string plus optional RT and
 * Transport sub-messages, Alerts holds an ordered list of Alert entries, and AlertOrBuilder
 * exposes Alert's readable fields. Each message keeps a static DEFAULT_INSTANCE that getters
 * return in place of unset sub-messages and that the static parse helpers and newBuilder start
 * from. Every public Builder mutator calls copyOnWrite and then the message's private method of
 * the same name on instance. Wire reading, merging and parser creation go through each message's
 * dynamicMethod switch, while getSerializedSize and writeTo must agree on which fields they emit
 * and in what order.
 */
package com.here.mobility.data.services;

import f.g.e.d0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.s0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested message types and their read-only interfaces; it holds
 * no state of its own.
 */
public final class Transit {

  /**
   * Read-only view that both TransitResponse and its Builder implement, so code that only reads
   * can accept either.
   */
  public interface TransitResponseOrBuilder extends o0 {
    TransitResponse.Res getData();

    boolean hasData();
  }

  /**
   * Holds a single optional field, data_, whose presence is tracked by null rather than by a
   * separate flag. For an unset field hasData gives false while getData still returns a usable Res
   * default instance.
   */
  public static final class TransitResponse extends
      d0<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    public static volatile p0<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
    /**
     * Null means unset; changes go through setData, mergeData or clearData.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      return data_ == null ? Res.getDefaultInstance() : data_;
    }

    /**
     * Null is refused with NullPointerException, so unsetting must go through clearData rather
     * than setData(null).
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    /**
     * Stores the result of builderForValue.build() at the time of the call; a null builder fails
     * with NullPointerException when build is invoked.
     */
    private void setData(Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    /**
     * If data_ is unset or is the shared default instance, value simply replaces it. Otherwise a
     * builder seeded with the current data_ has value merged over it, and buildPartial yields the
     * combined result.
     */
    private void mergeData(Res value) {
      Res current = this.data_;
      if (current != null && current != Res.getDefaultInstance()) {
        this.data_ = Res.newBuilder(this.data_).mergeFrom(value).buildPartial();
      } else {
        this.data_ = value;
      }
    }

    private void clearData() {
      data_ = null;
    }

    /**
     * The constructor passes DEFAULT_INSTANCE to super. Each mutator below calls copyOnWrite
     * before delegating, so the private setters never run on that shared default.
     */
    public static final class Builder extends
        d0.b<TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * Reads pass straight to instance without copying.
       */
      @Override
      public Res getData() {
        return instance.getData();
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }

      public Builder mergeData(Res res) {
        copyOnWrite();
        instance.mergeData(res);
        return this;
      }

      public Builder setData(Res.Builder builder) {
        copyOnWrite();
        instance.setData(builder);
        return this;
      }

      public Builder setData(Res res) {
        copyOnWrite();
        instance.setData(res);
        return this;
      }
    }

    /**
     * Only the three string fields (id, operator, origin) have byte-form accessors. The remaining
     * fields each have a has method, so their presence can be told apart from a default value; the
     * strings have no such check.
     */
    public interface AlertOrBuilder extends o0 {
      Branding getBranding();

      String getId();

      f.g.e.j_2 getIdBytes();

      s0 getInfo();

      Link getLink();

      String getOperator();

      f.g.e.j_2 getOperatorBytes();

      String getOrigin();

      f.g.e.j_2 getOriginBytes();

      s0 getSecIds();

      s0 getSeverity();

      Transports getTranpsorts();

      s0 getUrl();

      s0 getValidFrom();

      s0 getValidTill();

      boolean hasBranding();

      boolean hasInfo();

      boolean hasLink();

      boolean hasSecIds();

      boolean hasSeverity();

      boolean hasTranpsorts();

      boolean hasUrl();

      boolean hasValidFrom();

      boolean hasValidTill();
    }

    /**
     * time_ is field 1, and an empty string there counts as unset. rt_ (field 2) and transport_
     * (field 3) are sub-messages, where null means unset.
     */
    public static final class AltDep extends
        d0<AltDep, AltDep.Builder> implements
        AltDepOrBuilder {
      public static volatile p0<AltDep> PARSER;
      public static final int RT_FIELD_NUMBER = 2;
      public static final int TIME_FIELD_NUMBER = 1;
      public static final int TRANSPORT_FIELD_NUMBER = 3;
      public static final AltDep DEFAULT_INSTANCE = new AltDep();
      public RT rt_;
      public Transport transport_;
      /**
       * Starts as the empty string rather than null, so getTime never returns null and the isEmpty
       * checks below cannot throw.
       */
      public String time_ = "";

      static {
        // Marks DEFAULT_INSTANCE immutable once, at class load, before any getter or builder can
        // hand it out.
        DEFAULT_INSTANCE.makeImmutable();
      }

      private void clearRt() {
        rt_ = null;
      }

      /**
       * Resets to the default instance's value, which is the empty string from the field
       * initializer.
       */
      private void clearTime() {
        time_ = getDefaultInstance().getTime();
      }

      private void clearTransport() {
        transport_ = null;
      }

      public static AltDep getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Uses the same rule as mergeData. For example, if rt_ is null, mergeRt(x) stores x as is;
       * if rt_ already holds a set value, x's fields are merged over it.
       */
      private void mergeRt(RT value) {
        RT current = this.rt_;
        if (current != null && current != RT.getDefaultInstance()) {
          this.rt_ = RT.newBuilder(this.rt_).mergeFrom(value).buildPartial();
        } else {
          this.rt_ = value;
        }
      }

      private void mergeTransport(Transport value) {
        Transport current = this.transport_;
        if (current != null && current != Transport.getDefaultInstance()) {
          this.transport_ = Transport.newBuilder(this.transport_).mergeFrom(value).buildPartial();
        } else {
          this.transport_ = value;
        }
      }

      /**
       * Starts from DEFAULT_INSTANCE. The prototype overload then merges the prototype in, so any
       * field the prototype leaves unset keeps its default.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(
                                       AltDep prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Each parse helper passes DEFAULT_INSTANCE to the base class as the type template. The
       * overloads differ only in their input source and an optional extension registry.
       */
      public static AltDep parseDelimitedFrom(InputStream stream) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
      }

      public static AltDep parseDelimitedFrom(InputStream stream, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static AltDep parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static AltDep parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static AltDep parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static AltDep parseFrom(
          f.g.e.k_2 input, y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static AltDep parseFrom(InputStream stream) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, stream);
      }

      public static AltDep parseFrom(InputStream stream, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static AltDep parseFrom(byte[] bs) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, bs);
      }

      public static AltDep parseFrom(byte[] bs, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
      }

      /**
       * Returns the parser that dynamicMethod case 7 creates lazily.
       */
      public static p0<AltDep> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      private void setRt(RT.Builder builder) {
        rt_ = builder.build();
      }

      private void setRt(RT value) {
        if (value == null) {
          throw new NullPointerException();
        }
        rt_ = value;
      }

      /**
       * Null is rejected, but an empty string is accepted; afterwards writeTo and
       * getSerializedSize treat the field as unset.
       */
      private void setTime(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        time_ = value;
      }

      /**
       * checkByteStringIsUtf8 is called before the assignment, so time_ changes only once that
       * call returns normally. value.f() then supplies the String form that is stored.
       */
      private void setTimeBytes(f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);
        time_ = value.f();
      }

      private void setTransport(Transport.Builder builder) {
        transport_ = builder.build();
      }

      private void setTransport(Transport value) {
        if (value == null) {
          throw new NullPointerException();
        }
        transport_ = value;
      }

      /**
       * A single dispatcher serves several operations: cases 0, 4 and 5 hand out instances, case 1
       * merges, case 2 parses, and case 7 supplies the parser. Any ordinal above 7 throws
       * UnsupportedOperationException.
       */
      @Override
      public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        // The requested operation is chosen by its ordinal.
        switch (method.ordinal()) {
          case 0:
            return DEFAULT_INSTANCE;
          // Presence flags for time_ come from isEmpty, so an empty other.time_ is passed as
          // absent. Sub-messages pass both references as they are. Each field takes the visitor's
          // result, and this is returned.
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            AltDep other = (AltDep) arg1;
            time_ = visitor.a(!time_.isEmpty(), time_,
                !other.time_.isEmpty(), other.time_);
            rt_ = visitor.a(rt_, other.rt_);
            transport_ = visitor.a(transport_, other.transport_);
            return this;
          }
          // Reads tags until a 0 tag arrives, or until input.f(tag) returns false for an unlisted
          // tag. Each tag combines a field number with wire type 2, for example field 1 gives
          // (1<<3)|2 = 10, field 2 gives 18 and field 3 gives 26.
          case 2: {
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.p();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  case 10: {
                    time_ = input.o();
                    break;
                  }
                  // When rt_ already holds a value, for example because field 2 appears twice in
                  // the input, the newly read RT is merged over the earlier one instead of
                  // replacing it. On the first occurrence the read value is stored directly.
                  case 18: {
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
                  // Follows the same repeat-occurrence merge rule as field 2, applied to
                  // transport_.
                  case 26: {
                    Transport.Builder subBuilder = null;
                    if (transport_ != null) {
                      subBuilder = transport_.toBuilder();
                    }
                    transport_ = input.a(Transport.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(transport_);
                      transport_ = subBuilder.buildPartial();
                    }
                    break;
                  }
                  default: {
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (i0 e) {
                // dynamicMethod declares no checked exceptions, so failures are rethrown
                // unchecked. An IOException is first wrapped in a new i0 carrying its message, so
                // the cause is an i0 in both branches.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new i0(e.getMessage()));
              }
            }
            break;
          }
          // AltDep has no list field, so unlike Alerts this case changes nothing and just returns
          // null.
          case 3:
            return null;
          case 4:
            return new AltDep();
          case 5:
            return new Builder();
          case 6:
            break;
          // Double-checked creation: PARSER is volatile, so the unlocked first read sees either
          // null or a fully built parser. The lock ensures concurrent first callers create only
          // one.
          case 7:
            if (PARSER == null) {
              synchronized (AltDep.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          default:
            throw new UnsupportedOperationException();
        }
        // Cases 2 and 6 arrive here. After parsing, the read values live on this, and the method
        // still returns DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
      }

      @Override
      public RT getRt() {
        return rt_ == null ? RT.getDefaultInstance() : rt_;
      }

      /**
       * The result is cached in memoizedSerializedSize, where -1 means not yet computed; later
       * calls return the cached value, so the result assumes this instance does not change
       * afterwards. Fields are skipped by the same tests writeTo uses, so with time_ empty, rt_
       * null and transport_ set, only field 3 counts.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!time_.isEmpty()) {
          size += f.g.e.l_2.b(1, getTime());
        }
        if (rt_ != null) {
          size += f.g.e.l_2.b(2, getRt());
        }
        if (transport_ != null) {
          size += f.g.e.l_2.b(3, getTransport());
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public String getTime() {
        return time_;
      }

      /**
       * Converts time_ on every call; no byte form is cached.
       */
      @Override
      public f.g.e.j_2 getTimeBytes() {
        return f.g.e.j_2.a(time_);
      }

      @Override
      public Transport getTransport() {
        return transport_ == null ? Transport.getDefaultInstance() : transport_;
      }

      @Override
      public boolean hasRt() {
        return rt_ != null;
      }

      @Override
      public boolean hasTransport() {
        return transport_ != null;
      }

      /**
       * Writes fields in ascending number order 1, 2, 3 and skips exactly those getSerializedSize
       * skips. Changes to one must be matched in the other, or the cached size will disagree with
       * the bytes written.
       */
      @Override
      public void writeTo(f.g.e.l_2 output)
                          throws IOException {
        if (!time_.isEmpty()) {
          output.a(1, getTime());
        }
        if (rt_ != null) {
          output.a(2, getRt());
        }
        if (transport_ != null) {
          output.a(3, getTransport());
        }
      }

      /**
       * Uses the same delegation pattern as TransitResponse.Builder: the constructor seeds
       * DEFAULT_INSTANCE, and each mutator calls copyOnWrite before calling instance.
       */
      public static final class Builder extends
          d0.b<AltDep, Builder> implements
          AltDepOrBuilder {
        private Builder() {
          super(AltDep.DEFAULT_INSTANCE);
        }

        public Builder clearRt() {
          copyOnWrite();
          instance.clearRt();
          return this;
        }

        public Builder clearTime() {
          copyOnWrite();
          instance.clearTime();
          return this;
        }

        public Builder clearTransport() {
          copyOnWrite();
          instance.clearTransport();
          return this;
        }

        /**
         * Reads go straight to instance and make no copy.
         */
        @Override
        public RT getRt() {
          return instance.getRt();
        }

        @Override
        public String getTime() {
          return instance.getTime();
        }

        @Override
        public f.g.e.j_2 getTimeBytes() {
          return instance.getTimeBytes();
        }

        @Override
        public Transport getTransport() {
          return instance.getTransport();
        }

        @Override
        public boolean hasRt() {
          return instance.hasRt();
        }

        @Override
        public boolean hasTransport() {
          return instance.hasTransport();
        }

        public Builder mergeRt(RT rt) {
          copyOnWrite();
          instance.mergeRt(rt);
          return this;
        }

        public Builder mergeTransport(Transport transport) {
          copyOnWrite();
          instance.mergeTransport(transport);
          return this;
        }

        public Builder setRt(RT.Builder builder) {
          copyOnWrite();
          instance.setRt(builder);
          return this;
        }

        public Builder setRt(RT rt) {
          copyOnWrite();
          instance.setRt(rt);
          return this;
        }

        public Builder setTime(String value) {
          copyOnWrite();
          instance.setTime(value);
          return this;
        }

        public Builder setTimeBytes(f.g.e.j_2 value) {
          copyOnWrite();
          instance.setTimeBytes(value);
          return this;
        }

        public Builder setTransport(Transport.Builder builder) {
          copyOnWrite();
          instance.setTransport(builder);
          return this;
        }

        public Builder setTransport(Transport value) {
          copyOnWrite();
          instance.setTransport(value);
          return this;
        }
      }
    }

    public interface AltDepOrBuilder extends o0 {
      RT getRt();

      String getTime();

      f.g.e.j_2 getTimeBytes();

      Transport getTransport();

      boolean hasRt();

      boolean hasTransport();
    }

    /**
     * Has one repeated field, number 1, held as alert_. The list starts as the shared empty list,
     * and every write first passes through ensureAlertIsMutable or its inlined equivalent in the
     * parse loop.
     */
    public static final class Alerts extends
        d0<Alerts, Alerts.Builder> implements
        AlertsOrBuilder {
      public static final int ALERT_FIELD_NUMBER = 1;
      public static volatile p0<Alerts> PARSER;
      public static final Alerts DEFAULT_INSTANCE = new Alerts();
      public h0.i_2<Alert> alert_ = d0.emptyProtobufList();

      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * No null check is made on builder; a null argument fails with NullPointerException at
       * build().
       */
      private void addAlert(int index, Alert.Builder builder) {
        ensureAlertIsMutable();
        alert_.add(index, builder.build());
      }

      /**
       * Inserts at index and shifts later entries up by one; for example, adding z at 1 to [a,b]
       * gives [a,z,b].
       */
      private void addAlert(int index, Alert alert) {
        if (alert == null) {
          throw new NullPointerException();
        }
        ensureAlertIsMutable();
        alert_.add(index, alert);
      }

      private void addAlert(Alert.Builder builder) {
        ensureAlertIsMutable();
        alert_.add(builder.build());
      }

      private void addAlert(Alert alert) {
        if (alert == null) {
          throw new NullPointerException();
        }
        ensureAlertIsMutable();
        alert_.add(alert);
      }

      private void addAllAlert(Iterable<? extends Alert> iterable) {
        ensureAlertIsMutable();
        f.g.e.a.addAll(iterable, alert_);
      }

      /**
       * Swaps in a fresh empty list instead of clearing in place, so a list returned earlier by
       * getAlertList is left as it was.
       */
      private void clearAlert() {
        alert_ = d0.emptyProtobufList();
      }

      /**
       * When the list's a_4 flag is false, alert_ is replaced by d0.mutableCopy(alert_) before any
       * write. This keeps the shared empty list, and a list whose flag was cleared by
       * dynamicMethod case 3, from being written in place.
       */
      private void ensureAlertIsMutable() {
        if (!((f.g.e.c_2) alert_).a_4) {
          alert_ = d0.mutableCopy(alert_);
        }
      }

      public static Alerts getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(Alerts prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Alerts parseDelimitedFrom(InputStream stream) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
      }

      public static Alerts parseDelimitedFrom(InputStream stream, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static Alerts parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Alerts parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Alerts parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Alerts parseFrom(
          f.g.e.k_2 input, y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Alerts parseFrom(InputStream stream) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, stream);
      }

      public static Alerts parseFrom(InputStream stream, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static Alerts parseFrom(byte[] bs) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, bs);
      }

      public static Alerts parseFrom(byte[] bs, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
      }

      public static p0<Alerts> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Entries after index shift down by one; for example, removing index 0 from [a,b,c] leaves
       * [b,c].
       */
      private void removeAlert(int index) {
        ensureAlertIsMutable();
        alert_.remove(index);
      }

      private void setAlert(int index, Alert.Builder builder) {
        ensureAlertIsMutable();
        alert_.set(index, builder.build());
      }

      /**
       * Replaces the entry at index without changing the count; null is refused before the list is
       * touched.
       */
      private void setAlert(int index, Alert alert) {
        if (alert == null) {
          throw new NullPointerException();
        }
        ensureAlertIsMutable();
        alert_.set(index, alert);
      }

      @Override
      public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        // The requested operation is chosen by its ordinal.
        switch (method.ordinal()) {
          case 0:
            return DEFAULT_INSTANCE;
          // Both lists go to the visitor, and alert_ takes whatever list it returns.
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            Alerts other = (Alerts) arg1;
            alert_ = visitor.a(alert_, other.alert_);
            return this;
          }
          case 2: {
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.p();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Each occurrence of tag 10 (field 1, wire type 2) appends one Alert, so entries
                  // keep their input order. The mutability check here is inlined from
                  // ensureAlertIsMutable.
                  case 10: {
                    if (!((f.g.e.c_2) alert_).a_4) {
                      alert_ = d0.mutableCopy(alert_);
                    }
                    alert_.add(input.a(Alert.parser(), extensionRegistry));
                    break;
                  }
                  default: {
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (i0 e) {
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new i0(e.getMessage()));
              }
            }
            break;
          }
          // This is the only place Alerts differs from AltDep in this switch: it clears the list's
          // a_4 flag, so any later write through ensureAlertIsMutable copies the list first.
          case 3:
            ((f.g.e.c_2) alert_).a_4 = false;
            return null;
          case 4:
            return new Alerts();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7:
            if (PARSER == null) {
              synchronized (Alerts.class) {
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

      @Override
      public Alert getAlert(int index) {
        return alert_.get(index);
      }

      @Override
      public int getAlertCount() {
        return alert_.size();
      }

      /**
       * Returns the internal list itself, not a copy. Builder.getAlertList wraps the same list in
       * an unmodifiable view instead.
       */
      @Override
      public List<Alert> getAlertList() {
        return alert_;
      }

      public AlertOrBuilder getAlertOrBuilder(int index) {
        return alert_.get(index);
      }

      public List<? extends AlertOrBuilder> getAlertOrBuilderList() {
        return alert_;
      }

      /**
       * Sums one field-1 entry per Alert, so an empty list gives 0. The total is cached under the
       * same -1 rule as AltDep.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < alert_.size(); i++) {
          size += f.g.e.l_2.b(1, alert_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Emits one field-1 record per entry, in list order, matching the sum in getSerializedSize.
       */
      @Override
      public void writeTo(f.g.e.l_2 output)
                          throws IOException {
        for (int i = 0; i < alert_.size(); i++) {
          output.a(1, alert_.get(i));
        }
      }

      public static final class Builder extends
          d0.b<Alerts, Builder> implements
          AlertsOrBuilder {
        private Builder() {
          super(Alerts.DEFAULT_INSTANCE);
        }

        public Builder addAlert(int index, Alert.Builder builder) {
          copyOnWrite();
          instance.addAlert(index, builder);
          return this;
        }

        public Builder addAlert(int index, Alert alert) {
          copyOnWrite();
          instance.addAlert(index, alert);
          return this;
        }

        public Builder addAlert(Alert.Builder builder) {
          copyOnWrite();
          instance.addAlert(builder);
          return this;
        }

        public Builder addAlert(Alert alert) {
          copyOnWrite();
          instance.addAlert(alert);
          return this;
        }

        public Builder addAllAlert(Iterable<? extends Alert> iterable) {
          copyOnWrite();
          instance.addAllAlert(iterable);
          return this;
        }

        public Builder clearAlert() {
          copyOnWrite();
          instance.clearAlert();
          return this;
        }

        @Override
        public Alert getAlert(int index) {
          return instance.getAlert(index);
        }

        @Override
        public int getAlertCount() {
          return instance.getAlertCount();
        }

        @Override
        public List<Alert> getAlertList() {
          // The builder hands out an unmodifiable view, so callers cannot bypass copyOnWrite by
          // editing the returned list.
          return Collections.unmodifiableList(instance.getAlertList());
        }

        public Builder removeAlert(int index) {
          copyOnWrite();
          instance.removeAlert(index);
          return this;
        }

        public Builder setAlert(int index, Alert.Builder builder) {
          copyOnWrite();
          instance.setAlert(index, builder);
          return this;
        }

        public Builder setAlert(int index, Alert alert) {
          copyOnWrite();
          instance.setAlert(index, alert);
          return this;
        }
      }
    }

    /**
     * Read-only view that both Alerts and its Builder implement.
     */
    public interface AlertsOrBuilder extends o0 {
      Alert getAlert(int index);

      int getAlertCount();

      List<Alert> getAlertList();
    }

    public static final class Alert extends
        d0<Alert, Alert.Builder> implements
        AlertOrBuilder {
      /**
       * Wire field numbers for Alert; the numbering does not follow declaration order, for example
       * operator is 3 while id is 4.
       */
      public static final int BRANDING_FIELD_NUMBER = 12;
      public static final int ID_FIELD_NUMBER = 4;
      public static final int INFO_FIELD_NUMBER = 9;
      public static final int LINK_FIELD_NUMBER = 10;
      public static final int OPERATOR_FIELD_NUMBER = 3;
    }
  }
}

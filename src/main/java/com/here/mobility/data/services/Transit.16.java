/*
 * Defines protocol-buffer message types for a transit response: a wrapper whose data field holds a
 * Res, a read interface for one departure entry, and a NextDepartures message with a repeated list
 * of Dep entries plus optional Operators and Attributions. Each message keeps its state in plain
 * fields, and its Builder calls copyOnWrite and then forwards to the message's private mutators.
 * Static parseFrom overloads hand DEFAULT_INSTANCE to d0. dynamicMethod answers requests chosen by
 * ordinal to create, merge, read and lock instances. getSerializedSize and writeTo both walk
 * fields 1, 2 and 3 in that same order.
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

public final class Transit {

  /**
   * Read side of the wrapper, implemented by both the message and its Builder so callers can
   * inspect either through one type.
   */
  public interface TransitResponseOrBuilder extends o0 {

    boolean hasData();

    Transit.TransitResponse.Res getData();
  }

  /**
   * Response wrapper; every new Builder starts from DEFAULT_INSTANCE, which its constructor passes
   * to the superclass.
   */
  public static final class TransitResponse extends
      d0<
        Transit.TransitResponse, Transit.TransitResponse.Builder> implements
      Transit.TransitResponseOrBuilder {
    public static volatile p0<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Read view of one departure: a time offered as text and as bytes, and several parts each
     * paired with a has method.
     */
    public interface DepOrBuilder extends o0 {

      String getTime();

      f.g.e.j_2
          getTimeBytes();

      boolean hasStn();

      Transit.TransitResponse.Stn getStn();

      boolean hasTransport();

      Transit.TransitResponse.Transport getTransport();

      boolean hasFreq();

      Transit.TransitResponse.Freq getFreq();

      boolean hasAp();

      Transit.TransitResponse.AP getAp();

      boolean hasAddr();

      Transit.TransitResponse.Addr getAddr();

      boolean hasActivities();

      Transit.TransitResponse.Activities getActivities();

      boolean hasJourneyCtx();

      s0 getJourneyCtx();

      boolean hasPlatform();

      s0 getPlatform();

      Transit.TransitResponse.RT getRt();
      boolean hasRt();
    }

    /**
     * Every mutator calls copyOnWrite before changing instance and returns this so calls can be
     * chained, while hasData and getData read instance directly.
     */
    public static final class Builder extends
        d0.b<
          Transit.TransitResponse, Builder> implements
        Transit.TransitResponseOrBuilder {
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasData() {
        return instance.hasData();
      }
      @Override
      public Transit.TransitResponse.Res getData() {
        return instance.getData();
      }
      public Builder setData(Transit.TransitResponse.Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      public Builder setData(
          Transit.TransitResponse.Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }
      public Builder mergeData(Transit.TransitResponse.Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
    }

    /**
     * Read view shared by NextDepartures and its Builder; getDepList and getDep(index) expose the
     * same ordered departures.
     */
    public interface NextDeparturesOrBuilder extends o0 {
      Operators getOperators();

      boolean hasOperators();
      Attributions getAttributions();

      boolean hasAttributions();
      Dep getDep(int index);

      int getDepCount();
      List<Dep> getDepList();
    }

    /**
     * Next-departures message: field 1 holds departures in order, field 2 operators and field 3
     * attributions. Unset message fields stay null internally but read back as their default
     * instances.
     */
    public static final class NextDepartures extends d0<NextDepartures, NextDepartures.Builder> implements NextDeparturesOrBuilder {
      /**
       * Field numbers used by writeTo and getSerializedSize; the reader's tags 10, 18 and 26 are
       * these numbers shifted left by three with wire type 2, for example 3 << 3 | 2 = 26.
       */
      public static final int ATTRIBUTIONS_FIELD_NUMBER = 3;
      public static final int DEP_FIELD_NUMBER = 1;
      public static final int OPERATORS_FIELD_NUMBER = 2;
      /**
       * Created lazily under the class lock in dynamicMethod ordinal 7; volatile so the unlocked
       * first check sees either null or a fully built parser.
       */
      public static volatile p0<NextDepartures> PARSER;
      public static final NextDepartures DEFAULT_INSTANCE = new NextDepartures();
      /**
       * Null means unset: hasAttributions tests exactly this, while getAttributions returns the
       * default instance in its place.
       */
      public Attributions attributions_;
      public int bitField0_;
      public Operators operators_;
      /**
       * Starts as the shared empty list and is swapped for a mutable copy before the first change,
       * so changes do not touch the shared empty list.
       */
      public h0.i_2<Dep> dep_ = d0.emptyProtobufList();

      static {
        // Runs once at class load, before newBuilder or parser can hand out DEFAULT_INSTANCE.
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Appends values after the existing departures in iteration order, making the list mutable
       * first.
       */
      private void addAllDep(Iterable<? extends Dep> values) {
        ensureDepIsMutable();
        f.g.e.a.addAll(values, dep_);
      }

      /**
       * Inserts at index, which may run from 0 to the current count; later entries shift up. There
       * is no explicit null check, so a null builder fails on build().
       */
      private void addDep(int index, Dep.Builder builder) {
        ensureDepIsMutable();
        dep_.add(index, builder.build());
      }

      /**
       * A null Dep is refused with NullPointerException before the list is touched, so a failed
       * call leaves the departures unchanged.
       */
      private void addDep(int index, Dep dep) {
        if (dep == null) {
          throw new NullPointerException();
        }
        ensureDepIsMutable();
        dep_.add(index, dep);
      }

      private void addDep(Dep.Builder builder) {
        ensureDepIsMutable();
        dep_.add(builder.build());
      }

      private void addDep(Dep dep) {
        if (dep == null) {
          throw new NullPointerException();
        }
        ensureDepIsMutable();
        dep_.add(dep);
      }

      private void clearAttributions() {
        attributions_ = null;
      }

      /**
       * Swaps in the shared empty list instead of clearing in place, so no copy is needed now; the
       * next change copies it again through ensureDepIsMutable.
       */
      private void clearDep() {
        dep_ = d0.emptyProtobufList();
      }

      private void clearOperators() {
        operators_ = null;
      }

      // Replaces an immutable departures list with a mutable copy before it is changed.
      private void ensureDepIsMutable() {
        h0.i_2<Dep> list = this.dep_;
        // Copies only when the a_4 flag is false; dynamicMethod ordinal 3 sets that flag to false
        // on this list, so the first change after it works on a copy.
        if (!((f.g.e.c_2) list).a_4) {
          this.dep_ = d0.mutableCopy(list);
        }
      }

      public static NextDepartures getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * If the field is unset or still the shared default, the argument simply replaces it;
       * otherwise a builder seeded with the current value absorbs the argument, and buildPartial
       * yields the result. For example, a current value with field A set, merged with an argument
       * that sets B, gives a value with both A and B.
       */
      private void mergeAttributions(Attributions attributions_) {
        Attributions current = this.attributions_;
        if (current != null && current != Attributions.getDefaultInstance()) {
          this.attributions_ = Attributions.newBuilder(this.attributions_).mergeFrom(attributions_)
              .buildPartial();
        } else {
          this.attributions_ = attributions_;
        }
      }

      /**
       * Same rule as mergeAttributions, applied to operators.
       */
      private void mergeOperators(Operators operators_) {
        Operators current = this.operators_;
        if (current != null && current != Operators.getDefaultInstance()) {
          this.operators_ = Operators.newBuilder(this.operators_).mergeFrom(operators_).buildPartial();
        } else {
          this.operators_ = operators_;
        }
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Starts from the default and merges prototype in, so the builder begins with prototype's
       * field values.
       */
      public static Builder newBuilder(NextDepartures prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      /**
       * Reads one length-prefixed message, so several messages can follow one another in one
       * stream.
       */
      public static NextDepartures parseDelimitedFrom(InputStream input) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static NextDepartures parseDelimitedFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static NextDepartures parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static NextDepartures parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static NextDepartures parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static NextDepartures parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static NextDepartures parseFrom(InputStream input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static NextDepartures parseFrom(InputStream input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static NextDepartures parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static NextDepartures parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static p0<NextDepartures> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Later entries shift down by one; index must name an existing entry.
       */
      private void removeDep(int index) {
        ensureDepIsMutable();
        dep_.remove(index);
      }

      private void setAttributions(Attributions.Builder builder) {
        attributions_ = builder.build();
      }

      /**
       * Rejects null, so the field becomes unset only through clearAttributions.
       */
      private void setAttributions(Attributions attributions_) {
        if (attributions_ == null) {
          throw new NullPointerException();
        }
        this.attributions_ = attributions_;
      }

      /**
       * Replaces the entry at index in place and leaves the count unchanged; index must name an
       * existing entry.
       */
      private void setDep(int index, Dep.Builder builder) {
        ensureDepIsMutable();
        dep_.set(index, builder.build());
      }

      private void setDep(int index, Dep dep) {
        if (dep == null) {
          throw new NullPointerException();
        }
        ensureDepIsMutable();
        dep_.set(index, dep);
      }

      private void setOperators(Operators.Builder builder) {
        operators_ = builder.build();
      }

      private void setOperators(Operators operators_) {
        if (operators_ == null) {
          throw new NullPointerException();
        }
        this.operators_ = operators_;
      }

      // Dispatches on the ordinal of the requested operation.
      @Override
      public final Object dynamicMethod(d0.l_2 method, Object arg0, Object arg1) {
        // Ordinal 0 returns the default, 1 merges another instance, 2 reads from input, 3 clears
        // the list's a_4 flag, 4 and 5 create an empty message or builder, and 7 returns the
        // parser; 2 and 6 end at the trailing return of DEFAULT_INSTANCE.
        int ordinal = method.ordinal();
        boolean done = false;
        switch (ordinal) {
          case 0:
            return DEFAULT_INSTANCE;
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            NextDepartures other = (NextDepartures) arg1;
            // Each field is passed, with other's value for the same field, to visitor.a and
            // replaced by the result, in the order departures, operators, attributions.
            dep_ = visitor.a(dep_, other.dep_);
            operators_ = visitor.a(operators_, other.operators_);
            attributions_ = visitor.a(attributions_, other.attributions_);
            if (visitor == d0.k_2.a) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case 2: {
            // Reads tagged fields from the input until the end tag or an unknown field that cannot be skipped.
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            while (!done) {
              try {
                try {
                  int tag = input.p();
                  if (tag != 0) {
                    // Repeated field: each tag 10 parses one Dep and appends it, so entries keep
                    // their wire order. The list is copied first if its a_4 flag is false.
                    if (tag == 10) {
                      if (!((f.g.e.c_2) dep_).a_4) {
                        dep_ = d0.mutableCopy(dep_);
                      }
                      dep_.add(input.a(Dep.parser(), extensionRegistry));
                      continue;
                    }
                    if (tag == 18) {
                      d0.b subBuilder;
                      // If operators already hold a value from an earlier tag 18, it is kept in a
                      // builder so the new occurrence merges into it instead of replacing it, as
                      // protocol buffers require for a message field that appears more than once.
                      if (operators_ != null) {
                        subBuilder = (Operators.Builder) operators_.toBuilder();
                      } else {
                        subBuilder = null;
                      }
                      operators_ = input.a(Operators.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(operators_);
                        operators_ = (Operators) subBuilder.buildPartial();
                      }
                      continue;
                    }
                    // Same merge rule as tag 18, applied to attributions.
                    if (tag == 26) {
                      d0.b subBuilder;
                      if (attributions_ != null) {
                        subBuilder = (Attributions.Builder) attributions_.toBuilder();
                      } else {
                        subBuilder = null;
                      }
                      attributions_ = input.a(Attributions.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(attributions_);
                        attributions_ = (Attributions) subBuilder.buildPartial();
                      }
                      continue;
                    }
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
            break;
          }
          // Only the departures list is affected: once its a_4 flag is false, any later change
          // through ensureDepIsMutable or the reader works on a copy.
          case 3:
            ((f.g.e.c_2) dep_).a_4 = false;
            return null;
          case 4:
            return new NextDepartures();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7:
            // Double-checked creation: the unlocked test skips the lock once the parser exists,
            // and the recheck under the class lock stops two threads from each building one.
            if (PARSER == null) {
              synchronized (NextDepartures.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          // Any other ordinal is unsupported.
          default:
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }

      @Override
      public Attributions getAttributions() {
        Attributions attributions_ = this.attributions_;
        return attributions_ == null ? Attributions.getDefaultInstance() : attributions_;
      }

      @Override
      public Dep getDep(int index) {
        return dep_.get(index);
      }

      @Override
      public int getDepCount() {
        return dep_.size();
      }

      @Override
      public List<Dep> getDepList() {
        return dep_;
      }

      public DepOrBuilder getDepOrBuilder(int index) {
        return dep_.get(index);
      }

      public List<? extends DepOrBuilder> getDepOrBuilderList() {
        return dep_;
      }

      @Override
      public Operators getOperators() {
        Operators operators_ = this.operators_;
        return operators_ == null ? Operators.getDefaultInstance() : operators_;
      }

      @Override
      public int getSerializedSize() {
        // -1 marks a size not yet computed; once a size is stored, later calls return it without
        // looking at the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        // Each departure adds its tagged, length-prefixed size under field 1, and unset message
        // fields add nothing; the order matches writeTo.
        for (int i = 0; i < dep_.size(); i++) {
          size += f.g.e.l_2.b(1, dep_.get(i));
        }
        if (operators_ != null) {
          size += f.g.e.l_2.b(2, getOperators());
        }
        if (attributions_ != null) {
          size += f.g.e.l_2.b(3, getAttributions());
        }
        this.memoizedSerializedSize = size;
        return size;
      }

      @Override
      public boolean hasAttributions() {
        return attributions_ != null;
      }

      @Override
      public boolean hasOperators() {
        return operators_ != null;
      }

      /**
       * Writes departures in list order under field 1, then operators and attributions only when
       * non-null, matching what getSerializedSize counts.
       */
      @Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        for (int i = 0; i < dep_.size(); i++) {
          output.a(1, dep_.get(i));
        }
        if (operators_ != null) {
          output.a(2, getOperators());
        }
        if (attributions_ != null) {
          output.a(3, getAttributions());
        }
      }

      /**
       * Builder for NextDepartures: every mutator calls copyOnWrite before forwarding to the
       * matching private method on instance and returns this for chaining, while the read methods
       * forward without that call.
       */
      public static final class Builder extends
          d0.b<
            NextDepartures, Builder> implements  NextDeparturesOrBuilder {
        private Builder() {
          super(NextDepartures.DEFAULT_INSTANCE);
        }

        public Builder addAllDep(Iterable<? extends Dep> values) {
          copyOnWrite();
          instance.addAllDep(values);
          return this;
        }

        public Builder addDep(int index, Dep.Builder builder) {
          copyOnWrite();
          instance.addDep(index, builder);
          return this;
        }

        public Builder addDep(int index, Dep dep) {
          copyOnWrite();
          instance.addDep(index, dep);
          return this;
        }

        public Builder addDep(Dep.Builder builder) {
          copyOnWrite();
          instance.addDep(builder);
          return this;
        }

        public Builder addDep(Dep dep) {
          copyOnWrite();
          instance.addDep(dep);
          return this;
        }

        public Builder clearAttributions() {
          copyOnWrite();
          instance.clearAttributions();
          return this;
        }

        public Builder clearDep() {
          copyOnWrite();
          instance.clearDep();
          return this;
        }

        public Builder clearOperators() {
          copyOnWrite();
          instance.clearOperators();
          return this;
        }

        @Override
        public Attributions getAttributions() {
          return instance.getAttributions();
        }

        @Override
        public Dep getDep(int index) {
          return instance.getDep(index);
        }

        @Override
        public int getDepCount() {
          return instance.getDepCount();
        }

        @Override
        public List<Dep> getDepList() {
          // Wrapped so that callers of the builder cannot change the departures list directly,
          // which would get around copyOnWrite.
          return Collections.unmodifiableList(instance.getDepList());
        }

        @Override
        public Operators getOperators() {
          return instance.getOperators();
        }

        @Override
        public boolean hasAttributions() {
          return instance.hasAttributions();
        }

        @Override
        public boolean hasOperators() {
          return instance.hasOperators();
        }

        /**
         * Follows the rule in NextDepartures.mergeAttributions: an unset or default field is
         * replaced, and otherwise the two values are combined.
         */
        public Builder mergeAttributions(Attributions attributions) {
          copyOnWrite();
          instance.mergeAttributions(attributions);
          return this;
        }

        public Builder mergeOperators(Operators operators) {
          copyOnWrite();
          instance.mergeOperators(operators);
          return this;
        }

        public Builder removeDep(int index) {
          copyOnWrite();
          instance.removeDep(index);
          return this;
        }

        public Builder setAttributions(Attributions.Builder builder) {
          copyOnWrite();
          instance.setAttributions(builder);
          return this;
        }

        public Builder setAttributions(Attributions attributions) {
          copyOnWrite();
          instance.setAttributions(attributions);
          return this;
        }

        public Builder setDep(int index, Dep.Builder builder) {
          copyOnWrite();
          instance.setDep(index, builder);
          return this;
        }

        public Builder setDep(int index, Dep dep) {
          copyOnWrite();
          instance.setDep(index, dep);
          return this;
        }

        public Builder setOperators(Operators.Builder builder) {
          copyOnWrite();
          instance.setOperators(builder);
          return this;
        }

        public Builder setOperators(Operators operators) {
          copyOnWrite();
          instance.setOperators(operators);
          return this;
        }
      }
    }
  }
}

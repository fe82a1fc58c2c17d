/*
 * Defines the message types of a transit response: TransitResponse wraps one data field, Maneuvers
 * pairs a section-id string with an ordered list of Maneuver entries, and each Maneuver holds
 * three strings plus six nested message fields. State lives in public fields on a message
 * instance. The mutating builder methods call copyOnWrite and then forward to the instance.
 * writeTo and getSerializedSize walk the same fields under the same emptiness tests, so the bytes
 * written and the size reported agree. dynamicMethod answers requests by ordinal: new instance,
 * default instance, freeze, builder, merge, stream parse, and a lazily created shared parser.
 */
package com.here.mobility.data.services;

import f.g.e.b0;
import f.g.e.d0;
import f.g.e.e0;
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
   * Read-only view shared by TransitResponse and its Builder, so either can be queried for the
   * data field.
   */
  public interface TransitResponseOrBuilder extends
      o0 {

    boolean hasData();

    TransitResponse.Res getData();
  }

  /**
   * Top-level response; its builder reads through the instance and mutates only after copyOnWrite.
   */
  public static final class TransitResponse extends
      d0<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    public static volatile p0<TransitResponse> PARSER;
    /**
     * Starting point handed to every new TransitResponse.Builder through its constructor.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    public static final class Builder extends
        d0.b<TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      /**
       * Each mutator calls copyOnWrite before touching instance and returns this, so calls can be
       * chained.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * Reads go straight to instance with no copy, since nothing is changed.
       */
      @Override
      public Res getData() {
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
     * Message holding field 1, a section-id string, and field 2, a repeated list of Maneuver
     * entries.
     */
    public static final class Maneuvers extends
            d0<Maneuvers, Maneuvers.Builder> implements
            ManeuversOrBuilder {

      /**
       * Touched only by the merge case of dynamicMethod, where the other message's bits are ORed
       * in for one visitor.
       */
      public int bitField0_;
      public static final int SEC_IDS_FIELD_NUMBER = 1;
      /**
       * Starts as the empty string and the setters reject null; writeTo and getSerializedSize
       * treat an empty value as unset and skip it.
       */
      public String secIds_ = "";

      public String getSecIds() {
        return secIds_;
      }

      public f.g.e.j_2
          getSecIdsBytes() {
        // No byte form is stored, so each call converts secIds_ again.
        return f.g.e.j_2.a(secIds_);
      }

      private void setSecIds(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        secIds_ = value;
      }

      private void setSecIdsBytes(
          f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The UTF-8 check runs before value.f(), so invalid bytes throw before secIds_ changes.
        f.g.e.a.checkByteStringIsUtf8(value);

        secIds_ = value.f();
      }

      private void clearSecIds() {

        // Takes the default instance's value, which is the empty string, so a cleared field reads
        // the same as one never set.
        secIds_ = getDefaultInstance().getSecIds();
      }

      public static final int MANEUVER_FIELD_NUMBER = 2;
      /**
       * Starts as the shared empty list; every add, set or remove first goes through
       * ensureManeuverIsMutable, so that list is copied rather than changed.
       */
      public h0.i_2<Maneuver> maneuver_ = d0.emptyProtobufList();

      /**
       * Returns the live list itself; the Builder wraps it read-only before handing it out.
       */
      public List<Maneuver> getManeuverList() {
        return maneuver_;
      }

      public
      List<? extends ManeuverOrBuilder>
          getManeuverOrBuilderList() {
        // Same list as getManeuverList, typed as the read view.
        return maneuver_;
      }

      public int getManeuverCount() {
        return maneuver_.size();
      }

      public Maneuver getManeuver(int index) {
        return maneuver_.get(index);
      }

      public ManeuverOrBuilder getManeuverOrBuilder(
          int index) {
        return maneuver_.get(index);
      }

      // Replaces the list with a mutable copy when it has been frozen.
      private void ensureManeuverIsMutable() {
        h0.i_2<Maneuver> tmp = maneuver_;
        // dynamicMethod case 3 sets this flag to false; a false flag makes the next write work on
        // a fresh copy, leaving the frozen list untouched.
        if (!((f.g.e.c_2) tmp).a_4) {
          maneuver_ =
              d0.mutableCopy(tmp);
        }
      }

      private void setManeuver(
          int index, Maneuver value) {
        // The null check runs before the copy, so a rejected call leaves maneuver_ as it was.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureManeuverIsMutable();
        maneuver_.set(index, value);
      }

      private void setManeuver(
          int index, Maneuver.Builder builderForValue) {
        // This overload has no null check of its own; it stores whatever builderForValue.build()
        // returns.
        ensureManeuverIsMutable();
        maneuver_.set(index, builderForValue.build());
      }

      private void addManeuver(Maneuver value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureManeuverIsMutable();
        maneuver_.add(value);
      }

      private void addManeuver(
          int index, Maneuver value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureManeuverIsMutable();
        maneuver_.add(index, value);
      }

      private void addManeuver(
          Maneuver.Builder builderForValue) {
        ensureManeuverIsMutable();
        maneuver_.add(builderForValue.build());
      }

      private void addManeuver(
          int index, Maneuver.Builder builderForValue) {
        ensureManeuverIsMutable();
        maneuver_.add(index, builderForValue.build());
      }

      private void addAllManeuver(
          Iterable<? extends Maneuver> values) {
        ensureManeuverIsMutable();
        f.g.e.a.addAll(
            values, maneuver_);
      }

      private void clearManeuver() {
        // Swaps in an empty list instead of clearing in place, so no copy is needed and any list
        // shared with another message keeps its elements.
        maneuver_ = emptyProtobufList();
      }

      private void removeManeuver(int index) {
        // Copies first if frozen, then removes; an out-of-range index fails after the copy has
        // been made.
        ensureManeuverIsMutable();
        maneuver_.remove(index);
      }

      /**
       * Writes field 1 only when non-empty, then each maneuver as field 2 in list order. An empty
       * message writes nothing.
       */
      public void writeTo(f.g.e.l_2 output)
                          throws IOException {
        if (!secIds_.isEmpty()) {
          output.a(1, getSecIds());
        }
        for (int i = 0; i < maneuver_.size(); i++) {
          output.a(2, maneuver_.get(i));
        }
      }

      public int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is returned as is, so the sum below
        // runs once and is reused on later calls.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!secIds_.isEmpty()) {
          // Uses the same isEmpty test as writeTo, so a field that is never written is never
          // counted.
          size += f.g.e.l_2
            .b(1, getSecIds());
        }
        // Adds one tagged entry per element, matching the loop in writeTo; for an empty list the
        // size stays 0.
        for (int i = 0; i < maneuver_.size(); i++) {
          size += f.g.e.l_2
            .b(2, maneuver_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * The parse overloads differ only in input form (byte string, byte array, stream, coded
       * input) and in whether an extension registry is passed; each passes DEFAULT_INSTANCE.
       */
      public static Maneuvers parseFrom(
          f.g.e.j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Maneuvers parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Maneuvers parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Maneuvers parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Maneuvers parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Maneuvers parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Maneuvers parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Maneuvers parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Maneuvers parseFrom(
          f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Maneuvers parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        // Starts from the default instance's builder; the prototype overload then merges the given
        // message's fields into it.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Maneuvers prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Mutators call copyOnWrite, forward to the instance's private method of the same name, and
       * return this; readers forward without copying.
       */
      public static final class Builder extends
          d0.b<
            Maneuvers, Builder> implements
              ManeuversOrBuilder {
        // Construct using Transit.Maneuvers.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public String getSecIds() {
          return instance.getSecIds();
        }

        public f.g.e.j_2
            getSecIdsBytes() {
          return instance.getSecIdsBytes();
        }

        public Builder setSecIds(
            String value) {
          copyOnWrite();
          instance.setSecIds(value);
          return this;
        }

        public Builder setSecIdsBytes(
            f.g.e.j_2 value) {
          copyOnWrite();
          instance.setSecIdsBytes(value);
          return this;
        }

        public Builder clearSecIds() {
          copyOnWrite();
          instance.clearSecIds();
          return this;
        }

        public List<Maneuver> getManeuverList() {
          // Wrapped read-only so the instance's list cannot be changed except through the
          // mutators, which call copyOnWrite first.
          return Collections.unmodifiableList(
              instance.getManeuverList());
        }

        public int getManeuverCount() {
          return instance.getManeuverCount();
        }

        public Maneuver getManeuver(int index) {
          return instance.getManeuver(index);
        }

        public Builder setManeuver(
            int index, Maneuver value) {
          copyOnWrite();
          instance.setManeuver(index, value);
          return this;
        }

        public Builder setManeuver(
            int index, Maneuver.Builder builderForValue) {
          copyOnWrite();
          instance.setManeuver(index, builderForValue);
          return this;
        }

        public Builder addManeuver(Maneuver value) {
          copyOnWrite();
          instance.addManeuver(value);
          return this;
        }

        public Builder addManeuver(
            int index, Maneuver value) {
          copyOnWrite();
          instance.addManeuver(index, value);
          return this;
        }

        public Builder addManeuver(
            Maneuver.Builder builderForValue) {
          copyOnWrite();
          instance.addManeuver(builderForValue);
          return this;
        }

        public Builder addManeuver(
            int index, Maneuver.Builder builderForValue) {
          copyOnWrite();
          instance.addManeuver(index, builderForValue);
          return this;
        }

        public Builder addAllManeuver(
            Iterable<? extends Maneuver> values) {
          copyOnWrite();
          instance.addAllManeuver(values);
          return this;
        }

        public Builder clearManeuver() {
          copyOnWrite();
          instance.clearManeuver();
          return this;
        }

        public Builder removeManeuver(int index) {
          copyOnWrite();
          instance.removeManeuver(index);
          return this;
        }
      }

      /**
       * Single entry point for per-type behaviour: the ordinal of method picks the case, and arg0
       * and arg1 carry that case's inputs, such as a visitor and another message, or an input and
       * a registry.
       */
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
              d0.l_2 method,
              Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
          case 4: {
            return new Maneuvers();
          }
          case 0: {
            return DEFAULT_INSTANCE;
          }
          // Freezes the repeated field by clearing the flag that ensureManeuverIsMutable and the
          // parse loop check, so any later write copies the list first.
          case 3: {
            ((f.g.e.c_2) maneuver_).a_4 = false;
            return null;
          }
          case 5: {
            return new Builder();
          }
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            Maneuvers other = (Maneuvers) arg1;
            // A string counts as present only when non-empty, and the visitor chooses between this
            // value and the other's based on those presence flags.
            secIds_ = visitor.a(
                !secIds_.isEmpty(), secIds_,
                !other.secIds_.isEmpty(), other.secIds_);
            // The visitor combines the two lists and the result replaces maneuver_.
            maneuver_= visitor.a(maneuver_, other.maneuver_);
            // Presence bits are ORed in only for this one visitor; other visitors leave bitField0_
            // unchanged.
            if (visitor == d0.k_2.a) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case 2: {
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            // Reads tag by tag until the end marker or an unhandled tag stops the loop.
            boolean done = false;
            while (!done) {
              try {
                int tag = input.p();
                switch (tag) {
                  // A tag of 0 marks the end of input.
                  case 0:
                    done = true;
                    break;
                  default: {
                    // Any tag not listed goes to input.f; a false result ends parsing.
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // 10 is field 1 times 8 plus wire type 2 (length-delimited), which is the
                  // section-id string. If the tag appears twice, the later value wins.
                  case 10: {
                    String s = input.o();

                    secIds_ = s;
                    break;
                  }
                  // 18 is field 2 times 8 plus 2. Each occurrence appends one Maneuver, copying a
                  // frozen list first, so entries build up in the order they were sent.
                  case 18: {
                    if (!((f.g.e.c_2) maneuver_).a_4) {
                      maneuver_ = d0
                          .mutableCopy(maneuver_);
                    }
                    maneuver_.add(
                        input.a(Maneuver.parser(), extensionRegistry));
                    break;
                  }
                }
              } catch (i0 e) {
                // dynamicMethod declares no checked exceptions, so parse errors are wrapped
                // unchecked. Plain I/O failures are first turned into an i0 carrying the same
                // message.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new i0(
                        e.getMessage()));
              }
            }
          }
          // Also reached when the case 2 loop finishes, because that case has no return and
          // control falls through to here.
          case 6: {
            return DEFAULT_INSTANCE;
          }
          case 7: {
            // Double-checked creation: the unlocked test skips the lock once the parser exists,
            // and the second test under the lock stops two threads from each creating one.
            if (PARSER == null) {
              synchronized (Maneuvers.class) {
                if (PARSER == null) {
                  PARSER =
                          new d0.c_2<>(
                              DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        // Any ordinal not listed above is rejected.
        throw new UnsupportedOperationException();
      }

      public static final Maneuvers DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Maneuvers();
        // Frozen during class initialization, so getDefaultInstance never hands out an unfrozen
        // default.
        DEFAULT_INSTANCE.makeImmutable();
      }
      public static Maneuvers getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * volatile so that a parser published by the double-checked block is seen fully built by
       * other threads.
       */
      public static volatile p0<Maneuvers> PARSER;

      public static p0<Maneuvers> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    /**
     * Read contract met by both Maneuvers and its Builder.
     */
    public interface ManeuversOrBuilder extends
            o0 {

      String getSecIds();

      f.g.e.j_2
          getSecIdsBytes();

      List<Maneuver>
      getManeuverList();

      Maneuver getManeuver(int index);

      int getManeuverCount();
    }

    /**
     * One step of a route: direction, action and duration strings in fields 1 to 3, and fields 4
     * to 9 as nested messages. Four of these are of type s0, one is of type e0 and one is of type
     * b0.
     */
    public static final class Maneuver extends
        d0<Maneuver, Maneuver.Builder> implements
        ManeuverOrBuilder {

      public static final int DIRECTION_FIELD_NUMBER = 1;
      /**
       * Empty by default, with null rejected by both setters, like the other two strings.
       */
      public String direction_ = "";

      private void setDirection(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        direction_ = value;
      }

      private void setDirectionBytes(
          f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);

        direction_ = value.f();
      }

      private void clearDirection() {

        // Resets to the default instance's empty string.
        direction_ = getDefaultInstance().getDirection();
      }

      public static final int ACTION_FIELD_NUMBER = 2;
      public String action_ = "";

      private void setAction(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        action_ = value;
      }

      private void setActionBytes(
          f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);

        action_ = value.f();
      }

      private void clearAction() {

        action_ = getDefaultInstance().getAction();
      }

      public static final int DURATION_FIELD_NUMBER = 3;
      public String duration_ = "";

      private void setDuration(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        duration_ = value;
      }

      private void setDurationBytes(
          f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);

        duration_ = value.f();
      }

      private void clearDuration() {

        duration_ = getDefaultInstance().getDuration();
      }

      public static final int NEXT_ROAD_FIELD_NUMBER = 4;
      /**
       * null means unset: hasNextRoad tests for null, and getNextRoad returns s0.b in its place.
       * The other five message fields follow the same rule.
       */
      public s0 nextRoad_;
      /**
       * The static block runs at this point in class initialization. The statics that follow are
       * either constants or PARSER, which starts as null, so the order is harmless.
       */
      public static final Maneuver DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Maneuver();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static volatile p0<Maneuver> PARSER;

      public static final int NEXT_NUMBER_FIELD_NUMBER = 5;
      public s0 nextNumber_;
      public static final int DISTANCE_FIELD_NUMBER = 6;
      public e0 distance_;
      public static final int TRAFFIC_FIELD_NUMBER = 7;
      public b0 traffic_;
      public static final int INSTRUCTION_FIELD_NUMBER = 8;
      public static final int GRAPH_FIELD_NUMBER = 9;
      public s0 graph_;
      public static Maneuver getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * The builder overload skips the null check and stores the built result.
       */
      private void setNextRoad(s0.b builderForValue) {
        nextRoad_ = builderForValue.build();
      }

      private void setNextRoad(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        nextRoad_ = value;
      }

      private void mergeNextRoad(s0 value) {
        // If a value other than s0.b is held, the current value seeds a builder that merges value
        // in. If the field is null or holds s0.b, value is stored as is. For example, merging into
        // an unset field simply sets it.
        if (nextRoad_ != null &&
            nextRoad_ != s0.b) {
          nextRoad_ =
            s0.a(nextRoad_).mergeFrom(value).buildPartial();
        } else {
          nextRoad_ = value;
        }
      }

      /**
       * Setting null rather than s0.b makes hasNextRoad report false again.
       */
      private void clearNextRoad() {
        nextRoad_ = null;
      }

      private void setNextNumber(s0.b builderForValue) {
        nextNumber_ = builderForValue.build();
      }

      private void setNextNumber(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        nextNumber_ = value;
      }

      private void mergeNextNumber(s0 value) {
        // Same rule as mergeNextRoad: merge into a real current value, otherwise replace.
        if (nextNumber_ != null &&
            nextNumber_ != s0.b) {
          nextNumber_ =
            s0.a(nextNumber_).mergeFrom(value).buildPartial();
        } else {
          nextNumber_ = value;
        }
      }

      private void clearNextNumber() {
        nextNumber_ = null;
      }

      private void setDistance(e0.b builderForValue) {
        distance_ = builderForValue.build();
      }

      private void setDistance(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        distance_ = value;
      }

      private void mergeDistance(e0 value) {
        // Same merge rule for the e0 field, built from a builder seeded with the current distance.
        if (distance_ != null &&
            distance_ != e0.b) {
          distance_ =
            e0.a(distance_).mergeFrom(value)
            .buildPartial();
        } else {
          distance_ = value;
        }
      }

      private void clearDistance() {
        distance_ = null;
      }

      private void setTraffic(b0.b builderForValue) {
        traffic_ = builderForValue.build();
      }

      private void setTraffic(b0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        traffic_ = value;
      }

      private void mergeTraffic(b0 value) {
        // Starts from b0.b's builder and merges the current value, then value, so value is applied
        // last and wins on overlapping fields.
        if (traffic_ != null &&
            traffic_ != b0.b) {
          traffic_ =
            b0.b.toBuilder().mergeFrom(traffic_).mergeFrom(value)
            .buildPartial();
        } else {
          traffic_ = value;
        }
      }

      private void clearTraffic() {
        traffic_ = null;
      }

      /**
       * Storage for field 8, read by hasInstruction and getInstruction.
       */
      public s0 instruction_;

      private void setInstruction(s0.b builderForValue) {
        instruction_ = builderForValue.build();
      }

      private void setInstruction(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        instruction_ = value;
      }

      private void mergeInstruction(s0 value) {
        // Same merge rule as the other message fields.
        if (instruction_ != null &&
            instruction_ != s0.b) {
          instruction_ =
            s0.a(instruction_).mergeFrom(value).buildPartial();
        } else {
          instruction_ = value;
        }
      }

      private void clearInstruction() {
        instruction_ = null;
      }

      public static p0<Maneuver> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      private void setGraph(s0.b builderForValue) {
        graph_ = builderForValue.build();
      }

      private void setGraph(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        graph_ = value;
      }

      private void mergeGraph(s0 value) {
        // Same merge rule; when graph_ is unset, value is stored as is.
        if (graph_ != null &&
            graph_ != s0.b) {
          graph_ =
            s0.a(graph_).mergeFrom(value).buildPartial();
        } else {
          graph_ = value;
        }
      }

      private void clearGraph() {
        graph_ = null;
      }

      /**
       * As in Maneuvers, these overloads vary only in input form and in whether a registry is
       * passed.
       */
      public static Maneuver parseFrom(
          f.g.e.j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Maneuver parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Maneuver parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Maneuver parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Maneuver parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Maneuver parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Maneuver parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Maneuver parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Maneuver parseFrom(
          f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Maneuver parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * New builders start from the frozen default instance; the prototype overload merges its
       * fields in.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Maneuver prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public String getDirection() {
        return direction_;
      }

      public f.g.e.j_2
          getDirectionBytes() {
        // Converts direction_ on every call; only the string form is kept.
        return f.g.e.j_2.a(direction_);
      }

      public String getAction() {
        return action_;
      }

      public f.g.e.j_2
          getActionBytes() {
        return f.g.e.j_2.a(action_);
      }

      public String getDuration() {
        return duration_;
      }

      public f.g.e.j_2
          getDurationBytes() {
        return f.g.e.j_2.a(duration_);
      }

      public boolean hasNextRoad() {
        return nextRoad_ != null;
      }

      public s0 getNextRoad() {
        // Returns s0.b rather than null when unset, so callers can read through without a presence
        // check; use hasNextRoad to tell the two apart.
        return nextRoad_ == null ? s0.b : nextRoad_;
      }

      public boolean hasNextNumber() {
        return nextNumber_ != null;
      }

      public s0 getNextNumber() {
        return nextNumber_ == null ? s0.b : nextNumber_;
      }

      public boolean hasDistance() {
        return distance_ != null;
      }

      public e0 getDistance() {
        // Returns e0.b when distance_ is null.
        return distance_ == null ? e0.b : distance_;
      }

      public boolean hasTraffic() {
        return traffic_ != null;
      }

      public b0 getTraffic() {
        // Returns b0.b when traffic_ is null.
        return traffic_ == null ? b0.b : traffic_;
      }

      public boolean hasInstruction() {
        return instruction_ != null;
      }

      public s0 getInstruction() {
        return instruction_ == null ? s0.b : instruction_;
      }

      public boolean hasGraph() {
        return graph_ != null;
      }

      public s0 getGraph() {
        return graph_ == null ? s0.b : graph_;
      }

      /**
       * Like the other builders, it starts from DEFAULT_INSTANCE.
       */
      public static final class Builder extends
          d0.b<
            Maneuver, Builder> {
        // Construct using Transit.Maneuver.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
    }
    /**
     * Read contract for Maneuver: each message field pairs a has-method that reports presence with
     * a getter that falls back to a default when the field is unset.
     */
    public interface ManeuverOrBuilder extends
            o0 {

      String getDirection();

      f.g.e.j_2
          getDirectionBytes();

      String getAction();

      f.g.e.j_2
          getActionBytes();

      String getDuration();

      f.g.e.j_2
          getDurationBytes();

      boolean hasNextRoad();

      s0 getNextRoad();

      boolean hasNextNumber();

      s0 getNextNumber();

      boolean hasDistance();

      e0 getDistance();

      boolean hasTraffic();

      b0 getTraffic();

      boolean hasInstruction();

      s0 getInstruction();

      boolean hasGraph();

      s0 getGraph();
    }

  }

}

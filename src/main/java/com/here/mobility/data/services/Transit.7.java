/*
 * Defines immutable protocol-buffer-lite messages for a transit response, whose nested Sec message
 * holds one enum mode plus seven optional sub-messages under field numbers one to eight. Builders
 * change a message by calling copyOnWrite and then the message's private setters, merge and clear
 * methods, and each builder starts from the shared immutable DEFAULT_INSTANCE. Output runs through
 * getSerializedSize, which caches its result, and writeTo, which emits set fields in field-number
 * order. Input runs the other way through the static parseFrom overloads, whose library helpers
 * call back into dynamicMethod's stream-reading case, while the same method also serves default
 * instances, new builders and the lazily created PARSER.
 */
package com.here.mobility.data.services;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import f.g.e.e0;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder with no state of its own; it only groups the response interface and message
 * classes.
 */
public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its Builder, so reading code works the same with
   * a built message or one still being built.
   */
  public interface TransitResponseOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasData();
    TransitResponse.Res getData();
  }
  /**
   * Top-level response message wrapping one optional Res value; its Builder forwards each data
   * call to the instance it owns.
   */
  public static final class TransitResponse extends
      GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Read interface implemented by both Sec and Sec.Builder; for each message field the has
     * method reports presence, while the get method substitutes a default instead of returning
     * null.
     */
    public interface SecOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasUncertainty();
      e0 getUncertainty();

      boolean hasId();
      s0 getId();

      int getModeValue();
      TransitMode getMode();

      boolean hasContext();
      s0 getContext();

      boolean hasDep();
      Dep getDep();

      boolean hasJourney();
      Journey getJourney();

      boolean hasArr();
      Arr getArr();

      boolean hasGraph();
      s0 getGraph();
    }
    public static final class Sec extends
        GeneratedMessageLite<Sec, Sec.Builder> implements
        SecOrBuilder {
      /**
       * Field numbers fix the wire tag, which is the number shifted left three bits OR'd with the
       * wire type, so field 1 as a length-delimited message shows up as tag 10 in the parse loop
       * below.
       */
      public static final int UNCERTAINTY_FIELD_NUMBER = 1;
      /**
       * Null means unset, and hasUncertainty checks exactly that, so a field holding a
       * default-valued message still counts as present and is written out.
       */
      public e0 uncertainty_;
      @Override
      public boolean hasUncertainty() {
        return uncertainty_ != null;
      }
      @Override
      public e0 getUncertainty() {
        // Substitutes e0.b when unset so callers get no null; hasUncertainty is the way to tell an
        // unset field from a set one.
        return uncertainty_ == null ? e0.b : uncertainty_;
      }
      private void setUncertainty(e0 value) {
        // getClass() is called only for its side effect: a null argument throws
        // NullPointerException here, before the field is touched, so this setter cannot store
        // null.
        value.getClass();
        uncertainty_ = value;

      }
      private void setUncertainty(
          e0.b builderForValue) {
        uncertainty_ = builderForValue.build();

      }
      private void mergeUncertainty(e0 value) {
        // An unset field, or one holding e0.b, takes value as it is; otherwise e0.a(uncertainty_)
        // is merged with value and the buildPartial result replaces the field.
        if (uncertainty_ != null &&
            uncertainty_ != e0.b) {
          uncertainty_ =
            e0.a(uncertainty_).mergeFrom(value).buildPartial();
        } else {
          uncertainty_ = value;
        }

      }
      /**
       * Storing null makes hasUncertainty false and removes the field from both getSerializedSize
       * and writeTo.
       */
      private void clearUncertainty() {  uncertainty_ = null;

      }

      public static final int ID_FIELD_NUMBER = 2;
      public s0 id_;
      @Override
      public boolean hasId() {
        return id_ != null;
      }
      @Override
      public s0 getId() {
        return id_ == null ? s0.b : id_;
      }
      private void setId(s0 value) {
        value.getClass();
        id_ = value;

      }
      private void setId(
          s0.b builderForValue) {
        id_ = builderForValue.build();

      }
      private void mergeId(s0 value) {
        // Same adopt-or-merge rule as uncertainty, with s0.b as the value that counts as empty.
        if (id_ != null &&
            id_ != s0.b) {
          id_ =
            s0.a(id_).mergeFrom(value).buildPartial();
        } else {
          id_ = value;
        }

      }
      private void clearId() {  id_ = null;

      }

      /**
       * Mode is kept as its raw int, so numbers without a TransitMode constant survive parsing and
       * are written back unchanged.
       */
      public static final int MODE_FIELD_NUMBER = 3;
      public int mode_;
      @Override
      public int getModeValue() {
        return mode_;
      }
      @Override
      public TransitMode getMode() {
        // forNumber yields null for a number with no constant; mapping that to UNRECOGNIZED keeps
        // getMode non-null, while getModeValue still reports the stored number itself.
        TransitMode result = TransitMode.forNumber(mode_);
        return result == null ? TransitMode.UNRECOGNIZED : result;
      }
      /**
       * No range check: any int is stored, including numbers that have no TransitMode constant.
       */
      private void setModeValue(int value) {
          mode_ = value;
      }
      /**
       * Stores the constant's number; a null argument throws NullPointerException from the
       * getNumber call.
       */
      private void setMode(TransitMode value) {
        mode_ = value.getNumber();

      }
      private void clearMode() {

        // The visitor case in dynamicMethod treats 0 as "mode absent", so clearing makes this side
        // lose to a non-zero mode on the other side.
        mode_ = 0;
      }

      public static final int CONTEXT_FIELD_NUMBER = 4;
      public s0 context_;
      @Override
      public boolean hasContext() {
        return context_ != null;
      }
      @Override
      public s0 getContext() {
        return context_ == null ? s0.b : context_;
      }
      private void setContext(s0 value) {
        value.getClass();
        context_ = value;

      }
      private void setContext(
          s0.b builderForValue) {
        context_ = builderForValue.build();

      }
      private void mergeContext(s0 value) {
        if (context_ != null &&
            context_ != s0.b) {
          context_ =
            s0.a(context_).mergeFrom(value).buildPartial();
        } else {
          context_ = value;
        }

      }
      private void clearContext() {  context_ = null;

      }

      public static final int DEP_FIELD_NUMBER = 5;
      public Dep dep_;
      @Override
      public boolean hasDep() {
        return dep_ != null;
      }
      @Override
      public Dep getDep() {
        // Falls back to Dep's shared default when unset, keeping the getter non-null; the same
        // pattern covers journey and arr.
        return dep_ == null ? Dep.getDefaultInstance() : dep_;
      }
      private void setDep(Dep value) {
        value.getClass();
        dep_ = value;

      }
      private void setDep(
          Dep.Builder builderForValue) {
        dep_ = builderForValue.build();

      }
      private void mergeDep(Dep value) {
        // Only a field that is both set and not the shared default is merged via a builder seeded
        // from dep_; in every other case value replaces it outright.
        if (dep_ != null &&
            dep_ != Dep.getDefaultInstance()) {
          dep_ =
            Dep.newBuilder(dep_).mergeFrom(value).buildPartial();
        } else {
          dep_ = value;
        }

      }
      /**
       * Clearing drops the reference rather than storing Dep's default, since presence is judged
       * by null alone.
       */
      private void clearDep() {  dep_ = null;

      }

      public static final int JOURNEY_FIELD_NUMBER = 6;
      public Journey journey_;
      @Override
      public boolean hasJourney() {
        return journey_ != null;
      }
      @Override
      public Journey getJourney() {
        return journey_ == null ? Journey.getDefaultInstance() : journey_;
      }
      private void setJourney(Journey value) {
        value.getClass();
        journey_ = value;

      }
      private void setJourney(
          Journey.Builder builderForValue) {
        journey_ = builderForValue.build();

      }
      private void mergeJourney(Journey value) {
        if (journey_ != null &&
            journey_ != Journey.getDefaultInstance()) {
          journey_ =
            Journey.newBuilder(journey_).mergeFrom(value).buildPartial();
        } else {
          journey_ = value;
        }

      }
      private void clearJourney() {  journey_ = null;

      }

      public static final int ARR_FIELD_NUMBER = 7;
      public Arr arr_;
      @Override
      public boolean hasArr() {
        return arr_ != null;
      }
      @Override
      public Arr getArr() {
        return arr_ == null ? Arr.getDefaultInstance() : arr_;
      }
      private void setArr(Arr value) {
        value.getClass();
        arr_ = value;

      }
      private void setArr(
          Arr.Builder builderForValue) {
        arr_ = builderForValue.build();

      }
      private void mergeArr(Arr value) {
        if (arr_ != null &&
            arr_ != Arr.getDefaultInstance()) {
          arr_ =
            Arr.newBuilder(arr_).mergeFrom(value).buildPartial();
        } else {
          arr_ = value;
        }

      }
      private void clearArr() {  arr_ = null;

      }

      /**
       * Graph is field 8, so the parse loop recognizes it as tag 66, which is 8 << 3 | 2.
       */
      public static final int GRAPH_FIELD_NUMBER = 8;
      public s0 graph_;
      @Override
      public boolean hasGraph() {
        return graph_ != null;
      }
      @Override
      public s0 getGraph() {
        return graph_ == null ? s0.b : graph_;
      }
      private void setGraph(s0 value) {
        value.getClass();
        graph_ = value;

      }
      private void setGraph(
          s0.b builderForValue) {
        graph_ = builderForValue.build();

      }
      private void mergeGraph(s0 value) {
        if (graph_ != null &&
            graph_ != s0.b) {
          graph_ =
            s0.a(graph_).mergeFrom(value).buildPartial();
        } else {
          graph_ = value;
        }

      }
      private void clearGraph() {  graph_ = null;

      }

      @Override
      public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until first computed; the cached value stays correct
        // because builders write to a fresh copy via copyOnWrite rather than to a message whose
        // size was already taken.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each message field adds bytes only when non-null, so a set field holding a default value
        // still costs its tag and length.
        if (uncertainty_ != null) {
          size += CodedOutputStream.b(1, getUncertainty());
        }
        if (id_ != null) {
          size += CodedOutputStream.b(2, getId());
        }
        // Mode is skipped when it equals HIGH_SPEED_TRAIN's number, so a section with that mode
        // writes no field 3 and a parsed copy keeps mode_ at its initial 0.
        if (mode_ != TransitMode.HIGH_SPEED_TRAIN.getNumber()) {
          size += CodedOutputStream
            .f(3, mode_);
        }
        if (context_ != null) {
          size += CodedOutputStream.b(4, getContext());
        }
        if (dep_ != null) {
          size += CodedOutputStream.b(5, getDep());
        }
        if (journey_ != null) {
          size += CodedOutputStream.b(6, getJourney());
        }
        if (arr_ != null) {
          size += CodedOutputStream.b(7, getArr());
        }
        if (graph_ != null) {
          size += CodedOutputStream.b(8, getGraph());
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Uses the same field order and the same skip conditions as getSerializedSize; the two
        // must stay in step, since the size counted has to match the bytes written.
        if (uncertainty_ != null) {
          output.a(1, getUncertainty());
        }
        if (id_ != null) {
          output.a(2, getId());
        }
        if (mode_ != TransitMode.HIGH_SPEED_TRAIN.getNumber()) {
          output.b(3, mode_);
        }
        if (context_ != null) {
          output.a(4, getContext());
        }
        if (dep_ != null) {
          output.a(5, getDep());
        }
        if (journey_ != null) {
          output.a(6, getJourney());
        }
        if (arr_ != null) {
          output.a(7, getArr());
        }
        if (graph_ != null) {
          output.a(8, getGraph());
        }
      }

      /**
       * Every parse overload hands DEFAULT_INSTANCE to the library's static helpers, which build a
       * new Sec and fill it through dynamicMethod's stream-reading case.
       */
      public static Sec parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Sec parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Sec parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Sec parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Sec parseFrom(InputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Sec parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Delimited variants expect a length prefix before the message bytes, which lets several
       * messages follow each other in one stream.
       */
      public static Sec parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Sec parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Sec parseFrom(
          CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Sec parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        // The builder starts out pointing at DEFAULT_INSTANCE; a private copy is made only when
        // the first write calls copyOnWrite.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Sec prototype) {
        // Merging prototype into a fresh builder copies every field that prototype has set,
        // leaving unset fields unset.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Every mutator calls copyOnWrite before touching instance, so writes land on the builder's
       * own copy and not on DEFAULT_INSTANCE or on a message already returned by build.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Sec, Builder> implements
          SecOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasUncertainty() {
          return instance.hasUncertainty();
        }
        @Override
        public e0 getUncertainty() {
          return instance.getUncertainty();
        }
        public Builder setUncertainty(e0 value) {
          copyOnWrite();
          instance.setUncertainty(value);
          return this;
          }
        public Builder setUncertainty(
            e0.b builderForValue) {
          copyOnWrite();
          instance.setUncertainty(builderForValue);
          return this;
        }
        public Builder mergeUncertainty(e0 value) {
          copyOnWrite();
          instance.mergeUncertainty(value);
          return this;
        }
        public Builder clearUncertainty() {  copyOnWrite();
          instance.clearUncertainty();
          return this;
        }

        @Override
        public boolean hasId() {
          return instance.hasId();
        }
        @Override
        public s0 getId() {
          return instance.getId();
        }
        public Builder setId(s0 value) {
          copyOnWrite();
          instance.setId(value);
          return this;
          }
        public Builder setId(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setId(builderForValue);
          return this;
        }
        public Builder mergeId(s0 value) {
          copyOnWrite();
          instance.mergeId(value);
          return this;
        }
        public Builder clearId() {  copyOnWrite();
          instance.clearId();
          return this;
        }

        @Override
        public int getModeValue() {
          return instance.getModeValue();
        }
        /**
         * Unlike setMode, takes any int as it is, without mapping it through a TransitMode
         * constant.
         */
        public Builder setModeValue(int value) {
          copyOnWrite();
          instance.setModeValue(value);
          return this;
        }
        @Override
        public TransitMode getMode() {
          return instance.getMode();
        }
        public Builder setMode(TransitMode value) {
          copyOnWrite();
          instance.setMode(value);
          return this;
        }
        public Builder clearMode() {
          copyOnWrite();
          instance.clearMode();
          return this;
        }

        @Override
        public boolean hasContext() {
          return instance.hasContext();
        }
        @Override
        public s0 getContext() {
          return instance.getContext();
        }
        public Builder setContext(s0 value) {
          copyOnWrite();
          instance.setContext(value);
          return this;
          }
        public Builder setContext(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setContext(builderForValue);
          return this;
        }
        public Builder mergeContext(s0 value) {
          copyOnWrite();
          instance.mergeContext(value);
          return this;
        }
        public Builder clearContext() {  copyOnWrite();
          instance.clearContext();
          return this;
        }

        @Override
        public boolean hasDep() {
          return instance.hasDep();
        }
        @Override
        public Dep getDep() {
          return instance.getDep();
        }
        public Builder setDep(Dep value) {
          copyOnWrite();
          instance.setDep(value);
          return this;
          }
        public Builder setDep(
            Dep.Builder builderForValue) {
          copyOnWrite();
          instance.setDep(builderForValue);
          return this;
        }
        public Builder mergeDep(Dep value) {
          copyOnWrite();
          instance.mergeDep(value);
          return this;
        }
        public Builder clearDep() {  copyOnWrite();
          instance.clearDep();
          return this;
        }

        @Override
        public boolean hasJourney() {
          return instance.hasJourney();
        }
        @Override
        public Journey getJourney() {
          return instance.getJourney();
        }
        public Builder setJourney(Journey value) {
          copyOnWrite();
          instance.setJourney(value);
          return this;
          }
        public Builder setJourney(
            Journey.Builder builderForValue) {
          copyOnWrite();
          instance.setJourney(builderForValue);
          return this;
        }
        public Builder mergeJourney(Journey value) {
          copyOnWrite();
          instance.mergeJourney(value);
          return this;
        }
        public Builder clearJourney() {  copyOnWrite();
          instance.clearJourney();
          return this;
        }

        @Override
        public boolean hasArr() {
          return instance.hasArr();
        }
        @Override
        public Arr getArr() {
          return instance.getArr();
        }
        public Builder setArr(Arr value) {
          copyOnWrite();
          instance.setArr(value);
          return this;
          }
        public Builder setArr(
            Arr.Builder builderForValue) {
          copyOnWrite();
          instance.setArr(builderForValue);
          return this;
        }
        public Builder mergeArr(Arr value) {
          copyOnWrite();
          instance.mergeArr(value);
          return this;
        }
        public Builder clearArr() {  copyOnWrite();
          instance.clearArr();
          return this;
        }

        @Override
        public boolean hasGraph() {
          return instance.hasGraph();
        }
        @Override
        public s0 getGraph() {
          return instance.getGraph();
        }
        public Builder setGraph(s0 value) {
          copyOnWrite();
          instance.setGraph(value);
          return this;
          }
        public Builder setGraph(
            s0.b builderForValue) {
          copyOnWrite();
          instance.setGraph(builderForValue);
          return this;
        }
        public Builder mergeGraph(s0 value) {
          copyOnWrite();
          instance.mergeGraph(value);
          return this;
        }
        public Builder clearGraph() {  copyOnWrite();
          instance.clearGraph();
          return this;
        }

      }
      // Dispatches on the ordinal of the requested operation.
      @Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        // Cases 0 and 6, and case 2 after its parse loop breaks, all end by returning
        // DEFAULT_INSTANCE; case 3 returns null, and any ordinal outside 0 to 7 throws
        // UnsupportedOperationException.
        int ordinal = method.ordinal();
        boolean done = false;
        switch (ordinal) {
          case 0:
            return DEFAULT_INSTANCE;
          case 1: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            Sec other = (Sec) arg1;
            uncertainty_ = visitor.a(uncertainty_, other.uncertainty_);
            id_ = visitor.a(id_, other.id_);
            // The enum passes an explicit presence flag for each side, with 0 counting as absent,
            // because an int field cannot be null like the message fields above.
            mode_ = visitor.a(mode_ != 0, mode_, other.mode_ != 0, other.mode_);
            context_ = visitor.a(context_, other.context_);
            dep_ = visitor.a(dep_, other.dep_);
            journey_ = visitor.a(journey_, other.journey_);
            arr_ = visitor.a(arr_, other.arr_);
            graph_ = visitor.a(graph_, other.graph_);
            // Results are assigned back into this message, so the visited fields of other end up
            // combined into the receiver.
            return this;
          }
          case 2: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            // Reads tagged fields until the end tag or an unskippable field.
            while (!done) {
              try {
                // A tag of 0 skips every field check and falls through to done = true, ending the
                // loop.
                int tag = input.p();
                if (tag != 0) {
                  // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); the other checks follow the
                  // same rule, for example 58 = 7 << 3 | 2, while 24 = 3 << 3 | 0 marks mode as a
                  // varint.
                  if (tag == 10) {
                    e0.b subBuilder = null;
                    // If the field is already set, its current value becomes a builder and the
                    // newly read value is merged into it, so a sub-message that appears twice in
                    // the input is combined rather than replaced.
                    if (uncertainty_ != null) {
                      subBuilder = (e0.b) uncertainty_.toBuilder();
                    }
                    uncertainty_ = input.a(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(uncertainty_);
                      uncertainty_ = (e0) subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 18) {
                    s0.b subBuilder = null;
                    if (id_ != null) {
                      subBuilder = (s0.b) id_.toBuilder();
                    }
                    id_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(id_);
                      id_ = (s0) subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 24) {
                    // A repeated mode field simply overwrites, so the last occurrence in the input
                    // wins.
                    mode_ = input.j();
                    continue;
                  }
                  if (tag == 34) {
                    s0.b subBuilder = null;
                    if (context_ != null) {
                      subBuilder = (s0.b) context_.toBuilder();
                    }
                    context_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(context_);
                      context_ = (s0) subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 42) {
                    Dep.Builder subBuilder = null;
                    if (dep_ != null) {
                      subBuilder = (Dep.Builder) dep_.toBuilder();
                    }
                    dep_ = input.a(Dep.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(dep_);
                      dep_ = (Dep) subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 50) {
                    Journey.Builder subBuilder = null;
                    if (journey_ != null) {
                      subBuilder = (Journey.Builder) journey_.toBuilder();
                    }
                    journey_ = input.a(Journey.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(journey_);
                      journey_ = (Journey) subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 58) {
                    Arr.Builder subBuilder = null;
                    if (arr_ != null) {
                      subBuilder = (Arr.Builder) arr_.toBuilder();
                    }
                    arr_ = input.a(Arr.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(arr_);
                      arr_ = (Arr) subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 66) {
                    s0.b subBuilder = null;
                    if (graph_ != null) {
                      subBuilder = (s0.b) graph_.toBuilder();
                    }
                    graph_ = input.a(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(graph_);
                      graph_ = (s0) subBuilder.buildPartial();
                    }
                    continue;
                  }
                  // Tags matching no field go to input.f, and the loop goes on only while that
                  // call returns true; a false result ends parsing.
                  if (input.f(tag)) {
                    continue;
                  }
                }
                done = true;
              } catch (InvalidProtocolBufferException e) {
                // Errors leave as a RuntimeException wrapping an InvalidProtocolBufferException,
                // with a plain IOException converted to one first, because dynamicMethod declares
                // no checked exceptions.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
              }
            }
            break;
          }
          case 3:
            return null;
          case 4:
            return new Sec();
          case 5:
            return new Builder();
          case 6:
            break;
          case 7:
            // Double-checked locking: PARSER is volatile, so the unlocked first read sees a fully
            // built parser, and the lock makes concurrent first callers create exactly one.
            if (PARSER == null) {
              synchronized (Sec.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          default:
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }


      public static final Sec DEFAULT_INSTANCE = new Sec();
      static {
        // Frozen in the static initializer, before getDefaultInstance can hand it out, because
        // unset getters, every new builder and the parser all share this one object.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Sec getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static volatile Parser<Sec> PARSER;

      public static Parser<Sec> parser() {
        // getParserForType routes back into dynamicMethod's parser case, so this returns the same
        // lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
      }
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      /**
       * Each response builder is seeded with TransitResponse's DEFAULT_INSTANCE, not with Sec's.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasData() {
        return instance.hasData();
      }
      @Override
      public Res getData() {
        return instance.getData();
      }
      /**
       * copyOnWrite runs before delegating to instance, so the default response shared by all
       * builders is left untouched.
       */
      public Builder setData(Res value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      public Builder setData(
          Res.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() {  copyOnWrite();
        instance.clearData();
        return this;
      }

    }


    /**
     * Shared empty response and the starting point of each Builder.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Declared volatile so a parser published by one thread is seen fully built by the others.
     */
    public static volatile Parser<TransitResponse> PARSER;
  }

}

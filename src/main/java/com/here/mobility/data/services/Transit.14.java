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

  public interface TransitResponseOrBuilder extends o0 {
    TransitResponse.Res getData();

    boolean hasData();
  }

  /**
   * Holds a single data field of type Res; all changes go through its Builder.
   */
  public static final class TransitResponse extends
          d0<TransitResponse, TransitResponse.Builder> implements
          TransitResponseOrBuilder {
    public static volatile p0<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }

    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    private void setData(
            Res.Builder builderForValue) {
      data_ = builderForValue.build();
    }

    private void mergeData(Res value) {
      if (data_ != null && data_ != Res.DEFAULT_INSTANCE) {
        data_ = data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    private void clearData() {
      data_ = null;
    }

    public static final class Builder extends
            d0.b<TransitResponse, Builder> implements
            TransitResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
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

      public Builder mergeData(Res value) {
        // As in every mutator here, copyOnWrite runs before instance is changed.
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
     * Message with four string fields (id, from, to, graph) and two message fields (runs,
     * duration), numbered 1 to 6. All field setters are private, so changes from outside go
     * through Builder.
     */
    public static final class PathSeg extends
            d0<PathSeg, PathSeg.Builder> implements
            PathSegOrBuilder {

      public static final int ID_FIELD_NUMBER = 1;
      public String id_ = "";

      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      @Override
      public String getId() {
        return id_;
      }

      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      @Override
      public f.g.e.j_2 getIdBytes() {
        return f.g.e.j_2.a(id_);
      }

      /**
       * <code>string id = 1;</code>
       * @param value The id to set.
       */
      private void setId(
              String value) {
        // Null is rejected; use clearId to reset the field.
        if (value == null) {
          throw new NullPointerException();
        }

        id_ = value;
      }

      /**
       * <code>string id = 1;</code>
       */
      private void clearId() {

        // Copies the default instance's value, so a cleared field and an untouched one always
        // agree.
        id_ = getDefaultInstance().getId();
      }

      /**
       * <code>string id = 1;</code>
       * @param value The bytes for id to set.
       */
      private void setIdBytes(
              f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The bytes are checked before conversion, so input that is not valid UTF-8 is rejected
        // rather than stored in id_.
        f.g.e.a.checkByteStringIsUtf8(value);
        id_ = value.f();

      }

      public static final int FROM_FIELD_NUMBER = 2;
      public String from_ = "";

      /**
       * <code>string from = 2;</code>
       * @return The from.
       */
      @Override
      public String getFrom() {
        return from_;
      }

      /**
       * <code>string from = 2;</code>
       * @return The bytes for from.
       */
      @Override
      public f.g.e.j_2 getFromBytes() {
        return f.g.e.j_2.a(from_);
      }

      /**
       * <code>string from = 2;</code>
       * @param value The from to set.
       */
      private void setFrom(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        from_ = value;
      }

      /**
       * <code>string from = 2;</code>
       */
      private void clearFrom() {

        from_ = getDefaultInstance().getFrom();
      }

      /**
       * <code>string from = 2;</code>
       * @param value The bytes for from to set.
       */
      private void setFromBytes(
              f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);
        from_ = value.f();

      }

      public static final int TO_FIELD_NUMBER = 3;
      public String to_ = "";

      /**
       * <code>string to = 3;</code>
       * @return The to.
       */
      @Override
      public String getTo() {
        return to_;
      }

      /**
       * <code>string to = 3;</code>
       * @return The bytes for to.
       */
      @Override
      public f.g.e.j_2 getToBytes() {
        return f.g.e.j_2.a(to_);
      }

      /**
       * <code>string to = 3;</code>
       * @param value The to to set.
       */
      private void setTo(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        to_ = value;
      }

      /**
       * <code>string to = 3;</code>
       */
      private void clearTo() {

        to_ = getDefaultInstance().getTo();
      }

      /**
       * <code>string to = 3;</code>
       * @param value The bytes for to to set.
       */
      private void setToBytes(
              f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);
        to_ = value.f();

      }

      public static final int RUNS_FIELD_NUMBER = 4;
      public e0 runs_;

      @Override
      public boolean hasRuns() {
        // Null is the only unset state, and clearRuns restores it.
        return runs_ != null;
      }

      @Override
      public e0 getRuns() {
        // Never returns null: an unset field reads as e0.b. Use hasRuns to tell an unset field
        // from a set one.
        return runs_ == null ? e0.b
                : runs_;
      }

      private void setRuns(
              e0.b builderForValue) {
        runs_ = builderForValue.build();

      }

      private void setRuns(e0 value) {
        // Null is rejected here; call clearRuns to unset the field instead.
        if (value == null) {
          throw new NullPointerException();
        }
        runs_ = value;

      }

      private void mergeRuns(e0 value) {
        // If the field is unset or is the very object e0.b, value is simply adopted. Otherwise the
        // existing and new values are combined through a builder.
        if (runs_ != null && runs_ != e0.b) {
          runs_ = e0.a(runs_).mergeFrom(value).buildPartial();
        } else {
          runs_ = value;
        }
      }

      private void clearRuns() {
        runs_ = null;
      }

      public static final int DURATION_FIELD_NUMBER = 5;
      public s0 duration_;

      @Override
      public boolean hasDuration() {
        return duration_ != null;
      }

      @Override
      public s0 getDuration() {
        // Never returns null: an unset field reads as s0.b. Use hasDuration to tell the two apart.
        return duration_ == null ? s0.b
                : duration_;
      }

      private void setDuration(
              s0.b builderForValue) {
        duration_ = builderForValue.build();

      }

      private void setDuration(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        duration_ = value;

      }

      private void mergeDuration(s0 value) {
        // Same rule as mergeRuns: an unset field, or one identical to s0.b, adopts value outright.
        if (duration_ != null && duration_ != s0.b) {
          duration_ = s0.a(duration_).mergeFrom(value).buildPartial();
        } else {
          duration_ = value;
        }
      }

      private void clearDuration() {
        duration_ = null;
      }

      public static final int GRAPH_FIELD_NUMBER = 6;
      public String graph_ = "";

      /**
       * <code>string graph = 6;</code>
       * @return The graph.
       */
      @Override
      public String getGraph() {
        return graph_;
      }

      /**
       * <code>string graph = 6;</code>
       * @return The bytes for graph.
       */
      @Override
      public f.g.e.j_2 getGraphBytes() {
        return f.g.e.j_2.a(graph_);
      }

      /**
       * <code>string graph = 6;</code>
       * @param value The graph to set.
       */
      private void setGraph(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        graph_ = value;
      }

      /**
       * <code>string graph = 6;</code>
       */
      private void clearGraph() {

        graph_ = getDefaultInstance().getGraph();
      }

      /**
       * <code>string graph = 6;</code>
       * @param value The bytes for graph to set.
       */
      private void setGraphBytes(
              f.g.e.j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        f.g.e.a.checkByteStringIsUtf8(value);
        graph_ = value.f();

      }

      @Override
      public void writeTo(f.g.e.l_2 output) throws IOException {
        // Strings are written only when non-empty and message fields only when non-null. A reader
        // therefore cannot tell an empty string from one that was never set.
        if (!id_.isEmpty()) {
          output.a(1, getId());
        }
        if (!from_.isEmpty()) {
          output.a(2, getFrom());
        }
        if (!to_.isEmpty()) {
          output.a(3, getTo());
        }
        if (runs_ != null) {
          output.a(4, getRuns());
        }
        if (duration_ != null) {
          output.a(5, getDuration());
        }
        if (!graph_.isEmpty()) {
          output.a(6, getGraph());
        }
      }

      @Override
      public int getSerializedSize() {
        // -1 marks a size not yet computed, and once stored the cached size is returned unchanged.
        // The conditions below must stay identical to those in writeTo, or the reported size will
        // not match the bytes written.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (!id_.isEmpty()) {
          size += f.g.e.l_2.b(1, getId());
        }
        if (!from_.isEmpty()) {
          size += f.g.e.l_2.b(2, getFrom());
        }
        if (!to_.isEmpty()) {
          size += f.g.e.l_2.b(3, getTo());
        }
        if (runs_ != null) {
          size += f.g.e.l_2.b(4, getRuns());
        }
        if (duration_ != null) {
          size += f.g.e.l_2.b(5, getDuration());
        }
        if (!graph_.isEmpty()) {
          size += f.g.e.l_2.b(6, getGraph());
        }
        memoizedSerializedSize = size;
        return size;
      }

      // Dispatches on the ordinal of the requested operation.
      @Override
      public final Object dynamicMethod(
              d0.l_2 method,
              Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 0: {
            return DEFAULT_INSTANCE;
          }
          case 1: {
            // Merges the fields of another message through the given visitor.
            d0.m_2 visitor = (d0.m_2) arg0;
            PathSeg other = (PathSeg) arg1;
            // The flags tell the visitor whether each side holds a non-empty value, because an
            // empty string is how this message represents an unset string field.
            id_ = visitor.a(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
            from_ = visitor.a(!from_.isEmpty(), from_, !other.from_.isEmpty(), other.from_);
            to_ = visitor.a(!to_.isEmpty(), to_, !other.to_.isEmpty(), other.to_);
            // Message fields pass no flags, since null already marks them as unset.
            runs_ = visitor.a(runs_, other.runs_);
            duration_ = visitor.a(duration_, other.duration_);
            graph_ = visitor.a(!graph_.isEmpty(), graph_, !other.graph_.isEmpty(), other.graph_);
            return this;
          }
          case 2: {
            // Reads fields from the coded input; tags are (field number << 3) | 2.
            f.g.e.k_2 input = (f.g.e.k_2) arg0;
            y extensionRegistry = (y) arg1;
            boolean done = false;
            while (!done) {
              try {
                // Tag numbers follow the rule in the comment above. For example, field 1 gives (1
                // << 3) | 2 = 10, field 4 gives 32 | 2 = 34 and field 6 gives 48 | 2 = 50. A new
                // field must get its matching constant here.
                int tag = input.p();
                if (tag == 0) {
                  done = true;
                } else if (tag == 10) {
                  id_ = input.o();
                } else if (tag == 18) {
                  from_ = input.o();
                } else if (tag == 26) {
                  to_ = input.o();
                } else if (tag == 34) {
                  // When field 4 appears more than once in the input, the new value is merged into
                  // the one already read rather than replacing it. String fields, by contrast,
                  // keep only their last occurrence.
                  e0.b subBuilder = null;
                  if (runs_ != null) {
                    subBuilder = (e0.b) runs_.toBuilder();
                  }
                  runs_ = input.a(e0.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(runs_);
                    runs_ = (e0) subBuilder.buildPartial();
                  }
                } else if (tag == 42) {
                  // Same merge-on-repeat rule as runs_: a second duration entry is combined with
                  // the first instead of overwriting it.
                  s0.b subBuilder = null;
                  if (duration_ != null) {
                    subBuilder = (s0.b) duration_.toBuilder();
                  }
                  duration_ = input.a(s0.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(duration_);
                    duration_ = (s0) subBuilder.buildPartial();
                  }
                } else if (tag == 50) {
                  graph_ = input.o();
                } else if (!input.f(tag)) {
                  done = true;
                }
              } catch (i0 e) {
                // Read failures leave this method as unchecked exceptions. An IOException is first
                // wrapped in i0, so both paths carry the same cause type.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(new i0(e.getMessage()));
              }
            }
            break;
          }
          case 3: {
            return null;
          }
          // Cases 4 and 5 always return a new empty message and a new Builder, never a shared one.
          case 4: {
            return new PathSeg();
          }
          case 5: {
            return new Builder();
          }
          case 6: {
            break;
          }
          case 7: {
            // PARSER is read once into a local and checked again under the class lock, so
            // concurrent first calls create only one parser. The volatile field makes the
            // published parser visible to other threads.
            p0<PathSeg> parser = PARSER;
            if (parser == null) {
              synchronized (PathSeg.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER = parser =
                          new d0.c_2<PathSeg>(DEFAULT_INSTANCE);
                }
              }
            }
            return parser;
          }
          default:
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }

      public static final class Builder extends
              d0.b<PathSeg, Builder> implements
              PathSegOrBuilder {
        /**
         * Private, so builders come only from newBuilder or from dynamicMethod.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         * @return The id.
         */
        @Override
        public String getId() {
          return instance.getId();
        }

        /**
         * <code>string id = 1;</code>
         * @return The bytes for id.
         */
        @Override
        public f.g.e.j_2 getIdBytes() {
          return instance.getIdBytes();
        }

        /**
         * <code>string id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
          // Every Builder mutator calls copyOnWrite before touching instance, and any new mutator
          // must do the same.
          copyOnWrite();
          instance.setId(value);
          return this;
        }

        /**
         * <code>string id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
          copyOnWrite();
          instance.clearId();
          return this;
        }

        /**
         * <code>string id = 1;</code>
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                f.g.e.j_2 value) {
          copyOnWrite();
          instance.setIdBytes(value);
          return this;
        }

        /**
         * <code>string from = 2;</code>
         * @return The from.
         */
        @Override
        public String getFrom() {
          return instance.getFrom();
        }
        /**
         * <code>string from = 2;</code>
         * @return The bytes for from.
         */
        @Override
        public f.g.e.j_2 getFromBytes() {
          return instance.getFromBytes();
        }
        /**
         * <code>string from = 2;</code>
         * @param value The from to set.
         * @return This builder for chaining.
         */
        public Builder setFrom(
                String value) {
          copyOnWrite();
          instance.setFrom(value);
          return this;
        }

        /**
         * <code>string from = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearFrom() {
          copyOnWrite();
          instance.clearFrom();
          return this;
        }

        /**
         * <code>string from = 2;</code>
         * @param value The bytes for from to set.
         * @return This builder for chaining.
         */
        public Builder setFromBytes(
                f.g.e.j_2 value) {
          copyOnWrite();
          instance.setFromBytes(value);
          return this;
        }

        /**
         * <code>string to = 3;</code>
         * @return The to.
         */
        @Override
        public String getTo() {
          return instance.getTo();
        }
        /**
         * <code>string to = 3;</code>
         * @return The bytes for to.
         */
        @Override
        public f.g.e.j_2 getToBytes() {
          return instance.getToBytes();
        }
        /**
         * <code>string to = 3;</code>
         * @param value The to to set.
         * @return This builder for chaining.
         */
        public Builder setTo(
                String value) {
          copyOnWrite();
          instance.setTo(value);
          return this;
        }

        /**
         * <code>string to = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearTo() {
          copyOnWrite();
          instance.clearTo();
          return this;
        }

        /**
         * <code>string to = 3;</code>
         * @param value The bytes for to to set.
         * @return This builder for chaining.
         */
        public Builder setToBytes(
                f.g.e.j_2 value) {
          copyOnWrite();
          instance.setToBytes(value);
          return this;
        }


        @Override
        public boolean hasRuns() {
          return instance.hasRuns();
        }

        @Override
        public e0 getRuns() {
          return instance.getRuns();
        }

        public Builder setRuns(e0 value) {
          copyOnWrite();
          instance.setRuns(value);
          return this;
        }

        public Builder setRuns(
                e0.b builderForValue) {
          copyOnWrite();
          instance.setRuns(builderForValue);
          return this;
        }

        public Builder mergeRuns(e0 value) {
          copyOnWrite();
          instance.mergeRuns(value);
          return this;
        }

        public Builder clearRuns() {
          copyOnWrite();
          instance.clearRuns();
          return this;
        }

        @Override
        public boolean hasDuration() {
          return instance.hasDuration();
        }

        @Override
        public s0 getDuration() {
          return instance.getDuration();
        }

        public Builder setDuration(s0 value) {
          copyOnWrite();
          instance.setDuration(value);
          return this;
        }

        public Builder setDuration(
                s0.b builderForValue) {
          copyOnWrite();
          instance.setDuration(builderForValue);
          return this;
        }

        public Builder mergeDuration(s0 value) {
          copyOnWrite();
          instance.mergeDuration(value);
          return this;
        }

        public Builder clearDuration() {
          copyOnWrite();
          instance.clearDuration();
          return this;
        }

        /**
         * <code>string graph = 6;</code>
         * @return The graph.
         */
        @Override
        public String getGraph() {
          return instance.getGraph();
        }
        /**
         * <code>string graph = 6;</code>
         * @return The bytes for graph.
         */
        @Override
        public f.g.e.j_2 getGraphBytes() {
          return instance.getGraphBytes();
        }
        /**
         * <code>string graph = 6;</code>
         * @param value The graph to set.
         * @return This builder for chaining.
         */
        public Builder setGraph(
                String value) {
          copyOnWrite();
          instance.setGraph(value);
          return this;
        }

        /**
         * <code>string graph = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearGraph() {
          copyOnWrite();
          instance.clearGraph();
          return this;
        }

        /**
         * <code>string graph = 6;</code>
         * @param value The bytes for graph to set.
         * @return This builder for chaining.
         */
        public Builder setGraphBytes(
                f.g.e.j_2 value) {
          copyOnWrite();
          instance.setGraphBytes(value);
          return this;
        }
      }

      public static final PathSeg DEFAULT_INSTANCE;

      static {
        // Built once at class load and made immutable. Builders start from it, and the clear
        // methods read their defaults from it.
        DEFAULT_INSTANCE = new PathSeg();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static PathSeg getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(PathSeg prototype) {
        // Starts from the default instance and merges prototype in, so the new builder begins with
        // prototype's set fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static PathSeg parseDelimitedFrom(InputStream stream) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
      }

      public static PathSeg parseDelimitedFrom(InputStream stream, y extensionRegistry) throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static PathSeg parseFrom(f.g.e.j_2 data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static PathSeg parseFrom(f.g.e.j_2 data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static PathSeg parseFrom(f.g.e.k_2 input) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static PathSeg parseFrom(f.g.e.k_2 input, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static PathSeg parseFrom(InputStream stream) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, stream);
      }

      public static PathSeg parseFrom(InputStream stream, y extensionRegistry) throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
      }

      public static PathSeg parseFrom(byte[] data) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static PathSeg parseFrom(byte[] data, y extensionRegistry) throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static volatile p0<PathSeg> PARSER;

      public static p0<PathSeg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only view shared by PathSeg and its Builder, so callers can accept either one.
     */
    public interface PathSegOrBuilder extends o0 {
      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      String getId();

      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      f.g.e.j_2 getIdBytes();

      /**
       * <code>string from = 2;</code>
       * @return The from.
       */
      String getFrom();
      /**
       * <code>string from = 2;</code>
       * @return The bytes for from.
       */
      f.g.e.j_2 getFromBytes();

      /**
       * <code>string to = 3;</code>
       * @return The to.
       */
      String getTo();
      /**
       * <code>string to = 3;</code>
       * @return The bytes for to.
       */
      f.g.e.j_2 getToBytes();

      boolean hasRuns();

      e0 getRuns();

      boolean hasDuration();

      s0 getDuration();

      /**
       * <code>string graph = 6;</code>
       * @return The graph.
       */
      String getGraph();
      /**
       * <code>string graph = 6;</code>
       * @return The bytes for graph.
       */
      f.g.e.j_2 getGraphBytes();
    }
  }
}

/*
 * Defines protobuf-style message classes for transit service responses: a TransitResponse wrapper
 * and a LineInfo message that pairs an optional Transport with an ordered list of LineSegments.
 * Callers build messages through nested Builder classes, whose public mutators call copyOnWrite
 * and then forward to the message's private mutators of the same name. Parsing goes through the
 * static parseFrom and parseDelimitedFrom overloads, which all hand DEFAULT_INSTANCE to the d0
 * helpers. Those helpers reach the message's own behaviour through dynamicMethod, which switches
 * on the ordinal of the requested operation: default instance, visitor merge, wire parsing,
 * freezing, new instances, builders and the shared parser.
 */
package com.here.mobility.data.services;
import f.g.e.d0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder for service data classes
 */
public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its Builder, so code that only reads the data
   * field can accept either.
   */
  public interface TransitResponseOrBuilder extends o0 {
    TransitResponse.Res getData();

    boolean hasData();
  }

  /**
   * Response wrapper around one optional data field of type Res; the Builder below reaches it only
   * through copyOnWrite followed by the message's own mutators.
   */
  public static final class TransitResponse extends
      d0<
        TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {
    /**
     * Declared volatile so a parser published by one thread is seen fully built by others.
     */
    public static volatile p0<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Each mutator calls copyOnWrite before it forwards to the instance, and returns this so calls
     * can be chained; the getters read the current instance directly.
     */
    public static final class Builder extends
        d0.b<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
      }

      public Builder clearData() {
        copyOnWrite();
        ((TransitResponse) instance).clearData();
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
        copyOnWrite();
        ((TransitResponse) instance).mergeData(value);
        return this;
      }

      public Builder setData(Res.Builder builderForValue) {
        copyOnWrite();
        ((TransitResponse) instance).setData(builderForValue);
        return this;
      }

      public Builder setData(Res value) {
        copyOnWrite();
        ((TransitResponse) instance).setData(value);
        return this;
      }
    }

    /**
     * Segment ids are exposed both as a String and in the raw byte form f.g.e.j_2, and the type
     * both as its numeric value and as the enum, so an unrecognised number can still be read
     * through getTypeValue.
     */
    public interface LineSegmentsOrBuilder extends o0 {

      java.lang.String getSegIds();

      f.g.e.j_2
          getSegIdsBytes();

      int getTypeValue();

      Transit.TransitResponse.LineSegments.Type getType();
    }

    /**
     * One transit line: an optional transport (null means unset) and a repeated list of segments
     * kept in insertion order, which is also the order they are written to the wire.
     */
    public static final class LineInfo extends
        d0<
          LineInfo, LineInfo.Builder> implements
        LineInfoOrBuilder {
      /**
       * Field numbers 1 and 2 are the same values written as literals in writeTo,
       * getSerializedSize and the tags that dynamicMethod matches, so changing one means changing
       * all of them.
       */
      public static final int LINE_SEGMENTS_FIELD_NUMBER = 2;
      public static volatile p0<LineInfo> PARSER;
      public static final int TRANSPORT_FIELD_NUMBER = 1;
      public static final LineInfo DEFAULT_INSTANCE = new LineInfo();
      /**
       * Only touched by the visitor merge in dynamicMethod, where the other message's bits are
       * ORed in.
       */
      public int bitField0_;
      public Transport transport_;
      /**
       * Starts as the shared empty list; the first mutation swaps in a mutable copy through
       * ensureLineSegmentsIsMutable.
       */
      public h0.i_2<LineSegments> lineSegments_ = d0.emptyProtobufList();

      static {
        // Freezes the shared default at class load, so mutators working on it must copy the list
        // first.
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Appends every element of values after the existing segments, in iteration order.
       */
      private void addAllLineSegments(Iterable<? extends LineSegments> values) {
        ensureLineSegmentsIsMutable();
        f.g.e.a.addAll(values, lineSegments_);
      }

      /**
       * Builds the segment from the given builder first; a null builder throws
       * NullPointerException at the build call before the list is touched.
       */
      private void addLineSegments(int index, LineSegments.Builder builderForValue) {
        ensureLineSegmentsIsMutable();
        lineSegments_.add(index, builderForValue.build());
      }

      private void addLineSegments(int index, LineSegments value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLineSegmentsIsMutable();
        lineSegments_.add(index, value);
      }

      private void addLineSegments(LineSegments.Builder builderForValue) {
        ensureLineSegmentsIsMutable();
        lineSegments_.add(builderForValue.build());
      }

      private void addLineSegments(LineSegments value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLineSegmentsIsMutable();
        lineSegments_.add(value);
      }

      /**
       * Assigns a fresh empty list rather than clearing in place, so a list that is still shared
       * or frozen is never modified.
       */
      private void clearLineSegments() {
        lineSegments_ = d0.emptyProtobufList();
      }

      /**
       * After this call hasTransport returns false and getTransport returns the default Transport.
       */
      private void clearTransport() {
        transport_ = null;
      }

      // Replaces the list with a mutable copy when it is currently immutable.
      private void ensureLineSegmentsIsMutable() {
        if (!((f.g.e.c_2) lineSegments_).a_4) {
          lineSegments_ = d0.mutableCopy(lineSegments_);
        }
      }

      public static LineInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Merges field by field only when a real transport is already set; when the field is null or
       * holds the default instance, value simply replaces it. For example, merging {B} into an
       * unset field stores {B} unchanged.
       */
      private void mergeTransport(Transport value) {
        if (transport_ != null &&
            transport_ != Transport.getDefaultInstance()) {
          transport_ =
            Transport.newBuilder(transport_).mergeFrom(value).buildPartial();
        } else {
          transport_ = value;
        }
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Starts from the default instance's builder and merges the prototype in, so the new builder
       * begins as a copy of the prototype.
       */
      public static Builder newBuilder(LineInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Delimited reads expect a length prefix before the message bytes, which lets several
       * messages share one stream.
       */
      public static LineInfo parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static LineInfo parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static LineInfo parseFrom(
          f.g.e.j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static LineInfo parseFrom(
          f.g.e.j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static LineInfo parseFrom(
          f.g.e.k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static LineInfo parseFrom(
          f.g.e.k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static LineInfo parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static LineInfo parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static LineInfo parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static LineInfo parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Returns the same lazily created parser that case 7 of dynamicMethod stores in PARSER.
       */
      public static p0<LineInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * An index outside 0..size-1 throws from the list's remove; the list is made mutable first
       * either way.
       */
      private void removeLineSegments(int index) {
        ensureLineSegmentsIsMutable();
        lineSegments_.remove(index);
      }

      private void setLineSegments(int index, LineSegments.Builder builderForValue) {
        ensureLineSegmentsIsMutable();
        lineSegments_.set(index, builderForValue.build());
      }

      private void setLineSegments(int index, LineSegments value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLineSegmentsIsMutable();
        lineSegments_.set(index, value);
      }

      /**
       * Builds immediately, so later changes to builderForValue do not reach this message.
       */
      private void setTransport(Transport.Builder builderForValue) {
        transport_ = builderForValue.build();
      }

      private void setTransport(Transport value) {
        if (value == null) {
          throw new NullPointerException();
        }
        transport_ = value;
      }

      // Dispatches on the ordinal of the library's method enum.
      @Override
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        // Cases 2 and 6 break out of the switch and fall through to returning DEFAULT_INSTANCE;
        // any ordinal above 7 throws UnsupportedOperationException.
        switch (method.ordinal()) {
          case 0: {
            return DEFAULT_INSTANCE;
          }
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            LineInfo other = (LineInfo) arg1;
            // Lets the visitor pick or combine each field from this message and other, writing the
            // result back into this message.
            transport_ = visitor.a(transport_, other.transport_);
            lineSegments_ = visitor.a(lineSegments_, other.lineSegments_);
            // Only for this particular visitor are the other message's presence bits added to this
            // message's bits.
            if (visitor == d0.k_2.a) {
              bitField0_ |= other.bitField0_;
            }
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
                // A tag joins the field number and wire type: field 1, length-delimited, gives 1
                // << 3 | 2 = 10, and field 2 gives 2 << 3 | 2 = 18.
                int tag = input.p();
                switch (tag) {
                  // A tag of 0 marks the end of input and stops the loop.
                  case 0:
                    done = true;
                    break;
                  case 10: {
                    // When a transport is already present, the newly parsed one is merged over it,
                    // so a field 1 that appears twice in the input combines into a single value
                    // rather than the last one winning.
                    Transport.Builder subBuilder = null;
                    if (transport_ != null) {
                      subBuilder = (Transport.Builder) transport_.toBuilder();
                    }
                    transport_ = input.a(Transport.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(transport_);
                      transport_ = (Transport) subBuilder.buildPartial();
                    }

                    break;
                  }
                  case 18: {
                    // The same mutability check as ensureLineSegmentsIsMutable, done inline before
                    // each parsed segment is appended in wire order.
                    if (!((f.g.e.c_2) lineSegments_).a_4) {
                      lineSegments_ = d0.mutableCopy(lineSegments_);
                    }
                    lineSegments_.add(
                        input.a(LineSegments.parser(), extensionRegistry));
                    break;
                  }
                  default: {
                    // Tags this message does not know are handed to input.f; the loop stops when
                    // that call returns false.
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              }
            } catch (i0 e) {
              // Parse failures escape as unchecked exceptions; an IOException is first converted
              // into i0 with the same message, so callers always find i0 as the cause.
              throw new java.lang.RuntimeException(e);
            } catch (java.io.IOException e) {
              throw new java.lang.RuntimeException(
                  new i0(e.getMessage()));
            }
            break;
          }
          // Clears the flag that ensureLineSegmentsIsMutable checks, so any later list edit first
          // makes a copy.
          case 3: {
            ((f.g.e.c_2) lineSegments_).a_4 = false;
            return null;
          }
          case 4: {
            return new LineInfo();
          }
          case 5: {
            return new Builder();
          }
          case 6:
            break;
          // Double-checked locking: the second null test inside the lock keeps two racing threads
          // from both creating a parser.
          case 7: {
            if (PARSER == null) {
              synchronized (LineInfo.class) {
                if (PARSER == null) {
                  PARSER = new d0.c_2<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default:
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
      }

      @Override
      public LineSegments getLineSegments(int index) {
        return lineSegments_.get(index);
      }

      @Override
      public int getLineSegmentsCount() {
        return lineSegments_.size();
      }

      @Override
      public List<LineSegments> getLineSegmentsList() {
        return lineSegments_;
      }

      public LineSegmentsOrBuilder getLineSegmentsOrBuilder(int index) {
        return lineSegments_.get(index);
      }

      public List<? extends LineSegmentsOrBuilder> getLineSegmentsOrBuilderList() {
        return lineSegments_;
      }

      /**
       * memoizedSerializedSize holds -1 until the size is first computed, and afterwards returns
       * the cached value. This sum must stay in step with writeTo: field 1 counts only when
       * transport_ is non-null, and every segment counts under field 2.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (transport_ != null) {
          size += f.g.e.l_2.b(1, getTransport());
        }
        for (int i = 0; i < lineSegments_.size(); i++) {
          size += f.g.e.l_2.b(2, lineSegments_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public Transport getTransport() {
        // Never returns null: an unset field reads as the default Transport, so use hasTransport
        // to tell unset from default.
        return transport_ == null ? Transport.getDefaultInstance() : transport_;
      }

      @Override
      public boolean hasTransport() {
        return transport_ != null;
      }

      /**
       * Writes the transport as field 1 only if it is set, then each segment as field 2 in list
       * order.
       */
      @Override
      public void writeTo(f.g.e.l_2 output)
                          throws java.io.IOException {
        if (transport_ != null) {
          output.a(1, getTransport());
        }
        for (int i = 0; i < lineSegments_.size(); i++) {
          output.a(2, lineSegments_.get(i));
        }
      }

      /**
       * Every mutator calls copyOnWrite and then forwards to the matching private mutator of
       * LineInfo, which only this nested class can reach, and returns this so calls chain.
       */
      public static final class Builder extends
          d0.b<
            LineInfo, Builder> implements
          LineInfoOrBuilder {
        private Builder() {
          super(LineInfo.DEFAULT_INSTANCE);
        }

        public Builder addAllLineSegments(Iterable<? extends LineSegments> values) {
          copyOnWrite();
          ((LineInfo) instance).addAllLineSegments(values);
          return this;
        }

        public Builder addLineSegments(int index, LineSegments.Builder builderForValue) {
          copyOnWrite();
          ((LineInfo) instance).addLineSegments(index, builderForValue);
          return this;
        }

        public Builder addLineSegments(int index, LineSegments value) {
          copyOnWrite();
          ((LineInfo) instance).addLineSegments(index, value);
          return this;
        }

        public Builder addLineSegments(LineSegments.Builder builderForValue) {
          copyOnWrite();
          ((LineInfo) instance).addLineSegments(builderForValue);
          return this;
        }

        public Builder addLineSegments(LineSegments value) {
          copyOnWrite();
          ((LineInfo) instance).addLineSegments(value);
          return this;
        }

        public Builder clearLineSegments() {
          copyOnWrite();
          ((LineInfo) instance).clearLineSegments();
          return this;
        }

        public Builder clearTransport() {
          copyOnWrite();
          ((LineInfo) instance).clearTransport();
          return this;
        }

        @Override
        public LineSegments getLineSegments(int index) {
          return instance.getLineSegments(index);
        }

        @Override
        public int getLineSegmentsCount() {
          return instance.getLineSegmentsCount();
        }

        @Override
        public List<LineSegments> getLineSegmentsList() {
          // Wraps the instance's list so callers of the builder cannot change it except through
          // the builder's mutators.
          return Collections.unmodifiableList(((LineInfo) instance).getLineSegmentsList());
        }

        @Override
        public Transport getTransport() {
          return instance.getTransport();
        }

        @Override
        public boolean hasTransport() {
          return instance.hasTransport();
        }

        public Builder mergeTransport(Transport value) {
          copyOnWrite();
          ((LineInfo) instance).mergeTransport(value);
          return this;
        }

        public Builder removeLineSegments(int index) {
          copyOnWrite();
          ((LineInfo) instance).removeLineSegments(index);
          return this;
        }

        public Builder setLineSegments(int index, LineSegments.Builder builderForValue) {
          copyOnWrite();
          ((LineInfo) instance).setLineSegments(index, builderForValue);
          return this;
        }

        public Builder setLineSegments(int index, LineSegments value) {
          copyOnWrite();
          ((LineInfo) instance).setLineSegments(index, value);
          return this;
        }

        public Builder setTransport(Transport.Builder builderForValue) {
          copyOnWrite();
          ((LineInfo) instance).setTransport(builderForValue);
          return this;
        }

        public Builder setTransport(Transport value) {
          copyOnWrite();
          ((LineInfo) instance).setTransport(value);
          return this;
        }
      }
    }

    /**
     * Read-only view implemented by both LineInfo and its Builder; the list getter returns
     * segments in stored order.
     */
    public interface LineInfoOrBuilder extends o0 {

      boolean hasTransport();

      Transport getTransport();

      java.util.List<LineSegments>
          getLineSegmentsList();

      LineSegments getLineSegments(int index);

      int getLineSegmentsCount();
    }
  }

}

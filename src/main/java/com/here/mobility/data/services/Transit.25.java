/*
 * Defines protocol-buffer message types for a transit response. TransitResponse holds an optional
 * Res payload, LineInfos holds a repeated list of LineInfo records, and LineSegments carries a
 * Type enum number and a segment-id string. Each message keeps its state in plain fields and keeps
 * its setters private, so changes go through a nested Builder that calls copyOnWrite before
 * delegating to the wrapped instance. For LineSegments and LineInfos, decoding runs through the
 * parse branch of dynamicMethod, while getSerializedSize and writeTo share the same rules for
 * which fields to emit. Each message owns a static DEFAULT_INSTANCE, and the two with a parse
 * branch build their PARSER lazily on first request.
 */
package com.here.mobility.data.services;
import f.g.e.d0;
import f.g.e.h0;
import f.g.e.i0;
import f.g.e.j_2;
import f.g.e.k_2;
import f.g.e.l_2;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested message types; it has no fields or methods of its own.
 */
public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its Builder, so callers can query either one the
   * same way.
   */
  public interface TransitResponseOrBuilder extends o0 {
    boolean hasData();

    TransitResponse.Res getData();
  }

  public static final class TransitResponse extends
      d0<TransitResponse, TransitResponse.Builder> implements TransitResponseOrBuilder {
    public static volatile p0<TransitResponse> PARSER;
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Null means the payload is absent; hasData reports presence by testing this field, not by
     * comparing against a default.
     */
    public Res data_;

    @Override
    public boolean hasData() {
      return data_ != null;
    }

    @Override
    public Res getData() {
      // Never returns null: an unset payload reads as Res.DEFAULT_INSTANCE, so use hasData to tell
      // "unset" apart from "set to defaults".
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }

    /**
     * Private so that outside code can change the message only through Builder.setData, which runs
     * copyOnWrite first.
     */
    private void setData(Res value) {
      if (value == null) {
        throw new NullPointerException();
      }
      data_ = value;
    }

    private void setData(
        Res.Builder builderForValue) {
      // Calls build() on the given builder at the time of the call and stores the result.
      data_ = builderForValue.build();
    }

    private void mergeData(Res value) {
      // Merges field by field only when a real, non-default payload already exists; otherwise the
      // incoming value simply replaces data_, including when data_ is null.
      if (data_ != null &&
          data_ != Res.DEFAULT_INSTANCE) {
        data_ = data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }

    private void clearData() {
      // Resetting to null makes hasData false again and getData fall back to the default Res.
      data_ = null;
    }

    /**
     * Read view of one line record: an optional transport plus an ordered list of LineSegments.
     */
    public interface LineInfoOrBuilder extends o0 {
      boolean hasTransport();

      Transport getTransport();

      List<LineSegments> 
          getLineSegmentsList();

      LineSegments getLineSegments(int index);

      int getLineSegmentsCount();
    }

    /**
     * Read view of LineSegments; getTypeValue exposes the raw stored number, getType the enum
     * mapping of it.
     */
    public interface LineSegmentsOrBuilder extends o0 {
      int getTypeValue();

      LineSegments.Type getType();

      String getSegIds();

      j_2
          getSegIdsBytes();
    }

    /**
     * Message with two fields: field 1 is the segment Type stored as an int, field 2 is the
     * segment-id string.
     */
    public static final class LineSegments extends
        d0<
          LineSegments, LineSegments.Builder> implements
        LineSegmentsOrBuilder {
      /**
       * Enum for field 1; MAIN (0) is the default value and is what an unset field reads as.
       */
      public enum Type
          implements h0.c_2 {
        MAIN(0),
        ALL(1),
        /**
         * Never produced by forNumber; getType returns it when the stored number matches no known
         * constant.
         */
        UNRECOGNIZED(-1),
        ;

        public static final int MAIN_VALUE = 0;
        public static final int ALL_VALUE = 1;


        public final int getNumber() {
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Maps 0 and 1 to constants and returns null for anything else, e.g. forNumber(5) yields
         * null.
         */
        public static Type forNumber(int value) {
          switch (value) {
            case 0: return MAIN;
            case 1: return ALL;
            default: return null;
          }
        }

        public static h0.d_2<Type>
            internalGetValueMap() {
          return internalValueMap;
        }
        /**
         * Lookup table handed to the runtime; it just forwards to forNumber, so both paths agree
         * on unknown numbers.
         */
        public static final h0.d_2<
            Type> internalValueMap =
              new h0.d_2<Type>() {
                public Type findValueByNumber(int number) {
                  return Type.forNumber(number);
                }
              };


        public final int value;

        private Type(int value) {
          this.value = value;
        }
      }

      public static final int TYPE_FIELD_NUMBER = 1;
      /**
       * Holds the raw number so values outside MAIN and ALL survive a decode and re-encode
       * unchanged.
       */
      public int type_;

      public int getTypeValue() {
        return type_;
      }

      public Type getType() {
        Type result = Type.forNumber(type_);
        // Worked case: if type_ is 7, getTypeValue returns 7 while getType returns UNRECOGNIZED.
        return result == null ? Type.UNRECOGNIZED : result;
      }

      private void setTypeValue(int value) {
        // Stores any int without checking it against the enum.
        type_ = value;
      }

      private void setType(Type value) {
        if (value == null) {
          throw new NullPointerException();
        }
        type_ = value.getNumber();
      }

      private void clearType() {
        // Zero is MAIN, so clearing makes the field read as its default and drops it from the
        // encoded output.
        type_ = 0;
      }

      public static final int SEG_IDS_FIELD_NUMBER = 2;
      /**
       * Starts as the empty string; an empty value is treated as unset and is not written.
       */
      public String segIds_ = "";

      public String getSegIds() {
        return segIds_;
      }

      public j_2
          getSegIdsBytes() {
        // Builds a new byte-string form from segIds_ on every call; nothing is cached.
        return j_2.a(segIds_);
      }

      private void setSegIds(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        segIds_ = value;
      }

      private void clearSegIds() {
        segIds_ = getDefaultInstance().getSegIds();
      }

      private void setSegIdsBytes(
          j_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Validation runs before the assignment, so if it throws, segIds_ keeps its previous
        // value.
        f.g.e.a.checkByteStringIsUtf8(value);
        segIds_ = value.f();
      }

      // Dispatches on the ordinal of the requested operation.
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        // Each ordinal selects one runtime operation: build a new instance, return the default,
        // run the after-parse step, create a builder, merge, parse, or supply the parser.
        switch (method.ordinal()) {
          case 4: {
            return new LineSegments();
          }
          case 0: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            // The after-parse step has nothing to do here, since this message has no list fields
            // to lock.
            return null;
          }
          case 5: {
            return new Builder();
          }
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            LineSegments other = (LineSegments) arg1;
            // The visitor receives presence flags: a field counts as set when it differs from its
            // default (non-zero type, non-empty string).
            type_ = visitor.a(type_ != 0, type_,
                other.type_ != 0, other.type_);
            segIds_ = visitor.a(
                !segIds_.isEmpty(), segIds_,
                !other.segIds_.isEmpty(), other.segIds_);
            return this;
          }
          case 2: {
            k_2 input = (k_2) arg0;
            y extensionRegistry = (y) arg1;
            boolean done = false;
            while (!done) {
              try {
                // Each tag is the field number times 8 plus the wire type, so 8 is field 1 as a
                // varint and 18 is field 2 as a length-delimited string; tag 0 marks the end of
                // input.
                int tag = input.p();
                switch (tag) {
                  case 0:
                    done = true;
                    break;

                  case 8: {

                    // Stores the number without range checking; if field 1 appears twice, the
                    // later value wins.
                    type_ = input.j();
                    break;
                  }
                  case 18: {
                    String s = input.o();

                    segIds_ = s;
                    break;
                  }

                  default: {
                    // Unknown tags are skipped; a false return from the skip ends the loop, as at
                    // the end of a group.
                    if (!input.f(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (i0 e) {
                // Parse errors escape as unchecked exceptions; a plain IOException is first
                // wrapped in an i0 built from its message.
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(
                    new i0(e.getMessage()));
              }
            }
            // Leaving the switch after parsing falls through to the shared return of
            // DEFAULT_INSTANCE below.
            break;
          }
          case 6: {
            return DEFAULT_INSTANCE;
          }
          case 7: {
            // Double-checked locking on the volatile field: only the first caller takes the lock,
            // and later callers read the published parser without synchronizing.
            if (PARSER == null) {
              synchronized (LineSegments.class) {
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
        return DEFAULT_INSTANCE;
      }

      public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; any other value is returned as
        // it is.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // These conditions must match writeTo. For example, with type ALL and an empty segIds,
        // only field 1 is counted and written.
        if (type_ != Type.MAIN.getNumber()) {
          size += l_2
            .f(1, type_);
        }
        if (!segIds_.isEmpty()) {
          size += l_2
            .b(2, getSegIds());
        }
        this.memoizedSerializedSize = size;
        return size;
      }

      public void writeTo(l_2 output)
                          throws IOException {
        // Skips default-valued fields, the same way getSerializedSize does, so the written length
        // matches the computed size.
        if (type_ != Type.MAIN.getNumber()) {
          output.b(1, type_);
        }
        if (!segIds_.isEmpty()) {
          output.a(2, getSegIds());
        }
      }

      /**
       * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the result comes
       * from this class's parse branch.
       */
      public static LineSegments parseFrom(
          j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static LineSegments parseFrom(
          j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static LineSegments parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static LineSegments parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static LineSegments parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static LineSegments parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads one length-prefixed message, so several messages can follow one another on a single
       * stream.
       */
      public static LineSegments parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static LineSegments parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static LineSegments parseFrom(
          k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static LineSegments parseFrom(
          k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(LineSegments prototype) {
        // Starts from a copy of the default and merges the prototype in, so the prototype itself
        // is never modified.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      /**
       * Mutable front end for LineSegments; getters read the wrapped instance and setters delegate
       * to its private methods.
       */
      public static final class Builder extends
          d0.b<
            LineSegments, Builder> implements
          LineSegmentsOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        public int getTypeValue() {
          return instance.getTypeValue();
        }
        public Builder setTypeValue(int value) {
          // Every mutator calls copyOnWrite before touching instance; skipping this step could
          // change a message that is already shared.
          copyOnWrite();
          instance.setTypeValue(value);
          return this;
        }
        public Type getType() {
          return instance.getType();
        }
        public Builder setType(Type value) {
          copyOnWrite();
          instance.setType(value);
          return this;
        }
        public Builder clearType() {
          copyOnWrite();
          instance.clearType();
          return this;
        }

        public String getSegIds() {
          return instance.getSegIds();
        }
        public j_2
            getSegIdsBytes() {
          return instance.getSegIdsBytes();
        }
        public Builder setSegIds(
            String value) {
          copyOnWrite();
          instance.setSegIds(value);
          return this;
        }
        public Builder setSegIdsBytes(
            j_2 value) {
          copyOnWrite();
          instance.setSegIdsBytes(value);
          return this;
        }
        public Builder clearSegIds() {
          copyOnWrite();
          instance.clearSegIds();
          return this;
        }
      }

      public static final LineSegments DEFAULT_INSTANCE = new LineSegments();
      static {
        // Runs once when the class loads, so the shared default is finalized before any builder or
        // parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static LineSegments getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static volatile p0<LineSegments> PARSER;

      public static p0<LineSegments> parser() {
        // Goes through getParserForType, which reaches the parser branch of dynamicMethod and its
        // lazy creation.
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface LineInfosOrBuilder extends o0 {
      List<LineInfo> 
          getLineInfoList();

      LineInfo getLineInfo(int index);

      int getLineInfoCount();
    }

    /**
     * Message with a single repeated field 1 holding LineInfo records, kept in their order.
     */
    public static final class LineInfos extends
        d0<
          LineInfos, LineInfos.Builder> implements
        LineInfosOrBuilder {
      public static final int LINE_INFO_FIELD_NUMBER = 1;
      /**
       * Starts as the shared empty list; the first mutation swaps it for a private copy.
       */
      public h0.i_2<LineInfo> lineInfo_ = d0.emptyProtobufList();

      public List<LineInfo> getLineInfoList() {
        // Returns the internal list itself; the Builder wraps it in an unmodifiable view before
        // handing it out.
        return lineInfo_;
      }

      public List<? extends LineInfoOrBuilder> 
          getLineInfoOrBuilderList() {
        return lineInfo_;
      }

      public int getLineInfoCount() {
        return lineInfo_.size();
      }

      public LineInfo getLineInfo(int index) {
        return lineInfo_.get(index);
      }

      public LineInfoOrBuilder getLineInfoOrBuilder(
          int index) {
        return lineInfo_.get(index);
      }

      // Replaces the list with a mutable copy when it is not modifiable.
      private void ensureLineInfoIsMutable() {
        // The a_4 flag marks the list as modifiable; when it is cleared, the list is replaced by a
        // copy before any change.
        if (!((f.g.e.c_2) lineInfo_).a_4) {
          lineInfo_ = d0.mutableCopy(lineInfo_);
        }
      }

      private void setLineInfo(
          int index, LineInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The null check runs before the copy, so a rejected value leaves the list untouched.
        ensureLineInfoIsMutable();
        lineInfo_.set(index, value);
      }

      private void setLineInfo(
          int index, LineInfo.Builder builderForValue) {
        ensureLineInfoIsMutable();
        lineInfo_.set(index, builderForValue.build());
      }

      private void addLineInfo(LineInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLineInfoIsMutable();
        lineInfo_.add(value);
      }

      private void addLineInfo(
          int index, LineInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLineInfoIsMutable();
        lineInfo_.add(index, value);
      }

      private void addLineInfo(
          LineInfo.Builder builderForValue) {
        ensureLineInfoIsMutable();
        lineInfo_.add(builderForValue.build());
      }

      private void addLineInfo(
          int index, LineInfo.Builder builderForValue) {
        ensureLineInfoIsMutable();
        lineInfo_.add(index, builderForValue.build());
      }

      private void addAllLineInfo(
          Iterable<? extends LineInfo> values) {
        ensureLineInfoIsMutable();
        f.g.e.a.addAll(values, lineInfo_);
      }

      private void clearLineInfo() {
        // Assigns a fresh empty list instead of clearing in place, so a list instance shared
        // elsewhere is left unchanged.
        lineInfo_ = d0.emptyProtobufList();
      }

      private void removeLineInfo(int index) {
        ensureLineInfoIsMutable();
        lineInfo_.remove(index);
      }

      // Dispatches on the ordinal of the requested operation.
      public final Object dynamicMethod(
          d0.l_2 method,
          Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 4: {
            return new LineInfos();
          }
          case 0: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            ((f.g.e.c_2) lineInfo_).a_4 = false;
            return null;
          }
          case 5: {
            return new Builder();
          }
          case 1: {
            d0.m_2 visitor = (d0.m_2) arg0;
            LineInfos other = (LineInfos) arg1;
            // The visitor combines the two lists and the result replaces this one.
            lineInfo_= visitor.a(lineInfo_, other.lineInfo_);
            return this;
          }
          case 2: {
            k_2 input = (k_2) arg0;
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
                    // Repeats the mutability check inline; each tag-10 record appends one parsed
                    // LineInfo, so two such records produce a list of size 2.
                    if (!((f.g.e.c_2) lineInfo_).a_4) {
                      lineInfo_ = d0.mutableCopy(lineInfo_);
                    }
                    lineInfo_.add(
                        input.a(LineInfo.parser(), extensionRegistry));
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
          case 6: {
            return DEFAULT_INSTANCE;
          }
          case 7: {
            if (PARSER == null) {
              synchronized (LineInfos.class) {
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
        return DEFAULT_INSTANCE;
      }

      public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Adds the encoded size of each element as field 1; an empty list gives 0.
        for (int i = 0; i < lineInfo_.size(); i++) {
          size += l_2
            .b(1, lineInfo_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
      }

      public void writeTo(l_2 output)
                          throws IOException {
        for (int i = 0; i < lineInfo_.size(); i++) {
          output.a(1, lineInfo_.get(i));
        }
      }

      public static LineInfos parseFrom(
          j_2 data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static LineInfos parseFrom(
          j_2 data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static LineInfos parseFrom(byte[] data)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static LineInfos parseFrom(
          byte[] data,
          y extensionRegistry)
          throws i0 {
        return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static LineInfos parseFrom(InputStream input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static LineInfos parseFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static LineInfos parseDelimitedFrom(InputStream input)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static LineInfos parseDelimitedFrom(
          InputStream input,
          y extensionRegistry)
          throws IOException {
        return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static LineInfos parseFrom(
          k_2 input)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static LineInfos parseFrom(
          k_2 input,
          y extensionRegistry)
          throws IOException {
        return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(LineInfos prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      public static final class Builder extends
          d0.b<
            LineInfos, Builder> implements
          LineInfosOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        public List<LineInfo> getLineInfoList() {
          // Wraps the list so callers cannot bypass copyOnWrite by editing the returned list
          // directly.
          return Collections.unmodifiableList(
              instance.getLineInfoList());
        }
        public int getLineInfoCount() {
          return instance.getLineInfoCount();
        }
        public LineInfo getLineInfo(int index) {
          return instance.getLineInfo(index);
        }
        public Builder setLineInfo(
            int index, LineInfo value) {
          copyOnWrite();
          instance.setLineInfo(index, value);
          return this;
        }
        public Builder setLineInfo(
            int index, LineInfo.Builder builderForValue) {
          copyOnWrite();
          instance.setLineInfo(index, builderForValue);
          return this;
        }
        public Builder addLineInfo(LineInfo value) {
          copyOnWrite();
          instance.addLineInfo(value);
          return this;
        }
        public Builder addLineInfo(
            int index, LineInfo value) {
          copyOnWrite();
          instance.addLineInfo(index, value);
          return this;
        }
        public Builder addLineInfo(
            LineInfo.Builder builderForValue) {
          copyOnWrite();
          instance.addLineInfo(builderForValue);
          return this;
        }
        public Builder addLineInfo(
            int index, LineInfo.Builder builderForValue) {
          copyOnWrite();
          instance.addLineInfo(index, builderForValue);
          return this;
        }
        public Builder addAllLineInfo(
            Iterable<? extends LineInfo> values) {
          copyOnWrite();
          instance.addAllLineInfo(values);
          return this;
        }
        public Builder clearLineInfo() {
          copyOnWrite();
          instance.clearLineInfo();
          return this;
        }
        public Builder removeLineInfo(int index) {
          copyOnWrite();
          instance.removeLineInfo(index);
          return this;
        }
      }

      public static final LineInfos DEFAULT_INSTANCE = new LineInfos();
      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static LineInfos getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static volatile p0<LineInfos> PARSER;

      public static p0<LineInfos> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Builder for TransitResponse; each mutator copies on write and then delegates to the
     * instance's private setter.
     */
    public static final class Builder extends
        d0.b<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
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
        // Same rule as the private mergeData: it merges only into an existing non-default payload
        // and otherwise replaces it.
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }}}
}

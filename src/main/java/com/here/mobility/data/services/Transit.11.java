/*
 * Defines protocol-buffer lite messages: TransitResponse wraps one optional Res field, and the
 * nested RefPathSeg carries two strings, an int and two sub-messages. Each Builder calls
 * copyOnWrite and then forwards the change to a private mutator on its wrapped instance.
 * RefPathSeg writes only fields that hold a non-default value, in field-number order, and
 * getSerializedSize caches the byte count it computes with the same rules. The static parseFrom
 * helpers hand the bytes to the runtime, which reads them in the tag loop of dynamicMethod using a
 * PARSER created on first request. A frozen DEFAULT_INSTANCE per message is the empty fallback,
 * the starting point of builders and the prototype for parsing.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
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
 * Holder class that only groups the message types and keeps no state of its own.
 */
public final class Transit {

  /**
   * Read-only view shared by TransitResponse and its Builder, so callers can query data without
   * knowing which of the two they hold.
   */
  public interface TransitResponseOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasData();
    TransitResponse.Res getData();
  }
  /**
   * Message with a single optional field, data, whose presence is tracked by data_ being non-null
   * rather than by a separate flag.
   */
  public  static final class TransitResponse extends
      GeneratedMessageLite<
          TransitResponse, TransitResponse.Builder> implements
      TransitResponseOrBuilder {

    /**
     * Each mutator here calls copyOnWrite before the private setter on instance runs, then returns
     * this so calls can be chained.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TransitResponse, Builder> implements
        TransitResponseOrBuilder {
      private Builder() {
        super(TransitResponse.DEFAULT_INSTANCE);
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

      /**
       * Combines value with any data already present instead of replacing it; the instance method
       * below decides how an unset field is handled.
       */
      public Builder mergeData(Res value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }

      /**
       * A null builderForValue fails with a NullPointerException as soon as build() is called on
       * it.
       */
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
     * Null means unset; getData substitutes Res.DEFAULT_INSTANCE so a reader does not have to test
     * for null.
     */
    public Res data_;

    /**
     * Presence is by null only, so a stored Res with all-default content still counts as set.
     */
    public boolean hasData() {
      return data_ != null;
    }
    public Res getData() {
      return data_ == null ? Res.DEFAULT_INSTANCE : data_;
    }
    /**
     * Null is rejected here; the way to unset the field is clearData.
     */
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
    /**
     * When data_ holds a real value, the two are combined through a builder and built with
     * buildPartial, which skips the required-field check; when data_ is null or the shared
     * default, value is adopted as is. Example: with data_ null, mergeData(x) leaves data_
     * pointing at x itself.
     */
    private void mergeData(Res value) {
      if (data_ != null &&
          data_ != Res.DEFAULT_INSTANCE) {
        data_ =
          data_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
    }
    /**
     * Returning to null makes hasData false and makes getData fall back to the default again.
     */
    private void clearData() {  data_ = null;
    }

    /**
     * Fields are id (1), segId (2), reverse (3), runs (4) and duration (5); these numbers are also
     * written out directly in writeTo, getSerializedSize and the tag checks of the parse loop, so
     * all must change together.
     */
    public  static final class RefPathSeg extends
        GeneratedMessageLite<
            RefPathSeg, RefPathSeg.Builder> implements
        RefPathSegOrBuilder {
      public static final int DURATION_FIELD_NUMBER = 5;
      public static final int ID_FIELD_NUMBER = 1;
      public static final int REVERSE_FIELD_NUMBER = 3;
      public static final int RUNS_FIELD_NUMBER = 4;
      public static final int SEG_ID_FIELD_NUMBER = 2;
      /**
       * The two message-typed fields use null for unset, while strings and the int use "" and 0,
       * which is why only the message fields have has-methods.
       */
      public s0 duration_;
      public int reverse_;
      public e0 runs_;
      /**
       * Starting at the empty string keeps the getters from returning null and lets writeTo treat
       * an empty string as absent.
       */
      public String id_ = "";
      public String segId_ = "";

      public String getId() {
        return id_;
      }
      /**
       * Encodes id_ as UTF-8 into a new ByteString on every call.
       */
      public ByteString
          getIdBytes() {
        return ByteString.copyFromUtf8(id_);
      }
      private void setId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        id_ = value;
      }
      /**
       * Takes the value held by the shared default instance, which is the empty string it was
       * constructed with.
       */
      private void clearId() {
        
        id_ = getDefaultInstance().getId();
      }
      /**
       * checkByteStringIsUtf8 throws for invalid UTF-8 before id_ is assigned, so a failed call
       * leaves the previous value in place.
       */
      private void setIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        
        id_ = value.toStringUtf8();
      }

      public String getSegId() {
        return segId_;
      }
      public ByteString
          getSegIdBytes() {
        return ByteString.copyFromUtf8(segId_);
      }
      private void setSegId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        segId_ = value;
      }
      private void clearSegId() {
        
        segId_ = getDefaultInstance().getSegId();
      }
      /**
       * Same validation as setIdBytes, applied to segId_.
       */
      private void setSegIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        
        segId_ = value.toStringUtf8();
      }

      public int getReverse() {
        return reverse_;
      }
      /**
       * Any int is accepted, negatives included; only 0 is treated as unset when writing and
       * sizing.
       */
      private void setReverse(int value) {
        
        reverse_ = value;
      }
      private void clearReverse() {
        
        reverse_ = 0;
      }

      /**
       * Since presence is by null only, storing any value, even an empty one, makes this true and
       * makes writeTo emit field 4.
       */
      public boolean hasRuns() {
        return runs_ != null;
      }
      public e0 getRuns() {
        return runs_ == null ? e0.b : runs_;
      }
      private void setRuns(e0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        runs_ = value;
        
      }
      private void setRuns(
          e0.b builderForValue) {
        runs_ = builderForValue.build();
        
      }
      /**
       * Same rule as mergeData: when runs_ holds a value other than e0.b, the two are combined
       * through e0.a(runs_) and buildPartial; otherwise value is stored directly.
       */
      private void mergeRuns(e0 value) {
        if (runs_ != null &&
            runs_ != e0.b) {
          runs_ =
            e0.a(runs_).mergeFrom(value).buildPartial();
        } else {
          runs_ = value;
        }
        
      }
      private void clearRuns() {  runs_ = null;
        
      }

      public boolean hasDuration() {
        return duration_ != null;
      }
      public s0 getDuration() {
        return duration_ == null ? s0.b : duration_;
      }
      private void setDuration(s0 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        duration_ = value;
        
      }
      private void setDuration(
          s0.b builderForValue) {
        duration_ = builderForValue.build();
        
      }
      /**
       * Same merge rule as mergeRuns, applied to duration_ with s0.a and s0.b.
       */
      private void mergeDuration(s0 value) {
        if (duration_ != null &&
            duration_ != s0.b) {
          duration_ =
            s0.a(duration_).mergeFrom(value).buildPartial();
        } else {
          duration_ = value;
        }
        
      }
      private void clearDuration() {  duration_ = null;
        
      }

      /**
       * Fields are written in ascending number order, and any field at its unset value (empty
       * string, 0 or null) is skipped, so an all-default message serialises to zero bytes.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        if (!id_.isEmpty()) {
          output.writeString(1, getId());
        }
        if (!segId_.isEmpty()) {
          output.writeString(2, getSegId());
        }
        if (reverse_ != 0) {
          output.writeInt32(3, reverse_);
        }
        if (runs_ != null) {
          output.writeMessage(4, getRuns());
        }
        if (duration_ != null) {
          output.writeMessage(5, getDuration());
        }
      }

      /**
       * Uses the same skip rules as writeTo and caches the total in memoizedSerializedSize, where
       * -1 means not yet computed; both methods must stay in step or the cached size will not
       * match the bytes written. Example: only id "ab" set gives 1 tag byte + 1 length byte + 2
       * data bytes = 4.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        if (!id_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(1, getId());
        }
        if (!segId_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, getSegId());
        }
        if (reverse_ != 0) {
          size += CodedOutputStream.computeInt32Size(3, reverse_);
        }
        if (runs_ != null) {
          size += CodedOutputStream.computeMessageSize(4, getRuns());
        }
        if (duration_ != null) {
          size += CodedOutputStream.computeMessageSize(5, getDuration());
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Every parseFrom overload hands DEFAULT_INSTANCE and the input to GeneratedMessageLite; the
       * field reading itself happens in the tag loop of dynamicMethod.
       */
      public static RefPathSeg parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static RefPathSeg parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static RefPathSeg parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static RefPathSeg parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static RefPathSeg parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static RefPathSeg parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * The delimited form expects a varint length before the message bytes, which lets several
       * messages be read one after another from one stream.
       */
      public static RefPathSeg parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static RefPathSeg parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static RefPathSeg parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static RefPathSeg parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from the default instance; the overload with a prototype then merges that
       * prototype's non-default fields into the new builder.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(RefPathSeg prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Mirrors each field with get, set and clear, plus merge for the message fields; every
       * mutator calls copyOnWrite before delegating, so building and then changing the builder
       * does not alter the message already built.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            RefPathSeg, Builder> implements
          RefPathSegOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        public String getId() {
          return instance.getId();
        }
        public ByteString
            getIdBytes() {
          return instance.getIdBytes();
        }
        public Builder setId(
            String value) {
          copyOnWrite();
          instance.setId(value);
          return this;
        }
        public Builder clearId() {
          copyOnWrite();
          instance.clearId();
          return this;
        }
        public Builder setIdBytes(
            ByteString value) {
          copyOnWrite();
          instance.setIdBytes(value);
          return this;
        }

        public String getSegId() {
          return instance.getSegId();
        }
        public ByteString
            getSegIdBytes() {
          return instance.getSegIdBytes();
        }
        public Builder setSegId(
            String value) {
          copyOnWrite();
          instance.setSegId(value);
          return this;
        }
        public Builder clearSegId() {
          copyOnWrite();
          instance.clearSegId();
          return this;
        }
        public Builder setSegIdBytes(
            ByteString value) {
          copyOnWrite();
          instance.setSegIdBytes(value);
          return this;
        }

        public int getReverse() {
          return instance.getReverse();
        }
        public Builder setReverse(int value) {
          copyOnWrite();
          instance.setReverse(value);
          return this;
        }
        public Builder clearReverse() {
          copyOnWrite();
          instance.clearReverse();
          return this;
        }

        public boolean hasRuns() {
          return instance.hasRuns();
        }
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
        public Builder clearRuns() {  copyOnWrite();
          instance.clearRuns();
          return this;
        }

        public boolean hasDuration() {
          return instance.hasDuration();
        }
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
        public Builder clearDuration() {  copyOnWrite();
          instance.clearDuration();
          return this;
        }

      }
      /**
       * Single dispatch point the lite runtime calls for per-message operations, selected by the
       * ordinal of method; ordinals 0 to 7 are handled and anything else throws
       * UnsupportedOperationException.
       */
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        boolean done = false;
        switch (ordinal) {
          case 0:
            // initialization check: the message has no required fields
            return DEFAULT_INSTANCE;
          case 1: {
            // merge the non-default fields of another message through the visitor
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            RefPathSeg other = (RefPathSeg) arg1;
            // A merging visitor is told whether each side is set (non-empty or non-zero), so a
            // field left unset in other keeps this message's value.
            id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
            segId_ = visitor.visitString(!segId_.isEmpty(), segId_, !other.segId_.isEmpty(), other.segId_);
            reverse_ = visitor.visitInt(reverse_ != 0, reverse_, other.reverse_ != 0, other.reverse_);
            // Message fields pass the objects themselves, with null standing for unset.
            runs_ = visitor.visitMessage(runs_, other.runs_);
            duration_ = visitor.visitMessage(duration_, other.duration_);
            return this;
          }
          case 2: {
            // read the fields from a coded stream until its end
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            // Each tag packs field number and wire type as number * 8 + type: 10 and 18 are fields
            // 1 and 2 length-delimited, 24 is field 3 as a varint, 34 and 42 are fields 4 and 5
            // length-delimited. A tag of 0 marks end of input and stops the loop.
            while (!done) {
              try {
                int tag = input.readTag();
                if (tag != 0) {
                  if (tag == 10) {
                    // readStringRequireUtf8 throws on invalid UTF-8; the exception is handled by
                    // the catch below.
                    id_ = input.readStringRequireUtf8();
                    continue;
                  }
                  if (tag == 18) {
                    segId_ = input.readStringRequireUtf8();
                    continue;
                  }
                  if (tag == 24) {
                    reverse_ = input.readInt32();
                    continue;
                  }
                  if (tag == 34) {
                    // If runs_ already holds a value, from an earlier occurrence in the stream or
                    // from before parsing, the newly read one is merged into it rather than
                    // replacing it.
                    e0.b subBuilder = null;
                    if (runs_ != null) {
                      subBuilder = (e0.b) runs_.toBuilder();
                    }
                    runs_ = input.readMessage(e0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(runs_);
                      runs_ = subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 42) {
                    // Same merge-on-repeat handling as field 4, for duration_.
                    s0.b subBuilder = null;
                    if (duration_ != null) {
                      subBuilder = (s0.b) duration_.toBuilder();
                    }
                    duration_ = input.readMessage(s0.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(duration_);
                      duration_ = subBuilder.buildPartial();
                    }
                    continue;
                  }
                  // Unknown tags are skipped so input with extra fields still parses; skipField
                  // returns false on an end-group tag, which also ends the loop.
                  if (input.skipField(tag)) {
                    continue;
                  }
                }
                done = true;
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
              } catch (IOException e) {
                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
              }
            }
            break;
          }
          case 3:
            // nothing to make immutable
            return null;
          // Fresh mutable empty instance, separate from the frozen DEFAULT_INSTANCE.
          case 4:
            return new RefPathSeg();
          case 5:
            return new Builder();
          case 6:
            break;
          // Parser is created on first request with double-checked locking on the class; PARSER
          // being volatile means a thread that sees it non-null also sees the fully constructed
          // parser.
          case 7: {
            Parser<RefPathSeg> parser = PARSER;
            if (parser == null) {
              synchronized (RefPathSeg.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<RefPathSeg>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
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


      /**
       * Shared empty instance, frozen by makeImmutable in the static block; getDefaultInstance,
       * every new builder and the parseFrom helpers all start from it.
       */
      public static final RefPathSeg DEFAULT_INSTANCE = new RefPathSeg();
      static {
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static RefPathSeg getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Stays null until dynamicMethod ordinal 7 first fills it.
       */
      public static volatile Parser<RefPathSeg> PARSER;

      /**
       * Goes through getParserForType, which obtains the cached PARSER via dynamicMethod.
       */
      public static Parser<RefPathSeg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read-only view shared by RefPathSeg and its Builder.
     */
    public interface RefPathSegOrBuilder extends
        MessageLiteOrBuilder {

      String getId();
      ByteString
          getIdBytes();

      String getSegId();
      ByteString
          getSegIdBytes();

      int getReverse();

      boolean hasRuns();
      e0 getRuns();

      boolean hasDuration();
      s0 getDuration();
    }

    /**
     * Shared empty TransitResponse that its Builder constructor starts from.
     */
    public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();

    /**
     * Volatile so that a value written by one thread is seen by other threads.
     */
    public static volatile Parser<TransitResponse> PARSER;
  }

}

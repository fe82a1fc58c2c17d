/*
 * Defines two protobuf-lite message types: Timestamp, a seconds and nanos pair, and
 * AlgolibMessage, which carries a logic string, optional start and end Timestamps, row and column
 * counts, repeated column labels and two repeated float lists. A message does not change once it
 * is built, and all changes go through its Builder. Each Builder setter calls copyOnWrite and then
 * the message's private setter. Parsing enters through the static parseFrom methods, which hand
 * DEFAULT_INSTANCE to the library, and dynamicMethod then answers its requests: make an instance,
 * fill it from the tag loop, freeze it, or return the parser. Serialization writes only
 * non-default scalars and present nested messages. writeTo first calls getSerializedSize so the
 * size is memoized.
 */
package com.here.mobility.sdk.algolib.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder class only; the nested types are the message API, and the class keeps no state of its
 * own.
 */
public final class AlgolibMessages {

  /**
   * There are no extensions here, so the registry is left unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Read-only view shared by Timestamp and its Builder, so code can read seconds and nanos from
   * either.
   */
  public interface TimestampOrBuilder extends
      MessageLiteOrBuilder {

    
    long getSeconds();

    
    int getNanos();
  }
  
  /**
   * Both fields are plain proto3 scalars, so zero is at once the default and the value that is
   * never written. The private setters are reached through Builder after copyOnWrite, and the
   * parse loop writes the fields of a fresh instance directly.
   */
  public  static final class Timestamp extends
      GeneratedMessageLite<
      Timestamp, Timestamp.Builder> implements
      TimestampOrBuilder {
    /**
     * Field number 1; with varint wire type 0 the tag byte is (1 << 3) | 0 = 8, the case matched
     * in the parse loop.
     */
    public static final int SECONDS_FIELD_NUMBER = 1;
    public long seconds_;
    
    public long getSeconds() {
      return seconds_;
    }
    
    private void setSeconds(long value) {
      
      seconds_ = value;
    }
    
    private void clearSeconds() {
      
      seconds_ = 0L;
    }

    /**
     * Field number 2; its tag byte is (2 << 3) | 0 = 16.
     */
    public static final int NANOS_FIELD_NUMBER = 2;
    public int nanos_;
    
    public int getNanos() {
      return nanos_;
    }
    
    private void setNanos(int value) {
      
      nanos_ = value;
    }
    
    private void clearNanos() {
      
      nanos_ = 0;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Zero values are skipped, so a Timestamp with both fields 0 serializes to zero bytes. A set
      // but all-zero tsStart inside AlgolibMessage still appears as an empty nested message.
      if (seconds_ != 0L) {
        // writeInt64 uses a plain varint without zigzag, so a negative seconds value takes 10
        // bytes plus the tag.
        output.writeInt64(1, seconds_);
      }
      if (nanos_ != 0) {
        output.writeInt32(2, nanos_);
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize starts at -1. The cached value stays valid only because a built
      // message no longer changes.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (seconds_ != 0L) {
        // Example: seconds = 1 costs 1 tag byte plus 1 varint byte = 2; seconds = 300 costs 1 + 2
        // = 3.
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, seconds_);
      }
      if (nanos_ != 0) {
        // A negative nanos is sign-extended to 10 varint bytes, so nanos = -1 costs 11 bytes.
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, nanos_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library fills a
     * fresh instance through the MERGE_FROM_STREAM case. Malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static Timestamp parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Timestamp parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Timestamp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Timestamp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Timestamp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Timestamp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read back to back from one stream.
     */
    public static Timestamp parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Timestamp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Timestamp parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Timestamp parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so both fields begin at 0.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into an empty builder. Under the VISIT rules each non-zero field is copied,
     * which gives an exact copy because all defaults are zero.
     */
    public static Builder newBuilder(Timestamp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Holds a Timestamp in instance. Every setter calls copyOnWrite first, so a message already
     * returned by build is not altered by later calls.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Timestamp, Builder> implements
        TimestampOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      public long getSeconds() {
        return instance.getSeconds();
      }
      
      /**
       * Returns this so calls chain, e.g. newBuilder().setSeconds(5).setNanos(7).build().
       */
      public Builder setSeconds(long value) {
        copyOnWrite();
        instance.setSeconds(value);
        return this;
      }
      
      public Builder clearSeconds() {
        copyOnWrite();
        instance.clearSeconds();
        return this;
      }

      
      public int getNanos() {
        return instance.getNanos();
      }
      
      public Builder setNanos(int value) {
        copyOnWrite();
        instance.setNanos(value);
        return this;
      }
      
      public Builder clearNanos() {
        copyOnWrite();
        instance.clearNanos();
        return this;
      }

    }
    /**
     * Single entry point the protobuf-lite runtime calls to create instances, builders and the
     * parser, to freeze, to merge or compare through a visitor, and to parse a stream. Any other
     * operation reaches the exception at the end.
     */
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Timestamp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Timestamp owns only primitives, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The visitor decides per field using a has-flag, here "value is non-zero". When merging,
        // the other message's value wins only if it is non-zero, so {seconds=5, nanos=0} merged
        // with {seconds=0, nanos=7} yields {5, 7}.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Timestamp other = (Timestamp) arg1;
          seconds_ = visitor.visitLong(seconds_ != 0L, seconds_,
              other.seconds_ != 0L, other.seconds_);
          nanos_ = visitor.visitInt(nanos_ != 0L, nanos_,
              other.nanos_ != 0L, other.nanos_);
            return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          // Reads tags until readTag reports end of input or skipField meets an end-group tag.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at end of input, which ends the loop.
                case 0:
                  done = true;
                  break;
                case 8: {

                  // A repeated occurrence overwrites the earlier value, so the last one wins.
                  seconds_ = input.readInt64();
                  break;
                }
                case 16: {

                  nanos_ = input.readInt32();
                  break;
                }
                // Unknown field numbers are skipped and not stored. skipField returns false only
                // for an end-group tag, which also ends the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
              // RuntimeException with the protocol error as the cause.
              throw new RuntimeException(e);
            } catch (IOException e) {
              // Plain I/O failures are first turned into an InvalidProtocolBufferException with
              // the same message, so the cause is always of that one type.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
        }
        // falls through: parsing returns the default instance
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER lets the lock-free first read see a fully
          // built parser, and the synchronized block ensures only one is created.
          if (PARSER == null) {    synchronized (Timestamp.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen prototype that builders and parsers start from. getTsStart and getTsEnd also return
     * it for absent fields, so it must never be mutated.
     */
    public static final Timestamp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Timestamp();
      // Freezing it lets it be shared across threads and builders without copying.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Timestamp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by the GET_PARSER case; read it through parser().
     */
    public static volatile Parser<Timestamp> PARSER;

    /**
     * getParserForType reaches the GET_PARSER case in dynamicMethod.
     */
    public static Parser<Timestamp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by AlgolibMessage and its Builder. Repeated fields expose a whole list,
   * a count and indexed access.
   */
  public interface AlgolibMessageOrBuilder extends
      
      MessageLiteOrBuilder {

    
    String getLogic();
    
    com.google.protobuf.ByteString
        getLogicBytes();

    
    boolean hasTsStart();
    
    Timestamp getTsStart();

    
    boolean hasTsEnd();
    
    Timestamp getTsEnd();

    
    int getNRows();

    
    int getNCols();

    
    List<String>
        getColumnLabelsList();
    
    int getColumnLabelsCount();
    
    String getColumnLabels(int index);
    
    com.google.protobuf.ByteString
        getColumnLabelsBytes(int index);

    
    List<Float> getSamplesList();
    
    int getSamplesCount();
    
    float getSamples(int index);

    
    List<Float> getTimestampsList();
    
    int getTimestampsCount();
    
    float getTimestamps(int index);
  }
  
  /**
   * Message with eight fields numbered 1 to 8. The strings and lists are never null. The nested
   * Timestamps use null to mean absent, which hasTsStart and hasTsEnd report.
   */
  public  static final class AlgolibMessage extends
      GeneratedMessageLite<
        AlgolibMessage, AlgolibMessage.Builder> implements
      AlgolibMessageOrBuilder {
    /**
     * The empty lists are shared and unmodifiable, so each ensure...IsMutable method copies a list
     * before the first write to it.
     */
    public AlgolibMessage() {
      logic_ = "";
      columnLabels_ = GeneratedMessageLite.emptyProtobufList();
      samples_ = emptyFloatList();
      timestamps_ = emptyFloatList();
    }
    /**
     * Within this class it changes only in VISIT, where a merge ORs in the other message's bits.
     */
    public int bitField0_;
    public static final int LOGIC_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets "" and both setters reject null.
     */
    public String logic_;
    
    public String getLogic() {
      return logic_;
    }
    
    /**
     * Encodes logic_ as UTF-8 on every call; the bytes are not cached.
     */
    public com.google.protobuf.ByteString
        getLogicBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(logic_);
    }
    
    /**
     * A null value throws NullPointerException before logic_ changes, which keeps the never-null
     * rule.
     */
    private void setLogic(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      logic_ = value;
    }
    
    private void clearLogic() {
      
      // The default instance's logic is the "" set by the constructor, so this resets the field to
      // empty.
      logic_ = getDefaultInstance().getLogic();
    }
    
    private void setLogicBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 before anything is stored.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      logic_ = value.toStringUtf8();
    }

    public static final int TS_START_FIELD_NUMBER = 2;
    /**
     * Null means absent; any non-null value, even an all-zero one, counts as present and is
     * written.
     */
    public Timestamp tsStart_;
    
    public boolean hasTsStart() {
      return tsStart_ != null;
    }
    
    public Timestamp getTsStart() {
      // Never returns null: an absent field reads as the all-zero default, so only hasTsStart can
      // tell absent from zero.
      return tsStart_ == null ? Timestamp.getDefaultInstance() : tsStart_;
    }
    
    private void setTsStart(Timestamp value) {
      if (value == null) {
    throw new NullPointerException();
  }
  tsStart_ = value;
      
      }
    
    private void setTsStart(
        Timestamp.Builder builderForValue) {
      // The given builder is built at once, so later changes to that builder do not reach this
      // field.
      tsStart_ = builderForValue.build();
      
      }
    
    /**
     * If a non-default value is already set, value is merged into a copy of it field by field, so
     * {seconds=5} merged with {nanos=7} becomes {5, 7}. Otherwise value simply replaces it.
     */
    private void mergeTsStart(Timestamp value) {
      if (tsStart_ != null &&
          tsStart_ != Timestamp.getDefaultInstance()) {
        tsStart_ =
          Timestamp.newBuilder(tsStart_).mergeFrom(value).buildPartial();
      } else {
        tsStart_ = value;
      }
      
    }
    
    /**
     * Makes the field absent again: hasTsStart turns false and field 2 is no longer written.
     */
    private void clearTsStart() {  tsStart_ = null;
      
      }

    public static final int TS_END_FIELD_NUMBER = 3;
    /**
     * Field 3, with the same null-means-absent rule as tsStart_.
     */
    public Timestamp tsEnd_;
    
    public boolean hasTsEnd() {
      return tsEnd_ != null;
    }
    
    public Timestamp getTsEnd() {
      return tsEnd_ == null ? Timestamp.getDefaultInstance() : tsEnd_;
    }
    
    private void setTsEnd(Timestamp value) {
      if (value == null) {
    throw new NullPointerException();
  }
  tsEnd_ = value;
      
      }
    
    private void setTsEnd(
        Timestamp.Builder builderForValue) {
      tsEnd_ = builderForValue.build();
      
      }
    
    private void mergeTsEnd(Timestamp value) {
      if (tsEnd_ != null &&
          tsEnd_ != Timestamp.getDefaultInstance()) {
        tsEnd_ =
          Timestamp.newBuilder(tsEnd_).mergeFrom(value).buildPartial();
      } else {
        tsEnd_ = value;
      }
      
    }
    
    private void clearTsEnd() {  tsEnd_ = null;
      
      }

    public static final int N_ROWS_FIELD_NUMBER = 4;
    /**
     * Field 4, tag byte (4 << 3) | 0 = 32; the value 0 is not written.
     */
    public int nRows_;
    
    public int getNRows() {
      return nRows_;
    }
    
    private void setNRows(int value) {
      
      nRows_ = value;
    }
    
    private void clearNRows() {
      
      nRows_ = 0;
    }

    public static final int N_COLS_FIELD_NUMBER = 5;
    /**
     * Field 5, tag byte 40; the value 0 is not written.
     */
    public int nCols_;
    
    public int getNCols() {
      return nCols_;
    }
    
    private void setNCols(int value) {
      
      nCols_ = value;
    }
    
    private void clearNCols() {
      
      nCols_ = 0;
    }

    public static final int COLUMN_LABELS_FIELD_NUMBER = 6;
    /**
     * Field 6, written as one length-delimited entry per label with tag byte (6 << 3) | 2 = 50.
     */
    public Internal.ProtobufList<String> columnLabels_;
    
    public List<String>
        getColumnLabelsList() {
      // Returns the internal list itself. MAKE_IMMUTABLE has frozen it on a built message, so
      // callers cannot change it through this view.
      return columnLabels_;
    }
    
    public int getColumnLabelsCount() {
      return columnLabels_.size();
    }
    
    public String getColumnLabels(int index) {
      return columnLabels_.get(index);
    }
    
    public com.google.protobuf.ByteString
        getColumnLabelsBytes(int index) {
      // Re-encodes the label on each call; an out-of-range index throws from the list's get.
      return com.google.protobuf.ByteString.copyFromUtf8(
          columnLabels_.get(index));
    }
    /**
     * The first mutation swaps the shared unmodifiable list for a private modifiable copy; later
     * calls find it modifiable and do nothing.
     */
    private void ensureColumnLabelsIsMutable() {
      Internal.ProtobufList<String> tmp = columnLabels_;
      if (!tmp.isModifiable()) {
        columnLabels_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    
    private void setColumnLabels(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureColumnLabelsIsMutable();
      // set only replaces an existing entry; an index equal to or past the size throws rather than
      // appending.
      columnLabels_.set(index, value);
    }
    
    private void addColumnLabels(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureColumnLabelsIsMutable();
      columnLabels_.add(value);
    }
    
    private void addAllColumnLabels(
        Iterable<String> values) {
      ensureColumnLabelsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(values, columnLabels_);
    }
    
    /**
     * Resets to the shared empty list instead of emptying the current one, so the next add copies
     * again.
     */
    private void clearColumnLabels() {
      columnLabels_ = GeneratedMessageLite.emptyProtobufList();
    }
    
    private void addColumnLabelsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
  ensureColumnLabelsIsMutable();
      columnLabels_.add(value.toStringUtf8());
    }

    public static final int SAMPLES_FIELD_NUMBER = 7;
    /**
     * Field 7, kept as a primitive FloatList so get and add avoid boxing; getSamplesList still
     * exposes it as List<Float>.
     */
    public Internal.FloatList samples_;
    
    public List<Float>
        getSamplesList() {
      return samples_;
    }
    
    public int getSamplesCount() {
      return samples_.size();
    }
    
    public float getSamples(int index) {
      // getFloat reads the primitive directly and skips the Float boxing that get would do.
      Internal.FloatList list = samples_;
      return list.getFloat(index);
    }
    private void ensureSamplesIsMutable() {
      Internal.FloatList tmp = samples_;
      if (!tmp.isModifiable()) {
        samples_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    
    /**
     * The index must already exist; the list never grows here.
     */
    private void setSamples(
        int index, float value) {
      ensureSamplesIsMutable();
      Internal.FloatList list = samples_;
      list.setFloat(index, value);
    }
    
    private void addSamples(float value) {
      ensureSamplesIsMutable();
      Internal.FloatList list = samples_;
      list.addFloat(value);
    }
    
    private void addAllSamples(
        Iterable<? extends Float> values) {
      ensureSamplesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(values, samples_);
    }
    
    private void clearSamples() {
      samples_ = emptyFloatList();
    }

    public static final int TIMESTAMPS_FIELD_NUMBER = 8;
    /**
     * Field 8, with the same layout and accessors as samples_.
     */
    public Internal.FloatList timestamps_;
    
    public List<Float>
        getTimestampsList() {
      return timestamps_;
    }
    
    public int getTimestampsCount() {
      return timestamps_.size();
    }
    
    public float getTimestamps(int index) {
      Internal.FloatList list = timestamps_;
      return list.getFloat(index);
    }
    private void ensureTimestampsIsMutable() {
      Internal.FloatList tmp = timestamps_;
      if (!tmp.isModifiable()) {
        timestamps_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    
    private void setTimestamps(
        int index, float value) {
      ensureTimestampsIsMutable();
      Internal.FloatList list = timestamps_;
      list.setFloat(index, value);
    }
    
    private void addTimestamps(float value) {
      ensureTimestampsIsMutable();
      Internal.FloatList list = timestamps_;
      list.addFloat(value);
    }
    
    private void addAllTimestamps(
        Iterable<? extends Float> values) {
      ensureTimestampsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(values, timestamps_);
    }
    
    private void clearTimestamps() {
      timestamps_ = emptyFloatList();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Called only so that the memoized size is filled before any bytes are written; the result
      // is not used here.
      getSerializedSize();
      // An empty logic string is the proto3 default and is omitted.
      if (!logic_.isEmpty()) {
        output.writeString(1, getLogic());
      }
      // Nested messages are written by presence, not by value, so a set but all-zero Timestamp
      // still emits tag 18 with length 0.
      if (tsStart_ != null) {
        output.writeMessage(2, getTsStart());
      }
      if (tsEnd_ != null) {
        output.writeMessage(3, getTsEnd());
      }
      if (nRows_ != 0) {
        output.writeInt32(4, nRows_);
      }
      if (nCols_ != 0) {
        output.writeInt32(5, nCols_);
      }
      // Repeated fields are written as one tag per element, in list order; an empty list writes
      // nothing.
      for (int i = 0; i < columnLabels_.size(); i++) {
        output.writeString(6, columnLabels_.get(i));
      }
      // Each sample goes out as its own fixed 4-byte entry with tag 61, not as one packed block.
      for (int i = 0; i < samples_.size(); i++) {
        output.writeFloat(7, samples_.getFloat(i));
      }
      for (int i = 0; i < timestamps_.size(); i++) {
        // Same unpacked form as samples, with tag 69.
        output.writeFloat(8, timestamps_.getFloat(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks "not computed"; any other value is returned directly.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!logic_.isEmpty()) {
        // Example: logic "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
        size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getLogic());
      }
      if (tsStart_ != null) {
        // computeMessageSize adds the tag and the length prefix to the nested size, so an all-zero
        // Timestamp still costs 2 bytes.
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getTsStart());
      }
      if (tsEnd_ != null) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getTsEnd());
      }
      if (nRows_ != 0) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, nRows_);
      }
      if (nCols_ != 0) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, nCols_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < columnLabels_.size(); i++) {
          // Adds each label's length prefix and its UTF-8 bytes: the labels "ab" and "c" give
          // (1+2) + (1+1) = 5.
          dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(columnLabels_.get(i));
        }
        size += dataSize;
        // One tag byte per label, since the tag of field 6 fits in one byte; for the two labels
        // above the total is 5 + 2 = 7.
        size += 1 * getColumnLabelsList().size();
      }
      {
        // each sample is written unpacked: 4 data bytes plus a 1-byte tag
        int dataSize = 4 * getSamplesList().size();
        size += dataSize;
        size += 1 * getSamplesList().size();
      }
      {
        // Example: 3 timestamps cost 3 × 4 = 12 data bytes plus 3 tag bytes = 15, matching the
        // unpacked writes in writeTo.
        int dataSize = 4 * getTimestampsList().size();
        size += dataSize;
        size += 1 * getTimestampsList().size();
      }
      // Stored so that later calls, including the one at the top of writeTo, return without
      // recomputing.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Same parse entry points as Timestamp; each one goes through DEFAULT_INSTANCE and the
     * MERGE_FROM_STREAM case below.
     */
    public static AlgolibMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AlgolibMessage parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AlgolibMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AlgolibMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AlgolibMessage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AlgolibMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so messages can sit back to back in one stream.
     */
    public static AlgolibMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AlgolibMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AlgolibMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AlgolibMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts empty: logic is "", both Timestamps are absent, the counts are 0 and the lists are
     * empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into an empty builder under the VISIT rules, so its lists are appended to
     * empty ones and its present Timestamps are copied in.
     */
    public static Builder newBuilder(AlgolibMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Wraps one AlgolibMessage instance; copyOnWrite comes before every mutation, so messages
     * already built stay unchanged.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AlgolibMessage, Builder> implements
        AlgolibMessageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      
      public String getLogic() {
        return instance.getLogic();
      }
      
      public com.google.protobuf.ByteString
          getLogicBytes() {
        return instance.getLogicBytes();
      }
      
      /**
       * A null value throws from the instance setter after copyOnWrite has run, and logic_ is left
       * as it was.
       */
      public Builder setLogic(
          String value) {
        copyOnWrite();
        instance.setLogic(value);
        return this;
      }
      
      public Builder clearLogic() {
        copyOnWrite();
        instance.clearLogic();
        return this;
      }
      
      public Builder setLogicBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLogicBytes(value);
        return this;
      }

      
      public boolean hasTsStart() {
        return instance.hasTsStart();
      }
      
      public Timestamp getTsStart() {
        return instance.getTsStart();
      }
      
      public Builder setTsStart(Timestamp value) {
        copyOnWrite();
        instance.setTsStart(value);
        return this;
        }
      
      /**
       * Builds the given builder at once; later edits to it have no effect here.
       */
      public Builder setTsStart(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTsStart(builderForValue);
        return this;
      }
      
      /**
       * Merges instead of replacing when a non-default start is already set; mergeTsStart gives
       * the field-by-field rule.
       */
      public Builder mergeTsStart(Timestamp value) {
        copyOnWrite();
        instance.mergeTsStart(value);
        return this;
      }
      
      public Builder clearTsStart() {  copyOnWrite();
        instance.clearTsStart();
        return this;
        }

      
      public boolean hasTsEnd() {
        return instance.hasTsEnd();
      }
      
      public Timestamp getTsEnd() {
        return instance.getTsEnd();
      }
      
      public Builder setTsEnd(Timestamp value) {
        copyOnWrite();
        instance.setTsEnd(value);
        return this;
        }
      
      public Builder setTsEnd(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTsEnd(builderForValue);
        return this;
      }
      
      public Builder mergeTsEnd(Timestamp value) {
        copyOnWrite();
        instance.mergeTsEnd(value);
        return this;
      }
      
      public Builder clearTsEnd() {  copyOnWrite();
        instance.clearTsEnd();
        return this;
        }

      
      public int getNRows() {
        return instance.getNRows();
      }
      
      public Builder setNRows(int value) {
        copyOnWrite();
        instance.setNRows(value);
        return this;
      }
      
      public Builder clearNRows() {
        copyOnWrite();
        instance.clearNRows();
        return this;
      }

      
      public int getNCols() {
        return instance.getNCols();
      }
      
      public Builder setNCols(int value) {
        copyOnWrite();
        instance.setNCols(value);
        return this;
      }
      
      public Builder clearNCols() {
        copyOnWrite();
        instance.clearNCols();
        return this;
      }

      
      /**
       * Wrapped so that callers cannot add to the list and bypass copyOnWrite.
       */
      public List<String>
          getColumnLabelsList() {
        return Collections.unmodifiableList(
            instance.getColumnLabelsList());
      }
      
      public int getColumnLabelsCount() {
        return instance.getColumnLabelsCount();
      }
      
      public String getColumnLabels(int index) {
        return instance.getColumnLabels(index);
      }
      
      public com.google.protobuf.ByteString
          getColumnLabelsBytes(int index) {
        return instance.getColumnLabelsBytes(index);
      }
      
      /**
       * The index must already exist; this never grows the list.
       */
      public Builder setColumnLabels(
          int index, String value) {
        copyOnWrite();
        instance.setColumnLabels(index, value);
        return this;
      }
      
      public Builder addColumnLabels(
          String value) {
        copyOnWrite();
        instance.addColumnLabels(value);
        return this;
      }
      
      public Builder addAllColumnLabels(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllColumnLabels(values);
        return this;
      }
      
      public Builder clearColumnLabels() {
        copyOnWrite();
        instance.clearColumnLabels();
        return this;
      }
      
      /**
       * The bytes must be valid UTF-8; they are decoded and stored as a String.
       */
      public Builder addColumnLabelsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addColumnLabelsBytes(value);
        return this;
      }

      
      /**
       * Read-only view whose elements come back as boxed Float values.
       */
      public List<Float>
          getSamplesList() {
        return Collections.unmodifiableList(
            instance.getSamplesList());
      }
      
      public int getSamplesCount() {
        return instance.getSamplesCount();
      }
      
      public float getSamples(int index) {
        return instance.getSamples(index);
      }
      
      public Builder setSamples(
          int index, float value) {
        copyOnWrite();
        instance.setSamples(index, value);
        return this;
      }
      
      public Builder addSamples(float value) {
        copyOnWrite();
        instance.addSamples(value);
        return this;
      }
      
      /**
       * Appends the values after the existing samples, in iteration order.
       */
      public Builder addAllSamples(
          Iterable<? extends Float> values) {
        copyOnWrite();
        instance.addAllSamples(values);
        return this;
      }
      
      public Builder clearSamples() {
        copyOnWrite();
        instance.clearSamples();
        return this;
      }

      
      public List<Float>
          getTimestampsList() {
        return Collections.unmodifiableList(
            instance.getTimestampsList());
      }
      
      public int getTimestampsCount() {
        return instance.getTimestampsCount();
      }
      
      public float getTimestamps(int index) {
        return instance.getTimestamps(index);
      }
      
      public Builder setTimestamps(
          int index, float value) {
        copyOnWrite();
        instance.setTimestamps(index, value);
        return this;
      }
      
      public Builder addTimestamps(float value) {
        copyOnWrite();
        instance.addTimestamps(value);
        return this;
      }
      
      public Builder addAllTimestamps(
          Iterable<? extends Float> values) {
        copyOnWrite();
        instance.addAllTimestamps(values);
        return this;
      }
      
      public Builder clearTimestamps() {
        copyOnWrite();
        instance.clearTimestamps();
        return this;
      }

    }
    /**
     * Works like Timestamp.dynamicMethod, and also freezes the three lists and reads floats in
     * both packed and unpacked form.
     */
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AlgolibMessage();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the repeated lists, so a built message holds no list that can still be
          // changed.
          columnLabels_.makeImmutable();samples_.makeImmutable();timestamps_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          AlgolibMessage other = (AlgolibMessage) arg1;
          // When merging, a non-empty logic in other replaces this one; an empty one leaves it
          // alone.
          logic_ = visitor.visitString(!logic_.isEmpty(), logic_,
              !other.logic_.isEmpty(), other.logic_);
          // visitMessage merges the two nested messages when both are present, and otherwise takes
          // whichever one is non-null.
          tsStart_ = (Timestamp) visitor.visitMessage(tsStart_, other.tsStart_);
          tsEnd_ = (Timestamp) visitor.visitMessage(tsEnd_, other.tsEnd_);
          nRows_ = visitor.visitInt(nRows_ != 0, nRows_, other.nRows_ != 0, other.nRows_);
          nCols_ = visitor.visitInt(nCols_ != 0, nCols_, other.nCols_ != 0, other.nCols_);
          // Merging concatenates lists: [a] merged with [b, c] gives [a, b, c].
          columnLabels_= visitor.visitList(columnLabels_, other.columnLabels_);
          samples_= visitor.visitFloatList(samples_, other.samples_);
          timestamps_= visitor.visitFloatList(timestamps_, other.timestamps_);
          // Only the merge visitor carries bits over; any other visitor leaves bitField0_
          // untouched.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 = (1 << 3) | 2, field 1, length-delimited; invalid UTF-8 throws here.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  logic_ = s;
                  break;
                }
                // Tag 18 is field 2. If a start Timestamp was already read, the new one is merged
                // into it: {seconds=5} followed by {nanos=7} gives {5, 7} rather than letting the
                // last one win.
                case 18: {
                  Timestamp.Builder subBuilder = null;
                  if (tsStart_ != null) {
                    subBuilder = tsStart_.toBuilder();
                  }
                  tsStart_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(tsStart_);
                    tsStart_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 26 is field 3, with the same merge rule as tag 18.
                case 26: {
                  Timestamp.Builder subBuilder = null;
                  if (tsEnd_ != null) {
                    subBuilder = tsEnd_.toBuilder();
                  }
                  tsEnd_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(tsEnd_);
                    tsEnd_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 32 is field 4 as a varint; the last occurrence wins.
                case 32: {

                  nRows_ = input.readInt32();
                  break;
                }
                case 40: {

                  nCols_ = input.readInt32();
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();
                  // Copies on the first label so that the shared empty list is never written to.
                  if (!columnLabels_.isModifiable()) {
        columnLabels_ = GeneratedMessageLite.mutableCopy(columnLabels_);
      }
                  columnLabels_.add(s);
                  break;
                }
                // Tag 58 = (7 << 3) | 2 holds packed samples: a length, then back-to-back 4-byte
                // floats. pushLimit keeps the reads inside that block.
                case 58: {
                  int length = input.readInt32();
                  final int limit = input.pushLimit(length);
                  if (!samples_.isModifiable() &&
                      input.getBytesUntilLimit() > 0) {
                    int size = samples_.size();
                    // Presizes the list for the incoming floats; a 12-byte block adds room for 12
                    // / 4 = 3. The copy is made only when at least one byte is left to read.
                    samples_ = samples_.mutableCopyWithCapacity(
                        size + (length / 4));
                  }
                  // Reads until the block is used up; if the length is not a multiple of 4, the
                  // last readFloat runs past the limit and throws.
                  while (input.getBytesUntilLimit() > 0) {
                    Internal.FloatList list = samples_;
                    list.addFloat(
                        input.readFloat());
                  }
                  // Restores the outer limit so the tag loop can go on to the next field.
                  input.popLimit(limit);
                  break;
                }
                // Tag 61 = (7 << 3) | 5 is one unpacked 4-byte float, the form writeTo produces;
                // both forms append to the same list.
                case 61: {
                  if (!samples_.isModifiable()) {
                    samples_ =
                        GeneratedMessageLite.mutableCopy(samples_);
                  }
                  Internal.FloatList list = samples_;
                  list.addFloat(
                        input.readFloat());
                  break;
                }
                // Tag 66 holds packed timestamps and is handled the same way as tag 58.
                case 66: {
                  int length = input.readInt32();
                  final int limit = input.pushLimit(length);
                  if (!timestamps_.isModifiable() &&
                      input.getBytesUntilLimit() > 0) {
                    int size = timestamps_.size();
                    timestamps_ = timestamps_.mutableCopyWithCapacity(
                        size + (length / 4));
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    Internal.FloatList list = timestamps_;
                    list.addFloat(
                        input.readFloat());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Tag 69 is one unpacked timestamp, handled as in tag 61.
                case 69: {
                  if (!timestamps_.isModifiable()) {
                    timestamps_ =
                        GeneratedMessageLite.mutableCopy(timestamps_);
                  }
                  Internal.FloatList list = timestamps_;
                  list.addFloat(
                        input.readFloat());
                  break;
                }
                // Unknown fields are skipped and not kept.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped because dynamicMethod declares no checked exceptions; I/O errors below get
              // the same treatment as in Timestamp.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
        }
        // falls through: parsing returns the default instance
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same lazy, double-checked creation as the Timestamp parser.
          if (PARSER == null) {    synchronized (AlgolibMessage.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen prototype that builders and parsers start from; it must never be mutated.
     */
    public static final AlgolibMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AlgolibMessage();
      // Runs MAKE_IMMUTABLE, which freezes the three empty lists.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AlgolibMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created on the first GET_PARSER request.
     */
    public static volatile Parser<AlgolibMessage> PARSER;

    public static Parser<AlgolibMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
